/*
 * Holds one page of list records together with its pagination counters as a plain value holder.
 * The outer class pairs a PaginationBean with a List of ListBean entries, and both nested classes
 * are static, so they can be created without an outer instance. No method computes, validates or
 * copies anything: each setter stores its argument and each getter returns the stored field, so
 * values come back exactly as they were set, nulls included.
 */
package com.jy.logistics.bean.jiangxi_jiaohao;

import java.util.List;

public class JiangXiJiaoHaoHomeListBean {

    /**
     * Stays null until setPagination is called, and getPagination returns the field as is, so
     * callers reading the counters must check for null first.
     */
    private PaginationBean pagination;
    /**
     * The getter hands back the same List reference that was set, so adding or removing entries
     * through it changes what this bean holds; an unset list is null, not empty.
     */
    private List<ListBean> list;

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
     * Stores three int counters with no check between them, so currentPage can exceed the page
     * range and pageSize can be zero.
     */
    public static class PaginationBean {

        private int currentPage;
        private int pageSize;
        /**
         * No page count is kept or derived here. With total 45 and pageSize 20 a caller would need
         * three pages, the last holding 5 entries, and nothing ties the size of the outer list to
         * either number.
         */
        private int total;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * One entry of the list. It mixes typed fields with fields declared as Object, and the Object
     * ones accept any value, so code reading them must check the runtime type before casting.
     */
    public static class ListBean {

        private String id;
        private String baseOrganize;
        private String baseOrganizeName;
        private String archivesStordoc;
        private String archivesStordocName;
        private String archivesStoreZone;
        private String archivesStoreZoneName;
        /**
         * Declared as Object rather than String, unlike the neighbouring code and name fields, so
         * a caller can't assume getLoadingMethod or getLoadingMethodName return text.
         */
        private Object loadingMethod;
        private Object loadingMethodName;
        /**
         * Primitive ints default to 0 when never set, so a value of 0 here can't be told apart
         * from a missing one; enabledMark and deleteMark behave the same.
         */
        private int autoCall;
        private int stockCar;
        /**
         * A single String kept separately from dockList. This class never keeps the two in step,
         * so updating one leaves the other unchanged.
         */
        private String loadingDockNames;
        private Object dockList;
        private Object materialList;
        private Object sortCode;
        private int enabledMark;
        /**
         * Timestamps are kept as Strings with no parsing or format check, so ordering or comparing
         * them is left to the caller.
         */
        private String creatorTime;
        private String creatorUserId;
        private String creatorUserName;
        private String lastModifyTime;
        /**
         * The last-modify user fields are Object while the creator user fields are String, so the
         * two groups need different handling when read.
         */
        private Object lastModifyUserId;
        private Object lastModifyUserName;
        private int deleteMark;
        private Object deleteUserId;
        private Object deleteUserName;
        private Object deleteTime;
        /**
         * Kept as a String, not a number, so arithmetic needs parsing first: "3" + 1 gives "31" by
         * string concatenation rather than 4.
         */
        private String notCallNum;

        public String getNotCallNum() {
            return notCallNum;
        }

        public void setNotCallNum(String notCallNum) {
            this.notCallNum = notCallNum;
        }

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

        public String getBaseOrganizeName() {
            return baseOrganizeName;
        }

        public void setBaseOrganizeName(String baseOrganizeName) {
            this.baseOrganizeName = baseOrganizeName;
        }

        public String getArchivesStordoc() {
            return archivesStordoc;
        }

        public void setArchivesStordoc(String archivesStordoc) {
            this.archivesStordoc = archivesStordoc;
        }

        public String getArchivesStordocName() {
            return archivesStordocName;
        }

        public void setArchivesStordocName(String archivesStordocName) {
            this.archivesStordocName = archivesStordocName;
        }

        public String getArchivesStoreZone() {
            return archivesStoreZone;
        }

        public void setArchivesStoreZone(String archivesStoreZone) {
            this.archivesStoreZone = archivesStoreZone;
        }

        public String getArchivesStoreZoneName() {
            return archivesStoreZoneName;
        }

        public void setArchivesStoreZoneName(String archivesStoreZoneName) {
            this.archivesStoreZoneName = archivesStoreZoneName;
        }

        public Object getLoadingMethod() {
            return loadingMethod;
        }

        public void setLoadingMethod(Object loadingMethod) {
            this.loadingMethod = loadingMethod;
        }

        public Object getLoadingMethodName() {
            return loadingMethodName;
        }

        public void setLoadingMethodName(Object loadingMethodName) {
            this.loadingMethodName = loadingMethodName;
        }

        public int getAutoCall() {
            return autoCall;
        }

        public void setAutoCall(int autoCall) {
            this.autoCall = autoCall;
        }

        public int getStockCar() {
            return stockCar;
        }

        public void setStockCar(int stockCar) {
            this.stockCar = stockCar;
        }

        public String getLoadingDockNames() {
            return loadingDockNames;
        }

        public void setLoadingDockNames(String loadingDockNames) {
            this.loadingDockNames = loadingDockNames;
        }

        public Object getDockList() {
            return dockList;
        }

        public void setDockList(Object dockList) {
            this.dockList = dockList;
        }

        public Object getMaterialList() {
            return materialList;
        }

        public void setMaterialList(Object materialList) {
            this.materialList = materialList;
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

        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }

        public Object getDeleteUserId() {
            return deleteUserId;
        }

        public void setDeleteUserId(Object deleteUserId) {
            this.deleteUserId = deleteUserId;
        }

        public Object getDeleteUserName() {
            return deleteUserName;
        }

        public void setDeleteUserName(Object deleteUserName) {
            this.deleteUserName = deleteUserName;
        }

        public Object getDeleteTime() {
            return deleteTime;
        }

        public void setDeleteTime(Object deleteTime) {
            this.deleteTime = deleteTime;
        }
    }
}
