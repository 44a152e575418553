/*
 * Stores the app's single user profile in the SQLite table Profile through Room and reads it back
 * in several forms: a one-shot Single, an observable LiveData, a plain synchronous call, and a
 * Flowable or LiveData of the row's sync flag. Writes go through prepared statements held for the
 * life of this object and always run inside a database transaction that commits only when the
 * statement succeeds. Reads take a pooled RoomSQLiteQuery and map the first cursor row into a
 * Profile. The sync column acts as a flag: updateUserData2 clears it on every row and
 * profileSyncSuccess sets it on every row, so readers of isProfileUpdated see the change.
 */
package xyz.gardelix.di.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Set;
import java.util.concurrent.Callable;

import xyz.gardelix.response.Profile;

/**
 * Unchecked warnings are suppressed because the adapter fields are declared with raw types, so
 * calls such as insertAndReturnId(profile) pass a Profile without a generic check.
 */
@SuppressWarnings("unchecked")
public class DaoUser_Impl extends DaoUser {
  /**
   * Database that every statement and query here runs against; it also supplies the transaction
   * calls and the invalidation tracker used by the observable reads.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE used by saveUserData.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProfile;

  /**
   * Builds and binds the UPDATE keyed on email that updateUserData uses.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProfile;

  /**
   * Shared statement that empties the Profile table; acquire and release let repeated calls reuse
   * one compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserData;

  /**
   * Shared statement with twelve placeholders that updateUserData2 fills in order.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserData2;

  /**
   * Shared statement that sets sync to 1 on every Profile row.
   */
  private final SharedSQLiteStatement __preparedStmtOfProfileSyncSuccess;

  /**
   * Only stores the database and defines each statement's SQL; nothing is compiled here, since the
   * adapters and shared statements build their SQL from createQuery when first used.
   */
  public DaoUser_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // The 18 placeholders follow the column list in order, so bind must use index 1 for resume
        // up to 18 for sync; reordering one side without the other writes values into the wrong
        // columns. On a conflict with a unique or primary key, SQLite deletes the old row and
        // inserts this one.
        return "INSERT OR REPLACE INTO `Profile`(`resume`,`image`,`fname`,`locs`,`roleT`,`mobile`,`bio`,`industry`,`tags`,`expMonth`,`lname`,`salCurrent`,`expYear`,`salexpected`,`id`,`userType`,`email`,`sync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Each nullable String field gets bindNull when null, so a null getter value becomes SQL
        // NULL rather than the text "null".
        if (value.getResume() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResume());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getFname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFname());
        }
        if (value.getLocs() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocs());
        }
        if (value.getRoleT() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoleT());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getBio() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBio());
        }
        if (value.getIndustry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIndustry());
        }
        if (value.getTags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTags());
        }
        if (value.getExpMonth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExpMonth());
        }
        if (value.getLname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLname());
        }
        if (value.getSalCurrent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSalCurrent());
        }
        if (value.getExpYear() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExpYear());
        }
        if (value.getSalexpected() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSalexpected());
        }
        // id and userType are bound as integers with no null check, unlike the string columns.
        stmt.bindLong(15, value.getId());
        stmt.bindLong(16, value.getUserType());
        if (value.getEmail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEmail());
        }
        final int _tmp;
        // SQLite has no boolean type, so sync is stored as 1 for true and 0 for false; the readers
        // below turn any nonzero value back into true.
        _tmp = value.getSync() ? 1 : 0;
        stmt.bindLong(18, _tmp);
      }
    };
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // The row is found by email, and id is rewritten like any other column. If two rows share
        // an email, all of them get the same values; a constraint failure aborts this statement.
        return "UPDATE OR ABORT `Profile` SET `resume` = ?,`image` = ?,`fname` = ?,`locs` = ?,`roleT` = ?,`mobile` = ?,`bio` = ?,`industry` = ?,`tags` = ?,`expMonth` = ?,`lname` = ?,`salCurrent` = ?,`expYear` = ?,`salexpected` = ?,`id` = ?,`userType` = ?,`email` = ?,`sync` = ? WHERE `email` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        if (value.getResume() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResume());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getFname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFname());
        }
        if (value.getLocs() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocs());
        }
        if (value.getRoleT() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoleT());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getBio() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBio());
        }
        if (value.getIndustry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIndustry());
        }
        if (value.getTags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTags());
        }
        if (value.getExpMonth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExpMonth());
        }
        if (value.getLname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLname());
        }
        if (value.getSalCurrent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSalCurrent());
        }
        if (value.getExpYear() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExpYear());
        }
        if (value.getSalexpected() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSalexpected());
        }
        stmt.bindLong(15, value.getId());
        stmt.bindLong(16, value.getUserType());
        if (value.getEmail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEmail());
        }
        final int _tmp;
        _tmp = value.getSync() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        // Index 19 is the WHERE key, bound from the same email as index 17. A null email binds
        // NULL here, and email = NULL never matches in SQL, so such an update changes 0 rows.
        if (value.getEmail() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEmail());
        }
      }
    };
    this.__preparedStmtOfDeleteUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every profile row is deleted.
        final String _query = "DELETE FROM Profile";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserData2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gets these values and its sync reset to 0.
        // Placeholders run fname=1 through tags=12, matching the order updateUserData2 binds;
        // expyear is matched to the expYear column because SQLite compares column names without
        // regard to case.
        final String _query = "Update Profile set fname =?,lname= ?,mobile= ?, bio=?,locs= ?,expyear=?,expMonth=?,salCurrent=?,salexpected=?,industry=?,roleT=?,sync=0,tags=?";
        return _query;
      }
    };
    this.__preparedStmtOfProfileSyncSuccess = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every row as synced; pairs with updateUserData2, which sets sync back to 0.
        final String _query = "UPDATE Profile set sync=1";
        return _query;
      }
    };
  }

  /**
   * Returns the SQLite row id of the inserted row. If the insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls the insert back.
   */
  @Override
  public long saveUserData(Profile profile) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProfile.insertAndReturnId(profile);
      // Must come after the write and before endTransaction; without it endTransaction discards
      // the change.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed: for a profile whose email matches one stored row the
   * result is 1, and for no match it is 0, which is not treated as an error.
   */
  @Override
  public int updateUserData(Profile profile) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfProfile.handle(profile);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited implementation inside one transaction, so its writes either all commit when
   * it returns normally or all roll back if it throws. Transactions begun inside it nest in this
   * one on the same connection.
   */
  @Override
  public void deleteAndInsertUserDAta(Profile profile) {
    __db.beginTransaction();
    try {
      super.deleteAndInsertUserDAta(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were deleted, for example 1 when a single profile was stored and 0 on an
   * empty table.
   */
  @Override
  public int deleteUserData() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserData.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, whether or not the delete
      // threw, so the next caller can reuse it.
      __preparedStmtOfDeleteUserData.release(_stmt);
    }
  }

  /**
   * Each argument may be null and is then stored as SQL NULL, overwriting any earlier value in
   * that column. Returns the number of rows updated, which is the row count of the table because
   * the statement has no filter.
   */
  @Override
  public int updateUserData2(String fname, String lname, String mobile, String bio, String locs,
      String expYear, String expMonth, String salCurrent, String salexpected, String industry,
      String roleT, String tags) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserData2.acquire();
    __db.beginTransaction();
    try {
      // _argIndex is set explicitly before each bind, so the indexes always match the placeholder
      // order in the SQL: fname at 1 through tags at 12.
      int _argIndex = 1;
      if (fname == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, fname);
      }
      _argIndex = 2;
      if (lname == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lname);
      }
      _argIndex = 3;
      if (mobile == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mobile);
      }
      _argIndex = 4;
      if (bio == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bio);
      }
      _argIndex = 5;
      if (locs == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, locs);
      }
      _argIndex = 6;
      if (expYear == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, expYear);
      }
      _argIndex = 7;
      if (expMonth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, expMonth);
      }
      _argIndex = 8;
      if (salCurrent == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, salCurrent);
      }
      _argIndex = 9;
      if (salexpected == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, salexpected);
      }
      _argIndex = 10;
      if (industry == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, industry);
      }
      _argIndex = 11;
      if (roleT == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, roleT);
      }
      _argIndex = 12;
      if (tags == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tags);
      }
      // The statement is reused through the shared pool, but every one of its twelve placeholders
      // is rebound above, so no value from an earlier call carries over.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserData2.release(_stmt);
    }
  }

  /**
   * Sets sync to 1 on every row, inside a transaction; the changed-row count is dropped.
   */
  @Override
  public void profileSyncSuccess() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfProfileSyncSuccess.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfProfileSyncSuccess.release(_stmt);
    }
  }

  /**
   * Emits the first Profile row, or fails with EmptyResultSetException when the table is empty.
   * Without ORDER BY, which row comes first is up to SQLite when more than one exists.
   */
  @Override
  public Single<Profile> getUserData() {
    final String _sql = "SELECT * FROM Profile LIMIT 1";
    // The query has no placeholders, hence zero bind arguments. It comes from a shared pool and
    // goes back to it in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs until subscription, and each subscription runs the query again on the
    // subscribing thread.
    return Single.fromCallable(new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfResume = _cursor.getColumnIndexOrThrow("resume");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfFname = _cursor.getColumnIndexOrThrow("fname");
          final int _cursorIndexOfLocs = _cursor.getColumnIndexOrThrow("locs");
          final int _cursorIndexOfRoleT = _cursor.getColumnIndexOrThrow("roleT");
          final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
          final int _cursorIndexOfBio = _cursor.getColumnIndexOrThrow("bio");
          final int _cursorIndexOfIndustry = _cursor.getColumnIndexOrThrow("industry");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfExpMonth = _cursor.getColumnIndexOrThrow("expMonth");
          final int _cursorIndexOfLname = _cursor.getColumnIndexOrThrow("lname");
          final int _cursorIndexOfSalCurrent = _cursor.getColumnIndexOrThrow("salCurrent");
          final int _cursorIndexOfExpYear = _cursor.getColumnIndexOrThrow("expYear");
          final int _cursorIndexOfSalexpected = _cursor.getColumnIndexOrThrow("salexpected");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("sync");
          final Profile _result;
          // moveToFirst is false only when the query returned no row; only then is _result null.
          if(_cursor.moveToFirst()) {
            final String _tmpResume;
            _tmpResume = _cursor.getString(_cursorIndexOfResume);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpFname;
            _tmpFname = _cursor.getString(_cursorIndexOfFname);
            final String _tmpLocs;
            _tmpLocs = _cursor.getString(_cursorIndexOfLocs);
            final String _tmpRoleT;
            _tmpRoleT = _cursor.getString(_cursorIndexOfRoleT);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            final String _tmpBio;
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
            final String _tmpIndustry;
            _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpExpMonth;
            _tmpExpMonth = _cursor.getString(_cursorIndexOfExpMonth);
            final String _tmpLname;
            _tmpLname = _cursor.getString(_cursorIndexOfLname);
            final String _tmpSalCurrent;
            _tmpSalCurrent = _cursor.getString(_cursorIndexOfSalCurrent);
            final String _tmpExpYear;
            _tmpExpYear = _cursor.getString(_cursorIndexOfExpYear);
            final String _tmpSalexpected;
            _tmpSalexpected = _cursor.getString(_cursorIndexOfSalexpected);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpUserType;
            _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSync);
            _tmpSync = _tmp != 0;
            _result = new Profile(_tmpResume,_tmpImage,_tmpFname,_tmpLocs,_tmpRoleT,_tmpMobile,_tmpBio,_tmpIndustry,_tmpTags,_tmpExpMonth,_tmpLname,_tmpSalCurrent,_tmpExpYear,_tmpSalexpected,_tmpId,_tmpUserType,_tmpEmail,_tmpSync);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty table is reported as this error to the
          // subscriber instead.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because it is
      // kept for every future subscription of the Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the first Profile row, or null when the table is empty, and recomputes whenever Room
   * reports that the Profile table changed.
   */
  @Override
  public LiveData<Profile> getLiveUserData() {
    final String _sql = "SELECT * FROM Profile LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Profile>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Profile compute() {
        // The observer is registered once, on the first compute, and kept in a field; that field
        // is the only strong reference, because the tracker holds it weakly.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Profile") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate makes the LiveData run compute again, so inserts, updates and deletes
              // on Profile reach observers.
              invalidate();
            }
          };
          // A weak registration lets the tracker drop the observer once this LiveData is no longer
          // reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfResume = _cursor.getColumnIndexOrThrow("resume");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfFname = _cursor.getColumnIndexOrThrow("fname");
          final int _cursorIndexOfLocs = _cursor.getColumnIndexOrThrow("locs");
          final int _cursorIndexOfRoleT = _cursor.getColumnIndexOrThrow("roleT");
          final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
          final int _cursorIndexOfBio = _cursor.getColumnIndexOrThrow("bio");
          final int _cursorIndexOfIndustry = _cursor.getColumnIndexOrThrow("industry");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfExpMonth = _cursor.getColumnIndexOrThrow("expMonth");
          final int _cursorIndexOfLname = _cursor.getColumnIndexOrThrow("lname");
          final int _cursorIndexOfSalCurrent = _cursor.getColumnIndexOrThrow("salCurrent");
          final int _cursorIndexOfExpYear = _cursor.getColumnIndexOrThrow("expYear");
          final int _cursorIndexOfSalexpected = _cursor.getColumnIndexOrThrow("salexpected");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("sync");
          final Profile _result;
          if(_cursor.moveToFirst()) {
            final String _tmpResume;
            _tmpResume = _cursor.getString(_cursorIndexOfResume);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpFname;
            _tmpFname = _cursor.getString(_cursorIndexOfFname);
            final String _tmpLocs;
            _tmpLocs = _cursor.getString(_cursorIndexOfLocs);
            final String _tmpRoleT;
            _tmpRoleT = _cursor.getString(_cursorIndexOfRoleT);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            final String _tmpBio;
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
            final String _tmpIndustry;
            _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpExpMonth;
            _tmpExpMonth = _cursor.getString(_cursorIndexOfExpMonth);
            final String _tmpLname;
            _tmpLname = _cursor.getString(_cursorIndexOfLname);
            final String _tmpSalCurrent;
            _tmpSalCurrent = _cursor.getString(_cursorIndexOfSalCurrent);
            final String _tmpExpYear;
            _tmpExpYear = _cursor.getString(_cursorIndexOfExpYear);
            final String _tmpSalexpected;
            _tmpSalexpected = _cursor.getString(_cursorIndexOfSalexpected);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpUserType;
            _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSync);
            _tmpSync = _tmp != 0;
            _result = new Profile(_tmpResume,_tmpImage,_tmpFname,_tmpLocs,_tmpRoleT,_tmpMobile,_tmpBio,_tmpIndustry,_tmpTags,_tmpExpMonth,_tmpLname,_tmpSalCurrent,_tmpExpYear,_tmpSalexpected,_tmpId,_tmpUserType,_tmpEmail,_tmpSync);
          } else {
            _result = null;
          }
          // Unlike getUserData, an empty table gives null here instead of an error, so observers
          // must handle a null Profile.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs the query on the caller's thread and returns at once: the first row as a Profile, or null
   * when the table is empty.
   */
  @Override
  public Profile getUserDataUnSync() {
    final String _sql = "SELECT * FROM Profile LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfResume = _cursor.getColumnIndexOrThrow("resume");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfFname = _cursor.getColumnIndexOrThrow("fname");
      final int _cursorIndexOfLocs = _cursor.getColumnIndexOrThrow("locs");
      final int _cursorIndexOfRoleT = _cursor.getColumnIndexOrThrow("roleT");
      final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfBio = _cursor.getColumnIndexOrThrow("bio");
      final int _cursorIndexOfIndustry = _cursor.getColumnIndexOrThrow("industry");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfExpMonth = _cursor.getColumnIndexOrThrow("expMonth");
      final int _cursorIndexOfLname = _cursor.getColumnIndexOrThrow("lname");
      final int _cursorIndexOfSalCurrent = _cursor.getColumnIndexOrThrow("salCurrent");
      final int _cursorIndexOfExpYear = _cursor.getColumnIndexOrThrow("expYear");
      final int _cursorIndexOfSalexpected = _cursor.getColumnIndexOrThrow("salexpected");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("sync");
      final Profile _result;
      if(_cursor.moveToFirst()) {
        final String _tmpResume;
        _tmpResume = _cursor.getString(_cursorIndexOfResume);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpFname;
        _tmpFname = _cursor.getString(_cursorIndexOfFname);
        final String _tmpLocs;
        _tmpLocs = _cursor.getString(_cursorIndexOfLocs);
        final String _tmpRoleT;
        _tmpRoleT = _cursor.getString(_cursorIndexOfRoleT);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        final String _tmpBio;
        _tmpBio = _cursor.getString(_cursorIndexOfBio);
        final String _tmpIndustry;
        _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        final String _tmpExpMonth;
        _tmpExpMonth = _cursor.getString(_cursorIndexOfExpMonth);
        final String _tmpLname;
        _tmpLname = _cursor.getString(_cursorIndexOfLname);
        final String _tmpSalCurrent;
        _tmpSalCurrent = _cursor.getString(_cursorIndexOfSalCurrent);
        final String _tmpExpYear;
        _tmpExpYear = _cursor.getString(_cursorIndexOfExpYear);
        final String _tmpSalexpected;
        _tmpSalexpected = _cursor.getString(_cursorIndexOfSalexpected);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        _result = new Profile(_tmpResume,_tmpImage,_tmpFname,_tmpLocs,_tmpRoleT,_tmpMobile,_tmpBio,_tmpIndustry,_tmpTags,_tmpExpMonth,_tmpLname,_tmpSalCurrent,_tmpExpYear,_tmpSalexpected,_tmpId,_tmpUserType,_tmpEmail,_tmpSync);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is used once, so it goes back to the pool here right after the cursor closes,
      // not in finalize.
      _statement.release();
    }
  }

  /**
   * Emits the sync flag of the first Profile row again each time the table changes. The value is
   * true for nonzero, false for 0, and null when the table is empty or that sync is NULL.
   */
  @Override
  public Flowable<Boolean> isProfileUpdated() {
    final String _sql = "SELECT sync from Profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which tables' changes make the callable run again.
    return RxRoom.createFlowable(__db, new String[]{"Profile"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Boolean _result;
          // Only the first row is read; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // isNull is checked first so that a NULL sync gives null instead of being read as an
            // int.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same mapping as isProfileUpdated, as LiveData: each change to Profile makes compute run again
   * and hand observers the first row's sync as true, false or null.
   */
  @Override
  public LiveData<Boolean> isProfileUpdated2() {
    final String _sql = "SELECT sync from Profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Boolean>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Boolean compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Profile") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is kept for every recompute and is returned only when this LiveData
      // source is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
