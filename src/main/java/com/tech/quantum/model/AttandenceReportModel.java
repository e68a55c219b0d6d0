/*
 * Holds one attendance-report reply: the inherited result code and message plus a single Data
 * object with five counts. Nothing here sets the fields or checks them.
 */
package com.tech.quantum.model;

/**
 * Reply of apischool/attendanceReport: one student's attendance totals for a month.
 */
public class AttandenceReportModel extends BaseModel {

    /**
     * Null when no data object was set, so check it before calling its getters.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Day counts as integer text.
     */
    public static class Data {

        /**
         * Counts are kept as text, so callers must parse them, e.g. Integer.parseInt("12") gives
         * 12, and must allow for null.
         */
        private String total_present;
        private String total_absent;
        private String total_late;
        private String total_half_day;
        private String total_holiday;

        public String getTotal_present() {
            return total_present;
        }

        public String getTotal_absent() {
            return total_absent;
        }

        public String getTotal_late() {
            return total_late;
        }

        public String getTotal_half_day() {
            return total_half_day;
        }

        public String getTotal_holiday() {
            return total_holiday;
        }
    }
}
