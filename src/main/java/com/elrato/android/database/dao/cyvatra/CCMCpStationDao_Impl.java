/*
 * Stores CCMCpStation objects, each a station name and a string id, in the ccmCpStation table
 * through Room. The constructor builds insert, delete and update adapters that bind both
 * properties as text or as NULL. Each write method runs its adapter inside its own transaction and
 * rolls back if the adapter throws. Delete and update match rows on id, and the read returns every
 * row in the table.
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

import com.elrato.android.common.models.masterdata.CCMCpStation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMCpStationDao_Impl implements CCMCpStationDao {
    private final RoomDatabase __db;

    // Uses INSERT OR REPLACE, so inserting an object whose id is already stored replaces that row
    // instead of failing.
    private final EntityInsertionAdapter<CCMCpStation> __insertionAdapterOfCCMCpStation;

    private final EntityDeletionOrUpdateAdapter<CCMCpStation> __deletionAdapterOfCCMCpStation;

    private final EntityDeletionOrUpdateAdapter<CCMCpStation> __updateAdapterOfCCMCpStation;

    public CCMCpStationDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCCMCpStation = new EntityInsertionAdapter<CCMCpStation>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ccmCpStation` (`cpStationName`,`id`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                             @NonNull final CCMCpStation value) {
                // Parameter 1 gets the name and parameter 2 the id, in the order the INSERT lists
                // them. A null property binds SQL NULL.
                if (value.getCpStationName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCpStationName());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
            }
        };
        this.__deletionAdapterOfCCMCpStation = new EntityDeletionOrUpdateAdapter<CCMCpStation>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Only id identifies a row. An object with a null id binds NULL, which `= NULL`
                // never matches, so nothing is deleted.
                return "DELETE FROM `ccmCpStation` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                             @NonNull final CCMCpStation value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfCCMCpStation = new EntityDeletionOrUpdateAdapter<CCMCpStation>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // UPDATE OR ABORT raises an error on a constraint violation. An id that matches no
                // row changes nothing and does not insert a row.
                return "UPDATE OR ABORT `ccmCpStation` SET `cpStationName` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                             @NonNull final CCMCpStation value) {
                if (value.getCpStationName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCpStationName());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                // Parameter 3 repeats the id for the WHERE clause, so the row is found by its
                // current id and that id is written back unchanged.
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Both columns are strings, so no type converters are required.
        return Collections.emptyList();
    }

    @Override
    public List<CCMCpStation> getCCMCpStations() {
        final String _sql = "SELECT `ccmCpStation`.`cpStationName` AS `cpStationName`, `ccmCpStation`.`id` AS `id` FROM ccmCpStation";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room check that throws if this blocking read is made from within a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These positions are fixed by the SELECT order: 0 is cpStationName and 1 is id.
            // Changing that list means renumbering them.
            final int _cursorIndexOfCpStationName = 0;
            final int _cursorIndexOfId = 1;
            // The row count only sets the list's starting capacity. An empty table yields an empty
            // list rather than null.
            final List<CCMCpStation> _result = new ArrayList<CCMCpStation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CCMCpStation _item;
                final String _tmpCpStationName;
                if (_cursor.isNull(_cursorIndexOfCpStationName)) {
                    _tmpCpStationName = null;
                } else {
                    _tmpCpStationName = _cursor.getString(_cursorIndexOfCpStationName);
                }
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                // The name and the id are passed by position, in SELECT order.
                _item = new CCMCpStation(_tmpCpStationName,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally happens even if reading
            // a row fails.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertList(final List<? extends CCMCpStation> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so one failing element rolls back
            // every element. Ids come back in list order.
            List<Long> _result = __insertionAdapterOfCCMCpStation.insertAndReturnIdsList(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final CCMCpStation ccmCpStation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The deleted row count from handle is discarded, so a delete that matched nothing
            // looks the same as one that succeeded.
            __deletionAdapterOfCCMCpStation.handle(ccmCpStation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final CCMCpStation ccmCpStation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The returned long is SQLite's row id for the inserted row, not the station's string
            // id.
            long _result = __insertionAdapterOfCCMCpStation.insertAndReturnId(ccmCpStation);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final CCMCpStation ccmCpStation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A station whose id has no stored row leaves the table unchanged. Only insert creates
            // rows.
            __updateAdapterOfCCMCpStation.handle(ccmCpStation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
