/*
 * Maps PipelineSpecifications objects to rows of the pipeline_specifications table through Room,
 * addressing rows by a numeric id. The constructor builds insert-or-replace, delete and update
 * adapters; the insert and update ones flatten the unit list to a string with a Converters
 * instance, and the read query turns that string back into a list. Reading builds each object from
 * the first eight columns, then sets id and syncStatus with setters. Each write method runs one
 * adapter call in its own transaction, and every method that touches the database first asserts it
 * is not inside a suspending transaction.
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

import com.elrato.android.common.models.cyvatra.PipelineSpecifications;
import com.elrato.android.database.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PiplelinespecificationsDao_Impl implements PiplelinespecificationsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PipelineSpecifications> __insertionAdapterOfPipelineSpecifications;

  // One converter instance is used by the insert and update adapters and by the read query; the
  // unit list only survives a round trip if restoreList undoes what saveList produced.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<PipelineSpecifications> __deletionAdapterOfPipelineSpecifications;

  private final EntityDeletionOrUpdateAdapter<PipelineSpecifications> __updateAdapterOfPipelineSpecifications;

  public PiplelinespecificationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPipelineSpecifications = new EntityInsertionAdapter<PipelineSpecifications>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the table to assign the id, while
        // any other id is written as given and OR REPLACE overwrites a clashing row; for example,
        // an unsaved item with id 0 gets a new id, and an item with id 7 is written with id 7.
        return "INSERT OR REPLACE INTO `pipeline_specifications` (`parameter`,`slug`,`unit`,`required`,`is_double`,`is_date`,`updated_at_ts`,`updated_at`,`id`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PipelineSpecifications value) {
        if (value.getParameter() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParameter());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlug());
        }
        // The converter flattens the unit list to one string; a null result is stored as SQL NULL.
        final String _tmp = __converters.saveList(value.getUnit());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getRequired() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequired());
        }
        // is_double and is_date are strings, not booleans, and are stored as text without
        // conversion.
        if (value.is_double() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.is_double());
        }
        if (value.is_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.is_date());
        }
        if (value.getUpdated_at_ts() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdated_at_ts());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdated_at());
        }
        // The id is bound without a null check; a value of 0 here becomes NULL through the nullif
        // in the query.
        stmt.bindLong(9, value.getId());
        if (value.getSyncStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSyncStatus());
        }
      }
    };
    this.__deletionAdapterOfPipelineSpecifications = new EntityDeletionOrUpdateAdapter<PipelineSpecifications>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `pipeline_specifications` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PipelineSpecifications value) {
        // Rows are matched by id only; no other field is read.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPipelineSpecifications = new EntityDeletionOrUpdateAdapter<PipelineSpecifications>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike insert, this statement has no nullif, so an item with id 0 targets a row with id
        // 0.
        return "UPDATE OR ABORT `pipeline_specifications` SET `parameter` = ?,`slug` = ?,`unit` = ?,`required` = ?,`is_double` = ?,`is_date` = ?,`updated_at_ts` = ?,`updated_at` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PipelineSpecifications value) {
        if (value.getParameter() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParameter());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlug());
        }
        final String _tmp = __converters.saveList(value.getUnit());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getRequired() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequired());
        }
        if (value.is_double() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.is_double());
        }
        if (value.is_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.is_date());
        }
        if (value.getUpdated_at_ts() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdated_at_ts());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdated_at());
        }
        stmt.bindLong(9, value.getId());
        if (value.getSyncStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSyncStatus());
        }
        // Parameter 11 is the WHERE key and repeats the id from parameter 9, so the item's own id
        // picks the row and the id column is rewritten unchanged; an id with no row updates
        // nothing.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<PipelineSpecifications> getPipleLineSpecificationss() {
    // Columns are read below by position 0 to 9 in this select order, so the select list and the
    // reads must change together.
    final String _sql = "SELECT `pipeline_specifications`.`parameter` AS `parameter`, `pipeline_specifications`.`slug` AS `slug`, `pipeline_specifications`.`unit` AS `unit`, `pipeline_specifications`.`required` AS `required`, `pipeline_specifications`.`is_double` AS `is_double`, `pipeline_specifications`.`is_date` AS `is_date`, `pipeline_specifications`.`updated_at_ts` AS `updated_at_ts`, `pipeline_specifications`.`updated_at` AS `updated_at`, `pipeline_specifications`.`id` AS `id`, `pipeline_specifications`.`syncStatus` AS `syncStatus` FROM pipeline_specifications";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table yields an empty list, never null.
      final List<PipelineSpecifications> _result = new ArrayList<PipelineSpecifications>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PipelineSpecifications _item;
        final String _tmpParameter;
        if (_cursor.isNull(0)) {
          _tmpParameter = null;
        } else {
          _tmpParameter = _cursor.getString(0);
        }
        final String _tmpSlug;
        if (_cursor.isNull(1)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(1);
        }
        final List<String> _tmpUnit;
        final String _tmp;
        if (_cursor.isNull(2)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(2);
        }
        // restoreList rebuilds the unit list from the stored string, and it receives null when the
        // column is NULL.
        _tmpUnit = __converters.restoreList(_tmp);
        final String _tmpRequired;
        if (_cursor.isNull(3)) {
          _tmpRequired = null;
        } else {
          _tmpRequired = _cursor.getString(3);
        }
        final String _tmpIs_double;
        if (_cursor.isNull(4)) {
          _tmpIs_double = null;
        } else {
          _tmpIs_double = _cursor.getString(4);
        }
        final String _tmpIs_date;
        if (_cursor.isNull(5)) {
          _tmpIs_date = null;
        } else {
          _tmpIs_date = _cursor.getString(5);
        }
        final String _tmpUpdated_at_ts;
        if (_cursor.isNull(6)) {
          _tmpUpdated_at_ts = null;
        } else {
          _tmpUpdated_at_ts = _cursor.getString(6);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(7)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(7);
        }
        // The constructor takes the first eight columns; id and syncStatus are set afterwards
        // through setters.
        _item = new PipelineSpecifications(_tmpParameter,_tmpSlug,_tmpUnit,_tmpRequired,_tmpIs_double,_tmpIs_date,_tmpUpdated_at_ts,_tmpUpdated_at);
        final int _tmpId;
        // The id is read without a null check, as a 32-bit int.
        _tmpId = _cursor.getInt(8);
        _item.setId(_tmpId);
        final String _tmpSyncStatus;
        if (_cursor.isNull(9)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(9);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends PipelineSpecifications> rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure rolls back the whole list; the ids come
      // back in input order.
      final List<Long> _result = __insertionAdapterOfPipelineSpecifications.insertAndReturnIdsList(rows);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PipelineSpecifications item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id equals the item's id; nothing happens if no row matches.
      __deletionAdapterOfPipelineSpecifications.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final PipelineSpecifications item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row, or -1 if SQLite reported a failed insert.
      final long _result = __insertionAdapterOfPipelineSpecifications.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PipelineSpecifications item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites all ten columns of the row whose id equals the item's id.
      __updateAdapterOfPipelineSpecifications.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
