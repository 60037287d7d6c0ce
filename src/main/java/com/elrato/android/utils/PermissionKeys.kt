/*
 * Keeps the account's permissions in a preferences store twice: as one Gson JSON copy of
 * PermissionItem and as one boolean per flag for assets, forms, documents and tasks.
 * savePermissions writes the JSON first and then each boolean through its saveCan* method, while
 * the can* checks read only the booleans. refreshPermissions rebuilds the booleans from the stored
 * JSON, and clearPermissions empties the store. Every check defaults to false, so before
 * savePermissions has run, or after a clear, each permission reads as denied.
 */
package com.elrato.android.utils

import android.content.Context
import com.google.gson.Gson
import com.ralridor.utils.Prefs
import com.elrato.android.common.models.permission.PermissionItem

/**
 * Members sit in a companion named PermissionStore, so Kotlin calls them as
 * PermissionKeys.canViewTask(context) and Java as
 * PermissionKeys.PermissionStore.canViewTask(context).
 */
class PermissionKeys {

    // 🔥 PermissionStore
    companion object PermissionStore {

        // Keys
        private val accountPermissionsKey = "KEY_ACCOUNT_PERMISSIONS"
        /**
         * Each key string names one stored boolean; renaming one leaves the old value behind, and
         * the matching check returns false until the next savePermissions.
         */
        private val viewAssetKey = "canViewAsset"
        private val editAssetKey = "canEditAsset"
        private val deleteAssetKey = "canDeleteAsset"
        private val addAssetKey = "canAddAsset"

        private val viewFormKey = "canViewForm"
        private val editFormKey = "canEditForm"
        private val deleteFormKey = "canDeleteForm"
        private val addFormKey = "canAddForm"

        /**
         * Documents have only a view flag here and tasks only view and add; savePermissions copies
         * just these from PermissionItem.
         */
        private val viewDocumentKey = "canViewDocument"

        private val viewTaskKey = "canViewTask"
        private val addTaskKey = "canAddTask"

        // Save individual permissions
        fun saveCanViewTask(context: Context?, bool: Boolean) =
            Prefs.loadPrefs(context).save(viewTaskKey, bool)

        /**
         * Each saver writes one key without touching the stored JSON, so a later
         * refreshPermissions resets that flag to the JSON's value.
         */
        fun saveCanAddTask(context: Context?, bool: Boolean) =
            Prefs.loadPrefs(context).save(addTaskKey, bool)

        fun saveCanAddAsset(context: Context?, bool: Boolean) =
            Prefs.loadPrefs(context).save(addAssetKey, bool)

        fun saveCanEditAsset(context: Context?, bool: Boolean) =
            Prefs.loadPrefs(context).save(editAssetKey, bool)

        fun saveCanViewAsset(context: Context?, bool: Boolean) =
            Prefs.loadPrefs(context).save(viewAssetKey, bool)

        fun saveCanDeleteAsset(context: Context?, bool: Boolean) =
            Prefs.loadPrefs(context).save(deleteAssetKey, bool)

        fun saveCanAddForm(context: Context?, bool: Boolean) =
            Prefs.loadPrefs(context).save(addFormKey, bool)

        fun saveCanEditForm(context: Context?, bool: Boolean) =
            Prefs.loadPrefs(context).save(editFormKey, bool)

        fun saveCanViewForm(context: Context?, bool: Boolean) =
            Prefs.loadPrefs(context).save(viewFormKey, bool)

        fun saveCanDeleteForm(context: Context?, bool: Boolean) =
            Prefs.loadPrefs(context).save(deleteFormKey, bool)

        fun saveCanViewDocument(context: Context?, bool: Boolean) =
            Prefs.loadPrefs(context).save(viewDocumentKey, bool)

        // Check individual permissions
        fun  canViewDocument(context: Context?): Boolean =
            Prefs.loadPrefs(context).getBoolean(viewDocumentKey, false)
        /**
         * If viewTaskKey was never written, the default false makes the task view check deny.
         */
        fun  canViewTask(context: Context?): Boolean =
            Prefs.loadPrefs(context).getBoolean(viewTaskKey, false)
        fun  canAddTask(context: Context?): Boolean =
            Prefs.loadPrefs(context).getBoolean(addTaskKey, false)
        fun  canAddAsset(context: Context?): Boolean =
            Prefs.loadPrefs(context).getBoolean(addAssetKey, false)
        fun  canEditAsset(context: Context?): Boolean =
            Prefs.loadPrefs(context).getBoolean(editAssetKey, false)
        fun  canViewAsset(context: Context?): Boolean =
            Prefs.loadPrefs(context).getBoolean(viewAssetKey, false)
        fun  canDeleteAsset(context: Context?): Boolean =
            Prefs.loadPrefs(context).getBoolean(deleteAssetKey, false)
        fun  canAddForm(context: Context?): Boolean =
            Prefs.loadPrefs(context).getBoolean(addFormKey, false)
        fun  canEditForm(context: Context?): Boolean =
            Prefs.loadPrefs(context).getBoolean(editFormKey, false)
        fun  canViewForm(context: Context?): Boolean =
            Prefs.loadPrefs(context).getBoolean(viewFormKey, false)
        fun  canDeleteForm(context: Context?): Boolean =
            Prefs.loadPrefs(context).getBoolean(deleteFormKey, false)

        // Save PermissionItem
        fun savePermissionJson(context: Context?, permissionItem: PermissionItem) {
            // This JSON copy is what getPermissionItem and refreshPermissions read back to rebuild
            // the flags.
            val json = Gson().toJson(permissionItem)
            Prefs.loadPrefs(context).save(accountPermissionsKey, json)
        }

        // Get PermissionItem
        fun getPermissionItem(context: Context?): PermissionItem? {
            // An absent key yields "", for which Gson's fromJson returns null, so the result is
            // null when no item was saved.
            val json = Prefs.loadPrefs(context).getString(accountPermissionsKey, "")
            return Gson().fromJson(json, PermissionItem::class.java)
        }

        // Save all permissions
        fun savePermissions(context: Context?, permissionItem: PermissionItem) {

            UtilsFun.logDebug("permissions", "savePermissions: $permissionItem")

            // The JSON goes first so that refreshPermissions can later rebuild every flag from
            // this same item.
            savePermissionJson(context, permissionItem)

            // Individual permissions
            saveCanViewDocument(context, permissionItem.documentPermission.view)
            // Each flag is copied from its nested permission object; for example, a formPermission
            // with add true and delete false makes canAddForm true and canDeleteForm false.
            saveCanViewTask(context, permissionItem.taskPermission.view)
            saveCanAddTask(context, permissionItem.taskPermission.add)
            saveCanAddAsset(context, permissionItem.assetPermission.add)
            saveCanEditAsset(context, permissionItem.assetPermission.edit)
            saveCanViewAsset(context, permissionItem.assetPermission.view)
            saveCanDeleteAsset(context, permissionItem.assetPermission.delete)
            saveCanAddForm(context, permissionItem.formPermission.add)
            saveCanEditForm(context, permissionItem.formPermission.edit)
            saveCanViewForm(context, permissionItem.formPermission.view)
            saveCanDeleteForm(context, permissionItem.formPermission.delete)
        }

        // Refresh from PermissionItem
        fun refreshPermissions(context: Context?) {
            // With no stored JSON the let block is skipped and the current flags stay as they are;
            // otherwise savePermissions rewrites the same JSON and resets all eleven flags from
            // it.
            getPermissionItem(context)?.let { perm ->
                savePermissions(context, perm)
            }
        }

        // Leaving a screen re-reads the flags from the stored JSON, as refreshPermissions does.
        fun onBackPressed(context: Context?) = refreshPermissions(context)

        // Clear all stored preferences
        fun clearPermissions(activity: Context?) {
            // Calls clearAll on the store rather than removing these keys one by one; once the
            // entries are gone, every can* check returns false and getPermissionItem returns null.
            Prefs.loadPrefs(activity).clearAll()
        }
    }
}
