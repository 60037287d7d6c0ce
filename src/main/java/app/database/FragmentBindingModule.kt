/*
 * Registers fragments with Dagger's Android injection support and attaches to each one the module
 * that supplies that fragment's own bindings. For every abstract method,
 * @ContributesAndroidInjector makes Dagger build a child subcomponent that installs the listed
 * modules. Its injector factory is bound under the fragment's class in the map used by
 * DispatchingAndroidInjector. When a fragment requests injection, its factory creates a new
 * subcomponent that combines the listed module with the parent component's bindings. Methods that
 * also carry @FragmentScope give that subcomponent a scope, so bindings marked with it are created
 * once per injected fragment instance.
 */
package app.database

import com.elrato.android.assetmanagement.presentation.ui.fragments.AddDocumentFragment
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetDetailsFragment
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetManagementFragment
import com.elrato.android.assetmanagement.presentation.ui.fragments.LocationDetailsFragment
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import com.elrato.android.allevo.presentation.ui.fragments.AlleVoFragment
import com.elrato.android.downloadqueue.presentation.ui.fragments.DownloadQueueFragment
import com.elrato.android.dynamicforms.forms.di.DynamicFormModule
import com.elrato.android.dynamicforms.forms.di.FormsAlleVoModule
import com.elrato.android.dynamicforms.forms.di.OffloadDataModule
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.FormsAlleVoFragment
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.OffloadDataFragment
import com.elrato.android.error.presentation.ui.fragments.ErrorFragment
import com.elrato.android.forgotemail.presentation.ui.fragments.ForgotEmailFragment
import com.elrato.android.ralnerix.presentation.ui.fragments.RalneRixFragment
import com.elrato.android.inspectionresults.di.InspectionResultPiplineModule
import com.elrato.android.inspectionresults.di.InspectionResultsCCMModule
import com.elrato.android.inspectionresults.di.InspectionResultsModule
import com.elrato.android.inspectionresults.di.MontiringResultWKModule
import com.elrato.android.inspectionresults.di.WKCheckListModule
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultPiplineFragment
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsCCMFragment
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsFragment
import com.elrato.android.inspectionresults.presentation.ui.fragments.WKMontringResults
import com.elrato.android.inspectionresults.presentation.ui.fragments.WkChecklistFragmnet
import com.elrato.android.login.presentation.ui.fragments.LoginFragment
import com.elrato.android.maps.presentation.ui.fragments.MapsFragment
import com.elrato.android.resetpassword.presentation.ui.fragments.ResetPasswordFragment
import com.elrato.android.resetpassword.presentation.ui.fragments.ResetPasswordSuccessFragment
import com.elrato.android.settings.presentation.ui.fragments.ChangePasswordFragment
import com.elrato.android.settings.presentation.ui.fragments.DataConnectionSettingsFragment
import com.elrato.android.settings.presentation.ui.fragments.FeedbackFragment
import com.elrato.android.settings.presentation.ui.fragments.GeoLocationSettingsFragment
import com.elrato.android.settings.presentation.ui.fragments.NotificationSettingsFragment
import com.elrato.android.settings.presentation.ui.fragments.PersonalDetailsFragment
import com.elrato.android.settings.presentation.ui.fragments.SettingsFragment
import com.elrato.android.splash.presentation.ui.fragments.SplashFragment
import com.elrato.android.sync.di.SyncModule
import com.elrato.android.sync.presentation.ui.fragments.SyncFragment
import com.elrato.android.taskmanagement.presentation.ui.fragments.AddEditTaskManagementFragment
import com.elrato.android.taskmanagement.presentation.ui.fragments.TaskDetailsFragment
import com.elrato.android.taskmanagement.presentation.ui.fragments.TaskManagementFragment
import com.elrato.android.uploadqueue.presentation.ui.fragments.UploadQueueFragment
import com.elrato.android.verification.presentation.ui.fragments.VerificationFragment
import com.elrato.android.lannerio.presentation.ui.fragments.LanneRioFragment

import app.settings.di.PersonalDetailsSettingsModule
import app.settings.di.SettingsModule
import app.settings.di.ChangePasswordSettingsModule
import app.settings.di.DataConnectionSettingsModule
import app.settings.di.FeedbackSettingsModule
import app.settings.di.GeoLocationSettingsModule
import app.settings.di.NotificationSettingsModule
import app.forgotemail.di.ForgotEmailModule
import splash.di.SplashModule
import forms.di.RalneRixModule
import app.di2.TaskDetailsModule
import app.di2.TaskManagementModule
import app.di2.AddEditTaskManagementModule
import app.uploadqueue.di.UploadQueueModule
import app.verification.di.VerificationModule
import app.lannerio.di.LanneRioModule
import resetpassword.di.ResetPasswordModule
import resetpassword.di.ResetPasswordSuccessModule
import app.dashboard.di.DashboardModule
import app.di4.AddEditAssetManagementModule
import app.di4.AddDocumentModule
import app.di4.AssetDetailsModule
import app.di4.AssetManagementModule
import app.di4.LocationDetailsModule
import app.di3.LoginModule
import maps.di.MapsModule
import app.messagecenter.di.MessageCenterModule
import app.messagecenter.di.MessageCenterListModule
import app.downloadqueue.di.DownloadQueueModule
import app.allevo.di.AlleVoModule
import app.error.ErrorModule
import app.fragments.DateSearchFragment
import app.fragments.NotificationListFragment

import app.core.di.FragmentScope
import dagger.android.ContributesAndroidInjector

/**
 * Dagger reads these declarations during annotation processing and nothing calls them, which is
 * why unused warnings are suppressed.
 */
@Suppress("unused")
@dagger.Module
abstract class FragmentBindingModule {

    /**
     * The listed modules are installed only in this fragment's subcomponent, so
     * OffloadDataModule's bindings are visible to OffloadDataFragment alone, while the fragment
     * can still inject anything the parent component provides. If OffloadDataModule provided a key
     * the parent already binds, that would be a duplicate binding and fail the build.
     */
    @ContributesAndroidInjector(modules = [OffloadDataModule::class])
    abstract fun bindOffloadDataFragment(): OffloadDataFragment

    @ContributesAndroidInjector(modules = [PersonalDetailsSettingsModule::class])
    abstract fun bindPersonalDetailsFragment(): PersonalDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ResetPasswordModule::class])
    abstract fun bindResetPasswordFragment(): ResetPasswordFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ResetPasswordSuccessModule::class])
    abstract fun bindResetPasswordSuccessFragment(): ResetPasswordSuccessFragment

    @ContributesAndroidInjector(modules = [SettingsModule::class])
    abstract fun bindSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector(modules = [SplashModule::class])
    abstract fun bindSplashFragment(): SplashFragment

    @ContributesAndroidInjector(modules = [SyncModule::class])
    abstract fun bindSyncFragment(): SyncFragment

    /**
     * TaskDetailsFragment, TaskManagementFragment and AddEditTaskManagementFragment each install a
     * different module and none of them is scoped, so Dagger shares nothing from those modules
     * between the three fragments.
     */
    @ContributesAndroidInjector(modules = [TaskDetailsModule::class])
    abstract fun bindTaskDetailsFragment(): TaskDetailsFragment

    @ContributesAndroidInjector(modules = [TaskManagementModule::class])
    abstract fun bindTaskManagementFragment(): TaskManagementFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [UploadQueueModule::class])
    abstract fun bindUploadQueueFragment(): UploadQueueFragment

    @ContributesAndroidInjector(modules = [VerificationModule::class])
    abstract fun bindVerificationFragment(): VerificationFragment

    /**
     * The key is the class exactly as spelled, WkChecklistFragmnet. Renaming that class requires
     * updating this return type, and the fragment's runtime class must match it because subclasses
     * are not looked up.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [WKCheckListModule::class])
    abstract fun bindWkChecklistFragment(): WkChecklistFragmnet

    @FragmentScope
    @ContributesAndroidInjector(modules = [MontiringResultWKModule::class])
    abstract fun bindWKMontringResults(): WKMontringResults

    @ContributesAndroidInjector(modules = [LanneRioModule::class])
    abstract fun bindLanneRioFragment(): LanneRioFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [AddEditAssetManagementModule::class])
    abstract fun bindAddEditAssetManagementFragment(): AddEditAssetManagementFragment

    @ContributesAndroidInjector(modules = [AddEditTaskManagementModule::class])
    abstract fun bindAddEditTaskManagementFragment(): AddEditTaskManagementFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [AddDocumentModule::class])
    abstract fun bindAddDocumentFragment(): AddDocumentFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [AssetDetailsModule::class])
    abstract fun bindAssetDetailsFragment(): AssetDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [AssetManagementModule::class])
    abstract fun bindAssetManagementFragment(): AssetManagementFragment

    @ContributesAndroidInjector(modules = [ChangePasswordSettingsModule::class])
    abstract fun bindChangePasswordFragment(): ChangePasswordFragment

    /**
     * DateSearchFragment receives MessageCenterModule, whereas NotificationListFragment below
     * receives MessageCenterListModule, so each fragment draws on its own set of bindings even
     * though both modules come from the same package.
     */
    @ContributesAndroidInjector(modules = [MessageCenterModule::class])
    abstract fun bindDateSearchFragment(): DateSearchFragment

    @ContributesAndroidInjector(modules = [DashboardModule::class])
    abstract fun bindDashboardFragment(): DashboardFragment

    @ContributesAndroidInjector(modules = [DataConnectionSettingsModule::class])
    abstract fun bindDataConnectionSettingsFragment(): DataConnectionSettingsFragment

    @ContributesAndroidInjector(modules = [AlleVoModule::class])
    abstract fun bindAlleVoFragment(): AlleVoFragment

    @ContributesAndroidInjector(modules = [DownloadQueueModule::class])
    abstract fun bindDownloadQueueFragment(): DownloadQueueFragment

    @ContributesAndroidInjector(modules = [DynamicFormModule::class])
    abstract fun bindDynamicFormFragment(): DynamicFormFragment

    @ContributesAndroidInjector(modules = [ErrorModule::class])
    abstract fun bindErrorFragment(): ErrorFragment

    @ContributesAndroidInjector(modules = [FeedbackSettingsModule::class])
    abstract fun bindFeedbackFragment(): FeedbackFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ForgotEmailModule::class])
    abstract fun bindForgotEmailFragment(): ForgotEmailFragment

    /**
     * FormsAlleVoModule and DynamicFormModule come from the same package but are installed in
     * separate subcomponents, so FormsAlleVoFragment and DynamicFormFragment cannot inject each
     * other's module bindings.
     */
    @ContributesAndroidInjector(modules = [FormsAlleVoModule::class])
    abstract fun bindFormsAlleVoFragment(): FormsAlleVoFragment

    @ContributesAndroidInjector(modules = [RalneRixModule::class])
    abstract fun bindRalneRixFragment(): RalneRixFragment

    @ContributesAndroidInjector(modules = [GeoLocationSettingsModule::class])
    abstract fun bindGeoLocationSettingsFragment(): GeoLocationSettingsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [InspectionResultPiplineModule::class])
    abstract fun bindInspectionResultPiplineFragment(): InspectionResultPiplineFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [InspectionResultsCCMModule::class])
    abstract fun bindInspectionResultsCCMFragment(): InspectionResultsCCMFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [InspectionResultsModule::class])
    abstract fun bindInspectionResultsFragment(): InspectionResultsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [LocationDetailsModule::class])
    abstract fun bindLocationDetailsFragment(): LocationDetailsFragment

    @ContributesAndroidInjector(modules = [LoginModule::class])
    abstract fun bindLoginFragment(): LoginFragment

    @ContributesAndroidInjector(modules = [MapsModule::class])
    abstract fun bindMapsFragment(): MapsFragment

    /**
     * The method name says MessageCenter, but the key comes from the return type, so
     * NotificationListFragment is the class that receives MessageCenterListModule's bindings.
     */
    @ContributesAndroidInjector(modules = [MessageCenterListModule::class])
    abstract fun bindMessageCenterFragment(): NotificationListFragment

    /**
     * A fragment missing from this module still compiles but fails when it requests injection,
     * because the dispatcher finds no factory for its class.
     */
    @ContributesAndroidInjector(modules = [NotificationSettingsModule::class])
    abstract fun bindNotificationSettingsFragment(): NotificationSettingsFragment

}
