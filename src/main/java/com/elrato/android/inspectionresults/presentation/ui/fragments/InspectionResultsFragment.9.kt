package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.cyvatra.adapter.DocumentAdapter
import app.cyvatra.adapter.MediaDocumentAdapter
import app.base.AutoSaveFragment
import com.google.android.material.textview.MaterialTextView
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.AnomalyClass
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.customviews.MediaNewView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import com.elrato.android.utils.HtmlBridge
import dagger.Lazy
import javax.inject.Inject as InjectField
import com.elrato.android.core.di.qualifiers.ViewModelInjection as ViewModelQualifier

class InspectionResultsFragment: AutoSaveFragment() {

    var elneVia: String? = null
    var latLong: String? = null
    var mapMetaObject: MapMetaObject? = null
    var inspectionResultsResponseData: InspectionResultsResponseData? = null
    var isNewForm = false
    var locationType: String? = null
    var workingForm: WorkingForm? = null
    var rowRequirement: RowRequirement? = null
    var inspectionResultModel: InspectionResultModel? = null
    var dynamicLabels: DynamicLabels? = null
    var assetComponent: AssetComponent? = null
    var categorySlug: String? = null
    var newFigAdapter: DocumentAdapter? = null
    var documentsAdapter: MediaDocumentAdapter? = null
    var title: String? = null
    var notes: String? = null
    var mediaView: MediaNewView? = null
    var inspectionFeatures: ArrayList<InspectionFeature>? = ArrayList()
    var inspectionFeatureIndex: Int = 0
    var status: String? = ""
    var severityId: String? = ""
    var anomalyThreatId: String? = ""
    var anomalyClassId: String? = ""
    var newReadingInspections = ArrayList<InspectionResultModel>()
    var currentIndex = "-1"
    var isUserSwitchAnomalyManaully: Boolean = false
    var isValueSet = false
    var htmlComponentValue: String? = ""
    var htmlFeatreValue: String? = ""
    var tagComponent: String = "Compnent"
    var featureTag: String = "featureComment"
    var htmlValueshashMap = HashMap<String, String?>()
    lateinit var richEditorInterface: HtmlBridge
    @InjectField @ViewModelQualifier lateinit var viewModel : Lazy<InspectionResultsViewModel>
    var documentsArray = ArrayList<InspectionResultDocument>()

    fun setupAnomaly() {

        root.anomalyHolder.anomalyContainer.visibility = View.VISIBLE
        root.anomalyHolder.anomalyIdText.setText(inspectionResultModel?.anomalyId)
        root.anomalyHolder.raisedOnField.setText(inspectionResultModel?.raisedOn)
        root.anomalyHolder.inspectionDateField.setText(inspectionResultModel?.inspectionDate)
        root.anomalyHolder.defectDescriptionText.setText(inspectionResultModel?.defectDescription)
        root.anomalyHolder.testPointText.setText(inspectionResultModel?.testPoint)
        root.anomalyHolder.defectOrientationText.setText(inspectionResultModel?.defectOrientation)
        root.anomalyHolder.anomalyLengthText.setText(inspectionResultModel?.anomalyLength)
        root.anomalyHolder.anomalyWidthText.setText(inspectionResultModel?.anomalyWidth)
        root.anomalyHolder.failureDetailsText.setText(inspectionResultModel?.failureDetails)
        root.anomalyHolder.recommendationsText.setText(inspectionResultModel?.recommendations)

        // The feature section is hidden while the anomaly form is shown.
        root.featureSection.visibility = View.GONE

        // If the model's id is missing from the response lists, the stored id becomes null. The
        // auto-mode click handlers below then treat that field as unselected.
        anomalyThreatId =  (inspectionResultsResponseData?.anomalyThreats?.firstOrNull{ it.id == inspectionResultModel?.anomalyThreatId })?.id
        root.anomalyHolder.threatCodeField.setText( (inspectionResultsResponseData?.anomalyThreats?.firstOrNull{ it.id==inspectionResultModel?.anomalyThreatId })?.code)
        anomalyClassId =  (inspectionResultsResponseData?.anomalyClass?.firstOrNull{ it.id == inspectionResultModel?.anomalyClassId })?.id
        root.anomalyHolder.classCodeField.setText((inspectionResultsResponseData?.anomalyClass?.firstOrNull{it.id == inspectionResultModel?.anomalyClassId})?.code)
        // In manual mode the full threat picker opens. Otherwise an anomaly class must be chosen
        // first, and an empty picker list makes the tap a no-op.
        root.anomalyHolder.threatCodeField.setOnClickListener {
            if (isUserSwitchAnomalyManaully){
                setupAnomalyDependency("ANOMALY THREAT CODE", root.anomalyHolder.threatCodeField,pickerAdapter,true)
            }else{
                if (!anomalyClassId.isNullOrEmpty() ){
                    if (pickerAdapter.isEmpty()) return@setOnClickListener else setupAnomalyDependency("ANOMALY THREAT CODE", root.anomalyHolder.threatCodeField,pickerAdapter, isUserSwitchAnomalyManaully)
                }else{
                    showToast("User must select anomaly class first!")
                }

            }

        }

        // In manual mode every class is offered. Otherwise only classes whose anomalyThreats list
        // contains the selected threat id are offered, and nothing happens when no threat is set
        // or nothing matches. A class with a null anomalyThreats list throws here.
        root.anomalyHolder.classCodeField.setOnClickListener {
            if (isUserSwitchAnomalyManaully){
                setupAnomalyClass("ANOMALY CLASS CODE", root.anomalyHolder.classCodeField,inspectionResultsResponseData,true)
            }else{
                if (!anomalyThreatId.isNullOrEmpty() ){
                    // If the filtered list is not an ArrayList, the cast yields null and the tap
                    // does nothing.
                    val results : ArrayList<AnomalyClass> = inspectionResultsResponseData?.anomalyClass?.filter { it.anomalyThreats!!.contains(anomalyThreatId)} as? ArrayList<AnomalyClass> ?: return@setOnClickListener
                    if (results.isEmpty()) return@setOnClickListener else setupAnomalyClassAuto("ANOMALY CLASS CODE", root.anomalyHolder.classCodeField,results, isUserSwitchAnomalyManaully,anomalyClassId)
                }

            }
        }

        root.anomalyHolder.inspectionDateField.setOnClickListener {
            datePicker(it as MaterialTextView,false)
        }

        root.anomalyHolder.raisedOnField.setOnClickListener {
            datePicker(it as MaterialTextView,false)
        }
    }

    /**
     * The whole component section stays hidden when assetComponent is null. Response data is
     * fetched once up front and again on every tap of the container.
     */
    fun setupAssetComponent() {
        if (assetComponent != null) {
            root.assetComponentContainer.visibility = View.VISIBLE
            getResponseData()
            root.assetComponentContainer.setOnClickListener {
                getResponseData()
            }

            root.noteLayout.visibility = View.GONE
            root.legacyComponentHolder.legacyComponentField.visibility = View.GONE

            // The match is case-sensitive, and a null categorySlug never matches, so it falls
            // through to the feature-section branch.
            if (categorySlug.equals("st_se",false)){
                root.featureSection.visibility = View.GONE
                root.richEditorContainer.visibility = View.VISIBLE

                // The editor page depends on script, and the bridge only becomes visible to a page
                // loaded after it is added. Both therefore come before loadUrl.
                root.richEditor?.settings?.javaScriptEnabled = true
                richEditorInterface =
                    HtmlBridge(onGetLisnter, "componentComment")
                root.richEditor?.addJavascriptInterface(
                    richEditorInterface,
                    "RichEditorJavaScriptInterface"
                )
                root.richEditor?.tag = tagComponent

                root.richEditor?.loadUrl("file:///android_asset/richEditor.html")

                root.richEditor?.webChromeClient = WebChromeClient()
                root.richEditor?.webViewClient = object : WebViewClient() {

                    override fun onPageFinished(view: WebView?, url: String?) {

                        // A raw line break inside the single-quoted JavaScript string below would
                        // end the literal with a syntax error, so line breaks are removed before
                        // the value is embedded.
                        htmlComponentValue = htmlComponentValue?.replace("\n", "")

                        // The map is keyed by the editor tag and keeps the unescaped value, not
                        // the escaped copy used in the script.
                        htmlValueshashMap.put(tagComponent, htmlComponentValue)
                        // Escaped so the value stays inside the single-quoted JavaScript string
                        val escapedComponentValue = htmlComponentValue
                            ?.replace("\\", "\\\\")
                            ?.replace("'", "\\'")
                            ?.replace("\r", "\\r")
                        // This runs once the page has loaded, so the editor is initialised only
                        // after the page scripts exist. init_instance_callback seeds the stored
                        // text, and every input event sends the full content back through the
                        // bridge name registered above.
                        view!!.evaluateJavascript(
                            "javascript:$(document).ready(function() {\n" +
                                    " tinymce.init({\n" +
                                    "  selector: '#summernote',\n" +
                                    " plugins: 'preview  casechange  autolink autosave  tableofcontents  advtemplate advtable save directionality advcode visualblocks visualchars fullscreen image link media mediaembed codesample table charmap pagebreak nonbreaking anchor tableofcontents insertdatetime advlist lists checklist wordcount tinymcespellchecker a11ychecker help formatpainter pageembed charmap mentions quickbars linkchecker emoticons  footnotes mergetags autocorrect typography advtemplate inlinecss importcss ',\n" +
                                    "  toolbar: 'formatselect | bold italic strikethrough forecolor backcolor | link | alignleft aligncenter alignright alignjustify  | numlist bullist outdent indent  | removeformat| table | lists  ',\n" +
                                    "\n" +
                                    "  mobile: {\n" +
                                    "  menubar: false,\n" +
                                    " plugins: 'preview  casechange  autolink autosave  tableofcontents  advtemplate advtable save directionality advcode visualblocks visualchars fullscreen image link media mediaembed codesample table charmap pagebreak nonbreaking anchor tableofcontents insertdatetime advlist lists checklist wordcount tinymcespellchecker a11ychecker help formatpainter pageembed charmap mentions quickbars linkchecker emoticons  footnotes mergetags autocorrect typography advtemplate inlinecss importcss ',\n" +
                                    "  },init_instance_callback : function(editor) {\n" +
                                    "    editor.setContent('${escapedComponentValue}');\n" +
                                    "\n" +
                                    "  }\n" +
                                    ",  setup: (editor) => {editor.on(\"input\", (e) => {\n" +
                                    "var val=tinymce.activeEditor.getContent();\n" +
                                    "      RichEditorJavaScriptInterface.valueChanges(val);\n" +
                                    "  });},\n" +
                                    "    });\n" +
                                    "\n" +
                                    "\n" +
                                    "\n" +
                                    "});",
                            null
                        )
                        super.onPageFinished(view, url)

                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }

            }else{
                root.featureSection.visibility = View.VISIBLE
                root.richEditorContainer.visibility = View.GONE

            }

            // Status and comment come from the first entry whose assetComponentId matches, and
            // both become null when no entry matches.
            if (categorySlug.equals("vi_se",false)){
                status = inspectionResultModel?.assetComponents?.firstOrNull { it.assetComponentId == assetComponent!!.id }?.status
                root.componentComment.text = inspectionResultModel?.assetComponents?.firstOrNull { it.assetComponentId == assetComponent!!.id }?.comment
            }

        } else{
            root.assetComponentContainer.visibility = View.GONE
        }
    }

    /**
     * Results are routed by the tag the bridge reports. Any tag other than tagComponent or
     * featureTag is ignored.
     */
    var onGetLisnter: HtmlBridge.HtmlCallback = object : HtmlBridge.HtmlCallback {

        override fun htmlText(html: String, tag: String) {
            when (tag) {
                tagComponent -> {
                    htmlComponentValue = html
                }
                featureTag -> {
                    htmlFeatreValue = html
                }
            }
        }

    }

}
