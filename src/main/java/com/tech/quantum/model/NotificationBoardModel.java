/*
 * Holds the notice board reply as Data entries of title, message and two date strings, date and
 * publish_date, read only through getters.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getNotification: the notices for the user.
 */
public class NotificationBoardModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String title;
        private String message;
        /**
         * date and publish_date are separate fields kept as text; nothing here orders or parses
         * them.
         */
        private String date;
        private String publish_date;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getDate() {
            return date;
        }

        public String getPublish_date() {
            return publish_date;
        }
    }
}
