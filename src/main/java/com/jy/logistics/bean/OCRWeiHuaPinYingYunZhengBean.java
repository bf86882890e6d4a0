/*
 * Maps an OCR reply whose words_result holds four keys, each a list of WordBean entries that carry
 * one recognised string. Every key maps to a list, so a reader must handle a null list, an empty
 * list or several entries rather than a single value.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Baidu road transport certificate OCR reply.
 */
public class OCRWeiHuaPinYingYunZhengBean {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    public static class WordsResultBean {
        /**
         * Each list is null when never set and may be empty when set.
         */
        private List<WordBean> 吨座位;
        private List<WordBean> 业户名称;
        private List<WordBean> 发证日期;
        private List<WordBean> 车辆类型;

        public List<WordBean> get吨座位() {
            return 吨座位;
        }

        public void set吨座位(List<WordBean> 吨座位) {
            this.吨座位 = 吨座位;
        }

        public List<WordBean> get业户名称() {
            return 业户名称;
        }

        public void set业户名称(List<WordBean> 业户名称) {
            this.业户名称 = 业户名称;
        }

        public List<WordBean> get发证日期() {
            return 发证日期;
        }

        public void set发证日期(List<WordBean> 发证日期) {
            this.发证日期 = 发证日期;
        }

        public List<WordBean> get车辆类型() {
            return 车辆类型;
        }

        public void set车辆类型(List<WordBean> 车辆类型) {
            this.车辆类型 = 车辆类型;
        }
    }

    /**
     * All four lists share this type. It is nested in this class, so it cannot be swapped for the
     * similar holders in the other OCR beans.
     */
    public static class WordBean {
        private String word;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
