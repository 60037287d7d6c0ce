/*
 * Stores and reads rows of the ccmDatabasePropertiesHolderPlug table through Room, using a shared
 * RoomDatabase handle. The table has four text columns: id, name, subProjectId and subProjectName.
 * The constructor builds three statement adapters: insert-or-replace, delete by id and update by
 * id. Each write method runs its adapter inside its own transaction, so a thrown exception rolls
 * the write back. Reads use one SELECT without parameters that turns every row into a new entity
 * object. Apart from the handle and the adapters nothing is kept, so the methods can be called in
 * any order.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesHolderPlug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesHolderPlugDao_Impl implements CCMDatabasePropertiesHolderPlugDao {
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. A row that conflicts on a key is removed and the
  // new values take its place, so the insert does not fail.
  private final EntityInsertionAdapter<CCMDatabasePropertiesHolderPlug> __insertionAdapterOfCCMDatabasePropertiesHolderPlug;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesHolderPlug> __deletionAdapterOfCCMDatabasePropertiesHolderPlug;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesHolderPlug> __updateAdapterOfCCMDatabasePropertiesHolderPlug;

  public CCMDatabasePropertiesHolderPlugDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesHolderPlug = new EntityInsertionAdapter<CCMDatabasePropertiesHolderPlug>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder order must match bind indexes 1 to 4 below. Changing one without the
        // other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesHolderPlug` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesHolderPlug value) {
        // A null getter result is bound as SQL NULL instead of being passed to bindString. The
        // other three fields follow the same pattern.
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
    this.__deletionAdapterOfCCMDatabasePropertiesHolderPlug = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesHolderPlug>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesHolderPlug` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesHolderPlug value) {
        // A null id binds NULL. Because id = NULL is never true in SQL, deleting such an object
        // removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesHolderPlug = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesHolderPlug>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT stops on a constraint violation. The exception then skips
        // setTransactionSuccessful in update, so the change is rolled back.
        return "UPDATE OR ABORT `ccmDatabasePropertiesHolderPlug` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesHolderPlug value) {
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
        // The id is bound again for the WHERE clause at index 5. Index 1 sets id to the same
        // value, so an update never changes a row's id, and an object whose id matches no row
        // changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  // Returns the SQLite rowid of the inserted row, not the string id.
  @Override
  public long insert(final CCMDatabasePropertiesHolderPlug ccmDatabasePropertiesHolderPlug) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCCMDatabasePropertiesHolderPlug.insertAndReturnId(ccmDatabasePropertiesHolderPlug);
      // Marking success before endTransaction is what commits the write. If insertAndReturnId
      // throws, this line is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesHolderPlug> ccmDatabasePropertiesHolderPlug) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // All elements go in under one transaction, so either every row is written or none are. The
    // returned rowids follow the input order, and an empty list gives an empty result.
    try {
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesHolderPlug.insertAndReturnIdsList(ccmDatabasePropertiesHolderPlug);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesHolderPlug ccmDatabasePropertiesHolderPlug) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is dropped here, so callers cannot tell whether any
      // row matched.
      __deletionAdapterOfCCMDatabasePropertiesHolderPlug.handle(ccmDatabasePropertiesHolderPlug);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesHolderPlug ccmDatabasePropertiesHolderPlug) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here too, so updating an object that is not in the
      // table completes without error.
      __updateAdapterOfCCMDatabasePropertiesHolderPlug.handle(ccmDatabasePropertiesHolderPlug);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CCMDatabasePropertiesHolderPlug> getCCMDatabasePropertiesHolderPlugs() {
    // The columns are aliased in a fixed order. That is why the index constants below are
    // hard-coded as 0 to 3 instead of being looked up by name.
    final String _sql = "SELECT `ccmDatabasePropertiesHolderPlug`.`id` AS `id`, `ccmDatabasePropertiesHolderPlug`.`name` AS `name`, `ccmDatabasePropertiesHolderPlug`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesHolderPlug`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesHolderPlug";
    // Takes a pooled query object with zero bind arguments. It must be released in the finally
    // block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfSubProjectId = 2;
      final int _cursorIndexOfSubProjectName = 3;
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<CCMDatabasePropertiesHolderPlug> _result = new ArrayList<CCMDatabasePropertiesHolderPlug>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesHolderPlug _item;
        final String _tmpId;
        // A NULL column becomes a Java null, not an empty string, so null values round-trip
        // unchanged.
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
        _item = new CCMDatabasePropertiesHolderPlug(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the statement released even if mapping throws, so neither is
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column is bound and read as a plain string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
