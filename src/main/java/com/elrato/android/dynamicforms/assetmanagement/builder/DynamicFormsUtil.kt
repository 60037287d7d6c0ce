package com.elrato.android.dynamicforms.assetmanagement.builder

import android.util.Log
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.ralridor.utils.GlobalFunctions

object DynamicFormsUtil {

    /**
     * Writes value into the EditText tagged tag that sits beside the field fieldTag: first in
     * layoutParent (the field's component row or the form), then in the component row at
     * componentIndex or the form's parentLayout, then in linearLayout.
     */
    fun setFieldValueByTag(
        value: String?,
        tag: String,
        isComponentField: Boolean,
        fieldTag: String?,
        componentIndex: Int,
        fields: List<Field>,
        layoutParent: ViewGroup,
        componentLinear: LinearLayout?,
        parentLayout: LinearLayout?,
        linearLayout: LinearLayout?
    ) {
        Log.d("setFieldValueByTag", "$fieldTag -> $tag: $value (${fields.size} fields)")
        val places = listOfNotNull(
            layoutParent,
            if (isComponentField) componentLinear?.getChildAt(componentIndex) as? ViewGroup else parentLayout,
            linearLayout
        )
        val view = places.firstNotNullOfOrNull { GlobalFunctions.findViewByTag(it, tag) }
        if (view is EditText) view.setText(value)
    }
}
