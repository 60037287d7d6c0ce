/*
 * Reads and writes the ccmDbPtyDownstreamInsulatingGasket table as
 * CCMDatabasePropertiesDownstreamInsulatingGasket objects through a single RoomDatabase. The table
 * has four string columns: id, name, sub_project_id and sub_project_name. Three statement adapters
 * are prepared in the constructor, and insert, insertList, delete and update each wrap one adapter
 * call in a begin, mark-successful, end transaction so a thrown error rolls the write back. The
 * list query builds one object per row from fixed column positions. Each public method first
 * asserts that it is not called from inside a suspending transaction.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamInsulatingGasket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CCMDatabasePropertiesDownstreamInsulatingGasketDao_Impl implements CCMDatabasePropertiesDownstreamInsulatingGasketDao {
  /**
   * Shared by all adapters and methods; every statement and transaction here goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Serves both single and batch inserts; its statement replaces a conflicting row rather than
   * raising an error.
   */
  private final EntityInsertionAdapter<CCMDatabasePropertiesDownstreamInsulatingGasket> __insertionAdapterOfCCMDatabasePropertiesDownstreamInsulatingGasket;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamInsulatingGasket> __deletionAdapterOfCCMDatabasePropertiesDownstreamInsulatingGasket;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamInsulatingGasket> __updateAdapterOfCCMDatabasePropertiesDownstreamInsulatingGasket;

  /**
   * Each adapter keeps its SQL and binding logic from here on; none is rebuilt per call.
   */
  public CCMDatabasePropertiesDownstreamInsulatingGasketDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesDownstreamInsulatingGasket = new EntityInsertionAdapter<CCMDatabasePropertiesDownstreamInsulatingGasket>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE: a row that breaks a uniqueness constraint is removed and replaced by the new
        // one, so re-inserting an existing key acts as an overwrite.
        return "INSERT OR REPLACE INTO `ccmDbPtyDownstreamInsulatingGasket` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesDownstreamInsulatingGasket value) {
        // Nulls must go through bindNull because bindString takes a non-null value; placeholders 1
        // to 4 follow the column list above.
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
    this.__deletionAdapterOfCCMDatabasePropertiesDownstreamInsulatingGasket = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamInsulatingGasket>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDbPtyDownstreamInsulatingGasket` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesDownstreamInsulatingGasket value) {
        // With a null id the statement compares `id` = NULL, which never matches, so nothing is
        // deleted and no error is raised.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesDownstreamInsulatingGasket = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamInsulatingGasket>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT: if the update breaks a constraint, SQLite stops the statement with an error;
        // it escapes update() before setTransactionSuccessful, so endTransaction rolls it back.
        return "UPDATE OR ABORT `ccmDbPtyDownstreamInsulatingGasket` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesDownstreamInsulatingGasket value) {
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
        // Placeholder 5 is the WHERE id, bound from the same getter as placeholder 1. The matched
        // row therefore keeps its id, so an id cannot be renamed this way, and an unknown id
        // leaves the table unchanged.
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
    // No converters are required because every column maps straight to a String.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesDownstreamInsulatingGasket> getCCMDatabasePropertiesDownstreamInsulatingGaskets(
      ) {
    final String _sql = "SELECT `ccmDbPtyDownstreamInsulatingGasket`.`id` AS `id`, `ccmDbPtyDownstreamInsulatingGasket`.`name` AS `name`, `ccmDbPtyDownstreamInsulatingGasket`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyDownstreamInsulatingGasket`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyDownstreamInsulatingGasket";
    // Acquired from a shared pool with zero arguments; it is handed back by release() in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cursor copy is requested and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the cursor's row count; with no rows the method returns an empty list rather
      // than null.
      final List<CCMDatabasePropertiesDownstreamInsulatingGasket> _result = new ArrayList<CCMDatabasePropertiesDownstreamInsulatingGasket>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CCMDatabasePropertiesDownstreamInsulatingGasket _item;
        final String _tmpId;
        // Positions 0 to 3 match the SELECT list order, since the columns are not looked up by
        // name. Any change to that list must be mirrored here.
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
        // Arguments are passed in column order: id, name, sub_project_id, then sub_project_name.
        _item = new CCMDatabasePropertiesDownstreamInsulatingGasket(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Executed even when a read throws, so neither the cursor nor the pooled statement is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesDownstreamInsulatingGasket> entities) {
    // The whole list is written in one transaction, so a failure on any entity undoes every insert
    // made before it. The result holds one row id for each entity.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesDownstreamInsulatingGasket.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesDownstreamInsulatingGasket items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows it deleted, but the value is ignored here, so a missing row
      // is not signalled.
      __deletionAdapterOfCCMDatabasePropertiesDownstreamInsulatingGasket.handle(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesDownstreamInsulatingGasket item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned long is the SQLite rowid of the inserted or replacing row.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesDownstreamInsulatingGasket.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesDownstreamInsulatingGasket ccmDbPtyDownstreamGasket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed is ignored, so updating an entity whose id has no row finishes
      // without error.
      __updateAdapterOfCCMDatabasePropertiesDownstreamInsulatingGasket.handle(ccmDbPtyDownstreamGasket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
