/*
 * Data access for the workingFormLog table, built on Room. Reads and writes WorkingFormLog rows:
 * insert-or-replace, delete by id, load a single row by id, and count the rows matching an id.
 * Writes run inside explicit transactions. Reads go through a pooled RoomSQLiteQuery and a cursor
 * that is closed in finally. Three object-typed fields (rejection feedback, field items and
 * history list) are stored as strings through a single shared Converters instance, both when
 * binding and when reading back. Scalar booleans are stored as 1/0 integers.
 */
package com.elrato.android.database.dao.forms;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.forms.FieldItems;
import com.elrato.android.common.models.forms.RejectionFeedback;
import com.elrato.android.common.models.forms.WorkingFormLog;
import com.elrato.android.database.utils.Converters;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkingFormLogDao_Impl implements WorkingFormLogDao {
  // Database handle shared by every method here; it supplies the transactions, queries and the
  // suspending-transaction check.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert. Its bind method fills the 32
  // placeholders of the INSERT statement.
  private final EntityInsertionAdapter<WorkingFormLog> __insertionAdapterOfWorkingFormLog;

  // Single converter instance used for both directions: object to string in bind, string to object
  // in getWorkingFormLog. The two directions must stay inverses or rows will not round-trip.
  private final Converters __converters = new Converters();

  // Reusable compiled DELETE statement. Callers must acquire it and release it in pairs so the
  // next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkingFormLog;

  // Creates both statement holders from the same database, so every statement in this class runs
  // against one connection source.
  public WorkingFormLogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkingFormLog = new EntityInsertionAdapter<WorkingFormLog>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the placeholder positions used in bind: placeholder 1 is
        // assetCategoryId and placeholder 32 is historyList. OR REPLACE means a row that clashes
        // with an existing key replaces it instead of failing. The 28th placeholder goes through
        // nullif(?, 0), so an id of 0 is written as NULL. For example, getId() == 0 stores NULL,
        // while 7 stores 7.
        return "INSERT OR REPLACE INTO `workingFormLog` (`assetCategoryId`,`assetCategoryName`,`assetCategorySlug`,`assetClassId`,`assetClassName`,`assetClassSlug`,`assetTagName`,`categoryName`,`categorySlug`,`clientReportNo`,`description`,`reportName`,`revisionNo`,`status`,`subProjectId`,`subProjectName`,`updatedAt`,`updatedAtTs`,`rejectionFeedback`,`categoryId`,`formTemplateId`,`createdAt`,`isLocal`,`fieldItem`,`assetName`,`assetDescription`,`projectAssetName`,`id`,`new_form`,`syncStatus`,`jsonFormData`,`historyList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      // Each index must match the position of its column in createQuery. Reordering either one
      // without the other writes values into the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final WorkingFormLog value) {
        // Every nullable string follows the same pattern: a null getter value binds SQL NULL,
        // anything else binds the text unchanged.
        if (value.getAssetCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetCategoryId());
        }
        if (value.getAssetCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssetCategoryName());
        }
        if (value.getAssetCategorySlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssetCategorySlug());
        }
        if (value.getAssetClassId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAssetClassId());
        }
        if (value.getAssetClassName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssetClassName());
        }
        if (value.getAssetClassSlug() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssetClassSlug());
        }
        if (value.getAssetTagName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssetTagName());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryName());
        }
        if (value.getCategorySlug() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategorySlug());
        }
        if (value.getClientReportNo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClientReportNo());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getReportName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReportName());
        }
        if (value.getRevisionNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRevisionNo());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getSubProjectId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSubProjectId());
        }
        if (value.getSubProjectName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubProjectName());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUpdatedAtTs());
        }
        final String _tmp;
        // The feedback object is turned into a string first. A null string from the converter is
        // stored as NULL rather than as text.
        _tmp = __converters.rejectionFeedbackToString(value.getRejectionFeedback());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCategoryId());
        }
        if (value.getFormTemplateId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFormTemplateId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCreatedAt());
        }
        final int _tmp_1;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        // getWorkingFormLog reads it back as true for any nonzero value.
        _tmp_1 = value.isLocal() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        final String _tmp_2;
        // Same converter pattern as the rejection feedback; the field items are persisted as one
        // string column.
        _tmp_2 = __converters.FieldItemsToString(value.getFieldItem());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        if (value.getAssetName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAssetName());
        }
        if (value.getAssetDescription() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAssetDescription());
        }
        if (value.getProjectAssetName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProjectAssetName());
        }
        // The id is bound as a long with no null check. The nullif in the SQL then turns 0 into
        // NULL.
        stmt.bindLong(28, value.getId());
        final int _tmp_3;
        // newForm uses the same 1/0 encoding as isLocal.
        _tmp_3 = value.getNewForm() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        if (value.getSyncStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSyncStatus());
        }
        if (value.getJsonFormData() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getJsonFormData());
        }
        final String _tmp_4;
        // The history list is serialised to a single string. A null result stores NULL.
        _tmp_4 = __converters.ListHistoryToString(value.getHistoryList());
        if (_tmp_4 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_4);
        }
      }
    };
    // Only the id is parameterised. A null id is bound as NULL, and in SQL `id = NULL` is never
    // true, so no row is deleted.
    this.__preparedStmtOfDeleteWorkingFormLog = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM workingFormLog WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because the Converters instance is created directly as a field here, not
  // supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes or replaces one row inside its own transaction.
  @Override
  public void insertWorkingFormLog(final WorkingFormLog insertWorkingFormLog) {
    // Fails fast if this thread is inside a suspending transaction, since this blocking call would
    // run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds every column through the adapter and executes the INSERT OR REPLACE.
      __insertionAdapterOfWorkingFormLog.insert(insertWorkingFormLog);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached. If insert throws, the transaction is
      // rolled back and the exception propagates.
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the given string. Zero matches is not an error; the statement
  // simply affects no rows.
  @Override
  public void deleteWorkingFormLog(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be released on every path, which the outer finally guarantees,
    // including when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkingFormLog.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is ignored, so callers cannot tell whether anything was deleted.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement for reuse. Releasing it only after the transaction ends keeps it
      // from being handed out while still executing.
      __preparedStmtOfDeleteWorkingFormLog.release(_stmt);
    }
  }

  // Loads the row with the given id, or returns null if there is none. A null id matches no row
  // and therefore yields null.
  @Override
  public WorkingFormLog getWorkingFormLog(final String id) {
    final String _sql = "SELECT * FROM workingFormLog WHERE id = ?";
    // Takes a pooled query object sized for one argument. It must be released in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so the query runs directly on
    // the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * does not promise an order. A missing column
      // throws here instead of returning wrong data later.
      final int _cursorIndexOfAssetCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCategoryId");
      final int _cursorIndexOfAssetCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCategoryName");
      final int _cursorIndexOfAssetCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCategorySlug");
      final int _cursorIndexOfAssetClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetClassId");
      final int _cursorIndexOfAssetClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetClassName");
      final int _cursorIndexOfAssetClassSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "assetClassSlug");
      final int _cursorIndexOfAssetTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTagName");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySlug");
      final int _cursorIndexOfClientReportNo = CursorUtil.getColumnIndexOrThrow(_cursor, "clientReportNo");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfReportName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportName");
      final int _cursorIndexOfRevisionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionNo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectName");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtTs");
      final int _cursorIndexOfRejectionFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectionFeedback");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfFormTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "formTemplateId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfFieldItem = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldItem");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfAssetDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "assetDescription");
      final int _cursorIndexOfProjectAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectAssetName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNewForm = CursorUtil.getColumnIndexOrThrow(_cursor, "new_form");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfJsonFormData = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFormData");
      final int _cursorIndexOfHistoryList = CursorUtil.getColumnIndexOrThrow(_cursor, "historyList");
      final WorkingFormLog _result;
      // Only the first row is read. If several rows shared an id, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpAssetCategoryId;
        if (_cursor.isNull(_cursorIndexOfAssetCategoryId)) {
          _tmpAssetCategoryId = null;
        } else {
          _tmpAssetCategoryId = _cursor.getString(_cursorIndexOfAssetCategoryId);
        }
        final String _tmpAssetCategoryName;
        if (_cursor.isNull(_cursorIndexOfAssetCategoryName)) {
          _tmpAssetCategoryName = null;
        } else {
          _tmpAssetCategoryName = _cursor.getString(_cursorIndexOfAssetCategoryName);
        }
        final String _tmpAssetCategorySlug;
        if (_cursor.isNull(_cursorIndexOfAssetCategorySlug)) {
          _tmpAssetCategorySlug = null;
        } else {
          _tmpAssetCategorySlug = _cursor.getString(_cursorIndexOfAssetCategorySlug);
        }
        final String _tmpAssetClassId;
        if (_cursor.isNull(_cursorIndexOfAssetClassId)) {
          _tmpAssetClassId = null;
        } else {
          _tmpAssetClassId = _cursor.getString(_cursorIndexOfAssetClassId);
        }
        final String _tmpAssetClassName;
        if (_cursor.isNull(_cursorIndexOfAssetClassName)) {
          _tmpAssetClassName = null;
        } else {
          _tmpAssetClassName = _cursor.getString(_cursorIndexOfAssetClassName);
        }
        final String _tmpAssetClassSlug;
        if (_cursor.isNull(_cursorIndexOfAssetClassSlug)) {
          _tmpAssetClassSlug = null;
        } else {
          _tmpAssetClassSlug = _cursor.getString(_cursorIndexOfAssetClassSlug);
        }
        final String _tmpAssetTagName;
        if (_cursor.isNull(_cursorIndexOfAssetTagName)) {
          _tmpAssetTagName = null;
        } else {
          _tmpAssetTagName = _cursor.getString(_cursorIndexOfAssetTagName);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpCategorySlug;
        if (_cursor.isNull(_cursorIndexOfCategorySlug)) {
          _tmpCategorySlug = null;
        } else {
          _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        }
        final String _tmpClientReportNo;
        if (_cursor.isNull(_cursorIndexOfClientReportNo)) {
          _tmpClientReportNo = null;
        } else {
          _tmpClientReportNo = _cursor.getString(_cursorIndexOfClientReportNo);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpReportName;
        if (_cursor.isNull(_cursorIndexOfReportName)) {
          _tmpReportName = null;
        } else {
          _tmpReportName = _cursor.getString(_cursorIndexOfReportName);
        }
        final String _tmpRevisionNo;
        if (_cursor.isNull(_cursorIndexOfRevisionNo)) {
          _tmpRevisionNo = null;
        } else {
          _tmpRevisionNo = _cursor.getString(_cursorIndexOfRevisionNo);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
        final String _tmpRejectionFeedback;
        if (_cursor.isNull(_cursorIndexOfRejectionFeedback)) {
          _tmpRejectionFeedback = null;
        } else {
          _tmpRejectionFeedback = _cursor.getString(_cursorIndexOfRejectionFeedback);
        }
        // The stored string is handed to the converter even when it is null, so the converter
        // decides what a NULL column becomes.
        final RejectionFeedback _tmpRejectionFeedback_1;
        _tmpRejectionFeedback_1 = __converters.stringToRejectionFeedback(_tmpRejectionFeedback);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpFormTemplateId;
        if (_cursor.isNull(_cursorIndexOfFormTemplateId)) {
          _tmpFormTemplateId = null;
        } else {
          _tmpFormTemplateId = _cursor.getString(_cursorIndexOfFormTemplateId);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final boolean _tmpIsLocal;
        // Any nonzero stored value reads as true. For example, 1 becomes true and 0 becomes false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp != 0;
        final String _tmpFieldItem;
        if (_cursor.isNull(_cursorIndexOfFieldItem)) {
          _tmpFieldItem = null;
        } else {
          _tmpFieldItem = _cursor.getString(_cursorIndexOfFieldItem);
        }
        final FieldItems _tmpFieldItem_1;
        _tmpFieldItem_1 = __converters.stringToFieldItems(_tmpFieldItem);
        final String _tmpAssetName;
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _tmpAssetName = null;
        } else {
          _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
        }
        final String _tmpAssetDescription;
        if (_cursor.isNull(_cursorIndexOfAssetDescription)) {
          _tmpAssetDescription = null;
        } else {
          _tmpAssetDescription = _cursor.getString(_cursorIndexOfAssetDescription);
        }
        final String _tmpProjectAssetName;
        if (_cursor.isNull(_cursorIndexOfProjectAssetName)) {
          _tmpProjectAssetName = null;
        } else {
          _tmpProjectAssetName = _cursor.getString(_cursorIndexOfProjectAssetName);
        }
        // The constructor takes the first 27 columns in this exact order. The id, newForm,
        // syncStatus, jsonFormData and historyList values are applied afterwards through setters.
        _result = new WorkingFormLog(_tmpAssetCategoryId,_tmpAssetCategoryName,_tmpAssetCategorySlug,_tmpAssetClassId,_tmpAssetClassName,_tmpAssetClassSlug,_tmpAssetTagName,_tmpCategoryName,_tmpCategorySlug,_tmpClientReportNo,_tmpDescription,_tmpReportName,_tmpRevisionNo,_tmpStatus,_tmpSubProjectId,_tmpSubProjectName,_tmpUpdatedAt,_tmpUpdatedAtTs,_tmpRejectionFeedback_1,_tmpCategoryId,_tmpFormTemplateId,_tmpCreatedAt,_tmpIsLocal,_tmpFieldItem_1,_tmpAssetName,_tmpAssetDescription,_tmpProjectAssetName);
        // The id is read with getInt and not getLong, so the setter receives an int.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final boolean _tmpNewForm;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNewForm);
        _tmpNewForm = _tmp_1 != 0;
        _result.setNewForm(_tmpNewForm);
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _result.setSyncStatus(_tmpSyncStatus);
        final String _tmpJsonFormData;
        if (_cursor.isNull(_cursorIndexOfJsonFormData)) {
          _tmpJsonFormData = null;
        } else {
          _tmpJsonFormData = _cursor.getString(_cursorIndexOfJsonFormData);
        }
        _result.setJsonFormData(_tmpJsonFormData);
        final String _tmpHistoryList;
        if (_cursor.isNull(_cursorIndexOfHistoryList)) {
          _tmpHistoryList = null;
        } else {
          _tmpHistoryList = _cursor.getString(_cursorIndexOfHistoryList);
        }
        // As with the other converted fields, a NULL column is passed straight to the converter.
        _result.setHistoryList(__converters.stringToHistoryList(_tmpHistoryList));
      } else {
        // An empty result is reported as null, not as an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, on both the return path and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns how many rows have the given id rather than a boolean. Callers treat 0 as absent; any
  // other value, normally 1, means present.
  @Override
  public int isWorkingFormLogExist(final String id) {
    final String _sql = "SELECT COUNT(*) FROM workingFormLog WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the branch that returns 0 when there is no row serves
      // only as a fallback. A null id gives a count of 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
