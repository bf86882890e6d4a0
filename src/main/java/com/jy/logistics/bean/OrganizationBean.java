/*
 * Acts only as a container: the outer class has no fields, and ListBean holds an organisation id
 * and full name.
 */
package com.jy.logistics.bean;

/**
 * Organisation list; callers only use the list item type.
 */
public class OrganizationBean {

    /**
     * Static, so it can be created without an OrganizationBean.
     */
    public static class ListBean {
        private String id;
        private String fullName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }
    }
}
