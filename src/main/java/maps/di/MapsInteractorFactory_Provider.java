/*
 * A Dagger factory that takes a MapRepository from its provider on each get() and passes it to the
 * module's provideMapsInteractor, rejecting a null result.
 */
package maps.di;

import app.map.MapRepository;
import mapsdomain.MapsInteractor;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapsInteractorFactory_Provider implements Factory<MapsInteractor> {
  public final MapsModule module;

  public final Provider<MapRepository> mMapsRepositoryProvider;

  public MapsInteractorFactory_Provider(MapsModule module,
      Provider<MapRepository> mMapsRepositoryProvider) {
    this.module = module;
    this.mMapsRepositoryProvider = mMapsRepositoryProvider;
  }

  /**
   * The repository is requested anew on every call; whether it is a fresh instance depends on the
   * provider's binding.
   */
  @Override
  public MapsInteractor get() {
    return proxyProvideMapsInteractor(module, mMapsRepositoryProvider.get());
  }

  public static MapsInteractorFactory_Provider create(MapsModule module,
      Provider<MapRepository> mMapsRepositoryProvider) {
    return new MapsInteractorFactory_Provider(module, mMapsRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null,
   * instead of letting null into the graph.
   */
  public static MapsInteractor proxyProvideMapsInteractor(MapsModule instance,
      MapRepository mMapsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapsInteractor(mMapsRepository));
  }
}
