/*
 * Persists Discipline records in the discipline table: a string id, a name and two update stamps,
 * all kept as nullable text. The constructor prepares three adapters that bind an entity's four
 * fields in a fixed column order, one each for insert-or-replace, delete by id and update by id.
 * insert, insertList, delete and update each run one adapter inside a transaction of their own,
 * committing only if setTransactionSuccessful is reached. getDisciplines reads every row with a
 * one-off SELECT and rebuilds the objects in the same column order.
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

import com.elrato.android.common.models.masterdata.Discipline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DisciplineDao_Impl implements DisciplineDao {
    // Connection and transaction owner shared by the adapters and every method.
    private final RoomDatabase db;

    private final EntityInsertionAdapter<Discipline> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<Discipline> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<Discipline> updateAdapter;

    public DisciplineDao_Impl(@NonNull final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Discipline>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholders 1 to 4 map to id, name, updatedAt and updatedAtTs, the order the
                // bind method below follows.
                return "INSERT OR REPLACE INTO `discipline` (`id`,`name`,`updatedAt`,`updatedAtTs`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Discipline entity) {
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
                // Both update stamps are stored as strings exactly as the entity holds them; a
                // null stamp becomes SQL NULL.
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUpdatedAt());
                }
                if (entity.getUpdatedAtTs() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUpdatedAtTs());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Discipline>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // The row is chosen by id alone; name and stamps are ignored.
                return "DELETE FROM `discipline` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Discipline entity) {
                // A null id binds NULL, and id = NULL never matches, so the delete removes
                // nothing.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Discipline>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // All four columns are taken from the object, so stamps the caller leaves null
                // overwrite stored ones with NULL; this statement sets no time itself.
                return "UPDATE OR ABORT `discipline` SET `id` = ?,`name` = ?,`updatedAt` = ?,`updatedAtTs` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Discipline entity) {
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
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUpdatedAt());
                }
                if (entity.getUpdatedAtTs() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUpdatedAtTs());
                }
                // Placeholder 5 is the WHERE id, bound from the same getter as placeholder 1, so
                // the row keeps its id.
                if (entity.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getId());
                }
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because every field is a string.
        return Collections.emptyList();
    }

    @Override
    public List<Discipline> getDisciplines() {
        final String _sql = "SELECT `discipline`.`id` AS `id`, `discipline`.`name` AS `name`, `discipline`.`updatedAt` AS `updatedAt`, `discipline`.`updatedAtTs` AS `updatedAtTs` FROM discipline";
        // Pooled query with zero arguments; it must be released after the cursor is closed, as the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if this blocking read is called inside a suspending Room transaction.
        this.db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // The list is sized from the row count; an empty table returns an empty list.
            final List<Discipline> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Discipline _item;
                final String _tmpId;
                // Indices 0 to 3 follow the SELECT aliases: id, name, updatedAt, updatedAtTs. Each
                // NULL column becomes a null field.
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
                final String _tmpUpdatedAt;
                if (_cursor.isNull(2)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(2);
                }
                final String _tmpUpdatedAtTs;
                if (_cursor.isNull(3)) {
                    _tmpUpdatedAtTs = null;
                } else {
                    _tmpUpdatedAtTs = _cursor.getString(3);
                }
                // Argument order must match the constructor's parameters; swapping the two stamps
                // would compile but store each in the other's field.
                _item = new Discipline(_tmpId,_tmpName,_tmpUpdatedAt,_tmpUpdatedAtTs);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertList(final List<? extends Discipline> entities) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The whole list commits or rolls back together; ids come back in input order, one per
            // entity.
            List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(entities);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(final Discipline entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle's count of deleted rows is discarded, so deleting an unknown id is a silent
            // no-op.
            this.deletionAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long insert(final Discipline entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns SQLite's long row id, which differs from the string Discipline id.
            long _result = this.insertionAdapter.insertAndReturnId(entity);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final Discipline entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // A constraint violation throws from handle, skipping setTransactionSuccessful, so the
            // update is rolled back.
            this.updateAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
