/*
 * Stores login session data as separate preference entries under fixed keys: tokens, the password,
 * user and profile strings, the project id, and flags for login, sync, mobile data and location.
 * Each save method writes one key that its matching getter reads back, opening the store through
 * Prefs.loadPrefs on every call. Absent strings read as "" and absent flags as false, except
 * isFirstTimeAfterUpdate, which reads true. Nothing ties the entries together, so callers must
 * save each value they rely on.
 */
package com.elrato.android.utils

import android.content.Context
import com.ralridor.utils.Prefs

class SessionKeys {

    // --- Helpers ---
    companion object SessionStore {

        // --- Keys ---
        private val accessTokenKey = "accessToken"
        /**
         * A getter finds only what its saver wrote under the identical key string; changing any of
         * these makes the stored value unreachable, and the getter returns its default.
         */
        private val refreshTokenKey = "refreshToken"
        private val projectIdKey = "projectId"
        private val isLoggedInKey = "isLoggedIn"
        private val userNameKey = "userName"
        private val userIdKey = "userId"
        private val mobileDataEnabledKey = "isMobileDataEnabled"

        private val companyKey = "company"
        private val jobTitleKey = "jobTitle"
        private val fullNameKey = "fullName"
        private val geoLocationEnabledKey = "isGeoLocationEnabled"
        private val locationTimeStampKey = "locationTimeStamp"
        private val firstTimeAfterUpdateKey="isFirstTimeAfterUpdate"
        private val syncButtonClickedKey="isSyncButtonClcicked"
        private val passwordKey = "password"

        // Tokens
        fun saveAccessToken(context: Context?, accessToken: String?) {
            Prefs.loadPrefs(context).save(accessTokenKey, accessToken)
        }

        /**
         * Returns "" rather than null when no token was saved, so callers check for an empty
         * string.
         */
        fun getAccessToken(context: Context?): String {
            return Prefs.loadPrefs(context).getString(accessTokenKey, "")
        }

        fun saveRefreshToken(context: Context?, refreshToken: String?) {
            Prefs.loadPrefs(context).save(refreshTokenKey, refreshToken)
        }

        /**
         * Declared String?, unlike getAccessToken, yet it reads with the same "" default.
         */
        fun getRefreshToken(context: Context?): String? {
            return Prefs.loadPrefs(context).getString(refreshTokenKey, "")
        }

        fun savePassword(context: Context?, password: String?) {
            Prefs.loadPrefs(context).save(passwordKey, password)
        }

        /**
         * Returns the password as savePassword stored it, or "" if none was saved.
         */
        fun getPassword(context: Context?): String {
            return Prefs.loadPrefs(context).getString(passwordKey, "")
        }

        // User Info
        fun saveUserId(context: Context?, userId: String?) {
            Prefs.loadPrefs(context).save(userIdKey, userId)
        }

        fun getUserId(context: Context?): String {
            return Prefs.loadPrefs(context).getString(userIdKey, "")
        }

        fun saveUserName(context: Context?, username: String?) {
            Prefs.loadPrefs(context).save(userNameKey, username)
        }

        fun getUserName(context: Context?): String {
            return Prefs.loadPrefs(context).getString(userNameKey, "")
        }

        // Full Name
        fun saveFullName(context: Context?, fullName: String?) {
            Prefs.loadPrefs(context).save(fullNameKey, fullName)
        }

        fun getFullName(context: Context?): String {
            return Prefs.loadPrefs(context).getString(fullNameKey, "")
        }
        // First time after update
        fun saveFirstTimeAfterUpdate(context: Context?, enabled: Boolean) {
            Prefs.loadPrefs(context).save(firstTimeAfterUpdateKey, enabled)
        }

        /**
         * Defaults to true: with no entry, for example right after clearSession, this reports true
         * until saveFirstTimeAfterUpdate(context, false) is called.
         */
        fun isFirstTimeAfterUpdate(context: Context?): Boolean {
            return Prefs.loadPrefs(context).getBoolean(firstTimeAfterUpdateKey, true)
        }
        // Sync Clicked
        fun saveSyncButtonClicked(context: Context?, enabled: Boolean) {
            Prefs.loadPrefs(context).save(syncButtonClickedKey, enabled)
        }

        fun isSyncButtonClicked(context: Context?): Boolean {
            // Stays false until saveSyncButtonClicked(context, true) writes the flag.
            return Prefs.loadPrefs(context).getBoolean(syncButtonClickedKey, false)
        }

        // Job Title
        fun saveJobTitle(context: Context?, jobTitle: String?) {
            Prefs.loadPrefs(context).save(jobTitleKey, jobTitle)
        }

        fun getJobTitle(context: Context?): String {
            return Prefs.loadPrefs(context).getString(jobTitleKey, "")
        }

        // Company
        fun saveCompany(context: Context?, company: String?) {
            Prefs.loadPrefs(context).save(companyKey, company)
        }

        fun getCompany(context: Context?): String {
            return Prefs.loadPrefs(context).getString(companyKey, "")
        }

        // Mobile Data flag
        fun saveMobileDataEnabled(context: Context?, isMobileDataEnabled: Boolean) {
            Prefs.loadPrefs(context).save(mobileDataEnabledKey, isMobileDataEnabled)
        }

        fun isMobileDataEnabled(context: Context?): Boolean {
            // Mobile data use reads as disabled until a true value is saved.
            return Prefs.loadPrefs(context).getBoolean(mobileDataEnabledKey, false)
        }

        // Location flag
        fun saveGeoLocationEnabled(context: Context?, enabled: Boolean) {
            Prefs.loadPrefs(context).save(geoLocationEnabledKey, enabled)
        }

        fun isGeoLocationEnabled(context: Context?): Boolean {
            // Location reads as off until saveGeoLocationEnabled stores true.
            return Prefs.loadPrefs(context).getBoolean(geoLocationEnabledKey, false)
        }

        // Location Timestamp
        fun saveLocationTimeStamp(context: Context?, timeStamp: String?) {
            Prefs.loadPrefs(context).save(locationTimeStampKey, timeStamp)
        }

        fun getLocationTimeStamp(context: Context?): String {
            // The timestamp is kept as the string passed in, without parsing, and reads as "" when
            // none was saved.
            return Prefs.loadPrefs(context).getString(locationTimeStampKey, "")
        }

        // Project ID
        fun saveProjectId(context: Context?, projectId: String?) {
            Prefs.loadPrefs(context).save(projectIdKey, projectId)
        }

        fun getProjectId(context: Context?): String {
            return Prefs.loadPrefs(context).getString(projectIdKey, "")
        }

        // Login state
        fun saveLoggedIn(context: Context?, isLoggedIn: Boolean) {
            // Records only the flag; tokens are saved separately, so isLoggedIn can be true while
            // getAccessToken returns "" if saveAccessToken was skipped.
            Prefs.loadPrefs(context).save(isLoggedInKey, isLoggedIn)
        }

        @JvmStatic
        fun isLoggedIn(context: Context?): Boolean {
            return Prefs.loadPrefs(context).getBoolean(isLoggedInKey, false)
        }

        // Clear Session
        fun clearSession(activity: Context?) {
            // Calls clearAll on the store instead of removing each key; once the entries are gone,
            // isLoggedIn reads false and isFirstTimeAfterUpdate reads true again.
            Prefs.loadPrefs(activity).clearAll()
        }
    }
}
