/*
 * Stores and loads CCMDatabasePropertiesScaffold records in the ccmDatabasePropertiesScaffold
 * table through Room, with id, name, subProjectId and subProjectName all held as text. Three
 * adapters built once in the constructor hold the insert, delete and update statements, and each
 * fills its placeholders from the entity's getters. The write methods run these adapters inside a
 * transaction on the shared RoomDatabase, while getCCMDatabasePropertiesScaffolds reads every row
 * back into new entities. A write commits only when setTransactionSuccessful is reached; an
 * exception skips that call, and endTransaction in the finally block rolls the work back.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesScaffold;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesScaffoldDao_Impl implements CCMDatabasePropertiesScaffoldDao {
  // The single database handle for this DAO; all three adapters are tied to it at construction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesScaffold> __insertionAdapterOfCCMDatabasePropertiesScaffold;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesScaffold> __deletionAdapterOfCCMDatabasePropertiesScaffold;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesScaffold> __updateAdapterOfCCMDatabasePropertiesScaffold;

  public CCMDatabasePropertiesScaffoldDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Writes all four columns. The bind indexes 1 to 4 below mirror the column list in the
    // statement.
    this.__insertionAdapterOfCCMDatabasePropertiesScaffold = new EntityInsertionAdapter<CCMDatabasePropertiesScaffold>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a duplicate id the existing row is replaced, so re-inserting a scaffold with a known
        // id overwrites its name and subproject fields.
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesScaffold` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesScaffold entity) {
        // A getter that returns null is bound with bindNull; any other value goes through
        // bindString.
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
    this.__deletionAdapterOfCCMDatabasePropertiesScaffold = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesScaffold>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE clause uses only id, so the entity needs nothing but its key set for delete to
        // find the row.
        return "DELETE FROM `ccmDatabasePropertiesScaffold` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesScaffold entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesScaffold = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesScaffold>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Slots 1 to 4 carry the new values and slot 5 carries the key to match. Both id slots are
        // bound from the same getter, so this statement cannot move a row to a different id.
        return "UPDATE OR ABORT `ccmDatabasePropertiesScaffold` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesScaffold entity) {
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
        // A null id here gives WHERE id = NULL, which matches no row, so the update does nothing.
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
    // No converters are listed, since all four fields are Strings.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesScaffold> getCCMDatabasePropertiesScaffolds() {
    // The cursor indexes 0 to 3 read below depend on this column order.
    final String _sql = "SELECT `ccmDatabasePropertiesScaffold`.`id` AS `id`, `ccmDatabasePropertiesScaffold`.`name` AS `name`, `ccmDatabasePropertiesScaffold`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesScaffold`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesScaffold";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CCMDatabasePropertiesScaffold> _result = new ArrayList<CCMDatabasePropertiesScaffold>(_cursor.getCount());
      // moveToNext returns false once it passes the last row, so an empty table leaves the loop at
      // once and returns an empty list.
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesScaffold _item;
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
        final String _tmpSubProjectName;
        if (_cursor.isNull(3)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(3);
        }
        // Values pass to the constructor in select-list order: id, name, subProjectId,
        // subProjectName.
        _item = new CCMDatabasePropertiesScaffold(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query object only after the cursor is closed, and does so even on
      // exceptions.
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesScaffold> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesScaffold.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rows are matched by id only, and the count of deleted rows is not returned.
  @Override
  public void delete(final CCMDatabasePropertiesScaffold entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCCMDatabasePropertiesScaffold.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The returned long is the SQLite row id of the stored row, and any earlier row with the same id
  // is replaced.
  @Override
  public long insert(final CCMDatabasePropertiesScaffold entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCCMDatabasePropertiesScaffold.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesScaffold entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE once for this entity, and its row count is discarded.
      __updateAdapterOfCCMDatabasePropertiesScaffold.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
