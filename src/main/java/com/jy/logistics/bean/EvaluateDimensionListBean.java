/*
 * Pairs a dimension name with an integer result through plain accessors; the result is a primitive
 * int, so it reads 0 until set and cannot be null.
 */
package com.jy.logistics.bean;

public class EvaluateDimensionListBean {

    private String evaluateDimension;
    private int evaluateResult;

    public String getEvaluateDimension() {
        return evaluateDimension;
    }

    public void setEvaluateDimension(String evaluateDimension) {
        this.evaluateDimension = evaluateDimension;
    }

    public int getEvaluateResult() {
        return evaluateResult;
    }

    public void setEvaluateResult(int evaluateResult) {
        this.evaluateResult = evaluateResult;
    }
}
