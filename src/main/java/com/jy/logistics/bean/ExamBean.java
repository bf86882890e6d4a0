/*
 * Wraps a list of exam paper records, each with an id, a name and a questionCategory_dictText
 * label, all stored as strings.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Page of exam papers.
 */
public class ExamBean {
    /**
     * Null until set; getRecords returns this same reference, so callers must handle null and
     * their edits show up in the bean.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String id;
        private String name;
        private String questionCategory_dictText;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQuestionCategory_dictText() {
            return questionCategory_dictText;
        }

        public void setQuestionCategory_dictText(String questionCategory_dictText) {
            this.questionCategory_dictText = questionCategory_dictText;
        }
    }
}
