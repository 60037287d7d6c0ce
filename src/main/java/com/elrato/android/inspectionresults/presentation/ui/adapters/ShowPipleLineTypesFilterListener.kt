/*
 * Reacts to a pick in a row's type dropdown, and that pick resets the code and grade below it. It
 * shows the chosen type, and on API 24 and up it drops this row's saved grade from the parent's
 * entry in the static grade map. It then empties the code and grade texts and disables the grade
 * dropdown. Last, it reports the type to the selection callback and hands the type's id to the
 * holder's code section.
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters

import android.os.Build
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.customviews.DropDownView
import com.elrato.android.utils.UtilsFun
import java.util.ArrayList
import java.util.HashMap

class ShowPipleLineTypesFilterListener(private val dropDownView: DropDownView, private val holder : SubSubRowAdapterPiplLine.CodeViewHolder) : FilterListener {

    override fun onClear() {
        dropDownView.setText("")
    }



    override fun onCancelClick() {

    }

    override fun onDoneClick(items: ArrayList<ItemList>) {
        if (items.isNotEmpty()){
            dropDownView.setText(items[0].itemName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                UtilsFun.I("ddvLevel", "onDoneClick: type  clid , the  ${holder.ddvLevel?.text}" )

                // This runs before ddvLevel is cleared below, and drops only this row's stored
                // grade from its parent's entry.
                var filtered: HashMap<Any?, Any?>? = (SubSubRowAdapterPiplLine.listOFGradesArrayaccordingToParentpostion.get(holder.postionOfParent)) as? HashMap<Any?, Any?>

                filtered =  filtered?.filterKeys {
                    // Drop the entry stored under this row's key, the grade view's tag
                    it != holder.ddvLevel?.tag
                } as? HashMap<Any?, Any?>

                filtered = (filtered ?: HashMap<Any?, Any?>())


                filtered.forEach { (t, u) ->
                    UtilsFun.I("ddvLevel", "removeCode: valueToRemove aafter filter are   ${t} ${u}")
                }


                UtilsFun.I("ddvLevel", "--------------------after filter -------------------")

                SubSubRowAdapterPiplLine.listOFGradesArrayaccordingToParentpostion.remove(holder.postionOfParent)
                SubSubRowAdapterPiplLine.listOFGradesArrayaccordingToParentpostion.put(holder.postionOfParent,filtered as HashMap<Int, String>)
            }
            holder.ddvCode!!.setText("")
            holder.ddvLevel?.setText("")
            // The grade dropdown stays disabled until FillCodeSectionFilterListener enables it
            // again when a code is picked.
            holder.ddvLevel?.isEnabled = false
            holder.selectDropDownCalback.onTypeSelection(items[0].itemId,holder.postionOfParent,holder.adapterPosition)
            holder.hideDescriptionAndGrades()
            // This runs last, after the description and grades are hidden, and passes the first
            // item's id on.
            holder.fillCodeSection(items[0].itemId)

        }
    }

    override fun onBottomReached() {}

    override fun onSearchTextChanged(search: String) {}
}
