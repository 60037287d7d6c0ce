/*
 * Maps CouponTool objects to rows of the CouponTool table and back, using four text columns: name,
 * sub_project_id, sub_project_name and id. The constructor builds three statement adapters once,
 * for insert, delete and update. Each write method reuses one of them inside its own transaction
 * on the shared RoomDatabase. getCouponTools reads every row in one query and rebuilds each object
 * through its four-argument constructor.
 */
package com.elrato.android.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.masterdata.CouponTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoupopnToolDao_Impl implements CoupopnToolDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CouponTool> __insertionAdapterOfCouponTool;

  private final EntityDeletionOrUpdateAdapter<CouponTool> __deletionAdapterOfCouponTool;

  private final EntityDeletionOrUpdateAdapter<CouponTool> __updateAdapterOfCouponTool;

  public CoupopnToolDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter uses INSERT OR REPLACE, so inserting a tool whose id already exists
    // deletes the old row and writes the new one instead of failing on the conflict.
    this.__insertionAdapterOfCouponTool = new EntityInsertionAdapter<CouponTool>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CouponTool` (`name`,`sub_project_id`,`sub_project_name`,`id`) VALUES (?,?,?,?)";
      }

      // Bind positions follow the column order of the INSERT: 1 name, 2 sub_project_id, 3
      // sub_project_name, 4 id. Each null field is bound as SQL NULL through bindNull rather than
      // passed to bindString.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CouponTool entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getSub_project_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSub_project_id());
        }
        if (entity.getSub_project_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSub_project_name());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
    // Deletes by id alone. A tool with a null id binds NULL, and id = NULL is never true in SQL,
    // so no row is deleted.
    this.__deletionAdapterOfCouponTool = new EntityDeletionOrUpdateAdapter<CouponTool>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `CouponTool` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CouponTool entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint violation instead of replacing other
    // rows.
    this.__updateAdapterOfCouponTool = new EntityDeletionOrUpdateAdapter<CouponTool>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `CouponTool` SET `name` = ?,`sub_project_id` = ?,`sub_project_name` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CouponTool entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getSub_project_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSub_project_id());
        }
        if (entity.getSub_project_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSub_project_name());
        }
        // The id is bound twice with the same value, at 4 for the SET list and at 5 for the WHERE
        // clause, so the row keeps its key. A null id matches no row, and the update changes
        // nothing.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    };
  }

  // Returns an empty list because no column of this entity needs a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<CouponTool> getCouponTools() {
    final String _sql = "SELECT `CouponTool`.`name` AS `name`, `CouponTool`.`sub_project_id` AS `sub_project_id`, `CouponTool`.`sub_project_name` AS `sub_project_name`, `CouponTool`.`id` AS `id` FROM CouponTool";
    // Takes a pooled query object with zero bind arguments; it must be released in the finally
    // block so it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the cursor's row count, so an empty table yields an empty list,
      // never null.
      final List<CouponTool> _result = new ArrayList<CouponTool>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponTool _item;
        final String _tmpName;
        // Indices 0 to 3 follow the SELECT order: name, sub_project_id, sub_project_name, id. A
        // NULL column becomes a null field.
        if (_cursor.isNull(0)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(0);
        }
        final String _tmpSub_project_id;
        if (_cursor.isNull(1)) {
          _tmpSub_project_id = null;
        } else {
          _tmpSub_project_id = _cursor.getString(1);
        }
        final String _tmpSub_project_name;
        if (_cursor.isNull(2)) {
          _tmpSub_project_name = null;
        } else {
          _tmpSub_project_name = _cursor.getString(2);
        }
        final String _tmpId;
        if (_cursor.isNull(3)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(3);
        }
        _item = new CouponTool(_tmpName,_tmpSub_project_id,_tmpSub_project_name,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CouponTool> couponToolList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so a failure on any element rolls back the
    // ones written before it. The returned list holds one row id per element, in input order.
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCouponTool.insertAndReturnIdsList(couponToolList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CouponTool couponTool) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      __deletionAdapterOfCouponTool.handle(couponTool);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CouponTool couponTool) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row; the key column is text, so this is
      // the internal rowid and not the id field.
      final long _result = __insertionAdapterOfCouponTool.insertAndReturnId(couponTool);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CouponTool couponTool) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCouponTool.handle(couponTool);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
