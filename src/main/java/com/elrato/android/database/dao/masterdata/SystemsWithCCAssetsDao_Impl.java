/*
 * Stores and reads SystemWithCCAssets models in the `systemWithCCAssets` table through the Room
 * library, where each row holds a text `id` and a text `name`. The constructor builds three
 * statement adapters once, all on the single database: one inserts or replaces, one deletes by id,
 * and one updates by id. Each of insert, insertList, delete and update begins a transaction, runs
 * its adapter, marks success and ends the transaction in finally, so a thrown error rolls the
 * write back. getSystemsWithCCAssets reads every row without a transaction and rebuilds each model
 * from its two columns.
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

import com.elrato.android.common.models.masterdata.SystemWithCCAssets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemsWithCCAssetsDao_Impl implements SystemsWithCCAssetsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SystemWithCCAssets> __insertionAdapterOfSystemWithCCAssets;

  private final EntityDeletionOrUpdateAdapter<SystemWithCCAssets> __deletionAdapterOfSystemWithCCAssets;

  private final EntityDeletionOrUpdateAdapter<SystemWithCCAssets> __updateAdapterOfSystemWithCCAssets;

  public SystemsWithCCAssetsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemWithCCAssets = new EntityInsertionAdapter<SystemWithCCAssets>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // When the new row clashes with an existing row's key or unique value, the old row is
        // removed and the new one written, so inserting the same id twice keeps only the latest
        // name.
        return "INSERT OR REPLACE INTO `systemWithCCAssets` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemWithCCAssets value) {
        // Each getter is checked for null before binding, because a null field must go in as SQL
        // NULL.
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
    this.__deletionAdapterOfSystemWithCCAssets = new EntityDeletionOrUpdateAdapter<SystemWithCCAssets>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by id alone; the name plays no part, and a null id matches no row.
        return "DELETE FROM `systemWithCCAssets` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemWithCCAssets value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSystemWithCCAssets = new EntityDeletionOrUpdateAdapter<SystemWithCCAssets>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder writes the id back and the third matches it, both taken from the
        // same object, so the stored id stays as it is; OR ABORT throws on a constraint failure.
        return "UPDATE OR ABORT `systemWithCCAssets` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemWithCCAssets value) {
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
        // For example ("A1", null) binds "A1", NULL, "A1", which clears the name of row A1.
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public List<SystemWithCCAssets> getSystemsWithCCAssets() {
    final String _sql = "SELECT `systemWithCCAssets`.`id` AS `id`, `systemWithCCAssets`.`name` AS `name` FROM systemWithCCAssets";
    // Borrowed from a shared pool with no arguments to bind, and handed back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The capacity equals the row count, and no rows gives an empty list.
      final List<SystemWithCCAssets> _result = new ArrayList<SystemWithCCAssets>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SystemWithCCAssets _item;
        final String _tmpId;
        // Index 0 holds id and index 1 holds name, matching the SELECT order; a NULL column
        // becomes a null field.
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
        _item = new SystemWithCCAssets(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing run even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends SystemWithCCAssets> modelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Either every element is inserted or, on any failure, none is; the result holds one SQLite
      // row id per element, in the same order.
      List<Long> _result = __insertionAdapterOfSystemWithCCAssets.insertAndReturnIdsList(modelList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; after an exception it
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SystemWithCCAssets object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of affected rows is not returned, so a delete that finds no row goes
      // unreported.
      __deletionAdapterOfSystemWithCCAssets.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SystemWithCCAssets object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The long is the row id SQLite assigns, unrelated to the text id.
      long _result = __insertionAdapterOfSystemWithCCAssets.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SystemWithCCAssets object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing id leaves the table unchanged, without an error.
      __updateAdapterOfSystemWithCCAssets.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters, since both columns are plain strings.
    return Collections.emptyList();
  }
}
