/*
 * Gives out one data access object per kind for this database, building each the first time its
 * getter is called and handing back that same object on every later call. Each of the eighteen
 * getters first reads its volatile field without locking; only when that read sees null does it
 * lock on this instance, check again and construct the matching implementation, passing this
 * database to its constructor. Every getter locks the same monitor, so first-time creation of
 * different objects runs one at a time, while calls made after creation never lock. No call order
 * is required, and no shown code sets a field back to null.
 */
package com.elrato.android.database;

import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteCpInstalledDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteCpInstalledDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteRdxTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteRdxTypeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteReferenceElectrodeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteReferenceElectrodeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteSetupDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSiteSetupDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMLocationDao;
import com.elrato.android.database.dao.cyvatra.CCMLocationDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInstalledDeviceDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInstalledDeviceDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInsulationDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInsulationDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesMonitoringMethodDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesMonitoringMethodDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesOnlineDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesOnlineDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesOrientationDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesOrientationDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesProbeTechnologyDataLoggerDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesProbeTechnologyDataLoggerDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesPumpTypeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesPumpTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesReferenceElectrodeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesReferenceElectrodeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesScaffoldDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesScaffoldDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesSurfaceFinishDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesSurfaceFinishDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesTeeFittingDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesTeeFittingDao_Impl;
import com.elrato.android.database.dao.masterdata.ChemPrevReadingDao;
import com.elrato.android.database.dao.masterdata.ChemPrevReadingDao_Impl;
import com.elrato.android.database.dao.masterdata.CivilSeverityDao;
import com.elrato.android.database.dao.masterdata.CivilSeverityDao_Impl;

/**
 * Holds lazily created, cached data access objects, each returned through a
 * double-checked synchronized getter.
 */
public final class AppDatabase_Impl extends AppDatabase {

  /**
   * Null until the matching getter first runs, and written only inside that getter's synchronized
   * block. Being volatile, a thread that reads a non-null value here without the lock also sees
   * the object fully constructed; a plain field would let the unlocked read return a reference
   * whose construction other threads cannot yet see.
   */
  private volatile CCMDatabasePropertiesInstalledDeviceDao _cCMDatabasePropertiesInstalledDeviceDao;

  /**
   * Same lifecycle as the field above, owned by ccmDatabasePropertiesInsulationDao().
   */
  private volatile CCMDatabasePropertiesInsulationDao _cCMDatabasePropertiesInsulationDao;

  private volatile CCMDatabasePropertiesMonitoringMethodDao _cCMDatabasePropertiesMonitoringMethodDao;

  private volatile CCMDatabasePropertiesOnlineDao _cCMDatabasePropertiesOnlineDao;

  private volatile CCMDatabasePropertiesOrientationDao _cCMDatabasePropertiesOrientationDao;

  /**
   * Cached for ccmDatabasePropertiesProbeTechnologyDataLoggerDao(); like every field here it
   * starts null and is assigned at most once.
   */
  private volatile CCMDatabasePropertiesProbeTechnologyDataLoggerDao _cCMDatabasePropertiesProbeTechnologyDataLoggerDao;

  private volatile CCMDatabasePropertiesPumpTypeDao _cCMDatabasePropertiesPumpTypeDao;

  private volatile CCMDatabasePropertiesReferenceElectrodeDao _cCMDatabasePropertiesReferenceElectrodeDao;

  private volatile CCMDatabasePropertiesScaffoldDao _cCMDatabasePropertiesScaffoldDao;

  private volatile CCMDatabasePropertiesSiteCpInstalledDao _cCMDatabasePropertiesSiteCpInstalledDao;

  private volatile CCMDatabasePropertiesSiteRdxTypeDao _cCMDatabasePropertiesSiteRdxTypeDao;

  private volatile CCMDatabasePropertiesSiteReferenceElectrodeDao _cCMDatabasePropertiesSiteReferenceElectrodeDao;

  private volatile CCMDatabasePropertiesSiteSetupDao _cCMDatabasePropertiesSiteSetupDao;

  private volatile CCMDatabasePropertiesSurfaceFinishDao _cCMDatabasePropertiesSurfaceFinishDao;

  private volatile CCMDatabasePropertiesTeeFittingDao _cCMDatabasePropertiesTeeFittingDao;

  /**
   * Cached for ccmLocationDao(); the lock that guards it is shared with all seventeen other
   * fields.
   */
  private volatile CCMLocationDao _cCMLocationDao;

  private volatile ChemPrevReadingDao _chemPrevReadingDao;

  private volatile CivilSeverityDao _civilSeverityDao;

  /**
   * Returns the single instance for this database, creating it on first use. Its result comes from
   * at most one volatile read on the fast path, or from a locked check-then-create on the slow
   * path.
   */
  @Override
  public CCMDatabasePropertiesInstalledDeviceDao ccmDatabasePropertiesInstalledDeviceDao() {
    // Fast path: once the field is set, every call returns here without touching the lock.
    if (_cCMDatabasePropertiesInstalledDeviceDao != null) {
      return _cCMDatabasePropertiesInstalledDeviceDao;
    } else {
      // Locks on this database object, the same monitor every other getter in the class uses, so a
      // first call here waits if another getter is creating its own object at that moment.
      synchronized(this) {
        // The second check is what keeps the instance single. If threads A and B both see null at
        // the first check, A enters, creates and leaves; B then enters, finds the field set and
        // skips creation, so both return A's object.
        if(_cCMDatabasePropertiesInstalledDeviceDao == null) {
          // The implementation receives this database, so the cached object is tied to this
          // instance and is not shared with other instances of the class.
          _cCMDatabasePropertiesInstalledDeviceDao = new CCMDatabasePropertiesInstalledDeviceDao_Impl(this);
        }
        // Returned inside the lock so the caller gets the value this thread either just wrote or
        // just found.
        return _cCMDatabasePropertiesInstalledDeviceDao;
      }
    }
  }

  /**
   * Same double-checked pattern as above; the first call constructs the implementation, and every
   * later call returns that cached object.
   */
  @Override
  public CCMDatabasePropertiesInsulationDao ccmDatabasePropertiesInsulationDao() {
    if (_cCMDatabasePropertiesInsulationDao != null) {
      return _cCMDatabasePropertiesInsulationDao;
    } else {
      synchronized(this) {
        // A thread that waited on the lock sees the object made by the thread ahead of it and does
        // not build a second.
        if(_cCMDatabasePropertiesInsulationDao == null) {
          _cCMDatabasePropertiesInsulationDao = new CCMDatabasePropertiesInsulationDao_Impl(this);
        }
        return _cCMDatabasePropertiesInsulationDao;
      }
    }
  }

  /**
   * Returns the cached monitoring-method object, creating it under the shared lock only on the
   * first call.
   */
  @Override
  public CCMDatabasePropertiesMonitoringMethodDao ccmDatabasePropertiesMonitoringMethodDao() {
    if (_cCMDatabasePropertiesMonitoringMethodDao != null) {
      return _cCMDatabasePropertiesMonitoringMethodDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesMonitoringMethodDao == null) {
          _cCMDatabasePropertiesMonitoringMethodDao = new CCMDatabasePropertiesMonitoringMethodDao_Impl(this);
        }
        return _cCMDatabasePropertiesMonitoringMethodDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses the single implementation; no call made after it exists takes
   * the lock.
   */
  @Override
  public CCMDatabasePropertiesOnlineDao ccmDatabasePropertiesOnlineDao() {
    if (_cCMDatabasePropertiesOnlineDao != null) {
      return _cCMDatabasePropertiesOnlineDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesOnlineDao == null) {
          _cCMDatabasePropertiesOnlineDao = new CCMDatabasePropertiesOnlineDao_Impl(this);
        }
        return _cCMDatabasePropertiesOnlineDao;
      }
    }
  }

  /**
   * First call creates the object under the lock; later calls read the volatile field and return
   * at once.
   */
  @Override
  public CCMDatabasePropertiesOrientationDao ccmDatabasePropertiesOrientationDao() {
    if (_cCMDatabasePropertiesOrientationDao != null) {
      return _cCMDatabasePropertiesOrientationDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesOrientationDao == null) {
          _cCMDatabasePropertiesOrientationDao = new CCMDatabasePropertiesOrientationDao_Impl(this);
        }
        return _cCMDatabasePropertiesOrientationDao;
      }
    }
  }

  /**
   * Same lazy single-instance getter; the parameter list is empty despite the line break.
   */
  @Override
  public CCMDatabasePropertiesProbeTechnologyDataLoggerDao ccmDatabasePropertiesProbeTechnologyDataLoggerDao(
      ) {
    if (_cCMDatabasePropertiesProbeTechnologyDataLoggerDao != null) {
      return _cCMDatabasePropertiesProbeTechnologyDataLoggerDao;
    } else {
      synchronized(this) {
        // Only the first thread to reach this check with the field still null constructs the
        // implementation.
        if(_cCMDatabasePropertiesProbeTechnologyDataLoggerDao == null) {
          _cCMDatabasePropertiesProbeTechnologyDataLoggerDao = new CCMDatabasePropertiesProbeTechnologyDataLoggerDao_Impl(this);
        }
        return _cCMDatabasePropertiesProbeTechnologyDataLoggerDao;
      }
    }
  }

  /**
   * Returns one object for the life of this database, created on the first call.
   */
  @Override
  public CCMDatabasePropertiesPumpTypeDao ccmDatabasePropertiesPumpTypeDao() {
    if (_cCMDatabasePropertiesPumpTypeDao != null) {
      return _cCMDatabasePropertiesPumpTypeDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesPumpTypeDao == null) {
          _cCMDatabasePropertiesPumpTypeDao = new CCMDatabasePropertiesPumpTypeDao_Impl(this);
        }
        return _cCMDatabasePropertiesPumpTypeDao;
      }
    }
  }

  /**
   * Double-checked creation under the monitor shared by every getter here.
   */
  @Override
  public CCMDatabasePropertiesReferenceElectrodeDao ccmDatabasePropertiesReferenceElectrodeDao(
      ) {
    if (_cCMDatabasePropertiesReferenceElectrodeDao != null) {
      return _cCMDatabasePropertiesReferenceElectrodeDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesReferenceElectrodeDao == null) {
          _cCMDatabasePropertiesReferenceElectrodeDao = new CCMDatabasePropertiesReferenceElectrodeDao_Impl(this);
        }
        return _cCMDatabasePropertiesReferenceElectrodeDao;
      }
    }
  }

  /**
   * First call pays for locking and construction; every call after that is a single volatile read.
   */
  @Override
  public CCMDatabasePropertiesScaffoldDao ccmDatabasePropertiesScaffoldDao() {
    if (_cCMDatabasePropertiesScaffoldDao != null) {
      return _cCMDatabasePropertiesScaffoldDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesScaffoldDao == null) {
          _cCMDatabasePropertiesScaffoldDao = new CCMDatabasePropertiesScaffoldDao_Impl(this);
        }
        return _cCMDatabasePropertiesScaffoldDao;
      }
    }
  }

  /**
   * Lazily creates the single implementation and caches it in its volatile field.
   */
  @Override
  public CCMDatabasePropertiesSiteCpInstalledDao ccmDatabasePropertiesSiteCpInstalledDao(
      ) {
    if (_cCMDatabasePropertiesSiteCpInstalledDao != null) {
      return _cCMDatabasePropertiesSiteCpInstalledDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesSiteCpInstalledDao == null) {
          _cCMDatabasePropertiesSiteCpInstalledDao = new CCMDatabasePropertiesSiteCpInstalledDao_Impl(this);
        }
        return _cCMDatabasePropertiesSiteCpInstalledDao;
      }
    }
  }

  /**
   * Same pattern; concurrent first calls still produce exactly one instance.
   */
  @Override
  public CCMDatabasePropertiesSiteRdxTypeDao ccmDatabasePropertiesSiteRdxTypeDao() {
    if (_cCMDatabasePropertiesSiteRdxTypeDao != null) {
      return _cCMDatabasePropertiesSiteRdxTypeDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesSiteRdxTypeDao == null) {
          _cCMDatabasePropertiesSiteRdxTypeDao = new CCMDatabasePropertiesSiteRdxTypeDao_Impl(this);
        }
        return _cCMDatabasePropertiesSiteRdxTypeDao;
      }
    }
  }

  /**
   * Returns the cached object, constructing it with this database on first request.
   */
  @Override
  public CCMDatabasePropertiesSiteReferenceElectrodeDao ccmDatabasePropertiesSiteReferenceElectrodeDao(
      ) {
    if (_cCMDatabasePropertiesSiteReferenceElectrodeDao != null) {
      return _cCMDatabasePropertiesSiteReferenceElectrodeDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesSiteReferenceElectrodeDao == null) {
          _cCMDatabasePropertiesSiteReferenceElectrodeDao = new CCMDatabasePropertiesSiteReferenceElectrodeDao_Impl(this);
        }
        return _cCMDatabasePropertiesSiteReferenceElectrodeDao;
      }
    }
  }

  /**
   * Creates on first use under the shared lock and reuses afterward.
   */
  @Override
  public CCMDatabasePropertiesSiteSetupDao ccmDatabasePropertiesSiteSetupDao() {
    if (_cCMDatabasePropertiesSiteSetupDao != null) {
      return _cCMDatabasePropertiesSiteSetupDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesSiteSetupDao == null) {
          _cCMDatabasePropertiesSiteSetupDao = new CCMDatabasePropertiesSiteSetupDao_Impl(this);
        }
        return _cCMDatabasePropertiesSiteSetupDao;
      }
    }
  }

  /**
   * Single cached instance, built lazily with a check both before and after locking.
   */
  @Override
  public CCMDatabasePropertiesSurfaceFinishDao ccmDatabasePropertiesSurfaceFinishDao() {
    if (_cCMDatabasePropertiesSurfaceFinishDao != null) {
      return _cCMDatabasePropertiesSurfaceFinishDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesSurfaceFinishDao == null) {
          _cCMDatabasePropertiesSurfaceFinishDao = new CCMDatabasePropertiesSurfaceFinishDao_Impl(this);
        }
        return _cCMDatabasePropertiesSurfaceFinishDao;
      }
    }
  }

  /**
   * First caller builds the object; callers that raced with it get that same object after the
   * second check.
   */
  @Override
  public CCMDatabasePropertiesTeeFittingDao ccmDatabasePropertiesTeeFittingDao() {
    if (_cCMDatabasePropertiesTeeFittingDao != null) {
      return _cCMDatabasePropertiesTeeFittingDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesTeeFittingDao == null) {
          _cCMDatabasePropertiesTeeFittingDao = new CCMDatabasePropertiesTeeFittingDao_Impl(this);
        }
        return _cCMDatabasePropertiesTeeFittingDao;
      }
    }
  }

  /**
   * Returns the one location object for this database, created on first call.
   */
  @Override
  public CCMLocationDao ccmLocationDao() {
    if (_cCMLocationDao != null) {
      return _cCMLocationDao;
    } else {
      synchronized(this) {
        if(_cCMLocationDao == null) {
          _cCMLocationDao = new CCMLocationDao_Impl(this);
        }
        return _cCMLocationDao;
      }
    }
  }

  /**
   * Lazily built and cached; once set, the field is only read.
   */
  @Override
  public ChemPrevReadingDao chemPrevReadingDao() {
    if (_chemPrevReadingDao != null) {
      return _chemPrevReadingDao;
    } else {
      synchronized(this) {
        if(_chemPrevReadingDao == null) {
          _chemPrevReadingDao = new ChemPrevReadingDao_Impl(this);
        }
        return _chemPrevReadingDao;
      }
    }
  }

  /**
   * Last getter, following the same double-checked creation as the others.
   */
  @Override
  public CivilSeverityDao civilSeverityDao() {
    if (_civilSeverityDao != null) {
      return _civilSeverityDao;
    } else {
      synchronized(this) {
        // Construction happens at most once per database instance, because it runs only while the
        // lock is held and the field is still null.
        if(_civilSeverityDao == null) {
          _civilSeverityDao = new CivilSeverityDao_Impl(this);
        }
        return _civilSeverityDao;
      }
    }
  }
}
