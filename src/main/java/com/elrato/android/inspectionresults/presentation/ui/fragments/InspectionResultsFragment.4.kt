package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.base.AutoSaveFragment
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultModel

/**
 * Screen for one selected feature of an inspection result. Each saved entry is matched to that
 * feature by comparing its featureId with the selected id's string form.
 */
class InspectionResultsFragment :

    AutoSaveFragment() {

    private  var cyvaTraSEFeatures: CyvaTraSEFeatures? = null

    private  var inspectionResultModel: InspectionResultModel? = null
    private var documentsArray: ArrayList<InspectionResultDocument> = arrayListOf()
    private var inspectionFeatures: ArrayList<InspectionFeature>? = arrayListOf()

    /**
     * Starts empty and takes the saved comment of the selected feature once one is found; it is
     * sent to the feature selection screen under "Feature Value".
     */
    private var htmlFeatreValue: String? = ""

    /**
     * Shows the add button, wires its click, restores the saved comment and anomaly switch for the
     * selected feature, then hides the loader.
     */
    fun addFeatureData() {
        root.addFeatureLayout.addFeature.visibility = View.VISIBLE
        root.addFeatureLayout.addFeature.isSelected = false
        root.addFeatureLayout.addFeature.setOnClickListener {
            changeSwitchColor(root.anomalyLayout.scAnomaly.isChecked, root.anomalyLayout.scAnomaly)
            val bundle1 = Bundle()
            bundle1.putString("Feature", "Feature Data")
            bundle1.putString("Feature Value", htmlFeatreValue)
            val fragFeatureSelectionScreen = FragmentFeatureSelectionScreen.newInstance()
            fragFeatureSelectionScreen.arguments = bundle1
            fragFeatureSelectionScreen.setAssignedFragment(this@InspectionResultsFragment)
            Log.e("TAG", "addFeatureDatax1: ${cyvaTraSEFeatures?.name}")
        }

        // Restore the saved comment of the selected feature
        if (inspectionResultModel != null && inspectionResultModel?.inspectionFeatures != null) {
            // With no selected feature or no id, nothing is restored and the text and switch keep
            // their current state.
            if (cyvaTraSEFeatures != null && cyvaTraSEFeatures?.id != null) {
                val feature  =  inspectionResultModel?.inspectionFeatures?.find { it.featureId.equals(cyvaTraSEFeatures?.id.toString())}
                    ?.let {
                        inspectionResultModel?.inspectionFeatures?.find {
                            it.featureId.equals(cyvaTraSEFeatures?.id.toString())
                        }?.comment
                    }
                // A matching entry with a null comment leaves the text and htmlFeatreValue
                // unchanged.
                if (feature != null){
                    inspectionResultModel?.inspectionFeatures?.find { it.featureId.equals(cyvaTraSEFeatures?.id.toString()) }?.comment?.let {
                        htmlFeatreValue = it
                        root.featureText.text = it
                    }
                }
            }
        }


        // Anomaly switch

        if (inspectionResultModel != null && inspectionResultModel?.inspectionFeatures != null) {
            if (cyvaTraSEFeatures != null && cyvaTraSEFeatures?.id != null) {
                val isAnomali  =  inspectionResultModel?.inspectionFeatures?.find { it.featureId.equals(cyvaTraSEFeatures?.id.toString())}
                    ?.let {
                        inspectionResultModel?.inspectionFeatures?.find {
                            it.featureId.equals(cyvaTraSEFeatures?.id.toString())
                        }?.isAnomalyBool
                    }
                // A matching entry with a null isAnomalyBool leaves the switch unchanged.
                if (isAnomali != null){
                    inspectionResultModel?.inspectionFeatures?.find { it.featureId.equals(cyvaTraSEFeatures?.id.toString()) }?.isAnomalyBool?.let {
                        root.anomalyLayout.scAnomaly.isChecked = it
                        val d: SwitchCompat = root.anomalyLayout.scAnomaly
                        changeSwitchColor(it, d)
                    }
                }
            }
        }

        // The loader is hidden whether or not a matching entry was found.
        root.loader.visibility = View.GONE
    }

    /**
     * Adds or replaces the entry for the selected feature. Without a selected id, the key becomes
     * the string "null". With no model, nothing is stored.
     */
    fun addFeatureToInspectionResult(comment: String?){
       val features = inspectionResultModel?.inspectionFeatures
       if (features != null){
           // If several entries share the featureId, the last one's index is kept.
           var position = -1
           features.forEachIndexed{n, feature ->
               if (cyvaTraSEFeatures?.id.toString() == feature.featureId) {
                   position = n
               }
           }

           if (position == -1){
               val newFeature = InspectionFeature(
                   commonData = null,
                   inspectionAnswers = null,
                   inspectionDefinitionId = null,
                   inspectionResultId = null,
                   inspectionFeatureAnomalies = null,
                   inspectionLocation = null,
                   featureId = cyvaTraSEFeatures?.id.toString(),
                   isAcceptable = root.anomalyLayout.scAnomaly.isChecked,
                   comment = comment,
                   documents = documentsArray,
                   isAnomalyBool = root.anomalyLayout.scAnomaly.isChecked
               )
               features.add(newFeature)
           }else{
               // Replaces the whole entry, so the old answers, anomalies and location become null.
               val newFeature = InspectionFeature(
                   commonData = null,
                   inspectionAnswers = null,
                   inspectionDefinitionId = null,
                   inspectionResultId = null,
                   inspectionFeatureAnomalies = null,
                   inspectionLocation = null,
                   featureId = cyvaTraSEFeatures?.id.toString(),
                   isAcceptable = root.anomalyLayout.scAnomaly.isChecked,
                   comment = comment,
                   documents = documentsArray,
                   isAnomalyBool = root.anomalyLayout.scAnomaly.isChecked
               )
               features.set(position, newFeature)
           }
       }
        // A missing list is created holding one entry, whose isAcceptable is null, not the switch
        // state.
        if (inspectionResultModel?.inspectionFeatures == null){
            inspectionResultModel?.inspectionFeatures = arrayListOf()
            inspectionResultModel?.inspectionFeatures?.let {
                val feature = InspectionFeature(
                    commonData = null,
                    inspectionAnswers = null,
                    inspectionDefinitionId = null,
                    inspectionResultId = null,
                    inspectionFeatureAnomalies = null,
                    inspectionLocation = null,
                    featureId = cyvaTraSEFeatures?.id.toString(),
                    isAcceptable = null,
                    comment = comment,
                    documents = documentsArray,
                    isAnomalyBool = root.anomalyLayout.scAnomaly.isChecked
                )
                it.add(feature)
            }
        }
    }

}
