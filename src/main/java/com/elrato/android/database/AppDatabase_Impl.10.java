/*
 * Supplies the data-access objects that AppDatabase declares, with one accessor per DAO type, and
 * each accessor returns a single cached instance per database object. Every instance is built by
 * passing this database to its _Impl constructor, so all DAOs obtained from one AppDatabase_Impl
 * share that object. Each accessor runs the same steps: an unlocked read of its volatile field,
 * then, if that is null, a synchronized block on this object that rechecks the field, constructs
 * the DAO and returns the stored reference. No accessor relies on another, so they can be called
 * in any order and from several threads.
 */
package com.elrato.android.database;
import com.elrato.android.database.dao.PiplelinespecificationsDao;
import com.elrato.android.database.dao.PiplelinespecificationsDao_Impl;
import com.elrato.android.database.dao.UserDao;
import com.elrato.android.database.dao.UserDao_Impl;
import com.elrato.android.database.dao.WKCheckListItem;
import com.elrato.android.database.dao.WKCheckListItem_Impl;
import com.elrato.android.database.dao.WKChecklist;
import com.elrato.android.database.dao.WKChecklist_Impl;
import com.elrato.android.database.dao.WKEquipmentsDao;
import com.elrato.android.database.dao.WKEquipmentsDao_Impl;
import com.elrato.android.database.dao.WatchKeepingDao;
import com.elrato.android.database.dao.WatchKeepingDao_Impl;
import com.elrato.android.database.dao.WatchKeepingFeaturesDao;
import com.elrato.android.database.dao.WatchKeepingFeaturesDao_Impl;
import com.elrato.android.database.dao.forms.WorkingFormDao;
import com.elrato.android.database.dao.forms.WorkingFormDao_Impl;
import com.elrato.android.database.dao.forms.WorkingFormLogDao;
import com.elrato.android.database.dao.forms.WorkingFormLogDao_Impl;
import com.elrato.android.database.dao.masterdata.PipingAboveGroundDao;
import com.elrato.android.database.dao.masterdata.PipingAboveGroundDao_Impl;
import com.elrato.android.database.dao.masterdata.PipingOperationStatusDao;
import com.elrato.android.database.dao.masterdata.PipingOperationStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.PressureUnitDao;
import com.elrato.android.database.dao.masterdata.PressureUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.PrimaryCauseDao;
import com.elrato.android.database.dao.masterdata.PrimaryCauseDao_Impl;
import com.elrato.android.database.dao.masterdata.PwhtDao;
import com.elrato.android.database.dao.masterdata.PwhtDao_Impl;
import com.elrato.android.database.dao.masterdata.RegulatoryDao;
import com.elrato.android.database.dao.masterdata.RegulatoryDao_Impl;
import com.elrato.android.database.dao.masterdata.RowRequirementDao;
import com.elrato.android.database.dao.masterdata.RowRequirementDao_Impl;
import com.elrato.android.database.dao.masterdata.ServiceItemDao;
import com.elrato.android.database.dao.masterdata.ServiceItemDao_Impl;
import com.elrato.android.database.dao.masterdata.SkidStatusDao;
import com.elrato.android.database.dao.masterdata.SkidStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.SourServiceCompliantDao;
import com.elrato.android.database.dao.masterdata.SourServiceCompliantDao_Impl;
import com.elrato.android.database.dao.masterdata.StatusIndicatorDao;
import com.elrato.android.database.dao.masterdata.StatusIndicatorDao_Impl;
import com.elrato.android.database.dao.masterdata.SteelSeverityDao;
import com.elrato.android.database.dao.masterdata.SteelSeverityDao_Impl;
import com.elrato.android.database.dao.masterdata.SubProjectDao;
import com.elrato.android.database.dao.masterdata.SubProjectDao_Impl;
import com.elrato.android.database.dao.masterdata.SystemItemDao;
import com.elrato.android.database.dao.masterdata.SystemItemDao_Impl;
import com.elrato.android.database.dao.masterdata.SystemsWithCCAssetsAndPipingDao;
import com.elrato.android.database.dao.masterdata.SystemsWithCCAssetsAndPipingDao_Impl;
import com.elrato.android.database.dao.masterdata.SystemsWithCCAssetsDao;
import com.elrato.android.database.dao.masterdata.SystemsWithCCAssetsDao_Impl;
import com.elrato.android.database.dao.masterdata.SystemsWithSeAssetsDao;
import com.elrato.android.database.dao.masterdata.SystemsWithSeAssetsDao_Impl;
import com.elrato.android.database.dao.masterdata.TemperatureUnitDao;
import com.elrato.android.database.dao.masterdata.TemperatureUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.UnderGroundDao;
import com.elrato.android.database.dao.masterdata.UnderGroundDao_Impl;
import com.elrato.android.database.dao.masterdata.UserItemDao;
import com.elrato.android.database.dao.masterdata.UserItemDao_Impl;
import com.elrato.android.database.dao.masterdata.UserPermissionDao;
import com.elrato.android.database.dao.masterdata.UserPermissionDao_Impl;
import com.elrato.android.database.dao.masterdata.VechicleAccidentDao;
import com.elrato.android.database.dao.masterdata.VechicleAccidentDao_Impl;
import com.elrato.android.database.dao.masterdata.WellIntegrityDao;
import com.elrato.android.database.dao.masterdata.WellIntegrityDao_Impl;
import com.elrato.android.database.dao.taskmanagement.TaskDao;
import com.elrato.android.database.dao.taskmanagement.TaskDao_Impl;
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao;
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao_Impl;

// DAO accessors, each created lazily on first use with double-checked locking.
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each cache field is volatile so the unlocked read in its accessor sees a fully constructed DAO
   * once another thread has stored it. Without volatile, a reader could get a non-null reference
   * before the constructor's writes were visible. Each field starts null, and the accessors here
   * assign it only while holding the lock on this object, and only when it is still null.
   */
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
  private volatile UserDao _userDao;
  private volatile UserItemDao _userItemDao;
  private volatile UserPermissionDao _userPermissionDao;
  private volatile VechicleAccidentDao _vechicleAccidentDao;
  /**
   * These two fields cache _Impl instances of the types WKCheckListItem and WKChecklist. They are
   * handled exactly like the Dao-typed fields and are filled by watchKeepingWKCheckListItemDao and
   * watchKeepingWKChecklistDao.
   */
  private volatile WKCheckListItem _wKCheckListItem;
  private volatile WKChecklist _wKChecklist;
  private volatile WKEquipmentsDao _wKEquipmentsDao;
  private volatile WatchKeepingDao _watchKeepingDao;
  private volatile WatchKeepingFeaturesDao _watchKeepingFeaturesDao;
  private volatile WellIntegrityDao _wellIntegrityDao;
  private volatile WorkingFormDao _workingFormDao;
  private volatile WorkingFormLogDao _workingFormLogDao;

  /**
   * Returns the one PipingAboveGroundDao for this database. The steps below are the template that
   * every other accessor repeats with its own field and _Impl class.
   */
  @Override
  public PipingAboveGroundDao pipingAboveGroundDao() {
    // Fast path: once the field is set, later calls return it without taking any lock, so
    // steady-state access costs only volatile reads.
    if (_pipingAboveGroundDao != null) {
      return _pipingAboveGroundDao;
    } else {
      // The monitor is this database object, which every accessor here shares, so concurrent first
      // calls to different accessors also take turns.
      synchronized(this) {
        // The field is checked again under the lock because another thread may have created the
        // DAO between the unlocked read and getting the monitor. For example, threads A and B both
        // see null, and A enters first and constructs the DAO. B then finds the field set and
        // skips construction, so both return the same object. Without this check, B would build a
        // second instance and overwrite the field.
        if(_pipingAboveGroundDao == null) {
          // Passing this database to the constructor binds the new DAO to this AppDatabase_Impl
          // instance, not to any other.
          _pipingAboveGroundDao = new PipingAboveGroundDao_Impl(this);
        }
        // The field is read under the lock, so the value returned is the one that this thread or a
        // racing thread just stored.
        return _pipingAboveGroundDao;
      }
    }
  }

  /**
   * The name pipingOperationStatusDap comes from the overridden AppDatabase declaration, so
   * renaming it here alone would break the override.
   */
  @Override
  public PipingOperationStatusDao pipingOperationStatusDap() {
    if (_pipingOperationStatusDao != null) {
      return _pipingOperationStatusDao;
    } else {
      synchronized(this) {
        if(_pipingOperationStatusDao == null) {
          _pipingOperationStatusDao = new PipingOperationStatusDao_Impl(this);
        }
        return _pipingOperationStatusDao;
      }
    }
  }

  /**
   * PiplelinespecificationsDao comes from the dao package rather than dao.masterdata, but it is
   * cached and created the same way.
   */
  @Override
  public PiplelinespecificationsDao piplelinespecificationsDao() {
    if (_piplelinespecificationsDao != null) {
      return _piplelinespecificationsDao;
    } else {
      synchronized(this) {
        if(_piplelinespecificationsDao == null) {
          _piplelinespecificationsDao = new PiplelinespecificationsDao_Impl(this);
        }
        return _piplelinespecificationsDao;
      }
    }
  }

  /**
   * A different AppDatabase_Impl object gets its own PressureUnitDao_Impl, because the cache is an
   * instance field.
   */
  @Override
  public PressureUnitDao pressureUnitDao() {
    if (_pressureUnitDao != null) {
      return _pressureUnitDao;
    } else {
      synchronized(this) {
        if(_pressureUnitDao == null) {
          _pressureUnitDao = new PressureUnitDao_Impl(this);
        }
        return _pressureUnitDao;
      }
    }
  }

  /**
   * After the first return the field is non-null, so no later call on this database enters the
   * synchronized block.
   */
  @Override
  public PrimaryCauseDao primaryCauseDao() {
    if (_primaryCauseDao != null) {
      return _primaryCauseDao;
    } else {
      synchronized(this) {
        if(_primaryCauseDao == null) {
          _primaryCauseDao = new PrimaryCauseDao_Impl(this);
        }
        return _primaryCauseDao;
      }
    }
  }

  /**
   * If PwhtDao_Impl's constructor throws, the assignment never happens and the field stays null.
   * The exception releases the lock as it leaves the block, so the next call tries construction
   * again.
   */
  @Override
  public PwhtDao pwhtDao() {
    if (_pwhtDao != null) {
      return _pwhtDao;
    } else {
      synchronized(this) {
        if(_pwhtDao == null) {
          _pwhtDao = new PwhtDao_Impl(this);
        }
        return _pwhtDao;
      }
    }
  }

  /**
   * RegulatoryDao accessor: check, lock, recheck, construct.
   */
  @Override
  public RegulatoryDao regulatoryDao() {
    if (_regulatoryDao != null) {
      return _regulatoryDao;
    } else {
      synchronized(this) {
        if(_regulatoryDao == null) {
          _regulatoryDao = new RegulatoryDao_Impl(this);
        }
        return _regulatoryDao;
      }
    }
  }

  /**
   * The recheck ensures that only one RowRequirementDao_Impl is stored per database, even when
   * first calls run concurrently.
   */
  @Override
  public RowRequirementDao rowRequirementDao() {
    if (_rowRequirementDao != null) {
      return _rowRequirementDao;
    } else {
      synchronized(this) {
        if(_rowRequirementDao == null) {
          _rowRequirementDao = new RowRequirementDao_Impl(this);
        }
        return _rowRequirementDao;
      }
    }
  }

  /**
   * The declared return type is RowRequirementDao's sibling ServiceItemDao, so callers see only
   * that type while the concrete ServiceItemDao_Impl is chosen here.
   */
  @Override
  public ServiceItemDao serviceItemDao() {
    if (_serviceItemDao != null) {
      return _serviceItemDao;
    } else {
      synchronized(this) {
        if(_serviceItemDao == null) {
          _serviceItemDao = new ServiceItemDao_Impl(this);
        }
        return _serviceItemDao;
      }
    }
  }

  /**
   * skidStatusDoa returns the cached SkidStatusDao, and its name is set by the AppDatabase method
   * it overrides.
   */
  @Override
  public SkidStatusDao skidStatusDoa() {
    if (_skidStatusDao != null) {
      return _skidStatusDao;
    } else {
      synchronized(this) {
        if(_skidStatusDao == null) {
          _skidStatusDao = new SkidStatusDao_Impl(this);
        }
        return _skidStatusDao;
      }
    }
  }

  /**
   * When two first calls race, the thread that gets the lock second returns the first thread's
   * SourServiceCompliantDao_Impl.
   */
  @Override
  public SourServiceCompliantDao sourServiceCompliantDao() {
    if (_sourServiceCompliantDao != null) {
      return _sourServiceCompliantDao;
    } else {
      synchronized(this) {
        if(_sourServiceCompliantDao == null) {
          _sourServiceCompliantDao = new SourServiceCompliantDao_Impl(this);
        }
        return _sourServiceCompliantDao;
      }
    }
  }

  /**
   * If the field is non-null on entry, the method returns at once; if it is null, the call costs
   * one lock acquisition.
   */
  @Override
  public StatusIndicatorDao statusIndicatorDao() {
    if (_statusIndicatorDao != null) {
      return _statusIndicatorDao;
    } else {
      synchronized(this) {
        if(_statusIndicatorDao == null) {
          _statusIndicatorDao = new StatusIndicatorDao_Impl(this);
        }
        return _statusIndicatorDao;
      }
    }
  }

  @Override
  public SteelSeverityDao steelSeverityDao() {
    if (_steelSeverityDao != null) {
      return _steelSeverityDao;
    } else {
      synchronized(this) {
        if(_steelSeverityDao == null) {
          _steelSeverityDao = new SteelSeverityDao_Impl(this);
        }
        return _steelSeverityDao;
      }
    }
  }

  /**
   * The field is written only inside the lock and only when it is null, so a returned
   * SubProjectDao is never replaced by a later call on this database.
   */
  @Override
  public SubProjectDao subProjectDao() {
    if (_subProjectDao != null) {
      return _subProjectDao;
    } else {
      synchronized(this) {
        if(_subProjectDao == null) {
          _subProjectDao = new SubProjectDao_Impl(this);
        }
        return _subProjectDao;
      }
    }
  }

  /**
   * SystemItemDao has its own field, separate from the SystemsWith fields below, so creating it
   * does not create those DAOs.
   */
  @Override
  public SystemItemDao systemItemDao() {
    if (_systemItemDao != null) {
      return _systemItemDao;
    } else {
      synchronized(this) {
        if(_systemItemDao == null) {
          _systemItemDao = new SystemItemDao_Impl(this);
        }
        return _systemItemDao;
      }
    }
  }

  /**
   * systemsWithCCAssets and systemsWithCCAssetsAndPiping use separate fields and separate _Impl
   * classes, so each yields its own object even though their names overlap.
   */
  @Override
  public SystemsWithCCAssetsDao systemsWithCCAssets() {
    if (_systemsWithCCAssetsDao != null) {
      return _systemsWithCCAssetsDao;
    } else {
      synchronized(this) {
        if(_systemsWithCCAssetsDao == null) {
          _systemsWithCCAssetsDao = new SystemsWithCCAssetsDao_Impl(this);
        }
        return _systemsWithCCAssetsDao;
      }
    }
  }

  @Override
  public SystemsWithCCAssetsAndPipingDao systemsWithCCAssetsAndPiping() {
    if (_systemsWithCCAssetsAndPipingDao != null) {
      return _systemsWithCCAssetsAndPipingDao;
    } else {
      synchronized(this) {
        if(_systemsWithCCAssetsAndPipingDao == null) {
          _systemsWithCCAssetsAndPipingDao = new SystemsWithCCAssetsAndPipingDao_Impl(this);
        }
        return _systemsWithCCAssetsAndPipingDao;
      }
    }
  }

  /**
   * SystemsWithSeAssetsDao is cached in the same way as the two CC-asset accessors above.
   */
  @Override
  public SystemsWithSeAssetsDao systemsWithSeAssetsDao() {
    if (_systemsWithSeAssetsDao != null) {
      return _systemsWithSeAssetsDao;
    } else {
      synchronized(this) {
        if(_systemsWithSeAssetsDao == null) {
          _systemsWithSeAssetsDao = new SystemsWithSeAssetsDao_Impl(this);
        }
        return _systemsWithSeAssetsDao;
      }
    }
  }

  /**
   * TaskDao and TaskHistoryDao come from the taskmanagement package and are each built on their
   * own first call, so using one does not create the other.
   */
  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public TaskHistoryDao taskHistoryDao() {
    if (_taskHistoryDao != null) {
      return _taskHistoryDao;
    } else {
      synchronized(this) {
        if(_taskHistoryDao == null) {
          _taskHistoryDao = new TaskHistoryDao_Impl(this);
        }
        return _taskHistoryDao;
      }
    }
  }

  /**
   * TemperatureUnitDao is a cached instance bound to this database, separate from the
   * PressureUnitDao cache.
   */
  @Override
  public TemperatureUnitDao temperatureUnitDao() {
    if (_temperatureUnitDao != null) {
      return _temperatureUnitDao;
    } else {
      synchronized(this) {
        if(_temperatureUnitDao == null) {
          _temperatureUnitDao = new TemperatureUnitDao_Impl(this);
        }
        return _temperatureUnitDao;
      }
    }
  }

  /**
   * UnderGroundDao_Impl is constructed at most once per database object, on whichever thread calls
   * first.
   */
  @Override
  public UnderGroundDao underGroundDao() {
    if (_underGroundDao != null) {
      return _underGroundDao;
    } else {
      synchronized(this) {
        if(_underGroundDao == null) {
          _underGroundDao = new UnderGroundDao_Impl(this);
        }
        return _underGroundDao;
      }
    }
  }

  /**
   * UserDao from the dao package and UserItemDao from dao.masterdata are distinct types with
   * distinct fields, and neither accessor touches the other's cache.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UserItemDao userItemDao() {
    if (_userItemDao != null) {
      return _userItemDao;
    } else {
      synchronized(this) {
        if(_userItemDao == null) {
          _userItemDao = new UserItemDao_Impl(this);
        }
        return _userItemDao;
      }
    }
  }

  /**
   * UserPermissionDao_Impl receives the same database instance as every other DAO built here.
   */
  @Override
  public UserPermissionDao userPermissionDao() {
    if (_userPermissionDao != null) {
      return _userPermissionDao;
    } else {
      synchronized(this) {
        if(_userPermissionDao == null) {
          _userPermissionDao = new UserPermissionDao_Impl(this);
        }
        return _userPermissionDao;
      }
    }
  }

  /**
   * vechicleAccidentDao keeps the name and return type declared in AppDatabase and returns the
   * cached VechicleAccidentDao_Impl.
   */
  @Override
  public VechicleAccidentDao vechicleAccidentDao() {
    if (_vechicleAccidentDao != null) {
      return _vechicleAccidentDao;
    } else {
      synchronized(this) {
        if(_vechicleAccidentDao == null) {
          _vechicleAccidentDao = new VechicleAccidentDao_Impl(this);
        }
        return _vechicleAccidentDao;
      }
    }
  }

  /**
   * WKEquipmentsDao, WatchKeepingDao and WatchKeepingFeaturesDao each have their own field and
   * lock-guarded construction.
   */
  @Override
  public WKEquipmentsDao wKEquipmentsDao() {
    if (_wKEquipmentsDao != null) {
      return _wKEquipmentsDao;
    } else {
      synchronized(this) {
        if(_wKEquipmentsDao == null) {
          _wKEquipmentsDao = new WKEquipmentsDao_Impl(this);
        }
        return _wKEquipmentsDao;
      }
    }
  }

  @Override
  public WatchKeepingDao watchKeepingDao() {
    if (_watchKeepingDao != null) {
      return _watchKeepingDao;
    } else {
      synchronized(this) {
        if(_watchKeepingDao == null) {
          _watchKeepingDao = new WatchKeepingDao_Impl(this);
        }
        return _watchKeepingDao;
      }
    }
  }

  @Override
  public WatchKeepingFeaturesDao watchKeepingFeaturesDao() {
    if (_watchKeepingFeaturesDao != null) {
      return _watchKeepingFeaturesDao;
    } else {
      synchronized(this) {
        if(_watchKeepingFeaturesDao == null) {
          _watchKeepingFeaturesDao = new WatchKeepingFeaturesDao_Impl(this);
        }
        return _watchKeepingFeaturesDao;
      }
    }
  }

  /**
   * The accessor name ends in Dao, but the returned type is WKCheckListItem, built as
   * WKCheckListItem_Impl and cached in _wKCheckListItem.
   */
  @Override
  public WKCheckListItem watchKeepingWKCheckListItemDao() {
    if (_wKCheckListItem != null) {
      return _wKCheckListItem;
    } else {
      synchronized(this) {
        if(_wKCheckListItem == null) {
          _wKCheckListItem = new WKCheckListItem_Impl(this);
        }
        return _wKCheckListItem;
      }
    }
  }

  /**
   * WKChecklist is cached in _wKChecklist, a separate field from the item cache, so the two are
   * built independently.
   */
  @Override
  public WKChecklist watchKeepingWKChecklistDao() {
    if (_wKChecklist != null) {
      return _wKChecklist;
    } else {
      synchronized(this) {
        if(_wKChecklist == null) {
          _wKChecklist = new WKChecklist_Impl(this);
        }
        return _wKChecklist;
      }
    }
  }

  /**
   * WellIntegrityDao accessor: after the first call, later calls return the cached object without
   * locking.
   */
  @Override
  public WellIntegrityDao wellIntegrityDao() {
    if (_wellIntegrityDao != null) {
      return _wellIntegrityDao;
    } else {
      synchronized(this) {
        if(_wellIntegrityDao == null) {
          _wellIntegrityDao = new WellIntegrityDao_Impl(this);
        }
        return _wellIntegrityDao;
      }
    }
  }

  /**
   * WorkingFormDao and WorkingFormLogDao, both from dao.forms, are cached separately, so a form
   * DAO and its log DAO are created on their own first calls.
   */
  @Override
  public WorkingFormDao workingFormDao() {
    if (_workingFormDao != null) {
      return _workingFormDao;
    } else {
      synchronized(this) {
        if(_workingFormDao == null) {
          _workingFormDao = new WorkingFormDao_Impl(this);
        }
        return _workingFormDao;
      }
    }
  }

  /**
   * Adding a DAO follows this same shape: a volatile field plus an accessor that rechecks the
   * field under the lock on this object.
   */
  @Override
  public WorkingFormLogDao workingFormLogDao() {
    if (_workingFormLogDao != null) {
      return _workingFormLogDao;
    } else {
      synchronized(this) {
        if(_workingFormLogDao == null) {
          _workingFormLogDao = new WorkingFormLogDao_Impl(this);
        }
        return _workingFormLogDao;
      }
    }
  }
}
