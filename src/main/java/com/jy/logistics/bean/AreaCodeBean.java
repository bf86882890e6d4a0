/*
 * Holds the region list reply as Gson fills it: a list of name and code pairs. list stays null
 * when the reply lacks it.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Region list reply (api/basearchives/Region/list).
 */
public class AreaCodeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One region: the name to show and its code, which is kept as a string.
     */
    public static class ListBean {
        private String regionName;
        private String regionCode;

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }
    }
}
