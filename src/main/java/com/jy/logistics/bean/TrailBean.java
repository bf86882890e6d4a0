/*
 * Holds one track point as two double coordinates and a string time value. Unset coordinates read
 * as 0.0 and the string reads as null.
 */
package com.jy.logistics.bean;

/**
 * One track point.
 */
public class TrailBean {
    private double lat;
    private double lon;
    private String gtm;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getGtm() {
        return gtm;
    }

    public void setGtm(String gtm) {
        this.gtm = gtm;
    }
}
