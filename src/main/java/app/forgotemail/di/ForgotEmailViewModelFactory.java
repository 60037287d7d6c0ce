/*
 * Supplies the ForgotEmailViewModel binding marked with the ViewModelInjection qualifier, so only
 * injection points carrying that qualifier receive it. get() takes a ForgotEmailFragment and an
 * InjectionViewModelProvider for the view model, then lets the module's
 * provideForgotEmailViewModel combine them. No instance is kept here.
 */
package app.forgotemail.di;

import com.elrato.android.forgotemail.presentation.ui.fragments.ForgotEmailFragment;

import app.core.viewmodel.InjectionViewModelProvider;
import forgotemail.factory.ForgotEmailViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForgotEmailViewModelFactory implements Factory<ForgotEmailViewModel> {
  public final ForgotEmailModule module;

  // The fragment comes from a provider, so this factory holds no fragment reference itself, and
  // each get() asks for one.
  public final Provider<ForgotEmailFragment> fragmentProvider;

  public final Provider<InjectionViewModelProvider<ForgotEmailViewModel>> viewModelProvider;

  public ForgotEmailViewModelFactory(ForgotEmailModule module,
      Provider<ForgotEmailFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<ForgotEmailViewModel>> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ForgotEmailViewModel get() {
    // The fragment is resolved before the view model provider, matching the module method's
    // parameter order.
    return proxyProvideViewModel(module, fragmentProvider.get(), viewModelProvider.get());
  }

  public static ForgotEmailViewModelFactory create(ForgotEmailModule module,
      Provider<ForgotEmailFragment> fragmentProvider,
      Provider<InjectionViewModelProvider<ForgotEmailViewModel>> viewModelProvider) {
    return new ForgotEmailViewModelFactory(module, fragmentProvider, viewModelProvider);
  }

  public static ForgotEmailViewModel proxyProvideViewModel(ForgotEmailModule instance,
      ForgotEmailFragment fragment, InjectionViewModelProvider<ForgotEmailViewModel> viewModel) {
    // A null from the module raises a NullPointerException instead of reaching the qualified
    // injection point.
    return Preconditions.checkNotNullFromProvides(instance.provideForgotEmailViewModel(fragment, viewModel));
  }
}
