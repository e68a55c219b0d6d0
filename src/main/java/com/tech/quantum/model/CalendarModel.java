/*
 * Mutable holder for one calendar day. A caller sets its fields one by one through the setters,
 * then reads the attendance type, date and key back.
 */
package com.tech.quantum.model;

/**
 * One day cell of the attendance calendar, filled by hand from the calendarApi reply.
 */
public class CalendarModel {

    /**
     * Every field starts as null and stays null until its setter runs. For example, getAtt_type on
     * a cell whose type was never set returns null.
     */
    private String att_type;
    private String attendence_type_id;
    private String is_active;
    private String student_session_id;
    private String date;
    private String key;

    public String getAtt_type() {
        return att_type;
    }

    public void setAtt_type(String att_type) {
        this.att_type = att_type;
    }

    public void setAttendence_type_id(String attendence_type_id) {
        this.attendence_type_id = attendence_type_id;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setStudent_session_id(String student_session_id) {
        this.student_session_id = student_session_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
