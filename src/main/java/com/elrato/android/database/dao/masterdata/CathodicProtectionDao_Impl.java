/*
 * Reads and writes rows of the cathodicProtection table, whose two columns, id and name, are both
 * nullable text. The constructor builds three adapters once, holding the insert-or-replace,
 * delete-by-id and update-by-id statements. insert, insertList, delete and update each wrap a
 * single adapter call in a transaction on the shared database. getCathodicProtections loads every
 * row with a fixed SELECT and builds one entity per row from columns 0 and 1.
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

import com.elrato.android.common.models.masterdata.CathodicProtection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CathodicProtectionDao_Impl implements CathodicProtectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CathodicProtection> __insertionAdapterOfCathodicProtection;

  private final EntityDeletionOrUpdateAdapter<CathodicProtection> __deletionAdapterOfCathodicProtection;

  private final EntityDeletionOrUpdateAdapter<CathodicProtection> __updateAdapterOfCathodicProtection;

  public CathodicProtectionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCathodicProtection = new EntityInsertionAdapter<CathodicProtection>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row that conflicts with a unique constraint is replaced rather than rejected, so
        // repeated inserts of the same entity do not throw.
        return "INSERT OR REPLACE INTO `cathodicProtection` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CathodicProtection value) {
        // Positions start at 1 and match the column list above. A null property is bound as SQL
        // NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfCathodicProtection = new EntityDeletionOrUpdateAdapter<CathodicProtection>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone. A null id compares as unknown in SQL, so such an entity deletes no
        // row.
        return "DELETE FROM `cathodicProtection` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CathodicProtection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCathodicProtection = new EntityDeletionOrUpdateAdapter<CathodicProtection>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A constraint violation aborts the statement with an exception, and update() then rolls
        // back because setTransactionSuccessful is never reached.
        return "UPDATE OR ABORT `cathodicProtection` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CathodicProtection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Position 3 is the WHERE id, bound from the same getter as position 1. The row is located
        // by its current id, so update cannot change a row's id.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list, because both columns map directly to String.
    return Collections.emptyList();
  }

  @Override
  public List<CathodicProtection> getCathodicProtections() {
    final String _sql = "SELECT `cathodicProtection`.`id` AS `id`, `cathodicProtection`.`name` AS `name` FROM cathodicProtection";
    // Pooled statement with no arguments, returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Not copied into memory first, and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized from the cursor count. No rows gives an empty list, not null.
      final List<CathodicProtection> _result = new ArrayList<CathodicProtection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CathodicProtection _item;
        final String _tmpId;
        // Reading by index 0 and 1 relies on the SELECT listing id before name.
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
        _item = new CathodicProtection(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CathodicProtection> value) {
    __db.assertNotSuspendingTransaction();
    // All elements share one transaction, so a failure on any element rolls back the entire list.
    __db.beginTransaction();
    try {
      // One row id per element, in the same order as the input list.
      List<Long> _result = __insertionAdapterOfCathodicProtection.insertAndReturnIdsList(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CathodicProtection cathodicProtection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so a missing row causes no error.
      __deletionAdapterOfCathodicProtection.handle(cathodicProtection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CathodicProtection value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row.
      long _result = __insertionAdapterOfCathodicProtection.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CathodicProtection cathodicProtection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity with no matching id updates nothing and still commits.
      __updateAdapterOfCathodicProtection.handle(cathodicProtection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
