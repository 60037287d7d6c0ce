/*
 * Stores and reads UserPermission rows in the userPermission table through Room. Rows are keyed by
 * the string userId rather than a number. The constructor builds insert, delete and update
 * adapters once over the given database, and each write method runs one adapter call inside its
 * own transaction. getUserPermissions reads the whole table back into new UserPermission objects.
 * Every column, the key included, is a nullable string, so each bind step tests for null first.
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

import com.elrato.android.common.models.masterdata.UserPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserPermissionDao_Impl implements UserPermissionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserPermission> __insertionAdapterOfUserPermission;

  private final EntityDeletionOrUpdateAdapter<UserPermission> __deletionAdapterOfUserPermission;

  private final EntityDeletionOrUpdateAdapter<UserPermission> __updateAdapterOfUserPermission;

  public UserPermissionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPermission = new EntityInsertionAdapter<UserPermission>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The long that insert returns is SQLite's row id for the write, not the userId string. A
        // clash on a key replaces the old row whole, so permission strings left null in the new
        // object are stored as NULL.
        return "INSERT OR REPLACE INTO `userPermission` (`assetCategoryIds`,`disciplineId`,`subProjectIds`,`updatedAt`,`updatedAtTs`,`userId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UserPermission value) {
        // bindString does not accept null, so each of the six fields is checked and sent as SQL
        // NULL when missing.
        if (value.getAssetCategoryIds() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetCategoryIds());
        }
        if (value.getDisciplineId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisciplineId());
        }
        if (value.getSubProjectIds() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubProjectIds());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAtTs());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
      }
    };
    this.__deletionAdapterOfUserPermission = new EntityDeletionOrUpdateAdapter<UserPermission>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The match is on userId alone, so the other fields of the passed object play no part.
        return "DELETE FROM `userPermission` WHERE `userId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UserPermission value) {
        // A null userId turns the condition into userId = NULL, which SQL never treats as true. No
        // row is deleted then, not even one stored with a NULL userId.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfUserPermission = new EntityDeletionOrUpdateAdapter<UserPermission>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There are seven placeholders: six new values, then userId again as the WHERE key.
        return "UPDATE OR ABORT `userPermission` SET `assetCategoryIds` = ?,`disciplineId` = ?,`subProjectIds` = ?,`updatedAt` = ?,`updatedAtTs` = ?,`userId` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UserPermission value) {
        if (value.getAssetCategoryIds() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetCategoryIds());
        }
        if (value.getDisciplineId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisciplineId());
        }
        if (value.getSubProjectIds() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubProjectIds());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAtTs());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        // Parameter 7 repeats userId for the WHERE clause, so the key written in parameter 6 is
        // the same key matched and no row changes its userId. A null userId matches nothing, as in
        // delete, so the update changes no row.
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
      }
    };
  }

  @Override
  public long insert(final UserPermission userPermission) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful runs only after the insert returns; if the insert throws,
      // endTransaction rolls the write back.
      final long _result = __insertionAdapterOfUserPermission.insertAndReturnId(userPermission);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends UserPermission> userPermissions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so the first failing row undoes all earlier ones.
      // The row ids come back in input order.
      final List<Long> _result = __insertionAdapterOfUserPermission.insertAndReturnIdsList(userPermissions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserPermission userPermission) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count from handle is dropped, so deleting a permission with no stored row passes
      // silently.
      __deletionAdapterOfUserPermission.handle(userPermission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserPermission userPermission) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count is dropped here too, so an update whose userId is not stored leaves the table as
      // it was and reports nothing.
      __updateAdapterOfUserPermission.handle(userPermission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserPermission> getUserPermissions() {
    // SQLite compares table names without regard to case, so userpermission here reads the same
    // table the adapters write as userPermission.
    final String _sql = "SELECT `userpermission`.`assetCategoryIds` AS `assetCategoryIds`, `userpermission`.`disciplineId` AS `disciplineId`, `userpermission`.`subProjectIds` AS `subProjectIds`, `userpermission`.`updatedAt` AS `updatedAt`, `userpermission`.`updatedAtTs` AS `updatedAtTs`, `userpermission`.`userId` AS `userId` FROM userpermission";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The count only sizes the list; an empty table returns an empty list.
      final List<UserPermission> _result = new ArrayList<UserPermission>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserPermission _item;
        final String _tmpAssetCategoryIds;
        if (_cursor.isNull(0)) {
          _tmpAssetCategoryIds = null;
        } else {
          _tmpAssetCategoryIds = _cursor.getString(0);
        }
        final String _tmpDisciplineId;
        if (_cursor.isNull(1)) {
          _tmpDisciplineId = null;
        } else {
          _tmpDisciplineId = _cursor.getString(1);
        }
        final String _tmpSubProjectIds;
        if (_cursor.isNull(2)) {
          _tmpSubProjectIds = null;
        } else {
          _tmpSubProjectIds = _cursor.getString(2);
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
        final String _tmpUserId;
        // userId is column 5 because the SELECT lists it last. Any reordering of the SELECT must
        // be matched in these indices.
        if (_cursor.isNull(5)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(5);
        }
        // The arguments follow the SELECT order, which is the order this constructor takes.
        _item = new UserPermission(_tmpAssetCategoryIds,_tmpDisciplineId,_tmpSubProjectIds,_tmpUpdatedAt,_tmpUpdatedAtTs,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading a row throws, so the
      // pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because all six columns are plain strings.
    return Collections.emptyList();
  }
}
