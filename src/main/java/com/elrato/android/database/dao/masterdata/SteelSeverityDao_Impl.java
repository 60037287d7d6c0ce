/*
 * Stores and reads SteelSeverity records, each a description, id and label string, in the
 * steelSeverity table of a Room database, implementing SteelSeverityDao. The constructor prepares
 * three statement adapters on the same RoomDatabase, one each for insert, delete and update. Each
 * write method runs its adapter inside its own transaction, so a failure leaves no partial change.
 * The two read methods acquire a pooled query, walk the cursor and build one SteelSeverity per
 * row, then close the cursor and release the query in a finally block.
 */
package com.elrato.android.database.dao.masterdata;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.masterdata.SteelSeverity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SteelSeverityDao_Impl implements SteelSeverityDao {
  // Shared database handle that every adapter, query and transaction in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SteelSeverity> __insertionAdapterOfSteelSeverity;

  private final EntityDeletionOrUpdateAdapter<SteelSeverity> __deletionAdapterOfSteelSeverity;

  private final EntityDeletionOrUpdateAdapter<SteelSeverity> __updateAdapterOfSteelSeverity;

  public SteelSeverityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSteelSeverity = new EntityInsertionAdapter<SteelSeverity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row whose key clashes with an existing row replaces that row instead
        // of failing. The three placeholders follow the column order and are filled by bind below.
        return "INSERT OR REPLACE INTO `steelSeverity` (`description`,`id`,`label`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SteelSeverity value) {
        // Each nullable string is bound as SQL NULL rather than passed to bindString, which
        // rejects null on Android. Positions 1 to 3 match the column list in the query.
        if (value.getDescription() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDescription());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        if (value.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLabel());
        }
      }
    };
    this.__deletionAdapterOfSteelSeverity = new EntityDeletionOrUpdateAdapter<SteelSeverity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the entity's id is null, the NULL bound below makes the condition id = NULL. SQL
        // never treats that as true, so no row is deleted and no error is raised.
        return "DELETE FROM `steelSeverity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SteelSeverity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSteelSeverity = new EntityDeletionOrUpdateAdapter<SteelSeverity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is bound twice: as the new value at position 2 and in the WHERE clause at
        // position 4, so the row keeps its key. OR ABORT makes a constraint clash throw, which
        // leaves the caller's transaction unmarked and rolled back.
        return "UPDATE OR ABORT `steelSeverity` SET `description` = ?,`id` = ?,`label` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SteelSeverity value) {
        if (value.getDescription() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDescription());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        if (value.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLabel());
        }
        // Fourth placeholder is the WHERE key; a null id here matches no row, so the update
        // changes nothing.
        if (value.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column is a plain string that needs no type converter.
    return Collections.emptyList();
  }

  @Override
  public List<SteelSeverity> getSteelSeverities() {
    // The explicit aliases fix the column order as description, id, label. That lets the loop read
    // positions 0, 1 and 2 directly instead of looking columns up by name.
    final String _sql = "SELECT `steelSeverity`.`description` AS `description`, `steelSeverity`.`id` AS `id`, `steelSeverity`.`label` AS `label` FROM steelSeverity";
    // Zero arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called inside a suspending transaction, because this method blocks.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<SteelSeverity> _result = new ArrayList<SteelSeverity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SteelSeverity _item;
        final String _tmpDescription;
        if (_cursor.isNull(0)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(0);
        }
        final String _tmpId;
        if (_cursor.isNull(1)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(1);
        }
        final String _tmpLabel;
        if (_cursor.isNull(2)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(2);
        }
        _item = new SteelSeverity(_tmpDescription,_tmpId,_tmpLabel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when reading a row throws, so
      // the pooled query is returned for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SteelSeverity getSteelSeverityById(final String id) {
    // SELECT * leaves column order to the table, so the indexes are looked up by name below, and a
    // missing column throws.
    final String _sql = "SELECT * FROM steelSeverity WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, so the comparison matches nothing and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final SteelSeverity _result;
      // Only the first matching row is read; with no match the result is null rather than an
      // exception.
      if(_cursor.moveToFirst()) {
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result = new SteelSeverity(_tmpDescription,_tmpId,_tmpLabel);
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
  public List<Long> insertList(final List<? extends SteelSeverity> list) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any insert throws, endTransaction runs without the
    // success flag and none of the rows are kept.
    __db.beginTransaction();
    try {
      // Returns one row id per element, in list order.
      List<Long> _result = __insertionAdapterOfSteelSeverity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SteelSeverity steelSeverity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is dropped, so callers cannot tell whether a
      // row matched.
      __deletionAdapterOfSteelSeverity.handle(steelSeverity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SteelSeverity steelSeverity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned long is SQLite's internal row id of the written row, not the string id of the
      // entity.
      long _result = __insertionAdapterOfSteelSeverity.insertAndReturnId(steelSeverity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SteelSeverity steelSeverity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is discarded, so an update that matches no row
      // completes silently.
      __updateAdapterOfSteelSeverity.handle(steelSeverity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
