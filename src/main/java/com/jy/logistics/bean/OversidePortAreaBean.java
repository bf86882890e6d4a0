/*
 * Wraps a list of zone entries, each an id plus a storeZoneName.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Store zone list.
 */
public class OversidePortAreaBean {
    /**
     * Null until set; callers must handle both a null and an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * id and storeZoneName stay paired, so a choice made by name can be mapped back to its id.
     */
    public static class ListBean {
        private String id;
        private String storeZoneName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStoreZoneName() {
            return storeZoneName;
        }

        public void setStoreZoneName(String storeZoneName) {
            this.storeZoneName = storeZoneName;
        }
    }
}
