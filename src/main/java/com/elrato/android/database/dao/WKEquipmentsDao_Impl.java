/*
 * Stores and reads equipment rows of the SQLite table wkEquipment through Room, mapping each row
 * to a WkEquipments object and back. The constructor prepares SQL for two insert adapters (abort
 * or replace on conflict), a delete-by-id adapter, two update-by-id adapters and four fixed shared
 * statements. The public methods bind parameters to these, or to queries built per call when the
 * number of placeholders depends on a list, and run every write inside its own transaction. All
 * methods share the one RoomDatabase passed in and a single Converters instance that turns the
 * location item into a text column and back. Full-row reads map 17 columns: 15 go through the
 * WkEquipments constructor, while id and syncStatus are set afterwards through setters.
 */
package com.elrato.android.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.cyvatra.location.LocationItem;
import com.elrato.android.common.models.equipments.WkEquipments;
import com.elrato.android.database.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements WKEquipmentsDao on top of Room. Every method runs its SQL on the calling thread and
 * returns only when the work is done, so callers choose the thread.
 */
@SuppressWarnings("unchecked")
public final class WKEquipmentsDao_Impl implements WKEquipmentsDao {

    /**
     * Database that compiles every statement and owns the transactions; each method here goes
     * through its transaction and query helpers.
     */
    private final RoomDatabase __db;

    /**
     * Adapter for single inserts that fail on a key conflict (INSERT OR ABORT); used by
     * insertCyvaTraCC, which returns the new row id.
     */
    private final EntityInsertionAdapter<WkEquipments> __insertionAdapterOfWkEquipments;

    /**
     * Converts LocationItem to and from the text stored in the locationItem column. Every bind
     * method and every read loop in this class uses this one instance, so rows written before a
     * change to its format are read back with the changed parser.
     */
    private final Converters __converters = new Converters();

    /**
     * Deletes by the id column only; the other fields of the passed entity play no part.
     */
    private final EntityDeletionOrUpdateAdapter<WkEquipments> __deletionAdapterOfWkEquipments;

    /**
     * Rewrites every column of the row whose id equals the entity's id and aborts on a uniqueness
     * conflict; used by updateCyvaTraPiplLine.
     */
    private final EntityDeletionOrUpdateAdapter<WkEquipments> __updateAdapterOfWkEquipments;

    /**
     * Same full-row update but with UPDATE OR REPLACE, so a conflicting row is removed and the
     * update goes ahead; used by updateCyvaTraWKEQ for lists.
     */
    private final EntityDeletionOrUpdateAdapter<WkEquipments> __updateAdapterOfWkEquipments_1;

    /**
     * Insert adapter with INSERT OR REPLACE, so an existing row with the same key is deleted and
     * the new one takes its place; used by insertCyvaTraCCList.
     */
    private final EntityInsertionAdapter<WkEquipments> __insertionAdapterOfWkEquipments_1;

    /**
     * Sets syncStatus on one row chosen by id; backs updateStatsuForWKEquipment.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatsuForWKEquipment;

    /**
     * Changes the id of one row; backs updateidsForWKEquipment.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateidsForWKEquipment;

    /**
     * Deletes rows whose sub_project_id has no matching id in the subProject table; backs
     * deletewkEquipmentuop.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletewkEquipmentuop;

    /**
     * Deletes one row by id; backs deleteWKEquipmentByID.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteWKEquipmentByID;

    /**
     * Only builds the adapters and statements. Each createQuery returns SQL text that Room
     * compiles on first use, so constructing this object runs no SQL against the database.
     */
    public WKEquipmentsDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Each adapter keeps one compiled statement that Room reuses across calls while no other
        // call holds it.
        this.__insertionAdapterOfWkEquipments = new EntityInsertionAdapter<WkEquipments>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The column order here fixes the bind positions below: position n in bind must
                // hold the n-th listed column, so adding or moving a column means changing both
                // lists together.
                return "INSERT OR ABORT INTO `wkEquipment` (`equipment_tag`,`sr_order`,`description`,`route_name`,`route_id`,`sub_project_id`,`sub_project_name`,`updated_at_ts`,`updated_at`,`status`,`equipment_type_id`,`equipment_type_name`,`additional_inspection_comments`,`isLocal`,`locationItem`,`id`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable property becomes SQL NULL rather than an empty string, so reads get
            // null back; status is bound as an integer and isLocal as 1 or 0, all others as text.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final WkEquipments entity) {
                if (entity.getEquipment_tag() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEquipment_tag());
                }
                if (entity.getSr_order() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSr_order());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getRoute_name() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRoute_name());
                }
                if (entity.getRoute_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRoute_id());
                }
                if (entity.getSub_project_id() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSub_project_id());
                }
                if (entity.getSub_project_name() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSub_project_name());
                }
                // updated_at_ts is a String in the entity and is bound as text, the same way as
                // updated_at.
                if (entity.getUpdated_at_ts() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUpdated_at_ts());
                }
                if (entity.getUpdated_at() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUpdated_at());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(10);
                } else {
                    // status is a boxed Integer; the null check above keeps unboxing from
                    // throwing, and the value is then bound as a 64-bit integer.
                    statement.bindLong(10, entity.getStatus());
                }
                if (entity.getEquipment_type_id() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getEquipment_type_id());
                }
                if (entity.getEquipment_type_name() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEquipment_type_name());
                }
                if (entity.getAdditional_inspection_comments() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAdditional_inspection_comments());
                }
                // SQLite has no boolean type, so isLocal is stored as 1 for true and 0 for false;
                // the read loops turn any non-zero value back into true.
                final int _tmp = entity.isLocal() ? 1 : 0;
                statement.bindLong(14, _tmp);
                // The location item is stored as text made by the shared converter; when the
                // converter returns null the column is set to NULL.
                final String _tmp_1 =
                        WKEquipmentsDao_Impl.this.__converters.locationItemToString(entity.getLocationItem());
                if (_tmp_1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_1);
                }
                // id sits at position 16 here, but it is the column the delete and update adapters
                // match on.
                if (entity.getId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getId());
                }
                // syncStatus goes last; the read queries test it against 'Deleted', so the value
                // inserted here decides whether those queries return the row.
                if (entity.getSyncStatus() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getSyncStatus());
                }
            }
        };
        // Same column list and bindings as the first insert adapter; only the conflict clause
        // differs.
        this.__insertionAdapterOfWkEquipments_1 = new EntityInsertionAdapter<WkEquipments>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE: when a row with the same key already exists, SQLite deletes it
                // first, so every column of the stored row, syncStatus and isLocal included, comes
                // from the new entity.
                return "INSERT OR REPLACE INTO `wkEquipment` (`equipment_tag`,`sr_order`,`description`,`route_name`,`route_id`,`sub_project_id`,`sub_project_name`,`updated_at_ts`,`updated_at`,`status`,`equipment_type_id`,`equipment_type_name`,`additional_inspection_comments`,`isLocal`,`locationItem`,`id`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binding mirrors the ABORT insert adapter position for position; keep the two in step
            // when columns change.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final WkEquipments entity) {
                if (entity.getEquipment_tag() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEquipment_tag());
                }
                if (entity.getSr_order() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSr_order());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getRoute_name() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRoute_name());
                }
                if (entity.getRoute_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRoute_id());
                }
                if (entity.getSub_project_id() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSub_project_id());
                }
                if (entity.getSub_project_name() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSub_project_name());
                }
                if (entity.getUpdated_at_ts() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUpdated_at_ts());
                }
                if (entity.getUpdated_at() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUpdated_at());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getStatus());
                }
                if (entity.getEquipment_type_id() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getEquipment_type_id());
                }
                if (entity.getEquipment_type_name() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEquipment_type_name());
                }
                if (entity.getAdditional_inspection_comments() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAdditional_inspection_comments());
                }
                final int _tmp = entity.isLocal() ? 1 : 0;
                statement.bindLong(14, _tmp);
                final String _tmp_1 =
                        WKEquipmentsDao_Impl.this.__converters.locationItemToString(entity.getLocationItem());
                if (_tmp_1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_1);
                }
                // A null id is bound as NULL; if such a row is stored, none of the id = ?
                // statements in this class can find it, because comparing with NULL is never true.
                if (entity.getId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getId());
                }
                // On replace this syncStatus overwrites the old one, which can hide a row from, or
                // show it again to, the queries that skip 'Deleted'.
                if (entity.getSyncStatus() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getSyncStatus());
                }
            }
        };
        // Delete adapter; it binds only one value per entity.
        this.__deletionAdapterOfWkEquipments = new EntityDeletionOrUpdateAdapter<WkEquipments>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Matches on id alone; handle returns how many rows were removed, and
                // deleteWKEquipment drops that count.
                return "DELETE FROM `wkEquipment` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final WkEquipments entity) {
                // A null id binds NULL, and id = NULL matches nothing, so deleting an entity
                // without an id removes no row and raises no error.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        // Full-row update that aborts when the new values break a uniqueness constraint.
        this.__updateAdapterOfWkEquipments = new EntityDeletionOrUpdateAdapter<WkEquipments>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The SET list writes all 17 columns, id included, and the WHERE uses an 18th
                // placeholder; both get the entity's id, so the row keeps its id, and an entity
                // whose id is in no row updates nothing.
                return "UPDATE OR ABORT `wkEquipment` SET `equipment_tag` = ?,`sr_order` = ?,`description` = ?,`route_name` = ?,`route_id` = ?,`sub_project_id` = ?,`sub_project_name` = ?,`updated_at_ts` = ?,`updated_at` = ?,`status` = ?,`equipment_type_id` = ?,`equipment_type_name` = ?,`additional_inspection_comments` = ?,`isLocal` = ?,`locationItem` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
            }

            // Positions 1 to 17 are bound exactly as in the insert adapters; only position 18 is
            // extra.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final WkEquipments entity) {
                if (entity.getEquipment_tag() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEquipment_tag());
                }
                if (entity.getSr_order() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSr_order());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getRoute_name() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRoute_name());
                }
                if (entity.getRoute_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRoute_id());
                }
                if (entity.getSub_project_id() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSub_project_id());
                }
                if (entity.getSub_project_name() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSub_project_name());
                }
                if (entity.getUpdated_at_ts() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUpdated_at_ts());
                }
                if (entity.getUpdated_at() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUpdated_at());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getStatus());
                }
                if (entity.getEquipment_type_id() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getEquipment_type_id());
                }
                if (entity.getEquipment_type_name() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEquipment_type_name());
                }
                if (entity.getAdditional_inspection_comments() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAdditional_inspection_comments());
                }
                // isLocal is written on every update, so the flag on the passed entity replaces
                // the stored one.
                final int _tmp = entity.isLocal() ? 1 : 0;
                statement.bindLong(14, _tmp);
                final String _tmp_1 =
                        WKEquipmentsDao_Impl.this.__converters.locationItemToString(entity.getLocationItem());
                if (_tmp_1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_1);
                }
                // Position 16 writes id back into itself; it is in the SET list only because every
                // column is rewritten.
                if (entity.getId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getId());
                }
                if (entity.getSyncStatus() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getSyncStatus());
                }
                // Position 18 feeds WHERE id = ?; it comes from the same getter as position 16, so
                // the row is found and rewritten under the same id.
                if (entity.getId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getId());
                }
            }
        };
        // Full-row update that replaces instead of aborting on conflict.
        this.__updateAdapterOfWkEquipments_1 = new EntityDeletionOrUpdateAdapter<WkEquipments>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // UPDATE OR REPLACE: if the new values break a uniqueness constraint, the rows
                // already holding those values are deleted instead of the update failing.
                return "UPDATE OR REPLACE `wkEquipment` SET `equipment_tag` = ?,`sr_order` = ?,`description` = ?,`route_name` = ?,`route_id` = ?,`sub_project_id` = ?,`sub_project_name` = ?,`updated_at_ts` = ?,`updated_at` = ?,`status` = ?,`equipment_type_id` = ?,`equipment_type_name` = ?,`additional_inspection_comments` = ?,`isLocal` = ?,`locationItem` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
            }

            // Bindings match the ABORT update adapter, including the id repeated at positions 16
            // and 18.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final WkEquipments entity) {
                if (entity.getEquipment_tag() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEquipment_tag());
                }
                if (entity.getSr_order() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSr_order());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getRoute_name() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRoute_name());
                }
                if (entity.getRoute_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRoute_id());
                }
                if (entity.getSub_project_id() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSub_project_id());
                }
                if (entity.getSub_project_name() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSub_project_name());
                }
                if (entity.getUpdated_at_ts() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUpdated_at_ts());
                }
                if (entity.getUpdated_at() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUpdated_at());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getStatus());
                }
                if (entity.getEquipment_type_id() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getEquipment_type_id());
                }
                if (entity.getEquipment_type_name() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEquipment_type_name());
                }
                if (entity.getAdditional_inspection_comments() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAdditional_inspection_comments());
                }
                final int _tmp = entity.isLocal() ? 1 : 0;
                statement.bindLong(14, _tmp);
                final String _tmp_1 =
                        WKEquipmentsDao_Impl.this.__converters.locationItemToString(entity.getLocationItem());
                if (_tmp_1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_1);
                }
                if (entity.getId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getId());
                }
                if (entity.getSyncStatus() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getSyncStatus());
                }
                if (entity.getId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getId());
                }
            }
        };
        // Two placeholders: the first is the new syncStatus, the second the row id, bound in that
        // order by updateStatsuForWKEquipment.
        this.__preparedStmtOfUpdateStatsuForWKEquipment = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE wkEquipment SET syncStatus = ? WHERE id= ?";
                return _query;
            }
        };
        // The first placeholder takes the new id, the second the current one.
        this.__preparedStmtOfUpdateidsForWKEquipment = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE wkEquipment SET id=? WHERE id= ?";
                return _query;
            }
        };
        // Prepared once and reused; it has no parameters, so nothing is bound before running it.
        this.__preparedStmtOfDeletewkEquipmentuop = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Under SQL NOT IN rules a NULL sub_project_id is kept unless subProject is empty;
                // NOT IN over an empty set is true for every row, so an empty subProject table
                // clears wkEquipment. If subProject holds a NULL id, no row is deleted.
                final String _query = "DELETE  from wkEquipment where sub_project_id not in (select id from subProject) ";
                return _query;
            }
        };
        // Deletes by id like the deletion adapter, but takes the id string directly so callers
        // need no entity.
        this.__preparedStmtOfDeleteWKEquipmentByID = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE  from wkEquipment where id=?";
                return _query;
            }
        };
    }

    /**
     * Deletes every row whose route_id is not in listId, in one transaction. The statement is
     * compiled per call because the placeholder count equals listId.size(); three ids, for
     * example, give NOT IN (?,?,?) bound at positions 1 to 3. Rows with a NULL route_id are kept,
     * and a null element in listId stops every deletion, since comparing with NULL never yields
     * true.
     */
    @Override
    public void deleteAllRestirctedRoute(final List<String> listId) {
        // Throws if the current thread is inside a suspending Room transaction, where blocking
        // calls like this one are not allowed.
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("Delete from wkEquipment  where route_id Not in (");
        final int _inputSize = listId.size();
        // Appends one comma-separated ? per list element, so the SQL and the bind loop below
        // always have the same length.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")  ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // SQLite bind positions start at 1; each element takes the next position in list order.
        int _argIndex = 1;
        for (String _item : listId) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens before the transaction and only execution is inside it; endTransaction
        // rolls back unless setTransactionSuccessful was reached.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the row whose id equals the entity's id in its own transaction; if the delete
     * throws, setTransactionSuccessful is skipped and endTransaction rolls back.
     */
    @Override
    public void deleteWKEquipment(final WkEquipments wkEquipments) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfWkEquipments.handle(wkEquipments);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row with this id. The shared statement is borrowed with acquire and always
     * handed back with release in the outer finally, even when the delete throws, so later calls
     * can reuse the compiled statement; a null id binds NULL and deletes nothing.
     */
    @Override
    public void deleteWKEquipmentByID(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWKEquipmentByID.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // The inner try ends the transaction and the outer try releases the statement, in that
        // order, whatever the outcome.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteWKEquipmentByID.release(_stmt);
        }
    }

    /**
     * Removes equipment rows tied to no known sub-project, in one transaction, using the cached
     * statement; the SQL for that statement says how NULL ids and an empty subProject table
     * behave.
     */
    @Override
    public void deletewkEquipmentuop() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletewkEquipmentuop.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeletewkEquipmentuop.release(_stmt);
        }
    }

    /**
     * Returns one page of equipment not marked 'Deleted', filtered by a text search and by a list,
     * and sorted, all in one SQL statement. searchFilter chooses the columns that search is
     * matched against, filterName chooses the column that must be in sub_project, sortOrder and
     * sortParam choose direction and column, and limit and offset choose the page. The same
     * sub_project list is bound three times, once per filterName branch.
     */
    @Override
    public List<WkEquipments> getAllEquipments(final int offset, final int limit,
                                               final String search, final String sortParam, final String sortOrder,
                                               final ArrayList<String> sub_project, final String filterName,
                                               final String searchFilter) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // First CASE: searchFilter, at placeholder 1, chooses the search mode. 'all' ORs LIKE
        // tests on several columns, while 'equipment_tag' and 'suprojectname' each test one
        // column; any other value, or null, makes the CASE yield NULL, which WHERE treats as
        // false, so no rows come back.
        _stringBuilder.append("SELECT * FROM wkEquipment WHERE (CASE WHEN ");
        _stringBuilder.append("?");
        // search is bound as given into LIKE, so the caller supplies any % or _ wildcards; without
        // them the test matches the whole value, ignoring the case of ASCII letters under SQLite's
        // default LIKE.
        _stringBuilder.append(" = 'all' THEN (equipment_tag LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR sub_project_name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR description LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ");
        _stringBuilder.append(" OR description LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR route_name LIKE ");
        _stringBuilder.append("?");
        // Placeholders 2 to 6 all receive search, one per LIKE test in the 'all' branch.
        _stringBuilder.append(" ) WHEN  ");
        _stringBuilder.append(" ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'equipment_tag' THEN equipment_tag Like ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ");
        _stringBuilder.append(" WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'suprojectname' THEN sub_project_name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" END)");
        // Second CASE: filterName chooses the column that must be in sub_project: 'SubProjectId'
        // tests sub_project_id, 'route' tests route_name, 'equipment_tag' tests equipment_tag, and
        // '' accepts any row whose sub_project_id is not NULL. An unmatched filterName yields NULL
        // and drops every row.
        _stringBuilder.append(" AND (CASE WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'SubProjectId' THEN sub_project_id IN (");
        // Each of the three IN lists gets sub_project.size() placeholders; the three sizes are
        // kept so the argument count and later bind positions can be computed from them.
        final int _inputSize = sub_project.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'route' THEN route_name IN (");
        final int _inputSize_1 = sub_project.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        _stringBuilder.append(" WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'equipment_tag' THEN equipment_tag IN (");
        final int _inputSize_2 = sub_project.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        _stringBuilder.append(")");
        _stringBuilder.append("WHEN ");
        _stringBuilder.append("?");
        // '%%' matches any text, including an empty string, but NULL LIKE '%%' is not true, so
        // rows with a NULL sub_project_id fail this branch.
        _stringBuilder.append(" = '' THEN sub_project_id LIKE '%%' ");
        _stringBuilder.append("END)");
        // Rows whose syncStatus is NULL fail this test too, since NULL != 'Deleted' is not true;
        // only rows with a non-null status other than 'Deleted' are returned.
        _stringBuilder.append("AND syncStatus != 'Deleted' ORDER BY CASE WHEN ");
        // Ordering uses two keys: the first is non-NULL only when sortOrder is 'ASC', the second
        // only when it is 'DESC'. The unused key is NULL on every row and does not change the
        // order. For example 'DESC' with sortParam 'equipment_tag' leaves the first key NULL
        // everywhere and sorts by equipment_tag descending, ignoring case.
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'ASC' THEN (");
        _stringBuilder.append("CASE WHEN ");
        _stringBuilder.append("?");
        // 'Sub Project' sorts by sub_project_id, while 'subprojectname' sorts by sub_project_name.
        // A sortParam that matches no branch, or a sortOrder other than 'ASC' or 'DESC', leaves
        // both keys NULL, and the row order is then unspecified.
        _stringBuilder.append(" = 'Sub Project' THEN sub_project_id WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'equipment_tag' THEN equipment_tag WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'subprojectname' THEN sub_project_name WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" IN ('Route Name', 'route_name') THEN route_name       END) END COLLATE NOCASE ASC,");
        _stringBuilder.append("CASE WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'DESC' THEN (");
        _stringBuilder.append("CASE WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'Sub Project' THEN sub_project_id WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'equipment_tag' THEN equipment_tag WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'subprojectname' THEN sub_project_name WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" IN ('Route Name', 'route_name') THEN route_name        END) END COLLATE NOCASE DESC ");
        // LIMIT and OFFSET are the last two placeholders; offset counts rows to skip, not pages.
        _stringBuilder.append(" LIMIT ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OFFSET ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ");
        final String _sql = _stringBuilder.toString();
        // 26 fixed placeholders plus three copies of the list. With a two-item list: 26 + 2 + 2 +
        // 2 = 32 arguments, with filterName at 11, 14, 17 and 20, the list copies at 12–13, 15–16
        // and 18–19, sortOrder at 21 and 26, sortParam at 22–25 and 27–30, limit at 31 and offset
        // at 32.
        final int _argCount = 26 + _inputSize + _inputSize_1 + _inputSize_2;
        // The query object comes from Room's pool and must be released after use, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Positions 1, 7 and 9 take searchFilter, the selectors of the first CASE; positions 8 and
        // 10 take search for the single-column branches.
        int _argIndex = 1;
        if (searchFilter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchFilter);
        }
        _argIndex = 2;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 3;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 5;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 6;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 7;
        if (searchFilter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchFilter);
        }
        _argIndex = 8;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 9;
        if (searchFilter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchFilter);
        }
        _argIndex = 10;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        // From here on positions depend on the list size; each index is the fixed offset plus the
        // sizes of the lists already bound.
        _argIndex = 11;
        if (filterName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterName);
        }
        _argIndex = 12;
        // First copy of the list, for the 'SubProjectId' branch; a null element binds NULL, which
        // never matches in an IN test.
        for (String _item : sub_project) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Selector for the 'route' branch, placed right after the first copy.
        _argIndex = 12 + _inputSize;
        if (filterName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterName);
        }
        _argIndex = 13 + _inputSize;
        // Second copy, compared with route_name.
        for (String _item_1 : sub_project) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        _argIndex = 13 + _inputSize + _inputSize_1;
        if (filterName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterName);
        }
        _argIndex = 14 + _inputSize + _inputSize_1;
        // Third copy, compared with equipment_tag.
        for (String _item_2 : sub_project) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_2);
            }
            _argIndex++;
        }
        // Selector for the '' branch, after all three copies.
        _argIndex = 14 + _inputSize + _inputSize_1 + _inputSize_2;
        if (filterName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterName);
        }
        // sortOrder for the ascending key, followed by sortParam four times for its inner CASE.
        _argIndex = 15 + _inputSize + _inputSize_1 + _inputSize_2;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = 16 + _inputSize + _inputSize_1 + _inputSize_2;
        if (sortParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortParam);
        }
        _argIndex = 17 + _inputSize + _inputSize_1 + _inputSize_2;
        if (sortParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortParam);
        }
        _argIndex = 18 + _inputSize + _inputSize_1 + _inputSize_2;
        if (sortParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortParam);
        }
        _argIndex = 19 + _inputSize + _inputSize_1 + _inputSize_2;
        if (sortParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortParam);
        }
        // sortOrder again for the descending key, followed by four more sortParam bindings.
        _argIndex = 20 + _inputSize + _inputSize_1 + _inputSize_2;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = 21 + _inputSize + _inputSize_1 + _inputSize_2;
        if (sortParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortParam);
        }
        _argIndex = 22 + _inputSize + _inputSize_1 + _inputSize_2;
        if (sortParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortParam);
        }
        _argIndex = 23 + _inputSize + _inputSize_1 + _inputSize_2;
        if (sortParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortParam);
        }
        _argIndex = 24 + _inputSize + _inputSize_1 + _inputSize_2;
        if (sortParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortParam);
        }
        // limit and offset are ints bound as integers; in SQLite a negative LIMIT means no upper
        // bound.
        _argIndex = 25 + _inputSize + _inputSize_1 + _inputSize_2;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 26 + _inputSize + _inputSize_1 + _inputSize_2;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal; the cursor
        // is closed in finally whatever happens while mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop; a missing column throws,
            // so the table must still have all 17 columns named here.
            final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
            final int _cursorIndexOfSrOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sr_order");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
            final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
            final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
            final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
            final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfEquipmentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_type_id");
            final int _cursorIndexOfEquipmentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_type_name");
            final int _cursorIndexOfAdditionalInspectionComments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_inspection_comments");
            final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
            final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Sized to the cursor's row count so the list does not grow while filling.
            final List<WkEquipments> _result = new ArrayList<WkEquipments>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WkEquipments _item_3;
                final String _tmpEquipment_tag;
                if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
                    _tmpEquipment_tag = null;
                } else {
                    _tmpEquipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
                }
                final String _tmpSr_order;
                if (_cursor.isNull(_cursorIndexOfSrOrder)) {
                    _tmpSr_order = null;
                } else {
                    _tmpSr_order = _cursor.getString(_cursorIndexOfSrOrder);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpRoute_name;
                if (_cursor.isNull(_cursorIndexOfRouteName)) {
                    _tmpRoute_name = null;
                } else {
                    _tmpRoute_name = _cursor.getString(_cursorIndexOfRouteName);
                }
                final String _tmpRoute_id;
                if (_cursor.isNull(_cursorIndexOfRouteId)) {
                    _tmpRoute_id = null;
                } else {
                    _tmpRoute_id = _cursor.getString(_cursorIndexOfRouteId);
                }
                final String _tmpSub_project_id;
                if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
                    _tmpSub_project_id = null;
                } else {
                    _tmpSub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
                }
                final String _tmpSub_project_name;
                if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
                    _tmpSub_project_name = null;
                } else {
                    _tmpSub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
                }
                final String _tmpUpdated_at_ts;
                if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
                    _tmpUpdated_at_ts = null;
                } else {
                    _tmpUpdated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
                }
                final String _tmpUpdated_at;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdated_at = null;
                } else {
                    _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                // status is read as a boxed Integer, so a NULL column stays null instead of
                // becoming 0.
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final String _tmpEquipment_type_id;
                if (_cursor.isNull(_cursorIndexOfEquipmentTypeId)) {
                    _tmpEquipment_type_id = null;
                } else {
                    _tmpEquipment_type_id = _cursor.getString(_cursorIndexOfEquipmentTypeId);
                }
                final String _tmpEquipment_type_name;
                if (_cursor.isNull(_cursorIndexOfEquipmentTypeName)) {
                    _tmpEquipment_type_name = null;
                } else {
                    _tmpEquipment_type_name = _cursor.getString(_cursorIndexOfEquipmentTypeName);
                }
                final String _tmpAdditional_inspection_comments;
                if (_cursor.isNull(_cursorIndexOfAdditionalInspectionComments)) {
                    _tmpAdditional_inspection_comments = null;
                } else {
                    _tmpAdditional_inspection_comments = _cursor.getString(_cursorIndexOfAdditionalInspectionComments);
                }
                // isLocal is read without a null check; any non-zero value becomes true.
                final boolean _tmpIsLocal;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
                _tmpIsLocal = _tmp != 0;
                final LocationItem _tmpLocationItem;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLocationItem)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfLocationItem);
                }
                // The text column, or null, goes to the shared converter to rebuild the
                // LocationItem.
                _tmpLocationItem = __converters.stringToLocationItem(_tmp_1);
                // The constructor takes the first 15 columns in table order; id and syncStatus are
                // not constructor arguments and are set right after.
                _item_3 = new WkEquipments(_tmpEquipment_tag,_tmpSr_order,_tmpDescription,_tmpRoute_name,_tmpRoute_id,_tmpSub_project_id,_tmpSub_project_name,_tmpUpdated_at_ts,_tmpUpdated_at,_tmpStatus,_tmpEquipment_type_id,_tmpEquipment_type_name,_tmpAdditional_inspection_comments,_tmpIsLocal,_tmpLocationItem);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item_3.setId(_tmpId);
                final String _tmpSyncStatus;
                if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                    _tmpSyncStatus = null;
                } else {
                    _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
                }
                _item_3.setSyncStatus(_tmpSyncStatus);
                _result.add(_item_3);
            }
            // An empty result gives an empty list, never null.
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query run even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row not marked 'Deleted' that has both the given sub-project id and route id.
     * Parameters bind in SQL order, the reverse of the argument order: subProId goes to position 1
     * and routeId to position 2. A null for either binds NULL, and = NULL never matches, so the
     * list is then empty.
     */
    @Override
    public List<WkEquipments> getAllEquipmentsByRouteID(final String routeId, final String subProId) {
        final String _sql = "SELECT * FROM wkEquipment WHERE syncStatus != 'Deleted' AND sub_project_id = ? AND route_id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (subProId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subProId);
        }
        _argIndex = 2;
        if (routeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, routeId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by name, so only the column names of SELECT * matter to this
            // mapping, not their order.
            final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
            final int _cursorIndexOfSrOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sr_order");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
            final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
            final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
            final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
            final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfEquipmentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_type_id");
            final int _cursorIndexOfEquipmentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_type_name");
            final int _cursorIndexOfAdditionalInspectionComments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_inspection_comments");
            final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
            final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<WkEquipments> _result = new ArrayList<WkEquipments>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WkEquipments _item;
                final String _tmpEquipment_tag;
                if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
                    _tmpEquipment_tag = null;
                } else {
                    _tmpEquipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
                }
                final String _tmpSr_order;
                if (_cursor.isNull(_cursorIndexOfSrOrder)) {
                    _tmpSr_order = null;
                } else {
                    _tmpSr_order = _cursor.getString(_cursorIndexOfSrOrder);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpRoute_name;
                if (_cursor.isNull(_cursorIndexOfRouteName)) {
                    _tmpRoute_name = null;
                } else {
                    _tmpRoute_name = _cursor.getString(_cursorIndexOfRouteName);
                }
                final String _tmpRoute_id;
                if (_cursor.isNull(_cursorIndexOfRouteId)) {
                    _tmpRoute_id = null;
                } else {
                    _tmpRoute_id = _cursor.getString(_cursorIndexOfRouteId);
                }
                final String _tmpSub_project_id;
                if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
                    _tmpSub_project_id = null;
                } else {
                    _tmpSub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
                }
                final String _tmpSub_project_name;
                if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
                    _tmpSub_project_name = null;
                } else {
                    _tmpSub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
                }
                final String _tmpUpdated_at_ts;
                if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
                    _tmpUpdated_at_ts = null;
                } else {
                    _tmpUpdated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
                }
                final String _tmpUpdated_at;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdated_at = null;
                } else {
                    _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final String _tmpEquipment_type_id;
                if (_cursor.isNull(_cursorIndexOfEquipmentTypeId)) {
                    _tmpEquipment_type_id = null;
                } else {
                    _tmpEquipment_type_id = _cursor.getString(_cursorIndexOfEquipmentTypeId);
                }
                final String _tmpEquipment_type_name;
                if (_cursor.isNull(_cursorIndexOfEquipmentTypeName)) {
                    _tmpEquipment_type_name = null;
                } else {
                    _tmpEquipment_type_name = _cursor.getString(_cursorIndexOfEquipmentTypeName);
                }
                final String _tmpAdditional_inspection_comments;
                if (_cursor.isNull(_cursorIndexOfAdditionalInspectionComments)) {
                    _tmpAdditional_inspection_comments = null;
                } else {
                    _tmpAdditional_inspection_comments = _cursor.getString(_cursorIndexOfAdditionalInspectionComments);
                }
                final boolean _tmpIsLocal;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
                _tmpIsLocal = _tmp != 0;
                final LocationItem _tmpLocationItem;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLocationItem)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfLocationItem);
                }
                // Converter output may be null when the column is NULL; that value passes straight
                // into the constructor.
                _tmpLocationItem = __converters.stringToLocationItem(_tmp_1);
                _item = new WkEquipments(_tmpEquipment_tag,_tmpSr_order,_tmpDescription,_tmpRoute_name,_tmpRoute_id,_tmpSub_project_id,_tmpSub_project_name,_tmpUpdated_at_ts,_tmpUpdated_at,_tmpStatus,_tmpEquipment_type_id,_tmpEquipment_type_name,_tmpAdditional_inspection_comments,_tmpIsLocal,_tmpLocationItem);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpSyncStatus;
                if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                    _tmpSyncStatus = null;
                } else {
                    _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
                }
                _item.setSyncStatus(_tmpSyncStatus);
                _result.add(_item);
            }
            // No matching row yields an empty list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the equipment_tag of every row whose syncStatus is non-null and not 'Deleted', in no
     * set order. A NULL tag stays as a null entry, and a tag used by several rows appears once per
     * row, since the query has no DISTINCT.
     */
    @Override
    public List<String> getAllEquipmentsTags() {
        final String _sql = "Select equipment_tag from wkEquipment where syncStatus !='Deleted' ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Only one column is selected, so it is read at index 0 without a name lookup.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows with the given route and sub-project, including rows marked 'Deleted', since the
     * query has no syncStatus test. count(route_id) skips NULL route ids, but those cannot satisfy
     * route_id = ? anyway. The route id is bound as an integer with bindLong.
     */
    @Override
    public Integer getCountEquipmentsinTheRoute(final int id, final String subProjectId) {
        final String _sql = "SELECT count(route_id) from wkEquipment WHERE route_id= ? AND sub_project_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        if (subProjectId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subProjectId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            // An aggregate with no GROUP BY always yields exactly one row, so this branch is
            // taken, and a query that matches nothing returns 0, not null.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row with this id, or null when none exists or its syncStatus is 'Deleted' or
     * NULL; only the first row of the cursor is read.
     */
    @Override
    public WkEquipments getEquipmentById(final String assetId) {
        final String _sql = "Select * from wkEquipment where syncStatus !='Deleted' AND id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (assetId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, assetId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
            final int _cursorIndexOfSrOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sr_order");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
            final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
            final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
            final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
            final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfEquipmentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_type_id");
            final int _cursorIndexOfEquipmentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_type_name");
            final int _cursorIndexOfAdditionalInspectionComments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_inspection_comments");
            final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
            final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final WkEquipments _result;
            // moveToFirst fails on an empty cursor, which leads to the null result below.
            if (_cursor.moveToFirst()) {
                final String _tmpEquipment_tag;
                if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
                    _tmpEquipment_tag = null;
                } else {
                    _tmpEquipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
                }
                final String _tmpSr_order;
                if (_cursor.isNull(_cursorIndexOfSrOrder)) {
                    _tmpSr_order = null;
                } else {
                    _tmpSr_order = _cursor.getString(_cursorIndexOfSrOrder);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpRoute_name;
                if (_cursor.isNull(_cursorIndexOfRouteName)) {
                    _tmpRoute_name = null;
                } else {
                    _tmpRoute_name = _cursor.getString(_cursorIndexOfRouteName);
                }
                final String _tmpRoute_id;
                if (_cursor.isNull(_cursorIndexOfRouteId)) {
                    _tmpRoute_id = null;
                } else {
                    _tmpRoute_id = _cursor.getString(_cursorIndexOfRouteId);
                }
                final String _tmpSub_project_id;
                if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
                    _tmpSub_project_id = null;
                } else {
                    _tmpSub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
                }
                final String _tmpSub_project_name;
                if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
                    _tmpSub_project_name = null;
                } else {
                    _tmpSub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
                }
                final String _tmpUpdated_at_ts;
                if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
                    _tmpUpdated_at_ts = null;
                } else {
                    _tmpUpdated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
                }
                final String _tmpUpdated_at;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdated_at = null;
                } else {
                    _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final String _tmpEquipment_type_id;
                if (_cursor.isNull(_cursorIndexOfEquipmentTypeId)) {
                    _tmpEquipment_type_id = null;
                } else {
                    _tmpEquipment_type_id = _cursor.getString(_cursorIndexOfEquipmentTypeId);
                }
                final String _tmpEquipment_type_name;
                if (_cursor.isNull(_cursorIndexOfEquipmentTypeName)) {
                    _tmpEquipment_type_name = null;
                } else {
                    _tmpEquipment_type_name = _cursor.getString(_cursorIndexOfEquipmentTypeName);
                }
                final String _tmpAdditional_inspection_comments;
                if (_cursor.isNull(_cursorIndexOfAdditionalInspectionComments)) {
                    _tmpAdditional_inspection_comments = null;
                } else {
                    _tmpAdditional_inspection_comments = _cursor.getString(_cursorIndexOfAdditionalInspectionComments);
                }
                final boolean _tmpIsLocal;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
                _tmpIsLocal = _tmp != 0;
                final LocationItem _tmpLocationItem;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLocationItem)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfLocationItem);
                }
                _tmpLocationItem = __converters.stringToLocationItem(_tmp_1);
                // The single row is built the same way as a list element; any further rows with
                // the same id are never read.
                _result = new WkEquipments(_tmpEquipment_tag,_tmpSr_order,_tmpDescription,_tmpRoute_name,_tmpRoute_id,_tmpSub_project_id,_tmpSub_project_name,_tmpUpdated_at_ts,_tmpUpdated_at,_tmpStatus,_tmpEquipment_type_id,_tmpEquipment_type_name,_tmpAdditional_inspection_comments,_tmpIsLocal,_tmpLocationItem);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpSyncStatus;
                if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                    _tmpSyncStatus = null;
                } else {
                    _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
                }
                _result.setSyncStatus(_tmpSyncStatus);
            } else {
                // null covers both an unknown id and a row filtered out by its syncStatus.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows whose syncStatus equals the argument, skipping the first offset of them. This
     * query does not exclude 'Deleted', so passing 'Deleted' returns those rows; a null argument
     * matches nothing. With no ORDER BY, SQLite promises no row order, so the SQL does not fix
     * which rows an offset skips.
     */
    @Override
    public List<WkEquipments> getEqupmnetBySyncStatus(final String syncStatus, final int offset) {
        // The LIMIT is fixed in the SQL text and only the offset is a parameter; SQLite accepts
        // OFFSET only after a LIMIT clause.
        final String _sql = "SELECT * FROM wkEquipment WHERE syncStatus = ? LIMIT 214748364 OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (syncStatus == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, syncStatus);
        }
        _argIndex = 2;
        // offset is bound as an integer at position 2.
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
            final int _cursorIndexOfSrOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sr_order");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
            final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
            final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
            final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
            final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfEquipmentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_type_id");
            final int _cursorIndexOfEquipmentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_type_name");
            final int _cursorIndexOfAdditionalInspectionComments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_inspection_comments");
            final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
            final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<WkEquipments> _result = new ArrayList<WkEquipments>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WkEquipments _item;
                final String _tmpEquipment_tag;
                if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
                    _tmpEquipment_tag = null;
                } else {
                    _tmpEquipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
                }
                final String _tmpSr_order;
                if (_cursor.isNull(_cursorIndexOfSrOrder)) {
                    _tmpSr_order = null;
                } else {
                    _tmpSr_order = _cursor.getString(_cursorIndexOfSrOrder);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpRoute_name;
                if (_cursor.isNull(_cursorIndexOfRouteName)) {
                    _tmpRoute_name = null;
                } else {
                    _tmpRoute_name = _cursor.getString(_cursorIndexOfRouteName);
                }
                final String _tmpRoute_id;
                if (_cursor.isNull(_cursorIndexOfRouteId)) {
                    _tmpRoute_id = null;
                } else {
                    _tmpRoute_id = _cursor.getString(_cursorIndexOfRouteId);
                }
                final String _tmpSub_project_id;
                if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
                    _tmpSub_project_id = null;
                } else {
                    _tmpSub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
                }
                final String _tmpSub_project_name;
                if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
                    _tmpSub_project_name = null;
                } else {
                    _tmpSub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
                }
                final String _tmpUpdated_at_ts;
                if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
                    _tmpUpdated_at_ts = null;
                } else {
                    _tmpUpdated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
                }
                final String _tmpUpdated_at;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdated_at = null;
                } else {
                    _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final String _tmpEquipment_type_id;
                if (_cursor.isNull(_cursorIndexOfEquipmentTypeId)) {
                    _tmpEquipment_type_id = null;
                } else {
                    _tmpEquipment_type_id = _cursor.getString(_cursorIndexOfEquipmentTypeId);
                }
                final String _tmpEquipment_type_name;
                if (_cursor.isNull(_cursorIndexOfEquipmentTypeName)) {
                    _tmpEquipment_type_name = null;
                } else {
                    _tmpEquipment_type_name = _cursor.getString(_cursorIndexOfEquipmentTypeName);
                }
                final String _tmpAdditional_inspection_comments;
                if (_cursor.isNull(_cursorIndexOfAdditionalInspectionComments)) {
                    _tmpAdditional_inspection_comments = null;
                } else {
                    _tmpAdditional_inspection_comments = _cursor.getString(_cursorIndexOfAdditionalInspectionComments);
                }
                final boolean _tmpIsLocal;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
                _tmpIsLocal = _tmp != 0;
                final LocationItem _tmpLocationItem;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLocationItem)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfLocationItem);
                }
                _tmpLocationItem = __converters.stringToLocationItem(_tmp_1);
                _item = new WkEquipments(_tmpEquipment_tag,_tmpSr_order,_tmpDescription,_tmpRoute_name,_tmpRoute_id,_tmpSub_project_id,_tmpSub_project_name,_tmpUpdated_at_ts,_tmpUpdated_at,_tmpStatus,_tmpEquipment_type_id,_tmpEquipment_type_name,_tmpAdditional_inspection_comments,_tmpIsLocal,_tmpLocationItem);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpSyncStatus;
                if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                    _tmpSyncStatus = null;
                } else {
                    _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
                }
                _item.setSyncStatus(_tmpSyncStatus);
                _result.add(_item);
            }
            // The list holds every matching row after the offset; it is empty when the offset is
            // at or past the number of matches.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Applies the same search and list filters as getAllEquipments, with identical selector values
     * and the same three copies of sub_project, but returns every match with no ordering, limit or
     * offset.
     */
    @Override
    public List<WkEquipments> getSeCarryOnSearchIds(final String search,
                                                    final List<String> sub_project, final String filterName, final String searchFilter) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM wkEquipment WHERE (CASE WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'all' THEN (equipment_tag LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR sub_project_name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR description LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ");
        _stringBuilder.append(" OR description LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR route_name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ) WHEN  ");
        _stringBuilder.append(" ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'equipment_tag' THEN equipment_tag Like ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ");
        _stringBuilder.append(" WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'suprojectname' THEN sub_project_name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" END)");
        _stringBuilder.append(" AND (CASE WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'SubProjectId' THEN sub_project_id IN (");
        final int _inputSize = sub_project.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'route' THEN route_name IN (");
        final int _inputSize_1 = sub_project.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        _stringBuilder.append(" WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'equipment_tag' THEN equipment_tag IN (");
        final int _inputSize_2 = sub_project.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        _stringBuilder.append(")");
        _stringBuilder.append("WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = '' THEN sub_project_id LIKE '%%' ");
        _stringBuilder.append("END)");
        // Same syncStatus test as the paged query: rows with a NULL or 'Deleted' status are both
        // left out.
        _stringBuilder.append("AND syncStatus != 'Deleted'  ");
        final String _sql = _stringBuilder.toString();
        // 14 fixed placeholders plus three list copies: a three-item list gives 14 + 9 = 23
        // arguments, with filterName at 11, 15, 19 and 23.
        final int _argCount = 14 + _inputSize + _inputSize_1 + _inputSize_2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind positions 1 to 11 match getAllEquipments exactly; the later positions shift by the
        // list size in the same way.
        int _argIndex = 1;
        if (searchFilter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchFilter);
        }
        _argIndex = 2;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 3;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 5;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 6;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 7;
        if (searchFilter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchFilter);
        }
        _argIndex = 8;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 9;
        if (searchFilter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchFilter);
        }
        _argIndex = 10;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 11;
        if (filterName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterName);
        }
        _argIndex = 12;
        // Each element binds in list order; the same list repeats from position 13 + size and from
        // 14 + 2 × size for the other two branches.
        for (String _item : sub_project) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 12 + _inputSize;
        if (filterName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterName);
        }
        _argIndex = 13 + _inputSize;
        for (String _item_1 : sub_project) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        _argIndex = 13 + _inputSize + _inputSize_1;
        if (filterName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterName);
        }
        _argIndex = 14 + _inputSize + _inputSize_1;
        for (String _item_2 : sub_project) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_2);
            }
            _argIndex++;
        }
        _argIndex = 14 + _inputSize + _inputSize_1 + _inputSize_2;
        if (filterName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterName);
        }
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread, and the whole result is built before the method returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
            final int _cursorIndexOfSrOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sr_order");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
            final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
            final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
            final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
            final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfEquipmentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_type_id");
            final int _cursorIndexOfEquipmentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_type_name");
            final int _cursorIndexOfAdditionalInspectionComments = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_inspection_comments");
            final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
            final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<WkEquipments> _result = new ArrayList<WkEquipments>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WkEquipments _item_3;
                final String _tmpEquipment_tag;
                if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
                    _tmpEquipment_tag = null;
                } else {
                    _tmpEquipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
                }
                final String _tmpSr_order;
                if (_cursor.isNull(_cursorIndexOfSrOrder)) {
                    _tmpSr_order = null;
                } else {
                    _tmpSr_order = _cursor.getString(_cursorIndexOfSrOrder);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpRoute_name;
                if (_cursor.isNull(_cursorIndexOfRouteName)) {
                    _tmpRoute_name = null;
                } else {
                    _tmpRoute_name = _cursor.getString(_cursorIndexOfRouteName);
                }
                final String _tmpRoute_id;
                if (_cursor.isNull(_cursorIndexOfRouteId)) {
                    _tmpRoute_id = null;
                } else {
                    _tmpRoute_id = _cursor.getString(_cursorIndexOfRouteId);
                }
                final String _tmpSub_project_id;
                if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
                    _tmpSub_project_id = null;
                } else {
                    _tmpSub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
                }
                final String _tmpSub_project_name;
                if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
                    _tmpSub_project_name = null;
                } else {
                    _tmpSub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
                }
                final String _tmpUpdated_at_ts;
                if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
                    _tmpUpdated_at_ts = null;
                } else {
                    _tmpUpdated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
                }
                final String _tmpUpdated_at;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdated_at = null;
                } else {
                    _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final String _tmpEquipment_type_id;
                if (_cursor.isNull(_cursorIndexOfEquipmentTypeId)) {
                    _tmpEquipment_type_id = null;
                } else {
                    _tmpEquipment_type_id = _cursor.getString(_cursorIndexOfEquipmentTypeId);
                }
                final String _tmpEquipment_type_name;
                if (_cursor.isNull(_cursorIndexOfEquipmentTypeName)) {
                    _tmpEquipment_type_name = null;
                } else {
                    _tmpEquipment_type_name = _cursor.getString(_cursorIndexOfEquipmentTypeName);
                }
                final String _tmpAdditional_inspection_comments;
                if (_cursor.isNull(_cursorIndexOfAdditionalInspectionComments)) {
                    _tmpAdditional_inspection_comments = null;
                } else {
                    _tmpAdditional_inspection_comments = _cursor.getString(_cursorIndexOfAdditionalInspectionComments);
                }
                final boolean _tmpIsLocal;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
                _tmpIsLocal = _tmp != 0;
                final LocationItem _tmpLocationItem;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLocationItem)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfLocationItem);
                }
                _tmpLocationItem = __converters.stringToLocationItem(_tmp_1);
                _item_3 = new WkEquipments(_tmpEquipment_tag,_tmpSr_order,_tmpDescription,_tmpRoute_name,_tmpRoute_id,_tmpSub_project_id,_tmpSub_project_name,_tmpUpdated_at_ts,_tmpUpdated_at,_tmpStatus,_tmpEquipment_type_id,_tmpEquipment_type_name,_tmpAdditional_inspection_comments,_tmpIsLocal,_tmpLocationItem);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item_3.setId(_tmpId);
                final String _tmpSyncStatus;
                if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                    _tmpSyncStatus = null;
                } else {
                    _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
                }
                _item_3.setSyncStatus(_tmpSyncStatus);
                _result.add(_item_3);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one row with INSERT OR ABORT inside a transaction and returns the new SQLite row id.
     * If a row with the same key already exists, the insert throws, endTransaction rolls back, and
     * no id is returned.
     */
    @Override
    public long insertCyvaTraCC(final WkEquipments ac) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The id is read before setTransactionSuccessful, but the row is committed only when
            // endTransaction runs with the success flag set.
            final long _result = __insertionAdapterOfWkEquipments.insertAndReturnId(ac);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces every entity of the list in one transaction, so either all are written
     * or, if one fails, none. When two entities share a key, the later one in the list replaces
     * the earlier.
     */
    @Override
    public void insertCyvaTraCCList(final List<WkEquipments> ac) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insert(list) binds and runs each entity in turn on one compiled statement; no row
            // ids come back.
            __insertionAdapterOfWkEquipments_1.insert(ac);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the whole row matching the entity's id and aborts on a uniqueness conflict; if no
     * row has that id, nothing changes and no error is raised.
     */
    @Override
    public void updateCyvaTraPiplLine(final WkEquipments ac1) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of changed rows, which is dropped here, so callers cannot
            // tell whether the id existed.
            __updateAdapterOfWkEquipments.handle(ac1);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates each listed entity by id with UPDATE OR REPLACE inside one shared transaction; an
     * exception on any element rolls back the earlier ones too.
     */
    @Override
    public void updateCyvaTraWKEQ(final List<WkEquipments> updated) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs one update per element, reusing the same compiled statement.
            __updateAdapterOfWkEquipments_1.handleMultiple(updated);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets syncStatus on the row with this id. The arguments come as id then status, but the SQL
     * needs status then id, so status binds at position 1 and id at position 2. A null id matches
     * no row.
     */
    @Override
    public void updateStatsuForWKEquipment(final String id, final String status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatsuForWKEquipment.acquire();
        int _argIndex = 1;
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The statement goes back to its owner even if the update throws, so the next call can
            // reuse it instead of compiling another.
            __preparedStmtOfUpdateStatsuForWKEquipment.release(_stmt);
        }
    }

    /**
     * Replaces oldid with newid on the matching row; a null oldid matches nothing. If id is the
     * table's key and newid already belongs to another row, the plain UPDATE fails under SQLite's
     * default conflict handling and the transaction rolls back.
     */
    @Override
    public void updateidsForWKEquipment(final String newid, final String oldid) {
        __db.assertNotSuspendingTransaction();
        // The borrowed statement may hold values from an earlier call; the two bind calls below
        // overwrite both positions before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateidsForWKEquipment.acquire();
        int _argIndex = 1;
        if (newid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newid);
        }
        _argIndex = 2;
        if (oldid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, oldid);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateidsForWKEquipment.release(_stmt);
        }
    }

    /**
     * Room calls this to learn which converter instances must be supplied from outside. The list
     * is empty because the Converters used here is created by this class itself.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
