/*
 * Keeps one process-wide Room database, built in memory, so its contents are lost when the process
 * ends. The database has a single table of OfficialEntity rows and exposes one data access object
 * for it.
 */
package com.torvador.lvnuo.api.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.support.annotation.NonNull;

import com.torvador.lvnuo.api.db.dao.OfficialDao;
import com.torvador.lvnuo.api.db.table.OfficialEntity;

@Database(entities = {OfficialEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    // The first call builds the database and every later call returns that same instance, whatever
    // Context it is given; synchronized stops two first callers from each building one.
    @NonNull
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room
                    .inMemoryDatabaseBuilder(context, AppDatabase.class)
                    .build();
        }
        return instance;
    }

    public abstract OfficialDao officialDao();
}
