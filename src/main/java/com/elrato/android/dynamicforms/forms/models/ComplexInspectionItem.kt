/*
 * Pairs one inspection item's asset components and selected features with findings and
 * recommendations text, which can be edited and may be null.
 */
package com.elrato.android.dynamicforms.forms.models

import androidx.room.Ignore
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.masterdata.AssetComponent

data class ComplexInspectionItem(
    val assetComponenets: ArrayList<AssetComponent>,
    val features: ArrayList<CyvaTraSEFeatures>,
    var findings:String?,
    var recommendations:String?,
){
    /**
     * Room skips this field, and because it is declared in the class body, the generated equals,
     * hashCode, copy and toString ignore it too. Each instance starts with four false flags.
     */
    @Ignore
    var isExpanded: ArrayList<Boolean> = arrayListOf(false,false,false,false)
}
