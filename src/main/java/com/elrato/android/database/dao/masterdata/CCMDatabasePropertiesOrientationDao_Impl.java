/*
 * Stores and reads orientation records in the ccmDatabasePropertiesOrientation table through Room.
 * The constructor builds three statement adapters, one each for insert, delete and update, that
 * bind the entity's four string fields to fixed SQL, using NULL for a null field. The write
 * methods run those adapters inside a transaction that is marked successful only if no exception
 * escapes first. The read method rebuilds one entity per result row by column position, and every
 * method works through the RoomDatabase given to the constructor.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesOrientation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesOrientationDao_Impl implements CCMDatabasePropertiesOrientationDao {
  // Database that runs every query and transaction here; the three adapters below are built on it
  // too.
  private final RoomDatabase __db;

  // Writes whole rows with OR REPLACE, so a new row that clashes with a uniqueness constraint
  // replaces the old row instead of failing.
  private final EntityInsertionAdapter<CCMDatabasePropertiesOrientation> __insertionAdapterOfCCMDatabasePropertiesOrientation;

  // Removes rows by matching the id column only; the other fields of the entity are ignored.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesOrientation> __deletionAdapterOfCCMDatabasePropertiesOrientation;

  // Rewrites all four columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesOrientation> __updateAdapterOfCCMDatabasePropertiesOrientation;

  public CCMDatabasePropertiesOrientationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesOrientation = new EntityInsertionAdapter<CCMDatabasePropertiesOrientation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesOrientation` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesOrientation value) {
        // Positions 1 to 4 follow the column list in the statement above, and each null field is
        // bound as SQL NULL rather than passed to bindString.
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
    this.__deletionAdapterOfCCMDatabasePropertiesOrientation = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesOrientation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesOrientation` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesOrientation value) {
        // Only the key is bound. A null id makes the WHERE clause compare with NULL, which matches
        // no row in SQL, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesOrientation = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesOrientation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT turns a constraint violation into an error that stops this statement and leaves
        // the caller's transaction unmarked, so it rolls back.
        return "UPDATE OR ABORT `ccmDatabasePropertiesOrientation` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesOrientation value) {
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
        // Position 5 fills the WHERE clause with the same id that position 1 writes back, so the
        // id column never changes. A null id matches no row.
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
    // Empty because every column is read and written as a plain string, so no type converters are
    // needed.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesOrientation> getCCMDatabasePropertiesOrientations() {
    // Columns come back in the fixed order id, name, subProjectId, subProjectName, and the loop
    // reads them by positions 0 to 3, so the two must change together.
    final String _sql = "SELECT `ccmDatabasePropertiesOrientation`.`id` AS `id`, `ccmDatabasePropertiesOrientation`.`name` AS `name`, `ccmDatabasePropertiesOrientation`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesOrientation`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesOrientation";
    // Takes a pooled statement with zero bind arguments; release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row count only sizes the list. An empty table yields an empty list, not null.
      final List<CCMDatabasePropertiesOrientation> _result = new ArrayList<CCMDatabasePropertiesOrientation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesOrientation _item;
        final String _tmpId;
        // Checking isNull first keeps a missing column value as null in the entity.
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
        _item = new CCMDatabasePropertiesOrientation(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when building an
      // entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesOrientation> CCMDatabasePropertiesOrientation) {
    // The whole batch shares one transaction: if any row throws, endTransaction runs without the
    // success mark and every row of the batch is rolled back. The result holds one row id per
    // input element, in input order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesOrientation.insertAndReturnIdsList(CCMDatabasePropertiesOrientation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesOrientation o) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an entity with no matching row changes nothing and raises no error.
      __deletionAdapterOfCCMDatabasePropertiesOrientation.handle(o);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesOrientation obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The long returned is the row id reported by the insert, not the entity's string id.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesOrientation.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesOrientation o) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates nothing and still commits.
      __updateAdapterOfCCMDatabasePropertiesOrientation.handle(o);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
