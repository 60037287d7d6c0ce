/*
 * Stores surge arrester master-data records in the ccmDbPtyUpstreamSurgeArrester table through
 * Room, mapping four String fields (id, name, sub_project_id, sub_project_name) to and from
 * columns. The constructor builds three statement adapters over one shared RoomDatabase: an insert
 * that replaces on conflict, a delete and an update, and both delete and update match rows by id.
 * Each write method wraps its adapter call in its own transaction, so a failing statement leaves
 * the table unchanged. The read method runs one plain query and builds a fresh list from the
 * cursor, and every method here runs synchronously on the calling thread.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamSurgeArrester;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CCMDatabasePropertiesUpstreamSurgeArresterDao_Impl implements CCMDatabasePropertiesUpstreamSurgeArresterDao {
  /**
   * Shared database handle; all adapters and the query run against it, and the write methods open
   * their transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesUpstreamSurgeArrester> __insertionAdapterOfCCMDatabasePropertiesUpstreamSurgeArrester;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesUpstreamSurgeArrester> __deletionAdapterOfCCMDatabasePropertiesUpstreamSurgeArrester;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesUpstreamSurgeArrester> __updateAdapterOfCCMDatabasePropertiesUpstreamSurgeArrester;

  public CCMDatabasePropertiesUpstreamSurgeArresterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesUpstreamSurgeArrester = new EntityInsertionAdapter<CCMDatabasePropertiesUpstreamSurgeArrester>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one on a uniqueness or primary
        // key constraint replace that row instead of failing, so inserting a clashing record twice
        // leaves one row holding the second record's values.
        return "INSERT OR REPLACE INTO `ccmDbPtyUpstreamSurgeArrester` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesUpstreamSurgeArrester entity) {
        // Each nullable getter is bound as SQL NULL rather than passed to bindString; placeholders
        // count from 1 in the order of the column list in the query.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getSub_project_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSub_project_id());
        }
        if (entity.getSub_project_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSub_project_name());
        }
      }
    };
    this.__deletionAdapterOfCCMDatabasePropertiesUpstreamSurgeArrester = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesUpstreamSurgeArrester>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null id is bound as NULL, and id = NULL is never true in SQL, so deleting an entity
        // without an id removes nothing and raises no error.
        return "DELETE FROM `ccmDbPtyUpstreamSurgeArrester` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesUpstreamSurgeArrester entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesUpstreamSurgeArrester = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesUpstreamSurgeArrester>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
        // update, so the change is rolled back.
        return "UPDATE OR ABORT `ccmDbPtyUpstreamSurgeArrester` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesUpstreamSurgeArrester entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getSub_project_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSub_project_id());
        }
        if (entity.getSub_project_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSub_project_name());
        }
        // The id is bound twice, at 5 to select the row and at 1 to write the same value back, so
        // this update can never change a row's id; if no row has this id, nothing is touched.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps directly to a String.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesUpstreamSurgeArrester> getCCMDatabasePropertiesUpstreamSurgeArresters(
      ) {
    // The cursor indices 0 to 3 read below follow the order of this select list, so reordering or
    // adding columns here means changing those indices too.
    final String _sql = "SELECT `ccmDbPtyUpstreamSurgeArrester`.`id` AS `id`, `ccmDbPtyUpstreamSurgeArrester`.`name` AS `name`, `ccmDbPtyUpstreamSurgeArrester`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyUpstreamSurgeArrester`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyUpstreamSurgeArrester";
    // No placeholders, hence zero bind arguments; the pooled statement must be released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking query while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // false takes the cursor as returned rather than a copy, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<CCMDatabasePropertiesUpstreamSurgeArrester> _result = new ArrayList<CCMDatabasePropertiesUpstreamSurgeArrester>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CCMDatabasePropertiesUpstreamSurgeArrester _item;
        final String _tmpId;
        // A NULL column becomes a null field rather than an empty string, so any of the four
        // values may be null for callers.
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
        _item = new CCMDatabasePropertiesUpstreamSurgeArrester(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled statement are released even when building an item throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All rows go in one transaction, so if one insert throws none are kept. The result holds one
   * row id per input in input order, for example three records give three ids; an empty list gives
   * an empty result.
   */
  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesUpstreamSurgeArrester> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesUpstreamSurgeArrester.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesUpstreamSurgeArrester ccmDatabasePropertiesUpstreamSurgeArrester) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is dropped here, so callers cannot tell
      // whether a row matched.
      __deletionAdapterOfCCMDatabasePropertiesUpstreamSurgeArrester.handle(ccmDatabasePropertiesUpstreamSurgeArrester);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesUpstreamSurgeArrester ccmDatabasePropertiesUpstreamSurgeArrester) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is SQLite's row id for the inserted row, not the entity's String id.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesUpstreamSurgeArrester.insertAndReturnId(ccmDatabasePropertiesUpstreamSurgeArrester);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesUpstreamSurgeArrester ccmDatabasePropertiesUpstreamSurgeArrester) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in delete, the affected-row count is dropped; an exception from OR ABORT propagates
      // after endTransaction rolls back.
      __updateAdapterOfCCMDatabasePropertiesUpstreamSurgeArrester.handle(ccmDatabasePropertiesUpstreamSurgeArrester);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
