/*
 * Wraps a list of ListBean entries, each holding a title, a cover picture string and a
 * last-modified time stored as a long.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Notice list; only the newest entry is shown.
 */
public class MessageBean {
    /**
     * Null until set; callers must handle a null list as well as an empty one.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        private String coverPicture;
        /**
         * Stored as a long, so large numeric timestamps fit; the value is 0 when never set.
         */
        private long lastModifyTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public void setCoverPicture(String coverPicture) {
            this.coverPicture = coverPicture;
        }

        public long getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(long lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }
    }
}
