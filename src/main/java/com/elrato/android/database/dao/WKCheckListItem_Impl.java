/*
 * Stores and loads CheckListItem rows in the `CheckListItem` table through Room, turning each
 * object into 21 column values and back. Writes go through an INSERT OR REPLACE adapter, and
 * deletes go through one shared prepared statement keyed on `id`. The two reads drop rows whose
 * syncStatus is 'Deleted' and rebuild each object from its columns. The option, location and
 * file-info fields pass through a single Converters instance in both directions, so the string
 * form written on insert must be one the matching restore method can read back. Every write runs
 * inside its own transaction on the shared RoomDatabase.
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

import com.elrato.android.common.models.CheckListItem;
import com.elrato.android.common.models.CheckListOption;
import com.elrato.android.database.utils.Converters;
import com.elrato.android.inspectionresults.models.FileInfo;
import com.elrato.android.inspectionresults.models.Locations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WKCheckListItem_Impl implements WKCheckListItem {
  // Database that owns the connection and the transactions used by every method here; the adapter
  // and the prepared statement are both built against it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for both insert overloads; it prepares and binds the
  // INSERT statement for each CheckListItem it is given.
  private final EntityInsertionAdapter<CheckListItem> __insertionAdapterOfCheckListItem;

  // Holds the single DELETE statement; each call must acquire it and then release it so that later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCheckListITem;

  // One Converters instance serves both the insert binding and the query decoding, so the
  // serialize and restore methods used here must stay compatible with each other.
  private final Converters __converters = new Converters();

  // Only sets up the adapter and the statement, which hold SQL text and binding logic; nothing is
  // sent to the database until a DAO method runs.
  public WKCheckListItem_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckListItem = new EntityInsertionAdapter<CheckListItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list order defines the placeholder indexes 1 to 21 that bind() uses, so a
        // column added or moved here must be matched there. OR REPLACE means a row that clashes on
        // a unique or primary key is overwritten instead of the insert failing.
        return "INSERT OR REPLACE INTO `CheckListItem` (`id`,`sr_order`,`description`,`equipment_checklist_id`,`checklist_title`,`equipment_id`,`equipment_tag`,`route_id`,`route_name`,`sub_project_id`,`sub_project_name`,`updated_at`,`updated_at_ts`,`wk_equipment_checklist_option_id1`,`wk_equipment_checklist_option_id2`,`wk_equipment_checklist_option_id3`,`is_mandatory`,`location`,`wk_non_compliant_option`,`file_info`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CheckListItem value) {
        // Each nullable String is bound as SQL NULL when absent, because bindString is only ever
        // reached with a non-null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSr_order() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSr_order());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getEquipment_checklist_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEquipment_checklist_id());
        }
        if (value.getChecklist_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChecklist_title());
        }
        if (value.getEquipment_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEquipment_id());
        }
        if (value.getEquipment_tag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEquipment_tag());
        }
        if (value.getRoute_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoute_id());
        }
        if (value.getRoute_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoute_name());
        }
        if (value.getSub_project_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSub_project_name());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdated_at());
        }
        if (value.getUpdated_at_ts() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdated_at_ts());
        }
        // The three option fields are turned into strings by the converter and stored in columns
        // 14 to 16. If the converter returns null, the column gets NULL.
        final String _tmp = __converters.ListToStringCheckListOption(value.getWk_equipment_checklist_option_id1());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        final String _tmp_1 = __converters.ListToStringCheckListOption(value.getWk_equipment_checklist_option_id2());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2 = __converters.ListToStringCheckListOption(value.getWk_equipment_checklist_option_id3());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        // is_mandatory is a primitive boolean, so it has no null branch; true is stored as 1 and
        // false as 0, and the readers map any nonzero value back to true.
        final int _tmp_3 = value.is_mandatory() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        // The location list is stored as one string in column 18; the readers rebuild it with
        // restoreLocations.
        final String _tmp_4 = __converters.saveLcation(value.getLocation());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        if (value.getWk_non_compliant_option() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWk_non_compliant_option());
        }
        // The file info list is stored as one string in column 20; the readers rebuild it with
        // restoreFileInfo.
        final String _tmp_5 = __converters.saveFileInfo(value.getFileInfo());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        // syncStatus goes into the last placeholder, 21. The read filters compare this value
        // against 'Deleted'.
        if (value.getSyncStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSyncStatus());
        }
      }
    };
    // SharedSQLiteStatement keeps one compiled DELETE for reuse; acquire hands out that cached
    // copy when it is free and a fresh one when it is in use.
    this.__preparedStmtOfDeleteCheckListITem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM CheckListItem WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns an empty list, so no type converters have to be handed in from outside; this class
  // creates its own Converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
  @Override
  public void insertCyvaTraWKCheckListItem(final List<CheckListItem> list) {
    // Fails fast if a suspending transaction is active on this thread, because a blocking
    // transaction cannot be nested inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so it is all or nothing: an exception on any
      // item skips setTransactionSuccessful and endTransaction rolls back every row of the batch.
      __insertionAdapterOfCheckListItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertCyvaTraWKCheckListItem(final CheckListItem checklist) {
    __db.assertNotSuspendingTransaction();
    long _result;
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the row that was written, including when
      // REPLACE overwrote an earlier row. executeInsert reports -1 when the insert fails.
      _result = __insertionAdapterOfCheckListItem.insertAndReturnId(checklist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void deleteCheckListITem(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the try, so the release in the outer finally also covers
    // failures during the delete itself.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCheckListITem.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` never matches in SQL, so a null argument deletes
    // nothing and raises no error.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which is ignored; deleting an id
        // that does not exist simply commits an empty change.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCheckListITem.release(_stmt);
    }
  }

  @Override
  public List<CheckListItem> getAllCheckListItemsBySubRpojectAndRouteIdAndEquopmentID(
      final String supProjectId, final String routeId, final String equipmnetId,
      final String checklistIUtemId) {
    // The four placeholders are filled in order: sub-project, route, equipment, checklist.
    // `syncStatus != 'Deleted'` also drops rows whose syncStatus is NULL, because comparing NULL
    // yields unknown, not true. A null argument binds NULL to an `= ?` test, which never matches,
    // so the result is then an empty list.
    final String _sql = "SELECT * FROM CheckListItem WHERE syncStatus != 'Deleted' And  sub_project_id =? And route_id =? And equipment_id  =? And equipment_checklist_id=? order by sr_order asc";
    // The 4 must equal the number of placeholders. The pooled query object is handed back in the
    // finally block by release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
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
    _argIndex = 3;
    if (equipmnetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, equipmnetId);
    }
    _argIndex = 4;
    if (checklistIUtemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checklistIUtemId);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory first, and null means
    // there is no cancellation signal, so the rows are read straight from the database cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query uses SELECT *, so column positions are looked up by name; getColumnIndexOrThrow
      // throws if the table lacks any expected column, instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSrOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sr_order");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEquipmentChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_checklist_id");
      final int _cursorIndexOfChecklistTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist_title");
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_id");
      final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfWkEquipmentChecklistOptionId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "wk_equipment_checklist_option_id1");
      final int _cursorIndexOfWkEquipmentChecklistOptionId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wk_equipment_checklist_option_id2");
      final int _cursorIndexOfWkEquipmentChecklistOptionId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "wk_equipment_checklist_option_id3");
      final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mandatory");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfWkNonCompliantOption = CursorUtil.getColumnIndexOrThrow(_cursor, "wk_non_compliant_option");
      final int _cursorIndexOfFileInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "file_info");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // The list is presized to the row count, and an empty result yields an empty list rather
      // than null.
      final List<CheckListItem> _result = new ArrayList<CheckListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckListItem _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSr_order;
        if (_cursor.isNull(_cursorIndexOfSrOrder)) {
          _tmpSr_order = null;
        } else {
          _tmpSr_order = _cursor.getString(_cursorIndexOfSrOrder);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpEquipment_checklist_id;
        if (_cursor.isNull(_cursorIndexOfEquipmentChecklistId)) {
          _tmpEquipment_checklist_id = null;
        } else {
          _tmpEquipment_checklist_id = _cursor.getString(_cursorIndexOfEquipmentChecklistId);
        }
        final String _tmpChecklist_title;
        if (_cursor.isNull(_cursorIndexOfChecklistTitle)) {
          _tmpChecklist_title = null;
        } else {
          _tmpChecklist_title = _cursor.getString(_cursorIndexOfChecklistTitle);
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
        final CheckListOption _tmpWk_equipment_checklist_option_id1;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWkEquipmentChecklistOptionId1)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWkEquipmentChecklistOptionId1);
        }
        // The raw string, or null when the column is NULL, is passed to the converter, which
        // rebuilds the CheckListOption; how null is handled is up to the converter.
        _tmpWk_equipment_checklist_option_id1 = __converters.stringToListChkLiostOption(_tmp);
        final CheckListOption _tmpWk_equipment_checklist_option_id2;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWkEquipmentChecklistOptionId2)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWkEquipmentChecklistOptionId2);
        }
        _tmpWk_equipment_checklist_option_id2 = __converters.stringToListChkLiostOption(_tmp_1);
        final CheckListOption _tmpWk_equipment_checklist_option_id3;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWkEquipmentChecklistOptionId3)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWkEquipmentChecklistOptionId3);
        }
        _tmpWk_equipment_checklist_option_id3 = __converters.stringToListChkLiostOption(_tmp_2);
        final boolean _tmpIs_mandatory;
        final int _tmp_3;
        // The int is read directly with no isNull check, and any nonzero value becomes true; for
        // example, a stored 1 gives true and 0 gives false.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMandatory);
        _tmpIs_mandatory = _tmp_3 != 0;
        final ArrayList<Locations> _tmpLocation;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLocation);
        }
        // The location string is turned back into a list by the counterpart of saveLcation, which
        // was used on insert.
        _tmpLocation = __converters.restoreLocations(_tmp_4);
        final String _tmpWk_non_compliant_option;
        if (_cursor.isNull(_cursorIndexOfWkNonCompliantOption)) {
          _tmpWk_non_compliant_option = null;
        } else {
          _tmpWk_non_compliant_option = _cursor.getString(_cursorIndexOfWkNonCompliantOption);
        }
        final ArrayList<FileInfo> _tmpFileInfo;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFileInfo);
        }
        // The file info string is rebuilt by the counterpart of saveFileInfo, which was used on
        // insert.
        _tmpFileInfo = __converters.restoreFileInfo(_tmp_5);
        // The constructor takes the first 20 columns in table order; syncStatus is not a
        // constructor argument and is applied through the setter right after.
        _item = new CheckListItem(_tmpId,_tmpSr_order,_tmpDescription,_tmpEquipment_checklist_id,_tmpChecklist_title,_tmpEquipment_id,_tmpEquipment_tag,_tmpRoute_id,_tmpRoute_name,_tmpSub_project_id,_tmpSub_project_name,_tmpUpdated_at,_tmpUpdated_at_ts,_tmpWk_equipment_checklist_option_id1,_tmpWk_equipment_checklist_option_id2,_tmpWk_equipment_checklist_option_id3,_tmpIs_mandatory,_tmpLocation,_tmpWk_non_compliant_option,_tmpFileInfo);
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        // If the setter were left out, loaded items would not carry the stored syncStatus, even
        // though the query filtered on it.
        _item.setSyncStatus(_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if decoding a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CheckListItem> getAllCheckListItems() {
    // Each column is listed and aliased in table order, so the fixed cursor positions 0 to 20 used
    // below line up with this SELECT list; reordering it would shift every field. Only the
    // 'Deleted' filter applies here, with no ordering, so the row order is whatever SQLite
    // returns.
    final String _sql = "SELECT `CheckListItem`.`id` AS `id`, `CheckListItem`.`sr_order` AS `sr_order`, `CheckListItem`.`description` AS `description`, `CheckListItem`.`equipment_checklist_id` AS `equipment_checklist_id`, `CheckListItem`.`checklist_title` AS `checklist_title`, `CheckListItem`.`equipment_id` AS `equipment_id`, `CheckListItem`.`equipment_tag` AS `equipment_tag`, `CheckListItem`.`route_id` AS `route_id`, `CheckListItem`.`route_name` AS `route_name`, `CheckListItem`.`sub_project_id` AS `sub_project_id`, `CheckListItem`.`sub_project_name` AS `sub_project_name`, `CheckListItem`.`updated_at` AS `updated_at`, `CheckListItem`.`updated_at_ts` AS `updated_at_ts`, `CheckListItem`.`wk_equipment_checklist_option_id1` AS `wk_equipment_checklist_option_id1`, `CheckListItem`.`wk_equipment_checklist_option_id2` AS `wk_equipment_checklist_option_id2`, `CheckListItem`.`wk_equipment_checklist_option_id3` AS `wk_equipment_checklist_option_id3`, `CheckListItem`.`is_mandatory` AS `is_mandatory`, `CheckListItem`.`location` AS `location`, `CheckListItem`.`wk_non_compliant_option` AS `wk_non_compliant_option`, `CheckListItem`.`file_info` AS `file_info`, `CheckListItem`.`syncStatus` AS `syncStatus` FROM CheckListItem WHERE syncStatus != 'Deleted' ";
    // There are no placeholders, so the argument count is 0 and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CheckListItem> _result = new ArrayList<CheckListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckListItem _item;
        final String _tmpId;
        // Position 0 is `id` and position 20 is `syncStatus`, following the alias order of the
        // SELECT; these positions stand in for the name lookups used by the filtered query.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpSr_order;
        if (_cursor.isNull(1)) {
          _tmpSr_order = null;
        } else {
          _tmpSr_order = _cursor.getString(1);
        }
        final String _tmpDescription;
        if (_cursor.isNull(2)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(2);
        }
        final String _tmpEquipment_checklist_id;
        if (_cursor.isNull(3)) {
          _tmpEquipment_checklist_id = null;
        } else {
          _tmpEquipment_checklist_id = _cursor.getString(3);
        }
        final String _tmpChecklist_title;
        if (_cursor.isNull(4)) {
          _tmpChecklist_title = null;
        } else {
          _tmpChecklist_title = _cursor.getString(4);
        }
        final String _tmpEquipment_id;
        if (_cursor.isNull(5)) {
          _tmpEquipment_id = null;
        } else {
          _tmpEquipment_id = _cursor.getString(5);
        }
        final String _tmpEquipment_tag;
        if (_cursor.isNull(6)) {
          _tmpEquipment_tag = null;
        } else {
          _tmpEquipment_tag = _cursor.getString(6);
        }
        final String _tmpRoute_id;
        if (_cursor.isNull(7)) {
          _tmpRoute_id = null;
        } else {
          _tmpRoute_id = _cursor.getString(7);
        }
        final String _tmpRoute_name;
        if (_cursor.isNull(8)) {
          _tmpRoute_name = null;
        } else {
          _tmpRoute_name = _cursor.getString(8);
        }
        final String _tmpSub_project_id;
        if (_cursor.isNull(9)) {
          _tmpSub_project_id = null;
        } else {
          _tmpSub_project_id = _cursor.getString(9);
        }
        final String _tmpSub_project_name;
        if (_cursor.isNull(10)) {
          _tmpSub_project_name = null;
        } else {
          _tmpSub_project_name = _cursor.getString(10);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(11)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(11);
        }
        final String _tmpUpdated_at_ts;
        if (_cursor.isNull(12)) {
          _tmpUpdated_at_ts = null;
        } else {
          _tmpUpdated_at_ts = _cursor.getString(12);
        }
        final CheckListOption _tmpWk_equipment_checklist_option_id1;
        final String _tmp;
        if (_cursor.isNull(13)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(13);
        }
        _tmpWk_equipment_checklist_option_id1 = __converters.stringToListChkLiostOption(_tmp);
        final CheckListOption _tmpWk_equipment_checklist_option_id2;
        final String _tmp_1;
        if (_cursor.isNull(14)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(14);
        }
        _tmpWk_equipment_checklist_option_id2 = __converters.stringToListChkLiostOption(_tmp_1);
        final CheckListOption _tmpWk_equipment_checklist_option_id3;
        final String _tmp_2;
        if (_cursor.isNull(15)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(15);
        }
        _tmpWk_equipment_checklist_option_id3 = __converters.stringToListChkLiostOption(_tmp_2);
        final boolean _tmpIs_mandatory;
        final int _tmp_3;
        // Position 16 is is_mandatory, decoded as in the filtered query: any nonzero int means
        // true.
        _tmp_3 = _cursor.getInt(16);
        _tmpIs_mandatory = _tmp_3 != 0;
        final ArrayList<Locations> _tmpLocation;
        final String _tmp_4;
        if (_cursor.isNull(17)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(17);
        }
        _tmpLocation = __converters.restoreLocations(_tmp_4);
        final String _tmpWk_non_compliant_option;
        if (_cursor.isNull(18)) {
          _tmpWk_non_compliant_option = null;
        } else {
          _tmpWk_non_compliant_option = _cursor.getString(18);
        }
        final ArrayList<FileInfo> _tmpFileInfo;
        final String _tmp_5;
        if (_cursor.isNull(19)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(19);
        }
        _tmpFileInfo = __converters.restoreFileInfo(_tmp_5);
        // The object is built from positions 0 to 19 in the same argument order as the filtered
        // query, and position 20 is applied through setSyncStatus.
        _item = new CheckListItem(_tmpId,_tmpSr_order,_tmpDescription,_tmpEquipment_checklist_id,_tmpChecklist_title,_tmpEquipment_id,_tmpEquipment_tag,_tmpRoute_id,_tmpRoute_name,_tmpSub_project_id,_tmpSub_project_name,_tmpUpdated_at,_tmpUpdated_at_ts,_tmpWk_equipment_checklist_option_id1,_tmpWk_equipment_checklist_option_id2,_tmpWk_equipment_checklist_option_id3,_tmpIs_mandatory,_tmpLocation,_tmpWk_non_compliant_option,_tmpFileInfo);
        final String _tmpSyncStatus;
        if (_cursor.isNull(20)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(20);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in the filtered query, the cursor is closed and the pooled query released whether the
      // loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
