/*
 * Holds a detail record as a tree of plain value holders: top-level fields, a list of
 * LoaderMarListBean lines that each carry their own list of HandlingRecordDetailVOListBean
 * entries, and a separate top-level list of WholeOrderhandlingRecordDetailVOListBean entries.
 * Every accessor just stores or returns its field with no checks or copying, so lists come back as
 * the same references that were set, and unset fields stay null, 0 or 0.0. The two record classes
 * share field names but are unrelated types, so an entry from one list can't go into the other
 * without building a new object.
 */
package com.jy.logistics.bean.jiangxi_jiaohao;

import java.util.List;

public class ZhuangXieDetailBean {
    /**
     * 基础组织ID
     */

    private String baseOrganize;
    /**
     * shippingNo, archivesCarName and driverMoble are stored as given, with no trimming or format
     * check, so the same text comes back from the getters.
     */
    private String shippingNo;
    private String archivesCarName;
    private String driverMoble;
    /**
     * A double, while the per-line stowageQuantity and handlingQuantity are Strings, so checking
     * this total against line values needs parsing first; nothing here keeps it equal to any sum
     * of the lines.
     */
    private double actualTotalQuantity;
    private String enterTime;
    /**
     * outTime is Object while enterTime is a String, so code reading both can't treat them the
     * same way; an unset outTime stays null.
     */
    private Object outTime;
    /**
     * A primitive int defaults to 0 when never set, so 0 can't be told apart from an absent value;
     * loadingUnloadingMark behaves the same.
     */
    private int ismetering;
    private String lastModifyTime;
    private String id;
    /**
     * Kept as an opaque String; this class does not decode or check its contents.
     */
    private String custodianSignImg;
    private int loadingUnloadingMark;
    /**
     * Typed String here, while the handling record classes declare a field of the same name as
     * Object, so a value copied between them must be converted or cast.
     */
    private String logisticsDelivbillH;
    /**
     * Each LoaderMarListBean carries its own handling list, so handling entries sit in two places:
     * nested under each line here, and flat in wholeOrderhandlingRecordDetailVOList below. The
     * class never merges or reconciles them.
     */
    private List<LoaderMarListBean> loaderMarList;
    /**
     * Its getter returns the same List reference that was set, so edits through it change this
     * bean; it is null until set.
     */
    private List<WholeOrderhandlingRecordDetailVOListBean> wholeOrderhandlingRecordDetailVOList;

    /**
     * The accessors are declared in an order unlike the fields, which has no effect, because each
     * one touches only its own field.
     */
    public String getLogisticsDelivbillH() {
        return logisticsDelivbillH;
    }

    public void setLogisticsDelivbillH(String logisticsDelivbillH) {
        this.logisticsDelivbillH = logisticsDelivbillH;
    }

    public String getBaseOrganize() {
        return baseOrganize;
    }

    public void setBaseOrganize(String baseOrganize) {
        this.baseOrganize = baseOrganize;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }

    public String getArchivesCarName() {
        return archivesCarName;
    }

    public void setArchivesCarName(String archivesCarName) {
        this.archivesCarName = archivesCarName;
    }

    public String getDriverMoble() {
        return driverMoble;
    }

    public void setDriverMoble(String driverMoble) {
        this.driverMoble = driverMoble;
    }

    public double getActualTotalQuantity() {
        return actualTotalQuantity;
    }

    public void setActualTotalQuantity(double actualTotalQuantity) {
        this.actualTotalQuantity = actualTotalQuantity;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public Object getOutTime() {
        return outTime;
    }

    public void setOutTime(Object outTime) {
        this.outTime = outTime;
    }

    public int getIsmetering() {
        return ismetering;
    }

    public void setIsmetering(int ismetering) {
        this.ismetering = ismetering;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustodianSignImg() {
        return custodianSignImg;
    }

    public void setCustodianSignImg(String custodianSignImg) {
        this.custodianSignImg = custodianSignImg;
    }

    public int getLoadingUnloadingMark() {
        return loadingUnloadingMark;
    }

    public void setLoadingUnloadingMark(int loadingUnloadingMark) {
        this.loadingUnloadingMark = loadingUnloadingMark;
    }

    public List<LoaderMarListBean> getLoaderMarList() {
        return loaderMarList;
    }

    public void setLoaderMarList(List<LoaderMarListBean> loaderMarList) {
        this.loaderMarList = loaderMarList;
    }

    public List<WholeOrderhandlingRecordDetailVOListBean> getWholeOrderhandlingRecordDetailVOList() {
        return wholeOrderhandlingRecordDetailVOList;
    }

    public void setWholeOrderhandlingRecordDetailVOList(List<WholeOrderhandlingRecordDetailVOListBean> wholeOrderhandlingRecordDetailVOList) {
        this.wholeOrderhandlingRecordDetailVOList = wholeOrderhandlingRecordDetailVOList;
    }

    /**
     * One line of the detail, holding descriptive Strings, quantities and its own handling record
     * list. It is static, so it can be built without a ZhuangXieDetailBean instance.
     */
    public static class LoaderMarListBean {
        /**
         * 标签
         */

        private String lable;
        /**
         * A String here and in HandlingRecordDetailVOListBean, but Object in
         * WholeOrderhandlingRecordDetailVOListBean. Nothing links a line to its records by this
         * value automatically.
         */
        private String logisticsDelivbillB;
        /**
         * marCode, marName, marSpec and marType are independent Strings; changing the code does
         * not update the name or the others.
         */
        private String marCode;
        private String marName;
        private String marSpec;
        private String marType;
        /**
         * Both quantities are Strings, so "10" and "9.5" compare as text, with "10" ordering
         * before "9.5". Parse them before any sum or comparison.
         */
        private String stowageQuantity;
        private String handlingQuantity;
        /**
         * A double, unlike the two String quantities above. The class sets it only through
         * setUnStowageQuantity and never derives it from them, and an unset value reads as 0.0.
         */
        private double unStowageQuantity;
        /**
         * The same List reference goes in and out through the accessors, so a caller sharing one
         * list across lines would see edits in all of them.
         */
        private List<HandlingRecordDetailVOListBean> handlingRecordDetailVOList;

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getLogisticsDelivbillB() {
            return logisticsDelivbillB;
        }

        public void setLogisticsDelivbillB(String logisticsDelivbillB) {
            this.logisticsDelivbillB = logisticsDelivbillB;
        }

        public String getMarCode() {
            return marCode;
        }

        public void setMarCode(String marCode) {
            this.marCode = marCode;
        }

        public String getMarName() {
            return marName;
        }

        public void setMarName(String marName) {
            this.marName = marName;
        }

        public String getMarSpec() {
            return marSpec;
        }

        public void setMarSpec(String marSpec) {
            this.marSpec = marSpec;
        }

        public String getMarType() {
            return marType;
        }

        public void setMarType(String marType) {
            this.marType = marType;
        }

        public String getStowageQuantity() {
            return stowageQuantity;
        }

        public void setStowageQuantity(String stowageQuantity) {
            this.stowageQuantity = stowageQuantity;
        }

        public String getHandlingQuantity() {
            return handlingQuantity;
        }

        public void setHandlingQuantity(String handlingQuantity) {
            this.handlingQuantity = handlingQuantity;
        }

        public double getUnStowageQuantity() {
            return unStowageQuantity;
        }

        public void setUnStowageQuantity(double unStowageQuantity) {
            this.unStowageQuantity = unStowageQuantity;
        }

        public List<HandlingRecordDetailVOListBean> getHandlingRecordDetailVOList() {
            return handlingRecordDetailVOList;
        }

        public void setHandlingRecordDetailVOList(List<HandlingRecordDetailVOListBean> handlingRecordDetailVOList) {
            this.handlingRecordDetailVOList = handlingRecordDetailVOList;
        }

        /**
         * One handling entry under a line. Its fields match
         * WholeOrderhandlingRecordDetailVOListBean by name, differing only in logisticsDelivbillB
         * being a String here. The two types are unrelated, so code that handles both must be
         * written twice or copy field by field.
         */
        public static class HandlingRecordDetailVOListBean {
            /**
             * 标签
             */

            private String lable;
            /**
             * Declared as Object, so any value type is accepted; readers must check the runtime
             * type before casting.
             */
            private Object logisticsDelivbillHandlingRecord;
            private Object logisticsDelivbillH;
            private String logisticsDelivbillB;
            /**
             * handlingMode and handlingModeName are independent Strings. Setting one never updates
             * the other, so a caller changing the mode must set both.
             */
            private String handlingMode;
            private String handlingModeName;
            private String stevedores;
            /**
             * Kept as a String, so adding handlingQuantity values across entries needs parsing:
             * "2" + "3" concatenates to "23" rather than 5.
             */
            private String handlingQuantity;
            private String id;
            private Object sortCode;
            /**
             * Object here, so an unset value is null rather than 0; casting it to Integer and
             * unboxing without a null check throws NullPointerException.
             */
            private Object enabledMark;
            private Object creatorTime;
            private Object creatorUserId;
            private Object creatorUserName;
            /**
             * Among the audit fields only lastModifyTime is a String; creatorTime and the user
             * fields are Object.
             */
            private String lastModifyTime;
            private Object lastModifyUserId;
            private Object lastModifyUserName;
            private Object deleteMark;
            /**
             * Object here while ZhuangXieDetailBean keeps baseOrganize as a String, so the
             * per-record value may differ in type from the top-level one and equals between them
             * can fail even when the text matches.
             */
            private Object baseOrganize;

            public String getLable() {
                return lable;
            }

            public void setLable(String lable) {
                this.lable = lable;
            }

            public Object getLogisticsDelivbillHandlingRecord() {
                return logisticsDelivbillHandlingRecord;
            }

            public void setLogisticsDelivbillHandlingRecord(Object logisticsDelivbillHandlingRecord) {
                this.logisticsDelivbillHandlingRecord = logisticsDelivbillHandlingRecord;
            }

            public Object getLogisticsDelivbillH() {
                return logisticsDelivbillH;
            }

            public void setLogisticsDelivbillH(Object logisticsDelivbillH) {
                this.logisticsDelivbillH = logisticsDelivbillH;
            }

            public String getLogisticsDelivbillB() {
                return logisticsDelivbillB;
            }

            public void setLogisticsDelivbillB(String logisticsDelivbillB) {
                this.logisticsDelivbillB = logisticsDelivbillB;
            }

            public String getHandlingMode() {
                return handlingMode;
            }

            public void setHandlingMode(String handlingMode) {
                this.handlingMode = handlingMode;
            }

            public String getHandlingModeName() {
                return handlingModeName;
            }

            public void setHandlingModeName(String handlingModeName) {
                this.handlingModeName = handlingModeName;
            }

            public String getStevedores() {
                return stevedores;
            }

            public void setStevedores(String stevedores) {
                this.stevedores = stevedores;
            }

            public String getHandlingQuantity() {
                return handlingQuantity;
            }

            public void setHandlingQuantity(String handlingQuantity) {
                this.handlingQuantity = handlingQuantity;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * sortCode is Object, so sorting entries by it needs a cast to a Comparable type
             * first, and mixed runtime types would fail when compared.
             */
            public Object getSortCode() {
                return sortCode;
            }

            public void setSortCode(Object sortCode) {
                this.sortCode = sortCode;
            }

            public Object getEnabledMark() {
                return enabledMark;
            }

            public void setEnabledMark(Object enabledMark) {
                this.enabledMark = enabledMark;
            }

            public Object getCreatorTime() {
                return creatorTime;
            }

            public void setCreatorTime(Object creatorTime) {
                this.creatorTime = creatorTime;
            }

            public Object getCreatorUserId() {
                return creatorUserId;
            }

            public void setCreatorUserId(Object creatorUserId) {
                this.creatorUserId = creatorUserId;
            }

            public Object getCreatorUserName() {
                return creatorUserName;
            }

            public void setCreatorUserName(Object creatorUserName) {
                this.creatorUserName = creatorUserName;
            }

            public String getLastModifyTime() {
                return lastModifyTime;
            }

            public void setLastModifyTime(String lastModifyTime) {
                this.lastModifyTime = lastModifyTime;
            }

            public Object getLastModifyUserId() {
                return lastModifyUserId;
            }

            public void setLastModifyUserId(Object lastModifyUserId) {
                this.lastModifyUserId = lastModifyUserId;
            }

            public Object getLastModifyUserName() {
                return lastModifyUserName;
            }

            public void setLastModifyUserName(Object lastModifyUserName) {
                this.lastModifyUserName = lastModifyUserName;
            }

            public Object getDeleteMark() {
                return deleteMark;
            }

            public void setDeleteMark(Object deleteMark) {
                this.deleteMark = deleteMark;
            }

            public Object getBaseOrganize() {
                return baseOrganize;
            }

            public void setBaseOrganize(Object baseOrganize) {
                this.baseOrganize = baseOrganize;
            }
        }
    }

    /**
     * Whole-order handling entries, held in a flat list on ZhuangXieDetailBean rather than under
     * any line. Apart from logisticsDelivbillB being Object, its fields mirror
     * HandlingRecordDetailVOListBean.
     */
    public static class WholeOrderhandlingRecordDetailVOListBean {
        /**
         * 标签
         */

        private String lable;
        /**
         * Declared as Object, like logisticsDelivbillH below it; readers must check the runtime
         * type before casting.
         */
        private Object logisticsDelivbillHandlingRecord;
        private Object logisticsDelivbillH;
        /**
         * Object here but String in HandlingRecordDetailVOListBean, so matching an entry to a line
         * by this value needs a cast or toString first, and calling toString on null throws.
         */
        private Object logisticsDelivbillB;
        private String handlingMode;
        private String handlingModeName;
        private String stevedores;
        /**
         * A String, as in the per-line records, so summing these against actualTotalQuantity means
         * parsing each one; for example, "4.5" and "5.5" parse to a total of 10.0.
         */
        private String handlingQuantity;
        private String id;
        private Object sortCode;
        /**
         * Also Object, so enabledMark and deleteMark here read as null when unset; treat null
         * separately from any flag value before unboxing.
         */
        private Object enabledMark;
        private Object creatorTime;
        private Object creatorUserId;
        private Object creatorUserName;
        private String lastModifyTime;
        private Object lastModifyUserId;
        private Object lastModifyUserName;
        private Object deleteMark;
        private Object baseOrganize;

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getBaseOrganize() {
            return baseOrganize;
        }

        public void setBaseOrganize(Object baseOrganize) {
            this.baseOrganize = baseOrganize;
        }

        public Object getLogisticsDelivbillHandlingRecord() {
            return logisticsDelivbillHandlingRecord;
        }

        public void setLogisticsDelivbillHandlingRecord(Object logisticsDelivbillHandlingRecord) {
            this.logisticsDelivbillHandlingRecord = logisticsDelivbillHandlingRecord;
        }

        public Object getLogisticsDelivbillH() {
            return logisticsDelivbillH;
        }

        public void setLogisticsDelivbillH(Object logisticsDelivbillH) {
            this.logisticsDelivbillH = logisticsDelivbillH;
        }

        public Object getLogisticsDelivbillB() {
            return logisticsDelivbillB;
        }

        public void setLogisticsDelivbillB(Object logisticsDelivbillB) {
            this.logisticsDelivbillB = logisticsDelivbillB;
        }

        public String getHandlingMode() {
            return handlingMode;
        }

        public void setHandlingMode(String handlingMode) {
            this.handlingMode = handlingMode;
        }

        public String getHandlingModeName() {
            return handlingModeName;
        }

        public void setHandlingModeName(String handlingModeName) {
            this.handlingModeName = handlingModeName;
        }

        public String getStevedores() {
            return stevedores;
        }

        public void setStevedores(String stevedores) {
            this.stevedores = stevedores;
        }

        public String getHandlingQuantity() {
            return handlingQuantity;
        }

        public void setHandlingQuantity(String handlingQuantity) {
            this.handlingQuantity = handlingQuantity;
        }

        public Object getSortCode() {
            return sortCode;
        }

        public void setSortCode(Object sortCode) {
            this.sortCode = sortCode;
        }

        public Object getEnabledMark() {
            return enabledMark;
        }

        public void setEnabledMark(Object enabledMark) {
            this.enabledMark = enabledMark;
        }

        public Object getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(Object creatorTime) {
            this.creatorTime = creatorTime;
        }

        public Object getCreatorUserId() {
            return creatorUserId;
        }

        public void setCreatorUserId(Object creatorUserId) {
            this.creatorUserId = creatorUserId;
        }

        public Object getCreatorUserName() {
            return creatorUserName;
        }

        public void setCreatorUserName(Object creatorUserName) {
            this.creatorUserName = creatorUserName;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public Object getLastModifyUserId() {
            return lastModifyUserId;
        }

        public void setLastModifyUserId(Object lastModifyUserId) {
            this.lastModifyUserId = lastModifyUserId;
        }

        public Object getLastModifyUserName() {
            return lastModifyUserName;
        }

        public void setLastModifyUserName(Object lastModifyUserName) {
            this.lastModifyUserName = lastModifyUserName;
        }

        public Object getDeleteMark() {
            return deleteMark;
        }

        public void setDeleteMark(Object deleteMark) {
            this.deleteMark = deleteMark;
        }
    }
}
