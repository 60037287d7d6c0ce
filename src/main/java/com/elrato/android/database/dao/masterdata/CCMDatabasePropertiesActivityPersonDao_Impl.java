/*
 * Reads and writes rows of the ccmDatabasePropertiesActivityPerson table, mapping each to a model
 * object with four nullable string fields: id, name, subProjectId, subProjectName. One
 * RoomDatabase handle is shared by the insert, delete and update adapters built in the constructor
 * and by the list query. Each write is wrapped in its own transaction that commits only after the
 * adapter call returns normally. Update and delete match rows by id, and inserts overwrite a
 * clashing row.
 */
package com.elrato.android.database.dao.masterdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesActivityPerson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesActivityPersonDao_Impl implements CCMDatabasePropertiesActivityPersonDao {
  // Every adapter and method works through this handle; transactions are begun and ended on it per
  // call.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesActivityPerson> __insertionAdapterOfCCMDatabasePropertiesActivityPerson;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesActivityPerson> __deletionAdapterOfCCMDatabasePropertiesActivityPerson;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesActivityPerson> __updateAdapterOfCCMDatabasePropertiesActivityPerson;

  public CCMDatabasePropertiesActivityPersonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A new row that collides on a unique or primary key constraint replaces the existing one
    // rather than raising an error.
    this.__insertionAdapterOfCCMDatabasePropertiesActivityPerson = new EntityInsertionAdapter<CCMDatabasePropertiesActivityPerson>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesActivityPerson` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CCMDatabasePropertiesActivityPerson value) {
        // Position 1 to 4 match the column list; nulls must use bindNull because bindString does
        // not take null.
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
    // Matches on id alone; an object whose id is null binds NULL, and since `id = NULL` is never
    // true no row is removed.
    this.__deletionAdapterOfCCMDatabasePropertiesActivityPerson = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesActivityPerson>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesActivityPerson` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CCMDatabasePropertiesActivityPerson value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The id appears both in SET and in WHERE with the same value, so the key is kept while name
    // and the two subProject columns take the object's values, even when they are null.
    this.__updateAdapterOfCCMDatabasePropertiesActivityPerson = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesActivityPerson>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ccmDatabasePropertiesActivityPerson` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CCMDatabasePropertiesActivityPerson value) {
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
        // Placeholder 5 is the WHERE id; a null here makes the update match no row.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insertList(List<? extends CCMDatabasePropertiesActivityPerson> objList) {
    // Guards against running this blocking write inside a suspending Room transaction by throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // IDs come back in list order, one per element; since all inserts share this transaction,
      // one failure undoes the whole batch.
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesActivityPerson.insertAndReturnIdsList(objList);
      // Marks the commit; an exception above skips it and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CCMDatabasePropertiesActivityPerson obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row count returned by handle is ignored, so a missing row is not reported.
      __deletionAdapterOfCCMDatabasePropertiesActivityPerson.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(CCMDatabasePropertiesActivityPerson activityPerson) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row ID of the written row.
      long _result = __insertionAdapterOfCCMDatabasePropertiesActivityPerson.insertAndReturnId(activityPerson);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CCMDatabasePropertiesActivityPerson obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An UPDATE OR ABORT constraint failure throws here and the transaction rolls back in
      // finally.
      __updateAdapterOfCCMDatabasePropertiesActivityPerson.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CCMDatabasePropertiesActivityPerson> getCCMDatabasePropertiesActivityPersons() {
    // Reads the whole table, unordered and unfiltered.
    final String _sql = "SELECT `ccmDatabasePropertiesActivityPerson`.`id` AS `id`, `ccmDatabasePropertiesActivityPerson`.`name` AS `name`, `ccmDatabasePropertiesActivityPerson`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesActivityPerson`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesActivityPerson";
    // Takes a pooled query with no bind arguments; it must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Cursor is not copied into memory (false) and no cancellation signal is given (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Initial capacity is the row count; zero rows give an empty list.
      final List<CCMDatabasePropertiesActivityPerson> _result = new ArrayList<CCMDatabasePropertiesActivityPerson>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesActivityPerson _item;
        final String _tmpId;
        // Column indices 0 to 3 depend on the SELECT list order shown above.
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
        // Argument order must match id, name, subProjectId, subProjectName.
        _item = new CCMDatabasePropertiesActivityPerson(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes first, then the query returns to its pool, so neither leaks if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because all four columns are plain strings that need no type conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
