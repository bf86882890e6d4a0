/*
 * Holds one page of records: a PaginationBean with page size, current page and total, and a list
 * of ListBean rows. Every type here is a mutable holder with private fields and a getter and
 * setter for each field. No method computes, validates or links one field to another, so each
 * value is exactly what a setter last stored. Nothing is set at construction, so every reference
 * field starts null and every int field starts 0 until its setter runs.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * The nested PaginationBean and ListBean have the same simple names as the nested types in the
 * other beans of this package, but they are distinct types, so code that imports them must name
 * this outer class to get these ones.
 */
public class SaferDoorBean {

    /**
     * Stays null until setPagination runs, so getPagination().getTotal() on a fresh bean throws
     * NullPointerException.
     */
    private PaginationBean pagination;
    /**
     * getList hands back this same reference, not a copy, so adding or removing rows through it
     * changes the bean; it is null, not empty, until setList runs.
     */
    private List<ListBean> list;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The three ints are stored as given with no range check, so zero or negative values are
     * accepted. No page count is derived here; working one out means rounding up (total 45 with
     * pageSize 20 gives 3 pages) and guarding pageSize 0, which is also its value when never set.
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
     * Each id-like field and its *Name partner (baseOrganize and baseOrganizeName, archivesStordoc
     * and archivesStordocName, railingMark and railingMarkName) is set on its own; no setter
     * touches the other, so changing one leaves its partner as it was.
     */
    public static class ListBean {

        private String id;
        private String baseOrganize;
        private String archivesStordoc;
        private String railing;
        /**
         * As an int this reads 0 when never set, which cannot be told apart from a stored 0; the
         * same holds for environmentMark, enabledMark and deleteMark.
         */
        private int railingMark;
        private String railingName;
        /**
         * Object-typed fields hold whatever runtime type was assigned and are null by default, so
         * callers must check with instanceof before casting, and calling toString on an unset one
         * throws.
         */
        private Object facilityAddress;
        private Object remarks;
        private int environmentMark;
        private Object sortCode;
        private int enabledMark;
        /**
         * Times are plain Strings with no parsing or format check; comparing two with compareTo
         * orders them by characters, which matches time order only when both use the same
         * fixed-width layout.
         */
        private String creatorTime;
        private String creatorUserId;
        private String creatorUserName;
        private String lastModifyTime;
        private Object lastModifyUserId;
        private Object lastModifyUserName;
        private Object deleteTime;
        private Object deleteUserId;
        private int deleteMark;
        private String baseOrganizeName;
        private String archivesStordocName;
        private String railingMarkName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBaseOrganize() {
            return baseOrganize;
        }

        public void setBaseOrganize(String baseOrganize) {
            this.baseOrganize = baseOrganize;
        }

        public String getArchivesStordoc() {
            return archivesStordoc;
        }

        public void setArchivesStordoc(String archivesStordoc) {
            this.archivesStordoc = archivesStordoc;
        }

        public String getRailing() {
            return railing;
        }

        public void setRailing(String railing) {
            this.railing = railing;
        }

        public int getRailingMark() {
            return railingMark;
        }

        public void setRailingMark(int railingMark) {
            this.railingMark = railingMark;
        }

        public String getRailingName() {
            return railingName;
        }

        public void setRailingName(String railingName) {
            this.railingName = railingName;
        }

        public Object getFacilityAddress() {
            return facilityAddress;
        }

        public void setFacilityAddress(Object facilityAddress) {
            this.facilityAddress = facilityAddress;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public int getEnvironmentMark() {
            return environmentMark;
        }

        public void setEnvironmentMark(int environmentMark) {
            this.environmentMark = environmentMark;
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

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(String creatorUserName) {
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

        public Object getDeleteTime() {
            return deleteTime;
        }

        public void setDeleteTime(Object deleteTime) {
            this.deleteTime = deleteTime;
        }

        public Object getDeleteUserId() {
            return deleteUserId;
        }

        public void setDeleteUserId(Object deleteUserId) {
            this.deleteUserId = deleteUserId;
        }

        public int getDeleteMark() {
            return deleteMark;
        }

        /**
         * Only stores the number; nothing here hides or filters the row, and deleteTime and
         * deleteUserId keep their own values.
         */
        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }

        public String getBaseOrganizeName() {
            return baseOrganizeName;
        }

        public void setBaseOrganizeName(String baseOrganizeName) {
            this.baseOrganizeName = baseOrganizeName;
        }

        public String getArchivesStordocName() {
            return archivesStordocName;
        }

        public void setArchivesStordocName(String archivesStordocName) {
            this.archivesStordocName = archivesStordocName;
        }

        /**
         * Returns the stored text as is, not a value derived from railingMark, so after
         * setRailingMark(1) alone this still returns whatever was last set here, or null.
         */
        public String getRailingMarkName() {
            return railingMarkName;
        }

        public void setRailingMarkName(String railingMarkName) {
            this.railingMarkName = railingMarkName;
        }
    }
}
