/*
 * Has the same data.ret shape as OCRGuanTiBaoGaoBean, a list of word_name and word pairs. Its
 * nested types are separate classes, so entries of one cannot be assigned to the other.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Baidu OCR reply for the dangerous goods certificates: word_name/word pairs.
 */
public class OCRWeiShiZhengBean {
    /**
     * Null when data was never set.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<RetDTO> ret;

        public List<RetDTO> getRet() {
            return ret;
        }

        public void setRet(List<RetDTO> ret) {
            this.ret = ret;
        }

        /**
         * One name/value pair; both strings are null when never set.
         */
        public static class RetDTO {
            private String word_name;
            private String word;

            public String getWord_name() {
                return word_name;
            }

            public void setWord_name(String word_name) {
                this.word_name = word_name;
            }

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }
        }
    }
}
