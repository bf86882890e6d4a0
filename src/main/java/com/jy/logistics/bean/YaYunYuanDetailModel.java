/*
 * Holds a flat record of identity, contact, certificate and audit fields with getter and setter
 * pairs and no logic. String fields read null and int fields read 0 until set. The many Object
 * fields accept any value and return it untyped, so a reader must test with instanceof before
 * casting. Each time field has a separate Range field, and setting one never touches the other.
 */
package com.jy.logistics.bean;

public class YaYunYuanDetailModel {

        /**
         * Plain string, null until set.
         */
        private String id;
        private String employeeCode;
        /**
         * Primitive int with no range check, so any int is accepted, and an unset value reads 0
         * just like an explicit 0.
         */
        private int supercargoSex;
        /**
         * Primitive int, so an unset value and 0 read the same.
         */
        private int enabledMark;
        /**
         * Raw string, never parsed, and unrelated in code to creatorTimeRange.
         */
        private String creatorTime;
        /**
         * Typed Object, so whatever is stored comes back as is, and a caller must check its type
         * before casting.
         */
        private Object creatorTimeRange;
        private String lastModifyTime;
        private Object lastModifyTimeRange;
        /**
         * Object, not a number, so sorting on it needs a cast. A wrong cast throws
         * ClassCastException at the caller.
         */
        private Object sortCode;
        private String creatorUserId;
        private String creatorUserName;
        private String lastModifyUserId;
        private String lastModifyUserName;
        /**
         * Object, while creatorUserId is a String. Calling toString() on a null value here throws
         * NullPointerException.
         */
        private Object reviewUserId;
        private Object reviewUserName;
        private Object reviewTime;
        private Object reviewTimeRange;
        /**
         * Primitive int, 0 until set. Nothing here restricts its values.
         */
        private int examineCode;
        /**
         * The four unapprove fields are all Object, like the review group, and follow the same
         * casting rule.
         */
        private Object unapproveUserId;
        private Object unapproveUserName;
        private Object unapproveTime;
        private Object unapproveTimeRange;
        /**
         * Primitive int, 0 when unset.
         */
        private int deleteMark;
        /**
         * Object with no element type, so a list, a map or null can be stored. A reader must
         * inspect it before use.
         */
        private Object supercargoOrganizeEntities;

        /**
         * Plain string, null until set.
         */
        private String archivesDriver;
        private String supercargoCode;
        private String supercargoName;
        private String phone;
        /**
         * Primitive int. Negative values are not rejected.
         */
        private int capacity;
        /**
         * Primitive int, 0 when unset.
         */
        private int driverType;
        /**
         * Identity fields are plain strings with no format or length check.
         */
        private String identityId;
        private String identityFront;
        private String identityBack;
        /**
         * These four fields share names and types with SupercargoPostBean, so values copy across
         * one to one.
         */
        private String supercargoCard;
        private String supercargoNumber;
        private String requirements;
        private String supercargoValidity;
        /**
         * Object, kept apart from the supercargoValidity string. Updating one doesn't change the
         * other.
         */
        private Object supercargoValidityRange;

        public String getArchivesDriver() {
            return archivesDriver;
        }

        public void setArchivesDriver(String archivesDriver) {
            this.archivesDriver = archivesDriver;
        }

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

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public int getDriverType() {
            return driverType;
        }

        public void setDriverType(int driverType) {
            this.driverType = driverType;
        }

        public String getEmployeeCode() {
            return employeeCode;
        }

        public void setEmployeeCode(String employeeCode) {
            this.employeeCode = employeeCode;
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

        /**
         * Returns the stored Object as given, so the caller casts.
         */
        public Object getSupercargoValidityRange() {
            return supercargoValidityRange;
        }

        /**
         * Accepts any Object, including null, with no conversion.
         */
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

        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }

        /**
         * Returns the stored reference untyped; changes to a mutable value also change this model.
         */
        public Object getSupercargoOrganizeEntities() {
            return supercargoOrganizeEntities;
        }

        /**
         * Stores any Object reference as passed, without copying.
         */
        public void setSupercargoOrganizeEntities(Object supercargoOrganizeEntities) {
            this.supercargoOrganizeEntities = supercargoOrganizeEntities;
        }
}
