/*
 * Wraps a location as an int code plus a DataBean holding address, latitude and longitude text.
 */
package com.jy.logistics.bean;

/**
 * Location handed to the web page as JSON.
 */
public class GPSBean {
    /**
     * Primitive int, so it reads 0 when not set.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String address;
        /**
         * Latitude and longitude are strings, so they keep whatever formatting the setter received
         * and must be parsed before any arithmetic.
         */
        private String lat;
        private String lon;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
