/*
 * Builds an expandable list with four fixed groups for one complex inspection item: asset
 * components, features, findings and recommendations. Each group row shows a title, an expand
 * arrow and a tick when that group counts as done. Child rows for the first two groups show each
 * entry's status, read from the current DynamicFormFragment's inspectionResultModel, and open the
 * result screen when tapped. The last two groups each hold one input child. It is a plain text
 * field or, when the form's isSTSE flag is set, a WebView rich editor, and edits are written back
 * to both complexInspectionItem and the fragment's dynamicForm. Child binding sets
 * isInspectionDone on every entry, and group binding reads those flags, so a group's tick reflects
 * the children bound so far.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrato.android.R
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.CustTextView
import com.elrato.android.customviews.MediaNewView
import com.elrato.android.dynamicforms.forms.models.ComplexInspectionItem
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.utils.HtmlBridge
import com.elrato.android.utils.UtilsFun
import app.cyvatra.adapter.DocumentAdapter
import app.cyvatra.adapter.DocumentSwipeCallback
import org.json.JSONObject

/**
 * Most members reach the form through mActivity.currentFragment cast to DynamicFormFragment. Some
 * paths cast mActivity to DynamicFormActivity without a type check, so the adapter expects to be
 * hosted by that activity.
 */
class ComplexInspectionResultsAdapter(
    private val mActivity: Activity,
    private val complexInspectionItem: ComplexInspectionItem
) : BaseExpandableListAdapter() {
    /**
     * getGroupView sets these four flags for groups 3, 0, 1 and 2. It then combines them with AND
     * for showHideInspectionTick. Each flag changes only when its own group row is bound, so the
     * combined value uses the last known state of the other three groups.
     */
    var recommendationChecked = false
    var componentsChecked: Boolean = false
    var featuresChecked: Boolean = false
    var findingChecked: Boolean = false
    /**
     * A new bridge is assigned each time a findings or recommendations editor child is built, so
     * this field holds only the most recently built one.
     */
    lateinit var richEditorInterface: HtmlBridge
    /**
     * This field holds the document adapter from the most recent findings child binding.
     */
    var findingDocumentAdapter: DocumentAdapter? = null;
    var isFirst = true
    /**
     * This holder is shared and replaced whenever a findings or recommendations child is built.
     * getHtmlChnages reads its webViewEditor tag, so the most recently built input child decides
     * where HTML changes are stored.
     */
    private lateinit var viewHolder: InputViewHolder
    /**
     * Both rich editors pass this callback to HtmlBridge. getHtml picks its target field from its
     * tag argument. getHtmlChnages picks its target from the tag on the WebView held in the shared
     * viewHolder.
     */
    var onGetLisnter: HtmlBridge.HtmlCallback = object : HtmlBridge.HtmlCallback {
        override fun getHtml(html: String?, tag: String?) {
            // Only the tag "recommendations" goes to recommendations. Any other tag, including
            // null, is stored as findings.
            if (tag.equals("recommendations")) {

                if (mActivity is DynamicFormActivity) {
                    if (mActivity.currentFragment is DynamicFormFragment) {
                        // The item and the form's recommandations field are written together so
                        // both copies stay equal. Nothing is written unless the host is a
                        // DynamicFormActivity showing a DynamicFormFragment.
                        complexInspectionItem.recommendations = html.toString()
                        (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.recommandations =
                            html.toString()
                    }
                }
            } else {
                if (mActivity is DynamicFormActivity) {
                    if (mActivity.currentFragment is DynamicFormFragment) {
                        complexInspectionItem.findings = html.toString()
                        (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.findings =
                            html.toString()
                    }
                }
            }


        }

        // The target field here comes from the tag on the WebView in viewHolder when the call
        // arrives, not from the bridge that sent it. A tag of "finding" updates findings, and any
        // other tag updates recommendations.
        override fun getHtmlChnages(html: String?) {

            if (viewHolder.webViewEditor?.tag == "finding") {
                // This branch casts mActivity to DynamicFormActivity directly. html!! requires the
                // bridge to pass a non-null string.
                if (((mActivity as DynamicFormActivity).currentFragment is DynamicFormFragment)) {

                    complexInspectionItem.findings = html!!
                    (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.findings =
                        html
                }

            } else {
                if ((mActivity is DynamicFormActivity)) {

                    if (mActivity.currentFragment is DynamicFormFragment) {
                        // html!! here also requires a non-null string from the bridge.
                        complexInspectionItem.recommendations = html!!
                        (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.recommandations =
                            html
                    }
                }

            }

        }

    }
    /**
     * The card radius and elevation are read once, at construction, from dimension resources.
     * Feature rows use them for features that are not in scope.
     */
    var cardRadius: Float? = mActivity.resources.getDimension(R.dimen.complex_card_radius)
    var cardElevation: Float? = mActivity.resources.getDimension(R.dimen.complex_card_elevation)
    /**
     * Features that are in scope get this zero elevation, a zero radius and the round background.
     */
    var cardElevationInScope: Float? = 0f
    var backgroundRound: Drawable? = ContextCompat.getDrawable(mActivity, R.drawable.bg_round_card)

    /**
     * Groups 0 and 1 return the list entry at childPosition. Groups 2 and 3 return the text
     * itself, since each has exactly one child. Any higher group position also returns
     * recommendations.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        when (groupPosition) {
            0 -> return complexInspectionItem.assetComponenets[childPosition]
            1 -> return complexInspectionItem.features[childPosition]
            2 -> return complexInspectionItem.findings as Any
            3 -> return complexInspectionItem.recommendations as Any
            else -> return complexInspectionItem.recommendations as Any

        }
    }

    /**
     * The child id is only the position, so ids are unique within a group but repeat across
     * groups.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Every call inflates a fresh layout and ignores the recycled view. Each child therefore gets
     * new listeners and state, with nothing left from an earlier binding.
     */
    @SuppressLint("ViewHolder")
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        view: View?,
        parent: ViewGroup?,
    ): View {
        var convertView = view

        // Group 0 is the asset-component row. Its title comes from the component's name.
        if (groupPosition == 0) {
            convertView =
                mActivity.layoutInflater.inflate(R.layout.row_asset_component_inspection, null)
            val infouypeVH = AssetComponentViewHolder()
            var view = convertView
            infouypeVH.tvInspectionTitle = view.findViewById(R.id.tvInspectionTitle)
            infouypeVH.ivInspectionStatus = view.findViewById(R.id.ivInspectionStatus)
            infouypeVH.relParent = view.findViewById(R.id.relParent)
            view.tag = infouypeVH
            infouypeVH.tvInspectionTitle?.setText(complexInspectionItem.assetComponenets[childPosition].name)
            // A recorded component with isAnomaly true shows a red tick. A recorded component
            // without it shows a green tick. A component with no record, or no result model at
            // all, hides the icon. isInspectionDone mirrors whether a record exists, and the group
            // tick reads it later.
            var inspectionResultModel = getInspectionResultModel()
            if (inspectionResultModel != null && isAssetComponentChecked(
                    complexInspectionItem.assetComponenets[childPosition].id,
                    inspectionResultModel
                )
            ) {
                // isAnomalyChecked scans the same assetComponents list again by id.
                if (isAnomalyChecked(
                        complexInspectionItem.assetComponenets[childPosition].id,
                        inspectionResultModel
                    )
                ) {
                    infouypeVH.ivInspectionStatus?.setImageResource(R.drawable.ic_checked_red)
                    infouypeVH.ivInspectionStatus?.visibility = View.VISIBLE
                    complexInspectionItem.assetComponenets[childPosition].isInspectionDone = true
                } else {
                    infouypeVH.ivInspectionStatus?.setImageResource(R.drawable.ic_checked_green)
                    infouypeVH.ivInspectionStatus?.visibility = View.VISIBLE
                    complexInspectionItem.assetComponenets[childPosition].isInspectionDone = true
                }
            } else {
                // With no result model or no matching record, the entry is marked not done, which
                // keeps the group tick off.
                complexInspectionItem.assetComponenets[childPosition].isInspectionDone = false
                infouypeVH.ivInspectionStatus?.visibility = View.GONE
            }

            // Positions are stored as view tags. The click handler reads the child position back
            // from the tag to pick the component it passes on.
            infouypeVH.relParent?.setTag(R.string.tag_group_position, groupPosition)
            infouypeVH.relParent?.setTag(R.string.tag_child_position, childPosition)
            // A tap opens the inspection result screen with the tapped component, the current
            // result model and a working form model. That model is built from the form's isLocal
            // and isEdit flags, both force-unwrapped, plus FormDataGeneralPass.isFormDraft.
            infouypeVH.relParent?.setOnClickListener { v ->
                val compo = v.getTag(R.string.tag_child_position) as Int
                if (mActivity is DynamicFormActivity) {
                    mActivity.goToInspectionResultScreen(
                        null,
                        complexInspectionItem.assetComponenets[childPosition].name,
                        null, null, null, null, null,
                        complexInspectionItem.assetComponenets[compo],
                        getInspectionResultModel(),
                        null,
                        mActivity.currentFragment.let {
                            (it as DynamicFormFragment).dynamicForm?.getWorkingFormModel(
                                it.dynamicForm?.isLocal!!,
                                it.dynamicForm?.isEdit!!,
                                FormDataGeneralPass.isFormDraft
                            )
                        }
                    )
                }
            }


        } else if (groupPosition == 1) {
            // Group 1 is the feature row. It shows the feature's id, type and size.
            convertView =
                mActivity.layoutInflater.inflate(R.layout.row_feature_inspection, null)
            val infouypeVH = FeatureViewHolder()
            var view = convertView
            infouypeVH.tvFeatureId = view.findViewById(R.id.tvFeatureId)
            infouypeVH.tvFeatureType = view.findViewById(R.id.tvFeatureType)
            infouypeVH.tvFeatureSize = view.findViewById(R.id.tvFeatureSize)
            infouypeVH.cvInspectionResult = view.findViewById(R.id.cvInspectionResult)
            infouypeVH.llInspectionResults = view.findViewById(R.id.llInspectionResults)
            infouypeVH.relPendingChanges = view.findViewById(R.id.relPendingChanges)
            infouypeVH.tvStatus = view.findViewById(R.id.tvStatus)

            view.tag = infouypeVH
            infouypeVH.tvFeatureId?.text = complexInspectionItem.features[childPosition].featureId
            infouypeVH.tvFeatureType?.text =
                complexInspectionItem.features[childPosition].featureType
            infouypeVH.tvFeatureSize?.text =
                complexInspectionItem.features[childPosition].featureSize
            // getFeatureStatus may run twice for one row, first checking "anomaly" and then
            // "complete". "anomaly" shows a red chip, "complete" shows a green chip, and any other
            // result hides the chip and marks the feature not done.
            var inspectionResultModel = getInspectionResultModel()
            if (inspectionResultModel != null && getFeatureStatus(
                    complexInspectionItem.features[childPosition].id.toString(),
                    inspectionResultModel
                ).equals("anomaly")
            ) {
                infouypeVH.relPendingChanges?.visibility = View.VISIBLE
                infouypeVH.relPendingChanges?.setBackgroundResource(R.drawable.round_red)
                // The chip text is the localized label in lower case.
                infouypeVH.tvStatus?.setText(mActivity.getString(R.string.anomaly).lowercase())
                complexInspectionItem.features[childPosition].isInspectionDone = true
            } else if (inspectionResultModel != null && getFeatureStatus(
                    complexInspectionItem.features[childPosition].id.toString(),
                    inspectionResultModel
                ).equals("complete")
            ) {
                infouypeVH.relPendingChanges?.visibility = View.VISIBLE
                infouypeVH.relPendingChanges?.setBackgroundResource(R.drawable.round_green)
                infouypeVH.tvStatus?.setText(mActivity.getString(R.string.complete).lowercase())
                complexInspectionItem.features[childPosition].isInspectionDone = true
            } else {
                complexInspectionItem.features[childPosition].isInspectionDone = false
                infouypeVH.relPendingChanges?.visibility = View.GONE
            }
            infouypeVH.cvInspectionResult?.setTag(R.string.tag_group_position, groupPosition)
            infouypeVH.cvInspectionResult?.setTag(R.string.tag_child_position, childPosition)
            // The tap handler mirrors the asset-component one. Here the feature goes in the fourth
            // argument and its featureId is the title.
            infouypeVH.cvInspectionResult?.setOnClickListener { v ->
                val feature = v.getTag(R.string.tag_child_position) as Int
                if (mActivity is DynamicFormActivity) {
                    mActivity.goToInspectionResultScreen(
                        null,
                        complexInspectionItem.features[feature].featureId,
                        null,
                        complexInspectionItem.features[feature],
                        null, null, null, null,
                        getInspectionResultModel(),
                        null,
                        mActivity.currentFragment.let {
                            (it as DynamicFormFragment).dynamicForm?.getWorkingFormModel(
                                it.dynamicForm?.isLocal!!,
                                it.dynamicForm?.isEdit!!,
                                FormDataGeneralPass.isFormDraft
                            )
                        }
                    )
                }
            }
            // An in-scope feature gets cardElevationInScope (0), a square corner and the round
            // background on its inner layout. An out-of-scope feature gets the dimension-based
            // elevation and radius, and no inner background.
            if (isInScope(complexInspectionItem.features[childPosition].id.toString())) {
                cardElevationInScope?.let { infouypeVH.cvInspectionResult?.cardElevation = it }
                infouypeVH.cvInspectionResult?.radius = 0f
                infouypeVH.llInspectionResults?.background = backgroundRound
            } else {
                cardElevation?.let { infouypeVH.cvInspectionResult?.cardElevation = it }
                infouypeVH.llInspectionResults?.background = null
                cardRadius?.let { infouypeVH.cvInspectionResult?.radius = it }

            }
        } else {
            // Groups 2, 3 and any higher position use the footer layout. The shared viewHolder is
            // replaced here, which changes where getHtmlChnages sends later edits.
            convertView =
                mActivity.layoutInflater.inflate(R.layout.layout_footer, null)
            viewHolder = InputViewHolder()

            viewHolder.etValue = convertView?.findViewById(R.id.et_value)
            viewHolder.webViewEditor = convertView?.findViewById(R.id.webViewEditor)
            viewHolder.rvFindingDocuments = convertView?.findViewById(R.id.rvFindingDocuments)
            viewHolder.newMediaView = convertView?.findViewById(R.id.newMediaView)
            viewHolder.relAddmedia = convertView?.findViewById(R.id.relAddmedia)
            viewHolder.ilAddMedia = convertView?.findViewById(R.id.ilAddMedia)
            viewHolder.relContainerNormal = convertView?.findViewById(R.id.relContainerNormal)
            viewHolder.rlContainer = convertView?.findViewById(R.id.rlContainer)

            val etValue = viewHolder.etValue

            // The plain text field shows at least three lines.
            etValue?.minLines = 3
            convertView?.tag = viewHolder

            // Group 2 is findings, with a document strip. Any other position here is treated as
            // recommendations.
            if (groupPosition == 2) {
                val rvDocument = viewHolder.rvFindingDocuments

                // Show/hide section
                val docs =
                    (mActivity as? DynamicFormActivity)?.currentFragment?.let {
                        (it as? DynamicFormFragment)?.dynamicForm?.findingDocuments
                    }
                // The toggle label shows the count of active documents and is hidden when that
                // count is zero. For example, two active documents give "Hide (2)" and a visible
                // label. When the form or its document list is null, the label is left unchanged.
                docs?.let { list ->
                    viewHolder.newMediaView?.tvShowFigs?.text =
                        "Hide (${com.elrato.android.utils.UtilsFun.countActiveDocuments(list)})"
                    viewHolder.newMediaView?.tvShowFigs?.visibility =
                        if (com.elrato.android.utils.UtilsFun.countActiveDocuments(list) > 0) View.VISIBLE else View.GONE
                }

                // Setup RecyclerView

                rvDocument?.layoutManager = LinearLayoutManager(
                    mActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                ((mActivity as DynamicFormActivity).currentFragment as? DynamicFormFragment)?.dynamicForm?.let { df ->
                    df.findingDocuments = df.findingDocuments?.sortedWith(
                        DocumentNumberComparator<InspectionResultDocument>()
                    )?.let { ArrayList(it) } ?: ArrayList()
                }

                findingDocumentAdapter = rvDocument?.adapter as? DocumentAdapter
                // The adapter wraps the list the sort just replaced, so it shares that ArrayList
                // with dynamicForm. The unchecked cast needs dynamicForm to be present, because a
                // null list cannot be cast to ArrayList.
                val adapter = DocumentAdapter(
                    mActivity,
                    (mActivity.currentFragment as? DynamicFormFragment)?.dynamicForm?.findingDocuments as ArrayList<Any>,
                    false)


                // A DocumentMediaListener built around this adapter is registered as the adapter's
                // listener.
                val adapterCallbacks = DocumentMediaListener(adapter)
                adapter.setListener(adapterCallbacks)

                // The new adapter replaces any previous one on the RecyclerView, and this field
                // always ends up holding it.
                findingDocumentAdapter = adapter
                rvDocument?.adapter = adapter
                // The ItemTouchHelper sends swipe gestures on document items to
                // DocumentSwipeCallback for this adapter.
                val itemTouchCallback = DocumentSwipeCallback(adapter)
                val itemTouchHelper = ItemTouchHelper(itemTouchCallback)
                itemTouchHelper.attachToRecyclerView(rvDocument)

                // Only the findings group shows the add-media area. The recommendations branch
                // hides it.
                viewHolder.relAddmedia?.visibility = View.VISIBLE
                // The show button toggles the document list. MediaNewView is told the new state
                // before the list flips, computed as true when the list was not visible. The
                // active-document count is refreshed after the toggle.
                viewHolder.newMediaView?.setOnShowButtonClickListener {
                    val recyclerView = convertView.findViewById<View>(R.id.rvFindingDocuments) as RecyclerView
                    val newMediaViewIT: MediaNewView? = convertView.findViewById<View>(R.id.newMediaView) as MediaNewView
                    newMediaViewIT?.setDocumentListVisibility(recyclerView.visibility != android.view.View.VISIBLE)

                    recyclerView.visibility = if (recyclerView.visibility == View.VISIBLE) {
                        // Hide RecyclerView
                        View.GONE
                    } else {
                        // Show RecyclerView
                        View.VISIBLE
                    }

                    (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.let {
                        it.findingDocuments?.let {
                            val newMediaView: MediaNewView? =
                                convertView.findViewById<View>(R.id.newMediaView) as MediaNewView
                            newMediaView?.setUpdateDocumentsListCount(UtilsFun.countActiveDocuments(it))
                        }
                    }
                }

                // The form's isSTSE flag is force-unwrapped and picks the rich WebView editor
                // (true) or the plain text field (false).
                if (mActivity.currentFragment is DynamicFormFragment) {
                    if ((mActivity.currentFragment as DynamicFormFragment).dynamicForm?.isSTSE!!) {
                        viewHolder.relContainerNormal!!.visibility = View.GONE
                        viewHolder.rlContainer!!.visibility = View.VISIBLE
                        // JavaScript is enabled and the interface added before the page loads, so
                        // the injected script can call back into the app.
                        viewHolder.webViewEditor?.settings?.setJavaScriptEnabled(true)
                        richEditorInterface = HtmlBridge(
                            onGetLisnter,
                            "finding"
                        )
                        // This name must match RichEditorJavaScriptInterface, the object the
                        // injected script calls on every input event.
                        viewHolder.webViewEditor?.addJavascriptInterface(
                            richEditorInterface, "RichEditorJavaScriptInterface"
                        )
                        // getHtmlChnages reads this tag to send changes to findings.
                        viewHolder.webViewEditor?.tag = ("finding")
                        viewHolder.webViewEditor?.loadUrl("file:///android_asset/richEditor.html")
                        viewHolder.webViewEditor?.webChromeClient = WebChromeClient()

                        // The client is set right after loadUrl. onPageFinished then runs the
                        // setup script once the local page has loaded.
                        viewHolder.webViewEditor?.webViewClient = object : WebViewClient() {
                            override fun onPageFinished(
                                view: WebView?,
                                url: String?,
                            ) {
                                // Runs after the page loads. It waits for document ready, starts
                                // tinymce on #summernote and seeds it with the findings text.
                                // Newlines are stripped, and JSONObject.quote escapes quotes and
                                // backslashes so the text cannot break the script. A null findings
                                // value seeds empty content. Every input
                                // event sends the whole editor HTML to
                                // RichEditorJavaScriptInterface.valueChanges.
                                view!!.evaluateJavascript(
                                    "javascript:" + "$(document).ready(function() {\n" +
                                            " tinymce.init({\n" +
                                            "  selector: '#summernote',\n" +
                                            " plugins: 'preview  casechange  autolink autosave  tableofcontents" +
                                            "  advtemplate advtable save directionality advcode visualblocks visualchars fullscreen image link " +
                                            "media mediaembed codesample table charmap pagebreak nonbreaking anchor tableofcontents" +
                                            " insertdatetime advlist lists checklist wordcount tinymcespellchecker a11ychecker help formatpainter" +
                                            " pageembed charmap mentions quickbars linkchecker emoticons  footnotes mergetags autocorrect typography" +
                                            " advtemplate inlinecss importcss ',\n" +
                                            "  toolbar: 'formatselect | bold italic strikethrough forecolor backcolor | link | alignleft aligncenter alignright alignjustify  | numlist bullist outdent indent  | removeformat| table | lists  ',\n\n" +
                                            "  mobile: {\n" +
                                            "  menubar: false,\n" +
                                            " plugins: 'preview  casechange  autolink autosave  tableofcontents" +
                                            "  advtemplate advtable save directionality advcode visualblocks visualchars fullscreen image link " +
                                            "media mediaembed codesample table charmap pagebreak nonbreaking anchor tableofcontents" +
                                            " insertdatetime advlist lists checklist wordcount tinymcespellchecker a11ychecker help formatpainter" +
                                            " pageembed charmap mentions quickbars linkchecker emoticons  footnotes mergetags autocorrect typography" +
                                            " advtemplate inlinecss importcss ',\n" +
                                            "  },init_instance_callback : function(editor) {\n" +
                                            "    editor.setContent(" + JSONObject.quote((complexInspectionItem.findings ?: "")
                                        .replace("\n", "")) + ");\n\n" +
                                            "  }\n" +
                                            ",  setup: (editor) => {editor.on(\"input\", (e) => {\n" +
                                            "var val=tinymce.activeEditor.getContent();\n" +
                                            "      RichEditorJavaScriptInterface.valueChanges(val);\n" +
                                            "  });},\n" +
                                            "    });\n\n\n\n});", null
                                )
                                // The default handling runs after the setup script has been
                                // queued.
                                super.onPageFinished(view, url)
                            }

                            // This defers to the default WebViewClient behaviour for every
                            // navigation request.
                            override fun shouldOverrideUrlLoading(
                                view: WebView,
                                request: WebResourceRequest,
                            ): Boolean {

                                return super.shouldOverrideUrlLoading(view, request)
                            }


                        }
                    } else {
                        // Plain mode shows the normal container and hides the WebView container.
                        viewHolder.relContainerNormal!!.visibility = View.VISIBLE
                        viewHolder.rlContainer!!.visibility = View.GONE
                        viewHolder.etValue?.hint = mActivity.getString(R.string.label_findings)
                        // A null findings value seeds an empty field.
                        etValue?.setText(complexInspectionItem.findings ?: "")
                        // Non-empty text loses all newlines, gets one trailing newline, and the
                        // cursor goes after it. For example, "a\nb" becomes "ab\n" with the
                        // selection at 3. The watcher is added only after this seeding, so these
                        // setText calls do not write back.
                        if (!etValue?.text?.isEmpty()!!) {
                            etValue?.setText(
                                viewHolder.etValue?.text?.toString()
                                    ?.replace("\n", "")
                            )
                            val intPos: Int = viewHolder.etValue?.text?.length!!
                            viewHolder.etValue?.text?.insert(intPos, "\n")
                            viewHolder.etValue?.setSelection(intPos + 1)
                        }
                        // Every text change writes findings to both the item and dynamicForm, then
                        // calls addInputDataToInspectionModel. The recommendations watcher does
                        // not make that extra call.
                        etValue?.addTextChangedListener(object : TextWatcher {
                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {
                                UtilsFun.logDebug("findingrecm", "onTextChanged: ")
                                if (mActivity is DynamicFormActivity) {
                                    if (mActivity.currentFragment is DynamicFormFragment) {
                                        complexInspectionItem.findings = s.toString()

                                        (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.findings =
                                            s.toString()
                                        (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.addInputDataToInspectionModel()
                                    }
                                }

                            }

                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {}
                        })

                    }
                }
            } else {

                // The recommendations group has no media strip.
                viewHolder.relAddmedia?.visibility = View.GONE
                // This cast assumes a DynamicFormActivity host. isSTSE is force-unwrapped as in
                // the findings branch.
                if ((mActivity as DynamicFormActivity).currentFragment is DynamicFormFragment) {
                    if ((mActivity.currentFragment as DynamicFormFragment).dynamicForm?.isSTSE!!) {
                        viewHolder.relContainerNormal!!.visibility = View.GONE
                        viewHolder.rlContainer!!.visibility = View.VISIBLE
                        viewHolder.webViewEditor?.settings?.setJavaScriptEnabled(true)
                        // The bridge tag "recommendations" makes getHtml store incoming HTML as
                        // recommendations.
                        richEditorInterface = HtmlBridge(
                            onGetLisnter,
                            "recommendations"
                        )
                        viewHolder.webViewEditor?.addJavascriptInterface(
                            richEditorInterface, "RichEditorJavaScriptInterface"
                        )
                        // This tag makes getHtmlChnages send changes to recommendations while this
                        // holder is the shared viewHolder.
                        viewHolder.webViewEditor?.tag =("recommendations")

                        viewHolder.webViewEditor?.loadUrl("file:///android_asset/richEditor.html")
                        viewHolder.webViewEditor?.webChromeClient = WebChromeClient()

                        viewHolder.webViewEditor?.webViewClient = object : WebViewClient() {
                            override fun onPageFinished(
                                view: WebView?,
                                url: String?,
                            ) {
                                // The script matches the findings editor, except that it is seeded
                                // with the recommendations text after newlines are removed and the
                                // text is quoted.
                                view!!.evaluateJavascript(
                                    "javascript:" + "$(document).ready(function() {\n" +
                                            " tinymce.init({\n" +
                                            "  selector: '#summernote',\n" +
                                            " plugins: 'preview  casechange  autolink autosave  tableofcontents" +
                                            "  advtemplate advtable save directionality advcode visualblocks visualchars fullscreen image link " +
                                            "media mediaembed codesample table charmap pagebreak nonbreaking anchor tableofcontents" +
                                            " insertdatetime advlist lists checklist wordcount tinymcespellchecker a11ychecker help formatpainter" +
                                            " pageembed charmap mentions quickbars linkchecker emoticons  footnotes mergetags autocorrect typography" +
                                            " advtemplate inlinecss importcss ',\n" +
                                            "  toolbar: 'formatselect | bold italic strikethrough forecolor backcolor | link | alignleft aligncenter alignright alignjustify  | numlist bullist outdent indent  | removeformat| table | lists  ',\n\n" +
                                            "  mobile: {\n" +
                                            "  menubar: false,\n" +
                                            " plugins: 'preview  casechange  autolink autosave  tableofcontents" +
                                            "  advtemplate advtable save directionality advcode visualblocks visualchars fullscreen image link " +
                                            "media mediaembed codesample table charmap pagebreak nonbreaking anchor tableofcontents" +
                                            " insertdatetime advlist lists checklist wordcount tinymcespellchecker a11ychecker help formatpainter" +
                                            " pageembed charmap mentions quickbars linkchecker emoticons  footnotes mergetags autocorrect typography" +
                                            " advtemplate inlinecss importcss ',\n" +
                                            "  },init_instance_callback : function(editor) {\n" +
                                            "    editor.setContent(" + JSONObject.quote((complexInspectionItem.recommendations ?: "")
                                        .replace("\n", "")) + ");\n\n" +
                                            "  }\n" +
                                            ",  setup: (editor) => {editor.on(\"input\", (e) => {\n" +
                                            "var val=tinymce.activeEditor.getContent();\n" +
                                            "      RichEditorJavaScriptInterface.valueChanges(val);\n" +
                                            "  });},\n" +
                                            "    });\n\n\n\n});", null
                                )
                                super.onPageFinished(view, url)
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView,
                                request: WebResourceRequest,
                            ): Boolean {

                                return super.shouldOverrideUrlLoading(view, request)
                            }


                        }
                    } else {
                        // Plain mode for recommendations works like findings, but with the
                        // recommendations hint and text.
                        viewHolder.relContainerNormal!!.visibility = View.VISIBLE
                        viewHolder.rlContainer!!.visibility = View.GONE
                        viewHolder.etValue?.hint = mActivity.getString(R.string.label_recommendations)
                        val etValue = viewHolder.etValue

                        etValue?.setText(complexInspectionItem.recommendations ?: "")
                        // This applies the same newline normalization as findings: newlines
                        // removed, one trailing newline added, cursor placed after it.
                        if (!etValue?.text?.isEmpty()!!) {
                            etValue?.setText(
                                viewHolder.etValue?.text?.toString()
                                    ?.replace("\n", "")
                            )
                            val intPos: Int = viewHolder.etValue?.text?.length!!
                            viewHolder.etValue?.text?.insert(intPos, "\n")
                            viewHolder.etValue?.setSelection(intPos + 1)
                        }
                        // Each change writes recommendations to the item and to the form's
                        // recommandations field.
                        etValue?.addTextChangedListener(object : TextWatcher {
                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {

                                if (mActivity is DynamicFormActivity) {
                                    if (mActivity.currentFragment is DynamicFormFragment) {
                                        complexInspectionItem.recommendations =
                                            s.toString()
                                        (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.recommandations =
                                            s.toString()
                                    }
                                }

                            }

                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {}
                        })

                    }
                }
            }
        }


        // convertView is always set by one of the three branches above.
        return convertView!!
    }

    /**
     * Only the first feature whose featureId equals id is checked. isAnomaly true, or else
     * isAnomalyBool true, gives "anomaly". Otherwise isAnomaly false gives "complete". Otherwise
     * isAnomalyBool null gives "". The last else gives "complete", for example when isAnomaly is
     * null and isAnomalyBool is false. A null or empty list, or no match, gives "".
     */
    fun getFeatureStatus(id: String, inspectionResultModel: InspectionResultModel): String {
        if (inspectionResultModel.inspectionFeatures != null) {
            if (inspectionResultModel.inspectionFeatures!!.isNotEmpty()) {

                for (feature in inspectionResultModel.inspectionFeatures!!) {
                    // The id argument is the feature's id converted to a string, compared against
                    // the recorded featureId.
                    if (feature.featureId.equals(id)) {
                        if (feature.isAnomaly == true) {
                            return "anomaly"
                        } else if (feature.isAnomalyBool == true) {
                            return "anomaly"
                        } else if (feature.isAnomaly == false) {
                            return "complete"
                        } else if (feature.isAnomalyBool == null) {
                            return ""
                        } else if (feature.isAnomalyBool == true) {
                            return ""
                        } else {
                            return "complete"
                        }
                    }
                }
                return ""

            } else {
                return ""
            }
        }

        return ""
    }

    /**
     * The component and feature groups have one child per entry. Findings and recommendations
     * always have exactly one input child.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return when (groupPosition) {
            0 -> complexInspectionItem.assetComponenets.size
            1 -> complexInspectionItem.features.size
            2 -> 1
            3 -> 1
            else -> {
                1
            }
        }
    }

    /**
     * Group data is not used. Titles are set directly in getGroupView.
     */
    override fun getGroup(groupPosition: Int): Any {
        return ""
    }

    /**
     * The four groups are fixed. getChild, getChildrenCount, getGroupView and the isExpanded
     * lookup all assume positions 0 to 3.
     */
    override fun getGroupCount(): Int {
        return 4
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Callers must run on API 26 (Android O) or later.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun getGroupView(
        groupPosition: Int,
        isLastChild: Boolean,
        view: View?,
        parent: ViewGroup?,
    ): View {
        // Group rows reuse a recycled view through its tag holder, unlike child rows, which are
        // always inflated fresh.
        var convertView = view
        val infoType: GroupViewHolder
        if (convertView == null) {
            convertView = mActivity.layoutInflater.inflate(R.layout.row_inspection_result, null)
            infoType = GroupViewHolder()
            infoType.tvTitle = convertView.findViewById(R.id.tvTitle)
            infoType.ivArrow = convertView.findViewById(R.id.ivArrow)
            infoType.ivTitleCheck = convertView.findViewById(R.id.ivTitleCheck)
            convertView.tag = infoType
        } else {
            infoType = convertView.tag as GroupViewHolder
        }

        // The tick shows only when every component has isInspectionDone set. getChildView sets
        // those flags, so components never bound keep their earlier value.
        if (groupPosition == 0) {
            infoType.tvTitle!!.text =
                mActivity.getString(R.string.label_asset_components).uppercase()
            if (isAllAssetComponentChecked()) {
                infoType.ivTitleCheck?.visibility = View.VISIBLE
                componentsChecked = true
            } else {
                infoType.ivTitleCheck?.visibility = View.GONE
                componentsChecked = false
            }
        }
        if (groupPosition == 1) {
            infoType.tvTitle!!.text = mActivity.getString(R.string.label_features).uppercase()
            if (isAllFeatureChecked()) {
                infoType.ivTitleCheck?.visibility = View.VISIBLE
                featuresChecked = true
            } else {
                infoType.ivTitleCheck?.visibility = View.GONE
                featuresChecked = false
            }
        }

        // The findings tick shows when the text is non-null and non-empty. Text holding only a
        // newline still counts.
        if (groupPosition == 2) {
            infoType.tvTitle!!.text = mActivity.getString(R.string.label_findings).uppercase()
            if (complexInspectionItem.findings != null && complexInspectionItem.findings!!.isNotEmpty()) {
                infoType.ivTitleCheck?.visibility = View.VISIBLE
                findingChecked = true
            } else {
                infoType.ivTitleCheck?.visibility = View.GONE
                findingChecked = false
            }
        }
        if (groupPosition == 3) {
            infoType.tvTitle!!.text =
                mActivity.getString(R.string.label_recommendations).uppercase()
            if (complexInspectionItem.recommendations != null && complexInspectionItem.recommendations!!.isNotEmpty()) {
                infoType.ivTitleCheck?.visibility = View.VISIBLE
                recommendationChecked = true
            } else {
                infoType.ivTitleCheck?.visibility = View.GONE
                recommendationChecked = false
            }
        }

        // isExpanded is indexed by group position and must hold entries for positions 0 to 3. Only
        // an explicit true shows the up arrow.
        if (complexInspectionItem.isExpanded[groupPosition] == true) {
            infoType.ivArrow?.setImageResource(R.drawable.ic_arrow_up)
        } else {
            infoType.ivArrow?.setImageResource(R.drawable.ic_arrow_down)
        }
        // The form-level tick receives the AND of all four flags. The second argument is 0 when
        // the recommendations row was just bound and 1 for every other row.
        if (mActivity is DynamicFormActivity) {
            if (mActivity.currentFragment is DynamicFormFragment) {
                (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.showHideInspectionTick(
                    featuresChecked && componentsChecked && findingChecked && recommendationChecked,
                    if(groupPosition == 3) 0 else 1)
            }
        }
        return convertView!!
    }

    /**
     * Ids come straight from positions (see getGroupId and getChildId), which stay fixed for the
     * four groups.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * This holder keeps the views of one asset-component row, found once at inflation.
     */
    class AssetComponentViewHolder {
        var tvInspectionTitle: CustTextView? = null
        var ivInspectionStatus: ImageView? = null
        var relParent: RelativeLayout? = null
    }

    /**
     * This holder keeps the views of one feature row, including the status chip and the card whose
     * styling depends on scope.
     */
    class FeatureViewHolder {
        var tvFeatureId: TextView? = null
        var tvFeatureType: TextView? = null
        var tvFeatureSize: TextView? = null
        var cvInspectionResult: CardView? = null
        var llInspectionResults: LinearLayout? = null
        var relPendingChanges: RelativeLayout? = null
        var tvStatus: TextView? = null


    }

    /**
     * This holder is stored as the group row's tag, so recycled group views skip findViewById.
     */
    class GroupViewHolder {
        var tvTitle: TextView? = null
        var ivArrow: ImageView? = null
        var ivTitleCheck: ImageView? = null
    }

    /**
     * This holder covers both input modes: the plain field in relContainerNormal and the WebView
     * in rlContainer. It also holds the document strip views used only by findings.
     */
    class InputViewHolder {
        var etValue: CustEditText? = null
        var webViewEditor: WebView? = null
        var rvFindingDocuments: RecyclerView? = null
        var newMediaView: MediaNewView? = null
        var relAddmedia: RelativeLayout? = null
        var ilAddMedia: LinearLayout? = null
        var relContainerNormal: RelativeLayout? = null
        var rlContainer: FrameLayout? = null

    }

    /**
     * This returns true as soon as any recorded component has a matching assetComponentId,
     * whatever its anomaly flag. A null or empty list returns false.
     */
    fun isAssetComponentChecked(
        id: String,
        inspectionResultModel: InspectionResultModel,
    ): Boolean {
        if (inspectionResultModel.assetComponents != null && inspectionResultModel.assetComponents!!.isNotEmpty()) {
            for (inspectionModel in inspectionResultModel.assetComponents!!) {
                if (inspectionModel.assetComponentId.equals(id)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Every record with a matching id is checked. The result is true if any of them has isAnomaly
     * true, and null or false counts as no anomaly.
     */
    fun isAnomalyChecked(
        id: String,
        inspectionResultModel: InspectionResultModel,
    ): Boolean {
        if (inspectionResultModel.assetComponents != null && inspectionResultModel.assetComponents!!.isNotEmpty()) {

            for (inspectionModel in inspectionResultModel.assetComponents!!) {

                if (inspectionModel.assetComponentId.equals(id)) {
                    if (inspectionModel.isAnomaly == true) {
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * An empty feature list returns false, so a group with no entries never shows its tick. For
     * example, three features with one not done return false.
     */
    fun isAllFeatureChecked(): Boolean {
        if (complexInspectionItem.features.isNotEmpty()) {
            for (feature in complexInspectionItem.features) {
                if (feature.isInspectionDone.not()) {
                    return false
                }
            }
        } else
            return false

        return true
    }

    /**
     * The rule is the same as for features: an empty list returns false, and otherwise every
     * component must have isInspectionDone set.
     */
    fun isAllAssetComponentChecked(): Boolean {
        if (complexInspectionItem.assetComponenets.isNotEmpty()) {
            for (assetComponent in complexInspectionItem.assetComponenets) {
                if (assetComponent.isInspectionDone.not()) {
                    return false
                }

            }
        } else {
            return false
        }
        return true
    }


    /**
     * This does an exact string match against the form's inScopeIds. It returns false when the
     * host, fragment, form or id list is missing.
     */
    fun isInScope(id: String): Boolean {
        if (((mActivity is DynamicFormActivity)) && (mActivity.currentFragment is DynamicFormFragment)
                && ((mActivity.currentFragment as DynamicFormFragment).dynamicForm != null)
        ) {
            if ((mActivity.currentFragment as DynamicFormFragment).dynamicForm?.inScopeIds != null) {
                (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.inScopeIds?.let {
                    for (inScob in it) {
                        if (inScob.equals(id)) return true
                    }

                }

            }
        }
        return false
    }

    /**
     * This returns the form's result model, or null when the host is not a DynamicFormActivity,
     * the fragment is not a DynamicFormFragment, or the form or its model is null.
     */
    fun getInspectionResultModel(): InspectionResultModel? {
        if (((mActivity is DynamicFormActivity)) && (mActivity.currentFragment is DynamicFormFragment)
                && ((mActivity.currentFragment as DynamicFormFragment).dynamicForm != null)
        ) {
            if ((mActivity.currentFragment as DynamicFormFragment).dynamicForm?.inspectionResultModel != null) {
                return (mActivity.currentFragment as DynamicFormFragment).dynamicForm?.inspectionResultModel
            }
        }
        return null
    }
}
