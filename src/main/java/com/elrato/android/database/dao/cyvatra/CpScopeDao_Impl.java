/*
 * Stores and loads CPScope objects as rows of the cpScope table, using the same plan as the
 * remedial-action store. The constructor fixes three adapters on the shared RoomDatabase: an
 * upserting insert, a delete by id and an update by id. The public write methods each run one
 * adapter call in a transaction that commits only if the call returns. getCpScope reads every row,
 * with no filter or ordering, and rebuilds each one from four string columns.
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

import com.elrato.android.common.models.masterdata.CPScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CpScopeDao_Impl implements CpScopeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CPScope> __insertionAdapterOfCPScope;

  private final EntityDeletionOrUpdateAdapter<CPScope> __deletionAdapterOfCPScope;

  private final EntityDeletionOrUpdateAdapter<CPScope> __updateAdapterOfCPScope;

  public CpScopeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCPScope = new EntityInsertionAdapter<CPScope>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A conflicting key replaces the old row rather than raising an error, so inserting an
        // existing id overwrites its name and sub-project fields.
        return "INSERT OR REPLACE INTO `cpScope` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CPScope value) {
        // Null getters become SQL NULL in their slot; the slot numbers must stay in step with the
        // column list above.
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
    this.__deletionAdapterOfCPScope = new EntityDeletionOrUpdateAdapter<CPScope>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id identifies the row; other fields of the passed object are ignored, and a
        // null id matches no row.
        return "DELETE FROM `cpScope` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CPScope value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCPScope = new EntityDeletionOrUpdateAdapter<CPScope>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A constraint violation aborts this statement and throws, so the surrounding transaction
        // in update ends unsuccessfully.
        return "UPDATE OR ABORT `cpScope` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CPScope value) {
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
        // Slot 5 feeds the WHERE clause with the same id written in slot 1, so an update never
        // moves a row to a new id.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public List<CPScope> getCpScope() {
    final String _sql = "SELECT `cpScope`.`id` AS `id`, `cpScope`.`name` AS `name`, `cpScope`.`sub_project_id` AS `sub_project_id`, `cpScope`.`sub_project_name` AS `sub_project_name` FROM cpScope";
    // No placeholders, hence the argument count of 0; the statement returns to its pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One entry per row, in whatever order SQLite returns them, since the query has no ORDER BY.
      final List<CPScope> _result = new ArrayList<CPScope>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CPScope _item;
        final String _tmpId;
        // Position 0 is the id alias, then name, sub_project_id and sub_project_name at 1 to 3; a
        // NULL column becomes a null field.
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
        _item = new CPScope(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release run whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CPScope> cpScope) {
    // Guards against this blocking call running while a suspending transaction is active, before
    // any transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Either every element is stored or, if one throws, none are; an empty list returns an empty
      // id list.
      List<Long> _result = __insertionAdapterOfCPScope.insertAndReturnIdsList(cpScope);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CPScope cpScope) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is thrown away, so the caller cannot tell whether a row
      // existed.
      __deletionAdapterOfCPScope.handle(cpScope);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CPScope cpScope) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row written, including a replacing row.
      long _result = __insertionAdapterOfCPScope.insertAndReturnId(cpScope);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CPScope cpScope) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Affects at most the rows whose id equals the object's id; zero matches is not treated as a
      // failure.
      __updateAdapterOfCPScope.handle(cpScope);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters, as all four fields are strings.
    return Collections.emptyList();
  }
}
