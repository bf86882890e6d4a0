/*
 * Pairs an id with a shortName string, both null until set, so a chosen name can be traced back to
 * its id.
 */
package com.jy.logistics.bean;

/**
 * Organisation offering safety exams.
 */
public class SafeExamOrganizeBean {
    private String id;
    private String shortName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
