/*
 * Reads and writes SystemsWithSeAssets models in the `systemsWithSeAssets` table through the Room
 * library, where each row is a text `id` and a text `name`. The constructor prepares
 * insert-or-replace, delete-by-id and update-by-id adapters against the one database held in __db.
 * Each write method calls its adapter only inside a transaction of its own.
 * getSystemsWithSeAssetsItems selects both columns of every row and maps each to a new model, then
 * closes the cursor and releases the pooled query. Every statement and the read loop rely on one
 * column order: id first, then name.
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

import com.elrato.android.common.models.masterdata.SystemsWithSeAssets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemsWithSeAssetsDao_Impl implements SystemsWithSeAssetsDao {
  // Held for the life of this object and used by every adapter and method.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SystemsWithSeAssets> __insertionAdapterOfSystemsWithSeAssets;

  private final EntityDeletionOrUpdateAdapter<SystemsWithSeAssets> __deletionAdapterOfSystemsWithSeAssets;

  private final EntityDeletionOrUpdateAdapter<SystemsWithSeAssets> __updateAdapterOfSystemsWithSeAssets;

  public SystemsWithSeAssetsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemsWithSeAssets = new EntityInsertionAdapter<SystemsWithSeAssets>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the new row clashes on a key or unique column, SQLite drops the old row and writes
        // this one, so this insert acts as an upsert.
        return "INSERT OR REPLACE INTO `systemsWithSeAssets` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemsWithSeAssets value) {
        // SQL NULL stands in for a null id or name, since a Java null cannot go through
        // bindString.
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
    this.__deletionAdapterOfSystemsWithSeAssets = new EntityDeletionOrUpdateAdapter<SystemsWithSeAssets>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound; a model whose id is null removes no row, because NULL never equals
        // NULL in SQL.
        return "DELETE FROM `systemsWithSeAssets` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemsWithSeAssets value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSystemsWithSeAssets = new EntityDeletionOrUpdateAdapter<SystemsWithSeAssets>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Because SET `id` and WHERE `id` get the same value, a row's id is never changed here;
        // ABORT ends the statement with an error if a constraint fails.
        return "UPDATE OR ABORT `systemsWithSeAssets` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemsWithSeAssets value) {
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
        // For example ("S2", "Pump") binds "S2", "Pump", "S2" and changes the name of row S2 only.
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public List<SystemsWithSeAssets> getSystemsWithSeAssetsItems() {
    final String _sql = "SELECT `systemsWithSeAssets`.`id` AS `id`, `systemsWithSeAssets`.`name` AS `name` FROM systemsWithSeAssets";
    // Zero bind arguments; the object comes from a pool and goes back to it, so release must
    // follow close.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read straight from the database, without copying and with no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table leads to an empty list.
      final List<SystemsWithSeAssets> _result = new ArrayList<SystemsWithSeAssets>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SystemsWithSeAssets _item;
        final String _tmpId;
        // Positions 0 and 1 are id and name, as listed in the SELECT.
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
        _item = new SystemsWithSeAssets(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, so neither the cursor nor the pooled query is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends SystemsWithSeAssets> modelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any element leaves none inserted;
      // the result gives the SQLite row id of each element, in order.
      List<Long> _result = __insertionAdapterOfSystemsWithSeAssets.insertAndReturnIdsList(modelList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Rolls back unless success was marked, which is the case when the adapter throws.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SystemsWithSeAssets object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored; if no row matches, nothing happens.
      __deletionAdapterOfSystemsWithSeAssets.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SystemsWithSeAssets object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The SQLite row id of the new row, not the string id.
      long _result = __insertionAdapterOfSystemsWithSeAssets.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SystemsWithSeAssets object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates nothing when no row has this id.
      __updateAdapterOfSystemsWithSeAssets.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both columns are strings, so no converters are needed.
    return Collections.emptyList();
  }
}
