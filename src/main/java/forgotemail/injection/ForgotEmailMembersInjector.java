/*
 * Dagger members injector for ForgotEmailFragment. injectMembers first gives the fragment its
 * DispatchingAndroidInjector through DaggerFragment's injector, then stores a Lazy view model in
 * the fragment's viewModel field. The android injector is fetched eagerly, while the view model is
 * wrapped in DoubleCheck.lazy, so it is built only when the fragment first calls get and is then
 * cached by that Lazy.
 */
package forgotemail.injection;

import javax.inject.Provider;

import forgotemail.factory.ForgotEmailViewModel;

import com.elrato.android.core.di.qualifiers.ViewModelInjection;

import com.elrato.android.forgotemail.presentation.ui.fragments.ForgotEmailFragment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata("com.elrato.android.core.di.qualifiers.ViewModelInjection")
@DaggerGenerated
public final class ForgotEmailMembersInjector implements MembersInjector<ForgotEmailFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    public final Provider<ForgotEmailViewModel> viewModelProvider;

    public ForgotEmailMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                      Provider<ForgotEmailViewModel> viewModelProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ForgotEmailFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                              Provider<ForgotEmailViewModel> viewModelProvider) {
        return new ForgotEmailMembersInjector(androidInjectorProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(ForgotEmailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // A new DoubleCheck is made on each call, so injecting the same fragment again replaces
        // its Lazy and the previously cached view model is no longer reached through the field.
        injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
    }

    @ViewModelInjection
    @InjectedFieldSignature("com.elrato.android.forgotemail.presentation.ui.fragments.ForgotEmailFragment.viewModel")
    public static void injectViewModel(ForgotEmailFragment forgotEmailFragment,
                                       Lazy<ForgotEmailViewModel> viewModel) {
        forgotEmailFragment.viewModel = viewModel;
    }
}
