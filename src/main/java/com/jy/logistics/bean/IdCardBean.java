/*
 * Holds a parsed OCR reply as two levels: the outer object carries a count and one
 * WordsResultBean, which holds six WordsBean fields that each wrap a single recognised string. The
 * getters and setters mirror the field names exactly, including underscores and non-ASCII names,
 * so renaming a field also renames its accessors.
 */
package com.jy.logistics.bean;

/**
 * Baidu identity card OCR reply.
 */
public class IdCardBean {
    /**
     * Count stored as given; nothing here checks it against how many fields of words_result are
     * set.
     */
    private int words_result_num;
    /**
     * Null until set, so callers must check it before reading any field.
     */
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

    public static class WordsResultBean {
        /**
         * Each of these six holders is null when never set, and a set holder may still carry a
         * null words value.
         */
        private WordsBean 姓名;
        private WordsBean 公民身份号码;
        private WordsBean 性别;
        private WordsBean 住址;
        private WordsBean 签发日期;
        private WordsBean 失效日期;

        public WordsBean get姓名() {
            return 姓名;
        }

        public void set姓名(WordsBean 姓名) {
            this.姓名 = 姓名;
        }

        public WordsBean get公民身份号码() {
            return 公民身份号码;
        }

        public void set公民身份号码(WordsBean 公民身份号码) {
            this.公民身份号码 = 公民身份号码;
        }

        public WordsBean get性别() {
            return 性别;
        }

        public void set性别(WordsBean 性别) {
            this.性别 = 性别;
        }

        public WordsBean get住址() {
            return 住址;
        }

        public void set住址(WordsBean 住址) {
            this.住址 = 住址;
        }

        public WordsBean get签发日期() {
            return 签发日期;
        }

        public void set签发日期(WordsBean 签发日期) {
            this.签发日期 = 签发日期;
        }

        public WordsBean get失效日期() {
            return 失效日期;
        }

        public void set失效日期(WordsBean 失效日期) {
            this.失效日期 = 失效日期;
        }
    }

    /**
     * Wraps one recognised text value.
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
