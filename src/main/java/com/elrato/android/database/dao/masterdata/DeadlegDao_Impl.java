/*
 * Stores and loads Deadleg records in the deadleg table, where both id and name are strings that
 * may be null. The constructor builds three adapters once, for insert-or-replace, delete by id and
 * update by id. insert, insertList, delete and update each run one adapter inside a transaction of
 * their own, and getDeadlegs turns every row into a new object. An exception before
 * setTransactionSuccessful makes endTransaction roll the write back.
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

import com.elrato.android.common.models.masterdata.Deadleg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeadlegDao_Impl implements DeadlegDao {
    // Source of connections and transactions for every method and adapter in this class.
    private final RoomDatabase db;

    private final EntityInsertionAdapter<Deadleg> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<Deadleg> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<Deadleg> updateAdapter;

    public DeadlegDao_Impl(@NonNull final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Deadleg>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholder 1 is id and 2 is name, matching the bind order below.
                return "INSERT OR REPLACE INTO `deadleg` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Deadleg entity) {
                // A null id is bound as SQL NULL rather than raising an exception; whether the row
                // is then accepted depends on the table's constraints.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Deadleg>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // Only the id selects the row; the name on the passed object plays no part.
                return "DELETE FROM `deadleg` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Deadleg entity) {
                // With a null id the WHERE clause becomes id = NULL, which is never true in SQL,
                // so nothing is deleted.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Deadleg>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // SET and WHERE use the same id, so an update never moves a row to a different id.
                return "UPDATE OR ABORT `deadleg` SET `id` = ?,`name` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Deadleg entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // As with delete, a null id here makes the update match no rows and finish without
                // error.
                if (entity.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getId());
                }
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Deadleg> getDeadlegs() {
        final String _sql = "SELECT `deadleg`.`id` AS `id`, `deadleg`.`name` AS `name` FROM deadleg";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // Rows are read straight from the cursor, which the finally block closes before the pooled
        // query is released.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final List<Deadleg> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Deadleg _item;
                final String _tmpId;
                // Index 0 is id and 1 is name, as ordered in the SELECT. NULL columns become null
                // fields, not empty strings.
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
                _item = new Deadleg(_tmpId,_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertList(final List<? extends Deadleg> entities) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The whole list is written in one transaction, so if any row fails none are kept. The
            // ids come back in input order, and an empty list gives an empty list.
            List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(entities);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(final Deadleg entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deletionAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long insert(final Deadleg entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // This is the long row id SQLite assigns, not the string Deadleg id.
            long _result = this.insertionAdapter.insertAndReturnId(entity);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final Deadleg entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The count of changed rows is discarded, so callers cannot tell whether any row
            // matched.
            this.updateAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
