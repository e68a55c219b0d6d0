/*
 * Room data access for stored push notifications: it inserts one row and reads every stored row
 * back as a list.
 */
package com.tech.quantum.notification;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NotificationDao {

    @Insert
    void insertNotification(SaveNotification notification);

    // Newest first.
    @Query("SELECT * FROM SaveNotification ORDER BY id DESC")
    List<SaveNotification> getAllNotification();
}
