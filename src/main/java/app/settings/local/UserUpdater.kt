/*
 * Updates a stored user's profile fields. Suspends, so it must be called from a coroutine.
 */
package app.settings.local

interface UserUpdater {
    suspend fun updateUser(userName:String, firstName:String, surname:String, jobTitle:String, imageUrl: String)
}
