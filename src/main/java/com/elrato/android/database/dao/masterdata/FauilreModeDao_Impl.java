/*
 * Stores and reads FauilreMode records in the FailureMode table of a Room database. The
 * constructor builds three statement adapters on the shared RoomDatabase: one inserts or replaces,
 * one deletes by id and one updates by id. Each write method passes its entity to one of these
 * adapters inside a transaction of its own. getAllFauireModes runs a plain SELECT of the five text
 * columns and turns each cursor row into a new FauilreMode by column position. Each overridden
 * method first asserts that no suspending transaction is open.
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

import com.elrato.android.common.models.masterdata.FauilreMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FauilreModeDao_Impl implements FauilreModeDao {
    // Shared by the three adapters and every overridden method; it opens the transactions and runs
    // the read query.
    private final RoomDatabase db;

    private final EntityInsertionAdapter<FauilreMode> __insertionAdapterOfFauilreMode;

    private final EntityDeletionOrUpdateAdapter<FauilreMode> __deletionAdapterOfFauilreMode;

    // The delete and update adapters both match rows by the entity's id, so the other fields never
    // pick the row.
    private final EntityDeletionOrUpdateAdapter<FauilreMode> __updateAdapterOfFauilreMode;

    public FauilreModeDao_Impl(@NonNull final RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfFauilreMode = new EntityInsertionAdapter<FauilreMode>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE means a row that clashes on a key or unique column is removed and the
                // new one stored, so inserting a record whose id already exists overwrites it
                // instead of failing.
                return "INSERT OR REPLACE INTO `FailureMode` (`id`,`name`,`description`,`updated_at`,`updated_at_ts`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FauilreMode value) {
                // Placeholders 1 to 5 follow the column list; each getter is null-checked so a
                // missing value is stored as SQL NULL rather than handed to bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
                if (value.getUpdated_at() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdated_at());
                }
                if (value.getUpdated_at_ts() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdated_at_ts());
                }
            }
        };
        this.__deletionAdapterOfFauilreMode = new EntityDeletionOrUpdateAdapter<FauilreMode>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // A null id binds NULL, and `id` = NULL is never true in SQL, so such an entity
                // deletes nothing.
                return "DELETE FROM `FailureMode` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FauilreMode value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfFauilreMode = new EntityDeletionOrUpdateAdapter<FauilreMode>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT turns a constraint clash into an exception, which skips
                // setTransactionSuccessful in update and so rolls the change back.
                return "UPDATE OR ABORT `FailureMode` SET `id` = ?,`name` = ?,`description` = ?,`updated_at` = ?,`updated_at_ts` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FauilreMode value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
                if (value.getUpdated_at() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdated_at());
                }
                if (value.getUpdated_at_ts() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdated_at_ts());
                }
                // Placeholder 6 is the WHERE id, read from the same getter as placeholder 1, so
                // SET `id` rewrites the value the row already has; an entity with id "A" updates
                // only the row whose id is "A", and an id not yet stored updates no row.
                if (value.getId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getId());
                }
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // All columns are bound with bindString and read with getString, so no type converters are
        // needed.
        return Collections.emptyList();
    }

    @Override
    public List<FauilreMode> getAllFauireModes() {
        // The SELECT order fixes the cursor indices used below: id 0, name 1, description 2,
        // updated_at 3, updated_at_ts 4; with no WHERE or ORDER BY, every row comes back in no set
        // order.
        final String _sql = "SELECT `FailureMode`.`id` AS `id`, `FailureMode`.`name` AS `name`, `FailureMode`.`description` AS `description`, `FailureMode`.`updated_at` AS `updated_at`, `FailureMode`.`updated_at_ts` AS `updated_at_ts` FROM FailureMode";
        // Zero bind arguments; the pooled query object is returned by release in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // false and null mean the cursor is not copied into memory first and the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Sized from the row count; an empty table gives an empty list, not null.
            final List<FauilreMode> _result = new ArrayList<FauilreMode>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FauilreMode _item;
                final String _tmpId;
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
                final String _tmpDescription;
                if (_cursor.isNull(2)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(2);
                }
                final String _tmpUpdated_at;
                if (_cursor.isNull(3)) {
                    _tmpUpdated_at = null;
                } else {
                    _tmpUpdated_at = _cursor.getString(3);
                }
                final String _tmpUpdated_at_ts;
                if (_cursor.isNull(4)) {
                    _tmpUpdated_at_ts = null;
                } else {
                    _tmpUpdated_at_ts = _cursor.getString(4);
                }
                // Arguments are positional in SELECT order; since all five are strings, reordering
                // the constructor's parameters would swap fields without any compile error.
                _item = new FauilreMode(_tmpId,_tmpName,_tmpDescription,_tmpUpdated_at,_tmpUpdated_at_ts);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on return or exception, so the cursor is closed before the query object goes
            // back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertList(final List<? extends FauilreMode> list) {
        db.assertNotSuspendingTransaction();
        // One transaction covers the whole list: if any row fails, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row.
        db.beginTransaction();
        try {
            // Row ids come back in input order; an empty list gives an empty result.
            List<Long> _result = __insertionAdapterOfFauilreMode.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final FauilreMode data) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The count of deleted rows from handle is dropped, so deleting a record that is not
            // stored ends quietly.
            __deletionAdapterOfFauilreMode.handle(data);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insert(final FauilreMode data) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The SQLite row id of the stored row; under OR REPLACE this is the id of the
            // replacing row.
            long _result = __insertionAdapterOfFauilreMode.insertAndReturnId(data);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final FauilreMode data) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The affected-row count is dropped here too, so an update whose id matches no row
            // succeeds silently.
            __updateAdapterOfFauilreMode.handle(data);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
