/*
 * Shows a mixed list of asset register records, documents, tasks, working forms and equipment in
 * one RecyclerView, and lets each row undo its unsynced local change. getItemViewType maps each
 * entry's runtime class to a view type constant, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder casts the entry back and hands it to a per-type bind method. Every
 * BaseHolder binder calls bindCommonFields, and most texts go through setTextValue, which
 * highlights the search term. Each row's action icon stores its position as a tag and opens a
 * one-item Sync menu that calls syncUpload. The list is the caller's own ArrayList, and none of
 * the methods here that change it notify the RecyclerView.
 */
package app.cyvatra.list

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cyvatra.CyvaTraCCMProductionSync
import app.cyvatra.CyvaTraCCMSamplingSync
import app.cyvatra.CyvaTraCCRepository
import app.cyvatra.CyvaTraCCSync
import app.cyvatra.CyvaTraChemicalSync
import app.cyvatra.CyvaTraMiscRepository
import app.cyvatra.CyvaTraPipingRepository
import app.cyvatra.CyvaTraRepository
import app.cyvatra.CyvaTraSEFeatureRepository
import app.cyvatra.CyvaTraSyncManager
import app.cyvatra.CouponSyncRepository
import app.cyvatra.DocumentSync
import app.welrilin.CyvaTraCCFeaturesSync
import app.welrilin.CyvaTraCCPipingSync
import app.welrilin.CyvaTraCCLogs
import app.welrilin.CyvaTraMiscSync
import app.welrilin.CyvaTraSEFeaturesSync
import app.welrilin.CyvaTraSESync
import app.welrilin.CathodicLogs
import app.welrilin.ChemicalLogs
import app.welrilin.CouponLogs
import app.welrilin.ProductionLogs
import app.welrilin.SamplingLogs
import app.callbacks.DropdownItemClickListener
import app.download.model.DownloadEvent
import app.task.TaskOperations
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.ralridor.utils.DateUtils
import com.ralridor.utils.GlobalFunctions
import com.garrinia.sequencelayout.SequenceLayout
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.customviews.CustTextView
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.models.Pipeline_Submitted_Document
import com.elrato.android.dynamicforms.forms.utils.FormDocumentLogUtils
import com.elrato.android.dynamicforms.forms.utils.FormDocumentUtils
import com.elrato.android.dynamicforms.forms.utils.FormLogUtils
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.dynamicforms.forms.utils.InspectionResultDocumentLogUtils
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.maps.presentation.ui.activities.MapsActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropdownPopup
import ir.beigirad.zigzagview.ZigzagView
import java.io.File
import java.util.Locale
import java.util.TimeZone
import tasks.adapter.HistoryStepAdapter
import tasks.adapter.TaskListAdapter

/**
 * context is used to read strings and drawables, to inflate child rows, to anchor popups and as
 * the argument to every sync helper. uploads may be null, which shows as an empty list. search
 * drives highlighting in setTextValue.
 */
class CyvaTraAdapter(
    val context: Activity, val uploads: ArrayList<Any?>?, val search: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Colours for normal and matched text, handed to GlobalFunctions.highlight. setTextValue reads
     * both with !!, so setting either to null makes every highlighted bind throw, log, and show
     * plain text instead.
     */
    var matchColor: Int? = ContextCompat.getColor(context, R.color.color_363636)
    var highlightColor: Int? = ContextCompat.getColor(context, R.color.color_7F92F5)
    /**
     * Returns the same list object given to the constructor, not a copy, so changes made through
     * it are seen by the adapter at once.
     */
    val uploadsList: ArrayList<Any?>?
        get() = uploads

    /**
     * Removes the entry in place. A null list makes this a no-op, and an index outside 0 until
     * size throws. The caller must notify the RecyclerView so that rows after index are rebound
     * and their action tags refreshed.
     */
    fun removeUpload(index: Int) {
        uploads?.removeAt(index)
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both give 0 rows.
        return if (uploads == null || uploads!!.isEmpty()) 0 else uploads!!.size
    }

    /**
     * Picks the view type from the entry's runtime class, checked top to bottom with the first
     * match winning. Null entries, and a null list, give VIEW_TYPE_UNKNOWN, which
     * onCreateViewHolder turns into an EmptyHolder that onBindViewHolder leaves unbound.
     * Pipeline_Submitted_Document shares VIEW_TYPE_INSPECTION_DOCUMENT and so gets a
     * DocumentHolder. Any class not listed falls to VIEW_TYPE_CC.
     */
    override fun getItemViewType(position: Int): Int {
        if (uploads?.get(position) == null) {
            return VIEW_TYPE_UNKNOWN
        }
        return when (uploads!![position]) {
            is Document -> {
                VIEW_TYPE_DOCUMENT
            }
            is CyvaTraCCPiping -> {
                VIEW_TYPE_PIPING
            }
            is CyvaTraCCFeatures -> {
                VIEW_TYPE_CC_FEATURES
            }
            is CyvaTraSE -> {
                VIEW_TYPE_SE
            }
            is CyvaTraSEFeatures -> {
                VIEW_TYPE_SE_FEATURES
            }
            is CyvaTraMisc -> {
                VIEW_TYPE_MISC
            }
            is CyvaTraCCMChemical -> {
                VIEW_TYPE_CHEMICAL
            }
            is CyvaTraCCMSampling -> {
                VIEW_TYPE_SAMPLING
            }
            is CyvaTraCCMCoupon -> {
                VIEW_TYPE_COUPON
            }
            is CyvaTraCCMCathodic -> {
                VIEW_TYPE_CATHODIC
            }
            is CyvaTraCCMProduction -> {
                VIEW_TYPE_PRODUCTION
            }
            is TaskItem -> {
                VIEW_TYPE_TASK
            }
            is FormDocument -> {
                VIEW_TYPE_FORM_DOCUMENT
            }
            is InspectionResultDocument -> {
                VIEW_TYPE_INSPECTION_DOCUMENT
            }
            is Pipeline_Submitted_Document -> {
                VIEW_TYPE_INSPECTION_DOCUMENT
            }
            is WorkingForm -> {
                VIEW_TYPE_WORKING_FORM
            }
            is WkEquipments -> {
                VIEW_TYPE_EQUIPMENT
            }
            else -> {
                // CyvaTraCC has no branch of its own and reaches CcHolder only through this
                // default. onBindViewHolder casts every entry in this group to CyvaTraCC.
                VIEW_TYPE_CC
            }
        }
    }

    /**
     * Appends without notifying. A null entry is allowed and later shows as an empty row. Nothing
     * happens when the list itself is null.
     */
    fun addUpload(upload: Any?) {
        uploads?.add(upload)
    }

    /**
     * A null argument is ignored. Null elements inside it are appended and become empty rows.
     * Nothing is notified, so the caller must signal the range that was added.
     */
    fun addUploads(newUploads: List<Any?>?) {
        if (newUploads != null) {
            this.uploads?.addAll(newUploads)
        }
    }

    /**
     * Holder for CyvaTraCC rows. The shared tag, sub project, action and pending views come from
     * BaseHolder, and these views are looked up in the CC layout.
     */
    class CcHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseHolder(inflater, parent, R.layout.layout_asset_register_cc_item) {
        var systemNameView: TextView? = itemView.findViewById(R.id.tv_value_system_name)
        var descriptionView: TextView? = itemView.findViewById(R.id.tv_value_description)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

    /**
     * Holder for WkEquipments rows. bindEquipment writes the equipment tag into the shared title
     * and fills the route name and description.
     */
    class EquipmentHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseHolder(inflater, parent, R.layout.layout_asset_register_equipment_item) {
        var routeNameView: TextView? = itemView.findViewById(R.id.tv_route_name)
        var descriptionView: TextView? = itemView.findViewById(R.id.tv_value_description)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

    /**
     * Holder for TaskItem rows. It does not extend BaseHolder, so bindTask sets its tag and sub
     * project views itself and bindCommonFields is never used for it. Its action icon is iv_menu,
     * not iv_actions.
     */
    class TaskHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_task_item, parent, false)) {
        var optionalTitleView: TextView? = null
        var optionalValueView: TextView? = null
        /**
         * Assigned once in init below. Each lookup gives null when the layout lacks the id, which
         * is why every field is nullable and used through safe calls.
         */
        var activityNameView: TextView?
        var scheduledStartView: TextView?
        var scheduledEndView: TextView?
        var relMap: RelativeLayout?
        var assetTagNameView: TextView?
        var subProjectNameView: TextView?
        var assetCategoryNameView: TextView?
        var systemNameView: TextView?
        var assetDescriptionView: TextView?
        var nameView: TextView?
        var resourceContainer: GridLayout?
        var actionView: ImageView?
        var statusView: CustTextView?
        var relPendingChanges: RelativeLayout?
        var historySequence: SequenceLayout?
        var zigzagView: ZigzagView?
        var noteView: TextView?
        var detailsView: TextView?
        var scopeContainer: LinearLayout?

        init {
            // TaskListAdapter.currentActivity is read once, when the holder is created. Holders made
            // before it changes keep the old layout and enabled state.
            if (TaskListAdapter.currentActivity != null && TaskListAdapter.currentActivity is MapsActivity) {
                // Replacing the layout params makes each task card fill the whole parent instead
                // of using the sizes set in its layout.
                itemView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            activityNameView = itemView.findViewById(R.id.tv_activity_name)
            scheduledStartView = itemView.findViewById(R.id.tv_value_start_date)
            scheduledEndView = itemView.findViewById(R.id.tv_value_end_date)
            relMap = itemView.findViewById(R.id.rel_map)
            assetTagNameView = itemView.findViewById(R.id.tv_value_asset_tag)
            subProjectNameView = itemView.findViewById(R.id.tv_value_sub_project_name)
            assetCategoryNameView = itemView.findViewById(R.id.tv_value_asset_category_name)
            systemNameView = itemView.findViewById(R.id.tv_value_system_name)
            assetDescriptionView = itemView.findViewById(R.id.tv_value_description)
            nameView = itemView.findViewById(R.id.tvName)
            resourceContainer = itemView.findViewById(R.id.lay_resources)
            actionView = itemView.findViewById(R.id.iv_menu)
            statusView = itemView.findViewById(R.id.tv_value_status)
            relPendingChanges = itemView.findViewById(R.id.rel_pending_changes)
            historySequence = itemView.findViewById(R.id.historySequence)
            zigzagView = itemView.findViewById(R.id.view_zigzag)
            noteView = itemView.findViewById(R.id.tv_note)
            detailsView = itemView.findViewById(R.id.tv_details)
            scopeContainer = itemView.findViewById(R.id.lay_scopes)
            // On the map screen the details, resources and actions are not available
            if (TaskListAdapter.currentActivity != null && TaskListAdapter.currentActivity is MapsActivity) {
                detailsView?.visibility = View.GONE
                resourceContainer?.visibility = View.GONE
                actionView?.isEnabled = false
            } else {
                detailsView?.visibility = View.VISIBLE
                resourceContainer?.visibility = View.VISIBLE
                actionView?.isEnabled = true
            }
        }
    }

    /**
     * Holder for CyvaTraCCPiping rows. bindPiping fills all six piping fields after the shared tag
     * and sub project.
     */
    class PipingHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseHolder(inflater, parent, R.layout.layout_asset_register_cc_piping_item) {
        var lineNumberView: TextView? = itemView.findViewById(R.id.tv_value_line_number)
        var pidView: TextView? = itemView.findViewById(R.id.tv_value_pid)
        var operationalStatusView: TextView? = itemView.findViewById(R.id.tv_value_operational_status)
        var materialView: TextView? = itemView.findViewById(R.id.tv_value_material)
        var systemNameView: TextView? = itemView.findViewById(R.id.tv_value_system_name)
        var descriptionView: TextView? = itemView.findViewById(R.id.tv_value_description)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

    /**
     * Holder for CyvaTraCCFeatures rows. bindCcFeatures fills line number, feature id, drawing
     * number and feature type.
     */
    class FeatureHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseHolder(inflater, parent, R.layout.layout_asset_register_cc_features_item) {
        var lineNumberView: TextView? = itemView.findViewById(R.id.tv_value_line_number)
        var featureIdView: TextView? = itemView.findViewById(R.id.tv_value_feature_id)
        var drawingNumberView: TextView? = itemView.findViewById(R.id.tv_value_drawing_number)
        var featureTypeView: TextView? = itemView.findViewById(R.id.tv_value_feature_type)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

    /**
     * Holder for CyvaTraSE rows, filled with system name and description on top of the shared
     * fields.
     */
    class SeHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseHolder(inflater, parent, R.layout.layout_asset_register_se_item) {
        var systemNameView: TextView? = itemView.findViewById(R.id.tv_value_system_name)
        var descriptionView: TextView? = itemView.findViewById(R.id.tv_value_description)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

    /**
     * Holder for CyvaTraSEFeatures rows. Unlike FeatureHolder it has no line number view.
     */
    class SeFeaturesHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseHolder(inflater, parent, R.layout.layout_asset_register_se_features_item) {
        var featureIdView: TextView? = itemView.findViewById(R.id.tv_value_feature_id)
        var featureTypeView: TextView? = itemView.findViewById(R.id.tv_value_feature_type)
        var drawingNumberView: TextView? = itemView.findViewById(R.id.tv_value_drawing_number)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

    /**
     * Holder for CyvaTraMisc rows, which show a group name in place of a system name.
     */
    class MiscHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseHolder(inflater, parent, R.layout.layout_asset_register_misc_item) {
        var groupNameView: TextView? = itemView.findViewById(R.id.tv_value_group_name)
        var descriptionView: TextView? = itemView.findViewById(R.id.tv_value_description)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

    /**
     * Holder for CyvaTraCCMChemical rows, adding chemical type and pump tag to the system and
     * location views.
     */
    class ChemicalHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseHolder(inflater, parent, R.layout.layout_asset_register_ccm_chemical_item) {
        var systemNameView: TextView? = itemView.findViewById(R.id.tv_value_system_name)
        var locationDescriptionView: TextView? = itemView.findViewById(R.id.tv_value_location_description)
        var chemicalTypeView: TextView? = itemView.findViewById(R.id.tv_value_chemical_type)
        var pumpTagView: TextView? = itemView.findViewById(R.id.tv_value_pump_tag)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

    class CouponHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseHolder(inflater, parent, R.layout.layout_asset_register_ccm_coupon_item) {
        var systemNameView: TextView? = itemView.findViewById(R.id.tv_value_system_name)
        var locationDescriptionView: TextView? = itemView.findViewById(R.id.tv_value_location_description)
        var lineNumberView: TextView? = itemView.findViewById(R.id.tv_value_line_no)
        /**
         * Shows the combined coupon text that bindCoupon builds from three fields.
         */
        var couponTagView: TextView? = itemView.findViewById(R.id.tv_value_coupon_tag_holder)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

    /**
     * Holder for CyvaTraCCMSampling rows. It has the same system, location and line views as the
     * coupon and production holders, plus sample type.
     */
    class SamplingHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseHolder(inflater, parent, R.layout.layout_asset_register_ccm_sampling_item) {
        var systemNameView: TextView? = itemView.findViewById(R.id.tv_value_system_name)
        var locationDescriptionView: TextView? = itemView.findViewById(R.id.tv_value_location_description)
        var lineNumberView: TextView? = itemView.findViewById(R.id.tv_value_line_no)
        var sampleTypeView: TextView? = itemView.findViewById(R.id.tv_value_sample_Type)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

    /**
     * Holder for CyvaTraCCMProduction rows, adding the instrument tag to the system, location and
     * line views.
     */
    class ProductionHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseHolder(inflater, parent, R.layout.layout_asset_register_ccm_production_item) {
        var systemNameView: TextView? = itemView.findViewById(R.id.tv_value_system_name)
        var locationDescriptionView: TextView? = itemView.findViewById(R.id.tv_value_location_description)
        var lineNumberView: TextView? = itemView.findViewById(R.id.tv_value_line_no)
        var instrumentTagView: TextView? = itemView.findViewById(R.id.tv_value_instrument_tag)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

    /**
     * Holder for CyvaTraCCMCathodic rows, adding CP type and reference electrode to the system and
     * location views.
     */
    class CathodicHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseHolder(inflater, parent, R.layout.layout_asset_register_ccm_cathodic_item) {
        var systemNameView: TextView? = itemView.findViewById(R.id.tv_value_system_name)
        var locationDescriptionView: TextView? = itemView.findViewById(R.id.tv_value_location_description)
        var cpTypeView: TextView? = itemView.findViewById(R.id.tv_value_cp_type)
        var referenceElectrodeView: TextView? = itemView.findViewById(R.id.tv_value_reference_electrode)
        var cardView: CardView? = itemView.findViewById(R.id.card_view)
    }

    /**
     * One holder serves four document classes. Each document binder fills name, size, file type,
     * icon and the action menu. Only bindDocument also fills the details, asset tag and sub
     * project views, through updateAssetDetails.
     */
    class DocumentHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_asset_register_document_item, parent, false)) {
        var sizeView: TextView? = itemView.findViewById(R.id.tvSize)
        var nameView: TextView? = itemView.findViewById(R.id.tv_name)
        var fileTypeView: TextView? = itemView.findViewById(R.id.tv_value_file_type)
        var infoView: TextView? = itemView.findViewById(R.id.tv_info)
        var assetCategoryNameView: TextView? = itemView.findViewById(R.id.tv_value_asset_category_name)
        var assetTagNameView: TextView? = itemView.findViewById(R.id.tv_value_asset_tag)
        var subProjectNameView: TextView? = itemView.findViewById(R.id.tv_value_sub_project_name)
        var descriptionView: TextView? = itemView.findViewById(R.id.tv_value_details)
        /**
         * animateProgress can animate this bar when it is given it.
         */
        var progressBar: RoundCornerProgressBar? = itemView.findViewById(R.id.progress_bar)
        var uploadStatusView: TextView? = itemView.findViewById(R.id.tv_upload_status)
        var actionView: ImageView? = itemView.findViewById(R.id.iv_menu)
        var iconView: ImageView? = itemView.findViewById(R.id.ivIcon)
    }

    /**
     * Used for null entries and for any view type without a case. onBindViewHolder has no branch
     * for it, so the empty layout stays as inflated.
     */
    class EmptyHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_empty_item, parent, false))

    /**
     * Holder for WorkingForm rows. The zigzag view and history sequence form the expandable part
     * that bindWorkingForm shows only for expanded forms.
     */
    class WorkingFormHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_working_form_item, parent, false)) {
        var cardView: CardView? = itemView.findViewById(R.id.card_form)
        /**
         * Shows the short category code that bindWorkingForm derives from the category slug.
         */
        var categoryCodeView: TextView? = itemView.findViewById(R.id.tvCategoryCode)
        var reportNameView: TextView? = itemView.findViewById(R.id.tv_value_report_name)
        var actionView: ImageView? = itemView.findViewById(R.id.iv_menu)
        var categoryNameView: TextView? = itemView.findViewById(R.id.tv_value_category_name)
        var updatedAtView: TextView? = itemView.findViewById(R.id.tv_last_updated)
        var assetTagNameView: TextView? = itemView.findViewById(R.id.tv_value_asset_tag)
        var lineNumberView: TextView? = itemView.findViewById(R.id.tv_value_line_no)
        var descriptionView: TextView? = itemView.findViewById(R.id.tv_value_details)
        var zigzagView: ZigzagView? = itemView.findViewById(R.id.view_zigzag)
        var historySequence: SequenceLayout? = itemView.findViewById(R.id.historySequence)
        var noteView: TextView? = itemView.findViewById(R.id.tv_note)
    }

    /**
     * Writes value into textView, highlighted when a search is active. Only a search equal to the
     * empty string gives plain text. Any other search, null included, goes to
     * GlobalFunctions.highlight in lower case together with both colours. Any exception on that
     * path, such as a null colour, is logged and the plain value is written instead, so a failed
     * highlight still sets the text. A null textView is skipped on both paths.
     */
    fun setTextValue(textView: TextView?, value: String?) {
        try {
            if (search != "") {
                if (textView != null) {
                    textView.text = GlobalFunctions.highlight(
                        search?.lowercase(), value, matchColor!!, highlightColor!!
                    )
                }
            } else {
                textView?.text = value
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            textView?.text = value
        }
    }

    /**
     * Inflates the given layout without attaching it to parent and looks up, by id, the views that
     * every asset row layout shares. A layout lacking one of these ids leaves that field null, and
     * bindCommonFields skips it through its safe calls.
     */
    open class BaseHolder(inflater: LayoutInflater, parent: ViewGroup, layout: Int) :
        RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        var relMap: RelativeLayout? = itemView.findViewById(R.id.rel_map)
        /**
         * Bound to the asset tag view. bindCommonFields writes the asset tag here and the sub
         * project name into subtitleView.
         */
        var titleView: TextView? = itemView.findViewById(R.id.tv_value_asset_tag)
        var subtitleView: TextView? = itemView.findViewById(R.id.tv_value_sub_project_name)
        var ivActions: ImageView? = itemView.findViewById(R.id.iv_actions)
        var relPendingChanges: RelativeLayout? = itemView.findViewById(R.id.rel_pending_changes)
    }

    /**
     * Fills the details, asset tag and sub project views of a document row from the asset record
     * it belongs to, found by scanning the whole list. An entry matches when it is a CyvaTraCC,
     * CyvaTraSE or CyvaTraMisc whose id, as a string, equals assetId and whose assetCategoryId
     * equals assetCategoryId. Every match writes the three views, so with duplicates the last one
     * in list order wins. With no match the views are not written. Each document bind costs one
     * pass over the list.
     */
    fun updateAssetDetails(holder: DocumentHolder, assetId: String, assetCategoryId: String) {
        if (uploads != null) {
            for (data in uploads!!) {
                if (data is CyvaTraCC) {
                    // id.toString() makes ids of any type comparable to assetId. With an id of 42
                    // this matches an assetId of "42" only, not " 42" or "042".
                    if (data.id.toString().equals(assetId)) {
                        if (data.assetCategoryId.equals(assetCategoryId)) {
                            setTextValue(holder.descriptionView, data.description)
                            setTextValue(holder.assetTagNameView, data.assetTagName)
                            setTextValue(holder.subProjectNameView, data.subProjectName)
                        }
                    }
                } else if (data is CyvaTraSE) {
                    if (data.id.toString().equals(assetId)) {
                        if (data.assetCategoryId.equals(assetCategoryId)) {
                            setTextValue(holder.descriptionView, data.description)
                            setTextValue(holder.assetTagNameView, data.assetTagName)
                            setTextValue(holder.subProjectNameView, data.subProjectName)
                        }
                    }
                } else if (data is CyvaTraMisc) {
                    if (data.id.toString().equals(assetId)) {
                        if (data.assetCategoryId.equals(assetCategoryId)) {
                            setTextValue(holder.descriptionView, data.description)
                            setTextValue(holder.assetTagNameView, data.assetTagName)
                            setTextValue(holder.subProjectNameView, data.subProjectName)
                        }
                    }
                }
            }
        }
    }

    /**
     * View type ids used by getItemViewType and onCreateViewHolder. Each value must stay distinct
     * because both methods choose a holder by it. The three document ids lead to one holder, and
     * VIEW_TYPE_UNKNOWN marks null entries.
     */
    companion object {
        const val VIEW_TYPE_DOCUMENT: Int = 0
        const val VIEW_TYPE_CC: Int = 1
        const val VIEW_TYPE_TASK: Int = 2
        const val VIEW_TYPE_PIPING: Int = 3
        const val VIEW_TYPE_CC_FEATURES: Int = 4
        const val VIEW_TYPE_SE: Int = 5
        const val VIEW_TYPE_SE_FEATURES: Int = 6
        const val VIEW_TYPE_MISC: Int = 7
        const val VIEW_TYPE_CHEMICAL: Int = 8
        const val VIEW_TYPE_COUPON: Int = 9
        const val VIEW_TYPE_SAMPLING: Int = 10
        const val VIEW_TYPE_CATHODIC: Int = 11
        const val VIEW_TYPE_PRODUCTION: Int = 12
        const val VIEW_TYPE_WORKING_FORM: Int = 13
        const val VIEW_TYPE_FORM_DOCUMENT = 14
        const val VIEW_TYPE_INSPECTION_DOCUMENT = 15
        const val VIEW_TYPE_UNKNOWN = 16
        const val VIEW_TYPE_EQUIPMENT = 17
    }


    /**
     * Dispatches on the holder's class. onCreateViewHolder chose that class from getItemViewType
     * for the same position, so the cast of the entry follows from that choice. DocumentHolder
     * rows check the entry's class again to pick one of four binders, and an entry matching none
     * of them leaves the holder as it was. EmptyHolder has no branch and is not bound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is DocumentHolder -> {
                val upload = uploads?.get(position)
                if (upload is Document) {
                    bindDocument(viewHolder, upload, position)
                } else if (upload is FormDocument) {
                    bindFormDocument(viewHolder, upload, position)
                } else if (upload is InspectionResultDocument) {
                    bindInspectionDocument(viewHolder, upload, position)
                } else if (upload is Pipeline_Submitted_Document) {
                    bindPipelineDocument(viewHolder, upload, position)
                }
            }

            is CcHolder -> bindCyvaTraCc(viewHolder, uploads?.get(position) as CyvaTraCC, position)
            is TaskHolder -> bindTask(viewHolder, uploads?.get(position) as TaskItem, position)
            is PipingHolder -> bindPiping(viewHolder, uploads?.get(position) as CyvaTraCCPiping, position)
            is FeatureHolder -> bindCcFeatures(viewHolder, uploads?.get(position) as CyvaTraCCFeatures, position)
            is SeHolder -> bindSe(viewHolder, uploads?.get(position) as CyvaTraSE, position)
            is SeFeaturesHolder -> bindSeFeatures(viewHolder, uploads?.get(position) as CyvaTraSEFeatures, position)
            is MiscHolder -> bindMisc(viewHolder, uploads?.get(position) as CyvaTraMisc, position)
            is ChemicalHolder -> bindChemical(viewHolder, uploads?.get(position) as CyvaTraCCMChemical, position)
            is CouponHolder -> bindCoupon(viewHolder, uploads?.get(position) as CyvaTraCCMCoupon, position)
            is SamplingHolder -> bindSampling(viewHolder, uploads?.get(position) as CyvaTraCCMSampling, position)
            is ProductionHolder -> bindProduction(viewHolder, uploads?.get(position) as CyvaTraCCMProduction, position)
            is CathodicHolder -> bindCathodic(viewHolder, uploads?.get(position) as CyvaTraCCMCathodic, position)
            is WorkingFormHolder -> bindWorkingForm(viewHolder, uploads?.get(position) as WorkingForm, position)
            is EquipmentHolder -> bindEquipment(viewHolder, uploads?.get(position) as WkEquipments, position)
        }
    }

    /**
     * Creates one holder per view type with the parent's inflater. Any id without a case,
     * VIEW_TYPE_UNKNOWN included, gets an EmptyHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Three view types share DocumentHolder. onBindViewHolder tells them apart by the
            // entry's class, not by the view type.
            VIEW_TYPE_DOCUMENT, VIEW_TYPE_FORM_DOCUMENT, VIEW_TYPE_INSPECTION_DOCUMENT -> DocumentHolder(
                layoutInflater,
                parent
            )

            VIEW_TYPE_CC -> CcHolder(layoutInflater, parent)
            VIEW_TYPE_TASK -> TaskHolder(layoutInflater, parent)
            VIEW_TYPE_PIPING -> PipingHolder(layoutInflater, parent)
            VIEW_TYPE_CC_FEATURES -> FeatureHolder(layoutInflater, parent)
            VIEW_TYPE_SE -> SeHolder(layoutInflater, parent)
            VIEW_TYPE_SE_FEATURES -> SeFeaturesHolder(layoutInflater, parent)
            VIEW_TYPE_MISC -> MiscHolder(layoutInflater, parent)
            VIEW_TYPE_CHEMICAL -> ChemicalHolder(layoutInflater, parent)
            VIEW_TYPE_COUPON -> CouponHolder(layoutInflater, parent)
            VIEW_TYPE_SAMPLING -> SamplingHolder(layoutInflater, parent)
            VIEW_TYPE_PRODUCTION -> ProductionHolder(layoutInflater, parent)
            VIEW_TYPE_CATHODIC -> CathodicHolder(layoutInflater, parent)
            VIEW_TYPE_WORKING_FORM -> WorkingFormHolder(layoutInflater, parent)
            VIEW_TYPE_EQUIPMENT -> EquipmentHolder(layoutInflater, parent)
            else -> EmptyHolder(layoutInflater, parent)
        }
    }

    /**
     * Equipment rows pass their equipment tag and sub project name to the shared fields, then add
     * route name and description. Like every BaseHolder row, they end up with the pending banner
     * hidden.
     */
    private fun bindEquipment(holder: EquipmentHolder, wkEquipments: WkEquipments?, position: Int) {

        bindCommonFields(
            holder, wkEquipments?.equipment_tag, wkEquipments?.sub_project_name,
            "", wkEquipments, "cyvaTra-cc", position
        )

        setTextValue(
            holder.routeNameView, wkEquipments?.route_name
        )
        setTextValue(
            holder.descriptionView, wkEquipments?.description
        )

    }

    /**
     * Fills the shared tag and sub project, then the system, location, CP type and reference
     * electrode of the cathodic record. Each goes through setTextValue, so a search term is
     * highlighted in all of them.
     */
    private fun bindCathodic(holder: CathodicHolder, cyvaTraCathodic: CyvaTraCCMCathodic?, position: Int) {
        bindCommonFields(
            holder, cyvaTraCathodic?.assetTagName, cyvaTraCathodic?.subProjectName, "",
            cyvaTraCathodic, "cyvaTra-cc", position
        )

        setTextValue(
            holder.systemNameView, cyvaTraCathodic?.systemName
        )
        setTextValue(
            holder.locationDescriptionView, cyvaTraCathodic?.locationDescription
        )

        setTextValue(
            holder.cpTypeView, cyvaTraCathodic?.cpType
        )

        setTextValue(
            holder.referenceElectrodeView, cyvaTraCathodic?.referenceElectrode
        )
    }

    /**
     * Production rows fill the shared fields and then four production fields, each highlighted
     * through setTextValue.
     */
    private fun bindProduction(
        holder: ProductionHolder, cyvaTraProduction: CyvaTraCCMProduction?, position: Int
    ) {
        bindCommonFields(
            holder, cyvaTraProduction?.assetTagName, cyvaTraProduction?.subProjectName,
            cyvaTraProduction?.status, cyvaTraProduction, "cyvaTra-cc", position
        )

        setTextValue(
            holder.systemNameView, cyvaTraProduction?.systemName
        )

        setTextValue(
            holder.locationDescriptionView, cyvaTraProduction?.locationDescription
        )

        setTextValue(
            holder.lineNumberView, cyvaTraProduction?.lineNumber
        )

        setTextValue(
            holder.instrumentTagView, cyvaTraProduction?.instrumentTag
        )
    }

    /**
     * Sampling rows follow the same pattern as production rows, with sample type in place of
     * instrument tag.
     */
    private fun bindSampling(
        holder: SamplingHolder, cyvaTraSampling: CyvaTraCCMSampling?, position: Int
    ) {
        bindCommonFields(
            holder, cyvaTraSampling?.assetTagName, cyvaTraSampling?.subProjectName,
            cyvaTraSampling?.status, cyvaTraSampling, "cyvaTra-cc", position
        )

        setTextValue(
            holder.systemNameView, cyvaTraSampling?.systemName
        )

        setTextValue(
            holder.locationDescriptionView, cyvaTraSampling?.locationDescription
        )

        setTextValue(
            holder.lineNumberView, cyvaTraSampling?.lineNumber
        )

        setTextValue(
            holder.sampleTypeView, cyvaTraSampling?.sampleType
        )
    }

    private fun bindCoupon(holder: CouponHolder, cyvaTraCoupon: CyvaTraCCMCoupon?, position: Int) {
        bindCommonFields(
            holder, cyvaTraCoupon?.assetTagName, cyvaTraCoupon?.subProjectName,
            cyvaTraCoupon?.status, cyvaTraCoupon, "cyvaTra-cc", position
        )

        setTextValue(
            holder.systemNameView, cyvaTraCoupon?.systemName
        )

        setTextValue(
            holder.locationDescriptionView, cyvaTraCoupon?.locationDescription
        )

        setTextValue(
            holder.lineNumberView, cyvaTraCoupon?.lineNumber
        )

        // Three fields joined by single spaces. For example, a couponTagHolder of "C1", a
        // probeTechnology of "ER" and a dataLogger of "L2" give "C1 ER L2", and the search
        // highlight runs over the whole joined text.
        setTextValue(
            holder.couponTagView,
            cyvaTraCoupon?.couponTagHolder + " " + cyvaTraCoupon?.probeTechnology + " " + cyvaTraCoupon?.dataLogger
        )
    }

    /**
     * Chemical rows fill the shared fields, then system, location, chemical type and pump tag.
     */
    private fun bindChemical(holder: ChemicalHolder, cyvaTraChemical: CyvaTraCCMChemical?, position: Int) {
        bindCommonFields(
            holder, cyvaTraChemical?.assetTagName, cyvaTraChemical?.subProjectName,
            cyvaTraChemical?.status, cyvaTraChemical, "cyvaTra-cc", position
        )

        setTextValue(
            holder.systemNameView, cyvaTraChemical?.systemName
        )

        setTextValue(
            holder.locationDescriptionView, cyvaTraChemical?.locationDescription
        )

        setTextValue(
            holder.chemicalTypeView, cyvaTraChemical?.chemicalType
        )

        setTextValue(
            holder.pumpTagView, cyvaTraChemical?.pumpTag
        )
    }

    private fun bindMisc(holder: MiscHolder, cyvaTraMisc: CyvaTraMisc?, position: Int) {
        bindCommonFields(
            holder, cyvaTraMisc?.assetTagName, cyvaTraMisc?.subProjectName,
            cyvaTraMisc?.status, cyvaTraMisc, "cyvaTra-cc", position
        )

        // These two lines write the plain values first. The setTextValue calls below then write
        // them again, highlighted when a search is active.
        holder.groupNameView?.text = cyvaTraMisc?.groupName
        holder.descriptionView?.text = cyvaTraMisc?.description

        setTextValue(
            holder.groupNameView, cyvaTraMisc?.groupName
        )

        setTextValue(
            holder.descriptionView, cyvaTraMisc?.description
        )
    }

    /**
     * SE feature rows fill the shared fields, then feature id, feature type and drawing number.
     */
    private fun bindSeFeatures(
        holder: SeFeaturesHolder, cyvaTraSeFeature: CyvaTraSEFeatures?, position: Int
    ) {
        bindCommonFields(
            holder, cyvaTraSeFeature?.assetTagName, cyvaTraSeFeature?.subProjectName,
            cyvaTraSeFeature?.status, cyvaTraSeFeature, "cyvaTra-cc", position
        )
        setTextValue(
            holder.featureIdView, cyvaTraSeFeature?.featureId
        )

        setTextValue(
            holder.featureTypeView, cyvaTraSeFeature?.featureType
        )

        setTextValue(
            holder.drawingNumberView, cyvaTraSeFeature?.drawingNumber
        )
    }

    /**
     * SE rows fill the shared fields, then system name and description.
     */
    private fun bindSe(holder: SeHolder, cyvaTraSe: CyvaTraSE?, position: Int) {
        bindCommonFields(
            holder, cyvaTraSe?.assetTagName, cyvaTraSe?.subProjectName,
            "", cyvaTraSe, "cyvaTra-cc", position
        )

        setTextValue(
            holder.systemNameView, cyvaTraSe?.systemName
        )
        setTextValue(
            holder.descriptionView, cyvaTraSe?.description
        )
    }

    /**
     * CC feature rows fill the shared fields, then line number, feature id, drawing number and
     * feature type.
     */
    private fun bindCcFeatures(holder: FeatureHolder, cyvaTraCcFeatures: CyvaTraCCFeatures?, position: Int) {
        bindCommonFields(
            holder, cyvaTraCcFeatures?.assetTagName, cyvaTraCcFeatures?.subProjectName,
            cyvaTraCcFeatures?.status, cyvaTraCcFeatures, "cyvaTra-cc", position
        )

        setTextValue(
            holder.lineNumberView, cyvaTraCcFeatures?.lineNumber
        )

        setTextValue(
            holder.featureIdView, cyvaTraCcFeatures?.featureId
        )

        setTextValue(
            holder.drawingNumberView, cyvaTraCcFeatures?.drawingNumber
        )

        setTextValue(
            holder.featureTypeView, cyvaTraCcFeatures?.featureType
        )
    }

    /**
     * Piping rows fill the shared fields, then six piping fields in the order the holder declares
     * them.
     */
    private fun bindPiping(holder: PipingHolder, cyvaTraPiping: CyvaTraCCPiping?, position: Int) {
        bindCommonFields(
            holder, cyvaTraPiping?.assetTagName, cyvaTraPiping?.subProjectName,
            cyvaTraPiping?.status, cyvaTraPiping, "cyvaTra-cc", position
        )

        setTextValue(
            holder.lineNumberView, cyvaTraPiping?.lineNumber
        )

        setTextValue(
            holder.pidView, cyvaTraPiping?.pid
        )

        setTextValue(
            holder.operationalStatusView, cyvaTraPiping?.operationalStatus
        )

        setTextValue(
            holder.materialView, cyvaTraPiping?.material
        )

        setTextValue(
            holder.systemNameView, cyvaTraPiping?.systemName
        )

        setTextValue(
            holder.descriptionView, cyvaTraPiping?.description
        )
    }

    /**
     * Fills a task row directly rather than through bindCommonFields. Each time the holder is
     * bound, it rebuilds the scope and resource rows from the task.
     */
    fun bindTask(holder: TaskHolder, taskItem: TaskItem?, position: Int) {
        setTextValue(
            holder.activityNameView, taskItem?.activityName
        )
        // Dates are read as "yyyy-MM-dd" in GMT and shown as "dd/MM/yyyy" in GMT, the day stored.
        setTextValue(
            holder.scheduledStartView,
            DateUtils.convertDateToTimeZone(
                taskItem?.scheduledStartDate,
                "yyyy-MM-dd",
                "dd/MM/yyyy",
                Locale.US,
                TimeZone.getTimeZone("GMT"),
                TimeZone.getTimeZone("GMT")
            )
        )
        setTextValue(
            holder.scheduledEndView,
            DateUtils.convertDateToTimeZone(
                taskItem?.scheduledEndDate,
                "yyyy-MM-dd",
                "dd/MM/yyyy",
                Locale.US,
                TimeZone.getTimeZone("GMT"),
                TimeZone.getTimeZone("GMT")
            )
        )
        setTextValue(
            holder.assetTagNameView, taskItem?.assetTagName
        )
        setTextValue(
            holder.subProjectNameView, taskItem?.subProjectName
        )
        setTextValue(
            holder.assetCategoryNameView, taskItem?.assetCategoryName
        )
        setTextValue(
            holder.systemNameView, taskItem?.systemName
        )
        setTextValue(
            holder.assetDescriptionView, taskItem?.assetDescription
        )
        // Only the exact text "Backlog" (case-sensitive) is labelled in progress and gets the
        // pending banner. Any other status shows its own text, and the banner is hidden.
        if (taskItem?.activityStatus.equals("Backlog", false)) {
            setTextValue(
                holder.statusView, context.getString(R.string.in_progress)
            )
            holder.relPendingChanges?.visibility = View.VISIBLE
            holder.relPendingChanges?.background =
                ContextCompat.getDrawable(context, R.drawable.bg_gradient_pending)

        } else {
            setTextValue(holder.statusView, taskItem?.activityStatus)
            holder.relPendingChanges?.visibility = View.GONE
        }
        // The position is stored on the icon and read back at click time, so a click reports the
        // row that this view was last bound to.
        holder.actionView?.tag = position
        holder.actionView?.setOnClickListener {
            showActionMenu(
                it.tag as Int, it
            )
        }

        // Task rows never show the zigzag area, whatever an earlier bind of this holder left.
        holder.zigzagView?.visibility = View.GONE

        taskItem?.scopes?.let {
            // Clears old scope rows before adding new ones, since holders are recycled. With a
            // null scopes list the container is not touched.
            holder.scopeContainer?.removeAllViews()
            for (scope in it) {
                // Scopes without a document name add no row, so the container can hold fewer rows
                // than there are scopes.
                if (scope.documentName != null) {
                    // Inflated without a parent and then added, so the container gives each row
                    // its default layout params.
                    val view: View = context.layoutInflater.inflate(R.layout.item_documents, null)
                    val title = view.findViewById<CustTextView>(R.id.tvName)
                    title.text = scope.documentName
                    holder.scopeContainer?.addView(view)
                }
            }
        }

        // Adds one row per resource, showing its user name and man-hours as given. The container
        // is cleared first only when resourceItems is non-null.
        taskItem?.resourceItems?.let {
            holder.resourceContainer?.removeAllViews()
            for (resource in it) {
                val view: View =
                    context.layoutInflater.inflate(R.layout.layout_resource_item, null)
                val name = view.findViewById<CustTextView>(R.id.tvResourceName)
                val manhours = view.findViewById<CustTextView>(R.id.tvResourceManhours)
                name.text = resource.userName
                manhours.text = resource.manHours
                holder.resourceContainer?.addView(view)
            }
        }
    }

    /**
     * Binds a plain Document in two guarded phases. The first shows the file size. The second
     * fills name, icon, type, asset details and the action menu; any error there is logged and
     * leaves the views after the failing step unwritten.
     */
    fun bindDocument(holder: DocumentHolder, document: Document?, position: Int) {
        try {
            // A null path makes File throw, which sends control to the catch below. A path that
            // names no file gives a length of 0 under java.io.File rules, so the row shows the
            // size of an empty file.
            val file = File(document?.documentPath)
            val size = file.length().toInt()
            // The byte count is passed as a decimal string; for example, a 2048-byte file gives
            // "2048". getStringSizeLengthFile decides how that string is formatted.
            setTextValue(
                holder.sizeView,
                GlobalFunctions.getStringSizeLengthFile(java.lang.String.valueOf(size))
            )
        } catch (e: Exception) {
            // Logging the size failure is itself guarded. Only when logging throws does the method
            // return, which skips the name, type and menu below. Otherwise binding goes on without
            // a size.
            try {
                AppUtils.logException(e)
            } catch (e1: Exception) {
                AppUtils.logException(e1)
                return
            }
        }
        try {
            setTextValue(
                holder.nameView, document?.documentName
            )
            holder.iconView?.setImageResource(R.drawable.ic_document_blue)
            setTextValue(
                holder.fileTypeView, document?.fileType
            )

            // Asset details are looked up only when both assetId and assetCategoryId are non-null.
            // Otherwise the details, tag and sub project views are not written here.
            document?.assetId?.let {
                document.assetCategoryId?.let { category ->
                    updateAssetDetails(holder, it, category)
                }
            }

            holder.actionView?.tag = position

            holder.actionView?.setOnClickListener {
                showActionMenu(
                    it.tag as Int, it
                )
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Same two-phase binding as bindDocument, with the path read from document and the name from
     * name. Form documents get no asset details.
     */
    fun bindFormDocument(holder: DocumentHolder, document: FormDocument?, position: Int) {
        try {
            val file = File(document?.document)
            val size = file.length().toInt()
            setTextValue(
                holder.sizeView,
                GlobalFunctions.getStringSizeLengthFile(java.lang.String.valueOf(size))
            )
        } catch (e: Exception) {
            try {
                AppUtils.logException(e)
            } catch (e1: Exception) {
                AppUtils.logException(e1)
                return
            }
        }
        try {
            setTextValue(
                holder.nameView, document?.name
            )
            holder.iconView?.setImageResource(R.drawable.ic_document_blue)
            setTextValue(
                holder.fileTypeView, document?.fileType
            )
            holder.actionView?.tag = position

            holder.actionView?.setOnClickListener {
                showActionMenu(
                    it.tag as Int, it
                )
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Same two-phase binding as bindFormDocument, for documents whose class is
     * Pipeline_Submitted_Document.
     */
    fun bindPipelineDocument(
        holder: DocumentHolder, document: Pipeline_Submitted_Document?, position: Int
    ) {
        try {
            val file = File(document?.document)
            val size = file.length().toInt()
            setTextValue(
                holder.sizeView,
                GlobalFunctions.getStringSizeLengthFile(java.lang.String.valueOf(size))
            )
        } catch (e: Exception) {
            try {
                AppUtils.logException(e)
            } catch (e1: Exception) {
                AppUtils.logException(e1)
                return
            }
        }
        try {
            setTextValue(
                holder.nameView, document?.name
            )
            holder.iconView?.setImageResource(R.drawable.ic_document_blue)
            setTextValue(
                holder.fileTypeView, document?.fileType
            )
            holder.actionView?.tag = position

            holder.actionView?.setOnClickListener {
                showActionMenu(
                    it.tag as Int, it
                )
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Same two-phase binding as bindFormDocument, for inspection result documents.
     */
    fun bindInspectionDocument(
        holder: DocumentHolder, document: InspectionResultDocument?, position: Int
    ) {
        try {
            val file = File(document?.document)
            val size = file.length().toInt()
            setTextValue(
                holder.sizeView,
                GlobalFunctions.getStringSizeLengthFile(java.lang.String.valueOf(size))
            )
        } catch (e: Exception) {
            try {
                AppUtils.logException(e)
            } catch (e1: Exception) {
                AppUtils.logException(e1)
                return
            }
        }
        try {
            setTextValue(
                holder.nameView, document?.name
            )
            holder.iconView?.setImageResource(R.drawable.ic_document_blue)
            setTextValue(
                holder.fileTypeView, document?.fileType
            )
            holder.actionView?.tag = position

            holder.actionView?.setOnClickListener {
                showActionMenu(
                    it.tag as Int, it
                )
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private fun bindCyvaTraCc(holder: CcHolder, cyvaTraCc: CyvaTraCC?, position: Int) {
        // Writes the record's sync status to standard output on every bind.
        println("assetRegister>>>>>>>>>syncstatus>>>>>>>>>>>>>>>>>" + cyvaTraCc?.syncStatus)
        // CC rows pass their own status and the "cyvaTra-cc" category to the shared fields, then
        // fill system name and description.
        bindCommonFields(
            holder, cyvaTraCc?.assetTagName, cyvaTraCc?.subProjectName,
            cyvaTraCc?.status, cyvaTraCc, "cyvaTra-cc", position
        )
        setTextValue(
            holder.systemNameView, cyvaTraCc?.systemName
        )
        setTextValue(
            holder.descriptionView, cyvaTraCc?.description
        )
    }

    /**
     * Fills a working form row with a short category code, its texts, the last update time, the
     * action menu and the expandable history.
     */
    private fun bindWorkingForm(holder: WorkingFormHolder, workingForm: WorkingForm?, position: Int) {
        try {
            // Drops "_SE" and "_MISC" and turns "UTG" into "UT", all case-insensitively and in
            // that order. For example, "utg_se" becomes "ut" and "CP_MISC" becomes "CP".
            val categoryCode = workingForm?.categorySlug?.replace(
                "_SE", "", ignoreCase = true
            )?.replace(
                "_MISC", "", ignoreCase = true
            )?.replace(
                "UTG", "UT", ignoreCase = true
            )

            // Codes of at most two characters are shown whole in upper case, as with "ut" giving
            // "UT". Longer codes are shown by their upper-cased first letter, as with "PIPING"
            // giving "P". A null categorySlug throws at the !! and is caught below, which leaves
            // the code view as it was.
            if (categoryCode?.length!! <= 2) {
                holder.categoryCodeView?.text = categoryCode.uppercase()
            } else {
                holder.categoryCodeView?.text = categoryCode[0].toString().uppercase()
            }

        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        setTextValue(
            holder.categoryNameView, workingForm?.categoryName
        )
        setTextValue(
            holder.reportNameView, workingForm?.reportName
        )
        setTextValue(
            holder.assetTagNameView, workingForm?.assetTagName
        )
        setTextValue(
            holder.descriptionView, workingForm?.description
        )
        // updatedAt is read as GMT and shown in the device's default time zone. Near midnight, the
        // day shown can therefore differ from the stored day by one in either direction. Any
        // exception is logged and leaves the view's previous text.
        try {
            setTextValue(
                holder.updatedAtView,
                DateUtils.convertDateToTimeZone(
                    workingForm?.updatedAt,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yyyy",
                    Locale.US,
                    TimeZone.getTimeZone("GMT"),
                    TimeZone.getDefault()
                )
            )

        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        // Same position tag and click wiring as the other rows, on this layout's iv_menu icon.
        holder.actionView?.tag = position
        holder.actionView?.setOnClickListener {
            showActionMenu(
                it.tag as Int, it
            )
        }

        // With a null form nothing here changes, so the zigzag keeps the visibility from the
        // holder's last bind.
        if (workingForm != null) {
            // The zigzag area and history are shown only for expanded forms. A null historyList
            // shows an empty history.
            if (workingForm.isExpanded) {
                holder.zigzagView?.visibility = View.VISIBLE

                // A new HistoryStepAdapter is built on every bind of an expanded row.
                holder.historySequence?.setAdapter(HistoryStepAdapter(workingForm.historyList.orEmpty()))
            } else {
                holder.zigzagView?.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the views that every BaseHolder row shares: the asset tag into titleView and the sub
     * project name into subtitleView, each through setTextValue so that search matches are
     * highlighted there too. It always hides the pending-changes banner, and it wires the
     * iv_actions icon to the Sync menu with the row position as its tag.
     */
    private fun bindCommonFields(
        holder: BaseHolder, assetTag: String?, projectName: String?,
        status: String?, cyvaTra: Any?, assetCategoryType: String, position: Int
    ) {
        (holder).titleView?.let { setTextValue(it, assetTag) }
        holder.subtitleView?.let { setTextValue(it, projectName) }
        holder.relPendingChanges?.visibility = View.GONE
        holder.ivActions?.tag = position
        holder.ivActions?.setOnClickListener { showActionMenu(it.tag as Int, it) }

    }

    /**
     * Opens a popup anchored on view with one choice, whose label and tag are both the localised
     * sync string. The listener compares the clicked tag with that same string, so picking the
     * choice calls syncUpload with the position captured when the menu opened.
     */
    fun showActionMenu(itemPosition: Int, view: View) {
        val actions: ArrayList<DropdownFilter> = ArrayList()
        val sync = context.getString(R.string.sync)
        actions.add(
            DropdownFilter(sync, context.getString(R.string.sync))
        )
        val dropdownPopup = DropdownPopup(actions)
        dropdownPopup.setItemListener(object : DropdownItemClickListener {
            override fun onItemClicked(actionItem: DropdownFilter) {
                if (actionItem.tag.equals(context.getString(R.string.sync))) {
                    syncUpload(itemPosition)
                }
            }
        })
        // The popup is shown through context, so the activity passed to the adapter must still be
        // showing.
        dropdownPopup.showPopup(context, view)
    }


    /**
     * Runs the recovery step for the row at position, picked by the row's runtime type and its
     * syncStatus. The status checks are case-sensitive and a null status matches nothing.
     * "Deleted" marks the record "Synced". "Edited" restores the record from its edit log.
     * "Created" removes the local record and, for asset types, its documents. Any other status
     * leaves the row untouched. The list is not refreshed here.
     */
    fun syncUpload(position: Int) {

        // A position out of range throws. A null list gives null, and a null entry matches none of
        // the checks below, so nothing happens.
        val upload = uploads?.get(position)

        // The class checks below are split into separate if blocks and else-if runs. Within each
        // type, a status other than the ones named for it changes nothing.
        if (upload is CyvaTraCC) {
            val model = upload
            if (model.syncStatus.equals("Deleted")) {
                CyvaTraCCRepository.updateLocalCyvaTraCCStatusAsync(context, model, "Synced")

            } else if (model.syncStatus.equals("Edited")) {
                // Edited CC records are restored by id string from their edit log.
                CyvaTraCCLogs.enqueueApplyLogToCC(
                    context, model.id.toString()

                )

            } else if (model.syncStatus.equals("Created")) {
                // The local record is removed first, then its documents are removed by id and
                // category string.
                CyvaTraCCRepository.deleteLocalCyvaTraCCAsync(context, model)
                // Documents are found by the record id plus a category string. Each asset type
                // passes its own string so its documents are matched to it.
                DocumentSync.deleteDocumentByAssetAndSlugAsync(
                    context, model.id.toString(), "cyvaTra-cc"
                )

            }
        } else if (upload is WkEquipments) {
            // Equipment has no branch for "Edited", so an edited equipment row is left as it is.
            // Its documents are matched with a category string of its own, which differs from the
            // one bindEquipment passes.
            val model = upload
            if (model.syncStatus.equals("Deleted")) {
                CyvaTraCCRepository.updateWkEquipmentsStatusAsync(context, model, "Synced")
            } else if (model.syncStatus.equals("Created")) {
                CyvaTraCCRepository.deleteLocalWkEquipmentsAsync(context, model)
                DocumentSync.deleteDocumentByAssetAndSlugAsync(
                    context,
                    model.id.toString(),
                    "cyvaTra-wk-equipment"
                )
            }
        }

        if (upload is CyvaTraCCPiping) {
            val model: CyvaTraCCPiping = upload
            if (model.syncStatus.equals("Deleted")) {
                CyvaTraPipingRepository.updateStatusAsync(
                    context, model, "Synced"
                )

            } else if (model.syncStatus.equals("Edited")) {

                // Piping and misc records use restoreFromLogAsync, while CC, CC feature, SE and SE
                // feature records use enqueue methods. Each takes the record id as a string.
                CyvaTraCCPipingSync.restoreFromLogAsync(
                    context, model.id.toString()

                )

            } else if (model.syncStatus.equals("Created")) {
                CyvaTraPipingRepository.deleteLocalAsync(context, model)
                DocumentSync.deleteDocumentByAssetAndSlugAsync(
                    context, model.id.toString(), "cyvaTra-cc-piping"
                )

            }
        }

        if (upload is CyvaTraCCFeatures) {
            val model: CyvaTraCCFeatures = upload
            if (model.syncStatus.equals("Deleted")) {
                CyvaTraCCSync.updateLocalFeatureStatusAsync(
                    context, model, "Synced"
                )

            } else if (model.syncStatus.equals("Edited")) {
                CyvaTraCCFeaturesSync.enqueueApplyLogToCCFeatures(
                    context, model.id.toString()

                )

            } else if (model.syncStatus.equals("Created")) {
                CyvaTraCCSync.deleteLocalFeatureAsync(context, model)
                DocumentSync.deleteDocumentByAssetAndSlugAsync(
                    context, model.id.toString(), "cyvaTra-cc-features"
                )

            }
        }

        if (upload is CyvaTraSE) {
            val model: CyvaTraSE = upload
            if (model.syncStatus.equals("Deleted")) {
                // SE records are marked "Synced" through a method named without the Async suffix,
                // unlike their other calls.
                CyvaTraRepository.updateStatus(context, model, "Synced")

            } else if (model.syncStatus.equals("Edited")) {
                CyvaTraSESync.enqueueApplyLogToSE(
                    context, model.id.toString()

                )

            } else if (model.syncStatus.equals("Created")) {
                CyvaTraRepository.deleteLocalAsync(context, model)
                DocumentSync.deleteDocumentByAssetAndSlugAsync(
                    context, model.id.toString(), "cyvaTra-se"
                )

            }
        }

        if (upload is CyvaTraSEFeatures) {
            val model: CyvaTraSEFeatures = upload
            if (model.syncStatus.equals("Deleted")) {
                CyvaTraSEFeatureRepository.updateStatusAsync(
                    context, model, "Synced"
                )

            } else if (model.syncStatus.equals("Edited")) {
                CyvaTraSEFeaturesSync.enqueueApplyLogToFeatures(
                    context, model.id.toString()

                )

            } else if (model.syncStatus.equals("Created")) {
                CyvaTraSEFeatureRepository.deleteLocalAsync(context, model)
                DocumentSync.deleteDocumentByAssetAndSlugAsync(
                    context, model.id.toString(), "cyvaTra-se-features"
                )

            }
        }

        if (upload is CyvaTraMisc) {
            val model: CyvaTraMisc = upload
            if (model.syncStatus.equals("Deleted")) {
                CyvaTraMiscRepository.setLocalSyncStatusAsync(context, model, "Synced")

            } else if (model.syncStatus.equals("Edited")) {
                CyvaTraMiscSync.restoreFromLogAsync(
                    context, model.id.toString()

                )

            } else if (model.syncStatus.equals("Created")) {
                CyvaTraMiscRepository.deleteLocalAsync(context, model)
                DocumentSync.deleteDocumentByAssetAndSlugAsync(
                    context, model.id.toString(), "cyvaTra-misc"
                )

            }
        }

        if (upload is CyvaTraCCMChemical) {
            val model: CyvaTraCCMChemical = upload
            if (model.syncStatus.equals("Deleted")) {
                CyvaTraChemicalSync.updateStatusAsync(
                    context, model, "Synced"
                )

            } else if (model.syncStatus.equals("Edited")) {
                // Chemical, coupon, sampling, production and cathodic records are each restored by
                // their own logs helper, keyed by id string.
                ChemicalLogs.restoreRegisterAsync(
                    context, model.id.toString()

                )

            } else if (model.syncStatus.equals("Created")) {
                CyvaTraChemicalSync.deleteLocalAsync(context, model)
                DocumentSync.deleteDocumentByAssetAndSlugAsync(
                    context, model.id.toString(), "cyvaTra-ccm-chemical"
                )

            }
        }

        if (upload is CyvaTraCCMCoupon) {
            val model: CyvaTraCCMCoupon = upload
            if (model.syncStatus.equals("Deleted")) {
                CouponSyncRepository.updateStatus(context, model, "Synced")

            } else if (model.syncStatus.equals("Edited")) {
                CouponLogs.restoreRegisterAsync(
                    context, model.id.toString()

                )

            } else if (model.syncStatus.equals("Created")) {
                CouponSyncRepository.deleteLocalAsync(context, model)
                DocumentSync.deleteDocumentByAssetAndSlugAsync(
                    context, model.id.toString(), "cyvaTra-ccm-coupon"
                )

            }
        }

        if (upload is CyvaTraCCMSampling) {
            val model: CyvaTraCCMSampling = upload
            if (model.syncStatus.equals("Deleted")) {
                CyvaTraCCMSamplingSync.updateSyncStatusAsync(
                    context, model, "Synced"
                )

            } else if (model.syncStatus.equals("Edited")) {
                SamplingLogs.restoreRegisterAsync(
                    context, model.id.toString()

                )

            } else if (model.syncStatus.equals("Created")) {
                CyvaTraCCMSamplingSync.deleteLocalAsync(context, model)
                DocumentSync.deleteDocumentByAssetAndSlugAsync(
                    context, model.id.toString(), "cyvaTra-ccm-sampling"
                )

            }
        }

        if (upload is CyvaTraCCMProduction) {
            val model: CyvaTraCCMProduction = upload
            if (model.syncStatus.equals("Deleted")) {
                CyvaTraCCMProductionSync.updateLocalStatusAsync(context, model, "Synced")

            } else if (model.syncStatus.equals("Edited")) {
                ProductionLogs.restoreRegisterAsync(
                    context, model.id.toString()

                )

            } else if (model.syncStatus.equals("Created")) {
                CyvaTraCCMProductionSync.deleteLocalAsync(context, model)
                DocumentSync.deleteDocumentByAssetAndSlugAsync(
                    context, model.id.toString(), "cyvaTra-ccm-production"
                )

            }
        }

        // This else-if run joins the cathodic check to the document, task and form checks, which
        // are reached only when the entry is not a CyvaTraCCMCathodic.
        if (upload is CyvaTraCCMCathodic) {
            val model: CyvaTraCCMCathodic = upload
            if (model.syncStatus.equals("Deleted")) {
                CyvaTraSyncManager.updateCathodicStatusAsync(context, model, "Synced")

            } else if (model.syncStatus.equals("Edited")) {
                CathodicLogs.restoreRegisterAsync(
                    context, model.id.toString()

                )

            } else if (model.syncStatus.equals("Created")) {
                CyvaTraSyncManager.deleteCathodicRecordAsync(context, model)
                DocumentSync.deleteDocumentByAssetAndSlugAsync(
                    context, model.id.toString(), "cyvaTra-ccm-cathodic"
                )

            }
        } else if (upload is Document) {
            val document = upload

            if (document.syncStatus.equals("Deleted")) {
                DocumentSync.updateDocumentStatusAsync(context, document, "Synced")

            } else if (document.syncStatus.equals("Edited")) {
                // Qualified in full because the imported DocumentSync is app.cyvatra.DocumentSync.
                // The edit-log restore is called on app.welrilin.DocumentSync.
                app.welrilin.DocumentSync.enqueueApplyLogToDocument(
                    context, document.id.toString()
                )

            } else if (document.syncStatus.equals("Created")) {
                // A created Document removes only itself, with no related records.
                DocumentSync.deleteSingleDocumentAsync(context, document)

            }
        } else if (upload is TaskItem) {
            val task = upload

            // Tasks use "Rejected" where other types use "Deleted", and they have no "Edited"
            // case. A rejected task is marked "Synced", and a created one is deleted.
            if (task.syncStatus.equals("Rejected")) {
                TaskOperations.updateTaskStatusAsync(context, task, "Synced")

            } else if (task.syncStatus.equals("Created")) {
                TaskOperations.deleteTaskAsync(context, task)

            }
        } else if (upload is FormDocument) {
            val document = upload

            if (document.syncStatus.equals("Deleted")) {
                FormDocumentUtils.updateDocumentStatus(context, document, "Synced")

            } else if (document.syncStatus.equals("Edited")) {
                // Edited form documents are reverted by id string through their log helper.
                FormDocumentLogUtils.revertDocument(context, document.id.toString())

            } else if (document.syncStatus.equals("Created")) {
                FormDocumentUtils.deleteSingleLocalDocuments(context, document)

            }
        } else if (upload is InspectionResultDocument) {
            val document = upload

            if (document.syncStatus.equals("Deleted")) {
                InspectionResultDocumentUtils.updateDocumentStatus(context, document, "Synced")

            } else if (document.syncStatus.equals("Edited")) {
                // Inspection result documents are reverted by documentId, not id.
                InspectionResultDocumentLogUtils.revertDocument(
                    context, document.documentId.toString()
                )

            } else if (document.syncStatus.equals("Created")) {
                InspectionResultDocumentUtils.deleteSingleLocalDocuments(context, document)

            }
        } else if (upload is Pipeline_Submitted_Document) {
            val document = upload

            // Submitted pipeline documents handle only "Created". Every other status leaves them
            // untouched.
            if (document.syncStatus.equals("Created")) {
                InspectionResultDocumentUtils.deleteSingleLocalDocumentsPipleineSubmitted(
                    context, document
                )
            }
        } else if (upload is WorkingForm) {
            val form = upload

            if (form.syncStatus.equals("Deleted")) {
                FormUtils.updateStatusForm(context, form, "Synced")

            } else if (form.syncStatus.equals("Edited")) {
                FormLogUtils.revertForm(context, form.id.toString())

            } else if (form.syncStatus.equals("Created")) {
                // Removing a created form also removes its form documents and its inspection
                // result documents, all found by the form's id string.
                FormUtils.deleteLocalForm(context, form)
                FormDocumentUtils.deleteLocalDocumentsByFormId(
                    context, form.id.toString()
                )
                InspectionResultDocumentUtils.deleteLocalDocumentsByFormId(
                    context, form.id.toString()
                )

            }
        }
    }


    fun onEvent(event: DownloadEvent) {
    }

    /**
     * Animates the bar from its current progress, truncated to an Int, to the given value over 300
     * ms, with ObjectAnimator driving the property named "progress" on the bar. A null bar does
     * nothing. Each call starts a new animation from wherever the bar is at that moment.
     */
    fun animateProgress(progress: Int, progressBar: RoundCornerProgressBar?) {
        if (progressBar != null) {
            val previousProgress: Int = progressBar.progress.toInt()
            val animation: ObjectAnimator = ObjectAnimator
                .ofInt(progressBar, "progress", previousProgress, progress)
                .setDuration(300)
            animation.start()
        }
    }
}
