/*
 * Saves and reads pump type records in the ccmDatabasePropertiesPumpType table through Room. The
 * constructor prepares insert, delete and update adapters that bind the entity's four string
 * fields to fixed SQL, writing NULL for null fields. Every write method runs its adapter between
 * beginTransaction and endTransaction and marks success only after the adapter returns. The read
 * method walks a cursor over the whole table and builds one entity per row from column positions 0
 * to 3.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesPumpType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesPumpTypeDao_Impl implements CCMDatabasePropertiesPumpTypeDao {
  // Database used by all queries and transactions of this class and by the three adapters.
  private final RoomDatabase __db;

  // OR REPLACE lets an insert that clashes with a uniqueness constraint overwrite the existing row
  // instead of throwing.
  private final EntityInsertionAdapter<CCMDatabasePropertiesPumpType> __insertionAdapterOfCCMDatabasePropertiesPumpType;

  // Finds the row to delete by id only.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesPumpType> __deletionAdapterOfCCMDatabasePropertiesPumpType;

  // Sets all four columns on the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesPumpType> __updateAdapterOfCCMDatabasePropertiesPumpType;

  public CCMDatabasePropertiesPumpTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesPumpType = new EntityInsertionAdapter<CCMDatabasePropertiesPumpType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesPumpType` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesPumpType value) {
        // The four positions follow the column list of the INSERT; null fields become SQL NULL.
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
        if (value.getSubProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubProjectId());
        }
        if (value.getSubProjectName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubProjectName());
        }
      }
    };
    this.__deletionAdapterOfCCMDatabasePropertiesPumpType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesPumpType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesPumpType` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesPumpType value) {
        // A null id compares as NULL in the WHERE clause and matches no row, so the delete removes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesPumpType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesPumpType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT stops the statement with an error on a constraint violation; the exception
        // leaves update before setTransactionSuccessful, so the transaction rolls back.
        return "UPDATE OR ABORT `ccmDatabasePropertiesPumpType` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesPumpType value) {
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
        if (value.getSubProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubProjectId());
        }
        if (value.getSubProjectName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubProjectName());
        }
        // Position 5 supplies the WHERE id. It equals position 1, so the row keeps its id and only
        // the other three columns can change.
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
    // No converters are listed because every column is a plain string.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesPumpType> getCCMDatabasePropertiesPumpTypes() {
    // Columns are selected in the order id, name, subProjectId, subProjectName, matching the
    // cursor indexes 0 to 3 read below.
    final String _sql = "SELECT `ccmDatabasePropertiesPumpType`.`id` AS `id`, `ccmDatabasePropertiesPumpType`.`name` AS `name`, `ccmDatabasePropertiesPumpType`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesPumpType`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesPumpType";
    // A pooled statement with no bind arguments; the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called within a suspending transaction, as this query blocks.
    __db.assertNotSuspendingTransaction();
    // The cursor is used as is, not copied, and has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Initial capacity comes from the row count; an empty table returns an empty list.
      final List<CCMDatabasePropertiesPumpType> _result = new ArrayList<CCMDatabasePropertiesPumpType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesPumpType _item;
        final String _tmpId;
        // NULL columns stay null in the entity rather than being read with getString.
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
        final String _tmpSubProjectId;
        if (_cursor.isNull(2)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(2);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(3)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(3);
        }
        _item = new CCMDatabasePropertiesPumpType(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup in finally frees the cursor and the pooled statement even when an exception is
      // thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(
      final List<? extends CCMDatabasePropertiesPumpType> CCMDatabasePropertiesPumpType) {
    // One transaction covers the whole list, so one failing row undoes all rows inserted before
    // it. The result gives a row id for each element in input order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesPumpType.insertAndReturnIdsList(CCMDatabasePropertiesPumpType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesPumpType o) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that matches no row deletes nothing and does not throw.
      __deletionAdapterOfCCMDatabasePropertiesPumpType.handle(o);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesPumpType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The long is the inserted row's row id, separate from the entity's string id.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesPumpType.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesPumpType o) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no row updates nothing, and the transaction still commits.
      __updateAdapterOfCCMDatabasePropertiesPumpType.handle(o);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
