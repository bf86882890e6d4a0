/*
 * Holds star rating results as a list with one CarrierOrganizeEntitiesBean per organisation. Each
 * entry carries the organisation name, rating time and star name as text, plus monthly, yearly and
 * total scores and star counts as numbers. The list and every string default to null, and the
 * primitive figures default to 0.0.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Carrier star rating reply, one entry per organisation.
 */
public class CarrierStarBean {
    private List<CarrierOrganizeEntitiesBean> carrierOrganizeEntities;

    public List<CarrierOrganizeEntitiesBean> getCarrierOrganizeEntities() {
        // Returns the list reference held by the bean, not a copy; callers iterating it must
        // handle null when no list was set.
        return carrierOrganizeEntities;
    }

    public void setCarrierOrganizeEntities(List<CarrierOrganizeEntitiesBean> carrierOrganizeEntities) {
        this.carrierOrganizeEntities = carrierOrganizeEntities;
    }

    public static class CarrierOrganizeEntitiesBean {
        private String baseOrganizeName;
        /**
         * Rating time stays a raw string; no date parsing or format check happens in this class.
         */
        private String ratingTime;
        private String starsName;
        /**
         * The seven score and star figures from here down are primitive doubles, so an unset
         * figure reads as 0.0 and is indistinguishable from a real zero score.
         */
        private double scoreMonth;
        private double scoreYear;
        private double scoreTotal;
        private double scoreOrderMonth;
        private double starsCollectedMonth;
        private double starsCollectedYear;
        private double starsOrderYear;
        /**
         * Unlike the seven primitive figures above it, this is a boxed Double, so it is null when
         * unset; unboxing it into a double without a null check throws NullPointerException.
         */
        private Double examineStatus;

        public String getBaseOrganizeName() {
            return baseOrganizeName;
        }

        public void setBaseOrganizeName(String baseOrganizeName) {
            this.baseOrganizeName = baseOrganizeName;
        }

        public String getRatingTime() {
            return ratingTime;
        }

        public void setRatingTime(String ratingTime) {
            this.ratingTime = ratingTime;
        }

        public String getStarsName() {
            return starsName;
        }

        public void setStarsName(String starsName) {
            this.starsName = starsName;
        }

        public double getScoreMonth() {
            return scoreMonth;
        }

        public void setScoreMonth(double scoreMonth) {
            this.scoreMonth = scoreMonth;
        }

        public double getScoreYear() {
            return scoreYear;
        }

        public void setScoreYear(double scoreYear) {
            this.scoreYear = scoreYear;
        }

        public double getScoreTotal() {
            return scoreTotal;
        }

        public void setScoreTotal(double scoreTotal) {
            this.scoreTotal = scoreTotal;
        }

        public double getScoreOrderMonth() {
            return scoreOrderMonth;
        }

        public void setScoreOrderMonth(double scoreOrderMonth) {
            this.scoreOrderMonth = scoreOrderMonth;
        }

        public double getStarsCollectedMonth() {
            return starsCollectedMonth;
        }

        public void setStarsCollectedMonth(double starsCollectedMonth) {
            this.starsCollectedMonth = starsCollectedMonth;
        }

        public double getStarsCollectedYear() {
            return starsCollectedYear;
        }

        public void setStarsCollectedYear(double starsCollectedYear) {
            this.starsCollectedYear = starsCollectedYear;
        }

        public double getStarsOrderYear() {
            return starsOrderYear;
        }

        public void setStarsOrderYear(double starsOrderYear) {
            this.starsOrderYear = starsOrderYear;
        }

        /**
         * May return null, so compare against null before any arithmetic or assignment to a
         * primitive double.
         */
        public Double getExamineStatus() {
            return examineStatus;
        }

        public void setExamineStatus(Double examineStatus) {
            this.examineStatus = examineStatus;
        }
    }
}
