/*
 * Hosts a watch-keeping checklist screen that builds one expandable card per checklist, each with
 * its own reading adapter, and writes every user action back into the shared checkList model.
 * Adapter callbacks (option picks, location clicks, media clicks, view-holder assignment) store a
 * cursor in readingPostion, parentPostion, dynamicLayoutChildPosition, documentPosition and
 * documentHolder. The public updateSelectedLatLng, addDocument, updateDocument and removeDocument
 * methods then act on whatever location that cursor names, so one of those callbacks must run
 * first. Location fixes and document lists are kept per location of a reading. saveInspcetion
 * pushes checkList into the equipment's inspection result and hands the whole list to the view
 * model's autosave.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.base.AutoSaveFragment
import app.callbacks.hide
import com.ralridor.utils.safe
import app.callbacks.show
import app.ui.binding.CheckList2Binding
import app.ui.binding.CheckListBinding
import com.elrato.android.common.models.CheckListOption
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.location.Feature
import com.elrato.android.common.models.cyvatra.location.Geometry
import com.elrato.android.common.models.cyvatra.location.LatLongItem
import com.elrato.android.common.models.cyvatra.location.Layers
import com.elrato.android.common.models.cyvatra.location.MapCenter
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.cyvatra.location.Properties
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import com.elrato.android.R
import com.elrato.android.inspectionresults.models.CheckListData
import com.elrato.android.inspectionresults.models.CheckListItemReading
import com.elrato.android.inspectionresults.models.FileInfo
import com.elrato.android.inspectionresults.models.Locations
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.models.WatchkepingInspectionResultList
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import com.elrato.android.inspectionresults.presentation.ui.adapters.SubSubRowAdapterPiplLine
import com.elrato.android.inspectionresults.presentation.ui.adapters.WKCheckListAdapter
import com.elrato.android.inspectionresults.presentation.ui.adapters.WKCheckListAdapter.ChkecItemAdapterViewHolder
import com.elrato.android.inspectionresults.presentation.viewmodel.WKCheckListModel
import com.elrato.android.inspectionresults.utils.IWKCheckListCallBack
import com.elrato.android.inspectionresults.utils.WKPassedData
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropDownHelper
import com.elrato.android.utils.UtilsFun
import common.resource.Status
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as the reading adapter's callback target and as the pipeline media-click listener, so
 * adapters report row indices here rather than editing the model themselves.
 */
class WkChecklistFragmnet : AutoSaveFragment(), WKCheckListAdapter.IReadingCallBack,
    SubSubRowAdapterPiplLine.OnCodeMediaClicked {
    /**
     * Starts as every document of every location after onCreateView, then assignViewHolder
     * replaces it with the documents of one location only.
     */
    val alDocuments: ArrayList<InspectionResultDocument> = arrayListOf()
    /**
     * View holder of the row that last raised a callback; the !! at each use means a document or
     * location update throws if no callback has set it yet.
     */
    private var documentHolder: ChkecItemAdapterViewHolder? = null
    /**
     * Index into the readings of checkList[readingPostion], despite its name.
     */
    private var parentPostion: Int = 0
    /**
     * Index into checkList itself, taken from the adapter's mainCheckIndex.
     */
    private var readingPostion: Int = 0
    /**
     * Slot in the current location's documents list that updateDocument replaces and
     * removeDocument changes; assignViewHolder sets it.
     */
    private var documentPosition: Int = 0
    /**
     * Sorting must come before any card is built, because each card's mainCheckIndex is its
     * position in the sorted list, and every callback later uses that index to look into
     * checkList.
     */
    private fun addListData() {
        var mainCheckIndex = 0
        // safe() stands in for a missing sr_order, so such checklists sort by that value rather
        // than making the sort fail.
        checkList.sortBy { it.sr_order.safe() }
        // Readings are sorted inside each checklist too, so adapter row positions line up with
        // readings indices.
        checkList.forEach { checkList ->
            Collections.sort(checkList.readings) { first, second ->
                first!!.sr_order.safe().compareTo(second!!.sr_order.safe())
            }
            // Example: three checklists with sr_order 2, 1 and 3 become cards 0, 1 and 2 in the
            // order 1, 2, 3.
            addCheckList(checkList, mainCheckIndex)
            mainCheckIndex++
        }
        // Starts the base fragment's autosave only once every card and adapter exists.
        CheckAutoSaveSettings()
        getCurrentLocation()
    }

    /**
     * An exact 0.0 latitude is treated as "no fix yet"; once the listener stores a non-zero value,
     * later calls request nothing.
     */
    private fun getCurrentLocation() {
        if (currentLatitude == .0) {
            UtilsFun.requestLocationUpdates(requireActivity()) {
                listenLocationUpdates(it)
            }
        }
    }

    /**
     * Only fills the fields; already saved locations are not updated when a newer fix arrives.
     */
    private fun listenLocationUpdates(location: Location) {
        currentLatitude = location.latitude
        currentLongitude = location.longitude
    }

    /**
     * Index into listWkInsectionResult of the equipment whose checklists this screen edits; it is
     * read from the arguments under the key below.
     */
    var postionOfEquipmentIndex = 0
    val postionOfEquipment = "postionOfEquipment"

    /**
     * Binds one checklist's readings to a new adapter. wkCheckLisnterADapter is overwritten for
     * every card, so after addListData it holds the adapter of the last checklist.
     */
    private fun setCheckListRecyclerview(
        mainCheckIndex: Int,
        checkList: CheckListData?, binding: CheckListBinding
    ) {
        val list: ArrayList<CheckListItemReading> = arrayListOf()
        list.addAll(checkList?.readings!!)
        // The adapter gets the readings list itself, so its edits and this fragment's edits hit
        // the same objects.
        wkCheckLisnterADapter = WKCheckListAdapter(
            this@WkChecklistFragmnet,
            this@WkChecklistFragmnet,
            mainCheckIndex,
            mActivity!!, checkList?.readings,
            object : WKCheckListAdapter.TotalCountListner {
                override fun totalDoneCount(
                    isSelected: Boolean,
                    adapterPosition: Int,
                    mainCheckIndex: Int
                ) {
                    // Marks the reported row selected and then recounts every flagged reading in
                    // this checklist instead of keeping a running total.
                    checkList?.readings?.get(adapterPosition)?.isRadioSelected = true
                    // Example: five readings with three flagged give "(3 of 5 done)".
                    var doneCount = 0
                    checkList?.readings?.forEach {
                        if (it?.isRadioSelected!!) {
                            doneCount++
                        }
                    }
                    // Overwrites the text that setTotalCount first wrote; from here on the count
                    // is based on isRadioSelected flags, not on stored option ids.
                    binding.tvTotalDone.text =
                        "(${doneCount} of ${checkList?.readings?.size} done)"
                }
            })
        // Each card has its own adapter, and the binding captured above lets the listener update
        // that card's counter only.
        binding.rvCheckItemsRv.adapter = wkCheckLisnterADapter
    }

    /**
     * Argument key under which onCreateView reads the serialized checklist list.
     */
    val CheckLISTKEY = "CheckLISTKEY"
    val CheckLISTKCODE = 1230909

    /**
     * Shared model that every callback indexes; saveInspcetion copies this same list into the
     * equipment result.
     */
    var checkList: ArrayList<CheckListData> = arrayListOf()
    /**
     * Adds the card view, wires its adapter, writes the start count and then sets its expanded
     * state; cards are appended to checkListItemLayout in call order, so child i matches
     * checkList[i].
     */
    private fun addCheckList(checkList: CheckListData?, mainCheckIndex: Int) {
        mActivity?.layoutInflater
        val layout = CheckListBinding.inflate(mActivity?.layoutInflater!!)
        layout.tvCheckListTitilew.text = checkList?.checklist_title
        layout.rvCheckItemsRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
        })
        // Kept so that expanding one card can reach the sub-row views of every card.
        listOfReyclerViews.add(layout.rvCheckItemsRv)
        setCheckListRecyclerview(mainCheckIndex, checkList, layout)
        root.checkListItemLayout.addView(layout.root)
        // The !! here throws for a null checklist, but only after the card has already been added.
        setTotalCount(layout, checkList!!)
        setExpandCollapsStuff(layout, mainCheckIndex)
    }

    /**
     * Runs each toggle on a Main-dispatcher coroutine scope made for this card alone.
     */
    private fun setExpandCollapsStuff(layout: CheckListBinding, mainCheckIndex: Int) {
        val job = Job()
        val scope = CoroutineScope(Dispatchers.Main + job)
        layout.rlExpandCollpasTitle.setOnClickListener {
            scope.launch {
                if (layout.rvCheckItemsRv.visibility == View.VISIBLE) {
                    layout.rvCheckItemsRv.hide()
                    layout.ivExpandCollaps.setImageResource(R.drawable.ic_key_down)
                } else {
                    // Before a card opens, the rvSubSubRows view found under each card's recycler
                    // view is hidden, so nested rows opened elsewhere fold away.
                    listOfReyclerViews.forEach {
                        it.findViewById<View>(R.id.rvSubSubRows).hide()
                    }
                    layout.rvCheckItemsRv.show()
                    layout.ivExpandCollaps.setImageResource(R.drawable.ic_key_up)
                }
            }
        }
        //set expand collaps first position only
        if (mainCheckIndex > 0) {
            layout.rvCheckItemsRv.hide()
            layout.ivExpandCollaps.setImageResource(R.drawable.ic_key_down)
        } else {
            layout.ivExpandCollaps.setImageResource(R.drawable.ic_key_up)
        }
    }

    /**
     * Counts a reading as done when its stored wk_equipment_checklist_option_id equals the id of
     * one of its three option slots that has both an id and a value.
     */
    private fun setTotalCount(layout: CheckListBinding, checkList: CheckListData) {
        var totalCount = 0
        checkList.readings?.forEach { reading ->
            val options = ArrayList<CheckListOption>()
            // Null option slots are skipped, so a reading with only two options checks just those
            // two.
            if (reading?.wk_equipment_checklist_option_id1 != null) {
                reading.wk_equipment_checklist_option_id1?.let { options.add(it) }
            }
            if (reading?.wk_equipment_checklist_option_id2 != null) {
                reading.wk_equipment_checklist_option_id2?.let { options.add(it) }
            }
            if (reading?.wk_equipment_checklist_option_id3 != null) {
                reading.wk_equipment_checklist_option_id3?.let { options.add(it) }
            }
            // Example: options with ids 5 and 6 and a stored id "6" add one to the count; a stored
            // id that matches no option adds nothing.
            options.forEach { option ->
                if (option.id != null && option.value != null) {
                    if (
                        reading?.wk_equipment_checklist_option_id?.isNotEmpty()!! &&
                        option.id == reading.wk_equipment_checklist_option_id
                    ) {
                        // At most one option can match a given stored id, unless two slots share
                        // an id.
                        totalCount++
                    }
                }
            }
        }
        // Written once when the card is built; the adapter's totalDoneCount listener recomputes it
        // later.
        layout.tvTotalDone.text =
            "(${totalCount} of ${checkList.readings?.size} done)"
    }

    // Scrolls to the first checklist that has an unselected mandatory reading.
    private fun hasMandatoryFiledsAdded(): Boolean {
        for (i in 0 until checkList.size) {
            for (j in checkList[i].readings?.indices!!) {
                if (checkList[i].readings!![j]?.is_mandatory == true) {
                    if (checkList[i].readings!![j]?.isRadioSelected == false) {
                        root.checkListScrollView.smoothScrollTo(0, root.checkListItemLayout.getChildAt(i).top)
                        Toast.makeText(requireActivity(), "Please select all mandatory items", Toast.LENGTH_LONG)
                            .show()
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Set in onCreateView; any access to root before that throws because the field is lateinit.
     */
    private lateinit var _root: CheckList2Binding
    val root: CheckList2Binding get() = _root

    /**
     * Comes from WKPassedData and is replaced by the copy returned after each successful autosave.
     */
    lateinit var workingForm: WorkingForm
    /**
     * 0.0 in both fields means no fix has been received, which both getCurrentLocation and
     * onOptionSelectionCliced check.
     */
    private var currentLatitude: Double = 0.0
    private var currentLongitude: Double = .0

    /**
     * Attaches a "lat,long[,lat,long...]" string and map data to the location at the cursor, but
     * only once per reading, guarded by isCurrentLocationAdded, and then refreshes that row's
     * location label.
     */
    private fun updateLatLngWithCurrentLocation(latLng: String?, notes: String?, mapMetaObject: MapMetaObject) {
        val listOfLatLong = arrayListOf<LatLongItem>()
        // Parts are read in pairs. For example "12.5, 80.1" splits into ["12.5", "80.1"] and gives
        // one LatLongItem.
        if (!latLng.isNullOrEmpty()) {
            val latLngParts = latLng.split(",").map { it.trim() }
            for (i in 0 until latLngParts.size step 2) {
                listOfLatLong.add(
                    LatLongItem(
                        latLngParts[i],
                        latLngParts[i + 1]
                    )
                )
            }
        }
        // A cursor that points past the end of checkList, readings or location lands in the catch
        // and is only logged.
        try {
            // When the reading already has its current-location entry, nothing is written and the
            // label is left unchanged.
            if (!checkList[readingPostion].readings?.get(parentPostion)?.isCurrentLocationAdded!!) {
                // An empty coordinates list takes the first-fill branch. A null location or
                // coordinates list takes the else branch, where the let below skips the write.
                if (checkList[readingPostion].readings?.get(parentPostion)?.location?.get(
                        dynamicLayoutChildPosition
                    )?.coordinates?.size == 0
                ) {
                    // allPlaces is refilled here so that the label chosen below describes only the
                    // new points.
                    allPlaces.clear()
                    allPlaces.addAll(listOfLatLong)
                    checkList[readingPostion].readings?.get(parentPostion)?.location?.get(
                        dynamicLayoutChildPosition
                    )?.notes = notes
                    checkList[readingPostion].readings?.get(parentPostion)?.location?.get(
                        dynamicLayoutChildPosition
                    )?.coordinates?.addAll(listOfLatLong)
                    checkList[readingPostion].readings?.get(parentPostion)?.location?.get(
                        dynamicLayoutChildPosition
                    )?.map_meta=mapMetaObject
                    checkList[readingPostion].readings?.get(parentPostion)?.isCurrentLocationAdded = true
                } else {
                    // For existing points, the new points are appended, and allPlaces then holds
                    // the full list, so the label below can become "Multiple".
                    allPlaces.clear()
                    checkList[readingPostion].readings?.get(parentPostion)?.location?.get(
                        dynamicLayoutChildPosition
                    )?.let {
                        it.notes = notes
                        it.coordinates.addAll(listOfLatLong)
                        allPlaces.addAll(it.coordinates)
                        // The stored features come first and the new ones are added after them, so
                        // earlier map points are kept in the merged FeatureCollection.
                        val existingFeature = arrayListOf<Feature>()
                        it.map_meta?.layers?.features?.let { stored -> existingFeature.addAll(stored) }
                        existingFeature.addAll(mapMetaObject.layers.features)
                        // The caller's mapMetaObject itself is changed and then stored, so its
                        // layers now hold the merged features.
                        mapMetaObject.layers= Layers(features = existingFeature, type = "FeatureCollection")
                        it.map_meta=mapMetaObject
                    }
                }
                // Label rule: one point is shown formatted, two or more as "Multiple", and none as
                // an empty string.
                var selectedLoc = ""
                if (allPlaces.size == 1) {
                    selectedLoc = AppUtils.formatLatLongItem(
                        LatLongItem(allPlaces[0].lat, allPlaces[0].long)
                    )
                } else if (allPlaces.size > 1) {
                    selectedLoc = "Multiple"
                }
                // The notes !! throws if the location is missing; that is a NullPointerException,
                // so the IndexOutOfBounds catch below does not cover it.
                wkCheckLisnterADapter.updateSelectedLatLng(
                    documentHolder!!,
                    dynamicLayoutChildPosition,
                    selectedLoc, checkList[readingPostion].readings?.get(parentPostion)?.location?.get(
                        dynamicLayoutChildPosition
                    )?.notes!!
                )
            }
        } catch (e: IndexOutOfBoundsException) {
            // The log reads checkList[readingPostion] again, so a bad readingPostion throws once
            // more from inside the catch block.
            UtilsFun.logDebug("checkLocs", "location catch :     "+checkList[readingPostion].readings?.size)
            UtilsFun.logDebug("checkLocs", "location catch :  "+checkList.size+"    ")
        }
    }

    /**
     * Stored by setCallBack, but nothing in this class reads it.
     */
    private var wkCallback: IWKCheckListCallBack? = null
    @Inject
    @field:ViewModelInjection
    lateinit var viewModel: Lazy<WKCheckListModel>
    /**
     * Holds the adapter of the last card built, yet document and location refreshes pass
     * documentHolder and indices for any card through it.
     */
    private lateinit var wkCheckLisnterADapter: WKCheckListAdapter
    /**
     * Comes from WKPassedData; saveInspcetion writes into the entry at postionOfEquipmentIndex.
     */
    private lateinit var listWkInsectionResult: ArrayList<WatchKeepingInspectionResult>
    val WKFROM = "WKForm"

    /**
     * The order matters: the binding must exist before setupViews touches root, and setupViews
     * runs before addListData fills the cards.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false so that the returned root.root is the view the
        // fragment system attaches.
        _root = CheckList2Binding.inflate(inflater, container, false)
        mActivity = activity
        // Without arguments, checkList stays empty and the lateinit workingForm and
        // listWkInsectionResult are never set, so a later save would throw.
        arguments?.let { bundle ->
            checkList = bundle.getSerializable(CheckLISTKEY) as ArrayList<CheckListData>
            title = bundle.getString(TILTLEKEY)!!
            // WKPassedData must be filled before this screen opens; a null value throws here.
            workingForm = WKPassedData.workingForm!!
            listWkInsectionResult = WKPassedData.watchKeepingArrayList!!
            // getInt gives 0 when the key is absent, which selects the first equipment.
            postionOfEquipmentIndex = bundle.getInt(postionOfEquipment)
            UtilsFun.logDebug("checklist", "setupViews:  checklist $checkList")

            // Collects the documents of every location in every reading, so alDocuments starts as
            // a flat list for the whole screen.
            checkList.forEach {
                it.readings?.forEach {
                    it?.location?.forEach { location ->
                        alDocuments.addAll(location.documents)
                    }
                }
            }
        }
        setupViews()
        addListData()
        return root.root
    }

    /**
     * Autosave is also stopped in onLocationClicked; stopping it here ends it when the fragment
     * goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAutoSaveing()
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    fun setCallBack(callBack: IWKCheckListCallBack) {
        this.wkCallback = callBack
    }

    /**
     * Both click handlers cast mActivity to InspectionResultsActivity, so this fragment is tied to
     * that host.
     */
    private fun setupViews() {
        // Manual save sends the live checkList and the current workingForm, both possibly updated
        // by earlier autosaves.
        root.saveProgressText.setOnClickListener {
            (mActivity as InspectionResultsActivity).saveCheckListforWatchKeeping(
                checkList,
                workingForm
            )
        }
        // Tapping the title goes to the host's back-dialog logic instead of closing directly.
        root.titleLayout.setOnClickListener {
            (mActivity as InspectionResultsActivity).shouldShowBackDialog()
        }
        root.titleText.text = title
        getCurrentLocation()
    }

    val WKINSPECTIONRESULT = "WKINSPECTIONRESULT"
    val TILTLEKEY = "TILTLEKEY"

    /**
     * Skips the save only when the sync service is running and the form is in edit mode; every
     * other case saves.
     */
    override suspend fun saveInspcetion() {
        // The condition is the same as !(running && FormDataGeneralPass.isFormEdit).
        if (!AppUtils.isSyncServiceRunning(mActivity) || (AppUtils.isSyncServiceRunning(mActivity) && !FormDataGeneralPass.isFormEdit)) {
            // The entry at postionOfEquipmentIndex takes this same checkList object, so later
            // edits show up in it before the next save.
            listWkInsectionResult[postionOfEquipmentIndex].checklists = checkList
            listWkInsectionResult[postionOfEquipmentIndex] = listWkInsectionResult[postionOfEquipmentIndex]
            // The full result list for all equipment is sent, not just the entry edited here.
            viewModel?.get()?.autoSave(workingForm, WatchkepingInspectionResultList(listWkInsectionResult))
            // Old observers are removed first so that repeated autosaves do not pile up observers
            // that each handle the same result.
            viewModel.get().autoSaveLiveData.removeObservers(viewLifecycleOwner)
            // Observers are tied to viewLifecycleOwner, so results arriving after the view is
            // destroyed are dropped.
            viewModel.get().autoSaveLiveData.observe(viewLifecycleOwner) {
                when (it.state) {
                    Status.SUCCESS -> {
                        // On SUCCESS the returned form replaces both the local copy and
                        // WKPassedData.workingForm, so the next save builds on the server's
                        // version; other states are ignored.
                        workingForm = it.value?.data!!
                        WKPassedData.workingForm= it.value?.data!!
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Filled from the TILTLEKEY argument and shown in titleText.
     */
    var title = ""
    var listOfRedingRowsAdapter: ArrayList<WKCheckListAdapter> = arrayListOf()
    /**
     * Index of the location inside a reading's location list; onOptionSelectionCliced always
     * resets it to 0.
     */
    private var dynamicLayoutChildPosition = 0
    /**
     * Builds a map description holding one Point feature from the current fix, using the fields as
     * they stand, 0.0 included if no fix has arrived.
     */
    private fun getMapObject(): MapMetaObject {
        val features = ArrayList<Feature>()
        // The Properties values are fixed, apart from the "Point" type.
        val properties = Properties("", "", "Point", null, "", null)
        // Geometry takes a list of pairs with latitude first, e.g. [["12.5", "80.1"]].
        val coordinates = ArrayList<ArrayList<String>>()
        val corrdinate= arrayListOf<String>()
        corrdinate.add(currentLatitude.toString())
        corrdinate.add(currentLongitude.toString())
        coordinates.add(corrdinate)
        features.add(Feature(Geometry(coordinates, "Point"), properties, "feature"))
        val vessel = Layers(features, "FeatureCollection")
        // MapCenter is given longitude first and latitude second, the reverse of the order inside
        // the geometry pair.
        val mapCenter = MapCenter(currentLongitude, currentLatitude)
         return MapMetaObject(
            layers = vessel,
            mapCenter = mapCenter,
            mapZoom = 115f
        )
    }

    /**
     * Saves the cursor for the tapped location and opens the location-details screen with that
     * location's current notes and map data.
     */
    override fun onLocationClicked(
        mainCheckIndex: Int,
        rowPostions: Int,
        holder: ChkecItemAdapterViewHolder,
        dynamicLayoutChildPosition: Int,
        documentsArray: ArrayList<InspectionResultDocument>,
        mLocationNotes: String
    ) {
        // mainCheckIndex indexes checkList and rowPostions indexes its readings; they are stored
        // in readingPostion and parentPostion.
        this.readingPostion = mainCheckIndex
        this.parentPostion = rowPostions
        this.documentHolder = holder
        this.dynamicLayoutChildPosition = dynamicLayoutChildPosition
        UtilsFun.logDebug(
            "click position",
            "Parent position:- " + rowPostions + "  readingPostion:- " + mainCheckIndex + "  dynamicLayoutChildPosition:- " + dynamicLayoutChildPosition
        )
        // Autosave stops while the user is on the location screen.
        stopAutoSaveing()
        // The stored notes and map_meta are passed through, so the details screen opens with the
        // saved location.
        AppUtils.goToLocationDetailsScreen(
            requireActivity(),
            arrayListOf(),
            checkList[readingPostion].readings?.get(parentPostion)
                ?.location?.get(dynamicLayoutChildPosition)?.notes,
            checkList[readingPostion].readings?.get(parentPostion)
                ?.location?.get(dynamicLayoutChildPosition)?.map_meta,
            false, true, "", documentsArray, false, false)
    }

    /**
     * Only the two indices are updated; the location index, holder and document slot keep their
     * earlier values.
     */
    override fun onMediaClicked(positonParent: Int, codePostion: Int, mediaPostion: Int) {
        parentPostion = positonParent
        readingPostion = codePostion
    }

    /**
     * Sets the full cursor so that the document which addDocument receives later goes to this
     * location.
     */
    override fun onOAddMediaClicked(
        mainPosition: Int,
        adapterPosition: Int,
        holder: ChkecItemAdapterViewHolder,
        dynamicLayoutChildPosition: Int
    ) {
        // mainPosition indexes checkList and adapterPosition indexes its readings.
        this.readingPostion = mainPosition
        this.parentPostion = adapterPosition
        this.documentHolder = holder
        this.dynamicLayoutChildPosition = dynamicLayoutChildPosition
        try {
            // Counts documents across every location of every reading on this screen.
            var appValue = 0
            checkList.forEach { check ->
                check.readings?.forEach {
                    it?.location?.forEach {
                        appValue += it.documents.size
                    }
                }
            }
            // Example: three stored documents set UtilsFun.appVersion to "4".
            UtilsFun.appVersion = "${appValue + 1}"
        } catch (e: IndexOutOfBoundsException) {
        }
        // Opens the add-document flow under the "documentUploadInspection" key; this class does
        // not handle its result.
        AppUtils.openAddDocument(mActivity, true, null, "documentUploadInspection", false, false)
    }

    /**
     * Writes the comment straight into the model, with no cursor change.
     */
    override fun onOptCommnetSTextChanged(mainCheckIndex: Int, rowPostions: Int, text: String) {
        checkList[mainCheckIndex].readings?.get(rowPostions)?.comment = text
        UtilsFun.logDebug("checklist", "onOptionSelectionCliced: text $text")
    }

    /**
     * One recycler view per card, in card order, filled by addCheckList.
     */
    private val listOfReyclerViews: ArrayList<RecyclerView> = arrayListOf()
    /**
     * Selecting an option stores it, makes sure a fix is on hand, points the cursor at the
     * reading's first location and attaches the fix once through updateLatLngWithCurrentLocation.
     */
    override fun onOptionSelectionCliced(
        mainCheckIndex: Int,
        rowPostions: Int,
        optionId: Int,
        isRadioSelected: Boolean,
        holder: ChkecItemAdapterViewHolder,
    ) {
        // The option id is stored as a string, which is the form setTotalCount compares against
        // the option ids.
        checkList[mainCheckIndex].readings?.get(rowPostions)?.isRadioSelected = true
        checkList[mainCheckIndex].readings?.get(rowPostions)?.wk_equipment_checklist_option_id =
            optionId.toString()
        // The shared last-known fix in UtilsFun is used only while this fragment has none of its
        // own; both values must be exactly 0.0.
        if (currentLatitude == .0 && currentLongitude == .0) {
            currentLatitude = UtilsFun.latitude
            currentLongitude = UtilsFun.longitude
        }
        UtilsFun.logDebug("checklist", "$readingPostion  $rowPostions  $optionId")
        // The cursor is set after the log line, so the log shows the previous readingPostion.
        this.readingPostion = mainCheckIndex
        this.parentPostion = rowPostions
        this.documentHolder = holder
        // The fix goes to the reading's first location, whose map block the option shows.
        this.dynamicLayoutChildPosition = 0
        // Example: latitude 12.5 and longitude 80.1 give "12.5,80.1", one LatLongItem, and a label
        // with that formatted point.
        updateLatLngWithCurrentLocation(
            "$currentLatitude,$currentLongitude",
            "",
            getMapObject()
        )
    }

    /**
     * Refreshes the shared last-known location each time the screen comes back, e.g. after the
     * location or document screens.
     */
    override fun onResume() {
        super.onResume()
        UtilsFun.fetchLastLocation(requireActivity())
    }

    /**
     * Only shows the images; no model state changes.
     */
    override fun onStandardConditionImageClicked(fileInforList: ArrayList<FileInfo>) {
        DropDownHelper.showConditionImages(activity, fileInforList)
    }

    /**
     * Replaces the document at documentPosition in the location at the cursor; the cursor and slot
     * must come from assignViewHolder first.
     */
    fun updateDocument(documentModel: InspectionResultDocument) {
        UtilsFun.logDebug(
            "add_document",
            "updateDocument method :- Document position $documentPosition and Name :- $documentModel "
        )
        // If the location or its documents list is null, the ?. chain skips the replace, and the
        // refresh below then throws on its !!.
        checkList[readingPostion].readings?.get(parentPostion)?.location?.get(
            dynamicLayoutChildPosition
        )?.documents?.set(documentPosition, documentModel)
        // The adapter gets the changed list together with the holder and indices, so it redraws
        // only that row's document area.
        wkCheckLisnterADapter.addOrUpdateDocument(
            checkList[readingPostion].readings?.get(parentPostion)?.location?.get(
                dynamicLayoutChildPosition
            )?.documents!!, documentHolder!!, dynamicLayoutChildPosition,
            parentPostion, readingPostion
        )
    }

    /**
     * Appends a new document to the location at the cursor, names it from its position, refreshes
     * the row and updates the shared document counter.
     */
    fun addDocument(documentModel: InspectionResultDocument) {
        UtilsFun.logDebug(
            "addDoc",
            checkList[readingPostion].readings?.get(parentPostion)?.wk_equipment_checklist_option_id + "\n reading pos:" + readingPostion + "  parent pos:" + parentPostion + "  dlcpos:" + dynamicLayoutChildPosition + "  docName:" + documentModel.name
        )
        // Name format: "<active documents + 1> - <checklist title> - Item <reading + 1>.<location
        // + 1>"; e.g. two active documents, title "Engine", reading 0, location 1 give "3 - Engine
        // - Item 1.2".
        checkList[readingPostion].apply {
            documentModel.name = "${
                readings?.get(parentPostion)?.location?.get(
                    dynamicLayoutChildPosition
                )?.documents?.let {
                    UtilsFun.countActiveDocuments(it) + 1
                }
            } - ${this.checklist_title} - Item ${parentPostion + 1}.${dynamicLayoutChildPosition + 1}"
        }
        // The naming above must happen before the add, otherwise the count would include the new
        // document.
        checkList[readingPostion].readings?.get(parentPostion)?.location?.get(
            dynamicLayoutChildPosition
        )?.documents?.add(documentModel)
        // The same refresh used by updateDocument and removeDocument.
        wkCheckLisnterADapter.addOrUpdateDocument(
            checkList[readingPostion].readings?.get(parentPostion)?.location?.get(
                dynamicLayoutChildPosition
            )?.documents!!, documentHolder!!, dynamicLayoutChildPosition,
            parentPostion, readingPostion
        )
        // The count runs after the add, so UtilsFun.appVersion becomes the total including the new
        // document plus one.
        try {
            var appValue = 0
            checkList.forEach { check ->
                check.readings?.forEach {
                    it?.location?.forEach {
                        appValue += it.documents.size
                    }
                }
            }
            UtilsFun.appVersion = "${appValue + 1}"
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    /**
     * Does not take the document out of the list; it copies the incoming syncStatus onto the
     * stored one at documentPosition and redraws the row.
     */
    fun removeDocument(inspectionResultDocument: InspectionResultDocument) {
        UtilsFun.logDebug(
            "add_document",
            "removeDocument method : Document position $documentPosition"
        )
        // The !! on syncStatus throws if the incoming document has none.
        checkList[readingPostion].readings?.get(parentPostion)?.location?.get(
            dynamicLayoutChildPosition
        )?.documents?.get(documentPosition)
            ?.apply { this.syncStatus = inspectionResultDocument.syncStatus!! }
        // The list handed to the adapter keeps the same size, so its document positions stay
        // valid.
        wkCheckLisnterADapter.addOrUpdateDocument(
            checkList[readingPostion].readings?.get(parentPostion)?.location?.get(
                dynamicLayoutChildPosition
            )?.documents!!, documentHolder!!, dynamicLayoutChildPosition,
            parentPostion, readingPostion
        )
    }

    /**
     * Called by the adapter to set the full cursor before a document action, including the slot
     * that updateDocument and removeDocument use.
     */
    override fun assignViewHolder(
        holder: ChkecItemAdapterViewHolder,
        dynamicLayoutChildPosition: Int,
        mainCheckIndex: Int,
        rowPostions: Int,
        documentsArray: ArrayList<InspectionResultDocument>,
        documentPosition: Int
    ) {
        documentHolder = holder
        this.dynamicLayoutChildPosition = dynamicLayoutChildPosition
        readingPostion = mainCheckIndex
        parentPostion = rowPostions
        // alDocuments now holds only this location's documents, replacing the screen-wide list
        // built in onCreateView.
        alDocuments.clear()
        alDocuments.addAll(documentsArray)
        // Example: tapping the third document of location 0 sets documentPosition to 2.
        this.documentPosition = documentPosition
    }

    /**
     * Sets the reading's flag to true whatever isRadioSelected says.
     */
    override fun updateRadiButton(mainCheckIndex: Int, rowPostions: Int, isRadioSelected: Boolean) {
        true.also {
            checkList[mainCheckIndex].readings?.get(rowPostions)?.isRadioSelected = it
        }
    }

    /**
     * Replaces, not appends, the coordinates, notes and map data of the location at the cursor,
     * then redraws that row's label.
     */
    fun updateSelectedLatLng(latLng: String, notes: String, mapMetaObject: MapMetaObject) {
        var allPlaces = arrayListOf<String>()
        val list = arrayListOf<LatLongItem>()
        // An empty string clears the location's coordinates and gives an empty label; otherwise
        // parts are paired as lat, long.
        if(latLng.isNotEmpty()) {
            allPlaces = latLng.split(",").map { it.trim() } as ArrayList<String>
            for (i in 0 until allPlaces.size step 2) {
                list.add(LatLongItem(allPlaces[i], allPlaces[i + 1]))
            }
        }
        // this.allPlaces is the field; the local allPlaces above is just the split string parts.
        this.allPlaces.clear()
        this.allPlaces.addAll(list)
        checkList[readingPostion]?.readings?.get(parentPostion)?.location?.get(dynamicLayoutChildPosition)
            ?.let {
                it.notes=notes
                // The clear happens before addAll, so the new set fully replaces earlier points,
                // unlike the appending in updateLatLngWithCurrentLocation.
                it.coordinates.clear()
                it.coordinates.addAll(this.allPlaces)
                it.map_meta=mapMetaObject
            }
        // Same label rule as in updateLatLngWithCurrentLocation: one point is formatted, two or
        // more give "Multiple".
        var selectedLoc = ""
        if (this.allPlaces.size == 1) {
            selectedLoc = AppUtils.formatLatLongItem(
                LatLongItem(
                    this.allPlaces[0].lat,
                    this.allPlaces[0].long
                )
            )
        } else if (this.allPlaces.size > 1) {
            selectedLoc = "Multiple"
        }
        // The notes !! throws if the location at the cursor does not exist.
        wkCheckLisnterADapter.updateSelectedLatLng(
            documentHolder!!,
            dynamicLayoutChildPosition,
            selectedLoc,
            checkList[readingPostion]?.readings?.get(parentPostion)?.location?.get(
                dynamicLayoutChildPosition
            )?.notes!!
        )
    }

    /**
     * Latest point set of the location being edited, used only to choose the label text.
     */
    private var allPlaces = arrayListOf<LatLongItem>()
}
