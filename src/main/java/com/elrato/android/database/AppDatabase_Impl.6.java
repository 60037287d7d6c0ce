/*
 * Supplies the database's accessors for the three cyvatra DAOs and builds the invalidation tracker
 * that watches its tables. Each accessor creates its DAO lazily on first call, passing this
 * database into the DAO constructor, and then hands back the same cached instance on every later
 * call. The three cached fields are the only mutable state and are shared across threads, guarded
 * by locking on this database object. The tracker is built from a fixed list of table names, with
 * no shadow tables or views mapped.
 */
package com.elrato.android.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import com.elrato.android.database.dao.cyvatra.CpPotentialAssetShortedDao;
import com.elrato.android.database.dao.cyvatra.CpPotentialAssetShortedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CpRemedialActionDao;
import com.elrato.android.database.dao.cyvatra.CpRemedialActionDao_Impl;
import com.elrato.android.database.dao.cyvatra.CpScopeDao;
import com.elrato.android.database.dao.cyvatra.CpScopeDao_Impl;
import java.util.HashMap;
import java.util.Set;

/**
 * The unchecked warning suppression covers the whole class.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile lets a thread that reads this field without the lock see a fully constructed DAO
   * rather than a partly initialised one; it stays null until the first accessor call.
   */
  private volatile CpPotentialAssetShortedDao _cpPotentialAssetShortedDao;

  private volatile CpRemedialActionDao _cpRemedialActionDao;

  private volatile CpScopeDao _cpScopeDao;

  /**
   * Double-checked locking: the unlocked null test is the fast path once the DAO exists, and the
   * lock is only taken while it is still null.
   */
  @Override
  public CpPotentialAssetShortedDao cpPotentialAssetShortedDao() {
    if (_cpPotentialAssetShortedDao != null) {
      return _cpPotentialAssetShortedDao;
    } else {
      synchronized(this) {
        // The second null test inside the lock is what keeps the instance single. For example,
        // threads A and B both see null at the first test, and A takes the lock first and creates
        // the DAO. B then enters, finds the field set, and returns A's instance instead of
        // building a second one.
        if(_cpPotentialAssetShortedDao == null) {
          _cpPotentialAssetShortedDao = new CpPotentialAssetShortedDao_Impl(this);
        }
        // Returning from inside the lock yields whichever instance this or an earlier thread
        // stored.
        return _cpPotentialAssetShortedDao;
      }
    }
  }

  /**
   * Same lazy, locked, create-once pattern as the potential-asset-shorted accessor, sharing the
   * same lock object.
   */
  @Override
  public CpRemedialActionDao cpRemedialActionDao() {
    if (_cpRemedialActionDao != null) {
      return _cpRemedialActionDao;
    } else {
      synchronized(this) {
        if(_cpRemedialActionDao == null) {
          _cpRemedialActionDao = new CpRemedialActionDao_Impl(this);
        }
        return _cpRemedialActionDao;
      }
    }
  }

  /**
   * Third accessor with the identical pattern, so all three DAO fields are guarded by the one
   * database-wide lock.
   */
  @Override
  public CpScopeDao cpScopeDao() {
    if (_cpScopeDao != null) {
      return _cpScopeDao;
    } else {
      synchronized(this) {
        if(_cpScopeDao == null) {
          _cpScopeDao = new CpScopeDao_Impl(this);
        }
        return _cpScopeDao;
      }
    }
  }

  /**
   * Room's InvalidationTracker uses this list to notify observers when any of these tables change.
   * A table that is left out of the list would not trigger refreshes of queries observing it.
   */
  @NonNull
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Initial capacity zero because no shadow (for example full-text search) tables are mapped to
    // content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Likewise empty: no database views are declared, so no view-to-table dependencies are
    // supplied.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the table names exactly as declared, including case, so entries such as
    // "Lopc_cause" and "lopc_type" are kept as written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "assetCategory","dashboard","user","cyvaTraCC","cyvaTraCCPiping","cyvaTraCCFeatures","cyvaTraSE","cyvaTraSEFeatures","cyvaTraMisc","cyvaTraCCMChemical","cyvaTraCCMCoupon","cyvaTraCCMSampling","cyvaTraCCMCathodic","cyvaTraCCMProduction","cyvaTraPipeline","cyvaTraCCLog","cyvaTraCCPipingLog","cyvaTraCCFeaturesLog","cyvaTraSELog","cyvaTraSEFeaturesLog","cyvaTraMiscLog","cyvaTraCCMChemicalLog","cyvaTraCCMCouponLog","cyvaTraCCMSamplingLog","cyvaTraCCMCathodicLog","cyvaTraCCMProductionLog","assetClass","assetType","discipline","featureClass","featureType","serviceItem","subProject","systemItem","userItem","aboveground","corrosionAllowanceUnit","criticalEquipement","criticality","impactTest","insulation","normalCapacityUnit","orientation","pressureUnit","pwht","sourServiceCompliant","temperatureUnit","underground","operationalStatus","regulatory","access","coating","designCode","formula","pipingAboveGround","pipingOperationStatus","insulationStatus","statusIndicator","activityCriticalEquipment","activityCriticality","activityIntrusive","activityPriority","activityRegulatory","userPermission","inspectionTechnique","inspectionTechniqueSeSt","inspectionTeam","hourPerDay","outerDiameterUnit","deadleg","featureUnit","featureunitswk","cathodicProtection","lining","nominalWallThicknessUnit","ccmDatabasePropertiesOrientation","ccmDatabasePropertiesActivityPerson","ccmDatabasePropertiesInjectionMethod","ccmDatabasePropertiesChemicalType","ccmDatabasePropertiesPumpType","ccmDatabasePropertiesAccess","ccmDatabasePropertiesAccessFittingType","ccmDatabasePropertiesAnodeType","ccmDatabasePropertiesCorrosionOrientation","ccmDatabasePropertiesCouponMaterialDensity","ccmDatabasePropertiesCouponTypeArea","ccmDatabasePropertiesCpType","ccmDatabasePropertiesEquipmentType","ccmDatabasePropertiesHolderPlug","ccmDatabasePropertiesInstalledDevice","ccmDatabasePropertiesInsulation","ccmDatabasePropertiesMonitoringMethod","ccmDatabasePropertiesOnline","ccmDatabasePropertiesProbeTechnologyDataLogger","ccmDatabasePropertiesReferenceElectrode","ccmDatabasePropertiesScaffold","ccmDatabasePropertiesSurfaceFinish","ccmDatabasePropertiesTeeFitting","ccmDbPtyAssetLocation","ccmDbPtyCoating","ccmDbPtyDownstreamAssetConnected","ccmDbPtyDownstreamSurgeArrester","ccmDbPtyDownstreamInsulatingGasket","ccmDbPtyDownstreamTieInType","ccmDbPtyDownstreamInsulatingWashersType","ccmDbPtyDownstreamInsulatingWashersPerFace","ccmDbPtyDownstreamIfShorted","ccmDbPtyUpstreamAssetConnected","ccmDbPtyUpstreamSurgeArrester","ccmDbPtyUpstreamInsulatingGasket","ccmDbPtyUpstreamTieInType","ccmDbPtyUpstreamInsulatingWashersType","ccmDbPtyUpstreamInsulatingWashersPerFace","ccmDbPtyUpstreamIfShorted","ccmDbPtyOtherIfInstalled","ccmDbPtySurgeArresterInstalled","ccmDbPtyTieInType","ccmDbPtyInsulatingWashersType","ccmDbPtyInsulatingWashersPerFace","ccmDbPtyIsIfShorted","ccmDbPtySiteSetup","ccmDbPtySiteRdxType","ccmDbPtySiteCpInstalled","ccmDbPtySiteReferenceElectrode","cpRemedialActions","cpIsoFlangeRemedialActions","cpPotentialAssetShorted","cpOneItemAssetShorted","cpScope","ccmCpStation","lastSyncDate","alleVo","ccmLocation","ccmActivity","locationIdsObject","ccmAddColumn","groupItem","document","documentLog","task","taskHistory","formLibrary","form","dynamicForm","workingForm","nonExeForm","rowRequirement","assetComponent","formStatus","assetComponentsStatus","anomalyCode","formdocument","inspectionresultdocument","civilSeverity","steelSeverity","anomalyThreat","anomalyClass","formDocumentLog","inspectionResultDocumentLog","workingFormLog","notificationConfig","chemPrevReading", "offloadDocuments", "systemsWithCCAssetsAndPiping", "Pipeline_Code", "pipeline_types","systemsWithSeAssets","systemWithCCAssets", "activityStatus", "wkRoute", "wkEquipment", "wkFeatures", "FailureMode", "pipeline_specifications", "accountable_dept", "dropped_object", "immediate_action", "leak_origin", "leak_period", "leak_source","Lopc_cause", "lopc_type", "occupational_illness", "primary_cause", "well_integrity", "golden_rule", "vehicle_accident", "process_safetyevent","lopc_orientation", "CheckListItem", "Checklist", "EquipmnetStatus", "CouponTool","Pipeline_Submitted_Document", "EquipmentType", "logEvents", "DynamicLabels","SkidStatus");
  }
}
