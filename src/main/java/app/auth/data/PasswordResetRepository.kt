/*
 * Declares the single suspend call that requests a password reset for an email.
 */
package app.auth.data

import com.elrato.android.common.models.GlobalResponse
import common.resource.Resource

interface PasswordResetRepository {
    suspend fun resetPassword(email: String): Resource<GlobalResponse<*>>?
}
