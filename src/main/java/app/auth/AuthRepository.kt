/*
 * Declares the auth data operations as suspend calls: fetching a passcode from credentials and a
 * device id, logging out other sessions, and loading account details.
 */
package app.auth

import app.auth.model.LoginSettings
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface AuthRepository {
    suspend fun getPasscode(
        username: String,
        password: String,
        deviceId: String
    ): Resource<GlobalResponse<LoginSettings>>?

    suspend fun logoutFromOthers(): Resource<GlobalResponse<*>>?
    suspend fun getAccountDetails(): Resource<GlobalResponse<AccountDetails>>

}
