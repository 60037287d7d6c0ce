/*
 * Maps CCMDatabasePropertiesOtherIfInstalled objects to rows of the ccmDbPtyOtherIfInstalled table
 * in the Room database given at construction, using the text columns id, name, sub_project_id and
 * sub_project_name, each of which may be NULL. The constructor prepares insert, delete and update
 * adapters that bind an object's getters to numbered placeholders. The write methods wrap an
 * adapter call in beginTransaction, setTransactionSuccessful and endTransaction, so a thrown error
 * leaves the table unchanged. The read method selects every row and rebuilds the objects column by
 * column.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesOtherIfInstalled;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesOtherIfInstalledDao_Impl implements CCMDatabasePropertiesOtherIfInstalledDao {
  // Shared by the three adapters and the query; the adapters compile their SQL against it once and
  // reuse the statements.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesOtherIfInstalled> __insertionAdapterOfCCMDatabasePropertiesOtherIfInstalled;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesOtherIfInstalled> __deletionAdapterOfCCMDatabasePropertiesOtherIfInstalled;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesOtherIfInstalled> __updateAdapterOfCCMDatabasePropertiesOtherIfInstalled;

  public CCMDatabasePropertiesOtherIfInstalledDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With REPLACE, an insert that would break a uniqueness constraint of the table deletes the
    // row it clashes with and then stores the new one, rather than throwing.
    this.__insertionAdapterOfCCMDatabasePropertiesOtherIfInstalled = new EntityInsertionAdapter<CCMDatabasePropertiesOtherIfInstalled>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDbPtyOtherIfInstalled` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesOtherIfInstalled value) {
        // Null fields become SQL NULL at their own placeholder, in the INSERT's column order, so
        // none of the four parameters is left unbound.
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
    // The WHERE uses only the id, so other fields of the passed object do not matter. If the id is
    // null the comparison is never true and nothing is removed.
    this.__deletionAdapterOfCCMDatabasePropertiesOtherIfInstalled = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesOtherIfInstalled>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDbPtyOtherIfInstalled` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesOtherIfInstalled value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    // On a constraint violation ABORT throws and reverts this statement; the exception then
    // bypasses setTransactionSuccessful in update(), which rolls the transaction back.
    this.__updateAdapterOfCCMDatabasePropertiesOtherIfInstalled = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesOtherIfInstalled>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `ccmDbPtyOtherIfInstalled` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesOtherIfInstalled value) {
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
        // The id fills placeholder 5 of the WHERE as well as placeholder 1 of the SET. Both get
        // the same value, so the id column of a matched row never changes, and editing an object's
        // id makes the update look for a row with the new id.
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
    // Every column is plain text read and written as a String, so Room needs no converters here.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesOtherIfInstalled> getCCMDatabasePropertiesOtherIfInstalleds() {
    final String _sql = "SELECT `ccmDbPtyOtherIfInstalled`.`id` AS `id`, `ccmDbPtyOtherIfInstalled`.`name` AS `name`, `ccmDbPtyOtherIfInstalled`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyOtherIfInstalled`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyOtherIfInstalled";
    // The argument count is 0 because the SQL contains no placeholders; release() in the finally
    // block hands the pooled query back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the original cursor instead of copying it into memory; null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by their position in the SELECT list.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfSubProjectId = 2;
      final int _cursorIndexOfSubProjectName = 3;
      // Starting capacity is the cursor's row count, and with no rows the method returns an empty
      // list.
      final List<CCMDatabasePropertiesOtherIfInstalled> _result = new ArrayList<CCMDatabasePropertiesOtherIfInstalled>(_cursor.getCount());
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
        // The four values go in as id, name, sub_project_id, sub_project_name; since all are
        // Strings, a change in this order would still compile but store fields in the wrong
        // properties.
        _result.add(new CCMDatabasePropertiesOtherIfInstalled(_item,_item_1,_item_2,_item_3));
      }
      return _result;
    } finally {
      // Both cleanups run on success and on error, so a failing row read cannot leak the cursor or
      // the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Writing the list inside one transaction makes it all-or-nothing: if one element throws, rows
  // from earlier elements are rolled back too. The result lists SQLite row ids in input order.
  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesOtherIfInstalled> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesOtherIfInstalled.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesOtherIfInstalled obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but the count is thrown away, so a missing id
      // goes unnoticed.
      __deletionAdapterOfCCMDatabasePropertiesOtherIfInstalled.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesOtherIfInstalled obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives back the SQLite row id of the stored row, which is unrelated to the object's String
      // id.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesOtherIfInstalled.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesOtherIfInstalled obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error; the update simply changes nothing and returns.
      __updateAdapterOfCCMDatabasePropertiesOtherIfInstalled.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
