/*
 * Stores CCMAddColumn objects in the ccmAddColumn table through Room, mapping each of thirteen
 * string properties to a same-named column, listed in alphabetical column order. The constructor
 * builds one insert adapter, one delete adapter, one update adapter and a shared cleanup
 * statement. Each write method runs its adapter or statement inside its own transaction, so a
 * thrown exception rolls that work back. Delete and update find rows by sub_project_id, while the
 * read returns every row in the table. The cleanup removes rows whose sub_project_id matches no id
 * in subProject.
 */
package com.elrato.android.database.dao.cyvatra;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.cyvatra.CCMAddColumn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMAddColumnDao_Impl implements CCMAddColumnDao {
    // Every method below uses this database, and each opens and closes its own transaction on it,
    // so the methods can be called in any order.
    private final RoomDatabase __db;

    // Its query uses INSERT OR REPLACE, so inserting a row whose key already exists replaces the
    // old row instead of failing.
    private final EntityInsertionAdapter<CCMAddColumn> __insertionAdapterOfCCMAddColumn;

    private final EntityDeletionOrUpdateAdapter<CCMAddColumn> __deletionAdapterOfCCMAddColumn;

    private final EntityDeletionOrUpdateAdapter<CCMAddColumn> __updateAdapterOfCCMAddColumn;

    // Holds one compiled statement that acquire lends out and that must be handed back with
    // release after each use.
    private final SharedSQLiteStatement __preparedStmtOfDeleteBuSupProjectsIds;

    public CCMAddColumnDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCCMAddColumn = new EntityInsertionAdapter<CCMAddColumn>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The thirteen placeholders are numbered 1 to 13 in the order of this column list,
                // and bind below must fill them in exactly that order.
                return "INSERT OR REPLACE INTO `ccmAddColumn` (`column_five`,`column_five_selected`,`column_four`,`column_four_selected`,`column_one`,`column_one_selected`,`column_three`,`column_three_selected`,`column_two`,`column_two_selected`,`database_slug`,`id`,`sub_project_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                             @NonNull final CCMAddColumn value) {
                // A getter that returns null binds SQL NULL, and any other value binds as text.
                // For example, a null column five and "A" for column five selected bind NULL to
                // parameter 1 and 'A' to parameter 2.
                if (value.getColumnFive() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getColumnFive());
                }
                if (value.getColumnFiveSelected() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getColumnFiveSelected());
                }
                if (value.getColumnFour() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getColumnFour());
                }
                if (value.getColumnFourSelected() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getColumnFourSelected());
                }
                if (value.getColumnOne() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getColumnOne());
                }
                if (value.getColumnOneSelected() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getColumnOneSelected());
                }
                if (value.getColumnThree() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getColumnThree());
                }
                if (value.getColumnThreeSelected() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getColumnThreeSelected());
                }
                if (value.getColumnTwo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getColumnTwo());
                }
                if (value.getColumnTwoSelected() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getColumnTwoSelected());
                }
                if (value.getDatabaseSlug() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDatabaseSlug());
                }
                if (value.getId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getId());
                }
                if (value.getSubProjectId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSubProjectId());
                }
            }
        };
        // Room calls this adapter with a whole object but binds only its sub_project_id.
        this.__deletionAdapterOfCCMAddColumn = new EntityDeletionOrUpdateAdapter<CCMAddColumn>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Rows are matched only on sub_project_id, so deleting an object removes the row
                // with that sub_project_id whatever the other twelve values are.
                return "DELETE FROM `ccmAddColumn` WHERE `sub_project_id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                             @NonNull final CCMAddColumn value) {
                // A null sub_project_id binds NULL, and because `= NULL` is never true in SQL,
                // that delete matches no row.
                if (value.getSubProjectId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSubProjectId());
                }
            }
        };
        // Binds fourteen parameters: thirteen new column values followed by the key for the WHERE
        // clause.
        this.__updateAdapterOfCCMAddColumn = new EntityDeletionOrUpdateAdapter<CCMAddColumn>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // UPDATE OR ABORT stops the statement and raises an error on a constraint
                // violation. An object whose sub_project_id matches no row updates nothing and
                // raises no error.
                return "UPDATE OR ABORT `ccmAddColumn` SET `column_five` = ?,`column_five_selected` = ?,`column_four` = ?,`column_four_selected` = ?,`column_one` = ?,`column_one_selected` = ?,`column_three` = ?,`column_three_selected` = ?,`column_two` = ?,`column_two_selected` = ?,`database_slug` = ?,`id` = ?,`sub_project_id` = ? WHERE `sub_project_id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                             @NonNull final CCMAddColumn value) {
                if (value.getColumnFive() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getColumnFive());
                }
                if (value.getColumnFiveSelected() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getColumnFiveSelected());
                }
                if (value.getColumnFour() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getColumnFour());
                }
                if (value.getColumnFourSelected() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getColumnFourSelected());
                }
                if (value.getColumnOne() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getColumnOne());
                }
                if (value.getColumnOneSelected() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getColumnOneSelected());
                }
                if (value.getColumnThree() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getColumnThree());
                }
                if (value.getColumnThreeSelected() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getColumnThreeSelected());
                }
                if (value.getColumnTwo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getColumnTwo());
                }
                if (value.getColumnTwoSelected() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getColumnTwoSelected());
                }
                if (value.getDatabaseSlug() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDatabaseSlug());
                }
                if (value.getId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getId());
                }
                if (value.getSubProjectId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSubProjectId());
                }
                // Parameter 14 feeds the WHERE clause with the same sub_project_id already bound
                // as the new value at parameter 13. The row is therefore found by its current key,
                // and that key is written back unchanged.
                if (value.getSubProjectId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSubProjectId());
                }
            }
        };
        this.__preparedStmtOfDeleteBuSupProjectsIds = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Uses NOT IN against the subquery. A row whose sub_project_id is NULL is kept
                // unless subProject is empty. If any subProject id is NULL, no row is deleted,
                // because NOT IN then gives NULL instead of true.
                final String _query = "delete from ccmAddColumn where sub_project_id not in (select id from subProject)";
                return _query;
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // All thirteen columns are plain strings, so no type converters are needed.
        return Collections.emptyList();
    }

    // Removes ccmAddColumn rows that have no matching subProject, using the shared statement built
    // in the constructor.
    @Override
    public void deleteBuSupProjectsIds() {
        // Room check that throws if this blocking call is made from within a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens and released in the outer
        // finally, so it is returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBuSupProjectsIds.acquire();
        try {
            __db.beginTransaction();
            try {
                // The affected row count is discarded, so callers cannot tell whether any row was
                // removed.
                _stmt.executeUpdateDelete();
                // Marking success before endTransaction commits the delete. If executeUpdateDelete
                // throws, this line is skipped and endTransaction rolls the work back.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteBuSupProjectsIds.release(_stmt);
        }
    }

    // Reads every ccmAddColumn row with no filter or ordering, so rows come back in whatever order
    // SQLite returns them.
    @Override
    public List<CCMAddColumn> getCCMAddColumns() {
        final String _sql = "SELECT `ccmAddColumn`.`column_five` AS `column_five`, `ccmAddColumn`.`column_five_selected` AS `column_five_selected`, `ccmAddColumn`.`column_four` AS `column_four`, `ccmAddColumn`.`column_four_selected` AS `column_four_selected`, `ccmAddColumn`.`column_one` AS `column_one`, `ccmAddColumn`.`column_one_selected` AS `column_one_selected`, `ccmAddColumn`.`column_three` AS `column_three`, `ccmAddColumn`.`column_three_selected` AS `column_three_selected`, `ccmAddColumn`.`column_two` AS `column_two`, `ccmAddColumn`.`column_two_selected` AS `column_two_selected`, `ccmAddColumn`.`database_slug` AS `database_slug`, `ccmAddColumn`.`id` AS `id`, `ccmAddColumn`.`sub_project_id` AS `sub_project_id` FROM ccmAddColumn";
        // The second argument is the number of bind arguments, which is zero because this query
        // takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These indexes are fixed by each column's position in the SELECT above, from 0 for
            // column_five to 12 for sub_project_id, so reordering that list means renumbering
            // them.
            final int _cursorIndexOfColumnFive = 0;
            final int _cursorIndexOfColumnFiveSelected = 1;
            final int _cursorIndexOfColumnFour = 2;
            final int _cursorIndexOfColumnFourSelected = 3;
            final int _cursorIndexOfColumnOne = 4;
            final int _cursorIndexOfColumnOneSelected = 5;
            final int _cursorIndexOfColumnThree = 6;
            final int _cursorIndexOfColumnThreeSelected = 7;
            final int _cursorIndexOfColumnTwo = 8;
            final int _cursorIndexOfColumnTwoSelected = 9;
            final int _cursorIndexOfDatabaseSlug = 10;
            final int _cursorIndexOfId = 11;
            final int _cursorIndexOfSubProjectId = 12;
            // The cursor's row count only sets the list's starting capacity. An empty table yields
            // an empty list, never null.
            final List<CCMAddColumn> _result = new ArrayList<CCMAddColumn>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CCMAddColumn _item;
                final String _tmpColumnFive;
                // A NULL cell becomes a null field, and each of the thirteen columns is read in
                // this same way.
                if (_cursor.isNull(_cursorIndexOfColumnFive)) {
                    _tmpColumnFive = null;
                } else {
                    _tmpColumnFive = _cursor.getString(_cursorIndexOfColumnFive);
                }
                final String _tmpColumnFiveSelected;
                if (_cursor.isNull(_cursorIndexOfColumnFiveSelected)) {
                    _tmpColumnFiveSelected = null;
                } else {
                    _tmpColumnFiveSelected = _cursor.getString(_cursorIndexOfColumnFiveSelected);
                }
                final String _tmpColumnFour;
                if (_cursor.isNull(_cursorIndexOfColumnFour)) {
                    _tmpColumnFour = null;
                } else {
                    _tmpColumnFour = _cursor.getString(_cursorIndexOfColumnFour);
                }
                final String _tmpColumnFourSelected;
                if (_cursor.isNull(_cursorIndexOfColumnFourSelected)) {
                    _tmpColumnFourSelected = null;
                } else {
                    _tmpColumnFourSelected = _cursor.getString(_cursorIndexOfColumnFourSelected);
                }
                final String _tmpColumnOne;
                if (_cursor.isNull(_cursorIndexOfColumnOne)) {
                    _tmpColumnOne = null;
                } else {
                    _tmpColumnOne = _cursor.getString(_cursorIndexOfColumnOne);
                }
                final String _tmpColumnOneSelected;
                if (_cursor.isNull(_cursorIndexOfColumnOneSelected)) {
                    _tmpColumnOneSelected = null;
                } else {
                    _tmpColumnOneSelected = _cursor.getString(_cursorIndexOfColumnOneSelected);
                }
                final String _tmpColumnThree;
                if (_cursor.isNull(_cursorIndexOfColumnThree)) {
                    _tmpColumnThree = null;
                } else {
                    _tmpColumnThree = _cursor.getString(_cursorIndexOfColumnThree);
                }
                final String _tmpColumnThreeSelected;
                if (_cursor.isNull(_cursorIndexOfColumnThreeSelected)) {
                    _tmpColumnThreeSelected = null;
                } else {
                    _tmpColumnThreeSelected = _cursor.getString(_cursorIndexOfColumnThreeSelected);
                }
                final String _tmpColumnTwo;
                if (_cursor.isNull(_cursorIndexOfColumnTwo)) {
                    _tmpColumnTwo = null;
                } else {
                    _tmpColumnTwo = _cursor.getString(_cursorIndexOfColumnTwo);
                }
                final String _tmpColumnTwoSelected;
                if (_cursor.isNull(_cursorIndexOfColumnTwoSelected)) {
                    _tmpColumnTwoSelected = null;
                } else {
                    _tmpColumnTwoSelected = _cursor.getString(_cursorIndexOfColumnTwoSelected);
                }
                final String _tmpDatabaseSlug;
                if (_cursor.isNull(_cursorIndexOfDatabaseSlug)) {
                    _tmpDatabaseSlug = null;
                } else {
                    _tmpDatabaseSlug = _cursor.getString(_cursorIndexOfDatabaseSlug);
                }
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpSubProjectId;
                if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
                    _tmpSubProjectId = null;
                } else {
                    _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
                }
                // Values are passed by position in SELECT column order, from column five through
                // sub-project id.
                _item = new CCMAddColumn(_tmpColumnFive,_tmpColumnFiveSelected,_tmpColumnFour,_tmpColumnFourSelected,_tmpColumnOne,_tmpColumnOneSelected,_tmpColumnThree,_tmpColumnThreeSelected,_tmpColumnTwo,_tmpColumnTwoSelected,_tmpDatabaseSlug,_tmpId,_tmpSubProjectId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally returns the pooled
            // RoomSQLiteQuery even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertList(final List<? extends CCMAddColumn> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every element is inserted inside this one transaction, so a failure on any element
            // rolls back the whole list. The returned ids follow the list's order.
            List<Long> _result = __insertionAdapterOfCCMAddColumn.insertAndReturnIdsList(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final CCMAddColumn ccmAddColumn) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of deleted rows reported by handle is ignored.
            __deletionAdapterOfCCMAddColumn.handle(ccmAddColumn);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final CCMAddColumn ccmAddColumn) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The returned long is SQLite's internal row id for the insert, not the entity's
            // string id.
            long _result = __insertionAdapterOfCCMAddColumn.insertAndReturnId(ccmAddColumn);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final CCMAddColumn ccmAddColumn) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An object whose sub_project_id has no stored row leaves the table unchanged. Only
            // insert creates rows.
            __updateAdapterOfCCMAddColumn.handle(ccmAddColumn);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
