package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getHostelList: the school's hostels.
 */
public class HotelModel {

    private String response;
    private String msg;
    private ArrayList<Data> data;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String hostel_name;
        private String type;
        private String address;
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
