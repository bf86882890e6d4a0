/*
 * Forms a three-level tree: a province has a name and cities, and each city has a name and a list
 * of area strings. Only the province level implements IPickerViewData, so a picker gets the
 * province label from getPickerViewText and reads city and area names through their getters.
 */
package com.jy.logistics.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Province of assets/province.json with its cities and their areas.
 */
public class ProvinceCityAreaBean implements IPickerViewData {
    private String name;
    private List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityListBean {
        private String name;
        /**
         * Areas are plain strings, so they have no picker interface of their own.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
