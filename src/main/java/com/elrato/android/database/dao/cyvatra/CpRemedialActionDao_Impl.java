/*
 * Stores and loads CpRemedialAction objects as rows of the cpRemedialActions table in a shared
 * RoomDatabase. The constructor builds three statement adapters once: insert, delete and update.
 * Each adapter holds its SQL and copies the object's four string fields into bind slots, turning
 * null fields into SQL NULL. Every write method wraps its adapter call in its own transaction on
 * that database. The single read method maps every row back into a new object, following the
 * column order of its SELECT.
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

import com.elrato.android.common.models.masterdata.CpRemedialAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CpRemedialActionDao_Impl implements CpRemedialActionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CpRemedialAction> __insertionAdapterOfCpRemedialAction;

  private final EntityDeletionOrUpdateAdapter<CpRemedialAction> __deletionAdapterOfCpRemedialAction;

  private final EntityDeletionOrUpdateAdapter<CpRemedialAction> __updateAdapterOfCpRemedialAction;

  public CpRemedialActionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCpRemedialAction = new EntityInsertionAdapter<CpRemedialAction>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key replace the existing
        // row instead of failing, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `cpRemedialActions` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CpRemedialAction value) {
        // Slots 1 to 4 follow the column list of the statement; a null field is bound explicitly
        // with bindNull rather than handed to bindString.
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
    this.__deletionAdapterOfCpRemedialAction = new EntityDeletionOrUpdateAdapter<CpRemedialAction>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched by id alone; a null id binds NULL, and id = NULL is never true in SQL,
        // so such an object deletes nothing.
        return "DELETE FROM `cpRemedialActions` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CpRemedialAction value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCpRemedialAction = new EntityDeletionOrUpdateAdapter<CpRemedialAction>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an error, which then
        // escapes the transaction in update and rolls it back.
        return "UPDATE OR ABORT `cpRemedialActions` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CpRemedialAction value) {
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
        // The id is bound twice: slot 1 writes it back and slot 5 picks the row, so the row
        // changed is the one whose id equals the object's current id, and its id never changes.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public List<CpRemedialAction> getCpRemedialActions() {
    final String _sql = "SELECT `cpRemedialActions`.`id` AS `id`, `cpRemedialActions`.`name` AS `name`, `cpRemedialActions`.`sub_project_id` AS `sub_project_id`, `cpRemedialActions`.`sub_project_name` AS `sub_project_name` FROM cpRemedialActions";
    // The query takes zero bind arguments; the pooled statement is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<CpRemedialAction> _result = new ArrayList<CpRemedialAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CpRemedialAction _item;
        final String _tmpId;
        // Indices 0 to 3 follow the aliases of the SELECT, so reordering its columns means
        // changing these reads and the constructor call below.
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
        _item = new CpRemedialAction(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading a row throws, so the cursor and the statement are never left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CpRemedialAction> cpRemedialActionList) {
    // Each write method asserts first, then commits only if the adapter returns; on an exception
    // endTransaction runs without setTransactionSuccessful and the work is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so one failing row undoes every earlier row;
      // the ids come back one per element, in list order.
      List<Long> _result = __insertionAdapterOfCpRemedialAction.insertAndReturnIdsList(cpRemedialActionList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CpRemedialAction cpRemedialActions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded, so deleting a row that is not there passes
      // silently.
      __deletionAdapterOfCpRemedialAction.handle(cpRemedialActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CpRemedialAction cpRemedialAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the rowid SQLite gives the inserted or replacing row.
      long _result = __insertionAdapterOfCpRemedialAction.insertAndReturnId(cpRemedialAction);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CpRemedialAction cpRemedialAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose id matches no row changes nothing and raises no error.
      __updateAdapterOfCpRemedialAction.handle(cpRemedialAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column is read and written as a plain string, so no type converter is
    // needed.
    return Collections.emptyList();
  }
}
