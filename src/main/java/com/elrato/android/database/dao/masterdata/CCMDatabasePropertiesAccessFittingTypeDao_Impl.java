/*
 * Keeps the ccmDatabasePropertiesAccessFittingType table in step with model objects that each
 * carry four nullable strings: id, name, subProjectId and subProjectName. The constructor builds
 * three statement adapters over one RoomDatabase, and each write method runs its adapter inside
 * its own transaction, so a thrown error leaves the table as it was. Inserts replace a conflicting
 * row, while update and delete find their row by the id held in the passed object. The read method
 * turns every row back into an object by fixed column position.
 */
package com.elrato.android.database.dao.masterdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAccessFittingType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesAccessFittingTypeDao_Impl implements CCMDatabasePropertiesAccessFittingTypeDao {
  // Shared by the three adapters and by every method; each write opens and closes its transaction
  // on this handle.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesAccessFittingType> __insertionAdapterOfCCMDatabasePropertiesAccessFittingType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesAccessFittingType> __deletionAdapterOfCCMDatabasePropertiesAccessFittingType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesAccessFittingType> __updateAdapterOfCCMDatabasePropertiesAccessFittingType;

  public CCMDatabasePropertiesAccessFittingTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a row that clashes on a unique or primary key constraint removes the stored
    // row instead of failing the insert.
    this.__insertionAdapterOfCCMDatabasePropertiesAccessFittingType = new EntityInsertionAdapter<CCMDatabasePropertiesAccessFittingType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesAccessFittingType` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CCMDatabasePropertiesAccessFittingType value) {
        // Placeholders are 1-based and follow the column list; a null field goes through bindNull
        // because bindString rejects null.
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
    // Only the id is used, so the other fields of the passed object do not matter; a null id binds
    // NULL, which `id = NULL` never matches, so nothing is deleted.
    this.__deletionAdapterOfCCMDatabasePropertiesAccessFittingType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesAccessFittingType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesAccessFittingType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CCMDatabasePropertiesAccessFittingType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // SET and WHERE both take the object's id, so the row is found by its current id and the id is
    // rewritten to itself, while the other three columns are overwritten, nulls included; OR ABORT
    // throws on a constraint violation.
    this.__updateAdapterOfCCMDatabasePropertiesAccessFittingType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesAccessFittingType>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ccmDatabasePropertiesAccessFittingType` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CCMDatabasePropertiesAccessFittingType value) {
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
        // Placeholder 5 feeds the WHERE clause; with a null id no row matches and the update
        // changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insertList(List<? extends CCMDatabasePropertiesAccessFittingType> objList) {
    // Throws if called from inside a suspending (coroutine) Room transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row ID per element, in list order; an empty list gives an empty result, and a failure
      // on any element rolls back the earlier ones too.
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesAccessFittingType.insertAndReturnIdsList(objList);
      // Skipped when an exception is thrown, so endTransaction then rolls back instead of
      // committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CCMDatabasePropertiesAccessFittingType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting a row that is not stored passes
      // silently.
      __deletionAdapterOfCCMDatabasePropertiesAccessFittingType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(CCMDatabasePropertiesAccessFittingType accessFittingType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the SQLite row ID of the row that was written, including one that replaced an older
      // row.
      long _result = __insertionAdapterOfCCMDatabasePropertiesAccessFittingType.insertAndReturnId(accessFittingType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CCMDatabasePropertiesAccessFittingType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCCMDatabasePropertiesAccessFittingType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CCMDatabasePropertiesAccessFittingType> getCCMDatabasePropertiesAccessFittingTypes() {
    // No WHERE or ORDER BY, so every row comes back in whatever order SQLite returns it.
    final String _sql = "SELECT `ccmDatabasePropertiesAccessFittingType`.`id` AS `id`, `ccmDatabasePropertiesAccessFittingType`.`name` AS `name`, `ccmDatabasePropertiesAccessFittingType`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesAccessFittingType`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesAccessFittingType";
    // Pooled query holding zero bind arguments; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; an empty table returns an empty list, never null.
      final List<CCMDatabasePropertiesAccessFittingType> _result = new ArrayList<CCMDatabasePropertiesAccessFittingType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesAccessFittingType _item;
        final String _tmpId;
        // Indices 0 to 3 follow the SELECT column order, so reordering that list means changing
        // these reads.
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
        // Arguments must stay in the order id, name, subProjectId, subProjectName.
        _item = new CCMDatabasePropertiesAccessFittingType(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor is closed before the query is released, so the pooled object is not reused while
      // rows are still being read.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column is bound and read as a plain string, so no converter classes are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
