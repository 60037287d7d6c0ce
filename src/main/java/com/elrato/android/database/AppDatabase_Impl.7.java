/*
 * Supplies the concrete AppDatabase by handing out one DAO object per DAO type, each built on its
 * first request and then kept for the life of this database instance. Every getter takes the same
 * path: an unlocked read of its volatile field and, only when that read finds null, a block
 * synchronized on this object that reads the field again, constructs the matching _Impl class with
 * this database as its argument, and stores it. All getters lock the same monitor, so first-time
 * creation of different DAOs happens one at a time, while later calls skip the lock entirely. The
 * two auto-migration methods report that there are no automatic migrations and no required
 * migration spec classes.
 */
package com.elrato.android.database;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.elrato.android.database.dao.DashboardDao;
import com.elrato.android.database.dao.DashboardDao_Impl;
import com.elrato.android.database.dao.DocumentDao;
import com.elrato.android.database.dao.DocumentDao_Impl;
import com.elrato.android.database.dao.DocumentLogDao;
import com.elrato.android.database.dao.DocumentLogDao_Impl;
import com.elrato.android.database.dao.FormDocumentLogDao;
import com.elrato.android.database.dao.FormDocumentLogDao_Impl;
import com.elrato.android.database.dao.allevo.AlleVoDao;
import com.elrato.android.database.dao.allevo.AlleVoDao_Impl;
import com.elrato.android.database.dao.forms.DynamicFormDao;
import com.elrato.android.database.dao.forms.DynamicFormDao_Impl;
import com.elrato.android.database.dao.forms.FormDocumentDao;
import com.elrato.android.database.dao.forms.FormDocumentDao_Impl;
import com.elrato.android.database.dao.forms.RalneRixDao;
import com.elrato.android.database.dao.forms.RalneRixDao_Impl;
import com.elrato.android.database.dao.masterdata.CriticalEquipementDao;
import com.elrato.android.database.dao.masterdata.CriticalEquipementDao_Impl;
import com.elrato.android.database.dao.masterdata.CriticalityDao;
import com.elrato.android.database.dao.masterdata.CriticalityDao_Impl;
import com.elrato.android.database.dao.masterdata.DeadlegDao;
import com.elrato.android.database.dao.masterdata.DeadlegDao_Impl;
import com.elrato.android.database.dao.masterdata.DesignCodeDao;
import com.elrato.android.database.dao.masterdata.DesignCodeDao_Impl;
import com.elrato.android.database.dao.masterdata.DisciplineDao;
import com.elrato.android.database.dao.masterdata.DisciplineDao_Impl;
import com.elrato.android.database.dao.masterdata.DroppedObjectDao;
import com.elrato.android.database.dao.masterdata.DroppedObjectDao_Impl;
import com.elrato.android.database.dao.masterdata.DynamicLabelsDao;
import com.elrato.android.database.dao.masterdata.DynamicLabelsDao_Impl;
import com.elrato.android.database.dao.masterdata.EquipmentTypesDao;
import com.elrato.android.database.dao.masterdata.EquipmentTypesDao_Impl;
import com.elrato.android.database.dao.masterdata.EquipmnetStatusDao;
import com.elrato.android.database.dao.masterdata.EquipmnetStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.FauilreModeDao;
import com.elrato.android.database.dao.masterdata.FauilreModeDao_Impl;
import com.elrato.android.database.dao.masterdata.FeatureClassDao;
import com.elrato.android.database.dao.masterdata.FeatureClassDao_Impl;
import com.elrato.android.database.dao.masterdata.FeatureTypeDao;
import com.elrato.android.database.dao.masterdata.FeatureTypeDao_Impl;
import com.elrato.android.database.dao.masterdata.FeatureUnitDao;
import com.elrato.android.database.dao.masterdata.FeatureUnitDao_Impl;
import com.elrato.android.database.dao.masterdata.FeatureUnitsWKDao;
import com.elrato.android.database.dao.masterdata.FeatureUnitsWKDao_Impl;
import com.elrato.android.database.dao.masterdata.FormStatusDao;
import com.elrato.android.database.dao.masterdata.FormStatusDao_Impl;
import com.elrato.android.database.dao.masterdata.FormulaDao;
import com.elrato.android.database.dao.masterdata.FormulaDao_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("ALL")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for the object returned by dashboardDao(); it stays null until that method's first call,
   * and nothing in this class sets it back to null. The volatile modifier lets the unlocked read
   * at the top of the getter on another thread see the instance written inside the lock.
   */
  private volatile DashboardDao _dashboardDao;

  /**
   * Backs dynamicLabelsDoa(), whose spelling differs from this field's; the getter name must stay
   * as it is because it overrides a method declared above this class.
   */
  private volatile DynamicLabelsDao _dynamicLabelsDao;

  private volatile AlleVoDao _alleVoDao;

  private volatile DisciplineDao _disciplineDao;

  private volatile DesignCodeDao _designCodeDao;

  private volatile FormDocumentDao _formDocumentDao;

  private volatile FormDocumentLogDao _formDocumentLogDao;

  /**
   * Each cache field in this block is read and written by exactly one getter below, so renaming or
   * adding a DAO means changing the field and its getter together.
   */
  private volatile CriticalEquipementDao _criticalEquipementDao;

  private volatile CriticalityDao _criticalityDao;

  private volatile DeadlegDao _deadlegDao;

  /**
   * Backs droppedobjectDao(), which is spelled with a lower-case o, unlike the type and the field.
   */
  private volatile DroppedObjectDao _droppedObjectDao;

  private volatile EquipmentTypesDao _equipmentTypesDao;

  private volatile EquipmnetStatusDao _equipmnetStatusDao;

  private volatile FauilreModeDao _fauilreModeDao;

  private volatile FeatureClassDao _featureClassDao;

  private volatile FeatureUnitsWKDao _featureUnitsWKDao;

  private volatile FeatureTypeDao _featureTypeDao;

  private volatile FeatureUnitDao _featureUnitDao;

  private volatile FormulaDao _formulaDao;

  private volatile FormStatusDao _formStatusDao;

  private volatile DocumentDao _documentDao;

  private volatile DocumentLogDao _documentLogDao;

  private volatile DynamicFormDao _dynamicFormDao;

  /**
   * Last cache field; like the others it is filled lazily and only from inside the synchronized
   * block of its own getter.
   */
  private volatile RalneRixDao _ralneRixDao;

  @Override
  public CriticalEquipementDao criticalEquipementDao() {
    // Fast path: once the instance exists, it is returned without taking the lock, and this
    // unlocked read is the reason the field is volatile.
    if (_criticalEquipementDao != null) {
      return _criticalEquipementDao;
    } else {
      // The slow path locks on the database object itself, the same monitor that every other
      // getter here uses, so two threads creating different DAOs at the same moment wait for each
      // other.
      synchronized(this) {
        // Re-check under the lock: a second thread that also saw null above finds the first
        // thread's instance here and does not build a duplicate.
        if(_criticalEquipementDao == null) {
          // The DAO receives this database as its constructor argument, so every AppDatabase_Impl
          // builds and keeps its own DAO objects.
          _criticalEquipementDao = new CriticalEquipementDao_Impl(this);
        }
        // Returning from inside the lock reads the field after the write, so the caller never
        // receives null from this method.
        return _criticalEquipementDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as criticalEquipementDao(); repeated calls return the
   * identical object.
   */
  @Override
  public CriticalityDao criticalityDao() {
    if (_criticalityDao != null) {
      return _criticalityDao;
    } else {
      synchronized(this) {
        if(_criticalityDao == null) {
          _criticalityDao = new CriticalityDao_Impl(this);
        }
        return _criticalityDao;
      }
    }
  }

  /**
   * Trace with the field null: threads A and B both pass the first test, A enters the lock and
   * builds DashboardDao_Impl, then B enters, sees a non-null field at the re-check, and returns
   * A's object.
   */
  @Override
  public DashboardDao dashboardDao() {
    if (_dashboardDao != null) {
      return _dashboardDao;
    } else {
      synchronized(this) {
        if(_dashboardDao == null) {
          _dashboardDao = new DashboardDao_Impl(this);
        }
        return _dashboardDao;
      }
    }
  }

  @Override
  public DeadlegDao deadlegDao() {
    if (_deadlegDao != null) {
      return _deadlegDao;
    } else {
      synchronized(this) {
        if(_deadlegDao == null) {
          _deadlegDao = new DeadlegDao_Impl(this);
        }
        return _deadlegDao;
      }
    }
  }

  @Override
  public DesignCodeDao designCodeDao() {
    if (_designCodeDao != null) {
      return _designCodeDao;
    } else {
      synchronized(this) {
        if(_designCodeDao == null) {
          _designCodeDao = new DesignCodeDao_Impl(this);
        }
        return _designCodeDao;
      }
    }
  }

  @Override
  public DisciplineDao disciplineDao() {
    if (_disciplineDao != null) {
      return _disciplineDao;
    } else {
      synchronized(this) {
        if(_disciplineDao == null) {
          _disciplineDao = new DisciplineDao_Impl(this);
        }
        return _disciplineDao;
      }
    }
  }

  /**
   * Once created, the DocumentDao_Impl is handed to every caller, so any state it holds is shared
   * by all threads using this database.
   */
  @Override
  public DocumentDao documentDao() {
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        if(_documentDao == null) {
          _documentDao = new DocumentDao_Impl(this);
        }
        return _documentDao;
      }
    }
  }

  @Override
  public DocumentLogDao documentLogDao() {
    if (_documentLogDao != null) {
      return _documentLogDao;
    } else {
      synchronized(this) {
        if(_documentLogDao == null) {
          _documentLogDao = new DocumentLogDao_Impl(this);
        }
        return _documentLogDao;
      }
    }
  }

  @Override
  public AlleVoDao alleVoDao() {
    if (_alleVoDao != null) {
      return _alleVoDao;
    } else {
      synchronized(this) {
        if(_alleVoDao == null) {
          _alleVoDao = new AlleVoDao_Impl(this);
        }
        return _alleVoDao;
      }
    }
  }

  /**
   * The method name differs in case from the field and type names; callers must use
   * droppedobjectDao exactly as it is written.
   */
  @Override
  public DroppedObjectDao droppedobjectDao() {
    if (_droppedObjectDao != null) {
      return _droppedObjectDao;
    } else {
      synchronized(this) {
        if(_droppedObjectDao == null) {
          _droppedObjectDao = new DroppedObjectDao_Impl(this);
        }
        return _droppedObjectDao;
      }
    }
  }

  @Override
  public DynamicFormDao dynamicFormDao() {
    if (_dynamicFormDao != null) {
      return _dynamicFormDao;
    } else {
      synchronized(this) {
        if(_dynamicFormDao == null) {
          _dynamicFormDao = new DynamicFormDao_Impl(this);
        }
        return _dynamicFormDao;
      }
    }
  }

  /**
   * Overrides the accessor spelled dynamicLabelsDoa; correcting the spelling here alone would stop
   * it overriding and break the build.
   */
  @Override
  public DynamicLabelsDao dynamicLabelsDoa() {
    if (_dynamicLabelsDao != null) {
      return _dynamicLabelsDao;
    } else {
      synchronized(this) {
        if(_dynamicLabelsDao == null) {
          _dynamicLabelsDao = new DynamicLabelsDao_Impl(this);
        }
        return _dynamicLabelsDao;
      }
    }
  }

  @Override
  public EquipmentTypesDao equipmentTypesDao() {
    if (_equipmentTypesDao != null) {
      return _equipmentTypesDao;
    } else {
      synchronized(this) {
        if(_equipmentTypesDao == null) {
          _equipmentTypesDao = new EquipmentTypesDao_Impl(this);
        }
        return _equipmentTypesDao;
      }
    }
  }

  @Override
  public EquipmnetStatusDao equipmnetStatusDao() {
    if (_equipmnetStatusDao != null) {
      return _equipmnetStatusDao;
    } else {
      synchronized(this) {
        if(_equipmnetStatusDao == null) {
          _equipmnetStatusDao = new EquipmnetStatusDao_Impl(this);
        }
        return _equipmnetStatusDao;
      }
    }
  }

  /**
   * Another lazily created DAO whose type name is used as it stands; the locking pattern is
   * unchanged.
   */
  @Override
  public FauilreModeDao fauilreModeDao() {
    if (_fauilreModeDao != null) {
      return _fauilreModeDao;
    } else {
      synchronized(this) {
        if(_fauilreModeDao == null) {
          _fauilreModeDao = new FauilreModeDao_Impl(this);
        }
        return _fauilreModeDao;
      }
    }
  }

  @Override
  public FeatureClassDao featureClassDao() {
    if (_featureClassDao != null) {
      return _featureClassDao;
    } else {
      synchronized(this) {
        if(_featureClassDao == null) {
          _featureClassDao = new FeatureClassDao_Impl(this);
        }
        return _featureClassDao;
      }
    }
  }

  @Override
  public FeatureTypeDao featureTypeDao() {
    if (_featureTypeDao != null) {
      return _featureTypeDao;
    } else {
      synchronized(this) {
        if(_featureTypeDao == null) {
          _featureTypeDao = new FeatureTypeDao_Impl(this);
        }
        return _featureTypeDao;
      }
    }
  }

  @Override
  public FeatureUnitDao featureUnitDao() {
    if (_featureUnitDao != null) {
      return _featureUnitDao;
    } else {
      synchronized(this) {
        if(_featureUnitDao == null) {
          _featureUnitDao = new FeatureUnitDao_Impl(this);
        }
        return _featureUnitDao;
      }
    }
  }

  /**
   * Follows the same pattern, guarded by the shared monitor, so this first call can wait while
   * another getter is constructing its own DAO.
   */
  @Override
  public FeatureUnitsWKDao featureUnitsWKDao() {
    if (_featureUnitsWKDao != null) {
      return _featureUnitsWKDao;
    } else {
      synchronized(this) {
        if(_featureUnitsWKDao == null) {
          _featureUnitsWKDao = new FeatureUnitsWKDao_Impl(this);
        }
        return _featureUnitsWKDao;
      }
    }
  }

  @Override
  public FormDocumentDao formDocumentDao() {
    if (_formDocumentDao != null) {
      return _formDocumentDao;
    } else {
      synchronized(this) {
        if(_formDocumentDao == null) {
          _formDocumentDao = new FormDocumentDao_Impl(this);
        }
        return _formDocumentDao;
      }
    }
  }

  @Override
  public FormDocumentLogDao formDocumentLogDao() {
    if (_formDocumentLogDao != null) {
      return _formDocumentLogDao;
    } else {
      synchronized(this) {
        if(_formDocumentLogDao == null) {
          _formDocumentLogDao = new FormDocumentLogDao_Impl(this);
        }
        return _formDocumentLogDao;
      }
    }
  }

  @Override
  public FormStatusDao formStatusDao() {
    if (_formStatusDao != null) {
      return _formStatusDao;
    } else {
      synchronized(this) {
        if(_formStatusDao == null) {
          _formStatusDao = new FormStatusDao_Impl(this);
        }
        return _formStatusDao;
      }
    }
  }

  /**
   * A construction failure inside the lock propagates to the caller and leaves the field null, so
   * the next call attempts construction again.
   */
  @Override
  public RalneRixDao ralneRixDao() {
    if (_ralneRixDao != null) {
      return _ralneRixDao;
    } else {
      synchronized(this) {
        if(_ralneRixDao == null) {
          _ralneRixDao = new RalneRixDao_Impl(this);
        }
        return _ralneRixDao;
      }
    }
  }

  /**
   * Last DAO accessor; after its first call it costs only one volatile read.
   */
  @Override
  public FormulaDao formulaDao() {
    if (_formulaDao != null) {
      return _formulaDao;
    } else {
      synchronized(this) {
        if(_formulaDao == null) {
          _formulaDao = new FormulaDao_Impl(this);
        }
        return _formulaDao;
      }
    }
  }

  /**
   * Ignores the supplied spec map and returns a fresh empty mutable list on each call, so no
   * Migration is applied automatically, and a caller that adds to the list changes only its own
   * copy.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  /**
   * Returns a new empty set, meaning no AutoMigrationSpec class has to be supplied, which fits
   * getAutoMigrations never reading its map.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }
}
