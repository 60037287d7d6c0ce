/*
 * Stores and reads SubProject records, each an id, name, updatedAt and updatedAtTs string, in the
 * subProject table through Room, implementing SubProjectDao. Construction builds insert, delete
 * and update statement adapters on one shared RoomDatabase. The methods insert, insertList, delete
 * and update each open a transaction, run the matching adapter, mark success and end the
 * transaction in a finally block. getSubProjects reads every row by fixed column position, while
 * getSubProjectsById runs SELECT * and resolves columns by name. Both return a list that is empty
 * rather than null when nothing matches.
 */
package com.elrato.android.database.dao.masterdata;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.masterdata.SubProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubProjectDao_Impl implements SubProjectDao {
  // The one database that every adapter, query and transaction in this class uses.
  private final RoomDatabase __db;

  // Used by both insert and insertList, so both follow the same replace-on-conflict rule.
  private final EntityInsertionAdapter<SubProject> __insertionAdapterOfSubProject;

  private final EntityDeletionOrUpdateAdapter<SubProject> __deletionAdapterOfSubProject;

  private final EntityDeletionOrUpdateAdapter<SubProject> __updateAdapterOfSubProject;

  public SubProjectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubProject = new EntityInsertionAdapter<SubProject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE turns a key clash into a replacement of the old row. Re-inserting a
        // SubProject with an id already stored overwrites its name and timestamps instead of
        // failing.
        return "INSERT OR REPLACE INTO `subProject` (`id`,`name`,`updatedAt`,`updatedAtTs`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubProject value) {
        // Null fields become SQL NULL because bindString does not accept null. Positions 1 to 4
        // follow the column list in the query.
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
        if (value.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdatedAtTs());
        }
      }
    };
    this.__deletionAdapterOfSubProject = new EntityDeletionOrUpdateAdapter<SubProject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A SubProject with a null id binds NULL here, and id = NULL is never true, so the call
        // deletes nothing and does not fail.
        return "DELETE FROM `subProject` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubProject value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSubProject = new EntityDeletionOrUpdateAdapter<SubProject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Five placeholders for four columns: the id fills both the SET at position 1 and the
        // WHERE at position 5, so the row keeps its key. OR ABORT turns a constraint clash into an
        // exception that rolls back the caller's transaction.
        return "UPDATE OR ABORT `subProject` SET `id` = ?,`name` = ?,`updatedAt` = ?,`updatedAtTs` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubProject value) {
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
        if (value.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdatedAtTs());
        }
        // WHERE key; binding the same id as the SET value keeps the row matched to itself.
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
    // No type converters are needed, since all four columns are read and written as strings.
    return Collections.emptyList();
  }

  @Override
  public List<SubProject> getSubProjects() {
    // Aliases pin the result columns to id, name, updatedAt, updatedAtTs, so the loop reads
    // positions 0 to 3 without any lookup by name.
    final String _sql = "SELECT `subProject`.`id` AS `id`, `subProject`.`name` AS `name`, `subProject`.`updatedAt` AS `updatedAt`, `subProject`.`updatedAtTs` AS `updatedAtTs` FROM subProject";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal are requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from the row count; an empty table returns an empty list.
      final List<SubProject> _result = new ArrayList<SubProject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubProject _item;
        final String _tmpId;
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
        final String _tmpUpdatedAt;
        if (_cursor.isNull(2)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(2);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(3)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(3);
        }
        // Constructor arguments follow the same order as the selected columns, so reordering
        // either side mixes up fields.
        _item = new SubProject(_tmpId,_tmpName,_tmpUpdatedAt,_tmpUpdatedAtTs);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubProject> getSubProjectsById(final String id) {
    // Although a single id is passed, the result is a list that collects every row whose id equals
    // the argument.
    final String _sql = "SELECT * FROM subProject WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row and yields an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions of SELECT * are found by name, and getColumnIndexOrThrow throws if the
      // table lacks any of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtTs");
      final List<SubProject> _result = new ArrayList<SubProject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubProject _item;
        final String _tmpId;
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
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        _item = new SubProject(_tmpId,_tmpName,_tmpUpdatedAt,_tmpUpdatedAtTs);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends SubProject> list) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. An exception from any element skips
    // setTransactionSuccessful, so endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      // Row ids come back in the same order as the input list.
      List<Long> _result = __insertionAdapterOfSubProject.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SubProject subProject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so a delete that matched nothing is not
      // reported.
      __deletionAdapterOfSubProject.handle(subProject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SubProject subProject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is SQLite's row id of the inserted row, a number unrelated to the string id
      // field.
      long _result = __insertionAdapterOfSubProject.insertAndReturnId(subProject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SubProject subProject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like delete, any count of updated rows is dropped; a SubProject with no matching id
      // changes nothing without error.
      __updateAdapterOfSubProject.handle(subProject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
