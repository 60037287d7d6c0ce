/*
 * Reads and writes rows of the ccmDbPtyInsulatingWashersType table through the Room database
 * passed to the constructor, mapping each CCMDatabasePropertiesInsulatingWashersType to four text
 * columns: id, name, sub_project_id and sub_project_name. The constructor builds three
 * prepared-statement adapters, one each for insert, delete and update. The write methods run their
 * adapter inside a database transaction. The read method runs its own SELECT through a pooled
 * query and a cursor. Delete and update find the row by id, so an object with a null id touches
 * nothing.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInsulatingWashersType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesInsulatingWashersTypeDao_Impl implements CCMDatabasePropertiesInsulatingWashersTypeDao {
  // Owns the connection and transactions; all three adapters are bound to it in the constructor
  // and reuse its compiled statements.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesInsulatingWashersType> __insertionAdapterOfCCMDatabasePropertiesInsulatingWashersType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInsulatingWashersType> __deletionAdapterOfCCMDatabasePropertiesInsulatingWashersType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInsulatingWashersType> __updateAdapterOfCCMDatabasePropertiesInsulatingWashersType;

  public CCMDatabasePropertiesInsulatingWashersTypeDao_Impl(
      @NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that when the new row clashes with an existing row under a
    // uniqueness constraint of the table, the old row is deleted and the new one written instead
    // of the insert failing.
    this.__insertionAdapterOfCCMDatabasePropertiesInsulatingWashersType = new EntityInsertionAdapter<CCMDatabasePropertiesInsulatingWashersType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDbPtyInsulatingWashersType` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesInsulatingWashersType value) {
        // Placeholders count from 1 in the INSERT's column order, and a null field is bound as SQL
        // NULL instead of being skipped, so all four parameters are always set.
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
        if (value.getSub_project_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSub_project_name());
        }
      }
    };
    // Only the id is used; the object's other fields are ignored. A null id binds `id = NULL`,
    // which SQL never treats as true, so no row is deleted.
    this.__deletionAdapterOfCCMDatabasePropertiesInsulatingWashersType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInsulatingWashersType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDbPtyInsulatingWashersType` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesInsulatingWashersType value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    // OR ABORT makes a constraint violation throw and undo this statement; the exception then
    // skips setTransactionSuccessful in update(), so the whole transaction rolls back.
    this.__updateAdapterOfCCMDatabasePropertiesInsulatingWashersType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInsulatingWashersType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `ccmDbPtyInsulatingWashersType` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesInsulatingWashersType value) {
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
        if (value.getSub_project_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSub_project_name());
        }
        // The id is bound a second time to WHERE placeholder 5, so SET `id` and WHERE `id` always
        // hold the same value. Giving an object a new id therefore looks up a row with that new id
        // rather than renaming the old row.
        if (value.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps straight to a String, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesInsulatingWashersType> getCCMDatabasePropertiesInsulatingWashersTypes(
      ) {
    final String _sql = "SELECT `ccmDbPtyInsulatingWashersType`.`id` AS `id`, `ccmDbPtyInsulatingWashersType`.`name` AS `name`, `ccmDbPtyInsulatingWashersType`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyInsulatingWashersType`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyInsulatingWashersType";
    // Zero arguments because the SELECT has no placeholders; the query comes from Room's pool and
    // must be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as returned instead of copying it into memory, and null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by their position in the SELECT list.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfSubProjectId = 2;
      final int _cursorIndexOfSubProjectName = 3;
      // Pre-sized to the row count; an empty table gives an empty list, never null.
      final List<CCMDatabasePropertiesInsulatingWashersType> _result = new ArrayList<CCMDatabasePropertiesInsulatingWashersType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item = null;
        } else {
          _item = _cursor.getString(_cursorIndexOfId);
        }
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfName);
        }
        final String _item_2;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _item_3;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        // Arguments must stay in the order id, name, sub_project_id, sub_project_name; all four
        // are Strings, so a swap would compile and silently mix fields.
        _result.add(new CCMDatabasePropertiesInsulatingWashersType(_item,_item_1,_item_2,_item_3));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query here frees both even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The whole list is written in one transaction, so if any row throws, endTransaction rolls back
  // every row already written. The result holds SQLite row ids in list order, not the string ids.
  @Override
  public List<Long> insertList(
      final List<? extends CCMDatabasePropertiesInsulatingWashersType> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesInsulatingWashersType.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesInsulatingWashersType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here, so deleting a missing
      // id is silent.
      __deletionAdapterOfCCMDatabasePropertiesInsulatingWashersType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the SQLite row id of the written row; with REPLACE this is the id of the new row that
  // took the place of the old one.
  @Override
  public long insert(final CCMDatabasePropertiesInsulatingWashersType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCCMDatabasePropertiesInsulatingWashersType.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesInsulatingWashersType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose id matches no row changes nothing and raises no error; the affected-row
      // count is dropped.
      __updateAdapterOfCCMDatabasePropertiesInsulatingWashersType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
