/*
 * One reply shape serves two recognitions. The business-licence reply fills 成立日期 and 有效期 as
 * WordsBean objects, while the plate reply fills number as a plain string. Any key a reply lacks
 * stays null.
 */
package com.jy.logistics.bean;

/**
 * Baidu OCR reply read for the business licence (成立日期, 有效期) and the licence plate (number).
 */
public class BusinessBean {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    /**
     * Field names are the reply's own keys, Chinese included, so renaming any of them stops it
     * from being filled.
     */
    public static class WordsResultBean {
        private WordsBean 成立日期;
        private WordsBean 有效期;
        private String number;

        public WordsBean get成立日期() {
            return 成立日期;
        }

        public void set成立日期(WordsBean 成立日期) {
            this.成立日期 = 成立日期;
        }

        public WordsBean get有效期() {
            return 有效期;
        }

        public void set有效期(WordsBean 有效期) {
            this.有效期 = 有效期;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * Wraps the recognised text of one licence field.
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
