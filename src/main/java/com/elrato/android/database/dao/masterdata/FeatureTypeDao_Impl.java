/*
 * Persists FeatureType records in the featureType table through Room: insert-or-replace, delete by
 * id, update by id and a full read. The constructor makes the three statement adapters once on the
 * shared RoomDatabase, and each write method runs its adapter inside a transaction that commits
 * only if the adapter returns normally. getFeatureTypes selects the five text columns and builds
 * one FeatureType per cursor row by column position. Each overridden method asserts first that it
 * is not inside a suspending transaction.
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

import com.elrato.android.common.models.masterdata.FeatureType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeatureTypeDao_Impl implements FeatureTypeDao {
    // Used by every adapter and overridden method for transactions and for the read query.
    private final RoomDatabase db;

    private final EntityInsertionAdapter<FeatureType> __insertionAdapterOfFeatureType;

    private final EntityDeletionOrUpdateAdapter<FeatureType> __deletionAdapterOfFeatureType;

    // Update and delete both locate their row by the entity's id, never by the other fields.
    private final EntityDeletionOrUpdateAdapter<FeatureType> __updateAdapterOfFeatureType;

    public FeatureTypeDao_Impl(@NonNull final RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfFeatureType = new EntityInsertionAdapter<FeatureType>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // Under OR REPLACE, a row that conflicts on a key or unique column is deleted and
                // replaced, so inserting an existing id overwrites that record instead of failing.
                return "INSERT OR REPLACE INTO `featureType` (`assetCategoryId`,`id`,`name`,`updatedAt`,`updatedAtTs`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FeatureType value) {
                // Placeholder numbers follow the column list, so assetCategoryId is 1 and id is 2;
                // null values are sent through bindNull so they are stored as SQL NULL.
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
        this.__deletionAdapterOfFeatureType = new EntityDeletionOrUpdateAdapter<FeatureType>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // Binding a null id gives `id` = NULL, which SQL never treats as true, so no row
                // is deleted.
                return "DELETE FROM `featureType` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FeatureType value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfFeatureType = new EntityDeletionOrUpdateAdapter<FeatureType>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint clash throw; update then skips
                // setTransactionSuccessful and the change rolls back.
                return "UPDATE OR ABORT `featureType` SET `assetCategoryId` = ?,`id` = ?,`name` = ?,`updatedAt` = ?,`updatedAtTs` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FeatureType value) {
                // Placeholders 1 to 5 fill the SET list in column order.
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
                // Placeholder 6, the WHERE id, reads the same getter as placeholder 2, so the SET
                // of id leaves it unchanged; an entity with id "T" updates only row "T", and an id
                // not yet stored updates no row.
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
        // With every column bound and read as a string, no type converters are required.
        return Collections.emptyList();
    }

    @Override
    public List<FeatureType> getFeatureTypes() {
        // Column order here sets the indices read below: assetCategoryId 0, id 1, name 2,
        // updatedAt 3, updatedAtTs 4; no WHERE or ORDER BY, so the result holds every row in no
        // set order.
        final String _sql = "SELECT `featureType`.`assetCategoryId` AS `assetCategoryId`, `featureType`.`id` AS `id`, `featureType`.`name` AS `name`, `featureType`.`updatedAt` AS `updatedAt`, `featureType`.`updatedAtTs` AS `updatedAtTs` FROM featureType";
        // No bind arguments; release in the finally block returns this pooled query object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // The false and null arguments skip copying the cursor into memory and pass no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Presized from the row count; an empty table yields an empty list rather than null.
            final List<FeatureType> _result = new ArrayList<FeatureType>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FeatureType _item;
                final String _tmpAssetCategoryId;
                // Checking isNull first keeps a stored NULL as a Java null in the built object.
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
                // Arguments are passed by position in SELECT order; the five are all strings, so a
                // reordered constructor would swap fields without a compile error.
                _item = new FeatureType(_tmpAssetCategoryId,_tmpId,_tmpName,_tmpUpdatedAt,_tmpUpdatedAtTs);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Executes on both normal return and exception, closing the cursor before the query
            // object is released.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertList(final List<? extends FeatureType> list) {
        db.assertNotSuspendingTransaction();
        // A single transaction spans the list, so one failing row skips setTransactionSuccessful
        // and endTransaction rolls back the whole batch.
        db.beginTransaction();
        try {
            // Ids are listed in input order; an empty input gives an empty list.
            List<Long> _result = __insertionAdapterOfFeatureType.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final FeatureType data) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The deleted-row count from handle is not used, so deleting an absent record raises
            // nothing.
            __deletionAdapterOfFeatureType.handle(data);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insert(final FeatureType data) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the SQLite row id of the stored row, which under OR REPLACE is the replacing
            // row's id.
            long _result = __insertionAdapterOfFeatureType.insertAndReturnId(data);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final FeatureType data) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The count of updated rows is discarded, so an entity whose id matches nothing leaves
            // the table unchanged without an error.
            __updateAdapterOfFeatureType.handle(data);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
