/*
 * Wraps a list of facility rows behind plain accessors. Each row holds identifiers, a name and
 * type, two pairs of coordinate Strings, a range, an address, display names and audit fields. The
 * outer list and each field are stored and returned as given, with no parsing, validation or
 * ordering. As a result, distance, range and coordinates stay text until a reader converts them.
 */
package com.jy.logistics.bean;

import java.util.List;

public class ParkListBean {

    /**
     * The field is null until setList is called. getList returns the stored instance, not a copy,
     * so changes made through it alter the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested row with no equals or hashCode, so two rows with the same id are distinct
     * objects. Duplicates in the list are not detected.
     */
    public static class ListBean {

        private String id;
        private String baseOrganize;
        private String facilityName;
        private String facilityType;
        /**
         * facilityLon and facilityLat are Strings. Nothing here parses them or checks that both
         * are present, so a row can have one without the other.
         */
        private String facilityLon;
        private String facilityLat;
        /**
         * The range is text, so compare it numerically only after parsing. As Strings,
         * "10".compareTo("9") is negative, which would put 10 before 9.
         */
        private String facilityRange;
        private String facilityAddress;
        /**
         * Typed Object, like sortCode and the lastModify user fields, so it holds whatever value
         * was set. Readers must check the type before casting.
         */
        private Object remarks;
        private Object sortCode;
        /**
         * The int marks here default to 0 when unset, so an unset mark looks the same as an
         * explicit 0.
         */
        private int enabledMark;
        private String creatorTime;
        private String creatorUserId;
        private String creatorUserName;
        private String lastModifyTime;
        private Object lastModifyUserId;
        private Object lastModifyUserName;
        private int deleteMark;
        private String baseOrganizeName;
        private String dockName;
        private String storeDocName;
        private String storeZoneName;
        private String facilityTypeName;
        /**
         * A second coordinate pair kept apart from facilityLon and facilityLat. Setting one pair
         * never updates the other, and nothing checks that they agree.
         */
        private String autonaviLongitude;
        private String autonaviLatitude;
        /**
         * Kept as a String with no unit or numeric form. Nothing here computes it from the
         * coordinates; it only holds what was set.
         */
        private String distance;

        /**
         * The accessors below are plain, with no null checks, copying or side effects. Each getter
         * and setter pair maps to the field of the same name.
         */
        public String getAutonaviLongitude() {
            return autonaviLongitude;
        }

        public void setAutonaviLongitude(String autonaviLongitude) {
            this.autonaviLongitude = autonaviLongitude;
        }

        public String getAutonaviLatitude() {
            return autonaviLatitude;
        }

        public void setAutonaviLatitude(String autonaviLatitude) {
            this.autonaviLatitude = autonaviLatitude;
        }

        public String getStoreDocName() {
            return storeDocName;
        }

        public void setStoreDocName(String storeDocName) {
            this.storeDocName = storeDocName;
        }

        public String getStoreZoneName() {
            return storeZoneName;
        }

        public void setStoreZoneName(String storeZoneName) {
            this.storeZoneName = storeZoneName;
        }

        public String getDockName() {
            return dockName;
        }

        public void setDockName(String dockName) {
            this.dockName = dockName;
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

        public String getFacilityName() {
            return facilityName;
        }

        public void setFacilityName(String facilityName) {
            this.facilityName = facilityName;
        }

        public String getFacilityType() {
            return facilityType;
        }

        public void setFacilityType(String facilityType) {
            this.facilityType = facilityType;
        }

        public String getFacilityLon() {
            return facilityLon;
        }

        public void setFacilityLon(String facilityLon) {
            this.facilityLon = facilityLon;
        }

        public String getFacilityLat() {
            return facilityLat;
        }

        public void setFacilityLat(String facilityLat) {
            this.facilityLat = facilityLat;
        }

        public String getFacilityRange() {
            return facilityRange;
        }

        public void setFacilityRange(String facilityRange) {
            this.facilityRange = facilityRange;
        }

        public String getFacilityAddress() {
            return facilityAddress;
        }

        public void setFacilityAddress(String facilityAddress) {
            this.facilityAddress = facilityAddress;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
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

        public String getBaseOrganizeName() {
            return baseOrganizeName;
        }

        public void setBaseOrganizeName(String baseOrganizeName) {
            this.baseOrganizeName = baseOrganizeName;
        }

        public String getFacilityTypeName() {
            return facilityTypeName;
        }

        public void setFacilityTypeName(String facilityTypeName) {
            this.facilityTypeName = facilityTypeName;
        }

        /**
         * Returns null if the value was never set. Sorting rows by it needs parsing first, for the
         * same reason as facilityRange.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
