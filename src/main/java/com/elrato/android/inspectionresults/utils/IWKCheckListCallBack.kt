/*
 * Callback for handing back an edited checklist, which may be null, together with its working form
 * for saving.
 */
package com.elrato.android.inspectionresults.utils

import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.inspectionresults.models.CheckListData

import java.util.ArrayList

interface IWKCheckListCallBack {
    fun onClickSaveCheckList(
        newCheckList: ArrayList<CheckListData>?,
        workingForm: WorkingForm
    )
}
