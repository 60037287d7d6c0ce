/*
 * Persists downstream-asset-connected entries in the ccmDbPtyDownstreamAssetConnected table, whose
 * four columns are all nullable text. The constructor prepares one insert adapter, shared by
 * insert and insertList, plus separate delete and update adapters that match rows on id. Writes
 * each open, mark and end their own transaction on the shared RoomDatabase so a failure leaves no
 * partial change. The read pulls every row and maps columns 0 to 3, in SELECT order, into model
 * constructors.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamAssetConnected;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CCMDatabasePropertiesDownstreamAssetConnectedDao_Impl implements CCMDatabasePropertiesDownstreamAssetConnectedDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesDownstreamAssetConnected> insertionAdapterOfCCMDatabasePropertiesDownstreamAssetConnected;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamAssetConnected> deletionAdapterOfCCMDatabasePropertiesDownstreamAssetConnected;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamAssetConnected> updateAdapterOfCCMDatabasePropertiesDownstreamAssetConnected;

  /**
   * The adapters hold the db and compile their SQL lazily, so building them here costs no database
   * work.
   */
  public CCMDatabasePropertiesDownstreamAssetConnectedDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfCCMDatabasePropertiesDownstreamAssetConnected = new EntityInsertionAdapter<CCMDatabasePropertiesDownstreamAssetConnected>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, an insert that would violate a uniqueness constraint deletes the
        // clashing row and writes the new values in its place.
        return "INSERT OR REPLACE INTO `ccmDbPtyDownstreamAssetConnected` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesDownstreamAssetConnected value) {
        // Placeholder numbers start at 1 and must follow the listed column order. bindString
        // cannot take null, so empty fields are bound with bindNull.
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
    this.deletionAdapterOfCCMDatabasePropertiesDownstreamAssetConnected = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamAssetConnected>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row is chosen by id alone; name and the sub-project fields of the model play no part
        // in which row is removed.
        return "DELETE FROM `ccmDbPtyDownstreamAssetConnected` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesDownstreamAssetConnected value) {
        // For a null id the clause becomes `id = NULL`, which matches no row, so nothing is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapterOfCCMDatabasePropertiesDownstreamAssetConnected = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamAssetConnected>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT rolls back just this statement and throws on a constraint violation; the
        // surrounding transaction then ends without being marked successful.
        return "UPDATE OR ABORT `ccmDbPtyDownstreamAssetConnected` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesDownstreamAssetConnected value) {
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
        // Position 5 is the WHERE key and uses the same getId as position 1, so a changed id
        // cannot be written; the row is found and kept by its current id.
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
    // No column needs a custom converter because every field is a String.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesDownstreamAssetConnected> getCCMDatabasePropertiesDownstreamAssetConnecteds(
      ) {
    final String _sql = "SELECT `ccmDbPtyDownstreamAssetConnected`.`id` AS `id`, `ccmDbPtyDownstreamAssetConnected`.`name` AS `name`, `ccmDbPtyDownstreamAssetConnected`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyDownstreamAssetConnected`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyDownstreamAssetConnected";
    // Zero arguments match the placeholder-free query. The pooled statement has to be released
    // after the cursor closes, which the finally block handles.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null supplies no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The list is presized from the cursor's count, so an empty table gives an empty list rather
      // than null.
      final List<CCMDatabasePropertiesDownstreamAssetConnected> _result = new ArrayList<CCMDatabasePropertiesDownstreamAssetConnected>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesDownstreamAssetConnected _item;
        final String _tmpId;
        // Column 0 is id because of the SELECT order. A NULL value is kept as Java null instead of
        // being read through getString.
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
        _item = new CCMDatabasePropertiesDownstreamAssetConnected(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanup steps run on every path, including when a model constructor throws mid-loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(
      final List<? extends CCMDatabasePropertiesDownstreamAssetConnected> models) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every model goes in under one transaction, so an exception on any one discards them all.
      // The returned IDs match the input order, so three models give three IDs.
      List<Long> _result = insertionAdapterOfCCMDatabasePropertiesDownstreamAssetConnected.insertAndReturnIdsList(models);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if setTransactionSuccessful ran before, and otherwise rolls back.
      db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesDownstreamAssetConnected model) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here, so a missing row goes
      // unreported.
      deletionAdapterOfCCMDatabasePropertiesDownstreamAssetConnected.handle(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesDownstreamAssetConnected model) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The result is SQLite's row ID, not the string id, and -1 signals that no row was written.
      long _result = insertionAdapterOfCCMDatabasePropertiesDownstreamAssetConnected.insertAndReturnId(model);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesDownstreamAssetConnected model) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Updating a model whose id is absent from the table affects zero rows and throws nothing.
      updateAdapterOfCCMDatabasePropertiesDownstreamAssetConnected.handle(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
