/*
 * Shows a nullable list of WorkingForm records as cards in a RecyclerView and handles the actions
 * a card offers. A null entry in the list gets a placeholder view type. Every other entry gets a
 * form card, which bindWorkingForm fills from fallback chains of form fields. The more icon opens
 * a popup. Its delete item goes through showDeleteDialog to deleteForm, and afterwards
 * refreshParentActivity asks the host activity to reload. Expansion is kept in
 * WorkingForm.isExpanded and redrawn by notifyDataSetChanged, while progressDialog is shared by
 * showProgress and dismissProgress, so a show must come before each dismiss.
 */
package lannerio

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.ConnectionUtils
import com.ralridor.utils.DateUtils
import com.ralridor.utils.GlobalFunctions
import com.garrinia.sequencelayout.SequenceLayout
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.dynamicforms.forms.utils.FormDocumentUtils
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.dynamicforms.forms.utils.JsonFormDataUtils
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropdownPopup
import com.elrato.android.utils.PermissionKeys
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import com.elrato.android.lannerio.presentation.ui.activities.LanneRioActivity
import app.callbacks.DropdownItemClickListener
import com.ralridor.dialogs.ProgressDialogFragment
import tasks.adapter.HistoryStepAdapter
import ir.beigirad.zigzagview.ZigzagView
import java.util.Locale
import java.util.TimeZone

class LanneRioAdapter(val context: Activity, val lanneRio: ArrayList<WorkingForm>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by showProgress; dismissProgress reads it with !!.
     */
    var progressDialog: ProgressDialogFragment? = null
    /**
     * Precondition: showProgress has already run, because the !! throws on a null field.
     */
    private fun dismissProgress() {
        AppUtils.dismissProgressDialog(progressDialog!!)
    }

    private fun showProgress() {
        // Each call replaces the field, so the next dismissProgress acts on the dialog created
        // here.
        progressDialog = AppUtils.createMessageDialog(context, "", false)
        AppUtils.showProgressDialog(context, progressDialog!!)
    }

    /**
     * A null list counts as empty and yields 0, so no holders are created or bound.
     */
    override fun getItemCount(): Int =
            if (lanneRio != null && lanneRio.isNotEmpty()) lanneRio.size else 0

    /**
     * RecyclerView only asks for positions below getItemCount, so get stays in range. A null
     * element picks the placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        val workingForm = lanneRio?.get(position)
        return (if (workingForm != null) VIEW_TYPE_FORM else VIEW_TYPE_PLACEHOLDER)
    }

    /**
     * Placeholder holders keep their inflated layout untouched; only form holders are filled.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is FormViewHolder) {
            bindWorkingForm(viewHolder, lanneRio?.get(position))
        }
    }

    /**
     * Holders are reused, so every view that can differ between forms is written on each bind,
     * even if only to clear it; otherwise a card would keep text from the form it showed before.
     * Later blocks overwrite earlier ones (site_wk overrides the asset and description lines), so
     * the order of the blocks matters.
     */
    fun bindWorkingForm(holder: FormViewHolder, workingForm: WorkingForm?) {

        // Set the category slug character(s) shown in the circle badge
        try {
            // The suffixes are removed and "UTG" becomes "UT", all ignoring case. For example
            // "fh_se" becomes "FH", "row_misc" becomes "row" and shows "R", and "_SE" becomes ""
            // and shows an empty badge. A null form or slug throws at !!; the catch below logs it,
            // and the badge keeps its previous text.
            val categorySlug =workingForm?.categorySlug!!.replace("_SE","",true).replace("_MISC","",true).replace("UTG","UT",true)
            if (categorySlug.length <= 2) {
                holder.typeBadge?.setText(categorySlug.uppercase(Locale.getDefault()))

            } else {
                holder.typeBadge?.setText(categorySlug.get(0).toString().uppercase(Locale.getDefault()) )
            }

        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }

        holder.categoryNameText?.setText(workingForm?.categoryName)
        holder.reportNameText?.setText(workingForm?.reportName)
        UtilsFun.logDebug("pipelines","bindWorkingForm:report workingForm?.jsonFormData  "+workingForm?.jsonFormData)
        // The lambdas capture this form. Rebinding replaces them, so each click acts on the form
        // currently shown.
        holder.imageView?.setOnClickListener { view -> onMoreClicked(workingForm, view) }

        // Asset line fallback order: tag name, then asset name, then project asset name, else
        // cleared. For example, an empty tag with assetName "P-101" shows "P-101".
        if (!workingForm?.assetTagName.isNullOrEmpty()) {
            holder.assetTagText?.setText(workingForm?.assetTagName)

        } else {
            if (!workingForm?.assetName.isNullOrEmpty()) {
                holder.assetTagText?.setText(workingForm?.assetName)

            } else if (!workingForm?.projectAssetName.isNullOrEmpty()) {
                holder.assetTagText?.setText(workingForm?.projectAssetName)

            } else {
                holder.assetTagText?.setText("")
            }

        }

        // Description fallback: the form description, then the asset description, else cleared.
        if (!workingForm?.description.isNullOrEmpty()) {
            holder.descriptionText?.setText(workingForm?.description)

        } else {
            if (!workingForm?.assetDescription.isNullOrEmpty()) {
                holder.descriptionText?.setText(workingForm?.assetDescription)

            } else {
                holder.descriptionText?.setText("")
            }
        }

        // For site_wk forms the asset and description lines are reused for the sub project and the
        // route name read from the form JSON. This overwrites the fallbacks above. A null slug
        // compares unequal here.
        if (workingForm?.categorySlug.equals("site_wk")) {
            UtilsFun.logDebug("adapterwk", "bindWorkingForm: " + workingForm?.jsonFormData)
            holder.categoryNameText?.setText("Site Form")
            holder.subProjectLabel?.setText("Sub Project ")
            holder.routeLabel?.setText("Route ")

            holder.assetTagText?.setText(workingForm?.subProjectName)
            holder.descriptionText?.setText(JsonFormDataUtils.getRouteName(workingForm?.jsonFormData))

        } else {
            // A card reused from a site form gets the layout's empty labels back.
            holder.subProjectLabel?.setText("")
            holder.routeLabel?.setText("")
        }
        // Parses "yyyy-MM-dd HH:mm:ss" as GMT and formats "dd/MM/yyyy" in the device zone, so a
        // late-evening GMT time can show the next day east of GMT. On failure the exception is
        // logged and the old text stays.
        try {
            holder.updatedAtText?.setText(DateUtils.convertDateToTimeZone(workingForm?.updatedAt,
                    "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getDefault()))
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
        holder.toggleButton?.setOnClickListener { view ->
            onCollapseClicked(workingForm, view)
        }
        // Status label for rejected, pending, approved or locally drafted forms
        if (workingForm?.status.equals("rejected")) {
            holder.relPendingChanges?.visibility = View.VISIBLE
            holder.statusText?.text = context.getString(R.string.rejected)
        } else if (workingForm?.status.equals("pending")) {
            holder.relPendingChanges?.visibility = View.VISIBLE
            holder.statusText?.text = context.getString(R.string.label_pending_auth)
        } else if (workingForm?.status.equals("approved")) {
            holder.relPendingChanges?.visibility = View.VISIBLE
            holder.statusText?.text = context.getString(R.string.pending_sync)
        } else if (workingForm?.autoSaved == "1") {
            holder.relPendingChanges?.visibility = View.VISIBLE
            holder.statusText?.text = "Local Draft"
        } else {
            holder.relPendingChanges?.visibility = View.GONE
        }
        holder.cardView?.setOnClickListener { view ->
            onOpenClicked(workingForm, view)
        }

        // Cleared first, so a branch below that finds no items leaves it empty instead of showing
        // the previous card's value.
        holder.lineNumberText?.text = ""
        // Piping shows the single line number's name, or the "multiple" string when there are two
        // or more. An empty or null list leaves the value empty.
        if (workingForm?.assetCategorySlug.equals("piping")) {

            holder.lineLabel?.visibility = View.VISIBLE
            holder.lineNumberText?.visibility = View.VISIBLE
            holder.lineLabel?.text = context.getString(R.string.label_line_number)
            var lineNumbers = workingForm?.fieldItem?.lineNumbers
            if (lineNumbers != null && lineNumbers.size > 0) {
                if (lineNumbers.size == 1) {
                    var lineNumber = lineNumbers.get(0)?.name
                    holder.lineNumberText?.text = lineNumber
                } else {
                    holder.lineNumberText?.text = context.getString(R.string.label_multiple)
                }
            }
        } else if (workingForm?.assetCategorySlug.equals("misc")) {
            holder.lineLabel?.visibility = View.VISIBLE
            holder.lineNumberText?.visibility = View.VISIBLE
            holder.lineLabel?.text = context.getString(R.string.equipment_label)
            var groups = workingForm?.fieldItem?.groups
            if (groups != null && groups.size > 0) {
                var lineNumber = groups.get(0)?.name
                holder.lineNumberText?.text = lineNumber
            }
        } else if (workingForm?.assetCategorySlug.equals("staticEquipment")) {

            holder.lineLabel?.visibility = View.VISIBLE
            holder.lineNumberText?.visibility = View.VISIBLE
            holder.lineLabel?.text = context.getString(R.string.feature_label)
            var features = workingForm?.fieldItem?.features
            if (features != null && features.size > 0) {
                if (features.size == 1) {
                    var feature = features.get(0)?.name
                    holder.lineNumberText?.text = feature
                } else {
                    holder.lineNumberText?.text = context.getString(R.string.label_multiple)
                }
            }
        } else if (workingForm?.assetCategorySlug.equals("ccm")) {

            // For example, no cathodics but two samplings shows "multiple". When all four lists
            // are empty, the value stays cleared.
            holder.lineLabel?.visibility = View.VISIBLE
            holder.lineNumberText?.visibility = View.VISIBLE
            holder.lineLabel?.text = context.getString(R.string.ccms_label)
            // Shows the first non-empty list among cathodics, samplings, chemicals and coupons
            var cathodics = workingForm?.fieldItem?.cathodics
            if (cathodics != null && cathodics.size > 0) {
                if (cathodics.size == 1) {
                    var cathodic = cathodics.get(0)?.name
                    holder.lineNumberText?.text = cathodic
                } else {
                    holder.lineNumberText?.text = context.getString(R.string.label_multiple)
                }
            } else {
                var samplings = workingForm?.fieldItem?.samplings
                if (samplings != null && samplings.size > 0) {
                    if (samplings.size == 1) {
                        var sample = samplings.get(0)?.name
                        holder.lineNumberText?.text = sample
                    } else {
                        holder.lineNumberText?.text = context.getString(R.string.label_multiple)
                    }
                } else {
                    var chemicals = workingForm?.fieldItem?.chemicals
                    if (chemicals != null && chemicals.size > 0) {
                        if (chemicals.size == 1) {
                            var chemical = chemicals.get(0)?.name
                            holder.lineNumberText?.text = chemical
                        } else {
                            holder.lineNumberText?.text = context.getString(R.string.label_multiple)
                        }
                    } else {
                        var coupons = workingForm?.fieldItem?.coupons
                        if (coupons != null && coupons.size > 0) {
                            if (coupons.size == 1) {
                                var coupon = coupons.get(0)?.name
                                holder.lineNumberText?.text = coupon
                            } else {
                                holder.lineNumberText?.text = context.getString(R.string.label_multiple)
                            }
                        }
                    }
                }
            }
        } else {
            // INVISIBLE rather than GONE, so the label and value keep their space and the card
            // height does not change.
            holder.lineLabel?.visibility = View.INVISIBLE
            holder.lineNumberText?.visibility = View.INVISIBLE
        }
        // The expand popup item sets isExpanded and the toggle button clears it. A null form
        // leaves the zigzag view as it was.
        if (workingForm != null) {

            if (workingForm.isExpanded) {
                holder.zigzagView?.visibility = View.VISIBLE
                var historyList = workingForm.historyList
                // A null history hides the sequence. A non-null list, even an empty one, gets a
                // fresh HistoryStepAdapter on each bind.
                if (historyList != null) {
                    holder.sequenceLayout?.visibility = View.VISIBLE
                    holder.sequenceLayout?.adapter = HistoryStepAdapter(historyList)
                } else {
                    holder.sequenceLayout?.visibility = View.GONE
                }
            } else {
                holder.zigzagView?.visibility = View.GONE

            }
        }
    }

    /**
     * Entry point for the more icon; the form is the one captured at bind time.
     */
    private fun onMoreClicked(workingForm: WorkingForm?, view: View) {
        showMoreOptions(workingForm, view)
    }

    /**
     * Delete is offered only with delete permission, and then for any local form or a server form
     * whose status is not "pending". Expand is always offered. With delete permission, a null form
     * or a null isLocal throws at the !!.
     */
    fun showMoreOptions(workingForm: WorkingForm?, view: View) {
        val dropdownFilters = ArrayList<DropdownFilter>()

        UtilsFun.logDebug("deleteFormnow", "showMoreOptions: is local  " + workingForm?.isLocal.toString())
        if (PermissionKeys.canDeleteForm(context)) {
            // For example, a local form in "pending" status can still be deleted, but a server
            // form in "pending" cannot.
            if (workingForm?.isLocal!!) {
                dropdownFilters.add(DropdownFilter(context.getString(R.string.delete), context.getString(R.string.delete)))
            } else {
                if (workingForm?.status != "pending") {
                    dropdownFilters.add(DropdownFilter(context.getString(R.string.delete), context.getString(R.string.delete)))
                }

            }
        }

        dropdownFilters.add(DropdownFilter(context.getString(R.string.label_expand), context.getString(R.string.label_expand)))
        val dropdown = DropdownPopup(dropdownFilters)
        dropdown.setItemListener(object : DropdownItemClickListener {
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                // Tags are compared with the same localized strings used to build the items, so
                // the text and tag must stay in step.
                if (dropDownFilter.tag == context.getString(R.string.delete)) {

                    showDeleteDialog(workingForm)

                } else if (dropDownFilter.tag == context.getString(R.string.label_expand)) {

                    if (workingForm != null) {
                        workingForm?.isExpanded = true
                    }

                    // Rebinds every card, so bindWorkingForm now shows the zigzag history for this
                    // form.
                    notifyDataSetChanged()
                } else if (dropDownFilter.tag == context.getString(R.string.offload)) {
                    GlobalFunctions.showToast(context, "Offload All")

                }
            }
        })
        dropdown.showPopup(context, view)


    }

    /**
     * Without edit permission the card click does nothing. The form id goes through toString, so a
     * null form or id becomes the text "null". The asset category id fills the category slot, and
     * the form's categoryId is passed as reportId.
     */
    private fun onOpenClicked(workingForm: WorkingForm?, view: View) {
        if (PermissionKeys.canEditForm(context)) {
            var formId = workingForm?.id.toString()
            var categoryId = workingForm?.assetCategoryId
            var categorySlug = workingForm?.categorySlug
            // The three slugs get a " Form" suffix; for example, categoryName "Tank" becomes "Tank
            // Form".
            var formName = if (workingForm?.categorySlug.equals("fh_se") || workingForm?.categorySlug.equals("ht_se") || workingForm?.categorySlug.equals("st_se")) workingForm?.categoryName+ " Form" else workingForm?.categoryName
            // Inspection area order: the first group name when fieldItem has groups. Otherwise,
            // with no tag name, the route label for row_misc or else the asset category name.
            // Otherwise the tag name.
            var inspectionArea = if (workingForm?.fieldItem != null && workingForm?.fieldItem!!.groups != null && workingForm?.fieldItem!!.groups!!.size > 0){workingForm?.fieldItem?.groups?.get(0)?.name}
            else if (workingForm?.assetTagName.isNullOrEmpty()){
                if(workingForm?.categorySlug.equals("row_misc")){
                context.getString(R.string.route_label)} else workingForm?.assetCategoryName}
            else {
                workingForm?.assetTagName
            }
            var reportId = workingForm?.categoryId
            var templateId = workingForm?.formTemplateId
            AppUtils.startDynamicForm(
                    context, true, formId, categoryId,
                    categorySlug, formName, inspectionArea, reportId, templateId,
                    null
            )
        }
    }

    /**
     * viewType comes from getItemViewType; any value other than VIEW_TYPE_FORM inflates the
     * placeholder cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_FORM) FormViewHolder(layoutInflater, parent) else PlaceholderViewHolder(
                layoutInflater,
                parent
        )
    }

    /**
     * Only the two known host activities react; any other host gets no refresh. The adapter never
     * removes the deleted form from its own list, so the refresh is what updates the screen.
     */
    fun refreshParentActivity() {
        if (context is AssetDetailsActivity) {
            var assetDetailActivity = context as AssetDetailsActivity
            assetDetailActivity.refreshLanneRio()
        } else if (context is LanneRioActivity) {
            var quickAcceessActivity = context as LanneRioActivity
            quickAcceessActivity.reloadFragment()
        }

    }


    /**
     * Local forms are removed from the local store together with their form documents and
     * inspection-result documents, and then the host reloads. Server forms are deleted through
     * FormUtils.deleteForm while a progress dialog shows. Both callback paths dismiss the dialog,
     * remove the local documents and refresh the host. A null form or a null isLocal throws at the
     * !! before anything is deleted.
     */
    fun deleteForm(workingForm: WorkingForm?) {
        var isWorkingFromLocal = workingForm!!.isLocal
        UtilsFun.logDebug("deleteForm", "deleteForm:isLocal  " + isWorkingFromLocal!! + " ")

        if (isWorkingFromLocal!!) {
            FormUtils.deleteLocalForm(context, workingForm)
            FormDocumentUtils.deleteLocalDocumentsByFormId(context, workingForm.id.toString())
            InspectionResultDocumentUtils.deleteLocalDocumentsByFormId(context, workingForm.id.toString())

            refreshParentActivity()


        } else {
            showProgress()
            FormUtils.deleteForm(context, workingForm, object : ResultCallback {


                // Whether offline or online, a failure still marks the form "Deleted" locally and
                // removes its documents. The only difference is that an online failure also shows
                // the server message.
                override fun onFailure(msg: String) {
                    dismissProgress()

                    if (!ConnectionUtils.CheckNetwork(context)) {
                        FormUtils.updateStatusForm(context, workingForm, "Deleted")
                        FormDocumentUtils.deleteLocalDocumentsByFormId(context, workingForm.id.toString())
                        InspectionResultDocumentUtils.deleteLocalDocumentsByFormId(context, workingForm.id.toString())

                        refreshParentActivity()
                        UtilsFun.logDebug("deleteForm", "onFailure:!ConnectionUtils.CheckNetwork(context)  " + isWorkingFromLocal+ " ")
                    } else {
                        FormUtils.updateStatusForm(context, workingForm, "Deleted")
                        FormDocumentUtils.deleteLocalDocumentsByFormId(context, workingForm.id.toString())
                        InspectionResultDocumentUtils.deleteLocalDocumentsByFormId(context, workingForm.id.toString())
                        refreshParentActivity()
                        AppUtils.showToast(context, msg)
                        UtilsFun.logDebug("deleteForm", "onFailure:else   " + isWorkingFromLocal + " ")
                    }


                }

                // On success the local documents are removed. The local form record itself is not
                // updated here.
                override fun onSuccess(id: String, listOfIRs: List<WatchKeepingInspectionResult>) {
                    dismissProgress()
                    FormDocumentUtils.deleteLocalDocumentsByFormId(context, workingForm.id.toString())
                    InspectionResultDocumentUtils.deleteLocalDocumentsByFormId(context, workingForm.id.toString())

                    refreshParentActivity()
                    UtilsFun.logDebug("deleteForm", "onSuccess:reponse   " + isWorkingFromLocal + " ")

                }
            })
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it. OK closes it and then runs deleteForm,
     * and Cancel only closes it. It is shown through the platform fragment manager only while the
     * activity is not finishing. Exceptions from building or showing it are logged, and nothing is
     * deleted.
     */
    fun showDeleteDialog(workingForm: WorkingForm?) {


        try {
            val alertDialogFragment = AlertDialogFragment()
            alertDialogFragment.setMessage(context.getString(R.string.txt_delete_selected_form))
            alertDialogFragment.setCancelable(false)
            alertDialogFragment.setPositiveButton(context.getString(R.string.txt_ok)) { dialog, which ->
                dialog.dismiss()
                deleteForm(workingForm)
            }
            alertDialogFragment.setNegativeButton(context.getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
            }
            if (!context.isFinishing) {
                alertDialogFragment.show(context.fragmentManager, null)
            }
        } catch (ex: Exception) {

            AppUtils.logException(ex)
        }

    }

    /**
     * Clears the expansion flag and rebinds every card, which hides this form's zigzag history. A
     * null form is ignored.
     */
    private fun onCollapseClicked(workingForm: WorkingForm?, it: View) {
        if (workingForm != null) {
            workingForm?.isExpanded = false
            notifyDataSetChanged()
        }
    }

    /**
     * Views are looked up once when the holder is created. Each field is nullable, so if the
     * layout lacks an id the field is null and every ?. call in bindWorkingForm skips it.
     */
    class FormViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
            RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_working_form, parent, false)) {

        internal var routeLabel: TextView? = itemView.findViewById(R.id.item_route_label)

        internal var subProjectLabel: TextView? = itemView.findViewById(R.id.item_sub_project_label)

        internal var cardView: CardView? = itemView.findViewById(R.id.card_view_working_form)

        internal var typeBadge: TextView? = itemView.findViewById(R.id.item_working_form_type_badge)

        internal var reportNameText: TextView? = itemView.findViewById(R.id.item_working_form_report_name_text)

        internal var imageView: ImageView? = itemView.findViewById(R.id.item_working_form_image_view)

        internal var categoryNameText: TextView? = itemView.findViewById(R.id.item_working_form_category_name_text)

        internal var updatedAtText: TextView? = itemView.findViewById(R.id.item_working_form_updated_at_text)

        internal var assetTagText: TextView? = itemView.findViewById(R.id.item_working_form_asset_tag_text)

        internal var lineNumberText: TextView? = itemView.findViewById(R.id.item_working_form_line_number_text)

        internal var lineLabel: TextView? = itemView.findViewById(R.id.item_working_form_line_label)

        internal var descriptionText: TextView? = itemView.findViewById(R.id.item_working_form_description_text)

        internal var zigzagView: ZigzagView? = itemView.findViewById(R.id.workingform_zigzagview)

        internal var sequenceLayout: SequenceLayout? = itemView.findViewById(R.id.repeater_view_frag)

        internal var toggleButton: TextView? = itemView.findViewById(R.id.toggle_button)

        /**
         * Status block container: bindWorkingForm toggles its visibility and writes the label into
         * statusText.
         */
        var relPendingChanges: RelativeLayout? = itemView.findViewById(R.id.labelPendingAuthorisation)

        internal var statusText: TextView? = itemView.findViewById(R.id.item_working_form_status)
    }

    /**
     * Has no fields and is never bound; it only displays the inflated cell layout.
     */
    internal class PlaceholderViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
            RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_working_form_cell, parent, false))

    /**
     * View type constants shared by getItemViewType and onCreateViewHolder; the two values only
     * need to differ.
     */
    companion object {

        const val VIEW_TYPE_FORM = 0
        const val VIEW_TYPE_PLACEHOLDER = 1
    }


}
