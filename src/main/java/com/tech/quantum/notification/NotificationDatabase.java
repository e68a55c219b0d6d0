/*
 * Lazily builds one Room database named notification_db on the application context and returns the
 * same instance to every later caller. Main-thread queries are allowed, so callers may use the DAO
 * without moving to a background thread.
 */
package com.tech.quantum.notification;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * App-wide Room database of received notifications, built once and shared.
 */
@Database(entities = SaveNotification.class, version = 1, exportSchema = false)
public abstract class NotificationDatabase extends RoomDatabase {

    private static NotificationDatabase instance;

    public abstract NotificationDao getNotificationDao();

    public static synchronized NotificationDatabase getInstance(Context mContext) {
        if (instance == null) {
            instance = Room.databaseBuilder(mContext.getApplicationContext(), NotificationDatabase.class, "notification_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
