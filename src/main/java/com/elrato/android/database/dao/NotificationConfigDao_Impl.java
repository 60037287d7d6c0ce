/*
 * Stores notification settings, each made of an enabled flag, an event name, an event type and an
 * id, in the notificationConfig table through Room. Whole-item writes go through
 * insert-or-replace, delete and update adapters built in the constructor, while a shared prepared
 * statement changes only the enabled flag of the row with a given id. The Boolean flag is kept as
 * an integer 1 or 0, or as NULL, and is turned back into a Boolean on read, so null survives the
 * round trip. Each write runs in its own transaction, and every method that touches the database
 * first asserts it is not inside a suspending transaction.
 */
package com.elrato.android.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.NotificationConfigItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationConfigDao_Impl implements NotificationConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationConfigItem> __insertionAdapterOfNotificationConfigItem;

  private final EntityDeletionOrUpdateAdapter<NotificationConfigItem> __deletionAdapterOfNotificationConfigItem;

  private final EntityDeletionOrUpdateAdapter<NotificationConfigItem> __updateAdapterOfNotificationConfigItem;

  // Reusable compiled statement that sets only the enabled column; each acquire must be paired
  // with a release so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationConfig;

  public NotificationConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationConfigItem = new EntityInsertionAdapter<NotificationConfigItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means inserting an item whose key already exists overwrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `notificationConfig` (`enabled`,`eventName`,`eventType`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final NotificationConfigItem value) {
        // The Boolean flag is stored as an integer: true becomes 1, false becomes 0, and null
        // stays null and is bound as SQL NULL.
        final Integer _tmp;
        if (value.getEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventType());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__deletionAdapterOfNotificationConfigItem = new EntityDeletionOrUpdateAdapter<NotificationConfigItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `notificationConfig` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final NotificationConfigItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNotificationConfigItem = new EntityDeletionOrUpdateAdapter<NotificationConfigItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `notificationConfig` SET `enabled` = ?,`eventName` = ?,`eventType` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final NotificationConfigItem value) {
        final Integer _tmp;
        if (value.getEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventType());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        // Parameter 5 is the WHERE key and repeats the id from parameter 4, so the row is matched
        // by the item's own id and the id is rewritten unchanged; an id with no row updates
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateNotificationConfig = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the flag and parameter 2 the id; updateNotificationConfig binds them in
        // that order.
        final String _query = "UPDATE notificationConfig SET enabled = ? WHERE id= ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NotificationConfigItem> getNotificationConfigs() {
    // Columns are selected in a fixed order and read below by index 0 to 3, so the select list and
    // the reads must change together.
    final String _sql = "SELECT `notificationConfig`.`enabled` AS `enabled`, `notificationConfig`.`eventName` AS `eventName`, `notificationConfig`.`eventType` AS `eventType`, `notificationConfig`.`id` AS `id` FROM notificationConfig";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count up front; an empty table returns an empty list, never
      // null.
      final List<NotificationConfigItem> _result = new ArrayList<NotificationConfigItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationConfigItem _item;
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // Any nonzero stored integer reads as true, 0 as false and NULL as null; for example, a
        // stored 1 gives true, which undoes the binding done in the adapters.
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        final String _tmpEventName;
        if (_cursor.isNull(1)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(1);
        }
        final String _tmpEventType;
        if (_cursor.isNull(2)) {
          _tmpEventType = null;
        } else {
          _tmpEventType = _cursor.getString(2);
        }
        final String _tmpId;
        if (_cursor.isNull(3)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(3);
        }
        // Arguments go to the constructor in column order: enabled, event name, event type, id.
        _item = new NotificationConfigItem(_tmpEnabled,_tmpEventName,_tmpEventType,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends NotificationConfigItem> rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts all rows in one transaction, so a failure rolls back the whole list; the returned
      // ids follow the input order.
      final List<Long> _result = __insertionAdapterOfNotificationConfigItem.insertAndReturnIdsList(rows);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotificationConfig(final String id, final Boolean isEnabled) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, or a fresh one if another caller is holding it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationConfig.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    if (isEnabled == null) {
      _tmp = null;
    } else {
      // Converted as in the adapters: true to 1, false to 0, and null bound as SQL NULL.
      _tmp = isEnabled ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The statement is released in the outer finally, so it returns to the shared slot even when
    // the update or the transaction throws.
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is ignored, so an unknown id changes nothing and raises no
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNotificationConfig.release(_stmt);
    }
  }

  @Override
  public void delete(final NotificationConfigItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the item's id only; no other field is bound.
      __deletionAdapterOfNotificationConfigItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final NotificationConfigItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row, or -1 if SQLite reported a failed insert.
      final long _result = __insertionAdapterOfNotificationConfigItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NotificationConfigItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites every column of the row whose id equals the item's id.
      __updateAdapterOfNotificationConfigItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
