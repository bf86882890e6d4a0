/*
 * Holds a list of vehicle rows, each a ListBean of plain properties with getters and setters and
 * no checks or conversions of its own.
 */
package com.jy.logistics.bean.puhuo_menwei;

import java.util.List;

/**
 * Vehicles at the gate.
 */
public class CheLiangLieBiaoListBean {
    /**
     * Null until setList is called; getList returns the same list object, not a copy, so changes
     * made through it show in this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One vehicle row. Every value except railingMark is kept as the String it was given,
     * including the quantity and the loading time, so a caller that needs a number or a time
     * parses it itself.
     */
    public static class ListBean {
        private String id;
        private String shippingNo;
        private String archivesCarName;
        private String archivesDriverName;
        private String driverMoble;
        private String carStatus;
        private String actualTotalQuantity;
        /**
         * The only primitive field: it reads 0 until set, while the String fields read null.
         */
        private int railingMark;
        private String startLoadingTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShippingNo() {
            return shippingNo;
        }

        public void setShippingNo(String shippingNo) {
            this.shippingNo = shippingNo;
        }

        public String getArchivesCarName() {
            return archivesCarName;
        }

        public void setArchivesCarName(String archivesCarName) {
            this.archivesCarName = archivesCarName;
        }

        public String getArchivesDriverName() {
            return archivesDriverName;
        }

        public void setArchivesDriverName(String archivesDriverName) {
            this.archivesDriverName = archivesDriverName;
        }

        /**
         * Returns driverMoble exactly as stored; no format check is made on it.
         */
        public String getDriverMoble() {
            return driverMoble;
        }

        public void setDriverMoble(String driverMoble) {
            this.driverMoble = driverMoble;
        }

        public String getCarStatus() {
            return carStatus;
        }

        public void setCarStatus(String carStatus) {
            this.carStatus = carStatus;
        }

        public String getActualTotalQuantity() {
            return actualTotalQuantity;
        }

        public void setActualTotalQuantity(String actualTotalQuantity) {
            this.actualTotalQuantity = actualTotalQuantity;
        }

        public int getRailingMark() {
            return railingMark;
        }

        public void setRailingMark(int railingMark) {
            this.railingMark = railingMark;
        }

        public String getStartLoadingTime() {
            return startLoadingTime;
        }

        public void setStartLoadingTime(String startLoadingTime) {
            this.startLoadingTime = startLoadingTime;
        }
    }
}
