package com.elrato.android.inspectionresults.presentation.ui.fragments

import com.elrato.android.R

import app.cyvatra.adapter.DocumentAdapter
import app.cyvatra.adapter.MediaDocumentAdapter
import app.base.AutoSaveFragment
import app.callbacks.CathodicSurveyStore
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.customviews.GeoCoordinateView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import ui.selection.ItemSelectionDialog

class InspectionResultsFragment : AutoSaveFragment() {

    private var currentIndex: String = "-1"
    private var documentsAdapter: MediaDocumentAdapter? = null

    private var cyvaTraCCPiping: CyvaTraCCPiping? = null

    private var categorySlug: String? = null

    var locationType: String? = null
    private var latLong: String? = null
    private var newReadingInspections: ArrayList<InspectionResultModel> = arrayListOf()
    private var newFigAdapter: DocumentAdapter? = null

    fun showLocationTypeDialog() {
        currentIndex = "-1"
        activity?.let { context ->
            val items = arrayListOf<ItemList>()
                .apply {
                    // "map" is pre-checked only for geo_coordinates, and "document" is pre-checked
                    // for both camera and document.
                    add(
                        ItemList(
                            "map",
                            context.getString(R.string.map),
                            isChecked = locationType == "geo_coordinates"
                        )
                    )
                    add(
                        ItemList(
                            "document",
                            context.getString(R.string.document),
                            isChecked = locationType == "camera" || locationType == "document"
                        )
                    )
                }
            ItemSelectionDialog.newInstance(
                items,
                arrayListOf(),
                "singleSelectionType",
                context.getString(R.string.select_location_type)
            )
                .apply {
                    listener = object : FilterListener {
                        override fun onBottomReached() {

                        }

                        override fun onCancelClick() {

                        }

                        override fun onClear() {
                            // Clear reopens the media flow for the current type, with camera
                            // mapped to "document". For any other type it does nothing.
                            if (locationType == "geo_coordinates") {
                                AppUtils.openMediaFlow(
                                    this@InspectionResultsFragment.activity,
                                    ArrayList(),
                                    notes ?: "",
                                    mapMetaObject,
                                    false,
                                    true,
                                    "map",
                                    documentsArray
                                )
                            } else if (locationType == "camera" || locationType == "document") {
                                AppUtils.openMediaFlow(
                                    this@InspectionResultsFragment.activity,
                                    ArrayList(),
                                    notes ?: "",
                                    mapMetaObject,
                                    false,
                                    true,
                                    "document",
                                    documentsArray
                                )
                            }
                        }

                        override fun onDoneClick(items: ArrayList<ItemList>) {
                            // Only the first selected item is used. An empty selection opens
                            // nothing.
                            if (items.size > 0) {
                                AppUtils.openMediaFlow(
                                    this@InspectionResultsFragment.activity,
                                    ArrayList(),
                                    notes ?: "",
                                    mapMetaObject,
                                    false,
                                    true,
                                    items[0].itemId,
                                    documentsArray
                                )
                            }
                        }

                        override fun onSearchTextChanged(search: String) {
                        }

                    }
                }
                .show(childFragmentManager, "")
        }
    }

    fun updateCurrentIndexMapObject(locationType: String,
    note: String,
    mapMetaObject: MapMetaObject?,
    latLong: String,
    elneVia: String,
    latLongSize: Int,
    ){
        // currentIndex must parse to a valid position in newReadingInspections. The whole location
        // is replaced, so earlier assets on this row are emptied.
        newReadingInspections.get(currentIndex.toInt()).location = LocationItem(
            latLongs = AppUtils.parseLatLongItems(latLong),
            elnevia = AppUtils.parseElneVia(elneVia),
            note = note,
            mapMetaObject = mapMetaObject,
            assets = arrayListOf(),
            locationType = locationType
        )
        updateGeoCoordinatesForCurrentIndex(latLong, locationType, latLongSize)
    }
    fun updateDocument(document: InspectionResultDocument) {
        UtilsFun.logDebug("checkMedia", "main")
        // documentsAdapter is used only when there is no piping record and the category is none of
        // vi_se, ut_se, ut or vi. Every other case goes to newFigAdapter.
        if (cyvaTraCCPiping == null && categorySlug != "vi_se" && categorySlug != "ut_se" && categorySlug != "ut" && categorySlug != "vi") {
            documentsAdapter?.updateCurrentDocument(document)
        } else {
            newFigAdapter?.updateDocument(document)
            // The count is recomputed from the adapter's list after the update, so it follows
            // documents that were added or marked deleted.
            root.w.setUpdateDocumentsListCount(
                UtilsFun.countActiveDocuments(
                    newFigAdapter?.documents as ArrayList<InspectionResultDocument>
                )
            )

            if (CathodicSurveyStore.isBusy == true) {
                if (document.slug == "cyvaTra-se-features" || document.slug == "asset-component" || categorySlug == "ut" || categorySlug == "vi") {
                    // Renumber the leading index of every visible document name
                    var i = 1
                    for ((index, docItem) in (newFigAdapter?.documents as ArrayList<InspectionResultDocument>).withIndex()) {
                        // Deleted, locally deleted and map-shown documents neither get a number
                        // nor advance the counter, so the visible list stays numbered 1, 2, 3 with
                        // no gaps.
                        if (!(docItem.syncStatus == "Deleted" || docItem.syncStatus == "DeletedLocally")
                            && !docItem.showOnMap
                        ) {
                            // Only names shaped "<digits><dash><text>" are renumbered, keeping
                            // everything from the dash on: with i = 2, "7 - Anode bed" becomes "2
                            // - Anode bed". Names without a leading number and dash are left as
                            // they are.
                            docItem.name =
                                docItem.name?.replace("^\\d+(\\s*-\\s*.+)$".toRegex(), "${i}$1")
                            i++
                        }
                    }
                }
                // The flag is cleared after one pass even when neither the slug nor the category
                // matched, so renumbering happens at most once per time the flag is set.
                CathodicSurveyStore.isBusy = false
            }
        }

    }

    fun updateDocuments(
        documents: ArrayList<InspectionResultDocument>,
    ) {
        // The whole list is replaced, so every row is redrawn rather than notified one by one.
        documentsAdapter?.documents = arrayListOf()
        documentsAdapter?.documents = documents
        documentsAdapter?.notifyDataSetChanged()
    }
    fun updateGeoCoordinates(
        latLongSize: Int,
        locationType: String
    ){
        // Any type other than geo_coordinates clears the coordinate view.
        if (locationType != "geo_coordinates") {
            root.d.text = "image/document selected"
            root.root.findViewById<GeoCoordinateView>(R.id.geoCoordinateViewFirst).text =
                ""
        } else {
            // More than one coordinate shows a shared placeholder text instead of a list. One or
            // none is formatted from the latLong field.
            if (latLongSize > 1)   {
                root.d.text =
                    getString(R.string.mulitple_geocoordinate)
                root.root.findViewById<GeoCoordinateView>(R.id.geoCoordinateViewFirst).text =
                    getString(R.string.mulitple_geocoordinate)
            } else {
                root.d.text = AppUtils.formatLatLongString(latLong)
                root.root.findViewById<GeoCoordinateView>(R.id.geoCoordinateViewFirst).text =
                    AppUtils.formatLatLongString(latLong)
            }
        }
    }

    fun updateGeoCoordinatesForCurrentIndex(latLong: String, locationType: String, latLongSize: Int) {
        // This uses the same index as newReadingInspections, so the children of root.v are
        // expected to be in the same order as that list.
        val view = root.v.getChildAt(currentIndex.toInt())
        if (locationType != "geo_coordinates") {
            view.findViewById<GeoCoordinateView>(R.id.geoCoordinateView).text =
                ""
        } else {
            if (latLongSize > 1)   {
                view.findViewById<GeoCoordinateView>(R.id.geoCoordinateView).text =
                    getString(R.string.mulitple_geocoordinate)
            } else {

                view.findViewById<GeoCoordinateView>(R.id.geoCoordinateView).text =
                    AppUtils.formatLatLongString(latLong)
            }
        }
    }

}
