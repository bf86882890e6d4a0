/*
 * Carries four strings describing a release: a version number, a display name, a description and a
 * download location. Each is stored and returned exactly as given, with no parsing or checks.
 */
package com.jy.logistics.bean;

/**
 * Latest app version.
 */
public class UpdateBean {
    /**
     * Held as a String, so a comparison against another version must parse it first. As text, "10"
     * sorts before "9".
     */
    private String versionNumber;
    private String versionName;
    private String updateDescription;
    private String downloadAddress;

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }
}
