/*
 * Reads and writes the `EquipmentType` table, whose rows hold an integer `id` and a nullable
 * string `name`. The constructor builds three statement adapters on one RoomDatabase: an INSERT OR
 * REPLACE, a DELETE by `id` and an UPDATE OR ABORT by `id`. Each write method runs its single
 * adapter call inside a transaction, marks it successful after the call and ends it in finally, so
 * a thrown exception rolls the change back. getAllEquipmentTypes returns every stored row as a
 * list.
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

import com.elrato.android.common.models.masterdata.EquipmentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EquipmentTypesDao_Impl implements EquipmentTypesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EquipmentType> __insertionAdapterOfEquipmentType;

  private final EntityDeletionOrUpdateAdapter<EquipmentType> __deletionAdapterOfEquipmentType;

  private final EntityDeletionOrUpdateAdapter<EquipmentType> __updateAdapterOfEquipmentType;

  public EquipmentTypesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEquipmentType = new EntityInsertionAdapter<EquipmentType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is bound as given, with no nullif, so an id of 0 is stored as key 0 rather than
        // having SQLite choose one. Inserting an id that already exists replaces that row.
        return "INSERT OR REPLACE INTO `EquipmentType` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final EquipmentType value) {
        // The primitive id is bound directly, while a null `name` is bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfEquipmentType = new EntityDeletionOrUpdateAdapter<EquipmentType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id decides which row is removed; `name` is ignored.
        return "DELETE FROM `EquipmentType` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final EquipmentType value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEquipmentType = new EntityDeletionOrUpdateAdapter<EquipmentType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 and 3 both take getId(), so an update keeps the row's key and only
        // rewrites `name`. OR ABORT makes a constraint violation raise an error.
        return "UPDATE OR ABORT `EquipmentType` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final EquipmentType value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Placeholder 3 is the WHERE key. An id with no matching row leaves the table unchanged
        // and raises no error.
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public long insert(final EquipmentType equipmentType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // _result is captured here, and the finally block ends the transaction before the value
      // reaches the caller, so the caller sees the id only after the commit.
      long _result = __insertionAdapterOfEquipmentType.insertAndReturnId(equipmentType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends EquipmentType> equipmentType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, and the ids come back in input order. A
      // failure on any element rolls back every element.
      List<Long> _result = __insertionAdapterOfEquipmentType.insertAndReturnIdsList(equipmentType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EquipmentType equipmentType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting a missing row returns normally.
      __deletionAdapterOfEquipmentType.handle(equipmentType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EquipmentType equipmentType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose id matches no row is not inserted; nothing changes.
      __updateAdapterOfEquipmentType.handle(equipmentType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EquipmentType> getAllEquipmentTypes() {
    // The fixed alias order is what makes the hard-coded cursor indices 0 and 1 below correct.
    final String _sql = "SELECT `EquipmentType`.`id` AS `id`, `EquipmentType`.`name` AS `name` FROM EquipmentType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      // Presizing to the row count avoids regrowing the list. An empty table returns an empty
      // list, never null.
      final List<EquipmentType> _result = new ArrayList<EquipmentType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EquipmentType _item;
        final int _tmpId;
        // The id is read with no null check because EquipmentType takes it as a primitive int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new EquipmentType(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen on every path, including when
      // an exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because the two columns map to int and String.
    return Collections.emptyList();
  }
}
