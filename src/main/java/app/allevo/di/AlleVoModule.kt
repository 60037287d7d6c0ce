/*
 * Dagger bindings for the document register screen. A remote source on the Authorized RestService
 * and a local source on AlleVoDao are combined in DocumentRepositoryImpl, which backs
 * DocumentRegisterUseCaseImpl. The view model is obtained for the fragment through
 * InjectionViewModelProvider.
 */
package app.allevo.di

import android.content.Context
import app.core.viewmodel.InjectionViewModelProvider
import app.document.AlleVoSource
import app.document.AlleVoSourceImpl
import app.documents.DocumentRepository
import app.documents.DocumentRepositoryImpl
import app.documents2.AlleVoViewModel
import com.elrato.android.allevo.presentation.ui.fragments.AlleVoFragment
import com.elrato.android.core.api.RestService
import com.elrato.android.core.di.qualifiers.Authorized
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.database.dao.allevo.AlleVoDao
import response.ResponseHandler
import dagger.Module
import dagger.Provides
import data.allevo.AlleVoDataSource
import data.allevo.AlleVoLocalDataSource
import usecase.DocumentRegisterUseCase
import usecase.DocumentRegisterUseCaseImpl

/**
 * The document register screen: documents from the server and the ones stored on the device.
 */
@Module
class AlleVoModule {

    /**
     * The ViewModelInjection qualifier keeps this binding apart from any unqualified
     * AlleVoViewModel. The instance comes from the provider for this fragment, not from a
     * constructor call.
     */
    @ViewModelInjection
    @Provides
    fun provideAlleVoViewModel(
        fragment: AlleVoFragment,
        viewModelProvider: InjectionViewModelProvider<AlleVoViewModel>
    ): AlleVoViewModel = viewModelProvider.viewModelForFragment(fragment, AlleVoViewModel::class)

    /**
     * None of these providers carries a scope, so each injection point gets a new instance.
     */
    @Provides
    fun provideAlleVoRemoteDataSource(
        @Authorized restService: RestService,
        responseHandler: ResponseHandler
    ): AlleVoSource = AlleVoSourceImpl(restService, responseHandler)

    @Provides
    fun provideAlleVoLocalDataSource(
        alleVoDao: AlleVoDao,
        responseHandler: ResponseHandler,
        context: Context
    ): AlleVoDataSource = AlleVoLocalDataSource(alleVoDao, responseHandler, context)

    /**
     * Both sources and the Context go into the repository, and the use case below sees only the
     * repository.
     */
    @Provides
    fun provideAlleVoRepository(
        remoteDataSource: AlleVoSource,
        localDataSource: AlleVoDataSource,
        context: Context
    ): DocumentRepository = DocumentRepositoryImpl(remoteDataSource, localDataSource, context)

    @Provides
    fun provideAlleVoUseCase(repository: DocumentRepository): DocumentRegisterUseCase =
        DocumentRegisterUseCaseImpl(repository)
}
