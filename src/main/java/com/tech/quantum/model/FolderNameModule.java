/*
 * Holds the gallery folder list as Data entries of id and folder_name. The getter returns the
 * stored list itself, not a copy, so edits to it change this reply.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getImageFolders: the gallery folders.
 */
public class FolderNameModule extends BaseModel {

    private ArrayList<Data> data;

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
