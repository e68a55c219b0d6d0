package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of studentFeeApi/due_fee_months: the fee months and the student's total due.
 */
public class FeesMonthModel extends BaseModel {

    private String student_due_fee;
    private ArrayList<GetMonthList> fee_month_list;

    public String getStudent_due_fee() {
        return student_due_fee;
    }

    public ArrayList<GetMonthList> getFee_month_list() {
        return fee_month_list;
    }

    /**
     * A month: id is its 1-based Bikram Sambat number, name its label.
     */
    public static class GetMonthList {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
