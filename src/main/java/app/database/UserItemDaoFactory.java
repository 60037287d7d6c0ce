/*
 * Adapts DatabaseModule.provideUserItemDao to Dagger's Factory: get() resolves the AppDatabase
 * first, hands it to the module, and null-checks the result. Static create builds the factory,
 * while static provideUserItemDao performs the same call and check without any factory instance.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.masterdata.UserItemDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies UserItemDao from DatabaseModule and the AppDatabase provider. Nothing is cached here, so
 * each get() asks the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserItemDaoFactory implements Factory<UserItemDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public UserItemDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserItemDao get() {
    return provideUserItemDao(module, dbProvider.get());
  }

  public static UserItemDaoFactory create(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new UserItemDaoFactory(module, dbProvider);
  }

  public static UserItemDao provideUserItemDao(DatabaseModule instance, AppDatabase db) {
    // NullPointerException is thrown here if the module returns null, so no null UserItemDao
    // reaches an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideUserItemDao(db));
  }
}
