/*
 * Maps an OCR reply made of a count and a words_result that holds one key whose value is a list of
 * WordBean strings.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Baidu OCR reply for the road operation permit.
 */
public class RoadCardBean {
    /**
     * Defaults to 0 when never set; it is stored as given and not compared with the list size.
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
         * A list rather than a single value, so a reader must handle null, empty or several
         * entries.
         */
        private List<WordBean> 经营许可证;

        public List<WordBean> get经营许可证() {
            return 经营许可证;
        }

        public void set经营许可证(List<WordBean> 经营许可证) {
            this.经营许可证 = 经营许可证;
        }
    }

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
