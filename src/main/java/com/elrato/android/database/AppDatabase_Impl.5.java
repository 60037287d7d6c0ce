/*
 * Supplies the concrete database: one method empties a long fixed list of tables, and five getters
 * hand out DAO implementations. Clearing runs inside a transaction taken from the base class, and
 * then compacts the file. Each getter creates its DAO on first call, passes this database to it,
 * and caches it in a volatile field. Later calls return that same cached object. The getters and
 * the clear method share no state other than the database itself, so they can be called in any
 * order.
 */
package com.elrato.android.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import com.elrato.android.database.dao.CoupopnToolDao;
import com.elrato.android.database.dao.CoupopnToolDao_Impl;
import com.elrato.android.database.dao.cyvatra.CpIsoFlangeRemedialActionDao;
import com.elrato.android.database.dao.cyvatra.CpIsoFlangeRemedialActionDao_Impl;
import com.elrato.android.database.dao.cyvatra.CpOneItemAssetShortedDao;
import com.elrato.android.database.dao.cyvatra.CpOneItemAssetShortedDao_Impl;
import com.elrato.android.database.dao.masterdata.CoatingDao;
import com.elrato.android.database.dao.masterdata.CoatingDao_Impl;
import com.elrato.android.database.dao.masterdata.CorrosionAllowanceUnitDao;
import com.elrato.android.database.dao.masterdata.CorrosionAllowanceUnitDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cache for the coating DAO; it stays null until coatingDao() first runs. It is volatile so that
  // a reference written under the lock is seen by other threads that read it without taking the
  // lock. The four fields below follow the same rule for their own getters.
  private volatile CoatingDao _coatingDao;

  private volatile CorrosionAllowanceUnitDao _corrosionAllowanceUnitDao;

  private volatile CoupopnToolDao _coupopnToolDao;

  private volatile CpIsoFlangeRemedialActionDao _cpIsoFlangeRemedialActionDao;

  private volatile CpOneItemAssetShortedDao _cpOneItemAssetShortedDao;

  // Deletes every row from each listed table but keeps the schema. The deletes commit together or
  // not at all. Afterward the method checkpoints the log and may vacuum the file.
  @Override
  public void clearAllTables() {
    // Fails fast if called on the main thread, because the deletes, checkpoint and vacuum below
    // are blocking disk work.
    super.assertNotMainThread();
    // Takes the writable connection up front, because the checkpoint and VACUUM in the finally
    // block run on it after the transaction has ended.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the base class's transaction instead of calling beginTransaction on _db directly.
      // That keeps any bookkeeping the base class does around transactions consistent with what
      // the DAOs see.
      super.beginTransaction();
      // Postpones foreign key checks until commit, so the DELETE order below does not matter. For
      // example, a parent table emptied before its child table would otherwise fail while child
      // rows still point at it. SQLite turns this setting off again when the transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // One plain DELETE per table, with no WHERE clause. A table added to the schema but not to
      // this list would keep its rows after a clear. Names are backquoted because several mix case
      // or contain underscores.
      _db.execSQL("DELETE FROM `assetCategory`");
      _db.execSQL("DELETE FROM `dashboard`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `cyvaTraCC`");
      _db.execSQL("DELETE FROM `cyvaTraCCPiping`");
      _db.execSQL("DELETE FROM `cyvaTraCCFeatures`");
      _db.execSQL("DELETE FROM `cyvaTraSEFeatures`");
      _db.execSQL("DELETE FROM `cyvaTraSE`");
      _db.execSQL("DELETE FROM `cyvaTraMisc`");
      _db.execSQL("DELETE FROM `cyvaTraCCMChemical`");
      _db.execSQL("DELETE FROM `cyvaTraCCMCoupon`");
      _db.execSQL("DELETE FROM `cyvaTraCCMSampling`");
      _db.execSQL("DELETE FROM `cyvaTraCCMCathodic`");
      _db.execSQL("DELETE FROM `cyvaTraCCMProduction`");
      _db.execSQL("DELETE FROM `cyvaTraPipeline`");
      _db.execSQL("DELETE FROM `cyvaTraCCLog`");
      _db.execSQL("DELETE FROM `cyvaTraCCPipingLog`");
      _db.execSQL("DELETE FROM `cyvaTraCCFeaturesLog`");
      _db.execSQL("DELETE FROM `cyvaTraSELog`");
      _db.execSQL("DELETE FROM `cyvaTraSEFeaturesLog`");
      _db.execSQL("DELETE FROM `cyvaTraMiscLog`");
      _db.execSQL("DELETE FROM `cyvaTraCCMChemicalLog`");
      _db.execSQL("DELETE FROM `cyvaTraCCMCouponLog`");
      _db.execSQL("DELETE FROM `cyvaTraCCMSamplingLog`");
      _db.execSQL("DELETE FROM `cyvaTraCCMCathodicLog`");
      _db.execSQL("DELETE FROM `cyvaTraCCMProductionLog`");
      _db.execSQL("DELETE FROM `assetClass`");
      _db.execSQL("DELETE FROM `assetType`");
      _db.execSQL("DELETE FROM `discipline`");
      _db.execSQL("DELETE FROM `featureClass`");
      _db.execSQL("DELETE FROM `featureType`");
      _db.execSQL("DELETE FROM `serviceItem`");
      _db.execSQL("DELETE FROM `subProject`");
      _db.execSQL("DELETE FROM `systemItem`");
      _db.execSQL("DELETE FROM `userItem`");
      _db.execSQL("DELETE FROM `aboveground`");
      _db.execSQL("DELETE FROM `corrosionAllowanceUnit`");
      _db.execSQL("DELETE FROM `criticalEquipement`");
      _db.execSQL("DELETE FROM `criticality`");
      _db.execSQL("DELETE FROM `impactTest`");
      _db.execSQL("DELETE FROM `insulation`");
      _db.execSQL("DELETE FROM `normalCapacityUnit`");
      _db.execSQL("DELETE FROM `orientation`");
      _db.execSQL("DELETE FROM `pressureUnit`");
      _db.execSQL("DELETE FROM `pwht`");
      _db.execSQL("DELETE FROM `sourServiceCompliant`");
      _db.execSQL("DELETE FROM `temperatureUnit`");
      _db.execSQL("DELETE FROM `underground`");
      _db.execSQL("DELETE FROM `operationalStatus`");
      _db.execSQL("DELETE FROM `regulatory`");
      _db.execSQL("DELETE FROM `access`");
      _db.execSQL("DELETE FROM `coating`");
      _db.execSQL("DELETE FROM `designCode`");
      _db.execSQL("DELETE FROM `formula`");
      _db.execSQL("DELETE FROM `pipingAboveGround`");
      _db.execSQL("DELETE FROM `pipingOperationStatus`");
      _db.execSQL("DELETE FROM `insulationStatus`");
      _db.execSQL("DELETE FROM `statusIndicator`");
      _db.execSQL("DELETE FROM `activityCriticalEquipment`");
      _db.execSQL("DELETE FROM `activityCriticality`");
      _db.execSQL("DELETE FROM `activityIntrusive`");
      _db.execSQL("DELETE FROM `activityPriority`");
      _db.execSQL("DELETE FROM `activityRegulatory`");
      _db.execSQL("DELETE FROM `userPermission`");
      _db.execSQL("DELETE FROM `inspectionTechnique`");
      _db.execSQL("DELETE FROM `inspectionTechniqueSeSt`");
      _db.execSQL("DELETE FROM `inspectionTeam`");
      _db.execSQL("DELETE FROM `hourPerDay`");
      _db.execSQL("DELETE FROM `outerDiameterUnit`");
      _db.execSQL("DELETE FROM `deadleg`");
      _db.execSQL("DELETE FROM `featureUnit`");
      _db.execSQL("DELETE FROM `featureunitswk`");
      _db.execSQL("DELETE FROM `cathodicProtection`");
      _db.execSQL("DELETE FROM `lining`");
      _db.execSQL("DELETE FROM `nominalWallThicknessUnit`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesOrientation`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesActivityPerson`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesInjectionMethod`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesChemicalType`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesPumpType`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesAccess`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesAccessFittingType`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesAnodeType`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesCorrosionOrientation`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesCouponMaterialDensity`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesCouponTypeArea`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesCpType`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesEquipmentType`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesHolderPlug`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesInstalledDevice`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesInsulation`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesMonitoringMethod`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesOnline`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesProbeTechnologyDataLogger`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesReferenceElectrode`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesScaffold`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesSurfaceFinish`");
      _db.execSQL("DELETE FROM `ccmDatabasePropertiesTeeFitting`");
      _db.execSQL("DELETE FROM `ccmDbPtyAssetLocation`");
      _db.execSQL("DELETE FROM `ccmDbPtyCoating`");
      _db.execSQL("DELETE FROM `ccmDbPtyDownstreamAssetConnected`");
      _db.execSQL("DELETE FROM `ccmDbPtyDownstreamSurgeArrester`");
      _db.execSQL("DELETE FROM `ccmDbPtyDownstreamInsulatingGasket`");
      _db.execSQL("DELETE FROM `ccmDbPtyDownstreamTieInType`");
      _db.execSQL("DELETE FROM `ccmDbPtyDownstreamInsulatingWashersType`");
      _db.execSQL("DELETE FROM `ccmDbPtyDownstreamInsulatingWashersPerFace`");
      _db.execSQL("DELETE FROM `ccmDbPtyDownstreamIfShorted`");
      _db.execSQL("DELETE FROM `ccmDbPtyUpstreamAssetConnected`");
      _db.execSQL("DELETE FROM `ccmDbPtyUpstreamSurgeArrester`");
      _db.execSQL("DELETE FROM `ccmDbPtyUpstreamInsulatingGasket`");
      _db.execSQL("DELETE FROM `ccmDbPtyUpstreamTieInType`");
      _db.execSQL("DELETE FROM `ccmDbPtyUpstreamInsulatingWashersType`");
      _db.execSQL("DELETE FROM `ccmDbPtyUpstreamInsulatingWashersPerFace`");
      _db.execSQL("DELETE FROM `ccmDbPtyUpstreamIfShorted`");
      _db.execSQL("DELETE FROM `ccmDbPtyOtherIfInstalled`");
      _db.execSQL("DELETE FROM `ccmDbPtySurgeArresterInstalled`");
      _db.execSQL("DELETE FROM `ccmDbPtyTieInType`");
      _db.execSQL("DELETE FROM `ccmDbPtyInsulatingWashersType`");
      _db.execSQL("DELETE FROM `ccmDbPtyInsulatingWashersPerFace`");
      _db.execSQL("DELETE FROM `ccmDbPtyIsIfShorted`");
      _db.execSQL("DELETE FROM `ccmDbPtySiteSetup`");
      _db.execSQL("DELETE FROM `ccmDbPtySiteRdxType`");
      _db.execSQL("DELETE FROM `ccmDbPtySiteCpInstalled`");
      _db.execSQL("DELETE FROM `ccmDbPtySiteReferenceElectrode`");
      _db.execSQL("DELETE FROM `cpRemedialActions`");
      _db.execSQL("DELETE FROM `cpIsoFlangeRemedialActions`");
      _db.execSQL("DELETE FROM `cpPotentialAssetShorted`");
      _db.execSQL("DELETE FROM `cpOneItemAssetShorted`");
      _db.execSQL("DELETE FROM `cpScope`");
      _db.execSQL("DELETE FROM `ccmCpStation`");
      _db.execSQL("DELETE FROM `lastSyncDate`");
      _db.execSQL("DELETE FROM `alleVo`");
      _db.execSQL("DELETE FROM `ccmLocation`");
      _db.execSQL("DELETE FROM `ccmActivity`");
      _db.execSQL("DELETE FROM `locationIdsObject`");
      _db.execSQL("DELETE FROM `ccmAddColumn`");
      _db.execSQL("DELETE FROM `groupItem`");
      _db.execSQL("DELETE FROM `document`");
      _db.execSQL("DELETE FROM `documentLog`");
      _db.execSQL("DELETE FROM `task`");
      _db.execSQL("DELETE FROM `taskHistory`");
      _db.execSQL("DELETE FROM `form`");
      _db.execSQL("DELETE FROM `formLibrary`");
      _db.execSQL("DELETE FROM `dynamicForm`");
      _db.execSQL("DELETE FROM `workingForm`");
      _db.execSQL("DELETE FROM `nonExeForm`");
      _db.execSQL("DELETE FROM `rowRequirement`");
      _db.execSQL("DELETE FROM `assetComponent`");
      _db.execSQL("DELETE FROM `formStatus`");
      _db.execSQL("DELETE FROM `assetComponentsStatus`");
      _db.execSQL("DELETE FROM `anomalyCode`");
      _db.execSQL("DELETE FROM `formdocument`");
      _db.execSQL("DELETE FROM `inspectionresultdocument`");
      _db.execSQL("DELETE FROM `civilSeverity`");
      _db.execSQL("DELETE FROM `steelSeverity`");
      _db.execSQL("DELETE FROM `anomalyThreat`");
      _db.execSQL("DELETE FROM `anomalyClass`");
      _db.execSQL("DELETE FROM `formDocumentLog`");
      _db.execSQL("DELETE FROM `inspectionResultDocumentLog`");
      _db.execSQL("DELETE FROM `workingFormLog`");
      _db.execSQL("DELETE FROM `notificationConfig`");
      _db.execSQL("DELETE FROM `chemPrevReading`");
      _db.execSQL("DELETE FROM `offloadDocuments`");
      _db.execSQL("DELETE FROM `systemsWithCCAssetsAndPiping`");
      _db.execSQL("DELETE FROM `Pipeline_Code`");
      _db.execSQL("DELETE FROM `pipeline_types`");
      _db.execSQL("DELETE FROM `systemsWithSeAssets`");
      _db.execSQL("DELETE FROM `systemWithCCAssets`");
      _db.execSQL("DELETE FROM `activityStatus`");
      _db.execSQL("DELETE FROM `wkRoute`");
      _db.execSQL("DELETE FROM `wkEquipment`");
      _db.execSQL("DELETE FROM `wkFeatures`");
      _db.execSQL("DELETE FROM `FailureMode`");
      _db.execSQL("DELETE FROM `pipeline_specifications`");
      _db.execSQL("DELETE FROM `accountable_dept`");
      _db.execSQL("DELETE FROM `dropped_object`");
      _db.execSQL("DELETE FROM `immediate_action`");
      _db.execSQL("DELETE FROM `leak_origin`");
      _db.execSQL("DELETE FROM `leak_period`");
      _db.execSQL("DELETE FROM `leak_source`");
      _db.execSQL("DELETE FROM `Lopc_cause`");
      _db.execSQL("DELETE FROM `lopc_type`");
      _db.execSQL("DELETE FROM `occupational_illness`");
      _db.execSQL("DELETE FROM `primary_cause`");
      _db.execSQL("DELETE FROM `well_integrity`");
      _db.execSQL("DELETE FROM `golden_rule`");
      _db.execSQL("DELETE FROM `vehicle_accident`");
      _db.execSQL("DELETE FROM `process_safetyevent`");
      _db.execSQL("DELETE FROM `lopc_orientation`");
      _db.execSQL("DELETE FROM `CheckListItem`");
      _db.execSQL("DELETE FROM `Checklist`");
      _db.execSQL("DELETE FROM `EquipmnetStatus`");
      _db.execSQL("DELETE FROM `CouponTool`");
      _db.execSQL("DELETE FROM `Pipeline_Submitted_Document`");
      _db.execSQL("DELETE FROM `EquipmentType`");
      _db.execSQL("DELETE FROM `logEvents`");
      _db.execSQL("DELETE FROM `DynamicLabels`");
      _db.execSQL("DELETE FROM `SkidStatus`");
      // Marks the work for commit. If any DELETE above throws, this line is skipped and
      // endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Always runs, on success or failure, so the transaction is never left open. An exception
      // from a DELETE still propagates after this block finishes.
      super.endTransaction();
      // Forces a full write-ahead log checkpoint, so the deletions are copied into the main
      // database file before any vacuum. The query returns a cursor that is closed at once,
      // because only its side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If an outer transaction is still open on this
      // connection, for example because this call was nested in another, the vacuum is skipped
      // rather than letting it fail.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes. This also runs on the
        // failure path, after a rollback, as long as no transaction is still open.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the single CoatingDao for this database, creating it lazily. Double-checked locking
  // keeps the lock out of the common path once the field is set.
  @Override
  public CoatingDao coatingDao() {
    // Fast path: a non-null read means another call has already published the instance, so no lock
    // is taken.
    if (_coatingDao != null) {
      return _coatingDao;
    } else {
      // Locking on this serialises creation. Two threads that both saw null cannot each build
      // their own DAO.
      synchronized(this) {
        // Checks again under the lock, because another thread may have created the DAO while this
        // one waited. Without this check, a second instance would overwrite the first.
        if(_coatingDao == null) {
          _coatingDao = new CoatingDao_Impl(this);
        }
        // Returning inside the lock gives the caller the instance that is now stored, whether this
        // thread created it or found it.
        return _coatingDao;
      }
    }
  }

  // Same lazy, single-instance pattern as coatingDao(), using its own cache field.
  @Override
  public CorrosionAllowanceUnitDao corrosionAllowanceUnitDao() {
    if (_corrosionAllowanceUnitDao != null) {
      return _corrosionAllowanceUnitDao;
    } else {
      synchronized(this) {
        // The repeated null test under the lock means only the first thread to get here constructs
        // CorrosionAllowanceUnitDao_Impl.
        if(_corrosionAllowanceUnitDao == null) {
          _corrosionAllowanceUnitDao = new CorrosionAllowanceUnitDao_Impl(this);
        }
        return _corrosionAllowanceUnitDao;
      }
    }
  }

  // Lazily builds and caches the DAO for coupon tool data. The method and type names are spelled
  // exactly as declared in the base class and DAO package.
  @Override
  public CoupopnToolDao coupopnToolDao() {
    if (_coupopnToolDao != null) {
      return _coupopnToolDao;
    } else {
      synchronized(this) {
        // Construction happens at most once per database object. Later callers get the cached
        // CoupopnToolDao_Impl from the fast path.
        if(_coupopnToolDao == null) {
          _coupopnToolDao = new CoupopnToolDao_Impl(this);
        }
        return _coupopnToolDao;
      }
    }
  }

  // The accessor name differs in case from its field and type names. An override must match the
  // name declared in AppDatabase exactly, so it cannot be renamed here alone.
  @Override
  public CpIsoFlangeRemedialActionDao cpIsoFLangeRemedialActionsDao() {
    if (_cpIsoFlangeRemedialActionDao != null) {
      return _cpIsoFlangeRemedialActionDao;
    } else {
      synchronized(this) {
        if(_cpIsoFlangeRemedialActionDao == null) {
          // Each DAO gets this database object as its constructor argument, which is how its
          // queries reach the shared open helper.
          _cpIsoFlangeRemedialActionDao = new CpIsoFlangeRemedialActionDao_Impl(this);
        }
        return _cpIsoFlangeRemedialActionDao;
      }
    }
  }

  // Last of the lazy getters; it follows the same check, lock, recheck and cache sequence as the
  // others.
  @Override
  public CpOneItemAssetShortedDao cpOneItemAssetShortedDao() {
    if (_cpOneItemAssetShortedDao != null) {
      return _cpOneItemAssetShortedDao;
    } else {
      synchronized(this) {
        if(_cpOneItemAssetShortedDao == null) {
          // Created only when the field is still null while the lock is held. After that the field
          // never goes back to null in this class, so the fast path serves every later call.
          _cpOneItemAssetShortedDao = new CpOneItemAssetShortedDao_Impl(this);
        }
        return _cpOneItemAssetShortedDao;
      }
    }
  }
}
