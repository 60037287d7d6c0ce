/*
 * Reads and writes the lining table, whose two text columns are id and name, as Lining objects.
 * The constructor sets up three statement adapters for insert, delete and update against the
 * shared RoomDatabase. getLinings copies every cursor row into a new Lining. insert, insertList,
 * delete and update each run their single adapter call inside a transaction of their own,
 * committed only when that call returns normally.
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

import com.elrato.android.common.models.masterdata.Lining;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LiningDao_Impl implements LiningDao {
  /**
   * Every method uses this database; no state other than the three adapters is kept between calls.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Lining> __insertionAdapterOfLining;

  private final EntityDeletionOrUpdateAdapter<Lining> __updateAdapterOfLining;

  private final EntityDeletionOrUpdateAdapter<Lining> __deletionAdapterOfLining;

  public LiningDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLining = new EntityInsertionAdapter<Lining>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a clash with a primary-key or unique constraint the old row is replaced, so inserting
        // an existing id overwrites its name rather than failing.
        return "INSERT OR REPLACE INTO `lining` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Lining entity) {
        // A null id or name is bound as SQL NULL; otherwise the string goes to its 1-based slot.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
      }
    };
    this.__deletionAdapterOfLining = new EntityDeletionOrUpdateAdapter<Lining>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound, so the name held in the object plays no part in which row is
        // removed.
        return "DELETE FROM `lining` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Lining entity) {
        // A null id binds NULL, and id = NULL never matches, so such a delete removes nothing.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfLining = new EntityDeletionOrUpdateAdapter<Lining>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint clash throw and undo this statement; since id is both set
        // and matched, this cannot move a row to a new id.
        return "UPDATE OR ABORT `lining` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Lining entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        // The third slot is the WHERE key. Lining("7", "Steel") binds ("7", "Steel", "7") and
        // changes only the row with id "7".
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
    // Both fields map to text columns, so no type converters are required.
    return Collections.emptyList();
  }

  @Override
  public List<Lining> getLinings() {
    // The select lists id then name, matching the cursor indices 0 and 1 read in the loop.
    final String _sql = "SELECT `lining`.`id` AS `id`, `lining`.`name` AS `name` FROM lining";
    // No parameters are bound; the acquired query comes from a pool and is released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the cursor's row count; with no rows the method returns an empty list rather
      // than null.
      final List<Lining> _result = new ArrayList<Lining>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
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
        final Lining _item = new Lining(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading a row fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends Lining> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row fails, the rows inserted
      // before it are rolled back too; the result holds one rowid per entity, in list order.
      final List<Long> _result = __insertionAdapterOfLining.insertAndReturnIdsList(entities);
      // If the adapter throws, this is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Lining obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were removed, but that count is dropped, so a missing id goes
      // unreported.
      __deletionAdapterOfLining.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Lining entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The value returned is the SQLite rowid, not the string id of the Lining.
      final long _result = __insertionAdapterOfLining.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Lining obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed is discarded; zero matches passes silently, while a constraint
      // failure throws and rolls back.
      __updateAdapterOfLining.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
