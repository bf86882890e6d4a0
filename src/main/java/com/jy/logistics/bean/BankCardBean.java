/*
 * Maps the bank card OCR reply onto result, which holds only the card number and the bank name.
 * The field names keep the reply's snake_case keys so that they bind by name.
 */
package com.jy.logistics.bean;

/**
 * Baidu bank card OCR reply.
 */
public class BankCardBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Either field stays null when the reply does not contain it.
     */
    public static class ResultBean {
        private String bank_card_number;
        private String bank_name;

        public String getBank_card_number() {
            return bank_card_number;
        }

        public void setBank_card_number(String bank_card_number) {
            this.bank_card_number = bank_card_number;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }
    }
}
