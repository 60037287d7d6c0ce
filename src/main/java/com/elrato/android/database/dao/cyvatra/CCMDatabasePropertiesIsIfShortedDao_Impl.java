/*
 * Persists CCMDatabasePropertiesIsIfShorted objects in the ccmDbPtyIsIfShorted table of the given
 * Room database, each as four nullable text columns: id, name, sub_project_id and
 * sub_project_name. Three statement adapters are built once in the constructor and reused. Single
 * and list inserts share the REPLACE adapter, delete and update match rows by id, and every write
 * runs in its own transaction. The list query reads columns by fixed position and turns each row
 * back into an object.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesIsIfShorted;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesIsIfShortedDao_Impl implements CCMDatabasePropertiesIsIfShortedDao {
  // Every adapter and query in this class runs against this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesIsIfShorted> __insertionAdapterOfCCMDatabasePropertiesIsIfShorted;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesIsIfShorted> __deletionAdapterOfCCMDatabasePropertiesIsIfShorted;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesIsIfShorted> __updateAdapterOfCCMDatabasePropertiesIsIfShorted;

  public CCMDatabasePropertiesIsIfShortedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // When an inserted row collides with an existing one under a uniqueness constraint of the
    // table, REPLACE removes the existing row first, so repeated inserts of the same data leave no
    // duplicate under that constraint.
    this.__insertionAdapterOfCCMDatabasePropertiesIsIfShorted = new EntityInsertionAdapter<CCMDatabasePropertiesIsIfShorted>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDbPtyIsIfShorted` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesIsIfShorted value) {
        // Each getter's null is written as SQL NULL at the same position it has in the column
        // list, so the four placeholders are always bound.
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
    // Matches on id only. A null id compares with NULL, which is never true in SQL, so such an
    // object deletes nothing.
    this.__deletionAdapterOfCCMDatabasePropertiesIsIfShorted = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesIsIfShorted>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDbPtyIsIfShorted` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesIsIfShorted value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    // ABORT turns a constraint clash into an exception that cancels this statement, and update()
    // then rolls back its transaction because setTransactionSuccessful is never reached.
    this.__updateAdapterOfCCMDatabasePropertiesIsIfShorted = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesIsIfShorted>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `ccmDbPtyIsIfShorted` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesIsIfShorted value) {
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
        // Placeholder 5 repeats the id for the WHERE clause. Because SET and WHERE use one value,
        // the id column of a matched row never changes, and an object whose id was edited targets
        // a different row.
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
    // All fields are Strings that SQLite stores directly, so the list of converters is empty.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesIsIfShorted> getCCMDatabasePropertiesIsIfShorteds() {
    final String _sql = "SELECT `ccmDbPtyIsIfShorted`.`id` AS `id`, `ccmDbPtyIsIfShorted`.`name` AS `name`, `ccmDbPtyIsIfShorted`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyIsIfShorted`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyIsIfShorted";
    // The SELECT has no parameters, hence the argument count of 0; the pooled object has to be
    // returned by release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory (false) and there is no cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by their position in the SELECT list.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfSubProjectId = 2;
      final int _cursorIndexOfSubProjectName = 3;
      // Capacity equals the row count; no rows yields an empty list rather than null.
      final List<CCMDatabasePropertiesIsIfShorted> _result = new ArrayList<CCMDatabasePropertiesIsIfShorted>(_cursor.getCount());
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
        // Argument order must match the constructor's id, name, sub_project_id, sub_project_name;
        // the compiler cannot catch a swap since every argument is a String.
        _result.add(new CCMDatabasePropertiesIsIfShorted(_item,_item_1,_item_2,_item_3));
      }
      return _result;
    } finally {
      // Runs even if building a row fails, so the cursor never stays open and the query always
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // One transaction covers the whole list: a failure on any element rolls back all earlier
  // elements too. Returned values are SQLite row ids, one per element in input order.
  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesIsIfShorted> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesIsIfShorted.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesIsIfShorted obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is ignored, so no signal is given when the id was
      // not found.
      __deletionAdapterOfCCMDatabasePropertiesIsIfShorted.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The long returned is SQLite's row id for the written row, unrelated to the String id field.
  @Override
  public long insert(final CCMDatabasePropertiesIsIfShorted obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCCMDatabasePropertiesIsIfShorted.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesIsIfShorted obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the object's id, the update affects zero rows and returns normally.
      __updateAdapterOfCCMDatabasePropertiesIsIfShorted.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
