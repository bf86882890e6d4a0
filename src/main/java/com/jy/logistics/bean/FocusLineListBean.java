/*
 * Describes one followed route as a start point and an end point, each given as a place string
 * plus separate province and city strings, along with an id and a last-modified time.
 */
package com.jy.logistics.bean;

/**
 * One followed route.
 */
public class FocusLineListBean {
    private String id;
    /**
     * take, takeProvince and takeCity are stored independently; nothing keeps the combined text
     * consistent with the province and city parts.
     */
    private String take;
    private String takeProvince;
    private String takeCity;
    /**
     * The arrival trio follows the same rule as the take trio: three separate strings, each null
     * until set.
     */
    private String arrival;
    private String arrivalProvince;
    private String arrivalCity;
    /**
     * Kept as raw text with no parsing or ordering here.
     */
    private String lastModifyTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTake() {
        return take;
    }

    public void setTake(String take) {
        this.take = take;
    }

    public String getTakeProvince() {
        return takeProvince;
    }

    public void setTakeProvince(String takeProvince) {
        this.takeProvince = takeProvince;
    }

    public String getTakeCity() {
        return takeCity;
    }

    public void setTakeCity(String takeCity) {
        this.takeCity = takeCity;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getArrivalProvince() {
        return arrivalProvince;
    }

    public void setArrivalProvince(String arrivalProvince) {
        this.arrivalProvince = arrivalProvince;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
