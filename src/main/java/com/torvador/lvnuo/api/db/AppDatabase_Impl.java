/*
 * Gives AppDatabase its concrete form for the Room runtime. createOpenHelper supplies a
 * RoomOpenHelper delegate that creates, drops and checks the official table, and on open it stores
 * the database handle and starts invalidation tracking before running user callbacks. The
 * invalidation tracker watches only the official table, so queries that observe it re-run after
 * writes. officialDao builds one OfficialDaoImpl per database on first use and reuses it
 * afterwards.
 */
package com.torvador.lvnuo.api.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.torvador.lvnuo.api.db.dao.OfficialDao;
import com.torvador.lvnuo.api.db.dao.OfficialDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  private volatile OfficialDao _officialDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate version 1 matches the @Database version. The two hash strings passed after the
    // delegate are what RoomOpenHelper checks against the value held in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability must agree with validateMigration below: id and categoryId
        // are non-null integers and the three text columns allow NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `official` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `nickname` TEXT, `phone` TEXT, `avatar` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id together with INSERT OR REPLACE keeps room_master_table at one row even
        // when tables are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"82b23978c96d5c7cdfccea032d05e56c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the official table is dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `official`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is checked for null before onCreate is passed on to each registered callback
        // in list order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is stored and invalidation tracking is set up before user callbacks run,
        // so those callbacks see a database that is fully ready.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected schema. The last Column argument is the column's position in the
        // primary key (1 for id, 0 for the rest), and the table has no foreign keys or indices. It
        // is compared with what TableInfo.read finds in the database, and any difference throws
        // with both descriptions.
        final HashMap<String, TableInfo.Column> _columnsOfficial = new HashMap<String, TableInfo.Column>(5);
        _columnsOfficial.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOfficial.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsOfficial.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsOfficial.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsOfficial.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfficial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfficial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfficial = new TableInfo("official", _columnsOfficial, _foreignKeysOfficial, _indicesOfficial);
        final TableInfo _existingOfficial = TableInfo.read(_db, "official");
        if (! _infoOfficial.equals(_existingOfficial)) {
          throw new IllegalStateException("Migration didn't properly handle official(com.torvador.lvnuo.api.db.entity.OfficialEntity).\n"
                  + " Expected:\n" + _infoOfficial + "\n"
                  + " Found:\n" + _existingOfficial);
        }
      }
    }, "82b23978c96d5c7cdfccea032d05e56c", "358e016332165117d6a15bcbcb4d0a98");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
    // The helper itself comes from the factory that config carries, fed with the config's name and
    // the delegate above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the official table is tracked; a write to it notifies observers registered for that
    // name.
    return new InvalidationTracker(this, "official");
  }

  @Override
  public void clearAllTables() {
    // Refuses calls from the main thread, because the delete, checkpoint and VACUUM below are
    // blocking work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `official`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the DELETE throws. It forces a full WAL checkpoint, then runs VACUUM only
      // when no outer transaction is still open, because SQLite cannot VACUUM inside a
      // transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OfficialDao officialDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null test inside synchronized stops two threads from each creating an OfficialDaoImpl.
    if (_officialDao != null) {
      return _officialDao;
    } else {
      synchronized(this) {
        if(_officialDao == null) {
          _officialDao = new OfficialDaoImpl(this);
        }
        return _officialDao;
      }
    }
  }
}
