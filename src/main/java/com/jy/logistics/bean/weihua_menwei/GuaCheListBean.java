/*
 * Carries one row of a list as mutable properties, each with a plain getter and setter and no
 * logic between them. Four fields are typed Object, so they accept any value and leave type checks
 * to the reader. The remaining values are Strings plus one int. The class does not implement
 * Serializable, so passing an instance to Java object serialization throws
 * NotSerializableException. Only mappers that use fields or accessors, and need no Serializable
 * marker, can handle it.
 */
package com.jy.logistics.bean.weihua_menwei;

public class GuaCheListBean {

    private String id;
    /**
     * Typed Object, so whatever value a mapper or caller assigns is kept as it is. Code reading it
     * must check the runtime type before casting, or a ClassCastException follows.
     */
    private Object archivesCar;
    private String licensePlateNo;
    /**
     * The trailer value and trailerName are independent Strings. Setting one never updates the
     * other, so a caller that changes the trailer must set both.
     */
    private String trailer;
    private String trailerName;
    /**
     * Also an Object, so no time type or format is enforced; the stored value may be a String, a
     * number or null depending on what was assigned.
     */
    private Object allocateTime;
    private String owner;
    /**
     * tareWeight and loadWeight are Objects too, so no arithmetic or unit conversion happens here.
     * A caller that needs a number must convert the value itself and handle null when it is unset.
     */
    private Object tareWeight;
    private Object loadWeight;
    private String archivesCarType;
    private String archivesCarTypeName;
    private String tankReportConclusionImg;
    private String trailerDangerousChemicalsTradingCardImg;
    private String trailerVehicleLicenseMain;
    /**
     * A String with no date parsing, so this class never checks or compares validity; any expiry
     * test must parse the text elsewhere.
     */
    private String vehicleLicenseValidity;
    /**
     * An int, so it reads as 0 until set. It sits beside reminderMessage, but the two are stored
     * independently and neither setter checks the other.
     */
    private int reminderMessageType;
    private String reminderMessage;
    /**
     * The media value and its display name are separate fields with no link, so both must be set
     * together to stay consistent.
     */
    private String transportableMedia;
    private String transportableMediaName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getArchivesCar() {
        return archivesCar;
    }

    public void setArchivesCar(Object archivesCar) {
        this.archivesCar = archivesCar;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public String getTrailerName() {
        return trailerName;
    }

    public void setTrailerName(String trailerName) {
        this.trailerName = trailerName;
    }

    public Object getAllocateTime() {
        return allocateTime;
    }

    public void setAllocateTime(Object allocateTime) {
        this.allocateTime = allocateTime;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public Object getTareWeight() {
        return tareWeight;
    }

    public void setTareWeight(Object tareWeight) {
        this.tareWeight = tareWeight;
    }

    public Object getLoadWeight() {
        return loadWeight;
    }

    public void setLoadWeight(Object loadWeight) {
        this.loadWeight = loadWeight;
    }

    public String getArchivesCarType() {
        return archivesCarType;
    }

    public void setArchivesCarType(String archivesCarType) {
        this.archivesCarType = archivesCarType;
    }

    public String getArchivesCarTypeName() {
        return archivesCarTypeName;
    }

    public void setArchivesCarTypeName(String archivesCarTypeName) {
        this.archivesCarTypeName = archivesCarTypeName;
    }

    public String getTankReportConclusionImg() {
        return tankReportConclusionImg;
    }

    public void setTankReportConclusionImg(String tankReportConclusionImg) {
        this.tankReportConclusionImg = tankReportConclusionImg;
    }

    public String getTrailerDangerousChemicalsTradingCardImg() {
        return trailerDangerousChemicalsTradingCardImg;
    }

    public void setTrailerDangerousChemicalsTradingCardImg(String trailerDangerousChemicalsTradingCardImg) {
        this.trailerDangerousChemicalsTradingCardImg = trailerDangerousChemicalsTradingCardImg;
    }

    public String getTrailerVehicleLicenseMain() {
        return trailerVehicleLicenseMain;
    }

    public void setTrailerVehicleLicenseMain(String trailerVehicleLicenseMain) {
        this.trailerVehicleLicenseMain = trailerVehicleLicenseMain;
    }

    public String getVehicleLicenseValidity() {
        return vehicleLicenseValidity;
    }

    public void setVehicleLicenseValidity(String vehicleLicenseValidity) {
        this.vehicleLicenseValidity = vehicleLicenseValidity;
    }

    public int getReminderMessageType() {
        return reminderMessageType;
    }

    public void setReminderMessageType(int reminderMessageType) {
        this.reminderMessageType = reminderMessageType;
    }

    public String getReminderMessage() {
        return reminderMessage;
    }

    public void setReminderMessage(String reminderMessage) {
        this.reminderMessage = reminderMessage;
    }

    public String getTransportableMedia() {
        return transportableMedia;
    }

    public void setTransportableMedia(String transportableMedia) {
        this.transportableMedia = transportableMedia;
    }

    public String getTransportableMediaName() {
        return transportableMediaName;
    }

    public void setTransportableMediaName(String transportableMediaName) {
        this.transportableMediaName = transportableMediaName;
    }
}
