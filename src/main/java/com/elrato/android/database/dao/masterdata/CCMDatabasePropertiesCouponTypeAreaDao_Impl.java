/*
 * Persists rows of four nullable string columns (id, name, subProjectId, subProjectName) in the
 * ccmDatabasePropertiesCouponTypeArea table and reads them back. The constructor builds three
 * statement adapters over one shared RoomDatabase: insert-or-replace, delete by id, and update by
 * id. Each write method wraps its adapter call in a transaction that commits only if the call
 * returns normally. The read method selects every row and rebuilds each entity through its
 * four-argument constructor, in the same column order the adapters bind.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCouponTypeArea;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CCMDatabasePropertiesCouponTypeAreaDao_Impl implements CCMDatabasePropertiesCouponTypeAreaDao {
  /**
   * The one database that every adapter and method here runs its statements on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesCouponTypeArea> __insertionAdapterOfCCMDatabasePropertiesCouponTypeArea;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCouponTypeArea> __deletionAdapterOfCCMDatabasePropertiesCouponTypeArea;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCouponTypeArea> __updateAdapterOfCCMDatabasePropertiesCouponTypeArea;

  public CCMDatabasePropertiesCouponTypeAreaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a new row that clashes on a unique or primary key replaces the old row
    // instead of raising an error.
    this.__insertionAdapterOfCCMDatabasePropertiesCouponTypeArea = new EntityInsertionAdapter<CCMDatabasePropertiesCouponTypeArea>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesCouponTypeArea` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCouponTypeArea value) {
        // Placeholders are 1-based and follow the column list: 1 id, 2 name, 3 subProjectId, 4
        // subProjectName. A null field is stored as SQL NULL.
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
    // Delete matches on id alone, so the other fields of the passed object play no part. With a
    // null id, the test `id` = NULL is never true in SQL, so no row is removed.
    this.__deletionAdapterOfCCMDatabasePropertiesCouponTypeArea = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCouponTypeArea>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ccmDatabasePropertiesCouponTypeArea` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCouponTypeArea value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR ABORT makes a constraint violation stop this statement and throw. If no row has the given
    // id, nothing changes and no error is raised.
    this.__updateAdapterOfCCMDatabasePropertiesCouponTypeArea = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesCouponTypeArea>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `ccmDatabasePropertiesCouponTypeArea` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesCouponTypeArea value) {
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
        // Slot 5 is the WHERE key and takes the same id as slot 1, so id is rewritten to its own
        // value and an update cannot move a row to a new id. For example, an object with id "A"
        // touches only the row whose id is "A".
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
  public List<CCMDatabasePropertiesCouponTypeArea> getCCMDatabasePropertiesCouponTypeAreas() {
    final String _sql = "SELECT `ccmDatabasePropertiesCouponTypeArea`.`id` AS `id`, `ccmDatabasePropertiesCouponTypeArea`.`name` AS `name`, `ccmDatabasePropertiesCouponTypeArea`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesCouponTypeArea`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesCouponTypeArea";
    // Takes zero bind arguments because the query has no placeholders. The statement comes from a
    // pool and is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking read inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the cursor's row count. An empty table yields an empty, non-null
      // list.
      final List<CCMDatabasePropertiesCouponTypeArea> _result = new ArrayList<CCMDatabasePropertiesCouponTypeArea>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesCouponTypeArea _item;
        final String _tmpId;
        // Indexes 0 to 3 follow the SELECT aliases in order. isNull is checked first so that a SQL
        // NULL becomes a Java null rather than a read value.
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
        _item = new CCMDatabasePropertiesCouponTypeArea(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(
      final List<? extends CCMDatabasePropertiesCouponTypeArea> ccmDatabasePropertiesCouponTypeAreas) {
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls everything back, so no partial list is stored.
    __db.beginTransaction();
    try {
      // Returns one row id per element, in input order; three elements give three ids.
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesCouponTypeArea.insertAndReturnIdsList(ccmDatabasePropertiesCouponTypeAreas);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesCouponTypeArea ccmDatabasePropertiesCouponTypeArea) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. Its affected-row count is dropped, so deleting a
      // row that is not there is silent.
      __deletionAdapterOfCCMDatabasePropertiesCouponTypeArea.handle(ccmDatabasePropertiesCouponTypeArea);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesCouponTypeArea ccmDatabasePropertiesCouponTypeArea) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written, including one that replaced an older
      // row.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesCouponTypeArea.insertAndReturnId(ccmDatabasePropertiesCouponTypeArea);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesCouponTypeArea ccmDatabasePropertiesCouponTypeArea) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE and its affected-row count is dropped, so updating a missing row
      // completes without change.
      __updateAdapterOfCCMDatabasePropertiesCouponTypeArea.handle(ccmDatabasePropertiesCouponTypeArea);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
