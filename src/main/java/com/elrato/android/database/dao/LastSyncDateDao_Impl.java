/*
 * Keeps one text date per sync step in the lastSyncDate table and reads it back through a Room
 * database handle. The constructor builds three statement adapters: an insert-or-replace, a delete
 * and an update, each binding a LastSyncDate's fields to positional parameters. insert,
 * insertList, delete and update each run one adapter call inside their own transaction, and
 * getLastSyncStep runs a one-argument select that returns the stored date string or null. Every
 * method that touches the database first asserts that it is not running inside a suspending
 * transaction.
 */
package com.elrato.android.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.LastSyncDate;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastSyncDateDao_Impl implements LastSyncDateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastSyncDate> __insertionAdapterOfLastSyncDate;

  private final EntityDeletionOrUpdateAdapter<LastSyncDate> __deletionAdapterOfLastSyncDate;

  private final EntityDeletionOrUpdateAdapter<LastSyncDate> __updateAdapterOfLastSyncDate;

  public LastSyncDateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastSyncDate = new EntityInsertionAdapter<LastSyncDate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key is deleted and rewritten
        // instead of making the insert fail, so insert also serves to overwrite a step's date.
        return "INSERT OR REPLACE INTO `lastSyncDate` (`syncStep`,`lastSyncDate`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final LastSyncDate value) {
        // bindString does not accept null, so each null field is bound as SQL NULL explicitly.
        if (value.getSyncStep() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSyncStep());
        }
        if (value.getLastSyncDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastSyncDate());
        }
      }
    };
    this.__deletionAdapterOfLastSyncDate = new EntityDeletionOrUpdateAdapter<LastSyncDate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `lastSyncDate` WHERE `syncStep` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final LastSyncDate value) {
        if (value.getSyncStep() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSyncStep());
        }
      }
    };
    this.__updateAdapterOfLastSyncDate = new EntityDeletionOrUpdateAdapter<LastSyncDate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw instead of skipping
        // the row.
        return "UPDATE OR ABORT `lastSyncDate` SET `syncStep` = ?,`lastSyncDate` = ? WHERE `syncStep` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final LastSyncDate value) {
        if (value.getSyncStep() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSyncStep());
        }
        if (value.getLastSyncDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastSyncDate());
        }
        // Parameter 3 is the WHERE key and repeats parameter 1, so the row is found by the item's
        // own syncStep and that column is rewritten with the same value; a step with no row
        // updates nothing.
        if (value.getSyncStep() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSyncStep());
        }
      }
    };
  }

  // Both columns are plain strings, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public String getLastSyncStep(final String syncStep) {
    final String _sql = "SELECT lastSyncDate FROM lastSyncDate WHERE syncStep = ?";
    // Takes a pooled query object sized for one argument; the finally block hands it back with
    // release after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStep == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, syncStep);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read; a missing step and a step whose date is NULL both return null,
      // so callers cannot tell them apart, and an unknown step simply gives null.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends LastSyncDate> rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, and the ids come back in the order of the rows.
      final List<Long> _result = __insertionAdapterOfLastSyncDate.insertAndReturnIdsList(rows);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if setTransactionSuccessful was reached; if an insert throws, the whole batch
      // is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LastSyncDate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only the item's syncStep; a step with no row deletes nothing and does not throw.
      __deletionAdapterOfLastSyncDate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final LastSyncDate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row, or -1 if SQLite reported a failed insert.
      final long _result = __insertionAdapterOfLastSyncDate.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LastSyncDate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLastSyncDate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
