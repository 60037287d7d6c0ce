/*
 * Maps rows of the ccmDbPtyDownstreamIfShorted table to and from
 * CCMDatabasePropertiesDownstreamIfShorted objects through one RoomDatabase. The table has four
 * text columns: id, name, sub_project_id and sub_project_name. The constructor builds an insert, a
 * delete and an update adapter once, and each write method hands its entity or list to one of them
 * inside a transaction of its own. The read method runs a plain SELECT and rebuilds each row in
 * column order. Every public method first checks that the calling thread is not inside a
 * suspending transaction.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamIfShorted;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CCMDatabasePropertiesDownstreamIfShortedDao_Impl implements CCMDatabasePropertiesDownstreamIfShortedDao {
  /**
   * All three adapters and every method run their statements and transactions on this one
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert and insertList; its statement overwrites a conflicting row instead of
   * failing.
   */
  private final EntityInsertionAdapter<CCMDatabasePropertiesDownstreamIfShorted> __insertionAdapterOfCCMDatabasePropertiesDownstreamIfShorted;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamIfShorted> __deletionAdapterOfCCMDatabasePropertiesDownstreamIfShorted;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamIfShorted> __updateAdapterOfCCMDatabasePropertiesDownstreamIfShorted;

  /**
   * The adapters are created once here and keep their SQL for the life of this object.
   */
  public CCMDatabasePropertiesDownstreamIfShortedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesDownstreamIfShorted = new EntityInsertionAdapter<CCMDatabasePropertiesDownstreamIfShorted>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE: when the new row breaks a uniqueness constraint, SQLite deletes the old row
        // and writes this one, so inserting a key that already exists overwrites it rather than
        // throwing.
        return "INSERT OR REPLACE INTO `ccmDbPtyDownstreamIfShorted` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesDownstreamIfShorted value) {
        // Each getter is tested because bindString takes a non-null value, so a null field is
        // stored as SQL NULL. Placeholder indexes start at 1 and follow the column order of the
        // INSERT.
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
    this.__deletionAdapterOfCCMDatabasePropertiesDownstreamIfShorted = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamIfShorted>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDbPtyDownstreamIfShorted` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesDownstreamIfShorted value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so deleting an entity
        // without an id removes nothing.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesDownstreamIfShorted = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamIfShorted>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT: a constraint violation ends this statement with an error that propagates out
        // of update() before the transaction is marked successful, so it is rolled back.
        return "UPDATE OR ABORT `ccmDbPtyDownstreamIfShorted` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesDownstreamIfShorted value) {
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
        // The id is bound a second time for the WHERE placeholder, so the row is found by the same
        // value it is set to. This means update cannot change a row's id, and an entity whose id
        // matches no row changes nothing.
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
    // All four columns are plain strings, so no type converters are required.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesDownstreamIfShorted> getCCMDatabasePropertiesDownstreamIfShorteds(
      ) {
    final String _sql = "SELECT `ccmDbPtyDownstreamIfShorted`.`id` AS `id`, `ccmDbPtyDownstreamIfShorted`.`name` AS `name`, `ccmDbPtyDownstreamIfShorted`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyDownstreamIfShorted`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyDownstreamIfShorted";
    // The query takes no bind arguments; the pooled object must be released afterwards, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity is the row count so the list never regrows; an empty table gives an empty list,
      // not null.
      final List<CCMDatabasePropertiesDownstreamIfShorted> _result = new ArrayList<CCMDatabasePropertiesDownstreamIfShorted>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CCMDatabasePropertiesDownstreamIfShorted _item;
        final String _tmpId;
        // Columns are read by fixed index 0 to 3, matching the order of the SELECT list.
        // Reordering that list without changing these indexes would put values in the wrong
        // fields.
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
        // Constructor arguments follow the same order as the columns: id, name, sub_project_id,
        // sub_project_name.
        _item = new CCMDatabasePropertiesDownstreamIfShorted(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including when reading a row throws, so the cursor and the pooled
      // query are not leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesDownstreamIfShorted> entities) {
    // All entities share one transaction: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole list. One row id comes back per entity.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesDownstreamIfShorted.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesDownstreamIfShorted items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is dropped, so a caller cannot tell whether the row
      // existed.
      __deletionAdapterOfCCMDatabasePropertiesDownstreamIfShorted.handle(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesDownstreamIfShorted item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row just written.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesDownstreamIfShorted.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesDownstreamIfShorted ccmDbPtyDownstreamIfShorted) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped; an update that matches no row returns normally.
      __updateAdapterOfCCMDatabasePropertiesDownstreamIfShorted.handle(ccmDbPtyDownstreamIfShorted);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
