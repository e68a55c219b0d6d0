package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getGalleryImage: the images of one folder (image is a full URL).
 */
public class GalleryModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String image;
        private String title;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
