/*
 * Persists CCMDatabasePropertiesInsulatingWashersPerFace objects in the
 * ccmDbPtyInsulatingWashersPerFace table via Room. Each row has four text columns: id, name,
 * sub_project_id and sub_project_name. The constructor prepares three adapters once, for
 * insert-or-replace, delete by id and update by id, all bound to the shared RoomDatabase. The
 * write methods each run one adapter in a transaction of its own, so an exception leaves the table
 * unchanged. Reads map each row of the whole table to a new model object by column index.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInsulatingWashersPerFace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesInsulatingWashersPerFaceDao_Impl implements
        CCMDatabasePropertiesInsulatingWashersPerFaceDao {
  // Every adapter, query and transaction in this class goes through this single database.
  private final RoomDatabase db;

  // Used by both insert and insertList, so single and bulk writes share one replace-on-conflict
  // statement.
  private final EntityInsertionAdapter<CCMDatabasePropertiesInsulatingWashersPerFace> __insertionAdapterOfCCMDatabasePropertiesInsulatingWashersPerFace;

  // Deletes by id only; the other fields of the passed object are ignored.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInsulatingWashersPerFace> __deletionAdapterOfCCMDatabasePropertiesInsulatingWashersPerFace;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInsulatingWashersPerFace> __updateAdapterOfCCMDatabasePropertiesInsulatingWashersPerFace;

  public CCMDatabasePropertiesInsulatingWashersPerFaceDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCCMDatabasePropertiesInsulatingWashersPerFace = new EntityInsertionAdapter<CCMDatabasePropertiesInsulatingWashersPerFace>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE removes any existing row that clashes on a unique or primary key and writes
        // the new one in its place. Two inserts with the same key therefore end as one row with
        // the second insert's values.
        return "INSERT OR REPLACE INTO `ccmDbPtyInsulatingWashersPerFace` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesInsulatingWashersPerFace value) {
        // Nullable getters are checked because bindString does not accept null; a null field
        // becomes SQL NULL. Indexes 1 to 4 follow the INSERT's column list.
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
    this.__deletionAdapterOfCCMDatabasePropertiesInsulatingWashersPerFace = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInsulatingWashersPerFace>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the id is null, id = NULL is never true in SQL, so no row is deleted and no error
        // follows.
        return "DELETE FROM `ccmDbPtyInsulatingWashersPerFace` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesInsulatingWashersPerFace value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesInsulatingWashersPerFace = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInsulatingWashersPerFace>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. An id that matches no row simply updates
        // nothing.
        return "UPDATE OR ABORT `ccmDbPtyInsulatingWashersPerFace` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesInsulatingWashersPerFace value) {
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
        // The fifth placeholder repeats the id for the WHERE clause, so the SET id always equals
        // the matched id and a row's id is never changed.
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
    // Only string columns are used, so no converters are needed and the list is empty.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesInsulatingWashersPerFace> getCCMDatabasePropertiesInsulatingWashersPerFaces(
      ) {
    // The column order here fixes the cursor indexes 0 to 3 read below; changing one means
    // changing the other.
    final String _sql = "SELECT `ccmDbPtyInsulatingWashersPerFace`.`id` AS `id`, `ccmDbPtyInsulatingWashersPerFace`.`name` AS `name`, `ccmDbPtyInsulatingWashersPerFace`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyInsulatingWashersPerFace`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyInsulatingWashersPerFace";
    // Zero bind arguments, since the query has no placeholders. The pooled statement is given back
    // by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // The list is presized from the row count; an empty table returns an empty list rather than
      // null.
      final List<CCMDatabasePropertiesInsulatingWashersPerFace> _result = new ArrayList<CCMDatabasePropertiesInsulatingWashersPerFace>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_id;
        // Checking isNull first means a SQL NULL becomes a null field on the model.
        if (_cursor.isNull(0)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(0);
        }
        final String _item_name;
        if (_cursor.isNull(1)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(1);
        }
        final String _item_sub_project_id;
        if (_cursor.isNull(2)) {
          _item_sub_project_id = null;
        } else {
          _item_sub_project_id = _cursor.getString(2);
        }
        final String _item_sub_project_name;
        if (_cursor.isNull(3)) {
          _item_sub_project_name = null;
        } else {
          _item_sub_project_name = _cursor.getString(3);
        }
        // The fields are passed positionally as id, name, sub_project_id, sub_project_name,
        // matching the constructor's parameter order.
        final CCMDatabasePropertiesInsulatingWashersPerFace _item = new CCMDatabasePropertiesInsulatingWashersPerFace(_item_id,_item_name,_item_sub_project_id,_item_sub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Ensures the cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesInsulatingWashersPerFace> list) {
    // Throws if this blocking call runs inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    // Every element goes in under one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction undoes the whole batch.
    this.db.beginTransaction();
    try {
      // One SQLite row id per element, in input order.
      final List<Long> _result = this.__insertionAdapterOfCCMDatabasePropertiesInsulatingWashersPerFace.insertAndReturnIdsList(list);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesInsulatingWashersPerFace mCCMDbPtyInsulatingWashersPerFace) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here.
      this.__deletionAdapterOfCCMDatabasePropertiesInsulatingWashersPerFace.handle(mCCMDbPtyInsulatingWashersPerFace);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesInsulatingWashersPerFace ccmDatabaseProperty) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // This is SQLite's row id, not the value of the string id column.
      final long _result = this.__insertionAdapterOfCCMDatabasePropertiesInsulatingWashersPerFace.insertAndReturnId(ccmDatabaseProperty);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesInsulatingWashersPerFace ccmDatabaseProperty) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // An exception from OR ABORT skips setTransactionSuccessful, so endTransaction rolls the
      // update back.
      this.__updateAdapterOfCCMDatabasePropertiesInsulatingWashersPerFace.handle(ccmDatabaseProperty);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
