/*
 * Registers activities with Dagger's Android injection support so that each listed activity can
 * receive its @Inject members from the graph. For every abstract method,
 * @ContributesAndroidInjector makes Dagger build one subcomponent per activity. It also binds that
 * subcomponent's injector factory into the class-keyed map that DispatchingAndroidInjector
 * searches at injection time. No method has a body or is called by app code, and only the declared
 * return type matters. No module list or scope annotation is given, so each activity subcomponent
 * sees only the bindings of the component this module is installed into.
 */
package app.database

import com.elrato.android.assetmanagement.presentation.ui.activities.AddDocumentActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.LocationDetailsActivity
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.allevo.presentation.ui.activities.AlleVoActivity
import com.elrato.android.downloadqueue.presentation.ui.activities.DownloadQueueActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.OffloadDataActivity
import com.elrato.android.error.presentation.ui.activities.ErrorActivity
import com.elrato.android.forgotemail.presentation.ui.activities.ForgotEmailActivity
import com.elrato.android.ralnerix.presentation.ui.activities.RalneRixActivity
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.maps.presentation.ui.activities.MapsActivity
import com.elrato.android.messagecenter.presentation.ui.activities.MessageCenterActivity
import com.elrato.android.recorder.presentation.ui.activities.RecorderActivity
import com.elrato.android.resetpassword.presentation.ui.activities.ResetPasswordActivity
import com.elrato.android.resetpassword.presentation.ui.activities.ResetPasswordSuccessActivity
import com.elrato.android.settings.presentation.ui.activities.ChangePasswordActivity
import com.elrato.android.settings.presentation.ui.activities.ChangePasswordSuccessActivity
import com.elrato.android.settings.presentation.ui.activities.DataConnectionSettingsActivity
import com.elrato.android.settings.presentation.ui.activities.FeedbackActivity
import com.elrato.android.settings.presentation.ui.activities.GeoLocationSettingsActivity
import com.elrato.android.settings.presentation.ui.activities.NotificationSettingsActivity
import com.elrato.android.settings.presentation.ui.activities.PersonalDetailsActivity
import com.elrato.android.settings.presentation.ui.activities.SettingsActivity
import com.elrato.android.splash.presentation.ui.activities.SplashActivity
import com.elrato.android.sync.presentation.ui.SyncActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.AddEditTaskManagementActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskDetailsActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskManagementActivity
import com.elrato.android.uploadqueue.presentation.ui.activities.UploadQueueActivity
import com.elrato.android.utils.DocumentPreviewActivity
import com.elrato.android.utils.PrintPreviewActivity
import com.elrato.android.verification.presentation.ui.activities.VerificationActivity
import com.elrato.android.lannerio.presentation.ui.activities.LanneRioActivity

import dagger.android.ContributesAndroidInjector

/**
 * Dagger reads these declarations during annotation processing and nothing calls them directly,
 * which is why unused warnings are suppressed.
 */
@Suppress("unused")
@dagger.Module
abstract class ActivityBindingModule {

    /**
     * The return type is the map key. An activity whose class is not returned by any method here
     * fails when it asks for injection, because the dispatcher finds no factory for that class and
     * throws IllegalArgumentException. Method names are free-form and only label the subcomponent
     * Dagger builds.
     */
    @ContributesAndroidInjector
    abstract fun bindPrintPreviewActivity(): PrintPreviewActivity

    /**
     * The order of the methods has no effect because the map is keyed by class, so moving a
     * binding changes nothing. Declaring the same activity class twice is rejected by Dagger at
     * build time as a duplicate map key.
     */
    @ContributesAndroidInjector
    abstract fun bindRecorderActivity(): RecorderActivity

    @ContributesAndroidInjector
    abstract fun bindResetPasswordActivity(): ResetPasswordActivity

    @ContributesAndroidInjector
    abstract fun bindResetPasswordSuccessActivity(): ResetPasswordSuccessActivity

    @ContributesAndroidInjector
    abstract fun bindSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun bindSplashActivity(): SplashActivity

    /**
     * There is no modules attribute, so SyncActivity gets no bindings of its own. Everything it
     * injects must already be provided by the parent component, or the build fails with a
     * missing-binding error.
     */
    @ContributesAndroidInjector
    abstract fun bindSyncActivity(): SyncActivity

    @ContributesAndroidInjector
    abstract fun bindTaskDetailsActivity(): TaskDetailsActivity

    @ContributesAndroidInjector
    abstract fun bindTaskManagementActivity(): TaskManagementActivity

    @ContributesAndroidInjector
    abstract fun bindUploadQueueActivity(): UploadQueueActivity

    @ContributesAndroidInjector
    abstract fun bindVerificationActivity(): VerificationActivity

    @ContributesAndroidInjector
    abstract fun bindLanneRioActivity(): LanneRioActivity

    @ContributesAndroidInjector
    abstract fun bindAddEditAssetManagementActivity(): AddEditAssetManagementActivity

    @ContributesAndroidInjector
    abstract fun bindAddEditTaskManagementActivity(): AddEditTaskManagementActivity

    @ContributesAndroidInjector
    abstract fun bindAddDocumentActivity(): AddDocumentActivity

    @ContributesAndroidInjector
    abstract fun bindAssetDetailsActivity(): AssetDetailsActivity

    @ContributesAndroidInjector
    abstract fun bindAssetManagementActivity(): AssetManagementActivity

    @ContributesAndroidInjector
    abstract fun bindChangePasswordActivity(): ChangePasswordActivity

    @ContributesAndroidInjector
    abstract fun bindChangePasswordSuccessActivity(): ChangePasswordSuccessActivity

    @ContributesAndroidInjector
    abstract fun bindDashboardActivity(): DashboardActivity

    @ContributesAndroidInjector
    abstract fun bindDataConnectionSettingsActivity(): DataConnectionSettingsActivity

    /**
     * The key is the exact runtime class, so a subclass of DocumentPreviewActivity would not match
     * this entry and would need its own method.
     */
    @ContributesAndroidInjector
    abstract fun bindDocumentPreviewActivity(): DocumentPreviewActivity

    @ContributesAndroidInjector
    abstract fun bindAlleVoActivity(): AlleVoActivity

    @ContributesAndroidInjector
    abstract fun bindDownloadQueueActivity(): DownloadQueueActivity

    @ContributesAndroidInjector
    abstract fun bindDynamicFormActivity(): DynamicFormActivity

    @ContributesAndroidInjector
    abstract fun bindErrorActivity(): ErrorActivity

    @ContributesAndroidInjector
    abstract fun bindFeedbackActivity(): FeedbackActivity

    @ContributesAndroidInjector
    abstract fun bindForgotEmailActivity(): ForgotEmailActivity

    @ContributesAndroidInjector
    abstract fun bindRalneRixActivity(): RalneRixActivity

    @ContributesAndroidInjector
    abstract fun bindGeoLocationSettingsActivity(): GeoLocationSettingsActivity

    @ContributesAndroidInjector
    abstract fun bindInspectionResultsActivity(): InspectionResultsActivity

    @ContributesAndroidInjector
    abstract fun bindLocationDetailsActivity(): LocationDetailsActivity

    /**
     * Because no scope annotation is given, the subcomponent made for LoginActivity holds no
     * cached instances of its own; every scoped object it injects is cached by an ancestor
     * component.
     */
    @ContributesAndroidInjector
    abstract fun bindLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun bindMapsActivity(): MapsActivity

    @ContributesAndroidInjector
    abstract fun bindMessageCenterActivity(): MessageCenterActivity

    @ContributesAndroidInjector
    abstract fun bindNotificationSettingsActivity(): NotificationSettingsActivity

    @ContributesAndroidInjector
    abstract fun bindOffloadDataActivity(): OffloadDataActivity

    /**
     * A fresh subcomponent is created on each injection call. Two PersonalDetailsActivity
     * instances therefore each get their own, and any unscoped objects they inject are separate.
     */
    @ContributesAndroidInjector
    abstract fun bindPersonalDetailsActivity(): PersonalDetailsActivity

}
