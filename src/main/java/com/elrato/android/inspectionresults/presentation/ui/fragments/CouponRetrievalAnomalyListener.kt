/*
 * Reacts to an anomaly switch on a coupon retrieval row: it recolors the switch through the
 * fragment and copies the checked state into isAnomaly on the matching entry of
 * fragment.inspectionResultCCMModels. Disc coupons treat inspection.index as a zero-based list
 * position, while all others treat it as one-based.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.utils.UtilsFun

class CouponRetrievalAnomalyListener(private val isDiscCoupon: Boolean,
									 private val fragment: InspectionResultsCCMFragment,
									 private val inspection: InspectionResultCCMModel
): CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		// Missing or out-of-range indexes are silently ignored
		try {
			if(isDiscCoupon){
				// The cast runs before the write, so a button that is not a SwitchCompat throws
				// and leaves isAnomaly unchanged.
				fragment.changeSwitchColor(isChecked, buttonView  as SwitchCompat)
				fragment.inspectionResultCCMModels?.get(inspection.index!!.toInt())?.isAnomaly=isChecked
			}
			else{

				// Non-disc index 3 maps to list entry 2, and the two log calls show that entry's
				// flag before and after the write.
				UtilsFun.logDebug(
					"couponeanomaly",
					"onCheckedChanged: before  index " + inspection.index.toString() + " " + fragment.inspectionResultCCMModels?.get(
						inspection.index!!.toInt() - 1
					)?.isAnomaly
				)

				fragment.changeSwitchColor(isChecked, buttonView  as SwitchCompat)
				fragment.inspectionResultCCMModels?.get(inspection.index!!.toInt() - 1)?.isAnomaly = isChecked

				UtilsFun.logDebug("couponeanomaly", "onCheckedChanged: after  index  " + inspection.index.toString() + "  " + fragment.inspectionResultCCMModels?.get(
					inspection.index!!.toInt() - 1
				)?.isAnomaly)
			}
		} catch (e: Exception) {
		}
	}
}
