/*
 * Bridges DatabaseModule.provideUserDao and Dagger's Factory interface: get() pulls an AppDatabase
 * from its provider, passes it to the module, and null-checks the DAO it returns. The static
 * create and provideUserDao methods let generated code construct the factory or run the provision
 * without one.
 */
package app.database;

import com.elrato.android.database.AppDatabase;
import com.elrato.android.database.dao.UserDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies UserDao from DatabaseModule and the AppDatabase provider. No instance is kept here, so each
 * get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDaoFactory implements Factory<UserDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> dbProvider;

  public UserDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    // Every call resolves the database anew from the provider; whether it is one shared instance
    // depends on that provider's scope.
    return provideUserDao(module, dbProvider.get());
  }

  public static UserDaoFactory create(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new UserDaoFactory(module, dbProvider);
  }

  public static UserDao provideUserDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(db));
  }
}
