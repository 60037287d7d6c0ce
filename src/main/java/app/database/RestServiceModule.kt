/*
 * Supplies RestService instances from one helper in two variants: unqualified requests get
 * isAuthorized = false and @Authorized requests get true, both with fromSync = false.
 */
package app.database

import android.content.Context

import com.elrato.android.App
import com.elrato.android.core.api.RestService
import com.elrato.android.utils.AppUtils
import com.elrato.android.core.di.qualifiers.Authorized

import dagger.Provides

@Suppress("unused")
@dagger.Module
class RestServiceModule {

    /**
     * Unscoped, so createRestService runs and logs again for every injection point.
     */
    @Provides
    fun provideRestService(context: Context, app: App): RestService {
        AppUtils.logDebug("provideRestService>>>>>>>>>>>>>>>>>>>activity:>>>>>>>>>>>>>>>>>>.${app.currentActivity}")
        return AppUtils.createRestService(context, app, isAuthorized = false, fromSync = false)
    }

    @Authorized
    @Provides
    fun provideRestServiceVariant(context: Context, app: App): RestService {
        AppUtils.logDebug("provideRestService>>>>>>>>>>>>>>>>>>>activity:>>>>>>>>>>>>>>>>>>.${app.currentActivity}")
        return AppUtils.createRestService(context, app, isAuthorized = true, fromSync = false)
    }

}
