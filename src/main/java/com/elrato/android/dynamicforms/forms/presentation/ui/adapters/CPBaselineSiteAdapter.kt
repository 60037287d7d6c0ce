/*
 * Lists CCM inspection results as baseline site cards. Each card shows the site plus the
 * master-data names matching the item's typeOfRdx, cpInstalled and setUp ids. Tapping a card
 * records the site in the shared CathodicSurveyStore. When the host is DynamicFormActivity, the
 * tap also opens the CCM inspection result screen for this adapter's cathodic record, passing the
 * store's completed results. getInspectionResultCCMByCathodicId gathers matching results from the
 * current DynamicFormFragment's form.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.adapters

import com.elrato.android.R

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CathodicSurveyStore
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.utils.UtilsFun

class CPBaselineSiteAdapter(private val mActivity: Activity, private val cyvaTraCCMs: ArrayList<InspectionResultCCMModel>, private val cyvaTraCCMCathodic: CyvaTraCCMCathodic) : RecyclerView.Adapter<CPBaselineSiteAdapter.ViewHolder>() {
    /**
     * This is an inner class so the click handler can reach mActivity and
     * cyvaTraCCMCathodic.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvAssetTag: TextView = itemView.findViewById(R.id.tv_asset_tag)
        private val tvSite: TextView = itemView.findViewById(R.id.tv_site)
        private val tvLocation: TextView = itemView.findViewById(R.id.tv_location)
        private val tvSetup: TextView = itemView.findViewById(R.id.tv_setup)
        private val cvInspectionResultBL = itemView.findViewById<CardView>(R.id.cv_inspection_result_bl)


        fun bind(item: InspectionResultCCMModel, position: Int) {

            // Each label falls back to an empty string when master data is not loaded or no entry
            // has the item's id. If ids repeat, find takes the first match.
            tvAssetTag.text = UtilsFun.masterData?.ccmDbPtySiteRdxType?.find { it.id == item.typeOfRdx }?.name ?: ""
            tvSite.text = item.site
            tvLocation.text = UtilsFun.masterData?.ccmDbPtySiteCpInstalled?.find { it.id == item.cpInstalled }?.name ?: ""
            tvSetup.text = UtilsFun.masterData?.ccmDbPtySiteSetup?.find { it.id == item.setUp }?.name ?: ""

            cvInspectionResultBL.setOnClickListener {
                CathodicSurveyStore.firstRun = false
                CathodicSurveyStore.statusText = item.site ?: ""
                CathodicSurveyStore.statusText = tvSite.text.toString()
                // The is-check smart-casts mActivity so the navigation method can be called. Under
                // any other host, the tap only updates the store.
                if (mActivity is DynamicFormActivity) {
                    mActivity.goToInspectionResultCCMScreen(cyvaTraCCMCathodic.systemPlantLocation, null, null, cyvaTraCCMCathodic, null, CathodicSurveyStore.completedResults)
                }
            }
        }
    }

    /**
     * Collects the current form's CCM results for one cathodic id and never returns an empty list.
     */
    fun getInspectionResultCCMByCathodicId(id: String, systemPlantLocation: String): ArrayList<InspectionResultCCMModel>? {
        val ccmList: ArrayList<InspectionResultCCMModel> = arrayListOf()
        if (mActivity is DynamicFormActivity && mActivity?.currentFragment is DynamicFormFragment) {
            ((mActivity?.currentFragment) as DynamicFormFragment)?.dynamicForm?.ccmInspectionResults?.forEach {
                // In draft mode, any result with a non-null cathodicId is kept, whatever its id.
                // Otherwise only exact matches are kept, and a null cathodicId simply fails the
                // comparison.
                if (it.cathodicId.equals(id) || (UtilsFun.isDraftMode && it.cathodicId != null)) {
                    ccmList.add(it)
                }
            }
        }

        // With no match, for example when no DynamicFormFragment is showing, the method returns
        // one placeholder with site "0" for this id and location.
        if (ccmList.isEmpty()) {
            ccmList.add(InspectionResultCCMModel(site = "0", cathodicId = id, systemPlantLocation = systemPlantLocation))
        }
        return ccmList
    }

    override fun getItemCount() = cyvaTraCCMs.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cyvaTraCCMs[position], position)
    }


    /**
     * Inflates with the parent only for layout params and does not attach the view, because
     * RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.cathodic_baseline_site_card, parent, false)
        return ViewHolder(view)
    }

}
