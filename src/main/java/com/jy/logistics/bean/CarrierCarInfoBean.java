/*
 * Wraps a list of car records, each with an id, a plate number, a type name and an optional
 * trailer described by the same record shape.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Page of a carrier's cars.
 */
public class CarrierCarInfoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        // Returns the stored list itself, not a copy, so changes made through the result alter
        // this bean; null when nothing was set.
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String licensePlateNo;
        private String archivesCarTypeName;
        /**
         * A trailer reuses ListBean, so it has its own id, plate and type name and could itself
         * hold a trailerVO; null means no trailer is recorded.
         */
        private ListBean trailerVO;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLicensePlateNo() {
            return licensePlateNo;
        }

        public void setLicensePlateNo(String licensePlateNo) {
            this.licensePlateNo = licensePlateNo;
        }

        public String getArchivesCarTypeName() {
            return archivesCarTypeName;
        }

        public void setArchivesCarTypeName(String archivesCarTypeName) {
            this.archivesCarTypeName = archivesCarTypeName;
        }

        public ListBean getTrailerVO() {
            return trailerVO;
        }

        public void setTrailerVO(ListBean trailerVO) {
            this.trailerVO = trailerVO;
        }
    }
}
