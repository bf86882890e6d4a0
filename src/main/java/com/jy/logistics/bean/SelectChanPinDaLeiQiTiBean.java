/*
 * Holds one page of records: a PaginationBean and a list of ListBean rows, each row carrying code,
 * name, type, measure, size and class fields plus a selection flag. All types are mutable holders
 * of private fields with getter and setter pairs and no logic, so no field is derived from or
 * checked against another. The flag isSelect is the only field with an explicit initial value.
 * Because getList returns the stored list itself, changing a row's flag through any reference
 * changes the one row object that every holder of that list sees.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Its nested PaginationBean and ListBean are separate types from the same-named nested classes in
 * the other beans, so they cannot be passed where those are expected; imports must go through this
 * outer class.
 */
public class SelectChanPinDaLeiQiTiBean {

    /**
     * Null until setPagination runs; reading page data from a bean that never got one throws
     * NullPointerException.
     */
    private PaginationBean pagination;
    /**
     * Stored by reference: setList keeps the caller's list object and getList returns it, so later
     * edits to that list show up here too.
     */
    private List<ListBean> list;

    /**
     * Returns null, not an empty list, when setList was never called, so callers must check for
     * null before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Holds three ints with no checks; a total of 0 with currentPage 1 is as valid here as any
     * other combination. Deriving a page count needs rounding up, for example total 41 with
     * pageSize 10 gives 5 pages, and a guard for pageSize 0, which is also its default.
     */
    public static class PaginationBean {

        private int pageSize;
        private int currentPage;
        private int total;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * One row of the page. Unlike SettlementBean.ListBean, it does not implement Serializable, so
     * it cannot go through Java object serialization as it stands.
     */
    public static class ListBean {

        private String marPk;
        private String marCode;
        private String marName;
        private String marType;
        /**
         * Object-typed fields such as this are null until set and carry no fixed type; read them
         * with an instanceof check or String.valueOf, which turns null into the text "null".
         */
        private Object marSpec;
        private String measdocPk;
        private String measdocCode;
        private String measdocName;
        /**
         * The four size fields are whole ints, so fractional sizes cannot be held. marVolume is
         * stored on its own: setting marLong 2, marWide 3 and marHigh 4 leaves marVolume at 0, or
         * its last set value, rather than 24.
         */
        private int marLong;
        private int marWide;
        private int marHigh;
        private int marVolume;
        private Object marQuality;
        private String marBasClassPk;
        private String marBasClassCode;
        private String marBasClassName;
        /**
         * This parent key is a String while its name and code partners below are Object, so
         * treating all three alike needs a cast or String.valueOf on the latter two.
         */
        private String marBasClassParentPk;
        private Object marBasClassParentPkName;
        private Object marBasClassParentPkCode;
        private Object baseMarClassPk;
        private Object baseMarClassName;
        private Object baseMarClassCode;
        private Object archivesOrgCode;
        private Object sortCode;
        /**
         * Both enabledMark and deleteMark read 0 when never set, the same as an explicit 0, so the
         * two cases cannot be told apart.
         */
        private int enabledMark;
        private String creatorTime;
        private String creatorUserId;
        /**
         * Here creatorUserName is Object, while SaferDoorBean.ListBean declares the same name as
         * String, so code shared across both beans cannot assume it gets a String.
         */
        private Object creatorUserName;
        private String lastModifyTime;
        private Object lastModifyUserId;
        private Object lastModifyUserName;
        private int deleteMark;

        /**
         * The explicit false matches the default for a boolean field. The accessor pair isSelect
         * and setSelect makes the bean property name "select", not "isSelect".
         */
        private boolean isSelect=false;

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The parameter is named select, not isSelect, so the plain assignment reaches the field
         * without this.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getMarPk() {
            return marPk;
        }

        public void setMarPk(String marPk) {
            this.marPk = marPk;
        }

        public String getMarCode() {
            return marCode;
        }

        public void setMarCode(String marCode) {
            this.marCode = marCode;
        }

        public String getMarName() {
            return marName;
        }

        public void setMarName(String marName) {
            this.marName = marName;
        }

        public String getMarType() {
            return marType;
        }

        public void setMarType(String marType) {
            this.marType = marType;
        }

        public Object getMarSpec() {
            return marSpec;
        }

        public void setMarSpec(Object marSpec) {
            this.marSpec = marSpec;
        }

        public String getMeasdocPk() {
            return measdocPk;
        }

        public void setMeasdocPk(String measdocPk) {
            this.measdocPk = measdocPk;
        }

        public String getMeasdocCode() {
            return measdocCode;
        }

        public void setMeasdocCode(String measdocCode) {
            this.measdocCode = measdocCode;
        }

        public String getMeasdocName() {
            return measdocName;
        }

        public void setMeasdocName(String measdocName) {
            this.measdocName = measdocName;
        }

        public int getMarLong() {
            return marLong;
        }

        public void setMarLong(int marLong) {
            this.marLong = marLong;
        }

        public int getMarWide() {
            return marWide;
        }

        public void setMarWide(int marWide) {
            this.marWide = marWide;
        }

        public int getMarHigh() {
            return marHigh;
        }

        public void setMarHigh(int marHigh) {
            this.marHigh = marHigh;
        }

        /**
         * Returns only what setMarVolume stored; it does no multiplication of the three size
         * fields.
         */
        public int getMarVolume() {
            return marVolume;
        }

        public void setMarVolume(int marVolume) {
            this.marVolume = marVolume;
        }

        public Object getMarQuality() {
            return marQuality;
        }

        public void setMarQuality(Object marQuality) {
            this.marQuality = marQuality;
        }

        public String getMarBasClassPk() {
            return marBasClassPk;
        }

        public void setMarBasClassPk(String marBasClassPk) {
            this.marBasClassPk = marBasClassPk;
        }

        public String getMarBasClassCode() {
            return marBasClassCode;
        }

        public void setMarBasClassCode(String marBasClassCode) {
            this.marBasClassCode = marBasClassCode;
        }

        public String getMarBasClassName() {
            return marBasClassName;
        }

        public void setMarBasClassName(String marBasClassName) {
            this.marBasClassName = marBasClassName;
        }

        public String getMarBasClassParentPk() {
            return marBasClassParentPk;
        }

        public void setMarBasClassParentPk(String marBasClassParentPk) {
            this.marBasClassParentPk = marBasClassParentPk;
        }

        public Object getMarBasClassParentPkName() {
            return marBasClassParentPkName;
        }

        public void setMarBasClassParentPkName(Object marBasClassParentPkName) {
            this.marBasClassParentPkName = marBasClassParentPkName;
        }

        public Object getMarBasClassParentPkCode() {
            return marBasClassParentPkCode;
        }

        public void setMarBasClassParentPkCode(Object marBasClassParentPkCode) {
            this.marBasClassParentPkCode = marBasClassParentPkCode;
        }

        public Object getBaseMarClassPk() {
            return baseMarClassPk;
        }

        public void setBaseMarClassPk(Object baseMarClassPk) {
            this.baseMarClassPk = baseMarClassPk;
        }

        public Object getBaseMarClassName() {
            return baseMarClassName;
        }

        public void setBaseMarClassName(Object baseMarClassName) {
            this.baseMarClassName = baseMarClassName;
        }

        public Object getBaseMarClassCode() {
            return baseMarClassCode;
        }

        public void setBaseMarClassCode(Object baseMarClassCode) {
            this.baseMarClassCode = baseMarClassCode;
        }

        public Object getArchivesOrgCode() {
            return archivesOrgCode;
        }

        public void setArchivesOrgCode(Object archivesOrgCode) {
            this.archivesOrgCode = archivesOrgCode;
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

        /**
         * Returns an Object that is null until set; any String use needs a cast guarded by
         * instanceof.
         */
        public Object getLastModifyUserName() {
            return lastModifyUserName;
        }

        public void setLastModifyUserName(Object lastModifyUserName) {
            this.lastModifyUserName = lastModifyUserName;
        }

        /**
         * Returns the stored number only; rows with any deleteMark value stay in the list, since
         * nothing here filters them.
         */
        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }
    }
}
