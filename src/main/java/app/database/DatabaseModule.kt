/*
 * Dagger module that obtains the AppDatabase through AppUtils from the injected Context and
 * exposes every other binding by calling the matching DAO accessor on that database. None of its
 * providers is scoped, so Dagger reruns provideAppDatabase for every AppDatabase or DAO request.
 * Any sharing of one database instance therefore has to come from AppUtils.getAppDatabase. Dagger
 * resolves each provider by return type, so the order of methods here has no effect.
 */
package app.database

import android.content.Context
import com.elrato.android.database.AppDatabase
import com.elrato.android.database.dao.AssetCategoryDao
import com.elrato.android.database.dao.DashboardDao
import com.elrato.android.database.dao.DocumentDao
import com.elrato.android.database.dao.NotificationConfigDao
import com.elrato.android.database.dao.UserDao
import com.elrato.android.database.dao.WKEquipmentsDao
import com.elrato.android.database.dao.WatchKeepingDao
import com.elrato.android.database.dao.WatchKeepingFeaturesDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraPipelineDao
import com.elrato.android.database.dao.allevo.AlleVoDao
import com.elrato.android.database.dao.forms.FormDocumentDao
import com.elrato.android.database.dao.forms.RalneRixDao
import com.elrato.android.database.dao.forms.InspectionResultDocumentDao
import com.elrato.android.database.dao.forms.PipelineSubmittedInspectionDocumentDao
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.database.dao.masterdata.AssetClassDao
import com.elrato.android.database.dao.masterdata.AssetTypeDao
import com.elrato.android.database.dao.masterdata.DisciplineDao
import com.elrato.android.database.dao.masterdata.FeatureClassDao
import com.elrato.android.database.dao.masterdata.FeatureTypeDao
import com.elrato.android.database.dao.masterdata.ServiceItemDao
import com.elrato.android.database.dao.masterdata.SubProjectDao
import com.elrato.android.database.dao.masterdata.SystemItemDao
import com.elrato.android.database.dao.masterdata.UserItemDao
import com.elrato.android.database.dao.taskmanagement.TaskDao
import com.elrato.android.database.dao.taskmanagement.TaskHistoryDao
import com.elrato.android.utils.AppUtils
import dagger.Module
import dagger.Provides

@Module
class DatabaseModule {

    companion object {
        /**
         * File name that provideAppDatabase hands to AppUtils.getAppDatabase; changing it makes
         * every DAO here read from whatever database AppUtils opens under the new name.
         */
        const val DATABASE_NAME = "app_database.db"
        const val ENCRYPTION_KEY = "<DB_ENCRYPTION_KEY>"
    }

    /**
     * Like each DAO provider below, this takes the AppDatabase from provideAppDatabase and returns
     * the accessor's result uncached. Dagger allows one binding per type in the component, so a
     * second provider of the same DAO type elsewhere fails the build.
     */
    @Provides
    fun provideWKEquipmentsDao(db: AppDatabase): WKEquipmentsDao {
        return db.wKEquipmentsDao()
    }

    @Provides
    fun provideWatchKeepingDao(db: AppDatabase): WatchKeepingDao {
        return db.watchKeepingDao()
    }

    @Provides
    fun provideWatchKeepingFeaturesDao(db: AppDatabase): WatchKeepingFeaturesDao {
        return db.watchKeepingFeaturesDao()
    }


    @Provides
    fun providePipelineSubmittedInspectionDocumentDao(db: AppDatabase): PipelineSubmittedInspectionDocumentDao {
        return db.pipelineSubmittedInspectionDocumentDao()
    }

    @Provides
    fun provideAssetCategoryDao(db: AppDatabase): AssetCategoryDao {
        return db.assetCategoryDao()
    }

    @Provides
    fun provideAssetClassDao(db: AppDatabase): AssetClassDao {
        return db.assetClassDao()
    }

    @Provides
    fun provideCyvaTraCCDao(db: AppDatabase): CyvaTraCCDao {
        return db.cyvaTraCCDao()
    }

    @Provides
    fun provideAssetTypeDao(db: AppDatabase): AssetTypeDao {
        return db.assetTypeDao()
    }

    @Provides
    fun provideDashboardDao(db: AppDatabase): DashboardDao {
        return db.dashboardDao()
    }

    /**
     * Sole source of AppDatabase in this component. The Context parameter is bound by
     * AppModule.provideContext to the application context, so the database is never built from an
     * activity or fragment context. Because the method is unscoped, it runs once per injection
     * that needs the database or any DAO here.
     */
    @Provides
    fun provideAppDatabase(mContext: Context): AppDatabase {
        return AppUtils.getAppDatabase(mContext, DATABASE_NAME)
    }

    @Provides
    fun provideDisciplineDao(db: AppDatabase): DisciplineDao {
        return db.disciplineDao()
    }

    @Provides
    fun provideDocumentDao(db: AppDatabase): DocumentDao {
        return db.documentDao()
    }

    @Provides
    fun provideAlleVoDao(db: AppDatabase): AlleVoDao {
        return db.alleVoDao()
    }

    @Provides
    fun provideFeatureClassDao(db: AppDatabase): FeatureClassDao {
        return db.featureClassDao()
    }

    @Provides
    fun provideFeatureTypeDao(db: AppDatabase): FeatureTypeDao {
        return db.featureTypeDao()
    }

    /**
     * FormsRepositoryImpl takes the RalneRixDao and WorkingFormDao types provided in this
     * group.
     */
    @Provides
    fun provideFormDocumentDao(db: AppDatabase): FormDocumentDao {
        return db.formDocumentDao()
    }

    /**
     * FormsRepositoryImpl.getFormLibraries calls getFormLibrariesWithForms on this DAO with the
     * caller's start, limit and asset category id.
     */
    @Provides
    fun provideRalneRixDao(db: AppDatabase): RalneRixDao {
        return db.ralneRixDao()
    }

    @Provides
    fun provideInspectionResultDocumentDao(db: AppDatabase): InspectionResultDocumentDao {
        return db.inspectionResultDocumentDao()
    }

    @Provides
    fun provideNotificationConfigDao(db: AppDatabase): NotificationConfigDao {
        return db.notificationConfigDao()
    }

    @Provides
    fun provideServiceItemDao(db: AppDatabase): ServiceItemDao {
        return db.serviceItemDao()
    }

    @Provides
    fun provideSubProjectDao(db: AppDatabase): SubProjectDao {
        return db.subProjectDao()
    }

    @Provides
    fun provideSystemItemDao(db: AppDatabase): SystemItemDao {
        return db.systemItemDao()
    }

    /**
     * Plain delegation like the others; adding scoping here alone would not stop
     * provideAppDatabase from running for other DAOs.
     */
    @Provides
    fun provideTaskDao(db: AppDatabase): TaskDao {
        return db.taskDao()
    }

    @Provides
    fun provideTaskHistoryDao(db: AppDatabase): TaskHistoryDao {
        return db.taskHistoryDao()
    }

    @Provides
    fun provideUserDao(db: AppDatabase): UserDao {
        return db.userDao()
    }

    @Provides
    fun provideUserItemDao(db: AppDatabase): UserItemDao {
        return db.userItemDao()
    }

    /**
     * FormsRepositoryImpl.getLanneRio reads recent working forms for an asset category through
     * this DAO.
     */
    @Provides
    fun provideWorkingFormDao(db: AppDatabase): WorkingFormDao {
        return db.workingFormDao()
    }

    /**
     * Same delegation pattern; any new DAO accessor added to AppDatabase needs a provider like
     * this before it can be injected.
     */
    @Provides
    fun provideCyvaTraPipelineDao(db: AppDatabase): CyvaTraPipelineDao {
        return db.cyvaTraPipelineDao()
    }

}
