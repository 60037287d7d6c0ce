/*
 * Stores and reads CCMDatabasePropertiesSiteCpInstalled objects in the ccmDbPtySiteCpInstalled
 * table through Room, using four string columns: id, name, sub_project_id and sub_project_name.
 * The constructor builds three statement adapters over one RoomDatabase: insert-or-replace, delete
 * by id and update by id. Each write method runs its adapter inside its own transaction, so a
 * write is either kept whole or rolled back when the adapter throws. The read method runs a fixed
 * SELECT of every row and copies each cursor row, column by column, into a new object.
 */
package com.elrato.android.database.dao.cyvatra;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSiteCpInstalled;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesSiteCpInstalledDao_Impl implements CCMDatabasePropertiesSiteCpInstalledDao {
  // Every query and transaction in this class runs on this one database, so the three adapters and
  // the reader all act on the same data.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesSiteCpInstalled> __insertionAdapterOfCCMDatabasePropertiesSiteCpInstalled;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteCpInstalled> __deletionAdapterOfCCMDatabasePropertiesSiteCpInstalled;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteCpInstalled> __updateAdapterOfCCMDatabasePropertiesSiteCpInstalled;

  public CCMDatabasePropertiesSiteCpInstalledDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesSiteCpInstalled = new EntityInsertionAdapter<CCMDatabasePropertiesSiteCpInstalled>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a clash with an existing row's unique or key constraint, SQLite deletes that row and
        // writes this one, so inserting an object whose id is already stored overwrites its fields
        // instead of failing.
        return "INSERT OR REPLACE INTO `ccmDbPtySiteCpInstalled` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSiteCpInstalled value) {
        // Placeholders are 1-based and follow the column list above; a null field is bound as SQL
        // NULL, and bindString only ever gets a non-null value.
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
        if (value.getSub_project_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSub_project_name());
        }
      }
    };
    this.__deletionAdapterOfCCMDatabasePropertiesSiteCpInstalled = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteCpInstalled>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched on id alone; a bound NULL equals no stored value, so an object with a
        // null id deletes nothing.
        return "DELETE FROM `ccmDbPtySiteCpInstalled` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSiteCpInstalled value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesSiteCpInstalled = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteCpInstalled>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is bound twice, as the new value and again in the WHERE clause, so the matched
        // row keeps its id; a constraint clash aborts with an exception instead of replacing rows.
        return "UPDATE OR ABORT `ccmDbPtySiteCpInstalled` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSiteCpInstalled value) {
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
        if (value.getSub_project_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSub_project_name());
        }
        // This fifth binding feeds the WHERE clause; when the id is null no row matches and the
        // update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column is bound and read as a plain string.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesSiteCpInstalled> getCCMDatabasePropertiesSiteCpInstalleds() {
    final String _sql = "SELECT `ccmDbPtySiteCpInstalled`.`id` AS `id`, `ccmDbPtySiteCpInstalled`.`name` AS `name`, `ccmDbPtySiteCpInstalled`.`sub_project_id` AS `sub_project_id`, `ccmDbPtySiteCpInstalled`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtySiteCpInstalled";
    // The query takes zero arguments; the pooled statement must be released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when called from inside a suspending coroutine transaction, which this blocking
    // call cannot join.
    __db.assertNotSuspendingTransaction();
    // false returns the cursor without copying it, and null means the query has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count, so an empty table gives an empty list, never null.
      final List<CCMDatabasePropertiesSiteCpInstalled> _result = new ArrayList<CCMDatabasePropertiesSiteCpInstalled>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        // Indexes 0 to 3 follow the alias order of the SELECT; a NULL column becomes a null field.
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
        final String _tmpSub_project_id;
        if (_cursor.isNull(2)) {
          _tmpSub_project_id = null;
        } else {
          _tmpSub_project_id = _cursor.getString(2);
        }
        final String _tmpSub_project_name;
        if (_cursor.isNull(3)) {
          _tmpSub_project_name = null;
        } else {
          _tmpSub_project_name = _cursor.getString(3);
        }
        final CCMDatabasePropertiesSiteCpInstalled _item = new CCMDatabasePropertiesSiteCpInstalled(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // These run whether the loop finishes or throws, so the cursor never stays open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesSiteCpInstalled> objList) {
    __db.assertNotSuspendingTransaction();
    // All rows share one transaction: if the third of three objects fails, the first two are
    // rolled back as well.
    __db.beginTransaction();
    try {
      // Returns one row id per object, in list order; an empty input list gives an empty result.
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesSiteCpInstalled.insertAndReturnIdsList(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesSiteCpInstalled obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so deleting an object whose id is not stored still
      // returns normally.
      __deletionAdapterOfCCMDatabasePropertiesSiteCpInstalled.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesSiteCpInstalled obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under INSERT OR REPLACE, a clash still yields the row id of the newly written row.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesSiteCpInstalled.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesSiteCpInstalled obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCCMDatabasePropertiesSiteCpInstalled.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
