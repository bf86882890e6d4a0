/*
 * Pairs a status code with a message; promptStatus is a boxed Integer, so unlike an int it can be
 * null, and unboxing a null value throws NullPointerException.
 */
package com.jy.logistics.bean;

public class CheckPriceResultBean {

    private Integer promptStatus;
    private String message;


    public Integer getPromptStatus() {
        return promptStatus;
    }

    public void setPromptStatus(Integer promptStatus) {
        this.promptStatus = promptStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
