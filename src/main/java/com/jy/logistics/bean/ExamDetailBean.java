/*
 * Holds the questions of one paper as a list of Record entries, plus a separate answerBean type
 * for choices. A Record carries its question id, sort position, numeric type and type name, mark,
 * content, correct answer and the student's answer. The choices arrive packed in its options
 * string and have to be parsed into answerBean objects by the caller, since no method here does
 * it.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Questions of one exam paper; options is a JSON list of answerBean.
 */
public class ExamDetailBean {
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public static class Record {
        private String questionid;
        /**
         * sort and questionType are primitive ints, so a record without them reads 0 for both.
         */
        private int sort;
        private int questionType;
        private String questionTypeName;
        /**
         * mark is text, not a number; turning it into a score needs parsing outside this class.
         */
        private String mark;
        private String content;
        /**
         * Raw text; reading it as answerBean entries needs a JSON parse, and the parsing caller
         * has to cope with null, empty or malformed text.
         */
        private String options;
        private String answer;
        /**
         * Stored next to answer so both can be compared; this class does no comparison itself.
         */
        private String studentAnswer;

        public String getQuestionid() {
            return questionid;
        }

        public void setQuestionid(String questionid) {
            this.questionid = questionid;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }
    }

    /**
     * No field of Record holds this type; its objects are kept apart from the Record whose options
     * text they come from.
     */
    public static class answerBean {
        private String label;
        private String option_name;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getOption_name() {
            return option_name;
        }

        public void setOption_name(String option_name) {
            this.option_name = option_name;
        }
    }
}
