/*
 * Holds one evaluation record, with its evaluator, carrier and car fields, plus a list of
 * per-dimension results kept in nested EvaluateDimensionListBean entries. The methods only store
 * and return values. Nothing computes an overall result from the dimension list or checks that its
 * entries point back to this record. The list is null until setEvaluateDimensionList runs, and it
 * is shared by reference with the caller.
 */
package com.jy.logistics.bean;

import java.util.List;

public class HuPingDetailBean {

    private String id;
    private String baseOrganize;
    /**
     * logisticsDelivbillH and shippingNo are independent Strings. Nothing checks that they refer
     * to the same shipment.
     */
    private String logisticsDelivbillH;
    private String shippingNo;
    private String shippingCreatorTime;
    private String archivesCar;
    private String archivesCarName;
    private String archivesCarrier;
    private String archivesCarrierName;
    /**
     * evaluateRole is an int that defaults to 0 and accepts any value, since no allowed codes are
     * enforced here.
     */
    private int evaluateRole;
    private String evaluateContent;
    private String evaluateUserId;
    private String evaluateUserName;
    /**
     * evaluateTime and shippingCreatorTime are unparsed Strings, so comparing them compares text,
     * not times.
     */
    private String evaluateTime;
    /**
     * This outer evaluateType is a separate field from the evaluateType in each dimension entry.
     * Setting either never changes the other.
     */
    private int evaluateType;
    /**
     * Stays null until set. Callers should test for null before iterating.
     */
    private List<EvaluateDimensionListBean> evaluateDimensionList;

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

    public String getLogisticsDelivbillH() {
        return logisticsDelivbillH;
    }

    public void setLogisticsDelivbillH(String logisticsDelivbillH) {
        this.logisticsDelivbillH = logisticsDelivbillH;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }

    public String getShippingCreatorTime() {
        return shippingCreatorTime;
    }

    public void setShippingCreatorTime(String shippingCreatorTime) {
        this.shippingCreatorTime = shippingCreatorTime;
    }

    public String getArchivesCar() {
        return archivesCar;
    }

    public void setArchivesCar(String archivesCar) {
        this.archivesCar = archivesCar;
    }

    public String getArchivesCarName() {
        return archivesCarName;
    }

    public void setArchivesCarName(String archivesCarName) {
        this.archivesCarName = archivesCarName;
    }

    public String getArchivesCarrier() {
        return archivesCarrier;
    }

    public void setArchivesCarrier(String archivesCarrier) {
        this.archivesCarrier = archivesCarrier;
    }

    public String getArchivesCarrierName() {
        return archivesCarrierName;
    }

    public void setArchivesCarrierName(String archivesCarrierName) {
        this.archivesCarrierName = archivesCarrierName;
    }

    public int getEvaluateRole() {
        return evaluateRole;
    }

    public void setEvaluateRole(int evaluateRole) {
        this.evaluateRole = evaluateRole;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getEvaluateUserId() {
        return evaluateUserId;
    }

    public void setEvaluateUserId(String evaluateUserId) {
        this.evaluateUserId = evaluateUserId;
    }

    public String getEvaluateUserName() {
        return evaluateUserName;
    }

    public void setEvaluateUserName(String evaluateUserName) {
        this.evaluateUserName = evaluateUserName;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public int getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(int evaluateType) {
        this.evaluateType = evaluateType;
    }

    /**
     * Returns the stored list itself, so edits through the result change this record's dimensions.
     */
    public List<EvaluateDimensionListBean> getEvaluateDimensionList() {
        return evaluateDimensionList;
    }

    public void setEvaluateDimensionList(List<EvaluateDimensionListBean> evaluateDimensionList) {
        this.evaluateDimensionList = evaluateDimensionList;
    }

    /**
     * A static nested type. Each entry holds its own id, a reference String and a result, and it
     * is independent of the outer instance.
     */
    public static class EvaluateDimensionListBean {

        private String id;
        /**
         * This String is not checked against the outer record's id. An entry can name a different
         * record, or none.
         */
        private String logisticsDelivbillEvaluate;
        private String evaluateDimension;
        private int evaluateType;
        /**
         * evaluateResult is an int that defaults to 0, so an unrated dimension and a stored result
         * of 0 cannot be told apart.
         */
        private int evaluateResult;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogisticsDelivbillEvaluate() {
            return logisticsDelivbillEvaluate;
        }

        public void setLogisticsDelivbillEvaluate(String logisticsDelivbillEvaluate) {
            this.logisticsDelivbillEvaluate = logisticsDelivbillEvaluate;
        }

        public String getEvaluateDimension() {
            return evaluateDimension;
        }

        public void setEvaluateDimension(String evaluateDimension) {
            this.evaluateDimension = evaluateDimension;
        }

        public int getEvaluateType() {
            return evaluateType;
        }

        public void setEvaluateType(int evaluateType) {
            this.evaluateType = evaluateType;
        }

        public int getEvaluateResult() {
            return evaluateResult;
        }

        public void setEvaluateResult(int evaluateResult) {
            this.evaluateResult = evaluateResult;
        }
    }
}
