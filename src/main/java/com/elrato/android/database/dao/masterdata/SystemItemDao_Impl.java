/*
 * Stores and reads SystemItem records in the systemItem table through Room, implementing
 * SystemItemDao. Each record is eight strings: id, name, subProjectId, updatedAt, updatedAtTs,
 * rbiSelected, cmsSelected and subProjectName. The constructor wires insert, delete and update
 * adapters to one shared RoomDatabase. Every write method runs its adapter inside its own
 * transaction, which is committed only after the adapter returns. getSystemItems is the only read:
 * it selects every row with fixed column positions and builds one SystemItem per row.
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

import com.elrato.android.common.models.masterdata.SystemItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemItemDao_Impl implements SystemItemDao {
  // Shared database handle used by all three adapters and by the query.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SystemItem> __insertionAdapterOfSystemItem;

  private final EntityDeletionOrUpdateAdapter<SystemItem> __deletionAdapterOfSystemItem;

  private final EntityDeletionOrUpdateAdapter<SystemItem> __updateAdapterOfSystemItem;

  public SystemItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemItem = new EntityInsertionAdapter<SystemItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes an insert with an id already stored overwrite that whole row, including
        // subProjectName and both selection strings, rather than raise a constraint error.
        return "INSERT OR REPLACE INTO `systemItem` (`id`,`name`,`subProjectId`,`updatedAt`,`updatedAtTs`,`rbiSelected`,`cmsSelected`,`subProjectName`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binding positions 1 to 8 must stay in step with the column list in createQuery; a
      // reordered column would store values in the wrong fields.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemItem value) {
        // bindString does not take null, so each nullable getter is checked and bound as SQL NULL
        // when it returns null.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getSubProjectId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSubProjectId());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUpdatedAtTs());
        }
        // rbiSelected and cmsSelected are strings, so they are stored exactly as given and no
        // converter is involved.
        if (value.getRbiSelected() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getRbiSelected());
        }
        if (value.getCmsSelected() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCmsSelected());
        }
        if (value.getSubProjectName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSubProjectName());
        }
      }
    };
    this.__deletionAdapterOfSystemItem = new EntityDeletionOrUpdateAdapter<SystemItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches by id only. A null id binds NULL, and id = NULL is never true in SQL, so nothing
        // is deleted.
        return "DELETE FROM `systemItem` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemItem value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSystemItem = new EntityDeletionOrUpdateAdapter<SystemItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nine placeholders for eight columns: the id is bound at position 1 as the new value and
        // again at position 9 for the WHERE clause, so the row keeps its key. OR ABORT throws on a
        // constraint clash, and the caller's transaction then rolls back.
        return "UPDATE OR ABORT `systemItem` SET `id` = ?,`name` = ?,`subProjectId` = ?,`updatedAt` = ?,`updatedAtTs` = ?,`rbiSelected` = ?,`cmsSelected` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemItem value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getSubProjectId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSubProjectId());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUpdatedAtTs());
        }
        if (value.getRbiSelected() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getRbiSelected());
        }
        if (value.getCmsSelected() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCmsSelected());
        }
        if (value.getSubProjectName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSubProjectName());
        }
        // Ninth placeholder is the lookup key; with a null id the update matches no row.
        if (value.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All eight columns are strings, so no type converters are required.
    return Collections.emptyList();
  }

  @Override
  public List<SystemItem> getSystemItems() {
    // The aliases pin the column order to the SystemItem constructor order, which lets the loop
    // read positions 0 to 7 directly. Adding a column means updating both this list and the
    // indexes below.
    final String _sql = "SELECT `systemItem`.`id` AS `id`, `systemItem`.`name` AS `name`, `systemItem`.`subProjectId` AS `subProjectId`, `systemItem`.`updatedAt` AS `updatedAt`, `systemItem`.`updatedAtTs` AS `updatedAtTs`, `systemItem`.`rbiSelected` AS `rbiSelected`, `systemItem`.`cmsSelected` AS `cmsSelected`, `systemItem`.`subProjectName` AS `subProjectName` FROM systemItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called inside a suspending transaction, because this query blocks.
    __db.assertNotSuspendingTransaction();
    // Queries without a cursor copy and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<SystemItem> _result = new ArrayList<SystemItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SystemItem _item;
        final String _tmpId;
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
        final String _tmpUpdatedAt;
        if (_cursor.isNull(3)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(3);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(4)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(4);
        }
        // The selection values come back as the same strings that were stored, and a stored NULL
        // comes back as null.
        final String _tmpRbiSelected;
        if (_cursor.isNull(5)) {
          _tmpRbiSelected = null;
        } else {
          _tmpRbiSelected = _cursor.getString(5);
        }
        final String _tmpCmsSelected;
        if (_cursor.isNull(6)) {
          _tmpCmsSelected = null;
        } else {
          _tmpCmsSelected = _cursor.getString(6);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(7)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(7);
        }
        // Argument order matches the column positions 0 to 7 read above.
        _item = new SystemItem(_tmpId,_tmpName,_tmpSubProjectId,_tmpUpdatedAt,_tmpUpdatedAtTs,_tmpRbiSelected,_tmpCmsSelected,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and query release run even if a row fails to convert, so the pooled
      // RoomSQLiteQuery goes back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends SystemItem> list) {
    __db.assertNotSuspendingTransaction();
    // A single transaction wraps the batch. If any item throws, setTransactionSuccessful is
    // skipped and endTransaction undoes the rows already written.
    __db.beginTransaction();
    try {
      // The returned list holds one SQLite row id per item, in input order, not the string ids.
      List<Long> _result = __insertionAdapterOfSystemItem.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SystemItem systemItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, but that count is discarded here.
      __deletionAdapterOfSystemItem.handle(systemItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SystemItem systemItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The long returned is SQLite's internal row id of the written row.
      long _result = __insertionAdapterOfSystemItem.insertAndReturnId(systemItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SystemItem systemItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update whose id matches no row changes nothing and reports nothing, because the count
      // from handle is dropped.
      __updateAdapterOfSystemItem.handle(systemItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
