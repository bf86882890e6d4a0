/*
 * Holds a flag and a string through plain accessors, and its toString reports only the flag.
 */
package com.jy.logistics.bean;

public class CheckSuperCarGoBean {
    private boolean checkSupercargo;

    private String archivesSupercargo;

    public boolean isCheckSupercargo() {
        return checkSupercargo;
    }

    public void setCheckSupercargo(boolean checkSupercargo) {
        this.checkSupercargo = checkSupercargo;
    }

    public String getArchivesSupercargo() {
        return archivesSupercargo;
    }

    public void setArchivesSupercargo(String archivesSupercargo) {
        this.archivesSupercargo = archivesSupercargo;
    }

    /**
     * The text includes only checkSupercargo, so archivesSupercargo never appears in it; a true
     * flag yields CheckSuperCarGoBean{checkSupercargo=true}.
     */
    @Override
    public String toString() {
        return "CheckSuperCarGoBean{" +
                "checkSupercargo=" + checkSupercargo +
                '}';
    }
}
