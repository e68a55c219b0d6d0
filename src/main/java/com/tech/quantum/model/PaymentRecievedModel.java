/*
 * Holds one fee receipt reply. Unlike the other replies it does not extend BaseModel; it declares
 * its own numeric response and msg, so success is checked with response == 1. The receipt itself
 * sits two levels down, in data.feeDetail.
 */
package com.tech.quantum.model;

/**
 * Reply of apischool/getStudentFeeReceipt; the result code is a number (1 = success).
 */
public class PaymentRecievedModel {

    /**
     * An int field, so a value left unset reads as 0, which is not the success code.
     */
    private int response;
    private String msg;
    private Data data;

    public int getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Null until filled, so read data and then feeDetail, checking each for null.
         */
        private FeesDetail feeDetail;

        public FeesDetail getFeeDetail() {
            return feeDetail;
        }

        /**
         * One receipt; pay_mode is e.g. "Cash" or "Cheque".
         */
        public static class FeesDetail {

            private String receipt_no;
            private String receipt_date;
            private String father_name;
            private String father_phone;
            /**
             * Amounts are strings. Any sum or comparison between payable, paid and due amounts
             * needs parsing first.
             */
            private String payable_amount;
            private String paid_amount;
            private String due_amount;
            private String pay_mode;
            private String discription;

            public String getReceipt_no() {
                return receipt_no;
            }

            public String getReceipt_date() {
                return receipt_date;
            }

            public String getFather_name() {
                return father_name;
            }

            public String getFather_phone() {
                return father_phone;
            }

            public String getPayable_amount() {
                return payable_amount;
            }

            public String getPaid_amount() {
                return paid_amount;
            }

            public String getDue_amount() {
                return due_amount;
            }

            public String getPay_mode() {
                return pay_mode;
            }

            public String getDiscription() {
                return discription;
            }
        }
    }
}
