/*
 * Holds a three-level data tree: an outer object with an int, a string id and one JsonBean, which
 * holds two coordinate pairs as strings and a list of ArchivesLineRoadPointListBean entries. Each
 * class only stores and returns values through plain getter and setter pairs. No method validates,
 * converts or links fields, so callers build the tree top-down by setting the nested objects and
 * read it back the same way. Every class implements Serializable, so the whole tree can go through
 * Java serialization as long as the values put into its Object-typed fields are serializable too.
 */
package com.jy.logistics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer holder. Nothing ties its own id to the id inside the JsonBean, so the two can differ
 * and callers must pick the one they mean.
 */
public class NaviJsonObjBean implements Serializable {

    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0; the
     * same holds for every int field in this file.
     */
    private int tranType;
    /**
     * Null until setJson is called, so a chained read such as getJson().getLineName() on a holder
     * that was never filled throws NullPointerException.
     */
    private JsonBean json;
    private String id;

    public int getTranType() {
        return tranType;
    }

    public void setTranType(int tranType) {
        this.tranType = tranType;
    }

    public JsonBean getJson() {
        return json;
    }

    /**
     * Stores the given reference as is, so later changes made through that JsonBean are visible
     * through this holder as well.
     */
    public void setJson(JsonBean json) {
        this.json = json;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Static nested class, so it can be created with new NaviJsonObjBean.JsonBean() without an
     * outer instance. It carries the string coordinates and the list of point beans.
     */
    public static class JsonBean implements Serializable {

        private String id;
        private String baseOrganize;
        /**
         * Typed Object, like the other Object fields below, so any value type is accepted; code
         * reading it must check the runtime type before casting, and a wrong cast fails with
         * ClassCastException.
         */
        private Object baseOrganizeName;
        private String lineName;
        /**
         * The start and end coordinates are Strings here, unlike the double fields of
         * ArchivesLineRoadPointListBean, so arithmetic needs a parse first. Double.parseDouble on
         * "113.25" gives 113.25, while a null value throws NullPointerException and non-numeric
         * text throws NumberFormatException.
         */
        private String startpointLongitude;
        private String startpointLatitude;
        private String endpointLongitude;
        private String endpointLatitude;
        private int sortCode;
        private int enabledMark;
        /**
         * Creation and modification times are Strings in this class, whereas NoPickupInfoListBean
         * and NoticeDetailBean keep the same-named fields as long, so values cannot be copied
         * between them without conversion.
         */
        private String creatorTime;
        private String creatorUserId;
        private String creatorUserName;
        private String lastModifyTime;
        private Object lastModifyUserId;
        private Object lastModifyUserName;
        private Object deleteTime;
        private Object deleteUserId;
        private Object deleteUserName;
        private int deleteMark;
        /**
         * Null until set, not an empty list, so loops over it need a null check. The setter keeps
         * the caller's list reference rather than a copy.
         */
        private List<ArchivesLineRoadPointListBean> archivesLineRoadPointList;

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

        public Object getBaseOrganizeName() {
            return baseOrganizeName;
        }

        public void setBaseOrganizeName(Object baseOrganizeName) {
            this.baseOrganizeName = baseOrganizeName;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public String getStartpointLongitude() {
            return startpointLongitude;
        }

        public void setStartpointLongitude(String startpointLongitude) {
            this.startpointLongitude = startpointLongitude;
        }

        public String getStartpointLatitude() {
            return startpointLatitude;
        }

        public void setStartpointLatitude(String startpointLatitude) {
            this.startpointLatitude = startpointLatitude;
        }

        public String getEndpointLongitude() {
            return endpointLongitude;
        }

        public void setEndpointLongitude(String endpointLongitude) {
            this.endpointLongitude = endpointLongitude;
        }

        public String getEndpointLatitude() {
            return endpointLatitude;
        }

        public void setEndpointLatitude(String endpointLatitude) {
            this.endpointLatitude = endpointLatitude;
        }

        public int getSortCode() {
            return sortCode;
        }

        public void setSortCode(int sortCode) {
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

        public Object getDeleteUserName() {
            return deleteUserName;
        }

        public void setDeleteUserName(Object deleteUserName) {
            this.deleteUserName = deleteUserName;
        }

        public int getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(int deleteMark) {
            this.deleteMark = deleteMark;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the returned
         * reference changes this bean's contents.
         */
        public List<ArchivesLineRoadPointListBean> getArchivesLineRoadPointList() {
            return archivesLineRoadPointList;
        }

        public void setArchivesLineRoadPointList(List<ArchivesLineRoadPointListBean> archivesLineRoadPointList) {
            this.archivesLineRoadPointList = archivesLineRoadPointList;
        }

        /**
         * One entry of the JsonBean's list. It is also a static nested class and implements
         * Serializable, which Java serialization needs for every element when the enclosing bean
         * is written.
         */
        public static class ArchivesLineRoadPointListBean implements Serializable {


            private String id;
            private String baseOrganize;
            /**
             * Plain String; no code here links it to the id of the enclosing JsonBean, so keeping
             * the two consistent depends on whoever fills the data.
             */
            private String archivesLineRoad;
            private String roadName;
            /**
             * Coordinates are primitive doubles here, so they need no parsing. They default to 0.0
             * when never set, and that cannot be told apart from a real 0.0 coordinate.
             */
            private double roadLongitude;
            private double roadLatitude;
            /**
             * No code here reorders the list using this field; the list keeps whatever order it
             * was given, so callers that need sortCode order must sort it themselves.
             */
            private int sortCode;
            private int enabledMark;
            private String creatorTime;
            private String creatorUserId;
            private String creatorUserName;
            private String lastModifyTime;
            private Object lastModifyUserId;
            private Object lastModifyUserName;
            private Object deleteTime;
            private Object deleteUserId;
            private Object deleteUserName;
            private int deleteMark;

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

            public String getArchivesLineRoad() {
                return archivesLineRoad;
            }

            public void setArchivesLineRoad(String archivesLineRoad) {
                this.archivesLineRoad = archivesLineRoad;
            }

            public String getRoadName() {
                return roadName;
            }

            public void setRoadName(String roadName) {
                this.roadName = roadName;
            }

            public double getRoadLongitude() {
                return roadLongitude;
            }

            public void setRoadLongitude(double roadLongitude) {
                this.roadLongitude = roadLongitude;
            }

            public double getRoadLatitude() {
                return roadLatitude;
            }

            public void setRoadLatitude(double roadLatitude) {
                this.roadLatitude = roadLatitude;
            }

            public int getSortCode() {
                return sortCode;
            }

            public void setSortCode(int sortCode) {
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

            public Object getDeleteUserName() {
                return deleteUserName;
            }

            public void setDeleteUserName(Object deleteUserName) {
                this.deleteUserName = deleteUserName;
            }

            public int getDeleteMark() {
                return deleteMark;
            }

            public void setDeleteMark(int deleteMark) {
                this.deleteMark = deleteMark;
            }
        }
    }
}
