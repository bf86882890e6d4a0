/*
 * Carries a tractor's fuel type as an int plus its emission standard in two String forms,
 * archivesCarEmission and archivesCarEmissionName, all behind plain getters and setters.
 */
package com.jy.logistics.bean.weihua_menwei;

/**
 * Fuel type and emission standard of a tractor, looked up by plate.
 */
public class GetRanYouLeiXingAndPaiFangBiaoZhunFromQianYinCheChePaiHao {
    /**
     * An int, so it reads 0 when never set; nothing here maps its values to names.
     */
    private int fuelType;
    private String archivesCarEmission;
    private String archivesCarEmissionName;

    public int getFuelType() {
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
    }

    public String getArchivesCarEmission() {
        return archivesCarEmission;
    }

    public void setArchivesCarEmission(String archivesCarEmission) {
        this.archivesCarEmission = archivesCarEmission;
    }

    public String getArchivesCarEmissionName() {
        return archivesCarEmissionName;
    }

    public void setArchivesCarEmissionName(String archivesCarEmissionName) {
        this.archivesCarEmissionName = archivesCarEmissionName;
    }
}
