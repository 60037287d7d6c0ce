/*
 * Dagger factory that builds an InjectionViewModelProvider around a lazily created view model. get
 * wraps the stored Provider in DoubleCheck.lazy and hands the result to newInstance, so the view
 * model is not constructed until that Lazy is first read and is reused by it afterwards. Each get
 * call makes a new wrapper with its own Lazy, so two wrappers do not share a cached instance.
 */
package app.core.viewmodel;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ViewModelFactory<VM extends ViewModel> implements Factory<InjectionViewModelProvider<VM>> {
    public final Provider<VM> viewModelProvider;

    public ViewModelFactory(Provider<VM> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static <VM extends ViewModel> ViewModelFactory<VM> create(Provider<VM> viewModelProvider) {
        return new ViewModelFactory<>(viewModelProvider);
    }

    /**
     * Static, so a wrapper can be built from any Lazy without a factory instance.
     */
    public static <VM extends ViewModel> InjectionViewModelProvider<VM> newInstance(Lazy<VM> viewModelLazy) {
        return new InjectionViewModelProvider<>(viewModelLazy);
    }

    @Override
    public InjectionViewModelProvider<VM> get() {
        return newInstance(DoubleCheck.lazy(viewModelProvider));
    }
}
