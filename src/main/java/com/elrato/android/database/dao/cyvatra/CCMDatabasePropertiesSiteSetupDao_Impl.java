/*
 * Stores and reads rows of the ccmDbPtySiteSetup table, where each row holds four text columns:
 * id, name, sub_project_id and sub_project_name. The constructor builds three Room adapters that
 * own the insert, delete and update SQL and bind an entity's getters to its placeholders. Each
 * write method wraps one adapter call in its own transaction on the shared RoomDatabase. The read
 * method runs a fixed SELECT and rebuilds an entity from each cursor row through its four-argument
 * constructor, keeping SQL NULL as Java null in both directions.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSiteSetup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesSiteSetupDao_Impl implements CCMDatabasePropertiesSiteSetupDao {
  // Every adapter and method goes through this one handle, so all reads and writes share its
  // connection and transaction state.
  private final RoomDatabase db;

  // Writes whole rows with replace-on-conflict; both insert and insertList use it.
  private final EntityInsertionAdapter<CCMDatabasePropertiesSiteSetup> __insertionAdapterOfCCMDatabasePropertiesSiteSetup;

  // Matches rows by id alone; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteSetup> __deletionAdapterOfCCMDatabasePropertiesSiteSetup;

  // Rewrites all four columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteSetup> __updateAdapterOfCCMDatabasePropertiesSiteSetup;

  // The adapters are built once and reused for every call, so each SQL string and its bind order
  // must stay in step with the table's column list.
  public CCMDatabasePropertiesSiteSetupDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCCMDatabasePropertiesSiteSetup = new EntityInsertionAdapter<CCMDatabasePropertiesSiteSetup>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a uniqueness conflict SQLite deletes the clashing row and inserts this one, so
        // inserting an existing key overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `ccmDbPtySiteSetup` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSiteSetup value) {
        // Placeholders are 1-based and follow the column list, and a null getter is bound as SQL
        // NULL instead of going to bindString. Example: id "7" with name null binds 1="7", 2=NULL,
        // then the two sub-project values.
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
    this.__deletionAdapterOfCCMDatabasePropertiesSiteSetup = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteSetup>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Since id = NULL is never true in SQL, an entity whose id is null deletes no row.
        return "DELETE FROM `ccmDbPtySiteSetup` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSiteSetup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesSiteSetup = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteSetup>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; an id that is not
        // stored just updates zero rows.
        return "UPDATE OR ABORT `ccmDbPtySiteSetup` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSiteSetup value) {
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
        // Placeholder 5 feeds the WHERE clause with the same id as placeholder 1, so the key is
        // written back unchanged. An entity with id "7" binds ("7", name, sub-project id,
        // sub-project name, "7").
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  // No converter classes are needed, because every column maps straight to a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesSiteSetup> getCCMDatabasePropertiesSiteSetups() {
    // With no WHERE or ORDER BY, every row comes back in whatever order SQLite yields, and callers
    // should not rely on it.
    final String _sql = "SELECT `ccmDbPtySiteSetup`.`id` AS `id`, `ccmDbPtySiteSetup`.`name` AS `name`, `ccmDbPtySiteSetup`.`sub_project_id` AS `sub_project_id`, `ccmDbPtySiteSetup`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtySiteSetup";
    // The query takes zero bind arguments and comes from Room's pool, which is why the finally
    // block releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions follow the SELECT list order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfSubProjectId = 2;
      final int _cursorIndexOfSubProjectName = 3;
      // Sized from the row count up front; an empty table gives an empty list, never null.
      final List<CCMDatabasePropertiesSiteSetup> _result = new ArrayList<CCMDatabasePropertiesSiteSetup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CCMDatabasePropertiesSiteSetup _item;
        final String _tmpId;
        // Each column is checked for NULL first, so an absent value reaches the entity as Java
        // null.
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
        // Arguments follow the SELECT order: id, name, sub_project_id, sub_project_name.
        _item = new CCMDatabasePropertiesSiteSetup(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit path, including an exception while mapping rows, and closes the cursor
      // before the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesSiteSetup> data) {
    db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so if any row throws, none of the list stays written.
    db.beginTransaction();
    try {
      // Yields one row id per element, in list order.
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesSiteSetup.insertAndReturnIdsList(data);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful did not run, endTransaction rolls back; otherwise the work
      // commits.
      db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesSiteSetup params) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the count of deleted rows, but it is dropped here, so a row that was not
      // there goes unreported.
      __deletionAdapterOfCCMDatabasePropertiesSiteSetup.handle(params);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesSiteSetup data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The row id SQLite reports for the written row is what the caller receives.
      long _result = __insertionAdapterOfCCMDatabasePropertiesSiteSetup.insertAndReturnId(data);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesSiteSetup params) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // As with delete, the changed-row count is dropped, so updating an id that is not stored
      // passes silently.
      __updateAdapterOfCCMDatabasePropertiesSiteSetup.handle(params);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
