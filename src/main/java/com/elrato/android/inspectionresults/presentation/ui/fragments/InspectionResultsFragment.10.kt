package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AutoCompleteTextView
import app.base.AutoSaveFragment
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.HtmlBridge
import com.elrato.android.utils.UtilsFun

class InspectionResultsFragment : AutoSaveFragment() {

    private var cyvaTraCCFeatures: CyvaTraCCFeatures? = null
    private var cyvaTraSEFeatures: CyvaTraSEFeatures? = null
    private var cyvaTraMisc: CyvaTraMisc? = null
    private var inspectionResultModel: InspectionResultModel? = null
    private var inspectionResultsResponseData: InspectionResultsResponseData? = null
    private var categorySlug: String? = null
    /**
     * Starts as an empty string, but becomes null after setupCivilAndSteel when no severity
     * matches.
     */
    var severityId: String? = ""
    var featureTag: String = "featureComment"
    var htmlFeatreValue: String? =""




    fun setupCivilAndSteel() {
        root.layoutSeverity.severityContainer.visibility = (View.VISIBLE)
        root.layoutSeverity.severityDropdown.setOnClickListener {
            if (it.presses(700))
                GlobalFunctions.hideSoftKeyBoard(this, it)
            else openBottomSheet(it as AutoCompleteTextView)
        }
        // categorySlug must be set before this call. If it is null, the `!!` throws a
        // NullPointerException. Any slug other than civil_misc reads from steelSeverities.
        if (categorySlug?.equals("civil_misc")!!) {
            // If no severity id matches, severityId becomes null and the dropdown and description
            // get null text. The description rows are only made visible on a match.
            var severitie = inspectionResultsResponseData?.civilSeverities?.find { it.id == inspectionResultModel?.severityId }
            severityId = severitie?.id
            root.layoutSeverity.severityDropdown.setText(severitie?.label)
            root.layoutSeverity.severityDescriptionText.setText(severitie?.description)

            if (severitie != null) {
                root.layoutSeverity.severityDescriptionText.visibility = VISIBLE
                root.layoutSeverity.severityDescriptionLabel.visibility = VISIBLE
            }
        } else {
            var severitie = inspectionResultsResponseData?.steelSeverities?.find { it.id == inspectionResultModel?.severityId }
            severityId = severitie?.id
            root.layoutSeverity.severityDropdown.setText(severitie?.label)
            root.layoutSeverity.severityDescriptionText.setText(severitie?.description)

            if (severitie != null) {
                root.layoutSeverity.severityDescriptionText.visibility = VISIBLE
                root.layoutSeverity.severityDescriptionLabel.visibility = VISIBLE
            }
        }

    }


    fun setupFeature() {
        // With neither register present, the whole feature section is hidden and no labels are
        // loaded.
        if (cyvaTraCCFeatures == null && cyvaTraSEFeatures == null) {
            root.layoutFeature.featureContainer.visibility = GONE
            return
        }
        getDynamicLabelsData()
        root.layoutFeature.featureOptionalRow.visibility = GONE
        // The `?:` branch runs only when cyvaTraCCFeatures is null. The CC block ends with
        // setText, which returns Unit, never null. If both registers are set, CC values win.
        cyvaTraCCFeatures?.run {

            root.layoutFeature.featureTypeText.setText(featureType)
            root.layoutFeature.featureIdText.setText(featureId)
            root.layoutFeature.featureSizeText.setText(featureSize)
            root.layoutFeature.nwtText.setText(GlobalFunctions.formatDecimals(nwt))
            root.layoutFeature.concText.setText(conc)
            root.layoutFeature.mawtText.setText(GlobalFunctions.formatDecimals(mAwt))
        } ?: cyvaTraSEFeatures?.run {

                if(categorySlug=="ut_se") {
                    // For ut_se with both Navigator flags on, the values come from
                    // inspectionResultModel instead of the steel register. If either flag is off,
                    // this falls back to the register fields, the same as other slugs.
                    if (AppUtils.Navigator.isEnabled2() && AppUtils.Navigator.isEnabled) {
                        root.layoutFeature.featureTypeText.setText(inspectionResultModel?.featureTypeName)
                        root.layoutFeature.featureIdText.setText(inspectionResultModel?.featureName)
                        root.layoutFeature.featureSizeText.setText(inspectionResultModel?.featureSize)
                        root.layoutFeature.nwtText.setText(GlobalFunctions.formatDecimals(inspectionResultModel?.featureNwt))
                        root.layoutFeature.concText.setText(inspectionResultModel?.conc)
                        root.layoutFeature.mawtText.setText(GlobalFunctions.formatDecimals(inspectionResultModel?.mAwt))
                    }else{
                        root.layoutFeature.featureTypeText.setText(featureType)
                        root.layoutFeature.featureIdText.setText(featureId)
                        root.layoutFeature.featureSizeText.setText(featureSize)
                        root.layoutFeature.nwtText.setText(GlobalFunctions.formatDecimals(nwt))
                        root.layoutFeature.concText.setText(conc)
                        root.layoutFeature.mawtText.setText(GlobalFunctions.formatDecimals(mAwt))
                    }
                }else{
                    root.layoutFeature.featureTypeText.setText(featureType)
                    root.layoutFeature.featureIdText.setText(featureId)
                    root.layoutFeature.featureSizeText.setText(featureSize)
                    root.layoutFeature.nwtText.setText(GlobalFunctions.formatDecimals(nwt))
                    root.layoutFeature.concText.setText(conc)
                    root.layoutFeature.mawtText.setText(GlobalFunctions.formatDecimals(mAwt))
                }

            }
        // Steel details only apply when the feature comes from the steel register
        if (cyvaTraCCFeatures == null && (categorySlug == "vi_se" ||
            categorySlug == "ht_se" ||
            categorySlug == "fh_se" ||
            categorySlug == "st_se")
        ) {
            UtilsFun.logDebug("seissues", "setupFeature: $categorySlug ")

            root.resourceId.visibility = GONE
            root.layoutFeature.designCodeText.setText(cyvaTraSEFeatures?.designCode)
            root.layoutFeature.designCodeYearText.setText(cyvaTraSEFeatures?.designCodeYear)
            root.layoutFeature.materialTypeText.setText(cyvaTraSEFeatures?.materialType)
            root.layoutFeature.materialSpecificationText.setText(cyvaTraSEFeatures?.materialSpecification)
            root.layoutFeature.materialGradeText.setText(cyvaTraSEFeatures?.materialGrade)
            root.layoutFeature.outerDiameterText.setText(cyvaTraSEFeatures?.outerDiameter)
            root.layoutFeature.insideDiameterText.setText(cyvaTraSEFeatures?.insideDiameter)
            root.layoutFeature.corrosionAllowanceText.setText(cyvaTraSEFeatures?.corrosionAllowance)
            // st_se replaces the plain feature details layout with the rich text editor. The other
            // three steel slugs keep the layout.
            if(categorySlug=="st_se" ){
                root.selectedAssetCategoryIds.visibility= VISIBLE
                root.featureDetailsLayout.visibility=GONE
                // JavaScript is enabled and the bridge is registered before loadUrl, so the page
                // can call RichEditorJavaScriptInterface once the injected script starts.
                root.richEditorWebView?.settings?.javaScriptEnabled = true
                richEditorInterface = HtmlBridge(onGetLisnter,featureTag)
                root.richEditorWebView?.addJavascriptInterface(richEditorInterface, "RichEditorJavaScriptInterface")
                // The tag equals featureTag, the key passed to HtmlBridge and used in
                // htmlValueshashMap, which links this editor to its stored value.
                root.richEditorWebView?.tag=featureTag
                root.richEditorWebView?.loadUrl("file:///android_asset/richEditor.html")
                root.richEditorWebView?.webChromeClient = WebChromeClient()
                root.richEditorWebView?.webViewClient = object : WebViewClient() {
                    // Starts TinyMCE in the loaded page with the stored feature comment
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // Raw newlines are removed first because a line break inside the
                        // single-quoted script string below would end the JavaScript statement
                        // early. The cached entry in htmlValueshashMap gets the same newline-free
                        // text.
                        htmlFeatreValue = htmlFeatreValue?.replace("\n", "")
                        htmlValueshashMap[featureTag]=htmlFeatreValue
                        // The value goes into a single-quoted script string, so quotes and backslashes are escaped
                        val escapedValue = htmlFeatreValue?.replace("\\", "\\\\")?.replace("'", "\\'")
                        // The script only runs after the page has finished loading.
                        // init_instance_callback fills the editor with the stored comment. The
                        // setup hook sends the full HTML to
                        // RichEditorJavaScriptInterface.valueChanges on every input event, so that
                        // name must match the one registered with addJavascriptInterface.
                        val javas = "javascript:$(document).ready(function() {\n" +
                                " tinymce.init({\n" +
                                "  selector: '#summernote',\n" +
                                " plugins: 'preview  casechange  autolink autosave  tableofcontents  advtemplate advtable save directionality advcode visualblocks visualchars fullscreen image link media mediaembed codesample table charmap pagebreak nonbreaking anchor tableofcontents insertdatetime advlist lists checklist wordcount tinymcespellchecker a11ychecker help formatpainter pageembed charmap mentions quickbars linkchecker emoticons  footnotes mergetags autocorrect typography advtemplate inlinecss importcss ',\n" +
                                "  toolbar: 'formatselect | bold italic strikethrough forecolor backcolor | link | alignleft aligncenter alignright alignjustify  | numlist bullist outdent indent  | removeformat| table | lists  ',\n\n" +
                                "  mobile: {\n" +
                                "  menubar: false,\n" +
                                " plugins: 'preview  casechange  autolink autosave  tableofcontents  advtemplate advtable save directionality advcode visualblocks visualchars fullscreen image link media mediaembed codesample table charmap pagebreak nonbreaking anchor tableofcontents insertdatetime advlist lists checklist wordcount tinymcespellchecker a11ychecker help formatpainter pageembed charmap mentions quickbars linkchecker emoticons  footnotes mergetags autocorrect typography advtemplate inlinecss importcss ',\n" +
                                "  },init_instance_callback : function(editor) {\n" +
                                "    editor.setContent('${escapedValue}');\n" +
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
                                "});"
                        // Assumes the WebView passed to onPageFinished is never null. A null view
                        // throws here.
                        view!!.evaluateJavascript(javas, null)
                        super.onPageFinished(view, url)

                    }

                    // Defers to the default WebViewClient, which returns false, so the WebView
                    // loads navigations itself.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }else{
                root.selectedAssetCategoryIds.visibility= GONE
                root.featureDetailsLayout.visibility= VISIBLE

            }
            // Runs for all four steel slugs, after whichever layout was chosen.
            addFeatureData()
        }
    }

    fun setupMisc() {
        // Misc details show only for non-misc slugs that have a misc register. civil_misc and
        // steel_misc also hide the scope items.
        if (cyvaTraMisc != null && categorySlug != "civil_misc" && categorySlug != "steel_misc") {
            root.layoutMisc.subProjectNameText.setText(cyvaTraMisc?.subProjectName)
            root.layoutMisc.groupNameText.setText(cyvaTraMisc?.groupName)
            root.layoutMisc.miscDescriptionText.setText(cyvaTraMisc?.description)
        } else {
            if (categorySlug == "civil_misc" || categorySlug == "steel_misc") {

                root.scopeItems.visibility = GONE
            }
            root.layoutMisc.miscContainer.visibility = GONE
        }

    }

    fun setupNewReadings(inspections: ArrayList<InspectionResultModel>) {
        // Keys are zero-based index strings, so three readings are added as "0", "1" and "2".
        inspections.forEachIndexed { index, inspection ->
            addNewReading(inspection, "$index")
        }
    }


}
