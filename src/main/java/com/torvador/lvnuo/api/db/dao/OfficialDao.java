/*
 * Declares the official-table operations: a bulk insert of full rows, emptying the table, and
 * reading id, nickname, avatar and phone either once or as LiveData that refreshes on change.
 */
package com.torvador.lvnuo.api.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.torvador.lvnuo.api.db.entity.OfficialSummary;
import com.torvador.lvnuo.api.db.table.OfficialEntity;

import java.util.List;

@Dao
public abstract class OfficialDao {

    /**
     * OfficialDaoImpl inserts with INSERT OR ABORT, so a duplicate id fails the whole batch.
     */
    @Insert
    public abstract void insert(List<OfficialEntity> officials);

    @Query("DELETE FROM official WHERE 1=1")
    public abstract void deleteAll();

    @Query("SELECT id, nickname, avatar, phone FROM official")
    public abstract LiveData<List<OfficialSummary>> loadAllLive();

    @Query("SELECT id, nickname, avatar, phone FROM official")
    public abstract List<OfficialSummary> loadAll();
}
