/*
 * Dagger bindings that build the forms library screen as a chain of wrappers: the two form DAOs
 * and ResponseHandler make FormsRepositoryImpl, FormRepositoryImpl wraps that, and
 * RalneRixUseCaseImpl wraps the repository. The view model comes from InjectionViewModelProvider
 * for the injected RalneRixFragment. None of the provider methods carries a scope, so each
 * injection builds new instances.
 */
package forms.di

import app.core.viewmodel.InjectionViewModelProvider
import app.ralnerix.RalneRixUseCase
import app.ralnerix.RalneRixUseCaseImpl
import app.ralnerix.RalneRixViewModel
import com.elrato.android.core.api.RestService
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.database.dao.forms.RalneRixDao
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.ralnerix.presentation.ui.fragments.RalneRixFragment
import response.ResponseHandler
import dagger.Module
import dagger.Provides
import forms.repository.FormsRepository
import forms.repository.FormsRepositoryImpl
import forms.repository2.FormRepository
import forms.repository2.FormRepositoryImpl
import remote.api.RalneRixRemoteDataSource
import remote.api.RemoteRepositoryImpl

/**
 * The forms library screen: form libraries and working forms kept on the device.
 */
@Module
class RalneRixModule {

    @ViewModelInjection
    @Provides
    fun provideRalneRixViewModel(
        fragment: RalneRixFragment,
        viewModelProvider: InjectionViewModelProvider<RalneRixViewModel>
    ): RalneRixViewModel = viewModelProvider.viewModelForFragment(fragment, RalneRixViewModel::class)

    /**
     * Builds the remote source from RestService and ResponseHandler.
     */
    @Provides
    fun provideFormsRemoteDataSource(
        restService: RestService,
        responseHandler: ResponseHandler
    ): RalneRixRemoteDataSource = RemoteRepositoryImpl(restService, responseHandler)

    /**
     * Binds the FormsRepository interface to the device-side store over RalneRixDao and
     * WorkingFormDao.
     */
    @Provides
    fun provideFormsLocalDataSource(
        ralneRixDao: RalneRixDao,
        workingFormDao: WorkingFormDao,
        responseHandler: ResponseHandler
    ): FormsRepository = FormsRepositoryImpl(ralneRixDao, workingFormDao, responseHandler)

    /**
     * FormRepositoryImpl takes the FormsRepository built above, so changing that binding changes
     * what this repository reads.
     */
    @Provides
    fun provideFormsRepository(ralneRixLocalDataSource: FormsRepository): FormRepository =
        FormRepositoryImpl(ralneRixLocalDataSource)

    /**
     * The use case sees only the FormRepository interface.
     */
    @Provides
    fun provideRalneRixUseCase(mRalneRixRepository: FormRepository): RalneRixUseCase =
        RalneRixUseCaseImpl(mRalneRixRepository)
}
