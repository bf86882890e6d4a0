/*
 * Carries one car type's id and display name as strings; both stay null until set, and the setters
 * accept any value, null included, without checks.
 */
package com.jy.logistics.bean;

/**
 * Car type entry (api/basearchives/CarType/listNoPage).
 */
public class CarTypeBean {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
