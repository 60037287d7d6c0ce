/*
 * Stores and reads Underground rows in the underground table through Room. The constructor builds
 * three statement adapters over the one RoomDatabase it is given. Insert, insertList, delete and
 * update each wrap a single adapter call in their own transaction. Writes send id as the first
 * parameter and name as the second, and getUnderGrounds reads the same two columns back by
 * position into a fresh Underground per row.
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

import com.elrato.android.common.models.masterdata.Underground;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnderGroundDao_Impl implements UnderGroundDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Underground> __insertionAdapterOfUnderground;

  private final EntityDeletionOrUpdateAdapter<Underground> __deletionAdapterOfUnderground;

  private final EntityDeletionOrUpdateAdapter<Underground> __updateAdapterOfUnderground;

  public UnderGroundDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnderground = new EntityInsertionAdapter<Underground>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // When the new row clashes with an existing one on a key, the old row is deleted and this
        // one is written in its place. A repeated insert therefore overwrites the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `underground` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Underground value) {
        stmt.bindLong(1, value.getId());
        // Android's bindString does not accept null, so a null name is sent as SQL NULL instead.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfUnderground = new EntityDeletionOrUpdateAdapter<Underground>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `underground` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Underground value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUnderground = new EntityDeletionOrUpdateAdapter<Underground>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Id fills both the SET slot and the WHERE slot, so a row's key never changes here. For
        // Underground(7, "B") the statement sets name to B where id is 7. If no row 7 exists, it
        // touches nothing and raises no error.
        return "UPDATE OR ABORT `underground` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Underground value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public long insert(final Underground underground) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The long is SQLite's row id for the written row. setTransactionSuccessful is reached only
      // if the insert returns, so a throw lets endTransaction roll the write back.
      final long _result = __insertionAdapterOfUnderground.insertAndReturnId(underground);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends Underground> undergrounds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so if any row fails, endTransaction rolls back the
      // rows already written. Ids come back in input order, and an empty list returns an empty
      // list.
      final List<Long> _result = __insertionAdapterOfUnderground.insertAndReturnIdsList(undergrounds);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Underground underground) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is dropped, so deleting an id that is not stored
      // changes nothing and reports nothing.
      __deletionAdapterOfUnderground.handle(underground);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Underground underground) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUnderground.handle(underground);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Underground> getUnderGrounds() {
    final String _sql = "SELECT `underground`.`id` AS `id`, `underground`.`name` AS `name` FROM underground";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount only presizes the list; an empty table yields an empty list, not null.
      final List<Underground> _result = new ArrayList<Underground>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Underground _item;
        final int _tmpId;
        // Positions follow the SELECT order: 0 is id and 1 is name.
        _tmpId = _cursor.getInt(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        _item = new Underground(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the pooled query even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because the two columns are read as an int and a String.
    return Collections.emptyList();
  }
}
