/*
 * Maps the leak_source table, with its text columns id and value, to LeakSource objects and back.
 * The constructor prepares an insert, a delete and an update adapter over the shared RoomDatabase.
 * getLeakSource runs a plain query and turns each cursor row into a LeakSource. Each write method
 * wraps a single adapter call in its own transaction, and every method first asserts it is not
 * inside a suspending transaction.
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

import com.elrato.android.common.models.masterdata.LeakSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LeakSourceDao_Impl implements LeakSourceDao {
  /**
   * Shared by all methods; each write begins, marks and ends its transaction on this same
   * database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LeakSource> __insertionAdapterOfLeakSource;

  private final EntityDeletionOrUpdateAdapter<LeakSource> __updateAdapterOfLeakSource;

  private final EntityDeletionOrUpdateAdapter<LeakSource> __deletionAdapterOfLeakSource;

  public LeakSourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeakSource = new EntityInsertionAdapter<LeakSource>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes with a primary-key or unique constraint is removed
        // and this one written instead, so inserting an existing id overwrites its value rather
        // than failing.
        return "INSERT OR REPLACE INTO `leak_source` (`id`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final LeakSource entity) {
        // Parameters are 1-based, and a null getter result is bound as SQL NULL instead of being
        // handed to bindString.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getValue());
        }
      }
    };
    this.__deletionAdapterOfLeakSource = new EntityDeletionOrUpdateAdapter<LeakSource>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `leak_source` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final LeakSource entity) {
        // With a null id the WHERE clause becomes id = NULL, which SQL never treats as true, so no
        // row is deleted.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfLeakSource = new EntityDeletionOrUpdateAdapter<LeakSource>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint clash throw and undo this statement. Because the same id is
        // both set and matched, a row's id cannot be changed through this update.
        return "UPDATE OR ABORT `leak_source` SET `id` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final LeakSource entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getValue());
        }
        // Parameter 3 feeds the WHERE clause. For example, id "x" and value "y" bind ("x", "y",
        // "x"), which rewrites only the row whose id is "x"; a null id matches no row.
        if (entity.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both columns are plain strings, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public List<LeakSource> getLeakSource() {
    // Columns come back in the order id, value, which the fixed cursor indices 0 and 1 below rely
    // on.
    final String _sql = "SELECT `leak_source`.`id` AS `id`, `leak_source`.`value` AS `value` FROM leak_source";
    // Takes no bind arguments; the pooled query object must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized from the row count; an empty table yields an empty list, never null.
      final List<LeakSource> _result = new ArrayList<LeakSource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpValue;
        if (_cursor.isNull(1)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(1);
        }
        final LeakSource _item = new LeakSource(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if building a row throws, so the cursor is closed and the statement returned to
      // the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends LeakSource> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so a failure on any row also undoes the rows written
      // before it; one rowid comes back per entity, in input order.
      final List<Long> _result = __insertionAdapterOfLeakSource.insertAndReturnIdsList(entities);
      // Marked successful only after the adapter returns; if it throws, endTransaction rolls the
      // work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LeakSource obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting an id that is not stored completes
      // without any signal.
      __deletionAdapterOfLeakSource.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final LeakSource entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, which is a long and not the string id column.
      final long _result = __insertionAdapterOfLeakSource.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LeakSource obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update that matches no row is not reported; a constraint clash throws, and the
      // transaction is rolled back.
      __updateAdapterOfLeakSource.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
