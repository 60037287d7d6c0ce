/*
 * Stores and reads rows of the ccmDatabasePropertiesInstalledDevice table through Room, using one
 * RoomDatabase handle. The table has four text columns: id, name, subProjectId and subProjectName.
 * Three adapters built in the constructor hold the SQL and field binding for insert-or-replace,
 * delete by id and update by id. Each write method runs one adapter call in its own transaction,
 * committing only when the call does not throw. The read method maps every row of an unfiltered
 * SELECT into a new entity. Since only the handle and adapters are held, the methods can be called
 * in any order.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInstalledDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesInstalledDeviceDao_Impl implements CCMDatabasePropertiesInstalledDeviceDao {
  private final RoomDatabase __db;

  // Inserts whole entities with INSERT OR REPLACE, so a row with a clashing key is replaced
  // instead of causing a failure.
  private final EntityInsertionAdapter<CCMDatabasePropertiesInstalledDevice> __insertionAdapterOfCCMDatabasePropertiesInstalledDevice;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInstalledDevice> __deletionAdapterOfCCMDatabasePropertiesInstalledDevice;

  // The update adapter locates the row by the entity's id and rewrites all four columns.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInstalledDevice> __updateAdapterOfCCMDatabasePropertiesInstalledDevice;

  public CCMDatabasePropertiesInstalledDeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesInstalledDevice = new EntityInsertionAdapter<CCMDatabasePropertiesInstalledDevice>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here decides the bind indexes 1 to 4 used below, and the two must stay
        // in step.
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesInstalledDevice` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesInstalledDevice value) {
        // Nullable fields are bound with bindNull when absent; the same check repeats for each of
        // the four fields.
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
    this.__deletionAdapterOfCCMDatabasePropertiesInstalledDevice = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInstalledDevice>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesInstalledDevice` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesInstalledDevice value) {
        // A null id gives WHERE id = NULL, which matches no row in SQL, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesInstalledDevice = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInstalledDevice>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT turns a constraint violation into an exception. That skips the success mark in
        // update, so the change is rolled back.
        return "UPDATE OR ABORT `ccmDatabasePropertiesInstalledDevice` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesInstalledDevice value) {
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
        // The id bound at index 5 selects the row, and index 1 writes the same id back. An update
        // therefore never changes an id, and an unknown id updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final CCMDatabasePropertiesInstalledDevice ccmDatabasePropertiesInstalledDevice) {
    // Room guard that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCCMDatabasePropertiesInstalledDevice.insertAndReturnId(ccmDatabasePropertiesInstalledDevice);
      // Commit happens only because success is marked here before endTransaction. An exception
      // from the adapter jumps straight to the finally block and rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(
      final List<? extends CCMDatabasePropertiesInstalledDevice> ccmDatabasePropertiesInstalledDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single transaction covers every element: either all rows are written or none are. The
      // result lists rowids, not string ids, in input order, and an empty input gives an empty
      // list.
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesInstalledDevice.insertAndReturnIdsList(ccmDatabasePropertiesInstalledDevice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesInstalledDevice ccmDatabasePropertiesInstalledDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but that count is discarded, so no error is
      // raised when nothing matched.
      __deletionAdapterOfCCMDatabasePropertiesInstalledDevice.handle(ccmDatabasePropertiesInstalledDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesInstalledDevice ccmDatabasePropertiesInstalledDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so updating an object that is not stored completes
      // silently.
      __updateAdapterOfCCMDatabasePropertiesInstalledDevice.handle(ccmDatabasePropertiesInstalledDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CCMDatabasePropertiesInstalledDevice> getCCMDatabasePropertiesInstalledDevices() {
    // Every row is returned, unfiltered and unsorted. The aliased column order is what the
    // hard-coded indexes below rely on.
    final String _sql = "SELECT `ccmDatabasePropertiesInstalledDevice`.`id` AS `id`, `ccmDatabasePropertiesInstalledDevice`.`name` AS `name`, `ccmDatabasePropertiesInstalledDevice`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesInstalledDevice`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesInstalledDevice";
    // A pooled query object with no bind arguments, which must be released once reading is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs without an explicit transaction; null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfSubProjectId = 2;
      final int _cursorIndexOfSubProjectName = 3;
      // Presized to the row count; an empty table produces an empty list, not null.
      final List<CCMDatabasePropertiesInstalledDevice> _result = new ArrayList<CCMDatabasePropertiesInstalledDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesInstalledDevice _item;
        final String _tmpId;
        // A NULL column is kept as a Java null, so missing values are not turned into empty
        // strings.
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
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        // Values are passed in the same order as the selected columns: id, name, subProjectId,
        // subProjectName.
        _item = new CCMDatabasePropertiesInstalledDevice(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query then released, even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No converter classes are listed because each column is a plain string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
