package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getImageFolders: the gallery folders.
 */
public class FolderNameModule {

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
        private String folder_name;

        public String getId() {
            return id;
        }

        public String getFolder_name() {
            return folder_name;
        }
    }
}
