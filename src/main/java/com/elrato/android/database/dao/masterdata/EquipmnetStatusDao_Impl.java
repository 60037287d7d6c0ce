/*
 * Reads and writes the `EquipmnetStatus` table, whose rows hold an integer `id` and a nullable
 * string `value`. The constructor prepares an INSERT OR REPLACE adapter, a DELETE adapter keyed on
 * `id` and an UPDATE OR ABORT adapter keyed on `id`, all bound to one RoomDatabase. Every write
 * method asserts no suspending transaction is active, runs one adapter call in a transaction and
 * commits it only if that call returns normally. getAEquipmnetsStausList maps every row of the
 * table into an EquipmnetStatus list.
 */
package com.elrato.android.database.dao.masterdata;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.masterdata.EquipmnetStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EquipmnetStatusDao_Impl implements EquipmnetStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EquipmnetStatus> __insertionAdapterOfEquipmnetStatus;

  private final EntityDeletionOrUpdateAdapter<EquipmnetStatus> __deletionAdapterOfEquipmnetStatus;

  private final EntityDeletionOrUpdateAdapter<EquipmnetStatus> __updateAdapterOfEquipmnetStatus;

  public EquipmnetStatusDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEquipmnetStatus = new EntityInsertionAdapter<EquipmnetStatus>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is inserted exactly as given, so id 0 is stored as 0. An existing row with the
        // same id is replaced rather than causing a conflict error.
        return "INSERT OR REPLACE INTO `EquipmnetStatus` (`id`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final EquipmnetStatus value) {
        // The id is a primitive bound with no null branch, and only `value` may be bound as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfEquipmnetStatus = new EntityDeletionOrUpdateAdapter<EquipmnetStatus>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row is matched by id alone, so a stale `value` in the passed object does not stop
        // the delete.
        return "DELETE FROM `EquipmnetStatus` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final EquipmnetStatus value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEquipmnetStatus = new EntityDeletionOrUpdateAdapter<EquipmnetStatus>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The same getId() fills placeholders 1 and 3, so the key is rewritten to itself and only
        // `value` actually changes. OR ABORT raises an error on a constraint violation.
        return "UPDATE OR ABORT `EquipmnetStatus` SET `id` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final EquipmnetStatus value) {
        stmt.bindLong(1, value.getId());
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        // Placeholder 3 is the WHERE key. With no matching row, the statement changes nothing and
        // returns normally.
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public long insert(final EquipmnetStatus equipmnetStatus) {
    // The check runs before any blocking work starts, so a misuse fails before a transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and the finally block rolls the
      // insert back.
      long _result = __insertionAdapterOfEquipmnetStatus.insertAndReturnId(equipmnetStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends EquipmnetStatus> equipmnetStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction and the ids come back in list order. Two elements
      // with the same id leave only the later one, because of REPLACE.
      List<Long> _result = __insertionAdapterOfEquipmnetStatus.insertAndReturnIdsList(equipmnetStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EquipmnetStatus equipmnetStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but the count is discarded here.
      __deletionAdapterOfEquipmnetStatus.handle(equipmnetStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EquipmnetStatus equipmnetStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update of an id that is not stored inserts nothing; the affected-row count is
      // discarded.
      __updateAdapterOfEquipmnetStatus.handle(equipmnetStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EquipmnetStatus> getAEquipmnetsStausList() {
    // The columns are aliased in fixed order, so the cursor indices below are constants, 0 and 1,
    // instead of name lookups.
    final String _sql = "SELECT `EquipmnetStatus`.`id` AS `id`, `EquipmnetStatus`.`value` AS `value` FROM EquipmnetStatus";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfValue = 1;
      // The list is presized to the row count. An empty table returns an empty list, never null.
      final List<EquipmnetStatus> _result = new ArrayList<EquipmnetStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EquipmnetStatus _item;
        final int _tmpId;
        // getInt is used with no null check because the id is stored in a primitive int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new EquipmnetStatus(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is always closed and the statement returned to Room's pool, even when building
      // an item throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because the columns map directly to int and String.
    return Collections.emptyList();
  }
}
