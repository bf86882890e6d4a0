/*
 * Wraps one list of ListBean rows, each a flat set of fields with getter and setter pairs. The
 * outer getter returns the same list reference the setter stored, so edits through it change this
 * object's list, and the list is null until set. No method validates, copies or converts anything.
 */
package com.jy.logistics.bean;

import java.util.List;

public class ChooseBankBean {


    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so rows can be created on their own without a ChooseBankBean instance;
     * every field is mutable and starts as null, or 0 for the int fields.
     */
    public static class ListBean {

        private String banPk;
        private String banName;
        private String banClassPk;
        private String banClassCode;
        private String banClassName;
        /**
         * An Object while banClassPk is a String, so a parent key cannot be compared with a class
         * key without first checking or converting its type; it may also be null.
         */
        private Object banClassParentPk;
        /**
         * Typed Object, so any value is accepted and a reader must check the type before using it
         * as a number or as text.
         */
        private Object sortCode;
        /**
         * Primitive int that reads 0 until set and cannot hold null, so a missing value and 0 look
         * the same.
         */
        private int enabledMark;
        private String creatorTime;
        private String creatorUserId;
        /**
         * creatorUserId is a String but creatorUserName is an Object, and both last-modify fields
         * below are Objects too, so each of these needs its own type check rather than one shared
         * String path.
         */
        private Object creatorUserName;
        private String lastModifyTime;
        private Object lastModifyUserId;
        private Object lastModifyUserName;
        /**
         * Like enabledMark, 0 until set and never null.
         */
        private int deleteMark;

        public String getBanPk() {
            return banPk;
        }

        public void setBanPk(String banPk) {
            this.banPk = banPk;
        }

        public String getBanName() {
            return banName;
        }

        public void setBanName(String banName) {
            this.banName = banName;
        }

        public String getBanClassPk() {
            return banClassPk;
        }

        public void setBanClassPk(String banClassPk) {
            this.banClassPk = banClassPk;
        }

        public String getBanClassCode() {
            return banClassCode;
        }

        public void setBanClassCode(String banClassCode) {
            this.banClassCode = banClassCode;
        }

        public String getBanClassName() {
            return banClassName;
        }

        public void setBanClassName(String banClassName) {
            this.banClassName = banClassName;
        }

        /**
         * Returns Object, so a caller matching it against banClassPk must convert it to a String
         * first.
         */
        public Object getBanClassParentPk() {
            return banClassParentPk;
        }

        public void setBanClassParentPk(Object banClassParentPk) {
            this.banClassParentPk = banClassParentPk;
        }

        public Object getSortCode() {
            return sortCode;
        }

        public void setSortCode(Object sortCode) {
            this.sortCode = sortCode;
        }

        public int getEnabledMark() {
            return enabledMark;
        }

        public void setEnabledMark(int enabledMark) {
            this.enabledMark = enabledMark;
        }

        public String getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(String creatorTime) {
            this.creatorTime = creatorTime;
        }

        public String getCreatorUserId() {
            return creatorUserId;
        }

        public void setCreatorUserId(String creatorUserId) {
            this.creatorUserId = creatorUserId;
        }

        public Object getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(Object creatorUserName) {
            this.creatorUserName = creatorUserName;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public Object getLastModifyUserId() {
            return lastModifyUserId;
        }

        public void setLastModifyUserId(Object lastModifyUserId) {
            this.lastModifyUserId = lastModifyUserId;
        }

        public Object getLastModifyUserName() {
            return lastModifyUserName;
        }

        public void setLastModifyUserName(Object lastModifyUserName) {
            this.lastModifyUserName = lastModifyUserName;
        }

        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }
    }
}
