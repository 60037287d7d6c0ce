/*
 * Supplies this database's data-access objects, one shared instance per DAO type. Each instance is
 * created on first request and is given this database object through its constructor. Every
 * accessor uses the same double-checked locking over a volatile field: an unlocked read serves
 * calls after the first, and the lock is taken only while the field is still null. All accessors
 * lock the same monitor, so building one DAO briefly delays a first call to any other accessor. No
 * call order is required, and any accessor may be called at any time from any thread.
 */
package com.elrato.android.database;
import com.elrato.android.database.dao.InspectionResultDocumentLogDao;
import com.elrato.android.database.dao.InspectionResultDocumentLogDao_Impl;
import com.elrato.android.database.dao.LastSyncDateDao;
import com.elrato.android.database.dao.LastSyncDateDao_Impl;
import com.elrato.android.database.dao.NotificationConfigDao;
import com.elrato.android.database.dao.NotificationConfigDao_Impl;
import com.elrato.android.database.dao.cyvatra.GroupDao;
import com.elrato.android.database.dao.cyvatra.GroupDao_Impl;
import com.elrato.android.database.dao.cyvatra.LocationIdsObjectDao;
import com.elrato.android.database.dao.cyvatra.LocationIdsObjectDao_Impl;
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao;
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao_Impl;
import com.elrato.android.database.dao.forms.NonExeFormDao;
import com.elrato.android.database.dao.forms.NonExeFormDao_Impl;
import com.elrato.android.database.dao.forms.OffloadDocumentsDao;
import com.elrato.android.database.dao.forms.OffloadDocumentsDao_Impl;
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao;
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao_Impl;
import com.elrato.android.database.dao.masterdata.GoldenRulesDao;
import com.elrato.android.database.dao.masterdata.GoldenRulesDao_Impl;
import com.elrato.android.database.dao.masterdata.HourPerDayDao;
import com.elrato.android.database.dao.masterdata.HourPerDayDao_Impl;
import com.elrato.android.database.dao.masterdata.ImmediateActionDao;
import com.elrato.android.database.dao.masterdata.ImmediateActionDao_Impl;
import com.elrato.android.database.dao.masterdata.ImpactTestDao;
import com.elrato.android.database.dao.masterdata.ImpactTestDao_Impl;
import com.elrato.android.database.dao.masterdata.InspectionTeamDao;
import com.elrato.android.database.dao.masterdata.InspectionTeamDao_Impl;
import com.elrato.android.database.dao.masterdata.InspectionTechniqueDao;
import com.elrato.android.database.dao.masterdata.InspectionTechniqueDao_Impl;
import com.elrato.android.database.dao.masterdata.InspectionTechniqueSeStDao;
import com.elrato.android.database.dao.masterdata.InspectionTechniqueSeStDao_Impl;
import com.elrato.android.database.dao.masterdata.InsulationDao;
import com.elrato.android.database.dao.masterdata.InsulationDao_Impl;
import com.elrato.android.database.dao.masterdata.InsulationStatusDao;
import com.elrato.android.database.dao.masterdata.InsulationStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.LeakOrginDao;
import com.elrato.android.database.dao.masterdata.LeakOrginDao_Impl;
import com.elrato.android.database.dao.masterdata.LeakPeriodDao;
import com.elrato.android.database.dao.masterdata.LeakPeriodDao_Impl;
import com.elrato.android.database.dao.masterdata.LeakSourceDao;
import com.elrato.android.database.dao.masterdata.LeakSourceDao_Impl;
import com.elrato.android.database.dao.masterdata.LiningDao;
import com.elrato.android.database.dao.masterdata.LiningDao_Impl;
import com.elrato.android.database.dao.masterdata.LopcOrintationDao;
import com.elrato.android.database.dao.masterdata.LopcOrintationDao_Impl;
import com.elrato.android.database.dao.masterdata.LopcTypeDao;
import com.elrato.android.database.dao.masterdata.LopcTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.NominalWallThicknessUnitDao;
import com.elrato.android.database.dao.masterdata.NominalWallThicknessUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.NormalCapacityUnitDao;
import com.elrato.android.database.dao.masterdata.NormalCapacityUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.OccupationalIllnessDao;
import com.elrato.android.database.dao.masterdata.OccupationalIllnessDao_Impl;
import com.elrato.android.database.dao.masterdata.OperationalStatusDao;
import com.elrato.android.database.dao.masterdata.OperationalStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.OrientationDao;
import com.elrato.android.database.dao.masterdata.OrientationDao_Impl;
import com.elrato.android.database.dao.masterdata.OuterDiameterUnitDao;
import com.elrato.android.database.dao.masterdata.OuterDiameterUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.PipelineCodesDao;
import com.elrato.android.database.dao.masterdata.PipelineCodesDao_Impl;
import com.elrato.android.database.dao.masterdata.PipelineTypeDao;
import com.elrato.android.database.dao.masterdata.PipelineTypeDao_Impl;
import com.elrato.android.database.dao.userevent.LogEventDao;
import com.elrato.android.database.dao.userevent.LogEventDao_Impl;

/**
 * Concrete subclass of AppDatabase that overrides its DAO accessors. The only state it adds is one
 * cached reference per DAO type, and no code here clears or replaces a reference once it is set.
 */
public final class AppDatabase_Impl extends AppDatabase {

  /**
   * Each cache field below starts null and is written at most once, inside the lock. volatile
   * guarantees that a non-null value read outside the lock points to a fully constructed DAO,
   * which the unlocked fast path in every accessor depends on.
   */
  private volatile GoldenRulesDao _goldenRulesDao;

  private volatile GroupDao _groupDao;

  private volatile HourPerDayDao _hourPerDayDao;

  private volatile ImmediateActionDao _immediateActionDao;

  private volatile ImpactTestDao _impactTestDao;

  private volatile InspectionResultDocumentDao _inspectionResultDocumentDao;

  private volatile InspectionResultDocumentLogDao _inspectionResultDocumentLogDao;

  private volatile InspectionTeamDao _inspectionTeamDao;

  private volatile InspectionTechniqueDao _inspectionTechniqueDao;

  private volatile InspectionTechniqueSeStDao _inspectionTechniqueSeStDao;

  private volatile InsulationDao _insulationDao;

  private volatile InsulationStatusDao _insulationStatusDao;

  private volatile LastSyncDateDao _lastSyncDateDao;

  /**
   * Filled by leakOriginDao(); the field and type names keep the spelling Orgin while the accessor
   * name does not.
   */
  private volatile LeakOrginDao _leakOrginDao;

  private volatile LeakPeriodDao _leakPeriodDao;

  private volatile LeakSourceDao _leakSourceDao;

  private volatile LiningDao _liningDao;

  private volatile LocationIdsObjectDao _locationIdsObjectDao;

  /**
   * Filled by logEvent(), the only accessor here whose name lacks the Dao suffix.
   */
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

  /**
   * Filled by pipeline_CodeDao(), which is declared last among the accessors even though this
   * field sits among the P fields.
   */
  private volatile PipelineCodesDao _pipelineCodesDao;

  private volatile PipelineSubmittedInspectionDocumentDao _pipelineSubmittedInspectionDocumentDao;

  private volatile PipelineTypeDao _pipelineTypeDao;

  /**
   * Returns the shared GoldenRulesDao, building GoldenRulesDao_Impl around this database on the
   * first call. Later calls, from any thread, get that same object.
   */
  @Override
  public GoldenRulesDao goldenRulesDao() {
    // Fast path: once the field is set, callers return here without touching the monitor. This is
    // safe only because the field is volatile.
    if (_goldenRulesDao != null) {
      return _goldenRulesDao;
    } else {
      // Locking on this instance stops two threads that both saw null from each keeping a separate
      // DAO.
      synchronized(this) {
        // Second check inside the lock. Another thread may have stored an instance between the
        // unlocked read and acquiring the monitor. Without this check that instance would be
        // overwritten, and callers would end up holding different DAOs.
        if(_goldenRulesDao == null) {
          // If the constructor throws, the field stays null and the monitor is released as the
          // exception leaves the block. The next call then tries again from the start.
          _goldenRulesDao = new GoldenRulesDao_Impl(this);
        }
        // Returning inside the block reads the field while still holding the lock, so the caller
        // gets whichever instance was stored first.
        return _goldenRulesDao;
      }
    }
  }

  /**
   * Same lazy single-instance scheme for GroupDao. The GroupDao_Impl it creates wraps this
   * database and is shared by every caller.
   */
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      // Example: threads A and B both see null at the outer check. A takes the lock and builds
      // GroupDao_Impl while B waits. B then enters, finds the field set, and returns A's instance.
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  /**
   * Hands out the single HourPerDayDao, creating HourPerDayDao_Impl with this database only when
   * the cached field is still null.
   */
  @Override
  public HourPerDayDao hourPerDayDao() {
    if (_hourPerDayDao != null) {
      return _hourPerDayDao;
    } else {
      synchronized(this) {
        if(_hourPerDayDao == null) {
          _hourPerDayDao = new HourPerDayDao_Impl(this);
        }
        return _hourPerDayDao;
      }
    }
  }

  /**
   * ImmediateActionDao accessor. The first caller pays the construction cost under the lock, and
   * later callers only read the volatile field.
   */
  @Override
  public ImmediateActionDao immediateActionDao() {
    if (_immediateActionDao != null) {
      return _immediateActionDao;
    } else {
      synchronized(this) {
        if(_immediateActionDao == null) {
          _immediateActionDao = new ImmediateActionDao_Impl(this);
        }
        return _immediateActionDao;
      }
    }
  }

  /**
   * Returns the cached ImpactTestDao. A failed first construction leaves the cache empty rather
   * than holding a partial object.
   */
  @Override
  public ImpactTestDao impactTestDao() {
    if (_impactTestDao != null) {
      return _impactTestDao;
    } else {
      synchronized(this) {
        if(_impactTestDao == null) {
          _impactTestDao = new ImpactTestDao_Impl(this);
        }
        return _impactTestDao;
      }
    }
  }

  /**
   * Shared InspectionResultDocumentDao. Its implementation receives this database, so every query
   * it runs goes through the same database object as the other DAOs.
   */
  @Override
  public InspectionResultDocumentDao inspectionResultDocumentDao() {
    if (_inspectionResultDocumentDao != null) {
      return _inspectionResultDocumentDao;
    } else {
      synchronized(this) {
        if(_inspectionResultDocumentDao == null) {
          _inspectionResultDocumentDao = new InspectionResultDocumentDao_Impl(this);
        }
        return _inspectionResultDocumentDao;
      }
    }
  }

  /**
   * InspectionResultDocumentLogDao accessor. It is independent of inspectionResultDocumentDao(),
   * and each keeps its own cache field, though both lock the same monitor.
   */
  @Override
  public InspectionResultDocumentLogDao inspectionResultDocumentLogDao() {
    if (_inspectionResultDocumentLogDao != null) {
      return _inspectionResultDocumentLogDao;
    } else {
      synchronized(this) {
        if(_inspectionResultDocumentLogDao == null) {
          _inspectionResultDocumentLogDao = new InspectionResultDocumentLogDao_Impl(this);
        }
        return _inspectionResultDocumentLogDao;
      }
    }
  }

  /**
   * Lazily builds InspectionTeamDao_Impl once. Repeated calls never allocate a second instance.
   */
  @Override
  public InspectionTeamDao inspectionTeamDao() {
    if (_inspectionTeamDao != null) {
      return _inspectionTeamDao;
    } else {
      synchronized(this) {
        if(_inspectionTeamDao == null) {
          _inspectionTeamDao = new InspectionTeamDao_Impl(this);
        }
        return _inspectionTeamDao;
      }
    }
  }

  /**
   * Returns the one InspectionTechniqueDao, constructed on first demand with this database.
   */
  @Override
  public InspectionTechniqueDao inspectionTechniqueDao() {
    if (_inspectionTechniqueDao != null) {
      return _inspectionTechniqueDao;
    } else {
      synchronized(this) {
        if(_inspectionTechniqueDao == null) {
          _inspectionTechniqueDao = new InspectionTechniqueDao_Impl(this);
        }
        return _inspectionTechniqueDao;
      }
    }
  }

  /**
   * Same pattern for InspectionTechniqueSeStDao. It has a separate field from
   * inspectionTechniqueDao(), so the two are created independently.
   */
  @Override
  public InspectionTechniqueSeStDao inspectionTechniqueSeStDao() {
    if (_inspectionTechniqueSeStDao != null) {
      return _inspectionTechniqueSeStDao;
    } else {
      synchronized(this) {
        if(_inspectionTechniqueSeStDao == null) {
          _inspectionTechniqueSeStDao = new InspectionTechniqueSeStDao_Impl(this);
        }
        return _inspectionTechniqueSeStDao;
      }
    }
  }

  /**
   * InsulationDao accessor. Construction happens only when both the unlocked and the locked check
   * find null.
   */
  @Override
  public InsulationDao insulationDao() {
    if (_insulationDao != null) {
      return _insulationDao;
    } else {
      synchronized(this) {
        if(_insulationDao == null) {
          _insulationDao = new InsulationDao_Impl(this);
        }
        return _insulationDao;
      }
    }
  }

  /**
   * Cached InsulationStatusDao, built around this database the first time it is requested.
   */
  @Override
  public InsulationStatusDao insulationStatusDao() {
    if (_insulationStatusDao != null) {
      return _insulationStatusDao;
    } else {
      synchronized(this) {
        if(_insulationStatusDao == null) {
          _insulationStatusDao = new InsulationStatusDao_Impl(this);
        }
        return _insulationStatusDao;
      }
    }
  }

  /**
   * Returns the shared LastSyncDateDao. Callers may keep the returned reference, since this
   * accessor never swaps it for a new one.
   */
  @Override
  public LastSyncDateDao lastSyncDateDao() {
    if (_lastSyncDateDao != null) {
      return _lastSyncDateDao;
    } else {
      synchronized(this) {
        if(_lastSyncDateDao == null) {
          _lastSyncDateDao = new LastSyncDateDao_Impl(this);
        }
        return _lastSyncDateDao;
      }
    }
  }

  /**
   * Accessor named leakOriginDao that fills _leakOrginDao with a LeakOrginDao_Impl on the first
   * call.
   */
  @Override
  public LeakOrginDao leakOriginDao() {
    if (_leakOrginDao != null) {
      return _leakOrginDao;
    } else {
      synchronized(this) {
        if(_leakOrginDao == null) {
          _leakOrginDao = new LeakOrginDao_Impl(this);
        }
        return _leakOrginDao;
      }
    }
  }

  /**
   * LeakPeriodDao is created once and reused, so its construction is not repeated on later calls.
   */
  @Override
  public LeakPeriodDao leakPeriodDao() {
    if (_leakPeriodDao != null) {
      return _leakPeriodDao;
    } else {
      synchronized(this) {
        if(_leakPeriodDao == null) {
          _leakPeriodDao = new LeakPeriodDao_Impl(this);
        }
        return _leakPeriodDao;
      }
    }
  }

  /**
   * Lazily created LeakSourceDao. While its first call holds the lock, a first call to any other
   * accessor waits.
   */
  @Override
  public LeakSourceDao leakSourceDao() {
    if (_leakSourceDao != null) {
      return _leakSourceDao;
    } else {
      synchronized(this) {
        if(_leakSourceDao == null) {
          _leakSourceDao = new LeakSourceDao_Impl(this);
        }
        return _leakSourceDao;
      }
    }
  }

  /**
   * Returns the single LiningDao, building LiningDao_Impl with this database if none exists yet.
   */
  @Override
  public LiningDao liningDao() {
    if (_liningDao != null) {
      return _liningDao;
    } else {
      synchronized(this) {
        if(_liningDao == null) {
          _liningDao = new LiningDao_Impl(this);
        }
        return _liningDao;
      }
    }
  }

  /**
   * LocationIdsObjectDao accessor. The same lock-then-recheck sequence guarantees one
   * LocationIdsObjectDao_Impl per database object.
   */
  @Override
  public LocationIdsObjectDao locationIdsObjectDao() {
    if (_locationIdsObjectDao != null) {
      return _locationIdsObjectDao;
    } else {
      synchronized(this) {
        if(_locationIdsObjectDao == null) {
          _locationIdsObjectDao = new LocationIdsObjectDao_Impl(this);
        }
        return _locationIdsObjectDao;
      }
    }
  }

  /**
   * Returns the LogEventDao under the method name logEvent, creating LogEventDao_Impl on first use
   * and caching it in _logEventDao.
   */
  @Override
  public LogEventDao logEvent() {
    if (_logEventDao != null) {
      return _logEventDao;
    } else {
      synchronized(this) {
        if(_logEventDao == null) {
          _logEventDao = new LogEventDao_Impl(this);
        }
        return _logEventDao;
      }
    }
  }

  /**
   * Shared LopcOrintationDao, built once around this database and returned unchanged on every
   * later call.
   */
  @Override
  public LopcOrintationDao lopcOrintationDao() {
    if (_lopcOrintationDao != null) {
      return _lopcOrintationDao;
    } else {
      synchronized(this) {
        if(_lopcOrintationDao == null) {
          _lopcOrintationDao = new LopcOrintationDao_Impl(this);
        }
        return _lopcOrintationDao;
      }
    }
  }

  /**
   * LopcTypeDao accessor following the same volatile read, lock, recheck and construct steps.
   */
  @Override
  public LopcTypeDao lopcTypeDao() {
    if (_lopcTypeDao != null) {
      return _lopcTypeDao;
    } else {
      synchronized(this) {
        if(_lopcTypeDao == null) {
          _lopcTypeDao = new LopcTypeDao_Impl(this);
        }
        return _lopcTypeDao;
      }
    }
  }

  /**
   * Returns the cached NominalWallThicknessUnitDao. The unlocked read is enough once the instance
   * exists.
   */
  @Override
  public NominalWallThicknessUnitDao nominalWallThicknessUnitDao() {
    if (_nominalWallThicknessUnitDao != null) {
      return _nominalWallThicknessUnitDao;
    } else {
      synchronized(this) {
        if(_nominalWallThicknessUnitDao == null) {
          _nominalWallThicknessUnitDao = new NominalWallThicknessUnitDao_Impl(this);
        }
        return _nominalWallThicknessUnitDao;
      }
    }
  }

  /**
   * NonExeFormDao is created lazily with this database. A concurrent first call blocks until the
   * instance is stored and then receives it.
   */
  @Override
  public NonExeFormDao nonExeFormDao() {
    if (_nonExeFormDao != null) {
      return _nonExeFormDao;
    } else {
      synchronized(this) {
        if(_nonExeFormDao == null) {
          _nonExeFormDao = new NonExeFormDao_Impl(this);
        }
        return _nonExeFormDao;
      }
    }
  }

  /**
   * Single NormalCapacityUnitDao per database object, built on first request.
   */
  @Override
  public NormalCapacityUnitDao normalCapacityUnitDao() {
    if (_normalCapacityUnitDao != null) {
      return _normalCapacityUnitDao;
    } else {
      synchronized(this) {
        if(_normalCapacityUnitDao == null) {
          _normalCapacityUnitDao = new NormalCapacityUnitDao_Impl(this);
        }
        return _normalCapacityUnitDao;
      }
    }
  }

  /**
   * NotificationConfigDao accessor. Its instance lives as long as this database object, because
   * nothing here resets the field.
   */
  @Override
  public NotificationConfigDao notificationConfigDao() {
    if (_notificationConfigDao != null) {
      return _notificationConfigDao;
    } else {
      synchronized(this) {
        if(_notificationConfigDao == null) {
          _notificationConfigDao = new NotificationConfigDao_Impl(this);
        }
        return _notificationConfigDao;
      }
    }
  }

  /**
   * Returns the shared OccupationalIllnessDao, constructing OccupationalIllnessDao_Impl only while
   * the field is null.
   */
  @Override
  public OccupationalIllnessDao occupationalIllnessDao() {
    if (_occupationalIllnessDao != null) {
      return _occupationalIllnessDao;
    } else {
      synchronized(this) {
        if(_occupationalIllnessDao == null) {
          _occupationalIllnessDao = new OccupationalIllnessDao_Impl(this);
        }
        return _occupationalIllnessDao;
      }
    }
  }

  /**
   * OffloadDocumentsDao accessor with the same single-construction guarantee. The instance is
   * handed this database object.
   */
  @Override
  public OffloadDocumentsDao offloadDocumentsDao() {
    if (_offloadDocumentsDao != null) {
      return _offloadDocumentsDao;
    } else {
      synchronized(this) {
        if(_offloadDocumentsDao == null) {
          _offloadDocumentsDao = new OffloadDocumentsDao_Impl(this);
        }
        return _offloadDocumentsDao;
      }
    }
  }

  /**
   * Lazily built OperationalStatusDao. If construction fails, the exception reaches the caller and
   * nothing is cached.
   */
  @Override
  public OperationalStatusDao operationalStatusDao() {
    if (_operationalStatusDao != null) {
      return _operationalStatusDao;
    } else {
      synchronized(this) {
        if(_operationalStatusDao == null) {
          _operationalStatusDao = new OperationalStatusDao_Impl(this);
        }
        return _operationalStatusDao;
      }
    }
  }

  /**
   * Returns the one OrientationDao. It is kept apart from lopcOrintationDao(), which has its own
   * field and implementation type.
   */
  @Override
  public OrientationDao orientationDao() {
    if (_orientationDao != null) {
      return _orientationDao;
    } else {
      synchronized(this) {
        if(_orientationDao == null) {
          _orientationDao = new OrientationDao_Impl(this);
        }
        return _orientationDao;
      }
    }
  }

  /**
   * OuterDiameterUnitDao accessor, creating OuterDiameterUnitDao_Impl on the first call and
   * reusing it afterwards.
   */
  @Override
  public OuterDiameterUnitDao outerDiameterUnitDao() {
    if (_outerDiameterUnitDao != null) {
      return _outerDiameterUnitDao;
    } else {
      synchronized(this) {
        if(_outerDiameterUnitDao == null) {
          _outerDiameterUnitDao = new OuterDiameterUnitDao_Impl(this);
        }
        return _outerDiameterUnitDao;
      }
    }
  }

  /**
   * Shared PipelineSubmittedInspectionDocumentDao, built around this database when first needed
   * and cached in its volatile field.
   */
  @Override
  public PipelineSubmittedInspectionDocumentDao pipelineSubmittedInspectionDocumentDao() {
    if (_pipelineSubmittedInspectionDocumentDao != null) {
      return _pipelineSubmittedInspectionDocumentDao;
    } else {
      synchronized(this) {
        if(_pipelineSubmittedInspectionDocumentDao == null) {
          _pipelineSubmittedInspectionDocumentDao = new PipelineSubmittedInspectionDocumentDao_Impl(this);
        }
        return _pipelineSubmittedInspectionDocumentDao;
      }
    }
  }

  /**
   * PipelineTypeDao accessor. Concurrent first calls still yield a single PipelineTypeDao_Impl.
   */
  @Override
  public PipelineTypeDao pipelineTypeDao() {
    if (_pipelineTypeDao != null) {
      return _pipelineTypeDao;
    } else {
      synchronized(this) {
        if(_pipelineTypeDao == null) {
          _pipelineTypeDao = new PipelineTypeDao_Impl(this);
        }
        return _pipelineTypeDao;
      }
    }
  }

  /**
   * Returns the PipelineCodesDao under the name pipeline_CodeDao, lazily filling _pipelineCodesDao
   * with a PipelineCodesDao_Impl that wraps this database.
   */
  @Override
  public PipelineCodesDao pipeline_CodeDao() {
    if (_pipelineCodesDao != null) {
      return _pipelineCodesDao;
    } else {
      synchronized(this) {
        if(_pipelineCodesDao == null) {
          _pipelineCodesDao = new PipelineCodesDao_Impl(this);
        }
        return _pipelineCodesDao;
      }
    }
  }

}
