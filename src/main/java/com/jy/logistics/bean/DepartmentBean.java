/*
 * Wraps a list of departments, each an id paired with a full name, as plain strings behind
 * unchecked accessors.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Department list for the settlement filter.
 */
public class DepartmentBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        // Returns the held list itself, not a copy; null until setList runs.
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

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
