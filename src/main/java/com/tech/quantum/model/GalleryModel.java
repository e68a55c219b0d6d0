package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getGalleryImage: the images of one folder (image is a full URL).
 */
public class GalleryModel {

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

        private String id;
        private String image;
        private String title;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
