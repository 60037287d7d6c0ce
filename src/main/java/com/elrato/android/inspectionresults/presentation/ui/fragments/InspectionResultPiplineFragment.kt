/*
 * Records pipeline inspection test points. Each entry in listOfGeoCordinates pairs a location with
 * a list of readings (type, code, grade, notes, documents), and the fragment switches between a
 * list of point cards and an inspection panel for the point at itemPosition. Picking a type in
 * onTypeClicked appends a new point, stamps it with the stored device position and opens the
 * panel; a card event in onDeleteClick either removes a point or reopens it through showEditView,
 * and closeInspectionMode writes the panel back before closeEditView returns to the list. Two
 * UtilsFun flags (location-enabled while the panel is open, GPS-enabled while an existing point is
 * edited) decide which document list receives media and whether saveNewEntryInspection appends a
 * point. saveProgress validates and returns the result to the calling activity, while
 * saveInspcetion hands autosave snapshots to the view model.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.cyvatra.adapter.DocumentAdapter
import app.cyvatra.adapter.DocumentSwipeCallback
import app.cyvatra.adapter.MediaDocumentAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AutoSaveFragment
import app.ui.binding.PipelineInspectionBinding
import app.callbacks.CathodicSurveyStore
import app.callbacks.hide
import app.callbacks.show
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.location.Feature
import com.elrato.android.common.models.cyvatra.location.Geometry
import com.elrato.android.common.models.cyvatra.location.LatLongItem
import com.elrato.android.common.models.cyvatra.location.Layers
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapCenter
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.cyvatra.location.Properties
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.Coordinate
import com.elrato.android.inspectionresults.models.ListOfLocationWithMediaAdapter
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.Reading
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.inspectionresults.presentation.ui.adapters.CodeData
import com.elrato.android.inspectionresults.presentation.ui.adapters.CodeDataModel
import com.elrato.android.inspectionresults.presentation.ui.adapters.GeoCoordinatePipelineCardAdapter
import com.elrato.android.inspectionresults.presentation.ui.adapters.GeoCordinatePipLineAdapter
import com.elrato.android.inspectionresults.presentation.ui.adapters.InspectionCodeAdapter
import com.elrato.android.inspectionresults.presentation.ui.adapters.PipelineTypeAdapter
import com.elrato.android.inspectionresults.presentation.ui.adapters.SubSubRowAdapterPiplLine
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection

/**
 * Implements the callbacks of the card, row, type and code adapters, so those adapters report
 * selections, media taps and deletes straight into the point list held here.
 */
class InspectionResultPiplineFragment : AutoSaveFragment(), GeoCordinatePipLineAdapter.RefreshRecycer,
    SubSubRowAdapterPiplLine.SelectDropDownCalback, SubSubRowAdapterPiplLine.OnCodeMediaClicked,
    PipelineTypeAdapter.SelectTypeCallback, InspectionCodeAdapter.ClickCallBack,
    GeoCoordinatePipelineCardAdapter.DeleteClick {


    /**
     * root throws a NullPointerException if read before onCreateView sets _root.
     */
    private var _root: PipelineInspectionBinding? = null
    val root: PipelineInspectionBinding get() = _root!!

    /**
     * dagger.Lazy creates the view model on the first get() and returns that same instance
     * afterwards.
     */
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<InspectionResultsViewModel>

    var workingForm: WorkingForm? = null
    /**
     * Set to true in setupViews when the incoming result already has points; it decides whether
     * arriving codes trigger fillUpEditData, and it feeds the discard-dialog and autosave checks.
     */
    var isEditMode: Boolean? = false
    private var inpsectionComment: String? = ""


    var geoCordinatePipLineAdapter: GeoCordinatePipLineAdapter? = null
    private var listOfCodesAdapter = ArrayList<SubSubRowAdapterPiplLine>()
    private var listOfCodesMediaAdapter = ArrayList<MediaDocumentAdapter>()
    private var listOfCodesMediaAdapterAccordingTOLocation = ArrayList<ListOfLocationWithMediaAdapter>()
    var geoCoordinatePipelineCardAdapter: GeoCoordinatePipelineCardAdapter? = null
    var alertDialog: AlertDialogFragment? = null
    private var deinedPErmissionDialog: AlertDialogFragment? = null
    /**
     * Working copy of the result passed in through the intent; setupViews replaces this default,
     * and setIntentSaving copies the final point list into it before returning it.
     */
    private var inpectionResultPipline: PiplineInpsectionResult? = PiplineInpsectionResult()
    /**
     * Holds a copy() of the working result taken by saveInspcetion before and after it updates
     * coordinates.
     */
    var inpectionResultPiplineForAutosave: PiplineInpsectionResult? = PiplineInpsectionResult()
    /**
     * True while a media pick is meant for the open point's figure list; addDocument reads it to
     * route the returned document and then resets it.
     */
    private var ifForCodeMedia: Boolean = false
    private var mediaClickedParentPostion = 0
    /**
     * Index of the point whose location screen was opened; updateCurrentIndexMapObject reads the
     * point id from this position.
     */
    private var currectClickingPotion: Int? = 0
    private var readingPostion: Int = 0
    private var codePostion: Int = 0
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    /**
     * Accumulates every received code list; implementSearch checks submitted queries against it
     * and the card adapter receives it.
     */
    private var piplinesTCodes: ArrayList<Pipeline_Code> = java.util.ArrayList()
    private var piplinesTypes: ArrayList<PipelineType> = java.util.ArrayList()
    var documentsAdapter: DocumentAdapter? = null
    var newFigAdapter: DocumentAdapter? = null
    var documentsArray = ArrayList<InspectionResultDocument>()
    var newDocArray = ArrayList<InspectionResultDocument>()
    /**
     * Working list of test points; the cards, the inspection panel and both save paths read and
     * change it by index, so itemPosition must stay inside its range.
     */
    var listOfGeoCordinates: ArrayList<Coordinate>? = java.util.ArrayList()
    var readings: ArrayList<Reading>? = java.util.ArrayList()
    var geoReadings: ArrayList<ArrayList<Reading>>? = ArrayList()
    var isItFirstRow: Boolean = true

    /**
     * Documents that could not be attached to the open point in addDocument; closeInspectionMode
     * appends them to the point's first reading and then empties the list.
     */
    var missedDoc: ArrayList<InspectionResultDocument> = ArrayList()
    var categorySlug: String? = null
    var title: String? = null
    /**
     * Latest code list from the view model, filtered by type in setCodesAdapter.
     */
    var pipeLinesCodes = ArrayList<Pipeline_Code>()
    /**
     * Points without coordinates found by saveProgress; setIntentSaving removes them before
     * returning the result.
     */
    var listOfEmptyGeoCordinates = java.util.ArrayList<Coordinate>()
    /**
     * Type id of the point in the panel, as text; showEditView and showInspectionMode turn it into
     * an index into piplinesTypes, so "1" maps to index 0.
     */
    var typeID: String = ""
    /**
     * Pending code and grade choices for the open point, filled by showEditView and
     * onGradeCheckBoxClicked, written into readings by closeInspectionMode and then reset.
     */
    var mList = ArrayList<CodeData>()
    /**
     * Index of the point shown in the inspection panel. For a new point it equals the list size
     * before the point is appended.
     */
    var itemPosition = 0
    var postion = 0
    /**
     * Runs on the main looper so setGeoCords may touch views; onPause removes any pending run.
     */
    private val geoCordsHandler = Handler(Looper.getMainLooper())
    private val geoCordsRunnable = Runnable { setGeoCords() }

    /**
     * Returns true when either location permission is already granted or the explanation dialog
     * was created earlier, so checkPermissionAndLocationServices goes on to request permission.
     * Otherwise it shows the explanation dialog and returns false; the dialog's Allow button then
     * starts the request itself.
     */
    private fun IsexplainedLocationUsage(): Boolean {

        if (ContextCompat.checkSelfPermission(
                mActivity!!, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                mActivity!!, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // alertDialog is assigned the first time the explanation is shown and is not reset in
            // this class, so later calls skip the explanation.
            if (alertDialog != null) {
                return true
            } else {
                showLocationExplainationDialog()
                return false
            }

        } else {
            return true
        }
    }

    /**
     * Appends the stored device position to the point at parentPosition, or clears that point's
     * location. When both isDeffectSelected and isCurrentLocationAdded are true the location is
     * dropped and the flag reset; when only one is true nothing changes; when neither is, it
     * follows the same steps as insertLocation. onTypeSelection passes false, so the first type
     * change adds the position and later ones, with the flag set, leave it alone.
     */
    private fun addCurrentLocationMapObjectToCurrrentIndex(
        parentPosition: Int,
        isDeffectSelected: Boolean,
    ) {

        UtilsFun.logDebug("checkSize", "add current location " + listOfGeoCordinates?.size.toString())

        UtilsFun.logDebug("checkLoc", "Adding new location")
        var formatedString = ""
        if (isDeffectSelected || isCurrentLocationAdded) {
            UtilsFun.logDebug("checkLoc", "3")
            if (isDeffectSelected && isCurrentLocationAdded) {
                UtilsFun.logDebug("checkLoc", "3.1")
                isCurrentLocationAdded = false
                // The replacement has an empty id and only the readings, so saveProgress later
                // treats this point as one without coordinates.
                listOfGeoCordinates?.set(
                    parentPosition, Coordinate(
                        "", null,
                        listOfGeoCordinates?.get(parentPosition)?.readings
                    )
                )
            }
        } else {

            UtilsFun.logDebug("checkLoc", "2")
            // This only registers the update callback; the reads below use the latitude and
            // longitude already stored through listenLocationUpdates.
            getCurrentLocation()
            // The point id is copied only when the incoming result had points, that is in edit
            // mode; otherwise the id stays empty. The !! calls throw if the coordinates list or
            // the stored id is null.
            val coordinateSize = inpectionResultPipline?.coordinates?.size!!
            var id = ""
            if (coordinateSize > 0) {
                id = listOfGeoCordinates?.get(parentPosition)?.id!!
            }

            val location = listOfGeoCordinates?.get(parentPosition)?.location

            val setFeatueList = ArrayList<Feature>()

            // A point that already has coordinates gets the new position appended as one more map
            // feature and lat/long pair; otherwise a fresh one-point location is built.
            if (location?.coordinates != null && location.coordinates?.size != 0) {

                // A stored latitude of exactly 0.0 is treated as no fix yet, and the point is left
                // unchanged.
                if (UtilsFun.getLatitude() != 0.0) {


                    setFeatueList.addAll(location.mapMetaObject?.layers?.features!!)

                    val properties = Properties(
                        "", "", "Point",
                        null, "", null
                    )
                    val g =
                        Geometry(
                            mutableListOf(
                                mutableListOf(
                                    UtilsFun.getLatitude().toString(),
                                    UtilsFun.getLongitude().toString()
                                )
                            ), "Point"
                        )
                    val newFeature = Feature(
                        g,
                        properties,
                        "feature"
                    )
                    setFeatueList.add(newFeature)
                    // The layer keeps its existing type; only its feature list grows by one.
                    val layers = Layers(setFeatueList, location.mapMetaObject?.layers!!.type)
                    location.mapMetaObject?.layers = layers
                    val latlng = LatLongItem(
                        UtilsFun.getLatitude().toString(),
                        UtilsFun.getLongitude().toString()
                    )
                    val latlngList = ArrayList<LatLongItem>()
                    latlngList.addAll(location.coordinates!!)
                    latlngList.add(latlng)
                    location.coordinates = latlngList


                    // All pairs are joined into one string, which getLocationItem parses back into
                    // the stored coordinates.
                    formatedString =
                        AppUtils.joinLatLongs(location.coordinates)
                    latLongSize = location.coordinates!!.size
                    val parsedList = AppUtils.parseLatLongItems(formatedString)
                    var wholeString = ""
                    parsedList.forEach { item ->
                        wholeString += AppUtils.formatLatLongItem(item) + "\n"
                    }

                    listOfGeoCordinates?.set(
                        parentPosition,
                        Coordinate(id, null, listOfGeoCordinates?.get(parentPosition)?.readings)
                    )

                    // The point becomes a new Coordinate that keeps its id and readings and
                    // carries the rebuilt location.
                    listOfGeoCordinates?.set(
                        parentPosition, Coordinate(
                            id,
                            getLocationItem(
                                location.notes ?:"", location.mapMetaObject, formatedString,
                                "", location.locationType!!, location.coordinates?.size!!
                            ),
                            listOfGeoCordinates?.get(parentPosition)?.readings
                        )
                    )


                    isCurrentLocationAdded = true
                }


            } else {
                if (UtilsFun.getLatitude() != 0.0) {
                    val latlng =
                        LatLongItem(
                            UtilsFun.getLatitude().toString(),
                            UtilsFun.getLongitude().toString()
                        )

                    formatedString =
                        AppUtils.formatLatLongItem(latlng)
                    val parsedList = AppUtils.parseLatLongItems(formatedString)
                    var wholeString = ""
                    parsedList.forEach { item ->
                        wholeString += AppUtils.formatLatLongItem(item) + "\n"
                    }
                    listOfGeoCordinates?.set(
                        parentPosition,
                        Coordinate(id, null, listOfGeoCordinates?.get(parentPosition)?.readings)
                    )

                    // getMapObject supplies one feature at the stored position, and latLongSize
                    // becomes 1.
                    listOfGeoCordinates?.set(
                        parentPosition, Coordinate(
                            id,
                            getLocationItem(
                                "", getMapObject(), formatedString,
                                "", "geo_coordinates", 1
                            ),
                            listOfGeoCordinates?.get(parentPosition)?.readings
                        )
                    )

                    latLongSize = 1
                    isCurrentLocationAdded = true
                }


            }


        }

    }

    /**
     * Requests fine and coarse location through TedPermission; on grant, checkLocationSettings
     * starts location updates. Exceptions while building the request are only logged.
     */
    private fun askForLocationPermission() {
        try {

            val listener: PermissionListener = object : PermissionListener {
                override fun onPermissionGranted() {
                    checkLocationSettings()
                    UtilsFun.logDebug("newpermission", " onPermissionGranted")

                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                    UtilsFun.logDebug("newpermission", " onPermissionDenied")
                    if (deinedPErmissionDialog == null) {
                        deinedPErmissionDialog =
                            AppUtils.showConfirmDialog(
                                mActivity,
                                getString(R.string.warning_denied_location)
                            )
                        // Only the first denial shows the warning dialog and re-requests once.
                        askForLocationPermission()
                    }

                }

            }


            TedPermission.create()
                .setPermissionListener(listener)
                .setDeniedMessage(context?.getString(R.string.if_you_reject_permission))
                .setPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).check()

        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Returns from the inspection panel to the point list: restores the list widgets, clears both
     * UtilsFun flags so later document events go to the main list and later type picks append new
     * points, empties the panel's figure list, and rebuilds the card adapter so edits show.
     */
    private fun closeEditView() {

        root.btnDone.show()
        root.rvPiplineRow.show()
        root.inspectionView.hide()
        root.typeLL.show()
        root.tvPointTitle.show()
        root.clComentwithmedia.show()
        root.etSearch.show()
        UtilsFun.setLocationEnabled(false)
        GlobalFunctions.hideKeyboard(requireActivity())
        newFigAdapter?.clearDocuments()
        newDocArray.clear()

        UtilsFun.setGpsEnabled(false)
        setPointsAdapter()

    }

    /**
     * Loads the points of the incoming result into the working list and shows them with the saved
     * comment. getPipelineTypes calls it only after codes arrive, because the card adapter is
     * built with the code and type lists.
     */
    @SuppressLint("SetTextI18n")
    private fun fillUpEditData() {
        // Throws if the incoming result or its coordinates list is null.
        listOfGeoCordinates?.addAll(inpectionResultPipline!!.coordinates!!)
        listOfGeoCordinates?.forEachIndexed { index, it ->

        }

        setPointsAdapter()
        inpsectionComment = inpectionResultPipline!!.comment
        root.etInspectionComments.setText(inpectionResultPipline!!.comment)

    }

    private var isCurrentLocationAdded = false
    var latLongSize = 0

    /**
     * Each location update is stored through listenLocationUpdates.
     */
    private fun getCurrentLocation() {
        UtilsFun.requestLocationUpdates(requireActivity()) { location: Location ->
            listenLocationUpdates(location)
        }
    }

    /**
     * Counts the documents of the open point's first reading that are not marked Deleted or
     * DeletedLocally; a point with no readings gives "0".
     */
    private fun getItemDocsSize(): String {
        if (listOfGeoCordinates?.get(itemPosition)?.readings?.isEmpty() == true) return "0"
        var totalDocumentCount =
            listOfGeoCordinates?.get(itemPosition)?.readings?.get(0)?.documents?.filter { it.syncStatus != "Deleted" && it.syncStatus != "DeletedLocally" }?.size

        return totalDocumentCount.toString()
    }

    /**
     * Builds a map object holding one Point feature at the stored position. The geometry lists
     * latitude then longitude, MapCenter receives longitude first, and the zoom value is 115f.
     */
    private fun getMapObject(): MapMetaObject {
        val layerFeatuesList = ArrayList<Feature>()
        val properties = Properties(
            "", "", "Point",
            null, "", null
        )
        val g = Geometry(
            mutableListOf(
                mutableListOf(
                    UtilsFun.getLatitude().toString(),
                    UtilsFun.getLongitude().toString()
                )
            ), "Point"
        )

        layerFeatuesList.add(
            Feature(
                g, properties, "feature"
            )
        )

        return MapMetaObject(
            Layers(layerFeatuesList, "FeatureCollection"),
            MapCenter(UtilsFun.getLongitude(), UtilsFun.getLatitude()), 115f
        )
    }

    /**
     * Asks the view model for types and codes and observes both results. removeObservers before
     * observe keeps one observer per LiveData if this runs again for the same view.
     */
    private fun getPipelineTypes() {
        viewModel.get().getTypesForPipLine()
        viewModel.get().pipelineTypesLiveData.removeObservers(viewLifecycleOwner)

        viewModel.get().pipelineTypesLiveData.observe(viewLifecycleOwner) { a ->
            UtilsFun.logDebug(
                "handlepipcode",
                "getPipelineTypes: size of  " + ((a.value as GlobalResponse<*>?)?.data as List<*>?)?.size
            )
            // Responses whose data is null are ignored; types are appended to piplinesTypes and
            // shown in a horizontal row whose taps arrive at onTypeClicked.
            if (((a.value as GlobalResponse<*>?)?.data as List<*>?) != null) {
                piplinesTypes.addAll((a.value as GlobalResponse<*>).data as ArrayList<PipelineType>)
                UtilsFun.logDebug(
                    "handlepipcode",
                    "getPipelineTypes: size of insiude if  " + piplinesTypes.size
                )
                val rvLayoutManager = // getting the recycler layout
                    LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                root.rvPipelineTypes.layoutManager = rvLayoutManager
                root.rvPipelineTypes.adapter = PipelineTypeAdapter(
                    ((a.value as GlobalResponse<*>?)?.data as ArrayList<PipelineType>?)!!,
                    this
                );
            }

        }

        viewModel.get().getCodes()
        viewModel.get().pipelineCodesLiveData.removeObservers(viewLifecycleOwner)

        // pipeLinesCodes is replaced by each response while piplinesTCodes is appended to. In edit
        // mode every non-null response calls fillUpEditData.
        viewModel.get().pipelineCodesLiveData.observe(viewLifecycleOwner) { a ->
            if (((a.value as GlobalResponse<*>?)?.data as List<*>?) != null) {
                pipeLinesCodes = (a.value as GlobalResponse<*>).data as ArrayList<Pipeline_Code>

                piplinesTCodes.addAll((a.value as GlobalResponse<*>).data as Collection<Pipeline_Code>)
                if (isEditMode!!) {
                    fillUpEditData()
                } else {
                    UtilsFun.logDebug(
                        "checkCodesData",
                        (a.value as GlobalResponse<*>).data.toString() + " :  "
                    )

                }
            }


        }
    }

    /**
     * Wires the search field to the card adapter's filter.
     */
    private fun implementSearch() {
        root.etSearch.queryHint = "Search by Code"
        root.etSearch.setOnClickListener { view ->
            root.etSearch.isFocusable = true
            root.etSearch.isIconified = false
        }
        root.etSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Typing filters the cards on every change.
            override fun onQueryTextChange(newQueryText: String): Boolean {
                geoCoordinatePipelineCardAdapter?.filter?.filter(newQueryText)
                return false
            }

            // A submitted query applies only if it equals a known code, ignoring case; for example
            // "cp1" matches a code "CP1", while a partial "CP" shows Not found and leaves the
            // current filter in place.
            override fun onQueryTextSubmit(query: String): Boolean {


                val data = piplinesTCodes.map {
                    it.code.lowercase()
                }

                if (data.contains(query.lowercase())) {
                    geoCoordinatePipelineCardAdapter?.filter?.filter(query)
                } else {
                    UtilsFun.showToast(requireContext(), "Not found")
                }

                return false
            }
        }) //Implementing OnQueryTextListener interface onQueryTextListener is an Object of OnQueryTextListener interface
        // Closing resets the filter with an empty query so all cards show again.
        root.etSearch.setOnCloseListener {
            geoCoordinatePipelineCardAdapter?.filter?.filter("");
            root.etSearch.clearFocus()

            true
        }

    }

    /**
     * Sets up two document lists: documentsArray holds the inspection-level documents sorted by
     * createdDate, shown in rvDocumentspipline, and newDocArray holds the documents of the first
     * reading of the point at itemPosition, shown in the panel's rvInspectionItems. Each list gets
     * a swipe handler and a show/hide toggle with an active-document count.
     */
    @SuppressLint("SetTextI18n")
    private fun inlizeRootMediaAdapter() {
        // Throws if the incoming result or its documents list is null.
        if (inpectionResultPipline?.documents?.size!! > 0)
            documentsArray.addAll((inpectionResultPipline?.documents)!!)
        // With no point at itemPosition the lookup throws IndexOutOfBoundsException, which is
        // caught, so the panel list starts empty.
        try {
            val readings = listOfGeoCordinates?.get(itemPosition)?.readings
            val reading = readings?.get(0)
            val documents = reading?.documents

            documents?.forEach { document ->
                newDocArray.add(document)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        // Sorting builds a new list, so documentsArray is reassigned before the adapter is created
        // from it.
        documentsArray =
            ArrayList(documentsArray.sortedBy { it.createdDate })

        documentsAdapter = DocumentAdapter(
            mActivity!!, documentsArray as ArrayList<Any>, false
        ).apply {
            setListener(object : DocumentAdapter.MediaListener {
                override fun openMediaClicked(position: Int) {
                }

                override fun onItemMoved(fromPosition: Int, toPosition: Int) {
                }
            })
        }
        val swipeCallback = DocumentSwipeCallback(documentsAdapter!!)
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(root.rvDocumentspipline)

        newFigAdapter = DocumentAdapter(
            mActivity!!, newDocArray as ArrayList<Any>, false
        ).apply {
            setListener(object : DocumentAdapter.MediaListener {
                override fun openMediaClicked(position: Int) {
                }

                override fun onItemMoved(fromPosition: Int, toPosition: Int) {
                }
            })
        }
        val swipeCallbackNRdOne = DocumentSwipeCallback(newFigAdapter!!)
        val itemTouchHelperNRdOne = ItemTouchHelper(swipeCallbackNRdOne)
        itemTouchHelperNRdOne.attachToRecyclerView(root.inspectionLayout.rvInspectionItems)
        root.inspectionLayout.rvInspectionItems.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        root.rvDocumentspipline.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        root.rvDocumentspipline.adapter = documentsAdapter
        root.inspectionLayout.rvInspectionItems.adapter = newFigAdapter

        // The media header mirrors the list's visibility and shows the active count.
        root.mediaView.setDocumentListVisibility(root.rvDocumentspipline.visibility == View.VISIBLE)
        root.mediaView.setUpdateDocumentsListCount(
            UtilsFun.countActiveDocuments(
                documentsArray
            )
        )
        root.mediaView.setOnShowButtonClickListener {
            if (root.rvDocumentspipline.visibility == View.VISIBLE) {
                root.rvDocumentspipline.hide()
                root.mediaView.setDocumentListVisibility(root.rvDocumentspipline.visibility == View.VISIBLE)
            } else {
                root.rvDocumentspipline.show()
                root.mediaView.setDocumentListVisibility(root.rvDocumentspipline.visibility == View.VISIBLE)
            }
        }

        // Only 0 or 1 here; the figure toggle is hidden when the panel list has no active
        // documents.
        var ActiveDocumentsCount =
            if (newDocArray.let {
                    UtilsFun.countActiveDocuments(
                        it
                    )
                } > 0) 1 else 0
        root.inspectionLayout.mediaLayout.tvShowFigs.visibility =
            if (ActiveDocumentsCount == 0) View.GONE else View.VISIBLE
        root.inspectionLayout.mediaLayout.tvShowFigs.text = "Show (${
            newDocArray.let {
                UtilsFun.countActiveDocuments(
                    it
                )
            }
        })"


        // Toggles the panel's figure list; the label names the action of the next tap with the
        // count from getItemDocsSize, for example Hide(2) after opening a list with two active
        // documents.
        root.inspectionLayout.mediaLayout.tvShowFigs.setOnClickListener { view: View ->
            val visibility = root.inspectionLayout.rvInspectionItems.visibility
            var listString = ""
            if (visibility == View.VISIBLE) {
                root.inspectionLayout.rvInspectionItems.hide(); listString = "Show(${getItemDocsSize()})"

            } else {
                root.inspectionLayout.rvInspectionItems.show();
                listString = "Hide(${getItemDocsSize()})"

            }

            root.inspectionLayout.mediaLayout.tvShowFigs.text = listString
        }
    }

    /**
     * Stamps the point at parentPosition with the stored device position: appends to existing
     * coordinates or creates a one-point location, then sets isCurrentLocationAdded. onTypeClicked
     * calls it right after saveNewEntryInspection appends the point, and closeInspectionMode calls
     * it while recovering from a failure. Nothing changes while the stored latitude is 0.0.
     */
    private fun insertLocation(parentPosition: Int) {
        UtilsFun.logDebug("checkSize", "insert location " + listOfGeoCordinates?.size.toString())
        UtilsFun.logDebug("checkLoc", "2")
        getCurrentLocation()
        // As in addCurrentLocationMapObjectToCurrrentIndex, the id is taken from the point only
        // when the incoming result had points.
        val coordinateSize = inpectionResultPipline?.coordinates?.size!!
        var id = ""
        if (coordinateSize > 0) {
            id = listOfGeoCordinates?.get(parentPosition)?.id!!
        }

        val locationItem = listOfGeoCordinates?.get(parentPosition)?.location

        val setFeatueList = ArrayList<Feature>()

        if (locationItem?.coordinates != null && locationItem.coordinates?.size != 0) {

            if (UtilsFun.getLatitude() != 0.0) {


                setFeatueList.addAll(locationItem.mapMetaObject?.layers?.features!!)

                val properties = Properties(
                    "", "", "Point",
                    null, "", null
                )
                val g =
                    Geometry(
                        mutableListOf(
                            mutableListOf(
                                UtilsFun.getLatitude().toString(),
                                UtilsFun.getLongitude().toString()
                            )
                        ), "Point"
                    )
                val newFeature = Feature(
                    g,
                    properties,
                    "feature"
                )
                setFeatueList.add(newFeature)
                val layers = Layers(setFeatueList, locationItem.mapMetaObject?.layers!!.type)
                locationItem.mapMetaObject?.layers = layers
                val latlng = LatLongItem(
                    UtilsFun.getLatitude().toString(),
                    UtilsFun.getLongitude().toString()
                )
                val latlngList = ArrayList<LatLongItem>()
                latlngList.addAll(locationItem.coordinates!!)
                latlngList.add(latlng)
                locationItem.coordinates = latlngList


                var formatedString =
                    AppUtils.joinLatLongs(locationItem.coordinates)
                // latLongSize records how many positions the point now has; a point with two
                // positions has three after this call.
                latLongSize = locationItem.coordinates!!.size
                val parsedList = AppUtils.parseLatLongItems(formatedString)
                var wholeString = ""
                parsedList.forEach { item ->
                    wholeString += AppUtils.formatLatLongItem(item) + "\n"
                }

                listOfGeoCordinates?.set(
                    parentPosition,
                    Coordinate(id, null, listOfGeoCordinates?.get(parentPosition)?.readings)
                )
                listOfGeoCordinates?.set(
                    parentPosition, Coordinate(
                        id,
                        getLocationItem(
                            locationItem.notes ?: "", locationItem.mapMetaObject, formatedString,
                            "", locationItem.locationType!!, locationItem.coordinates?.size!!
                        ),
                        listOfGeoCordinates?.get(parentPosition)?.readings
                    )
                )


                isCurrentLocationAdded = true
            }


        } else {

            if (UtilsFun.getLatitude() != 0.0) {

                val latlng =
                    LatLongItem(UtilsFun.getLatitude().toString(), UtilsFun.getLongitude().toString())

                val formatedString =
                    AppUtils.formatLatLongItem(latlng)
                val parsedList = AppUtils.parseLatLongItems(formatedString)
                var wholeString = ""
                parsedList.forEach { item ->
                    wholeString += AppUtils.formatLatLongItem(item) + "\n"
                }
                listOfGeoCordinates?.set(
                    parentPosition,
                    Coordinate(id, null, listOfGeoCordinates?.get(parentPosition)?.readings)
                )
                listOfGeoCordinates?.set(
                    parentPosition, Coordinate(
                        id,
                        getLocationItem(
                            "", getMapObject(), formatedString,
                            "", "geo_coordinates", 1
                        ),
                        listOfGeoCordinates?.get(parentPosition)?.readings
                    )
                )
                latLongSize = 1
                isCurrentLocationAdded = true
            }


        }
    }

    /**
     * Binds one media source button of the panel. mediaType is passed to UtilsFun.setDeviceId, and
     * ifForCodeMedia is set so that the document coming back to addDocument is attached to the
     * open point.
     */
    private fun itemMediaClick(
        view: View,
        mediaType: String,
    ) {
        view.setOnClickListener {
            UtilsFun.setSyncing(requireContext(), true)

            try {
                // The next document number is the count of documents across all readings of all
                // points plus one; two points holding one and two documents give "4".
                UtilsFun.setDocumentNumber(
                    ((listOfGeoCordinates?.sumOf { coordinate ->
                        coordinate.readings?.sumOf { it.documents?.size ?: 0 } ?: 0
                    } ?: 0) + 1).toString()
                )
            } catch (e: IndexOutOfBoundsException) {
            }
            UtilsFun.setDeviceId(mediaType)
            ifForCodeMedia = true

            readingPostion = 0
            currectClickingPotion = 0
            AppUtils.openAddDocument(mActivity, true, null, "documentUploadInspection", false, false)
        }
    }

    /**
     * Stores each location update through UtilsFun; insertLocation, getMapObject and setGeoCords
     * read these stored values.
     */
    fun listenLocationUpdates(location: Location) {
        UtilsFun.setLatitude(location.latitude);
        UtilsFun.setLongitude(location.longitude)
    }

    /**
     * Removes the point whose card view is view, taking the list index from the view's position in
     * locationsContainer. The index is read before removeView, because once the view is removed
     * indexOfChild no longer finds it.
     */
    private fun removeALocation(localPosition: Int, view: View) {

        listOfGeoCordinates?.get(root.locationsContainer.indexOfChild(view))?.isRemoved = 1
        listOfGeoCordinates?.removeAt(root.locationsContainer.indexOfChild(view))
        root.locationsContainer.removeView(view)
        UtilsFun.logDebug("remiove", "removeALocation:  geo cordinates " + listOfGeoCordinates)
        UtilsFun.logDebug("remiove", "removeALocation:" + root.locationsContainer.indexOfChild(view))
        // The row adapter before postion is dropped only when postion is between 1 and the adapter
        // count; postion then becomes the new point count.
        if (postion in 1..listOfCodesAdapter.size) listOfCodesAdapter.removeAt(postion - 1)
        postion = listOfGeoCordinates?.size!!


    }

    /**
     * Appends a new point with an empty location and one reading of typeID, whose id is the
     * current time in milliseconds. It appends only when the UtilsFun GPS flag is false, which
     * onTypeClicked sets just before calling; while an existing point is edited the flag is true
     * and no point is added. CheckAutoSaveSettings runs in both cases.
     */
    private fun saveNewEntryInspection() {


        UtilsFun.logDebug("checkNewInspection", "New One Point " + UtilsFun.isGpsEnabled())
        UtilsFun.logDebug("checkSize", "save new entry " + listOfGeoCordinates?.size.toString())
        if (!UtilsFun.isGpsEnabled()) {
            val documents = ArrayList<InspectionResultDocument>()
            val readings = ArrayList<Reading>()
            readings.add(Reading(System.currentTimeMillis().toString(), typeID, "", "", "", documents))
            listOfGeoCordinates?.add(
                Coordinate
                    (
                    "",
                    LocationItem(null, null, null, null, null, "")

                    ,
                    readings
                )
            )
        }


        CheckAutoSaveSettings()
    }

    /**
     * Lists only the codes whose type_id equals type, and each such code's grades must be
     * non-null. While an existing point is edited (GPS flag true) the adapter gets that point's
     * readings so current choices can appear; a new point gets an empty list. Choices come back
     * through onGradeCheckBoxClicked.
     */
    private fun setCodesAdapter(arrayList: ArrayList<Pipeline_Code>, type: String) {

        root.inspectionLayout.rvCodes.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        val codesData = ArrayList<CodeDataModel>()
        val fetureList = ArrayList<Any>()
        val arrayListMutable = arrayList.filter {
            it.type_id == type
        }
        arrayListMutable.forEach {
            codesData.add(CodeDataModel(it, it.code, it.grades!!))
        }
        UtilsFun.logDebug("checkCodes", "size is: ${codesData.size}")
        if (UtilsFun.isGpsEnabled()) {
            root.inspectionLayout.rvCodes.adapter =
                InspectionCodeAdapter(codesData, this, listOfGeoCordinates?.get(itemPosition)?.readings)
        } else {
            root.inspectionLayout.rvCodes.adapter = InspectionCodeAdapter(codesData, this, ArrayList())
        }

    }

    /**
     * Fills the panel from the first reading of the point at itemPosition: the notes, then that
     * reading's documents sorted by createdDate into the panel's figure list, which stays hidden
     * behind a toggle labelled with the active count. A missing point or reading leaves the panel
     * unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun setEditData() {

        // Retrieve the first reading of the item at the specified position
        listOfGeoCordinates?.get(itemPosition)?.readings?.get(0)?.let { reading ->

            UtilsFun.logDebug("checkEdit", "In Edit  $itemPosition")
            root.inspectionLayout.rvInspectionItems.hide()
            root.inspectionLayout.etAdditionalNotes.setText(reading.additional_notes)

            try {
                newFigAdapter?.clearDocuments()
                // The sorted list is written back into the reading, so the stored order matches
                // what is shown.
                reading.documents =
                    ArrayList(reading.documents?.sortedBy { it.createdDate }
                        ?: ArrayList())

                reading.documents?.forEach { document ->
                    newFigAdapter?.addDocument(document)
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }

            val totalDocumentCount = reading.documents?.let {
                UtilsFun.countActiveDocuments(
                    it
                )
            }
            root.inspectionLayout.mediaLayout.tvShowFigs.visibility =
                if ((totalDocumentCount ?: 0) > 0) View.VISIBLE else View.GONE
            root.inspectionLayout.mediaLayout.tvShowFigs.text = "Show ($totalDocumentCount)"
        }



    }

    /**
     * Polls until a position is stored: while latitude is 0.0 it asks for the last known location
     * and schedules itself again after 1500 ms; once a position exists it puts a green check on
     * the coordinates label. removeCallbacks before postDelayed keeps at most one pending run.
     */
    private fun setGeoCords() {
        if (UtilsFun.getLatitude() == 0.0) {
            UtilsFun.fetchLastLocation(mActivity!!)
            geoCordsHandler.removeCallbacks(geoCordsRunnable)
            geoCordsHandler.postDelayed(geoCordsRunnable, 1500)
        } else {
            root.inspectionLayout.tvGeoCoordinates.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_green, 0)
        }
    }

    /**
     * Finishes the screen with the result: removes points that saveProgress collected as empty,
     * drops points marked removed, copies the rest and the comment into the result, and puts it
     * and workingForm into the result intent before finish(). The removals run before the copy so
     * those points are not returned.
     */
    private fun setIntentSaving(listOfEmptyGeoCordinates: ArrayList<Coordinate>) {
        UtilsFun.setCurrentUserId(UtilsFun.getCurrentUserId() + "Save Progress ->   ")

        var intent = Intent()
        listOfGeoCordinates?.removeAll(listOfEmptyGeoCordinates)
        listOfGeoCordinates = listOfGeoCordinates?.filter { it.isRemoved == 0 } as ArrayList<Coordinate>

        inpectionResultPipline?.coordinates?.clear()
        inpectionResultPipline?.coordinates?.addAll(listOfGeoCordinates!!)
        inpectionResultPipline?.comment = inpsectionComment
        UtilsFun.logEventAsync(requireContext(), workingForm, "Inspection Result Pipeline")
        intent.putExtra("BUNDLE_INSPECTION_RESULT_PIPLINE", inpectionResultPipline)
        intent.putExtra("BUNDLE_WORKINGFROM", workingForm)

        UtilsFun.logDebug("checkClose", "Finish is calling")

        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()

    }

    /**
     * Each of the four panel media buttons passes its own media type string.
     */
    private fun setMediaSelection() {
        itemMediaClick(root.inspectionLayout.mediaLayout.lCamVideo, "camVid")
        itemMediaClick(root.inspectionLayout.mediaLayout.lGallery, "File")
        itemMediaClick(root.inspectionLayout.mediaLayout.lDocs, "Doc")
        itemMediaClick(root.inspectionLayout.mediaLayout.lAudio, "Audio")
    }

    /**
     * Creates a new card adapter over the current point list on each call and sets the title
     * count, for example "3  Test Points".
     */
    @SuppressLint("SetTextI18n")
    private fun setPointsAdapter() {

        geoCoordinatePipelineCardAdapter =
            GeoCoordinatePipelineCardAdapter(
                mActivity!!, listOfGeoCordinates, "",
                piplinesTCodes, this@InspectionResultPiplineFragment, piplinesTypes
            )
        root.rvPiplineRow.adapter = geoCoordinatePipelineCardAdapter
        root.tvPointTitle.text = listOfGeoCordinates?.size?.toString() + "  Test Points"

    }




    /**
     * Asks before leaving the panel without saving. OK removes the point at itemPosition, ignoring
     * any failure such as an index past the end, and then calls closeEditView; Cancel keeps the
     * panel open. Nothing is shown while the activity is finishing.
     */
    private fun showDiscardDialog() {
        val alertDialog = AlertDialogFragment().apply {
            isCancelable = false
            setMessage(this@InspectionResultPiplineFragment.getString(R.string.discard_alert))
            setPositiveButton(this@InspectionResultPiplineFragment.getString(R.string.ok)) { dialog, which ->
                dialog.dismiss()
                try {
                    listOfGeoCordinates?.removeAt(itemPosition)
                } catch (e: Exception) {
                }
                closeEditView()
            }
            setNegativeButton(this@InspectionResultPiplineFragment.getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
            }
        }
        if (!requireActivity().isFinishing) alertDialog.show(requireActivity().fragmentManager, null)
    }

    /**
     * Opens the panel for an existing point: each reading with a code becomes a pending CodeData
     * in mList, the type comes from the first reading, and the location flag is set so document
     * events go to the panel list. The first reading must exist and have a type_id that parses as
     * a number from 1 to the number of loaded types, since it becomes an index into piplinesTypes.
     */
    @SuppressLint("SetTextI18n")
    private fun showEditView(reading: ArrayList<Reading>?) {
        mList = ArrayList()
        reading?.forEach {
            if (it.code_id != "" && it.code_id != null)
                mList.add(CodeData(it.code_id, it.grade_id))
        }
        typeID = reading?.get(0)!!.type_id!!
        UtilsFun.setLocationEnabled(true)

        root.btnDone.hide()
        root.rvPiplineRow.hide()
        root.inspectionView.show()
        root.typeLL.hide()
        root.tvPointTitle.hide()
        root.clComentwithmedia.hide()
        root.etSearch.hide()
        root.inspectionLayout.tvType.text = piplinesTypes[(typeID.toInt() - 1)].type
        // Point numbers are shown 1-based, so itemPosition 0 shows as 1.
        root.inspectionLayout.tvPointNumber.text = "" + (itemPosition + 1)

        // The code list is set before setEditData fills the notes and figures.
        setCodesAdapter(pipeLinesCodes, typeID)
        setEditData()

    }

    /**
     * Opens the panel for a new point of type id. The point number shows the current count plus
     * one because onTypeClicked calls this before saveNewEntryInspection appends the point; with
     * three points it shows 4. The figure list and its toggle start hidden and empty.
     */
    @SuppressLint("SetTextI18n")
    private fun showInspectionMode(id: String, positonParent: Int) {
        root.inspectionLayout.rvInspectionItems.hide()
        newFigAdapter?.clearDocuments()
        UtilsFun.setLocationEnabled(true)

        UtilsFun.logDebug("checkDetails", "$id: ")

        root.rvPiplineRow.visibility = View.GONE
        setCodesAdapter(pipeLinesCodes, id)

        root.inspectionView.show()
        root.typeLL.hide()
        root.inspectionLayout.mediaLayout.tvShowFigs.hide()
        root.tvPointTitle.hide()
        root.clComentwithmedia.hide()
        root.etSearch.hide()
        root.inspectionLayout.tvType.text = piplinesTypes[(id.toInt() - 1)].type
        root.inspectionLayout.tvPointNumber.text = "" + (listOfGeoCordinates?.size?.plus(1)?.toString())


    }

    /**
     * Allow starts the permission request and No thanks only closes the dialog. The created dialog
     * stays in alertDialog, which IsexplainedLocationUsage checks.
     */
    private fun showLocationExplainationDialog() {
        try {

            alertDialog = AlertDialogFragment()
            alertDialog!!.setMessage(activity?.getString(R.string.location_warning))
            alertDialog!!.isCancelable = true
            alertDialog!!.setPositiveButton(activity?.getString(R.string.allow)) { _, _ ->
                askForLocationPermission()
            }
            alertDialog!!.setNegativeButton(activity?.getString(R.string.no_thanks), null)
            alertDialog!!.show(activity?.fragmentManager, null)

        } catch (e: java.lang.Exception) {
            AppUtils.logException(e)
        }

    }

    /**
     * Builds a one-feature map object from the given lat and lng strings, centred on the stored
     * position at zoom 13f.
     */
    private fun staticMapObject(lat: String, lng: String): MapMetaObject {
        return MapMetaObject(
            Layers(
                listOf(
                    Feature(
                        Geometry(
                            listOf(listOf(lat, lng)),
                            "Point"
                        ),
                        Properties("", "", "Point", null, "", null),
                        "feature"
                    )
                ), "FeatureCollection"
            ),
            MapCenter(UtilsFun.getLatitude(), UtilsFun.getLongitude()),
            13f
        )

    }

    /**
     * Writes notes into the reading at dropDownPostion of the point at positonParent; the only
     * guard is that some point exists, so out-of-range positions throw.
     */
    override fun addComment(comment: String, positonParent: Int, dropDownPostion: Int) {
        if (listOfGeoCordinates?.size!! > 0) {
            listOfGeoCordinates?.get(positonParent)?.readings?.get(dropDownPostion)?.additional_notes =
                comment
        }
    }

    /**
     * Receives a document picked by the user. When ifForCodeMedia is set it is named, shown in the
     * panel and attached to the first reading of the point at itemPosition; otherwise it is named
     * as a main figure and added to the inspection-level documents. handleDocumentIdAndSlug runs
     * first in both cases.
     */
    @SuppressLint("SetTextI18n")

    fun addDocument(document: InspectionResultDocument) {
        handleDocumentIdAndSlug(document)

        if (ifForCodeMedia) {


            // Names use the active count plus one and the 1-based point number; with two active
            // figures on the first point the name is "3 - TP 1".
            document.name =
                "${(UtilsFun.countActiveDocuments(newFigAdapter?.documents as ArrayList<InspectionResultDocument>) + 1).toString()} - TP ${itemPosition + 1}"
            UtilsFun.logDebug("lookDocs", "for code media")
            UtilsFun.logDebug("lookDocs", "$currectClickingPotion :  $readingPostion")


            newFigAdapter?.addDocument(document)
            root.inspectionLayout.mediaLayout.tvShowFigs.show()
            root.inspectionLayout.mediaLayout.tvShowFigs.text =
                "Hide(${newDocArray.let { UtilsFun.countActiveDocuments(it) }})"
            root.inspectionLayout.rvInspectionItems.show()

            try {
                // A point with no readings first gets a blank reading of the current type carrying
                // the notes typed so far, so the document has somewhere to go.
                if (listOfGeoCordinates?.get(itemPosition)?.readings?.isEmpty() == true)
                    listOfGeoCordinates?.get(itemPosition)?.readings?.add(
                        Reading(
                            "",
                            typeID,
                            "",
                            "",
                            "" + root.inspectionLayout.etAdditionalNotes.text,
                            ArrayList<InspectionResultDocument>()
                        )
                    )
                listOfGeoCordinates?.get(itemPosition)?.readings?.get(0)?.documents?.add(document)

            } catch (e: Exception) {
                UtilsFun.logDebug("checkEntry", "${e.message} is the crash")
                // If the point cannot be reached, the document waits in missedDoc until
                // closeInspectionMode attaches it.
                missedDoc.add(document)
            }

            // Reset so the next pick goes to the main list unless a media button sets it again.
            ifForCodeMedia = false
        } else {

                // Main figures are named from the active count plus one, for example "1 - Fg Main"
                // for the first.
                document.name = "${
                    UtilsFun.countActiveDocuments(
                        documentsAdapter?.documents as ArrayList<InspectionResultDocument>
                    ) + 1
                } - Fg Main"

            documentsAdapter?.addDocument(document)
            inpectionResultPipline?.documents?.add(document)
            root.mediaView.setDocumentListVisibility(root.rvDocumentspipline.visibility == View.VISIBLE)
            root.mediaView.setUpdateDocumentsListCount(
                UtilsFun.countActiveDocuments(
                    inpectionResultPipline?.documents!!
                )
            )
            root.rvDocumentspipline.show()

        }


    }

    /**
     * Reached from the grant callback; it only starts location updates.
     */
    fun checkLocationSettings() {

        getCurrentLocation()
    }

    /**
     * Requests permission only after IsexplainedLocationUsage returns true; otherwise the
     * explanation dialog leads to the request.
     */
    fun checkPermissionAndLocationServices() {
        if (!IsexplainedLocationUsage()) return
        askForLocationPermission()
    }

    /**
     * Writes the panel back into the point at itemPosition and leaves the panel. Notes go to the
     * first reading, documents held in missedDoc are attached, and pending choices in mList are
     * written into the readings by index. savedClick is true from the panel's save button and
     * false from the title, and only the latter can lead to the discard dialog.
     */
    fun closeInspectionMode(savedClick: Boolean) {

        UtilsFun.logDebug("checkSize", "size is: ${listOfGeoCordinates?.size}")
        try {
            listOfGeoCordinates?.get(itemPosition)?.readings?.getOrNull(0)?.additional_notes =
                "" + root.inspectionLayout.etAdditionalNotes.text
            if (missedDoc.isNotEmpty()) {
                listOfGeoCordinates?.get(itemPosition)?.readings?.getOrNull(0)?.documents?.addAll(missedDoc)
                missedDoc = ArrayList()
            }

            // Each choice overwrites the reading at the same index; when there are more choices
            // than readings, get(i) throws and a new reading is appended instead.
            if (mList.size > 0) {
                listOfGeoCordinates?.get(itemPosition)?.let { coordinate ->

                    mList.forEachIndexed { i, data ->
                        try {
                            coordinate.readings?.get(i)?.grade_id =
                                data.gradeId
                            coordinate.readings?.get(i)?.code_id =
                                data.codeId
                        } catch (e: Exception) {
                            coordinate.readings?.add(
                                Reading(
                                    "",
                                    typeID,
                                    data.codeId,
                                    data.gradeId,
                                    "",
                                    null
                                )
                            )
                        }
                    }

                    // Readings past the number of choices are removed; three readings and two
                    // choices leave the first two, updated. With no choices mList is empty and
                    // this block is skipped, so the readings stay as they were.
                    try {
                        coordinate.readings?.subList(
                            mList.size,
                            coordinate.readings!!.size
                        )!!.clear()
                    } catch (e: Exception) {

                    }
                }

            }


        } catch (e: Exception) {
            // If the point cannot be reached, a new point is appended and stamped with the stored
            // position, then the method runs again for it.
            UtilsFun.logDebug("checkCrash", "2: ${e.message}")
            saveNewEntryInspection()
            insertLocation(itemPosition)
            closeInspectionMode(savedClick)
            AppUtils.logException(e)
        }

        // Pending choices are cleared before leaving so the next panel starts empty.
        mList = ArrayList()
        // The discard dialog appears only when the sync service is running, the screen is in edit
        // mode, the save button was not used and no existing point is being edited; otherwise the
        // panel closes directly.
        if (AppUtils.isSyncServiceRunning(requireActivity()) && isEditMode!! && !savedClick && !UtilsFun.isGpsEnabled()) showDiscardDialog() else closeEditView()

    }

    /**
     * Builds the stored location from the notes and map object plus the lat/long and what3Words
     * strings, each string parsed by AppUtils; the last LocationItem field is left null.
     */
    fun getLocationItem(
        notes: String,
        mapMetaObject: MapMetaObject?,
        latLong: String?,
        what3Words: String,
        locationType: String,
        latLongSize: Int,
    ): LocationItem? {
        return LocationItem(
            AppUtils.parseLatLongItems(latLong),
            AppUtils.parseWhat3Words(what3Words),
            notes,
            mapMetaObject,
            null
        )
    }

    /**
     * Builds a message of missing fields across all points, or returns an empty string. Points
     * with coordinates add Type, Code and Grade for each reading lacking them; a point without
     * coordinates restarts the message with Geo-Coordinates, appends what its readings lack, and
     * counts its fully blank readings. The empty string comes back only when that count equals the
     * number of points, for example two points without coordinates, each with one blank reading.
     */
    fun getMisingDateForInspectionResultPipline(): String? {
        UtilsFun.logDebug("checkSize", "insert location " + listOfGeoCordinates?.size.toString())
        val emptyMessage = ""
        var geoCorrodinatessCounter = 0
        var dialogMessage = ""
        listOfGeoCordinates?.forEach {
            if (it.location?.coordinates != null && it.location?.coordinates?.size != 0) {
                it.readings?.forEach { reading ->
                    if (reading.type_id.isNullOrEmpty()) {
                        dialogMessage += "Type,"
                    }
                    if (reading.code_id.isNullOrEmpty()) {
                        dialogMessage += "Code,"
                    }
                    if (reading.grade_id.isNullOrEmpty()) {
                        dialogMessage += "Grade"
                    }
                }
            } else {
                dialogMessage = "Geo-Coordinates"
                it.readings?.forEach { reading ->
                    if (reading.type_id.isNullOrEmpty()) {
                        dialogMessage += ",Type"
                    }
                    if (reading.code_id.isNullOrEmpty()) {
                        dialogMessage += ", Code"
                    }
                    if (reading.grade_id.isNullOrEmpty()) {
                        dialogMessage += ", Grade"
                    }
                    // count the readings where nothing is filled in
                    if (reading.grade_id.isNullOrEmpty() && reading.code_id.isNullOrEmpty() && reading.type_id.isNullOrEmpty()) {
                        geoCorrodinatessCounter++
                    }
                }
            }
        }
        return if (listOfGeoCordinates == null || geoCorrodinatessCounter != listOfGeoCordinates!!.size) dialogMessage else emptyMessage
    }

    /**
     * Only the five listed category slugs mark the document as "pipeline"; any other slug, or a
     * null one, leaves the document's slug as it is.
     */
    fun handleDocumentIdAndSlug(document: InspectionResultDocument) {
        if (categorySlug.equals("ut") ||
            categorySlug.equals("utg") ||
            categorySlug.equals("rt") ||
            categorySlug.equals("mpi") ||
            categorySlug.equals("dpt")
        ) {
            document.slug = "pipeline"
        }
    }

    /**
     * Keeps each media adapter a row reports and records it together with the parent position.
     */
    override fun onAddCodeMediaAdapterAdeded(
        positonParent: Int,
        codePostion: Int,
        codefigureAdapter: MediaDocumentAdapter,
    ) {
        listOfCodesMediaAdapter.add(codefigureAdapter)
        listOfCodesMediaAdapterAccordingTOLocation.add(
            ListOfLocationWithMediaAdapter
                (
                positonParent,
                listOfCodesMediaAdapter
            )
        )

    }

    override fun onAddCodeMediaClicked(positonParent: Int, codePostion: Int) {
    }

    /**
     * Marks the next picked document as point media and remembers which point and reading it is
     * for, then opens the document picker; nothing happens when there are no points.
     */
    override fun onAddMediaClicked(positonParent: Int, codePostion: Int) {

        if (listOfGeoCordinates?.size!! > 0) {
            ifForCodeMedia = true
            readingPostion = codePostion
            currectClickingPotion = positonParent
            AppUtils.openAddDocument(mActivity, true, null, "documentUploadInspection", false, false)
        }


    }

    /**
     * Appends a blank reading to the point and refreshes that point's row adapter if one is
     * registered; it also sets isCurrentLocationAdded, so a later type selection does not add the
     * position again.
     */
    override fun onAddRowClicked(positonParent: Int, dropDownPostion: Int) {
        isCurrentLocationAdded = true
        val documents = java.util.ArrayList<InspectionResultDocument>()
        listOfGeoCordinates?.get(positonParent)?.readings?.add(Reading("", "", "", "", "", documents))
        listOfCodesAdapter.getOrNull(positonParent)?.updateInsertingItems(listOfGeoCordinates?.get(positonParent)?.readings)
    }

    /**
     * Same guard as addComment: positions past the end throw.
     */
    override fun onCodeSelection(id: String, positonParent: Int, dropDownPostion: Int) {
        if (listOfGeoCordinates?.size!! > 0) listOfGeoCordinates?.get(positonParent)?.readings?.get(
            dropDownPostion
        )?.code_id =
            id
    }


    /**
     * Inflates the binding and stores the host activity before setupViews, which reads the intent
     * and the views through them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _root = PipelineInspectionBinding.inflate(inflater, container, false)
        mActivity = activity
        UtilsFun.logDebug("alexForms1", "OnCreateView: Inspection Result Pipelines")

        setupViews()

        return root.root
    }

    /**
     * position carries a reading id, not an index: the point whose first reading has that id
     * becomes itemPosition, the last match winning, and with no match itemPosition keeps its old
     * value. Delete removes that point and rebuilds the cards; otherwise the GPS flag marks an
     * edit of an existing point and the panel opens with its readings.
     */
    override fun onDeleteClick(position: String?, isDelete: Boolean) {
        UtilsFun.logDebug("checkAsset", position.toString())
        root.etSearch.setQuery("", false);
        if (isDelete) {
            listOfGeoCordinates?.forEachIndexed { index, item ->
                if (item.readings?.get(0)?.id == position) {
                    itemPosition = index
                }
            }
            UtilsFun.logDebug("checkAsset", itemPosition.toString())
            listOfGeoCordinates?.removeAt(itemPosition)
            setPointsAdapter()

        } else {
            UtilsFun.setGpsEnabled(true)
            listOfGeoCordinates?.forEachIndexed { index, item ->
                if (item.readings?.get(0)?.id == position) {
                    itemPosition = index
                }
            }
            showEditView(listOfGeoCordinates!![itemPosition].readings!!)
        }
    }

    /**
     * Keeps at most one pending choice per code: the old one is removed and the new one added
     * unless its gradeId is "0", which leaves the code unselected.
     */
    @SuppressLint("NewApi")
    override fun onGradeCheckBoxClicked(codeData: CodeData) {
        mList.removeIf { it.codeId == codeData.codeId }
        if (codeData.gradeId != "0") {
            mList.add(codeData)
        }
    }

    override fun onGradeSelection(id: String, positonParent: Int, dropDownPostion: Int) {
        if (listOfGeoCordinates?.size!! > 0) listOfGeoCordinates?.get(positonParent)?.readings?.get(
            dropDownPostion
        )?.grade_id =
            id
    }


    /**
     * Only records which point and reading the media tap belongs to.
     */
    override fun onMediaClicked(positonParent: Int, codePostion: Int, mediaPostion: Int) {

        ifForCodeMedia = true
        this.codePostion = codePostion
        mediaClickedParentPostion = positonParent
    }

    /**
     * Scrolls a point row's inner list to a new code after the next layout pass; the listener
     * removes itself so it fires once. The point view's third child must be a RecyclerView, or the
     * cast throws.
     */
    override fun onNewCodeAddedScrollToIt(postionOfParent: Int, codePostion: Int) {
        var displaymetrics = DisplayMetrics()

        activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics);
        val parentView = root.locationsContainer.getChildAt(postionOfParent)
        val mediaAdapter = (parentView as ViewGroup)
            .getChildAt(2) as RecyclerView
        val vto: ViewTreeObserver = mediaAdapter.viewTreeObserver

        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mediaAdapter.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mediaAdapter.scrollToPosition(codePostion)
            }
        })

    }

    /**
     * Removes the reading at codePostion of the point; both positions must be valid.
     */
    override fun onRemoveFeatureCode(
        positonParent: Int,
        codePostion: Int,
        holder: SubSubRowAdapterPiplLine.CodeViewHolder,
    ) {
        listOfGeoCordinates?.get(positonParent)?.readings?.removeAt(codePostion)
    }


    /**
     * Restarts position polling each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        setGeoCords()
    }

    /**
     * Pending polling is cancelled so no run touches the views while paused.
     */
    override fun onPause() {
        geoCordsHandler.removeCallbacks(geoCordsRunnable)
        super.onPause()
    }

    /**
     * Starts a new point of type id. itemPosition is set to the current point count before
     * anything is appended, so it names the point saveNewEntryInspection is about to add; with
     * three points it becomes 3. The GPS flag is cleared first so saveNewEntryInspection does
     * append, then insertLocation stamps the new point and the cards are rebuilt.
     */
    @SuppressLint("SetTextI18n")
    override fun onTypeClicked(id: String, positonParent: Int, dropDownPostion: Int) {
        typeID = id
        itemPosition = listOfGeoCordinates?.size ?: 0
        UtilsFun.setGpsEnabled(false)

        root.btnDone.hide()
        showInspectionMode(id, positonParent)

        saveNewEntryInspection()
        insertLocation(itemPosition)
        setPointsAdapter()
        root.inspectionLayout.etAdditionalNotes.setText("")
        root.etSearch.setQuery("", false);


    }

    /**
     * Sets the reading's type and, since isDeffectSelected is false, adds the stored position to
     * the point unless isCurrentLocationAdded is already set.
     */
    override fun onTypeSelection(id: String, positonParent: Int, dropDownPostion: Int) {
        if (listOfGeoCordinates?.size!! > 0) {
            listOfGeoCordinates?.get(positonParent)?.readings?.get(
                dropDownPostion
            )?.type_id =
                id

            addCurrentLocationMapObjectToCurrrentIndex(positonParent, false)
        }

    }

    override fun refresh() {
        geoCordinatePipLineAdapter?.notifyDataSetChanged()
    }

    /**
     * Removal goes through updateDocument, which updates the adapter holding the document and
     * renumbers the rest.
     */
    fun removeDocument(document: InspectionResultDocument) {
        updateDocument(document)
    }

    /**
     * Autosave step. A snapshot copy is taken first, so one exists even when the early return
     * fires. The point list is then filtered to points not marked removed and, when content is
     * found, copied into the result, which goes with workingForm to the view model's autoSave. On
     * any exception the rest of the step is skipped and the error is logged.
     */
    override suspend fun saveInspcetion() {
        try {
            inpectionResultPiplineForAutosave = inpectionResultPipline?.copy()

            // Because the inner !isSyncServiceRunning is false whenever the outer check passes,
            // this returns early exactly when the sync service is running and the screen is in
            // edit mode, provided both calls agree.
            if (AppUtils.isSyncServiceRunning(mActivity) && (!AppUtils.isSyncServiceRunning(
                    mActivity
                ) || isEditMode!!)
            ) return

            UtilsFun.logDebug("checkSize", " save inspection inner " + listOfGeoCordinates?.size)

            UtilsFun.logDebug("AutoSave", "requested From Inspection Fragment")
            listOfGeoCordinates = listOfGeoCordinates?.filter { it.isRemoved == 0 } as ArrayList<Coordinate>?
            var geoCorrodinatessCounter = 0
            var readingsCount = 0
            if (listOfGeoCordinates != null && listOfGeoCordinates!!.isNotEmpty()) {

                listOfGeoCordinates?.forEach {
                    if (it.location?.coordinates != null || it.location?.coordinates?.size != 0) {
                        geoCorrodinatessCounter = 1
                    }
                    // Any reading with a type, code, grade or at least one document counts as
                    // content; reading.documents must be non-null here.
                    it.readings?.forEach { reading ->
                        if (reading.type_id.isNullOrEmpty() && reading.code_id.isNullOrEmpty() && reading.grade_id.isNullOrEmpty()
                            && reading.documents?.isEmpty()!!
                        ) {
                            // an empty reading has nothing to save
                        } else readingsCount = 1
                    }
                }
            }
            // When neither counter is set, the coordinates already in the result are kept.
            if (geoCorrodinatessCounter != 0 || readingsCount != 0) {
                inpectionResultPipline?.coordinates?.clear()
                inpectionResultPipline?.coordinates?.addAll(listOfGeoCordinates!!)
            }
            inpectionResultPiplineForAutosave = inpectionResultPipline?.copy()
            viewModel.get()?.autoSave(workingForm, inpectionResultPipline)

            // One observer per view; each autosave result is marked handled.
            viewModel.get().autoSaveLiveData.removeObservers(viewLifecycleOwner)
            viewModel.get().autoSaveLiveData.observe(viewLifecycleOwner) { a ->
                a.markHandled()
            }

        } catch (e: Exception) {
            UtilsFun.logDebug("checkSize", " save inspection catch " + listOfGeoCordinates?.size)
            UtilsFun.logDebug("AutoSave", "Error:   ${e.message}")
        }

    }

    /**
     * Validates the points and either shows the first problem as a toast and returns false, or
     * returns the result through setIntentSaving and returns true. First each kept point drops
     * removed readings and readings repeating the same type, code and grade. Then points without
     * coordinates are collected for removal. Last, every reading of a point with coordinates must
     * have type, code and grade, and a point without coordinates passes only if all its readings
     * are blank and it is not the only point.
     */
    fun saveProgress():Boolean {
        CathodicSurveyStore.documents = ArrayList()
        UtilsFun.logDebug("dataIs", "piping: " + workingForm?.jsonFormData)

        listOfEmptyGeoCordinates = java.util.ArrayList()
        UtilsFun.logDebug("saveProgress", "saveProgress: listOfGeoCordinates  $listOfGeoCordinates")


        var adapterIndex = 0
        listOfGeoCordinates?.forEach {
            if (it.isRemoved == 0) {
                UtilsFun.logDebug(
                    "rewithnodublicates",
                    "saveProgress: reading size before remove ${it.readings?.size}"
                )

                // Each kept point's readings must be non-null here, or the cast throws.
                it.readings = it.readings?.filter { reading -> reading.isRemoved == 0 } as ArrayList<Reading>  //remove full reading

                // The first of each repeat is kept; readings (1,A,2), (1,A,2) and (1,B,3) become
                // the first and third.
                val uniqueReadings = it.readings?.distinctBy { reading ->
                    Triple(reading.type_id, reading.code_id, reading.grade_id)
                }?.let { list -> ArrayList(list) }

                // The size check guards only the adapter update; the readings are replaced below
                // either way.
                if (uniqueReadings?.size!! > 0)

                    // Adapters are matched by the count of kept points, not by list index, so
                    // points marked removed do not shift the match.
                    if (adapterIndex < listOfCodesAdapter.size) {
                        listOfCodesAdapter[adapterIndex].updateList(uniqueReadings)
                    }

                it.readings?.clear()
                it.readings?.addAll(uniqueReadings)

                UtilsFun.logDebug(
                    "rewithnodublicates",
                    "saveProgress: whole reading ${it.readings}"

                )
                adapterIndex++
            }
        }



        listOfEmptyGeoCordinates.addAll(listOfEmptyGeoCordinates)

        val emptyGeoCordinats = java.util.ArrayList<Int>()
        var emptyIndex = 0
        // emptyIndex also counts only kept points.
        listOfGeoCordinates?.forEach { if (it.isRemoved == 0) {
            if (it.location?.coordinates == null || it.location?.coordinates?.size == 0) {

                UtilsFun.logDebug("sizeAfterRemove", "saveProgress: location is nulk")
                emptyGeoCordinats.add(emptyIndex)
                listOfEmptyGeoCordinates.add(it)
            }
            emptyIndex++
        }

        }

        UtilsFun.logDebug("saveProgress", "saveProgress: listOfGeoCordinates  $listOfGeoCordinates")

        UtilsFun.logDebug("listoflocations", "saveProgress:empty corrdinates to be removed ${listOfEmptyGeoCordinates.size}  my array after removing${listOfGeoCordinates?.size.toString()}")

        var pointIndex = 0
        listOfGeoCordinates?.forEach {
            if (it.isRemoved == 0) {
                if (it.location?.coordinates != null && it.location?.coordinates?.size != 0) {
                    val readings = it.readings
                    if (readings != null) {
                        var isGradeOrCodeMissing = false
                        var messageValue = ""
                        var codePosition = 0
                        // Validation stops at the first reading missing anything; the toast lists
                        // what that reading lacks, for example "Please fill up  Code,Grade  " when
                        // only the type is set.
                        for (reading in readings) {
                            if (!isGradeOrCodeMissing) {
                                if (reading.type_id.isNullOrEmpty()) {
                                    messageValue += "Type ,"
                                    isGradeOrCodeMissing = true
                                }
                                if (reading.code_id.isNullOrEmpty()) {
                                    messageValue += "Code,"
                                    isGradeOrCodeMissing = true
                                }
                                if (reading.grade_id.isNullOrEmpty()) {
                                    messageValue += "Grade"
                                    isGradeOrCodeMissing = true
                                }
                            }
                            if (isGradeOrCodeMissing) {
                                UtilsFun.logDebug(
                                    "parentindex",
                                    "saveProgress:  afterremoving $pointIndex and code postion $codePosition"
                                )
                                Toast.makeText(
                                    activity,
                                    "Please fill up  $messageValue  ",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return false
                            }
                            codePosition++
                        }
                    }
                } else {

                    // the location of this point has no coordinates
                    if (listOfGeoCordinates?.size!! == 1) {
                        // A point without coordinates fails at once when it is the only point.
                        Toast.makeText(
                            activity,
                            "Please fill up the Geo-Coordinates",
                            Toast.LENGTH_SHORT
                        ).show()
                        return false
                    }
                    UtilsFun.logDebug("sizeAfterRemove", "saveProgress: location is nulk")

                    // Otherwise the point passes only when every reading is blank with no
                    // documents; such points were collected above and setIntentSaving removes
                    // them.
                    it.readings?.forEach { reading ->
                        if (!(reading.code_id.isNullOrEmpty() && reading.type_id.isNullOrEmpty() && reading.grade_id.isNullOrEmpty()
                                    && reading.documents?.isEmpty()!!)
                        ) {
                            root.locationsContainer.getChildAt(pointIndex)
                            Toast.makeText(
                                activity,
                                "Please fill up the Geo-Coordinates",
                                Toast.LENGTH_SHORT
                            ).show()
                            return false
                        }
                    }
                }
                pointIndex++
            }
        }
        UtilsFun.logDebug("checkClose", "Save intent calling")
        setIntentSaving(listOfEmptyGeoCordinates)
        return true

}

    /**
     * Reads the result, working form, category slug and title from the activity's intent, then
     * wires the widgets. The result and working-form extras must be present, since both are
     * unwrapped with !!. Edit mode is set when the result already holds points.
     */
    @SuppressLint("SetTextI18n")
    fun setupViews() {


        categorySlug = mActivity?.intent?.extras?.getString("categorySlug", "")



        inpectionResultPipline = (mActivity?.intent?.extras?.getSerializable("BUNDLE_INSPECTION_RESULT_PIPLINE") as PiplineInpsectionResult?)!!

        // Setting isEditMode to true based on conditions
        if (inpectionResultPipline != null) {
            if (inpectionResultPipline!!.coordinates?.size!! > 0) {
                isEditMode = true
            }
        }


        workingForm =
            (mActivity?.intent?.extras?.getSerializable("BUNDLE_WORKINGFROM") as WorkingForm?)!!
        inpsectionComment = inpectionResultPipline?.comment ?: ""

        title = mActivity?.intent?.extras?.getString("title", "")
        if (!title.isNullOrEmpty()) {
            // A non-empty title extra shows the fixed text "Inspection Result" rather than the
            // extra's value.
            root.tvTitle.text = "Inspection Result"
        }

        root.etInspectionComments.setText(inpsectionComment.toString())
        // Every edit is copied into both inpsectionComment and the result, so either save path
        // sees the latest comment.
        root.etInspectionComments.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    inpsectionComment = s.toString()
                    inpectionResultPipline?.comment = inpsectionComment
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        });

        // While the panel is closed (location flag false) the title asks the activity for its back
        // dialog; with the panel open it closes the panel as an unsaved exit.
        root.tvTitle.setOnClickListener {
            if (!UtilsFun.isLocationEnabled()) {
                if (mActivity is InspectionResultsActivity) {
                    (mActivity as InspectionResultsActivity).showBackDialog()
                }
                return@setOnClickListener
            }
            closeInspectionMode(false)

        }
        root.btnDone.setOnClickListener {
            UtilsFun.logDebug("checkClose", "Done click")
            saveProgress()
        }
        // The document lists are set up before any points load, so the first-reading lookup finds
        // no point and the panel list starts empty.
        inlizeRootMediaAdapter()
        setMediaSelection()
        getPipelineTypes()
        implementSearch()
        root.inspectionLayout.btnSaveInspection.setOnClickListener {
            closeInspectionMode(true)
        }
        // The permission flow starts last, after all listeners are in place.
        checkPermissionAndLocationServices()
        // Opens the location screen for the open point with its notes and map object, passing
        // isCurrentLocationAdded; currectClickingPotion is set first so
        // updateCurrentIndexMapObject reads the same point's id.
        root.inspectionLayout.tvGeoCoordinates?.setOnClickListener {


            currectClickingPotion = itemPosition
            AppUtils.goToLocationDetailsScreen(
                mActivity
                , ArrayList(),
                listOfGeoCordinates?.get(currectClickingPotion!!)?.location?.notes,
                listOfGeoCordinates?.get(currectClickingPotion!!)?.location?.mapMetaObject, isDisabled = false, fromTask = true,
                locationType = "map", inspectionDocuments = null, isForCreateTask = false,
                isCurrentLocationAddedForPipeline = isCurrentLocationAdded
            )
        }


    }

    /**
     * Shows a one-button notice that cannot be cancelled; a failure to show it is only logged.
     */
    fun showAutoSaveWhileSyncingDialog() {

        try {
            val alertDialog = AlertDialogFragment()
            alertDialog.setTitle("Syncing InProgress!")
            alertDialog.setMessage("App is syncing please note AutoSave Function will be stopped")
            alertDialog.isCancelable = false
            alertDialog.setPositiveButton(getString(R.string.generic_ok)) { dialog, which ->
                dialog.dismiss()
            }
            alertDialog.show(activity?.fragmentManager, null)
        } catch (e: Exception) {
            UtilsFun.logDebug("remiove", "removeALocation:  geo cordinates " + e.message)
        }

    }

    /**
     * Asks before removing a point row; only OK calls removeALocation.
     */
    fun showRemoveDialog(localPosition: Int, locationViuew: View) {

        try {
            val alertDialog = AlertDialogFragment()
            alertDialog.setMessage("Are you sure you want to remove this location ?")
            alertDialog.isCancelable = false
            alertDialog.setPositiveButton(getString(R.string.ok)) { dialog, which ->
                removeALocation(localPosition, locationViuew)
                dialog.dismiss()
            }
            alertDialog.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
            }
            alertDialog.show(activity?.fragmentManager, null)
        } catch (e: Exception) {
            UtilsFun.logDebug("remiove", "removeALocation:  geo cordinates " + e.message)
        }

    }

    /**
     * Replaces the location of the point at itemPosition with one built by getLocationItem from
     * the given values, keeping its readings. The id comes from the point at
     * currectClickingPotion, and only when the incoming result had points; the tvGeoCoordinates
     * click sets both positions to the same point.
     */
    fun updateCurrentIndexMapObject(
        note: String,
        mapMetaObject: MapMetaObject?,
        latLong: String?,
        what3Words: String,
        locationType: String,
        latLongSize: Int,
    ) {


        UtilsFun.logDebug(
            "checkCords",
            "$latLong: Labtlng  ||  note: $note  || w3w : $what3Words  || locationType: $locationType  || location size: $latLongSize"
        )
        UtilsFun.logDebug("checkCords", "\n\n" + mapMetaObject.toString() + ":::")

        val coordinateSize = inpectionResultPipline?.coordinates?.size!!
        var id = ""

        if (coordinateSize > 0) {
            id = listOfGeoCordinates?.get(currectClickingPotion!!)?.id!!
        }

        listOfGeoCordinates?.set(
            itemPosition,
            Coordinate(id, null, listOfGeoCordinates?.get(itemPosition)?.readings)
        )
        listOfGeoCordinates?.set(
            itemPosition, Coordinate(
                id,
                getLocationItem(note, mapMetaObject, latLong, what3Words, locationType, latLongSize),
                listOfGeoCordinates?.get(this.itemPosition)?.readings
            )
        )
    }

    /**
     * Applies a changed or deleted document to its list, chosen by the location flag: the panel's
     * figure list while the panel is open, otherwise the main list, which also drops the document
     * from the result. Active documents not shown on the map are then renumbered from 1 in list
     * order; the regex swaps only the leading number, so "5 - TP 2" becomes "1 - TP 2" for the
     * first, and a name without a leading number and dash is unchanged.
     */
    fun updateDocument(document: InspectionResultDocument) {

        var index = 1
        if (UtilsFun.isLocationEnabled() == true) {
            newFigAdapter?.updateDocument(document)

            root.inspectionLayout.mediaLayout.tvShowFigs.text =
                "Hide (${newDocArray.let { UtilsFun.countActiveDocuments(it) }})"
            UtilsFun.logDebug("checkMedia", "child")
            // The figure toggle hides once no active documents remain.
            if (newDocArray.let { UtilsFun.countActiveDocuments(it) } < 1) {
                root.inspectionLayout.mediaLayout.tvShowFigs.hide()
            }
            (newFigAdapter?.documents as ArrayList<InspectionResultDocument>).forEachIndexed { indx, it ->

                if (it.syncStatus != "Deleted" && it.syncStatus != "DeletedLocally" && !it.showOnMap) {
                    it.name = it.name?.replace(Regex("^\\d+(\\s*-\\s*.+)$"), "${index}$1")
                    index++
                }

            }

        } else {
            UtilsFun.logDebug("checkMedia", "main")
            documentsAdapter?.updateDocument(document)
            inpectionResultPipline?.documents?.remove(document)
            root.mediaView.setDocumentListVisibility(root.rvDocumentspipline.visibility == View.VISIBLE)
            root.mediaView.setUpdateDocumentsListCount(
                UtilsFun.countActiveDocuments(inpectionResultPipline?.documents!!)
            )
            (documentsAdapter?.documents as ArrayList<InspectionResultDocument>).forEachIndexed { indx, it ->

                if (it.syncStatus != "Deleted" && it.syncStatus != "DeletedLocally" && !it.showOnMap) {
                    it.name = it.name?.replace(Regex("^\\d+(\\s*-\\s*.+)$"), "${index}$1")
                    index++
                }

            }


        }

    }

    /**
     * The main adapter's list is replaced by the given one and redrawn; the panel list is not
     * touched.
     */
    fun updateDocuments(documents: ArrayList<InspectionResultDocument>) {
        UtilsFun.logDebug("imagettahc", "updateDocuments: ")
        documentsAdapter?.documents = ArrayList()
        documentsAdapter?.documents = documents as ArrayList<Any>
        documentsAdapter?.notifyDataSetChanged()
    }
}
