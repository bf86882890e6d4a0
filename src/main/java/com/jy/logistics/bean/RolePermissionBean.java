package com.jy.logistics.bean;

/**
 * Role detail; moduleIds lists the granted module ids.
 */
public class RolePermissionBean {
    private String moduleIds;

    public String getModuleIds() {
        return moduleIds;
    }

    public void setModuleIds(String moduleIds) {
        this.moduleIds = moduleIds;
    }
}
