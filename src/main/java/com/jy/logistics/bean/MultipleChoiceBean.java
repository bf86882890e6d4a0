/*
 * Holds one selectable entry for a choice list. It pairs an id and display text with queue, goods,
 * size, weight, loading-time and delivery-bill fields, all kept as strings. The public select
 * field starts false, so a new list has nothing chosen until a caller sets it. Each entry keeps
 * its own selection state, so in single-choice use the caller must clear the other entries when
 * one is set.
 */
package com.jy.logistics.bean;

/**
 * One row of the multiple/single choice dialogs. select is public because Kotlin callers write it
 * by that name.
 */
public class MultipleChoiceBean {
    private String id;
    /**
     * The shown text is kept apart from id, so the display text and the lookup key can differ.
     */
    private String showStr;
    private String lineupNo;
    private String goods;
    /**
     * size, length and weight are strings, so any arithmetic on them means parsing first and
     * handling text that is not a number.
     */
    private String size;
    private String length;
    private String weight;
    /**
     * An int marker that defaults to 0; this class does not interpret it.
     */
    private int multipleMark;
    /**
     * Times are kept as raw strings with no format enforced, so comparing them depends on the
     * format of the source.
     */
    private String startLoadingTime;
    private String endLoadingTime;
    private String registTime;
    private String archivesMaterialCode;
    /**
     * Paired with the next field, which keeps this bill's last-modified time as text.
     */
    private String logisticsDelivbillH;
    private String logisticsDelivbillHLastModifyTime;
    public boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }

    public String getLineupNo() {
        return lineupNo;
    }

    public void setLineupNo(String lineupNo) {
        this.lineupNo = lineupNo;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getMultipleMark() {
        return multipleMark;
    }

    public void setMultipleMark(int multipleMark) {
        this.multipleMark = multipleMark;
    }

    public String getStartLoadingTime() {
        return startLoadingTime;
    }

    public void setStartLoadingTime(String startLoadingTime) {
        this.startLoadingTime = startLoadingTime;
    }

    public String getEndLoadingTime() {
        return endLoadingTime;
    }

    public void setEndLoadingTime(String endLoadingTime) {
        this.endLoadingTime = endLoadingTime;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public String getArchivesMaterialCode() {
        return archivesMaterialCode;
    }

    public void setArchivesMaterialCode(String archivesMaterialCode) {
        this.archivesMaterialCode = archivesMaterialCode;
    }

    public String getLogisticsDelivbillH() {
        return logisticsDelivbillH;
    }

    public void setLogisticsDelivbillH(String logisticsDelivbillH) {
        this.logisticsDelivbillH = logisticsDelivbillH;
    }

    public String getLogisticsDelivbillHLastModifyTime() {
        return logisticsDelivbillHLastModifyTime;
    }

    public void setLogisticsDelivbillHLastModifyTime(String logisticsDelivbillHLastModifyTime) {
        this.logisticsDelivbillHLastModifyTime = logisticsDelivbillHLastModifyTime;
    }

    /**
     * Reads the same public field that callers may also write directly.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
