/*
 * Wraps a list of driver records, each giving an id, name, mobile, identity number, an examine
 * code and a baseUser string.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Page of a carrier's drivers.
 */
public class CarrierDriverInfoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        // Hands back the stored list reference, not a copy; null until setList is called, so
        // callers iterating it need a null check.
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String driverName;
        private String mobile;
        private String identityNo;
        /**
         * Primitive int, so a record whose code was never set reads as 0 and cannot be told apart
         * from an explicit 0.
         */
        private int examineCode;
        /**
         * Kept as a plain string; any structure inside it is not parsed here.
         */
        private String baseUser;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public int getExamineCode() {
            return examineCode;
        }

        public void setExamineCode(int examineCode) {
            this.examineCode = examineCode;
        }

        public String getBaseUser() {
            return baseUser;
        }

        public void setBaseUser(String baseUser) {
            this.baseUser = baseUser;
        }
    }
}
