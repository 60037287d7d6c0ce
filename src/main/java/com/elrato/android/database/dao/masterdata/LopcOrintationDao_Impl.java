/*
 * Stores LopcOrientation objects in the lopc_orientation table as two text columns, id and value,
 * and loads them back. Three adapters built in the constructor hold the insert, delete and update
 * statements, and all of them use the one shared RoomDatabase. getLopcOrientation reads every row
 * through a cursor into a new list. The write methods each open a transaction, run one adapter
 * call, mark success and end it, so a thrown exception rolls the change back. Every method asserts
 * first that it is not running inside a suspending transaction.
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

import com.elrato.android.common.models.masterdata.LopcOrientation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LopcOrintationDao_Impl implements LopcOrintationDao {
  /**
   * The single database every query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LopcOrientation> __insertionAdapterOfLopcOrientation;

  private final EntityDeletionOrUpdateAdapter<LopcOrientation> __updateAdapterOfLopcOrientation;

  private final EntityDeletionOrUpdateAdapter<LopcOrientation> __deletionAdapterOfLopcOrientation;

  public LopcOrintationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLopcOrientation = new EntityInsertionAdapter<LopcOrientation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a primary-key or unique conflict the existing row is replaced, so re-inserting an id
        // updates its value instead of throwing.
        return "INSERT OR REPLACE INTO `lopc_orientation` (`id`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final LopcOrientation entity) {
        // Each slot is 1-based; a null field becomes SQL NULL instead of going through bindString.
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
    this.__deletionAdapterOfLopcOrientation = new EntityDeletionOrUpdateAdapter<LopcOrientation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by id only; what the object holds in value does not affect the match.
        return "DELETE FROM `lopc_orientation` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final LopcOrientation entity) {
        // A null id turns the condition into id = NULL, which is never true, so no row goes.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfLopcOrientation = new EntityDeletionOrUpdateAdapter<LopcOrientation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT turns a constraint clash into an exception and undoes this statement; as id is
        // set and matched with the same value, the id itself never changes.
        return "UPDATE OR ABORT `lopc_orientation` SET `id` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final LopcOrientation entity) {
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
        // Third parameter is the lookup key. An entity with id "o2" and value "left" binds ("o2",
        // "left", "o2"), touching only row "o2"; a null id updates nothing.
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
    // No type converters are needed, since id and value are both stored as text.
    return Collections.emptyList();
  }

  @Override
  public List<LopcOrientation> getLopcOrientation() {
    // The column order id, value must match the cursor indices 0 and 1 used when building each
    // object.
    final String _sql = "SELECT `lopc_orientation`.`id` AS `id`, `lopc_orientation`.`value` AS `value` FROM lopc_orientation";
    // Acquired with zero arguments from a shared pool, and it must be released once the cursor is
    // done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity is taken from the row count; no rows means an empty list is returned, never null.
      final List<LopcOrientation> _result = new ArrayList<LopcOrientation>(_cursor.getCount());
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
        final LopcOrientation _item = new LopcOrientation(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception alike, closing the cursor before the query goes back to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends LopcOrientation> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so if a later row fails, the earlier ones are
      // undone as well; the ids list has one rowid per entity, in the same order.
      final List<Long> _result = __insertionAdapterOfLopcOrientation.insertAndReturnIdsList(entities);
      // Skipped when the adapter throws, so endTransaction then rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LopcOrientation obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows removed is thrown away; callers cannot tell whether the id existed.
      __deletionAdapterOfLopcOrientation.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final LopcOrientation entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the SQLite rowid assigned to the row, which is unrelated to the string id.
      final long _result = __insertionAdapterOfLopcOrientation.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LopcOrientation obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No result tells the caller whether a row matched; a constraint clash throws and the
      // transaction is rolled back.
      __updateAdapterOfLopcOrientation.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
