/*
 * Persists LopcCause objects in the table named Lopc_cause in the writes and lopc_cause in the
 * read, with text columns id and value. SQLite treats table names without regard to case, so both
 * spellings reach the same table. The constructor builds insert, delete and update adapters on the
 * shared RoomDatabase. Each write method runs one adapter call in its own transaction, and
 * getLopcCause builds one LopcCause per row of a full-table query.
 */
package com.elrato.android.database.dao.masterdata;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.masterdata.LopcCause;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LobcCauseDao_Impl implements LobcCauseDao {
  /**
   * Held for the life of the object; all queries and transactions here go through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LopcCause> __insertionAdapterOfLopcCause;

  private final EntityDeletionOrUpdateAdapter<LopcCause> __updateAdapterOfLopcCause;

  private final EntityDeletionOrUpdateAdapter<LopcCause> __deletionAdapterOfLopcCause;

  public LobcCauseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLopcCause = new EntityInsertionAdapter<LopcCause>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row that breaks a primary-key or unique constraint is deleted and replaced by this
        // one, so an existing id gets the new value.
        return "INSERT OR REPLACE INTO `Lopc_cause` (`id`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final LopcCause entity) {
        // Null fields are bound as SQL NULL; non-null ones go in as strings at 1-based positions.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getValue());
        }
      }
    };
    this.__deletionAdapterOfLopcCause = new EntityDeletionOrUpdateAdapter<LopcCause>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone; the value field of the passed object is ignored.
        return "DELETE FROM `Lopc_cause` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final LopcCause entity) {
        // If the id is null the condition is id = NULL, which matches no row, so nothing is
        // deleted.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfLopcCause = new EntityDeletionOrUpdateAdapter<LopcCause>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT throws on a constraint clash and undoes this statement; id is both written and
        // matched, so an entity cannot be renamed to a new id this way.
        return "UPDATE OR ABORT `Lopc_cause` SET `id` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final LopcCause entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getValue());
        }
        // Binds the key for the WHERE clause: id "c1" with value "wear" gives ("c1", "wear", "c1")
        // and updates only row "c1".
        if (entity.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Only string columns are involved, so the list of needed converters is empty.
    return Collections.emptyList();
  }

  @Override
  public List<LopcCause> getLopcCause() {
    // id is selected first and value second, which is why the loop reads cursor indices 0 and 1.
    final String _sql = "SELECT `lopc_cause`.`id` AS `id`, `lopc_cause`.`value` AS `value` FROM lopc_cause";
    // No bind arguments; the pooled query must be released after use, and the finally block
    // handles that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-allocated to the row count; an empty table returns an empty list, not null.
      final List<LopcCause> _result = new ArrayList<LopcCause>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpValue;
        if (_cursor.isNull(1)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(1);
        }
        final LopcCause _item = new LopcCause(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and returns the query to its pool whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends LopcCause> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs every insert inside one transaction, so a single failing row cancels the whole batch;
      // one rowid is returned per entity, in input order.
      final List<Long> _result = __insertionAdapterOfLopcCause.insertAndReturnIdsList(entities);
      // Reached only if every insert succeeded; otherwise endTransaction discards the changes.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LopcCause obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The removed-row count is not used, so deleting an unknown id does not raise an error.
      __deletionAdapterOfLopcCause.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final LopcCause entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The long result is the SQLite rowid of the row, separate from the string id field.
      final long _result = __insertionAdapterOfLopcCause.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LopcCause obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missed id changes nothing without any error; a constraint failure throws, and the
      // transaction rolls back.
      __updateAdapterOfLopcCause.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
