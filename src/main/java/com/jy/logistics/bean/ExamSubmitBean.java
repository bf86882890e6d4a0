/*
 * Holds one answered question for submission: its id, type, mark, correct answer and student
 * answer.
 */
package com.jy.logistics.bean;

/**
 * One answered question sent with the exam submission.
 */
public class ExamSubmitBean {
    /**
     * Names differ from ExamDetailBean.Record (questionId vs questionid, questionMark vs mark), so
     * copying from a Record has to map these two fields by hand.
     */
    private String questionId;
    /**
     * Primitive int, so an unset type reads as 0.
     */
    private int questionType;
    private String questionMark;
    private String answer;
    private String studentAnswer;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(String questionMark) {
        this.questionMark = questionMark;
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
