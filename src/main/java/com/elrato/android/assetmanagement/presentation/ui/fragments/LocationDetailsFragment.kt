/*
 * Lets the user edit an asset's location on a map by placing pins, drawing polygon outlines and
 * polylines, typing coordinates or resolving what3words addresses, and shows the asset's documents
 * beside the map. Every committed point passes through appendLatLng, which removes duplicates,
 * appends to latLngs, asks the what3words API for an address and rewrites latLongEdit; the words
 * list and wordsEdit fill in as those lookups return. The markers, markerPoints, polygons,
 * polylines and circles lists mirror what is drawn, and buildMapMetaObject turns them into a
 * FeatureCollection that parseMapMetaObject can replay. Inputs arrive as activity intent extras in
 * onCreateView, and googleMap is only assigned in onMapReady, so the saved shapes are replayed
 * from there. The current-location button and screen start both run permission check, then
 * settings check, then a single location fix.
 */
package com.elrato.android.assetmanagement.presentation.ui.fragments

import app.cyvatra.adapter.MediaDocumentAdapter
import app.asset.viewmodel.AssetViewModel
import app.base.BaseFragment
import app.network.FilterListener
import app.ui.binding.AssetEditBinding
import com.elrato.android.R
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection

import android.Manifest
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.Task
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.asyncs.RetryableAsyncTask
import com.ralridor.utils.ConnectionUtils
import com.ralridor.utils.GlobalFunctions
import com.ralridor.utils.safe
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.Feature
import com.elrato.android.common.models.cyvatra.location.Geometry
import com.elrato.android.common.models.cyvatra.location.Layers
import com.elrato.android.common.models.cyvatra.location.MapCenter
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.cyvatra.location.Properties
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.what3words.androidwrapper.What3WordsV3
import com.what3words.javawrapper.request.Coordinates
import com.what3words.javawrapper.response.ConvertTo3WA
import com.what3words.javawrapper.response.ConvertToCoordinates

import dagger.Lazy

import ui.selection.ItemSelectionDialog
import ui.selection.LocationDetailsDialogFragment

class LocationDetailsFragment : BaseFragment() {

    /**
     * Created by addDocumentFigures when the activity is present; until then it is null and
     * addDocumentItem does nothing.
     */
    var documentAdapter: MediaDocumentAdapter? = null
    /**
     * Filled from the "mapMetaObject" intent extra and replayed onto the map by parseMapMetaObject
     * once onMapReady has run.
     */
    var mapMetaObject: MapMetaObject? = null
    /**
     * Read from the "isDisabled" extra. When true, implementViews calls disableEditingControls,
     * the marker info window offers no remove entry, and the flag is passed on to the document
     * adapter.
     */
    var isDisabled: Boolean = false
    /**
     * Together with forCreateTask: when fromTask is true and forCreateTask is false,
     * implementViews hides the image and document section and the upload button.
     */
    var fromTask: Boolean = false
    var forCreateTask: Boolean = false
    var isCurrentLocationAdded: Boolean = false
    /**
     * The document shown in the preview. showMapDocuments sets it to the last document flagged
     * showOnMap, and the add-document button passes it to the picker for editing when it is
     * non-null.
     */
    var mapDocument: Document? = null
    /**
     * Records which button last opened the document picker: true for the map document button,
     * false for the media upload button.
     */
    var uploadingDocument = false
    /**
     * Set from the "inspectionDocument" extra. When non-null it replaces documents as the source
     * that showMapDocuments scans for the map document.
     */
    var inspectionDocuments: ArrayList<InspectionResultDocument>? = null
    /**
     * Flipped only through setEditing, from the latitude/longitude edit icon; false means the
     * field is locked and the typed text has been parsed.
     */
    var isLatLongEditing = false
        private set

    private var _binding: AssetEditBinding? = null
    /**
     * Throws a NullPointerException through !! if read before onCreateView has inflated the
     * layout.
     */
    val binding: AssetEditBinding get() = _binding!!

    /**
     * A dagger Lazy wrapper, so the view model is only created when get() is first called.
     */
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<AssetViewModel>


    /**
     * The circle most recently created while replaying a saved Circle feature; each one is also
     * kept in circles.
     */
    var circle: Circle? = null
    /**
     * The polyline being drawn. It is redrawn after each new vertex and set back to null by
     * finishPolyline.
     */
    var polyline: Polyline? = null
    /**
     * The polygon being drawn. It is redrawn after each new vertex and set back to null by
     * finishPolygon.
     */
    var polygon: Polygon? = null


    /**
     * Created in implementViews. Used by LatLngWordsTask for coordinate-to-words lookups and by
     * fetchLatLngForWords for the reverse, so neither may run before implementViews.
     */
    lateinit var api: What3WordsV3
    /**
     * The last fix from getCurrentLocation. The share button falls back to it when no marker
     * exists, and it stays 0.0 until a fix arrives.
     */
    var lastLatitude = 0.0
    var lastLongitude = 0.0
    /**
     * Removes the callback registered by the latest getCurrentLocation call. It is invoked before
     * each new request and in onDestroy, so only one callback stays registered.
     */
    private var stopLocationUpdates: (() -> Unit)? = null
    /**
     * Assigned in onMapReady. animateToLocation, setMapTypeByName, moveCameraToFirstMarker and the
     * location callback check isInitialized; the other map methods assume the map is ready.
     */
    lateinit var googleMap: GoogleMap

    /**
     * The map-type choice, where only the first entry's itemId matters. implementViews seeds it
     * with satellite to match the type set in onMapReady, and showItemSelection replaces it.
     */
    var itemLists = ArrayList<ItemList>()

    /**
     * The committed coordinates, one per line of latLongEdit and in the same order. The text
     * watchers and removeMarker delete from it by line or list index.
     */
    var latLngs = ArrayList<LatLng>()
    /**
     * what3words addresses, appended as the lookups started by appendLatLng succeed and shown one
     * per line in wordsEdit. Removals use the same index as latLngs.
     */
    var words = ArrayList<String>()

    /**
     * Every Marker this fragment adds and can remove: pins, vertex markers of shapes, and replayed
     * points. The document marker is not included, so findMarkerIndex never matches it.
     */
    var markers = ArrayList<Marker>()

    /**
     * Vertices of the polygon being drawn. They reach latLngs only when finishPolygon commits two
     * or more of them.
     */
    var polygonPoints = ArrayList<LatLng>()
    /**
     * Vertices of the polyline being drawn. They are committed by finishPolyline in the same way.
     */
    var polylinePoints = ArrayList<LatLng>()
    /**
     * Committed polygons. buildMapMetaObject serializes them, and removePolygonPoint replaces them
     * with rebuilt copies.
     */
    var polygons = ArrayList<Polygon>()
    var polylines = ArrayList<Polyline>()
    /**
     * Positions of pins only, serialized as Point features. Shape vertices are kept out of this
     * list.
     */
    var markerPoints = ArrayList<LatLng>()
    /**
     * Circles replayed from the saved map object. They are written back as Circle features; no
     * drawing tool creates them.
     */
    var circles = ArrayList<Circle>()

    /**
     * Camera target set in onMapReady before any marker or location is known.
     */
    val defaultLatLng = LatLng(-33.862, 151.21)
    /**
     * Zoom used by every camera move and animation in this fragment.
     */
    val zoomLevel = 13f

    /**
     * Read from the "documents" extra. It is shown in the horizontal figures list and scanned by
     * showMapDocuments when no inspection documents were passed.
     */
    var documents = ArrayList<Document>()
    /**
     * "map" unless the "locationType" extra says otherwise. The value "document" switches the
     * layout in updateViewVisibility and makes isMapDocumentPick true.
     */
    var locationType: String = "map"

    /**
     * Wires the map document button and then picks the preview document. With no map document yet,
     * the picker opens in add mode with null; otherwise it opens with the current map document and
     * false.
     */
    fun initDocumentButton() {
        binding.mediaLocationLayout.addDocumentButton.setOnClickListener {
            uploadingDocument = true
            if (mapDocument == null)
                AppUtils.openAddDocument(mActivity, true, null, "documentUploadDefault", true)
            else
                AppUtils.openAddDocument(
                    mActivity,
                    false,
                    mapDocument,
                    "documentUploadDefault",
                    true
                )
        }

        showMapDocuments()

    }

    /**
     * Each map tap adds a vertex marker and rebuilds the outline from every point so far. The
     * previous Polygon is removed, so only one dashed outline is on the map: after three taps,
     * polygonPoints holds three entries and one polygon is drawn. Taps do not touch latLngs until
     * finishPolygon.
     */
    fun startPolygonDrawing() {
        googleMap.setOnMapClickListener { latLong ->
            val options =
                MarkerOptions().position(latLong)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_point)
                    )

            polygonPoints.add(latLong)
            markers.add(googleMap.addMarker(options))

            polygon?.remove()
            val options2 = PolygonOptions().addAll(polygonPoints)
            options2.strokeColor(resources.getColor(R.color.colorBorder))
            options2.strokePattern(listOf(Dash(30f), Gap(20f)))
            polygon = googleMap.addPolygon(options2)
        }
    }

    /**
     * The marker is not added to markers, so the info window cannot remove it and
     * buildMapMetaObject does not serialize it.
     */
    fun addDocumentMarker(latLong: LatLng) {
        val markerOptions =
            MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_app_icon))
                .position(latLong)
        googleMap.addMarker(markerOptions)

    }


    fun addDocumentFigures(documents: ArrayList<Document>) {
        UtilsFun.logDebug("documentatt", "addFigures: documents.size  " + documents.size)

        mActivity?.let {
            // The list is passed as ArrayList<Any>. swapAdapter with false keeps the existing item
            // views in the RecyclerView's pool. Nothing happens while mActivity is null.
            documentAdapter = MediaDocumentAdapter(it, documents as ArrayList<Any>, isDisabled)
            binding.figuresList.swapAdapter(documentAdapter, false)
        }
    }

    /**
     * Before switching to the pin tool, any active shape tool is finished. The click listener is
     * replaced first, so a tap cannot add to the point list that finishPolygon or finishPolyline
     * has just reset.
     */
    fun togglePinTool() {
        if (binding.assetMapLayout.ivVector.isSelected) {
            resetMapClickListener()
            finishPolygon()
        } else if (binding.assetMapLayout.ivDraw.isSelected) {
            resetMapClickListener()
            finishPolyline()
        }

        deselectTool(binding.assetMapLayout.ivVector)
        deselectTool(binding.assetMapLayout.ivDraw)

        // deselectTool changes only tint and background, so the isSelected flags that the other
        // methods test are cleared here as well.
        binding.assetMapLayout.ivDraw.isSelected = false
        binding.assetMapLayout.ivVector.isSelected = false
        // A second click on the pin tool turns it off and leaves the map with a click listener
        // that does nothing.
        binding.assetMapLayout.ivPin.isSelected = !binding.assetMapLayout.ivPin.isSelected
        if (binding.assetMapLayout.ivPin.isSelected) {
            startPinPlacement()
            selectTool(binding.assetMapLayout.ivPin)
        } else {
            deselectTool(binding.assetMapLayout.ivPin)
            resetMapClickListener()
        }
    }

    /**
     * getInfoContents returns a one-line "remove" view for any marker, unless editing is disabled
     * or the undo button is visible, which happens only while a shape tool is active. Returning
     * null from both methods makes the Maps SDK show its default window. Clicking the window
     * passes the marker to removeMarker.
     */
    fun setupInfoWindow() {
        googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? {
                if (!isDisabled) {
                    val infoLayout = LinearLayout(mActivity)
                    infoLayout.orientation = LinearLayout.VERTICAL
                    val tvRemove = TextView(mActivity)
                    tvRemove.text = getString(R.string.remove)
                    infoLayout.addView(tvRemove)

                    if (binding.assetMapLayout.ivUndo.visibility == View.VISIBLE)
                        return null

                    return infoLayout
                } else
                    return null
            }

            override fun getInfoWindow(marker: Marker?): View? {
                return null
            }

        })
        googleMap.setOnInfoWindowClickListener {
            removeMarker(it)
        }
    }

    fun initEditTextListeners() {
        // The notes field's own editing flag is flipped; the second argument is passed to
        // setEditing unchanged.
        binding.notesEditIcon.setOnClickListener {
            binding.notesEdit.setEditing(!binding.notesEdit.editing, true)
        }
        binding.latLongEditIcon.setOnClickListener {
            // The edit icon toggles the field. Leaving edit mode parses the text and adds the
            // point; entering edit mode focuses the field and shows the keyboard.
            setEditing(!isLatLongEditing)
            UtilsFun.logDebug("geedit", "handleToggledEditText:wordsList  " + words.size)
            if (!isLatLongEditing) {
                UtilsFun.logDebug(
                    "geedit",
                    "handleToggledEditText: " + AppUtils.parseLatLong(binding.latLongEdit.text.toString())?.latitude + " " + AppUtils.parseLatLong(
                        binding.latLongEdit.text.toString()
                    )?.longitude
                )
                // The zero checks run only while there is at most one what3words entry. If the
                // parsed latitude or longitude is exactly 0.0, an error is shown and no point is
                // added. A null parse result fails both checks, so it passes on and is dropped by
                // the null test below.
                if (words.size <= 1) {
                    if (AppUtils.parseLatLong(binding.latLongEdit.text.toString())?.latitude == 0.0) {
                        binding.latLongEdit.error = "Not a valid geo-coordinate"
                        Toast.makeText(
                            mActivity,
                            "error : geo-coordinate is not valid ",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    if (AppUtils.parseLatLong(binding.latLongEdit.text.toString())?.longitude == 0.0) {
                        binding.latLongEdit.error = "Not a valid geo-coordinate"
                        Toast.makeText(
                            mActivity,
                            "error : geo-coordinate is not valid ",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                }

                val parsedLatLng = AppUtils.parseLatLong(binding.latLongEdit.text.toString())
                // Only a parsed point not already in latLngs is passed on. addLatLngPoint then
                // decides by the active tool whether it becomes a pin, which is committed at once,
                // or a shape vertex.
                if (parsedLatLng != null && !latLngs.contains(
                        parsedLatLng
                    )
                )
                    addLatLngPoint(parsedLatLng)
                hideKeyboard()
            } else {

                binding.latLongEdit.requestFocus()
                showKeyboard()
            }
            UtilsFun.logDebug("geedit", "handleToggledEditText: $latLngs")
        }
        binding.wordsEditIcon.setOnClickListener {
            showBottomSheet()
        }


        // Multi-line input lets latLongEdit and wordsEdit show one entry per line, which is what
        // the deletion watchers rely on.
        binding.notesEdit.editText.isSingleLine = false
        binding.latLongEdit.isSingleLine = false
        binding.wordsEdit.editText.isSingleLine = false

    }

    fun initToolListeners() {
        // Opens the map-type picker.
        binding.assetMapLayout.ivShowList.setOnClickListener {
            showItemSelection()
        }

        binding.assetMapLayout.ivPin.setOnClickListener {
            togglePinTool()
        }

        binding.assetMapLayout.ivVector.setOnClickListener {
            toggleVectorTool()
        }
        binding.assetMapLayout.ivDraw.setOnClickListener {
            toggleDrawTool()
        }


        // Undo clicks the active shape tool again. That toggles the tool off, which finishes the
        // shape: two or more points are committed, fewer are discarded with their markers.
        binding.assetMapLayout.ivUndo.setOnClickListener {
            if (binding.assetMapLayout.ivVector.isSelected)
                binding.assetMapLayout.ivVector.performClick()
            else if (binding.assetMapLayout.ivDraw.isSelected)
                binding.assetMapLayout.ivDraw.performClick()
        }

    }


    /**
     * Builds a camera position at zoomLevel and animates to it. Before onMapReady it does nothing.
     */
    fun animateToLocation(latitude: Double, longitude: Double) {


        val latLng = LatLng(latitude, longitude)
        val position = CameraPosition.Builder()
            .target(latLng)
            .zoom(zoomLevel)
            .build()

        if (this::googleMap.isInitialized) {
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        }

    }

    fun showBottomSheet() {
        val dialog = LocationDetailsDialogFragment()
        dialog.show(childFragmentManager, "")

    }


    /**
     * With 0 or 1 point nothing is committed; the outline and its vertex markers are taken off
     * the map. Otherwise the Polygon is kept in polygons, and each vertex passes through
     * appendLatLng and its rounding check.
     */
    fun finishPolygon() {
        if (polygonPoints.size < 2) {
            polygon?.remove()
            // One marker is popped from the end of markers for each vertex. This relies on the
            // vertex markers being the most recently added entries; with a single vertex, exactly
            // the last marker is removed.
            for (i in polygonPoints.indices) markers.removeAt(markers.size - 1).remove()
            polygonPoints = ArrayList()
            polygon = null
        } else {
            // With two or more points the drawn Polygon is kept. appendLatLng then applies its
            // duplicate rules to each vertex, so a vertex equal to a known point after rounding
            // adds no line to the text.
            polygon?.let { polygons.add(it) }

            for (point in polygonPoints)
                appendLatLng(point)
            polygonPoints = ArrayList()
            polygon = null
        }
    }

    /**
     * Switches to the polygon tool. An active polyline is finished first; pins need no finishing
     * because they are committed on each tap. While the tool is on the undo button is shown;
     * turning it off hides undo and finishes the polygon.
     */
    fun toggleVectorTool() {

        if (binding.assetMapLayout.ivDraw.isSelected) {
            resetMapClickListener()
            finishPolyline()
        }

        deselectTool(binding.assetMapLayout.ivPin)
        deselectTool(binding.assetMapLayout.ivDraw)

        binding.assetMapLayout.ivDraw.isSelected = false
        binding.assetMapLayout.ivPin.isSelected = false
        binding.assetMapLayout.ivVector.isSelected = !binding.assetMapLayout.ivVector.isSelected
        if (binding.assetMapLayout.ivVector.isSelected) {
            startPolygonDrawing()
            selectTool(binding.assetMapLayout.ivVector)
            binding.assetMapLayout.ivUndo.visibility = View.VISIBLE
        } else {
            binding.assetMapLayout.ivUndo.visibility = View.GONE
            deselectTool(binding.assetMapLayout.ivVector)
            resetMapClickListener()
            finishPolygon()
        }
    }

    /**
     * Works like finishPolygon. For example, one tap and then turning the tool off removes that
     * tap's marker and discards the line, while two taps keep the Polyline and send both points to
     * appendLatLng.
     */
    fun finishPolyline() {
        if (polylinePoints.size < 2) {
            polyline?.remove()
            for (i in polylinePoints.indices) markers.removeAt(markers.size - 1).remove()
            polylinePoints = ArrayList()
            polyline = null
        } else {
            polyline?.let { polylines.add(it) }
            for (point in polylinePoints)
                appendLatLng(point)

            polylinePoints = ArrayList()
            polyline = null
        }
    }

    /**
     * Starts a LatLngWordsTask. On success the result is cast to ConvertTo3WA, its words are
     * appended to words, and wordsEdit is rewritten. Results are appended in the order they
     * arrive.
     */
    fun fetchWordsForLatLng(latLong: LatLng) {
        AppUtils.logDebug("get>>>>>>>>>>>>what3words>>>>>>>>>>>>>>>>>>>>>>>lat>>>>>>>>>>>>>>>>>>>>>>" + latLong.latitude)
        AppUtils.logDebug("get>>>>>>>>>>>>what3words>>>>>>>>>>>>>>>>>>>>>>>long>>>>>>>>>>>>>>>>>>>>>>" + latLong.longitude)
        val fetchWordsTask = LatLngWordsTask(latLong, api, object : RetryableAsyncTask.OnFinishListener {
            override fun onError(msg: Any?) {}
            override fun onSuccess(result: Any?) {
                words.add((result as ConvertTo3WA).words)
                updateWordsEditText()
            }

        })
        fetchWordsTask.execute()

    }

    fun showKeyboard() {
        val imm =
            mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The flag value 1 equals InputMethodManager.SHOW_IMPLICIT. The request is tied to
        // latLongEdit, which has just taken focus.
        imm.showSoftInput(binding.latLongEdit, 1)
    }

    /**
     * Routes a typed or resolved point by the active tool. With the draw tool it becomes a
     * polyline vertex, with the vector tool a polygon vertex; neither is committed until that tool
     * is finished. Otherwise it becomes a pin, goes into markers and markerPoints, and is
     * committed through appendLatLng.
     */
    fun addLatLngPoint(latLong: LatLng) {
        if (binding.assetMapLayout.ivDraw.isSelected) {
            val markerOptions =
                MarkerOptions().position(latLong)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_point)
                    )

            polylinePoints.add(latLong)
            markers.add(googleMap.addMarker(markerOptions))

            polyline?.remove()
            val options2 = PolylineOptions().addAll(polylinePoints)
            options2.color(resources.getColor(R.color.colorBorder))
            options2.pattern(listOf(Dash(30f), Gap(20f)))
            polyline = googleMap.addPolyline(options2)

        } else if (binding.assetMapLayout.ivVector.isSelected) {
            val markerOptions =
                MarkerOptions().position(latLong)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_point)
                    )

            polygonPoints.add(latLong)
            markers.add(googleMap.addMarker(markerOptions))

            polygon?.remove()
            val options2 = PolygonOptions().addAll(polygonPoints)
            options2.strokeColor(resources.getColor(R.color.colorBorder))
            options2.strokePattern(listOf(Dash(30f), Gap(20f)))
            polygon = googleMap.addPolygon(options2)
        } else {
            var marker =
                MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_search_marker))
                    .position(latLong)
            markers.add(googleMap.addMarker(marker))
            markerPoints.add(latLong)
            appendLatLng(latLong)
        }
    }

    /**
     * Builds normal, hybrid and satellite options, marking one as selected when its id equals the
     * first entry of itemLists. With the initial satellite entry, only satellite starts checked.
     * An empty result from the dialog leaves the current type.
     */
    fun showItemSelection() {
        val items: ArrayList<ItemList> = ArrayList()
        items.add(
            ItemList(
                getString(R.string.normal),
                getString(R.string.normal),
                if (itemLists.isEmpty()) false else itemLists[0].itemId == getString(R.string.normal)
            )
        )
        items.add(
            ItemList(
                getString(R.string.hybrid),
                getString(R.string.hybrid),
                if (itemLists.isEmpty()) false else itemLists[0].itemId == getString(R.string.hybrid)
            )
        )
        items.add(
            ItemList(
                getString(R.string.satellite),
                getString(R.string.satellite),
                if (itemLists.isEmpty()) false else itemLists[0].itemId == getString(R.string.satellite)
            )
        )
        val itemSelectionDialog = ItemSelectionDialog.newInstance(
            items,
            itemLists,
            "singleSelectionType",
            getString(R.string.title_map_mode)
        )
        itemSelectionDialog.setListener(object : FilterListener {
            override fun onBottomReached() {}
            override fun onSearchTextChanged(search: String) {}
            override fun onDoneClick(items: ArrayList<ItemList>) {
                if (items.isNotEmpty()) {
                    itemLists = items
                    val item = itemLists[0].itemId
                    setMapTypeByName(item)
                }
            }

            override fun onClear() {}
            override fun onCancelClick() {

            }
        })

        itemSelectionDialog.show(childFragmentManager, "")

    }

    /**
     * True while the location is given by a document instead of map points; a picked document then
     * becomes the map document.
     */
    fun isMapDocumentPick(): Boolean = locationType == "document"

    /**
     * Serializes what is drawn into a FeatureCollection, adding the camera centre and zoom. Each
     * coordinate pair is stored as strings [lat, lng]; a pin at (10.5, 20.25) becomes
     * [["10.5","20.25"]]. Circles are stored with Point geometry and a "Circle" featureType
     * carrying the radius, which is why parseMapMetaObject checks featureType first. Reading the
     * camera needs googleMap to be initialized.
     */
    fun buildMapMetaObject(): MapMetaObject {
        val features = ArrayList<Feature>()
        for (point in markerPoints) {

            val properties =
                Properties("", "", "Point", null, "", null)
            val listingsOfList = ArrayList<ArrayList<String>>()
            val coords = ArrayList<String>()
            coords.add(point.latitude.toString())
            coords.add(point.longitude.toString())
            listingsOfList.add(coords)
            val feature = Feature(Geometry(listingsOfList, "Point"), properties, "feature")
            features.add(feature)
        }
        for (circle in circles) {

            val properties = Properties(
                "",
                "",
                "Circle",
                null,
                "", circle.radius.toString()
            )
            val listingsOfList = ArrayList<ArrayList<String>>()
            val coords = ArrayList<String>()
            coords.add(circle.center.latitude.toString())
            coords.add(circle.center.longitude.toString())
            listingsOfList.add(coords)
            val feature = Feature(Geometry(listingsOfList, "Point"), properties, "feature")
            features.add(feature)
        }
        for (polygon in polygons) {
            // Polygons with one point or none are skipped. For a triangle A, B, C, the map reports
            // A, B, C, A, and the loop below writes A, B, C.
            if (polygon.points.size > 1) {
                val properties =
                    Properties("", "", "Polygone", null, "", null)
                val listingsOfList = ArrayList<ArrayList<String>>()
                // The last point of a polygon repeats the first one, so it is skipped
                for (i in polygon.points.indices) {
                    if (i < polygon.points.size - 1) {
                        val coords = ArrayList<String>()
                        coords.add(polygon.points[i].latitude.toString())
                        coords.add(polygon.points[i].longitude.toString())
                        listingsOfList.add(coords)
                    }
                }
                val feature =
                    Feature(Geometry(listingsOfList, "Polygone"), properties, "feature")
                features.add(feature)
            }
        }
        for (polyline in polylines) {
            // Polylines have no closing point, so every point is written.
            if (polyline.points.size > 1) {
                val properties =
                    Properties("", "", "Polyline", null, "", null)
                val listingsOfList = ArrayList<ArrayList<String>>()
                for (coord in polyline.points) {
                    val coords = ArrayList<String>()
                    coords.add(coord.latitude.toString())
                    coords.add(coord.longitude.toString())
                    listingsOfList.add(coords)
                }
                val feature =
                    Feature(Geometry(listingsOfList, "Polyline"), properties, "feature")
                features.add(feature)
            }
        }
        val layers =
            Layers(features, "FeatureCollection")
        val zoomLvl = googleMap.cameraPosition.zoom
        val mapCenter =
            MapCenter(
                googleMap.cameraPosition.target.latitude,
                googleMap.cameraPosition.target.longitude
            )
        return MapMetaObject(layers, mapCenter, zoomLvl)
    }

    fun resetMapClickListener() {
        // An empty listener rather than null, so map taps do nothing once a tool is switched off.
        googleMap.setOnMapClickListener { }
    }


    /**
     * Commits one point. It returns at once on an exact duplicate, and ignores the point only when
     * both latitude and longitude are 0.0, so (0.0, 5.0) is still accepted. A point that survives
     * the rounded duplicate check is appended, its words lookup starts, and latLongEdit is
     * rewritten.
     */
    fun appendLatLng(point: LatLng) {
        UtilsFun.logDebug("dublicatesTesx", "updateLatLongText: object  $point")
        UtilsFun.logDebug("dublicatesTesx", "updateLatLongText: array $latLngs")

        if (latLngs.contains(point)) return

        if (point.latitude != 0.0 || point.longitude != 0.0) {

            // Points sharing both rounded latitude and longitude with an existing one are not added
            val duplicates = ArrayList<LatLng>()
            for (latLng in latLngs) {
                // Values are rounded to 5 decimals before comparing. For example, 12.3456789
                // becomes round(1234567.89) / 100000.0 = 12.34568. An existing (10.00001, 20.0)
                // blocks a new (10.000012, 20.0), but not a new (10.00001, 30.0).
                if (Math.round(latLng.latitude * 100000.0) / 100000.0 == Math.round(point.latitude * 100000.0) / 100000.0 &&
                    Math.round(latLng.longitude * 100000.0) / 100000.0 == Math.round(point.longitude * 100000.0) / 100000.0
                )
                    duplicates.add(latLng)

            }
            if (!(duplicates.size > 0)) {
                latLngs.add(point)
                // distinct keeps the first occurrence of each value and its order, so line
                // positions in latLongEdit stay matched to latLngs.
                val hashlist = latLngs.distinct()
                latLngs.clear()
                latLngs.addAll(hashlist)
                fetchWordsForLatLng(point)


                // Each point is written rounded to 5 decimals, one per line with a trailing
                // newline; (51.5012345, -0.1412349) becomes "51.50123, -0.14123". The setText
                // fires the latLongEdit watcher, whose deletion branch runs only when the text
                // changes by the pattern of a one-character delete.
                val locationText = StringBuffer()
                for (latLng in latLngs) {
                    locationText.append(
                        "${Math.round(latLng.latitude * 100000.0) / 100000.0}, ${
                            Math.round(
                                latLng.longitude * 100000.0
                            ) / 100000.0
                        }"
                    )
                    locationText.append("\n")
                }
                UtilsFun.logDebug(
                    "dublicatesTesx",
                    "updateLatLongText: ${binding.latLongEdit.text}"
                )
                binding.latLongEdit.setText(locationText.toString())
            }
        }

    }


    /**
     * Rewrites latLongEdit from latLngs with the same 5-decimal format, without fetching words or
     * changing any list.
     */
    fun updateLatLngText() {
        val locationText = StringBuffer()
        for (latLng in latLngs) {
            locationText.append(
                "${Math.round(latLng.latitude * 100000.0) / 100000.0}, ${
                    Math.round(
                        latLng.longitude * 100000.0
                    ) / 100000.0
                }"
            )
            locationText.append("\n")
        }
        binding.latLongEdit.setText(locationText.toString())
    }


    /**
     * All points at full precision, joined by commas with no separate pair separator: [(1.5, 2.5),
     * (3.0, 4.0)] gives "1.5,2.5,3.0,4.0", and an empty list gives "". The latLongEdit text is
     * rounded, but this value is not.
     */
    val latLong: String
        get() {
            val latLongStringBuffer = StringBuffer()
            UtilsFun.logDebug("geedit", "getLatLong: $latLngs")
            for (i in 0 until latLngs.size) {
                latLongStringBuffer.append("${latLngs[i].latitude},${latLngs[i].longitude}")
                if (i < latLngs.size - 1) latLongStringBuffer.append(",")
            }
            return latLongStringBuffer.toString()
        }

    /**
     * Addresses joined by commas in list order, or "" when none have been resolved.
     */
    val what3Words: String
        get() {
            val wordsStringBuffer = StringBuffer()
            for (i in 0 until words.size) {
                wordsStringBuffer.append(words[i])
                if (i < words.size - 1) wordsStringBuffer.append(",")
            }
            return wordsStringBuffer.toString()
        }

    fun hideKeyboard() {
        val imm = mActivity?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Uses latLongEdit's window token, the same field the keyboard was shown for.
        imm.hideSoftInputFromWindow(binding.latLongEdit.getWindowToken(), 0)
    }

    fun loadDocumentImage() {
        // The document path gets an access token appended before loading. Both the disk cache and
        // the memory cache are bypassed, so each call fetches the image again, and the placeholder
        // shows while it loads.
        binding.mediaLocationLayout.documentPreview.scaleType = ImageView.ScaleType.FIT_CENTER
        mActivity?.let {
            Glide.with(it)
                .load(
                    AppUtils.appendAccessToken(
                        requireContext(),
                        mapDocument?.documentPath.safe()
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_document_placeholder)
                .into(binding.mediaLocationLayout.documentPreview)
        }


    }

    /**
     * The marker's coordinate is looked up in latLngs, and that index is used for latLngs and
     * words. Markers not in the list, such as the document marker, give null and nothing is
     * removed.
     */
    fun removeMarker(marker: Marker) {
        val position = findMarkerIndex(marker)
        if (position != null) {
            // Two indexes are used: position is where the marker sits in markers, and index is
            // where its coordinate sits in latLngs, found by exact LatLng equality. A marker whose
            // coordinate is not committed, such as an uncommitted shape vertex, is left untouched.
            val index = latLngs.indexOf(marker.position)
            if (index >= 0) {
                latLngs.removeAt(index)
                // words may be shorter than latLngs while lookups are still pending, so it is only
                // trimmed when that index exists.
                if (words.size > index) words.removeAt(index)
                updateLatLngText()
                updateWordsEditText()
                removeMarkerAt(position)
            }
        }
    }

    /**
     * Compares against the localized names used in showItemSelection; an unknown name keeps the
     * current type. It returns early before onMapReady.
     */
    fun setMapTypeByName(type: String) {
        if (!this::googleMap.isInitialized) return
        var typeNo: Int = googleMap.mapType

        if (type == getString(R.string.satellite))
            typeNo = GoogleMap.MAP_TYPE_SATELLITE
        else if (type == getString(R.string.normal))
            typeNo = GoogleMap.MAP_TYPE_NORMAL
        else if (type == getString(R.string.hybrid))
            typeNo = GoogleMap.MAP_TYPE_HYBRID

        googleMap.mapType = typeNo
    }

    /**
     * The drawing tools, edit icons, upload button and add-words button are disabled and dimmed.
     * The add-document button is only disabled.
     */
    fun disableEditingControls() {
        GlobalFunctions.disableAndDimmView(binding.assetMapLayout.ivPin)
        GlobalFunctions.disableAndDimmView(binding.assetMapLayout.ivVector)
        GlobalFunctions.disableAndDimmView(binding.assetMapLayout.ivDraw)
        GlobalFunctions.disableAndDimmView(binding.latLongEditIcon)
        GlobalFunctions.disableAndDimmView(binding.wordsEditIcon)
        GlobalFunctions.disableAndDimmView(binding.notesEditIcon)
        GlobalFunctions.disableAndDimmView(binding.mediaLayout.uploadButton)
        GlobalFunctions.disableAndDimmView(binding.addWords)
        binding.mediaLocationLayout.addDocumentButton.isEnabled = false
    }


    /**
     * Removes the marker from the map and from markers, then removes its coordinate from every
     * committed polygon and polyline and from markerPoints. A position outside markers throws
     * IndexOutOfBoundsException, which the text watchers catch.
     */
    fun removeMarkerAt(position: Int) {
        val position1 = markers[position].position
        markers[position].remove()
        markers.removeAt(position)
        removePolygonPoint(position1)
        removePolylinePoint(position1)
        removeMarkerPoint(position1)
    }

    /**
     * Scans for documents flagged showOnMap without stopping at the first, so the last match
     * becomes mapDocument; each match reloads the preview. Inspection documents are converted into
     * a Document whose first three constructor arguments are null.
     */
    fun showMapDocuments() {

        if (inspectionDocuments == null) {
            for (document in documents) {
                if (document.showOnMap) {
                    mapDocument = document
                    loadDocumentImage()

                }
            }
        } else {
            for (document in inspectionDocuments!!) {
                if (document.showOnMap) {
                    mapDocument = Document(
                        null,
                        null,
                        null,
                        document.name,
                        document.description,
                        document.document,
                        document.fileType,
                        document.mimeType
                    )
                    loadDocumentImage()
                }

            }
        }

    }

    /**
     * Replays a saved FeatureCollection onto the map, so it needs googleMap, and onMapReady calls
     * it. Any exception, such as null features, an unparsable number or a Circle without a radius,
     * stops the replay at that feature and is logged; features already drawn stay on the map.
     */
    fun parseMapMetaObject() {
        mapMetaObject?.apply {
            try {
                layers?.features!!.forEach {
                    // Circles are matched by featureType before the geometry checks because
                    // buildMapMetaObject gives them "Point" geometry. They would otherwise be
                    // replayed as pins. The radius is in metres, and each circle's centre is
                    // committed through appendLatLng without a marker.
                    if (it.properties.featureType == "Circle") {
                        circle =
                            googleMap.addCircle(
                                CircleOptions().center(
                                    LatLng(
                                        it.geometry.coordinates[0][0].toDouble(),
                                        it.geometry.coordinates[0][1].toDouble()
                                    )
                                )
                                    .radius(it.properties.radius!!.toDouble())
                                    .strokeColor(Color.parseColor("#3388ff"))
                                    .fillColor(Color.parseColor("#293388ff"))
                                    .strokeWidth(4f)
                            )
                        val marker = LatLng(
                            it.geometry.coordinates[0][0].toDouble(),
                            it.geometry.coordinates[0][1].toDouble()
                        )
                        circle?.let { it1 -> circles.add(it1) }
                        appendLatLng(marker)
                    } else if (it.geometry.type == "Point") {
                        val marker = LatLng(
                            it.geometry.coordinates[0][0].toDouble(),
                            it.geometry.coordinates[0][1].toDouble()
                        )
                        markers.add(
                            googleMap.addMarker(
                                MarkerOptions().icon(
                                    BitmapDescriptorFactory.fromResource(R.drawable.ic_search_marker)
                                ).position(marker)
                            )
                        )
                        markerPoints.add(marker)
                        appendLatLng(marker)
                    } else if (it.geometry.type == "Polygone") {
                        it.geometry.coordinates.forEach { pos ->
                            val latLong = LatLng(
                                pos[0].toDouble(),
                                pos[1].toDouble()
                            )
                            val markerOptions =
                                MarkerOptions().position(latLong)
                                    .icon(
                                        BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_point)
                                    )

                            polygonPoints.add(latLong)
                            markers.add(googleMap.addMarker(markerOptions))
                            polygon?.remove()
                            val options2 =
                                PolygonOptions().addAll(polygonPoints)
                            options2.strokeColor(resources.getColor(R.color.colorBorder))
                            options2.strokePattern(listOf(Dash(30f), Gap(20f)))
                            polygon = googleMap.addPolygon(options2)
                        }
                        finishPolygon()
                    } else if (it.geometry.type == "Polyline") {
                        it.geometry.coordinates.forEach { pos ->
                            val latLong = LatLng(
                                pos[0].toDouble(),
                                pos[1].toDouble()
                            )
                            val markerOptions =
                                MarkerOptions().position(latLong)
                                    .icon(
                                        BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_point)
                                    )

                            polylinePoints.add(latLong)
                            markers.add(googleMap.addMarker(markerOptions))
                            polyline?.remove()
                            val options2 =
                                PolylineOptions().addAll(polylinePoints)
                            options2.color(resources.getColor(R.color.colorBorder))
                            options2.pattern(listOf(Dash(30f), Gap(20f)))
                            polyline = googleMap.addPolyline(options2)
                        }
                        // The same rule applies to polylines: fewer than two points are discarded.
                        finishPolyline()
                    }
                }

                // A document marker is placed at the first coordinate of the first feature. It is
                // not tracked in markers, so it cannot be removed or saved.
                if (layers?.features?.isNotEmpty() == true) {
                    if (layers?.features?.get(0)?.geometry?.coordinates?.isNotEmpty() == true) {
                        val latLong = LatLng(
                            layers?.features?.get(0)?.geometry?.coordinates!![0][0].toDouble(),
                            layers?.features?.get(0)?.geometry?.coordinates!![0][1].toDouble()
                        )
                        addDocumentMarker(latLong)
                    }
                }
            } catch (e: Exception) {
                UtilsFun.logDebug("myerrorcatch", "parseMapMetaObject: " + e.message)
                AppUtils.logException(e)
            }
        }
    }

    /**
     * Removes only the first pin equal to the coordinate; exact equality, not the 5-decimal
     * rounding.
     */
    fun removeMarkerPoint(marker: LatLng) {
        for (i in markerPoints.indices) {
            if (markerPoints[i] == marker) {
                markerPoints.removeAt(i)
                break
            }
        }
    }

    /**
     * Forwards the document to the adapter; nothing happens if addDocumentFigures has not created
     * one.
     */
    fun addDocumentItem(document: Document) {

        (documentAdapter)?.updateCurrentDocument(document)

    }

    /**
     * Rebuilds every committed polygon without the given coordinate, adding the new Polygon before
     * removing the old one. A polygon with no points left is removed and dropped. Because the map
     * returns a closed ring, removing the first vertex of A, B, C, A removes both copies and
     * leaves B, C.
     */
    fun removePolygonPoint(marker: LatLng) {
        val newPolygonList = ArrayList<Polygon>()
        for (polygon in polygons) {
            val polygonPoint = ArrayList<LatLng>()
            for (point in polygon.points) {
                if (point != marker) {
                    polygonPoint.add(point)
                }
            }
            if (polygonPoint.isEmpty()) {
                polygon.remove()
                continue
            }

            val polygon_ = PolygonOptions().addAll(polygonPoint)
            polygon_.strokeColor(resources.getColor(R.color.colorBorder))
            polygon_.strokePattern(listOf(Dash(30f), Gap(20f)))
            val polyg = googleMap.addPolygon(polygon_)
            polygon.remove()
            newPolygonList.add(polyg)
        }
        polygons = ArrayList()
        polygons.addAll(newPolygonList)
    }

    /**
     * Works like removePolygonPoint for lines. Removing B from A, B, C leaves A joined directly to
     * C; a line with no points left is removed.
     */
    fun removePolylinePoint(marker: LatLng) {
        val newPolylineList = ArrayList<Polyline>()
        for (polyline in polylines) {
            val polylinePoint = ArrayList<LatLng>()
            for (point in polyline.points) {
                if (point != marker) {
                    polylinePoint.add(point)
                }
            }
            if (polylinePoint.isEmpty()) {
                polyline.remove()
                continue
            }
            val polyline_ = PolylineOptions().addAll(polylinePoint)
            polyline_.color(resources.getColor(R.color.colorBorder))
            polyline_.pattern(listOf(Dash(30f), Gap(20f)))
            val polyline__ = googleMap.addPolyline(polyline_)
            polyline.remove()
            newPolylineList.add(polyline__)
        }

        polylines = ArrayList()
        polylines.addAll(newPolylineList)
    }


    /**
     * Writes one address per line with a trailing newline. A failure, such as the binding already
     * being gone, is logged instead of thrown.
     */
    fun updateWordsEditText() {
        try {

            val stringbuffer = StringBuffer()
            for (s in words) {
                stringbuffer.append(
                    s
                )
                stringbuffer.append("\n")

            }
            binding.wordsEdit.setText(stringbuffer.toString())
        } catch (e: Exception) {
            UtilsFun.logDebug("myerrorcatch", "updateWordsEditText: ")
            AppUtils.logException(e)
        }
    }

    /**
     * Both watchers treat a change as a deletion when before - 1 == count. A single backspace
     * gives before 1 and count 0; typing one character over a two-character selection also
     * matches. The line under the cursor then selects which entry is removed from latLngs, words
     * and markers.
     */
    fun initWordsTextWatchers() {
        binding.latLongEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                UtilsFun.logDebug("etlonlatch", "onTextChanged: $count $before")
                // A single character was deleted: drop the entry on the cursor's line
                if (before - 1 == count && AppUtils.getCursorLineNumber(binding.latLongEdit) < latLngs.size) {
                    try {
                        val position = AppUtils.getCursorLineNumber(binding.latLongEdit)
                        UtilsFun.logDebug("locatiomanukl", "onTextChanged: after location $position")

                        latLngs.removeAt(position)
                        UtilsFun.logDebug(
                            "locatiomanukl",
                            "onTextChanged: after  latLongList.removeAt(position) $latLngs"
                        )

                        if (words.size > position) words.removeAt(position)
                        UtilsFun.logDebug(
                            "locatiomanukl",
                            "onTextChanged: after    wordsList.removeAt $words"
                        )

                        updateWordsEditText()
                        UtilsFun.logDebug(
                            "locatiomanukl",
                            "onTextChanged: after   updateWordsEditText() $position"
                        )

                        // The marker at the same index is removed, so this relies on markers and
                        // latLngs being in the same order.
                        removeMarkerAt(position)
                        UtilsFun.logDebug(
                            "locatiomanukl",
                            "onTextChanged: after updateMarkers $position"
                        )
                    } catch (e: Exception) {
                        UtilsFun.logDebug("myerrorcatch", "error onTextChanged: lat and long ")
                        AppUtils.logException(e)
                    }

                    // The text is rebuilt outside the try, so latLongEdit is redrawn from latLngs
                    // even when a removal step threw.
                    val locationText = StringBuffer()
                    for (latLng in latLngs) {
                        locationText.append(
                            "${Math.round(latLng.latitude * 100000.0) / 100000.0}, ${
                                Math.round(
                                    latLng.longitude * 100000.0
                                ) / 100000.0
                            }"
                        )
                        locationText.append("\n")
                    }
                    binding.latLongEdit.setText(locationText.toString())

                }
            }

        })
        binding.wordsEdit.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A single character was deleted: drop the entry on the cursor's line
                if (before - 1 == count) {
                    // The edited text is split into lines again before removal. For example, after
                    // a backspace on the second of two lines, words briefly holds the shortened
                    // second entry. The entry at the index returned by
                    // AppUtils.getCursorLineNumber is then removed from words, latLngs and
                    // markers.
                    val listOfWords: List<String> = binding.wordsEdit.text
                        .toString().trim().split("\n")
                    words = ArrayList<String>()
                    words.addAll(listOfWords)
                    try {
                        val position =
                            AppUtils.getCursorLineNumber(binding.wordsEdit.editText)
                        words.removeAt(position)
                        latLngs.removeAt(position)
                        removeMarkerAt(position)
                    } catch (e: Exception) {
                        UtilsFun.logDebug("myerrorcatch", "onTextChanged: ${binding.wordsEdit}")
                        AppUtils.logException(e)
                    }
                    // After the removal, wordsEdit and latLongEdit are both rewritten from the
                    // lists.
                    val stringbuffer = StringBuffer()
                    for (s in words) {
                        stringbuffer.append(
                            s
                        )
                        stringbuffer.append("\n")
                    }
                    binding.wordsEdit.setText(stringbuffer.toString())
                    updateLatLngText()
                }


            }

        })
    }


    /**
     * Jumps without animation to the first marker at zoomLevel. With no markers a toast is shown;
     * with markers but no map yet, nothing happens.
     */
    fun moveCameraToFirstMarker() {
        if (markers.isNotEmpty()) {
            if (this::googleMap.isInitialized) {
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        markers[0].position,
                        zoomLevel
                    )
                )
            }
        } else

            GlobalFunctions.showToast(mActivity, getString(R.string.no_location_marker_found))
    }

    /**
     * The polyline version of startPolygonDrawing: each tap adds a vertex marker and redraws the
     * whole dashed line.
     */
    fun startPolylineDrawing() {
        googleMap.setOnMapClickListener { latLong ->
            val options =
                MarkerOptions().position(latLong)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_point)
                    )

            polylinePoints.add(latLong)
            markers.add(googleMap.addMarker(options))

            polyline?.remove()
            val options3 = PolylineOptions().addAll(polylinePoints)
            options3.color(resources.getColor(R.color.colorBorder))
            options3.pattern(listOf(Dash(30f), Gap(20f)))
            polyline = googleMap.addPolyline(options3)
        }
    }

    /**
     * Pins are committed on every tap: a marker in markers, a position in markerPoints, and a line
     * through appendLatLng.
     */
    fun startPinPlacement() {

        googleMap.setOnMapClickListener { latLong ->
            markers.add(
                googleMap.addMarker(
                    MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_search_marker))
                        .position(latLong)

                )
            )

            markerPoints.add(latLong)
            appendLatLng(latLong)
        }
    }

    /**
     * Places a pin at the given point, the same way a pin tap does, whatever tool is active.
     */
    fun addPinAt(latLong: LatLng) {
        markers.add(
            googleMap.addMarker(
                MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_search_marker))
                    .position(latLong)
            )
        )
        markerPoints.add(latLong)
        appendLatLng(latLong)
    }

    /**
     * Compares Marker objects with ==. Returns null for markers not in the list, such as the
     * document marker.
     */
    fun findMarkerIndex(marker: Marker): Int? {
        for (i in markers.indices) {
            if (markers[i] == marker) return i
        }
        return null
    }

    fun toggleDrawTool() {
        if (binding.assetMapLayout.ivVector.isSelected) {
            resetMapClickListener()
            finishPolygon()
        }

        deselectTool(binding.assetMapLayout.ivVector)
        deselectTool(binding.assetMapLayout.ivPin)

        binding.assetMapLayout.ivPin.isSelected = false
        binding.assetMapLayout.ivVector.isSelected = false
        binding.assetMapLayout.ivDraw.isSelected = !binding.assetMapLayout.ivDraw.isSelected
        if (binding.assetMapLayout.ivDraw.isSelected) {
            startPolylineDrawing()
            selectTool(binding.assetMapLayout.ivDraw)
            binding.assetMapLayout.ivUndo.visibility = View.VISIBLE
        } else {
            binding.assetMapLayout.ivUndo.visibility = View.GONE
            deselectTool(binding.assetMapLayout.ivDraw)
            resetMapClickListener()
            finishPolyline()
        }
    }

    // Resolves a what3words address off the main thread and adds the resulting point
    fun fetchLatLngForWords(words: String) {
        Thread {
            // A blocking network call, so it runs on the new thread. The result is handed back to
            // the UI thread, and nothing happens if mActivity is null by then.
            val coordinates: ConvertToCoordinates = api.convertToCoordinates(words).execute()
            mActivity?.runOnUiThread {
                // With no coordinates in the response, the toast tells an offline device apart
                // from an address that did not resolve. A resolved point goes through
                // addLatLngPoint, so the active tool decides what it becomes.
                if (coordinates.coordinates == null) {
                    if (!ConnectionUtils.CheckNetwork(mActivity))
                        GlobalFunctions.showToast(mActivity, getString(R.string.no_internet_connection))
                    else
                        GlobalFunctions.showToast(mActivity, getString(R.string.invalid_elnevia))
                } else {
                    AppUtils.logDebug("what3words>>>>>>>>>>>>>>>>>>>>>>>lat>>>>>>>>>>>>>>>>>>>>>>" + coordinates.coordinates.lat)
                    AppUtils.logDebug("what3words>>>>>>>>>>>>>>>>>>>>>>>lng>>>>>>>>>>>>>>>>>>>>>>" + coordinates.coordinates.lng)
                    addLatLngPoint(LatLng(coordinates.coordinates.lat, coordinates.coordinates.lng))
                }
            }
        }.start()
    }

    /**
     * Inflates the layout, copies each intent extra into its field, sets the document/map layout
     * and forwards onCreate to the MapView. The MapView needs onCreate before implementViews calls
     * getMapAsync, and locationType must be read before updateViewVisibility.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AssetEditBinding.inflate(inflater, container, false)

        mActivity = activity


        if (mActivity?.intent?.extras != null) {
            val bundle = mActivity?.intent?.extras
            val listOfDocuments = bundle?.getSerializable("documents")
            if (listOfDocuments != null) {
                // Unchecked casts of serializable extras; a value of another type throws
                // ClassCastException here.
                documents = listOfDocuments as ArrayList<Document>
            }
        }
        if (mActivity?.intent?.extras != null) {
            val bundle = mActivity?.intent?.extras
            val note = bundle?.getString("note")
            if (note != null) {
                binding.notesEdit.setText(note)
            }

        }
        if (mActivity?.intent?.extras != null) {
            val bundle = mActivity?.intent?.extras
            val map = bundle?.getSerializable("mapMetaObject")
            if (map != null) {
                mapMetaObject = map as MapMetaObject
            }

        }

        if (mActivity?.intent?.extras != null) {
            val bundle = mActivity?.intent?.extras
            // getBoolean returns false for a missing key, so this defaults to an enabled screen.
            isDisabled = bundle?.getBoolean("isDisabled") == true
        }

        if (mActivity?.intent?.extras != null) {
            val bundle = mActivity?.intent?.extras
            fromTask = bundle?.getBoolean("fromTask") == true
        }
        if (mActivity?.intent?.extras != null) {
            val bundle = mActivity?.intent?.extras
            val locationType1 = bundle?.getString("locationType")
            if (locationType1 != null)
                locationType = locationType1
        }
        if (mActivity?.intent?.extras != null) {
            val bundle = mActivity?.intent?.extras
            val locationType1 = bundle?.getString("locationType")
            if (locationType1 != null)
                locationType = locationType1
        }

        if (mActivity?.intent?.extras != null) {
            val bundle = mActivity?.intent?.extras
            val inspDocuments = bundle?.getSerializable("inspectionDocument")
            if (inspDocuments != null) {
                inspectionDocuments = inspDocuments as ArrayList<InspectionResultDocument>
            }

        }

        if (mActivity?.intent?.extras != null) {
            val bundle = mActivity?.intent?.extras
            val bFromTaskMap = bundle?.getBoolean("isForCreateTask")
            if (bFromTaskMap != null)
                forCreateTask = bFromTaskMap == true

        }

        if (mActivity?.intent?.extras != null) {
            val bundle = mActivity?.intent?.extras
            val bFromPipelineMap = bundle?.getBoolean("isCurrentLocationAddedForPipeline")
            if (bFromPipelineMap != null)
                isCurrentLocationAdded = bFromPipelineMap == true
        }

        updateViewVisibility()


        binding.assetMapLayout.mapView.onCreate(savedInstanceState)

        implementViews()

        return binding.root
    }

    /**
     * In document mode the location-type icon and the map info are hidden and the add-document
     * button is shown; map mode does the reverse. addWords is hidden in both modes.
     */
    fun updateViewVisibility() {
        if (locationType == "document") {
            binding.assetMapLayout.ivLocationType.visibility = View.GONE
            binding.mediaLocationLayout.addDocumentButton.visibility = View.VISIBLE
            binding.mapInfoLayout.visibility = View.GONE
            binding.addWords.visibility = View.GONE
        } else {
            binding.assetMapLayout.ivLocationType.visibility = View.VISIBLE
            binding.mediaLocationLayout.addDocumentButton.visibility = View.GONE
            binding.mapInfoLayout.visibility = View.VISIBLE
            binding.addWords.visibility = View.GONE
        }
    }


    /**
     * Location updates are stopped before the MapView is destroyed.
     */
    override fun onDestroy() {
        stopLocationUpdates?.invoke()
        binding.assetMapLayout.mapView.onDestroy();
        super.onDestroy()
    }

    /**
     * The Maps SDK needs each lifecycle event forwarded to the MapView, here and in the methods
     * below.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding.assetMapLayout.mapView.onLowMemory();
    }

    override fun onPause() {
        binding.assetMapLayout.mapView.onPause();
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A failing onResume is logged rather than ending the fragment; onMapReady makes the same
        // call again.
        try {
            binding.assetMapLayout.mapView.onResume();
        } catch (ex: java.lang.Exception) {
            AppUtils.logException(ex)

        }
    }

    /**
     * Locks latLongEdit whenever editing is off, so typed coordinates are only taken through the
     * edit icon.
     */
    fun setEditing(isEditing: Boolean) {
        this.isLatLongEditing = isEditing
        binding.latLongEdit.isEnabled = isEditing
        binding.latLongEdit.isEnabled = isEditing
    }

    /**
     * Changes only tint and background; callers set isSelected themselves.
     */
    fun selectTool(ivTool: ImageView) {
        ivTool.setColorFilter(resources.getColor(R.color.colorTintSelected))
        ivTool.setBackgroundResource(R.drawable.bg_circle_elevated)
    }

    fun deselectTool(ivTool: ImageView) {
        ivTool.setColorFilter(resources.getColor(R.color.colorBorder))
        ivTool.setBackgroundResource(R.drawable.bg_circle_stoked)
    }

    /**
     * Order matters here. itemLists is seeded with satellite to match the type onMapReady sets.
     * api must exist before any words lookup. MapsInitializer runs before getMapAsync. Inside
     * onMapReady, googleMap is assigned before parseMapMetaObject and the info window setup, since
     * both use it.
     */
    private fun implementViews() {
        itemLists.add(
            ItemList(
                getString(R.string.satellite),
                getString(R.string.satellite),
                true
            )
        )
        // This client is used by LatLngWordsTask and fetchLatLngForWords.
        api = What3WordsV3("YOUR_ELNEVIA_API_KEY", mActivity?.applicationContext)

        initToolListeners()


        try {
            MapsInitializer.initialize(mActivity?.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.assetMapLayout.mapView.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(mMap: GoogleMap) {
                googleMap = mMap


                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        defaultLatLng,
                        zoomLevel
                    )
                )

                googleMap.uiSettings.isMyLocationButtonEnabled = false

                parseMapMetaObject()
                setupInfoWindow()

                // Called again here so the MapView is resumed once the map exists, even if the
                // earlier onResume ran before it was ready.
                try {
                    binding.assetMapLayout.mapView.onResume();
                } catch (ex: java.lang.Exception) {
                    AppUtils.logException(ex)

                }


                try {
                    googleMap.mapType =
                        GoogleMap.MAP_TYPE_SATELLITE
                } catch (ex: java.lang.Exception) {
                    AppUtils.logException(ex)
                }

            }
        })

        // The figures list scrolls horizontally; addDocumentFigures later attaches its adapter.
        val linearLayoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.figuresList.layoutManager = linearLayoutManager

        initEditTextListeners()

        initWordsTextWatchers()

        // Screens opened from a task, unless they are creating one, get no image, document or
        // upload section.
        if (fromTask && !forCreateTask) {
            binding.imageAndDocs.visibility = View.GONE
            binding.mediaLayout.uploadButton.visibility = View.GONE
        }

        binding.mediaLayout.uploadButton.setOnClickListener {
            uploadingDocument = false
            AppUtils.openAddDocument(
                mActivity,
                true,
                null,
                "documentUploadDefault"
            )
        }

        addDocumentFigures(documents)
        binding.assetMapLayout.ivCurrentLocation.setOnClickListener {
            checkPermissionAndLocationServices()
        }
        binding.assetMapLayout.ivCenter.setOnClickListener {
            moveCameraToFirstMarker()
        }
        // Opens directions to the first marker, or to the last location fix when there are no
        // markers. With neither, the fallback is 0.0, 0.0.
        binding.assetMapLayout.ivShare.setOnClickListener {
            val fragmentActivity = activity
            if (markers.isNotEmpty()) {
                AppUtils.openDirections(
                    fragmentActivity,
                    markers[0].position.latitude.toString(),
                    markers[0].position.longitude.toString()
                )
            } else {
                AppUtils.openDirections(
                    fragmentActivity,
                    "$lastLatitude",
                    "$lastLongitude"
                )
            }
        }
        if (isDisabled)
            disableEditingControls()

        binding.addWords.setOnClickListener {
            showBottomSheet()
        }

        // Starts the location flow as soon as the screen opens, the same flow the current-location
        // button starts.
        checkPermissionAndLocationServices()

        // Runs last so the map document button and preview reflect the documents read in
        // onCreateView.
        initDocumentButton()
    }

    /**
     * A high-accuracy request (10000 ms interval, 1000 ms fastest) is built only to check device
     * settings; setAlwaysShow asks for the dialog to always be shown. On success,
     * getCurrentLocation runs when GPS is present. RESOLUTION_REQUIRED starts the system dialog
     * through the activity with request code 199; other status codes are only logged.
     */
    fun checkLocationSettings() {
        try {

            val locationRequest =
                LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(
                        10000
                    ).setFastestInterval((1 * 1000).toLong())
            val builder: LocationSettingsRequest.Builder =
                LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
            builder.setAlwaysShow(true)
            val result =
                mActivity?.let {
                    LocationServices.getSettingsClient(it)
                        .checkLocationSettings(builder.build())
                }
            result?.addOnCompleteListener { task: Task<LocationSettingsResponse?> ->
                try {
                    val response =
                        task.getResult(
                            ApiException::class.java
                        )
                    if (response?.locationSettingsStates?.isGpsPresent!!) {
                        getCurrentLocation()
                    }
                    AppUtils.logDebug("ex.response>>>>>>>>>>>>>>>>>>>" + response?.locationSettingsStates?.isGpsPresent)
                } catch (exception: ApiException) {
                    AppUtils.logDebug("ex.statusCode>>>>>>>>>>>>>>>>>>>" + exception.statusCode)
                    when (exception.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->                                 // Location settings are not satisfied. But could be fixed by showing the
                            // user a dialog.
                            try {
                                // Cast to a resolvable exception.
                                val resolvable =
                                    exception as ResolvableApiException
                                // Show the dialog by calling startResolutionForResult().
                                resolvable.startResolutionForResult(
                                    requireActivity(),
                                    199
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                // Ignore the error.
                            }
                    }
                }
            }
        } catch (e: Exception) {
            UtilsFun.logDebug("myerrorcatch", "checkLocationSettings: ")
            AppUtils.logException(e)
        }
    }

    /**
     * Asks for fine and coarse location through TedPermission. When granted it continues to
     * checkLocationSettings; when denied it shows a confirmation dialog naming the required
     * permission. Any exception while building the request is logged.
     */
    fun checkPermissionAndLocationServices() {

        try {
            val permissionListener = object : PermissionListener {
                override fun onPermissionGranted() {
                    checkLocationSettings()

                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {

                    AppUtils.showConfirmDialog(
                        activity,
                        getString(R.string.RequiredPermission)
                    )


                }

            }
            TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(
                    requireActivity().getString(
                        R.string.IfYouReject
                    )
                )
                .setPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .check()


        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * Takes a single fix. The last location in the batch is used, and updates are removed after
     * the first non-empty result once the map is ready. Looper.myLooper() delivers callbacks on
     * the looper of the calling thread.
     */
    fun getCurrentLocation() {
        // The previous callback is removed first, so repeated taps on the current-location button
        // do not stack up location requests.
        stopLocationUpdates?.invoke()
        val fusedLocationProviderClient =
            mActivity?.let { LocationServices.getFusedLocationProviderClient(it) }
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val locationCallback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                if (locationResult?.locations?.size!! > 0) {
                    // A result that arrives before onMapReady is ignored and updates stay on, so
                    // the first fix after the map is ready is used instead.
                    if (!this@LocationDetailsFragment::googleMap.isInitialized) return
                    fusedLocationProviderClient?.removeLocationUpdates(this)
                    val latitude =
                        locationResult.locations[locationResult.locations.size - 1].latitude
                    val longitude =
                        locationResult.locations[locationResult.locations.size - 1].longitude
                    lastLatitude = latitude
                    lastLongitude = longitude
                    val fineActivity = mActivity
                    // Either fine or coarse permission is enough. With neither, it returns before
                    // enabling the my-location layer, which requires one of them; updates have
                    // already been removed.
                    if (fineActivity == null || ContextCompat.checkSelfPermission(
                            fineActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        val coarseActivity = mActivity
                        if (coarseActivity == null || ContextCompat.checkSelfPermission(
                                coarseActivity,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return
                        }
                    }
                    googleMap.isMyLocationEnabled = true

                    animateToLocation(latitude, longitude)
                    fusedLocationProviderClient?.removeLocationUpdates(this)

                }
            }
        }

        fusedLocationProviderClient?.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()
        )
        // Stored so onDestroy, or the next call, can unregister this callback if no usable fix has
        // arrived.
        stopLocationUpdates = { fusedLocationProviderClient?.removeLocationUpdates(locationCallback) }
    }

    /**
     * Looks up the what3words address for one point in English. The blocking request runs in
     * doInBackground; onPostExecute runs on the main thread and hands the result to the listener's
     * onSuccess. This task never calls onError.
     */
    class LatLngWordsTask(

        val latLng: LatLng,
        val api: What3WordsV3,
        val listener: RetryableAsyncTask.OnFinishListener?
    ) :
        AsyncTask<Any?, Any?, Any?>() {

        override fun doInBackground(vararg params: Any?): Any? {
            val words: ConvertTo3WA =
                api.convertTo3wa(Coordinates(latLng.latitude, latLng.longitude)).language("en")
                    .execute()
            AppUtils.logDebug("get>>>>>>>>>>>>what3words>>>>>>>>>>>>>>>>>>>>>>>words.words>>>>>>>>>>>>>>>>>>>>>>" + words.words)


            // The ConvertTo3WA is returned as Any, and fetchWordsForLatLng casts it back.
            return words
        }


        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)

            listener?.onSuccess(result)

        }
    }

}
