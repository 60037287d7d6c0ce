/*
 * Stores LocationIdsObject rows in the locationIdsObject table through a Room database. The shared
 * Converters instance turns the five list fields into strings before they are bound, and turns
 * them back into lists when rows are read. activityId is stored as plain text and is the value
 * that delete and update match on. Each write method runs one prepared adapter inside its own
 * transaction. The single read method maps every row of the table back into a new
 * LocationIdsObject by fixed column position.
 */
package com.elrato.android.database.dao.cyvatra;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.cyvatra.LocationIdsObject;
import com.elrato.android.database.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationIdsObjectDao_Impl implements LocationIdsObjectDao {
  /**
   * One Converters instance serves the insert and update binders and the read path, so the string
   * form saveList writes is the form restoreList later reads back.
   */
  private final Converters __converters = new Converters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationIdsObject> __insertionAdapterOfLocationIdsObject;

  private final EntityDeletionOrUpdateAdapter<LocationIdsObject> __deletionAdapterOfLocationIdsObject;

  private final EntityDeletionOrUpdateAdapter<LocationIdsObject> __updateAdapterOfLocationIdsObject;

  public LocationIdsObjectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, SQLite drops any row that clashes on a unique key and writes the new one,
    // so inserting an object whose key already exists overwrites that row instead of failing.
    this.__insertionAdapterOfLocationIdsObject = new EntityInsertionAdapter<LocationIdsObject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `locationIdsObject` (`sampling`,`coupon`,`chemical`,`production`,`cathodic`,`activityId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationIdsObject value) {
        // Placeholders are numbered from 1 in the same order as the column list in the query. A
        // null string from the converter is stored as SQL NULL rather than passed to bindString.
        final String _tmp = __converters.saveList(value.getSampling());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = __converters.saveList(value.getCoupon());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __converters.saveList(value.getChemical());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        final String _tmp_3 = __converters.saveList(value.getProduction());
        if (_tmp_3 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_3);
        }
        final String _tmp_4 = __converters.saveList(value.getCathodic());
        if (_tmp_4 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_4);
        }
        // activityId needs no conversion and is bound directly, with null stored as NULL.
        if (value.getActivityId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getActivityId());
        }
      }
    };
    // Only activityId is bound, so a row is removed when its activityId equals the object's,
    // whatever its other columns hold. A null activityId compares as unknown in SQL and removes
    // nothing.
    this.__deletionAdapterOfLocationIdsObject = new EntityDeletionOrUpdateAdapter<LocationIdsObject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `locationIdsObject` WHERE `activityId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationIdsObject value) {
        if (value.getActivityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getActivityId());
        }
      }
    };
    // OR ABORT stops the statement on a constraint violation and leaves the row as it was.
    this.__updateAdapterOfLocationIdsObject = new EntityDeletionOrUpdateAdapter<LocationIdsObject>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `locationIdsObject` SET `sampling` = ?,`coupon` = ?,`chemical` = ?,`production` = ?,`cathodic` = ?,`activityId` = ? WHERE `activityId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationIdsObject value) {
        final String _tmp = __converters.saveList(value.getSampling());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = __converters.saveList(value.getCoupon());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __converters.saveList(value.getChemical());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        final String _tmp_3 = __converters.saveList(value.getProduction());
        if (_tmp_3 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_3);
        }
        final String _tmp_4 = __converters.saveList(value.getCathodic());
        if (_tmp_4 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_4);
        }
        // activityId is bound twice: to placeholder 6 in SET and to placeholder 7 in WHERE. For an
        // object with activityId "A", the row keyed "A" is rewritten with "A" again, so this path
        // never moves a row to a new key, and a null activityId matches no row.
        if (value.getActivityId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getActivityId());
        }
        if (value.getActivityId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getActivityId());
        }
      }
    };
  }

  /**
   * The call must not run inside a suspending transaction. The insert gets its own transaction,
   * which commits only if setTransactionSuccessful is reached, so an exception from the adapter
   * rolls it back when the finally block ends the transaction. Returns the SQLite row id of the
   * written row.
   */
  @Override
  public long insert(final LocationIdsObject aLocationIdsObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLocationIdsObject.insertAndReturnId(aLocationIdsObject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All items are written in one transaction, so a failure part way through rolls back every
   * earlier insert of the batch. The returned ids follow the order of the input list.
   */
  @Override
  public List<Long> insertList(final List<? extends LocationIdsObject> locationIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfLocationIdsObject.insertAndReturnIdsList(locationIds);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing is returned, so the caller cannot tell whether any row matched; the count from handle
   * is discarded.
   */
  @Override
  public void delete(final LocationIdsObject aLocationIdsObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationIdsObject.handle(aLocationIdsObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as delete. A missing row leaves the table unchanged and
   * raises no error.
   */
  @Override
  public void update(final LocationIdsObject aLocationIdsObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationIdsObject.handle(aLocationIdsObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocationIdsObject> getLocationIdsObject() {
    // Columns are aliased in a fixed order so that the cursor positions below can be hard-coded.
    // Reordering this SELECT without changing those indices would load values into the wrong
    // fields.
    final String _sql = "SELECT `locationIdsObject`.`sampling` AS `sampling`, `locationIdsObject`.`coupon` AS `coupon`, `locationIdsObject`.`chemical` AS `chemical`, `locationIdsObject`.`production` AS `production`, `locationIdsObject`.`cathodic` AS `cathodic`, `locationIdsObject`.`activityId` AS `activityId` FROM locationIdsObject";
    // The query has no bind arguments, hence the count of 0. release in the finally block hands
    // the pooled query object back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSampling = 0;
      final int _cursorIndexOfCoupon = 1;
      final int _cursorIndexOfChemical = 2;
      final int _cursorIndexOfProduction = 3;
      final int _cursorIndexOfCathodic = 4;
      final int _cursorIndexOfActivityId = 5;
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final List<LocationIdsObject> _result = new ArrayList<LocationIdsObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationIdsObject _item;
        final List<String> _tmpSampling;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSampling)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSampling);
        }
        // restoreList receives null for a NULL column, so that converter decides what a missing
        // list becomes.
        _tmpSampling = __converters.restoreList(_tmp);
        final List<String> _tmpCoupon;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCoupon)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCoupon);
        }
        _tmpCoupon = __converters.restoreList(_tmp_1);
        final List<String> _tmpChemical;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfChemical)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfChemical);
        }
        _tmpChemical = __converters.restoreList(_tmp_2);
        final List<String> _tmpProduction;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProduction)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfProduction);
        }
        _tmpProduction = __converters.restoreList(_tmp_3);
        final List<String> _tmpCathodic;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCathodic)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCathodic);
        }
        _tmpCathodic = __converters.restoreList(_tmp_4);
        final String _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        // Constructor arguments follow the same order as the selected columns.
        _item = new LocationIdsObject(_tmpSampling,_tmpCoupon,_tmpChemical,_tmpProduction,_tmpCathodic,_tmpActivityId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run even when mapping throws, closing the cursor and returning the query to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converters that must be supplied from outside, since Converters is created directly
   * in the field above.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
