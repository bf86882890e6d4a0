/*
 * Wraps a list of detail rows. Each row is a flat record with a score, a reward or punishment
 * amount, a rule reference, organisation and carrier identifiers, and audit data for creation,
 * modification, deletion and execution. The outer object holds only the list reference, and each
 * row is a static nested class whose accessors store and return values as given. Neither class
 * implements Serializable, so writing an instance with Java object serialization throws
 * NotSerializableException.
 */
package com.jy.logistics.bean;

import java.util.List;

public class PointDetailBean {


    /**
     * Null until setList is called. getList returns this same reference, not a copy, so changes a
     * caller makes to the returned list show through the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so rows can be created without an outer instance, for example new
     * PointDetailBean.ListBean(). Fields left unset stay null for object types and 0 or 0.0 for
     * the int and double types.
     */
    public static class ListBean {

        private String id;
        /**
         * Primitive int, so a row that never had this set reads 0, the same as an explicit 0. The
         * same holds for deleteMark, recordType and scoreEnabled.
         */
        private int amountEnable;
        private String archivesCarrier;
        /**
         * Declared as Object, so it holds whatever value was assigned. Readers must check the
         * runtime type with instanceof before casting, and the same applies to the other
         * Object-typed fields such as ruleBId, executeTime and sortCode.
         */
        private Object attachment;
        private String baseOrganize;
        private String baseOrganizeName;
        private String creatorTime;
        private String creatorUserId;
        private Object creatorUserName;
        private int deleteMark;
        private Object deleteTime;
        private Object deleteUserId;
        /**
         * Typed Object, while the other flag-like values in this row are int, so no numeric
         * default applies here. Unset, it is null, and comparing it with a number needs a type
         * check first.
         */
        private Object enabledMark;
        private Object executeTime;
        private Object executorId;
        private Object executorName;
        private String lastModifyTime;
        private Object lastModifyUserId;
        private Object lastModifyUserName;
        private String recordName;
        private int recordType;
        private String remark;
        /**
         * A binary double, so decimal amounts are approximate. For example, adding 0.1 and 0.2
         * yields 0.30000000000000004, so totals built from these values carry small rounding
         * errors.
         */
        private double rewardPunishmentAmount;
        private Object ruleBId;
        private String ruleDescription;
        /**
         * Also a double with a 0.0 default, so an unscored row and a row scored exactly zero look
         * the same to a reader.
         */
        private double score;
        private int scoreEnabled;
        private String shippingNo;
        private Object sortCode;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArchivesCarrier() {
            return archivesCarrier;
        }

        public void setArchivesCarrier(String archivesCarrier) {
            this.archivesCarrier = archivesCarrier;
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

        public int getRecordType() {
            return recordType;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public Object getRuleBId() {
            return ruleBId;
        }

        public void setRuleBId(Object ruleBId) {
            this.ruleBId = ruleBId;
        }

        public String getRecordName() {
            return recordName;
        }

        public void setRecordName(String recordName) {
            this.recordName = recordName;
        }

        public String getRuleDescription() {
            return ruleDescription;
        }

        public void setRuleDescription(String ruleDescription) {
            this.ruleDescription = ruleDescription;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public double getRewardPunishmentAmount() {
            return rewardPunishmentAmount;
        }

        public void setRewardPunishmentAmount(double rewardPunishmentAmount) {
            this.rewardPunishmentAmount = rewardPunishmentAmount;
        }

        public int getScoreEnabled() {
            return scoreEnabled;
        }

        public void setScoreEnabled(int scoreEnabled) {
            this.scoreEnabled = scoreEnabled;
        }

        public int getAmountEnable() {
            return amountEnable;
        }

        public void setAmountEnable(int amountEnable) {
            this.amountEnable = amountEnable;
        }

        public String getShippingNo() {
            return shippingNo;
        }

        public void setShippingNo(String shippingNo) {
            this.shippingNo = shippingNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getExecutorId() {
            return executorId;
        }

        public void setExecutorId(Object executorId) {
            this.executorId = executorId;
        }

        public Object getExecutorName() {
            return executorName;
        }

        public void setExecutorName(Object executorName) {
            this.executorName = executorName;
        }

        public Object getExecuteTime() {
            return executeTime;
        }

        public void setExecuteTime(Object executeTime) {
            this.executeTime = executeTime;
        }

        public Object getAttachment() {
            return attachment;
        }

        public void setAttachment(Object attachment) {
            this.attachment = attachment;
        }

        public Object getSortCode() {
            return sortCode;
        }

        public void setSortCode(Object sortCode) {
            this.sortCode = sortCode;
        }

        public Object getEnabledMark() {
            return enabledMark;
        }

        public void setEnabledMark(Object enabledMark) {
            this.enabledMark = enabledMark;
        }

        /**
         * creatorTime and lastModifyTime are kept as unparsed text, so ordering rows by time
         * requires the caller to parse them. Plain string order matches time order only when every
         * value uses the same fixed-width format.
         */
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

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }
    }
}
