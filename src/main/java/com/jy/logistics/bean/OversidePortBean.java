/*
 * Holds a list of dock records, each with an id, code and name, organisation, store and zone
 * identifiers with their names, map coordinates, int flags and a modification time. The outer
 * class only wraps the list, and ListBean is a plain holder: setters store what they are given,
 * getters return it, and no validation or conversion takes place. Unset Strings read as null and
 * unset int flags as 0.
 */
package com.jy.logistics.bean;

import java.util.List;

public class OversidePortBean {


    /**
     * Null until setList is called. getList returns the same list object that was stored, so
     * changes through either reference are visible through the other.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so records can be built without an outer instance. Each holds one dock's
     * values only.
     */
    public static class ListBean {

        /**
         * Latitude and longitude are Strings, so they must be parsed before any numeric use.
         * Nothing here checks their format or range.
         */
        private String autonaviLatitude;
        private String autonaviLongitude;
        private String baseOrganize;
        private String baseOrganizeName;
        /**
         * closedMark, defaultMark and enabledMark are ints that read as 0 when unset, so an unset
         * flag and an explicitly stored 0 look the same.
         */
        private int closedMark;
        private int defaultMark;
        private String dockCode;
        private String dockName;
        private int enabledMark;
        private String id;
        /**
         * Kept as a String exactly as supplied, so comparing modification times needs parsing by
         * the caller.
         */
        private String lastModifyTime;
        private String storeDoc;
        private String storeDocName;
        private String storeZone;
        private String storeZoneName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDockCode() {
            return dockCode;
        }

        public void setDockCode(String dockCode) {
            this.dockCode = dockCode;
        }

        public String getDockName() {
            return dockName;
        }

        public void setDockName(String dockName) {
            this.dockName = dockName;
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

        public String getStoreDoc() {
            return storeDoc;
        }

        public void setStoreDoc(String storeDoc) {
            this.storeDoc = storeDoc;
        }

        public String getStoreDocName() {
            return storeDocName;
        }

        public void setStoreDocName(String storeDocName) {
            this.storeDocName = storeDocName;
        }

        public String getStoreZone() {
            return storeZone;
        }

        public void setStoreZone(String storeZone) {
            this.storeZone = storeZone;
        }

        public String getStoreZoneName() {
            return storeZoneName;
        }

        public void setStoreZoneName(String storeZoneName) {
            this.storeZoneName = storeZoneName;
        }

        public int getDefaultMark() {
            return defaultMark;
        }

        public void setDefaultMark(int defaultMark) {
            this.defaultMark = defaultMark;
        }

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

        public int getClosedMark() {
            return closedMark;
        }

        public void setClosedMark(int closedMark) {
            this.closedMark = closedMark;
        }

        public int getEnabledMark() {
            return enabledMark;
        }

        public void setEnabledMark(int enabledMark) {
            this.enabledMark = enabledMark;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }
    }
}
