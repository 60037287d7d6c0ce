/*
 * Persists rows of four nullable string columns (id, name, subProjectId, subProjectName) in the
 * ccmDatabasePropertiesCpType table and lists them back. Three adapters are built once in the
 * constructor over the shared RoomDatabase: insert-or-replace, delete keyed on id, and update
 * keyed on id. Every write opens a transaction, runs one adapter and marks success before ending,
 * so a thrown error rolls the write back. The single query reads all rows and maps cursor columns
 * 0 to 3 onto the entity constructor in the same order the adapters bind them.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCpType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CCMDatabasePropertiesCpTypeDao_Impl implements CCMDatabasePropertiesCpTypeDao {
  /**
   * Shared by all three adapters and every method, so all statements run on this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesCpType> __insertionAdapterOfCCMDatabasePropertiesCpType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCpType> __deletionAdapterOfCCMDatabasePropertiesCpType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCpType> __updateAdapterOfCCMDatabasePropertiesCpType;

  public CCMDatabasePropertiesCpTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // A row that conflicts on a unique or primary key is replaced by the new values instead of
    // failing the insert.
    this.__insertionAdapterOfCCMDatabasePropertiesCpType = new EntityInsertionAdapter<CCMDatabasePropertiesCpType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesCpType` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCpType value) {
        // Binding order must match the column list: 1 id, 2 name, 3 subProjectId, 4
        // subProjectName. Null getters bind SQL NULL.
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
        if (value.getSubProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubProjectId());
        }
        if (value.getSubProjectName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubProjectName());
        }
      }
    };
    // Only id is bound, so any object carrying the right id deletes that row. A null id compares
    // as unknown in SQL and matches nothing.
    this.__deletionAdapterOfCCMDatabasePropertiesCpType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCpType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesCpType` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCpType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR ABORT throws on a constraint violation and undoes this statement. An id with no matching
    // row leaves the table unchanged.
    this.__updateAdapterOfCCMDatabasePropertiesCpType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCpType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `ccmDatabasePropertiesCpType` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCpType value) {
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
        if (value.getSubProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubProjectId());
        }
        if (value.getSubProjectName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubProjectName());
        }
        // The fifth value repeats the id as the WHERE key. Because slot 1 sets id to that same
        // value, this adapter can change name and the sub-project fields but never the id itself.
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
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesCpType> getCCMDatabasePropertiesCpTypes() {
    final String _sql = "SELECT `ccmDatabasePropertiesCpType`.`id` AS `id`, `ccmDatabasePropertiesCpType`.`name` AS `name`, `ccmDatabasePropertiesCpType`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesCpType`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesCpType";
    // No arguments are bound. The pooled statement must be handed back with release, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses to run this blocking read from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from the row count. When the table is empty the loop never runs and an
      // empty list is returned.
      final List<CCMDatabasePropertiesCpType> _result = new ArrayList<CCMDatabasePropertiesCpType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesCpType _item;
        final String _tmpId;
        // Column indexes track the SELECT alias order (id, name, subProjectId, subProjectName).
        // Null cells stay null in the entity.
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
        final String _tmpSubProjectId;
        if (_cursor.isNull(2)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(2);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(3)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(3);
        }
        _item = new CCMDatabasePropertiesCpType(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, so the cursor and the pooled statement are freed even if building an
      // entity fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(
      final List<? extends CCMDatabasePropertiesCpType> ccmDatabasePropertiesCpTypes) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. A failure on any element skips
    // setTransactionSuccessful, and endTransaction then discards every insert in the batch.
    __db.beginTransaction();
    try {
      // Yields the row ids in the same order as the input list; an empty input gives an empty id
      // list.
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesCpType.insertAndReturnIdsList(ccmDatabasePropertiesCpTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesCpType ccmDatabasePropertiesCpType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is not used, so removing an absent row raises nothing.
      __deletionAdapterOfCCMDatabasePropertiesCpType.handle(ccmDatabasePropertiesCpType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesCpType ccmDatabasePropertiesCpType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives back the SQLite row id of the written row.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesCpType.insertAndReturnId(ccmDatabasePropertiesCpType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesCpType ccmDatabasePropertiesCpType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update that matches no row completes normally, since the affected-row count from handle
      // is not checked.
      __updateAdapterOfCCMDatabasePropertiesCpType.handle(ccmDatabasePropertiesCpType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
