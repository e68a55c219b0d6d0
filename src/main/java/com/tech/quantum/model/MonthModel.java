package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/monthlist and apischool/yearList: id and display name of each entry.
 */
public class MonthModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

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
