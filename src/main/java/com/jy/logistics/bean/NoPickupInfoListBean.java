/*
 * Holds one page of results: a PaginationBean with three int counters and a list of ListBean rows.
 * The classes only store and return values through getters and setters, with no validation or
 * derived values, so any paging arithmetic happens in the caller. Unlike NaviJsonObjBean, none of
 * these classes implements Serializable, so writing them through Java serialization throws
 * NotSerializableException.
 */
package com.jy.logistics.bean;

import java.util.List;

public class NoPickupInfoListBean {

    /**
     * Both fields start null, so a caller must null-check before reading counters or iterating
     * rows.
     */
    private PaginationBean pagination;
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
     * Three ints that default to 0. A caller deriving a page count as (total + pageSize - 1) /
     * pageSize gets 3 for total 45 and pageSize 20. An unset pageSize of 0 makes that integer
     * division throw ArithmeticException.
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
     * One row of the page. It is a static nested class, so it can be built without an outer
     * instance. Several fields are typed Object, so callers must check types before casting.
     */
    public static class ListBean {

        private String id;
        private String creatorUserId;
        private String baseOrganize;
        private String creatorUserName;
        private int enabledMark;
        private String archivesSupercargo;
        /**
         * Object here, while sortCode is an int in NaviJsonObjBean, so the value may arrive as any
         * type and needs a type check before numeric use.
         */
        private Object sortCode;
        private Object logisticsDelivbillH;
        private int deleteMark;
        private String archivesDriver;
        /**
         * Both time fields are primitive long, so an absent value reads as 0 rather than null,
         * while registDate stays a String.
         */
        private long lastModifyTime;
        private Object lastModifyUserId;
        private Object archivesCar;
        private Object baseOrganizeName;
        private long creatorTime;
        private String registDate;
        /**
         * Stored exactly as given; no format check is applied to this field or to licensePlateNo.
         */
        private String driverMoble;
        private String licensePlateNo;
        private String archivesDriverName;
        private Object lastModifyUserName;
        private Object archivesSupercargoName;

        /**
         * Accessors are declared in a different order from the fields. The order has no effect on
         * behaviour, since each pair only reads or writes its own field.
         */
        public String getCreatorUserId() {
            return creatorUserId;
        }

        public void setCreatorUserId(String creatorUserId) {
            this.creatorUserId = creatorUserId;
        }

        public String getBaseOrganize() {
            return baseOrganize;
        }

        public void setBaseOrganize(String baseOrganize) {
            this.baseOrganize = baseOrganize;
        }

        public String getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(String creatorUserName) {
            this.creatorUserName = creatorUserName;
        }

        public int getEnabledMark() {
            return enabledMark;
        }

        public void setEnabledMark(int enabledMark) {
            this.enabledMark = enabledMark;
        }

        public String getArchivesDriverName() {
            return archivesDriverName;
        }

        public void setArchivesDriverName(String archivesDriverName) {
            this.archivesDriverName = archivesDriverName;
        }

        public Object getLastModifyUserName() {
            return lastModifyUserName;
        }

        public void setLastModifyUserName(Object lastModifyUserName) {
            this.lastModifyUserName = lastModifyUserName;
        }

        public Object getArchivesSupercargoName() {
            return archivesSupercargoName;
        }

        public void setArchivesSupercargoName(Object archivesSupercargoName) {
            this.archivesSupercargoName = archivesSupercargoName;
        }

        public String getArchivesSupercargo() {
            return archivesSupercargo;
        }

        public void setArchivesSupercargo(String archivesSupercargo) {
            this.archivesSupercargo = archivesSupercargo;
        }

        public Object getSortCode() {
            return sortCode;
        }

        public void setSortCode(Object sortCode) {
            this.sortCode = sortCode;
        }

        public Object getLogisticsDelivbillH() {
            return logisticsDelivbillH;
        }

        public void setLogisticsDelivbillH(Object logisticsDelivbillH) {
            this.logisticsDelivbillH = logisticsDelivbillH;
        }

        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }

        public String getArchivesDriver() {
            return archivesDriver;
        }

        public void setArchivesDriver(String archivesDriver) {
            this.archivesDriver = archivesDriver;
        }

        public long getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(long lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public Object getLastModifyUserId() {
            return lastModifyUserId;
        }

        public void setLastModifyUserId(Object lastModifyUserId) {
            this.lastModifyUserId = lastModifyUserId;
        }

        public Object getArchivesCar() {
            return archivesCar;
        }

        public void setArchivesCar(Object archivesCar) {
            this.archivesCar = archivesCar;
        }

        public Object getBaseOrganizeName() {
            return baseOrganizeName;
        }

        public void setBaseOrganizeName(Object baseOrganizeName) {
            this.baseOrganizeName = baseOrganizeName;
        }

        public long getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(long creatorTime) {
            this.creatorTime = creatorTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLicensePlateNo() {
            return licensePlateNo;
        }

        public void setLicensePlateNo(String licensePlateNo) {
            this.licensePlateNo = licensePlateNo;
        }

        public String getDriverMoble() {
            return driverMoble;
        }

        public void setDriverMoble(String driverMoble) {
            this.driverMoble = driverMoble;
        }

        public String getRegistDate() {
            return registDate;
        }

        public void setRegistDate(String registDate) {
            this.registDate = registDate;
        }
    }
}
