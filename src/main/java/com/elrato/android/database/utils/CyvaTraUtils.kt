/*
 * Turns untyped page data into typed rows with a Gson round trip. insertList then fills in each
 * row through reflection and sends the list to the DAO method that the step name selects, while
 * deleteList removes ids one at a time. T must be the entity class of the step passed in. The
 * casts are unchecked, so a mismatch fails with a ClassCastException once rows reach the DAO, not
 * at the cast. A step name that matches no branch writes and deletes nothing.
 */
package com.elrato.android.database.utils

import android.database.sqlite.SQLiteConstraintException
import com.elrato.android.common.models.CheckListItem
import com.elrato.android.common.models.Checklist
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.database.AppDatabase
import com.elrato.android.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores one page of an asset register from /api/sync ("cyvaTra-*" steps) and removes the ids the
 * server reports as deleted. The step name picks the table.
 */
class CyvaTraUtils<T> {

    /**
     * Converts already parsed data, such as a list of maps from a generic response, by writing it
     * to a JSON tree and reading that back as a list of clazz. Fields the JSON lacks stay null.
     * Example: [{"id":"a1"}] becomes one T with id "a1".
     */
    fun getCyvaTraListFromJson(data: Any?, clazz: Class<T>): MutableList<T> {
        val gson = Gson()
        // T is erased at run time, so the element type is built from clazz. Without it, Gson would
        // return maps instead of T.
        val list: MutableList<T>? = gson.fromJson(
            gson.toJsonTree(data),
            TypeToken.getParameterized(MutableList::class.java, clazz).type
        )
        // Null data becomes a JSON null, which Gson reads as null, so callers get an empty list
        // rather than null.
        return list ?: ArrayList()
    }

    /**
     * Rows from the server are stored as synced, with the map position taken from their location
     * and the step's asset category where the row has none. Rows with the same id are overwritten,
     * so a full fetch (shouldInsertList) and an update page are written the same way.
     */
    @Suppress("UNCHECKED_CAST")
    fun insertList(
        appDatabase: AppDatabase?,
        list: List<T>?,
        syncStep: String?,
        assetCategoryId: String?,
        shouldInsertList: Boolean
    ) {
        // Returns before any reflection or DAO call when there is no database or the page is null
        // or empty.
        if (appDatabase == null || list.isNullOrEmpty()) return
        // Rows are filled in before the step is matched, so every branch stores the filled values.
        list.forEach { prepare(it, assetCategoryId) }
        // This DAO serves the cc, se, misc and ccm steps; the pipeline and wk steps use their own
        // DAOs.
        val dao = appDatabase.cyvaTraCCDao()
        when (syncStep) {
            // A replaced circuit or piping row would take its pipings or features with it (foreign keys
            // with ON DELETE CASCADE), local ones and those a later page no longer sends: known rows are updated.
            "cyvaTra-cc" -> (list as List<CyvaTraCC>).forEach {
                // Each row is tried on its own. A constraint failure on insert turns into an
                // update of that row, while an exception from the update is not caught and leaves
                // insertList, skipping the remaining rows.
                try { dao.insertCyvaTraCC(it) } catch (e: SQLiteConstraintException) { dao.updateCyvaTraCC(it) }
            }
            "cyvaTra-cc-piping" -> (list as List<CyvaTraCCPiping>).forEach {
                // Uses the same per-row insert-then-update as circuits, for the same reason.
                try { dao.insertCyvaTraCCPiping(it) } catch (e: SQLiteConstraintException) { dao.updateCyvaTraCCPiping(it) }
            }
            "cyvaTra-cc-features" -> dao.insertCyvaTraCCFeaturesList(list as List<CyvaTraCCFeatures>)
            "cyvaTra-se" -> dao.insertCyvaTraSEList(list as List<CyvaTraSE>)
            "cyvaTra-se-features" -> dao.insertCyvaTraSEFeatureList(list as List<CyvaTraSEFeatures>)
            "cyvaTra-misc" -> dao.insertCyvaTraMiscList(list as List<CyvaTraMisc>)
            "cyvaTra-ccm-chemical" -> dao.insertCyvaTraCCMChemicalList(list as List<CyvaTraCCMChemical>)
            "cyvaTra-ccm-coupon" -> dao.insertCyvaTraCCMCouponList(list as List<CyvaTraCCMCoupon>)
            "cyvaTra-ccm-sampling" -> dao.insertCyvaTraCCMSamplingList(list as List<CyvaTraCCMSampling>)
            "cyvaTra-ccm-cathodic" -> dao.insertCyvaTraCCMCathodicList(list as List<CyvaTraCCMCathodic>)
            "cyvaTra-ccm-production" -> dao.insertCyvaTraCCMProductionList(list as List<CyvaTraCCMProduction>)
            "cyvaTra-pipeline" -> appDatabase.cyvaTraPipelineDao().insertCyvaTraCCList(list as List<CyvaTraPipeline>)
            "cyvaTra-wk-route" -> appDatabase.watchKeepingDao().insertCyvaTraCCList(list as List<WKRoute>)
            "cyvaTra-wk-equipment" -> appDatabase.wKEquipmentsDao().insertCyvaTraCCList(list as List<WkEquipments>)
            "cyvaTra-wk-feature" -> appDatabase.watchKeepingFeaturesDao().insertCyvaTraWKFeaturesList(list as List<WKFeatures>)
            "cyvaTra-wk-checklist" -> appDatabase.watchKeepingWKChecklistDao().insertCyvaTraChecklist(list as List<Checklist>)
            "cyvaTra-wk-checklist-item" -> appDatabase.watchKeepingWKCheckListItemDao().insertCyvaTraWKCheckListItem(list as List<CheckListItem>)
        }
    }

    /**
     * Deletes each id with the step's DAO. A null database or id list does nothing, and an empty
     * list runs no query. A pipeline id is deleted by first loading its row; an id with no row is
     * skipped.
     */
    fun deleteList(appDatabase: AppDatabase?, ids: List<String>?, syncStep: String?) {
        if (appDatabase == null || ids == null) return
        val dao = appDatabase.cyvaTraCCDao()
        for (id in ids) {
            // The try wraps each id, so one failing delete is logged and the remaining ids are
            // still processed.
            try {
                when (syncStep) {
                    "cyvaTra-cc" -> dao.deleteCyvaTraCCById(id)
                    "cyvaTra-cc-piping" -> dao.deleteCyvaTraCCPipingById(id)
                    "cyvaTra-cc-features" -> dao.deleteCyvaTraCCFeatureById(id)
                    "cyvaTra-se" -> dao.deleteCyvaTraSEById(id)
                    "cyvaTra-se-features" -> dao.deleteCyvaTraSEFeaturesById(id)
                    "cyvaTra-misc" -> dao.deleteCyvaTraMiscById(id)
                    "cyvaTra-ccm-chemical" -> dao.deleteCyvaTraCCMChemicalById(id)
                    "cyvaTra-ccm-coupon" -> dao.deleteCyvaTraCCMCouponById(id)
                    "cyvaTra-ccm-sampling" -> dao.deleteCyvaTraCCMSamplingById(id)
                    "cyvaTra-ccm-cathodic" -> dao.deleteCyvaTraCCMCathodicById(id)
                    "cyvaTra-ccm-production" -> dao.deleteCyvaTraCCMProductionById(id)
                    "cyvaTra-pipeline" -> appDatabase.cyvaTraPipelineDao().let { pipelineDao ->
                        pipelineDao.getCyvaTraPiplLineDetails(id)?.let { pipelineDao.deleteCyvaTraCCMCathodic(it) }
                    }
                    "cyvaTra-wk-route" -> appDatabase.watchKeepingDao().deletewkRouteBYRouteID(id)
                    "cyvaTra-wk-equipment" -> appDatabase.wKEquipmentsDao().deleteWKEquipmentByID(id)
                    "cyvaTra-wk-feature" -> appDatabase.watchKeepingFeaturesDao().deleteWKFeatureByID(id)
                    "cyvaTra-wk-checklist" -> appDatabase.watchKeepingWKChecklistDao().deleteCheckList(id)
                    "cyvaTra-wk-checklist-item" -> appDatabase.watchKeepingWKCheckListItemDao().deleteCheckListITem(id)
                }
            } catch (e: Exception) {
                // The failure is only logged: the row stays and the caller is not told.
                AppUtils.logException(e)
            }
        }
    }

    /**
     * Gson leaves the fields that the JSON does not carry empty, whatever their Kotlin defaults.
     */
    private fun prepare(item: T, assetCategoryId: String?) {
        // The location is looked up as a field named locationItem in the class or a superclass. If
        // there is no such field, or it holds another type, null goes to the AppUtils helpers.
        val location = field(item, "locationItem")?.get(item) as? LocationItem
        // Set only where syncStatus is null and its field type accepts a String, so a row sent
        // with a status keeps it.
        setIfNull(item, "syncStatus", "Synced")
        // Both coordinates are computed for every row, but written only into empty fields whose
        // type matches the value AppUtils returns.
        setIfNull(item, "currentLatitude", AppUtils.getCurrentLatitude(location))
        setIfNull(item, "currentLongitude", AppUtils.getCurrentLongitude(location))
        // A null assetCategoryId writes nothing, since setIfNull never stores null.
        setIfNull(item, "assetCategoryId", assetCategoryId)
    }

    /**
     * Writes the value only when the named field exists, is currently null and its type accepts
     * the value. Example: "Synced" is stored into a null String field but not into one already
     * holding a status. A Kotlin non-null Double compiles to a primitive double field, which
     * isInstance never accepts, so that field is skipped.
     */
    private fun setIfNull(item: T, name: String, value: Any?) {
        val f = field(item, name) ?: return
        if (f.type.isInstance(value) && f.get(item) == null) f.set(item, value)
    }

    /**
     * Walks from the runtime class up through its superclasses and returns the first field with
     * that name, so a subclass field hides a same-named one above it. Returns null when none is
     * found.
     */
    private fun field(item: T, name: String): java.lang.reflect.Field? {
        var c: Class<*>? = (item as Any).javaClass
        while (c != null) {
            // Made accessible because Kotlin backing fields are private; the flag stays set on the
            // returned Field.
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it }
            c = c.superclass
        }
        return null
    }
}
