/*
 * Stores and reads Checklist rows in a Room database through the WKChecklist interface. The
 * constructor prepares three reusable statements on the same database: an insert that aborts on
 * conflict, an insert that replaces on conflict, and a delete by id. The two query methods build
 * their SQL on each call. Every write runs in its own transaction that commits only when the
 * statement finishes without throwing. Every statement and cursor is released or closed in a
 * finally block. All twelve columns are carried as strings, read by position in one query and by
 * column name in the other.
 */
package com.elrato.android.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.Checklist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WKChecklist_Impl implements WKChecklist {
  private final RoomDatabase __db;

  // Single-row insert used by insertCyvaTraCheckList. OR ABORT makes a constraint conflict throw,
  // so the surrounding transaction rolls back instead of overwriting the existing row.
  private final EntityInsertionAdapter<Checklist> __insertionAdapterOfChecklist;

  // Batch insert used by insertCyvaTraChecklist. OR REPLACE removes any conflicting row and writes
  // the new one, so inserting a checklist that is already stored replaces it instead of failing.
  private final EntityInsertionAdapter<Checklist> __insertionAdapterOfChecklist_1;

  // Reusable delete statement. It is acquired for each call and must be released afterwards so the
  // next caller can bind its own id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCheckList;

  public WKChecklist_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklist = new EntityInsertionAdapter<Checklist>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the parameter indexes used by bind below: id is 1, title is
        // 2, and so on through syncStatus at 12.
        return "INSERT OR ABORT INTO `Checklist` (`id`,`title`,`sr_order`,`equipment_id`,`equipment_tag`,`route_id`,`route_name`,`sub_project_id`,`sub_project_name`,`updated_at`,`updated_at_ts`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Checklist value) {
        // Each getter is checked for null first, so a missing field is stored as SQL NULL instead
        // of being passed to bindString. For example, a Checklist whose title is null gets NULL at
        // parameter 2.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSr_order() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSr_order());
        }
        if (value.getEquipment_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEquipment_id());
        }
        if (value.getEquipment_tag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEquipment_tag());
        }
        if (value.getRoute_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoute_id());
        }
        if (value.getRoute_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoute_name());
        }
        if (value.getSub_project_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSub_project_name());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdated_at());
        }
        if (value.getUpdated_at_ts() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdated_at_ts());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSyncStatus());
        }
      }
    };
    this.__insertionAdapterOfChecklist_1 = new EntityInsertionAdapter<Checklist>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same column list and bindings as the aborting adapter; only the conflict clause differs.
        // If a column is added, both bind methods and both column lists must change together.
        return "INSERT OR REPLACE INTO `Checklist` (`id`,`title`,`sr_order`,`equipment_id`,`equipment_tag`,`route_id`,`route_name`,`sub_project_id`,`sub_project_name`,`updated_at`,`updated_at_ts`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Checklist value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSr_order() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSr_order());
        }
        if (value.getEquipment_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEquipment_id());
        }
        if (value.getEquipment_tag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEquipment_tag());
        }
        if (value.getRoute_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoute_id());
        }
        if (value.getRoute_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoute_name());
        }
        if (value.getSub_project_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSub_project_name());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdated_at());
        }
        if (value.getUpdated_at_ts() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdated_at_ts());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSyncStatus());
        }
      }
    };
    this.__preparedStmtOfDeleteCheckList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // When the bound id is null, the comparison id = NULL is never true in SQL, so a null
        // argument deletes nothing.
        final String _query = "DELETE FROM Checklist WHERE id = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are listed because every column is read and written as a plain string.
    return Collections.emptyList();
  }

  @Override
  public void deleteCheckList(final String id) {
    // Throws if called inside a suspending transaction, because this method blocks the calling
    // thread while it works.
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding. The outer finally releases it even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCheckList.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      // The delete commits only if executeUpdateDelete returns normally. If it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the change back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCheckList.release(_stmt);
    }
  }

  @Override
  public List<Checklist> getAllCheckList() {
    // Rows whose syncStatus is 'Deleted' are hidden. A row with a NULL syncStatus is also left
    // out, because NULL != 'Deleted' is not true in SQL. Columns are aliased in a fixed order so
    // the loop below can read them by position 0 to 11.
    final String _sql = "SELECT `Checklist`.`id` AS `id`, `Checklist`.`title` AS `title`, `Checklist`.`sr_order` AS `sr_order`, `Checklist`.`equipment_id` AS `equipment_id`, `Checklist`.`equipment_tag` AS `equipment_tag`, `Checklist`.`route_id` AS `route_id`, `Checklist`.`route_name` AS `route_name`, `Checklist`.`sub_project_id` AS `sub_project_id`, `Checklist`.`sub_project_name` AS `sub_project_name`, `Checklist`.`updated_at` AS `updated_at`, `Checklist`.`updated_at_ts` AS `updated_at_ts`, `Checklist`.`syncStatus` AS `syncStatus` FROM Checklist WHERE syncStatus != 'Deleted' ";
    // Zero bind arguments, because the filter value is written directly into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and no cancellation signal is passed, so it stays open
    // until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count, so a table with no matching rows yields an empty
      // list, not null.
      final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Checklist _item;
        final String _tmpId;
        // Position 0 is id because of the SELECT order. Changing that order without changing these
        // indexes would put values into the wrong fields.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpTitle;
        if (_cursor.isNull(1)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(1);
        }
        final String _tmpSr_order;
        if (_cursor.isNull(2)) {
          _tmpSr_order = null;
        } else {
          _tmpSr_order = _cursor.getString(2);
        }
        final String _tmpEquipment_id;
        if (_cursor.isNull(3)) {
          _tmpEquipment_id = null;
        } else {
          _tmpEquipment_id = _cursor.getString(3);
        }
        final String _tmpEquipment_tag;
        if (_cursor.isNull(4)) {
          _tmpEquipment_tag = null;
        } else {
          _tmpEquipment_tag = _cursor.getString(4);
        }
        final String _tmpRoute_id;
        if (_cursor.isNull(5)) {
          _tmpRoute_id = null;
        } else {
          _tmpRoute_id = _cursor.getString(5);
        }
        final String _tmpRoute_name;
        if (_cursor.isNull(6)) {
          _tmpRoute_name = null;
        } else {
          _tmpRoute_name = _cursor.getString(6);
        }
        final String _tmpSub_project_id;
        if (_cursor.isNull(7)) {
          _tmpSub_project_id = null;
        } else {
          _tmpSub_project_id = _cursor.getString(7);
        }
        final String _tmpSub_project_name;
        if (_cursor.isNull(8)) {
          _tmpSub_project_name = null;
        } else {
          _tmpSub_project_name = _cursor.getString(8);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(9)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(9);
        }
        final String _tmpUpdated_at_ts;
        if (_cursor.isNull(10)) {
          _tmpUpdated_at_ts = null;
        } else {
          _tmpUpdated_at_ts = _cursor.getString(10);
        }
        // The constructor takes only the first eleven columns. syncStatus is not a constructor
        // argument, so it is set through its setter once the object exists.
        _item = new Checklist(_tmpId,_tmpTitle,_tmpSr_order,_tmpEquipment_id,_tmpEquipment_tag,_tmpRoute_id,_tmpRoute_name,_tmpSub_project_id,_tmpSub_project_name,_tmpUpdated_at,_tmpUpdated_at_ts);
        final String _tmpSyncStatus;
        if (_cursor.isNull(11)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(11);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws, which returns
      // the statement to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Checklist> getAllCheckListBySubRpojectAndRouteId(final String supProjectId,
      final String routeId) {
    // SELECT * gives no fixed column order, so the indexes are looked up by name below. Rows come
    // back sorted by sr_order ascending, as SQLite compares the stored values.
    final String _sql = "SELECT * FROM Checklist WHERE syncStatus != 'Deleted' And sub_project_id=? And route_id =? order by sr_order asc";
    // Two placeholders: 1 is the sub-project id and 2 is the route id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL. Since sub_project_id = NULL and route_id = NULL never
    // match, a null for either parameter returns an empty list.
    if (supProjectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, supProjectId);
    }
    _argIndex = 2;
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the named column is missing from the result, so a renamed column
      // fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSrOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sr_order");
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_id");
      final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Sized from the row count; no match gives an empty list.
      final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Checklist _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSr_order;
        if (_cursor.isNull(_cursorIndexOfSrOrder)) {
          _tmpSr_order = null;
        } else {
          _tmpSr_order = _cursor.getString(_cursorIndexOfSrOrder);
        }
        final String _tmpEquipment_id;
        if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
          _tmpEquipment_id = null;
        } else {
          _tmpEquipment_id = _cursor.getString(_cursorIndexOfEquipmentId);
        }
        final String _tmpEquipment_tag;
        if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
          _tmpEquipment_tag = null;
        } else {
          _tmpEquipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
        }
        final String _tmpRoute_id;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmpRoute_id = null;
        } else {
          _tmpRoute_id = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmpRoute_name;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmpRoute_name = null;
        } else {
          _tmpRoute_name = _cursor.getString(_cursorIndexOfRouteName);
        }
        final String _tmpSub_project_id;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSub_project_id = null;
        } else {
          _tmpSub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpSub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSub_project_name = null;
        } else {
          _tmpSub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdated_at_ts;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdated_at_ts = null;
        } else {
          _tmpUpdated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        // Built the same way as in getAllCheckList: eleven constructor arguments, then the setter
        // for syncStatus.
        _item = new Checklist(_tmpId,_tmpTitle,_tmpSr_order,_tmpEquipment_id,_tmpEquipment_tag,_tmpRoute_id,_tmpRoute_name,_tmpSub_project_id,_tmpSub_project_name,_tmpUpdated_at,_tmpUpdated_at_ts);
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
      // Runs even if a column read throws, so the cursor is closed and the query returned to the
      // pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertCyvaTraCheckList(final Checklist item) {
    // Same blocking check as the other methods: this fails if a suspending transaction is active
    // on the thread.
    __db.assertNotSuspendingTransaction();
    long _result;
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the inserted row. A conflict under OR ABORT
      // throws instead, so setTransactionSuccessful is skipped and nothing is written.
      _result = __insertionAdapterOfChecklist.insertAndReturnId(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void insertCyvaTraChecklist(final List<Checklist> listData) {
    // Guards the blocking batch write the same way as the single insert.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go through the replacing adapter in one transaction, so if any insert throws,
      // the whole batch is rolled back. An empty list commits without writing anything.
      __insertionAdapterOfChecklist_1.insert(listData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
