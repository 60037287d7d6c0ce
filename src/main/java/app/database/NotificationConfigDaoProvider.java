/*
 * Dagger factory for NotificationConfigDao. get() resolves the AppDatabase through dbProvider each
 * time and delegates to DatabaseModule.provideNotificationConfigDao, whose result must be
 * non-null.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.NotificationConfigDao;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationConfigDaoProvider implements Factory<NotificationConfigDao> {
  /**
   * Instance whose provideNotificationConfigDao does the actual lookup.
   */
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public NotificationConfigDaoProvider(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationConfigDao get() {
    return provideNotificationConfigDao(module, dbProvider.get());
  }

  public static NotificationConfigDaoProvider create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    // Static creator that wraps the module and provider without resolving anything; no database is
    // requested until get() runs.
    return new NotificationConfigDaoProvider(module, dbProvider);
  }

  public static NotificationConfigDao provideNotificationConfigDao(DatabaseModule instance,
      AppDatabase db) {
    // A null from the module ends in a NullPointerException, so injected fields never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationConfigDao(db));
  }
}
