/*
 * Persists and loads data-logger probe technology records in the
 * ccmDatabasePropertiesProbeTechnologyDataLogger table through Room. Three adapters built in the
 * constructor hold the insert, delete and update statements and bind the entity's four string
 * fields, substituting NULL for null ones. Each write method wraps its adapter call in a
 * transaction that commits only if the call returns normally. The list query reads every row and
 * turns it back into an entity by fixed column positions.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesProbeTechnologyDataLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesProbeTechnologyDataLoggerDao_Impl implements CCMDatabasePropertiesProbeTechnologyDataLoggerDao {
  // Shared by every method and adapter in this class for queries and transactions.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a row that breaks a uniqueness constraint is replaced by the new
  // values rather than rejected.
  private final EntityInsertionAdapter<CCMDatabasePropertiesProbeTechnologyDataLogger> __insertionAdapterOfCCMDatabasePropertiesProbeTechnologyDataLogger;

  // Deletes by id alone; name and the subproject fields play no part in finding the row.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesProbeTechnologyDataLogger> __deletionAdapterOfCCMDatabasePropertiesProbeTechnologyDataLogger;

  // Overwrites name, subProjectId and subProjectName of the row found by id.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesProbeTechnologyDataLogger> __updateAdapterOfCCMDatabasePropertiesProbeTechnologyDataLogger;

  public CCMDatabasePropertiesProbeTechnologyDataLoggerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesProbeTechnologyDataLogger = new EntityInsertionAdapter<CCMDatabasePropertiesProbeTechnologyDataLogger>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesProbeTechnologyDataLogger` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesProbeTechnologyDataLogger value) {
        // Bind positions 1 to 4 must match the column order in the INSERT above. Null fields are
        // bound as NULL, since only non-null values go to bindString.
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
    this.__deletionAdapterOfCCMDatabasePropertiesProbeTechnologyDataLogger = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesProbeTechnologyDataLogger>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesProbeTechnologyDataLogger` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesProbeTechnologyDataLogger value) {
        // With a null id the clause becomes a comparison with NULL, which SQL treats as not true,
        // so no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesProbeTechnologyDataLogger = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesProbeTechnologyDataLogger>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure throw out of update, before the transaction is
        // marked successful, so nothing from that call is kept.
        return "UPDATE OR ABORT `ccmDatabasePropertiesProbeTechnologyDataLogger` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesProbeTechnologyDataLogger value) {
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
        // Position 5 is the WHERE key. Since it binds the same id as position 1, the update finds
        // the row and leaves its id as it was; a null id finds no row.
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
    // Returns an empty list because all four columns map to String, which needs no converter.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesProbeTechnologyDataLogger> getCCMDatabasePropertiesProbeTechnologyDataLoggers(
      ) {
    // The SELECT fixes the column order id, name, subProjectId, subProjectName, which the loop
    // reads by index 0 to 3; reordering one without the other swaps fields.
    final String _sql = "SELECT `ccmDatabasePropertiesProbeTechnologyDataLogger`.`id` AS `id`, `ccmDatabasePropertiesProbeTechnologyDataLogger`.`name` AS `name`, `ccmDatabasePropertiesProbeTechnologyDataLogger`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesProbeTechnologyDataLogger`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesProbeTechnologyDataLogger";
    // The query has no bind arguments, hence 0. The statement comes from a pool and goes back
    // through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails when called from inside a suspending transaction, since this call blocks.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied first, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount only presizes the list; zero rows give an empty list.
      final List<CCMDatabasePropertiesProbeTechnologyDataLogger> _result = new ArrayList<CCMDatabasePropertiesProbeTechnologyDataLogger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesProbeTechnologyDataLogger _item;
        final String _tmpId;
        // A NULL column value becomes null in the entity instead of being read as a string.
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
        _item = new CCMDatabasePropertiesProbeTechnologyDataLogger(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups sit in finally so the cursor and pooled statement are freed even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(
      final List<? extends CCMDatabasePropertiesProbeTechnologyDataLogger> CCMDatabasePropertiesProbeTechnologyDataLogger) {
    // Every element is inserted in one transaction, so a failure partway through rolls back the
    // earlier rows too. The returned list has one row id per element, in the same order as the
    // input.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesProbeTechnologyDataLogger.insertAndReturnIdsList(CCMDatabasePropertiesProbeTechnologyDataLogger);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesProbeTechnologyDataLogger o) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No matching row simply means nothing is deleted; no exception follows from that.
      __deletionAdapterOfCCMDatabasePropertiesProbeTechnologyDataLogger.handle(o);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesProbeTechnologyDataLogger obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id reported by the insert, which is not the string id stored in the
      // entity.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesProbeTechnologyDataLogger.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesProbeTechnologyDataLogger o) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update statement once for the entity; if no row has its id, nothing changes and
      // the transaction still commits.
      __updateAdapterOfCCMDatabasePropertiesProbeTechnologyDataLogger.handle(o);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
