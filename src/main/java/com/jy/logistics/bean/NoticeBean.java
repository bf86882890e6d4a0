/*
 * Holds a list of notice entries, each with an id, a title, body text, a cover picture, an int
 * read flag, a creation time as text and a last-modified time as a long.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Page of notices.
 */
public class NoticeBean {
    /**
     * Null until set. The list is held by reference, so changes made through the getter show up in
     * this object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String bodyText;
        private String coverPicture;
        /**
         * An int rather than a boolean; it defaults to 0, so a value that was never set reads the
         * same as an explicit 0.
         */
        private int isRead;
        /**
         * creatorTime is text while lastModifyTime is a long, so comparing the two means
         * converting one of them.
         */
        private String creatorTime;
        private long lastModifyTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBodyText() {
            return bodyText;
        }

        public void setBodyText(String bodyText) {
            this.bodyText = bodyText;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public void setCoverPicture(String coverPicture) {
            this.coverPicture = coverPicture;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(String creatorTime) {
            this.creatorTime = creatorTime;
        }

        public long getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(long lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }
    }
}
