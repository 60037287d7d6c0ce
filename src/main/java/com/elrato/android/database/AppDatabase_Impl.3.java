package com.elrato.android.database;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamAssetConnectedDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamAssetConnectedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamIfShortedDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamIfShortedDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingGasketDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingGasketDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamSurgeArresterDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamSurgeArresterDao_Impl;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamTieInTypeDao;
import com.elrato.android.database.dao.cyvatra.CCMDatabasePropertiesUpstreamTieInTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAccessDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAccessDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAccessFittingTypeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAccessFittingTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesActivityPersonDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesActivityPersonDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAnodeTypeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesAnodeTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesChemicalTypeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesChemicalTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCorrosionOrientationDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCorrosionOrientationDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCouponMaterialDensityDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCouponMaterialDensityDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCouponTypeAreaDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCouponTypeAreaDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCpTypeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesCpTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesEquipmentTypeDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesEquipmentTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesHolderPlugDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesHolderPlugDao_Impl;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInjectionMethodDao;
import com.elrato.android.database.dao.masterdata.CCMDatabasePropertiesInjectionMethodDao_Impl;

/**
 * Concrete implementation of {@link AppDatabase}; the DAO accessors create
 * each DAO lazily and cache it.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /** DAO instance for accessing CCM access property table. */
    private volatile CCMDatabasePropertiesAccessDao _cCMDatabasePropertiesAccessDao;

    /** DAO instance for accessing CCM access fitting type property table. */
    private volatile CCMDatabasePropertiesAccessFittingTypeDao _cCMDatabasePropertiesAccessFittingTypeDao;

    /** DAO instance for accessing CCM activity person property table. */
    private volatile CCMDatabasePropertiesActivityPersonDao _cCMDatabasePropertiesActivityPersonDao;

    /** DAO instance for accessing CCM anode type property table. */
    private volatile CCMDatabasePropertiesAnodeTypeDao _cCMDatabasePropertiesAnodeTypeDao;

    /** DAO instance for accessing CCM chemical type property table. */
    private volatile CCMDatabasePropertiesChemicalTypeDao _cCMDatabasePropertiesChemicalTypeDao;

    /** DAO instance for accessing CCM corrosion orientation property table. */
    private volatile CCMDatabasePropertiesCorrosionOrientationDao _cCMDatabasePropertiesCorrosionOrientationDao;

    /** DAO instance for accessing CCM coupon material density property table. */
    private volatile CCMDatabasePropertiesCouponMaterialDensityDao _cCMDatabasePropertiesCouponMaterialDensityDao;

    /** DAO instance for accessing CCM coupon type area property table. */
    private volatile CCMDatabasePropertiesCouponTypeAreaDao _cCMDatabasePropertiesCouponTypeAreaDao;

    /** DAO instance for accessing CCM Cp type property table. */
    private volatile CCMDatabasePropertiesCpTypeDao _cCMDatabasePropertiesCpTypeDao;

    /** DAO instance for accessing CCM equipment type property table. */
    private volatile CCMDatabasePropertiesEquipmentTypeDao _cCMDatabasePropertiesEquipmentTypeDao;

    /** DAO instance for accessing CCM holder plug property table. */
    private volatile CCMDatabasePropertiesHolderPlugDao _cCMDatabasePropertiesHolderPlugDao;

    /** DAO instance for accessing CCM injection method property table. */
    private volatile CCMDatabasePropertiesInjectionMethodDao _cCMDatabasePropertiesInjectionMethodDao;

    /** DAO instance for accessing CCM upstream assets connected property table. */
    private volatile CCMDatabasePropertiesUpstreamAssetConnectedDao _cCMDatabasePropertiesUpstreamAssetConnectedDao;

    /** DAO instance for accessing CCM upstream if shorted property table. */
    private volatile CCMDatabasePropertiesUpstreamIfShortedDao _cCMDatabasePropertiesUpstreamIfShortedDao;

    /** DAO instance for accessing CCM upstream insulating gasket property table. */
    private volatile CCMDatabasePropertiesUpstreamInsulatingGasketDao _cCMDatabasePropertiesUpstreamInsulatingGasketDao;

    /** DAO instance for accessing CCM upstream insulating washers per face property table. */
    private volatile CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao _cCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao;

    /** DAO instance for accessing CCM upstream insulating washers type property table. */
    private volatile CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao _cCMDatabasePropertiesUpstreamInsulatingWashersTypeDao;

    /** DAO instance for accessing CCM upstream surge arrester property table. */
    private volatile CCMDatabasePropertiesUpstreamSurgeArresterDao _cCMDatabasePropertiesUpstreamSurgeArresterDao;

    /** DAO instance for accessing CCM upstream tie-in type property table. */
    private volatile CCMDatabasePropertiesUpstreamTieInTypeDao _cCMDatabasePropertiesUpstreamTieInTypeDao;

    /**
     * Returns the DAO for accessing CCM database assets upstream asset connected table.
     *
     * @return CCMDatabasePropertiesUpstreamAssetConnectedDao instance.
     */
    @Override
    public CCMDatabasePropertiesUpstreamAssetConnectedDao ccmDBPUpstreamAssetConnectedDao() {
        // This unlocked read is the fast path once the DAO exists. It is correct only because the
        // field is volatile. A thread that sees a non-null reference also sees the DAO's
        // constructor writes as finished. Without volatile it could get a reference to a partly
        // built object.
        if (_cCMDatabasePropertiesUpstreamAssetConnectedDao != null) {
            // The field is written only inside the null check below, so once set it never changes.
            // Every later call returns here without taking the lock.
            return _cCMDatabasePropertiesUpstreamAssetConnectedDao;
        } else {
            // The lock is the database instance itself, so all DAO accessors in this class share
            // one monitor. First-time creation of different DAOs therefore runs one at a time.
            // Calls after creation never reach this point.
            synchronized (this) {
                // Two threads can both pass the null test above before either holds the lock. This
                // second test makes the later thread reuse the instance the first one stored. Only
                // one DAO of this type is then built per database instance.
                if (_cCMDatabasePropertiesUpstreamAssetConnectedDao == null) {
                    // The DAO is given this database as its owner, so the cached DAO belongs to
                    // this instance only. A separate AppDatabase_Impl builds and caches its own.
                    _cCMDatabasePropertiesUpstreamAssetConnectedDao = new CCMDatabasePropertiesUpstreamAssetConnectedDao_Impl(this);
                }
                // Reading the field again under the lock returns whichever instance was stored,
                // built here or by an earlier thread. A caller never receives a second copy.
                return _cCMDatabasePropertiesUpstreamAssetConnectedDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets upstream If Shorted table.
     *
     * @return CCMDatabasePropertiesUpstreamIfShortedDao instance.
     */
    @Override
    public CCMDatabasePropertiesUpstreamIfShortedDao ccmDBPUpstreamIfShortedDao() {
        // This uses the same lazy creation as the upstream asset connected accessor. The volatile
        // read skips the lock once the DAO exists.
        if (_cCMDatabasePropertiesUpstreamIfShortedDao != null) {
            return _cCMDatabasePropertiesUpstreamIfShortedDao;
        } else {
            synchronized (this) {
                // The recheck under the shared lock keeps two racing first callers from each
                // caching their own DAO.
                if (_cCMDatabasePropertiesUpstreamIfShortedDao == null) {
                    _cCMDatabasePropertiesUpstreamIfShortedDao = new CCMDatabasePropertiesUpstreamIfShortedDao_Impl(this);
                }
                return _cCMDatabasePropertiesUpstreamIfShortedDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets upstream Insulating Gasket table.
     *
     * @return CCMDatabasePropertiesUpstreamInsulatingGasketDao instance.
     */
    @Override
    public CCMDatabasePropertiesUpstreamInsulatingGasketDao ccmDBPUpstreamInsulatingGasketDao() {
        // The volatile fast path works as above. After the first call this returns the same cached
        // gasket DAO without locking.
        if (_cCMDatabasePropertiesUpstreamInsulatingGasketDao != null) {
            return _cCMDatabasePropertiesUpstreamInsulatingGasketDao;
        } else {
            synchronized (this) {
                // Only the first thread through the lock creates the DAO. Later arrivals find it
                // set and return it.
                if (_cCMDatabasePropertiesUpstreamInsulatingGasketDao == null) {
                    _cCMDatabasePropertiesUpstreamInsulatingGasketDao = new CCMDatabasePropertiesUpstreamInsulatingGasketDao_Impl(this);
                }
                return _cCMDatabasePropertiesUpstreamInsulatingGasketDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets upstream Insulating Washers Per Face table.
     *
     * @return CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao instance.
     */
    @Override
    public CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao ccmDBPUpstreamInsulatingWashersPerFaceDao() {
        // This follows the same double-checked pattern, so the washers per face DAO is built at
        // most once per database instance.
        if (_cCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao != null) {
            return _cCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao;
        } else {
            synchronized (this) {
                // The recheck is needed because another thread may have created the DAO while this
                // one waited for the lock.
                if (_cCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao == null) {
                    _cCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao = new CCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao_Impl(this);
                }
                return _cCMDatabasePropertiesUpstreamInsulatingWashersPerFaceDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets upstream Insulating Washers Type table.
     *
     * @return CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao instance.
     */
    @Override
    public CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao ccmDBPUpstreamInsulatingWashersTypeDao() {
        // The fast path needs the field to stay volatile. Otherwise a non-null read could expose a
        // partly constructed DAO.
        if (_cCMDatabasePropertiesUpstreamInsulatingWashersTypeDao != null) {
            return _cCMDatabasePropertiesUpstreamInsulatingWashersTypeDao;
        } else {
            synchronized (this) {
                // The recheck keeps a single cached washers type DAO even when several threads
                // make the first call at once.
                if (_cCMDatabasePropertiesUpstreamInsulatingWashersTypeDao == null) {
                    _cCMDatabasePropertiesUpstreamInsulatingWashersTypeDao = new CCMDatabasePropertiesUpstreamInsulatingWashersTypeDao_Impl(this);
                }
                return _cCMDatabasePropertiesUpstreamInsulatingWashersTypeDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets upstream Surge Arrester table.
     *
     * @return CCMDatabasePropertiesUpstreamSurgeArresterDao instance.
     */
    @Override
    public CCMDatabasePropertiesUpstreamSurgeArresterDao ccmDBPUpstreamSurgeArresterDao() {
        // This is the same lazy, once-only creation. The lock is taken only while the field is
        // still null.
        if (_cCMDatabasePropertiesUpstreamSurgeArresterDao != null) {
            return _cCMDatabasePropertiesUpstreamSurgeArresterDao;
        } else {
            synchronized (this) {
                // Without this test, two threads that both saw null would each build a surge
                // arrester DAO, and the callers would hold different instances.
                if (_cCMDatabasePropertiesUpstreamSurgeArresterDao == null) {
                    _cCMDatabasePropertiesUpstreamSurgeArresterDao = new CCMDatabasePropertiesUpstreamSurgeArresterDao_Impl(this);
                }
                return _cCMDatabasePropertiesUpstreamSurgeArresterDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets upstream Tie In Type table.
     *
     * @return CCMDatabasePropertiesUpstreamTieInTypeDao instance.
     */
    @Override
    public CCMDatabasePropertiesUpstreamTieInTypeDao ccmDBPUpstreamTieInTypeDao() {
        // The tie-in type DAO is created on first use and cached for the life of this database
        // instance.
        if (_cCMDatabasePropertiesUpstreamTieInTypeDao != null) {
            return _cCMDatabasePropertiesUpstreamTieInTypeDao;
        } else {
            synchronized (this) {
                // This recheck under the shared monitor guarantees one tie-in type DAO per
                // instance.
                if (_cCMDatabasePropertiesUpstreamTieInTypeDao == null) {
                    _cCMDatabasePropertiesUpstreamTieInTypeDao = new CCMDatabasePropertiesUpstreamTieInTypeDao_Impl(this);
                }
                return _cCMDatabasePropertiesUpstreamTieInTypeDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets access table.
     *
     * @return CCMDatabasePropertiesAccessDao instance.
     */
    @Override
    public CCMDatabasePropertiesAccessDao ccmDatabasePropertiesAccessDao() {
        // The access DAO uses the same volatile fast path. Once it is set, no call to this method
        // locks.
        if (_cCMDatabasePropertiesAccessDao != null) {
            return _cCMDatabasePropertiesAccessDao;
        } else {
            synchronized (this) {
                // Creation happens only while the lock is held and the field is still null.
                if (_cCMDatabasePropertiesAccessDao == null) {
                    _cCMDatabasePropertiesAccessDao = new CCMDatabasePropertiesAccessDao_Impl(this);
                }
                return _cCMDatabasePropertiesAccessDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets access fitting type table.
     *
     * @return CCMDatabasePropertiesAccessFittingTypeDao instance.
     */
    @Override
    public CCMDatabasePropertiesAccessFittingTypeDao ccmDatabasePropertiesAccessFittingTypeDao() {
        // The access fitting type DAO uses the same double-checked pattern, built once and then
        // returned without locking.
        if (_cCMDatabasePropertiesAccessFittingTypeDao != null) {
            return _cCMDatabasePropertiesAccessFittingTypeDao;
        } else {
            synchronized (this) {
                // This protects against two first callers racing past the unlocked test above.
                if (_cCMDatabasePropertiesAccessFittingTypeDao == null) {
                    _cCMDatabasePropertiesAccessFittingTypeDao = new CCMDatabasePropertiesAccessFittingTypeDao_Impl(this);
                }
                return _cCMDatabasePropertiesAccessFittingTypeDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets activity person table.
     *
     * @return CCMDatabasePropertiesActivityPersonDao instance.
     */
    @Override
    public CCMDatabasePropertiesActivityPersonDao ccmDatabasePropertiesActivityPersonDao() {
        // The activity person DAO is created lazily. The volatile read lets later callers skip
        // synchronization.
        if (_cCMDatabasePropertiesActivityPersonDao != null) {
            return _cCMDatabasePropertiesActivityPersonDao;
        } else {
            synchronized (this) {
                // Only one activity person DAO is stored, whichever thread gets the lock first.
                if (_cCMDatabasePropertiesActivityPersonDao == null) {
                    _cCMDatabasePropertiesActivityPersonDao = new CCMDatabasePropertiesActivityPersonDao_Impl(this);
                }
                return _cCMDatabasePropertiesActivityPersonDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets anode type table.
     *
     * @return CCMDatabasePropertiesAnodeTypeDao instance.
     */
    @Override
    public CCMDatabasePropertiesAnodeTypeDao ccmDatabasePropertiesAnodeTypeDao() {
        // The anode type DAO follows the same pattern, with one instance per database and locking
        // only on first use.
        if (_cCMDatabasePropertiesAnodeTypeDao != null) {
            return _cCMDatabasePropertiesAnodeTypeDao;
        } else {
            synchronized (this) {
                // The recheck is needed because the unlocked test above may be stale by the time
                // the lock is held.
                if (_cCMDatabasePropertiesAnodeTypeDao == null) {
                    _cCMDatabasePropertiesAnodeTypeDao = new CCMDatabasePropertiesAnodeTypeDao_Impl(this);
                }
                return _cCMDatabasePropertiesAnodeTypeDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets chemical type table.
     *
     * @return CCMDatabasePropertiesChemicalTypeDao instance.
     */
    @Override
    public CCMDatabasePropertiesChemicalTypeDao ccmDatabasePropertiesChemicalTypeDao() {
        // The chemical type DAO is cached after the first call. This fast path needs the volatile
        // field.
        if (_cCMDatabasePropertiesChemicalTypeDao != null) {
            return _cCMDatabasePropertiesChemicalTypeDao;
        } else {
            synchronized (this) {
                // This ensures racing first callers end up sharing one chemical type DAO.
                if (_cCMDatabasePropertiesChemicalTypeDao == null) {
                    _cCMDatabasePropertiesChemicalTypeDao = new CCMDatabasePropertiesChemicalTypeDao_Impl(this);
                }
                return _cCMDatabasePropertiesChemicalTypeDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets coupon type area table.
     *
     * @return CCMDatabasePropertiesCouponTypeAreaDao instance.
     */
    @Override
    public CCMDatabasePropertiesCouponTypeAreaDao ccmDatabasePropertiesCouponTypeAreaDao() {
        // The coupon type area DAO is built lazily and reused for the life of this database
        // instance.
        if (_cCMDatabasePropertiesCouponTypeAreaDao != null) {
            return _cCMDatabasePropertiesCouponTypeAreaDao;
        } else {
            synchronized (this) {
                // The second null test, made while holding the lock, prevents a duplicate coupon
                // type area DAO.
                if (_cCMDatabasePropertiesCouponTypeAreaDao == null) {
                    _cCMDatabasePropertiesCouponTypeAreaDao = new CCMDatabasePropertiesCouponTypeAreaDao_Impl(this);
                }
                return _cCMDatabasePropertiesCouponTypeAreaDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets corrosion orientation table.
     *
     * @return CCMDatabasePropertiesCorrosionOrientationDao instance.
     */
    @Override
    public CCMDatabasePropertiesCorrosionOrientationDao ccmDatabasePropertiesCorrosionOrientationDao() {
        // The corrosion orientation DAO uses the same volatile fast path, and the lock is taken
        // only before the first creation.
        if (_cCMDatabasePropertiesCorrosionOrientationDao != null) {
            return _cCMDatabasePropertiesCorrosionOrientationDao;
        } else {
            synchronized (this) {
                // Another thread may have created it while this one waited on the shared monitor.
                if (_cCMDatabasePropertiesCorrosionOrientationDao == null) {
                    _cCMDatabasePropertiesCorrosionOrientationDao = new CCMDatabasePropertiesCorrosionOrientationDao_Impl(this);
                }
                return _cCMDatabasePropertiesCorrosionOrientationDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets coupon material density table.
     *
     * @return CCMDatabasePropertiesCouponMaterialDensityDao instance.
     */
    @Override
    public CCMDatabasePropertiesCouponMaterialDensityDao ccmDatabasePropertiesCouponMaterialDensityDao() {
        // The coupon material density DAO is created at most once. Later calls return the cached
        // reference directly.
        if (_cCMDatabasePropertiesCouponMaterialDensityDao != null) {
            return _cCMDatabasePropertiesCouponMaterialDensityDao;
        } else {
            synchronized (this) {
                // The recheck keeps one coupon material density DAO per database even under
                // concurrent first use.
                if (_cCMDatabasePropertiesCouponMaterialDensityDao == null) {
                    _cCMDatabasePropertiesCouponMaterialDensityDao = new CCMDatabasePropertiesCouponMaterialDensityDao_Impl(this);
                }
                return _cCMDatabasePropertiesCouponMaterialDensityDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets CP type table.
     *
     * @return CCMDatabasePropertiesCpTypeDao instance.
     */
    @Override
    public CCMDatabasePropertiesCpTypeDao ccmDatabasePropertiesCpTypeDao() {
        // The CP type DAO uses the same lazy creation with a volatile fast path.
        if (_cCMDatabasePropertiesCpTypeDao != null) {
            return _cCMDatabasePropertiesCpTypeDao;
        } else {
            synchronized (this) {
                // Creation runs only for the first thread to find the field still null under the
                // lock.
                if (_cCMDatabasePropertiesCpTypeDao == null) {
                    _cCMDatabasePropertiesCpTypeDao = new CCMDatabasePropertiesCpTypeDao_Impl(this);
                }
                return _cCMDatabasePropertiesCpTypeDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets equipment type table.
     *
     * @return CCMDatabasePropertiesEquipmentTypeDao instance.
     */
    @Override
    public CCMDatabasePropertiesEquipmentTypeDao ccmDatabasePropertiesEquipmentTypeDao() {
        // The equipment type DAO is built once per database instance and then returned without
        // locking.
        if (_cCMDatabasePropertiesEquipmentTypeDao != null) {
            return _cCMDatabasePropertiesEquipmentTypeDao;
        } else {
            synchronized (this) {
                // This prevents two threads that both saw null from each storing their own DAO.
                if (_cCMDatabasePropertiesEquipmentTypeDao == null) {
                    _cCMDatabasePropertiesEquipmentTypeDao = new CCMDatabasePropertiesEquipmentTypeDao_Impl(this);
                }
                return _cCMDatabasePropertiesEquipmentTypeDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets holder plug table.
     *
     * @return CCMDatabasePropertiesHolderPlugDao instance.
     */
    @Override
    public CCMDatabasePropertiesHolderPlugDao ccmDatabasePropertiesHolderPlugDao() {
        // The holder plug DAO follows the same double-checked pattern, and the field must stay
        // volatile for the unlocked read.
        if (_cCMDatabasePropertiesHolderPlugDao != null) {
            return _cCMDatabasePropertiesHolderPlugDao;
        } else {
            synchronized (this) {
                // Only the first thread through the lock builds the holder plug DAO.
                if (_cCMDatabasePropertiesHolderPlugDao == null) {
                    _cCMDatabasePropertiesHolderPlugDao = new CCMDatabasePropertiesHolderPlugDao_Impl(this);
                }
                return _cCMDatabasePropertiesHolderPlugDao;
            }
        }
    }

    /**
     * Returns the DAO for accessing CCM database assets injection method table.
     *
     * @return CCMDatabasePropertiesInjectionMethodDao instance.
     */
    @Override
    public CCMDatabasePropertiesInjectionMethodDao ccmDatabasePropertiesInjectionMethodDao() {
        // The injection method DAO is created lazily, with the lock taken only while the field is
        // still null.
        if (_cCMDatabasePropertiesInjectionMethodDao != null) {
            return _cCMDatabasePropertiesInjectionMethodDao;
        } else {
            synchronized (this) {
                // The recheck under the shared lock guarantees a single injection method DAO for
                // this database instance.
                if (_cCMDatabasePropertiesInjectionMethodDao == null) {
                    _cCMDatabasePropertiesInjectionMethodDao = new CCMDatabasePropertiesInjectionMethodDao_Impl(this);
                }
                return _cCMDatabasePropertiesInjectionMethodDao;
            }
        }
    }

}
