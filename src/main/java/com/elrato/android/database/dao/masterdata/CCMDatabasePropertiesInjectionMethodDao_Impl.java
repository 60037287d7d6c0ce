/*
 * Stores and reads rows of the ccmDatabasePropertiesInjectionMethod table through Room on a shared
 * RoomDatabase. Its four text columns are id, name, subProjectId and subProjectName. The
 * constructor prepares one adapter per kind of write: insert-or-replace, delete by id and update
 * by id. Each public write wraps its adapter call in a separate transaction that commits only if
 * the call returns normally. The read method runs a fixed SELECT over the whole table and builds
 * one entity per row. The only state is the database handle and the adapters, so the calls have no
 * required order.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesInjectionMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesInjectionMethodDao_Impl implements CCMDatabasePropertiesInjectionMethodDao {
  // The single database handle shared by all three adapters and all transaction calls below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesInjectionMethod> __insertionAdapterOfCCMDatabasePropertiesInjectionMethod;

  // Matches rows by id alone; name and the sub-project fields of the passed object are ignored.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInjectionMethod> __deletionAdapterOfCCMDatabasePropertiesInjectionMethod;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInjectionMethod> __updateAdapterOfCCMDatabasePropertiesInjectionMethod;

  public CCMDatabasePropertiesInjectionMethodDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesInjectionMethod = new EntityInsertionAdapter<CCMDatabasePropertiesInjectionMethod>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means a key conflict replaces the stored row instead of raising an
        // error. Indexes 1 to 4 in bind must follow this column list.
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesInjectionMethod` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesInjectionMethod value) {
        // Every field is checked for null before binding, because null values are written with
        // bindNull rather than bindString.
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
    this.__deletionAdapterOfCCMDatabasePropertiesInjectionMethod = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInjectionMethod>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesInjectionMethod` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesInjectionMethod value) {
        // With a null id the WHERE clause compares against NULL, which is never true, so no row is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesInjectionMethod = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesInjectionMethod>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a constraint violation, OR ABORT makes the statement throw. The surrounding
        // transaction in update is then rolled back instead of committed.
        return "UPDATE OR ABORT `ccmDatabasePropertiesInjectionMethod` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesInjectionMethod value) {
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
        // Index 5 feeds the WHERE clause with the same id that index 1 writes, so an object's id
        // cannot be changed through update. An id with no matching row updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final CCMDatabasePropertiesInjectionMethod ccmDatabasePropertiesInjectionMethod) {
    // Room check that rejects this blocking call when made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the SQLite rowid of the new row, which is distinct from the string id
      // column.
      long _result = __insertionAdapterOfCCMDatabasePropertiesInjectionMethod.insertAndReturnId(ccmDatabasePropertiesInjectionMethod);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exceptions alike. Without a prior setTransactionSuccessful the
      // insert is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(
      final List<? extends CCMDatabasePropertiesInjectionMethod> ccmDatabasePropertiesInjectionMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so an exception part way leaves none of the rows
      // written. Rowids come back in input order, and an empty input returns an empty list.
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesInjectionMethod.insertAndReturnIdsList(ccmDatabasePropertiesInjectionMethod);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesInjectionMethod ccmDatabasePropertiesInjectionMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned, so deleting an object that is not stored still
      // completes normally.
      __deletionAdapterOfCCMDatabasePropertiesInjectionMethod.handle(ccmDatabasePropertiesInjectionMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesInjectionMethod ccmDatabasePropertiesInjectionMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so a missing row is not reported to the caller.
      __updateAdapterOfCCMDatabasePropertiesInjectionMethod.handle(ccmDatabasePropertiesInjectionMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CCMDatabasePropertiesInjectionMethod> getCCMDatabasePropertiesInjectionMethods() {
    // The SELECT has no WHERE or ORDER BY, so it returns every row in whatever order SQLite gives
    // them. The aliases fix the column positions used below.
    final String _sql = "SELECT `ccmDatabasePropertiesInjectionMethod`.`id` AS `id`, `ccmDatabasePropertiesInjectionMethod`.`name` AS `name`, `ccmDatabasePropertiesInjectionMethod`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesInjectionMethod`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesInjectionMethod";
    // Zero bind arguments; this pooled query object must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These positions are fixed by the SELECT list above and break if its column order changes.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfSubProjectId = 2;
      final int _cursorIndexOfSubProjectName = 3;
      // Sized from the cursor's row count; no rows yields an empty list rather than null.
      final List<CCMDatabasePropertiesInjectionMethod> _result = new ArrayList<CCMDatabasePropertiesInjectionMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesInjectionMethod _item;
        final String _tmpId;
        // A NULL column maps to a Java null, so stored nulls come back as nulls rather than as
        // empty strings.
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
        // Arguments are passed in column order: id, name, subProjectId, subProjectName.
        _item = new CCMDatabasePropertiesInjectionMethod(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing happens before release and runs even if building an entity throws, so neither
      // resource is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converter classes, since all four columns are plain strings.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
