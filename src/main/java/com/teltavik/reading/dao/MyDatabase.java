/*
 * Room database over the one novel table, shared as a single lazily built instance. getInstance
 * builds it on the first call from the application context, so the activity passed in is not kept,
 * and synchronized keeps two threads from building two copies.
 */
package com.teltavik.reading.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.teltavik.reading.entitys.NovelEntity;

/** The home tab counts rows, and its presenter inserts, on the main thread. */
@Database(entities = {NovelEntity.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    private static MyDatabase instance;

    public abstract NovelDao getNovelDao();

    public static synchronized MyDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "novel.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }
}
