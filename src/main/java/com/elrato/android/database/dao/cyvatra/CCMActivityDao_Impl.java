/*
 * Stores CCMActivity rows in the ccmActivity SQLite table through Room, mapping each of the
 * entity's fifteen string properties to a column of the same name, except getMetricsSlug, which
 * maps to metrics_slug. The constructor builds one reusable helper per kind of write: insert,
 * delete by key, update by key and a bulk delete of rows whose sub-project is gone. The public
 * methods run these helpers against the shared RoomDatabase. Every write runs inside its own
 * transaction. Both reads turn each cursor row into a new CCMActivity through its fifteen-argument
 * constructor, reading SQL NULL back as Java null. The delete, the update and the single-row read
 * all match rows on activityId.
 */
package com.elrato.android.database.dao.cyvatra;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.cyvatra.CCMActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMActivityDao_Impl implements CCMActivityDao {
  // Every statement, cursor and transaction in this class goes through this database; each public
  // method first asserts against it and then opens a transaction or query on it.
  private final RoomDatabase __db;

  // Binds all fifteen columns in table order, parameter 1 being activityId and 15 metrics_slug;
  // insert and insertList both use it.
  private final EntityInsertionAdapter<CCMActivity> __insertionAdapterOfCCMActivity;

  // Binds only activityId, so a delete needs just the key and ignores every other field of the
  // object passed in.
  private final EntityDeletionOrUpdateAdapter<CCMActivity> __deletionAdapterOfCCMActivity;

  // Binds sixteen parameters: the fifteen new column values, then activityId again for the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<CCMActivity> __updateAdapterOfCCMActivity;

  // One compiled statement with no parameters, shared across calls; each call must acquire it and
  // release it afterwards so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySubProjects;

  // Builds the four write helpers once per DAO instance, so every call reuses the same SQL text
  // and binding code.
  public CCMActivityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMActivity = new EntityInsertionAdapter<CCMActivity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that conflicts with a unique or primary-key constraint is removed
        // and the new row is written in its place, so an insert replaces a clashing row instead of
        // failing on it.
        return "INSERT OR REPLACE INTO `ccmActivity` (`activityId`,`activityName`,`controlRed`,`controlRedExpression`,`controlRedExpressionRange`,`controlRedOperator`,`controlRedRange`,`slug`,`datasheetSlug`,`contractorActivity`,`subProjectId`,`subProjectName`,`systemId`,`systemName`,`metrics_slug`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CCMActivity value) {
        // Each nullable getter goes through bindNull rather than bindString because the platform's
        // bindString rejects null; positions 1 to 15 follow the column list above, so reordering
        // one without the other silently puts values in the wrong columns.
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
        if (value.getActivityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivityName());
        }
        if (value.getControlRed() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getControlRed());
        }
        if (value.getControlRedExpression() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getControlRedExpression());
        }
        if (value.getControlRedExpressionRange() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getControlRedExpressionRange());
        }
        if (value.getControlRedOperator() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getControlRedOperator());
        }
        if (value.getControlRedRange() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getControlRedRange());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSlug());
        }
        if (value.getDatasheetSlug() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDatasheetSlug());
        }
        if (value.getContractorActivity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContractorActivity());
        }
        if (value.getSubProjectId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubProjectId());
        }
        if (value.getSubProjectName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubProjectName());
        }
        if (value.getSystemId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSystemId());
        }
        if (value.getSystemName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSystemName());
        }
        if (value.getMetricsSlug() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMetricsSlug());
        }
      }
    };
    this.__deletionAdapterOfCCMActivity = new EntityDeletionOrUpdateAdapter<CCMActivity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With a null activityId the clause becomes activityId = NULL, which SQL never treats as
        // true, so no row is deleted.
        return "DELETE FROM `ccmActivity` WHERE `activityId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CCMActivity value) {
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
      }
    };
    this.__updateAdapterOfCCMActivity = new EntityDeletionOrUpdateAdapter<CCMActivity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
        // update and rolls the change back.
        return "UPDATE OR ABORT `ccmActivity` SET `activityId` = ?,`activityName` = ?,`controlRed` = ?,`controlRedExpression` = ?,`controlRedExpressionRange` = ?,`controlRedOperator` = ?,`controlRedRange` = ?,`slug` = ?,`datasheetSlug` = ?,`contractorActivity` = ?,`subProjectId` = ?,`subProjectName` = ?,`systemId` = ?,`systemName` = ?,`metrics_slug` = ? WHERE `activityId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CCMActivity value) {
        // The same activityId is bound here as the new value and again as parameter 16 for the
        // lookup, so the key column is rewritten with its own value and cannot be changed through
        // update.
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
        if (value.getActivityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivityName());
        }
        if (value.getControlRed() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getControlRed());
        }
        if (value.getControlRedExpression() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getControlRedExpression());
        }
        if (value.getControlRedExpressionRange() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getControlRedExpressionRange());
        }
        if (value.getControlRedOperator() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getControlRedOperator());
        }
        if (value.getControlRedRange() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getControlRedRange());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSlug());
        }
        if (value.getDatasheetSlug() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDatasheetSlug());
        }
        if (value.getContractorActivity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContractorActivity());
        }
        if (value.getSubProjectId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubProjectId());
        }
        if (value.getSubProjectName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubProjectName());
        }
        if (value.getSystemId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSystemId());
        }
        if (value.getSystemName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSystemName());
        }
        if (value.getMetricsSlug() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMetricsSlug());
        }
        // Parameter 16 fills the WHERE clause; an object whose activityId matches no row, or is
        // null, updates nothing.
        if (value.getActivityId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getActivityId());
        }
      }
    };
    // Removes activities whose subProjectId does not appear among the ids of the subProject table.
    this.__preparedStmtOfDeleteBySubProjects = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // By SQL NOT IN rules, a row with a null subProjectId is kept, and if any subProject id is
        // null the test is never true, so nothing is deleted. For example, with sub-project ids A
        // and B, activities pointing at A, B, C and null lose only the C row.
        final String _query = "delete from ccmActivity where subProjectId not in (select id from subProject)";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column is read and written as a plain string, so no type converters are
    // needed.
    return Collections.emptyList();
  }

  @Override
  public void deleteBySubProjects() {
    // Fails fast if the calling thread is inside a suspending transaction, since this call blocks.
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally even if the delete throws, so the shared statement never stays
    // checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySubProjects.acquire();
    try {
      // The transaction commits only if setTransactionSuccessful runs; an exception from the
      // delete skips it, and endTransaction then rolls back.
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so callers cannot tell how many orphans were
        // removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBySubProjects.release(_stmt);
    }
  }

  @Override
  public List<CCMActivity> getCCMActivities() {
    // Lists every column explicitly in entity order, which is what lets the indexes below be fixed
    // numbers instead of name lookups.
    final String _sql = "SELECT `ccmActivity`.`activityId` AS `activityId`, `ccmActivity`.`activityName` AS `activityName`, `ccmActivity`.`controlRed` AS `controlRed`, `ccmActivity`.`controlRedExpression` AS `controlRedExpression`, `ccmActivity`.`controlRedExpressionRange` AS `controlRedExpressionRange`, `ccmActivity`.`controlRedOperator` AS `controlRedOperator`, `ccmActivity`.`controlRedRange` AS `controlRedRange`, `ccmActivity`.`slug` AS `slug`, `ccmActivity`.`datasheetSlug` AS `datasheetSlug`, `ccmActivity`.`contractorActivity` AS `contractorActivity`, `ccmActivity`.`subProjectId` AS `subProjectId`, `ccmActivity`.`subProjectName` AS `subProjectName`, `ccmActivity`.`systemId` AS `systemId`, `ccmActivity`.`systemName` AS `systemName`, `ccmActivity`.`metrics_slug` AS `metrics_slug` FROM ccmActivity";
    // Takes a pooled query with zero bind arguments; it goes back to the pool in the finally block
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false uses the cursor as returned rather than copying it, and null supplies no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions 0 to 14 match the SELECT list; changing the column order in the SQL without
      // changing these numbers would put values in the wrong fields.
      final int _cursorIndexOfActivityId = 0;
      final int _cursorIndexOfActivityName = 1;
      final int _cursorIndexOfControlRed = 2;
      final int _cursorIndexOfControlRedExpression = 3;
      final int _cursorIndexOfControlRedExpressionRange = 4;
      final int _cursorIndexOfControlRedOperator = 5;
      final int _cursorIndexOfControlRedRange = 6;
      final int _cursorIndexOfSlug = 7;
      final int _cursorIndexOfDatasheetSlug = 8;
      final int _cursorIndexOfContractorActivity = 9;
      final int _cursorIndexOfSubProjectId = 10;
      final int _cursorIndexOfSubProjectName = 11;
      final int _cursorIndexOfSystemId = 12;
      final int _cursorIndexOfSystemName = 13;
      // Index 14 is metrics_slug, read into _tmpSlug_1 and passed last to the constructor.
      final int _cursorIndexOfSlug_1 = 14;
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<CCMActivity> _result = new ArrayList<CCMActivity>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row exactly once and
      // stops after the last.
      while (_cursor.moveToNext()) {
        final CCMActivity _item;
        final String _tmpActivityId;
        // isNull is checked first so a NULL column maps explicitly to null in the entity.
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        final String _tmpControlRed;
        if (_cursor.isNull(_cursorIndexOfControlRed)) {
          _tmpControlRed = null;
        } else {
          _tmpControlRed = _cursor.getString(_cursorIndexOfControlRed);
        }
        final String _tmpControlRedExpression;
        if (_cursor.isNull(_cursorIndexOfControlRedExpression)) {
          _tmpControlRedExpression = null;
        } else {
          _tmpControlRedExpression = _cursor.getString(_cursorIndexOfControlRedExpression);
        }
        final String _tmpControlRedExpressionRange;
        if (_cursor.isNull(_cursorIndexOfControlRedExpressionRange)) {
          _tmpControlRedExpressionRange = null;
        } else {
          _tmpControlRedExpressionRange = _cursor.getString(_cursorIndexOfControlRedExpressionRange);
        }
        final String _tmpControlRedOperator;
        if (_cursor.isNull(_cursorIndexOfControlRedOperator)) {
          _tmpControlRedOperator = null;
        } else {
          _tmpControlRedOperator = _cursor.getString(_cursorIndexOfControlRedOperator);
        }
        final String _tmpControlRedRange;
        if (_cursor.isNull(_cursorIndexOfControlRedRange)) {
          _tmpControlRedRange = null;
        } else {
          _tmpControlRedRange = _cursor.getString(_cursorIndexOfControlRedRange);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpDatasheetSlug;
        if (_cursor.isNull(_cursorIndexOfDatasheetSlug)) {
          _tmpDatasheetSlug = null;
        } else {
          _tmpDatasheetSlug = _cursor.getString(_cursorIndexOfDatasheetSlug);
        }
        final String _tmpContractorActivity;
        if (_cursor.isNull(_cursorIndexOfContractorActivity)) {
          _tmpContractorActivity = null;
        } else {
          _tmpContractorActivity = _cursor.getString(_cursorIndexOfContractorActivity);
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
        final String _tmpSystemId;
        if (_cursor.isNull(_cursorIndexOfSystemId)) {
          _tmpSystemId = null;
        } else {
          _tmpSystemId = _cursor.getString(_cursorIndexOfSystemId);
        }
        final String _tmpSystemName;
        if (_cursor.isNull(_cursorIndexOfSystemName)) {
          _tmpSystemName = null;
        } else {
          _tmpSystemName = _cursor.getString(_cursorIndexOfSystemName);
        }
        final String _tmpSlug_1;
        if (_cursor.isNull(_cursorIndexOfSlug_1)) {
          _tmpSlug_1 = null;
        } else {
          _tmpSlug_1 = _cursor.getString(_cursorIndexOfSlug_1);
        }
        // Arguments follow the column order; the constructor's parameter order must match it, or
        // fields end up swapped.
        _item = new CCMActivity(_tmpActivityId,_tmpActivityName,_tmpControlRed,_tmpControlRedExpression,_tmpControlRedExpressionRange,_tmpControlRedOperator,_tmpControlRedRange,_tmpSlug,_tmpDatasheetSlug,_tmpContractorActivity,_tmpSubProjectId,_tmpSubProjectName,_tmpSystemId,_tmpSystemName,_tmpSlug_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, on success or failure alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CCMActivity getCCMActivityByActivityId(final String activityId) {
    // SELECT * does not fix the column order in code, so the indexes below are looked up by name.
    final String _sql = "SELECT * FROM ccmActivity WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and activityId = NULL matches no row, so the method then returns null.
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException if a column is missing from the result, rather than
      // reading from a wrong index.
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
      final int _cursorIndexOfControlRed = CursorUtil.getColumnIndexOrThrow(_cursor, "controlRed");
      final int _cursorIndexOfControlRedExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "controlRedExpression");
      final int _cursorIndexOfControlRedExpressionRange = CursorUtil.getColumnIndexOrThrow(_cursor, "controlRedExpressionRange");
      final int _cursorIndexOfControlRedOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "controlRedOperator");
      final int _cursorIndexOfControlRedRange = CursorUtil.getColumnIndexOrThrow(_cursor, "controlRedRange");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfDatasheetSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "datasheetSlug");
      final int _cursorIndexOfContractorActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "contractorActivity");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectName");
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "systemName");
      // The metrics_slug column feeds the last constructor argument, as index 14 does in
      // getCCMActivities.
      final int _cursorIndexOfSlug_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "metrics_slug");
      final CCMActivity _result;
      // Only the first matching row is read; any further rows are ignored, and an empty result
      // gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        final String _tmpControlRed;
        if (_cursor.isNull(_cursorIndexOfControlRed)) {
          _tmpControlRed = null;
        } else {
          _tmpControlRed = _cursor.getString(_cursorIndexOfControlRed);
        }
        final String _tmpControlRedExpression;
        if (_cursor.isNull(_cursorIndexOfControlRedExpression)) {
          _tmpControlRedExpression = null;
        } else {
          _tmpControlRedExpression = _cursor.getString(_cursorIndexOfControlRedExpression);
        }
        final String _tmpControlRedExpressionRange;
        if (_cursor.isNull(_cursorIndexOfControlRedExpressionRange)) {
          _tmpControlRedExpressionRange = null;
        } else {
          _tmpControlRedExpressionRange = _cursor.getString(_cursorIndexOfControlRedExpressionRange);
        }
        final String _tmpControlRedOperator;
        if (_cursor.isNull(_cursorIndexOfControlRedOperator)) {
          _tmpControlRedOperator = null;
        } else {
          _tmpControlRedOperator = _cursor.getString(_cursorIndexOfControlRedOperator);
        }
        final String _tmpControlRedRange;
        if (_cursor.isNull(_cursorIndexOfControlRedRange)) {
          _tmpControlRedRange = null;
        } else {
          _tmpControlRedRange = _cursor.getString(_cursorIndexOfControlRedRange);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpDatasheetSlug;
        if (_cursor.isNull(_cursorIndexOfDatasheetSlug)) {
          _tmpDatasheetSlug = null;
        } else {
          _tmpDatasheetSlug = _cursor.getString(_cursorIndexOfDatasheetSlug);
        }
        final String _tmpContractorActivity;
        if (_cursor.isNull(_cursorIndexOfContractorActivity)) {
          _tmpContractorActivity = null;
        } else {
          _tmpContractorActivity = _cursor.getString(_cursorIndexOfContractorActivity);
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
        final String _tmpSystemId;
        if (_cursor.isNull(_cursorIndexOfSystemId)) {
          _tmpSystemId = null;
        } else {
          _tmpSystemId = _cursor.getString(_cursorIndexOfSystemId);
        }
        final String _tmpSystemName;
        if (_cursor.isNull(_cursorIndexOfSystemName)) {
          _tmpSystemName = null;
        } else {
          _tmpSystemName = _cursor.getString(_cursorIndexOfSystemName);
        }
        final String _tmpSlug_1;
        if (_cursor.isNull(_cursorIndexOfSlug_1)) {
          _tmpSlug_1 = null;
        } else {
          _tmpSlug_1 = _cursor.getString(_cursorIndexOfSlug_1);
        }
        _result = new CCMActivity(_tmpActivityId,_tmpActivityName,_tmpControlRed,_tmpControlRedExpression,_tmpControlRedExpressionRange,_tmpControlRedOperator,_tmpControlRedRange,_tmpSlug,_tmpDatasheetSlug,_tmpContractorActivity,_tmpSubProjectId,_tmpSubProjectName,_tmpSystemId,_tmpSystemName,_tmpSlug_1);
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
  public List<Long> insertList(final List<? extends CCMActivity> ccmActivities) {
    // All rows go in one transaction, so a failure on any row rolls back the whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one SQLite row id per element, in list order; an empty list gives an empty result.
      final List<Long> _result = __insertionAdapterOfCCMActivity.insertAndReturnIdsList(ccmActivities);
      __db.setTransactionSuccessful();
      // The result is returned only after the commit has been marked, and endTransaction in the
      // finally block still runs before the caller receives it.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMActivity CCMActivity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only activityId and runs the DELETE; the affected-row count is dropped, so deleting
      // a row that does not exist passes silently.
      __deletionAdapterOfCCMActivity.handle(CCMActivity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMActivity CCMActivity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written.
      final long _result = __insertionAdapterOfCCMActivity.insertAndReturnId(CCMActivity);
      __db.setTransactionSuccessful();
      // As in insertList, the id leaves only after setTransactionSuccessful, so an exception
      // during the insert rolls back and returns nothing.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMActivity ccmActivity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is not returned, so callers cannot tell whether any row
      // matched activityId.
      __updateAdapterOfCCMActivity.handle(ccmActivity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
