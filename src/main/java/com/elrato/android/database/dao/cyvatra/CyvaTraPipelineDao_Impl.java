/*
 * Maps pipeline records between CyvaTraPipeline objects and rows of the SQLite table
 * cyvaTraPipeline through Room, covering inserts, full-row updates, deletes, a status-only update,
 * removal of rows orphaned from subProject, and several filtered or paged reads. The constructor
 * builds the write adapters and two shared statements once; each write method borrows one of them,
 * binds the object's fields by position and runs it between beginTransaction and endTransaction on
 * the shared __db. The read methods build a RoomSQLiteQuery, run it through DBUtil.query and look
 * up every column index by name. They rebuild each object by passing 53 column values to the
 * CyvaTraPipeline constructor, then set id, syncStatus, currentLatitude, currentLongitude and
 * asset_category_id through setters. The single __converters instance turns locationItem into a
 * string on the way in and back into a LocationItem on the way out, and three of the four full-row
 * reads skip rows whose syncStatus is 'Deleted'.
 */
package com.elrato.android.database.dao.cyvatra;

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

import com.elrato.android.common.models.cyvatra.CyvaTraPipeline;
import com.elrato.android.common.models.cyvatra.location.LocationItem;
import com.elrato.android.database.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the cyvaTraPipeline table. Every write runs inside its own database
 * transaction, so a failure part-way leaves no partial change. The four entity adapters each bind
 * the same 58 columns in the same order. That order must stay identical across the INSERT and
 * UPDATE texts, the bind methods, and the cursor reads below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CyvaTraPipelineDao_Impl implements CyvaTraPipelineDao {
  // Database that every adapter, shared statement and query here runs against. Each instance
  // method calls assertNotSuspendingTransaction on it before touching data, and each write
  // brackets its work with beginTransaction and endTransaction on this same object, so all writes
  // share its transaction state.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter, used only by insertCyvaTraCC. If the new row breaks a primary-key or
  // uniqueness constraint, the statement fails with an exception instead of touching the existing
  // row, and the surrounding transaction is rolled back.
  private final EntityInsertionAdapter<CyvaTraPipeline> __insertionAdapterOfCyvaTraPipeline;

  // One Converters instance shared by every full-row bind and every full-row read below. It is the
  // only path for the locationItem column, which is written through locationItemToString and read
  // back through stringToLocationItem, so a stored location round-trips only while those two stay
  // inverse to each other.
  private final Converters __converters = new Converters();

  // INSERT OR REPLACE adapter, used only by insertCyvaTraCCList. A row that collides with a stored
  // row on its key or a unique column replaces that row instead of failing, so inserting a list
  // that overlaps stored data overwrites it rather than aborting.
  private final EntityInsertionAdapter<CyvaTraPipeline> __insertionAdapterOfCyvaTraPipeline_1;

  // Delete adapter keyed solely on id. Every other field of the object passed in is ignored, so
  // even an outdated copy deletes the stored row that has the same id.
  private final EntityDeletionOrUpdateAdapter<CyvaTraPipeline> __deletionAdapterOfCyvaTraPipeline;

  // UPDATE OR ABORT adapter for the single-object updateCyvaTraPiplLine. A constraint conflict
  // raises an exception, and the transaction is rolled back.
  private final EntityDeletionOrUpdateAdapter<CyvaTraPipeline> __updateAdapterOfCyvaTraPipeline;

  // UPDATE OR REPLACE adapter for the list overload of updateCyvaTraPiplLine. On a uniqueness
  // conflict, SQLite deletes the other row that blocks the update and then applies the update.
  private final EntityDeletionOrUpdateAdapter<CyvaTraPipeline> __updateAdapterOfCyvaTraPipeline_1;

  // Reusable statement that writes only the status column of one row and leaves every other column
  // untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCyvaTraCCPipelineAssetStatus;

  // Reusable statement that removes pipeline rows whose subProjectId no longer appears among the
  // ids of the subProject table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteassetRegisterPipelineBysupPorject;

  // Builds every write adapter and shared statement once per DAO instance. Each of them extends
  // Room's SharedSQLiteStatement, which compiles its createQuery text the first time it is
  // acquired and then reuses the compiled statement, so the SQL strings returned below must stay
  // the same for the life of the object.
  public CyvaTraPipelineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Adapter for single inserts. Its bind method fills the 58 placeholders of the INSERT text
    // below strictly by position.
    this.__insertionAdapterOfCyvaTraPipeline = new EntityInsertionAdapter<CyvaTraPipeline>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 58 column names and the 58 placeholders pair up by position, and bind uses indexes 1
        // to 58 in exactly this order. The id slot, the 54th, is wrapped in nullif(?, 0): a bound
        // id of 0 reaches SQLite as NULL, while any other value, for example 17, is stored as 17.
        // An object whose id is 0 therefore supplies NULL rather than 0 for the id column.
        return "INSERT OR ABORT INTO `cyvaTraPipeline` (`nominal_diameter_unit`,`length_unit`,`wall_thickness_unit`,`updated_at`,`updated_at_ts`,`status`,`projectAssetId`,`pipeline_tag`,`limit_to`,`limit_from`,`subProjectId`,`offtakes_branches`,`field`,`description`,`length`,`length_comment`,`service`,`service_comment`,`wall_thickness`,`wall_thickness_comment`,`nominal_diameter`,`nominal_diameter_comment`,`maop`,`maop_unit`,`maop_comment`,`bs_dc`,`bs_dc_unit`,`bs_dc_comment`,`cross_p`,`weight_coating`,`weight_coating_unit`,`weight_coating_comment`,`cps_details`,`cps_details_unit`,`cps_details_comment`,`corrosion_allowance`,`corrosion_allowance_unit`,`corrosion_allowance_comment`,`op_status`,`op_status_comment`,`max_op_temp`,`max_op_temp_unit`,`max_op_temp_comment`,`max_op_pressure`,`max_op_pressure_comment`,`high_conseq_area`,`coating_type`,`line_pig`,`protec_zone`,`protec_zone_comment`,`locationItem`,`sub_project_name`,`isLocal`,`id`,`syncStatus`,`currentLatitude`,`currentLongitude`,`asset_category_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      // Copies one object's fields into the statement. Each string getter is checked for null
      // first, because Android's SQLite statement rejects a null passed to bindString with an
      // exception; null fields are bound as SQL NULL instead. Moving a block or changing an index
      // shifts the meaning of every later placeholder, so edits must match the column list above.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CyvaTraPipeline value) {
        if (value.getNominal_diameter_unit() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNominal_diameter_unit());
        }
        // The null checks are per field, so any mix of set and unset fields can be stored. Nothing
        // in this method requires a particular field to be present.
        if (value.getLength_unit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLength_unit());
        }
        if (value.getWall_thickness_unit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWall_thickness_unit());
        }
        // updated_at and updated_at_ts are both bound as text, so the string the object carries is
        // stored unchanged; this DAO does no parsing or formatting of either.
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
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getProjectAssetId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProjectAssetId());
        }
        if (value.getPipeline_tag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPipeline_tag());
        }
        if (value.getLimit_to() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLimit_to());
        }
        if (value.getLimit_from() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLimit_from());
        }
        // subProjectId is stored as text at position 11. getAllAssetRegistersPipelineBySubProject
        // filters this column with equality, and the orphan delete compares it against the ids in
        // subProject.
        if (value.getSubProjectId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubProjectId());
        }
        if (value.getOfftakes_branches() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOfftakes_branches());
        }
        if (value.getField() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getField());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        // length, like the other measurement fields, is held as a string and bound with
        // bindString, so it reaches SQLite exactly as the object holds it.
        if (value.getLength() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLength());
        }
        if (value.getLength_comment() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLength_comment());
        }
        if (value.getService() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getService());
        }
        if (value.getService_comment() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getService_comment());
        }
        if (value.getWall_thickness() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWall_thickness());
        }
        if (value.getWall_thickness_comment() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWall_thickness_comment());
        }
        if (value.getNominal_diameter() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNominal_diameter());
        }
        if (value.getNominal_diameter_comment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNominal_diameter_comment());
        }
        if (value.getMaop() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMaop());
        }
        if (value.getMaop_unit() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMaop_unit());
        }
        if (value.getMaop_comment() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMaop_comment());
        }
        if (value.getBs_dc() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBs_dc());
        }
        if (value.getBs_dc_unit() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBs_dc_unit());
        }
        if (value.getBs_dc_comment() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBs_dc_comment());
        }
        if (value.getCross_p() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCross_p());
        }
        if (value.getWeight_coating() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWeight_coating());
        }
        if (value.getWeight_coating_unit() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWeight_coating_unit());
        }
        if (value.getWeight_coating_comment() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWeight_coating_comment());
        }
        if (value.getCps_details() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCps_details());
        }
        if (value.getCps_details_unit() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCps_details_unit());
        }
        if (value.getCps_details_comment() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCps_details_comment());
        }
        if (value.getCorrosion_allowance() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCorrosion_allowance());
        }
        if (value.getCorrosion_allowance_unit() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCorrosion_allowance_unit());
        }
        if (value.getCorrosion_allowance_comment() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCorrosion_allowance_comment());
        }
        if (value.getOp_status() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getOp_status());
        }
        if (value.getOp_status_comment() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOp_status_comment());
        }
        if (value.getMax_op_temp() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMax_op_temp());
        }
        if (value.getMax_op_temp_unit() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getMax_op_temp_unit());
        }
        if (value.getMax_op_temp_comment() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMax_op_temp_comment());
        }
        if (value.getMax_op_pressure() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getMax_op_pressure());
        }
        if (value.getMax_op_pressure_comment() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getMax_op_pressure_comment());
        }
        if (value.getHigh_conseq_area() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getHigh_conseq_area());
        }
        if (value.getCoating_type() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCoating_type());
        }
        if (value.getLine_pig() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLine_pig());
        }
        if (value.getProtec_zone() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getProtec_zone());
        }
        if (value.getProtec_zone_comment() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getProtec_zone_comment());
        }
        // locationItem is the one field that is not a plain string on the object. The shared
        // converter turns it into a string first, and a null result is bound as SQL NULL like any
        // other missing value.
        final String _tmp = __converters.locationItemToString(value.getLocationItem());
        if (_tmp == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp);
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getSub_project_name());
        }
        // isLocal is stored as the integer 1 for true and 0 for false. The read methods turn any
        // non-zero value back into true.
        final int _tmp_1 = value.isLocal() ? 1 : 0;
        stmt.bindLong(53, _tmp_1);
        // id is bound as a long with no null check. The nullif wrapper in the INSERT text decides
        // whether 0 becomes NULL.
        stmt.bindLong(54, value.getId());
        // Positions 55 to 58 (syncStatus, currentLatitude, currentLongitude and asset_category_id)
        // are written like the rest. On read, though, they are restored through setters after
        // construction, not through the constructor.
        if (value.getSyncStatus() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getSyncStatus());
        }
        if (value.getCurrentLatitude() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCurrentLatitude());
        }
        if (value.getCurrentLongitude() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getCurrentLongitude());
        }
        // asset_category_id fills position 58, the last placeholder of the INSERT.
        if (value.getAsset_category_id() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getAsset_category_id());
        }
      }
    };
    // Adapter for list inserts. Its bind body matches the OR ABORT adapter above in order and null
    // handling, and only the conflict clause of its INSERT text differs.
    this.__insertionAdapterOfCyvaTraPipeline_1 = new EntityInsertionAdapter<CyvaTraPipeline>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same column list, placeholder list and nullif(?, 0) on id as the single-insert text;
        // only OR REPLACE differs. Both strings must be edited together when a column is added or
        // moved.
        return "INSERT OR REPLACE INTO `cyvaTraPipeline` (`nominal_diameter_unit`,`length_unit`,`wall_thickness_unit`,`updated_at`,`updated_at_ts`,`status`,`projectAssetId`,`pipeline_tag`,`limit_to`,`limit_from`,`subProjectId`,`offtakes_branches`,`field`,`description`,`length`,`length_comment`,`service`,`service_comment`,`wall_thickness`,`wall_thickness_comment`,`nominal_diameter`,`nominal_diameter_comment`,`maop`,`maop_unit`,`maop_comment`,`bs_dc`,`bs_dc_unit`,`bs_dc_comment`,`cross_p`,`weight_coating`,`weight_coating_unit`,`weight_coating_comment`,`cps_details`,`cps_details_unit`,`cps_details_comment`,`corrosion_allowance`,`corrosion_allowance_unit`,`corrosion_allowance_comment`,`op_status`,`op_status_comment`,`max_op_temp`,`max_op_temp_unit`,`max_op_temp_comment`,`max_op_pressure`,`max_op_pressure_comment`,`high_conseq_area`,`coating_type`,`line_pig`,`protec_zone`,`protec_zone_comment`,`locationItem`,`sub_project_name`,`isLocal`,`id`,`syncStatus`,`currentLatitude`,`currentLongitude`,`asset_category_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      // Binds the 58 values in the same order as the first insertion adapter. A change to one
      // full-row bind method has to be repeated in the other three.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CyvaTraPipeline value) {
        // Position 1 here is the same column as position 1 in every other full-row statement,
        // which is what lets all four bind bodies share one layout.
        if (value.getNominal_diameter_unit() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNominal_diameter_unit());
        }
        if (value.getLength_unit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLength_unit());
        }
        if (value.getWall_thickness_unit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWall_thickness_unit());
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
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getProjectAssetId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProjectAssetId());
        }
        if (value.getPipeline_tag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPipeline_tag());
        }
        if (value.getLimit_to() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLimit_to());
        }
        if (value.getLimit_from() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLimit_from());
        }
        if (value.getSubProjectId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubProjectId());
        }
        if (value.getOfftakes_branches() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOfftakes_branches());
        }
        if (value.getField() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getField());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getLength() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLength());
        }
        if (value.getLength_comment() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLength_comment());
        }
        if (value.getService() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getService());
        }
        if (value.getService_comment() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getService_comment());
        }
        if (value.getWall_thickness() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWall_thickness());
        }
        if (value.getWall_thickness_comment() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWall_thickness_comment());
        }
        if (value.getNominal_diameter() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNominal_diameter());
        }
        if (value.getNominal_diameter_comment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNominal_diameter_comment());
        }
        if (value.getMaop() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMaop());
        }
        if (value.getMaop_unit() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMaop_unit());
        }
        if (value.getMaop_comment() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMaop_comment());
        }
        if (value.getBs_dc() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBs_dc());
        }
        if (value.getBs_dc_unit() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBs_dc_unit());
        }
        if (value.getBs_dc_comment() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBs_dc_comment());
        }
        if (value.getCross_p() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCross_p());
        }
        if (value.getWeight_coating() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWeight_coating());
        }
        if (value.getWeight_coating_unit() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWeight_coating_unit());
        }
        if (value.getWeight_coating_comment() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWeight_coating_comment());
        }
        if (value.getCps_details() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCps_details());
        }
        if (value.getCps_details_unit() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCps_details_unit());
        }
        if (value.getCps_details_comment() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCps_details_comment());
        }
        if (value.getCorrosion_allowance() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCorrosion_allowance());
        }
        if (value.getCorrosion_allowance_unit() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCorrosion_allowance_unit());
        }
        if (value.getCorrosion_allowance_comment() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCorrosion_allowance_comment());
        }
        if (value.getOp_status() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getOp_status());
        }
        if (value.getOp_status_comment() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOp_status_comment());
        }
        if (value.getMax_op_temp() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMax_op_temp());
        }
        if (value.getMax_op_temp_unit() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getMax_op_temp_unit());
        }
        if (value.getMax_op_temp_comment() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMax_op_temp_comment());
        }
        if (value.getMax_op_pressure() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getMax_op_pressure());
        }
        if (value.getMax_op_pressure_comment() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getMax_op_pressure_comment());
        }
        if (value.getHigh_conseq_area() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getHigh_conseq_area());
        }
        if (value.getCoating_type() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCoating_type());
        }
        if (value.getLine_pig() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLine_pig());
        }
        if (value.getProtec_zone() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getProtec_zone());
        }
        if (value.getProtec_zone_comment() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getProtec_zone_comment());
        }
        // Converter output for the location, null-checked before binding as in the other full-row
        // binds.
        final String _tmp = __converters.locationItemToString(value.getLocationItem());
        if (_tmp == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp);
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getSub_project_name());
        }
        // Boolean stored as 1 or 0, so the reads can rebuild it with a non-zero test.
        final int _tmp_1 = value.isLocal() ? 1 : 0;
        stmt.bindLong(53, _tmp_1);
        // id at position 54 also goes through nullif(?, 0) in this INSERT, so an id of 0 inserts
        // NULL here as well.
        stmt.bindLong(54, value.getId());
        if (value.getSyncStatus() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getSyncStatus());
        }
        if (value.getCurrentLatitude() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCurrentLatitude());
        }
        if (value.getCurrentLongitude() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getCurrentLongitude());
        }
        if (value.getAsset_category_id() == null) {
          stmt.bindNull(58);
        } else {
          // Last of the 58 values; an INSERT has no WHERE placeholder, unlike the two UPDATE
          // adapters.
          stmt.bindString(58, value.getAsset_category_id());
        }
      }
    };
    // Adapter behind deleteCyvaTraCCMCathodic.
    this.__deletionAdapterOfCyvaTraPipeline = new EntityDeletionOrUpdateAdapter<CyvaTraPipeline>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches one row by id only. If no stored row has that id, nothing is deleted and no
        // error is raised.
        return "DELETE FROM `cyvaTraPipeline` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CyvaTraPipeline value) {
        // The object's id is the only bound value, filling the single placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    // Adapter behind the single-object updateCyvaTraPiplLine.
    this.__updateAdapterOfCyvaTraPipeline = new EntityDeletionOrUpdateAdapter<CyvaTraPipeline>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rewrites all 58 columns of the row whose id equals placeholder 59. Column id also
        // appears in the SET list at position 54, and positions 54 and 59 receive the same getId
        // value, so the row keeps its id. There is no nullif here, so an id of 0 is matched and
        // written as 0. An object whose id matches no row changes nothing.
        return "UPDATE OR ABORT `cyvaTraPipeline` SET `nominal_diameter_unit` = ?,`length_unit` = ?,`wall_thickness_unit` = ?,`updated_at` = ?,`updated_at_ts` = ?,`status` = ?,`projectAssetId` = ?,`pipeline_tag` = ?,`limit_to` = ?,`limit_from` = ?,`subProjectId` = ?,`offtakes_branches` = ?,`field` = ?,`description` = ?,`length` = ?,`length_comment` = ?,`service` = ?,`service_comment` = ?,`wall_thickness` = ?,`wall_thickness_comment` = ?,`nominal_diameter` = ?,`nominal_diameter_comment` = ?,`maop` = ?,`maop_unit` = ?,`maop_comment` = ?,`bs_dc` = ?,`bs_dc_unit` = ?,`bs_dc_comment` = ?,`cross_p` = ?,`weight_coating` = ?,`weight_coating_unit` = ?,`weight_coating_comment` = ?,`cps_details` = ?,`cps_details_unit` = ?,`cps_details_comment` = ?,`corrosion_allowance` = ?,`corrosion_allowance_unit` = ?,`corrosion_allowance_comment` = ?,`op_status` = ?,`op_status_comment` = ?,`max_op_temp` = ?,`max_op_temp_unit` = ?,`max_op_temp_comment` = ?,`max_op_pressure` = ?,`max_op_pressure_comment` = ?,`high_conseq_area` = ?,`coating_type` = ?,`line_pig` = ?,`protec_zone` = ?,`protec_zone_comment` = ?,`locationItem` = ?,`sub_project_name` = ?,`isLocal` = ?,`id` = ?,`syncStatus` = ?,`currentLatitude` = ?,`currentLongitude` = ?,`asset_category_id` = ? WHERE `id` = ?";
      }

      // Positions 1 to 58 follow the INSERT order exactly, and position 59 then supplies the id
      // for the WHERE clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CyvaTraPipeline value) {
        if (value.getNominal_diameter_unit() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNominal_diameter_unit());
        }
        if (value.getLength_unit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLength_unit());
        }
        if (value.getWall_thickness_unit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWall_thickness_unit());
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
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getProjectAssetId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProjectAssetId());
        }
        if (value.getPipeline_tag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPipeline_tag());
        }
        if (value.getLimit_to() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLimit_to());
        }
        if (value.getLimit_from() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLimit_from());
        }
        if (value.getSubProjectId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubProjectId());
        }
        if (value.getOfftakes_branches() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOfftakes_branches());
        }
        if (value.getField() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getField());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getLength() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLength());
        }
        if (value.getLength_comment() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLength_comment());
        }
        if (value.getService() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getService());
        }
        if (value.getService_comment() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getService_comment());
        }
        if (value.getWall_thickness() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWall_thickness());
        }
        if (value.getWall_thickness_comment() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWall_thickness_comment());
        }
        if (value.getNominal_diameter() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNominal_diameter());
        }
        if (value.getNominal_diameter_comment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNominal_diameter_comment());
        }
        if (value.getMaop() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMaop());
        }
        if (value.getMaop_unit() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMaop_unit());
        }
        if (value.getMaop_comment() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMaop_comment());
        }
        if (value.getBs_dc() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBs_dc());
        }
        if (value.getBs_dc_unit() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBs_dc_unit());
        }
        if (value.getBs_dc_comment() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBs_dc_comment());
        }
        if (value.getCross_p() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCross_p());
        }
        if (value.getWeight_coating() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWeight_coating());
        }
        if (value.getWeight_coating_unit() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWeight_coating_unit());
        }
        if (value.getWeight_coating_comment() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWeight_coating_comment());
        }
        if (value.getCps_details() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCps_details());
        }
        if (value.getCps_details_unit() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCps_details_unit());
        }
        if (value.getCps_details_comment() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCps_details_comment());
        }
        if (value.getCorrosion_allowance() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCorrosion_allowance());
        }
        if (value.getCorrosion_allowance_unit() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCorrosion_allowance_unit());
        }
        if (value.getCorrosion_allowance_comment() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCorrosion_allowance_comment());
        }
        if (value.getOp_status() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getOp_status());
        }
        if (value.getOp_status_comment() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOp_status_comment());
        }
        if (value.getMax_op_temp() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMax_op_temp());
        }
        if (value.getMax_op_temp_unit() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getMax_op_temp_unit());
        }
        if (value.getMax_op_temp_comment() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMax_op_temp_comment());
        }
        if (value.getMax_op_pressure() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getMax_op_pressure());
        }
        if (value.getMax_op_pressure_comment() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getMax_op_pressure_comment());
        }
        if (value.getHigh_conseq_area() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getHigh_conseq_area());
        }
        if (value.getCoating_type() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCoating_type());
        }
        if (value.getLine_pig() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLine_pig());
        }
        if (value.getProtec_zone() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getProtec_zone());
        }
        if (value.getProtec_zone_comment() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getProtec_zone_comment());
        }
        // Location converted to its stored string form before binding, with the same null handling
        // as the insert adapters.
        final String _tmp = __converters.locationItemToString(value.getLocationItem());
        if (_tmp == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp);
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getSub_project_name());
        }
        // isLocal written as 1 or 0, as in the inserts.
        final int _tmp_1 = value.isLocal() ? 1 : 0;
        stmt.bindLong(53, _tmp_1);
        // SET id to the object's own id. Paired with position 59 below, this leaves the key
        // unchanged.
        stmt.bindLong(54, value.getId());
        if (value.getSyncStatus() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getSyncStatus());
        }
        if (value.getCurrentLatitude() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCurrentLatitude());
        }
        if (value.getCurrentLongitude() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getCurrentLongitude());
        }
        if (value.getAsset_category_id() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getAsset_category_id());
        }
        // WHERE id = ?: the extra 59th placeholder, which selects the row that receives the new
        // values.
        stmt.bindLong(59, value.getId());
      }
    };
    // Adapter behind the list overload of updateCyvaTraPiplLine.
    this.__updateAdapterOfCyvaTraPipeline_1 = new EntityDeletionOrUpdateAdapter<CyvaTraPipeline>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same SET list and WHERE clause as the OR ABORT update. With OR REPLACE, if the new
        // values would violate a uniqueness constraint held by another row, SQLite deletes that
        // other row and completes this update.
        return "UPDATE OR REPLACE `cyvaTraPipeline` SET `nominal_diameter_unit` = ?,`length_unit` = ?,`wall_thickness_unit` = ?,`updated_at` = ?,`updated_at_ts` = ?,`status` = ?,`projectAssetId` = ?,`pipeline_tag` = ?,`limit_to` = ?,`limit_from` = ?,`subProjectId` = ?,`offtakes_branches` = ?,`field` = ?,`description` = ?,`length` = ?,`length_comment` = ?,`service` = ?,`service_comment` = ?,`wall_thickness` = ?,`wall_thickness_comment` = ?,`nominal_diameter` = ?,`nominal_diameter_comment` = ?,`maop` = ?,`maop_unit` = ?,`maop_comment` = ?,`bs_dc` = ?,`bs_dc_unit` = ?,`bs_dc_comment` = ?,`cross_p` = ?,`weight_coating` = ?,`weight_coating_unit` = ?,`weight_coating_comment` = ?,`cps_details` = ?,`cps_details_unit` = ?,`cps_details_comment` = ?,`corrosion_allowance` = ?,`corrosion_allowance_unit` = ?,`corrosion_allowance_comment` = ?,`op_status` = ?,`op_status_comment` = ?,`max_op_temp` = ?,`max_op_temp_unit` = ?,`max_op_temp_comment` = ?,`max_op_pressure` = ?,`max_op_pressure_comment` = ?,`high_conseq_area` = ?,`coating_type` = ?,`line_pig` = ?,`protec_zone` = ?,`protec_zone_comment` = ?,`locationItem` = ?,`sub_project_name` = ?,`isLocal` = ?,`id` = ?,`syncStatus` = ?,`currentLatitude` = ?,`currentLongitude` = ?,`asset_category_id` = ? WHERE `id` = ?";
      }

      // Binding mirrors the OR ABORT update adapter across positions 1 to 59, so both must change
      // together.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CyvaTraPipeline value) {
        if (value.getNominal_diameter_unit() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNominal_diameter_unit());
        }
        if (value.getLength_unit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLength_unit());
        }
        if (value.getWall_thickness_unit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWall_thickness_unit());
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
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getProjectAssetId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProjectAssetId());
        }
        if (value.getPipeline_tag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPipeline_tag());
        }
        if (value.getLimit_to() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLimit_to());
        }
        if (value.getLimit_from() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLimit_from());
        }
        if (value.getSubProjectId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubProjectId());
        }
        if (value.getOfftakes_branches() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOfftakes_branches());
        }
        if (value.getField() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getField());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getLength() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLength());
        }
        if (value.getLength_comment() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLength_comment());
        }
        if (value.getService() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getService());
        }
        if (value.getService_comment() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getService_comment());
        }
        if (value.getWall_thickness() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWall_thickness());
        }
        if (value.getWall_thickness_comment() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWall_thickness_comment());
        }
        if (value.getNominal_diameter() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNominal_diameter());
        }
        if (value.getNominal_diameter_comment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNominal_diameter_comment());
        }
        if (value.getMaop() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMaop());
        }
        if (value.getMaop_unit() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMaop_unit());
        }
        if (value.getMaop_comment() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMaop_comment());
        }
        if (value.getBs_dc() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBs_dc());
        }
        if (value.getBs_dc_unit() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBs_dc_unit());
        }
        if (value.getBs_dc_comment() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBs_dc_comment());
        }
        if (value.getCross_p() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCross_p());
        }
        if (value.getWeight_coating() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWeight_coating());
        }
        if (value.getWeight_coating_unit() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWeight_coating_unit());
        }
        if (value.getWeight_coating_comment() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWeight_coating_comment());
        }
        if (value.getCps_details() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCps_details());
        }
        if (value.getCps_details_unit() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCps_details_unit());
        }
        if (value.getCps_details_comment() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCps_details_comment());
        }
        if (value.getCorrosion_allowance() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCorrosion_allowance());
        }
        if (value.getCorrosion_allowance_unit() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCorrosion_allowance_unit());
        }
        if (value.getCorrosion_allowance_comment() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCorrosion_allowance_comment());
        }
        if (value.getOp_status() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getOp_status());
        }
        if (value.getOp_status_comment() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOp_status_comment());
        }
        if (value.getMax_op_temp() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMax_op_temp());
        }
        if (value.getMax_op_temp_unit() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getMax_op_temp_unit());
        }
        if (value.getMax_op_temp_comment() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMax_op_temp_comment());
        }
        if (value.getMax_op_pressure() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getMax_op_pressure());
        }
        if (value.getMax_op_pressure_comment() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getMax_op_pressure_comment());
        }
        if (value.getHigh_conseq_area() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getHigh_conseq_area());
        }
        if (value.getCoating_type() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCoating_type());
        }
        if (value.getLine_pig() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLine_pig());
        }
        if (value.getProtec_zone() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getProtec_zone());
        }
        if (value.getProtec_zone_comment() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getProtec_zone_comment());
        }
        // Location string from the shared converter; a null result clears the column.
        final String _tmp = __converters.locationItemToString(value.getLocationItem());
        if (_tmp == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp);
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getSub_project_name());
        }
        // isLocal as 1 or 0.
        final int _tmp_1 = value.isLocal() ? 1 : 0;
        stmt.bindLong(53, _tmp_1);
        // id rewritten with its own value at position 54.
        stmt.bindLong(54, value.getId());
        if (value.getSyncStatus() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getSyncStatus());
        }
        if (value.getCurrentLatitude() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCurrentLatitude());
        }
        if (value.getCurrentLongitude() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getCurrentLongitude());
        }
        if (value.getAsset_category_id() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getAsset_category_id());
        }
        // Row selector for the WHERE clause, bound to the same id already written at position 54.
        stmt.bindLong(59, value.getId());
      }
    };
    // Statement behind updateCyvaTraCCPipelineAssetStatus.
    this.__preparedStmtOfUpdateCyvaTraCCPipelineAssetStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new status and placeholder 2 is the row id. The method binds them
        // in that order, even though its parameter list puts localId first.
        final String _query = "UPDATE cyvaTraPipeline SET status = ? WHERE id= ?";
        return _query;
      }
    };
    // Statement behind deleteassetRegisterPipelineBysupPorject.
    this.__preparedStmtOfDeleteassetRegisterPipelineBysupPorject = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes each pipeline row whose subProjectId is not among the subProject ids. If
        // subProject is empty, NOT IN over an empty set is true for every row, so the whole table
        // is cleared. A row with a NULL subProjectId survives whenever subProject has rows, since
        // NULL NOT IN (...) is NULL. If any subProject id is NULL, NOT IN is false or NULL for
        // every row, and nothing is deleted.
        final String _query = "DELETE  from cyvaTraPipeline where subProjectId not in (select id from subProject) ";
        return _query;
      }
    };
  }

  // Inserts one object through the OR ABORT adapter and returns the rowid that SQLite reports for
  // the new row. A constraint conflict throws out of insertAndReturnId before
  // setTransactionSuccessful runs, so endTransaction rolls back and the caller gets the exception
  // instead of a value.
  @Override
  public long insertCyvaTraCC(final CyvaTraPipeline cyvaTraPipeline) {
    // Room throws here when the current thread is inside one of its suspending (coroutine)
    // transactions, since these blocking calls must not run within one.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction on __db, this one nests inside it and only the
    // outermost endTransaction commits. A failure here then causes the whole outer transaction to
    // be rolled back.
    __db.beginTransaction();
    try {
      // The new rowid is only returned; nothing in this method writes it back into
      // cyvaTraPipeline.
      final long _result = __insertionAdapterOfCyvaTraPipeline.insertAndReturnId(cyvaTraPipeline);
      // Marked successful only after the insert has returned. The endTransaction in finally
      // commits when this has run and rolls back otherwise.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list with INSERT OR REPLACE inside one transaction, so either every element
  // is written or, if any statement throws, none is. An empty list runs no statement and commits
  // an empty transaction. Elements are inserted in iteration order, so when two elements collide
  // on a key, the later one is left in the table.
  @Override
  public void insertCyvaTraCCList(final List<CyvaTraPipeline> cyvaTraPipeline) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement and rebinds it for each element, so the cost of
      // preparing the SQL is paid once per call.
      __insertionAdapterOfCyvaTraPipeline_1.insert(cyvaTraPipeline);
      __db.setTransactionSuccessful();
    } finally {
      // Commits every row of the list, or discards every row inserted so far in this call if an
      // exception escaped the adapter.
      __db.endTransaction();
    }
  }

  // Sets status on the row whose id equals localId and leaves every other column as it was.
  // Nothing checks that the row exists: an unknown id updates zero rows silently, and a null
  // localId matches nothing because id = NULL is never true.
  @Override
  public void updateCyvaTraCCPipelineAssetStatus(final String localId, final String status) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must be handed back through release, which the
    // outer finally guarantees even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCyvaTraCCPipelineAssetStatus.acquire();
    int _argIndex = 1;
    // A null status is bound as SQL NULL, so passing null clears the column rather than leaving it
    // unchanged.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localId);
    }
    // Binding happens before the transaction starts, and the inner try commits only after
    // executeUpdateDelete returns. The outer try releases the statement whatever the outcome.
    try {
      __db.beginTransaction();
      try {
        // Returns the number of changed rows, which is discarded here, so callers cannot tell
        // whether the id existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCyvaTraCCPipelineAssetStatus.release(_stmt);
    }
  }

  // Deletes the stored row that has the same id as the given object, inside its own transaction.
  // Only getId matters; a missing row means zero rows removed and no exception.
  @Override
  public void deleteCyvaTraCCMCathodic(final CyvaTraPipeline cyvaTraPipeline) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE once. Its row count is not passed back to the
      // caller.
      __deletionAdapterOfCyvaTraPipeline.handle(cyvaTraPipeline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the stored row with the matching id, under OR ABORT conflict
  // handling. Because all 58 columns are rewritten, fields left null on the object become NULL in
  // the table; there is no partial update of only the changed fields.
  @Override
  public void updateCyvaTraPiplLine(final CyvaTraPipeline cyvaTraPipeline) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count from handle is dropped, so an object with an unknown id leaves the
      // table untouched and raises no error.
      __updateAdapterOfCyvaTraPipeline.handle(cyvaTraPipeline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the full-row update, using OR REPLACE and one transaction for every element: if
  // any element throws, none of the list's updates persist. Elements are applied in iteration
  // order, each matched by its own id, and an empty list changes nothing.
  @Override
  public void updateCyvaTraPiplLine(final List<CyvaTraPipeline> cyvaTraPipelineItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple rebinds the same compiled UPDATE for each element and totals the affected
      // rows, a total this method discards.
      __updateAdapterOfCyvaTraPipeline_1.handleMultiple(cyvaTraPipelineItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes pipeline rows orphaned from subProject in one statement within its own transaction.
  // The statement text in the constructor shows how the empty and NULL cases behave.
  @Override
  public void deleteassetRegisterPipelineBysupPorject() {
    __db.assertNotSuspendingTransaction();
    // The statement has no placeholders, so it is acquired and executed with nothing to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteassetRegisterPipelineBysupPorject.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteassetRegisterPipelineBysupPorject.release(_stmt);
    }
  }

  // Returns one page of non-deleted rows in a sub-project whose pipeline_tag matches a LIKE
  // pattern. searchValue is used as the pattern unchanged, so the caller supplies any wildcards:
  // '%12%' matches tags containing 12, while '12' matches only a tag equal to 12, ignoring ASCII
  // case as SQLite LIKE does by default. A null searchValue or subProjectId matches no row. With
  // no ORDER BY, page contents follow SQLite's scan order.
  @Override
  public List<CyvaTraPipeline> getAllAssetRegistersPipelineBySubProject(final String subProjectId,
      final int pageOffset, final int dataSizeToLoad, final String searchValue) {
    // syncStatus != 'Deleted' also drops rows whose syncStatus is NULL, since a comparison with
    // NULL is never true. The placeholders are, in order, the pattern, subProjectId, LIMIT and
    // OFFSET.
    final String _sql = "SELECT * FROM cyvaTraPipeline WHERE syncStatus != 'Deleted' AND pipeline_tag LIKE ? AND subProjectId = ?  LIMIT ? OFFSET ?";
    // Room pools query objects. The 4 is the number of arguments this statement holds, and the
    // finally block returns the object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    _argIndex = 2;
    if (subProjectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subProjectId);
    }
    _argIndex = 3;
    // The page size goes to LIMIT and pageOffset to OFFSET, in that order. With dataSizeToLoad 20
    // and pageOffset 40, the call returns matching rows 41 to 60; pageOffset counts rows, not
    // pages. A negative LIMIT means no upper bound in SQLite.
    _statement.bindLong(_argIndex, dataSizeToLoad);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageOffset);
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal. The cursor it returns is closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than once per row. Each
      // lookup throws if the result lacks that column, so renaming a column needs a matching
      // change here.
      final int _cursorIndexOfNominalDiameterUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_diameter_unit");
      final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "length_unit");
      final int _cursorIndexOfWallThicknessUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_thickness_unit");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProjectAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectAssetId");
      final int _cursorIndexOfPipeLineTag = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeline_tag");
      final int _cursorIndexOfLimitTo = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_to");
      final int _cursorIndexOfLimitFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_from");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfOfftakesbranches = CursorUtil.getColumnIndexOrThrow(_cursor, "offtakes_branches");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLengthComment = CursorUtil.getColumnIndexOrThrow(_cursor, "length_comment");
      final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
      final int _cursorIndexOfServiceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "service_comment");
      final int _cursorIndexOfWallThickness = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_thickness");
      final int _cursorIndexOfWallThicknessComment = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_thickness_comment");
      final int _cursorIndexOfNominalDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_diameter");
      final int _cursorIndexOfNominalDiameterComment = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_diameter_comment");
      final int _cursorIndexOfMaop = CursorUtil.getColumnIndexOrThrow(_cursor, "maop");
      final int _cursorIndexOfMaopUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "maop_unit");
      final int _cursorIndexOfMaopComment = CursorUtil.getColumnIndexOrThrow(_cursor, "maop_comment");
      final int _cursorIndexOfBs_dc = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_dc");
      final int _cursorIndexOfBs_DcUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_dc_unit");
      final int _cursorIndexOfBs_DcComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_dc_comment");
      final int _cursorIndexOfCross_P = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_p");
      final int _cursorIndexOfWeightCoating = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_coating");
      final int _cursorIndexOfWeightCoatingUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_coating_unit");
      final int _cursorIndexOfWeightCoatingComment = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_coating_comment");
      final int _cursorIndexOfCpsDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "cps_details");
      final int _cursorIndexOfCpsDetailsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "cps_details_unit");
      final int _cursorIndexOfCpsDetailsComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cps_details_comment");
      final int _cursorIndexOfCorrosionAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "corrosion_allowance");
      final int _cursorIndexOfCorrosionAllowanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "corrosion_allowance_unit");
      final int _cursorIndexOfCorrosionAllowanceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "corrosion_allowance_comment");
      final int _cursorIndexOfOpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "op_status");
      final int _cursorIndexOfOpStatusComment = CursorUtil.getColumnIndexOrThrow(_cursor, "op_status_comment");
      final int _cursorIndexOfMaxOpTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_temp");
      final int _cursorIndexOfMaxOpTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_temp_unit");
      final int _cursorIndexOfMaxOpTempComment = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_temp_comment");
      final int _cursorIndexOfMaxOpPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_pressure");
      final int _cursorIndexOfMaxOpPressureComment = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_pressure_comment");
      final int _cursorIndexOfHighConseqArea = CursorUtil.getColumnIndexOrThrow(_cursor, "high_conseq_area");
      final int _cursorIndexOfCoatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "coating_type");
      final int _cursorIndexOfLinePig = CursorUtil.getColumnIndexOrThrow(_cursor, "line_pig");
      final int _cursorIndexOfProtecZone = CursorUtil.getColumnIndexOrThrow(_cursor, "protec_zone");
      final int _cursorIndexOfProtecZoneComment = CursorUtil.getColumnIndexOrThrow(_cursor, "protec_zone_comment");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      // isLocal and id are the only columns read as integers; every other column is read as a
      // string, and locationItem is then converted.
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCurrentLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLatitude");
      final int _cursorIndexOfCurrentLongtude = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLongitude");
      final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_category_id");
      // Pre-sized to the row count, so adding rows does not regrow the list. An empty result
      // returns an empty list, not null.
      final List<CyvaTraPipeline> _result = new ArrayList<CyvaTraPipeline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CyvaTraPipeline _item;
        final String _tmpNominal_diameter_unit;
        // Each text column is tested with isNull before getString, so SQL NULL becomes a Java null
        // rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfNominalDiameterUnit)) {
          _tmpNominal_diameter_unit = null;
        } else {
          _tmpNominal_diameter_unit = _cursor.getString(_cursorIndexOfNominalDiameterUnit);
        }
        final String _tmpLength_unit;
        if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
          _tmpLength_unit = null;
        } else {
          _tmpLength_unit = _cursor.getString(_cursorIndexOfLengthUnit);
        }
        final String _tmpWall_thickness_unit;
        if (_cursor.isNull(_cursorIndexOfWallThicknessUnit)) {
          _tmpWall_thickness_unit = null;
        } else {
          _tmpWall_thickness_unit = _cursor.getString(_cursorIndexOfWallThicknessUnit);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdated_at_ts;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdated_at_ts = null;
        } else {
          _tmpUpdated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpProjectAssetId;
        if (_cursor.isNull(_cursorIndexOfProjectAssetId)) {
          _tmpProjectAssetId = null;
        } else {
          _tmpProjectAssetId = _cursor.getString(_cursorIndexOfProjectAssetId);
        }
        final String _tmpPipeline_tag;
        if (_cursor.isNull(_cursorIndexOfPipeLineTag)) {
          _tmpPipeline_tag = null;
        } else {
          _tmpPipeline_tag = _cursor.getString(_cursorIndexOfPipeLineTag);
        }
        final String _tmpLimit_to;
        if (_cursor.isNull(_cursorIndexOfLimitTo)) {
          _tmpLimit_to = null;
        } else {
          _tmpLimit_to = _cursor.getString(_cursorIndexOfLimitTo);
        }
        final String _tmpLimit_from;
        if (_cursor.isNull(_cursorIndexOfLimitFrom)) {
          _tmpLimit_from = null;
        } else {
          _tmpLimit_from = _cursor.getString(_cursorIndexOfLimitFrom);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpOfftakes_branches;
        if (_cursor.isNull(_cursorIndexOfOfftakesbranches)) {
          _tmpOfftakes_branches = null;
        } else {
          _tmpOfftakes_branches = _cursor.getString(_cursorIndexOfOfftakesbranches);
        }
        final String _tmpField;
        if (_cursor.isNull(_cursorIndexOfField)) {
          _tmpField = null;
        } else {
          _tmpField = _cursor.getString(_cursorIndexOfField);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpLength_comment;
        if (_cursor.isNull(_cursorIndexOfLengthComment)) {
          _tmpLength_comment = null;
        } else {
          _tmpLength_comment = _cursor.getString(_cursorIndexOfLengthComment);
        }
        final String _tmpService;
        if (_cursor.isNull(_cursorIndexOfService)) {
          _tmpService = null;
        } else {
          _tmpService = _cursor.getString(_cursorIndexOfService);
        }
        final String _tmpService_comment;
        if (_cursor.isNull(_cursorIndexOfServiceComment)) {
          _tmpService_comment = null;
        } else {
          _tmpService_comment = _cursor.getString(_cursorIndexOfServiceComment);
        }
        final String _tmpWall_thickness;
        if (_cursor.isNull(_cursorIndexOfWallThickness)) {
          _tmpWall_thickness = null;
        } else {
          _tmpWall_thickness = _cursor.getString(_cursorIndexOfWallThickness);
        }
        final String _tmpWall_thickness_comment;
        if (_cursor.isNull(_cursorIndexOfWallThicknessComment)) {
          _tmpWall_thickness_comment = null;
        } else {
          _tmpWall_thickness_comment = _cursor.getString(_cursorIndexOfWallThicknessComment);
        }
        final String _tmpNominal_diameter;
        if (_cursor.isNull(_cursorIndexOfNominalDiameter)) {
          _tmpNominal_diameter = null;
        } else {
          _tmpNominal_diameter = _cursor.getString(_cursorIndexOfNominalDiameter);
        }
        final String _tmpNominal_diameter_comment;
        if (_cursor.isNull(_cursorIndexOfNominalDiameterComment)) {
          _tmpNominal_diameter_comment = null;
        } else {
          _tmpNominal_diameter_comment = _cursor.getString(_cursorIndexOfNominalDiameterComment);
        }
        final String _tmpMaop;
        if (_cursor.isNull(_cursorIndexOfMaop)) {
          _tmpMaop = null;
        } else {
          _tmpMaop = _cursor.getString(_cursorIndexOfMaop);
        }
        final String _tmpMaop_unit;
        if (_cursor.isNull(_cursorIndexOfMaopUnit)) {
          _tmpMaop_unit = null;
        } else {
          _tmpMaop_unit = _cursor.getString(_cursorIndexOfMaopUnit);
        }
        final String _tmpMaop_comment;
        if (_cursor.isNull(_cursorIndexOfMaopComment)) {
          _tmpMaop_comment = null;
        } else {
          _tmpMaop_comment = _cursor.getString(_cursorIndexOfMaopComment);
        }
        final String _tmpBs_dc;
        if (_cursor.isNull(_cursorIndexOfBs_dc)) {
          _tmpBs_dc = null;
        } else {
          _tmpBs_dc = _cursor.getString(_cursorIndexOfBs_dc);
        }
        final String _tmpBs_dc_unit;
        if (_cursor.isNull(_cursorIndexOfBs_DcUnit)) {
          _tmpBs_dc_unit = null;
        } else {
          _tmpBs_dc_unit = _cursor.getString(_cursorIndexOfBs_DcUnit);
        }
        final String _tmpBs_dc_comment;
        if (_cursor.isNull(_cursorIndexOfBs_DcComment)) {
          _tmpBs_dc_comment = null;
        } else {
          _tmpBs_dc_comment = _cursor.getString(_cursorIndexOfBs_DcComment);
        }
        final String _tmpCross_p;
        if (_cursor.isNull(_cursorIndexOfCross_P)) {
          _tmpCross_p = null;
        } else {
          _tmpCross_p = _cursor.getString(_cursorIndexOfCross_P);
        }
        final String _tmpWeight_coating;
        if (_cursor.isNull(_cursorIndexOfWeightCoating)) {
          _tmpWeight_coating = null;
        } else {
          _tmpWeight_coating = _cursor.getString(_cursorIndexOfWeightCoating);
        }
        final String _tmpWeight_coating_unit;
        if (_cursor.isNull(_cursorIndexOfWeightCoatingUnit)) {
          _tmpWeight_coating_unit = null;
        } else {
          _tmpWeight_coating_unit = _cursor.getString(_cursorIndexOfWeightCoatingUnit);
        }
        final String _tmpWeight_coating_comment;
        if (_cursor.isNull(_cursorIndexOfWeightCoatingComment)) {
          _tmpWeight_coating_comment = null;
        } else {
          _tmpWeight_coating_comment = _cursor.getString(_cursorIndexOfWeightCoatingComment);
        }
        final String _tmpCps_details;
        if (_cursor.isNull(_cursorIndexOfCpsDetails)) {
          _tmpCps_details = null;
        } else {
          _tmpCps_details = _cursor.getString(_cursorIndexOfCpsDetails);
        }
        final String _tmpCps_details_unit;
        if (_cursor.isNull(_cursorIndexOfCpsDetailsUnit)) {
          _tmpCps_details_unit = null;
        } else {
          _tmpCps_details_unit = _cursor.getString(_cursorIndexOfCpsDetailsUnit);
        }
        final String _tmpCps_details_comment;
        if (_cursor.isNull(_cursorIndexOfCpsDetailsComment)) {
          _tmpCps_details_comment = null;
        } else {
          _tmpCps_details_comment = _cursor.getString(_cursorIndexOfCpsDetailsComment);
        }
        final String _tmpCorrosion_allowance;
        if (_cursor.isNull(_cursorIndexOfCorrosionAllowance)) {
          _tmpCorrosion_allowance = null;
        } else {
          _tmpCorrosion_allowance = _cursor.getString(_cursorIndexOfCorrosionAllowance);
        }
        final String _tmpCorrosion_allowance_unit;
        if (_cursor.isNull(_cursorIndexOfCorrosionAllowanceUnit)) {
          _tmpCorrosion_allowance_unit = null;
        } else {
          _tmpCorrosion_allowance_unit = _cursor.getString(_cursorIndexOfCorrosionAllowanceUnit);
        }
        final String _tmpCorrosion_allowance_comment;
        if (_cursor.isNull(_cursorIndexOfCorrosionAllowanceComment)) {
          _tmpCorrosion_allowance_comment = null;
        } else {
          _tmpCorrosion_allowance_comment = _cursor.getString(_cursorIndexOfCorrosionAllowanceComment);
        }
        final String _tmpOp_status;
        if (_cursor.isNull(_cursorIndexOfOpStatus)) {
          _tmpOp_status = null;
        } else {
          _tmpOp_status = _cursor.getString(_cursorIndexOfOpStatus);
        }
        final String _tmpOp_status_comment;
        if (_cursor.isNull(_cursorIndexOfOpStatusComment)) {
          _tmpOp_status_comment = null;
        } else {
          _tmpOp_status_comment = _cursor.getString(_cursorIndexOfOpStatusComment);
        }
        final String _tmpMax_op_temp;
        if (_cursor.isNull(_cursorIndexOfMaxOpTemp)) {
          _tmpMax_op_temp = null;
        } else {
          _tmpMax_op_temp = _cursor.getString(_cursorIndexOfMaxOpTemp);
        }
        final String _tmpMax_op_temp_unit;
        if (_cursor.isNull(_cursorIndexOfMaxOpTempUnit)) {
          _tmpMax_op_temp_unit = null;
        } else {
          _tmpMax_op_temp_unit = _cursor.getString(_cursorIndexOfMaxOpTempUnit);
        }
        final String _tmpMax_op_temp_comment;
        if (_cursor.isNull(_cursorIndexOfMaxOpTempComment)) {
          _tmpMax_op_temp_comment = null;
        } else {
          _tmpMax_op_temp_comment = _cursor.getString(_cursorIndexOfMaxOpTempComment);
        }
        final String _tmpMax_op_pressure;
        if (_cursor.isNull(_cursorIndexOfMaxOpPressure)) {
          _tmpMax_op_pressure = null;
        } else {
          _tmpMax_op_pressure = _cursor.getString(_cursorIndexOfMaxOpPressure);
        }
        final String _tmpMax_op_pressure_comment;
        if (_cursor.isNull(_cursorIndexOfMaxOpPressureComment)) {
          _tmpMax_op_pressure_comment = null;
        } else {
          _tmpMax_op_pressure_comment = _cursor.getString(_cursorIndexOfMaxOpPressureComment);
        }
        final String _tmpHigh_conseq_area;
        if (_cursor.isNull(_cursorIndexOfHighConseqArea)) {
          _tmpHigh_conseq_area = null;
        } else {
          _tmpHigh_conseq_area = _cursor.getString(_cursorIndexOfHighConseqArea);
        }
        final String _tmpCoating_type;
        if (_cursor.isNull(_cursorIndexOfCoatingType)) {
          _tmpCoating_type = null;
        } else {
          _tmpCoating_type = _cursor.getString(_cursorIndexOfCoatingType);
        }
        final String _tmpLine_pig;
        if (_cursor.isNull(_cursorIndexOfLinePig)) {
          _tmpLine_pig = null;
        } else {
          _tmpLine_pig = _cursor.getString(_cursorIndexOfLinePig);
        }
        final String _tmpProtec_zone;
        if (_cursor.isNull(_cursorIndexOfProtecZone)) {
          _tmpProtec_zone = null;
        } else {
          _tmpProtec_zone = _cursor.getString(_cursorIndexOfProtecZone);
        }
        final String _tmpProtec_zone_comment;
        if (_cursor.isNull(_cursorIndexOfProtecZoneComment)) {
          _tmpProtec_zone_comment = null;
        } else {
          _tmpProtec_zone_comment = _cursor.getString(_cursorIndexOfProtecZoneComment);
        }
        final LocationItem _tmpLocationItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        // The stored string, or null when the column is NULL, is handed to the shared converter.
        // What a null or unexpected string turns into is decided by Converters, not here.
        _tmpLocationItem = __converters.stringToLocationItem(_tmp);
        final String _tmpSub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSub_project_name = null;
        } else {
          _tmpSub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final boolean _tmpIsLocal;
        final int _tmp_1;
        // isLocal is read with getInt and no isNull check. On Android's SQLite cursor a NULL reads
        // as 0, so it maps to false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp_1 != 0;
        // The constructor takes columns 1 to 53 in INSERT order. The remaining five (id,
        // syncStatus, currentLatitude, currentLongitude and asset_category_id) are applied through
        // setters straight after.
        _item = new CyvaTraPipeline(_tmpNominal_diameter_unit,_tmpLength_unit,_tmpWall_thickness_unit,_tmpUpdated_at,_tmpUpdated_at_ts,_tmpStatus,_tmpProjectAssetId,_tmpPipeline_tag,_tmpLimit_to,_tmpLimit_from,_tmpSubProjectId,_tmpOfftakes_branches,_tmpField,_tmpDescription,_tmpLength,_tmpLength_comment,_tmpService,_tmpService_comment,_tmpWall_thickness,_tmpWall_thickness_comment,_tmpNominal_diameter,_tmpNominal_diameter_comment,_tmpMaop,_tmpMaop_unit,_tmpMaop_comment,_tmpBs_dc,_tmpBs_dc_unit,_tmpBs_dc_comment,_tmpCross_p,_tmpWeight_coating,_tmpWeight_coating_unit,_tmpWeight_coating_comment,_tmpCps_details,_tmpCps_details_unit,_tmpCps_details_comment,_tmpCorrosion_allowance,_tmpCorrosion_allowance_unit,_tmpCorrosion_allowance_comment,_tmpOp_status,_tmpOp_status_comment,_tmpMax_op_temp,_tmpMax_op_temp_unit,_tmpMax_op_temp_comment,_tmpMax_op_pressure,_tmpMax_op_pressure_comment,_tmpHigh_conseq_area,_tmpCoating_type,_tmpLine_pig,_tmpProtec_zone,_tmpProtec_zone_comment,_tmpLocationItem,_tmpSub_project_name,_tmpIsLocal);
        // id is set after construction. Unlike the text columns, it gets no null check.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpCurrentLatitude;
        if (_cursor.isNull(_cursorIndexOfCurrentLatitude)) {
          _tmpCurrentLatitude = null;
        } else {
          _tmpCurrentLatitude = _cursor.getString(_cursorIndexOfCurrentLatitude);
        }
        _item.setCurrentLatitude(_tmpCurrentLatitude);
        final String _tmpCurrentLongtude;
        if (_cursor.isNull(_cursorIndexOfCurrentLongtude)) {
          _tmpCurrentLongtude = null;
        } else {
          _tmpCurrentLongtude = _cursor.getString(_cursorIndexOfCurrentLongtude);
        }
        _item.setCurrentLongitude(_tmpCurrentLongtude);
        final String _tmpAsset_category_id;
        if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
          _tmpAsset_category_id = null;
        } else {
          _tmpAsset_category_id = _cursor.getString(_cursorIndexOfAssetTypeId);
        }
        _item.setAsset_category_id(_tmpAsset_category_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen in finally, so an exception
      // while mapping a row leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of non-deleted rows after three independent choices: a search mode from
  // searchBy, a filter mode from filterBy with values from newFilters, and a sort column from
  // sortBy with its direction from sortOrder. Mode names are matched against fixed literals with
  // case-sensitive equality. An unmatched value, including null, turns off that search or filter,
  // or sorts by subProjectId. start is the row offset and limit the page size. newFilters must not
  // be null, because its size is read while the SQL is being built.
  @Override
  public List<CyvaTraPipeline> getCyvaTraPiplLines(final int start,
      final int limit, final String search, final String sortBy,
      final String sortOrder, final ArrayList<String> newFilters, final String filterBy,
      final String searchBy) {
    // The SQL is assembled at run time because the IN lists depend on the size of newFilters and
    // the direction of the first sort key depends on sortOrder. Every other part of the text is fixed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT * FROM cyvaTraPipeline");
    _stringBuilder.append("\n");
    // First condition: the search. CASE returns the result of its first matching branch, and ELSE
    // 1=1 lets every row through when searchBy names no known mode.
    _stringBuilder.append("    WHERE (");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    // Placeholder 1, bound to searchBy.
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'all' THEN ");
    _stringBuilder.append("\n");
    // Placeholders 2 to 7 all receive the same search string. With searchBy 'all', a row passes
    // when any of pipeline_tag, description, limit_to, limit_from, service or field matches it,
    // and the caller supplies wildcards, for example '%north%'.
    _stringBuilder.append("                (pipeline_tag LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR description LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR limit_to LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR limit_from LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR service LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR field LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    // Placeholder 8 is searchBy again, tested against 'Asset Tag'. Placeholder 9 is the search
    // pattern, applied to pipeline_tag alone.
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Asset Tag' THEN ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                pipeline_tag LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    // Placeholder 10 is searchBy tested against 'Description', and placeholder 11 is the pattern
    // applied to description.
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Description' THEN ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                description LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // With searchBy 'all' and a null search string, each LIKE yields NULL, the CASE yields NULL
    // and the row is excluded. With an unrecognised searchBy, this ELSE keeps the row whatever
    // search holds.
    _stringBuilder.append("            ELSE 1=1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ) ");
    _stringBuilder.append("\n");
    // Second condition: the filter, joined to the search with AND. Its first placeholder, argument
    // 12, is filterBy tested against 'SubProjectId'.
    _stringBuilder.append("    AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'SubProjectId' THEN subProjectId IN (");
    // One placeholder per element of newFilters. With an empty list the text reads IN (), which
    // SQLite accepts and which is false for every row, so choosing a filter mode with no values
    // returns nothing.
    final int _inputSize = newFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    // filterBy again, at argument 13 plus the list size, tested against 'Service'.
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Service' THEN service IN (");
    // The same list is expanded a second time. Each IN clause needs its own copy of the values
    // because every ? is bound separately.
    final int _inputSize_1 = newFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    // filterBy a third time, tested against the literal 'piplinetag'.
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'piplinetag' THEN pipeline_tag IN (");
    final int _inputSize_2 = newFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // An unmatched or null filterBy falls through to this branch and applies no filter, whatever
    // newFilters holds.
    _stringBuilder.append("            ELSE 1=1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END");
    _stringBuilder.append("\n");
    _stringBuilder.append("    )");
    _stringBuilder.append("\n");
    // Rows whose syncStatus is 'Deleted' are excluded, and so are rows whose syncStatus is NULL,
    // because NULL != 'Deleted' is not true.
    _stringBuilder.append("    AND syncStatus != 'Deleted'");
    _stringBuilder.append("\n");
    // The ORDER BY has three keys. The first CASE picks one column from sortBy by checking 13
    // labels in turn; its placeholders come after all the filter values.
    _stringBuilder.append("    ORDER BY ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    // sortBy is bound here and at each of the twelve WHEN placeholders that follow, 13 copies in
    // all, and every copy must be present for the labels to be tested.
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Sub Project' THEN subProjectId");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Pipeline Tag' THEN pipeline_tag");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'limit to' THEN limit_to");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'limit from' THEN limit_from");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'field' THEN field");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Operating Status' THEN op_status");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Wall Thickness' THEN wall_thickness");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Nominal Diameter' THEN nominal_diameter");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'weight coating' THEN weight_coating");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Corrosion Allowance' THEN corrosion_allowance");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Max. Operational Pressure' THEN max_op_pressure");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'High Consequence Areas' THEN high_conseq_area");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Coating Type' THEN coating_type");
    _stringBuilder.append("\n");
    // A sortBy that matches none of the labels, or is null, sorts by subProjectId.
    _stringBuilder.append("            ELSE subProjectId");
    _stringBuilder.append("\n");
    // COLLATE NOCASE makes the chosen sort column order ASCII letters without regard to case. This
    // key sorts descending when sortOrder is exactly 'DESC', and ascending otherwise.
    _stringBuilder.append("DESC".equals(sortOrder) ? "        END COLLATE NOCASE DESC " : "        END COLLATE NOCASE ");
    _stringBuilder.append("\n");
    // This is an SQL comment inside the query text. The newline appended right after it ends the
    // comment; without that newline, the tie-break keys, LIMIT and OFFSET would be commented out.
    _stringBuilder.append("        -- Apply ASC or DESC based on :sortOrder");
    _stringBuilder.append("\n");
    // The second and third keys break ties. With sortOrder 'ASC', the second key is subProjectId
    // ascending and the third is NULL for every row. With 'DESC', the second is NULL and the third
    // is subProjectId descending. Any other value leaves both NULL. Example: sortBy 'field' with
    // sortOrder 'DESC' orders by field descending ignoring case, then by subProjectId descending.
    _stringBuilder.append("        , CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'ASC' THEN subProjectId END ASC,");
    _stringBuilder.append("\n");
    _stringBuilder.append("          CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'DESC' THEN subProjectId END DESC");
    _stringBuilder.append("\n");
    // LIMIT takes limit and OFFSET takes start; the two trailing arguments are bound in that
    // order.
    _stringBuilder.append("    LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // The finished text is what Room prepares. It differs between calls when the size of
    // newFilters changes, or when sortOrder switches between 'DESC' and anything else.
    final String _sql = _stringBuilder.toString();
    // 31 fixed placeholders (11 for the search, 3 for filterBy, 13 for sortBy, 2 for sortOrder,
    // then LIMIT and OFFSET) plus one per list value in each of the three IN clauses. With two
    // filter values the statement takes 31 + 2 + 2 + 2 = 37 arguments.
    final int _argCount = 31 + _inputSize + _inputSize_1 + _inputSize_2;
    // Pooled query object sized to _argCount; it is released in the finally block after the rows
    // are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments 1 to 11 follow the search CASE: searchBy sits at 1, 8 and 10, and the search
    // string fills the other eight positions.
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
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
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 9;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 10;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 11;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 12;
    // filterBy at argument 12 opens the filter CASE.
    if (filterBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterBy);
    }
    // List values for the SubProjectId branch fill arguments 13 to 12 plus the list size. A null
    // element binds as NULL, which an IN test never matches.
    _argIndex = 13;
    for (String _item : newFilters) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Derived from the list size so the next argument lands right after the first list, for
    // example 15 when newFilters holds two values.
    _argIndex = 13 + _inputSize;
    if (filterBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterBy);
    }
    // Second copy of the list, for the Service branch, starting just after the second filterBy;
    // with two values that is 16 and 17.
    _argIndex = 14 + _inputSize;
    for (String _item_1 : newFilters) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Third filterBy at twice the list size plus 14, which is 18 with two values.
    _argIndex = _inputSize + 14 + _inputSize_1;
    if (filterBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterBy);
    }
    // Third copy of the list, for the piplinetag branch: arguments 19 and 20 with two values.
    _argIndex = _inputSize + 15 + _inputSize_1;
    for (String _item_2 : newFilters) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex++;
    }
    // From here the 13 sortBy copies run from three times the list size plus 15 up to three times
    // the list size plus 27, that is 21 to 33 with two values, in the order of the WHEN labels.
    _argIndex = _inputSize + 15 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = _inputSize + 16 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = _inputSize + 17 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = _inputSize + 18 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = _inputSize + 19 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = _inputSize + 20 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = _inputSize + 21 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = _inputSize + 22 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = _inputSize + 23 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = _inputSize + 24 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = _inputSize + 25 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = _inputSize + 26 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    _argIndex = _inputSize + 27 + _inputSize_1 + _inputSize_2;
    if (sortBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortBy);
    }
    // sortOrder fills the two tie-break CASEs, arguments 34 and 35 with two values. The direction
    // of the first key was already fixed into the text when it was built.
    _argIndex = _inputSize + 28 + _inputSize_1 + _inputSize_2;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = _inputSize + 29 + _inputSize_1 + _inputSize_2;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    // LIMIT receives limit at 36 and OFFSET receives start at 37 with two values. start counts
    // rows to skip, so page 3 at a size of 25 uses start 50.
    _argIndex = _inputSize + 30 + _inputSize_1 + _inputSize_2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = _inputSize + 31 + _inputSize_1 + _inputSize_2;
    _statement.bindLong(_argIndex, start);
    __db.assertNotSuspendingTransaction();
    // From here, row mapping is the same as in getAllAssetRegistersPipelineBySubProject.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, so the column order that SELECT * produces does not matter.
      final int _cursorIndexOfNominalDiameterUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_diameter_unit");
      final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "length_unit");
      final int _cursorIndexOfWallThicknessUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_thickness_unit");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProjectAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectAssetId");
      final int _cursorIndexOfPipeLineTag = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeline_tag");
      final int _cursorIndexOfLimitTo = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_to");
      final int _cursorIndexOfLimitFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_from");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfOfftakesbranches = CursorUtil.getColumnIndexOrThrow(_cursor, "offtakes_branches");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLengthComment = CursorUtil.getColumnIndexOrThrow(_cursor, "length_comment");
      final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
      final int _cursorIndexOfServiceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "service_comment");
      final int _cursorIndexOfWallThickness = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_thickness");
      final int _cursorIndexOfWallThicknessComment = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_thickness_comment");
      final int _cursorIndexOfNominalDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_diameter");
      final int _cursorIndexOfNominalDiameterComment = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_diameter_comment");
      final int _cursorIndexOfMaop = CursorUtil.getColumnIndexOrThrow(_cursor, "maop");
      final int _cursorIndexOfMaopUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "maop_unit");
      final int _cursorIndexOfMaopComment = CursorUtil.getColumnIndexOrThrow(_cursor, "maop_comment");
      final int _cursorIndexOfBs_dc = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_dc");
      final int _cursorIndexOfBs_DcUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_dc_unit");
      final int _cursorIndexOfBs_DcComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_dc_comment");
      final int _cursorIndexOfCross_P = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_p");
      final int _cursorIndexOfWeightCoating = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_coating");
      final int _cursorIndexOfWeightCoatingUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_coating_unit");
      final int _cursorIndexOfWeightCoatingComment = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_coating_comment");
      final int _cursorIndexOfCpsDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "cps_details");
      final int _cursorIndexOfCpsDetailsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "cps_details_unit");
      final int _cursorIndexOfCpsDetailsComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cps_details_comment");
      final int _cursorIndexOfCorrosionAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "corrosion_allowance");
      final int _cursorIndexOfCorrosionAllowanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "corrosion_allowance_unit");
      final int _cursorIndexOfCorrosionAllowanceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "corrosion_allowance_comment");
      final int _cursorIndexOfOpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "op_status");
      final int _cursorIndexOfOpStatusComment = CursorUtil.getColumnIndexOrThrow(_cursor, "op_status_comment");
      final int _cursorIndexOfMaxOpTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_temp");
      final int _cursorIndexOfMaxOpTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_temp_unit");
      final int _cursorIndexOfMaxOpTempComment = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_temp_comment");
      final int _cursorIndexOfMaxOpPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_pressure");
      final int _cursorIndexOfMaxOpPressureComment = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_pressure_comment");
      final int _cursorIndexOfHighConseqArea = CursorUtil.getColumnIndexOrThrow(_cursor, "high_conseq_area");
      final int _cursorIndexOfCoatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "coating_type");
      final int _cursorIndexOfLinePig = CursorUtil.getColumnIndexOrThrow(_cursor, "line_pig");
      final int _cursorIndexOfProtecZone = CursorUtil.getColumnIndexOrThrow(_cursor, "protec_zone");
      final int _cursorIndexOfProtecZoneComment = CursorUtil.getColumnIndexOrThrow(_cursor, "protec_zone_comment");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCurrentLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLatitude");
      final int _cursorIndexOfCurrentLongtude = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLongitude");
      final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_category_id");
      // Holds at most limit rows when limit is non-negative, and is empty, never null, when
      // nothing matches.
      final List<CyvaTraPipeline> _result = new ArrayList<CyvaTraPipeline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CyvaTraPipeline _item;
        final String _tmpNominal_diameter_unit;
        if (_cursor.isNull(_cursorIndexOfNominalDiameterUnit)) {
          _tmpNominal_diameter_unit = null;
        } else {
          _tmpNominal_diameter_unit = _cursor.getString(_cursorIndexOfNominalDiameterUnit);
        }
        final String _tmpLength_unit;
        if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
          _tmpLength_unit = null;
        } else {
          _tmpLength_unit = _cursor.getString(_cursorIndexOfLengthUnit);
        }
        final String _tmpWall_thickness_unit;
        if (_cursor.isNull(_cursorIndexOfWallThicknessUnit)) {
          _tmpWall_thickness_unit = null;
        } else {
          _tmpWall_thickness_unit = _cursor.getString(_cursorIndexOfWallThicknessUnit);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdated_at_ts;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdated_at_ts = null;
        } else {
          _tmpUpdated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpProjectAssetId;
        if (_cursor.isNull(_cursorIndexOfProjectAssetId)) {
          _tmpProjectAssetId = null;
        } else {
          _tmpProjectAssetId = _cursor.getString(_cursorIndexOfProjectAssetId);
        }
        final String _tmpPipeline_tag;
        if (_cursor.isNull(_cursorIndexOfPipeLineTag)) {
          _tmpPipeline_tag = null;
        } else {
          _tmpPipeline_tag = _cursor.getString(_cursorIndexOfPipeLineTag);
        }
        final String _tmpLimit_to;
        if (_cursor.isNull(_cursorIndexOfLimitTo)) {
          _tmpLimit_to = null;
        } else {
          _tmpLimit_to = _cursor.getString(_cursorIndexOfLimitTo);
        }
        final String _tmpLimit_from;
        if (_cursor.isNull(_cursorIndexOfLimitFrom)) {
          _tmpLimit_from = null;
        } else {
          _tmpLimit_from = _cursor.getString(_cursorIndexOfLimitFrom);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpOfftakes_branches;
        if (_cursor.isNull(_cursorIndexOfOfftakesbranches)) {
          _tmpOfftakes_branches = null;
        } else {
          _tmpOfftakes_branches = _cursor.getString(_cursorIndexOfOfftakesbranches);
        }
        final String _tmpField;
        if (_cursor.isNull(_cursorIndexOfField)) {
          _tmpField = null;
        } else {
          _tmpField = _cursor.getString(_cursorIndexOfField);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpLength_comment;
        if (_cursor.isNull(_cursorIndexOfLengthComment)) {
          _tmpLength_comment = null;
        } else {
          _tmpLength_comment = _cursor.getString(_cursorIndexOfLengthComment);
        }
        final String _tmpService;
        if (_cursor.isNull(_cursorIndexOfService)) {
          _tmpService = null;
        } else {
          _tmpService = _cursor.getString(_cursorIndexOfService);
        }
        final String _tmpService_comment;
        if (_cursor.isNull(_cursorIndexOfServiceComment)) {
          _tmpService_comment = null;
        } else {
          _tmpService_comment = _cursor.getString(_cursorIndexOfServiceComment);
        }
        final String _tmpWall_thickness;
        if (_cursor.isNull(_cursorIndexOfWallThickness)) {
          _tmpWall_thickness = null;
        } else {
          _tmpWall_thickness = _cursor.getString(_cursorIndexOfWallThickness);
        }
        final String _tmpWall_thickness_comment;
        if (_cursor.isNull(_cursorIndexOfWallThicknessComment)) {
          _tmpWall_thickness_comment = null;
        } else {
          _tmpWall_thickness_comment = _cursor.getString(_cursorIndexOfWallThicknessComment);
        }
        final String _tmpNominal_diameter;
        if (_cursor.isNull(_cursorIndexOfNominalDiameter)) {
          _tmpNominal_diameter = null;
        } else {
          _tmpNominal_diameter = _cursor.getString(_cursorIndexOfNominalDiameter);
        }
        final String _tmpNominal_diameter_comment;
        if (_cursor.isNull(_cursorIndexOfNominalDiameterComment)) {
          _tmpNominal_diameter_comment = null;
        } else {
          _tmpNominal_diameter_comment = _cursor.getString(_cursorIndexOfNominalDiameterComment);
        }
        final String _tmpMaop;
        if (_cursor.isNull(_cursorIndexOfMaop)) {
          _tmpMaop = null;
        } else {
          _tmpMaop = _cursor.getString(_cursorIndexOfMaop);
        }
        final String _tmpMaop_unit;
        if (_cursor.isNull(_cursorIndexOfMaopUnit)) {
          _tmpMaop_unit = null;
        } else {
          _tmpMaop_unit = _cursor.getString(_cursorIndexOfMaopUnit);
        }
        final String _tmpMaop_comment;
        if (_cursor.isNull(_cursorIndexOfMaopComment)) {
          _tmpMaop_comment = null;
        } else {
          _tmpMaop_comment = _cursor.getString(_cursorIndexOfMaopComment);
        }
        final String _tmpBs_dc;
        if (_cursor.isNull(_cursorIndexOfBs_dc)) {
          _tmpBs_dc = null;
        } else {
          _tmpBs_dc = _cursor.getString(_cursorIndexOfBs_dc);
        }
        final String _tmpBs_dc_unit;
        if (_cursor.isNull(_cursorIndexOfBs_DcUnit)) {
          _tmpBs_dc_unit = null;
        } else {
          _tmpBs_dc_unit = _cursor.getString(_cursorIndexOfBs_DcUnit);
        }
        final String _tmpBs_dc_comment;
        if (_cursor.isNull(_cursorIndexOfBs_DcComment)) {
          _tmpBs_dc_comment = null;
        } else {
          _tmpBs_dc_comment = _cursor.getString(_cursorIndexOfBs_DcComment);
        }
        final String _tmpCross_p;
        if (_cursor.isNull(_cursorIndexOfCross_P)) {
          _tmpCross_p = null;
        } else {
          _tmpCross_p = _cursor.getString(_cursorIndexOfCross_P);
        }
        final String _tmpWeight_coating;
        if (_cursor.isNull(_cursorIndexOfWeightCoating)) {
          _tmpWeight_coating = null;
        } else {
          _tmpWeight_coating = _cursor.getString(_cursorIndexOfWeightCoating);
        }
        final String _tmpWeight_coating_unit;
        if (_cursor.isNull(_cursorIndexOfWeightCoatingUnit)) {
          _tmpWeight_coating_unit = null;
        } else {
          _tmpWeight_coating_unit = _cursor.getString(_cursorIndexOfWeightCoatingUnit);
        }
        final String _tmpWeight_coating_comment;
        if (_cursor.isNull(_cursorIndexOfWeightCoatingComment)) {
          _tmpWeight_coating_comment = null;
        } else {
          _tmpWeight_coating_comment = _cursor.getString(_cursorIndexOfWeightCoatingComment);
        }
        final String _tmpCps_details;
        if (_cursor.isNull(_cursorIndexOfCpsDetails)) {
          _tmpCps_details = null;
        } else {
          _tmpCps_details = _cursor.getString(_cursorIndexOfCpsDetails);
        }
        final String _tmpCps_details_unit;
        if (_cursor.isNull(_cursorIndexOfCpsDetailsUnit)) {
          _tmpCps_details_unit = null;
        } else {
          _tmpCps_details_unit = _cursor.getString(_cursorIndexOfCpsDetailsUnit);
        }
        final String _tmpCps_details_comment;
        if (_cursor.isNull(_cursorIndexOfCpsDetailsComment)) {
          _tmpCps_details_comment = null;
        } else {
          _tmpCps_details_comment = _cursor.getString(_cursorIndexOfCpsDetailsComment);
        }
        final String _tmpCorrosion_allowance;
        if (_cursor.isNull(_cursorIndexOfCorrosionAllowance)) {
          _tmpCorrosion_allowance = null;
        } else {
          _tmpCorrosion_allowance = _cursor.getString(_cursorIndexOfCorrosionAllowance);
        }
        final String _tmpCorrosion_allowance_unit;
        if (_cursor.isNull(_cursorIndexOfCorrosionAllowanceUnit)) {
          _tmpCorrosion_allowance_unit = null;
        } else {
          _tmpCorrosion_allowance_unit = _cursor.getString(_cursorIndexOfCorrosionAllowanceUnit);
        }
        final String _tmpCorrosion_allowance_comment;
        if (_cursor.isNull(_cursorIndexOfCorrosionAllowanceComment)) {
          _tmpCorrosion_allowance_comment = null;
        } else {
          _tmpCorrosion_allowance_comment = _cursor.getString(_cursorIndexOfCorrosionAllowanceComment);
        }
        final String _tmpOp_status;
        if (_cursor.isNull(_cursorIndexOfOpStatus)) {
          _tmpOp_status = null;
        } else {
          _tmpOp_status = _cursor.getString(_cursorIndexOfOpStatus);
        }
        final String _tmpOp_status_comment;
        if (_cursor.isNull(_cursorIndexOfOpStatusComment)) {
          _tmpOp_status_comment = null;
        } else {
          _tmpOp_status_comment = _cursor.getString(_cursorIndexOfOpStatusComment);
        }
        final String _tmpMax_op_temp;
        if (_cursor.isNull(_cursorIndexOfMaxOpTemp)) {
          _tmpMax_op_temp = null;
        } else {
          _tmpMax_op_temp = _cursor.getString(_cursorIndexOfMaxOpTemp);
        }
        final String _tmpMax_op_temp_unit;
        if (_cursor.isNull(_cursorIndexOfMaxOpTempUnit)) {
          _tmpMax_op_temp_unit = null;
        } else {
          _tmpMax_op_temp_unit = _cursor.getString(_cursorIndexOfMaxOpTempUnit);
        }
        final String _tmpMax_op_temp_comment;
        if (_cursor.isNull(_cursorIndexOfMaxOpTempComment)) {
          _tmpMax_op_temp_comment = null;
        } else {
          _tmpMax_op_temp_comment = _cursor.getString(_cursorIndexOfMaxOpTempComment);
        }
        final String _tmpMax_op_pressure;
        if (_cursor.isNull(_cursorIndexOfMaxOpPressure)) {
          _tmpMax_op_pressure = null;
        } else {
          _tmpMax_op_pressure = _cursor.getString(_cursorIndexOfMaxOpPressure);
        }
        final String _tmpMax_op_pressure_comment;
        if (_cursor.isNull(_cursorIndexOfMaxOpPressureComment)) {
          _tmpMax_op_pressure_comment = null;
        } else {
          _tmpMax_op_pressure_comment = _cursor.getString(_cursorIndexOfMaxOpPressureComment);
        }
        final String _tmpHigh_conseq_area;
        if (_cursor.isNull(_cursorIndexOfHighConseqArea)) {
          _tmpHigh_conseq_area = null;
        } else {
          _tmpHigh_conseq_area = _cursor.getString(_cursorIndexOfHighConseqArea);
        }
        final String _tmpCoating_type;
        if (_cursor.isNull(_cursorIndexOfCoatingType)) {
          _tmpCoating_type = null;
        } else {
          _tmpCoating_type = _cursor.getString(_cursorIndexOfCoatingType);
        }
        final String _tmpLine_pig;
        if (_cursor.isNull(_cursorIndexOfLinePig)) {
          _tmpLine_pig = null;
        } else {
          _tmpLine_pig = _cursor.getString(_cursorIndexOfLinePig);
        }
        final String _tmpProtec_zone;
        if (_cursor.isNull(_cursorIndexOfProtecZone)) {
          _tmpProtec_zone = null;
        } else {
          _tmpProtec_zone = _cursor.getString(_cursorIndexOfProtecZone);
        }
        final String _tmpProtec_zone_comment;
        if (_cursor.isNull(_cursorIndexOfProtecZoneComment)) {
          _tmpProtec_zone_comment = null;
        } else {
          _tmpProtec_zone_comment = _cursor.getString(_cursorIndexOfProtecZoneComment);
        }
        final LocationItem _tmpLocationItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        // Location string converted back through the shared converter; a NULL column reaches it as
        // null.
        _tmpLocationItem = __converters.stringToLocationItem(_tmp);
        final String _tmpSub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSub_project_name = null;
        } else {
          _tmpSub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final boolean _tmpIsLocal;
        final int _tmp_1;
        // NULL or 0 reads back as false; any other integer reads as true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp_1 != 0;
        // 53 constructor arguments in column order; the five later fields are applied by setters
        // next.
        _item = new CyvaTraPipeline(_tmpNominal_diameter_unit,_tmpLength_unit,_tmpWall_thickness_unit,_tmpUpdated_at,_tmpUpdated_at_ts,_tmpStatus,_tmpProjectAssetId,_tmpPipeline_tag,_tmpLimit_to,_tmpLimit_from,_tmpSubProjectId,_tmpOfftakes_branches,_tmpField,_tmpDescription,_tmpLength,_tmpLength_comment,_tmpService,_tmpService_comment,_tmpWall_thickness,_tmpWall_thickness_comment,_tmpNominal_diameter,_tmpNominal_diameter_comment,_tmpMaop,_tmpMaop_unit,_tmpMaop_comment,_tmpBs_dc,_tmpBs_dc_unit,_tmpBs_dc_comment,_tmpCross_p,_tmpWeight_coating,_tmpWeight_coating_unit,_tmpWeight_coating_comment,_tmpCps_details,_tmpCps_details_unit,_tmpCps_details_comment,_tmpCorrosion_allowance,_tmpCorrosion_allowance_unit,_tmpCorrosion_allowance_comment,_tmpOp_status,_tmpOp_status_comment,_tmpMax_op_temp,_tmpMax_op_temp_unit,_tmpMax_op_temp_comment,_tmpMax_op_pressure,_tmpMax_op_pressure_comment,_tmpHigh_conseq_area,_tmpCoating_type,_tmpLine_pig,_tmpProtec_zone,_tmpProtec_zone_comment,_tmpLocationItem,_tmpSub_project_name,_tmpIsLocal);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpCurrentLatitude;
        if (_cursor.isNull(_cursorIndexOfCurrentLatitude)) {
          _tmpCurrentLatitude = null;
        } else {
          _tmpCurrentLatitude = _cursor.getString(_cursorIndexOfCurrentLatitude);
        }
        _item.setCurrentLatitude(_tmpCurrentLatitude);
        final String _tmpCurrentLongtude;
        if (_cursor.isNull(_cursorIndexOfCurrentLongtude)) {
          _tmpCurrentLongtude = null;
        } else {
          _tmpCurrentLongtude = _cursor.getString(_cursorIndexOfCurrentLongtude);
        }
        _item.setCurrentLongitude(_tmpCurrentLongtude);
        final String _tmpAsset_category_id;
        if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
          _tmpAsset_category_id = null;
        } else {
          _tmpAsset_category_id = _cursor.getString(_cursorIndexOfAssetTypeId);
        }
        _item.setAsset_category_id(_tmpAsset_category_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one non-deleted row by id and returns it. The result is null when no row has that id,
  // when the row is marked 'Deleted' or has a NULL syncStatus, or when id is null. The id
  // parameter is a String and is bound as text.
  @Override
  public CyvaTraPipeline getCyvaTraPiplLineDetails(final String id) {
    final String _sql = "SELECT * FROM cyvaTraPipeline WHERE syncStatus != 'Deleted' AND id=?";
    // One argument, the id; the pooled query object is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The full column set is resolved by name, as in the list readers, even though at most one
      // row is mapped.
      final int _cursorIndexOfNominalDiameterUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_diameter_unit");
      final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "length_unit");
      final int _cursorIndexOfWallThicknessUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_thickness_unit");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProjectAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectAssetId");
      final int _cursorIndexOfPipeLineTag = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeline_tag");
      final int _cursorIndexOfLimitTo = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_to");
      final int _cursorIndexOfLimitFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_from");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfOfftakesbranches = CursorUtil.getColumnIndexOrThrow(_cursor, "offtakes_branches");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLengthComment = CursorUtil.getColumnIndexOrThrow(_cursor, "length_comment");
      final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
      final int _cursorIndexOfServiceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "service_comment");
      final int _cursorIndexOfWallThickness = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_thickness");
      final int _cursorIndexOfWallThicknessComment = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_thickness_comment");
      final int _cursorIndexOfNominalDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_diameter");
      final int _cursorIndexOfNominalDiameterComment = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_diameter_comment");
      final int _cursorIndexOfMaop = CursorUtil.getColumnIndexOrThrow(_cursor, "maop");
      final int _cursorIndexOfMaopUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "maop_unit");
      final int _cursorIndexOfMaopComment = CursorUtil.getColumnIndexOrThrow(_cursor, "maop_comment");
      final int _cursorIndexOfBs_dc = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_dc");
      final int _cursorIndexOfBs_DcUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_dc_unit");
      final int _cursorIndexOfBs_DcComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_dc_comment");
      final int _cursorIndexOfCross_P = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_p");
      final int _cursorIndexOfWeightCoating = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_coating");
      final int _cursorIndexOfWeightCoatingUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_coating_unit");
      final int _cursorIndexOfWeightCoatingComment = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_coating_comment");
      final int _cursorIndexOfCpsDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "cps_details");
      final int _cursorIndexOfCpsDetailsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "cps_details_unit");
      final int _cursorIndexOfCpsDetailsComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cps_details_comment");
      final int _cursorIndexOfCorrosionAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "corrosion_allowance");
      final int _cursorIndexOfCorrosionAllowanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "corrosion_allowance_unit");
      final int _cursorIndexOfCorrosionAllowanceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "corrosion_allowance_comment");
      final int _cursorIndexOfOpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "op_status");
      final int _cursorIndexOfOpStatusComment = CursorUtil.getColumnIndexOrThrow(_cursor, "op_status_comment");
      final int _cursorIndexOfMaxOpTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_temp");
      final int _cursorIndexOfMaxOpTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_temp_unit");
      final int _cursorIndexOfMaxOpTempComment = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_temp_comment");
      final int _cursorIndexOfMaxOpPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_pressure");
      final int _cursorIndexOfMaxOpPressureComment = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_pressure_comment");
      final int _cursorIndexOfHighConseqArea = CursorUtil.getColumnIndexOrThrow(_cursor, "high_conseq_area");
      final int _cursorIndexOfCoatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "coating_type");
      final int _cursorIndexOfLinePig = CursorUtil.getColumnIndexOrThrow(_cursor, "line_pig");
      final int _cursorIndexOfProtecZone = CursorUtil.getColumnIndexOrThrow(_cursor, "protec_zone");
      final int _cursorIndexOfProtecZoneComment = CursorUtil.getColumnIndexOrThrow(_cursor, "protec_zone_comment");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCurrentLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLatitude");
      final int _cursorIndexOfCurrentLongtude = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLongitude");
      final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_category_id");
      final CyvaTraPipeline _result;
      // Only the first row is read; any further rows the cursor holds are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpNominal_diameter_unit;
        if (_cursor.isNull(_cursorIndexOfNominalDiameterUnit)) {
          _tmpNominal_diameter_unit = null;
        } else {
          _tmpNominal_diameter_unit = _cursor.getString(_cursorIndexOfNominalDiameterUnit);
        }
        final String _tmpLength_unit;
        if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
          _tmpLength_unit = null;
        } else {
          _tmpLength_unit = _cursor.getString(_cursorIndexOfLengthUnit);
        }
        final String _tmpWall_thickness_unit;
        if (_cursor.isNull(_cursorIndexOfWallThicknessUnit)) {
          _tmpWall_thickness_unit = null;
        } else {
          _tmpWall_thickness_unit = _cursor.getString(_cursorIndexOfWallThicknessUnit);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdated_at_ts;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdated_at_ts = null;
        } else {
          _tmpUpdated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpProjectAssetId;
        if (_cursor.isNull(_cursorIndexOfProjectAssetId)) {
          _tmpProjectAssetId = null;
        } else {
          _tmpProjectAssetId = _cursor.getString(_cursorIndexOfProjectAssetId);
        }
        final String _tmpPipeline_tag;
        if (_cursor.isNull(_cursorIndexOfPipeLineTag)) {
          _tmpPipeline_tag = null;
        } else {
          _tmpPipeline_tag = _cursor.getString(_cursorIndexOfPipeLineTag);
        }
        final String _tmpLimit_to;
        if (_cursor.isNull(_cursorIndexOfLimitTo)) {
          _tmpLimit_to = null;
        } else {
          _tmpLimit_to = _cursor.getString(_cursorIndexOfLimitTo);
        }
        final String _tmpLimit_from;
        if (_cursor.isNull(_cursorIndexOfLimitFrom)) {
          _tmpLimit_from = null;
        } else {
          _tmpLimit_from = _cursor.getString(_cursorIndexOfLimitFrom);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpOfftakes_branches;
        if (_cursor.isNull(_cursorIndexOfOfftakesbranches)) {
          _tmpOfftakes_branches = null;
        } else {
          _tmpOfftakes_branches = _cursor.getString(_cursorIndexOfOfftakesbranches);
        }
        final String _tmpField;
        if (_cursor.isNull(_cursorIndexOfField)) {
          _tmpField = null;
        } else {
          _tmpField = _cursor.getString(_cursorIndexOfField);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpLength_comment;
        if (_cursor.isNull(_cursorIndexOfLengthComment)) {
          _tmpLength_comment = null;
        } else {
          _tmpLength_comment = _cursor.getString(_cursorIndexOfLengthComment);
        }
        final String _tmpService;
        if (_cursor.isNull(_cursorIndexOfService)) {
          _tmpService = null;
        } else {
          _tmpService = _cursor.getString(_cursorIndexOfService);
        }
        final String _tmpService_comment;
        if (_cursor.isNull(_cursorIndexOfServiceComment)) {
          _tmpService_comment = null;
        } else {
          _tmpService_comment = _cursor.getString(_cursorIndexOfServiceComment);
        }
        final String _tmpWall_thickness;
        if (_cursor.isNull(_cursorIndexOfWallThickness)) {
          _tmpWall_thickness = null;
        } else {
          _tmpWall_thickness = _cursor.getString(_cursorIndexOfWallThickness);
        }
        final String _tmpWall_thickness_comment;
        if (_cursor.isNull(_cursorIndexOfWallThicknessComment)) {
          _tmpWall_thickness_comment = null;
        } else {
          _tmpWall_thickness_comment = _cursor.getString(_cursorIndexOfWallThicknessComment);
        }
        final String _tmpNominal_diameter;
        if (_cursor.isNull(_cursorIndexOfNominalDiameter)) {
          _tmpNominal_diameter = null;
        } else {
          _tmpNominal_diameter = _cursor.getString(_cursorIndexOfNominalDiameter);
        }
        final String _tmpNominal_diameter_comment;
        if (_cursor.isNull(_cursorIndexOfNominalDiameterComment)) {
          _tmpNominal_diameter_comment = null;
        } else {
          _tmpNominal_diameter_comment = _cursor.getString(_cursorIndexOfNominalDiameterComment);
        }
        final String _tmpMaop;
        if (_cursor.isNull(_cursorIndexOfMaop)) {
          _tmpMaop = null;
        } else {
          _tmpMaop = _cursor.getString(_cursorIndexOfMaop);
        }
        final String _tmpMaop_unit;
        if (_cursor.isNull(_cursorIndexOfMaopUnit)) {
          _tmpMaop_unit = null;
        } else {
          _tmpMaop_unit = _cursor.getString(_cursorIndexOfMaopUnit);
        }
        final String _tmpMaop_comment;
        if (_cursor.isNull(_cursorIndexOfMaopComment)) {
          _tmpMaop_comment = null;
        } else {
          _tmpMaop_comment = _cursor.getString(_cursorIndexOfMaopComment);
        }
        final String _tmpBs_dc;
        if (_cursor.isNull(_cursorIndexOfBs_dc)) {
          _tmpBs_dc = null;
        } else {
          _tmpBs_dc = _cursor.getString(_cursorIndexOfBs_dc);
        }
        final String _tmpBs_dc_unit;
        if (_cursor.isNull(_cursorIndexOfBs_DcUnit)) {
          _tmpBs_dc_unit = null;
        } else {
          _tmpBs_dc_unit = _cursor.getString(_cursorIndexOfBs_DcUnit);
        }
        final String _tmpBs_dc_comment;
        if (_cursor.isNull(_cursorIndexOfBs_DcComment)) {
          _tmpBs_dc_comment = null;
        } else {
          _tmpBs_dc_comment = _cursor.getString(_cursorIndexOfBs_DcComment);
        }
        final String _tmpCross_p;
        if (_cursor.isNull(_cursorIndexOfCross_P)) {
          _tmpCross_p = null;
        } else {
          _tmpCross_p = _cursor.getString(_cursorIndexOfCross_P);
        }
        final String _tmpWeight_coating;
        if (_cursor.isNull(_cursorIndexOfWeightCoating)) {
          _tmpWeight_coating = null;
        } else {
          _tmpWeight_coating = _cursor.getString(_cursorIndexOfWeightCoating);
        }
        final String _tmpWeight_coating_unit;
        if (_cursor.isNull(_cursorIndexOfWeightCoatingUnit)) {
          _tmpWeight_coating_unit = null;
        } else {
          _tmpWeight_coating_unit = _cursor.getString(_cursorIndexOfWeightCoatingUnit);
        }
        final String _tmpWeight_coating_comment;
        if (_cursor.isNull(_cursorIndexOfWeightCoatingComment)) {
          _tmpWeight_coating_comment = null;
        } else {
          _tmpWeight_coating_comment = _cursor.getString(_cursorIndexOfWeightCoatingComment);
        }
        final String _tmpCps_details;
        if (_cursor.isNull(_cursorIndexOfCpsDetails)) {
          _tmpCps_details = null;
        } else {
          _tmpCps_details = _cursor.getString(_cursorIndexOfCpsDetails);
        }
        final String _tmpCps_details_unit;
        if (_cursor.isNull(_cursorIndexOfCpsDetailsUnit)) {
          _tmpCps_details_unit = null;
        } else {
          _tmpCps_details_unit = _cursor.getString(_cursorIndexOfCpsDetailsUnit);
        }
        final String _tmpCps_details_comment;
        if (_cursor.isNull(_cursorIndexOfCpsDetailsComment)) {
          _tmpCps_details_comment = null;
        } else {
          _tmpCps_details_comment = _cursor.getString(_cursorIndexOfCpsDetailsComment);
        }
        final String _tmpCorrosion_allowance;
        if (_cursor.isNull(_cursorIndexOfCorrosionAllowance)) {
          _tmpCorrosion_allowance = null;
        } else {
          _tmpCorrosion_allowance = _cursor.getString(_cursorIndexOfCorrosionAllowance);
        }
        final String _tmpCorrosion_allowance_unit;
        if (_cursor.isNull(_cursorIndexOfCorrosionAllowanceUnit)) {
          _tmpCorrosion_allowance_unit = null;
        } else {
          _tmpCorrosion_allowance_unit = _cursor.getString(_cursorIndexOfCorrosionAllowanceUnit);
        }
        final String _tmpCorrosion_allowance_comment;
        if (_cursor.isNull(_cursorIndexOfCorrosionAllowanceComment)) {
          _tmpCorrosion_allowance_comment = null;
        } else {
          _tmpCorrosion_allowance_comment = _cursor.getString(_cursorIndexOfCorrosionAllowanceComment);
        }
        final String _tmpOp_status;
        if (_cursor.isNull(_cursorIndexOfOpStatus)) {
          _tmpOp_status = null;
        } else {
          _tmpOp_status = _cursor.getString(_cursorIndexOfOpStatus);
        }
        final String _tmpOp_status_comment;
        if (_cursor.isNull(_cursorIndexOfOpStatusComment)) {
          _tmpOp_status_comment = null;
        } else {
          _tmpOp_status_comment = _cursor.getString(_cursorIndexOfOpStatusComment);
        }
        final String _tmpMax_op_temp;
        if (_cursor.isNull(_cursorIndexOfMaxOpTemp)) {
          _tmpMax_op_temp = null;
        } else {
          _tmpMax_op_temp = _cursor.getString(_cursorIndexOfMaxOpTemp);
        }
        final String _tmpMax_op_temp_unit;
        if (_cursor.isNull(_cursorIndexOfMaxOpTempUnit)) {
          _tmpMax_op_temp_unit = null;
        } else {
          _tmpMax_op_temp_unit = _cursor.getString(_cursorIndexOfMaxOpTempUnit);
        }
        final String _tmpMax_op_temp_comment;
        if (_cursor.isNull(_cursorIndexOfMaxOpTempComment)) {
          _tmpMax_op_temp_comment = null;
        } else {
          _tmpMax_op_temp_comment = _cursor.getString(_cursorIndexOfMaxOpTempComment);
        }
        final String _tmpMax_op_pressure;
        if (_cursor.isNull(_cursorIndexOfMaxOpPressure)) {
          _tmpMax_op_pressure = null;
        } else {
          _tmpMax_op_pressure = _cursor.getString(_cursorIndexOfMaxOpPressure);
        }
        final String _tmpMax_op_pressure_comment;
        if (_cursor.isNull(_cursorIndexOfMaxOpPressureComment)) {
          _tmpMax_op_pressure_comment = null;
        } else {
          _tmpMax_op_pressure_comment = _cursor.getString(_cursorIndexOfMaxOpPressureComment);
        }
        final String _tmpHigh_conseq_area;
        if (_cursor.isNull(_cursorIndexOfHighConseqArea)) {
          _tmpHigh_conseq_area = null;
        } else {
          _tmpHigh_conseq_area = _cursor.getString(_cursorIndexOfHighConseqArea);
        }
        final String _tmpCoating_type;
        if (_cursor.isNull(_cursorIndexOfCoatingType)) {
          _tmpCoating_type = null;
        } else {
          _tmpCoating_type = _cursor.getString(_cursorIndexOfCoatingType);
        }
        final String _tmpLine_pig;
        if (_cursor.isNull(_cursorIndexOfLinePig)) {
          _tmpLine_pig = null;
        } else {
          _tmpLine_pig = _cursor.getString(_cursorIndexOfLinePig);
        }
        final String _tmpProtec_zone;
        if (_cursor.isNull(_cursorIndexOfProtecZone)) {
          _tmpProtec_zone = null;
        } else {
          _tmpProtec_zone = _cursor.getString(_cursorIndexOfProtecZone);
        }
        final String _tmpProtec_zone_comment;
        if (_cursor.isNull(_cursorIndexOfProtecZoneComment)) {
          _tmpProtec_zone_comment = null;
        } else {
          _tmpProtec_zone_comment = _cursor.getString(_cursorIndexOfProtecZoneComment);
        }
        final LocationItem _tmpLocationItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        // Location converted from its stored string through the shared converter.
        _tmpLocationItem = __converters.stringToLocationItem(_tmp);
        final String _tmpSub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSub_project_name = null;
        } else {
          _tmpSub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final boolean _tmpIsLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        // Any non-zero isLocal reads back as true.
        _tmpIsLocal = _tmp_1 != 0;
        // Built the same way as in the list readers: 53 constructor values, then five setters.
        _result = new CyvaTraPipeline(_tmpNominal_diameter_unit,_tmpLength_unit,_tmpWall_thickness_unit,_tmpUpdated_at,_tmpUpdated_at_ts,_tmpStatus,_tmpProjectAssetId,_tmpPipeline_tag,_tmpLimit_to,_tmpLimit_from,_tmpSubProjectId,_tmpOfftakes_branches,_tmpField,_tmpDescription,_tmpLength,_tmpLength_comment,_tmpService,_tmpService_comment,_tmpWall_thickness,_tmpWall_thickness_comment,_tmpNominal_diameter,_tmpNominal_diameter_comment,_tmpMaop,_tmpMaop_unit,_tmpMaop_comment,_tmpBs_dc,_tmpBs_dc_unit,_tmpBs_dc_comment,_tmpCross_p,_tmpWeight_coating,_tmpWeight_coating_unit,_tmpWeight_coating_comment,_tmpCps_details,_tmpCps_details_unit,_tmpCps_details_comment,_tmpCorrosion_allowance,_tmpCorrosion_allowance_unit,_tmpCorrosion_allowance_comment,_tmpOp_status,_tmpOp_status_comment,_tmpMax_op_temp,_tmpMax_op_temp_unit,_tmpMax_op_temp_comment,_tmpMax_op_pressure,_tmpMax_op_pressure_comment,_tmpHigh_conseq_area,_tmpCoating_type,_tmpLine_pig,_tmpProtec_zone,_tmpProtec_zone_comment,_tmpLocationItem,_tmpSub_project_name,_tmpIsLocal);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _result.setSyncStatus(_tmpSyncStatus);
        final String _tmpCurrentLatitude;
        if (_cursor.isNull(_cursorIndexOfCurrentLatitude)) {
          _tmpCurrentLatitude = null;
        } else {
          _tmpCurrentLatitude = _cursor.getString(_cursorIndexOfCurrentLatitude);
        }
        _result.setCurrentLatitude(_tmpCurrentLatitude);
        final String _tmpCurrentLongtude;
        if (_cursor.isNull(_cursorIndexOfCurrentLongtude)) {
          _tmpCurrentLongtude = null;
        } else {
          _tmpCurrentLongtude = _cursor.getString(_cursorIndexOfCurrentLongtude);
        }
        _result.setCurrentLongitude(_tmpCurrentLongtude);
        final String _tmpAsset_category_id;
        if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
          _tmpAsset_category_id = null;
        } else {
          _tmpAsset_category_id = _cursor.getString(_cursorIndexOfAssetTypeId);
        }
        _result.setAsset_category_id(_tmpAsset_category_id);
      } else {
        // An empty result yields null rather than an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed and statement released whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the pipeline_tag of every row, including rows marked 'Deleted', with duplicates and
  // nulls kept and no defined order. The list has exactly one entry per table row.
  @Override
  public List<String> getAllAssetRegistersPipelineTags() {
    final String _sql = "SELECT pipeline_tag FROM cyvaTraPipeline ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so it is read at position 0 rather than looked up by
        // name.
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

  // Returns each distinct service value across all rows, including 'Deleted' ones. DISTINCT treats
  // NULLs as equal, so at most one null appears in the list, and the order is not defined.
  @Override
  public List<String> getAllPiplineServices() {
    final String _sql = "SELECT DISTINCT service FROM cyvaTraPipeline ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL service is kept as a null entry, not skipped.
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

  // Returns every row whose syncStatus equals newStatus, skipping the first offset matches. There
  // is no 'Deleted' filter, so asking for 'Deleted' returns those rows. With no ORDER BY,
  // offset-based paging follows SQLite's scan order. A null newStatus matches no row, because =
  // NULL is never true.
  @Override
  public List<CyvaTraPipeline> getCyvaTraPipelineBySyncStatus(final String newStatus,
      final int offset) {
    // SQLite accepts OFFSET only after a LIMIT clause, so a fixed LIMIT of 214748364 lets the
    // query skip rows. A single call therefore returns at most that many rows.
    final String _sql = "SELECT * FROM cyvaTraPipeline WHERE syncStatus = ? LIMIT 214748364 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (newStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newStatus);
    }
    _argIndex = 2;
    // offset is the number of matching rows to skip; 0 returns all of them.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same by-name column lookup as the other full-row reads; a missing column throws before any
      // row is read.
      final int _cursorIndexOfNominalDiameterUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_diameter_unit");
      final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "length_unit");
      final int _cursorIndexOfWallThicknessUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_thickness_unit");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_ts");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProjectAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectAssetId");
      final int _cursorIndexOfPipeLineTag = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeline_tag");
      final int _cursorIndexOfLimitTo = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_to");
      final int _cursorIndexOfLimitFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_from");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfOfftakesbranches = CursorUtil.getColumnIndexOrThrow(_cursor, "offtakes_branches");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLengthComment = CursorUtil.getColumnIndexOrThrow(_cursor, "length_comment");
      final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
      final int _cursorIndexOfServiceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "service_comment");
      final int _cursorIndexOfWallThickness = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_thickness");
      final int _cursorIndexOfWallThicknessComment = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_thickness_comment");
      final int _cursorIndexOfNominalDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_diameter");
      final int _cursorIndexOfNominalDiameterComment = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_diameter_comment");
      final int _cursorIndexOfMaop = CursorUtil.getColumnIndexOrThrow(_cursor, "maop");
      final int _cursorIndexOfMaopUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "maop_unit");
      final int _cursorIndexOfMaopComment = CursorUtil.getColumnIndexOrThrow(_cursor, "maop_comment");
      final int _cursorIndexOfBs_dc = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_dc");
      final int _cursorIndexOfBs_DcUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_dc_unit");
      final int _cursorIndexOfBs_DcComment = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_dc_comment");
      final int _cursorIndexOfCross_P = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_p");
      final int _cursorIndexOfWeightCoating = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_coating");
      final int _cursorIndexOfWeightCoatingUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_coating_unit");
      final int _cursorIndexOfWeightCoatingComment = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_coating_comment");
      final int _cursorIndexOfCpsDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "cps_details");
      final int _cursorIndexOfCpsDetailsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "cps_details_unit");
      final int _cursorIndexOfCpsDetailsComment = CursorUtil.getColumnIndexOrThrow(_cursor, "cps_details_comment");
      final int _cursorIndexOfCorrosionAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "corrosion_allowance");
      final int _cursorIndexOfCorrosionAllowanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "corrosion_allowance_unit");
      final int _cursorIndexOfCorrosionAllowanceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "corrosion_allowance_comment");
      final int _cursorIndexOfOpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "op_status");
      final int _cursorIndexOfOpStatusComment = CursorUtil.getColumnIndexOrThrow(_cursor, "op_status_comment");
      final int _cursorIndexOfMaxOpTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_temp");
      final int _cursorIndexOfMaxOpTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_temp_unit");
      final int _cursorIndexOfMaxOpTempComment = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_temp_comment");
      final int _cursorIndexOfMaxOpPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_pressure");
      final int _cursorIndexOfMaxOpPressureComment = CursorUtil.getColumnIndexOrThrow(_cursor, "max_op_pressure_comment");
      final int _cursorIndexOfHighConseqArea = CursorUtil.getColumnIndexOrThrow(_cursor, "high_conseq_area");
      final int _cursorIndexOfCoatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "coating_type");
      final int _cursorIndexOfLinePig = CursorUtil.getColumnIndexOrThrow(_cursor, "line_pig");
      final int _cursorIndexOfProtecZone = CursorUtil.getColumnIndexOrThrow(_cursor, "protec_zone");
      final int _cursorIndexOfProtecZoneComment = CursorUtil.getColumnIndexOrThrow(_cursor, "protec_zone_comment");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_project_name");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCurrentLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLatitude");
      final int _cursorIndexOfCurrentLongtude = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLongitude");
      final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_category_id");
      // Pre-sized to the number of matching rows after the offset.
      final List<CyvaTraPipeline> _result = new ArrayList<CyvaTraPipeline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CyvaTraPipeline _item;
        final String _tmpNominal_diameter_unit;
        if (_cursor.isNull(_cursorIndexOfNominalDiameterUnit)) {
          _tmpNominal_diameter_unit = null;
        } else {
          _tmpNominal_diameter_unit = _cursor.getString(_cursorIndexOfNominalDiameterUnit);
        }
        final String _tmpLength_unit;
        if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
          _tmpLength_unit = null;
        } else {
          _tmpLength_unit = _cursor.getString(_cursorIndexOfLengthUnit);
        }
        final String _tmpWall_thickness_unit;
        if (_cursor.isNull(_cursorIndexOfWallThicknessUnit)) {
          _tmpWall_thickness_unit = null;
        } else {
          _tmpWall_thickness_unit = _cursor.getString(_cursorIndexOfWallThicknessUnit);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdated_at_ts;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdated_at_ts = null;
        } else {
          _tmpUpdated_at_ts = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpProjectAssetId;
        if (_cursor.isNull(_cursorIndexOfProjectAssetId)) {
          _tmpProjectAssetId = null;
        } else {
          _tmpProjectAssetId = _cursor.getString(_cursorIndexOfProjectAssetId);
        }
        final String _tmpPipeline_tag;
        if (_cursor.isNull(_cursorIndexOfPipeLineTag)) {
          _tmpPipeline_tag = null;
        } else {
          _tmpPipeline_tag = _cursor.getString(_cursorIndexOfPipeLineTag);
        }
        final String _tmpLimit_to;
        if (_cursor.isNull(_cursorIndexOfLimitTo)) {
          _tmpLimit_to = null;
        } else {
          _tmpLimit_to = _cursor.getString(_cursorIndexOfLimitTo);
        }
        final String _tmpLimit_from;
        if (_cursor.isNull(_cursorIndexOfLimitFrom)) {
          _tmpLimit_from = null;
        } else {
          _tmpLimit_from = _cursor.getString(_cursorIndexOfLimitFrom);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpOfftakes_branches;
        if (_cursor.isNull(_cursorIndexOfOfftakesbranches)) {
          _tmpOfftakes_branches = null;
        } else {
          _tmpOfftakes_branches = _cursor.getString(_cursorIndexOfOfftakesbranches);
        }
        final String _tmpField;
        if (_cursor.isNull(_cursorIndexOfField)) {
          _tmpField = null;
        } else {
          _tmpField = _cursor.getString(_cursorIndexOfField);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpLength;
        if (_cursor.isNull(_cursorIndexOfLength)) {
          _tmpLength = null;
        } else {
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
        }
        final String _tmpLength_comment;
        if (_cursor.isNull(_cursorIndexOfLengthComment)) {
          _tmpLength_comment = null;
        } else {
          _tmpLength_comment = _cursor.getString(_cursorIndexOfLengthComment);
        }
        final String _tmpService;
        if (_cursor.isNull(_cursorIndexOfService)) {
          _tmpService = null;
        } else {
          _tmpService = _cursor.getString(_cursorIndexOfService);
        }
        final String _tmpService_comment;
        if (_cursor.isNull(_cursorIndexOfServiceComment)) {
          _tmpService_comment = null;
        } else {
          _tmpService_comment = _cursor.getString(_cursorIndexOfServiceComment);
        }
        final String _tmpWall_thickness;
        if (_cursor.isNull(_cursorIndexOfWallThickness)) {
          _tmpWall_thickness = null;
        } else {
          _tmpWall_thickness = _cursor.getString(_cursorIndexOfWallThickness);
        }
        final String _tmpWall_thickness_comment;
        if (_cursor.isNull(_cursorIndexOfWallThicknessComment)) {
          _tmpWall_thickness_comment = null;
        } else {
          _tmpWall_thickness_comment = _cursor.getString(_cursorIndexOfWallThicknessComment);
        }
        final String _tmpNominal_diameter;
        if (_cursor.isNull(_cursorIndexOfNominalDiameter)) {
          _tmpNominal_diameter = null;
        } else {
          _tmpNominal_diameter = _cursor.getString(_cursorIndexOfNominalDiameter);
        }
        final String _tmpNominal_diameter_comment;
        if (_cursor.isNull(_cursorIndexOfNominalDiameterComment)) {
          _tmpNominal_diameter_comment = null;
        } else {
          _tmpNominal_diameter_comment = _cursor.getString(_cursorIndexOfNominalDiameterComment);
        }
        final String _tmpMaop;
        if (_cursor.isNull(_cursorIndexOfMaop)) {
          _tmpMaop = null;
        } else {
          _tmpMaop = _cursor.getString(_cursorIndexOfMaop);
        }
        final String _tmpMaop_unit;
        if (_cursor.isNull(_cursorIndexOfMaopUnit)) {
          _tmpMaop_unit = null;
        } else {
          _tmpMaop_unit = _cursor.getString(_cursorIndexOfMaopUnit);
        }
        final String _tmpMaop_comment;
        if (_cursor.isNull(_cursorIndexOfMaopComment)) {
          _tmpMaop_comment = null;
        } else {
          _tmpMaop_comment = _cursor.getString(_cursorIndexOfMaopComment);
        }
        final String _tmpBs_dc;
        if (_cursor.isNull(_cursorIndexOfBs_dc)) {
          _tmpBs_dc = null;
        } else {
          _tmpBs_dc = _cursor.getString(_cursorIndexOfBs_dc);
        }
        final String _tmpBs_dc_unit;
        if (_cursor.isNull(_cursorIndexOfBs_DcUnit)) {
          _tmpBs_dc_unit = null;
        } else {
          _tmpBs_dc_unit = _cursor.getString(_cursorIndexOfBs_DcUnit);
        }
        final String _tmpBs_dc_comment;
        if (_cursor.isNull(_cursorIndexOfBs_DcComment)) {
          _tmpBs_dc_comment = null;
        } else {
          _tmpBs_dc_comment = _cursor.getString(_cursorIndexOfBs_DcComment);
        }
        final String _tmpCross_p;
        if (_cursor.isNull(_cursorIndexOfCross_P)) {
          _tmpCross_p = null;
        } else {
          _tmpCross_p = _cursor.getString(_cursorIndexOfCross_P);
        }
        final String _tmpWeight_coating;
        if (_cursor.isNull(_cursorIndexOfWeightCoating)) {
          _tmpWeight_coating = null;
        } else {
          _tmpWeight_coating = _cursor.getString(_cursorIndexOfWeightCoating);
        }
        final String _tmpWeight_coating_unit;
        if (_cursor.isNull(_cursorIndexOfWeightCoatingUnit)) {
          _tmpWeight_coating_unit = null;
        } else {
          _tmpWeight_coating_unit = _cursor.getString(_cursorIndexOfWeightCoatingUnit);
        }
        final String _tmpWeight_coating_comment;
        if (_cursor.isNull(_cursorIndexOfWeightCoatingComment)) {
          _tmpWeight_coating_comment = null;
        } else {
          _tmpWeight_coating_comment = _cursor.getString(_cursorIndexOfWeightCoatingComment);
        }
        final String _tmpCps_details;
        if (_cursor.isNull(_cursorIndexOfCpsDetails)) {
          _tmpCps_details = null;
        } else {
          _tmpCps_details = _cursor.getString(_cursorIndexOfCpsDetails);
        }
        final String _tmpCps_details_unit;
        if (_cursor.isNull(_cursorIndexOfCpsDetailsUnit)) {
          _tmpCps_details_unit = null;
        } else {
          _tmpCps_details_unit = _cursor.getString(_cursorIndexOfCpsDetailsUnit);
        }
        final String _tmpCps_details_comment;
        if (_cursor.isNull(_cursorIndexOfCpsDetailsComment)) {
          _tmpCps_details_comment = null;
        } else {
          _tmpCps_details_comment = _cursor.getString(_cursorIndexOfCpsDetailsComment);
        }
        final String _tmpCorrosion_allowance;
        if (_cursor.isNull(_cursorIndexOfCorrosionAllowance)) {
          _tmpCorrosion_allowance = null;
        } else {
          _tmpCorrosion_allowance = _cursor.getString(_cursorIndexOfCorrosionAllowance);
        }
        final String _tmpCorrosion_allowance_unit;
        if (_cursor.isNull(_cursorIndexOfCorrosionAllowanceUnit)) {
          _tmpCorrosion_allowance_unit = null;
        } else {
          _tmpCorrosion_allowance_unit = _cursor.getString(_cursorIndexOfCorrosionAllowanceUnit);
        }
        final String _tmpCorrosion_allowance_comment;
        if (_cursor.isNull(_cursorIndexOfCorrosionAllowanceComment)) {
          _tmpCorrosion_allowance_comment = null;
        } else {
          _tmpCorrosion_allowance_comment = _cursor.getString(_cursorIndexOfCorrosionAllowanceComment);
        }
        final String _tmpOp_status;
        if (_cursor.isNull(_cursorIndexOfOpStatus)) {
          _tmpOp_status = null;
        } else {
          _tmpOp_status = _cursor.getString(_cursorIndexOfOpStatus);
        }
        final String _tmpOp_status_comment;
        if (_cursor.isNull(_cursorIndexOfOpStatusComment)) {
          _tmpOp_status_comment = null;
        } else {
          _tmpOp_status_comment = _cursor.getString(_cursorIndexOfOpStatusComment);
        }
        final String _tmpMax_op_temp;
        if (_cursor.isNull(_cursorIndexOfMaxOpTemp)) {
          _tmpMax_op_temp = null;
        } else {
          _tmpMax_op_temp = _cursor.getString(_cursorIndexOfMaxOpTemp);
        }
        final String _tmpMax_op_temp_unit;
        if (_cursor.isNull(_cursorIndexOfMaxOpTempUnit)) {
          _tmpMax_op_temp_unit = null;
        } else {
          _tmpMax_op_temp_unit = _cursor.getString(_cursorIndexOfMaxOpTempUnit);
        }
        final String _tmpMax_op_temp_comment;
        if (_cursor.isNull(_cursorIndexOfMaxOpTempComment)) {
          _tmpMax_op_temp_comment = null;
        } else {
          _tmpMax_op_temp_comment = _cursor.getString(_cursorIndexOfMaxOpTempComment);
        }
        final String _tmpMax_op_pressure;
        if (_cursor.isNull(_cursorIndexOfMaxOpPressure)) {
          _tmpMax_op_pressure = null;
        } else {
          _tmpMax_op_pressure = _cursor.getString(_cursorIndexOfMaxOpPressure);
        }
        final String _tmpMax_op_pressure_comment;
        if (_cursor.isNull(_cursorIndexOfMaxOpPressureComment)) {
          _tmpMax_op_pressure_comment = null;
        } else {
          _tmpMax_op_pressure_comment = _cursor.getString(_cursorIndexOfMaxOpPressureComment);
        }
        final String _tmpHigh_conseq_area;
        if (_cursor.isNull(_cursorIndexOfHighConseqArea)) {
          _tmpHigh_conseq_area = null;
        } else {
          _tmpHigh_conseq_area = _cursor.getString(_cursorIndexOfHighConseqArea);
        }
        final String _tmpCoating_type;
        if (_cursor.isNull(_cursorIndexOfCoatingType)) {
          _tmpCoating_type = null;
        } else {
          _tmpCoating_type = _cursor.getString(_cursorIndexOfCoatingType);
        }
        final String _tmpLine_pig;
        if (_cursor.isNull(_cursorIndexOfLinePig)) {
          _tmpLine_pig = null;
        } else {
          _tmpLine_pig = _cursor.getString(_cursorIndexOfLinePig);
        }
        final String _tmpProtec_zone;
        if (_cursor.isNull(_cursorIndexOfProtecZone)) {
          _tmpProtec_zone = null;
        } else {
          _tmpProtec_zone = _cursor.getString(_cursorIndexOfProtecZone);
        }
        final String _tmpProtec_zone_comment;
        if (_cursor.isNull(_cursorIndexOfProtecZoneComment)) {
          _tmpProtec_zone_comment = null;
        } else {
          _tmpProtec_zone_comment = _cursor.getString(_cursorIndexOfProtecZoneComment);
        }
        final LocationItem _tmpLocationItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationItem);
        }
        // Location converted back through the shared converter.
        _tmpLocationItem = __converters.stringToLocationItem(_tmp);
        final String _tmpSub_project_name;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSub_project_name = null;
        } else {
          _tmpSub_project_name = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final boolean _tmpIsLocal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal);
        // Non-zero means true; NULL reads as 0 and therefore false.
        _tmpIsLocal = _tmp_1 != 0;
        // Columns 1 to 53 go to the constructor; id and the four later fields follow through
        // setters.
        _item = new CyvaTraPipeline(_tmpNominal_diameter_unit,_tmpLength_unit,_tmpWall_thickness_unit,_tmpUpdated_at,_tmpUpdated_at_ts,_tmpStatus,_tmpProjectAssetId,_tmpPipeline_tag,_tmpLimit_to,_tmpLimit_from,_tmpSubProjectId,_tmpOfftakes_branches,_tmpField,_tmpDescription,_tmpLength,_tmpLength_comment,_tmpService,_tmpService_comment,_tmpWall_thickness,_tmpWall_thickness_comment,_tmpNominal_diameter,_tmpNominal_diameter_comment,_tmpMaop,_tmpMaop_unit,_tmpMaop_comment,_tmpBs_dc,_tmpBs_dc_unit,_tmpBs_dc_comment,_tmpCross_p,_tmpWeight_coating,_tmpWeight_coating_unit,_tmpWeight_coating_comment,_tmpCps_details,_tmpCps_details_unit,_tmpCps_details_comment,_tmpCorrosion_allowance,_tmpCorrosion_allowance_unit,_tmpCorrosion_allowance_comment,_tmpOp_status,_tmpOp_status_comment,_tmpMax_op_temp,_tmpMax_op_temp_unit,_tmpMax_op_temp_comment,_tmpMax_op_pressure,_tmpMax_op_pressure_comment,_tmpHigh_conseq_area,_tmpCoating_type,_tmpLine_pig,_tmpProtec_zone,_tmpProtec_zone_comment,_tmpLocationItem,_tmpSub_project_name,_tmpIsLocal);
        // id assigned after construction, with no null check.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpCurrentLatitude;
        if (_cursor.isNull(_cursorIndexOfCurrentLatitude)) {
          _tmpCurrentLatitude = null;
        } else {
          _tmpCurrentLatitude = _cursor.getString(_cursorIndexOfCurrentLatitude);
        }
        _item.setCurrentLatitude(_tmpCurrentLatitude);
        final String _tmpCurrentLongtude;
        if (_cursor.isNull(_cursorIndexOfCurrentLongtude)) {
          _tmpCurrentLongtude = null;
        } else {
          _tmpCurrentLongtude = _cursor.getString(_cursorIndexOfCurrentLongtude);
        }
        _item.setCurrentLongitude(_tmpCurrentLongtude);
        final String _tmpAsset_category_id;
        if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
          _tmpAsset_category_id = null;
        } else {
          _tmpAsset_category_id = _cursor.getString(_cursorIndexOfAssetTypeId);
        }
        _item.setAsset_category_id(_tmpAsset_category_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this to learn which type converters must be supplied to the database builder. The
  // empty list means none are needed, since __converters here is created directly with new.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
