/*
 * Stores and loads CCMDatabasePropertiesCorrosionOrientation objects in the
 * ccmDatabasePropertiesCorrosionOrientation table through Room. Three adapters made in the
 * constructor hold the insert-or-replace, delete-by-id and update-by-id statements, and each binds
 * the four string fields by position. The insert, insertList, delete and update methods open a
 * transaction and call one adapter inside it. They mark it successful only after the adapter
 * returns, so a failure rolls the change back. getCCMDatabasePropertiesCorrosionOrientations runs
 * a fixed SELECT over all rows and maps each cursor row back into an object.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCorrosionOrientation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesCorrosionOrientationDao_Impl implements CCMDatabasePropertiesCorrosionOrientationDao {
  // The single database handle that the adapters compile their statements against and that every
  // method uses for queries and transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesCorrosionOrientation> __insertionAdapterOfCCMDatabasePropertiesCorrosionOrientation;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCorrosionOrientation> __deletionAdapterOfCCMDatabasePropertiesCorrosionOrientation;

  // The UPDATE adapter binds five values: the four columns to set, then the id again to pick the
  // row.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCorrosionOrientation> __updateAdapterOfCCMDatabasePropertiesCorrosionOrientation;

  public CCMDatabasePropertiesCorrosionOrientationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesCorrosionOrientation = new EntityInsertionAdapter<CCMDatabasePropertiesCorrosionOrientation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesCorrosionOrientation` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      // Each of the four fields is checked for null on its own, so a row may mix NULL and text
      // columns. For example, a null subProjectName and a set name store NULL in column 4 and text
      // in column 2.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCorrosionOrientation value) {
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
    this.__deletionAdapterOfCCMDatabasePropertiesCorrosionOrientation = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCorrosionOrientation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound. An object whose id matches no row, or whose id is null, deletes
        // nothing and raises no error.
        return "DELETE FROM `ccmDatabasePropertiesCorrosionOrientation` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCorrosionOrientation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesCorrosionOrientation = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCorrosionOrientation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the new values break a constraint, OR ABORT stops this statement and throws. The
        // surrounding update method then ends its transaction without marking it successful.
        return "UPDATE OR ABORT `ccmDatabasePropertiesCorrosionOrientation` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCorrosionOrientation value) {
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
        // The WHERE id at position 5 repeats the id from position 1. Since both come from getId,
        // the update can change name and the sub-project fields but never moves a row to a new id.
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
    // No converters are listed because every bound and read value is a String.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesCorrosionOrientation> getCCMDatabasePropertiesCorrosionOrientations(
      ) {
    final String _sql = "SELECT `ccmDatabasePropertiesCorrosionOrientation`.`id` AS `id`, `ccmDatabasePropertiesCorrosionOrientation`.`name` AS `name`, `ccmDatabasePropertiesCorrosionOrientation`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesCorrosionOrientation`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesCorrosionOrientation";
    // The query takes zero arguments. It must be released after use, which the finally block below
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity is taken from getCount, so the list does not grow during the loop. No rows gives
      // an empty list.
      final List<CCMDatabasePropertiesCorrosionOrientation> _result = new ArrayList<CCMDatabasePropertiesCorrosionOrientation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesCorrosionOrientation _item;
        final String _tmpId;
        // Indexes 0 to 3 match the SELECT order id, name, subProjectId, subProjectName. A NULL in
        // any column becomes a null field in the built object.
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
        _item = new CCMDatabasePropertiesCorrosionOrientation(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing happens in finally, so an exception inside the loop still frees the cursor and
      // returns the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesCorrosionOrientation> models) {
    // This guard comes before beginTransaction, so a call from inside a suspending transaction
    // fails before any write starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted in turn with the same OR REPLACE statement, and its id is added
      // in list order. For a list of two models, the result holds two ids, the first belonging to
      // the first model.
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesCorrosionOrientation.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesCorrosionOrientation data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // How many rows were removed is not returned to the caller.
      __deletionAdapterOfCCMDatabasePropertiesCorrosionOrientation.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesCorrosionOrientation data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured inside the transaction but returned only after
      // setTransactionSuccessful. endTransaction in finally then commits it.
      long _result = __insertionAdapterOfCCMDatabasePropertiesCorrosionOrientation.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesCorrosionOrientation data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object. A missing row changes nothing, and the method
      // still returns normally.
      __updateAdapterOfCCMDatabasePropertiesCorrosionOrientation.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
