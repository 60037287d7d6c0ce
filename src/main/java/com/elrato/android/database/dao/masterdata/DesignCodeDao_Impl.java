/*
 * Persists DesignCode values, a nullable string id and a nullable string name, in the designCode
 * table. Three adapters built in the constructor hold the insert-or-replace, delete-by-id and
 * update-by-id SQL and bind an entity's fields to it. The write methods wrap a single adapter call
 * in a transaction, and getDesignCodes maps every row of a plain SELECT back to new objects. A
 * write commits only if setTransactionSuccessful is reached; otherwise endTransaction rolls it
 * back.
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

import com.elrato.android.common.models.masterdata.DesignCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DesignCodeDao_Impl implements DesignCodeDao {
    // Database that owns the connection used by every query, write and transaction below.
    private final RoomDatabase db;

    private final EntityInsertionAdapter<DesignCode> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DesignCode> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DesignCode> updateAdapter;

    public DesignCodeDao_Impl(@NonNull final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<DesignCode>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // On a unique or primary-key clash, OR REPLACE swaps the old row for this one, so
                // inserting the same id twice leaves one row holding the second name.
                return "INSERT OR REPLACE INTO `designCode` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DesignCode entity) {
                // Null fields are bound as SQL NULL; placeholder 1 is id and 2 is name.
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
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DesignCode>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // Deletion matches on id alone.
                return "DELETE FROM `designCode` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DesignCode entity) {
                // A null id compares as id = NULL, which matches no row, so the delete changes
                // nothing.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DesignCode>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // Every column is overwritten from the object, so a null name clears the stored
                // one: updating ("B31", null) over ("B31", "Piping") leaves the name NULL.
                return "UPDATE OR ABORT `designCode` SET `id` = ?,`name` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DesignCode entity) {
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
                // The WHERE placeholder repeats the id, so the row is found by the id it already
                // has.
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
        // Empty because no field needs a type converter.
        return Collections.emptyList();
    }

    @Override
    public List<DesignCode> getDesignCodes() {
        final String _sql = "SELECT `designCode`.`id` AS `id`, `designCode`.`name` AS `name` FROM designCode";
        // Takes a pooled query object with no bind arguments; it goes back to the pool in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room check that throws if this blocking read runs inside a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // The row count sizes the list up front; an empty table yields an empty list, not
            // null.
            final List<DesignCode> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DesignCode _item;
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
                // Constructor arguments follow the SELECT order: id first, then name.
                _item = new DesignCode(_tmpId,_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertList(final List<? extends DesignCode> entities) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // One transaction covers every entity, so the batch is all-or-nothing; the ids
            // returned follow the input order.
            List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(entities);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(final DesignCode entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The number of rows removed is ignored, so a missing id raises no error.
            this.deletionAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long insert(final DesignCode entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The result is SQLite's long row id, which is separate from the string id.
            long _result = this.insertionAdapter.insertAndReturnId(entity);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final DesignCode entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Like delete, an update that matches no row completes without error.
            this.updateAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
