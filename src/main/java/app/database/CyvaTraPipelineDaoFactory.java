/*
 * Adapts DatabaseModule.provideCyvaTraPipelineDao to Dagger's Factory contract: get() first pulls
 * an AppDatabase from its provider, then passes it to the module method and rejects a null result.
 * The static create and provide methods let generated component code build the factory or invoke
 * the provision directly.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.cyvatra.CyvaTraPipelineDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies CyvaTraPipelineDao from DatabaseModule and the AppDatabase provider. No instance is
 * held, so every get() resolves the database and calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CyvaTraPipelineDaoFactory implements Factory<CyvaTraPipelineDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public CyvaTraPipelineDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CyvaTraPipelineDao get() {
    // The database provider is queried on every call; whether that yields one shared AppDatabase
    // depends on how that provider is scoped.
    return provideCyvaTraPipelineDao(module, dbProvider.get());
  }

  public static CyvaTraPipelineDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new CyvaTraPipelineDaoFactory(module, dbProvider);
  }

  public static CyvaTraPipelineDao provideCyvaTraPipelineDao(DatabaseModule instance,
      AppDatabase db) {
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideCyvaTraPipelineDao(db));
  }
}
