/*
 * Persists tie-in type master-data records in the ccmDbPtyUpstreamTieInType table through Room,
 * converting four String fields (id, name, sub_project_id, sub_project_name) to and from columns.
 * Three adapters built once in the constructor share a single RoomDatabase: an insert that
 * replaces conflicting rows, a delete keyed on id and an update keyed on id. Every write call runs
 * in its own transaction that commits only after its statement completes, and the single read
 * builds a new list from a full-table query.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesUpstreamTieInType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CCMDatabasePropertiesUpstreamTieInTypeDao_Impl implements CCMDatabasePropertiesUpstreamTieInTypeDao {
  /**
   * Database handle used by every adapter and query in this class, and the one whose transactions
   * the write methods open.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesUpstreamTieInType> __insertionAdapterOfCCMDatabasePropertiesUpstreamTieInType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesUpstreamTieInType> __deletionAdapterOfCCMDatabasePropertiesUpstreamTieInType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesUpstreamTieInType> __updateAdapterOfCCMDatabasePropertiesUpstreamTieInType;

  public CCMDatabasePropertiesUpstreamTieInTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesUpstreamTieInType = new EntityInsertionAdapter<CCMDatabasePropertiesUpstreamTieInType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a uniqueness or primary key conflict the old row is replaced rather than the insert
        // failing, so repeated inserts of the same record keep one row with the latest values.
        return "INSERT OR REPLACE INTO `ccmDbPtyUpstreamTieInType` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesUpstreamTieInType entity) {
        // Null getters bind SQL NULL instead of a string; placeholder numbers 1 to 4 follow the
        // column order of the insert.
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
    this.__deletionAdapterOfCCMDatabasePropertiesUpstreamTieInType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesUpstreamTieInType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only id decides which row goes; name and the sub project fields are ignored when
        // matching.
        return "DELETE FROM `ccmDbPtyUpstreamTieInType` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesUpstreamTieInType entity) {
        // With a null id the clause reads id = NULL, which matches no row, so the delete silently
        // does nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesUpstreamTieInType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesUpstreamTieInType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT turns a constraint violation into an exception, and the surrounding transaction
        // in update then rolls back.
        return "UPDATE OR ABORT `ccmDbPtyUpstreamTieInType` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesUpstreamTieInType entity) {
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
        // Placeholder 5 matches the row by its current id and placeholder 1 rewrites that same id,
        // so ids stay fixed on update; a record whose id is missing from the table updates
        // nothing.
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
    // Empty because all fields are Strings that SQLite stores directly.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesUpstreamTieInType> getCCMDatabasePropertiesUpstreamTieInTypes(
      ) {
    // Columns are read by position below, 0 to 3 in this select order, so any change here must be
    // mirrored in those indices.
    final String _sql = "SELECT `ccmDbPtyUpstreamTieInType`.`id` AS `id`, `ccmDbPtyUpstreamTieInType`.`name` AS `name`, `ccmDbPtyUpstreamTieInType`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyUpstreamTieInType`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyUpstreamTieInType";
    // Pooled query with zero bind arguments; it is handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity taken from the row count; no rows gives an empty list.
      final List<CCMDatabasePropertiesUpstreamTieInType> _result = new ArrayList<CCMDatabasePropertiesUpstreamTieInType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CCMDatabasePropertiesUpstreamTieInType _item;
        final String _tmpId;
        // SQL NULL maps to a null String, so callers must handle null in each field.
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
        _item = new CCMDatabasePropertiesUpstreamTieInType(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed even if reading a row fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One transaction covers the whole list: a failure on any element discards all of them. The ids
   * come back in input order, one per element, for example two records yield two ids.
   */
  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesUpstreamTieInType> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesUpstreamTieInType.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesUpstreamTieInType ccmDatabasePropertiesUpstreamTieInType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows deleted is not returned, so a missing row is indistinguishable from a
      // successful delete.
      __deletionAdapterOfCCMDatabasePropertiesUpstreamTieInType.handle(ccmDatabasePropertiesUpstreamTieInType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesUpstreamTieInType ccmDatabasePropertiesUpstreamTieInType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns SQLite's row id of the new row, which is distinct from the entity's String id.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesUpstreamTieInType.insertAndReturnId(ccmDatabasePropertiesUpstreamTieInType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesUpstreamTieInType ccmDatabasePropertiesUpstreamTieInType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows touched are not reported; a failed update throws after endTransaction has rolled back
      // the change.
      __updateAdapterOfCCMDatabasePropertiesUpstreamTieInType.handle(ccmDatabasePropertiesUpstreamTieInType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
