/*
 * Supplies the concrete DAO objects for the accessor methods that AppDatabase declares, and passes
 * this database object to each implementation's constructor. Each accessor shown uses
 * double-checked locking: it reads a volatile field without a lock, then, if the field is still
 * null, checks again and builds the DAO inside a block synchronized on this object. The result is
 * at most one instance of each DAO per database object, created only on first request. Accessors
 * can be called in any order and from any thread, and the only state they share is this object's
 * monitor.
 */
package com.elrato.android.database;

import com.elrato.android.database.dao.AssetCategoryDao;
import com.elrato.android.database.dao.AssetCategoryDao_Impl;
import com.elrato.android.database.dao.LastSyncDateDao;
import com.elrato.android.database.dao.NotificationConfigDao;
import com.elrato.android.database.dao.PiplelinespecificationsDao;
import com.elrato.android.database.dao.UserDao;
import com.elrato.android.database.dao.WKCheckListItem;
import com.elrato.android.database.dao.WKChecklist;
import com.elrato.android.database.dao.WKEquipmentsDao;
import com.elrato.android.database.dao.WatchKeepingDao;
import com.elrato.android.database.dao.WatchKeepingFeaturesDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao_Impl;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao_Impl;
import com.elrato.android.database.dao.cyvatra.LocationIdsObjectDao;
import com.elrato.android.database.dao.forms.NonExeFormDao;
import com.elrato.android.database.dao.forms.OffloadDocumentsDao;
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao;
import com.elrato.android.database.dao.forms.WorkingFormDao;
import com.elrato.android.database.dao.forms.WorkingFormLogDao;
import com.elrato.android.database.dao.masterdata.AboveGroundDao;
import com.elrato.android.database.dao.masterdata.AboveGroundDao_Impl;
import com.elrato.android.database.dao.masterdata.AccessItemDao;
import com.elrato.android.database.dao.masterdata.AccessItemDao_Impl;
import com.elrato.android.database.dao.masterdata.AccountTableDeptDao;
import com.elrato.android.database.dao.masterdata.AccountTableDeptDao_Impl;
import com.elrato.android.database.dao.masterdata.ActivityCriticalEquipmentDao;
import com.elrato.android.database.dao.masterdata.ActivityCriticalEquipmentDao_Impl;
import com.elrato.android.database.dao.masterdata.ActivityCriticalityDao;
import com.elrato.android.database.dao.masterdata.ActivityCriticalityDao_Impl;
import com.elrato.android.database.dao.masterdata.ActivityIntrusiveDao;
import com.elrato.android.database.dao.masterdata.ActivityIntrusiveDao_Impl;
import com.elrato.android.database.dao.masterdata.ActivityPriorityDao;
import com.elrato.android.database.dao.masterdata.ActivityPriorityDao_Impl;
import com.elrato.android.database.dao.masterdata.ActivityRegulatoryDao;
import com.elrato.android.database.dao.masterdata.ActivityRegulatoryDao_Impl;
import com.elrato.android.database.dao.masterdata.ActivityStatusDao;
import com.elrato.android.database.dao.masterdata.ActivityStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.AnomalyClassDao;
import com.elrato.android.database.dao.masterdata.AnomalyClassDao_Impl;
import com.elrato.android.database.dao.masterdata.AnomalyCodeDao;
import com.elrato.android.database.dao.masterdata.AnomalyCodeDao_Impl;
import com.elrato.android.database.dao.masterdata.AnomalyThreatDao;
import com.elrato.android.database.dao.masterdata.AnomalyThreatDao_Impl;
import com.elrato.android.database.dao.masterdata.AssetClassDao;
import com.elrato.android.database.dao.masterdata.AssetClassDao_Impl;
import com.elrato.android.database.dao.masterdata.AssetComponentDao;
import com.elrato.android.database.dao.masterdata.AssetComponentDao_Impl;
import com.elrato.android.database.dao.masterdata.AssetComponentStatusDao;
import com.elrato.android.database.dao.masterdata.AssetComponentStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.InspectionTechniqueDao;
import com.elrato.android.database.dao.masterdata.InspectionTechniqueSeStDao;
import com.elrato.android.database.dao.masterdata.InsulationDao;
import com.elrato.android.database.dao.masterdata.InsulationStatusDao;
import com.elrato.android.database.dao.masterdata.LeakOrginDao;
import com.elrato.android.database.dao.masterdata.LeakPeriodDao;
import com.elrato.android.database.dao.masterdata.LeakSourceDao;
import com.elrato.android.database.dao.masterdata.LiningDao;
import com.elrato.android.database.dao.masterdata.LobcCauseDao;
import com.elrato.android.database.dao.masterdata.LobcCauseDao_Impl;
import com.elrato.android.database.dao.masterdata.LopcOrintationDao;
import com.elrato.android.database.dao.masterdata.LopcTypeDao;
import com.elrato.android.database.dao.masterdata.NominalWallThicknessUnitDao;
import com.elrato.android.database.dao.masterdata.NormalCapacityUnitDao;
import com.elrato.android.database.dao.masterdata.OccupationalIllnessDao;
import com.elrato.android.database.dao.masterdata.OperationalStatusDao;
import com.elrato.android.database.dao.masterdata.OrientationDao;
import com.elrato.android.database.dao.masterdata.OuterDiameterUnitDao;
import com.elrato.android.database.dao.masterdata.PipelineCodesDao;
import com.elrato.android.database.dao.masterdata.PipelineTypeDao;
import com.elrato.android.database.dao.masterdata.PipingAboveGroundDao;
import com.elrato.android.database.dao.masterdata.PipingOperationStatusDao;
import com.elrato.android.database.dao.masterdata.PressureUnitDao;
import com.elrato.android.database.dao.masterdata.PrimaryCauseDao;
import com.elrato.android.database.dao.masterdata.ProcessSafteyEventDao;
import com.elrato.android.database.dao.masterdata.ProcessSafteyEventDao_Impl;
import com.elrato.android.database.dao.masterdata.PwhtDao;
import com.elrato.android.database.dao.masterdata.RegulatoryDao;
import com.elrato.android.database.dao.masterdata.RowRequirementDao;
import com.elrato.android.database.dao.masterdata.ServiceItemDao;
import com.elrato.android.database.dao.masterdata.SkidStatusDao;
import com.elrato.android.database.dao.masterdata.SourServiceCompliantDao;
import com.elrato.android.database.dao.masterdata.StatusIndicatorDao;
import com.elrato.android.database.dao.masterdata.SteelSeverityDao;
import com.elrato.android.database.dao.masterdata.SubProjectDao;
import com.elrato.android.database.dao.masterdata.SystemItemDao;
import com.elrato.android.database.dao.masterdata.SystemsWithCCAssetsAndPipingDao;
import com.elrato.android.database.dao.masterdata.SystemsWithCCAssetsDao;
import com.elrato.android.database.dao.masterdata.SystemsWithSeAssetsDao;
import com.elrato.android.database.dao.masterdata.TemperatureUnitDao;
import com.elrato.android.database.dao.masterdata.UnderGroundDao;
import com.elrato.android.database.dao.masterdata.UserItemDao;
import com.elrato.android.database.dao.masterdata.UserPermissionDao;
import com.elrato.android.database.dao.masterdata.VechicleAccidentDao;
import com.elrato.android.database.dao.masterdata.WellIntegrityDao;
import com.elrato.android.database.dao.taskmanagement.TaskDao;
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao;
import com.elrato.android.database.dao.userevent.LogEventDao;

/*
 * Cached DAO instances; each accessor creates its DAO lazily on first use
 * inside a synchronized block.
 */
public final class AppDatabase_Impl extends AppDatabase {

  /**
   * Each field is volatile so that a thread taking the unlocked fast path and reading a non-null
   * reference also sees the writes made by the DAO's constructor. Without volatile, the Java
   * memory model would let that thread see a reference to a partly constructed object. A null
   * field means the DAO has not been requested yet.
   */
  private volatile UserDao _userDao;

  private volatile LobcCauseDao _lobcCauseDao;

  private volatile ProcessSafteyEventDao _processSafteyEventDao;

  private volatile AboveGroundDao _aboveGroundDao;

  private volatile AccessItemDao _accessItemDao;

  private volatile AccountTableDeptDao _accountTableDeptDao;

  private volatile ActivityCriticalEquipmentDao _activityCriticalEquipmentDao;

  private volatile ActivityCriticalityDao _activityCriticalityDao;

  private volatile ActivityIntrusiveDao _activityIntrusiveDao;

  private volatile ActivityPriorityDao _activityPriorityDao;

  private volatile ActivityRegulatoryDao _activityRegulatoryDao;

  private volatile ActivityStatusDao _activityStatusDao;

  private volatile AnomalyClassDao _anomalyClassDao;

  private volatile AnomalyCodeDao _anomalyCodeDao;

  private volatile AnomalyThreatDao _anomalyThreatDao;

  private volatile AssetCategoryDao _assetCategoryDao;

  private volatile AssetClassDao _assetClassDao;

  private volatile AssetComponentDao _assetComponentDao;

  private volatile AssetComponentStatusDao _assetComponentStatusDao;

  private volatile CyvaTraCCDao _cyvaTraCCDao;

  private volatile CyvaTraCCLogDao _cyvaTraCCLogDao;

  private volatile InspectionTechniqueDao _inspectionTechniqueDao;

  private volatile InspectionTechniqueSeStDao _inspectionTechniqueSeStDao;

  private volatile InsulationDao _insulationDao;

  private volatile InsulationStatusDao _insulationStatusDao;

  private volatile LastSyncDateDao _lastSyncDateDao;

  private volatile LeakOrginDao _leakOrginDao;

  private volatile LeakPeriodDao _leakPeriodDao;

  private volatile LeakSourceDao _leakSourceDao;

  private volatile LiningDao _liningDao;

  private volatile LocationIdsObjectDao _locationIdsObjectDao;

  private volatile LogEventDao _logEventDao;

  private volatile LopcOrintationDao _lopcOrintationDao;

  private volatile LopcTypeDao _lopcTypeDao;

  private volatile NominalWallThicknessUnitDao _nominalWallThicknessUnitDao;

  private volatile NonExeFormDao _nonExeFormDao;

  private volatile NormalCapacityUnitDao _normalCapacityUnitDao;

  private volatile NotificationConfigDao _notificationConfigDao;

  private volatile OccupationalIllnessDao _occupationalIllnessDao;

  private volatile OffloadDocumentsDao _offloadDocumentsDao;

  private volatile OperationalStatusDao _operationalStatusDao;

  private volatile OrientationDao _orientationDao;

  private volatile OuterDiameterUnitDao _outerDiameterUnitDao;

  private volatile PipelineCodesDao _pipelineCodesDao;

  private volatile PipelineSubmittedInspectionDocumentDao _pipelineSubmittedInspectionDocumentDao;

  private volatile PipelineTypeDao _pipelineTypeDao;

  private volatile PipingAboveGroundDao _pipingAboveGroundDao;

  private volatile PipingOperationStatusDao _pipingOperationStatusDao;

  private volatile PiplelinespecificationsDao _piplelinespecificationsDao;

  private volatile PressureUnitDao _pressureUnitDao;

  private volatile PrimaryCauseDao _primaryCauseDao;

  private volatile PwhtDao _pwhtDao;

  private volatile RegulatoryDao _regulatoryDao;

  private volatile RowRequirementDao _rowRequirementDao;

  private volatile ServiceItemDao _serviceItemDao;

  private volatile SkidStatusDao _skidStatusDao;

  private volatile SourServiceCompliantDao _sourServiceCompliantDao;

  private volatile StatusIndicatorDao _statusIndicatorDao;

  private volatile SteelSeverityDao _steelSeverityDao;

  private volatile SubProjectDao _subProjectDao;

  private volatile SystemItemDao _systemItemDao;

  private volatile SystemsWithCCAssetsAndPipingDao _systemsWithCCAssetsAndPipingDao;

  private volatile SystemsWithCCAssetsDao _systemsWithCCAssetsDao;

  private volatile SystemsWithSeAssetsDao _systemsWithSeAssetsDao;

  private volatile TaskDao _taskDao;

  private volatile TaskHistoryDao _taskHistoryDao;

  private volatile TemperatureUnitDao _temperatureUnitDao;

  private volatile UnderGroundDao _underGroundDao;

  private volatile UserItemDao _userItemDao;

  private volatile UserPermissionDao _userPermissionDao;

  private volatile VechicleAccidentDao _vechicleAccidentDao;

  private volatile WKCheckListItem _wKCheckListItem;

  private volatile WKChecklist _wKChecklist;

  private volatile WKEquipmentsDao _wKEquipmentsDao;

  private volatile WatchKeepingDao _watchKeepingDao;

  private volatile WatchKeepingFeaturesDao _watchKeepingFeaturesDao;

  private volatile WellIntegrityDao _wellIntegrityDao;

  private volatile WorkingFormDao _workingFormDao;

  private volatile WorkingFormLogDao _workingFormLogDao;

  /**
   * LobcCauseDao() is capitalised like a type name, but it is an ordinary accessor. Take two
   * threads A and B that both read null in the first check: A takes the lock and constructs the
   * DAO, while B blocks. When B gets the lock, the second check finds the field already set, so B
   * returns A's object and both callers share one LobcCauseDao_Impl.
   */
  @Override
  public LobcCauseDao LobcCauseDao() {
    // Fast path: once the DAO exists, callers return here without taking the lock, so repeated
    // calls cost only a volatile read.
    if (_lobcCauseDao != null) {
      return _lobcCauseDao;
    } else {
      // The lock is the whole database object rather than a per-field lock. First-time creation of
      // any two DAOs is therefore serialized, and it contends with any other code that
      // synchronizes on this instance.
      synchronized(this) {
        // The field is checked again under the lock because another thread may have built the DAO
        // between the unlocked read and acquiring the monitor. Dropping this check could create
        // two instances and leave callers holding different ones.
        if(_lobcCauseDao == null) {
          _lobcCauseDao = new LobcCauseDao_Impl(this);
        }
        // The field is read while the lock is still held, so the returned value is the one just
        // written here or the one found by the second check.
        return _lobcCauseDao;
      }
    }
  }

  /**
   * ProcessSafteyEventDao() keeps the spelling of its type. If the ProcessSafteyEventDao_Impl
   * constructor throws, the assignment never happens and the exception leaves the synchronized
   * block, which releases the lock. The field stays null, so the next call tries to create the DAO
   * again.
   */
  @Override
  public ProcessSafteyEventDao ProcessSafteyEventDao() {
    if (_processSafteyEventDao != null) {
      return _processSafteyEventDao;
    } else {
      synchronized(this) {
        if(_processSafteyEventDao == null) {
          _processSafteyEventDao = new ProcessSafteyEventDao_Impl(this);
        }
        return _processSafteyEventDao;
      }
    }
  }

  /**
   * The field is assigned only after the AboveGroundDao_Impl constructor returns. Together with
   * the volatile field, this means any thread that sees a non-null reference sees a fully built
   * object.
   */
  @Override
  public AboveGroundDao aboveGroundDao() {
    if (_aboveGroundDao != null) {
      return _aboveGroundDao;
    } else {
      synchronized(this) {
        if(_aboveGroundDao == null) {
          _aboveGroundDao = new AboveGroundDao_Impl(this);
        }
        return _aboveGroundDao;
      }
    }
  }

  /**
   * accessItemDao never returns null unless construction throws. The fast path returns only a
   * non-null value, and the slow path fills a null field before it returns.
   */
  @Override
  public AccessItemDao accessItemDao() {
    if (_accessItemDao != null) {
      return _accessItemDao;
    } else {
      synchronized(this) {
        if(_accessItemDao == null) {
          _accessItemDao = new AccessItemDao_Impl(this);
        }
        return _accessItemDao;
      }
    }
  }

  /**
   * The method name accountableDeptDao differs from the field _accountTableDeptDao and from the
   * type AccountTableDeptDao. It stores and returns an AccountTableDeptDao_Impl built with this
   * database object.
   */
  @Override
  public AccountTableDeptDao accountableDeptDao() {
    if (_accountTableDeptDao != null) {
      return _accountTableDeptDao;
    } else {
      synchronized(this) {
        if(_accountTableDeptDao == null) {
          _accountTableDeptDao = new AccountTableDeptDao_Impl(this);
        }
        return _accountTableDeptDao;
      }
    }
  }

  /**
   * Because creation is lazy, the cost of building ActivityCriticalEquipmentDao_Impl falls on the
   * first caller's thread. Other threads making a first call to any accessor at that moment wait
   * on the same monitor until it finishes.
   */
  @Override
  public ActivityCriticalEquipmentDao activityCriticalEquipmentDao() {
    if (_activityCriticalEquipmentDao != null) {
      return _activityCriticalEquipmentDao;
    } else {
      synchronized(this) {
        if(_activityCriticalEquipmentDao == null) {
          _activityCriticalEquipmentDao = new ActivityCriticalEquipmentDao_Impl(this);
        }
        return _activityCriticalEquipmentDao;
      }
    }
  }

  /**
   * Nothing in these accessors clears the field. A call made after the first one returns the same
   * ActivityCriticalityDao_Impl for as long as this database object is used.
   */
  @Override
  public ActivityCriticalityDao activityCriticalityDao() {
    if (_activityCriticalityDao != null) {
      return _activityCriticalityDao;
    } else {
      synchronized(this) {
        if(_activityCriticalityDao == null) {
          _activityCriticalityDao = new ActivityCriticalityDao_Impl(this);
        }
        return _activityCriticalityDao;
      }
    }
  }

  /**
   * ActivityIntrusiveDao is created independently of the other DAOs. Calling this accessor does
   * not fill any other field, and it does not depend on any other accessor having run first.
   */
  @Override
  public ActivityIntrusiveDao activityIntrusiveDao() {
    if (_activityIntrusiveDao != null) {
      return _activityIntrusiveDao;
    } else {
      synchronized(this) {
        if(_activityIntrusiveDao == null) {
          _activityIntrusiveDao = new ActivityIntrusiveDao_Impl(this);
        }
        return _activityIntrusiveDao;
      }
    }
  }

  /**
   * ActivityPriorityDao_Impl receives this database object, so every caller of this accessor works
   * through the same DAO bound to the same database.
   */
  @Override
  public ActivityPriorityDao activityPriorityDao() {
    if (_activityPriorityDao != null) {
      return _activityPriorityDao;
    } else {
      synchronized(this) {
        if(_activityPriorityDao == null) {
          _activityPriorityDao = new ActivityPriorityDao_Impl(this);
        }
        return _activityPriorityDao;
      }
    }
  }

  /**
   * If two threads race on a first call, exactly one ActivityRegulatoryDao_Impl constructor runs.
   * The loser of the race reaches the second check only after the winner's assignment, so it sees
   * a non-null field.
   */
  @Override
  public ActivityRegulatoryDao activityRegulatoryDao() {
    if (_activityRegulatoryDao != null) {
      return _activityRegulatoryDao;
    } else {
      synchronized(this) {
        if(_activityRegulatoryDao == null) {
          _activityRegulatoryDao = new ActivityRegulatoryDao_Impl(this);
        }
        return _activityRegulatoryDao;
      }
    }
  }

  /**
   * The instance is stored before the return inside the synchronized block. A later caller on
   * another thread can then use the unlocked path, because the volatile write happens before that
   * caller's volatile read.
   */
  @Override
  public ActivityStatusDao activityStatusDao() {
    if (_activityStatusDao != null) {
      return _activityStatusDao;
    } else {
      synchronized(this) {
        if(_activityStatusDao == null) {
          _activityStatusDao = new ActivityStatusDao_Impl(this);
        }
        return _activityStatusDao;
      }
    }
  }

  /**
   * AnomalyClassDao is handed out like the accessors above: an unlocked read first, and the lock
   * only while the field is null.
   */
  @Override
  public AnomalyClassDao anomalyClassDao() {
    if (_anomalyClassDao != null) {
      return _anomalyClassDao;
    } else {
      synchronized(this) {
        if(_anomalyClassDao == null) {
          _anomalyClassDao = new AnomalyClassDao_Impl(this);
        }
        return _anomalyClassDao;
      }
    }
  }

  /**
   * The return type is the AnomalyCodeDao interface, but the cached object is always an
   * AnomalyCodeDao_Impl, since that is the only class this method constructs.
   */
  @Override
  public AnomalyCodeDao anomalyCodeDao() {
    if (_anomalyCodeDao != null) {
      return _anomalyCodeDao;
    } else {
      synchronized(this) {
        if(_anomalyCodeDao == null) {
          _anomalyCodeDao = new AnomalyCodeDao_Impl(this);
        }
        return _anomalyCodeDao;
      }
    }
  }

  /**
   * After a constructor failure the field stays null. A later call to anomalyThreatDao retries
   * creation instead of returning a stored failure.
   */
  @Override
  public AnomalyThreatDao anomalyThreatDao() {
    if (_anomalyThreatDao != null) {
      return _anomalyThreatDao;
    } else {
      synchronized(this) {
        if(_anomalyThreatDao == null) {
          _anomalyThreatDao = new AnomalyThreatDao_Impl(this);
        }
        return _anomalyThreatDao;
      }
    }
  }

  /**
   * AssetCategoryDao and its implementation come from the dao package rather than dao.masterdata,
   * but the caching and locking here are the same as for the master-data DAOs.
   */
  @Override
  public AssetCategoryDao assetCategoryDao() {
    if (_assetCategoryDao != null) {
      return _assetCategoryDao;
    } else {
      synchronized(this) {
        if(_assetCategoryDao == null) {
          _assetCategoryDao = new AssetCategoryDao_Impl(this);
        }
        return _assetCategoryDao;
      }
    }
  }

  /**
   * Once _assetClassDao is set, it is never reassigned by this method, because assignment is
   * guarded by the null check under the lock.
   */
  @Override
  public AssetClassDao assetClassDao() {
    if (_assetClassDao != null) {
      return _assetClassDao;
    } else {
      synchronized(this) {
        if(_assetClassDao == null) {
          _assetClassDao = new AssetClassDao_Impl(this);
        }
        return _assetClassDao;
      }
    }
  }

  /**
   * AssetComponentDao_Impl is constructed at most once per database object in this method. Code
   * that keeps the returned reference can compare it by identity with later results of
   * assetComponentDao.
   */
  @Override
  public AssetComponentDao assetComponentDao() {
    if (_assetComponentDao != null) {
      return _assetComponentDao;
    } else {
      synchronized(this) {
        if(_assetComponentDao == null) {
          _assetComponentDao = new AssetComponentDao_Impl(this);
        }
        return _assetComponentDao;
      }
    }
  }

  /**
   * AssetComponentStatusDao is separate from AssetComponentDao. Each has its own field and its own
   * lazy creation, so requesting one does not create the other.
   */
  @Override
  public AssetComponentStatusDao assetComponentStatusDao() {
    if (_assetComponentStatusDao != null) {
      return _assetComponentStatusDao;
    } else {
      synchronized(this) {
        if(_assetComponentStatusDao == null) {
          _assetComponentStatusDao = new AssetComponentStatusDao_Impl(this);
        }
        return _assetComponentStatusDao;
      }
    }
  }

  /**
   * The DAO comes from the dao.cyvatra package, and CyvaTraCCDao_Impl is built from this database
   * object in the same way as the master-data DAOs.
   */
  @Override
  public CyvaTraCCDao cyvaTraCCDao() {
    if (_cyvaTraCCDao != null) {
      return _cyvaTraCCDao;
    } else {
      synchronized(this) {
        if(_cyvaTraCCDao == null) {
          _cyvaTraCCDao = new CyvaTraCCDao_Impl(this);
        }
        return _cyvaTraCCDao;
      }
    }
  }

  /**
   * The log DAO is independent of CyvaTraCCDao. Calling cyvaTraCCLogDao first leaves _cyvaTraCCDao
   * null until cyvaTraCCDao is called, and only then is a CyvaTraCCDao_Impl built.
   */
  @Override
  public CyvaTraCCLogDao cyvaTraCCLogDao() {
    if (_cyvaTraCCLogDao != null) {
      return _cyvaTraCCLogDao;
    } else {
      synchronized(this) {
        if(_cyvaTraCCLogDao == null) {
          _cyvaTraCCLogDao = new CyvaTraCCLogDao_Impl(this);
        }
        return _cyvaTraCCLogDao;
      }
    }
  }

}
