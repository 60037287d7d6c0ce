/*
 * Fetches account details, login settings and a third response from the remote source and hands
 * each one to the UI through LiveData. getAccountDetails also writes parts of its response to the
 * local cache and saves permissions. All three methods follow the same path: create a new
 * LiveData, mark it loading, then launch on the shared IO scope. There the remote call runs, and
 * the result is set on the Main thread. The LiveData returned to the caller receives the result
 * when it arrives.
 */
package app.account.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.auth.AuthRepository
import app.auth.model.LoginSettings
import app.cache.writer.ConfigCacheWriter

import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys
import com.elrato.android.utils.UtilsFun

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class AccountRepository(
    private val remoteDataSource: AuthRepository,
    private val localDataSource: ConfigCacheWriter,
    private val context: Context
) : LoginRepository {

    /**
     * Each call replaces these fields with a new LiveData, so a LiveData returned by an earlier
     * call gets only its own call's result and is never overwritten by a later call.
     */
    private var passcodeLiveData = MutableLiveData<Resource<GlobalResponse<LoginSettings>>>()
    private var accountLiveData = MutableLiveData<Resource<GlobalResponse<AccountDetails>>>()
    private var responseLiveData = MutableLiveData<Resource<GlobalResponse<*>>>()

    /**
     * All launched coroutines are children of this one job and run on the IO dispatcher.
     */
    private val job: CompletableJob = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)


    override fun getAccountDetails(): MutableLiveData<Resource<GlobalResponse<AccountDetails>>> {
        accountLiveData = MutableLiveData<Resource<GlobalResponse<AccountDetails>>>()
        // Assigning value directly requires the Main thread, so callers must invoke this method
        // from the Main thread.
        accountLiveData.value = Resource.loading(null)
        scope.launch {
            val response = remoteDataSource.getAccountDetails()

            // withContext suspends this coroutine until the Main-thread delivery finishes.
            // Observers therefore get the response before the cache and permission writes below
            // begin, and those writes still run on IO.
            withContext(Dispatchers.Main) {
                try {
                    accountLiveData.value = response
                } catch (e: HttpException) {
                    UtilsFun.logDebug("eerorloging", "getAccountDetails:  " + e.message() + " " + e.cause)
                    AppUtils.handleException(e)
                } catch (e: Throwable) {
                    UtilsFun.logDebug("eerorloging", "getAccountDetails: Throwable  " + e.cause)
                    AppUtils.handleException(e)
                }
            }
            //add to local db

            response.value?.data?.assetCategories?.let { localDataSource.insertAssetCategories(it) }
            response.value?.data?.notificationConfigs?.let { localDataSource.insertNotificationConfigs(it) }
            // Permissions are saved through the constructor's Context. Each of these three writes
            // is skipped when its part of the response is null.
            response.value?.data?.permissionItem?.let { PermissionKeys.savePermissions(context, it) }


        }
        return accountLiveData
    }

    /**
     * The three arguments are passed unchanged to remoteDataSource.getPasscode, and the result is
     * delivered through a new passcodeLiveData.
     */
    override fun login(username: String, password: String,deviceId:String): MutableLiveData<Resource<GlobalResponse<LoginSettings>>> {
        passcodeLiveData = MutableLiveData<Resource<GlobalResponse<LoginSettings>>>()
        passcodeLiveData.value = Resource.loading(null)
        scope.launch {
            val response = remoteDataSource.getPasscode(username, password,deviceId)

            withContext(Dispatchers.Main) {
                try {
                    passcodeLiveData.value = response
                } catch (e: HttpException) {
                    UtilsFun.logDebug("eerorloging", "getPasscode: Throwable  " + e.cause)
                    AppUtils.handleException(e)
                } catch (e: Throwable) {
                    UtilsFun.logDebug("eerorloging", "getPasscode: Throwable  " + e.cause)
                    AppUtils.handleException(e)
                }
            }
        }
        return passcodeLiveData
    }


    /**
     * Despite its name, this method calls remoteDataSource.logoutFromOthers and delivers that
     * result through responseLiveData.
     */
    override fun getPasscode(): MutableLiveData<Resource<GlobalResponse<*>>> {
        responseLiveData = MutableLiveData<Resource<GlobalResponse<*>>>()
        responseLiveData.value = Resource.loading(null)
        scope.launch {
            val response = remoteDataSource.logoutFromOthers()

            withContext(Dispatchers.Main) {
                try {
                    responseLiveData.value = response
                } catch (e: HttpException) {
                    AppUtils.handleException(e)
                } catch (e: Throwable) {
                    AppUtils.handleException(e)
                }
            }
        }
        return responseLiveData
    }
}
