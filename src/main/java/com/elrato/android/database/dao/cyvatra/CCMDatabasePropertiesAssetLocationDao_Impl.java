/*
 * Stores and reads asset-location rows in the ccmDbPtyAssetLocation table, which has four nullable
 * text columns, through the RoomDatabase passed in. The constructor builds three statement
 * adapters once. insert and insertList share the INSERT OR REPLACE adapter, while delete and
 * update each use their own adapter keyed on the id column. Each write runs in its own transaction
 * on the shared db, and the read maps cursor columns by position back into model objects.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesAssetLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CCMDatabasePropertiesAssetLocationDao_Impl implements CCMDatabasePropertiesAssetLocationDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesAssetLocation> insertionAdapterOfCCMDatabasePropertiesAssetLocation;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesAssetLocation> deletionAdapterOfCCMDatabasePropertiesAssetLocation;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesAssetLocation> updateAdapterOfCCMDatabasePropertiesAssetLocation;

  public CCMDatabasePropertiesAssetLocationDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfCCMDatabasePropertiesAssetLocation = new EntityInsertionAdapter<CCMDatabasePropertiesAssetLocation>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes SQLite delete any row that breaks a uniqueness constraint and write the
        // new one, so a conflicting insert overwrites instead of failing.
        return "INSERT OR REPLACE INTO `ccmDbPtyAssetLocation` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesAssetLocation value) {
        // Parameters are numbered from 1 and follow the column order above. A null field is bound
        // as SQL NULL because bindString does not accept null.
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
    this.deletionAdapterOfCCMDatabasePropertiesAssetLocation = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesAssetLocation>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // A model with a null id binds NULL here, and `id = NULL` is never true in SQL, so that
        // delete removes nothing.
        return "DELETE FROM `ccmDbPtyAssetLocation` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesAssetLocation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapterOfCCMDatabasePropertiesAssetLocation = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesAssetLocation>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT undoes just this statement and raises an error on a constraint violation, so
        // the caller's transaction never gets its success mark.
        return "UPDATE OR ABORT `ccmDbPtyAssetLocation` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesAssetLocation value) {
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
        // The WHERE key reuses getId, so the matched row is the one holding the model's current id
        // and SET writes that same id back; an id cannot be renamed through this adapter.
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
    // Every column is plain text, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesAssetLocation> getCCMDatabasePropertiesAssetLocations() {
    final String _sql = "SELECT `ccmDbPtyAssetLocation`.`id` AS `id`, `ccmDbPtyAssetLocation`.`name` AS `name`, `ccmDbPtyAssetLocation`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyAssetLocation`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyAssetLocation";
    // Takes zero bind arguments because the query has no placeholders; the pooled statement is
    // handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory first, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Sized to the row count up front; an empty table gives an empty list, not null.
      final List<CCMDatabasePropertiesAssetLocation> _result = new ArrayList<CCMDatabasePropertiesAssetLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesAssetLocation _item;
        final String _tmpId;
        // Cursor indexes start at 0 and follow the SELECT order: id, name, sub_project_id,
        // sub_project_name.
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
        _item = new CCMDatabasePropertiesAssetLocation(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the statement returns to the pool, and both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesAssetLocation> models) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All rows go in under one transaction, so if any insert throws none are kept. The row IDs
      // come back in the order of models, so two models give two IDs.
      List<Long> _result = insertionAdapterOfCCMDatabasePropertiesAssetLocation.insertAndReturnIdsList(models);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesAssetLocation model) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so callers cannot tell whether a row matched.
      deletionAdapterOfCCMDatabasePropertiesAssetLocation.handle(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesAssetLocation model) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns SQLite's row ID for the written row, not the string id; -1 means no row was
      // inserted.
      long _result = insertionAdapterOfCCMDatabasePropertiesAssetLocation.insertAndReturnId(model);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesAssetLocation model) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A model whose id matches no row changes nothing and raises no error.
      updateAdapterOfCCMDatabasePropertiesAssetLocation.handle(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
