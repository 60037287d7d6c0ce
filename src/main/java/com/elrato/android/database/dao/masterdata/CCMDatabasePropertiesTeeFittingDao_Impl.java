/*
 * Reads and writes rows of the ccmDatabasePropertiesTeeFitting table, whose four columns (id,
 * name, subProjectId, subProjectName) are all nullable text. The constructor builds three
 * statement adapters over the shared RoomDatabase: insert-or-replace, delete by id and update by
 * id. Each write method passes an entity to one of these adapters inside its own transaction. The
 * read method runs a fixed SELECT and builds one entity per row, reading each column by its
 * position. Every read and write method first checks that it is not running inside a suspending
 * transaction.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesTeeFitting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesTeeFittingDao_Impl implements CCMDatabasePropertiesTeeFittingDao {
  // Shared by the three adapters and every query, and every transaction in this class begins and
  // ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesTeeFitting> __insertionAdapterOfCCMDatabasePropertiesTeeFitting;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesTeeFitting> __deletionAdapterOfCCMDatabasePropertiesTeeFitting;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesTeeFitting> __updateAdapterOfCCMDatabasePropertiesTeeFitting;

  public CCMDatabasePropertiesTeeFittingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesTeeFitting = new EntityInsertionAdapter<CCMDatabasePropertiesTeeFitting>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE: when a new row conflicts with a unique constraint, SQLite deletes the old
        // row and inserts this one, so inserting the same entity twice leaves one row instead of
        // throwing.
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesTeeFitting` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesTeeFitting value) {
        // Parameter positions are 1-based and follow the column order in the INSERT. Each null
        // property is bound explicitly as SQL NULL rather than passed to bindString.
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
    this.__deletionAdapterOfCCMDatabasePropertiesTeeFitting = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesTeeFitting>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only id is matched, so the entity's other fields do not matter. Because NULL = NULL is
        // not true in SQL, an entity with a null id deletes nothing.
        return "DELETE FROM `ccmDatabasePropertiesTeeFitting` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesTeeFitting value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesTeeFitting = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesTeeFitting>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. In update() that skips
        // setTransactionSuccessful, so the transaction rolls back.
        return "UPDATE OR ABORT `ccmDatabasePropertiesTeeFitting` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesTeeFitting value) {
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
        // Parameter 5 feeds the WHERE clause with the same id as parameter 1, so the row is found
        // by the entity's current id. An update therefore cannot move a row to a different id, and
        // a null id matches no row.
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
    // No column needs a type converter, since all four map to plain strings.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesTeeFitting> getCCMDatabasePropertiesTeeFittings() {
    final String _sql = "SELECT `ccmDatabasePropertiesTeeFitting`.`id` AS `id`, `ccmDatabasePropertiesTeeFitting`.`name` AS `name`, `ccmDatabasePropertiesTeeFitting`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesTeeFitting`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesTeeFitting";
    // Taken from a shared pool with zero arguments and released in the finally block so it can be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory; null means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count up front. An empty table yields an empty list, never null.
      final List<CCMDatabasePropertiesTeeFitting> _result = new ArrayList<CCMDatabasePropertiesTeeFitting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesTeeFitting _item;
        final String _tmpId;
        // Columns are read by positions 0 to 3, which only holds while the SELECT lists id, name,
        // subProjectId and subProjectName in that order.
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
        _item = new CCMDatabasePropertiesTeeFitting(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception, closing the cursor before the statement goes back to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesTeeFitting> value) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row's insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      // Returns one SQLite row id per element, in list order.
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesTeeFitting.insertAndReturnIdsList(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesTeeFitting teeFitting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting an entity that has no stored row is
      // silent.
      __deletionAdapterOfCCMDatabasePropertiesTeeFitting.handle(teeFitting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesTeeFitting value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the SQLite row id of the inserted row.
      long _result = __insertionAdapterOfCCMDatabasePropertiesTeeFitting.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesTeeFitting teeFitting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matching zero rows is not an error: an entity with no stored row leaves the table
      // unchanged.
      __updateAdapterOfCCMDatabasePropertiesTeeFitting.handle(teeFitting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
