/*
 * Persists and loads rows of the ccmDatabasePropertiesAnodeType table as model objects holding
 * nullable string id, name, subProjectId and subProjectName. The constructor prepares an
 * insert-or-replace, a delete-by-id and an update-by-id adapter on one RoomDatabase, and each
 * write method calls one of them inside a transaction of its own. Reading walks a cursor over the
 * whole table and builds one object per row by column position.
 */
package com.elrato.android.database.dao.masterdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAnodeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesAnodeTypeDao_Impl implements CCMDatabasePropertiesAnodeTypeDao {
  // Common handle for all adapters and queries; each write runs begin, mark successful, end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesAnodeType> __insertionAdapterOfCCMDatabasePropertiesAnodeType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesAnodeType> __deletionAdapterOfCCMDatabasePropertiesAnodeType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesAnodeType> __updateAdapterOfCCMDatabasePropertiesAnodeType;

  public CCMDatabasePropertiesAnodeTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE lets a row that breaks a unique or primary key constraint overwrite the stored
    // row instead of failing.
    this.__insertionAdapterOfCCMDatabasePropertiesAnodeType = new EntityInsertionAdapter<CCMDatabasePropertiesAnodeType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesAnodeType` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CCMDatabasePropertiesAnodeType value) {
        // Each of the four fields is bound as SQL NULL when null, since bindString refuses null
        // values.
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
    // Uses only the id; a null id binds NULL, which matches no row because `id = NULL` is never
    // true.
    this.__deletionAdapterOfCCMDatabasePropertiesAnodeType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesAnodeType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesAnodeType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CCMDatabasePropertiesAnodeType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Row is located by the object's id and its id is set to that same value, so only name and the
    // subProject columns really change; OR ABORT throws on any constraint violation.
    this.__updateAdapterOfCCMDatabasePropertiesAnodeType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesAnodeType>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ccmDatabasePropertiesAnodeType` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CCMDatabasePropertiesAnodeType value) {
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
        // This fifth placeholder drives the WHERE clause, so a null id updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insertList(List<? extends CCMDatabasePropertiesAnodeType> objList) {
    // Throws when called inside a suspending Room transaction, where blocking database calls are
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One ID per input element in the same order; an empty list returns an empty list, and any
      // failure rolls back all of them.
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesAnodeType.insertAndReturnIdsList(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CCMDatabasePropertiesAnodeType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so an absent row causes no error.
      __deletionAdapterOfCCMDatabasePropertiesAnodeType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(CCMDatabasePropertiesAnodeType type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Result is the SQLite row ID of the inserted or replacing row.
      long _result = __insertionAdapterOfCCMDatabasePropertiesAnodeType.insertAndReturnId(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CCMDatabasePropertiesAnodeType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Constraint errors from OR ABORT propagate, leaving the transaction unmarked so it rolls
      // back.
      __updateAdapterOfCCMDatabasePropertiesAnodeType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CCMDatabasePropertiesAnodeType> getCCMDatabasePropertiesAnodeTypes() {
    // Returns all rows with no ordering guarantee.
    final String _sql = "SELECT `ccmDatabasePropertiesAnodeType`.`id` AS `id`, `ccmDatabasePropertiesAnodeType`.`name` AS `name`, `ccmDatabasePropertiesAnodeType`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesAnodeType`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesAnodeType";
    // Query object comes from a pool, has zero arguments, and is handed back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly (no in-memory copy) with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Empty table gives an empty list rather than null.
      final List<CCMDatabasePropertiesAnodeType> _result = new ArrayList<CCMDatabasePropertiesAnodeType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesAnodeType _item;
        final String _tmpId;
        // Reads rely on the SELECT list order, index 0 to 3.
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
        // Constructor order must stay id, name, subProjectId, subProjectName.
        _item = new CCMDatabasePropertiesAnodeType(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query keeps resources from leaking even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No converters apply because each column is text read and written as a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
