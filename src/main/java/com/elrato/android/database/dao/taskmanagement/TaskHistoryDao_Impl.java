/*
 * Stores, changes, removes and reads rows of the SQLite table taskHistory through Room, turning
 * each TaskHistory into 62 columns and back. The constructor builds three write adapters
 * (insert-or-replace, delete by id, update by id) and one shared delete-by-id statement, and each
 * write method runs its adapter inside its own transaction. Read methods assemble their SQL on
 * every call so the IN list can grow with the sub-project ids, bind the same search, filter and
 * sort values into many numbered slots, then copy cursor rows into TaskHistory objects. List and
 * location fields pass through one Converters instance as text both ways.
 */
package com.elrato.android.database.dao.taskmanagement;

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
import com.elrato.android.common.models.taskmanagement.ResourceItem;
import com.elrato.android.common.models.taskmanagement.Scope;
import com.elrato.android.common.models.taskmanagement.TaskGroupsResourceItem;
import com.elrato.android.common.models.taskmanagement.TaskHistory;
import com.elrato.android.common.models.taskmanagement.TaskScopeAssetTagItem;
import com.elrato.android.database.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TaskHistoryDao for one RoomDatabase. Every adapter and statement below is bound to
 * that database, so an instance must not be shared across databases. The column order used by the
 * insert and update adapters must stay the same as the order read back by the query methods and
 * the TaskHistory constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskHistoryDao_Impl implements TaskHistoryDao {
  // The database every statement runs against. Each public method first checks that it is not
  // inside a suspending transaction, then opens its own transaction or query on this object.
  private final RoomDatabase __db;

  // Compiled insert-or-replace writer shared by insert and insertList. Binding is by fixed
  // parameter position, so the statement text and bind method must change together.
  private final EntityInsertionAdapter<TaskHistory> __insertionAdapterOfTaskHistory;

  // Delete writer keyed only on the entity's numeric id, used by delete(TaskHistory). The other
  // columns of the passed object play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<TaskHistory> __deletionAdapterOfTaskHistory;

  // Update writer that rewrites all 62 columns of the row whose id matches the entity's id. It is
  // used by update(TaskHistory) only.
  private final EntityDeletionOrUpdateAdapter<TaskHistory> __updateAdapterOfTaskHistory;

  // Reusable compiled statement behind deleteTaskById. It is acquired and released around each
  // call instead of being compiled again each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTaskById;

  // Single Converters instance used for every list and location field in both directions, created
  // here with its no-argument constructor rather than supplied from outside.
  private final Converters __converters = new Converters();

  // Builds the adapters and the shared statement once. No SQL runs here; the statements are
  // compiled when first used.
  public TaskHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery gives the statement text and bind fills all 62 parameters from
    // one TaskHistory, in the exact column order of that text.
    this.__insertionAdapterOfTaskHistory = new EntityInsertionAdapter<TaskHistory>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE makes a conflicting row (for example the same id) be deleted and
        // replaced by the new values rather than failing. The id slot is wrapped in nullif(?, 0),
        // so an id of 0 is stored as NULL; for an integer primary key column SQLite then chooses
        // the key itself, so a fresh object with id 0 gets a new id.
        return "INSERT OR REPLACE INTO `taskHistory` (`activityName`,`activityStatus`,`assetCategoryId`,`assetCategoryName`,`assetCategorySlug`,`assetClassId`,`assetClassName`,`assetClassSlug`,`assetDescription`,`assetId`,`assetLocation`,`assetTagName`,`ccmActivityId`,`ccmLocationIds`,`ccmLocationNames`,`componentId`,`componentName`,`cpName`,`criticalEquipment`,`criticality`,`deferralCount`,`deferralDate`,`deferralJustification`,`deferralReason`,`frequency`,`intrusive`,`lineNumber`,`ownerId`,`ownerName`,`pipingId`,`priority`,`regulatory`,`rejected`,`remarks`,`resourceItems`,`risk`,`scheduledEndDate`,`scheduledStartDate`,`scopes`,`serviceId`,`serviceName`,`shutdown`,`source`,`status`,`subProjectId`,`subProjectName`,`submittedDate`,`systemId`,`systemName`,`technicalDueDate`,`updatedAt`,`updatedAtTs`,`workOrderNo`,`workOrderStatus`,`locationItem`,`createdAt`,`campaign_resource_groups`,`asset_tags`,`is_campaign`,`resource_groups`,`id`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      // Binds in parameter-number order, 1 to 62. Parameter k must match the k-th column named in
      // createQuery; adding a column means inserting it in both places and renumbering everything
      // after it.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TaskHistory value) {
        // Every nullable text field follows this pattern: a null Java value is bound as SQL NULL,
        // anything else as text. A null activityName therefore stays NULL in the table and reads
        // back as null.
        if (value.getActivityName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityName());
        }
        if (value.getActivityStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivityStatus());
        }
        if (value.getAssetCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssetCategoryId());
        }
        if (value.getAssetCategoryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAssetCategoryName());
        }
        if (value.getAssetCategorySlug() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssetCategorySlug());
        }
        if (value.getAssetClassId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssetClassId());
        }
        if (value.getAssetClassName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssetClassName());
        }
        if (value.getAssetClassSlug() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetClassSlug());
        }
        if (value.getAssetDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAssetDescription());
        }
        if (value.getAssetId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAssetId());
        }
        if (value.getAssetLocation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAssetLocation());
        }
        if (value.getAssetTagName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssetTagName());
        }
        if (value.getCcmActivityId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCcmActivityId());
        }
        if (value.getCcmLocationIds() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCcmLocationIds());
        }
        if (value.getCcmLocationNames() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCcmLocationNames());
        }
        if (value.getComponentId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getComponentId());
        }
        if (value.getComponentName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getComponentName());
        }
        if (value.getCpName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCpName());
        }
        if (value.getCriticalEquipment() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCriticalEquipment());
        }
        if (value.getCriticality() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCriticality());
        }
        // deferralCount is stored as text like the other scalar fields, so any numeric meaning is
        // left to the callers; the database compares and sorts it as a string.
        if (value.getDeferralCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeferralCount());
        }
        if (value.getDeferralDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeferralDate());
        }
        if (value.getDeferralJustification() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDeferralJustification());
        }
        if (value.getDeferralReason() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeferralReason());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFrequency());
        }
        if (value.getIntrusive() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIntrusive());
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLineNumber());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOwnerId());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOwnerName());
        }
        if (value.getPipingId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPipingId());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPriority());
        }
        if (value.getRegulatory() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRegulatory());
        }
        if (value.getRejected() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getRejected());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getRemarks());
        }
        // resourceItems is a list, so it is turned into one text value first. If the converter
        // returns null the column is set to NULL rather than to some empty text.
        final String _tmp = __converters.ListResourceToString(value.getResourceItems());
        if (_tmp == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp);
        }
        if (value.getRisk() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getRisk());
        }
        if (value.getScheduledEndDate() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getScheduledEndDate());
        }
        if (value.getScheduledStartDate() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getScheduledStartDate());
        }
        // scopes is flattened to text by the converter in the same way; a null result goes in as
        // NULL at slot 39.
        final String _tmp_1 = __converters.ListScopeToString(value.getScopes());
        if (_tmp_1 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_1);
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getServiceId());
        }
        if (value.getServiceName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getServiceName());
        }
        if (value.getShutdown() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getShutdown());
        }
        if (value.getSource() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getSource());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getStatus());
        }
        if (value.getSubProjectId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getSubProjectId());
        }
        if (value.getSubProjectName() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getSubProjectName());
        }
        if (value.getSubmittedDate() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSubmittedDate());
        }
        if (value.getSystemId() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getSystemId());
        }
        if (value.getSystemName() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getSystemName());
        }
        if (value.getTechnicalDueDate() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getTechnicalDueDate());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getUpdatedAtTs());
        }
        if (value.getWorkOrderNo() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getWorkOrderNo());
        }
        if (value.getWorkOrderStatus() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getWorkOrderStatus());
        }
        // The single location object is also kept as one text value in the locationItem column;
        // the query methods rebuild it with stringToLocationItem.
        final String _tmp_2 = __converters.locationItemToString(value.getLocationItem());
        if (_tmp_2 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, _tmp_2);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCreatedAt());
        }
        // Slot 57, campaign_resource_groups, is filled from getTaskGroupsResourceItems. Slot 60,
        // resource_groups, uses the same converter but a different getter; swapping the two
        // getters would silently store each list in the other column.
        final String _tmp_3 = __converters.ListGroupeResourceToString(value.getTaskGroupsResourceItems());
        if (_tmp_3 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp_3);
        }
        // asset_tags holds the asset-tag list as text produced by its own converter, read back by
        // stringToTaskScopeAssetTagItemList.
        final String _tmp_4 = __converters.ListTaskScopeAssetTagItemToString(value.getAssetTags());
        if (_tmp_4 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, _tmp_4);
        }
        // The campaign flag is a primitive boolean, so it is never NULL: true is written as 1 and
        // false as 0.
        final int _tmp_5 = value.isCampaign() ? 1 : 0;
        stmt.bindLong(59, _tmp_5);
        // resource_groups, from getTaskResourceGroupItems, goes through the same group-resource
        // converter as slot 57.
        final String _tmp_6 = __converters.ListGroupeResourceToString(value.getTaskResourceGroupItems());
        if (_tmp_6 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, _tmp_6);
        }
        // Slot 61 is the id; because of nullif(?, 0) in the statement text, binding 0 here yields
        // NULL in the row instead of 0.
        stmt.bindLong(61, value.getId());
        // syncStatus is the last column. It is not a constructor argument of TaskHistory, which is
        // why the read methods set it afterwards.
        if (value.getSyncStatus() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getSyncStatus());
        }
      }
    };
    // Delete adapter: one parameter, the row id, taken from the entity.
    this.__deletionAdapterOfTaskHistory = new EntityDeletionOrUpdateAdapter<TaskHistory>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes at most the row whose id equals the bound value; a missing id simply removes
        // nothing and raises no error.
        return "DELETE FROM `taskHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TaskHistory value) {
        // Only the numeric id is read from the object; every other field is ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: 62 SET values plus one WHERE value, so 63 parameters in total.
    this.__updateAdapterOfTaskHistory = new EntityDeletionOrUpdateAdapter<TaskHistory>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its change when a constraint is broken.
        // The id column is also in the SET list and receives the same id as the WHERE clause, so
        // the key stays as it was. When no row has that id, nothing changes.
        return "UPDATE OR ABORT `taskHistory` SET `activityName` = ?,`activityStatus` = ?,`assetCategoryId` = ?,`assetCategoryName` = ?,`assetCategorySlug` = ?,`assetClassId` = ?,`assetClassName` = ?,`assetClassSlug` = ?,`assetDescription` = ?,`assetId` = ?,`assetLocation` = ?,`assetTagName` = ?,`ccmActivityId` = ?,`ccmLocationIds` = ?,`ccmLocationNames` = ?,`componentId` = ?,`componentName` = ?,`cpName` = ?,`criticalEquipment` = ?,`criticality` = ?,`deferralCount` = ?,`deferralDate` = ?,`deferralJustification` = ?,`deferralReason` = ?,`frequency` = ?,`intrusive` = ?,`lineNumber` = ?,`ownerId` = ?,`ownerName` = ?,`pipingId` = ?,`priority` = ?,`regulatory` = ?,`rejected` = ?,`remarks` = ?,`resourceItems` = ?,`risk` = ?,`scheduledEndDate` = ?,`scheduledStartDate` = ?,`scopes` = ?,`serviceId` = ?,`serviceName` = ?,`shutdown` = ?,`source` = ?,`status` = ?,`subProjectId` = ?,`subProjectName` = ?,`submittedDate` = ?,`systemId` = ?,`systemName` = ?,`technicalDueDate` = ?,`updatedAt` = ?,`updatedAtTs` = ?,`workOrderNo` = ?,`workOrderStatus` = ?,`locationItem` = ?,`createdAt` = ?,`campaign_resource_groups` = ?,`asset_tags` = ?,`is_campaign` = ?,`resource_groups` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      // Binds slots 1 to 62 exactly like the insert adapter, then slot 63 for the WHERE clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TaskHistory value) {
        // Same null-to-NULL rule and same column order as the insert bind; the two must stay in
        // step with the SET list above.
        if (value.getActivityName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityName());
        }
        if (value.getActivityStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivityStatus());
        }
        if (value.getAssetCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssetCategoryId());
        }
        if (value.getAssetCategoryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAssetCategoryName());
        }
        if (value.getAssetCategorySlug() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssetCategorySlug());
        }
        if (value.getAssetClassId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssetClassId());
        }
        if (value.getAssetClassName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssetClassName());
        }
        if (value.getAssetClassSlug() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetClassSlug());
        }
        if (value.getAssetDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAssetDescription());
        }
        if (value.getAssetId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAssetId());
        }
        if (value.getAssetLocation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAssetLocation());
        }
        if (value.getAssetTagName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssetTagName());
        }
        if (value.getCcmActivityId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCcmActivityId());
        }
        if (value.getCcmLocationIds() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCcmLocationIds());
        }
        if (value.getCcmLocationNames() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCcmLocationNames());
        }
        if (value.getComponentId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getComponentId());
        }
        if (value.getComponentName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getComponentName());
        }
        if (value.getCpName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCpName());
        }
        if (value.getCriticalEquipment() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCriticalEquipment());
        }
        if (value.getCriticality() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCriticality());
        }
        if (value.getDeferralCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeferralCount());
        }
        if (value.getDeferralDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeferralDate());
        }
        if (value.getDeferralJustification() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDeferralJustification());
        }
        if (value.getDeferralReason() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeferralReason());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFrequency());
        }
        if (value.getIntrusive() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIntrusive());
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLineNumber());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOwnerId());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOwnerName());
        }
        if (value.getPipingId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPipingId());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPriority());
        }
        if (value.getRegulatory() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRegulatory());
        }
        if (value.getRejected() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getRejected());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getRemarks());
        }
        // Lists and the location are converted to text exactly as on insert, so an updated row
        // reads back the same way as an inserted one.
        final String _tmp = __converters.ListResourceToString(value.getResourceItems());
        if (_tmp == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp);
        }
        if (value.getRisk() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getRisk());
        }
        if (value.getScheduledEndDate() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getScheduledEndDate());
        }
        if (value.getScheduledStartDate() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getScheduledStartDate());
        }
        final String _tmp_1 = __converters.ListScopeToString(value.getScopes());
        if (_tmp_1 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_1);
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getServiceId());
        }
        if (value.getServiceName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getServiceName());
        }
        if (value.getShutdown() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getShutdown());
        }
        if (value.getSource() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getSource());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getStatus());
        }
        if (value.getSubProjectId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getSubProjectId());
        }
        if (value.getSubProjectName() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getSubProjectName());
        }
        if (value.getSubmittedDate() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSubmittedDate());
        }
        if (value.getSystemId() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getSystemId());
        }
        if (value.getSystemName() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getSystemName());
        }
        if (value.getTechnicalDueDate() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getTechnicalDueDate());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getUpdatedAtTs());
        }
        if (value.getWorkOrderNo() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getWorkOrderNo());
        }
        if (value.getWorkOrderStatus() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getWorkOrderStatus());
        }
        final String _tmp_2 = __converters.locationItemToString(value.getLocationItem());
        if (_tmp_2 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, _tmp_2);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCreatedAt());
        }
        final String _tmp_3 = __converters.ListGroupeResourceToString(value.getTaskGroupsResourceItems());
        if (_tmp_3 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp_3);
        }
        final String _tmp_4 = __converters.ListTaskScopeAssetTagItemToString(value.getAssetTags());
        if (_tmp_4 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, _tmp_4);
        }
        // The campaign flag again becomes 1 or 0.
        final int _tmp_5 = value.isCampaign() ? 1 : 0;
        stmt.bindLong(59, _tmp_5);
        final String _tmp_6 = __converters.ListGroupeResourceToString(value.getTaskResourceGroupItems());
        if (_tmp_6 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, _tmp_6);
        }
        // Slot 61 assigns id in the SET list. Unlike the insert there is no nullif here, so an id
        // of 0 is written as 0.
        stmt.bindLong(61, value.getId());
        if (value.getSyncStatus() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getSyncStatus());
        }
        // Slot 63 is the WHERE id = ? value; it takes the same id as slot 61, so the update
        // targets the row the object came from.
        stmt.bindLong(63, value.getId());
      }
    };
    // Shared statement for deleteTaskById. acquire() hands out a compiled statement and release()
    // must return it, which is why the call below releases it in an outer finally.
    this.__preparedStmtOfDeleteTaskById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Plain delete by id with one text parameter supplied by the caller.
        final String _query = "DELETE FROM taskHistory WHERE id = ?";
        return _query;
      }
    };
  }

  // Deletes by an id passed as a string rather than through an entity. The value is bound as text;
  // how it compares with the stored id follows SQLite's type-affinity rules for the id column.
  @Override
  public void deleteTaskById(final String id) {
    // Throws when called from inside a suspending transaction, where this blocking call would not
    // take part in that transaction.
    __db.assertNotSuspendingTransaction();
    // Gets the compiled statement before binding; it has to be returned whatever happens next.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaskById.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and id = NULL is never true in SQL, so a null argument deletes
    // nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Two nested try blocks: the inner one ends the transaction, the outer one releases the
    // statement, so the statement goes back even if beginning or ending the transaction throws.
    try {
      // The delete runs in its own transaction, so it either commits completely or is rolled back.
      __db.beginTransaction();
      try {
        // The number of deleted rows returned here is thrown away; callers cannot tell whether a
        // row existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Without the earlier setTransactionSuccessful, for example after an exception in the
        // delete, ending the transaction rolls it back.
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back for reuse by the next deleteTaskById call.
      __preparedStmtOfDeleteTaskById.release(_stmt);
    }
  }

  // Returns one page of rows matching a text search, an asset-category filter and an optional
  // sub-project filter, ordered by one of eight named fields. The SQL is rebuilt on every call
  // because the IN list has as many placeholders as there are sub-project ids.
  @Override
  public List<TaskHistory> getHistory(final int offset, final int limit, final String searchQuery,
      final String sortField, final String sortOrder, final List<String> subProjectIds,
      final String groupBy, final String assetCategory) {
    // The SQL is assembled in pieces; each "?" appended becomes the next numbered parameter, and
    // the bindings further down rely on that numbering.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Parameters 1 to 24: the same searchQuery is matched with LIKE against 24 columns, and a row
    // passes if any of them matches. No wildcards are added here, so the caller must supply them:
    // "%pump%" finds pump anywhere, while plain "pump" needs an exact match (case-insensitive for
    // ASCII under SQLite's default LIKE).
    _stringBuilder.append("SELECT * FROM taskHistory WHERE (activityName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR assetDescription LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR activityStatus LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR subProjectName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR assetCategoryName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR assetClassName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR assetId LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR assetTagName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR source LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ownerName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR scheduledStartDate LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR scheduledEndDate LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR technicalDueDate LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR priority LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR systemName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR serviceName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR criticality LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR regulatory LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR criticalEquipment LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR workOrderNo LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR workOrderStatus LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR remarks LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR shutdown LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR intrusive LIKE ");
    _stringBuilder.append("?");
    // Parameters 25 and 26 both carry assetCategory: first for the comparison with 'all', then as
    // the LIKE pattern for assetCategoryId.
    _stringBuilder.append(")  AND (CASE WHEN ");
    _stringBuilder.append("?");
    // With assetCategory = 'all' the test becomes assetCategoryId LIKE '%%', which any non-NULL
    // text matches; rows whose assetCategoryId is NULL are still left out, because LIKE against
    // NULL is not true.
    _stringBuilder.append(" = 'all' THEN assetCategoryId LIKE '%%' ELSE assetCategoryId Like ");
    _stringBuilder.append("?");
    // Parameter 27 is groupBy. Only the exact text 'SubProjectId' turns on the sub-project list;
    // any other value, NULL included, takes the ELSE branch.
    _stringBuilder.append(" END) AND (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'SubProjectId' THEN subProjectId IN (");
    // A null list still gets one placeholder, later bound to NULL; an empty list gets zero
    // placeholders. Example: three ids give three placeholders, so _inputSize = 3.
    final int _inputSize = subProjectIds == null ? 1 : subProjectIds.size();
    // Writes _inputSize comma-separated "?" marks inside the IN parentheses; with 0 the
    // parentheses stay empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The ELSE branch applies the same '%%' match to subProjectId, so with the filter off, rows
    // whose subProjectId is NULL are excluded.
    _stringBuilder.append(") ELSE subProjectId LIKE '%%' END) ORDER BY CASE WHEN ");
    // The ordering uses two sort keys. The first compares sortOrder with 'ASC'; when it does not
    // match, the CASE has no ELSE and yields NULL for every row, so that key puts nothing in
    // order.
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'ASC' THEN (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Activity Name' THEN activityName WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Asset Description' THEN assetDescription WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Sub Project' THEN subProjectName WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Asset Class' THEN assetClassName WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Asset Tag' THEN assetTagName WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Schedule Start Date' THEN scheduledStartDate WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Schedule End Date' THEN scheduledEndDate WHEN ");
    _stringBuilder.append("?");
    // When sortOrder is 'ASC' and sortField is 'Priority', the first key is priority ascending,
    // compared case-insensitively. A sortField outside the eight listed labels makes the inner
    // CASE NULL, so no field decides the order. Date columns sort as text, so they are in date
    // order only if their stored format sorts that way character by character.
    _stringBuilder.append(" = 'Priority' THEN priority END) END COLLATE NOCASE ASC,CASE WHEN ");
    // The second key mirrors the first for 'DESC'. Exactly one key can be active, and only when
    // sortOrder is exactly 'ASC' or 'DESC'; any other value leaves the rows in no defined order.
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'DESC' THEN (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Activity Name' THEN activityName WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Asset Description' THEN assetDescription WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Sub Project' THEN subProjectName WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Asset Class' THEN assetClassName WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Asset Tag' THEN assetTagName WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Schedule Start Date' THEN scheduledStartDate WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'Schedule End Date' THEN scheduledEndDate WHEN ");
    _stringBuilder.append("?");
    // The last two placeholders are LIMIT and OFFSET. Example: limit 20 with offset 40 returns
    // rows 41 to 60 of the ordered result, the third page of twenty.
    _stringBuilder.append(" = 'Priority' THEN priority END) END COLLATE NOCASE DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // 27 fixed filter slots, _inputSize list slots and 20 sort and paging slots. Example: three
    // ids give 46 + 3 + 1 = 50, matching the offset at 28 + 3 + 19 = 50. A null list gives 48.
    final int _argCount = 46 + _inputSize + 1;
    // Takes a pooled query object with room for _argCount bindings; it is returned to the pool by
    // release() in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Slots 1 to 24 all take searchQuery. When it is null each LIKE yields NULL, the whole OR
    // group is not true, and the query returns no rows at all.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 4;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 5;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 6;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 7;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 8;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 9;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 10;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 11;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 12;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 13;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 14;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 15;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 16;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 17;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 18;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 19;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 20;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 21;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 22;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 23;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 24;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    // Slots 25 and 26 take assetCategory, matching the 'all' test and the LIKE pattern in that
    // order.
    _argIndex = 25;
    if (assetCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetCategory);
    }
    _argIndex = 26;
    if (assetCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetCategory);
    }
    // Slot 27 takes groupBy for the 'SubProjectId' test.
    _argIndex = 27;
    if (groupBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupBy);
    }
    // The ids fill slots starting at 28, one per element, with null elements bound as NULL. A null
    // list binds NULL into its one placeholder, and IN (NULL) never matches, so with groupBy
    // 'SubProjectId' a null list returns no rows.
    _argIndex = 28;
    if (subProjectIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : subProjectIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The index is set from _inputSize rather than taken from the loop's final value, so the later
    // slots are right even when the list was null (loop skipped, one slot used). Example: three
    // ids put sortOrder at 31.
    _argIndex = 28 + _inputSize;
    // First sortOrder slot, compared with 'ASC'.
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    // The next eight slots repeat sortField, one per label in the ASC inner CASE, in the order
    // Activity Name through Priority.
    _argIndex = 28 + _inputSize + 1;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 2;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 3;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 4;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 5;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 6;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 7;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 8;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    // Second sortOrder slot, compared with 'DESC'.
    _argIndex = 28 + _inputSize + 9;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 28 + _inputSize + 10;
    // Eight more sortField slots for the DESC inner CASE, at 28 + _inputSize + 10 through + 17.
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 11;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 12;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 13;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 14;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 15;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 16;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    _argIndex = 28 + _inputSize + 17;
    if (sortField == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortField);
    }
    // Limit and offset are bound as integers in the last two slots. A negative limit means no
    // limit in SQLite, and a limit of 0 returns an empty list.
    _argIndex = 28 + _inputSize + 18;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 28 + _inputSize + 19;
    _statement.bindLong(_argIndex, offset);
    // Repeats the suspending-transaction check right before the blocking read.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no sorting option and no cancellation signal; the cursor has to be
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. Each lookup throws if the table lacks
      // that column, so a schema mismatch fails before any row is read.
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
      final int _cursorIndexOfActivityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activityStatus");
      final int _cursorIndexOfAssetCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCategoryId");
      final int _cursorIndexOfAssetCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCategoryName");
      final int _cursorIndexOfAssetCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCategorySlug");
      final int _cursorIndexOfAssetClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetClassId");
      final int _cursorIndexOfAssetClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetClassName");
      final int _cursorIndexOfAssetClassSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "assetClassSlug");
      final int _cursorIndexOfAssetDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "assetDescription");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfAssetLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "assetLocation");
      final int _cursorIndexOfAssetTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTagName");
      final int _cursorIndexOfCcmActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "ccmActivityId");
      final int _cursorIndexOfCcmLocationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ccmLocationIds");
      final int _cursorIndexOfCcmLocationNames = CursorUtil.getColumnIndexOrThrow(_cursor, "ccmLocationNames");
      final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
      final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
      final int _cursorIndexOfCpName = CursorUtil.getColumnIndexOrThrow(_cursor, "cpName");
      final int _cursorIndexOfCriticalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "criticalEquipment");
      final int _cursorIndexOfCriticality = CursorUtil.getColumnIndexOrThrow(_cursor, "criticality");
      final int _cursorIndexOfDeferralCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deferralCount");
      final int _cursorIndexOfDeferralDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deferralDate");
      final int _cursorIndexOfDeferralJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "deferralJustification");
      final int _cursorIndexOfDeferralReason = CursorUtil.getColumnIndexOrThrow(_cursor, "deferralReason");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfIntrusive = CursorUtil.getColumnIndexOrThrow(_cursor, "intrusive");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
      final int _cursorIndexOfPipingId = CursorUtil.getColumnIndexOrThrow(_cursor, "pipingId");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfRegulatory = CursorUtil.getColumnIndexOrThrow(_cursor, "regulatory");
      final int _cursorIndexOfRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfResourceItems = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceItems");
      final int _cursorIndexOfRisk = CursorUtil.getColumnIndexOrThrow(_cursor, "risk");
      final int _cursorIndexOfScheduledEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledEndDate");
      final int _cursorIndexOfScheduledStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledStartDate");
      final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceName");
      final int _cursorIndexOfShutdown = CursorUtil.getColumnIndexOrThrow(_cursor, "shutdown");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectName");
      final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDate");
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "systemName");
      final int _cursorIndexOfTechnicalDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "technicalDueDate");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtTs");
      final int _cursorIndexOfWorkOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderNo");
      final int _cursorIndexOfWorkOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderStatus");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCampaignResourceGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_resource_groups");
      final int _cursorIndexOfAssetTags = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_tags");
      final int _cursorIndexOfIsCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "is_campaign");
      final int _cursorIndexOfResourceGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_groups");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Sized to the cursor's row count, which is at most the bound limit.
      final List<TaskHistory> _result = new ArrayList<TaskHistory>(_cursor.getCount());
      // One TaskHistory is built per row, in the order given by ORDER BY.
      while(_cursor.moveToNext()) {
        final TaskHistory _item_1;
        final String _tmpActivityName;
        // Each text column is read as null when SQL NULL and as the stored string otherwise,
        // mirroring how the adapters wrote it.
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        final String _tmpActivityStatus;
        if (_cursor.isNull(_cursorIndexOfActivityStatus)) {
          _tmpActivityStatus = null;
        } else {
          _tmpActivityStatus = _cursor.getString(_cursorIndexOfActivityStatus);
        }
        final String _tmpAssetCategoryId;
        if (_cursor.isNull(_cursorIndexOfAssetCategoryId)) {
          _tmpAssetCategoryId = null;
        } else {
          _tmpAssetCategoryId = _cursor.getString(_cursorIndexOfAssetCategoryId);
        }
        final String _tmpAssetCategoryName;
        if (_cursor.isNull(_cursorIndexOfAssetCategoryName)) {
          _tmpAssetCategoryName = null;
        } else {
          _tmpAssetCategoryName = _cursor.getString(_cursorIndexOfAssetCategoryName);
        }
        final String _tmpAssetCategorySlug;
        if (_cursor.isNull(_cursorIndexOfAssetCategorySlug)) {
          _tmpAssetCategorySlug = null;
        } else {
          _tmpAssetCategorySlug = _cursor.getString(_cursorIndexOfAssetCategorySlug);
        }
        final String _tmpAssetClassId;
        if (_cursor.isNull(_cursorIndexOfAssetClassId)) {
          _tmpAssetClassId = null;
        } else {
          _tmpAssetClassId = _cursor.getString(_cursorIndexOfAssetClassId);
        }
        final String _tmpAssetClassName;
        if (_cursor.isNull(_cursorIndexOfAssetClassName)) {
          _tmpAssetClassName = null;
        } else {
          _tmpAssetClassName = _cursor.getString(_cursorIndexOfAssetClassName);
        }
        final String _tmpAssetClassSlug;
        if (_cursor.isNull(_cursorIndexOfAssetClassSlug)) {
          _tmpAssetClassSlug = null;
        } else {
          _tmpAssetClassSlug = _cursor.getString(_cursorIndexOfAssetClassSlug);
        }
        final String _tmpAssetDescription;
        if (_cursor.isNull(_cursorIndexOfAssetDescription)) {
          _tmpAssetDescription = null;
        } else {
          _tmpAssetDescription = _cursor.getString(_cursorIndexOfAssetDescription);
        }
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpAssetLocation;
        if (_cursor.isNull(_cursorIndexOfAssetLocation)) {
          _tmpAssetLocation = null;
        } else {
          _tmpAssetLocation = _cursor.getString(_cursorIndexOfAssetLocation);
        }
        final String _tmpAssetTagName;
        if (_cursor.isNull(_cursorIndexOfAssetTagName)) {
          _tmpAssetTagName = null;
        } else {
          _tmpAssetTagName = _cursor.getString(_cursorIndexOfAssetTagName);
        }
        final String _tmpCcmActivityId;
        if (_cursor.isNull(_cursorIndexOfCcmActivityId)) {
          _tmpCcmActivityId = null;
        } else {
          _tmpCcmActivityId = _cursor.getString(_cursorIndexOfCcmActivityId);
        }
        final String _tmpCcmLocationIds;
        if (_cursor.isNull(_cursorIndexOfCcmLocationIds)) {
          _tmpCcmLocationIds = null;
        } else {
          _tmpCcmLocationIds = _cursor.getString(_cursorIndexOfCcmLocationIds);
        }
        final String _tmpCcmLocationNames;
        if (_cursor.isNull(_cursorIndexOfCcmLocationNames)) {
          _tmpCcmLocationNames = null;
        } else {
          _tmpCcmLocationNames = _cursor.getString(_cursorIndexOfCcmLocationNames);
        }
        final String _tmpComponentId;
        if (_cursor.isNull(_cursorIndexOfComponentId)) {
          _tmpComponentId = null;
        } else {
          _tmpComponentId = _cursor.getString(_cursorIndexOfComponentId);
        }
        final String _tmpComponentName;
        if (_cursor.isNull(_cursorIndexOfComponentName)) {
          _tmpComponentName = null;
        } else {
          _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
        }
        final String _tmpCpName;
        if (_cursor.isNull(_cursorIndexOfCpName)) {
          _tmpCpName = null;
        } else {
          _tmpCpName = _cursor.getString(_cursorIndexOfCpName);
        }
        final String _tmpCriticalEquipment;
        if (_cursor.isNull(_cursorIndexOfCriticalEquipment)) {
          _tmpCriticalEquipment = null;
        } else {
          _tmpCriticalEquipment = _cursor.getString(_cursorIndexOfCriticalEquipment);
        }
        final String _tmpCriticality;
        if (_cursor.isNull(_cursorIndexOfCriticality)) {
          _tmpCriticality = null;
        } else {
          _tmpCriticality = _cursor.getString(_cursorIndexOfCriticality);
        }
        final String _tmpDeferralCount;
        if (_cursor.isNull(_cursorIndexOfDeferralCount)) {
          _tmpDeferralCount = null;
        } else {
          _tmpDeferralCount = _cursor.getString(_cursorIndexOfDeferralCount);
        }
        final String _tmpDeferralDate;
        if (_cursor.isNull(_cursorIndexOfDeferralDate)) {
          _tmpDeferralDate = null;
        } else {
          _tmpDeferralDate = _cursor.getString(_cursorIndexOfDeferralDate);
        }
        final String _tmpDeferralJustification;
        if (_cursor.isNull(_cursorIndexOfDeferralJustification)) {
          _tmpDeferralJustification = null;
        } else {
          _tmpDeferralJustification = _cursor.getString(_cursorIndexOfDeferralJustification);
        }
        final String _tmpDeferralReason;
        if (_cursor.isNull(_cursorIndexOfDeferralReason)) {
          _tmpDeferralReason = null;
        } else {
          _tmpDeferralReason = _cursor.getString(_cursorIndexOfDeferralReason);
        }
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        final String _tmpIntrusive;
        if (_cursor.isNull(_cursorIndexOfIntrusive)) {
          _tmpIntrusive = null;
        } else {
          _tmpIntrusive = _cursor.getString(_cursorIndexOfIntrusive);
        }
        final String _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getString(_cursorIndexOfLineNumber);
        }
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        final String _tmpOwnerName;
        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
          _tmpOwnerName = null;
        } else {
          _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        }
        final String _tmpPipingId;
        if (_cursor.isNull(_cursorIndexOfPipingId)) {
          _tmpPipingId = null;
        } else {
          _tmpPipingId = _cursor.getString(_cursorIndexOfPipingId);
        }
        final String _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        }
        final String _tmpRegulatory;
        if (_cursor.isNull(_cursorIndexOfRegulatory)) {
          _tmpRegulatory = null;
        } else {
          _tmpRegulatory = _cursor.getString(_cursorIndexOfRegulatory);
        }
        final String _tmpRejected;
        if (_cursor.isNull(_cursorIndexOfRejected)) {
          _tmpRejected = null;
        } else {
          _tmpRejected = _cursor.getString(_cursorIndexOfRejected);
        }
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        // The stored text for resourceItems, or null, is handed to stringToResourceList; whatever
        // that converter returns for null becomes the object's list.
        final List<ResourceItem> _tmpResourceItems;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResourceItems)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResourceItems);
        }
        _tmpResourceItems = __converters.stringToResourceList(_tmp);
        final String _tmpRisk;
        if (_cursor.isNull(_cursorIndexOfRisk)) {
          _tmpRisk = null;
        } else {
          _tmpRisk = _cursor.getString(_cursorIndexOfRisk);
        }
        final String _tmpScheduledEndDate;
        if (_cursor.isNull(_cursorIndexOfScheduledEndDate)) {
          _tmpScheduledEndDate = null;
        } else {
          _tmpScheduledEndDate = _cursor.getString(_cursorIndexOfScheduledEndDate);
        }
        final String _tmpScheduledStartDate;
        if (_cursor.isNull(_cursorIndexOfScheduledStartDate)) {
          _tmpScheduledStartDate = null;
        } else {
          _tmpScheduledStartDate = _cursor.getString(_cursorIndexOfScheduledStartDate);
        }
        final List<Scope> _tmpScopes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfScopes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfScopes);
        }
        // Scopes go back from text to a list through stringToScopeList.
        _tmpScopes = __converters.stringToScopeList(_tmp_1);
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final String _tmpServiceName;
        if (_cursor.isNull(_cursorIndexOfServiceName)) {
          _tmpServiceName = null;
        } else {
          _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName);
        }
        final String _tmpShutdown;
        if (_cursor.isNull(_cursorIndexOfShutdown)) {
          _tmpShutdown = null;
        } else {
          _tmpShutdown = _cursor.getString(_cursorIndexOfShutdown);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final String _tmpSubmittedDate;
        if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
          _tmpSubmittedDate = null;
        } else {
          _tmpSubmittedDate = _cursor.getString(_cursorIndexOfSubmittedDate);
        }
        final String _tmpSystemId;
        if (_cursor.isNull(_cursorIndexOfSystemId)) {
          _tmpSystemId = null;
        } else {
          _tmpSystemId = _cursor.getString(_cursorIndexOfSystemId);
        }
        final String _tmpSystemName;
        if (_cursor.isNull(_cursorIndexOfSystemName)) {
          _tmpSystemName = null;
        } else {
          _tmpSystemName = _cursor.getString(_cursorIndexOfSystemName);
        }
        final String _tmpTechnicalDueDate;
        if (_cursor.isNull(_cursorIndexOfTechnicalDueDate)) {
          _tmpTechnicalDueDate = null;
        } else {
          _tmpTechnicalDueDate = _cursor.getString(_cursorIndexOfTechnicalDueDate);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmpWorkOrderNo;
        if (_cursor.isNull(_cursorIndexOfWorkOrderNo)) {
          _tmpWorkOrderNo = null;
        } else {
          _tmpWorkOrderNo = _cursor.getString(_cursorIndexOfWorkOrderNo);
        }
        final String _tmpWorkOrderStatus;
        if (_cursor.isNull(_cursorIndexOfWorkOrderStatus)) {
          _tmpWorkOrderStatus = null;
        } else {
          _tmpWorkOrderStatus = _cursor.getString(_cursorIndexOfWorkOrderStatus);
        }
        final LocationItem _tmpLocationItem;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLocationItem);
        }
        // The location text is turned back into a LocationItem by stringToLocationItem.
        _tmpLocationItem = __converters.stringToLocationItem(_tmp_2);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final List<TaskGroupsResourceItem> _tmpTaskGroupsResourceItems;
        final String _tmp_3;
        // campaign_resource_groups becomes the constructor argument named
        // _tmpTaskGroupsResourceItems; resource_groups, read a few lines later, feeds
        // _tmpTaskResourceGroupItems.
        if (_cursor.isNull(_cursorIndexOfCampaignResourceGroups)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCampaignResourceGroups);
        }
        _tmpTaskGroupsResourceItems = __converters.stringToGroupResourceList(_tmp_3);
        final List<TaskScopeAssetTagItem> _tmpAssetTags;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAssetTags)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAssetTags);
        }
        // asset_tags text is turned back into the asset-tag list.
        _tmpAssetTags = __converters.stringToTaskScopeAssetTagItemList(_tmp_4);
        final boolean _tmpIsCampaign;
        final int _tmp_5;
        // The flag is read as an integer, and any non-zero value counts as true, matching the 1 or
        // 0 the adapters write.
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCampaign);
        _tmpIsCampaign = _tmp_5 != 0;
        final List<TaskGroupsResourceItem> _tmpTaskResourceGroupItems;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfResourceGroups)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfResourceGroups);
        }
        _tmpTaskResourceGroupItems = __converters.stringToGroupResourceList(_tmp_6);
        // The constructor takes 60 values in column order, everything except id and syncStatus.
        // Adding a column means changing this call, the one in getTaskHistory, and both bind
        // methods.
        _item_1 = new TaskHistory(_tmpActivityName,_tmpActivityStatus,_tmpAssetCategoryId,_tmpAssetCategoryName,_tmpAssetCategorySlug,_tmpAssetClassId,_tmpAssetClassName,_tmpAssetClassSlug,_tmpAssetDescription,_tmpAssetId,_tmpAssetLocation,_tmpAssetTagName,_tmpCcmActivityId,_tmpCcmLocationIds,_tmpCcmLocationNames,_tmpComponentId,_tmpComponentName,_tmpCpName,_tmpCriticalEquipment,_tmpCriticality,_tmpDeferralCount,_tmpDeferralDate,_tmpDeferralJustification,_tmpDeferralReason,_tmpFrequency,_tmpIntrusive,_tmpLineNumber,_tmpOwnerId,_tmpOwnerName,_tmpPipingId,_tmpPriority,_tmpRegulatory,_tmpRejected,_tmpRemarks,_tmpResourceItems,_tmpRisk,_tmpScheduledEndDate,_tmpScheduledStartDate,_tmpScopes,_tmpServiceId,_tmpServiceName,_tmpShutdown,_tmpSource,_tmpStatus,_tmpSubProjectId,_tmpSubProjectName,_tmpSubmittedDate,_tmpSystemId,_tmpSystemName,_tmpTechnicalDueDate,_tmpUpdatedAt,_tmpUpdatedAtTs,_tmpWorkOrderNo,_tmpWorkOrderStatus,_tmpLocationItem,_tmpCreatedAt,_tmpTaskGroupsResourceItems,_tmpAssetTags,_tmpIsCampaign,_tmpTaskResourceGroupItems);
        // id is set after construction, read as an int from the column.
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        // syncStatus is also set through a setter, because the constructor has no parameter for
        // it.
        _item_1.setSyncStatus(_tmpSyncStatus);
        _result.add(_item_1);
      }
      // An empty list, never null, is returned when nothing matches.
      return _result;
    } finally {
      // The cursor and the pooled query object are both released even if building an object
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows that the same search and filters would match, with no sorting or paging, so
  // callers can work out page counts alongside getHistory.
  @Override
  public int getHistoryCount(final String searchQuery, final List<String> subProjectIds,
      final String groupBy, final String assetCategory) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The 24 LIKE tests are identical to getHistory's and take searchQuery in slots 1 to 24; a
    // null searchQuery again makes the count 0.
    _stringBuilder.append("SELECT COUNT(*) FROM taskHistory WHERE (activityName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR assetDescription LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR activityStatus LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR subProjectName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR assetCategoryName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR assetClassName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR assetId LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR assetTagName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR source LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ownerName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR scheduledStartDate LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR scheduledEndDate LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR technicalDueDate LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR priority LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR systemName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR serviceName LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR criticality LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR regulatory LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR criticalEquipment LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR workOrderNo LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR workOrderStatus LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR remarks LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR shutdown LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR intrusive LIKE ");
    _stringBuilder.append("?");
    // The filters come in the opposite order to getHistory: the groupBy test and the sub-project
    // list first, then the two assetCategory slots. The bindings below follow this order, not
    // getHistory's.
    _stringBuilder.append(") AND (CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'SubProjectId' THEN subProjectId IN (");
    // Same sizing rule as getHistory: a null list still gets one placeholder, an empty list none.
    final int _inputSize = subProjectIds == null ? 1 : subProjectIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // With the filter off, subProjectId LIKE '%%' again leaves out rows whose subProjectId is
    // NULL.
    _stringBuilder.append(") ELSE subProjectId LIKE '%%' END)  AND (CASE WHEN ");
    _stringBuilder.append("?");
    // assetCategory = 'all' matches any non-NULL assetCategoryId; any other value is used as a
    // LIKE pattern, so "5" matches only the exact text and "%5%" matches any id containing 5.
    _stringBuilder.append(" = 'all' THEN assetCategoryId LIKE '%%' ELSE assetCategoryId Like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" END) ");
    final String _sql = _stringBuilder.toString();
    // 24 search slots, 1 groupBy, _inputSize list slots and 2 category slots. Example: two ids
    // give 26 + 2 + 1 = 29, and the last assetCategory slot is 26 + 2 + 1 = 29.
    final int _argCount = 26 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 4;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 5;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 6;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 7;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 8;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 9;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 10;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 11;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 12;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 13;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 14;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 15;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 16;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 17;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 18;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 19;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 20;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 21;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 22;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 23;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 24;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    // Slot 25 holds groupBy here, not slot 27 as in getHistory.
    _argIndex = 25;
    if (groupBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupBy);
    }
    // The ids take slots 26 to 25 + _inputSize; a null list binds one NULL, which matches nothing
    // when groupBy is 'SubProjectId'.
    _argIndex = 26;
    if (subProjectIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : subProjectIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Both assetCategory slots sit after the list, at 26 + _inputSize and one beyond.
    _argIndex = 26 + _inputSize;
    if (assetCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetCategory);
    }
    _argIndex = 26 + _inputSize + 1;
    if (assetCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetCategory);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 branch covers only an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads one task by id, or returns null when no row has that id.
  @Override
  public TaskHistory getTaskHistory(final String taskId) {
    final String _sql = "SELECT * FROM taskHistory WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as text; a null taskId binds NULL, which never matches, so the result is
    // null.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup as getHistory; a missing column throws before any row is read.
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
      final int _cursorIndexOfActivityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activityStatus");
      final int _cursorIndexOfAssetCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCategoryId");
      final int _cursorIndexOfAssetCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCategoryName");
      final int _cursorIndexOfAssetCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCategorySlug");
      final int _cursorIndexOfAssetClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetClassId");
      final int _cursorIndexOfAssetClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetClassName");
      final int _cursorIndexOfAssetClassSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "assetClassSlug");
      final int _cursorIndexOfAssetDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "assetDescription");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfAssetLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "assetLocation");
      final int _cursorIndexOfAssetTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTagName");
      final int _cursorIndexOfCcmActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "ccmActivityId");
      final int _cursorIndexOfCcmLocationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ccmLocationIds");
      final int _cursorIndexOfCcmLocationNames = CursorUtil.getColumnIndexOrThrow(_cursor, "ccmLocationNames");
      final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
      final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
      final int _cursorIndexOfCpName = CursorUtil.getColumnIndexOrThrow(_cursor, "cpName");
      final int _cursorIndexOfCriticalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "criticalEquipment");
      final int _cursorIndexOfCriticality = CursorUtil.getColumnIndexOrThrow(_cursor, "criticality");
      final int _cursorIndexOfDeferralCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deferralCount");
      final int _cursorIndexOfDeferralDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deferralDate");
      final int _cursorIndexOfDeferralJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "deferralJustification");
      final int _cursorIndexOfDeferralReason = CursorUtil.getColumnIndexOrThrow(_cursor, "deferralReason");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfIntrusive = CursorUtil.getColumnIndexOrThrow(_cursor, "intrusive");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
      final int _cursorIndexOfPipingId = CursorUtil.getColumnIndexOrThrow(_cursor, "pipingId");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfRegulatory = CursorUtil.getColumnIndexOrThrow(_cursor, "regulatory");
      final int _cursorIndexOfRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfResourceItems = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceItems");
      final int _cursorIndexOfRisk = CursorUtil.getColumnIndexOrThrow(_cursor, "risk");
      final int _cursorIndexOfScheduledEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledEndDate");
      final int _cursorIndexOfScheduledStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledStartDate");
      final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceName");
      final int _cursorIndexOfShutdown = CursorUtil.getColumnIndexOrThrow(_cursor, "shutdown");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSubProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectId");
      final int _cursorIndexOfSubProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProjectName");
      final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDate");
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "systemName");
      final int _cursorIndexOfTechnicalDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "technicalDueDate");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtTs");
      final int _cursorIndexOfWorkOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderNo");
      final int _cursorIndexOfWorkOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderStatus");
      final int _cursorIndexOfLocationItem = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItem");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCampaignResourceGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_resource_groups");
      final int _cursorIndexOfAssetTags = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_tags");
      final int _cursorIndexOfIsCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "is_campaign");
      final int _cursorIndexOfResourceGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_groups");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final TaskHistory _result;
      // Only the first row is used; since id is matched exactly, at most one row is expected.
      if (_cursor.moveToFirst()) {
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        final String _tmpActivityStatus;
        if (_cursor.isNull(_cursorIndexOfActivityStatus)) {
          _tmpActivityStatus = null;
        } else {
          _tmpActivityStatus = _cursor.getString(_cursorIndexOfActivityStatus);
        }
        final String _tmpAssetCategoryId;
        if (_cursor.isNull(_cursorIndexOfAssetCategoryId)) {
          _tmpAssetCategoryId = null;
        } else {
          _tmpAssetCategoryId = _cursor.getString(_cursorIndexOfAssetCategoryId);
        }
        final String _tmpAssetCategoryName;
        if (_cursor.isNull(_cursorIndexOfAssetCategoryName)) {
          _tmpAssetCategoryName = null;
        } else {
          _tmpAssetCategoryName = _cursor.getString(_cursorIndexOfAssetCategoryName);
        }
        final String _tmpAssetCategorySlug;
        if (_cursor.isNull(_cursorIndexOfAssetCategorySlug)) {
          _tmpAssetCategorySlug = null;
        } else {
          _tmpAssetCategorySlug = _cursor.getString(_cursorIndexOfAssetCategorySlug);
        }
        final String _tmpAssetClassId;
        if (_cursor.isNull(_cursorIndexOfAssetClassId)) {
          _tmpAssetClassId = null;
        } else {
          _tmpAssetClassId = _cursor.getString(_cursorIndexOfAssetClassId);
        }
        final String _tmpAssetClassName;
        if (_cursor.isNull(_cursorIndexOfAssetClassName)) {
          _tmpAssetClassName = null;
        } else {
          _tmpAssetClassName = _cursor.getString(_cursorIndexOfAssetClassName);
        }
        final String _tmpAssetClassSlug;
        if (_cursor.isNull(_cursorIndexOfAssetClassSlug)) {
          _tmpAssetClassSlug = null;
        } else {
          _tmpAssetClassSlug = _cursor.getString(_cursorIndexOfAssetClassSlug);
        }
        final String _tmpAssetDescription;
        if (_cursor.isNull(_cursorIndexOfAssetDescription)) {
          _tmpAssetDescription = null;
        } else {
          _tmpAssetDescription = _cursor.getString(_cursorIndexOfAssetDescription);
        }
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpAssetLocation;
        if (_cursor.isNull(_cursorIndexOfAssetLocation)) {
          _tmpAssetLocation = null;
        } else {
          _tmpAssetLocation = _cursor.getString(_cursorIndexOfAssetLocation);
        }
        final String _tmpAssetTagName;
        if (_cursor.isNull(_cursorIndexOfAssetTagName)) {
          _tmpAssetTagName = null;
        } else {
          _tmpAssetTagName = _cursor.getString(_cursorIndexOfAssetTagName);
        }
        final String _tmpCcmActivityId;
        if (_cursor.isNull(_cursorIndexOfCcmActivityId)) {
          _tmpCcmActivityId = null;
        } else {
          _tmpCcmActivityId = _cursor.getString(_cursorIndexOfCcmActivityId);
        }
        final String _tmpCcmLocationIds;
        if (_cursor.isNull(_cursorIndexOfCcmLocationIds)) {
          _tmpCcmLocationIds = null;
        } else {
          _tmpCcmLocationIds = _cursor.getString(_cursorIndexOfCcmLocationIds);
        }
        final String _tmpCcmLocationNames;
        if (_cursor.isNull(_cursorIndexOfCcmLocationNames)) {
          _tmpCcmLocationNames = null;
        } else {
          _tmpCcmLocationNames = _cursor.getString(_cursorIndexOfCcmLocationNames);
        }
        final String _tmpComponentId;
        if (_cursor.isNull(_cursorIndexOfComponentId)) {
          _tmpComponentId = null;
        } else {
          _tmpComponentId = _cursor.getString(_cursorIndexOfComponentId);
        }
        final String _tmpComponentName;
        if (_cursor.isNull(_cursorIndexOfComponentName)) {
          _tmpComponentName = null;
        } else {
          _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
        }
        final String _tmpCpName;
        if (_cursor.isNull(_cursorIndexOfCpName)) {
          _tmpCpName = null;
        } else {
          _tmpCpName = _cursor.getString(_cursorIndexOfCpName);
        }
        final String _tmpCriticalEquipment;
        if (_cursor.isNull(_cursorIndexOfCriticalEquipment)) {
          _tmpCriticalEquipment = null;
        } else {
          _tmpCriticalEquipment = _cursor.getString(_cursorIndexOfCriticalEquipment);
        }
        final String _tmpCriticality;
        if (_cursor.isNull(_cursorIndexOfCriticality)) {
          _tmpCriticality = null;
        } else {
          _tmpCriticality = _cursor.getString(_cursorIndexOfCriticality);
        }
        final String _tmpDeferralCount;
        if (_cursor.isNull(_cursorIndexOfDeferralCount)) {
          _tmpDeferralCount = null;
        } else {
          _tmpDeferralCount = _cursor.getString(_cursorIndexOfDeferralCount);
        }
        final String _tmpDeferralDate;
        if (_cursor.isNull(_cursorIndexOfDeferralDate)) {
          _tmpDeferralDate = null;
        } else {
          _tmpDeferralDate = _cursor.getString(_cursorIndexOfDeferralDate);
        }
        final String _tmpDeferralJustification;
        if (_cursor.isNull(_cursorIndexOfDeferralJustification)) {
          _tmpDeferralJustification = null;
        } else {
          _tmpDeferralJustification = _cursor.getString(_cursorIndexOfDeferralJustification);
        }
        final String _tmpDeferralReason;
        if (_cursor.isNull(_cursorIndexOfDeferralReason)) {
          _tmpDeferralReason = null;
        } else {
          _tmpDeferralReason = _cursor.getString(_cursorIndexOfDeferralReason);
        }
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        final String _tmpIntrusive;
        if (_cursor.isNull(_cursorIndexOfIntrusive)) {
          _tmpIntrusive = null;
        } else {
          _tmpIntrusive = _cursor.getString(_cursorIndexOfIntrusive);
        }
        final String _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getString(_cursorIndexOfLineNumber);
        }
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        final String _tmpOwnerName;
        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
          _tmpOwnerName = null;
        } else {
          _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        }
        final String _tmpPipingId;
        if (_cursor.isNull(_cursorIndexOfPipingId)) {
          _tmpPipingId = null;
        } else {
          _tmpPipingId = _cursor.getString(_cursorIndexOfPipingId);
        }
        final String _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        }
        final String _tmpRegulatory;
        if (_cursor.isNull(_cursorIndexOfRegulatory)) {
          _tmpRegulatory = null;
        } else {
          _tmpRegulatory = _cursor.getString(_cursorIndexOfRegulatory);
        }
        final String _tmpRejected;
        if (_cursor.isNull(_cursorIndexOfRejected)) {
          _tmpRejected = null;
        } else {
          _tmpRejected = _cursor.getString(_cursorIndexOfRejected);
        }
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        final List<ResourceItem> _tmpResourceItems;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResourceItems)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResourceItems);
        }
        _tmpResourceItems = __converters.stringToResourceList(_tmp);
        final String _tmpRisk;
        if (_cursor.isNull(_cursorIndexOfRisk)) {
          _tmpRisk = null;
        } else {
          _tmpRisk = _cursor.getString(_cursorIndexOfRisk);
        }
        final String _tmpScheduledEndDate;
        if (_cursor.isNull(_cursorIndexOfScheduledEndDate)) {
          _tmpScheduledEndDate = null;
        } else {
          _tmpScheduledEndDate = _cursor.getString(_cursorIndexOfScheduledEndDate);
        }
        final String _tmpScheduledStartDate;
        if (_cursor.isNull(_cursorIndexOfScheduledStartDate)) {
          _tmpScheduledStartDate = null;
        } else {
          _tmpScheduledStartDate = _cursor.getString(_cursorIndexOfScheduledStartDate);
        }
        final List<Scope> _tmpScopes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfScopes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfScopes);
        }
        _tmpScopes = __converters.stringToScopeList(_tmp_1);
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final String _tmpServiceName;
        if (_cursor.isNull(_cursorIndexOfServiceName)) {
          _tmpServiceName = null;
        } else {
          _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName);
        }
        final String _tmpShutdown;
        if (_cursor.isNull(_cursorIndexOfShutdown)) {
          _tmpShutdown = null;
        } else {
          _tmpShutdown = _cursor.getString(_cursorIndexOfShutdown);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(_cursorIndexOfSubProjectId)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(_cursorIndexOfSubProjectId);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(_cursorIndexOfSubProjectName)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(_cursorIndexOfSubProjectName);
        }
        final String _tmpSubmittedDate;
        if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
          _tmpSubmittedDate = null;
        } else {
          _tmpSubmittedDate = _cursor.getString(_cursorIndexOfSubmittedDate);
        }
        final String _tmpSystemId;
        if (_cursor.isNull(_cursorIndexOfSystemId)) {
          _tmpSystemId = null;
        } else {
          _tmpSystemId = _cursor.getString(_cursorIndexOfSystemId);
        }
        final String _tmpSystemName;
        if (_cursor.isNull(_cursorIndexOfSystemName)) {
          _tmpSystemName = null;
        } else {
          _tmpSystemName = _cursor.getString(_cursorIndexOfSystemName);
        }
        final String _tmpTechnicalDueDate;
        if (_cursor.isNull(_cursorIndexOfTechnicalDueDate)) {
          _tmpTechnicalDueDate = null;
        } else {
          _tmpTechnicalDueDate = _cursor.getString(_cursorIndexOfTechnicalDueDate);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        final String _tmpWorkOrderNo;
        if (_cursor.isNull(_cursorIndexOfWorkOrderNo)) {
          _tmpWorkOrderNo = null;
        } else {
          _tmpWorkOrderNo = _cursor.getString(_cursorIndexOfWorkOrderNo);
        }
        final String _tmpWorkOrderStatus;
        if (_cursor.isNull(_cursorIndexOfWorkOrderStatus)) {
          _tmpWorkOrderStatus = null;
        } else {
          _tmpWorkOrderStatus = _cursor.getString(_cursorIndexOfWorkOrderStatus);
        }
        final LocationItem _tmpLocationItem;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocationItem)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLocationItem);
        }
        _tmpLocationItem = __converters.stringToLocationItem(_tmp_2);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final List<TaskGroupsResourceItem> _tmpTaskGroupsResourceItems;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCampaignResourceGroups)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCampaignResourceGroups);
        }
        _tmpTaskGroupsResourceItems = __converters.stringToGroupResourceList(_tmp_3);
        final List<TaskScopeAssetTagItem> _tmpAssetTags;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAssetTags)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAssetTags);
        }
        _tmpAssetTags = __converters.stringToTaskScopeAssetTagItemList(_tmp_4);
        final boolean _tmpIsCampaign;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCampaign);
        _tmpIsCampaign = _tmp_5 != 0;
        final List<TaskGroupsResourceItem> _tmpTaskResourceGroupItems;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfResourceGroups)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfResourceGroups);
        }
        _tmpTaskResourceGroupItems = __converters.stringToGroupResourceList(_tmp_6);
        // Built with the same 60-argument constructor and column order as getHistory, then id and
        // syncStatus are set on it.
        _result = new TaskHistory(_tmpActivityName,_tmpActivityStatus,_tmpAssetCategoryId,_tmpAssetCategoryName,_tmpAssetCategorySlug,_tmpAssetClassId,_tmpAssetClassName,_tmpAssetClassSlug,_tmpAssetDescription,_tmpAssetId,_tmpAssetLocation,_tmpAssetTagName,_tmpCcmActivityId,_tmpCcmLocationIds,_tmpCcmLocationNames,_tmpComponentId,_tmpComponentName,_tmpCpName,_tmpCriticalEquipment,_tmpCriticality,_tmpDeferralCount,_tmpDeferralDate,_tmpDeferralJustification,_tmpDeferralReason,_tmpFrequency,_tmpIntrusive,_tmpLineNumber,_tmpOwnerId,_tmpOwnerName,_tmpPipingId,_tmpPriority,_tmpRegulatory,_tmpRejected,_tmpRemarks,_tmpResourceItems,_tmpRisk,_tmpScheduledEndDate,_tmpScheduledStartDate,_tmpScopes,_tmpServiceId,_tmpServiceName,_tmpShutdown,_tmpSource,_tmpStatus,_tmpSubProjectId,_tmpSubProjectName,_tmpSubmittedDate,_tmpSystemId,_tmpSystemName,_tmpTechnicalDueDate,_tmpUpdatedAt,_tmpUpdatedAtTs,_tmpWorkOrderNo,_tmpWorkOrderStatus,_tmpLocationItem,_tmpCreatedAt,_tmpTaskGroupsResourceItems,_tmpAssetTags,_tmpIsCampaign,_tmpTaskResourceGroupItems);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        _result.setSyncStatus(_tmpSyncStatus);
      } else {
        // No matching row gives null rather than an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts a whole list inside one transaction, so either every row is written or, on an
  // exception, none are.
  @Override
  public List<Long> insertList(final List<? extends TaskHistory> taskHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for each insert, in the order of the input list. Because
      // of OR REPLACE, an item whose id already exists replaces that row instead of failing.
      final List<Long> _result = __insertionAdapterOfTaskHistory.insertAndReturnIdsList(taskHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching this object's id inside its own transaction; only the id field is
  // used.
  @Override
  public void delete(final TaskHistory taskHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, but the count is discarded here.
      __deletionAdapterOfTaskHistory.handle(taskHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one row in its own transaction.
  @Override
  public long insert(final TaskHistory taskHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row. With an id of 0 the nullif in the statement lets
      // SQLite choose it, so this value is the new id.
      final long _result = __insertionAdapterOfTaskHistory.insertAndReturnId(taskHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with this object's id, in its own transaction; when no row
  // has that id, nothing happens and nothing is reported.
  @Override
  public void update(final TaskHistory taskHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is ignored here, so a missing row cannot
      // be detected from this method.
      __updateAdapterOfTaskHistory.handle(taskHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The empty list means no converter instances need to be provided from outside; __converters is
  // created locally.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
