/*
 * Maps Criticality objects, with an int id and a nullable name, to rows of the criticality table
 * and back. The constructor builds three statement adapters over the shared database:
 * insert-or-replace, delete by id and update by id. Each write method runs one adapter inside its
 * own transaction, and getCriticalities reads every row with a one-off query. Each write marks the
 * transaction successful only after the adapter returns, so an exception lets endTransaction roll
 * the write back.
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

import com.elrato.android.common.models.masterdata.Criticality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CriticalityDao_Impl implements CriticalityDao {
    // Shared by the three adapters and every method for connections, transactions and statement
    // pooling.
    private final RoomDatabase db;

    private final EntityInsertionAdapter<Criticality> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<Criticality> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<Criticality> updateAdapter;

    public CriticalityDao_Impl(@NonNull final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Criticality>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // If the new row clashes with a unique or primary-key constraint, OR REPLACE
                // deletes the old row and writes this one instead of throwing; for example,
                // inserting (3, "High") over (3, "Low") leaves the single row (3, "High").
                return "INSERT OR REPLACE INTO `criticality` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Criticality entity) {
                // Placeholders are 1-based and follow the column list above. The id is always
                // bound as a number, and a null name becomes SQL NULL.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Criticality>(db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `criticality` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Criticality entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Criticality>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint violation throw; setTransactionSuccessful is then
                // skipped, so the whole transaction rolls back.
                return "UPDATE OR ABORT `criticality` SET `id` = ?,`name` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Criticality entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // The WHERE id comes from the same getter as the SET id, so the row is found by
                // its own id and its id is rewritten to the same value.
                statement.bindLong(3, entity.getId());
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because every column here is a plain int or string.
        return Collections.emptyList();
    }

    @Override
    public List<Criticality> getCriticalities() {
        final String _sql = "SELECT `criticality`.`id` AS `id`, `criticality`.`name` AS `name` FROM criticality";
        // Borrows a pooled query with zero bind arguments; the finally block releases it once the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // false reads rows from the live cursor without copying it, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final List<Criticality> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Criticality _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(0);
                final String _tmpName;
                if (_cursor.isNull(1)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(1);
                }
                _item = new Criticality(_tmpId,_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertList(final List<? extends Criticality> entities) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // One transaction covers the whole list, so a failure on any entity discards the
            // batch. The returned row ids follow input order: three entities give three ids.
            List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(entities);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(final Criticality entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The affected-row count from handle is dropped, so deleting an id with no row is a
            // silent no-op.
            this.deletionAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long insert(final Criticality entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            long _result = this.insertionAdapter.insertAndReturnId(entity);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final Criticality entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
