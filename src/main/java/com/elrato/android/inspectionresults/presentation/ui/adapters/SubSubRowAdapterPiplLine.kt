/*
 * Shows one parent row's pipeline readings as an editable RecyclerView list, one item per Reading.
 * Each item has type, code and grade drop-downs, a description, a comment field, media buttons and
 * a horizontal media strip. Binding starts in onBindViewHolder and goes to CodeViewHolder.binData,
 * which fills the views from the Reading and wires listeners. Most user actions go back to the
 * host through SelectDropDownCalback with the parent position and the row position. The companion
 * grade map is shared by every adapter instance, so grades picked in one row are hidden from the
 * grade list of the other rows under the same parent.
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters

import app.cyvatra.adapter.MediaDocumentAdapter
import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralridor.dialogs.AlertDialogFragment
import com.elrato.android.R
import com.elrato.android.common.models.masterdata.Grade
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.CustTextView
import com.elrato.android.customviews.DropDownView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.Reading
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropDownHelper
import com.elrato.android.utils.UtilsFun
import kotlin.jvm.internal.Ref

/**
 * The holders get the same readings list object, so a removal here is also seen by holders that
 * keep a reference to it.
 */
class SubSubRowAdapterPiplLine(
    val onCodeMediaClicked: OnCodeMediaClicked,
    val selectDropDownCalback: SelectDropDownCalback,
    var postionOfParent: Int,
    val activity: Activity,
    val piplLinesTypes: List<PipelineType>,
    val piplelineCodes: List<Pipeline_Code>,
    val readings: MutableList<Reading>? = ArrayList()
) : RecyclerView.Adapter<SubSubRowAdapterPiplLine.CodeViewHolder>() {

    companion object {
        // Grade texts already chosen per code row (keyed by the grade view's tag), grouped by parent position
        var listOFGradesArrayaccordingToParentpostion: HashMap<Int, HashMap<Int, String>> = HashMap()
    }

    /**
     * Not read anywhere in the adapter; the holders use their own pipeLineTypes, which comes from
     * piplLinesTypes.
     */
    var pipeLineTypes: ArrayList<PipelineType>? = null
    /**
     * Not read anywhere in the adapter.
     */
    var numberOfSubRows: ArrayList<Int> = ArrayList()
    /**
     * Passed to each holder on creation; the holder constructor does not store it.
     */
    var litOfGradeSelected: HashMap<Int, String> = HashMap()
    /**
     * Puts a fresh empty inner map under the given key in the shared grade map, replacing any
     * selections already kept for that parent.
     */
    fun addEmptyGradeList(tag: Int) {

        listOFGradesArrayaccordingToParentpostion[tag] = HashMap()
    }


    /**
     * Does not change readings itself; the host gets the parent and row positions and is expected
     * to insert the row and call updateInsertingItems.
     */
    fun addRow(position: Int) {
        UtilsFun.logDebug("postionCode", "add code :position $position")
        selectDropDownCalback.onAddRowClicked(postionOfParent, position)
        UtilsFun.logDebug("addingrow", "addRow: sioze of codes ${readings?.size}")
    }

    /**
     * The readings list must not be null here, even though the constructor type allows null.
     */
    override fun getItemCount() = readings!!.size

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Asks for confirmation first, and only the Delete button changes any state. Position is the
     * holder's adapter position, read when the remove button was tapped.
     */
    fun removeCode(position: Int, holder: CodeViewHolder) {
        UtilsFun.logDebug("postionCode", "removeCode:position of tag now  $position  ${holder.ddvLevel?.text}")
        try {
            // The dialog cannot be dismissed by tapping outside it, so the only ways out are
            // Delete or Cancel.
            val fragment = AlertDialogFragment()
            fragment.setMessage("Are you sure you want to remove this code ?")
            fragment.setCancelable(false)
            fragment.setPositiveButton(activity.getString(R.string.delete)) { i: DialogInterface, id: Int ->
                readings?.removeAt(position)
                // isContain and openForiterator are only logged or left unread, and they do not
                // affect the removal.
                val isContain = listOFGradesArrayaccordingToParentpostion[postionOfParent]?.containsKey(holder.ddvLevel?.tag)
                UtilsFun.logDebug("ddvLevel", "removeCode: is this  contain $position$isContain")
                val openForiterator = listOFGradesArrayaccordingToParentpostion[postionOfParent]?.get(position)
                UtilsFun.logDebug("ddvLevel", "removeCode: valueToRemove ${holder.ddvLevel?.text}")
                // Only on API 24 and above is the parent's inner map rebuilt without the removed
                // row's grade text. Every entry holding that text is dropped, so the grade shows
                // up again in the other rows' grade lists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val filtered = listOFGradesArrayaccordingToParentpostion[postionOfParent]?.filterValues { it != holder.ddvLevel?.text }
                        ?: HashMap<Int, String>()
                    filtered.forEach { key, valu -> UtilsFun.logDebug("ddvLevel", "removeCode: valueToRemove aafter filter are   $key $valu") }
                    UtilsFun.logDebug("ddvLevel", "--------------------after filter -------------------")
                    listOFGradesArrayaccordingToParentpostion.remove(postionOfParent)
                    listOFGradesArrayaccordingToParentpostion[postionOfParent] = filtered as HashMap
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    listOFGradesArrayaccordingToParentpostion.forEach { key, value ->
                        UtilsFun.logDebug("ddvLevel", "removeCode: parent postion $key")
                        value.forEach { k, v -> UtilsFun.logDebug("ddvLevel", "removeCode: code  postion $k $v") }

                    }
                }


                UtilsFun.logDebug("ddvLevel", "---------------------------------------")
                // The holder is passed so the host can read the row's views, such as the grade
                // text.
                selectDropDownCalback.onRemoveFeatureCode(postionOfParent, position,holder)
                // The full data-set refresh that follows rebinds every row, so tags and the remove
                // button's visibility are recomputed from the new positions.
                notifyItemRemoved(position)
                notifyDataSetChanged()
                i.dismiss()
            }
            fragment.setNegativeButton(activity?.getString(R.string.cancel)) { i: DialogInterface, id: Int ->
                i.dismiss()
            }
            // Any exception while building or showing the dialog is passed to
            // AppUtils.logException and is not rethrown, so the row stays in place.
            fragment.show(activity?.getFragmentManager(), null)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        UtilsFun.logDebug("addingrow", "addRow: sioze of codes ${readings?.size}")
    }

    /**
     * Replaces the whole list with newReadins, which must not be null, and treats the last entry
     * as the new row.
     */
    fun updateInsertingItems(newReadins: ArrayList<Reading>?) {
        UtilsFun.logDebug("addingrow", "updateInsertingItems: $newReadins")
        readings?.clear()
        readings?.addAll(newReadins!!)
        notifyDataSetChanged()
        // With three readings after the update, the inserted index and the scroll target are both
        // 2.
        notifyItemInserted(readings!!.size - 1)
        // The host scrolls to the new last row, using this adapter's parent position.
        selectDropDownCalback.onNewCodeAddedScrollToIt(postionOfParent, readings!!.size - 1)


    }


    /**
     * Replaces the contents of the shared readings list in place rather than swapping the
     * reference, so the holders keep seeing the current data.
     */
    fun updateList(readingWithNoDublicates: List<Reading>) {
        readings?.clear()
        readings?.addAll(readingWithNoDublicates)
        notifyDataSetChanged()

    }


    /**
     * Only documents is used. It must not be null, and its elements replace the current readings.
     */
    fun updateReading(document: InspectionResultDocument, readingPostion: Int, documents: ArrayList<Reading>?)
    {
        readings?.clear()
        readings?.addAll(documents!!.toMutableList())
        notifyDataSetChanged()
    }

    /**
     * Binding runs in three steps: set the row's size, fill the views through binData, then attach
     * the add and remove handlers.
     */
    override fun onBindViewHolder(holder: CodeViewHolder, position: Int) {
        UtilsFun.logDebug("removingthecoden", "onBindViewHolder: ${readings?.size}")
        readings?.let {
            val reading = it[position]
            if (reading != null) {
                // A Reading marked removed stays in the list but is collapsed to a 0 by 0 item, so
                // positions in the list still match positions on the host side.
                if (reading.isRemoved == 1) {
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                } else if (holder.defaultLayoutParams != null) {
                    holder.itemView.layoutParams = holder.defaultLayoutParams
                }
            }
        }
        // readings is read again by position here, so the position must be in range for the
        // current list.
        holder.binData(activity, readings?.get(position))

        // The position is read when the tap happens, not when the row is bound, so the add handler
        // still points at the right row after items move.
        holder.tvAddNewCode?.setOnClickListener {
            addRow(holder.adapterPosition)
        }
        // Only lists with more than one reading show the remove control, so the last remaining row
        // cannot be removed from this item.
        if (readings?.size!! > 1) {
            holder.tvRemoveFeatureCode.visibility = View.VISIBLE
            holder.tvRemoveFeatureCode.setOnClickListener {
                removeCode(holder?.adapterPosition!!,holder)
            }
        } else {
            holder.tvRemoveFeatureCode.visibility = View.GONE
        }

    }

    /**
     * The parent is passed to inflate with attach set to false, so the new view gets layout params
     * that the holder keeps as its default.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CodeViewHolder {
        val itemview = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pipline_create, parent, false)

        return CodeViewHolder(onCodeMediaClicked, selectDropDownCalback, postionOfParent, itemview, piplLinesTypes, piplelineCodes, activity, readings, litOfGradeSelected)
    }

    /**
     * Views are looked up again in binData on each bind rather than in the constructor, so these
     * fields are null until the first bind.
     */
    class CodeViewHolder(
        val onCodeMediaClicked: OnCodeMediaClicked,
        val selectDropDownCalback: SelectDropDownCalback, val postionOfParent: Int, itemview: View, var pipeLineTypes: List<PipelineType>,
        var piplelineCodes: List<Pipeline_Code>,
        val activity: Activity, var readings: MutableList<Reading>?, litOfGradeSelected: HashMap<Int, String>
    ) : RecyclerView.ViewHolder(itemview) {
        var ddvTYpe: DropDownView? = null
        var ddvCode: DropDownView? = null
        var ddvLevel: DropDownView? = null
        var tvGradess: CustTextView? = null
        var tvAddNewCode: CustTextView? = null
        lateinit var tvRemoveFeatureCode: CustTextView
        var tvDescription: CustTextView? = null
        var descriptiuonLabel: CustTextView? = null
        var gradeLablel: CustTextView? = null
        var linDescription: LinearLayout? = null
        var rvDocumentspipline: RecyclerView? = null
        var ilAddMedia: LinearLayout? = null
        var lCameraVid: LinearLayout? = null
        var lGallery: LinearLayout? = null
        var lAudio: LinearLayout? = null
        var lDocs: LinearLayout? = null
        lateinit var etInspectionCommentsSub: CustEditText
        /**
         * Captured once at construction so onBindViewHolder can undo the 0 by 0 collapse of
         * removed rows.
         */
        val defaultLayoutParams: ViewGroup.LayoutParams? = itemview.layoutParams
        /**
         * Keeps the last watcher added so the next bind can detach it before adding a new one.
         */
        var commentWatcher: TextWatcher? = null


        /**
         * The code list is filtered when the row is bound, so the drop-down offers only codes
         * whose type_id equals typeId until the row is bound again.
         */
        fun fillCodeSection(typeId: String) {
            val code = piplelineCodes.filter { it?.type_id == typeId }
            UtilsFun.logDebug("handlepipcode", "fillCodeSection:$code")
            ddvCode?.setOnClickListener {
                DropDownHelper.showPipelineCodeDropDown(
                    activity,
                    "select Code",
                    ArrayList(code),
                    "",
                    FillCodeSectionFilterListener(this)
                )
            }

        }


        /**
         * Sets up the grade drop-down for the current code. It shows the description as HTML and,
         * when gradeId matches one of grades, sets the grade text and records it in the shared
         * map.
         */
        fun fillGradeDropDown(grades: List<Grade>?, description: String?, gradeId: String?) {
            UtilsFun.logDebug("onnewgill", "fillGradeDropDown:description  $description ")
            UtilsFun.logDebug("onnewgill", "fillGradeDropDown: gradeId $gradeId  ")
            // An empty gradeId clears the grade text here and again at the end, so a recycled view
            // never shows the grade of another row.
            if (gradeId.isNullOrEmpty()) {
                ddvLevel?.text = ""
            }
            ddvLevel?.isClickable = true
            linDescription?.visibility = View.VISIBLE
            if (!description.isNullOrEmpty()) {
                tvDescription?.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // When several grades share the matching id, each one overwrites the text, and the
            // last match wins.
            if (!gradeId.isNullOrEmpty()) {
                UtilsFun.logDebug("onnewgill", "fillGradeDropDown:!gradeId.isNullOrEmpty()  $gradeId  ")
                grades?.forEach {
                    if (it.id == gradeId) {
                        ddvLevel?.text = it.description?.trim()
                        // The inner map for this parent is created only on the first recorded
                        // grade. Later grades are added only when their text is not already a
                        // value, so two rows never record the same grade text.
                        val _map = listOFGradesArrayaccordingToParentpostion[postionOfParent]
                        if (_map == null) {
                            val map = HashMap<Int, String>()
                            UtilsFun.logDebug("ddvLevel", "fillGradeDropDown:  inside grade size  it is null we assign and will add one }")
                            if (ddvLevel?.tag == null) {
                                // The tag is row position plus parent position. For example,
                                // parent 2 and row 1 give tag 3. Inner maps are per parent, so
                                // within one parent each row gets a distinct key. binData sets the
                                // tag on each bind, so it follows the row's current position.
                                ddvLevel?.tag = adapterPosition + postionOfParent
                            }
                            val put = map.put(ddvLevel?.tag as Int, ddvLevel?.text!!)
                            UtilsFun.logDebug("ddvLevel", "fillGradeDropDown:  inside grade size  ${map.size}")
                            listOFGradesArrayaccordingToParentpostion[postionOfParent] = map
                        }
                        else
                        {
                            if (!_map.containsValue(ddvLevel?.text?.trim()))
                            {
                                val put = _map.put(ddvLevel?.tag as Int, ddvLevel?.text!!)
                                listOFGradesArrayaccordingToParentpostion[postionOfParent] = _map

                            }
                        }
                    }
                }

            }

            UtilsFun.logDebug("ddvLevel", "fillGradeDropDown: $postionOfParent")


            // The click handler reads the shared map when it is tapped, not when the row is bound,
            // so choices made in other rows after binding are taken into account.
            ddvLevel?.setOnClickListener {
                UtilsFun.logDebug("onnewgill", "fillGradeDropDown:  ddvLevel?.setOnClickListener ${ddvLevel!!.text} ")
                // Both type and code must already show text; otherwise only a short toast is shown
                // and no list opens.
                if (!ddvTYpe?.text.isNullOrEmpty() && !ddvCode?.text.isNullOrEmpty()) {
                    if (ddvLevel?.tag == null) {
                        ddvLevel?.tag =(adapterPosition+postionOfParent)
                        UtilsFun.logDebug("ddvLevel", "fillGradeDropDown: ${(adapterPosition+postionOfParent)}")

                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        listOFGradesArrayaccordingToParentpostion.forEach { key, value ->
                            UtilsFun.logDebug("ddvLevel", "show list : parent postion $key")
                            value.forEach { k, v -> UtilsFun.logDebug("ddvLevel", "show list: code  postion $k $v") }
                            UtilsFun.logDebug("ddvLevel", "---------------------------------------")
                        }
                    }
                    // When an inner map exists, this is the same object held in the shared map, so
                    // the put below changes the shared state. When none exists, a new empty map is
                    // used and is not stored.
                    var alreadySelectedGradeList: HashMap<Int, String> = listOFGradesArrayaccordingToParentpostion.get(postionOfParent) ?: HashMap()
                    var showList = arrayListOf<Grade>()

                    // With nothing chosen yet under this parent, the full grades list is offered
                    // unfiltered.
                    if (alreadySelectedGradeList.isEmpty()) {
                        showList = grades as ArrayList<Grade>
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            alreadySelectedGradeList.forEach { key, value -> UtilsFun.logDebug("filtergrade", "fillGradeDropDown:  $value") }
                        }
                        // last grade whose description matches the text shown in this row
                        var gradeSelected: Grade? = null
                        if (!ddvLevel?.text.isNullOrEmpty()) {
                            try {
                                grades?.forEach {
                                    if (it.description?.trim().equals(ddvLevel?.text?.trim())) {
                                        gradeSelected = it
                                    }
                                }
                                // The row's own grade is recorded under its tag only when that
                                // text is not yet in the map and a grade with that text and a
                                // non-null id was found.
                                if (!alreadySelectedGradeList.containsValue(gradeSelected?.description?.trim()) && gradeSelected?.id != null) {
                                    alreadySelectedGradeList.put(ddvLevel?.tag as Int, ddvLevel?.text!!)
                                }
                            } catch (e: Exception) {
                                UtilsFun.logDebug("ddvLevel", "fillGradeDropDown: ${e.cause} ${e.message}")
                            }
                        }

                        // keep grades not chosen in other rows, plus the one shown in this row
                        showList = grades?.filter { grade ->
                            !alreadySelectedGradeList.containsValue(grade.description?.trim()!!) || grade.description?.trim().equals(ddvLevel?.text)
                        }!! as ArrayList<Grade>
                        // Re-adding the row's own grade can duplicate it. For example, grades A, B
                        // and C with map values A and B, and row text B, filter to B and C, become
                        // B, C, B, and the id dedup below leaves B, C.
                        gradeSelected?.let { showList.add(it) }
                    }
                    // Keeps the first grade for each id and drops later copies; a list of one or
                    // none is passed through unchanged.
                    var HshowList = arrayListOf<Grade>()
                    if (!showList.isEmpty() && showList.size > 1) {

                        val gradeMap: MutableSet<String?> = hashSetOf()
                        for (grade in showList) {

                            if (gradeMap.add(grade.id) )
                            {
                                HshowList.add(grade)

                            }

                        }
                        UtilsFun.logDebug("arrmygrad", "fillGradeDropDown:showList if $HshowList")

                    } else {
                        UtilsFun.logDebug("arrmygrad", "fillGradeDropDown:showList else  $showList")
                        HshowList = showList

                    }

                    UtilsFun.logDebug("arrmygrad", "fillGradeDropDown: ${showList.size} $showList")
                    UtilsFun.logDebug("arrmygrad", "fillGradeDropDown:showList ${HshowList.size} $HshowList")
                    // The listener gets this holder and the map wrapped in a Ref.ObjectRef, so it
                    // works on the same map object used to build the list.
                    DropDownHelper.showGradeDropDown(
                        activity,
                        "Select Grade",
                        ArrayList<Grade?>(HshowList),
                        "",
                        FillGradeDropDownFilterListener(this, Ref.ObjectRef<HashMap<Int, String>?>().also { it.element = alreadySelectedGradeList })
                    )
                } else {
                    Toast.makeText(activity, "Please Select Type and Code", Toast.LENGTH_SHORT).show()
                }
            }


            // The text was cleared above, but is cleared again after the listener setup when
            // gradeId is empty.
            if (gradeId.isNullOrEmpty()) {
                ddvLevel?.text = ""
            }
            UtilsFun.logDebug("onnewgill", "fillGradeDropDown:text at the end ${ddvLevel?.text}  ")
        }



        /**
         * Also makes the grade drop-down non-clickable, unlike hiding only the description.
         */
        fun hideDescriptionAndGrades() {
            linDescription?.visibility = View.GONE
            ddvLevel?.isClickable = false
        }

        private fun hideDescription(description: String?) {
            linDescription?.visibility = View.GONE
        }

        /**
         * Linear search that returns the first type whose id equals typeId, or null when none
         * matches.
         */
        private fun getPiplLineName(typeId: String): PipelineType? {
            pipeLineTypes.forEach {
                if (it?.id == typeId) {
                    return it
                }
            }
            return null
        }

        /**
         * pos and the passed view are given to the helper and listener; the list offered is the
         * holder's full pipeLineTypes.
         */
        private fun showPipleLineTypes(
            activity: Activity?,
            pos: Int,
            title: String,
            dropDownView: DropDownView
        ) {
            val type = pipeLineTypes
            DropDownHelper.showPipelineTypeDropDown(activity, title, type, "", ShowPipleLineTypesFilterListener(dropDownView, this))
        }

        /**
         * Finds the views, sets the grade tag, attaches the type, comment and media listeners, and
         * then copies the Reading's values into the views. The listeners go on before the values
         * are set, so setting the comment text already reaches the comment watcher.
         */
        fun binData(activity: Activity, reading: Reading?) {
            // Lookups run on every bind, so the fields always refer to this item's current views.
            ilAddMedia = itemView.findViewById(R.id.il_add_media)
            lCameraVid = itemView.findViewById(R.id.l_camera_vid) as LinearLayout
            lGallery = itemView.findViewById(R.id.l_gallery) as LinearLayout
            lAudio = itemView.findViewById(R.id.l_audio) as LinearLayout
            lDocs = itemView.findViewById(R.id.l_docs)
            tvAddNewCode = itemView.findViewById(R.id.tvAddnewCode)
            ddvTYpe = itemView.findViewById(R.id.ddvTYpe)
            tvRemoveFeatureCode = itemView.findViewById(R.id.tvRemoveFeatureCode)
            ddvCode = itemView.findViewById(R.id.ddvCode)
            tvDescription = itemView.findViewById(R.id.tvDescription)
            descriptiuonLabel = itemView.findViewById(R.id.descriptiuonLabel)
            gradeLablel = itemView.findViewById(R.id.gradeLablel)
            ddvLevel = itemView.findViewById(R.id.ddvLevel)
            tvGradess = itemView.findViewById(R.id.tvGradess)
            linDescription = itemView.findViewById(R.id.linDescription)
            rvDocumentspipline = itemView.findViewById(R.id.rvDocuments)
            etInspectionCommentsSub = itemView.findViewById(R.id.etInspectionComments)

            // The tag is assigned on each bind, so it follows the row the view currently shows.
            ddvLevel?.tag = (adapterPosition+postionOfParent)

            // type_id must be numeric when present, or toInt throws. An empty type_id gives 0. The
            // clicked view's grandparent must be the DropDownView for the cast to succeed.
            ddvTYpe?.setOnClickListener {
                val pos = if (!reading?.type_id.isNullOrEmpty())
                    reading?.type_id?.toInt()!!
                else
                    0
                showPipleLineTypes(activity, pos, "Select Type", it.parent.parent as DropDownView)
            }
            // Without removing the previous watcher, a recycled edit field would collect one
            // watcher per bind, and each typed change would be reported several times.
            commentWatcher?.let { etInspectionCommentsSub.removeTextChangedListener(it) }
            etInspectionCommentsSub.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Empty text is never reported, so clearing the field does not clear the stored
                // comment through this path.
                override fun afterTextChanged(s: Editable?) {
                    if (!(s.toString().isEmpty())) {
                        UtilsFun.logDebug("editcopmment", "binData: it isnot null ${s.toString().isEmpty()}")
                        selectDropDownCalback.addComment(s.toString(), postionOfParent, adapterPosition)
                    }
                }

            }.also { commentWatcher = it })
            // Each media button stores its own label through UtilsFun.setDeviceId before the
            // shared callback, since onAddMediaClicked receives only the two positions.
            lCameraVid?.setOnClickListener {
                UtilsFun.setDeviceId("camVid")
                selectDropDownCalback?.onAddMediaClicked(postionOfParent, adapterPosition)
            }
            lGallery?.setOnClickListener {
                UtilsFun.setDeviceId("File")
                selectDropDownCalback?.onAddMediaClicked(postionOfParent, adapterPosition)
            }
            lDocs?.setOnClickListener {
                UtilsFun.setDeviceId("Doc")
                selectDropDownCalback?.onAddMediaClicked(postionOfParent, adapterPosition)
            }
            lAudio?.setOnClickListener {
                UtilsFun.setDeviceId("Audio")
                selectDropDownCalback?.onAddMediaClicked(postionOfParent, adapterPosition)
            }

            // A null Reading leaves the views as the previous bind left them, apart from the tag
            // and listeners set above.
            reading?.let {
                UtilsFun.logDebug("readingobj", "binData: reading comment $reading")
                UtilsFun.logDebug("editcopmment", "binData: edit filed already text ${etInspectionCommentsSub.text}")
                // The field is cleared first so a recycled view drops the last row's comment.
                // Setting non-empty notes afterwards runs the new watcher, which sends the same
                // text back through addComment.
                etInspectionCommentsSub.setText("")
                if (!it.additional_notes.isNullOrEmpty()) {
                    etInspectionCommentsSub.setText(it?.additional_notes)
                }
                // type_id and code_id must be non-null here. An unknown id leaves the text null,
                // and then the code list is not refreshed for this bind.
                ddvTYpe?.text = getPiplLineName(it.type_id!!)?.type
                if (getPiplLineName(it.type_id!!) != null) {
                    fillCodeSection(getPiplLineName(it.type_id!!)?.id!!)
                }
                ddvCode?.text = getPiplelineCodes(it.code_id!!)?.code
                val grades = getPiplelineCodes(it.code_id!!)?.grades
                fillGradeDropDown(grades, getPiplelineCodes(it.code_id!!)?.description, it.grade_id)
                // documents is cast to ArrayList, so it must be one at runtime. A new
                // MediaDocumentAdapter is built on every bind.
                if (it.documents != null) {
                    val pipeLnMedia = it.documents as ArrayList<Any>
                    val y = MediaDocumentAdapter(activity, pipeLnMedia, false)
                    y.configureCodeMedia(onCodeMediaClicked, postionOfParent, adapterPosition)
                    rvDocumentspipline?.layoutManager =

                        LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    rvDocumentspipline?.adapter = y
                    // The host receives each new media adapter with its positions, so it can keep
                    // a reference to the adapter now on screen.
                    selectDropDownCalback.onAddCodeMediaAdapterAdeded(postionOfParent, adapterPosition, y)

                }
            }

        }

        /**
         * Linear search that returns the first code whose id equals codeId, or null when none
         * matches.
         */
        private fun getPiplelineCodes(codeId: String): Pipeline_Code? {
            piplelineCodes.forEach {
                if (it?.id == codeId) {
                    return it
                }
            }
            return null
        }



    }

    /**
     * The host side of the adapter: row add and remove, selections, comments and media all come
     * back here, identified by parent position and row position.
     */
    interface SelectDropDownCalback {
        fun onCodeSelection(id: String, positonParent: Int, dropDownPostion: Int)
        fun onTypeSelection(id: String, positonParent: Int, dropDownPostion: Int)
        fun onGradeSelection(id: String, positonParent: Int, dropDownPostion: Int)
        fun onAddRowClicked(positonParent: Int, dropDownPostion: Int)
        fun onRemoveFeatureCode(positonParent: Int, codePostion: Int,holder: CodeViewHolder)
        /**
         * Has an empty default body, so a host that ignores comments does not need to override it.
         */
        fun addComment(comment: String, positonParent: Int, dropDownPostion: Int) {}
        fun onAddCodeMediaClicked(positonParent: Int, codePostion: Int)
        fun onAddCodeMediaAdapterAdeded(positonParent: Int, codePostion: Int, codefigureAdapter: MediaDocumentAdapter)

        fun onAddMediaClicked(positonParent: Int, codePostion: Int)
        fun onNewCodeAddedScrollToIt(postionOfParent: Int, codePostion: Int)
    }

    /**
     * Handed to each row's MediaDocumentAdapter through configureCodeMedia along with the parent
     * and row positions.
     */
    interface OnCodeMediaClicked {
        fun onMediaClicked(positonParent: Int, codePostion: Int, mediaPostion: Int)
    }

}
