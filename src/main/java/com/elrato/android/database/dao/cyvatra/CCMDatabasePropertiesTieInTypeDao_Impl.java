/*
 * Saves and loads entries of the ccmDbPtyTieInType table, whose rows have four text columns: id,
 * name, sub_project_id and sub_project_name. The constructor sets up three Room adapters holding
 * the insert, delete and update SQL and the bindings from entity getters to placeholders. Every
 * write method runs one adapter call in its own transaction on the shared RoomDatabase. The read
 * method executes a fixed SELECT and constructs one entity per cursor row, with SQL NULL and Java
 * null mapped to each other on the way in and out.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesTieInType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesTieInTypeDao_Impl implements CCMDatabasePropertiesTieInTypeDao {
  // The one database handle that every adapter and method shares, along with its transaction
  // state.
  private final RoomDatabase db;

  // Shared by insert and insertList to store whole rows, replacing any row that conflicts.
  private final EntityInsertionAdapter<CCMDatabasePropertiesTieInType> __insertionAdapterOfCCMDatabasePropertiesTieInType;

  // Selects the row to delete by id alone, so the entity's other fields have no effect.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesTieInType> __deletionAdapterOfCCMDatabasePropertiesTieInType;

  // Sets all four columns of the row whose id matches the entity.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesTieInType> __updateAdapterOfCCMDatabasePropertiesTieInType;

  // The adapters are created once and reused across calls, so their SQL and bind positions have to
  // change together with the table's columns.
  public CCMDatabasePropertiesTieInTypeDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCCMDatabasePropertiesTieInType = new EntityInsertionAdapter<CCMDatabasePropertiesTieInType>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // With REPLACE, a uniqueness conflict drops the existing row and writes this one, so
        // re-inserting a key overwrites it without an error.
        return "INSERT OR REPLACE INTO `ccmDbPtyTieInType` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesTieInType value) {
        // Binding is 1-based in column-list order, and each null getter becomes SQL NULL rather
        // than a bound string. Example: id "T3", name "ring", sub-project id "S1" and sub-project
        // name null binds "T3", "ring", "S1", NULL.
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
    this.__deletionAdapterOfCCMDatabasePropertiesTieInType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesTieInType>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null id deletes nothing, because the comparison id = NULL is never true in SQL.
        return "DELETE FROM `ccmDbPtyTieInType` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesTieInType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesTieInType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesTieInType>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT turns a constraint violation into an exception that undoes this statement; an
        // id not in the table updates no rows.
        return "UPDATE OR ABORT `ccmDbPtyTieInType` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesTieInType value) {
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
        // Placeholder 5 is the WHERE key and carries the same id as placeholder 1, so the key
        // column is rewritten unchanged. For id "T3" the binds are ("T3", name, sub-project id,
        // sub-project name, "T3").
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  // Empty because every column is a String and needs no converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesTieInType> getCCMDatabasePropertiesTieInTypes() {
    // Every row is read, and with no ORDER BY their order is whatever SQLite produces.
    final String _sql = "SELECT `ccmDbPtyTieInType`.`id` AS `id`, `ccmDbPtyTieInType`.`name` AS `name`, `ccmDbPtyTieInType`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyTieInType`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyTieInType";
    // Takes no bind arguments; it is drawn from Room's pool and must be released once the read is
    // done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions follow the SELECT list order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfSubProjectId = 2;
      final int _cursorIndexOfSubProjectName = 3;
      // Capacity comes from the row count, and an empty table yields an empty list rather than
      // null.
      final List<CCMDatabasePropertiesTieInType> _result = new ArrayList<CCMDatabasePropertiesTieInType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CCMDatabasePropertiesTieInType _item;
        final String _tmpId;
        // Testing for NULL before getString keeps a missing value as Java null in the entity.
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
        // Constructor arguments must keep the SELECT order: id, name, sub_project_id,
        // sub_project_name.
        _item = new CCMDatabasePropertiesTieInType(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Also runs when mapping throws, closing the cursor before the statement returns to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesTieInType> data) {
    db.assertNotSuspendingTransaction();
    // A single transaction spans the list, so if one element fails, none of the list remains
    // written.
    db.beginTransaction();
    try {
      // One row id comes back for each element, in input order.
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesTieInType.insertAndReturnIdsList(data);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // The work commits only if setTransactionSuccessful was reached; otherwise endTransaction
      // rolls everything back.
      db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesTieInType params) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but that number is dropped, so a missing row is
      // not signalled.
      __deletionAdapterOfCCMDatabasePropertiesTieInType.handle(params);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesTieInType data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The caller gets the row id SQLite reports for the inserted row.
      long _result = __insertionAdapterOfCCMDatabasePropertiesTieInType.insertAndReturnId(data);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesTieInType params) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The changed-row count is also ignored here, so updating an unknown id finishes without any
      // sign.
      __updateAdapterOfCCMDatabasePropertiesTieInType.handle(params);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
