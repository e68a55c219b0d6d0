/*
 * Room entity for one stored notification: four text columns set once through the constructor,
 * plus an id that Room generates on insert.
 */
package com.tech.quantum.notification;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One received push message, stored by the messaging service.
 */
@Entity
public class SaveNotification {

    /**
     * Stays 0 until the row is inserted; with autoGenerate, Room treats 0 as unset and assigns the
     * next row id, which the DAO's newest-first ordering relies on.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String description;
    private String date;
    private String action;

    public SaveNotification(String title, String description, String date, String action) {
        this.title = title;
        this.description = description;
        this.date = date;
        this.action = action;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getAction() {
        return action;
    }
}
