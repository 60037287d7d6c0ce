/*
 * Converts model objects and lists to JSON text and back, so Room can keep each of them in one
 * text column. Every method is a @TypeConverter, and Room picks one by its parameter and return
 * types. Each encoder that writes a type is matched by a decoder that returns the same type. Each
 * call builds its own Gson instance, so the class holds no state and calls can come in any order.
 * The pairs treat null differently: some write the text "null", one writes SQL NULL, and some
 * write an empty string. Their decoders map these back in matching but different ways.
 */
package com.elrato.android.database.utils

import dashboard.AppVersion
import dashboard.CounterValue
import dashboard.DashboardCounters

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.CheckListOption
import com.elrato.android.common.models.ScopeDetail
import com.elrato.android.common.models.cyvatra.ApprovedInstalledCoupons
import com.elrato.android.common.models.cyvatra.ComponentItem
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.PreviousReading
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.dynamicforms.HtmlPreview
import com.elrato.android.common.models.dynamicforms.Skeleton
import com.elrato.android.common.models.forms.DefaultData
import com.elrato.android.common.models.forms.FieldItem
import com.elrato.android.common.models.forms.FieldItems
import com.elrato.android.common.models.forms.Form
import com.elrato.android.common.models.forms.NonExeCyvaTra
import com.elrato.android.common.models.forms.RejectionFeedback
import com.elrato.android.common.models.masterdata.Grade
import com.elrato.android.common.models.masterdata.Level
import com.elrato.android.common.models.masterdata.Question
import com.elrato.android.common.models.taskmanagement.HistoryItem
import com.elrato.android.common.models.taskmanagement.ResourceItem
import com.elrato.android.common.models.taskmanagement.Scope
import com.elrato.android.common.models.taskmanagement.TaskGroupItem
import com.elrato.android.common.models.taskmanagement.TaskGroupResourcesUser
import com.elrato.android.common.models.taskmanagement.TaskGroupsResourceItem
import com.elrato.android.common.models.taskmanagement.TaskScopeAssetTagItem
import com.elrato.android.inspectionresults.models.FileInfo
import com.elrato.android.inspectionresults.models.Locations

import java.lang.reflect.Type
import java.util.Collections

// Room type converters that store model objects and lists as Gson JSON strings.
class Converters {
    /**
     * Gson turns a null list into the four-character text "null", so this column never holds SQL
     * NULL after a write through this method.
     */
    @TypeConverter
    fun ListToString(someObjects: List<AssetCategory?>?): String? {
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToList(data: String?): List<AssetCategory?>? {
        // Only SQL NULL becomes an empty list. The text "null" written by ListToString passes this
        // check, and Gson returns null for it, so a null list comes back as null, not empty.
        if (data == null) {
            return Collections.emptyList()
        }

        // The anonymous TypeToken subclass keeps the generic element type at runtime. Without it,
        // erasure would make Gson build maps instead of AssetCategory objects.
        val listType: Type = object : TypeToken<List<AssetCategory?>?>() {}.getType()

        // Example: the stored text "[{...},null]" yields a two-element list whose second entry is
        // null, which the nullable element type allows.
        return Gson().fromJson<List<AssetCategory?>?>(data, listType)
    }


    //region check list option

    @TypeConverter
    fun ListToStringCheckListOption(someObjects: CheckListOption?): String? {
        // Despite the name, this writes one CheckListOption as a JSON object, not a list.
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToListChkLiostOption(data: String?): CheckListOption? {
        // Unlike the list decoders, SQL NULL maps back to null here, not to an empty value.
        if (data == null) {
            return null
        }
        // A plain class token is enough because CheckListOption is not generic.
        return Gson().fromJson<CheckListOption?>(data, CheckListOption::class.java)

    }
    //endregion

    //region asset component

    @TypeConverter
    fun ListComponentToString(someObjects: List<ComponentItem?>?): String? {
        // Component lists follow the same scheme as AssetCategory: a JSON array, with a null list
        // stored as "null".
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToComponentList(data: String?): List<ComponentItem?>? {
        // SQL NULL gives an empty list, while stored "null" gives null.
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<ComponentItem?>?>() {}.getType()

        return Gson().fromJson<List<ComponentItem?>?>(data, listType)
    }
    //endregion

    //region grades
    @TypeConverter
    fun ListGradeToString(someObjects: List<Grade?>?): String? {
        // Grades are stored as a JSON array in the same way; the decoder below mirrors it.
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToGradeist(data: String?): List<Grade?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        // The TypeToken must name Grade, or elements would decode as generic maps.
        val listType: Type = object : TypeToken<List<Grade?>?>() {}.getType()

        return Gson().fromJson<List<Grade?>?>(data, listType)
    }
    //endregion

    //region Document

    @TypeConverter
    fun ListDocumentToString(someObjects: List<Document?>?): String? {
        // Documents are written as a JSON array of objects.
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToDocumentList(data: String?): List<Document?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<Document?>?>() {}.getType()

        return Gson().fromJson<List<Document?>?>(data, listType)
    }

    //endregion

    //region Level
    @TypeConverter
    fun ListLevelToString(someObjects: List<Level?>?): String? {
        return Gson().toJson(someObjects)
    }

    /**
     * Same NULL-to-empty rule as the other list decoders.
     */
    @TypeConverter
    fun stringToLevelList(data: String?): List<Level?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<Level?>?>() {}.getType()

        return Gson().fromJson<List<Level?>?>(data, listType)
    }
    //endregion

    //region Questoin
    @TypeConverter
    fun ListQuestionToString(someObjects: List<Question?>?): String? {
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToQuestionList(data: String?): List<Question?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<Question?>?>() {}.getType()

        return Gson().fromJson<List<Question?>?>(data, listType)
    }
    //endregion

    //region AppVersion

    @TypeConverter
    fun ListAppVersionToString(someObjects: List<AppVersion?>?): String? {
        // AppVersion lists round-trip through Gson like the other lists.
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToListAppVersion(data: String?): List<AppVersion?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<AppVersion?>?>() {}.getType()

        return Gson().fromJson<List<AppVersion?>?>(data, listType)
    }

    //endregion

    //region Dynamic form
    @TypeConverter
    fun ListFieldItemToString(someObjects: List<FieldItem?>?): String? {
        // Dynamic form field items are stored as a JSON array.
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToFieldItemList(data: String?): List<FieldItem?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<FieldItem?>?>() {}.getType()

        return Gson().fromJson<List<FieldItem?>?>(data, listType)
    }

    /**
     * Declared to return a non-null String, so a null FieldItems is written as the text "null"
     * rather than SQL NULL.
     */
    @TypeConverter
    fun FieldItemsToString(obj: FieldItems?): String {
        return Gson().toJson(obj)
    }

    /**
     * The parameter is non-null, so the column must hold a value; the text "null" written above
     * decodes back to null.
     */
    @TypeConverter
    fun stringToFieldItems(string: String): FieldItems? {
        return Gson().fromJson<FieldItems?>(string, FieldItems::class.java)
    }

    @TypeConverter
    fun ListFormToString(someObjects: List<Form?>?): String? {
        return Gson().toJson(someObjects)
    }

    /**
     * Forms use the same NULL-to-empty-list rule.
     */
    @TypeConverter
    fun stringToFormList(data: String?): List<Form?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<Form?>?>() {}.getType()

        return Gson().fromJson<List<Form?>?>(data, listType)
    }
    //endregion

    //region default data
    @TypeConverter
    fun ListDefaultDataToString(someObjects: List<DefaultData?>?): String? {
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToDefaultDataList(data: String?): List<DefaultData?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<DefaultData?>?>() {}.getType()

        return Gson().fromJson<List<DefaultData?>?>(data, listType)
    }
    //endregion

    //region task groups

    @TypeConverter
    fun ListResourceToString(someObjects: List<ResourceItem?>?): String? {
        // Resource items are written as a JSON array.
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToResourceList(data: String?): List<ResourceItem?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<ResourceItem?>?>() {}.getType()

        return Gson().fromJson<List<ResourceItem?>?>(data, listType)
    }

    @TypeConverter
    fun ListScopeToString(someObjects: List<Scope?>?): String? {
        // Scopes are stored as a JSON array; stringToScopeList reverses it.
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToScopeList(data: String?): List<Scope?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<Scope?>?>() {}.getType()

        return Gson().fromJson<List<Scope?>?>(data, listType)
    }

    @TypeConverter
    fun ListGroupeResourceToString(someObjects: List<TaskGroupsResourceItem?>?): String? {
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToGroupResourceList(data: String?): List<TaskGroupsResourceItem?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        // The element type in the TypeToken must match the declared return type, or Room's
        // generated code would receive objects of another kind.
        val listType: Type = object : TypeToken<List<TaskGroupsResourceItem?>?>() {}.getType()

        return Gson().fromJson<List<TaskGroupsResourceItem?>?>(data, listType)
    }

    /**
     * A null TaskGroupItem is stored as "null" text, and stringToTaskGroupItem turns that back
     * into null.
     */
    @TypeConverter
    fun taskGroupItemToString(obj: TaskGroupItem?): String {
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun stringToTaskGroupItem(string: String): TaskGroupItem? {
        return Gson().fromJson<TaskGroupItem?>(string, TaskGroupItem::class.java)
    }

    @TypeConverter
    fun ListTaskGroupResourcesUserToString(someObjects: List<TaskGroupResourcesUser?>?): String? {
        // Resource users are written as a JSON array.
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToTaskGroupResourcesUserList(data: String?): List<TaskGroupResourcesUser?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<TaskGroupResourcesUser?>?>() {}.getType()

        return Gson().fromJson<List<TaskGroupResourcesUser?>?>(data, listType)
    }

    @TypeConverter
    fun ListTaskScopeAssetTagItemToString(someObjects: List<TaskScopeAssetTagItem?>?): String? {
        // Asset tag items are written as a JSON array; the decoder below returns an empty list for
        // SQL NULL.
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToTaskScopeAssetTagItemList(data: String?): List<TaskScopeAssetTagItem?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<TaskScopeAssetTagItem?>?>() {}.getType()

        return Gson().fromJson<List<TaskScopeAssetTagItem?>?>(data, listType)
    }

    //endregion

    //region history

    @TypeConverter
    fun ListHistoryToString(someObjects: List<HistoryItem?>?): String? {
        // History entries are kept as one JSON array per row.
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToHistoryList(data: String?): List<HistoryItem?>? {
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<HistoryItem?>?>() {}.getType()

        return Gson().fromJson<List<HistoryItem?>?>(data, listType)
    }
    //endregion

    //region Summary Detail

    @TypeConverter
    fun summaryDetailToString(obj: CounterValue): String {
        // Both sides of this pair use the non-null CounterValue, so Room uses it only for non-null
        // columns of that type.
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun stringToSummaryDetail(string: String): CounterValue {
        return Gson().fromJson<CounterValue>(string, CounterValue::class.java)
    }
    //endregion

    //region Task Group Summary

    @TypeConverter
    fun summaryToString(obj: DashboardCounters): String {
        // DashboardCounters is stored as one JSON object, with non-null types on both sides.
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun stringToSummary(string: String): DashboardCounters {
        return Gson().fromJson<DashboardCounters>(string, DashboardCounters::class.java)
    }
    //endregion

    @TypeConverter
    fun restoreList(listOfString: String?): List<String?>? {
        // There is no null guard: Gson returns null for a null input string. Example: ["a",null]
        // yields a two-element list with a null second entry.
        var listOfObjects: List<String?>? = Gson().fromJson<List<String?>?>(
            listOfString,
            object : TypeToken<List<String?>?>() {
            }.getType()
        )
        return listOfObjects

    }

    /**
     * Takes ArrayList rather than List, so it pairs with restoreLocations, whose return type is
     * ArrayList.
     */
    @TypeConverter
    fun saveLcation(locationModel: ArrayList<Locations?>?): String? {
        return Gson().toJson(locationModel)
    }

    /**
     * Encoder for string lists, paired with restoreList.
     */
    @TypeConverter
    fun saveList(listOfString: List<String?>?): String? {
        return Gson().toJson(listOfString)
    }

    @TypeConverter
    fun saveFileInfo(fileInfpModel: ArrayList<FileInfo?>?): String? {
        // Paired with restoreFileInfo; a null list is written as "null".
        return Gson().toJson(fileInfpModel)
    }

    @TypeConverter
    fun restoreFileInfo(listOfString: String?): ArrayList<FileInfo>? {
        // Both SQL NULL and an empty string become a new empty ArrayList, but stored "null" still
        // reaches Gson and returns null.
        if (listOfString.isNullOrEmpty()){
            return ArrayList()
        }
        // The TypeToken names ArrayList, so Gson builds an ArrayList that matches the return type
        // directly.
        return Gson().fromJson<ArrayList<FileInfo>?>(
            listOfString, object : TypeToken<ArrayList<FileInfo>?>() {
            }.getType()
        )
    }

    @TypeConverter
    fun restoreLocations(listOfString: String?): ArrayList<Locations?>? {
        // There is no guard here, so a NULL column yields null from Gson.
        return Gson().fromJson<ArrayList<Locations?>?>(
            listOfString, object : TypeToken<ArrayList<Locations?>?>() {
            }.getType()
        )
    }

    @TypeConverter
    fun previousReadingToString(obj: PreviousReading?): String {
        // Writes one PreviousReading object; null becomes the text "null".
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun stringToPreviousReading(string: String): PreviousReading? {
        return Gson().fromJson<PreviousReading?>(string, PreviousReading::class.java)
    }

    @TypeConverter
    fun saveApprovedInstalledCoupons(approvedCouponsModel: ApprovedInstalledCoupons?): String? {
        // Unlike most encoders here, a null model is stored as SQL NULL instead of "null" text.
        return if (approvedCouponsModel != null) Gson().toJson(approvedCouponsModel) else null
    }

    @TypeConverter
    fun restoreApprovedInstalledCoupons(listOfString: String?): ApprovedInstalledCoupons? {
         // A NULL column reaches Gson as null input and comes back as null, which matches what the
         // encoder writes for a null model.
         val mdl=Gson().fromJson<ApprovedInstalledCoupons?>(
            listOfString, object : TypeToken<ApprovedInstalledCoupons?>() {
            }.getType()
        )
        return  mdl
    }

    //region rejection feedback
    @TypeConverter
   fun rejectionFeedbackToString(obj: RejectionFeedback?): String {
        // Null feedback is written as "null" text, and the decoder below maps it back to null.
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun stringToRejectionFeedback(string: String): RejectionFeedback? {
        return Gson().fromJson<RejectionFeedback?>(string, RejectionFeedback::class.java)
    }
    //endregion

    //region Html Preview
    @TypeConverter
    fun htmlPreviewToString(obj: HtmlPreview?): String {
        // HtmlPreview is stored as one JSON object.
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun stringToHtmlPreview(string: String): HtmlPreview? {
        return Gson().fromJson<HtmlPreview?>(string, HtmlPreview::class.java)
    }
    //endregion


    //region Skeleton
    @TypeConverter
    fun skeletonToString(obj: Skeleton?): String {
        // Skeleton is stored as one JSON object; null is written as "null".
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun stringToSkeleton(string: String): Skeleton? {
        return Gson().fromJson<Skeleton?>(string, Skeleton::class.java)
    }
    //endregion

    //region Non exe asset register
    @TypeConverter
    fun ListNonExeCyvaTraToString(someObjects: List<NonExeCyvaTra?>?): String? {
        // NonExeCyvaTra lists follow the same JSON array scheme.
        return Gson().toJson(someObjects)
    }

    @TypeConverter
    fun stringToNonExeCyvaTraList(data: String?): List<NonExeCyvaTra?>? {
        // SQL NULL becomes an empty list here too.
        if (data == null) {
            return Collections.emptyList()
        }

        val listType: Type = object : TypeToken<List<NonExeCyvaTra?>?>() {}.getType()

        return Gson().fromJson<List<NonExeCyvaTra?>?>(data, listType)
    }
    //endregion

    @TypeConverter
    fun scopeDetailsToString(obj: ScopeDetail?): String {
        // An empty string marks an absent ScopeDetail, so the column holds "" rather than "null"
        // or SQL NULL.
        if (obj==null){return ""}
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun stringToScopeDetail(string: String?): ScopeDetail? {
        // Covers both SQL NULL and the empty string written by scopeDetailsToString, so a null
        // model round-trips as null.
        if (string.isNullOrEmpty()){
            return null
        }
        return Gson().fromJson<ScopeDetail?>(string, ScopeDetail::class.java)
    }

    //location item
    @TypeConverter
    fun locationItemToString(obj: LocationItem?): String {
        // Uses the same empty-string marker for null as scopeDetailsToString.
        if (obj==null){return ""}
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun stringToLocationItem(string: String?): LocationItem? {
        // Maps SQL NULL and "" back to null before Gson sees them.
        if (string.isNullOrEmpty()){
            return null
        }
        return Gson().fromJson<LocationItem?>(string, LocationItem::class.java)
    }
}
