/*
 * Maps SystemsWithCCAssetsAndPiping objects to rows of the `systemsWithCCAssetsAndPiping` table
 * through the Room library, with two text columns, `id` and `name`. The constructor builds three
 * statement adapters on the one shared database: insert-or-replace, delete by id, and update by
 * id. Each write method wraps its adapter call in its own transaction, which commits only if the
 * adapter returns without throwing. The read method runs a plain SELECT of both columns and turns
 * each row back into a model through its two-argument constructor. No type converters are needed
 * because both columns are bound and read as strings or NULL.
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

import com.elrato.android.common.models.masterdata.SystemsWithCCAssetsAndPiping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemsWithCCAssetsAndPipingDao_Impl implements SystemsWithCCAssetsAndPipingDao {
  // Database shared by the three adapters and every method; all statements and transactions run on
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SystemsWithCCAssetsAndPiping> __insertionAdapterOfSystemsWithCCAssetsAndPiping;

  private final EntityDeletionOrUpdateAdapter<SystemsWithCCAssetsAndPiping> __deletionAdapterOfSystemsWithCCAssetsAndPiping;

  private final EntityDeletionOrUpdateAdapter<SystemsWithCCAssetsAndPiping> __updateAdapterOfSystemsWithCCAssetsAndPiping;

  public SystemsWithCCAssetsAndPipingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemsWithCCAssetsAndPiping = new EntityInsertionAdapter<SystemsWithCCAssetsAndPiping>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With REPLACE, a new row that clashes with an existing row on a primary key or unique
        // column deletes that row first, so re-inserting the same id overwrites its name instead
        // of failing.
        return "INSERT OR REPLACE INTO `systemsWithCCAssetsAndPiping` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemsWithCCAssetsAndPiping value) {
        // Null fields are bound as SQL NULL because bindString needs a non-null value;
        // placeholders 1 and 2 follow the column order in the query above.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfSystemsWithCCAssetsAndPiping = new EntityDeletionOrUpdateAdapter<SystemsWithCCAssetsAndPiping>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is matched with =, so an object whose id is null deletes nothing, since NULL =
        // NULL is never true in SQL.
        return "DELETE FROM `systemsWithCCAssetsAndPiping` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemsWithCCAssetsAndPiping value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSystemsWithCCAssetsAndPiping = new EntityDeletionOrUpdateAdapter<SystemsWithCCAssetsAndPiping>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is bound to both SET and WHERE from the same object, so this update can change a
        // row's name but never its id; ABORT makes a constraint failure throw and undo this
        // statement.
        return "UPDATE OR ABORT `systemsWithCCAssetsAndPiping` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemsWithCCAssetsAndPiping value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        // The third placeholder is the WHERE key; for example ("7", "Boiler") binds "7", "Boiler",
        // "7" and rewrites only the row whose id is "7".
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public List<SystemsWithCCAssetsAndPiping> getSystemsWithCCAssetsAndPiping() {
    final String _sql = "SELECT `systemsWithCCAssetsAndPiping`.`id` AS `id`, `systemsWithCCAssetsAndPiping`.`name` AS `name` FROM systemsWithCCAssetsAndPiping";
    // Pooled query object with zero bind arguments; it must go back to the pool through release
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<SystemsWithCCAssetsAndPiping> _result = new ArrayList<SystemsWithCCAssetsAndPiping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SystemsWithCCAssetsAndPiping _item;
        final String _tmpId;
        // Column 0 is id and column 1 is name, fixed by the order of the SELECT list.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        _item = new SystemsWithCCAssetsAndPiping(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, whether reading succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends SystemsWithCCAssetsAndPiping> modelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so if any row throws, none of them are
      // kept; the returned longs are SQLite row ids, one per element in input order, not the
      // string ids.
      List<Long> _result = __insertionAdapterOfSystemsWithCCAssetsAndPiping.insertAndReturnIdsList(modelList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached, for example after an exception, ending the
      // transaction rolls back the writes made since beginTransaction.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SystemsWithCCAssetsAndPiping object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, but the count is dropped here, so deleting a
      // missing id passes silently.
      __deletionAdapterOfSystemsWithCCAssetsAndPiping.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SystemsWithCCAssetsAndPiping object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, not its text id.
      long _result = __insertionAdapterOfSystemsWithCCAssetsAndPiping.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SystemsWithCCAssetsAndPiping object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no matching row updates nothing and raises no error.
      __updateAdapterOfSystemsWithCCAssetsAndPiping.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because no column needs a type converter.
    return Collections.emptyList();
  }
}
