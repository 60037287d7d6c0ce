/*
 * Keeps the ccmDbPtySurgeArresterInstalled table in step with its entity objects, and each row
 * carries four text columns: id, name, sub_project_id and sub_project_name. Three Room adapters,
 * built once in the constructor, hold the insert, delete and update statements and map the
 * entity's getters onto their placeholders. Each write method runs exactly one adapter call inside
 * its own transaction on the shared RoomDatabase. Reading goes the other way: a fixed SELECT is
 * walked row by row, and each row becomes a new entity, with SQL NULL and Java null kept equal on
 * both paths.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSurgeArresterInstalled;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesSurgeArresterInstalledDao_Impl implements CCMDatabasePropertiesSurgeArresterInstalledDao {
  // The single handle through which all adapters and methods reach the database and its
  // transaction state.
  private final RoomDatabase db;

  // Used by both insert and insertList to write complete rows, replacing any conflicting row.
  private final EntityInsertionAdapter<CCMDatabasePropertiesSurgeArresterInstalled> __insertionAdapterOfCCMDatabasePropertiesSurgeArresterInstalled;

  // Deletes by id only; name and sub-project fields of the argument do not affect which row goes.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSurgeArresterInstalled> __deletionAdapterOfCCMDatabasePropertiesSurgeArresterInstalled;

  // Overwrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSurgeArresterInstalled> __updateAdapterOfCCMDatabasePropertiesSurgeArresterInstalled;

  // Each adapter is created here once and reused on later calls, so its SQL and its bind positions
  // must keep matching the table's columns if either changes.
  public CCMDatabasePropertiesSurgeArresterInstalledDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCCMDatabasePropertiesSurgeArresterInstalled = new EntityInsertionAdapter<CCMDatabasePropertiesSurgeArresterInstalled>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // REPLACE means a uniqueness clash removes the old row and stores this one, so writing an
        // existing key overwrites it rather than raising an error.
        return "INSERT OR REPLACE INTO `ccmDbPtySurgeArresterInstalled` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSurgeArresterInstalled value) {
        // Placeholder numbers start at 1 and track the column list, and any null getter is bound
        // as SQL NULL instead of a string. For id "A1", name "x" and both sub-project values null,
        // the binds are 1="A1", 2="x", 3=NULL, 4=NULL.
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
        if (value.getSub_project_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSub_project_name());
        }
      }
    };
    this.__deletionAdapterOfCCMDatabasePropertiesSurgeArresterInstalled = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSurgeArresterInstalled>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // An entity with a null id removes nothing, since id = NULL never matches in SQL.
        return "DELETE FROM `ccmDbPtySurgeArresterInstalled` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSurgeArresterInstalled value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesSurgeArresterInstalled = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSurgeArresterInstalled>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // A constraint violation throws and undoes just this statement because of OR ABORT, while
        // an unknown id just changes no rows.
        return "UPDATE OR ABORT `ccmDbPtySurgeArresterInstalled` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSurgeArresterInstalled value) {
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
        if (value.getSub_project_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSub_project_name());
        }
        // The fifth placeholder is the WHERE key and repeats the first, so the id column is
        // rewritten with its own value. An entity with id "A1" binds ("A1", name, sub-project id,
        // sub-project name, "A1").
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  // Returns an empty list because all four columns are plain strings and need no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesSurgeArresterInstalled> getCCMDatabasePropertiesSurgeArresterInstalleds() {
    // Reads every row of the table; without ORDER BY the row order is whatever SQLite returns.
    final String _sql = "SELECT `ccmDbPtySurgeArresterInstalled`.`id` AS `id`, `ccmDbPtySurgeArresterInstalled`.`name` AS `name`, `ccmDbPtySurgeArresterInstalled`.`sub_project_id` AS `sub_project_id`, `ccmDbPtySurgeArresterInstalled`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtySurgeArresterInstalled";
    // Acquired with zero arguments from Room's shared statement pool; the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions follow the SELECT list order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfSubProjectId = 2;
      final int _cursorIndexOfSubProjectName = 3;
      // The list's starting capacity is the cursor's row count; with no rows the method returns an
      // empty list, not null.
      final List<CCMDatabasePropertiesSurgeArresterInstalled> _result = new ArrayList<CCMDatabasePropertiesSurgeArresterInstalled>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CCMDatabasePropertiesSurgeArresterInstalled _item;
        final String _tmpId;
        // A NULL check precedes each getString so that a missing column value becomes Java null in
        // the entity.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSub_project_id;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSub_project_id = null;
        } else {
          _tmpSub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpSub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSub_project_name = null;
        } else {
          _tmpSub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        // The constructor takes values in SELECT order: id, name, sub_project_id, then
        // sub_project_name.
        _item = new CCMDatabasePropertiesSurgeArresterInstalled(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and this runs even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesSurgeArresterInstalled> data) {
    db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction, so a failure on any element leaves none of the batch
    // stored.
    db.beginTransaction();
    try {
      // The returned list has one row id per input element, in the same order.
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesSurgeArresterInstalled.insertAndReturnIdsList(data);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran first; after an exception it
      // rolls back.
      db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesSurgeArresterInstalled params) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The deleted-row count from handle is discarded, so callers cannot tell whether a row
      // existed.
      __deletionAdapterOfCCMDatabasePropertiesSurgeArresterInstalled.handle(params);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesSurgeArresterInstalled data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The caller receives the row id SQLite reports for this insert.
      long _result = __insertionAdapterOfCCMDatabasePropertiesSurgeArresterInstalled.insertAndReturnId(data);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesSurgeArresterInstalled params) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The updated-row count is thrown away here too, so an update for an absent id ends quietly.
      __updateAdapterOfCCMDatabasePropertiesSurgeArresterInstalled.handle(params);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
