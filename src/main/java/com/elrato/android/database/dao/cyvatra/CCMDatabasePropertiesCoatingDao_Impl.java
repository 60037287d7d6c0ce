/*
 * Keeps the coating entries of the ccmDbPtyCoating table, whose four columns id, name,
 * sub_project_id and sub_project_name are all nullable text. The three write adapters are built
 * once in the constructor and reused for every call on the same RoomDatabase. Inserts use OR
 * REPLACE, while delete and update locate a row by id. A single read returns the whole table,
 * rebuilding each row by column position, and each write is wrapped in its own transaction.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCoating;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CCMDatabasePropertiesCoatingDao_Impl implements CCMDatabasePropertiesCoatingDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesCoating> insertionAdapterOfCCMDatabasePropertiesCoating;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCoating> deletionAdapterOfCCMDatabasePropertiesCoating;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCoating> updateAdapterOfCCMDatabasePropertiesCoating;

  public CCMDatabasePropertiesCoatingDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfCCMDatabasePropertiesCoating = new EntityInsertionAdapter<CCMDatabasePropertiesCoating>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // If a row breaks a uniqueness constraint, SQLite removes the old row and stores this one,
        // so repeated inserts of the same key do not raise errors.
        return "INSERT OR REPLACE INTO `ccmDbPtyCoating` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCoating value) {
        // Positions 1 to 4 must line up with the column list in the INSERT text; null getters
        // become SQL NULL because bindString cannot take null.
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
    this.deletionAdapterOfCCMDatabasePropertiesCoating = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCoating>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only id is bound. A null id compares as unknown in SQL, so no row is deleted for it.
        return "DELETE FROM `ccmDbPtyCoating` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCoating value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapterOfCCMDatabasePropertiesCoating = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCoating>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // A constraint failure aborts this statement only and throws, leaving earlier rows of the
        // transaction to be rolled back by endTransaction.
        return "UPDATE OR ABORT `ccmDbPtyCoating` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCoating value) {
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
        // Position 5 feeds the WHERE clause from the same getter as position 1, so the update
        // always targets the row with the model's present id.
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
    // All four fields map straight to TEXT, so the list is empty.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesCoating> getCCMDatabasePropertiesCoatings() {
    final String _sql = "SELECT `ccmDbPtyCoating`.`id` AS `id`, `ccmDbPtyCoating`.`name` AS `name`, `ccmDbPtyCoating`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyCoating`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyCoating";
    // The statement comes from a shared pool and has no arguments; it must be released once, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the caller is inside a suspending (coroutine) transaction, where this blocking
    // call must not run.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The initial capacity equals the number of rows, and zero rows give an empty list.
      final List<CCMDatabasePropertiesCoating> _result = new ArrayList<CCMDatabasePropertiesCoating>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesCoating _item;
        final String _tmpId;
        // Each isNull check keeps a NULL column as a Java null instead of reading it as text.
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
        _item = new CCMDatabasePropertiesCoating(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees both even when building a model
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesCoating> models) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // One transaction covers the whole batch: a failure part way leaves none of the rows. An
      // empty list inserts nothing and returns an empty list.
      List<Long> _result = insertionAdapterOfCCMDatabasePropertiesCoating.insertAndReturnIdsList(models);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Rolls back unless setTransactionSuccessful ran, and then rethrows the error.
      db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesCoating model) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The number of rows removed is ignored, so deleting a missing id looks the same as a real
      // delete.
      deletionAdapterOfCCMDatabasePropertiesCoating.handle(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesCoating model) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The long is SQLite's row ID, not the text id, and -1 marks a failed insert.
      long _result = insertionAdapterOfCCMDatabasePropertiesCoating.insertAndReturnId(model);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesCoating model) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapterOfCCMDatabasePropertiesCoating.handle(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
