/*
 * Stores and reads UserItem rows in the userItem table through Room. The constructor builds
 * insert, delete and update adapters once over the given database, and each write method runs one
 * adapter call in its own transaction. getUserItems reads the whole table and maps every row into
 * a new UserItem. All six columns move in one fixed order: company, id, name, position, updatedAt,
 * updatedAtTs. The insert, the update, the select and the UserItem constructor call must keep that
 * order in step.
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

import com.elrato.android.common.models.masterdata.UserItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserItemDao_Impl implements UserItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserItem> __insertionAdapterOfUserItem;

  private final EntityDeletionOrUpdateAdapter<UserItem> __deletionAdapterOfUserItem;

  private final EntityDeletionOrUpdateAdapter<UserItem> __updateAdapterOfUserItem;

  public UserItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserItem = new EntityInsertionAdapter<UserItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The bind below fills the six placeholders in column order. A row that clashes on a key
        // is replaced whole, so fields left null in the new UserItem become NULL in the table
        // instead of keeping their old values.
        return "INSERT OR REPLACE INTO `userItem` (`company`,`id`,`name`,`position`,`updatedAt`,`updatedAtTs`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UserItem value) {
        // Each nullable string gets the same test because bindString does not accept null. Only id
        // is bound unconditionally, as a number.
        if (value.getCompany() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompany());
        }
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosition());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAtTs());
        }
      }
    };
    this.__deletionAdapterOfUserItem = new EntityDeletionOrUpdateAdapter<UserItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id of the passed object matters and its other fields are ignored, so a UserItem
        // holding just the right id deletes the stored row.
        return "DELETE FROM `userItem` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UserItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserItem = new EntityDeletionOrUpdateAdapter<UserItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There are seven placeholders: six new values, then id again for the WHERE clause, which
        // is why the bind ends with a second bindLong of the id. Updating an id with no stored row
        // changes nothing and raises no error.
        return "UPDATE OR ABORT `userItem` SET `company` = ?,`id` = ?,`name` = ?,`position` = ?,`updatedAt` = ?,`updatedAtTs` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UserItem value) {
        if (value.getCompany() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompany());
        }
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosition());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAtTs());
        }
        // Parameter 7 is the WHERE key. It is the same id as parameter 2, so an update can never
        // move a row to a different id.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public long insert(final UserItem userItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserItem.insertAndReturnId(userItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends UserItem> userItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items commit or roll back together, and the returned ids follow the input order, one
      // per item.
      final List<Long> _result = __insertionAdapterOfUserItem.insertAndReturnIdsList(userItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserItem userItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is discarded, so callers cannot tell a stored item from
      // a missing one.
      __deletionAdapterOfUserItem.handle(userItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserItem userItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserItem.handle(userItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserItem> getUserItems() {
    final String _sql = "SELECT `userItem`.`company` AS `company`, `userItem`.`id` AS `id`, `userItem`.`name` AS `name`, `userItem`.`position` AS `position`, `userItem`.`updatedAt` AS `updatedAt`, `userItem`.`updatedAtTs` AS `updatedAtTs` FROM userItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives an empty, non-null list.
      final List<UserItem> _result = new ArrayList<UserItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserItem _item;
        final String _tmpCompany;
        if (_cursor.isNull(0)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(0);
        }
        final int _tmpId;
        // Index 1 is id because the SELECT lists company first. Reordering the SELECT columns
        // without changing these indices would misread every field.
        _tmpId = _cursor.getInt(1);
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        final String _tmpPosition;
        if (_cursor.isNull(3)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getString(3);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(4)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(4);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(5)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(5);
        }
        // The arguments follow the SELECT order, which is also the order this constructor takes.
        _item = new UserItem(_tmpCompany,_tmpId,_tmpName,_tmpPosition,_tmpUpdatedAt,_tmpUpdatedAtTs);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a row fails to read, so the pooled
      // statement is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column maps directly to an int or a String.
    return Collections.emptyList();
  }
}
