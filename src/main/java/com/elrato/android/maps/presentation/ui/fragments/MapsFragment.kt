/*
 * Shows a Google Map of task and asset markers for the visible region, filtered by asset category
 * and sub-project, and opens a ViewPager2 of task or asset cards when a marker is tapped. Control
 * starts in onCreateView, where initMap requests the map asynchronously; onMapReady installs the
 * click and camera listeners. Each camera-idle event stores the visible bounds and calls
 * loadMapItems, whose observer routes a successful result through handleMapItemsState into
 * handleMapItems. handleMapItems removes items the user may not view, caches them in mapItem,
 * rebuilds the markers for each enabled switch and keeps any open pager in step. markerMap is the
 * shared link between markers and their items, which pager page changes use to move the camera. A
 * separate chain runs permission check, then location-settings check, then a single location fix
 * that animates the camera.
 */
package com.elrato.android.maps.presentation.ui.fragments

import app.base.BaseFragment
import app.map.model.AssetMapData
import app.maps.markers.MapItemSelector
import app.maps.viewmodel.MapsViewModel
import app.network.FilterListener
import app.ui.binding.MapScreenBinding
import javax.inject.Inject
import common.resource.Resource
import common.resource.Status
import ui.selection.ItemSelectionDialog
import com.elrato.android.core.di.qualifiers.ViewModelInjection

import android.Manifest
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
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
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.adapters.AssetManagementAdapter
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.taskmanagement.TaskItem
import tasks.adapter.TaskListAdapter
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys.PermissionStore
import com.elrato.android.utils.UtilsFun

import dagger.Lazy

/**
 * The fragment's state lives in its fields: the current map, the cached map data, the filter
 * selections and the marker-to-item map that the listeners below all read and rewrite.
 */
class MapsFragment : BaseFragment() {
    /**
     * Backing field for the view binding, assigned in onCreateView.
     */
    private var _binding: MapScreenBinding? = null

    /**
     * Unwraps with !!, so reading it before onCreateView has run throws NullPointerException.
     */
    val binding: MapScreenBinding
        get() = _binding!!

    private var pageIndex = 0


    /**
     * Set in onMapReady. applyMapType, animateToLocation, addMarker, refreshMapMarkers and the
     * location callback check isInitialized first; the other users expect the map to be ready
     * already.
     */
    lateinit var googleMap: GoogleMap

    /**
     * Wrapped in dagger.Lazy, so the view model is created on the first get() call and that same
     * instance is returned on later calls.
     */
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<@JvmSuppressWildcards MapsViewModel>

    /**
     * Assigned only in handleMapItems. The two pickers and refreshMapMarkers test isInitialized
     * first, but the pager sync helpers read it directly and are reached only after handleMapItems
     * has assigned it.
     */
    lateinit var mapItem: AssetMapData
    /**
     * Last visible region recorded by the camera-idle listener. It stays null until the first idle
     * event, and while it is null a filter change updates its label but starts no load.
     */
    var latLngBounds: LatLngBounds? = null
    /**
     * Latest fix from the location callback; both coordinates stay 0.0 until a location arrives.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * The marker whose position receives the createDefaultMarkerIcon icon when markers are
     * redrawn. It is cleared whenever the pager is hidden.
     */
    var selectedMarker: Marker? = null
    /**
     * The client and callback of the active location request are kept together so
     * stopLocationUpdates can remove exactly that request.
     */
    private var locationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null

    /**
     * Holds at most the one map type chosen in the type picker. initMap seeds it with the
     * satellite entry to match the hybrid map type set in onMapReady.
     */
    var selectedTypes = ArrayList<ItemList>()
    /**
     * Asset category and sub-project filters sent with every load. An empty list shows the "all"
     * label.
     */
    var selectedAssetCategories = ArrayList<ItemList>()
    var selectedSubProjects = ArrayList<ItemList>()
    var assetCategories = ArrayList<AssetCategory>()
    /**
     * Links each drawn marker to its task or asset. inverse() lets the pager find the marker for
     * the item on a page. A Guava BiMap rejects a value that is already bound to another key, so a
     * second marker for an equal item throws inside put.
     */
    var markerMap: BiMap<Marker, Any?> =
        HashBiMap.create()
    /**
     * Camera target and zoom used when the map first becomes ready; animateToLocation reuses the
     * zoom.
     */
    val defaultLatLng = LatLng(-33.862, 151.21)
    val defaultZoom = 7f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If a binding from an earlier view is still held, its MapView is destroyed before a new
        // layout replaces it.
        _binding?.mapView?.onDestroy()
        _binding = MapScreenBinding.inflate(inflater, container, false)
        mActivity = activity
        // The MapView needs the lifecycle calls forwarded to it, and its onCreate must run before
        // initMap calls getMapAsync.
        binding.mapView.onCreate(savedInstanceState)
        initMap()
        // Runs after initMap, so selectedTypes already holds its seeded entry when the listeners
        // are wired.
        implementViews()
        return binding.root
    }

    override fun onDestroy() {
        // Uses the binding of the last view, which is still held at this point.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Removes the location callback so a late fix cannot animate the map after the view is
        // gone.
        stopLocationUpdates()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // An exception from the MapView's resume is logged rather than crashing the fragment.
        try {
            binding.mapView.onResume()
        } catch (e: Exception) {
           AppUtils.logException(e)
        }
    }

    private fun implementViews() {
        binding.mapTypeImage.setOnClickListener { applyMapTypePicker() }
        setupSwitches()
        binding.filtersLayout.setOnClickListener { showCategoryPicker() }
        binding.showLayout.setOnClickListener { showSubProjectPicker() }
        // Lets the user rerun the permission, settings and location chain to center the map on the
        // current position.
        binding.nearMeImage.setOnClickListener { checkPermissionAndLocationServices() }
        binding.backImage.setOnClickListener { mActivity?.onBackPressed() }
        // The pager starts hidden with nothing selected. It only becomes visible after a marker
        // click.
        binding.vpActivities.visibility = View.GONE
        selectedMarker = null
        binding.vpActivities.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Rebinds all pages whenever the scroll state changes, so pages are redrawn whenever
            // the scroll state changes.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.vpActivities.adapter?.notifyDataSetChanged()
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                binding.vpActivities.adapter?.notifyDataSetChanged()
            }

            // Maps the new page back to its marker. The item at that page in the current adapter's
            // list is looked up in markerMap.inverse(), that marker becomes selectedMarker, and
            // the camera jumps to it without animation. Example: selecting page 2 of a
            // TaskListAdapter takes taskItemList[2], finds its marker and centers the map on its
            // position. Exceptions, such as an index past the list end, are logged.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                try {
                    if (binding.vpActivities.adapter is TaskListAdapter) {
                        selectedMarker = markerMap
                            .inverse()

                            .get((binding.vpActivities.adapter as TaskListAdapter).taskItemList?.get(position))
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLng(
                                markerMap.inverse().get(
                                    (binding.vpActivities.adapter as TaskListAdapter).taskItemList?.get(
                                        position
                                    )
                                )?.position))
                    } else if (binding.vpActivities.adapter is AssetManagementAdapter) {
                        selectedMarker = markerMap
                            .inverse()

                            .get((binding.vpActivities.adapter as AssetManagementAdapter).items?.get(
                                position
                            ))
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLng(
                                markerMap.inverse().get(
                                    (binding.vpActivities.adapter as AssetManagementAdapter).items?.get(
                                        position
                                    )
                                )?.position))
                    }
                    if (binding.vpActivities.adapter != null) {
                        binding.vpActivities.adapter?.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                   AppUtils.logException(e)
                }
            }
        })

        // Starts the location chain as soon as the view is built.
        checkPermissionAndLocationServices()
    }

    /**
     * Builds the three map-type entries and marks an entry checked only if its label equals the
     * itemId of the first entry in selectedTypes. Example: after initMap the satellite entry is
     * checked and the other two are not.
     */
    private fun applyMapTypePicker() {
        val itemLists = ArrayList<ItemList>()
        itemLists.add(
            ItemList(
                getString(R.string.standard),
                getString(R.string.standard),
                if (selectedTypes.isEmpty()) false else selectedTypes.get(0).itemId == getString(R.string.standard)
            )
        )
        itemLists.add(
            ItemList(
                getString(R.string.map_terrain),
                getString(R.string.map_terrain),
                if (selectedTypes.isEmpty()) false else selectedTypes.get(0).itemId == getString(R.string.map_terrain)
            )
        )
        itemLists.add(
            ItemList(
                getString(R.string.map_satellite),
                getString(R.string.map_satellite),
                if (selectedTypes.isEmpty()) false else selectedTypes.get(0).itemId == getString(R.string.map_satellite)
            )
        )
        // Unlike the two filter pickers, this passes selectedTypes itself rather than a clone.
        val selectionBottom = ItemSelectionDialog.newInstance(
            itemLists,
            selectedTypes,
            "singleSelectionType",
            getString(R.string.title_apply)
        )
        selectionBottom.setListener(object : FilterListener {
            override fun onCancelClick() {}
            override fun onDoneClick(items: ArrayList<ItemList>) {
                // An empty result from the dialog is ignored, so the current map type and
                // selection stay as they were.
                if (items.isNotEmpty()) {
                    selectedTypes = items
                    applyMapType(selectedTypes.get(0).itemId)
                }
            }

            override fun onSearchTextChanged(search: String) {}
            override fun onClear() {}
            override fun onBottomReached() {}
        })
        selectionBottom.show(childFragmentManager, "")
    }

    @Suppress("DuplicatedCode")
    private fun applyMapType(type: String) {
        if (!::googleMap.isInitialized) return

        @Suppress("CascadeIf") val mapType = when {
            type == getString(R.string.map_satellite) -> {
                GoogleMap.MAP_TYPE_HYBRID
            }

            type == getString(R.string.standard) -> {
                GoogleMap.MAP_TYPE_NORMAL
            }

            type == getString(R.string.map_terrain) -> {
                GoogleMap.MAP_TYPE_TERRAIN
            }

            else -> {
                googleMap.mapType
            }
        }

        googleMap.mapType = mapType
    }

    /**
     * Offers the sub-projects of the last loaded data. Entries with a null name are skipped, the
     * id becomes itemId, and nothing is shown until data has loaded.
     */
    private fun showSubProjectPicker() {
        if (!::mapItem.isInitialized) return
        val itemLists = ArrayList<ItemList>()
        for (subProject in mapItem.subProjects) {
            val name = subProject.name
            if (name != null)
                itemLists.add(
                    ItemList(
                        subProject.id,
                        name,
                        false
                    )
                )
        }
        val selectionBottom = ItemSelectionDialog.newInstance(
            itemLists,
            selectedSubProjects.clone() as ArrayList<ItemList>,
            "multipleSelectionType",
            getString(R.string.title_apply)
        )
        selectionBottom.setListener(object : FilterListener {
            override fun onCancelClick() {}
            override fun onDoneClick(items: ArrayList<ItemList>) {
                // The dialog's list replaces the filter. The label update then clears the markers
                // and reloads the current bounds.
                selectedSubProjects = items
                updateSubProjectSelectionLabel()
            }

            override fun onClear() {
                selectedSubProjects = ArrayList()
                updateSubProjectSelectionLabel()
            }

            override fun onSearchTextChanged(search: String) {}
            override fun onBottomReached() {}
        })
        selectionBottom.show(childFragmentManager, "")
    }

    /**
     * Requests fine and coarse location through TedPermission. When granted, it moves on to
     * checkLocationSettings. When denied, it shows a hint dialog. Exceptions while building the
     * request are logged.
     */
    fun checkPermissionAndLocationServices() {
        try {
            val permissionlistener: PermissionListener = object : PermissionListener {
                override fun onPermissionGranted() {
                    checkLocationSettings()
                    UtilsFun.logDebug("newpermission", " onPermissionGranted")
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    UtilsFun.logDebug("newpermission", " onPermissionDenied")
                    AppUtils.showConfirmDialog(mActivity, getString(R.string.maps_location_permission_hint))
                }
            }
            TedPermission.create()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(context?.getString(R.string.txt_msg_national_park_corridor_title))
                .setPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .check()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    fun checkLocationSettings() {
        try {
            // High-accuracy request asking for updates every 10 000 ms and accepting them as often
            // as every 1 000 ms. It is used only to ask whether device settings can satisfy it.
            val locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10 * 1000.toLong())
                .setFastestInterval((1 * 1000).toLong())
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            // setAlwaysShow(true) shows the settings dialog without a "never" choice.
            builder.setAlwaysShow(true)
            // Without an attached activity the task is null and the chain stops silently.
            val client: Task<LocationSettingsResponse>? = mActivity?.run {
                LocationServices.getSettingsClient(this)
                    .checkLocationSettings(builder.build())
            }
            client?.addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse> {
                override fun onComplete(task: Task<LocationSettingsResponse>) {
                    try {
                        // getResult rethrows a failed check as ApiException, which the catch below
                        // handles. On success, a fix is requested only when GPS is present.
                        val ex =
                            task.getResult(
                                ApiException::class.java
                            )
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        val isGpsPresent: Boolean =
                            ex?.locationSettingsStates?.isGpsPresent!!
                        if (isGpsPresent) {
                            getCurrentLocation()
                        }
                        AppUtils.logDebug(
                            "ex.response>>>>>>>>>>>>>>>>>>>" + ex?.locationSettingsStates?.isGpsPresent
                        )
                    } catch (exception: ApiException) {
                        AppUtils.logDebug("ex.statusCode>>>>>>>>>>>>>>>>>>>" + exception.statusCode)
                        // Only RESOLUTION_REQUIRED is acted on: the system dialog is started with
                        // request code 199, which comes back in the activity's result. Any other
                        // status code ends the chain with just the log line.
                        when (exception.statusCode) {
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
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
            })
        } catch (e: Exception) {
           AppUtils.logException(e)
        }
    }

    /**
     * Gets one location fix. Any earlier request is removed, a new high-accuracy request is
     * registered, and the callback removes itself after the first usable result.
     */
    fun getCurrentLocation() {
        val fusedLocationProviderClient =
            mActivity?.run {
                LocationServices.getFusedLocationProviderClient(
                    this
                )
            }
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // The same 10 000 ms and 1 000 ms intervals as the settings check.
        locationRequest.interval = 10 * 1000
        locationRequest.fastestInterval = 1 * 1000
        val finalFusedLocationProviderClient = fusedLocationProviderClient
        // Called before locationClient is replaced, so the old callback is removed from the client
        // it was registered on.
        stopLocationUpdates()
        locationClient = fusedLocationProviderClient
        fusedLocationProviderClient?.requestLocationUpdates(
            locationRequest,
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    super.onLocationResult(locationResult)
                    // Uses the newest fix in the batch. Example: with three locations, index 2
                    // supplies latitude and longitude.
                    if (locationResult?.locations?.size!! > 0) {
                        latitude =
                            locationResult?.locations!![locationResult?.locations!!.size - 1].latitude
                        longitude =
                            locationResult?.locations!![locationResult?.locations!!.size - 1].longitude
                        // 0 is PackageManager.PERMISSION_GRANTED. The callback returns early only
                        // when neither fine nor coarse location is granted, which is also the case
                        // when mActivity is null because both comparisons then see null.
                        if (mActivity?.run{
                                ContextCompat.checkSelfPermission(
                                    this,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                            } != 0 && mActivity?.run{
                                ContextCompat.checkSelfPermission(
                                    this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            } != 0) {
                            return
                        }
                        if (!::googleMap.isInitialized) return
                        // Turns on the map's my-location dot. The built-in button for it was
                        // disabled in onMapReady.
                        googleMap.isMyLocationEnabled = true
                        animateToLocation(latitude, longitude)
                        // Unregisters after the first fix, so the camera is moved once per request
                        // rather than every 10 seconds.
                        finalFusedLocationProviderClient?.removeLocationUpdates(this)
                    }
                }
            }.also { locationCallback = it },
            Looper.myLooper()
        )
    }

    /**
     * Removing the callback and nulling it makes a second call do nothing.
     */
    private fun stopLocationUpdates() {
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
        locationCallback = null
    }

    /**
     * Animates to the point at zoom 7. Before the map is ready, the call does nothing.
     */
    fun animateToLocation(lat: Double, long: Double) {
        val latLng = LatLng(lat, long)
        val position =
            CameraPosition.Builder().target(latLng).zoom(defaultZoom).build()

        if (::googleMap.isInitialized) googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    /**
     * Tints both the track and the thumb of the switch, using one color pair for checked and
     * another for unchecked. With no activity the colors are left unchanged.
     */
    private fun changeSwitchColor(isChecked: Boolean, switchCompat: SwitchCompat) {
        val activity = mActivity
        if (activity != null) {
            if (isChecked) {
                switchCompat.trackDrawable
                    .setTint(activity.resources.getColor(R.color.active_task_list_bg_color))
                switchCompat.thumbDrawable
                    .setTint(activity.resources.getColor(R.color.active_task_list_text_color))
            } else {
                switchCompat.trackDrawable
                    .setTint(activity.resources.getColor(R.color.switch_track_color))
                switchCompat.thumbDrawable
                    .setTint(activity.resources.getColor(R.color.switch_thumb_color))
            }
        }
    }

    private fun initMap() {
        // Seeded before the map exists so the type picker shows satellite checked, matching the
        // hybrid type set once the map is ready.
        selectedTypes.add(
            ItemList(
                getString(R.string.map_satellite),
                getString(R.string.map_satellite),
                true
            )
        )
        try {
            // A failure to initialize Maps is only printed.
            MapsInitializer.initialize(mActivity?.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.mapView.getMapAsync(object : OnMapReadyCallback {
            // Everything that needs the map starts here. It sets the default camera, hides the
            // built-in my-location button in favor of nearMeImage, binds the listeners, repeats
            // onResume for the MapView and applies the hybrid type.
            override fun onMapReady(mMap: GoogleMap) {
                googleMap = mMap
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, defaultZoom))
                googleMap.uiSettings.isMyLocationButtonEnabled = false
                bindMarkerClickListener()
                bindCameraIdleListener()
                try {
                    binding.mapView.onResume()
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
                try {
                    googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
                } catch (e: Exception) {
                     AppUtils.logException(e)
                }
            }
        })
    }

    /**
     * A tap on empty map closes any open pager.
     */
    private fun bindMarkerClickListener() {
        googleMap.setOnMapClickListener {
            hideTaskPagerIfShown()
        }
        googleMap.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            // A marker linked to a TaskItem opens the task pager; any other marker, including one
            // missing from markerMap, opens the asset pager. Each click creates a new adapter from
            // the cached lists.
            override fun onMarkerClick(marker: Marker?): Boolean {
                // Task markers map to a TaskItem
                if (marker != null && markerMap[marker] is TaskItem) {
                    UtilsFun.logDebug("tasks", "onMarkerClick:  is time  task will sett up  task view pager")
                    showTaskPager()
                } else {
                    UtilsFun.logDebug("tasks", "onMarkerClick:  is time  task will set up  asset  view pager")
                    showAssetPager()
                }
                // run() executes the Runnable at once, and runOnUiThread runs at once on the main
                // thread. The real deferral is the 10 ms post, which gives the newly set adapter
                // time to attach before the page is changed. activity!! throws if the fragment is
                // detached.
                Runnable {
                    activity!!.runOnUiThread {
                        Handler().postDelayed({ focusMarker(marker) }, 10L)
                    }
                }.run()
                // Returning false keeps the map's default marker behavior of centering the marker
                // and opening its info window.
                return false
            }
        })
    }

    /**
     * The marker's tag is used as the page index. Asset markers carry their list index; task
     * markers carry theirs when the item is a TaskItem and 0 otherwise. A null marker or a non-Int
     * tag throws, which is logged, and selectedMarker is then left unchanged.
     */
    private fun focusMarker(marker: Marker?) {
        try {
            binding.vpActivities.currentItem = marker?.tag as Int
            selectedMarker = marker
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Builds a new task adapter over the cached task list each time. The list is cast to
     * ArrayList<Any?>, so the adapter's items are the same objects that serve as markerMap values.
     */
    private fun showTaskPager() {
        binding.vpActivities.visibility = View.VISIBLE
        binding.vpActivities.adapter = mActivity?.run {
            TaskListAdapter(
                this,
                mapItem.tasks as ArrayList<Any?>,
                ""
            )
        }
    }

    /**
     * Same as showTaskPager, for the cached asset list and the asset adapter.
     */
    private fun showAssetPager() {
        binding.vpActivities.visibility = View.VISIBLE
        binding.vpActivities.adapter =
            mActivity?.run {
                AssetManagementAdapter(
                    this,
                    mapItem.assets as ArrayList<Any?>,
                    "",
                    "",
                    ""
                )
            }
    }

    private fun bindCameraIdleListener() {
        // Runs after every pan or zoom settles. It stores the new bounds and reloads items for
        // them. The region test is computed only for the log line.
        googleMap.setOnCameraIdleListener {
            latLngBounds = googleMap.projection.visibleRegion.latLngBounds
            val isInsideRegion = isInsideRegion(latLngBounds!!)
            loadMapItems(latLngBounds!!)
            AppUtils.logDebug(
                "setOnCameraIdleListener>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$isInsideRegion"
            )
        }
    }

    /**
     * Offers the asset categories of the last loaded data. The slug becomes itemId and the name
     * becomes the label, with null values turned into empty strings.
     */
    private fun showCategoryPicker() {
        if (!::mapItem.isInitialized) return
        val itemLists = ArrayList<ItemList>()
        for (assetCategory in mapItem.assetCategories) {
            itemLists.add(
                ItemList(
                    assetCategory.slug.orEmpty(),
                    assetCategory.name.orEmpty(),
                    false
                )
            )
        }
        val selectionBottom = ItemSelectionDialog.newInstance(
            itemLists,
            selectedAssetCategories.clone() as ArrayList<ItemList>,
            "multipleSelectionType",
            getString(R.string.title_apply)
        )
        selectionBottom.setListener(object : FilterListener {
            override fun onCancelClick() {}
            override fun onDoneClick(items: ArrayList<ItemList>) {
                selectedAssetCategories = items
                updateAssetSelectionLabel()
            }

            override fun onSearchTextChanged(search: String) {}
            override fun onClear() {
                selectedAssetCategories = ArrayList()
                updateAssetSelectionLabel()
            }

            override fun onBottomReached() {}
        })
        selectionBottom.show(childFragmentManager, "")
    }

    /**
     * Asks the view model for items matching both filters within the bounds, then replaces this
     * owner's observers with a single one. LiveData delivers its current value to a newly added
     * active observer, so an earlier result can be handled again before the new one arrives.
     */
    fun loadMapItems(latLngBounds: LatLngBounds) {
        viewModel.get().loadFilteredItems(selectedAssetCategories, selectedSubProjects, latLngBounds)
        viewModel.get().results.removeObservers(viewLifecycleOwner)
        viewModel.get().results.observe(viewLifecycleOwner
        ) { resource: Resource<*>? ->
            handleMapItemsState(
                resource
            )
        }
    }

    /**
     * Redraws markers from the cached data without reloading. The map and markerMap are cleared
     * together so they stay matched, and markers are added only for the kinds whose switch is on.
     * Turning a switch off also hides the pager if it was showing that kind.
     */
    private fun refreshMapMarkers() {
        if (!::googleMap.isInitialized) return
        googleMap.clear()
        markerMap.clear()
        if (::mapItem.isInitialized) {
            if (binding.switchAssetMarkers.isChecked) {
                for (i in mapItem.assets.indices) {
                    mActivity?.let {
                        MapItemSelector.focusItemOnMap(
                            it,
                            mapItem.assets[i],
                            i
                        )
                    }
                }
            } else {
                if (binding.vpActivities.visibility == View.VISIBLE && binding.vpActivities.adapter is AssetManagementAdapter) {
                    binding.vpActivities.visibility = View.GONE
                    selectedMarker = null
                }
            }
            if (binding.switchTasksMarkers.isChecked) {
                for (i in mapItem.tasks.indices) {
                    mActivity?.let {
                        MapItemSelector.focusItemOnMap(
                            it,
                            mapItem.tasks
                                .get(i), i
                        )
                    }
                }
            } else {
                if (binding.vpActivities.visibility == View.VISIBLE && binding.vpActivities.adapter is TaskListAdapter) {
                    binding.vpActivities.visibility = View.GONE
                    selectedMarker = null
                }
            }
        }
    }

    /**
     * Hides the pager whichever adapter it holds and clears the selection. It has no effect when
     * the pager is already hidden.
     */
    private fun hideTaskPagerIfShown() {
        if (binding.vpActivities.visibility == View.VISIBLE) {
            binding.vpActivities.visibility = View.GONE
            selectedMarker = null
        }
    }

    /**
     * Both icons are scaled to 35 dp. The tag is the item's list position, which focusMarker uses
     * as the pager page.
     */
    fun addMarker(
        mlocationMarker: LatLng,
        type: String,
        taskAsset: Any,
        position: Int
    ) {
        val height = GlobalFunctions.dip2pix(35, mActivity)
        val width = GlobalFunctions.dip2pix(35, mActivity)
        if (::googleMap.isInitialized) {
            var marker: Marker
            val icon: BitmapDescriptor
            // Any type other than "task" gets the asset icon.
            if (type == "task") {
                val bitmapDrawable =
                    resources.getDrawable(R.drawable.ic_task_icon) as BitmapDrawable
                val b = bitmapDrawable.bitmap
                val smallMarker = Bitmap.createScaledBitmap(b, width, height, false)
                icon = BitmapDescriptorFactory.fromBitmap(smallMarker)
                marker =
                    googleMap.addMarker(MarkerOptions().position(mlocationMarker).icon(icon))
                // Task markers carry their list position as tag, 0 everything else
                if (taskAsset is TaskItem) {
                    marker.tag = position
                    UtilsFun.logDebug("tasks", "insertMarker: taskAsset is TaskItem")
                } else {
                    marker.tag = 0
                    UtilsFun.logDebug("tasks", "insertMarker: else taskAsset is TaskItem")
                }
                // Markers are recreated on every redraw, so the selection is matched by position.
                // A new marker at the same LatLng as selectedMarker gets the alternative icon.
                if (marker.position == selectedMarker?.position) {
                    marker.setIcon(createDefaultMarkerIcon())
                }
                try {
                    // Throws if an equal item is already mapped to another marker. The exception
                    // is logged, and the new marker stays drawn without an entry in markerMap.
                    markerMap.put(marker, taskAsset)
                } catch (e: Exception) {
                   AppUtils.logException(e)
                }
            } else {
                val bitmapDrawable =
                    resources.getDrawable(R.drawable.ic_asset_marker) as BitmapDrawable
                val b = bitmapDrawable.bitmap
                val smallMarker = Bitmap.createScaledBitmap(b, width, height, false)
                icon = BitmapDescriptorFactory.fromBitmap(smallMarker)
                marker =
                    googleMap.addMarker(MarkerOptions().position(mlocationMarker).icon(icon))
                // The asset's list index, which focusMarker uses as the pager page.
                marker.tag = position
                if (marker.position == selectedMarker?.position) {
                    marker.setIcon(createDefaultMarkerIcon())
                }
                try {
                    markerMap.put(marker, taskAsset)
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }
        }
    }

    // Whether the bounds contain the fixed reference point, also when they cross the antimeridian
    fun isInsideRegion(latLngBounds: LatLngBounds): Boolean {
        return latLngBounds.southwest.latitude <= 34.11963834139472
                && 34.11963834139472 <= latLngBounds.northeast.latitude
                && (if (latLngBounds.southwest.longitude <= latLngBounds.northeast.longitude) latLngBounds.southwest.longitude <= 35.66315095871687
                && 35.66315095871687 <= latLngBounds.northeast.longitude else latLngBounds.southwest.longitude <= 35.66315095871687
                || 35.66315095871687 <= latLngBounds.northeast.longitude)
    }

    /**
     * Both switches are checked and tinted before the listeners are attached, so this first setup
     * triggers no redraw.
     */
    private fun setupSwitches() {
        binding.switchTasksMarkers.isChecked = true
        binding.switchAssetMarkers.isChecked = true
        changeSwitchColor(true, binding.switchAssetMarkers)
        changeSwitchColor(true, binding.switchTasksMarkers)
        // Each toggle redraws from the cached data and then retints the switch that changed.
        binding.switchAssetMarkers.setOnCheckedChangeListener { _, isChecked ->
            refreshMapMarkers()
            changeSwitchColor(isChecked, binding.switchAssetMarkers)
        }
        binding.switchTasksMarkers.setOnCheckedChangeListener { _, isChecked ->
            refreshMapMarkers()
            changeSwitchColor(isChecked, binding.switchTasksMarkers)
        }
    }

    /**
     * Applies a new asset category filter. It closes the pager, clears the markers, sets the
     * label, and reloads if bounds are known. The label is "all types" for no categories, the
     * category's name for one, and "mix" for two or more. Example: two selected categories give
     * "mix". googleMap is used without a readiness check.
     */
    private fun updateAssetSelectionLabel() {
        hideTaskPagerIfShown()
        googleMap.clear()
        markerMap.clear()
        if (selectedAssetCategories.isEmpty()) {
            binding.filterByText.text = getString(R.string.alltype)
        } else if (selectedAssetCategories.size == 1) {
            binding.filterByText.text = selectedAssetCategories.get(0).itemName
        } else {
            binding.filterByText.text = getString(R.string.mix)
        }
        val bounds = latLngBounds
        if (bounds != null) {
            loadMapItems(bounds)
        }
    }

    /**
     * Same steps as updateAssetSelectionLabel for the sub-project filter and its label, where an
     * empty selection shows "all".
     */
    private fun updateSubProjectSelectionLabel() {
        hideTaskPagerIfShown()
        googleMap.clear()
        markerMap.clear()
        if (selectedSubProjects.isEmpty()) {
            binding.showText.text = getString(R.string.all)
        } else if (selectedSubProjects.size == 1) {
            binding.showText.text = selectedSubProjects.get(0).itemName
        } else {
            binding.showText.text = getString(R.string.mix)
        }
        val bounds = latLngBounds
        if (bounds != null) {
            loadMapItems(bounds)
        }
    }

    /**
     * Builds the icon for the selected marker from the web_hi_res_512 drawable, scaled to the same
     * 35 dp square as the normal icons.
     */
    fun createDefaultMarkerIcon(): BitmapDescriptor {
        val height = GlobalFunctions.dip2pix(35, mActivity)
        val width = GlobalFunctions.dip2pix(35, mActivity)
        val bitmapDrawable = resources.getDrawable(R.drawable.web_hi_res_512) as BitmapDrawable
        val b = bitmapDrawable.bitmap
        val smallMarker = Bitmap.createScaledBitmap(b, width, height, false)
        return BitmapDescriptorFactory.fromBitmap(smallMarker)
    }

    /**
     * A null resource is ignored. LOADING shows a toast, SUCCESS passes the response's data to
     * handleMapItems through !!, and every other state does nothing.
     */
    private fun handleMapItemsState(resource: Resource<*>?) {
        if (resource == null) return

        when (resource.state) {
            Status.LOADING -> showLoading()

            Status.SUCCESS -> {
                handleMapItems((resource.value as GlobalResponse<AssetMapData>?)?.data!!)
                UtilsFun.logDebug(
                    "mapgeor",
                    "Suceess>>>>>assetssSize>>>>" + (resource.value as GlobalResponse<AssetMapData>?)?.data
                        ?.assets?.size
                )
                UtilsFun.logDebug(
                    "mapgeor", "Suceess>>>>>tasksSize>>>>" + (resource.value as GlobalResponse<AssetMapData>?)
                        ?.data
                        ?.tasks?.size
                )
                AppUtils.logDebug(
                    "Suceess>>>>>assetssSize>>>>" + (resource.value as GlobalResponse<AssetMapData>?)?.data
                        ?.assets?.size
                )
                AppUtils.logDebug(
                    "Suceess>>>>>tasksSize>>>>" + (resource.value as GlobalResponse<AssetMapData>?)
                        ?.data
                        ?.tasks?.size
                )
            }

            else -> {}
        }
    }

    private fun showLoading() {
        mActivity?.let {
            AppUtils.showToast(
                it,
                getString(R.string.txt_msg_loading)
            )
        }
    }

    /**
     * Items the user may not view are removed before the data is cached, so the pickers and pagers
     * never see them. The map and markerMap are cleared before markers are added, so markerMap
     * always matches what is drawn. The loop at the top casts each task to TaskItem only for
     * logging.
     */
    private fun handleMapItems(mapItem: AssetMapData) {
        if (mapItem != null && mapItem.tasks != null) {
            for (taskItem in mapItem.tasks) {
                UtilsFun.logDebug("tasks", "handleSuccessResponse:  " + (taskItem as TaskItem))
            }
        }
        filterItemsByPermissions(mapItem)
        assetCategories = mapItem.assetCategories
        this.mapItem = mapItem
        googleMap.clear()
        markerMap.clear()
        if (binding.switchAssetMarkers.isChecked) {
            for (i in mapItem.assets.indices) {
                mActivity?.let {
                    MapItemSelector.focusItemOnMap(
                        it,
                        mapItem.assets[i],
                        i
                    )
                }
            }
        }
        if (binding.switchTasksMarkers.isChecked) {
            for (i in mapItem.tasks.indices) {
                mActivity?.let {
                    MapItemSelector.focusItemOnMap(
                        it,
                        mapItem.tasks
                            .get(i), i
                    )
                }
            }
        }
        // Keep the open pager in sync with the freshly loaded items
        if (binding.vpActivities.visibility == View.VISIBLE && binding.vpActivities.adapter is AssetManagementAdapter) {
            // When the item on the current page is not in the new data, the pager is hidden. New
            // items are appended either way; items no longer returned stay in the adapter.
            if (!isCurrentAssetInMapItems) {
                binding.vpActivities.visibility = View.GONE
                selectedMarker = null
            }
            syncAssetPagerItems()
        } else if (binding.vpActivities.visibility == View.VISIBLE && binding.vpActivities.adapter is TaskListAdapter) {
            if (!isCurrentTaskInMapItems) {
                binding.vpActivities.visibility = View.GONE
                selectedMarker = null
            }
            syncTaskPagerItems()
        }
    }

    /**
     * Mutates the passed data in place: assets or tasks the user may not view are replaced by
     * empty lists, so no markers are drawn for them.
     */
    private fun filterItemsByPermissions(mapItem: AssetMapData) {
        if (!PermissionStore.canViewAsset(context)) {
            UtilsFun.logDebug("mapgeor", "handlePermissions: not allowed assets")
            mapItem.assets = java.util.ArrayList()
        }
        if (!PermissionStore.canViewTask(context)) {
            UtilsFun.logDebug("mapgeor", "handlePermissions: not allowed tasks")
            mapItem.tasks = java.util.ArrayList()
        }
        val tasks = mapItem.tasks
        val assets = mapItem.assets
        UtilsFun.logDebug("mapgeor", "handlePermissions:  $tasks $assets")
    }

    /**
     * Reads the adapter item at the pager's current page and looks for an equal asset in the new
     * data. It is false when the adapter is not an asset adapter.
     */
    val isCurrentAssetInMapItems: Boolean
        get() {
            if (binding.vpActivities.adapter is AssetManagementAdapter) {
                val currentAsset =
                    (binding.vpActivities.adapter as AssetManagementAdapter).items?.get(
                        binding.vpActivities.currentItem
                    )
                for (asset in mapItem.assets) {
                    if (currentAsset == asset) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Appends each new asset that no existing page equals, and notifies the adapter after each
     * addition. Example: pages [A, B] and new data [B, C] leave [A, B, C].
     */
    fun syncAssetPagerItems() {
        for (asset in mapItem.assets) {
            var exists = false
            for (existingAsset in (binding.vpActivities.adapter as AssetManagementAdapter).items!!) {
                if (asset == existingAsset) {
                    exists = true
                }
            }
            if (!exists) {
                (binding.vpActivities.adapter as AssetManagementAdapter).addItem(asset)
                (binding.vpActivities.adapter as AssetManagementAdapter).notifyDataSetChanged()
            }
        }
    }

    /**
     * The task counterpart of isCurrentAssetInMapItems, comparing the current page's task with
     * each new task using equals.
     */
    val isCurrentTaskInMapItems: Boolean
        get() {
            if (binding.vpActivities.adapter is TaskListAdapter) {
                val currentTask =
                    (binding.vpActivities.adapter as TaskListAdapter).taskItemList?.get(binding.vpActivities.currentItem)
                for (task in mapItem.tasks) {
                    if (currentTask == task) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Appends each new task missing from the pager. Tasks are cast to TaskItem for addTask, and
     * existing pages are kept.
     */
    fun syncTaskPagerItems() {
        for (task in mapItem.tasks) {
            var exists = false
            for (existingTask in (binding.vpActivities.adapter as TaskListAdapter).taskItemList!!) {
                if (task == existingTask) {
                    exists = true
                }
            }
            if (!exists) {
                (binding.vpActivities.adapter as TaskListAdapter).addTask(task as TaskItem)
                (binding.vpActivities.adapter as TaskListAdapter).notifyDataSetChanged()
            }
        }
    }
}
