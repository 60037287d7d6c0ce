/*
 * Persists TemperatureUnit models in the `temperatureUnit` table, which has text `id` and `name`
 * columns, through the Room library. Insert, delete and update each go through an adapter created
 * in the constructor. Each runs inside a transaction that is committed only when the adapter call
 * returns normally. getTemperatureUnits fetches every row outside any transaction and builds a
 * TemperatureUnit from each id and name, nulls included.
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

import com.elrato.android.common.models.masterdata.TemperatureUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemperatureUnitDao_Impl implements TemperatureUnitDao {
  // The single database behind every adapter and method of this object.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TemperatureUnit> __insertionAdapterOfTemperatureUnit;

  private final EntityDeletionOrUpdateAdapter<TemperatureUnit> __deletionAdapterOfTemperatureUnit;

  private final EntityDeletionOrUpdateAdapter<TemperatureUnit> __updateAdapterOfTemperatureUnit;

  public TemperatureUnitDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemperatureUnit = new EntityInsertionAdapter<TemperatureUnit>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // When the new row clashes with an existing one on a key or unique column, SQLite replaces
        // it, so saving a unit with a known id overwrites its name.
        return "INSERT OR REPLACE INTO `temperatureUnit` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemperatureUnit value) {
        // Placeholders 1 and 2 are id and name; a null field is bound as SQL NULL.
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
      }
    };
    this.__deletionAdapterOfTemperatureUnit = new EntityDeletionOrUpdateAdapter<TemperatureUnit>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched on id only; a null id matches nothing.
        return "DELETE FROM `temperatureUnit` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemperatureUnit value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTemperatureUnit = new EntityDeletionOrUpdateAdapter<TemperatureUnit>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The same id is bound in SET and in WHERE, so an update keeps the row's id and can change
        // only its name; OR ABORT raises an error if a constraint fails.
        return "UPDATE OR ABORT `temperatureUnit` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemperatureUnit value) {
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
        // For example ("u1", "Celsius") binds "u1", "Celsius", "u1" and touches only row u1.
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public List<TemperatureUnit> getTemperatureUnits() {
    final String _sql = "SELECT `temperatureUnit`.`id` AS `id`, `temperatureUnit`.`name` AS `name` FROM temperatureUnit";
    // Pooled statement with no arguments, returned to the pool by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking read is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Starts at the cursor's row count; no rows gives an empty list.
      final List<TemperatureUnit> _result = new ArrayList<TemperatureUnit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemperatureUnit _item;
        final String _tmpId;
        // Index 0 is id and index 1 is name, following the SELECT order.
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
        _item = new TemperatureUnit(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends TemperatureUnit> modelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements commit together or not at all; each returned long is a SQLite row id, in
      // input order.
      List<Long> _result = __insertionAdapterOfTemperatureUnit.insertAndReturnIdsList(modelList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If success was not marked, the writes in this transaction are rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TemperatureUnit object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes only rows with this id; the count is not returned.
      __deletionAdapterOfTemperatureUnit.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final TemperatureUnit object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id chosen by SQLite, not the text id.
      long _result = __insertionAdapterOfTemperatureUnit.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TemperatureUnit object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A unit with no matching id leaves the table as it was.
      __updateAdapterOfTemperatureUnit.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters, since only string columns are used.
    return Collections.emptyList();
  }
}
