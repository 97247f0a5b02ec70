/*
 * Runs the official-table operations on the RoomDatabase it is given. Writes go through prepared
 * statements that are reused inside transactions. Reads map cursor rows to OfficialSummary objects
 * by column name. loadAllLive wraps the same mapping in a ComputableLiveData that registers a weak
 * invalidation observer the first time it computes, so every later write to official recomputes
 * the list.
 */
package com.torvador.lvnuo.api.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.torvador.lvnuo.api.db.entity.OfficialSummary;
import com.torvador.lvnuo.api.db.table.OfficialEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OfficialDaoImpl extends OfficialDao {
  private final RoomDatabase __db;

  /**
   * Prepares the insert statement and binds it again for each entity; one adapter serves every
   * insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOfficialEntity;

  /**
   * A pooled statement for deleteAll, acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OfficialDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfficialEntity = new EntityInsertionAdapter<OfficialEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row whose id already exists raises a constraint error; insert's
        // transaction is then never marked successful, so the rows already written in that batch
        // roll back too.
        return "INSERT OR ABORT INTO `official`(`id`,`categoryId`,`nickname`,`phone`,`avatar`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfficialEntity value) {
        // Indices start at 1 and follow the column order in createQuery. The two longs are always
        // bound; each string binds NULL when it is null.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.categoryId);
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.phone == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.phone);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // WHERE 1=1 matches every row, so the statement empties the table.
        final String _query = "DELETE FROM official WHERE 1=1";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<OfficialEntity> officials) {
    // One transaction covers the whole list, so either every row goes in or none does; an empty
    // list just commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfficialEntity.insert(officials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally, so the pooled statement goes back
    // even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<OfficialSummary>> loadAllLive() {
    final String _sql = "SELECT id, nickname, avatar, phone FROM official";
    // The query takes no bind arguments, hence size 0. It lives as long as this LiveData and is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<OfficialSummary>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<OfficialSummary> compute() {
        // The observer is created on the first compute and registered weakly. Any change to
        // official calls invalidate(), which schedules compute to run again.
        if(_observer == null) {
          _observer = new InvalidationTracker.Observer("official") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the SELECT order (id, nickname, avatar, phone) need not
          // match the field order; a missing column throws.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
          final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          // Capacity is set to the row count; an empty table gives an empty list, not null.
          final List<OfficialSummary> _result = new ArrayList<OfficialSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfficialSummary _item;
            _item = new OfficialSummary();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.phone = _cursor.getString(_cursorIndexOfPhone);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when this object is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<OfficialSummary> loadAll() {
    final String _sql = "SELECT id, nickname, avatar, phone FROM official";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final List<OfficialSummary> _result = new ArrayList<OfficialSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfficialSummary _item;
        _item = new OfficialSummary();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike loadAllLive, the query object is released as soon as this single read is done.
      _statement.release();
    }
  }
}
