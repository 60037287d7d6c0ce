/*
 * Stores and reads WKFeatures records in the wkFeatures table of a Room database, as the
 * implementation of WatchKeepingFeaturesDao. The constructor builds four entity adapters and three
 * shared statements once. Every write method except the route-list delete uses one of them inside
 * a transaction that is marked successful only after the statement runs and is ended in a finally
 * block, so a thrown exception commits nothing. Read methods bind arguments by 1-based position in
 * the order the placeholders appear in the SQL, map each cursor row to a WKFeatures using the
 * shared Converters for the location column, then close the cursor and release the query. Most
 * reads leave out rows whose syncStatus is 'Deleted'; getAllFeatures(), getAllFeaturesTags and
 * getFeaturesBysyncStatus do not.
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

import com.elrato.android.common.models.WKFeatures;
import com.elrato.android.common.models.cyvatra.location.LocationItem;
import com.elrato.android.database.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No method keeps per-call state in fields. Each call acquires its own statement or query object
 * and gives it back before returning. The only shared members are the database, the prebuilt
 * statements and the converter, and all of them are fixed in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation", "ALL"})
public final class WatchKeepingFeaturesDao_Impl implements WatchKeepingFeaturesDao {
  // Every method asserts against this database, opens its transactions on it and runs its queries
  // through it. The adapters and shared statements below are bound to the same instance.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter, used only by insertCyvaTraWKFeature. If a row conflicts with an
  // existing one, the insert throws instead of overwriting it.
  private final EntityInsertionAdapter<WKFeatures> __insertionAdapterOfWKFeatures;

  // INSERT OR REPLACE adapter, used only by insertCyvaTraWKFeaturesList. A conflicting existing
  // row is replaced by the new one instead of causing an error.
  private final EntityInsertionAdapter<WKFeatures> __insertionAdapterOfWKFeatures_1;

  // Deletes by the id column alone, used by deleteWKFeature; no other field of the passed object
  // affects which row goes.
  private final EntityDeletionOrUpdateAdapter<WKFeatures> __deletionAdapterOfWKFeatures;

  // Rewrites all 18 columns of the row whose id equals the object's id, used by
  // updateCyvaTraWKFeature.
  private final EntityDeletionOrUpdateAdapter<WKFeatures> __updateAdapterOfWKFeatures;

  // Compiled once and reused across calls through acquire and release. Holds two placeholders: the
  // new syncStatus first, then the id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatsuForWKFeatrure;

  // Takes no arguments, so each call runs exactly the same orphan-removal delete against the
  // subProject table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWKFEATURESuop;

  // Single-placeholder delete keyed on id, reused across calls to deleteWKFeatureByID.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWKFeatureByID;

  // One instance serves every binder and reader: locationItemToString for writes and
  // stringToLocationItem for reads. Both directions of the locationItem column go through the same
  // object.
  private final Converters __converters = new Converters();

  // Only builds the adapters and shared statements. The SQL each one returns from createQuery is
  // what later calls run, so the column list in that SQL and the bind positions in each bind
  // method must be kept in step when a column is added or renamed.
  public WatchKeepingFeaturesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The binder below fills positions 1 to 18 in exactly the order of the column list in its SQL.
    // Position k must carry the value for the k-th listed column.
    this.__insertionAdapterOfWKFeatures = new EntityInsertionAdapter<WKFeatures>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // With OR ABORT, a unique or primary-key conflict raises an exception out of
        // insertAndReturnId. The transaction in insertCyvaTraWKFeature then ends without being
        // marked successful, so nothing is written.
        return "INSERT OR ABORT INTO `wkFeatures` (`feature_tag`,`description`,`min_op_range`,`max_op_range`,`unit_op_range`,`equipment_id`,`equipment_tag`,`route_id`,`route_name`,`sub_project_id`,`sub_project_name`,`updated_at_ts`,`updated_at`,`status`,`locationItem`,`isLocal`,`id`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable text field is bound either as SQL NULL or as its string value. Binding NULL
      // explicitly matters because the statement is reused, and a skipped position could otherwise
      // keep the previous row's value.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final WKFeatures value) {
        // Position 1 is feature_tag, the first column in the INSERT list.
        if (value.getFeature_tag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFeature_tag());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getMin_op_range() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMin_op_range());
        }
        if (value.getMax_op_range() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMax_op_range());
        }
        if (value.getUnit_op_range() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnit_op_range());
        }
        if (value.getEquipment_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEquipment_id());
        }
        if (value.getEquipment_tag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEquipment_tag());
        }
        if (value.getRoute_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoute_id());
        }
        if (value.getRoute_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoute_name());
        }
        if (value.getSub_project_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSub_project_name());
        }
        // updated_at_ts is bound as text like every other field here, so the stored value is
        // whatever string the model holds.
        if (value.getUpdated_at_ts() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdated_at_ts());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdated_at());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        // The location object is serialised to text by the converter. A null result, whether from
        // a null LocationItem or from the converter itself, is stored as NULL.
        final String _tmp = __converters.locationItemToString(value.getLocationItem());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        // The boolean is stored as the integer 1 or 0. Every reader in this class turns any
        // non-zero value back into true.
        final int _tmp_1 = value.isLocal() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        // id sits at position 17, near the end of the list, even though update and delete use it
        // to find the row.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSyncStatus());
        }
      }
    };
    // Same 18-column binding as the OR ABORT adapter; only the conflict clause differs. Both bind
    // methods have to change together when a column changes.
    this.__insertionAdapterOfWKFeatures_1 = new EntityInsertionAdapter<WKFeatures>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that conflicts on a unique or primary
        // key and inserts the new one. Every column then comes from the new object, and none are
        // merged from the old row.
        return "INSERT OR REPLACE INTO `wkFeatures` (`feature_tag`,`description`,`min_op_range`,`max_op_range`,`unit_op_range`,`equipment_id`,`equipment_tag`,`route_id`,`route_name`,`sub_project_id`,`sub_project_name`,`updated_at_ts`,`updated_at`,`status`,`locationItem`,`isLocal`,`id`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Position order and null handling match the first adapter exactly, field for field.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final WKFeatures value) {
        if (value.getFeature_tag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFeature_tag());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getMin_op_range() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMin_op_range());
        }
        if (value.getMax_op_range() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMax_op_range());
        }
        if (value.getUnit_op_range() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnit_op_range());
        }
        if (value.getEquipment_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEquipment_id());
        }
        if (value.getEquipment_tag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEquipment_tag());
        }
        if (value.getRoute_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoute_id());
        }
        if (value.getRoute_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoute_name());
        }
        if (value.getSub_project_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSub_project_name());
        }
        if (value.getUpdated_at_ts() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdated_at_ts());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdated_at());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        // Location text comes from the same converter call the other binders use, so rows inserted
        // here read back the same way.
        final String _tmp = __converters.locationItemToString(value.getLocationItem());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        // isLocal is again stored as 1 or 0 at position 16.
        final int _tmp_1 = value.isLocal() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSyncStatus());
        }
      }
    };
    // The deletion adapter needs only the key, so its binder writes a single position.
    this.__deletionAdapterOfWKFeatures = new EntityDeletionOrUpdateAdapter<WKFeatures>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Only id decides which row is removed. Two objects with the same id but different other
        // fields delete the same row.
        return "DELETE FROM `wkFeatures` WHERE `id` = ?";
      }

      // A null id binds NULL, and `id = NULL` is never true in SQL, so such a call deletes nothing
      // and raises no error.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final WKFeatures value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The update adapter binds 19 positions: the 18 new column values, then the id for the WHERE
    // clause.
    this.__updateAdapterOfWKFeatures = new EntityDeletionOrUpdateAdapter<WKFeatures>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation caused by the new values throw. The WHERE uses the
        // object's id, so the row updated is the one that already carries that id.
        return "UPDATE OR ABORT `wkFeatures` SET `feature_tag` = ?,`description` = ?,`min_op_range` = ?,`max_op_range` = ?,`unit_op_range` = ?,`equipment_id` = ?,`equipment_tag` = ?,`route_id` = ?,`route_name` = ?,`sub_project_id` = ?,`sub_project_name` = ?,`updated_at_ts` = ?,`updated_at` = ?,`status` = ?,`locationItem` = ?,`isLocal` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      // Positions 1 to 18 follow the SET list order; position 19 feeds the WHERE.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final WKFeatures value) {
        if (value.getFeature_tag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFeature_tag());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getMin_op_range() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMin_op_range());
        }
        if (value.getMax_op_range() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMax_op_range());
        }
        if (value.getUnit_op_range() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnit_op_range());
        }
        if (value.getEquipment_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEquipment_id());
        }
        if (value.getEquipment_tag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEquipment_tag());
        }
        if (value.getRoute_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoute_id());
        }
        if (value.getRoute_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoute_name());
        }
        if (value.getSub_project_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSub_project_name());
        }
        if (value.getUpdated_at_ts() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdated_at_ts());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdated_at());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        final String _tmp = __converters.locationItemToString(value.getLocationItem());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        // isLocal is stored as 1 or 0, the same encoding used on insert.
        final int _tmp_1 = value.isLocal() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        // Position 17 writes id into the SET list. Because the WHERE uses the same value, the key
        // never changes through this method.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSyncStatus());
        }
        // Position 19 is the WHERE key. Example: an object with id "A" updates the row whose id is
        // "A" and sets its id to "A" again. An object whose id matches no row changes nothing, and
        // that is not an error.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
    // The SQL names WKFEATURES while the adapters name wkFeatures. SQLite table names are
    // case-insensitive, so both refer to one table.
    this.__preparedStmtOfUpdateStatsuForWKFeatrure = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Placeholder 1 is syncStatus and placeholder 2 is id. updateStatsuForWKFeatrure binds in
        // that order, which is the reverse of its parameter list.
        final String _query = "UPDATE WKFEATURES SET syncStatus = ? WHERE id= ?";
        return _query;
      }
    };
    // This shared statement reads another table, subProject, as well as WKFEATURES.
    this.__preparedStmtOfDeleteWKFEATURESuop = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Removes rows whose sub_project_id is not among the ids in subProject. Under SQL NOT IN
        // rules, a row with a NULL sub_project_id is kept while subProject has rows. If subProject
        // is empty, every row is removed.
        final String _query = "DELETE  from WKFEATURES where sub_project_id not in (select id from subProject) ";
        return _query;
      }
    };
    // Shared statement for deleteWKFeatureByID, with one placeholder for the id.
    this.__preparedStmtOfDeleteWKFeatureByID = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value; a NULL value matches none.
        final String _query = "Delete  from WKFEATURES where id =? ";
        return _query;
      }
    };
  }

  // Reports no converter classes that the database builder must supply. The Converters this class
  // uses is created by its own field initializer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one row with the OR ABORT adapter and returns the SQLite rowid of the new row. The
  // method returns only on success; a conflict surfaces as an exception, and the transaction is
  // rolled back.
  @Override
  public long insertCyvaTraWKFeature(final WKFeatures wkFeatures) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfWKFeatures.insertAndReturnId(wkFeatures);
      // Reached only if the insert did not throw. Skipping this line would make endTransaction
      // roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction in every case: it commits if marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  // Inserts the whole list with OR REPLACE inside one transaction. Either every element is written
  // or, if any insert throws, none are. An empty list commits an empty transaction.
  @Override
  public void insertCyvaTraWKFeaturesList(final List<WKFeatures> wkFeaturesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the shared replace statement once per element, rebinding all 18 positions each time.
      __insertionAdapterOfWKFeatures_1.insert(wkFeaturesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals wkFeatures.getId(). A missing row is not an error.
  @Override
  public void deleteWKFeature(final WKFeatures wkFeatures) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected; this method discards it, so callers cannot
      // tell whether a row existed.
      __deletionAdapterOfWKFeatures.handle(wkFeatures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the same id. Fields left null on the object are
  // written as NULL; they do not keep the old value.
  @Override
  public void updateCyvaTraWKFeature(final WKFeatures wkFeatures) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has that id, zero rows change and nothing is reported back.
      __updateAdapterOfWKFeatures.handle(wkFeatures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets only syncStatus on the row with the given id, leaving every other column untouched.
  @Override
  public void updateStatsuForWKFeatrure(final String id, final String syncStatus) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be released afterwards or later
    // calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatsuForWKFeatrure.acquire();
    // Bind order follows the SQL placeholders, syncStatus at 1 and id at 2, not the order of the
    // method's parameters.
    int _argIndex = 1;
    if (syncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, syncStatus);
    }
    _argIndex = 2;
    // A null id binds NULL, which matches no row, so the update changes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The outer try exists only so the statement is released even when the transaction or the
    // update throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement for reuse; after this, the local reference must not be used again.
      __preparedStmtOfUpdateStatsuForWKFeatrure.release(_stmt);
    }
  }

  // Runs the orphan delete against subProject in its own transaction. The NULL and empty-table
  // cases are described on the statement's SQL.
  @Override
  public void deleteWKFEATURESuop() {
    __db.assertNotSuspendingTransaction();
    // No bindings follow because the shared SQL has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWKFEATURESuop.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWKFEATURESuop.release(_stmt);
    }
  }

  // Deletes by a bare id string, without needing a WKFeatures object. A null id deletes nothing.
  @Override
  public void deleteWKFeatureByID(final String id) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, run and release sequence as updateStatsuForWKFeatrure, with a single
    // binding.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWKFeatureByID.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteWKFeatureByID.release(_stmt);
    }
  }

  // Returns every row in the table, including rows marked 'Deleted' and rows with any syncStatus,
  // in no guaranteed order. An empty table gives an empty list, not null.
  @Override
  public List<WKFeatures> getAllFeatures() {
    // The columns are listed explicitly in a fixed order, which lets the loop below read them by
    // positions 0 to 17. Reordering this list would silently shift every field unless the indexes
    // change with it.
    final String _sql = "SELECT `wkFeatures`.`feature_tag` AS `feature_tag`, `wkFeatures`.`description` AS `description`, `wkFeatures`.`min_op_range` AS `min_op_range`, `wkFeatures`.`max_op_range` AS `max_op_range`, `wkFeatures`.`unit_op_range` AS `unit_op_range`, `wkFeatures`.`equipment_id` AS `equipment_id`, `wkFeatures`.`equipment_tag` AS `equipment_tag`, `wkFeatures`.`route_id` AS `route_id`, `wkFeatures`.`route_name` AS `route_name`, `wkFeatures`.`sub_project_id` AS `sub_project_id`, `wkFeatures`.`sub_project_name` AS `sub_project_name`, `wkFeatures`.`updated_at_ts` AS `updated_at_ts`, `wkFeatures`.`updated_at` AS `updated_at`, `wkFeatures`.`status` AS `status`, `wkFeatures`.`locationItem` AS `locationItem`, `wkFeatures`.`isLocal` AS `isLocal`, `wkFeatures`.`id` AS `id`, `wkFeatures`.`syncStatus` AS `syncStatus` FROM wkFeatures ";
    // Zero arguments: the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized from the row count so the list does not grow while filling.
      final List<WKFeatures> _result = new ArrayList<WKFeatures>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WKFeatures _item;
        final String _tmp_feature_tag;
        // Position 0 is feature_tag because of the explicit select order above.
        if (_cursor.isNull(0)) {
          _tmp_feature_tag = null;
        } else {
          _tmp_feature_tag = _cursor.getString(0);
        }
        final String _tmp_description;
        if (_cursor.isNull(1)) {
          _tmp_description = null;
        } else {
          _tmp_description = _cursor.getString(1);
        }
        final String _tmp_min_op_range;
        if (_cursor.isNull(2)) {
          _tmp_min_op_range = null;
        } else {
          _tmp_min_op_range = _cursor.getString(2);
        }
        final String _tmp_max_op_range;
        if (_cursor.isNull(3)) {
          _tmp_max_op_range = null;
        } else {
          _tmp_max_op_range = _cursor.getString(3);
        }
        final String _tmp_unit_op_range;
        if (_cursor.isNull(4)) {
          _tmp_unit_op_range = null;
        } else {
          _tmp_unit_op_range = _cursor.getString(4);
        }
        final String _tmp_equipment_id;
        if (_cursor.isNull(5)) {
          _tmp_equipment_id = null;
        } else {
          _tmp_equipment_id = _cursor.getString(5);
        }
        final String _tmp_equipment_tag;
        if (_cursor.isNull(6)) {
          _tmp_equipment_tag = null;
        } else {
          _tmp_equipment_tag = _cursor.getString(6);
        }
        final String _tmp_route_id;
        if (_cursor.isNull(7)) {
          _tmp_route_id = null;
        } else {
          _tmp_route_id = _cursor.getString(7);
        }
        final String _tmp_route_name;
        if (_cursor.isNull(8)) {
          _tmp_route_name = null;
        } else {
          _tmp_route_name = _cursor.getString(8);
        }
        final String _tmp_sub_project_id;
        if (_cursor.isNull(9)) {
          _tmp_sub_project_id = null;
        } else {
          _tmp_sub_project_id = _cursor.getString(9);
        }
        final String _tmp_sub_project_name;
        if (_cursor.isNull(10)) {
          _tmp_sub_project_name = null;
        } else {
          _tmp_sub_project_name = _cursor.getString(10);
        }
        final String _tmp_updated_at_ts;
        if (_cursor.isNull(11)) {
          _tmp_updated_at_ts = null;
        } else {
          _tmp_updated_at_ts = _cursor.getString(11);
        }
        final String _tmp_updated_at;
        if (_cursor.isNull(12)) {
          _tmp_updated_at = null;
        } else {
          _tmp_updated_at = _cursor.getString(12);
        }
        final String _tmp_status;
        if (_cursor.isNull(13)) {
          _tmp_status = null;
        } else {
          _tmp_status = _cursor.getString(13);
        }
        // The raw location text is read first. A NULL column reaches the converter as null, and
        // the converter's result, whatever it is, becomes the field value.
        final String _tmp;
        if (_cursor.isNull(14)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(14);
        }
        final LocationItem _tmp_locationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmp_isLocal;
        final int _tmp_1;
        // Position 15 is isLocal; any non-zero integer is read as true, matching the 1 or 0
        // written on insert.
        _tmp_1 = _cursor.getInt(15);
        _tmp_isLocal = _tmp_1 != 0;
        // The constructor takes the first 16 columns. id and syncStatus are not constructor
        // arguments and are filled in by the setters that follow.
        _item = new WKFeatures(_tmp_feature_tag,_tmp_description,_tmp_min_op_range,_tmp_max_op_range,_tmp_unit_op_range,_tmp_equipment_id,_tmp_equipment_tag,_tmp_route_id,_tmp_route_name,_tmp_sub_project_id,_tmp_sub_project_name,_tmp_updated_at_ts,_tmp_updated_at,_tmp_status,_tmp_locationItem,_tmp_isLocal);
        final String _tmp_id;
        if (_cursor.isNull(16)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(16);
        }
        // id comes from position 16, the 17th selected column.
        _item.setId(_tmp_id);
        final String _tmp_syncStatus;
        if (_cursor.isNull(17)) {
          _tmp_syncStatus = null;
        } else {
          _tmp_syncStatus = _cursor.getString(17);
        }
        // syncStatus comes from position 17, the last selected column.
        _item.setSyncStatus(_tmp_syncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws. The cursor is closed before the pooled query is
      // released, and the query must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one non-deleted feature with the given equipment_id, or null if none exists.
  @Override
  public WKFeatures getFeaturesByEquipment(final String equipment_id) {
    // Rows with a NULL syncStatus are excluded along with 'Deleted' ones, because `NULL !=
    // 'Deleted'` is not true in SQL. A null equipment_id argument matches no row.
    final String _sql = "SELECT * FROM WKFEATURES where equipment_id =? and syncStatus !='Deleted' ";
    // Sized for one binding, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (equipment_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, equipment_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT *, column order comes from the table, so each index is looked up by name.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
      // result.
      final int _cursorIndexOfFeatureTag = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_tag");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMinOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "min_op_range");
      final int _cursorIndexOfMaxOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_range");
      final int _cursorIndexOfUnitOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_op_range");
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_id");
      final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final WKFeatures _result;
      // Only the first row is read. There is no ORDER BY, so when several rows share the
      // equipment_id, which one comes back is not defined by the query.
      if(_cursor.moveToFirst()) {
        final String _tmp_feature_tag;
        if (_cursor.isNull(_cursorIndexOfFeatureTag)) {
          _tmp_feature_tag = null;
        } else {
          _tmp_feature_tag = _cursor.getString(_cursorIndexOfFeatureTag);
        }
        final String _tmp_description;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_description = null;
        } else {
          _tmp_description = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmp_min_op_range;
        if (_cursor.isNull(_cursorIndexOfMinOpRange)) {
          _tmp_min_op_range = null;
        } else {
          _tmp_min_op_range = _cursor.getString(_cursorIndexOfMinOpRange);
        }
        final String _tmp_max_op_range;
        if (_cursor.isNull(_cursorIndexOfMaxOpRange)) {
          _tmp_max_op_range = null;
        } else {
          _tmp_max_op_range = _cursor.getString(_cursorIndexOfMaxOpRange);
        }
        final String _tmp_unit_op_range;
        if (_cursor.isNull(_cursorIndexOfUnitOpRange)) {
          _tmp_unit_op_range = null;
        } else {
          _tmp_unit_op_range = _cursor.getString(_cursorIndexOfUnitOpRange);
        }
        final String _tmp_equipment_id;
        if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
          _tmp_equipment_id = null;
        } else {
          _tmp_equipment_id = _cursor.getString(_cursorIndexOfEquipmentId);
        }
        final String _tmp_equipment_tag;
        if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
          _tmp_equipment_tag = null;
        } else {
          _tmp_equipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
        }
        final String _tmp_route_id;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmp_route_id = null;
        } else {
          _tmp_route_id = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmp_route_name;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmp_route_name = null;
        } else {
          _tmp_route_name = _cursor.getString(_cursorIndexOfRouteName);
        }
        final String _tmp_sub_project_id;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmp_sub_project_id = null;
        } else {
          _tmp_sub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmp_sub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmp_sub_project_name = null;
        } else {
          _tmp_sub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final String _tmp_updated_at_ts;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmp_updated_at_ts = null;
        } else {
          _tmp_updated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmp_updated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_updated_at = null;
        } else {
          _tmp_updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmp_status;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_status = null;
        } else {
          _tmp_status = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        // Location text is decoded through the same converter instance used when the row was
        // written.
        final LocationItem _tmp_locationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmp_isLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmp_isLocal = _tmp_1 != 0;
        // Built from the 16 constructor columns, then completed with id and syncStatus through
        // setters, as in every reader here.
        _result = new WKFeatures(_tmp_feature_tag,_tmp_description,_tmp_min_op_range,_tmp_max_op_range,_tmp_unit_op_range,_tmp_equipment_id,_tmp_equipment_tag,_tmp_route_id,_tmp_route_name,_tmp_sub_project_id,_tmp_sub_project_name,_tmp_updated_at_ts,_tmp_updated_at,_tmp_status,_tmp_locationItem,_tmp_isLocal);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmp_id);
        final String _tmp_syncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmp_syncStatus = null;
        } else {
          _tmp_syncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _result.setSyncStatus(_tmp_syncStatus);
      } else {
        // No matching row gives null rather than an exception, so callers must check.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a search-and-filter query chosen at run time by SEARCH_BY and FILTER_BY and returns every
  // match that is not marked 'Deleted'. The SQL is assembled per call because the four IN lists
  // each need one placeholder per FILTERS element.
  @Override
  public List<WKFeatures> getSeCarryOnSearchIds(final String search,
      final List<String> FILTERS, final String FILTER_BY, final String SEARCH_BY) {
    // StringUtil supplies the builder and the placeholder helper. The text pieces are appended in
    // the exact order the bindings below expect.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wkFeatures ");
    _stringBuilder.append(" WHERE (CASE ");
    // First CASE, keyed on SEARCH_BY. 'all' tests seven columns, 'feature_tag' tests one, and
    // 'suprojectname' tests sub_project_name. Any other value, including null, leaves the CASE
    // NULL, and the WHERE then rejects every row.
    _stringBuilder.append(" WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'all' THEN");
    // The search text is bound unchanged as a LIKE pattern, so the caller supplies any wildcards.
    // Example: "%P-1%" matches a feature_tag containing P-1. SQLite's default LIKE ignores case
    // only for ASCII letters.
    _stringBuilder.append(" (feature_tag like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR equipment_tag like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR route_name Like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR sub_project_name  LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR min_op_range like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR max_op_range like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR description LIKE ");
    _stringBuilder.append("?");
    // Closes the seven-way OR, so with 'all' a row passes when any one of those columns matches.
    _stringBuilder.append(")");
    _stringBuilder.append("  WHEN   ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'feature_tag' THEN feature_tag Like ");
    _stringBuilder.append("?");
    _stringBuilder.append("  WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'suprojectname' THEN sub_project_name LIKE ");
    _stringBuilder.append("?");
    // The search CASE and the filter CASE must both be true for a row to pass.
    _stringBuilder.append(" END)AND(");
    // Second CASE, keyed on FILTER_BY. 'SubProjectId', 'feature_tag', 'route' and 'equipment_tag'
    // each test one column against the FILTERS values. '' accepts any row with a non-null
    // sub_project_id. Any other value gives NULL and rejects every row.
    _stringBuilder.append("(CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'SubProjectId' THEN sub_project_id IN ");
    _stringBuilder.append("(");
    // FILTERS must not be null, because size() is called on it. The same list and size feed all
    // four IN lists.
    final int _inputSize = FILTERS.size();
    // Writes n comma-separated '?' marks; for example, n = 3 yields "?,?,?". With n = 0 the list
    // is empty, which SQLite treats as false for IN, so that filter branch matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("  WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'feature_tag' THEN feature_tag IN ");
    _stringBuilder.append("(");
    final int _inputSize_1 = FILTERS.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append(" WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'route' THEN route_name IN ");
    _stringBuilder.append("(");
    final int _inputSize_2 = FILTERS.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append(" WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'equipment_tag' THEN equipment_tag IN ");
    _stringBuilder.append("(");
    final int _inputSize_3 = FILTERS.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")");
    // The final branch fires when FILTER_BY is the empty string.
    _stringBuilder.append(" WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = ''");
    // LIKE '%%' matches any non-null text, so this branch lets every row through except those
    // whose sub_project_id is NULL.
    _stringBuilder.append(" THEN sub_project_id LIKE '%%'");
    // The 'Deleted' exclusion applies on top of both CASEs. As elsewhere, a NULL syncStatus also
    // fails it.
    _stringBuilder.append(" END)) AND syncStatus != 'Deleted'");
    final String _sql = _stringBuilder.toString();
    // Counts the placeholders. The search part has 12 (three SEARCH_BY and nine search), the
    // filter part has five FILTER_BY, and the four IN lists hold n each. With two filters this
    // gives 17 + 8 = 25.
    final int _argCount = 17 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    // The query is sized for exactly _argCount bindings, so this count must match the highest
    // index bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Position 1 is the SEARCH_BY compared against 'all'.
    int _argIndex = 1;
    if (SEARCH_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SEARCH_BY);
    }
    // Positions 2 to 8 all carry the same search text, one for each of the seven LIKE tests in the
    // 'all' branch.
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
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 8;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Position 9 is SEARCH_BY again, for the 'feature_tag' test.
    _argIndex = 9;
    if (SEARCH_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SEARCH_BY);
    }
    // Position 10 is the pattern for the feature_tag-only LIKE.
    _argIndex = 10;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Position 11 is SEARCH_BY for the 'suprojectname' test.
    _argIndex = 11;
    if (SEARCH_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SEARCH_BY);
    }
    // Position 12 is the pattern for the sub_project_name-only LIKE.
    _argIndex = 12;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Position 13 is FILTER_BY, compared against 'SubProjectId'.
    _argIndex = 13;
    if (FILTER_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FILTER_BY);
    }
    // The FILTERS values fill positions 14 to 13 + n. A null element binds NULL, which can never
    // be IN-matched.
    _argIndex = 14;
    for (String _item : FILTERS) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Each later index is recomputed from the fixed count plus the list sizes so far. Example with
    // n = 2: FILTER_BY for 'feature_tag' lands at 16.
    _argIndex = 14 + _inputSize;
    if (FILTER_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FILTER_BY);
    }
    // Second copy of FILTERS, at 15 + n onward; with n = 2 that is positions 17 and 18.
    _argIndex = 15 + _inputSize;
    for (String _item_1 : FILTERS) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // FILTER_BY for 'route' at 15 + 2n; with n = 2 that is 19.
    _argIndex = 15 + _inputSize + _inputSize_1;
    if (FILTER_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FILTER_BY);
    }
    // Third copy of FILTERS for route_name; with n = 2 that is positions 20 and 21.
    _argIndex = 16 + _inputSize + _inputSize_1;
    for (String _item_2 : FILTERS) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex ++;
    }
    // FILTER_BY for 'equipment_tag' at 16 + 3n; with n = 2 that is 22.
    _argIndex = 16 + _inputSize + _inputSize_1 + _inputSize_2;
    if (FILTER_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FILTER_BY);
    }
    // Fourth copy of FILTERS for equipment_tag; with n = 2 that is positions 23 and 24.
    _argIndex = 17 + _inputSize + _inputSize_1 + _inputSize_2;
    for (String _item_3 : FILTERS) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex ++;
    }
    // The last placeholder is FILTER_BY compared with ''. Its index, 17 + 4n, equals _argCount: 25
    // when n = 2.
    _argIndex = 17 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (FILTER_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FILTER_BY);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal, as in the other reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop, and reused for every row.
      final int _cursorIndexOfFeatureTag = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_tag");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMinOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "min_op_range");
      final int _cursorIndexOfMaxOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_range");
      final int _cursorIndexOfUnitOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_op_range");
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_id");
      final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // An empty result gives an empty list, never null.
      final List<WKFeatures> _result = new ArrayList<WKFeatures>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WKFeatures _item_4;
        final String _tmp_feature_tag;
        if (_cursor.isNull(_cursorIndexOfFeatureTag)) {
          _tmp_feature_tag = null;
        } else {
          _tmp_feature_tag = _cursor.getString(_cursorIndexOfFeatureTag);
        }
        final String _tmp_description;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_description = null;
        } else {
          _tmp_description = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmp_min_op_range;
        if (_cursor.isNull(_cursorIndexOfMinOpRange)) {
          _tmp_min_op_range = null;
        } else {
          _tmp_min_op_range = _cursor.getString(_cursorIndexOfMinOpRange);
        }
        final String _tmp_max_op_range;
        if (_cursor.isNull(_cursorIndexOfMaxOpRange)) {
          _tmp_max_op_range = null;
        } else {
          _tmp_max_op_range = _cursor.getString(_cursorIndexOfMaxOpRange);
        }
        final String _tmp_unit_op_range;
        if (_cursor.isNull(_cursorIndexOfUnitOpRange)) {
          _tmp_unit_op_range = null;
        } else {
          _tmp_unit_op_range = _cursor.getString(_cursorIndexOfUnitOpRange);
        }
        final String _tmp_equipment_id;
        if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
          _tmp_equipment_id = null;
        } else {
          _tmp_equipment_id = _cursor.getString(_cursorIndexOfEquipmentId);
        }
        final String _tmp_equipment_tag;
        if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
          _tmp_equipment_tag = null;
        } else {
          _tmp_equipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
        }
        final String _tmp_route_id;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmp_route_id = null;
        } else {
          _tmp_route_id = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmp_route_name;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmp_route_name = null;
        } else {
          _tmp_route_name = _cursor.getString(_cursorIndexOfRouteName);
        }
        final String _tmp_sub_project_id;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmp_sub_project_id = null;
        } else {
          _tmp_sub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmp_sub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmp_sub_project_name = null;
        } else {
          _tmp_sub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final String _tmp_updated_at_ts;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmp_updated_at_ts = null;
        } else {
          _tmp_updated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmp_updated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_updated_at = null;
        } else {
          _tmp_updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmp_status;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_status = null;
        } else {
          _tmp_status = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        // A NULL location column passes null to the converter.
        final LocationItem _tmp_locationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmp_isLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmp_isLocal = _tmp_1 != 0;
        // Rows are built the same way as in every other reader: 16 columns through the
        // constructor, then id and syncStatus.
        _item_4 = new WKFeatures(_tmp_feature_tag,_tmp_description,_tmp_min_op_range,_tmp_max_op_range,_tmp_unit_op_range,_tmp_equipment_id,_tmp_equipment_tag,_tmp_route_id,_tmp_route_name,_tmp_sub_project_id,_tmp_sub_project_name,_tmp_updated_at_ts,_tmp_updated_at,_tmp_status,_tmp_locationItem,_tmp_isLocal);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item_4.setId(_tmp_id);
        final String _tmp_syncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmp_syncStatus = null;
        } else {
          _tmp_syncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item_4.setSyncStatus(_tmp_syncStatus);
        _result.add(_item_4);
      }
      // The list is in whatever order SQLite returns, because this query has no ORDER BY.
      return _result;
    } finally {
      // Closes and releases even when mapping throws, so the pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Same search and filter semantics as getSeCarryOnSearchIds, plus a caller-chosen sort column
  // and direction and a page of at most limit rows starting after start rows.
  @Override
  public List<WKFeatures> getAllFeatures(final int start, final int limit, final String search,
      final String sortBy, final String sortOrder, final ArrayList<String> FILTERS, final String FILTER_BY,
      final String SEARCH_BY) {
    // The builder is assembled in the same order as in getSeCarryOnSearchIds up to the 'Deleted'
    // test, so the first 17 + 4n positions bind identically.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wkFeatures ");
    _stringBuilder.append(" WHERE (CASE ");
    _stringBuilder.append(" WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'all' THEN");
    _stringBuilder.append(" (feature_tag like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR equipment_tag like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR route_name Like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR sub_project_name  LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR min_op_range like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR max_op_range like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR description LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("  WHEN   ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'feature_tag' THEN feature_tag Like ");
    _stringBuilder.append("?");
    _stringBuilder.append("  WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'suprojectname' THEN sub_project_name LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" END)AND(");
    _stringBuilder.append("(CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'SubProjectId' THEN sub_project_id IN ");
    _stringBuilder.append("(");
    final int _inputSize = FILTERS.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("  WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'feature_tag' THEN feature_tag IN ");
    _stringBuilder.append("(");
    final int _inputSize_1 = FILTERS.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append(" WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'route' THEN route_name IN ");
    _stringBuilder.append("(");
    final int _inputSize_2 = FILTERS.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append(" WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'equipment_tag' THEN equipment_tag IN ");
    _stringBuilder.append("(");
    final int _inputSize_3 = FILTERS.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")");
    _stringBuilder.append(" WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = ''");
    _stringBuilder.append(" THEN sub_project_id LIKE '%%'");
    // ORDER BY has two sort keys. The first is non-NULL only when sortOrder is 'ASC', and the
    // second only when it is 'DESC'.
    _stringBuilder.append(" END)) AND syncStatus != 'Deleted' ORDER BY CASE WHEN ");
    _stringBuilder.append("?");
    // Inside the ascending key, sortBy picks the column. 'Min Op Range' and 'Max Op Range' pick
    // the range columns, 'Sub Project' picks sub_project_id, 'feature_tag' and 'equipment_tag'
    // pick those columns, and 'subprojectname' picks sub_project_name.
    _stringBuilder.append(" = 'ASC' THEN");
    _stringBuilder.append(" (CASE WHEN");
    _stringBuilder.append("  ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Min Op Range' THEN min_op_range WHEN  ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Max Op Range' THEN max_op_range WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Sub Project' THEN sub_project_id ");
    _stringBuilder.append(" WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'feature_tag' THEN feature_tag WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'equipment_tag' THEN equipment_tag WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'subprojectname' THEN sub_project_name WHEN ");
    _stringBuilder.append("?");
    // Route sorting accepts three spellings of the name. A sortBy matching none of the tests gives
    // NULL, which leaves the order undefined.
    _stringBuilder.append(" IN ('Route Name', 'route name', 'route_name') THEN route_name ");
    // COLLATE NOCASE makes the sort ignore ASCII letter case. When sortOrder is 'DESC', this key
    // is NULL for every row and does not affect the order.
    _stringBuilder.append("      END) END COLLATE NOCASE ASC,CASE WHEN ");
    // The descending key repeats the same sortBy choices, so both directions accept the same
    // names.
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'DESC' THEN");
    _stringBuilder.append(" (CASE WHEN");
    _stringBuilder.append("    ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Min Op Range' THEN min_op_range WHEN  ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Max Op Range' THEN max_op_range WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Sub Project' THEN sub_project_id");
    _stringBuilder.append(" WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'feature_tag' THEN feature_tag WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'equipment_tag' THEN equipment_tag WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'subprojectname' THEN sub_project_name WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IN ('Route Name', 'route name', 'route_name') THEN route_name ");
    // If sortOrder is neither 'ASC' nor 'DESC', both keys are NULL for every row, and the rows
    // come back in no defined order.
    _stringBuilder.append("       END) END COLLATE NOCASE DESC");
    _stringBuilder.append(" ");
    // Paging clause. Example: start = 20 and limit = 10 return the 21st to 30th rows of the sorted
    // result.
    _stringBuilder.append(" LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // 17 filter and search placeholders, plus 16 in ORDER BY (two sortOrder and fourteen sortBy),
    // plus LIMIT and OFFSET, gives 35 + 4n. With two filters that is 43.
    final int _argCount = 35 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Positions 1 to 17 + 4n are bound exactly as in getSeCarryOnSearchIds.
    int _argIndex = 1;
    if (SEARCH_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SEARCH_BY);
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
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 8;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 9;
    if (SEARCH_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SEARCH_BY);
    }
    _argIndex = 10;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 11;
    if (SEARCH_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SEARCH_BY);
    }
    _argIndex = 12;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 13;
    if (FILTER_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FILTER_BY);
    }
    // FILTERS values for the sub_project_id IN list start at 14.
    _argIndex = 14;
    for (String _item : FILTERS) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 14 + _inputSize;
    if (FILTER_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FILTER_BY);
    }
    _argIndex = 15 + _inputSize;
    for (String _item_1 : FILTERS) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 15 + _inputSize + _inputSize_1;
    if (FILTER_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FILTER_BY);
    }
    _argIndex = 16 + _inputSize + _inputSize_1;
    for (String _item_2 : FILTERS) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex ++;
    }
    _argIndex = 16 + _inputSize + _inputSize_1 + _inputSize_2;
    if (FILTER_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FILTER_BY);
    }
    _argIndex = 17 + _inputSize + _inputSize_1 + _inputSize_2;
    for (String _item_3 : FILTERS) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex ++;
    }
    // FILTER_BY for the '' test at 17 + 4n, which ends the WHERE bindings.
    _argIndex = 17 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (FILTER_BY == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FILTER_BY);
    }
    // sortOrder at 18 + 4n feeds the 'ASC' test of the first sort key.
    _argIndex = 18 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    // Positions 19 + 4n to 25 + 4n carry sortBy seven times, once for each test in the ascending
    // inner CASE.
    _argIndex = 19 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 20 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 21 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 22 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 23 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 24 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 25 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    // sortOrder again at 26 + 4n, for the 'DESC' test of the second key.
    _argIndex = 26 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    // Positions 27 + 4n to 33 + 4n carry sortBy seven more times for the descending inner CASE.
    _argIndex = 27 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 28 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 29 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 30 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 31 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 32 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = 33 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    // LIMIT appears before OFFSET in the SQL, so limit is bound first at 34 + 4n and start last at
    // 35 + 4n. With n = 2 those are positions 42 and 43.
    _argIndex = 34 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 35 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    _statement.bindLong(_argIndex, start);
    __db.assertNotSuspendingTransaction();
    // The cursor holds at most limit rows, already sorted by SQLite.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeatureTag = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_tag");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMinOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "min_op_range");
      final int _cursorIndexOfMaxOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_range");
      final int _cursorIndexOfUnitOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_op_range");
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_id");
      final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // The list keeps the cursor's row order, so the caller's sort survives.
      final List<WKFeatures> _result = new ArrayList<WKFeatures>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WKFeatures _item_4;
        final String _tmp_feature_tag;
        if (_cursor.isNull(_cursorIndexOfFeatureTag)) {
          _tmp_feature_tag = null;
        } else {
          _tmp_feature_tag = _cursor.getString(_cursorIndexOfFeatureTag);
        }
        final String _tmp_description;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_description = null;
        } else {
          _tmp_description = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmp_min_op_range;
        if (_cursor.isNull(_cursorIndexOfMinOpRange)) {
          _tmp_min_op_range = null;
        } else {
          _tmp_min_op_range = _cursor.getString(_cursorIndexOfMinOpRange);
        }
        final String _tmp_max_op_range;
        if (_cursor.isNull(_cursorIndexOfMaxOpRange)) {
          _tmp_max_op_range = null;
        } else {
          _tmp_max_op_range = _cursor.getString(_cursorIndexOfMaxOpRange);
        }
        final String _tmp_unit_op_range;
        if (_cursor.isNull(_cursorIndexOfUnitOpRange)) {
          _tmp_unit_op_range = null;
        } else {
          _tmp_unit_op_range = _cursor.getString(_cursorIndexOfUnitOpRange);
        }
        final String _tmp_equipment_id;
        if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
          _tmp_equipment_id = null;
        } else {
          _tmp_equipment_id = _cursor.getString(_cursorIndexOfEquipmentId);
        }
        final String _tmp_equipment_tag;
        if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
          _tmp_equipment_tag = null;
        } else {
          _tmp_equipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
        }
        final String _tmp_route_id;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmp_route_id = null;
        } else {
          _tmp_route_id = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmp_route_name;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmp_route_name = null;
        } else {
          _tmp_route_name = _cursor.getString(_cursorIndexOfRouteName);
        }
        final String _tmp_sub_project_id;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmp_sub_project_id = null;
        } else {
          _tmp_sub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmp_sub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmp_sub_project_name = null;
        } else {
          _tmp_sub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final String _tmp_updated_at_ts;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmp_updated_at_ts = null;
        } else {
          _tmp_updated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmp_updated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_updated_at = null;
        } else {
          _tmp_updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmp_status;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_status = null;
        } else {
          _tmp_status = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        // Location text goes through the shared converter, as in every reader.
        final LocationItem _tmp_locationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmp_isLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmp_isLocal = _tmp_1 != 0;
        // Same 16-argument construction followed by the two setters as elsewhere.
        _item_4 = new WKFeatures(_tmp_feature_tag,_tmp_description,_tmp_min_op_range,_tmp_max_op_range,_tmp_unit_op_range,_tmp_equipment_id,_tmp_equipment_tag,_tmp_route_id,_tmp_route_name,_tmp_sub_project_id,_tmp_sub_project_name,_tmp_updated_at_ts,_tmp_updated_at,_tmp_status,_tmp_locationItem,_tmp_isLocal);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item_4.setId(_tmp_id);
        final String _tmp_syncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmp_syncStatus = null;
        } else {
          _tmp_syncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item_4.setSyncStatus(_tmp_syncStatus);
        _result.add(_item_4);
      }
      // Returns one page; an empty list means no rows at or past the offset.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with the given equipment_id that is not marked 'Deleted'. The query filters
  // only on equipment_id and syncStatus.
  @Override
  public List<WKFeatures> getAllFeaturesByEqupomentAndTag(final String equipment_id) {
    // A null argument binds NULL, which `equipment_id=?` never matches, so the result is empty.
    final String _sql = "SELECT * FROM wkFeatures WHERE syncStatus != 'Deleted' AND  equipment_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (equipment_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, equipment_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeatureTag = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_tag");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMinOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "min_op_range");
      final int _cursorIndexOfMaxOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_range");
      final int _cursorIndexOfUnitOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_op_range");
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_id");
      final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // One WKFeatures per matching row, in no guaranteed order.
      final List<WKFeatures> _result = new ArrayList<WKFeatures>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WKFeatures _item;
        final String _tmp_feature_tag;
        if (_cursor.isNull(_cursorIndexOfFeatureTag)) {
          _tmp_feature_tag = null;
        } else {
          _tmp_feature_tag = _cursor.getString(_cursorIndexOfFeatureTag);
        }
        final String _tmp_description;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_description = null;
        } else {
          _tmp_description = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmp_min_op_range;
        if (_cursor.isNull(_cursorIndexOfMinOpRange)) {
          _tmp_min_op_range = null;
        } else {
          _tmp_min_op_range = _cursor.getString(_cursorIndexOfMinOpRange);
        }
        final String _tmp_max_op_range;
        if (_cursor.isNull(_cursorIndexOfMaxOpRange)) {
          _tmp_max_op_range = null;
        } else {
          _tmp_max_op_range = _cursor.getString(_cursorIndexOfMaxOpRange);
        }
        final String _tmp_unit_op_range;
        if (_cursor.isNull(_cursorIndexOfUnitOpRange)) {
          _tmp_unit_op_range = null;
        } else {
          _tmp_unit_op_range = _cursor.getString(_cursorIndexOfUnitOpRange);
        }
        final String _tmp_equipment_id;
        if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
          _tmp_equipment_id = null;
        } else {
          _tmp_equipment_id = _cursor.getString(_cursorIndexOfEquipmentId);
        }
        final String _tmp_equipment_tag;
        if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
          _tmp_equipment_tag = null;
        } else {
          _tmp_equipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
        }
        final String _tmp_route_id;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmp_route_id = null;
        } else {
          _tmp_route_id = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmp_route_name;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmp_route_name = null;
        } else {
          _tmp_route_name = _cursor.getString(_cursorIndexOfRouteName);
        }
        final String _tmp_sub_project_id;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmp_sub_project_id = null;
        } else {
          _tmp_sub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmp_sub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmp_sub_project_name = null;
        } else {
          _tmp_sub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final String _tmp_updated_at_ts;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmp_updated_at_ts = null;
        } else {
          _tmp_updated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmp_updated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_updated_at = null;
        } else {
          _tmp_updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmp_status;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_status = null;
        } else {
          _tmp_status = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        final LocationItem _tmp_locationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmp_isLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmp_isLocal = _tmp_1 != 0;
        _item = new WKFeatures(_tmp_feature_tag,_tmp_description,_tmp_min_op_range,_tmp_max_op_range,_tmp_unit_op_range,_tmp_equipment_id,_tmp_equipment_tag,_tmp_route_id,_tmp_route_name,_tmp_sub_project_id,_tmp_sub_project_name,_tmp_updated_at_ts,_tmp_updated_at,_tmp_status,_tmp_locationItem,_tmp_isLocal);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmp_id);
        final String _tmp_syncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmp_syncStatus = null;
        } else {
          _tmp_syncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmp_syncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns non-deleted rows that match both equipment_id and route_id.
  @Override
  public List<WKFeatures> getAllFeaturesByRouteIDAndEqupomentAndTag(final String equipment_id,
      final String routeID) {
    // Both conditions must hold. A null value for either argument makes the result empty.
    final String _sql = "SELECT * FROM wkFeatures WHERE syncStatus != 'Deleted' AND  equipment_id=? AND route_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (equipment_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, equipment_id);
    }
    // Position 2 is routeID, following the order of the placeholders in the SQL.
    _argIndex = 2;
    if (routeID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeatureTag = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_tag");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMinOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "min_op_range");
      final int _cursorIndexOfMaxOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_range");
      final int _cursorIndexOfUnitOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_op_range");
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_id");
      final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Filled in cursor order; the query sets no ORDER BY.
      final List<WKFeatures> _result = new ArrayList<WKFeatures>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WKFeatures _item;
        final String _tmp_feature_tag;
        if (_cursor.isNull(_cursorIndexOfFeatureTag)) {
          _tmp_feature_tag = null;
        } else {
          _tmp_feature_tag = _cursor.getString(_cursorIndexOfFeatureTag);
        }
        final String _tmp_description;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_description = null;
        } else {
          _tmp_description = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmp_min_op_range;
        if (_cursor.isNull(_cursorIndexOfMinOpRange)) {
          _tmp_min_op_range = null;
        } else {
          _tmp_min_op_range = _cursor.getString(_cursorIndexOfMinOpRange);
        }
        final String _tmp_max_op_range;
        if (_cursor.isNull(_cursorIndexOfMaxOpRange)) {
          _tmp_max_op_range = null;
        } else {
          _tmp_max_op_range = _cursor.getString(_cursorIndexOfMaxOpRange);
        }
        final String _tmp_unit_op_range;
        if (_cursor.isNull(_cursorIndexOfUnitOpRange)) {
          _tmp_unit_op_range = null;
        } else {
          _tmp_unit_op_range = _cursor.getString(_cursorIndexOfUnitOpRange);
        }
        final String _tmp_equipment_id;
        if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
          _tmp_equipment_id = null;
        } else {
          _tmp_equipment_id = _cursor.getString(_cursorIndexOfEquipmentId);
        }
        final String _tmp_equipment_tag;
        if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
          _tmp_equipment_tag = null;
        } else {
          _tmp_equipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
        }
        final String _tmp_route_id;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmp_route_id = null;
        } else {
          _tmp_route_id = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmp_route_name;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmp_route_name = null;
        } else {
          _tmp_route_name = _cursor.getString(_cursorIndexOfRouteName);
        }
        final String _tmp_sub_project_id;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmp_sub_project_id = null;
        } else {
          _tmp_sub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmp_sub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmp_sub_project_name = null;
        } else {
          _tmp_sub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final String _tmp_updated_at_ts;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmp_updated_at_ts = null;
        } else {
          _tmp_updated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmp_updated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_updated_at = null;
        } else {
          _tmp_updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmp_status;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_status = null;
        } else {
          _tmp_status = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        final LocationItem _tmp_locationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmp_isLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmp_isLocal = _tmp_1 != 0;
        _item = new WKFeatures(_tmp_feature_tag,_tmp_description,_tmp_min_op_range,_tmp_max_op_range,_tmp_unit_op_range,_tmp_equipment_id,_tmp_equipment_tag,_tmp_route_id,_tmp_route_name,_tmp_sub_project_id,_tmp_sub_project_name,_tmp_updated_at_ts,_tmp_updated_at,_tmp_status,_tmp_locationItem,_tmp_isLocal);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmp_id);
        final String _tmp_syncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmp_syncStatus = null;
        } else {
          _tmp_syncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmp_syncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first non-deleted row whose id column equals the argument, or null if there is
  // none.
  @Override
  public WKFeatures getFeaturesByEqupomentID(final String equipment_id) {
    // The argument is bound against the id column, so the equipment_id column plays no part in the
    // match.
    final String _sql = "SELECT * FROM WKFEATURES where id =? and syncStatus !='Deleted' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (equipment_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, equipment_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeatureTag = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_tag");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMinOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "min_op_range");
      final int _cursorIndexOfMaxOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_range");
      final int _cursorIndexOfUnitOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_op_range");
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_id");
      final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final WKFeatures _result;
      // Reads only the first row; if nothing matched, the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmp_feature_tag;
        if (_cursor.isNull(_cursorIndexOfFeatureTag)) {
          _tmp_feature_tag = null;
        } else {
          _tmp_feature_tag = _cursor.getString(_cursorIndexOfFeatureTag);
        }
        final String _tmp_description;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_description = null;
        } else {
          _tmp_description = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmp_min_op_range;
        if (_cursor.isNull(_cursorIndexOfMinOpRange)) {
          _tmp_min_op_range = null;
        } else {
          _tmp_min_op_range = _cursor.getString(_cursorIndexOfMinOpRange);
        }
        final String _tmp_max_op_range;
        if (_cursor.isNull(_cursorIndexOfMaxOpRange)) {
          _tmp_max_op_range = null;
        } else {
          _tmp_max_op_range = _cursor.getString(_cursorIndexOfMaxOpRange);
        }
        final String _tmp_unit_op_range;
        if (_cursor.isNull(_cursorIndexOfUnitOpRange)) {
          _tmp_unit_op_range = null;
        } else {
          _tmp_unit_op_range = _cursor.getString(_cursorIndexOfUnitOpRange);
        }
        final String _tmp_equipment_id;
        if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
          _tmp_equipment_id = null;
        } else {
          _tmp_equipment_id = _cursor.getString(_cursorIndexOfEquipmentId);
        }
        final String _tmp_equipment_tag;
        if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
          _tmp_equipment_tag = null;
        } else {
          _tmp_equipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
        }
        final String _tmp_route_id;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmp_route_id = null;
        } else {
          _tmp_route_id = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmp_route_name;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmp_route_name = null;
        } else {
          _tmp_route_name = _cursor.getString(_cursorIndexOfRouteName);
        }
        final String _tmp_sub_project_id;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmp_sub_project_id = null;
        } else {
          _tmp_sub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmp_sub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmp_sub_project_name = null;
        } else {
          _tmp_sub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final String _tmp_updated_at_ts;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmp_updated_at_ts = null;
        } else {
          _tmp_updated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmp_updated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_updated_at = null;
        } else {
          _tmp_updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmp_status;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_status = null;
        } else {
          _tmp_status = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        final LocationItem _tmp_locationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmp_isLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmp_isLocal = _tmp_1 != 0;
        _result = new WKFeatures(_tmp_feature_tag,_tmp_description,_tmp_min_op_range,_tmp_max_op_range,_tmp_unit_op_range,_tmp_equipment_id,_tmp_equipment_tag,_tmp_route_id,_tmp_route_name,_tmp_sub_project_id,_tmp_sub_project_name,_tmp_updated_at_ts,_tmp_updated_at,_tmp_status,_tmp_locationItem,_tmp_isLocal);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmp_id);
        final String _tmp_syncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmp_syncStatus = null;
        } else {
          _tmp_syncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _result.setSyncStatus(_tmp_syncStatus);
      } else {
        // Returns null instead of throwing when no row has that id or the row is marked 'Deleted'.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the feature_tag of every row, including rows marked 'Deleted'. The list keeps
  // duplicates and nulls and has no guaranteed order.
  @Override
  public List<String> getAllFeaturesTags() {
    // A single column is selected, so each row is read at index 0.
    final String _sql = "Select feature_tag from wkFeatures";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL feature_tag adds a null entry instead of being skipped, so the list size always
        // equals the row count.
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

  // Returns rows whose syncStatus equals the argument exactly, skipping the first position rows.
  // The query has no ORDER BY, so which rows count as skipped depends on SQLite's scan order.
  @Override
  public List<WKFeatures> getFeaturesBysyncStatus(final String syncstatus, final Integer position) {
    // SQLite accepts OFFSET only after a LIMIT, so a fixed LIMIT precedes it and caps how many
    // rows one call can return. Example: position 50 starts at the 51st matching row.
    final String _sql = "select * from WKFEATURES where syncStatus=? LIMIT 214748364 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null syncstatus binds NULL, and `syncStatus=NULL` is never true, so the list is empty.
    if (syncstatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, syncstatus);
    }
    _argIndex = 2;
    if (position == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer is unboxed to a long offset only when it is non-null.
      _statement.bindLong(_argIndex, position);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeatureTag = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_tag");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMinOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "min_op_range");
      final int _cursorIndexOfMaxOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_range");
      final int _cursorIndexOfUnitOpRange = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_op_range");
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_id");
      final int _cursorIndexOfEquipmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_tag");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_id");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Result size is bounded by the fixed LIMIT above.
      final List<WKFeatures> _result = new ArrayList<WKFeatures>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WKFeatures _item;
        final String _tmp_feature_tag;
        if (_cursor.isNull(_cursorIndexOfFeatureTag)) {
          _tmp_feature_tag = null;
        } else {
          _tmp_feature_tag = _cursor.getString(_cursorIndexOfFeatureTag);
        }
        final String _tmp_description;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_description = null;
        } else {
          _tmp_description = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmp_min_op_range;
        if (_cursor.isNull(_cursorIndexOfMinOpRange)) {
          _tmp_min_op_range = null;
        } else {
          _tmp_min_op_range = _cursor.getString(_cursorIndexOfMinOpRange);
        }
        final String _tmp_max_op_range;
        if (_cursor.isNull(_cursorIndexOfMaxOpRange)) {
          _tmp_max_op_range = null;
        } else {
          _tmp_max_op_range = _cursor.getString(_cursorIndexOfMaxOpRange);
        }
        final String _tmp_unit_op_range;
        if (_cursor.isNull(_cursorIndexOfUnitOpRange)) {
          _tmp_unit_op_range = null;
        } else {
          _tmp_unit_op_range = _cursor.getString(_cursorIndexOfUnitOpRange);
        }
        final String _tmp_equipment_id;
        if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
          _tmp_equipment_id = null;
        } else {
          _tmp_equipment_id = _cursor.getString(_cursorIndexOfEquipmentId);
        }
        final String _tmp_equipment_tag;
        if (_cursor.isNull(_cursorIndexOfEquipmentTag)) {
          _tmp_equipment_tag = null;
        } else {
          _tmp_equipment_tag = _cursor.getString(_cursorIndexOfEquipmentTag);
        }
        final String _tmp_route_id;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmp_route_id = null;
        } else {
          _tmp_route_id = _cursor.getString(_cursorIndexOfRouteId);
        }
        final String _tmp_route_name;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmp_route_name = null;
        } else {
          _tmp_route_name = _cursor.getString(_cursorIndexOfRouteName);
        }
        final String _tmp_sub_project_id;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmp_sub_project_id = null;
        } else {
          _tmp_sub_project_id = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmp_sub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmp_sub_project_name = null;
        } else {
          _tmp_sub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final String _tmp_updated_at_ts;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmp_updated_at_ts = null;
        } else {
          _tmp_updated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmp_updated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_updated_at = null;
        } else {
          _tmp_updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmp_status;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_status = null;
        } else {
          _tmp_status = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        final LocationItem _tmp_locationItem = __converters.stringToLocationItem(_tmp);
        final boolean _tmp_isLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmp_isLocal = _tmp_1 != 0;
        _item = new WKFeatures(_tmp_feature_tag,_tmp_description,_tmp_min_op_range,_tmp_max_op_range,_tmp_unit_op_range,_tmp_equipment_id,_tmp_equipment_tag,_tmp_route_id,_tmp_route_name,_tmp_sub_project_id,_tmp_sub_project_name,_tmp_updated_at_ts,_tmp_updated_at,_tmp_status,_tmp_locationItem,_tmp_isLocal);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmp_id);
        final String _tmp_syncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmp_syncStatus = null;
        } else {
          _tmp_syncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmp_syncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row whose route_id is not in allowedRouteIDs. An empty list makes NOT IN () true
  // for every row, so the whole table is cleared. Rows with a NULL route_id survive a non-empty
  // list.
  @Override
  public void deleteAllResitrectedWKFeatureByID(final List<String> allowedRouteIDs) {
    __db.assertNotSuspendingTransaction();
    // Built on each call because the number of placeholders equals the list size. Example: three
    // ids give "Not In (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete From wkFeatures where route_id Not In (");
    // allowedRouteIDs must not be null, since size() is called on it directly.
    final int _inputSize = allowedRouteIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than taken from a shared statement, because the SQL text
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Positions 1 to n follow the list's iteration order. A null element binds NULL, and under NOT
    // IN rules that makes the test non-true for every row not otherwise listed, so such rows are
    // kept.
    for (String _item : allowedRouteIDs) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction opens; only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marked successful only after the delete returns, so a failure rolls back every removal
      // from this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
