/*
 * Holds four string values (card, number, requirements and validity) with no checks, and each
 * getter returns what its setter last stored, or null. YaYunYuanDetailModel has fields with the
 * same four names and types, so values copy across field by field.
 */
package com.jy.logistics.bean;

public class SupercargoPostBean {

    private String supercargoCard;
    private String supercargoNumber;
    private String requirements;
    private String supercargoValidity;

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
}
