package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.cyvatra.adapter.DocumentAdapter
import app.cyvatra.adapter.MediaDocumentAdapter
import android.text.Html
import app.base.AutoSaveFragment
import callbacks.show
import com.elrato.android.R
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.AssetComponentInspectionModel
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

class InspectionResultsFragment : AutoSaveFragment() {

    private var assetComponent: AssetComponent? = null

    private var cyvaTraCCPiping: CyvaTraCCPiping? = null

    private var newFigAdapter: DocumentAdapter? = null
    private var categorySlug: String? = null

    private var documentsAdapter: MediaDocumentAdapter? = null
    private var documentsArray = ArrayList<InspectionResultDocument>()
    private var status: String? = ""
    private var htmlComponentValue: String? = ""
    private var inspectionResultModel: InspectionResultModel? = null
    private var inspectionResultsResponseData: InspectionResultsResponseData? = null


    fun addAssetComponentData() {

        // Status saved for the entry matching this component's id, or null when the model, its
        // list or a matching entry is missing.
        val backStatus = this.inspectionResultModel?.assetComponents?.filter { it.assetComponentId.equals(this.assetComponent?.id) }?.firstOrNull()?.status
        this.inspectionResultModel?.assetComponents?.filter { it.assetComponentId.equals(this.assetComponent?.id) }?.firstOrNull()?.let { component ->
            getRoot().commentText.setText(Html.fromHtml(component.comment ?: ""))
            this.htmlComponentValue = component.comment
        }

        // Status ids are compared without a trailing ".0"
        if (this.inspectionResultModel?.assetComponents?.filter { it.assetComponentId.equals(this.assetComponent?.id) }?.firstOrNull()?.status != null) {
            getRoot().statusDropDown.text =
                    this.inspectionResultsResponseData?.assetComponentsStatus?.filter { item ->
                        item.id.replace(".0", "", true).equals(
                                backStatus?.replace(".0", "", true))
                    }?.firstOrNull()?.name
            // Keeps the id as the response spells it, not the saved form; becomes null if no
            // status matches.
            this.status = this.inspectionResultsResponseData?.assetComponentsStatus?.filter { item ->
                item.id.replace(".0", "", true).equals(backStatus?.replace(".0", "", true))
            }?.firstOrNull()?.id
        }
        if (this.inspectionResultModel?.assetComponents?.filter { it.assetComponentId.equals(this.assetComponent?.id) }?.firstOrNull()?.status != null)
            // The switch falls back to unchecked when no response status matches.
            getRoot().anomalyLayout.anomalySwitch.isChecked =
                    this.inspectionResultsResponseData?.assetComponentsStatus?.filter { item ->
                        item.id
                                .replace(".0", "", true)
                                .equals(backStatus?.replace(".0", ""))
                    }?.firstOrNull()?.isAnomaly ?: false

        // Only the "st_se" category colours the dropdown; status values other than 1 to 4 leave
        // the background unchanged.
        if (this.categorySlug.equals("st_se")) {
            when {
                this.status!!.replace(".0", "").equals("1") -> {
                    getRoot().statusDropDown.background = activity?.resources?.getDrawable(R.drawable.status_green_text_view)
                }
                this.status!!.replace(".0", "").equals("2") -> {
                    getRoot().statusDropDown.background = activity?.resources?.getDrawable(R.drawable.white_text_view)
                }
                this.status!!.replace(".0", "").equals("3") -> {
                    getRoot().statusDropDown.background = activity?.resources?.getDrawable(R.drawable.status_red_text_view)
                }
                this.status!!.replace(".0", "").equals("4") -> {
                    getRoot().statusDropDown.background = activity?.resources?.getDrawable(R.drawable.status_blue_text_view)
                }
            }
        }
    }

    fun addAssetComponentToInspectionResult(
            status: String?,
            comment: String?
    ) {

        AppUtils.logDebug("inspection>>>>>>>$status")
        AppUtils.logDebug("inspection>>>>>>>$comment")

        // If several entries share the id, position ends on the last one, so only that one is
        // replaced.
        var position = -1
        inspectionResultModel?.assetComponents?.let {
            for (index in  0 until it.size){
                if (this.assetComponent?.id==it.get(index).assetComponentId){
                    position = index
                }
            }
            // No entry for this component yet, so append one; otherwise replace the existing entry
            // in place.
            if (position==-1){
                it.add(
                    AssetComponentInspectionModel(
                        assetComponentId = this.assetComponent?.id,
                        status = status,
                        comment = comment,
                        documents = documentsArray,
                        isAnomaly = getRoot().anomalyLayout.anomalySwitch.isChecked,
                    )
                )
            }else{
                it.set(position,
                    AssetComponentInspectionModel(
                        assetComponentId = this.assetComponent?.id,
                        status = status,
                        comment = comment,
                        documents = documentsArray,
                        isAnomaly = getRoot().anomalyLayout.anomalySwitch.isChecked,
                    )
                )
            }
        }

        // Runs only when the list was null, because the block above is skipped then; the status is
        // stored here without a trailing ".0".
        if (
                this.inspectionResultModel
                        ?.assetComponents == null
        ) {
            // When inspectionResultModel itself is null, nothing is stored.
            this.inspectionResultModel?.assetComponents = ArrayList()
            this.inspectionResultModel?.assetComponents?.add(
                    AssetComponentInspectionModel(
                            assetComponentId = this.assetComponent?.id,
                            status = status?.replace(".0", ""),
                            comment = comment,
                            documents = documentsArray,
                            isAnomaly = getRoot().anomalyLayout.anomalySwitch.isChecked,
                    )
            )

        }
    }

    fun addDocument(document: InspectionResultDocument) {
        handleDocumentIdAndSlug(document)

        // The media adapter is used only without a piping record and outside the "vi", "vi_se",
        // "ut" and "ut_se" categories; every other case goes to newFigAdapter.
        if (cyvaTraCCPiping == null && categorySlug != "vi_se" &&
            categorySlug != "ut_se" && categorySlug != "ut"
            && categorySlug != "vi"
        ){
            documentsAdapter?.addDocument(document)
        }else {
            newFigAdapter?.addDocument(document)
            // This branch also reveals the list and refreshes the count shown by documentsView.
            getRoot().rvInspectionItemsVi.show()
            // The count comes from documentsArray, which is also the list handed to each saved
            // component entry.
            getRoot().documentsView.setUpdateDocumentsListCount(UtilsFun.countActiveDocuments(documentsArray))

        }
    }
}
