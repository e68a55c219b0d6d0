/*
 * Holds the library's book list as Data rows, one per book, giving title, author, publisher,
 * subject, rack, quantity and book number as strings.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getLibraryBookLists: the library's books.
 */
public class LibraryBookModel extends BaseModel {

    /**
     * Stays null unless the reply filled it, so callers check it before iterating.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String book_title;
        private String author;
        private String publish;
        private String subject;
        private String rack_no;
        /**
         * qty is text. Code that counts copies must parse it and handle a blank or non-numeric
         * value.
         */
        private String qty;
        private String book_no;

        public String getBook_title() {
            return book_title;
        }

        public String getAuthor() {
            return author;
        }

        public String getPublish() {
            return publish;
        }

        public String getSubject() {
            return subject;
        }

        public String getRack_no() {
            return rack_no;
        }

        public String getQty() {
            return qty;
        }

        public String getBook_no() {
            return book_no;
        }
    }
}
