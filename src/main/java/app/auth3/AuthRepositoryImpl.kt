/*
 * Exposes authentication and account calls as LiveData that start in a loading state and later
 * receive the remote result. Each public method creates a fresh LiveData, launches the remote call
 * on the IO-backed scope, then switches to the main dispatcher to publish the result.
 * getAccountDetails also writes parts of the account response into the local cache and saved
 * permissions after publishing. Callers must invoke these methods on the main thread, because the
 * loading value is set synchronously with setValue.
 */
package app.auth3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.auth.model.LoginSettings
import app.auth2.AuthService as AuthRemoteDataSource
import app.cache.writer.CacheWriter
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.NotificationConfigItem
import com.elrato.android.common.models.permission.PermissionItem
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys
import com.elrato.android.utils.UtilsFun
import common.resource.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AuthRepositoryImpl(
    private val remoteDataSource: AuthRemoteDataSource,
    private val localDataSource: CacheWriter,
    private val context: Context
):AuthService {


    /**
     * Replaced on every login call, so a caller observing an earlier instance receives no later
     * results.
     */
    private var loginLiveData = MutableLiveData<Resource<GlobalResponse<LoginSettings>>>()
    /**
     * Shared by loginWithPasscode and authenticateWithHashedToken; whichever runs last replaces
     * it.
     */
    private var authorizationLiveData=MutableLiveData<Resource<GlobalResponse<AuthorizationData>>>()
    private var accountDetailsLiveData=MutableLiveData<Resource<GlobalResponse<AccountDetails>>>()
    private val job = Job()
    /**
     * Remote work runs on IO threads; every launch belongs to the single job above.
     */
    val scope = CoroutineScope(Dispatchers.IO + job)



    override fun getAccountDetails(): MutableLiveData<Resource<GlobalResponse<AccountDetails>>> {


        // A new instance per call keeps a stale result from an earlier request from replaying to
        // new observers.
        accountDetailsLiveData=MutableLiveData()
        // LiveData.setValue must run on the main thread, so this method must be called from there.
        accountDetailsLiveData.value=Resource.loading(null)
        // The coroutine writes to this local rather than the field, so a later call that swaps the
        // field cannot redirect this call's result.
        val accountDetailsResult=accountDetailsLiveData
        scope.launch {
            val accountDetailsResponseResource=remoteDataSource.getAccountDetails()
            // The result is assigned with setValue, which needs the main thread, so the coroutine
            // leaves IO only for the assignment.
            withContext(Dispatchers.Main){
                // The try covers only the assignment; the remote call above runs outside it.
                try {
                    accountDetailsResult.value=accountDetailsResponseResource
                }catch (e:HttpException){
                    UtilsFun.logDebug("eerorloging","getAccountDetails:  ${e.cause} ${e.message()}")
                    AppUtils.handleException(e)
                }catch (e:Throwable){
                    UtilsFun.logDebug("eerorloging","getAccountDetails:t   ${e.cause}")
                    AppUtils.handleException(e)
                }
            }

            // Keep asset categories, notification configs and permissions from the response locally
            accountDetailsResponseResource?.let {
                // Each level is nullable: the resource's value, then the response's data; a null
                // at any level skips all caching.
                it.value?.let {
                    it.data?.let {accountDetailsResponseBody->

                        accountDetailsResponseBody?.assetCategories?.let {
                            localDataSource.insertAssetCategories(it)
                        }

                        // Notification configs are inserted whole as the list returned, with no
                        // filtering here.
                        accountDetailsResponseBody?.notificationConfigs?.let {notificationConfigs:List<NotificationConfigItem> ->
                            localDataSource.insertNotificationConfigs(notificationConfigs)
                        }

                        // The lambda parameter is declared nullable, so a second null check is
                        // needed before saving.
                        accountDetailsResponseBody?.permissionItem?.let {permissionItem: PermissionItem? ->
                            permissionItem?.let {
                                // Permissions go through PermissionKeys with the repository's
                                // context rather than through the cache writer.
                                PermissionKeys.savePermissions(context,it)
                                UtilsFun.logDebug("permissions","getAccountDetails: ${it.assetPermission}")
                            }

                        }
                    }
                }
            }

        }

        // All cache writes above happen after this return and after the result is published, so
        // observers can see the data before it is stored.
        return accountDetailsLiveData
    }

    override fun login(
        username: String,
        password: String,
        deviceId: String
    ): MutableLiveData<Resource<GlobalResponse<LoginSettings>>> {
        // Same pattern as getAccountDetails: new instance, loading value on the main thread, and a
        // result published from the coroutine.
        loginLiveData=MutableLiveData()
        loginLiveData.value=Resource.loading(null)
        val loginResult=loginLiveData
        scope.launch {
            // Username, password and device id are passed to the remote source unchanged.
            val loginResponseResource=remoteDataSource.login(username,password,deviceId)
            withContext(Dispatchers.Main){
                try {
                    loginResult.value=loginResponseResource
                }catch (e:HttpException){
                    UtilsFun.logDebug("eerorloging","getPasscode:  ${e.cause} ${e.message()}")
                    AppUtils.handleException(e)
                }catch (e:Throwable){
                    UtilsFun.logDebug("eerorloging","getPasscode:  ${e.cause} ${e.message}")
                    AppUtils.handleException(e)
                }
            }
        }
        return loginLiveData
    }

    override fun loginWithPasscode(
        passcode: String,
        deviceId: String,
    ): MutableLiveData<Resource<GlobalResponse<AuthorizationData>>> {
        // Resets the authorization LiveData shared with authenticateWithHashedToken.
        authorizationLiveData= MutableLiveData()
        authorizationLiveData.value=Resource.loading(null)
        // The captured local keeps this passcode result from landing in a LiveData created by a
        // later hashed-token call.
        val authorizationResult=authorizationLiveData
        scope.launch {
            val getAuthenticationResponseResource=remoteDataSource.loginWithPasscode(passcode,deviceId)
            withContext(Dispatchers.Main){
                try {
                    authorizationResult.value=getAuthenticationResponseResource
                }catch (e:HttpException){
                    UtilsFun.logDebug("eerorloging","login:  ${e.message()} ${e.cause}")
                    AppUtils.handleException(e)
                }catch (e:Throwable){
                    UtilsFun.logDebug("eerorloging","login:t   ${e.cause}")
                    AppUtils.handleException(e)
                }
            }

        }
        return authorizationLiveData
    }

    override fun authenticateWithHashedToken(
        emailId: String,
        deviceId: String,
        id: String,
        hashedToken: String
    ): MutableLiveData<Resource<GlobalResponse<AuthorizationData>>> {
        authorizationLiveData= MutableLiveData()
        authorizationLiveData.value=Resource.loading(null)
        val authorizationResult=authorizationLiveData
        scope.launch {
            // The email, device id, id and hashed token are forwarded to loginMicrosoft unchanged;
            // its result type matches the passcode login.
            val getAuthenticationResponseResource=remoteDataSource.loginMicrosoft(emailId,deviceId,id,hashedToken)
            withContext(Dispatchers.Main){
                try {
                    authorizationResult.value=getAuthenticationResponseResource
                }catch (e:HttpException){
                    UtilsFun.logDebug("eerorloging","login:  ${e.message()} ${e.cause}")
                    AppUtils.handleException(e)
                }catch (e:Throwable){
                    UtilsFun.logDebug("eerorloging","login:t   ${e.cause}")
                    AppUtils.handleException(e)
                }
            }

        }
        // Nothing is cached for either authorization flow; the result is only published.
        return authorizationLiveData
    }

}
