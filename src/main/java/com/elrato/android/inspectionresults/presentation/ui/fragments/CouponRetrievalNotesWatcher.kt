/*
 * Keeps a coupon retrieval row's additionalNotes in the fragment's model list in step with its
 * text field, writing the trimmed text on every change.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.text.Editable
import android.text.TextWatcher

import com.elrato.android.inspectionresults.models.InspectionResultCCMModel

class CouponRetrievalNotesWatcher(private val isDiscCoupon: Boolean,
								  private val fragment: InspectionResultsCCMFragment,
								  private val inspection: InspectionResultCCMModel): TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
	}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		// Missing or out-of-range indexes are silently ignored
		try {
			// Same mapping as the anomaly switch: disc coupons use index as is, others subtract
			// one, so non-disc index 1 writes entry 0.
			if(isDiscCoupon){
				// A null text stores null here rather than an empty string.
				fragment.inspectionResultCCMModels?.get(inspection.index!!.toInt())?.additionalNotes = s?.toString()?.trim()
			}
			else{
				fragment.inspectionResultCCMModels?.get(inspection.index!!.toInt() - 1)?.additionalNotes = s?.toString()?.trim()
			}
		} catch (e: Exception) {
		}
	}

	override fun afterTextChanged(s: Editable?) {
	}
}
