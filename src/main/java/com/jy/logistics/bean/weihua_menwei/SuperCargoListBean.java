/*
 * Carries one page of supercargo records: a PaginationBean with the paging numbers and a List of
 * ListBean rows. Each row holds a person's identity, document, validity, review, rejection,
 * deactivation and audit values. Both nested classes are static, so either can be created and
 * filled without an outer SuperCargoListBean. All three classes are plain fields behind getter and
 * setter pairs that store and return values unchanged and compute nothing. A bean that is never
 * filled leaves pagination and list null rather than empty.
 */
package com.jy.logistics.bean.weihua_menwei;

import java.util.List;

/**
 * No constructor is declared, so a new instance has both fields null until their setters run.
 */
public class SuperCargoListBean {

    /**
     * Null until setPagination is called. Callers reading totals or page numbers must test for
     * null first, or the next getter call throws NullPointerException.
     */
    private PaginationBean pagination;
    /**
     * setList keeps the caller's List reference and getList hands back that same object. Adding to
     * or clearing the returned list therefore changes this bean's contents too. A null argument is
     * stored as null, not replaced with an empty list.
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
     * Stores the three paging numbers exactly as given, with no page count derived here. A caller
     * needing one computes it; for example, total 45 with pageSize 20 gives (45 + 20 - 1) / 20 = 3
     * pages. With pageSize left at 0, that integer division throws ArithmeticException, so it must
     * be checked first.
     */
    public static class PaginationBean {

        /**
         * Defaults to 0 when unset, the same value as a real empty result.
         */
        private int total;
        /**
         * Nothing here fixes whether counting starts at 0 or 1. The value is kept exactly as set,
         * so callers must agree on the base.
         */
        private int currentPage;
        private int pageSize;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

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
    }

    /**
     * One supercargo row. Fields typed Object accept any value, so readers must check the runtime
     * type before casting; a wrong cast throws ClassCastException. These are the range fields, the
     * review, rejection and deactivation values, sortCode, examineMessage and
     * supercargoOrganizeEntities.
     */
    public static class ListBean {

        private String id;
        private String supercargoCode;
        private String supercargoName;
        private String phone;
        /**
         * An int whose codes are not defined in this class. An unset value reads as 0, the same as
         * a stored 0.
         */
        private int supercargoSex;
        private String identityId;
        private String identityFront;
        private String identityBack;
        private String supercargoCard;
        private String supercargoNumber;
        private String requirements;
        /**
         * The validity is a String, while its range on the next line is an Object. Each is set
         * separately and nothing keeps them consistent.
         */
        private String supercargoValidity;
        private Object supercargoValidityRange;
        /**
         * An Object here, whereas NoPlanCertifyBean holds sortCode as a String. Code moving values
         * between the two must convert explicitly.
         */
        private Object sortCode;
        private int enabledMark;
        private Object deactivationReason;
        private Object deactivationTime;
        private String creatorTime;
        private Object creatorTimeRange;
        private String creatorUserId;
        private String creatorUserName;
        private String lastModifyTime;
        private Object lastModifyTimeRange;
        private String lastModifyUserId;
        private String lastModifyUserName;
        private Object reviewUserId;
        private Object reviewUserName;
        private Object reviewTime;
        private Object reviewTimeRange;
        /**
         * examineCode is an int but examineMessage is an Object. A message can be present with any
         * code, including the default 0.
         */
        private int examineCode;
        private Object examineMessage;
        private Object unapproveUserId;
        private Object unapproveUserName;
        private Object unapproveTime;
        private Object unapproveTimeRange;
        /**
         * An int flag with no meaning defined here. An unset value reads as 0.
         */
        private int useProtectiveEquipment;
        /**
         * An int here, unlike the String deleteMark in NoPlanCertifyBean, so comparisons must use
         * the matching type.
         */
        private int deleteMark;
        /**
         * Typed Object despite the plural name. It holds whatever single value is set, and is a
         * collection only if one is assigned.
         */
        private Object supercargoOrganizeEntities;

        /**
         * Java allows members in any order, so these accessors compile even though isOnWay is
         * declared below them.
         */
        public int getIsOnWay() {
            return isOnWay;
        }

        public void setIsOnWay(int isOnWay) {
            this.isOnWay = isOnWay;
        }

        /**
         * Defaults to 0 until setIsOnWay is called.
         */
        private int isOnWay;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSupercargoCode() {
            return supercargoCode;
        }

        public void setSupercargoCode(String supercargoCode) {
            this.supercargoCode = supercargoCode;
        }

        public String getSupercargoName() {
            return supercargoName;
        }

        public void setSupercargoName(String supercargoName) {
            this.supercargoName = supercargoName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSupercargoSex() {
            return supercargoSex;
        }

        public void setSupercargoSex(int supercargoSex) {
            this.supercargoSex = supercargoSex;
        }

        public String getIdentityId() {
            return identityId;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public String getIdentityFront() {
            return identityFront;
        }

        public void setIdentityFront(String identityFront) {
            this.identityFront = identityFront;
        }

        public String getIdentityBack() {
            return identityBack;
        }

        public void setIdentityBack(String identityBack) {
            this.identityBack = identityBack;
        }

        public String getSupercargoCard() {
            return supercargoCard;
        }

        public void setSupercargoCard(String supercargoCard) {
            this.supercargoCard = supercargoCard;
        }

        public String getSupercargoNumber() {
            return supercargoNumber;
        }

        public void setSupercargoNumber(String supercargoNumber) {
            this.supercargoNumber = supercargoNumber;
        }

        public String getRequirements() {
            return requirements;
        }

        public void setRequirements(String requirements) {
            this.requirements = requirements;
        }

        public String getSupercargoValidity() {
            return supercargoValidity;
        }

        public void setSupercargoValidity(String supercargoValidity) {
            this.supercargoValidity = supercargoValidity;
        }

        public Object getSupercargoValidityRange() {
            return supercargoValidityRange;
        }

        public void setSupercargoValidityRange(Object supercargoValidityRange) {
            this.supercargoValidityRange = supercargoValidityRange;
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

        public Object getDeactivationReason() {
            return deactivationReason;
        }

        public void setDeactivationReason(Object deactivationReason) {
            this.deactivationReason = deactivationReason;
        }

        public Object getDeactivationTime() {
            return deactivationTime;
        }

        public void setDeactivationTime(Object deactivationTime) {
            this.deactivationTime = deactivationTime;
        }

        public String getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(String creatorTime) {
            this.creatorTime = creatorTime;
        }

        public Object getCreatorTimeRange() {
            return creatorTimeRange;
        }

        public void setCreatorTimeRange(Object creatorTimeRange) {
            this.creatorTimeRange = creatorTimeRange;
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

        public Object getLastModifyTimeRange() {
            return lastModifyTimeRange;
        }

        public void setLastModifyTimeRange(Object lastModifyTimeRange) {
            this.lastModifyTimeRange = lastModifyTimeRange;
        }

        public String getLastModifyUserId() {
            return lastModifyUserId;
        }

        public void setLastModifyUserId(String lastModifyUserId) {
            this.lastModifyUserId = lastModifyUserId;
        }

        public String getLastModifyUserName() {
            return lastModifyUserName;
        }

        public void setLastModifyUserName(String lastModifyUserName) {
            this.lastModifyUserName = lastModifyUserName;
        }

        public Object getReviewUserId() {
            return reviewUserId;
        }

        public void setReviewUserId(Object reviewUserId) {
            this.reviewUserId = reviewUserId;
        }

        public Object getReviewUserName() {
            return reviewUserName;
        }

        public void setReviewUserName(Object reviewUserName) {
            this.reviewUserName = reviewUserName;
        }

        public Object getReviewTime() {
            return reviewTime;
        }

        public void setReviewTime(Object reviewTime) {
            this.reviewTime = reviewTime;
        }

        public Object getReviewTimeRange() {
            return reviewTimeRange;
        }

        public void setReviewTimeRange(Object reviewTimeRange) {
            this.reviewTimeRange = reviewTimeRange;
        }

        public int getExamineCode() {
            return examineCode;
        }

        public void setExamineCode(int examineCode) {
            this.examineCode = examineCode;
        }

        public Object getExamineMessage() {
            return examineMessage;
        }

        public void setExamineMessage(Object examineMessage) {
            this.examineMessage = examineMessage;
        }

        public Object getUnapproveUserId() {
            return unapproveUserId;
        }

        public void setUnapproveUserId(Object unapproveUserId) {
            this.unapproveUserId = unapproveUserId;
        }

        public Object getUnapproveUserName() {
            return unapproveUserName;
        }

        public void setUnapproveUserName(Object unapproveUserName) {
            this.unapproveUserName = unapproveUserName;
        }

        public Object getUnapproveTime() {
            return unapproveTime;
        }

        public void setUnapproveTime(Object unapproveTime) {
            this.unapproveTime = unapproveTime;
        }

        public Object getUnapproveTimeRange() {
            return unapproveTimeRange;
        }

        public void setUnapproveTimeRange(Object unapproveTimeRange) {
            this.unapproveTimeRange = unapproveTimeRange;
        }

        public int getUseProtectiveEquipment() {
            return useProtectiveEquipment;
        }

        public void setUseProtectiveEquipment(int useProtectiveEquipment) {
            this.useProtectiveEquipment = useProtectiveEquipment;
        }

        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }

        /**
         * Returns the stored reference itself. Changes made to a mutable object obtained here show
         * up in the row.
         */
        public Object getSupercargoOrganizeEntities() {
            return supercargoOrganizeEntities;
        }

        public void setSupercargoOrganizeEntities(Object supercargoOrganizeEntities) {
            this.supercargoOrganizeEntities = supercargoOrganizeEntities;
        }
    }
}
