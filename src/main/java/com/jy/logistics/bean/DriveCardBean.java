/*
 * Models a driving licence OCR reply: a count of recognised items and a words_result object whose
 * seven Chinese-named fields each wrap one recognised text in a WordsBean. Reading a value takes
 * two steps, first the field's WordsBean and then its words string, and either step can yield null
 * when the reply lacks that item.
 */
package com.jy.logistics.bean;

/**
 * Baidu driving licence OCR reply.
 */
public class DriveCardBean {
    /**
     * An int, so a reply without this count leaves it at 0, the same as a reply that recognised
     * nothing.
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

    public static class WordsResultBean {
        /**
         * Each of these seven fields is null unless set, so chaining straight into getWords()
         * needs a null check on the WordsBean first.
         */
        private WordsBean 姓名;
        private WordsBean 证号;
        private WordsBean 准驾车型;
        private WordsBean 初次领证日期;
        private WordsBean 有效起始日期;
        private WordsBean 失效日期;
        private WordsBean 发证单位;

        public WordsBean get姓名() {
            return 姓名;
        }

        public void set姓名(WordsBean 姓名) {
            this.姓名 = 姓名;
        }

        public WordsBean get证号() {
            return 证号;
        }

        public void set证号(WordsBean 证号) {
            this.证号 = 证号;
        }

        public WordsBean get准驾车型() {
            return 准驾车型;
        }

        public void set准驾车型(WordsBean 准驾车型) {
            this.准驾车型 = 准驾车型;
        }

        public WordsBean get初次领证日期() {
            return 初次领证日期;
        }

        public void set初次领证日期(WordsBean 初次领证日期) {
            this.初次领证日期 = 初次领证日期;
        }

        public WordsBean get有效起始日期() {
            return 有效起始日期;
        }

        public void set有效起始日期(WordsBean 有效起始日期) {
            this.有效起始日期 = 有效起始日期;
        }

        public WordsBean get失效日期() {
            return 失效日期;
        }

        public void set失效日期(WordsBean 失效日期) {
            this.失效日期 = 失效日期;
        }

        public WordsBean get发证单位() {
            return 发证单位;
        }

        public void set发证单位(WordsBean 发证单位) {
            this.发证单位 = 发证单位;
        }
    }

    /**
     * Shared holder for one recognised text; every field of WordsResultBean uses this type, and
     * words is null until set.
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
