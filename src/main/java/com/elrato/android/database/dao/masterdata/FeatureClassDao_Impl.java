/*
 * Persists FeatureClass records in the featureClass table through Room, with insert-or-replace,
 * delete by id, update by id and a read of all rows. The three statement adapters are built once
 * in the constructor against the shared RoomDatabase, and every write reuses them. Each write
 * wraps its adapter call in a transaction of its own, so a failed write leaves the table as it
 * was. getFeatureClasses reads assetCategoryId, id, name, updatedAt and updatedAtTs by column
 * position and builds one FeatureClass per row. Each overridden method first asserts that no
 * suspending transaction is open.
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

import com.elrato.android.common.models.masterdata.FeatureClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeatureClassDao_Impl implements FeatureClassDao {
    // Owns the transactions and the read cursor; all adapters are created against this same
    // instance.
    private final RoomDatabase db;

    private final EntityInsertionAdapter<FeatureClass> __insertionAdapterOfFeatureClass;

    private final EntityDeletionOrUpdateAdapter<FeatureClass> __deletionAdapterOfFeatureClass;

    // The delete and update adapters find their row by id only, so every other field of the passed
    // entity is ignored for matching.
    private final EntityDeletionOrUpdateAdapter<FeatureClass> __updateAdapterOfFeatureClass;

    public FeatureClassDao_Impl(@NonNull final RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfFeatureClass = new EntityInsertionAdapter<FeatureClass>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE drops any row that clashes on a key or unique column before storing
                // this one, so a repeated id overwrites the stored record instead of throwing.
                return "INSERT OR REPLACE INTO `featureClass` (`assetCategoryId`,`id`,`name`,`updatedAt`,`updatedAtTs`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FeatureClass value) {
                // Binding follows the column list, so assetCategoryId goes to 1 and id to 2; a
                // null getter result becomes SQL NULL via bindNull instead of reaching bindString.
                if (value.getAssetCategoryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAssetCategoryId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdatedAt());
                }
                if (value.getUpdatedAtTs() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdatedAtTs());
                }
            }
        };
        this.__deletionAdapterOfFeatureClass = new EntityDeletionOrUpdateAdapter<FeatureClass>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // A null id binds NULL, and `id` = NULL never matches in SQL, so that entity
                // deletes nothing.
                return "DELETE FROM `featureClass` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FeatureClass value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfFeatureClass = new EntityDeletionOrUpdateAdapter<FeatureClass>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT throws on a constraint clash, which skips setTransactionSuccessful in
                // update so the change is rolled back.
                return "UPDATE OR ABORT `featureClass` SET `assetCategoryId` = ?,`id` = ?,`name` = ?,`updatedAt` = ?,`updatedAtTs` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FeatureClass value) {
                if (value.getAssetCategoryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAssetCategoryId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdatedAt());
                }
                if (value.getUpdatedAtTs() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdatedAtTs());
                }
                // The WHERE id at 6 comes from the same getter as the SET id at 2, so the id
                // column keeps its value; an entity with id "X" changes only the row "X", and an
                // id that is not stored changes nothing.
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
        // Every column is a string bound with bindString and read with getString, so the list of
        // type converters is empty.
        return Collections.emptyList();
    }

    @Override
    public List<FeatureClass> getFeatureClasses() {
        // Cursor indices below follow this column order: assetCategoryId 0, id 1, name 2,
        // updatedAt 3, updatedAtTs 4; there is no filter or sort, so all rows return in no set
        // order.
        final String _sql = "SELECT `featureClass`.`assetCategoryId` AS `assetCategoryId`, `featureClass`.`id` AS `id`, `featureClass`.`name` AS `name`, `featureClass`.`updatedAt` AS `updatedAt`, `featureClass`.`updatedAtTs` AS `updatedAtTs` FROM featureClass";
        // No bind arguments; the pooled query object is handed back by release in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // false and null mean the cursor is used as returned, without an in-memory copy, and
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Capacity comes from the row count; with no rows the method returns an empty list,
            // never null.
            final List<FeatureClass> _result = new ArrayList<FeatureClass>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FeatureClass _item;
                final String _tmpAssetCategoryId;
                if (_cursor.isNull(0)) {
                    _tmpAssetCategoryId = null;
                } else {
                    _tmpAssetCategoryId = _cursor.getString(0);
                }
                final String _tmpId;
                if (_cursor.isNull(1)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(1);
                }
                final String _tmpName;
                if (_cursor.isNull(2)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(2);
                }
                final String _tmpUpdatedAt;
                if (_cursor.isNull(3)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(3);
                }
                final String _tmpUpdatedAtTs;
                if (_cursor.isNull(4)) {
                    _tmpUpdatedAtTs = null;
                } else {
                    _tmpUpdatedAtTs = _cursor.getString(4);
                }
                // Constructor arguments are positional in SELECT order; with five strings, a
                // changed parameter order would compile and silently swap fields.
                _item = new FeatureClass(_tmpAssetCategoryId,_tmpId,_tmpName,_tmpUpdatedAt,_tmpUpdatedAtTs);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the query object to the pool whether the loop finishes
            // or throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertList(final List<? extends FeatureClass> list) {
        // Throws if a suspending transaction is open, so this blocking write is not mixed into
        // one.
        db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction: one failed row skips
        // setTransactionSuccessful and endTransaction undoes all of them.
        db.beginTransaction();
        try {
            // Row ids are returned in the order of the input list; an empty list yields an empty
            // list.
            List<Long> _result = __insertionAdapterOfFeatureClass.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final FeatureClass data) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle returns the number of deleted rows, which is ignored, so a record that is not
            // stored is deleted without error.
            __deletionAdapterOfFeatureClass.handle(data);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insert(final FeatureClass data) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The result is the SQLite row id of the stored row, which under OR REPLACE belongs to
            // the replacing row.
            long _result = __insertionAdapterOfFeatureClass.insertAndReturnId(data);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final FeatureClass data) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The affected-row count is discarded, so an update that matches no id completes
            // without any signal.
            __updateAdapterOfFeatureClass.handle(data);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
