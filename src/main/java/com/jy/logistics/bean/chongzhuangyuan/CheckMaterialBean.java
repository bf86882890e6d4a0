/*
 * Holds a single boolean flag, checkMaterial, which is false until setCheckMaterial changes it.
 */
package com.jy.logistics.bean.chongzhuangyuan;

public class CheckMaterialBean {

    private boolean checkMaterial;

    public boolean isCheckMaterial() {
        return checkMaterial;
    }

    public void setCheckMaterial(boolean checkMaterial) {
        this.checkMaterial = checkMaterial;
    }
}
