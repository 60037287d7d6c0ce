/*
 * Gives Room access to the ccmDatabasePropertiesSurfaceFinish table, turning
 * CCMDatabasePropertiesSurfaceFinish objects into rows and back using four text columns keyed by
 * id. The constructor prepares insert-or-replace, delete-by-id and update-by-id adapters on the
 * shared database. insert and insertList use the first adapter, while delete and update use the
 * other two, and each call is wrapped in its own transaction.
 * getCCMDatabasePropertiesSurfaceFinishes selects every row and rebuilds one entity per row,
 * keeping SQL NULLs as Java nulls.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSurfaceFinish;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesSurfaceFinishDao_Impl implements CCMDatabasePropertiesSurfaceFinishDao {
  // Every adapter, transaction and query in this class goes through this one instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesSurfaceFinish> __insertionAdapterOfCCMDatabasePropertiesSurfaceFinish;

  // Binds only the id, as its DELETE matches on that column alone.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSurfaceFinish> __deletionAdapterOfCCMDatabasePropertiesSurfaceFinish;

  // Binds five values, the fifth being the id that selects the row to change.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSurfaceFinish> __updateAdapterOfCCMDatabasePropertiesSurfaceFinish;

  public CCMDatabasePropertiesSurfaceFinishDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesSurfaceFinish = new EntityInsertionAdapter<CCMDatabasePropertiesSurfaceFinish>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Because of OR REPLACE, a second insert with the same id keeps only the newest values
        // instead of failing on the key.
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesSurfaceFinish` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      // Parameter slots count from 1 and match the INSERT column order, so changing the column
      // list means changing these indexes too.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesSurfaceFinish entity) {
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
        if (entity.getSubProjectId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubProjectId());
        }
        if (entity.getSubProjectName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubProjectName());
        }
      }
    };
    this.__deletionAdapterOfCCMDatabasePropertiesSurfaceFinish = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSurfaceFinish>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesSurfaceFinish` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesSurfaceFinish entity) {
        // If id is null, the bound NULL matches nothing, because id = NULL never evaluates to
        // true.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesSurfaceFinish = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSurfaceFinish>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the update breaks a constraint, OR ABORT stops this statement and the exception skips
        // setTransactionSuccessful, so the surrounding transaction ends without committing.
        return "UPDATE OR ABORT `ccmDatabasePropertiesSurfaceFinish` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesSurfaceFinish entity) {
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
        if (entity.getSubProjectId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubProjectId());
        }
        if (entity.getSubProjectName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubProjectName());
        }
        // Slot 5 repeats the id from slot 1. For an entity with id "sf-7" the statement becomes
        // SET id = 'sf-7' ... WHERE id = 'sf-7', so the key is left as it was.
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
    // The list is empty because no column needs a converter; each one maps directly to a String.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesSurfaceFinish> getCCMDatabasePropertiesSurfaceFinishes() {
    final String _sql = "SELECT `ccmDatabasePropertiesSurfaceFinish`.`id` AS `id`, `ccmDatabasePropertiesSurfaceFinish`.`name` AS `name`, `ccmDatabasePropertiesSurfaceFinish`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesSurfaceFinish`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesSurfaceFinish";
    // The query has no placeholders, hence zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending transaction, before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Preallocated to the cursor's row count so the list does not grow while rows are added.
      final List<CCMDatabasePropertiesSurfaceFinish> _result = new ArrayList<CCMDatabasePropertiesSurfaceFinish>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesSurfaceFinish _item;
        final String _tmpId;
        // SQL NULL in a column becomes null in the entity, and non-null text is read with
        // getString.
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
        _item = new CCMDatabasePropertiesSurfaceFinish(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      // The list holds one entity per row in cursor order. No ORDER BY is given, so that order is
      // left to SQLite.
      return _result;
    } finally {
      // The cursor and the statement are freed even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  // One transaction covers the whole list, and the result has one row id per inserted element.
  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesSurfaceFinish> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesSurfaceFinish.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Uses only the entity's id. Deleting an id that is not stored commits a transaction that
  // changed nothing.
  @Override
  public void delete(final CCMDatabasePropertiesSurfaceFinish entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCCMDatabasePropertiesSurfaceFinish.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites any row with the same id and returns the new row's SQLite row id.
  @Override
  public long insert(final CCMDatabasePropertiesSurfaceFinish entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCCMDatabasePropertiesSurfaceFinish.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Changes name, subProjectId and subProjectName of the row with this id. The row count is not
  // reported to the caller.
  @Override
  public void update(final CCMDatabasePropertiesSurfaceFinish entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCCMDatabasePropertiesSurfaceFinish.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
