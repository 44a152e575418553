/*
 * Builds the SQLite open helper for the single Profile table and serves the one DaoUser over it.
 * The RoomOpenHelper delegate creates or drops the schema and, on open, stores the connection and
 * starts the invalidation tracker, which watches only Profile. The hash written into
 * room_master_table is the same string handed to RoomOpenHelper, so an existing file is checked
 * against it on open. clearAllTables empties Profile inside a transaction, and userDao builds its
 * DAO on first use.
 */
package xyz.gardelix.di.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import xyz.gardelix.di.db.dao.DaoUser;
import xyz.gardelix.di.db.dao.DaoUser_Impl;

/**
 * Written by hand in the shape Room 1.1.1 generates for AppDatabase (no annotation processor run).
 * The Profile table matches the columns DaoUser_Impl reads and writes, keyed by email.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked read in userDao sees a fully built DAO that another thread
   * published.
   */
  private volatile DaoUser _daoUser;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 and the two identical hash strings are compared with what an existing database
    // file holds when it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`resume` TEXT, `image` TEXT, `fname` TEXT, `locs` TEXT, `roleT` TEXT, `mobile` TEXT, `bio` TEXT, `industry` TEXT, `tags` TEXT, `expMonth` TEXT, `lname` TEXT, `salCurrent` TEXT, `expYear` TEXT, `salexpected` TEXT, `id` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `email` TEXT NOT NULL, `sync` INTEGER NOT NULL, PRIMARY KEY(`email`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must stay equal to the two hashes passed to RoomOpenHelper below, or opening
        // an existing file fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3f1c9a7e5b2d48e6a0c4f8b1d7e2a950\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored on the base class first, then the tracker sets itself up on
        // that same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      // Version 1 has no migrations, so there is nothing to validate.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
      }
    }, "3f1c9a7e5b2d48e6a0c4f8b1d7e2a950", "3f1c9a7e5b2d48e6a0c4f8b1d7e2a950");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only Profile is observed, so a new table needs its name added here to send change
    // notifications.
    return new InvalidationTracker(this, "Profile");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, so callers must clear from a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and endTransaction in finally rolls it back if
      // setTransactionSuccessful was not reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Profile`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public DaoUser userDao() {
    if (_daoUser != null) {
      return _daoUser;
    } else {
      // Double-checked locking: the second null check stops two threads that both saw null from
      // each building a DAO.
      synchronized(this) {
        if(_daoUser == null) {
          _daoUser = new DaoUser_Impl(this);
        }
        return _daoUser;
      }
    }
  }
}
