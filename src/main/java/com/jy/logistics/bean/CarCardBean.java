/*
 * Maps the vehicle licence OCR reply. words_result_num is the count the reply gives, and
 * words_result holds each field under its Chinese label as a WordsBean, with the recognised text
 * in words. A field the reply does not contain stays null, so a reader has to check both the
 * WordsBean and its words before use.
 */
package com.jy.logistics.bean;

/**
 * Baidu vehicle licence OCR reply.
 */
public class CarCardBean {
    /**
     * The count as the reply reports it; nothing here derives it from the members of words_result.
     */
    private int words_result_num;
    private WordsResultBean words_result;

    public int getWords_result_num() {
        return words_result_num;
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    /**
     * Members are named after the reply's own Chinese keys and bind by name, so renaming one
     * leaves it null. Only these twelve labels are kept; any other label in the reply is dropped.
     */
    public static class WordsResultBean {
        private WordsBean 号牌号码;
        private WordsBean 所有人;
        private WordsBean 使用性质;
        private WordsBean 品牌型号;
        private WordsBean 车辆识别代号;
        private WordsBean 发动机号码;
        private WordsBean 发证日期;
        private WordsBean 车辆类型;
        /**
         * 整备质量 and 核定载质量 arrive as recognised text, not numbers, so a reader has to parse any
         * value out of them itself.
         */
        private WordsBean 整备质量;
        private WordsBean 核定载质量;
        private WordsBean 备注;
        private WordsBean 核定载人数;

        public WordsBean get号牌号码() {
            return 号牌号码;
        }

        public void set号牌号码(WordsBean 号牌号码) {
            this.号牌号码 = 号牌号码;
        }

        public WordsBean get所有人() {
            return 所有人;
        }

        public void set所有人(WordsBean 所有人) {
            this.所有人 = 所有人;
        }

        public WordsBean get使用性质() {
            return 使用性质;
        }

        public void set使用性质(WordsBean 使用性质) {
            this.使用性质 = 使用性质;
        }

        public WordsBean get品牌型号() {
            return 品牌型号;
        }

        public void set品牌型号(WordsBean 品牌型号) {
            this.品牌型号 = 品牌型号;
        }

        public WordsBean get车辆识别代号() {
            return 车辆识别代号;
        }

        public void set车辆识别代号(WordsBean 车辆识别代号) {
            this.车辆识别代号 = 车辆识别代号;
        }

        public WordsBean get发动机号码() {
            return 发动机号码;
        }

        public void set发动机号码(WordsBean 发动机号码) {
            this.发动机号码 = 发动机号码;
        }

        public WordsBean get发证日期() {
            return 发证日期;
        }

        public void set发证日期(WordsBean 发证日期) {
            this.发证日期 = 发证日期;
        }

        public WordsBean get车辆类型() {
            return 车辆类型;
        }

        public void set车辆类型(WordsBean 车辆类型) {
            this.车辆类型 = 车辆类型;
        }

        public WordsBean get整备质量() {
            return 整备质量;
        }

        public void set整备质量(WordsBean 整备质量) {
            this.整备质量 = 整备质量;
        }

        public WordsBean get核定载质量() {
            return 核定载质量;
        }

        public void set核定载质量(WordsBean 核定载质量) {
            this.核定载质量 = 核定载质量;
        }

        public WordsBean get备注() {
            return 备注;
        }

        public void set备注(WordsBean 备注) {
            this.备注 = 备注;
        }

        public WordsBean get核定载人数() {
            return 核定载人数;
        }

        public void set核定载人数(WordsBean 核定载人数) {
            this.核定载人数 = 核定载人数;
        }
    }

    /**
     * Has the same shape as BusinessBean.WordsBean but is a distinct type, so the two are not
     * interchangeable.
     */
    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
