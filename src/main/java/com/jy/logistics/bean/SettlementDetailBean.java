/*
 * Holds one settlement detail record as mutable fields. It has a list of line items (BodyBean),
 * and each item can hold unload points (UnloadListBean) that each keep two lists of PicBean
 * entries. No method computes, validates or converts a value: each getter returns exactly what its
 * setter last stored. Reference and Integer fields read null until set, and the primitive int and
 * double fields read 0. Lists are stored and returned by reference, so changing a returned list
 * changes this bean.
 */
package com.jy.logistics.bean;

import java.util.List;

public class SettlementDetailBean {
    /*
         *业务交易
         * */
    private int tranType;

    /*
     *
     *付款方式 (发货单)
     * */
    private Integer paymentType;

    /**
     * Reads null until set. Nothing here checks its format or uniqueness.
     */
    private String shippingNo;

    /*
     *
     *现付 金额 (发货单)
     * */
    private double totalMaterialMoney;

    /**
     * Set on its own, apart from baseOrganize. Nothing here keeps the name and that value
     * consistent.
     */
    private String baseOrganizeName;

    /**
     * Boxed Integer, so null means never set, while the primitive amounts read 0 whether unset or
     * set to 0. Unboxing a null into an int throws NullPointerException.
     */
    private Integer distributionMethod;
    /*
     *
     *付款方式 金额（发货单）
     * */
    private double materialSumAmount;
    /*
     *
     *发货日期, 出运日期 (发货单)
     * */
    private String shippingDate;
    /*
     *
     *保险单号 (发货单)
     * */
    private String policyNo;
    /*
     *
     *车牌号 (发货单)
     * */
    private String archivesCarName;
    /*
     *
     *保险金额 (发货单)
     * */
    private double policySumAmount;
    /*
     *
     *司机姓名 (发货单)
     * */
    private String archivesDriverName;


    /**
     * Plain string, null until set. Nothing here derives it from any other field.
     */
    private String id;

    /**
     * Timestamps are kept as raw strings and never parsed, so any format is accepted. compareTo on
     * them compares characters, not times.
     */
    private String creatorTime;


    private String lastModifyTime;


    /**
     * A String, while paymentType is an Integer, so the two can't be compared without converting
     * one of them.
     */
    private String actualAccountType;


    private String pickUpAddress;
    /*
     *
     *备注内容 (发货单)
     * */
    private String remarks;

    /*
     *
     *状态 (发货单)
     * */
    private Integer stepState;

    /**
     * Binary double, so sums of these amounts can drift in the last digits. For example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double actualAccountMoney;

    /**
     * A double, so fractional quantities such as 2.5 fit. An unset value reads as 0.0.
     */
    private double actualTotalQuantity;
    /*
     *
     *客户名称 (发货单)
     * */
    private String baseOrganize;


    /**
     * Kept alongside archivesCarName and set on its own. Changing one never updates the other.
     */
    private String archivesCar;

    /**
     * Kept alongside archivesDriverName with the same independence as the car pair.
     */
    private String archivesDriver;
    /*
     *
     *司机手机 (发货单)
     * */
    private String driverMoble;

    /**
     * Required dates are stored as unparsed strings, like the timestamps above.
     */
    private String requiredPickUpDate;

    private String requiredDeliveryDate;

    /**
     * Null until setBody runs, so a caller must check for null before iterating.
     */
    private List<BodyBean> body;


    /*
     *
     *是否投保 (发货单)
     * */
    private int insuranceMark;

    /**
     * Plain string, null until set.
     */
    private String taskId;

    /**
     * The outer record's value, 0 if never set. Each BodyBean keeps its own separate tranType,
     * which this one never copies into.
     */
    public int getTranType() {
        return tranType;
    }

    public void setTranType(int tranType) {
        this.tranType = tranType;
    }

    public String getCreatorTime() {
        return creatorTime;
    }

    public void setCreatorTime(String creatorTime) {
        this.creatorTime = creatorTime;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    /**
     * Primitive double, so a record with no amount returns 0.0 rather than null.
     */
    public double getTotalMaterialMoney() {
        return totalMaterialMoney;
    }

    public void setTotalMaterialMoney(double totalMaterialMoney) {
        this.totalMaterialMoney = totalMaterialMoney;
    }

    public double getMaterialSumAmount() {
        return materialSumAmount;
    }

    public void setMaterialSumAmount(double materialSumAmount) {
        this.materialSumAmount = materialSumAmount;
    }

    public double getPolicySumAmount() {
        return policySumAmount;
    }

    public void setPolicySumAmount(double policySumAmount) {
        this.policySumAmount = policySumAmount;
    }

    /**
     * Primitive int, so an unset mark reads as 0.
     */
    public int getInsuranceMark() {
        return insuranceMark;
    }

    public void setInsuranceMark(int insuranceMark) {
        this.insuranceMark = insuranceMark;
    }

    public String getArchivesDriverName() {
        return archivesDriverName;
    }

    public void setArchivesDriverName(String archivesDriverName) {
        this.archivesDriverName = archivesDriverName;
    }

    public String getBaseOrganizeName() {
        return baseOrganizeName;
    }

    public void setBaseOrganizeName(String baseOrganizeName) {
        this.baseOrganizeName = baseOrganizeName;
    }

    public String getArchivesCarName() {
        return archivesCarName;
    }

    public void setArchivesCarName(String archivesCarName) {
        this.archivesCarName = archivesCarName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getActualAccountType() {
        return actualAccountType;
    }

    public void setActualAccountType(String actualAccountType) {
        this.actualAccountType = actualAccountType;
    }


    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * May return null because the field is an Integer. Writing int t = getPaymentType() throws
     * NullPointerException in that case.
     */
    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Boxed like paymentType. A null result means the state was never set, so check it before
     * unboxing or switching on it.
     */
    public Integer getStepState() {
        return stepState;
    }

    public void setStepState(Integer stepState) {
        this.stepState = stepState;
    }

    public double getActualAccountMoney() {
        return actualAccountMoney;
    }

    public void setActualAccountMoney(double actualAccountMoney) {
        this.actualAccountMoney = actualAccountMoney;
    }

    public double getActualTotalQuantity() {
        return actualTotalQuantity;
    }

    public void setActualTotalQuantity(double actualTotalQuantity) {
        this.actualTotalQuantity = actualTotalQuantity;
    }

    public String getBaseOrganize() {
        return baseOrganize;
    }

    public void setBaseOrganize(String baseOrganize) {
        this.baseOrganize = baseOrganize;
    }


    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }

    public Integer getDistributionMethod() {
        return distributionMethod;
    }

    public void setDistributionMethod(Integer distributionMethod) {
        this.distributionMethod = distributionMethod;
    }

    public String getShippingDate() {
        return shippingDate;
    }

    public void setShippingDate(String shippingDate) {
        this.shippingDate = shippingDate;
    }

    public String getArchivesCar() {
        return archivesCar;
    }

    public void setArchivesCar(String archivesCar) {
        this.archivesCar = archivesCar;
    }

    public String getArchivesDriver() {
        return archivesDriver;
    }

    public void setArchivesDriver(String archivesDriver) {
        this.archivesDriver = archivesDriver;
    }


    public String getDriverMoble() {
        return driverMoble;
    }

    public void setDriverMoble(String driverMoble) {
        this.driverMoble = driverMoble;
    }

    public String getRequiredPickUpDate() {
        return requiredPickUpDate;
    }

    public void setRequiredPickUpDate(String requiredPickUpDate) {
        this.requiredPickUpDate = requiredPickUpDate;
    }

    public String getRequiredDeliveryDate() {
        return requiredDeliveryDate;
    }

    public void setRequiredDeliveryDate(String requiredDeliveryDate) {
        this.requiredDeliveryDate = requiredDeliveryDate;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from it changes this
     * bean's items.
     */
    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * Stores the caller's list reference as given, and null is accepted. Later changes the caller
     * makes to that list show through getBody.
     */
    public void setBody(List<BodyBean> body) {
        this.body = body;
    }


    /**
     * One line item of the record. Being a static nested class, it has no link to the outer
     * instance and can't read the outer fields. Instances reach the record only through setBody.
     */
    public static class BodyBean {
        /*
         *
         *商品名 (发货单)
         * */
        private String marName;
        /*
         *
         *规格 (发货单)
         * */
        private String marSpec;
        /*
         *
         * 型号
         * */
        private String marType;
        /*
         *
         *单位 (发货单)
         * */
        private String measdocName;

        /**
         * Primitive double, 0.0 until set.
         */
        private double stowageQuantity;
        /*
         *
         *收货地址 (发货单)
         * */
        private String archivesCustomerAddress;
        /*
         *
         *收货联系人 (发货单)
         * */
        private String contactName;
        /*
         *
         *收货联系电话 (发货单)
         * */
        private String contactNumber;
        /**
         * This item's own remarks, separate from the outer record's remarks and from orderRemarks
         * below. The three are set independently.
         */
        private String remarks;

        /**
         * Plain string, null until set. Nothing here builds it from the other item fields.
         */
        private String detailInfo;

        /**
         * Starts false. Its accessor pair is isShow() and setShow(), so the bean property name is
         * show, not isShow.
         */
        private boolean isShow = false;
        /*
         *
         *订单备注 (发货单)
         * */
        private String orderRemarks;

        /**
         * Plain string, null until set.
         */
        private String unlplaceName;

        /**
         * 卸货点
         */
        private List<UnloadListBean> delivbillBUnloadList;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(String detailInfo) {
            this.detailInfo = detailInfo;
        }

        /**
         * Boolean getter named with the is prefix, returning false until setShow(true) runs.
         */
        public boolean isShow() {
            return isShow;
        }

        /**
         * The parameter is named show, so the assignment needs no this. prefix to reach the field
         * isShow.
         */
        public void setShow(boolean show) {
            isShow = show;
        }

        public String getUnlplaceName() {
            return unlplaceName;
        }

        public void setUnlplaceName(String unlplaceName) {
            this.unlplaceName = unlplaceName;
        }


        /**
         * Reads the item's own tranType, declared further down. Java lets methods use fields
         * declared after them.
         */
        public int getTranType() {
            return tranType;
        }

        public void setTranType(int tranType) {
            this.tranType = tranType;
        }

        /**
         * 0 until set, and independent of the outer record's tranType.
         */
        private int tranType;

        public String getMarName() {
            return marName;
        }

        public void setMarName(String marName) {
            this.marName = marName;
        }

        public String getMarSpec() {
            return marSpec;
        }

        public void setMarSpec(String marSpec) {
            this.marSpec = marSpec;
        }

        public String getMarType() {
            return marType;
        }

        public void setMarType(String marType) {
            this.marType = marType;
        }

        public String getMeasdocName() {
            return measdocName;
        }

        public void setMeasdocName(String measdocName) {
            this.measdocName = measdocName;
        }

        public double getStowageQuantity() {
            return stowageQuantity;
        }

        public void setStowageQuantity(double stowageQuantity) {
            this.stowageQuantity = stowageQuantity;
        }

        public String getArchivesCustomerAddress() {
            return archivesCustomerAddress;
        }

        public void setArchivesCustomerAddress(String archivesCustomerAddress) {
            this.archivesCustomerAddress = archivesCustomerAddress;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getOrderRemarks() {
            return orderRemarks;
        }

        public void setOrderRemarks(String orderRemarks) {
            this.orderRemarks = orderRemarks;
        }

        /**
         * Returns the stored list reference or null. Changes to it change this item.
         */
        public List<UnloadListBean> getDelivbillBUnloadList() {
            return delivbillBUnloadList;
        }

        /**
         * Stores the list without copying; null clears the unload points.
         */
        public void setDelivbillBUnloadList(List<UnloadListBean> delivbillBUnloadList) {
            this.delivbillBUnloadList = delivbillBUnloadList;
        }

        /**
         * One unload point holding two separate photo lists. Both are null until set, and setting
         * one leaves the other untouched.
         */
        public static class UnloadListBean {
            /**
             * 卸货点的签收照片
             */
            private List<PicBean> unLoadDelivbillBUnloadPicList;
            /**
             * 卸货点的回程签收照片
             */
            private List<PicBean> rebackDelivbillBUnloadPicList;

            /**
             * Returns the stored list itself, or null if never set.
             */
            public List<PicBean> getUnLoadDelivbillBUnloadPicList() {
                return unLoadDelivbillBUnloadPicList;
            }

            public void setUnLoadDelivbillBUnloadPicList(List<PicBean> unLoadDelivbillBUnloadPicList) {
                this.unLoadDelivbillBUnloadPicList = unLoadDelivbillBUnloadPicList;
            }

            /**
             * Same reference behaviour as the other photo list; the two are never merged.
             */
            public List<PicBean> getRebackDelivbillBUnloadPicList() {
                return rebackDelivbillBUnloadPicList;
            }

            public void setRebackDelivbillBUnloadPicList(List<PicBean> rebackDelivbillBUnloadPicList) {
                this.rebackDelivbillBUnloadPicList = rebackDelivbillBUnloadPicList;
            }
        }
    }
}
