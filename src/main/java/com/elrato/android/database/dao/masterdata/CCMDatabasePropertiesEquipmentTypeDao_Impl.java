/*
 * Persists rows of four nullable string columns (id, name, subProjectId, subProjectName) in the
 * ccmDatabasePropertiesEquipmentType table and reads them back. The constructor prepares
 * insert-or-replace, delete-by-id and update-by-id adapters over one RoomDatabase. The public
 * write methods each run inside their own transaction, committed only after the adapter call
 * returns. The read method pulls all rows through a pooled query and cursor and turns each into an
 * entity, keeping the column order the adapters bind.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesEquipmentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CCMDatabasePropertiesEquipmentTypeDao_Impl implements CCMDatabasePropertiesEquipmentTypeDao {
  /**
   * The database all statements in this class run against, passed to each adapter as well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesEquipmentType> __insertionAdapterOfCCMDatabasePropertiesEquipmentType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesEquipmentType> __deletionAdapterOfCCMDatabasePropertiesEquipmentType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesEquipmentType> __updateAdapterOfCCMDatabasePropertiesEquipmentType;

  public CCMDatabasePropertiesEquipmentTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, inserting a row that collides on a unique or primary key overwrites the
    // stored row rather than throwing.
    this.__insertionAdapterOfCCMDatabasePropertiesEquipmentType = new EntityInsertionAdapter<CCMDatabasePropertiesEquipmentType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesEquipmentType` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesEquipmentType value) {
        // Indexes start at 1 and follow the INSERT column list. A null value is bound as SQL NULL
        // so the column stores NULL.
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
    // The WHERE clause uses id only. A null id never equals anything in SQL, so such a delete
    // removes no row.
    this.__deletionAdapterOfCCMDatabasePropertiesEquipmentType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesEquipmentType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesEquipmentType` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesEquipmentType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR ABORT stops the statement and throws on a constraint violation. No matching id means zero
    // rows change and no error.
    this.__updateAdapterOfCCMDatabasePropertiesEquipmentType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesEquipmentType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `ccmDatabasePropertiesEquipmentType` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesEquipmentType value) {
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
        // Parameter 5 is the lookup key and carries the same id as parameter 1, so the id column
        // is set to itself and cannot be renamed here. For example, id "B" with a new name
        // rewrites only the name, subProjectId and subProjectName of row "B".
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
  public List<CCMDatabasePropertiesEquipmentType> getCCMDatabasePropertiesEquipmentTypes() {
    final String _sql = "SELECT `ccmDatabasePropertiesEquipmentType`.`id` AS `id`, `ccmDatabasePropertiesEquipmentType`.`name` AS `name`, `ccmDatabasePropertiesEquipmentType`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesEquipmentType`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesEquipmentType";
    // The query has no placeholders, hence zero arguments. The statement is pooled and gets
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Stops this blocking read from being called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the cursor's count. An empty table returns an empty list, never null.
      final List<CCMDatabasePropertiesEquipmentType> _result = new ArrayList<CCMDatabasePropertiesEquipmentType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesEquipmentType _item;
        final String _tmpId;
        // Positions 0 to 3 match the SELECT aliases in order. Each cell is null-checked so that
        // NULL maps to null instead of being read as a string.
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
        _item = new CCMDatabasePropertiesEquipmentType(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanup steps run even if a row fails to map, so neither the cursor nor the pooled
      // statement leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(
      final List<? extends CCMDatabasePropertiesEquipmentType> ccmDatabasePropertiesEquipmentTypes) {
    __db.assertNotSuspendingTransaction();
    // The batch runs in one transaction. An exception on any element means
    // setTransactionSuccessful is never reached, and endTransaction rolls back all prior inserts
    // in the batch.
    __db.beginTransaction();
    try {
      // One row id comes back per input element, in the same order.
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesEquipmentType.insertAndReturnIdsList(ccmDatabasePropertiesEquipmentTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesEquipmentType ccmDatabasePropertiesEquipmentType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, but the count is ignored, so a missing row
      // causes no error.
      __deletionAdapterOfCCMDatabasePropertiesEquipmentType.handle(ccmDatabasePropertiesEquipmentType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(
      final CCMDatabasePropertiesEquipmentType ccmDatabasePropertiesEquipmentType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the SQLite row id of the inserted or replacing row.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesEquipmentType.insertAndReturnId(ccmDatabasePropertiesEquipmentType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesEquipmentType ccmDatabasePropertiesEquipmentType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count returned by handle is ignored, so an update that finds no matching id completes
      // quietly.
      __updateAdapterOfCCMDatabasePropertiesEquipmentType.handle(ccmDatabasePropertiesEquipmentType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
