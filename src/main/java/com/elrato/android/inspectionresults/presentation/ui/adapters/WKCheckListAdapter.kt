/*
 * Shows a list of checklist readings, one row per reading, each with a description, up to three
 * radio options, an anomaly marker, a standard-condition image and a growing list of location
 * blocks. Each location block has address, coordinate, notes, media and document views.
 * onBindViewHolder first rebuilds the location blocks from the reading's location list, then
 * rebuilds the radio group from the reading's option fields. User actions go out through
 * IReadingCallBack and TotalCountListner with mainCheckIndex, the row position and the block's
 * index among llLocations' children. Text watchers write edits back into the reading by that child
 * index, so the children of llLocations must stay in the same order as the reading's location
 * list. updateSelectedLatLng and addOrUpdateDocument are called from outside with a holder and
 * child index to refresh one block after a map or document result.
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters

import com.elrato.android.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.model.LatLng
import com.ralridor.customviews.RoundishImageView
import com.elrato.android.common.models.CheckListOption
import com.elrato.android.common.models.cyvatra.location.Feature
import com.elrato.android.common.models.cyvatra.location.Geometry
import com.elrato.android.common.models.cyvatra.location.LatLongItem
import com.elrato.android.common.models.cyvatra.location.Layers
import com.elrato.android.common.models.cyvatra.location.MapCenter
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.cyvatra.location.Properties
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.CustTextView
import com.elrato.android.customviews.GeoCoordinateView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.CheckListItemReading
import com.elrato.android.inspectionresults.models.FileInfo
import com.elrato.android.inspectionresults.models.Locations
import com.elrato.android.utils.UtilsFun
import app.cyvatra.adapter.DocumentAdapter
import app.cyvatra.adapter.MediaDocumentAdapter
import app.callbacks.hide
import app.callbacks.show

import java.util.ArrayList

/**
 * Adapter over a nullable list of readings; mainCheckIndex is fixed per adapter and is passed to
 * every callback so the receiver can tell which checklist the row belongs to.
 */
class WKCheckListAdapter(
    val onCodeMediaClicked: SubSubRowAdapterPiplLine.OnCodeMediaClicked,
    val iReadingCallBack: IReadingCallBack,
    val mainCheckIndex: Int,
    val context: Activity,
    val readings: ArrayList<CheckListItemReading>?,
    val countListner: TotalCountListner,) :
    RecyclerView.Adapter<WKCheckListAdapter.ChkecItemAdapterViewHolder>() {

    /**
     * Outgoing events from a row. Here rowPostions is the holder's adapterPosition at the time of
     * the event, and dynamicLayoutChildPosition is the location block's index inside llLocations.
     */
    interface IReadingCallBack {
        /**
         * Called from the radio group's checked-change listener with isRadioSelected always true
         * and the checked button id, which equals the option id when that id is all digits.
         */
        fun onOptionSelectionCliced(
            mainCheckIndex: Int,
            rowPostions: Int,
            optionId: Int,
            isRadioSelected: Boolean,
            holder: ChkecItemAdapterViewHolder
        )

        /**
         * Called only while the options are rebuilt, when the reading already has a stored option
         * that matches one of the buttons.
         */
        fun updateRadiButton(mainCheckIndex: Int, rowPostions: Int, isRadioSelected: Boolean)

        /**
         * Called by each of the four media buttons after UtilsFun.setMediaMode and
         * UtilsFun.DEAD_DEVICE_ID have been set to that button's kind string.
         */
        fun onOAddMediaClicked(
            mainCheckIndex: Int,
            rowPostions: Int,
            holder: ChkecItemAdapterViewHolder,
            dynamicLayoutChildPosition: Int
        )

        /**
         * Receives the location's own document list and the notes text currently shown in that
         * block.
         */
        fun onLocationClicked(
            mainCheckIndex: Int,
            rowPostions: Int,
            holder: ChkecItemAdapterViewHolder,
            dynamicLayoutChildPosition: Int,
            documentsArray: java.util.ArrayList<InspectionResultDocument>,
            mLocationNotes: String
        )

        fun onOptCommnetSTextChanged(
            mainCheckIndex: Int,
            rowPostions: Int,
            text: String
        )
        /**
         * Called when a document in a location's list is opened, both from the list built with the
         * block and from the list that addOrUpdateDocument installs; documentPosition indexes
         * documentsArray.
         */
        fun assignViewHolder(
            holder: ChkecItemAdapterViewHolder,
            dynamicLayoutChildPosition: Int,
            mainCheckIndex: Int,
            rowPostions: Int,
            documentsArray: java.util.ArrayList<InspectionResultDocument>,
            documentPosition:Int

        )

        /**
         * Receives the reading's whole fileInfo list, even though the row shows only its first
         * entry.
         */
        fun onStandardConditionImageClicked(
            fileInforList: java.util.ArrayList<FileInfo>
        )
    }

    /**
     * Receives isSelected true both when a stored option is restored on bind and on every user
     * selection in this adapter.
     */
    interface TotalCountListner {
        fun totalDoneCount(isSelected: Boolean, adapterPosition: Int,mainCheckIndex:Int)
    }

    /**
     * Zero for a null or empty list, so onBindViewHolder only runs when readings is non-null.
     */
    override fun getItemCount(): Int {
        return if (readings != null && readings.isNotEmpty()) {
            readings.size
        } else {
            0
        }
    }

    /**
     * bindData must run first: it assigns the lateinit views rgOptions, iv_isAnomly and
     * llLocations that the option rebuild uses, and on a fresh holder the reverse order would
     * throw on first access.
     */
    override fun onBindViewHolder(holder: ChkecItemAdapterViewHolder, position: Int) {
        holder.bindData(readings?.get(position), holder)
        holder.checkAndAddRadionButtonsOptions(readings?.get(position),readings,holder)
    }
    /**
     * Marks one location block as having a picked point. The child index must name an existing
     * block, since getChildAt returns null for an index out of range.
     */
    @SuppressLint("SetTextI18n")
    fun updateSelectedLatLng(holder: ChkecItemAdapterViewHolder, dynamicLayoutChildPosition: Int, latLng: String, locationNotes: String) {
        holder.llLocations.getChildAt(dynamicLayoutChildPosition).findViewById<GeoCoordinateView>(R.id.selectedGps).text=context.getString(R.string.view_on_map)
        holder.llLocations.getChildAt(dynamicLayoutChildPosition).findViewById<GeoCoordinateView>(R.id.selectedGps).setIcon(R.drawable.finding_map_icon)
        // Setting this text fires the block's notes watcher, which copies the notes into the
        // reading's location at the same index.
        holder.llLocations.getChildAt(dynamicLayoutChildPosition).findViewById<TextView>(R.id.tvNotes).text=locationNotes
    }
    /**
     * Replaces the document list of one location block with a DocumentAdapter over alDocuments,
     * shows it, updates the toggle label and renumbers the document names shown in it.
     */
    fun addOrUpdateDocument( alDocuments: ArrayList<InspectionResultDocument>,
                                     holder: ChkecItemAdapterViewHolder,
                                     dynamicLayoutChildPosition: Int,
                                     parentPostion:Int,
                                     mainCheckIndex: Int){
        // The cast does not copy, so the adapter is given the same list object the caller passed
        // in.
        var documentAdapter = DocumentAdapter(context, alDocuments as ArrayList<Any>, false)
        documentAdapter.setListener(object : DocumentAdapter.MediaListener {
            override fun onItemMoved(fromPosition: Int, toPosition: Int) {
            }
            override fun openMediaClicked(documentPosition: Int) {

                // parentPostion is forwarded as the row position, so callers must pass the row the
                // block belongs to.
                iReadingCallBack.assignViewHolder(
                    holder,
                    dynamicLayoutChildPosition,
                    mainCheckIndex,
                    parentPostion,
                    alDocuments, documentPosition
                )
            }
        })


        // Looks up the list inside the block at the given child index, the same index the block's
        // own listeners compute with indexOfChild.
        val rcDocuments =
            holder.llLocations.getChildAt(dynamicLayoutChildPosition).findViewById<RecyclerView>(R.id.rcDocuments)
        rcDocuments.show()
        // Dropping the old adapter, layout manager and recycled holders first keeps any view
        // holder made by the earlier adapter from being reused by the new one.
        rcDocuments.adapter=null
        rcDocuments.layoutManager=null
        rcDocuments.recycledViewPool.clear()
        rcDocuments.swapAdapter(
            documentAdapter, false
        )
        // A horizontal layout manager is attached after the swap, since the old one was cleared
        // above.
        rcDocuments.layoutManager =
            LinearLayoutManager(holder.llLocations.context, RecyclerView.HORIZONTAL, false)



        // The list is shown at this point, so the label offers Hide; when no active document
        // remains the label is hidden while the list stays visible.
        val tvShowFiles = holder.llLocations.getChildAt(dynamicLayoutChildPosition).findViewById<TextView>(R.id.tvShowFiles)

        tvShowFiles.show()

        tvShowFiles.text = "Hide (${UtilsFun.countActiveDocuments(alDocuments)})"
        val activeCount = UtilsFun.countActiveDocuments(alDocuments)
        tvShowFiles.visibility = if (activeCount > 0) View.VISIBLE else View.GONE

        // Numbering starts at 1 and advances only for documents that are neither deleted nor shown
        // on the map, so those keep their names and take no number. For example, non-map names "7
        // - Photo" and "2 - Clip" become "1 - Photo" and "2 - Clip".
        var count=1
        for (document in documentAdapter.documents as ArrayList<InspectionResultDocument>) {
            // Skip numbering for items with syncStatus "Deleted" or "DeletedLocally"
            if (document.syncStatus == "Deleted" || document.syncStatus == "DeletedLocally") {
                continue
            }

            if (!document.showOnMap) {
                // Matches names made of a leading number, a dash and a rest; the captured group
                // keeps the dash and rest, so only the number is replaced. Names that do not match
                // stay as they are but still use up a number, and a null name stays null.
                val regex = "^\\d+(\\s*-\\s*.+)\$".toRegex()
                document.name = document.name?.replace(regex) { matchResult ->
                    "$count${matchResult.groupValues[1]}"
                }

                count++
            }
        }
        // Redraws the list so the renamed documents appear with their new numbers.
        documentAdapter.notifyDataSetChanged()

    }


    /**
     * Holder for one reading row. Its view fields are lateinit and assigned in bindData, so they
     * may only be used after the first bind.
     */
    class ChkecItemAdapterViewHolder(
        val onCodeMediaClicked: SubSubRowAdapterPiplLine.OnCodeMediaClicked,
        val context: Activity,
        view: View,
        val iReadingCallBack: IReadingCallBack,
        val mainCheckIndex: Int,
        val countListner: TotalCountListner
    ) : RecyclerView.ViewHolder(view) {
        lateinit var tv_chekcItemDescription: CustTextView
        lateinit var rgOptions: RadioGroup
        lateinit var iv_isAnomly: ImageView
        lateinit var iv_standradContion: RoundishImageView
        lateinit var llLocations: LinearLayoutCompat
        /**
         * Set by any location block's add button and never reset in this class, so it stays true
         * across later binds of this holder and makes new blocks without coordinates show their
         * map layout.
         */
        var addClick = false
        /**
         * Rebuilds the row's views from the reading on every bind, creating one location block per
         * entry in its location list.
         */
        fun bindData(
            checkListItemReading: CheckListItemReading?, holder: ChkecItemAdapterViewHolder) {
            UtilsFun.logDebug("updateingNotigy", "bindData: ")
            rgOptions = itemView.findViewById(R.id.rgOptions)
            tv_chekcItemDescription = itemView.findViewById(R.id.tv_chekcItemDescription)
            llLocations = itemView.findViewById(R.id.dynamicLayoutLocations)
            // The holder is reused for other rows; without clearing, blocks from an earlier
            // reading would remain and the child indexes would stop matching the location list.
            llLocations.removeAllViews()

            iv_isAnomly = itemView.findViewById(R.id.iv_isAnomly)
            iv_standradContion = itemView.findViewById(R.id.iv_standradContion)
            var mLocation = checkListItemReading?.location
            // An empty location list is given one blank Locations in the reading itself, so every
            // row has at least one block; a null list creates no blocks.
            if (checkListItemReading != null && mLocation != null && mLocation.size == 0) {
                mLocation?.add(Locations("", "", "", ArrayList(), null, null, "", ArrayList()))
                val mLocation1 = checkListItemReading.location!![0]
                addNewLocationLayout(context,false,mLocation1,holder,checkListItemReading)
             }
            else{
                if (checkListItemReading != null && checkListItemReading.location!=null) {
                    for (i in 0 until checkListItemReading.location!!.size) {
                        UtilsFun.logDebug("comment_check","Comment checking1 ??? ${checkListItemReading.location!![i].comment} Title: ")
                        // Only the first block hides its remove button, so the first location
                        // cannot be removed from the row.
                        addNewLocationLayout(context, i!=0,checkListItemReading.location!![i],holder,checkListItemReading)
                    }
                }
            }
            // The !! on is_mandatory requires a non-null reading with a non-null is_mandatory
            // flag.
            var description: String? = checkListItemReading?.description
            description =
                if (checkListItemReading?.is_mandatory!!) "${description}*" else description

                tv_chekcItemDescription.text = description

            // Only the first file's path is loaded; disk caching is kept while the memory cache is
            // skipped, with a placeholder shown until the load ends.
            if(checkListItemReading.fileInfo.size > 0) {
                iv_standradContion?.let {
                    Glide.with(context).load(checkListItemReading.fileInfo.get(0).filePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                        .placeholder(R.drawable.placeholder)
                        .into(it)
                }
                iv_standradContion.visibility=View.VISIBLE
            }
            else{
                iv_standradContion?.visibility=View.GONE
            }

            // The click listener is set even when there are no files and the image is hidden.
            iv_standradContion.setOnClickListener {
                iReadingCallBack.onStandardConditionImageClicked(checkListItemReading.fileInfo)
            }

        }
        /**
         * Inflates one location block, wires its listeners and appends it to llLocations. Every
         * listener finds its location by asking llLocations for the block's current index at event
         * time, so removing an earlier block shifts later blocks without breaking them, as long as
         * the reading's location list is changed in the same order.
         */
        @SuppressLint("SetTextI18n")
        private fun addNewLocationLayout(
            context: Activity,
            showRemove: Boolean,
            mLocation: Locations,
            holder: ChkecItemAdapterViewHolder,
            timeSeriesItem: CheckListItemReading?
        ) {
            // Assuming you have a LinearLayout with id "dynamicLayoutLocations" in your XML file
            val dynamicLayoutLocations: LinearLayoutCompat? = llLocations

            // Inflate the new layout using a LayoutInflater
            val newLayout: View = context.layoutInflater.inflate(
                R.layout.geo_coordinate_with_docs, dynamicLayoutLocations, false
            )

            // Find the views in the new layout
            val imageButtonRmv: CustTextView= newLayout.findViewById(R.id.btnRmv)
            val imageButtonAdd: CustTextView = newLayout.findViewById(R.id.btnAdd)
            val address: CustEditText= newLayout.findViewById(R.id.tv_standardCondationAddress)
            val selectedGps: GeoCoordinateView= newLayout.findViewById(R.id.selectedGps)
            val tvShowFiles:CustTextView=newLayout.findViewById(R.id.tvShowFiles)
            val glMapLayout:RelativeLayout=newLayout.findViewById(R.id.glMapLayout)
            val glBtnCamVid:LinearLayout=newLayout.findViewById(R.id.glBtnCamVid)
            val glBtnFiles:LinearLayout=newLayout.findViewById(R.id.glBtnFiles)
            val glBtnDoc:LinearLayout=newLayout.findViewById(R.id.glBtnDoc)
            val glBtnAudio:LinearLayout=newLayout.findViewById(R.id.glBtnAudio)
            val tvLocNotes:TextView=newLayout.findViewById(R.id.tvNotes)
            val tvLng:TextView=newLayout.findViewById(R.id.tvLng)
            val tvLat:TextView=newLayout.findViewById(R.id.tvLat)
            val rcDocuments:RecyclerView=newLayout.findViewById(R.id.rcDocuments)


            // The block starts with its document list hidden; tvShowFiles toggles it.
            val documentAdapter = MediaDocumentAdapter(context, mLocation.documents as ArrayList<Any>, false)
            rcDocuments.adapter = documentAdapter
            rcDocuments.hide()

            documentAdapter.setListener(object :
                MediaDocumentAdapter.OpenMediaListener {
                override fun openMediaClicked(documentPosition: Int) {
                    UtilsFun.logDebug("add_document","Document position in openMediaClicked  ${documentPosition}")
                    // Uses adapterPosition and the block's index as they are at click time, not as
                    // they were when the block was built.
                    iReadingCallBack.assignViewHolder(
                        holder,
                        llLocations!!.indexOfChild(newLayout),
                        mainCheckIndex,
                        adapterPosition,
                        mLocation.documents,
                        documentPosition
                    )
                }
            })


            address.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Writes the address text into the comment of the location at this block's index.
                // The watcher also fires when setText runs below, which is why that call comes
                // after addView: before it, indexOfChild returns -1 and get(-1) would throw.
                override fun afterTextChanged(s: Editable) {
                    timeSeriesItem?.location?.get(llLocations!!.indexOfChild(newLayout))?.comment =
                        s.toString()
                }
            })

            tvLat.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    timeSeriesItem?.location?.get(llLocations!!.indexOfChild(newLayout))?.map_meta =
                        getMapMetaObject(
                            tvLat.text.toString().toDouble(),
                            tvLng.text.toString().toDouble()
                        )
                }
            })

            tvLocNotes.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Keeps the location's notes in step with the notes text, including text set by
                // updateSelectedLatLng.
                override fun afterTextChanged(s: Editable) {
                    timeSeriesItem?.location?.get(llLocations!!.indexOfChild(newLayout))?.notes =
                        tvLocNotes.text.toString()
                }
            })
            // Each button sends the same callback and differs only in the kind string it stores
            // before the call.
            itemMediaClick(glBtnCamVid,"camVid",holder,newLayout)
            itemMediaClick(glBtnFiles,"File",holder,newLayout)
            itemMediaClick(glBtnDoc,"Doc",holder,newLayout)
            itemMediaClick(glBtnAudio,"Audio",holder,newLayout)

            // The list starts hidden, so the label offers Show with the count of active documents,
            // and the label is hidden when that count is zero.
            tvShowFiles.visibility =
                if (UtilsFun.countActiveDocuments(mLocation.documents) > 0) View.VISIBLE else View.GONE
            tvShowFiles.text = "Show (${UtilsFun.countActiveDocuments(mLocation.documents)})"
            // The label names the next action and recounts on every tap; e.g. with 2 active
            // documents and the list hidden, a tap shows the list and the label becomes "Hide
            // (2)".
            tvShowFiles.setOnClickListener { // Toggle visibility
                val tvText: String
                if (rcDocuments.visibility == View.VISIBLE) {
                    rcDocuments.hide()
                    tvText = "Show (${UtilsFun.countActiveDocuments(mLocation.documents)})"
                } else {
                    rcDocuments.show()
                    tvText = "Hide (${UtilsFun.countActiveDocuments(mLocation.documents)})"
                }
                tvShowFiles.text = tvText

            }
            // Passes the current notes text so the receiver can hand it back through
            // updateSelectedLatLng.
            selectedGps.setOnClickListener {
                iReadingCallBack.onLocationClicked(
                    mainCheckIndex,
                    adapterPosition,
                    holder,
                    llLocations!!.indexOfChild(newLayout),
                    mLocation.documents,tvLocNotes.text.toString()
                )
            }


            // Only blocks created after the first one can be removed.
            if(showRemove){
                imageButtonRmv.visibility=View.VISIBLE
            }
            else{
                imageButtonRmv.visibility=View.GONE
            }
            //add
            imageButtonAdd.setOnClickListener {v->
                addClick=true
                // Appending to the reading's list and to the end of llLocations keeps their
                // indexes aligned, no matter which block's add button was pressed.
                var mlocation=Locations("", "", "", ArrayList(), null, null, "", ArrayList())
                timeSeriesItem?.location?.add( mlocation)
                addNewLocationLayout(context, true,Locations("", "", "", ArrayList<LatLongItem>(), ArrayList(), null, "", ArrayList<InspectionResultDocument>()), holder, timeSeriesItem)
            }
            //remove
            imageButtonRmv.setOnClickListener {
                // The index must be read before the view is removed; afterwards indexOfChild would
                // return -1.
                timeSeriesItem?.location?.removeAt(llLocations!!.indexOfChild(newLayout))
                llLocations!!.removeView(newLayout)
            }
            // Add the new layout to the dynamicLayoutLocations
            dynamicLayoutLocations!!.addView(newLayout)
            // The container's tag is overwritten on each add and holds the index of the last block
            // added.
            dynamicLayoutLocations.setTag(dynamicLayoutLocations.childCount - 1)
            UtilsFun.logDebug("dynamic position"," ${dynamicLayoutLocations.indexOfChild(newLayout)}")

            // Reads the comment through the block's index, which resolves only because the block
            // was added just above.
            var comment=timeSeriesItem?.location?.get(llLocations!!.indexOfChild(newLayout))?.comment
            address.setText(comment)

            // A location that already has coordinates shows its map area with the view-on-map
            // label and icon; without coordinates the map area shows only after an add press in
            // this holder.
            if(mLocation.coordinates.size >= 1){
                glMapLayout.show()
                selectedGps.text=context.getString(R.string.view_on_map)
                selectedGps.setIcon(R.drawable.finding_map_icon)
            }else{
                if(addClick) {
                    glMapLayout.show()
                }
                UtilsFun.logDebug("mLocation","Location array else ${mLocation.coordinates}")
            }

        }
        /**
         * Builds map metadata centred on (lat, lng) with zoom 13.0f and a Point layer. The
         * features loop runs over a list created empty on the line below, so the layer's feature
         * list stays empty and the point is carried by the map centre alone.
         */
        fun getMapMetaObject(lat: Double, lng: Double): MapMetaObject {
            val location= arrayListOf<LatLng>()
            // Features
            val features: MutableList<Feature> = ArrayList()
            for (latLng in location) {
                // Properties
                val properties: Properties =
                    Properties("", "", "Point", null, "", null)
                // Geometry
                val coordinates: MutableList<List<String>> = ArrayList()
                val latLongArray: MutableList<String> = ArrayList()
                latLongArray.add(latLng.latitude.toString())
                latLongArray.add(latLng.longitude.toString())
                coordinates.add(latLongArray)
                val geometry: Geometry =
                    Geometry(coordinates, "Point")
                val feature: Feature =
                    Feature(
                        geometry,
                        properties,
                        "feature",
                    )
                features.add(feature)
            }
            val layers = Layers(features, "Point")
            val mapCenter = MapCenter(lat, lng)

            return MapMetaObject(layers, mapCenter, 13.0f)
        }

        /**
         * Sets the click action of one media button; the first parameter can be any of the four
         * buttons, not only the camera one.
         */
        private fun itemMediaClick(
            glBtnCamVid: View,
            value: String,
            holder: ChkecItemAdapterViewHolder,
            newLayout: View
        ) {
            glBtnCamVid.setOnClickListener {
                // Media mode and the shared UtilsFun.DEAD_DEVICE_ID are set before the callback so
                // the receiver can read which kind of media was asked for.
                UtilsFun.setMediaMode(context, true) //to add media
                UtilsFun.DEAD_DEVICE_ID = value
                iReadingCallBack.onOAddMediaClicked(
                    mainCheckIndex,
                    adapterPosition,
                    holder,
                    llLocations!!.indexOfChild(newLayout)
                )
            }
        }

        /**
         * Rebuilds the radio group from the given options and restores the stored selection. The
         * listener is removed and the group cleared first, so neither clearing nor restoring calls
         * back as if the user had chosen.
         */
        fun addRadionButtonsOptions(
            options: ArrayList<CheckListOption>,
            checkListItemReading: CheckListItemReading?,
            readings: java.util.ArrayList<CheckListItemReading>?,
            holder: ChkecItemAdapterViewHolder,
        ) {

            rgOptions.setOnCheckedChangeListener(null)
            rgOptions.clearCheck()
            rgOptions.removeAllViews()
            for (item in options) {
                var wk_equipment_checklist_option_id=item.id
                // Options with a null id or null value get no button.
                if (wk_equipment_checklist_option_id != null && item.value != null) {
                    val radioButton = RadioButton(context)
                    radioButton.text = item.value
                    // The dimension in pixels is divided by density and passed to textSize, which
                    // reads it as sp; e.g. 12 px at density 2.0 gives a text size of 6.
                    radioButton.textSize=(context.resources.getDimension(R.dimen._6ssp) / context.resources.displayMetrics.density)
                    UtilsFun.logDebug("checklist","addRadionButtonsOptions:id  ${item.id}")
                    // Only an all-digit option id becomes the button id; other ids leave the
                    // button's id as set outside this code.
                    if (TextUtils.isDigitsOnly(item.id)) {
                        radioButton.id = item.id!!.toInt()
                    }
                    radioButton.setTextColor(context.getColor(R.color.color_slate_gray))

                    radioButton.setPadding(10,0,0,0)

                    // Both enabled and disabled states map to the same slate grey, so the button
                    // tint does not change with state.
                    val colorStateList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_enabled)
                        ),
                        intArrayOf(
                            context.getColor(R.color.color_slate_gray),
                            context.getColor(R.color.color_slate_gray)
                        )
                    )

                    radioButton.buttonTintList = colorStateList

                    val params = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    )

                    rgOptions.addView(radioButton, params)
                    //This is to make selecte on first open

                    UtilsFun.logDebug("checklist","addRadionButtonsOptions: is selected check ${item.id} and selected id ${checkListItemReading?.wk_equipment_checklist_option_id}")
                    // A reading with no selected option id preselects nothing.
                    val isWkEquipmentChecklistOptionIdSelected = checkListItemReading?.wk_equipment_checklist_option_id?.isNotEmpty() == true
                    // A preselected option counts the row as done, marks the reading as selected
                    // and tells the callback before checking the button. The listener is removed
                    // above and attached after this loop, so this check does not call
                    // onOptionSelectionCliced.
                    if(isWkEquipmentChecklistOptionIdSelected && (item.id) == (checkListItemReading?.wk_equipment_checklist_option_id)){
                        radioButton.isSelected=true
                        countListner.totalDoneCount(true,adapterPosition,mainCheckIndex)
                        readings?.get(adapterPosition)?.isRadioSelected=true
                        iReadingCallBack.updateRadiButton(mainCheckIndex,adapterPosition,true)
                        rgOptions.check(radioButton.id)
                        UtilsFun.logDebug("checklist","addRadionButtonsOptions: is selected true ${radioButton.id}")
                    }

                }

            }

            // non compliant option
            val isWkNonCompliantOptionSelected = checkListItemReading?.wk_non_compliant_option?.toString() == checkListItemReading?.wk_equipment_checklist_option_id
            // The anomaly icon shows when the non-compliant option, compared as text, equals the
            // stored option id; e.g. 5 and "5" match.
            if(checkListItemReading?.wk_non_compliant_option!=null && isWkNonCompliantOptionSelected) {

                iv_isAnomly.visibility=View.VISIBLE

            }
            else {
                iv_isAnomly.visibility=View.GONE
            }

            // Attached only after the buttons and restored selection are in place, so it fires
            // only on later changes.
            rgOptions.setOnCheckedChangeListener { _, checkedId ->

                holder.llLocations.findViewById<View>(R.id.glMapLayout).show()
                // findViewById above returns the first matching view, so a selection shows the map
                // area of the first location block only.
                iReadingCallBack.onOptionSelectionCliced(
                    mainCheckIndex,
                    adapterPosition,
                    checkedId,
                    true,
                    holder
                )

                //used while selecting radio check every time
                countListner.totalDoneCount(true, adapterPosition,mainCheckIndex)

                // Same text comparison as on bind, now against the id the user just checked, so
                // the icon follows each new selection.
                val isWkNonCompliantOptionSelected = checkListItemReading?.wk_non_compliant_option?.toString() == checkedId.toString()
                if(checkListItemReading?.wk_non_compliant_option!=null&& isWkNonCompliantOptionSelected) {

                    iv_isAnomly.visibility=View.VISIBLE
                }
                else {
                    iv_isAnomly.visibility=View.GONE
                }
            }
        }

        /**
         * Collects the reading's three option fields in order 1, 2, 3, skipping null ones, and
         * always rebuilds the group, so a reading with no options leaves it empty. A null reading
         * returns early without touching the group.
         */
        fun checkAndAddRadionButtonsOptions(
            checkListItemReading: CheckListItemReading?,
            readings: java.util.ArrayList<CheckListItemReading>?,
            holder: ChkecItemAdapterViewHolder
        ) {
            if(checkListItemReading==null) return
            var changedOptions = ArrayList<CheckListOption>()
            if(checkListItemReading.wk_equipment_checklist_option_id1!=null){
                changedOptions.add(checkListItemReading.wk_equipment_checklist_option_id1!!)
            }
            if(checkListItemReading.wk_equipment_checklist_option_id2!=null){
                changedOptions.add(checkListItemReading.wk_equipment_checklist_option_id2!!)
            }
            if(checkListItemReading.wk_equipment_checklist_option_id3!=null){
                changedOptions.add(checkListItemReading.wk_equipment_checklist_option_id3!!)
            }
            addRadionButtonsOptions(changedOptions,checkListItemReading,readings,holder)


        }

    }


    /**
     * Inflates the row layout only; views are looked up in bindData, and each holder gets the
     * adapter's callbacks, activity and mainCheckIndex.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChkecItemAdapterViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.wk_checklist_item, parent, false)
        return ChkecItemAdapterViewHolder(onCodeMediaClicked,context,view,iReadingCallBack,mainCheckIndex,countListner)
    }
}
