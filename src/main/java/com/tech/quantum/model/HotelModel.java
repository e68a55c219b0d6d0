/*
 * Holds the hostel list as Data entries, each with name, type, address, intake and description as
 * plain strings, with no validation or parsing.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getHostelList: the school's hostels.
 */
public class HotelModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String hostel_name;
        private String type;
        private String address;
        /**
         * intake is text, not a number, so any capacity check must parse it first.
         */
        private String intake;
        private String description;

        public String getHostel_name() {
            return hostel_name;
        }

        public String getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getIntake() {
            return intake;
        }

        public String getDescription() {
            return description;
        }
    }
}
