/*
 * Reads and writes rows of the wkRoute table as WKRoute objects over a Room database. The
 * constructor prepares four entity adapters and four reusable statements, all tied to the one
 * database handle. Each write method runs inside a begin, mark-successful, end transaction. Each
 * query binds its arguments into a pooled RoomSQLiteQuery, walks the cursor, and rebuilds every
 * WKRoute from nine constructor fields before setting id and syncStatus separately. A row whose
 * syncStatus is 'Deleted' stays in the table, so marking a route and removing it are two separate
 * paths; most queries hide marked rows, but some do not.
 */
package com.elrato.android.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.WKRoute;
import com.elrato.android.common.models.cyvatra.location.LocationItem;
import com.elrato.android.database.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WatchKeepingDao_Impl implements WatchKeepingDao {
  // The single database handle behind every adapter, statement and query; every transaction in
  // this class begins and ends on it.
  private final RoomDatabase __db;

  // Used only by insertCyvaTraCC; a row that conflicts with an existing key is skipped, and the
  // values passed in are dropped instead of raising.
  private final EntityInsertionAdapter<WKRoute> __insertionAdapterOfWKRoute;

  // Used only by insertCyvaTraCCList; on a key conflict the stored row is replaced by the incoming
  // values.
  private final EntityInsertionAdapter<WKRoute> __insertionAdapterOfWKRoute_1;

  // Used only by deleteWKRoute; it matches on id alone, so the other fields of the passed object
  // play no part.
  private final EntityDeletionOrUpdateAdapter<WKRoute> __deletionAdapterOfWKRoute;

  // Used only by updateCyvaTraPiplLine; it rewrites every column of the row whose id equals the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<WKRoute> __updateAdapterOfWKRoute;

  // Compiled lazily and handed out by acquire; each acquire is paired with a release in a finally,
  // so the next call to the same method can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeletewkRouteBYSuop;

  private final SharedSQLiteStatement __preparedStmtOfDeletewkRouteBYRouteID;

  // Bound with the status first and the id second, matching the order of the two placeholders in
  // its SQL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatsuForWKRoute;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWKRouteData;

  // Turns LocationItem values to and from the text kept in the locationItem column; this one
  // instance serves all the adapters and all the queries in this class.
  private final Converters __converters = new Converters();

  // Only prepares SQL text and binding code; the statements are compiled when a method first
  // acquires them, so constructing this object does no database work.
  public WatchKeepingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWKRoute = new EntityInsertionAdapter<WKRoute>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes parameter numbers 1 to 11 used in bind below. nullif(?, 0)
        // turns an id of 0 into NULL, so an entity that has no id yet reaches the id column as
        // NULL and the database's own key assignment applies, while any nonzero id is stored as
        // given. With OR IGNORE, a row that breaks a key or uniqueness constraint is skipped
        // instead of raising.
        return "INSERT OR IGNORE INTO `wkRoute` (`frequency`,`name`,`updatedAt`,`updatedAtTs`,`subProjectId`,`subProjectName`,`locationItem`,`isLocal`,`totalEquipment`,`id`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WKRoute entity) {
        if (entity.getFrequency() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFrequency());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUpdatedAt());
        }
        if (entity.getUpdatedAtTs() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUpdatedAtTs());
        }
        if (entity.getSubProjectId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubProjectId());
        }
        if (entity.getSubProjectName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubProjectName());
        }
        // The converter's text output is bound as a string; if it returns null for the item,
        // column 7 gets NULL.
        final String _tmp = __converters.locationItemToString(entity.getLocationItem());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // isLocal has no null case: true is stored as 1 and false as 0, and the readers below map
        // any nonzero value back to true.
        final int _tmp_1 = entity.isLocal() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // The null check has to come first because getTotalEquipment returns an Integer that
        // bindLong unboxes, and unboxing a null Integer throws.
        if (entity.getTotalEquipment() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTotalEquipment());
        }
        // The id is bound even when it is 0; the nullif in the SQL is what turns 0 into NULL, not
        // this call.
        statement.bindLong(10, entity.getId());
        if (entity.getSyncStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSyncStatus());
        }
      }
    };
    // A second insertion adapter with the same columns, but with a different conflict rule, so the
    // list insert can overwrite rows that already exist.
    this.__insertionAdapterOfWKRoute_1 = new EntityInsertionAdapter<WKRoute>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same column list and nullif handling as the first adapter, but OR REPLACE removes any
        // conflicting row and inserts this one in its place. Re-inserting a route with an existing
        // id therefore overwrites all of its columns with the new values.
        return "INSERT OR REPLACE INTO `wkRoute` (`frequency`,`name`,`updatedAt`,`updatedAtTs`,`subProjectId`,`subProjectName`,`locationItem`,`isLocal`,`totalEquipment`,`id`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WKRoute entity) {
        if (entity.getFrequency() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFrequency());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUpdatedAt());
        }
        if (entity.getUpdatedAtTs() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUpdatedAtTs());
        }
        if (entity.getSubProjectId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubProjectId());
        }
        if (entity.getSubProjectName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubProjectName());
        }
        final String _tmp = __converters.locationItemToString(entity.getLocationItem());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final int _tmp_1 = entity.isLocal() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getTotalEquipment() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTotalEquipment());
        }
        statement.bindLong(10, entity.getId());
        if (entity.getSyncStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSyncStatus());
        }
      }
    };
    // Deletion needs only the key, so this adapter binds just one parameter.
    this.__deletionAdapterOfWKRoute = new EntityDeletionOrUpdateAdapter<WKRoute>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `wkRoute` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WKRoute entity) {
        // Only getId is read, so an entity that carries just the right id is enough to delete its
        // row.
        statement.bindLong(1, entity.getId());
      }
    };
    // The update adapter takes every column from the entity, so it cannot change part of a row.
    this.__updateAdapterOfWKRoute = new EntityDeletionOrUpdateAdapter<WKRoute>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameters 1 to 11 set every column, id included, and parameter 12 selects the row. Both
        // come from the same getId, so the key never changes through this statement. OR ABORT
        // makes a constraint failure undo this statement and raise.
        return "UPDATE OR ABORT `wkRoute` SET `frequency` = ?,`name` = ?,`updatedAt` = ?,`updatedAtTs` = ?,`subProjectId` = ?,`subProjectName` = ?,`locationItem` = ?,`isLocal` = ?,`totalEquipment` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WKRoute entity) {
        if (entity.getFrequency() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFrequency());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUpdatedAt());
        }
        if (entity.getUpdatedAtTs() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUpdatedAtTs());
        }
        if (entity.getSubProjectId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubProjectId());
        }
        if (entity.getSubProjectName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubProjectName());
        }
        final String _tmp = __converters.locationItemToString(entity.getLocationItem());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final int _tmp_1 = entity.isLocal() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getTotalEquipment() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getTotalEquipment());
        }
        statement.bindLong(10, entity.getId());
        if (entity.getSyncStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSyncStatus());
        }
        // Parameter 12 is the WHERE id; an entity whose id matches no row updates nothing, and
        // handle then reports 0.
        statement.bindLong(12, entity.getId());
      }
    };
    this.__preparedStmtOfDeletewkRouteBYSuop = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes routes whose subProjectId is missing from the ids in the subProject table. Under
        // SQL NOT IN rules, a route with a NULL subProjectId is kept. If any subProject id is
        // NULL, the NOT IN test is never true and no route is removed.
        final String _query = "DELETE  from wkRoute where subProjectId not in (select id from subProject) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeletewkRouteBYRouteID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id placeholder is filled with text by deletewkRouteBYRouteID.
        final String _query = "DELETE  from wkRoute where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatsuForWKRoute = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is the new status and the second is the id, which is why
        // updateStatsuForWKRoute binds status before id even though its parameters are in the
        // other order.
        final String _query = "UPDATE wkRoute SET syncStatus = ? WHERE id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWKRouteData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row is cleared, whatever its syncStatus.
        final String _query = "Delete from wkRoute";
        return _query;
      }
    };
  }

  @Override
  public void deleteWKRoute(final WKRoute wkRoute) {
    // Checks the calling context before any work starts; every method in this class begins with
    // this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWKRoute.handle(wkRoute);
      // Marking success before endTransaction is what commits. If handle throws, the finally ends
      // the transaction unmarked and the change rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWKRouteData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWKRouteData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWKRouteData.release(_stmt);
    }
  }

  @Override
  public void deletewkRouteBYRouteID(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletewkRouteBYRouteID.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletewkRouteBYRouteID.release(_stmt);
    }
  }

  @Override
  public void deletewkRouteBYSuop() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletewkRouteBYSuop.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletewkRouteBYSuop.release(_stmt);
    }
  }

  @Override
  public List<Long> getAllRoutesIDs() {
    final String _sql = "Select id from wkRoute";
    // The query has no arguments. The RoomSQLiteQuery comes from Room's pool and goes back through
    // release in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and with no cancellation signal. The finally closes the
    // cursor first and then returns the query object to the pool.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The capacity is set from the cursor's row count; an empty table gives an empty list, not
      // null.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllRoutesNames() {
    final String _sql = "SELECT name FROM wkRoute WHERE syncStatus != 'Deleted'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WKRoute getAllrouteByID(final String assetId) {
    final String _sql = "SELECT * FROM wkRoute WHERE syncStatus !='Deleted' AND id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per call, and a missing column throws. The
      // mapping below therefore follows SELECT * whatever the table's physical column order.
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtTs");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectName");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfTotalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEquipment");
      final int _cursorIndexOfAutoGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final WKRoute _result;
      // moveToFirst returns false on an empty cursor, which is the path that leads to the null
      // result.
      if (_cursor.moveToFirst()) {
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        // The raw text is read first and then handed to the converter, which also receives null
        // when the column is NULL; the converter decides what a null text becomes.
        final LocationItem _tmpLocationItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        _tmpLocationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmpIsLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        // Any nonzero stored value reads back as true, matching the 1 or 0 written by the
        // adapters.
        _tmpIsLocal = _tmp_1 != 0;
        final Integer _tmpTotalEquipment;
        if (_cursor.isNull(_cursorIndexOfTotalEquipment)) {
          _tmpTotalEquipment = null;
        } else {
          _tmpTotalEquipment = _cursor.getInt(_cursorIndexOfTotalEquipment);
        }
        // The fields from frequency through totalEquipment go to the constructor in this order. id
        // and syncStatus are not constructor arguments and are set afterwards. Any change to the
        // constructor's parameters must be mirrored here and in every other mapping loop below.
        _result = new WKRoute(_tmpFrequency,_tmpName,_tmpUpdatedAt,_tmpUpdatedAtTs,_tmpSubProjectId,_tmpSubProjectName,_tmpLocationItem,_tmpIsLocal,_tmpTotalEquipment);
        // The id is read with getLong and no null check, unlike the other columns.
        _result.setId(_cursor.getLong(_cursorIndexOfAutoGenId));
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _result.setSyncStatus(_tmpSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WKRoute> getAllroutes(final int start, final int limit, final String subProjectId,
      final String search) {
    final String _sql = "SELECT * FROM wkRoute WHERE syncStatus != 'Deleted' AND name LIKE ? AND subProjectId = ?  LIMIT ? OFFSET ?";
    // Four placeholders are bound in SQL order: search, subProjectId, then limit and start. LIMIT
    // takes limit and OFFSET takes start, the reverse of the parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null search binds NULL, and name LIKE NULL is never true, so the page comes back empty.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    // A null subProjectId binds NULL, and subProjectId = NULL is never true, so the result is
    // empty.
    if (subProjectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subProjectId);
    }
    _argIndex = 3;
    // Example: start 20 and limit 10 skip 20 matching rows and return at most the next 10; in
    // SQLite a negative limit means no upper bound.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, start);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtTs");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectName");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfTotalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEquipment");
      final int _cursorIndexOfAutoGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Rows are appended in cursor order; an empty match gives an empty list.
      final List<WKRoute> _result = new ArrayList<WKRoute>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WKRoute _item;
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final LocationItem _tmpLocationItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        _tmpLocationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmpIsLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp_1 != 0;
        final Integer _tmpTotalEquipment;
        if (_cursor.isNull(_cursorIndexOfTotalEquipment)) {
          _tmpTotalEquipment = null;
        } else {
          _tmpTotalEquipment = _cursor.getInt(_cursorIndexOfTotalEquipment);
        }
        _item = new WKRoute(_tmpFrequency,_tmpName,_tmpUpdatedAt,_tmpUpdatedAtTs,_tmpSubProjectId,_tmpSubProjectName,_tmpLocationItem,_tmpIsLocal,_tmpTotalEquipment);
        _item.setId(_cursor.getLong(_cursorIndexOfAutoGenId));
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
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
  public List<WKRoute> getAllroutesForList(final int start, final int limit, final String search,
      final String sortBy, final String sortOrder, final ArrayList<String> newFilters,
      final String filterBy, final String searchBy) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The first CASE is the search condition. 'all' tests name, subProjectName and frequency;
    // 'route' tests name; 'suprojectname' tests subProjectName. search is a LIKE pattern bound at
    // every place it appears, so wildcards come from the caller.
    _stringBuilder.append("SELECT * FROM wkRoute WHERE (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'all' THEN (name LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR subProjectName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR frequency LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ) WHEN   ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'route' THEN name Like ");
    _stringBuilder.append("?");
    _stringBuilder.append("  WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'suprojectname' THEN subProjectName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" END) AND (CASE WHEN ");
    _stringBuilder.append("?");
    // With filterBy 'SubProjectId' the newFilters values are compared with subProjectId; with
    // 'route' the same list is compared with name. The list is bound once for each branch even
    // though only one branch can apply.
    _stringBuilder.append(" = 'SubProjectId' THEN subProjectId IN (");
    // newFilters must not be null, since size() is called on it. Its size sets how many
    // placeholders appendPlaceholders writes; for example, 3 filters give ?,?,?.
    final int _inputSize = newFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'route' THEN name IN (");
    final int _inputSize_1 = newFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("WHEN ");
    _stringBuilder.append("?");
    // With an empty filterBy, subProjectId LIKE '%%' accepts any non-null subProjectId, so rows
    // whose subProjectId is NULL are still dropped.
    _stringBuilder.append(" = '' THEN subProjectId LIKE '%%' END)");
    _stringBuilder.append("AND syncStatus != 'Deleted'");
    _stringBuilder.append("  ");
    // There are two sort keys and only one is active. When sortOrder is 'ASC', the first CASE
    // yields the column chosen by sortBy and the second yields NULL for every row; with 'DESC' the
    // roles swap. 'Sub Project' sorts by subProjectId. Any other sortOrder, or a sortBy not
    // listed, makes both keys NULL, and the order is then unspecified.
    _stringBuilder.append("ORDER BY CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'ASC' THEN (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Sub Project' THEN subProjectId WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Route Name' THEN name WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'subprojectname' THEN subProjectName WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Frequency' THEN frequency       END) END COLLATE NOCASE ASC,");
    _stringBuilder.append("CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'DESC' THEN (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Sub Project' THEN subProjectId WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Route Name' THEN name WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'subprojectname' THEN subProjectName WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Frequency' THEN frequency  END)      END COLLATE NOCASE DESC  ");
    _stringBuilder.append(" LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // 23 fixed placeholders plus one per filter in each IN list. With 2 filters there are 27
    // arguments: filterBy at 9, 12 and 15, the filters at 10–11 and 13–14, sortOrder at 16 and 21,
    // limit at 26 and start at 27.
    final int _argCount = 23 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bindings must follow the placeholder order in the built string exactly. Positions 1 to 8
    // alternate searchBy with the search pattern or patterns of each CASE branch: one searchBy and
    // three patterns, then two pairs.
    int _argIndex = 1;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 5;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 6;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 7;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 8;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 9;
    if (filterBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterBy);
    }
    // The loop moves the index forward once per element, and the next assignment sets it to 10 +
    // n, which is where the loop stops. A null element binds NULL, which never equals anything
    // inside IN.
    _argIndex = 10;
    for (String _item : newFilters) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The middle filterBy, which sits between the two lists and tests for 'route'.
    _argIndex = 10 + _inputSize;
    if (filterBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterBy);
    }
    _argIndex = 11 + _inputSize;
    for (String _item_1 : newFilters) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Position 11 + 2n holds the filterBy tested against the empty string; every remaining fixed
    // slot is counted on from here.
    _argIndex = 11 + _inputSize + _inputSize_1;
    if (filterBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterBy);
    }
    // The ORDER BY arguments: sortOrder at 12 + 2n and 17 + 2n, each followed by four copies of
    // sortBy for its inner CASE.
    _argIndex = 12 + _inputSize + _inputSize_1;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 13 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 14 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 15 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 16 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 17 + _inputSize + _inputSize_1;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 18 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 19 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 20 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 21 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 22 + _inputSize + _inputSize_1;
    // LIMIT comes before OFFSET in the SQL, so limit is bound ahead of start even though start is
    // the method's first parameter.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 23 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, start);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtTs");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectName");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfTotalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEquipment");
      final int _cursorIndexOfAutoGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Rows arrive already sorted by the active sort key, so list order is the display order.
      final List<WKRoute> _result = new ArrayList<WKRoute>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WKRoute _item_2;
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final LocationItem _tmpLocationItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        _tmpLocationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmpIsLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp_1 != 0;
        final Integer _tmpTotalEquipment;
        if (_cursor.isNull(_cursorIndexOfTotalEquipment)) {
          _tmpTotalEquipment = null;
        } else {
          _tmpTotalEquipment = _cursor.getInt(_cursorIndexOfTotalEquipment);
        }
        _item_2 = new WKRoute(_tmpFrequency,_tmpName,_tmpUpdatedAt,_tmpUpdatedAtTs,_tmpSubProjectId,_tmpSubProjectName,_tmpLocationItem,_tmpIsLocal,_tmpTotalEquipment);
        _item_2.setId(_cursor.getLong(_cursorIndexOfAutoGenId));
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item_2.setSyncStatus(_tmpSyncStatus);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WKRoute> getCyvaTraWKRoutesBySyncStatus(final String syncStatus,
      final int offset) {
    // SQLite accepts OFFSET only after a LIMIT clause, so the query carries a fixed LIMIT. That
    // allows paging by offset alone, with the fixed value capping how many rows one call can
    // return.
    final String _sql = "SELECT * FROM wkRoute WHERE syncStatus = ? LIMIT 214748364 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, syncStatus);
    }
    _argIndex = 2;
    // Only the offset varies between calls; with offset 0 every matching row up to the fixed cap
    // is returned.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtTs");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectName");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfTotalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEquipment");
      final int _cursorIndexOfAutoGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<WKRoute> _result = new ArrayList<WKRoute>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WKRoute _item;
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final LocationItem _tmpLocationItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        _tmpLocationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmpIsLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp_1 != 0;
        final Integer _tmpTotalEquipment;
        if (_cursor.isNull(_cursorIndexOfTotalEquipment)) {
          _tmpTotalEquipment = null;
        } else {
          _tmpTotalEquipment = _cursor.getInt(_cursorIndexOfTotalEquipment);
        }
        _item = new WKRoute(_tmpFrequency,_tmpName,_tmpUpdatedAt,_tmpUpdatedAtTs,_tmpSubProjectId,_tmpSubProjectName,_tmpLocationItem,_tmpIsLocal,_tmpTotalEquipment);
        _item.setId(_cursor.getLong(_cursorIndexOfAutoGenId));
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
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
  public List<WKRoute> getSeCarryOnSearchIds(final String search, final List<String> newFilters,
      final String filterBy, final String searchBy) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wkRoute WHERE (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'all' THEN (name LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR subProjectName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR frequency LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ) WHEN   ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'route' THEN name Like ");
    _stringBuilder.append("?");
    _stringBuilder.append("  WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'suprojectname' THEN subProjectName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" END) AND (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'SubProjectId' THEN subProjectId IN (");
    final int _inputSize = newFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'route' THEN name IN (");
    final int _inputSize_1 = newFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = '' THEN subProjectId LIKE '%%' END)");
    _stringBuilder.append("AND syncStatus != 'Deleted' ");
    final String _sql = _stringBuilder.toString();
    // 11 fixed placeholders (8 for the search CASE and 3 filterBy copies) plus two per filter;
    // with 3 filters that makes 17 arguments, the last one being filterBy at 17.
    final int _argCount = 11 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 5;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 6;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 7;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 8;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 9;
    if (filterBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterBy);
    }
    _argIndex = 10;
    // The first copy of the list goes to the subProjectId IN branch, starting at position 10.
    for (String _item : newFilters) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 10 + _inputSize;
    if (filterBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterBy);
    }
    _argIndex = 11 + _inputSize;
    // The second copy goes to the name IN branch, starting at 11 + n right after the middle
    // filterBy.
    for (String _item_1 : newFilters) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 11 + _inputSize + _inputSize_1;
    if (filterBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterBy);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtTs");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectName");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfTotalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEquipment");
      final int _cursorIndexOfAutoGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<WKRoute> _result = new ArrayList<WKRoute>(_cursor.getCount());
      // With no ORDER BY, rows come back in SQLite's scan order.
      while (_cursor.moveToNext()) {
        final WKRoute _item_2;
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final LocationItem _tmpLocationItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        _tmpLocationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmpIsLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp_1 != 0;
        final Integer _tmpTotalEquipment;
        if (_cursor.isNull(_cursorIndexOfTotalEquipment)) {
          _tmpTotalEquipment = null;
        } else {
          _tmpTotalEquipment = _cursor.getInt(_cursorIndexOfTotalEquipment);
        }
        _item_2 = new WKRoute(_tmpFrequency,_tmpName,_tmpUpdatedAt,_tmpUpdatedAtTs,_tmpSubProjectId,_tmpSubProjectName,_tmpLocationItem,_tmpIsLocal,_tmpTotalEquipment);
        _item_2.setId(_cursor.getLong(_cursorIndexOfAutoGenId));
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item_2.setSyncStatus(_tmpSyncStatus);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertCyvaTraCC(final WKRoute wkRoute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfWKRoute.insertAndReturnId(wkRoute);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCyvaTraCCList(final List<WKRoute> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWKRoute_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateCyvaTraPiplLine(final WKRoute wkRoute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfWKRoute.handle(wkRoute);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatsuForWKRoute(final String id, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatsuForWKRoute.acquire();
    // status fills the first placeholder even though id is the method's first parameter; swapping
    // these two would write the id into syncStatus.
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatsuForWKRoute.release(_stmt);
    }
  }

  @Override
  public List<WKRoute> getAllroutes(final String search, final String sortBy,
      final String sortOrder, final ArrayList<String> newFilters, final String filterBy,
      final String searchBy) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wkRoute  WHERE (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'all' THEN (name LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR subProjectName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR frequency LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ) WHEN   ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Route Name' THEN name Like ");
    _stringBuilder.append("?");
    _stringBuilder.append("  WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'suprojectname' THEN subProjectName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" END) AND (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'SubProjectId' THEN subProjectId IN (");
    final int _inputSize = newFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Route Name' THEN name IN (");
    final int _inputSize_1 = newFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = '' THEN subProjectId LIKE '%%' END)AND ");
    _stringBuilder.append("syncStatus != 'Deleted'");
    _stringBuilder.append(" ");
    _stringBuilder.append("ORDER BY CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'ASC' THEN (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Sub Project' THEN subProjectId WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Route Name' THEN name WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'subprojectname' THEN subProjectName WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Frequency' THEN frequency       END) END COLLATE NOCASE ASC,");
    _stringBuilder.append("CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'DESC' THEN (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Sub Project' THEN subProjectId WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Route Name' THEN name WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'subprojectname' THEN subProjectName WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Frequency' THEN frequency       END)      END COLLATE NOCASE DESC ");
    final String _sql = _stringBuilder.toString();
    // 21 fixed placeholders plus two per filter. There are no LIMIT or OFFSET slots, so the last
    // argument is the sortBy that closes the DESC CASE; with 0 filters it sits at position 21.
    final int _argCount = 21 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 5;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 6;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 7;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 8;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 9;
    if (filterBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterBy);
    }
    _argIndex = 10;
    for (String _item : newFilters) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 10 + _inputSize;
    if (filterBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterBy);
    }
    _argIndex = 11 + _inputSize;
    for (String _item_1 : newFilters) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 11 + _inputSize + _inputSize_1;
    if (filterBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterBy);
    }
    // The sort arguments start at 12 + 2n, as in getAllroutesForList, because the WHERE part has
    // the same placeholder count.
    _argIndex = 12 + _inputSize + _inputSize_1;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 13 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 14 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 15 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 16 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 17 + _inputSize + _inputSize_1;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 18 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 19 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 20 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 21 + _inputSize + _inputSize_1;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtTs");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectName");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfTotalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEquipment");
      final int _cursorIndexOfAutoGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<WKRoute> _result = new ArrayList<WKRoute>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WKRoute _item_2;
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final LocationItem _tmpLocationItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        _tmpLocationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmpIsLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp_1 != 0;
        final Integer _tmpTotalEquipment;
        if (_cursor.isNull(_cursorIndexOfTotalEquipment)) {
          _tmpTotalEquipment = null;
        } else {
          _tmpTotalEquipment = _cursor.getInt(_cursorIndexOfTotalEquipment);
        }
        // Rows are appended in the order set by the active sort key, and the whole match is
        // returned at once with no page limit.
        _item_2 = new WKRoute(_tmpFrequency,_tmpName,_tmpUpdatedAt,_tmpUpdatedAtTs,_tmpSubProjectId,_tmpSubProjectName,_tmpLocationItem,_tmpIsLocal,_tmpTotalEquipment);
        _item_2.setId(_cursor.getLong(_cursorIndexOfAutoGenId));
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item_2.setSyncStatus(_tmpSyncStatus);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
