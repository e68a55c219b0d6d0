/*
 * Holds a student's fee receipts for a session: data wraps fee_data, a list of StudentFeesPaid
 * entries. Each entry has id, receipt number, date, paid amount and cancel amount as strings.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getStudentFees: the fee receipts of a student in a session.
 */
public class StudentFeesModule extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private ArrayList<StudentFeesPaid> fee_data;

        public ArrayList<StudentFeesPaid> getFee_data() {
            return fee_data;
        }

        /**
         * One receipt; cancel_amount is integer text, above 0 when it was cancelled.
         */
        public static class StudentFeesPaid {

            private String id;
            private String receipt_no;
            private String receipt_date;
            private String paid_amount;
            /**
             * Parse with Integer.parseInt and test > 0 to detect a cancelled receipt: "0" is a
             * live receipt and "500" a cancelled one. A blank value makes parseInt throw
             * NumberFormatException.
             */
            private String cancel_amount;

            public String getId() {
                return id;
            }

            public String getReceipt_no() {
                return receipt_no;
            }

            public String getReceipt_date() {
                return receipt_date;
            }

            public String getPaid_amount() {
                return paid_amount;
            }

            public String getCancel_amount() {
                return cancel_amount;
            }
        }
    }
}
