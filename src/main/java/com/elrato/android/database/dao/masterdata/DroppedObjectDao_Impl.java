/*
 * Reads and writes the `dropped_object` table, whose rows hold a string `id` and a string `value`.
 * The constructor builds three statement adapters on one shared RoomDatabase: an INSERT OR
 * REPLACE, a DELETE keyed on `id` and an UPDATE OR ABORT keyed on `id`. Each write method checks
 * that no suspending transaction is active, then runs one adapter call inside a transaction. The
 * transaction is marked successful only after that call returns, and it is ended in a finally
 * block, so an exception rolls the write back. The read method runs a plain SELECT and turns every
 * row into a Droppedobject.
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

import com.elrato.android.common.models.masterdata.Droppedobject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DroppedObjectDao_Impl implements DroppedObjectDao {
  /**
   * Single database handle shared by all three adapters and by the query, so every statement in
   * this class runs against the same connection pool.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Droppedobject> __insertionAdapterOfDroppedobject;

  private final EntityDeletionOrUpdateAdapter<Droppedobject> __deletionAdapterOfDroppedobject;

  private final EntityDeletionOrUpdateAdapter<Droppedobject> __updateAdapterOfDroppedobject;

  public DroppedObjectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDroppedobject = new EntityInsertionAdapter<Droppedobject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // REPLACE means inserting an object whose `id` already exists removes the old row and
        // writes the new one instead of failing. The two placeholders are 1-based and match the
        // bind indices below.
        return "INSERT OR REPLACE INTO `dropped_object` (`id`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Droppedobject value) {
        // A null field is bound as SQL NULL through bindNull, and bindString is only called with a
        // non-null value. A null id is not rejected here and is passed to the database as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfDroppedobject = new EntityDeletionOrUpdateAdapter<Droppedobject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the `id` is matched, so the `value` of the object passed in plays no part in which
        // row is deleted.
        return "DELETE FROM `dropped_object` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Droppedobject value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDroppedobject = new EntityDeletionOrUpdateAdapter<Droppedobject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 sets the new id and placeholder 3 selects the row. Both are bound from the
        // same getId(), so an update never moves a row to another key and only rewrites `value`.
        // OR ABORT makes a constraint violation raise an error instead of being skipped.
        return "UPDATE OR ABORT `dropped_object` SET `id` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Droppedobject value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final Droppedobject droppedobject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The long returned is SQLite's row id for the written row, not the string `id` of the
      // object.
      long _result = __insertionAdapterOfDroppedobject.insertAndReturnId(droppedobject);
      // If insertAndReturnId throws, this line is skipped and endTransaction in the finally block
      // rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends Droppedobject> droppedobjects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so either every row is stored or none
      // is. The returned row ids follow the order of the input list.
      List<Long> _result = __insertionAdapterOfDroppedobject.insertAndReturnIdsList(droppedobjects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Droppedobject droppedobject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and it is discarded here. Deleting an object
      // whose id matches no row affects zero rows and raises no error.
      __deletionAdapterOfDroppedobject.handle(droppedobject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Droppedobject droppedobject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose id matches no stored row updates nothing; it is not inserted.
      __updateAdapterOfDroppedobject.handle(droppedobject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Droppedobject> getDroppedobject() {
    // Each column is aliased in a fixed order, which lets the cursor indices below be hard-coded
    // as 0 and 1 instead of being looked up by name.
    final String _sql = "SELECT `dropped_object`.`id` AS `id`, `dropped_object`.`value` AS `value` FROM dropped_object";
    // The statement takes zero bind arguments and comes from Room's shared query pool. That is why
    // release() must run in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No in-memory copy of the cursor and no cancellation signal are requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfValue = 1;
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<Droppedobject> _result = new ArrayList<Droppedobject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Droppedobject _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new Droppedobject(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if building an item throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because both columns map directly to String.
    return Collections.emptyList();
  }
}
