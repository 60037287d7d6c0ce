/*
 * Dagger binding factory that yields a DashboardViewModel by passing a DashboardFragment and an
 * InjectionViewModelProvider for that view model to DashboardModule.provideDashboardViewModel. The
 * fragment and the view-model provider are resolved on each get(), and the module decides how the
 * two combine into the returned instance.
 */
package app.dashboard.di;

import javax.inject.Provider;
import app.core.viewmodel.InjectionViewModelProvider;
import dashboardviewmodel.DashboardViewModel;
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@ScopeMetadata
public final class DashboardViewModelFactory implements Factory<DashboardViewModel> {
  public final DashboardModule module;

  public final Provider<DashboardFragment> fragmentProvider;

  public final Provider<InjectionViewModelProvider<DashboardViewModel>> viewModelProvider;

  public DashboardViewModelFactory(DashboardModule module,
      Provider<DashboardFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<DashboardViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The fragment is resolved before the view-model provider on every call.
    return provideInstance(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static DashboardViewModelFactory create(DashboardModule module,
      Provider<DashboardFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<DashboardViewModel>> viewModelProvider) {
    return new DashboardViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static DashboardViewModel provideInstance(DashboardModule instance,
      DashboardFragment fragment,
      InjectionViewModelProvider<DashboardViewModel> viewModelProvider) {
    // Null from the module method raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardViewModel(fragment, viewModelProvider));
  }
}
