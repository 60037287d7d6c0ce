/*
 * Hands out data-access objects for one database instance, one accessor per object type, each
 * overriding a method of AppDatabase. Every accessor lazily creates its object on first use,
 * passes this database into its constructor, stores it in its own volatile field and returns the
 * same instance on every later call. All accessors follow the same double-checked pattern and lock
 * on the database object itself, so first-time creation is serialized across all of them while
 * later calls take no lock. No accessor depends on another, so they may be called in any order.
 */
package com.elrato.android.database;

import com.elrato.android.database.dao.cyvatra.CyvaTraPipelineDao;
import com.elrato.android.database.dao.cyvatra.CyvaTraPipelineDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMActivityDao;
import com.elrato.android.database.dao.cyvatra.CCMActivityDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMAddColumnDao;
import com.elrato.android.database.dao.cyvatra.CCMAddColumnDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMCpStationDao;
import com.elrato.android.database.dao.cyvatra.CCMCpStationDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesAssetLocationDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesAssetLocationDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesCoatingDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesCoatingDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamAssetConnectedDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamAssetConnectedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamIfShortedDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamIfShortedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingGasketDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingGasketDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingWashersTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamInsulatingWashersTypeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamSurgeArresterDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamSurgeArresterDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamTieInTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesDownstreamTieInTypeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesInsulatingWashersPerFaceDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesInsulatingWashersPerFaceDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesInsulatingWashersTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesInsulatingWashersTypeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesIsIfShortedDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesIsIfShortedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesOtherIfInstalledDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesOtherIfInstalledDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSurgeArresterInstalledDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesSurgeArresterInstalledDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesTieInTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesTieInTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.AssetTypeDao;
import com.elrato.android.database.dao.masterdata.AssetTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CathodicProtectionDao;
import com.elrato.android.database.dao.masterdata.CathodicProtectionDao_Impl;

/**
 * Each accessor below overrides a method inherited from AppDatabase, so callers holding an
 * AppDatabase reach these cached instances without knowing this class.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each field caches one data-access object; it stays null until its accessor's first call and,
   * within this class, is written only inside synchronized(this) and never reset, so one database
   * instance owns at most one object of each type.
   */
  private volatile CyvaTraPipelineDao _cyvaTraPipelineDao;

  private volatile AssetTypeDao _assetTypeDao;

  private volatile CathodicProtectionDao _cathodicProtectionDao;

  private volatile CCMActivityDao _cCMActivityDao;

  private volatile CCMAddColumnDao _cCMAddColumnDao;

  private volatile CCMCpStationDao _cCMCpStationDao;

  private volatile CCMDatabasePropertiesAssetLocationDao _cCMDatabasePropertiesAssetLocationDao;

  private volatile CCMDatabasePropertiesCoatingDao _cCMDatabasePropertiesCoatingDao;

  private volatile CCMDatabasePropertiesDownstreamAssetConnectedDao _cCMDatabasePropertiesDownstreamAssetConnectedDao;

  private volatile CCMDatabasePropertiesDownstreamIfShortedDao _cCMDatabasePropertiesDownstreamIfShortedDao;

  private volatile CCMDatabasePropertiesDownstreamInsulatingGasketDao _cCMDatabasePropertiesDownstreamInsulatingGasketDao;

  private volatile CCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao _cCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao;

  private volatile CCMDatabasePropertiesDownstreamInsulatingWashersTypeDao _cCMDatabasePropertiesDownstreamInsulatingWashersTypeDao;

  private volatile CCMDatabasePropertiesDownstreamSurgeArresterDao _cCMDatabasePropertiesDownstreamSurgeArresterDao;

  private volatile CCMDatabasePropertiesDownstreamTieInTypeDao _cCMDatabasePropertiesDownstreamTieInTypeDao;

  private volatile CCMDatabasePropertiesInsulatingWashersPerFaceDao _cCMDatabasePropertiesInsulatingWashersPerFaceDao;

  private volatile CCMDatabasePropertiesInsulatingWashersTypeDao _cCMDatabasePropertiesInsulatingWashersTypeDao;

  private volatile CCMDatabasePropertiesIsIfShortedDao _cCMDatabasePropertiesIsIfShortedDao;

  private volatile CCMDatabasePropertiesOtherIfInstalledDao _cCMDatabasePropertiesOtherIfInstalledDao;

  private volatile CCMDatabasePropertiesSurgeArresterInstalledDao _cCMDatabasePropertiesSurgeArresterInstalledDao;

  private volatile CCMDatabasePropertiesTieInTypeDao _cCMDatabasePropertiesTieInTypeDao;

  /**
   * Lazily creates the pipeline data-access object. For example, threads A and B both call this
   * while the field is null: both fail the outer check, A takes the lock and constructs, B waits,
   * then B's inner check sees A's object and returns it, so both get the same instance.
   */
  @Override
  public CyvaTraPipelineDao cyvaTraPipelineDao() {
    // Fast path: once the field is set, the call returns without locking, which is the common case
    // after the first use.
    if (_cyvaTraPipelineDao != null) {
      return _cyvaTraPipelineDao;
    } else {
      // The lock is the database object itself, shared by every accessor here, so first-time
      // creation of one object briefly blocks the slow path of all the others.
      synchronized(this) {
        // Needed because another thread may have created the object between the outer check and
        // acquiring the lock; without it a second instance would replace the first.
        if(_cyvaTraPipelineDao == null) {
          // The constructor receives this database, so the object works against this instance
          // rather than any other one.
          _cyvaTraPipelineDao = new CyvaTraPipelineDao_Impl(this);
        }
        // Returning inside the lock hands back the value just written or the one another thread
        // wrote first; either way every caller sees the same object.
        return _cyvaTraPipelineDao;
      }
    }
  }

  /**
   * Same lazy creation as cyvaTraPipelineDao. The outer check, the inner check and the
   * volatile field only work together, so none can be dropped on its own.
   */
  @Override
  public AssetTypeDao assetTypeDao() {
    if (_assetTypeDao != null) {
      return _assetTypeDao;
    } else {
      synchronized(this) {
        if(_assetTypeDao == null) {
          _assetTypeDao = new AssetTypeDao_Impl(this);
        }
        return _assetTypeDao;
      }
    }
  }

  /**
   * Same pattern for the cathodic-protection object. If its constructor throws, the assignment
   * never happens, the field stays null, the exception reaches the caller and the next call tries
   * again.
   */
  @Override
  public CathodicProtectionDao cathodicProtectionDao() {
    if (_cathodicProtectionDao != null) {
      return _cathodicProtectionDao;
    } else {
      synchronized(this) {
        if(_cathodicProtectionDao == null) {
          _cathodicProtectionDao = new CathodicProtectionDao_Impl(this);
        }
        return _cathodicProtectionDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for the activity object; its field name starts with _cCM while the
   * method starts with ccm, so match them by type, not by name.
   */
  @Override
  public CCMActivityDao ccmActivityDao() {
    if (_cCMActivityDao != null) {
      return _cCMActivityDao;
    } else {
      synchronized(this) {
        if(_cCMActivityDao == null) {
          _cCMActivityDao = new CCMActivityDao_Impl(this);
        }
        return _cCMActivityDao;
      }
    }
  }

  /**
   * Same pattern for the add-column object. Its first call may block briefly if another accessor
   * is creating its own object at that moment, since both use the same lock.
   */
  @Override
  public CCMAddColumnDao ccmAddColumnDao() {
    if (_cCMAddColumnDao != null) {
      return _cCMAddColumnDao;
    } else {
      synchronized(this) {
        if(_cCMAddColumnDao == null) {
          _cCMAddColumnDao = new CCMAddColumnDao_Impl(this);
        }
        return _cCMAddColumnDao;
      }
    }
  }

  /**
   * Same pattern for the CP-station object; after the first successful call every later call
   * returns that instance for the life of this database object.
   */
  @Override
  public CCMCpStationDao ccmCpStationDao() {
    if (_cCMCpStationDao != null) {
      return _cCMCpStationDao;
    } else {
      synchronized(this) {
        if(_cCMCpStationDao == null) {
          _cCMCpStationDao = new CCMCpStationDao_Impl(this);
        }
        return _cCMCpStationDao;
      }
    }
  }

  /**
   * The accessor name abbreviates its type as ccmDBP..., while the field keeps the full
   * CCMDatabaseProperties... type name; the two are tied only by the code below.
   */
  @Override
  public CCMDatabasePropertiesAssetLocationDao ccmDBPAssetLocationDao() {
    if (_cCMDatabasePropertiesAssetLocationDao != null) {
      return _cCMDatabasePropertiesAssetLocationDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesAssetLocationDao == null) {
          _cCMDatabasePropertiesAssetLocationDao = new CCMDatabasePropertiesAssetLocationDao_Impl(this);
        }
        return _cCMDatabasePropertiesAssetLocationDao;
      }
    }
  }

  /**
   * Same lazy creation for the coating object; the outer null check reads the volatile field once
   * before deciding whether to lock.
   */
  @Override
  public CCMDatabasePropertiesCoatingDao ccmDBPCoatingDao() {
    if (_cCMDatabasePropertiesCoatingDao != null) {
      return _cCMDatabasePropertiesCoatingDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesCoatingDao == null) {
          _cCMDatabasePropertiesCoatingDao = new CCMDatabasePropertiesCoatingDao_Impl(this);
        }
        return _cCMDatabasePropertiesCoatingDao;
      }
    }
  }

  /**
   * Downstream accessors each cache their own object in a separate field; none shares an instance
   * with the matching non-downstream accessor further down.
   */
  @Override
  public CCMDatabasePropertiesDownstreamAssetConnectedDao ccmDBPDownstreamAssetConnectedDao() {
    if (_cCMDatabasePropertiesDownstreamAssetConnectedDao != null) {
      return _cCMDatabasePropertiesDownstreamAssetConnectedDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesDownstreamAssetConnectedDao == null) {
          _cCMDatabasePropertiesDownstreamAssetConnectedDao = new CCMDatabasePropertiesDownstreamAssetConnectedDao_Impl(this);
        }
        return _cCMDatabasePropertiesDownstreamAssetConnectedDao;
      }
    }
  }

  /**
   * Same pattern; the volatile write inside the lock makes the fully constructed object visible to
   * threads that later take the lock-free outer path.
   */
  @Override
  public CCMDatabasePropertiesDownstreamIfShortedDao ccmDBPDownstreamIfShortedDao() {
    if (_cCMDatabasePropertiesDownstreamIfShortedDao != null) {
      return _cCMDatabasePropertiesDownstreamIfShortedDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesDownstreamIfShortedDao == null) {
          _cCMDatabasePropertiesDownstreamIfShortedDao = new CCMDatabasePropertiesDownstreamIfShortedDao_Impl(this);
        }
        return _cCMDatabasePropertiesDownstreamIfShortedDao;
      }
    }
  }

  /**
   * Same pattern for the downstream insulating-gasket object; the split parameter list is only
   * layout and the method still takes no arguments.
   */
  @Override
  public CCMDatabasePropertiesDownstreamInsulatingGasketDao ccmDBPDownstreamInsulatingGasketDao(
  ) {
    if (_cCMDatabasePropertiesDownstreamInsulatingGasketDao != null) {
      return _cCMDatabasePropertiesDownstreamInsulatingGasketDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesDownstreamInsulatingGasketDao == null) {
          _cCMDatabasePropertiesDownstreamInsulatingGasketDao = new CCMDatabasePropertiesDownstreamInsulatingGasketDao_Impl(this);
        }
        return _cCMDatabasePropertiesDownstreamInsulatingGasketDao;
      }
    }
  }

  /**
   * Same lazy creation. A new data-access type added to this class needs both its own volatile
   * field and an accessor with all three steps: outer check, locked re-check and assignment.
   */
  @Override
  public CCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao ccmDBPDownstreamInsulatingWashersPerFaceDao(
  ) {
    if (_cCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao != null) {
      return _cCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao == null) {
          _cCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao = new CCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao_Impl(this);
        }
        return _cCMDatabasePropertiesDownstreamInsulatingWashersPerFaceDao;
      }
    }
  }

  /**
   * Same pattern for the downstream washers-type object; this one and
   * ccmDBPInsulatingWashersTypeDao keep separate fields and separate instances.
   */
  @Override
  public CCMDatabasePropertiesDownstreamInsulatingWashersTypeDao ccmDBPDownstreamInsulatingWashersTypeDao(
  ) {
    if (_cCMDatabasePropertiesDownstreamInsulatingWashersTypeDao != null) {
      return _cCMDatabasePropertiesDownstreamInsulatingWashersTypeDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesDownstreamInsulatingWashersTypeDao == null) {
          _cCMDatabasePropertiesDownstreamInsulatingWashersTypeDao = new CCMDatabasePropertiesDownstreamInsulatingWashersTypeDao_Impl(this);
        }
        return _cCMDatabasePropertiesDownstreamInsulatingWashersTypeDao;
      }
    }
  }

  /**
   * Same pattern; the second and later calls never reach the synchronized block, so their cost is
   * a single field read.
   */
  @Override
  public CCMDatabasePropertiesDownstreamSurgeArresterDao ccmDBPDownstreamSurgeArresterDao() {
    if (_cCMDatabasePropertiesDownstreamSurgeArresterDao != null) {
      return _cCMDatabasePropertiesDownstreamSurgeArresterDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesDownstreamSurgeArresterDao == null) {
          _cCMDatabasePropertiesDownstreamSurgeArresterDao = new CCMDatabasePropertiesDownstreamSurgeArresterDao_Impl(this);
        }
        return _cCMDatabasePropertiesDownstreamSurgeArresterDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for the downstream tie-in-type object, independent of
   * ccmDBPTieInTypeDao at the end of the class.
   */
  @Override
  public CCMDatabasePropertiesDownstreamTieInTypeDao ccmDBPDownstreamTieInTypeDao() {
    if (_cCMDatabasePropertiesDownstreamTieInTypeDao != null) {
      return _cCMDatabasePropertiesDownstreamTieInTypeDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesDownstreamTieInTypeDao == null) {
          _cCMDatabasePropertiesDownstreamTieInTypeDao = new CCMDatabasePropertiesDownstreamTieInTypeDao_Impl(this);
        }
        return _cCMDatabasePropertiesDownstreamTieInTypeDao;
      }
    }
  }

  /**
   * Same pattern for the washers-per-face object, which is not the object returned by the
   * downstream washers-per-face accessor.
   */
  @Override
  public CCMDatabasePropertiesInsulatingWashersPerFaceDao ccmDBPInsulatingWashersPerFaceDao() {
    if (_cCMDatabasePropertiesInsulatingWashersPerFaceDao != null) {
      return _cCMDatabasePropertiesInsulatingWashersPerFaceDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesInsulatingWashersPerFaceDao == null) {
          _cCMDatabasePropertiesInsulatingWashersPerFaceDao = new CCMDatabasePropertiesInsulatingWashersPerFaceDao_Impl(this);
        }
        return _cCMDatabasePropertiesInsulatingWashersPerFaceDao;
      }
    }
  }

  /**
   * Same pattern; two threads that both reach the lock still produce only one constructor call,
   * because the second thread finds the field already set.
   */
  @Override
  public CCMDatabasePropertiesInsulatingWashersTypeDao ccmDBPInsulatingWashersTypeDao() {
    if (_cCMDatabasePropertiesInsulatingWashersTypeDao != null) {
      return _cCMDatabasePropertiesInsulatingWashersTypeDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesInsulatingWashersTypeDao == null) {
          _cCMDatabasePropertiesInsulatingWashersTypeDao = new CCMDatabasePropertiesInsulatingWashersTypeDao_Impl(this);
        }
        return _cCMDatabasePropertiesInsulatingWashersTypeDao;
      }
    }
  }

  /**
   * Same lazy creation for the is-if-shorted object, kept apart from the downstream if-shorted
   * object in its own field.
   */
  @Override
  public CCMDatabasePropertiesIsIfShortedDao ccmDBPIsIfShortedDao() {
    if (_cCMDatabasePropertiesIsIfShortedDao != null) {
      return _cCMDatabasePropertiesIsIfShortedDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesIsIfShortedDao == null) {
          _cCMDatabasePropertiesIsIfShortedDao = new CCMDatabasePropertiesIsIfShortedDao_Impl(this);
        }
        return _cCMDatabasePropertiesIsIfShortedDao;
      }
    }
  }

  /**
   * Same pattern for the other-if-installed object; a constructor that throws leaves the field
   * null so the next call tries again.
   */
  @Override
  public CCMDatabasePropertiesOtherIfInstalledDao ccmDBPOtherIfInstalledDao() {
    if (_cCMDatabasePropertiesOtherIfInstalledDao != null) {
      return _cCMDatabasePropertiesOtherIfInstalledDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesOtherIfInstalledDao == null) {
          _cCMDatabasePropertiesOtherIfInstalledDao = new CCMDatabasePropertiesOtherIfInstalledDao_Impl(this);
        }
        return _cCMDatabasePropertiesOtherIfInstalledDao;
      }
    }
  }

  /**
   * Same pattern for the surge-arrester-installed object, with its own field separate from the
   * downstream surge-arrester object.
   */
  @Override
  public CCMDatabasePropertiesSurgeArresterInstalledDao ccmDBPSurgeArresterInstalledDao() {
    if (_cCMDatabasePropertiesSurgeArresterInstalledDao != null) {
      return _cCMDatabasePropertiesSurgeArresterInstalledDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesSurgeArresterInstalledDao == null) {
          _cCMDatabasePropertiesSurgeArresterInstalledDao = new CCMDatabasePropertiesSurgeArresterInstalledDao_Impl(this);
        }
        return _cCMDatabasePropertiesSurgeArresterInstalledDao;
      }
    }
  }

  /**
   * Last accessor, same pattern: outer check without the lock, re-check under the lock on this
   * database, construct with this and return the cached object.
   */
  @Override
  public CCMDatabasePropertiesTieInTypeDao ccmDBPTieInTypeDao() {
    if (_cCMDatabasePropertiesTieInTypeDao != null) {
      return _cCMDatabasePropertiesTieInTypeDao;
    } else {
      synchronized(this) {
        if(_cCMDatabasePropertiesTieInTypeDao == null) {
          _cCMDatabasePropertiesTieInTypeDao = new CCMDatabasePropertiesTieInTypeDao_Impl(this);
        }
        return _cCMDatabasePropertiesTieInTypeDao;
      }
    }
  }
}
