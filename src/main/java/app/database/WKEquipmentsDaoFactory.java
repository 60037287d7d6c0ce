/*
 * Wraps DatabaseModule.provideWKEquipmentsDao as a Dagger Factory. On each get() the AppDatabase
 * provider runs first, then the module builds the DAO from that database, and a null result is
 * rejected. Static create and provideWKEquipmentsDao serve generated component code that needs
 * either a factory or a one-off provision.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.WKEquipmentsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies WKEquipmentsDao from DatabaseModule and the AppDatabase provider. Nothing is cached here, so
 * each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WKEquipmentsDaoFactory implements Factory<WKEquipmentsDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  /**
   * Stores both dependencies as given; neither is checked or resolved until get() runs.
   */
  public WKEquipmentsDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WKEquipmentsDao get() {
    return provideWKEquipmentsDao(module, dbProvider.get());
  }

  public static WKEquipmentsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new WKEquipmentsDaoFactory(module, dbProvider);
  }

  public static WKEquipmentsDao provideWKEquipmentsDao(DatabaseModule instance, AppDatabase db) {
    // A null return from the module surfaces as NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideWKEquipmentsDao(db));
  }
}
