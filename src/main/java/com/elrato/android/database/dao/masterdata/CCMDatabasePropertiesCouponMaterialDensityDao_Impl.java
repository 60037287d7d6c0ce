/*
 * Keeps CCMDatabasePropertiesCouponMaterialDensity objects in the
 * ccmDatabasePropertiesCouponMaterialDensity table in step with the app through Room. Three
 * adapters from the constructor turn an object into insert-or-replace, delete-by-id or
 * update-by-id statements by binding its four string fields. Each write method runs its adapter
 * inside a transaction of its own. getCCMDatabasePropertiesCouponMaterialDensities reads the table
 * back with a SELECT over all rows, building one object per cursor row. All calls are blocking and
 * share the same database handle.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCouponMaterialDensity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesCouponMaterialDensityDao_Impl implements CCMDatabasePropertiesCouponMaterialDensityDao {
  // The Room database every adapter and method works on. It is final, so the instance is tied to
  // one database for its whole life.
  private final RoomDatabase __db;

  // Because of OR REPLACE, inserting an object whose id or another unique value clashes with a
  // stored row replaces that row instead of failing.
  private final EntityInsertionAdapter<CCMDatabasePropertiesCouponMaterialDensity> __insertionAdapterOfCCMDatabasePropertiesCouponMaterialDensity;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCouponMaterialDensity> __deletionAdapterOfCCMDatabasePropertiesCouponMaterialDensity;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCouponMaterialDensity> __updateAdapterOfCCMDatabasePropertiesCouponMaterialDensity;

  public CCMDatabasePropertiesCouponMaterialDensityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesCouponMaterialDensity = new EntityInsertionAdapter<CCMDatabasePropertiesCouponMaterialDensity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesCouponMaterialDensity` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      // Binding follows the column list in createQuery, positions 1 to 4. Any null field goes
      // through bindNull, leaving SQL NULL in that column.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCouponMaterialDensity value) {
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
    this.__deletionAdapterOfCCMDatabasePropertiesCouponMaterialDensity = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCouponMaterialDensity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the primary id takes part in the match. A null id binds NULL, which no row equals
        // in SQL, so the delete affects nothing.
        return "DELETE FROM `ccmDatabasePropertiesCouponMaterialDensity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCouponMaterialDensity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesCouponMaterialDensity = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCouponMaterialDensity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a constraint clash throws and undoes this statement. The calling update
        // method then rolls back its transaction.
        return "UPDATE OR ABORT `ccmDatabasePropertiesCouponMaterialDensity` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCouponMaterialDensity value) {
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
        // Position 5 feeds the WHERE clause with the same id bound at position 1. Updating an
        // object with id "X" sets id to "X" on the row whose id is "X".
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
    // Returns an empty list because the four columns need no conversion beyond String.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesCouponMaterialDensity> getCCMDatabasePropertiesCouponMaterialDensities(
      ) {
    final String _sql = "SELECT `ccmDatabasePropertiesCouponMaterialDensity`.`id` AS `id`, `ccmDatabasePropertiesCouponMaterialDensity`.`name` AS `name`, `ccmDatabasePropertiesCouponMaterialDensity`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesCouponMaterialDensity`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesCouponMaterialDensity";
    // Zero arguments are bound. The pooled query object is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the cursor's row count. An empty table returns an empty list.
      final List<CCMDatabasePropertiesCouponMaterialDensity> _result = new ArrayList<CCMDatabasePropertiesCouponMaterialDensity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesCouponMaterialDensity _item;
        final String _tmpId;
        // Reading by index 0 to 3 relies on the SELECT listing id, name, subProjectId and
        // subProjectName in that order. Testing isNull before getString keeps a NULL column as a
        // Java null.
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
        // The constructor receives the four values in column order. A row with a NULL name, for
        // instance, gives an object whose name is null.
        _item = new CCMDatabasePropertiesCouponMaterialDensity(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed in finally, so a failure while mapping rows leaves no cursor open
      // and no pooled query held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesCouponMaterialDensity> models) {
    // Room rejects this blocking call when it is made from inside a suspending transaction. The
    // check comes before any write begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any model fails, setTransactionSuccessful is skipped, and endTransaction discards all
      // rows of the batch. Otherwise the ids return in the same order as models.
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesCouponMaterialDensity.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesCouponMaterialDensity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows removed is not reported back to the caller.
      __deletionAdapterOfCCMDatabasePropertiesCouponMaterialDensity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesCouponMaterialDensity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned row id is kept only after setTransactionSuccessful. If insertAndReturnId
      // throws, the transaction is rolled back and no id is returned.
      long _result = __insertionAdapterOfCCMDatabasePropertiesCouponMaterialDensity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesCouponMaterialDensity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update changes the row whose id equals the object's id. When no such row exists,
      // nothing is written and no error follows.
      __updateAdapterOfCCMDatabasePropertiesCouponMaterialDensity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
