/*
 * Reacts to a pick in a row's code dropdown and uses only the first chosen item. On a pick it
 * enables the grade dropdown and shows the code name. On API 24 and up it then removes this row's
 * saved grade from its parent's entry in the static grade map, and after that it clears the grade
 * text. Last, it reports the code to the holder's selection callback and reloads the grade
 * dropdown with that code's grades and description. A clear only empties the code text, and
 * cancel, paging and search do nothing.
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters

import android.os.Build
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.utils.UtilsFun
import java.util.ArrayList
import java.util.HashMap

class FillCodeSectionFilterListener(private val holder: SubSubRowAdapterPiplLine.CodeViewHolder) : FilterListener{
    override fun onClear() {
        // Only the code text is emptied, while the grade text and the stored grades stay as they
        // were.
        holder.ddvCode!!.setText("")
    }

    override fun onCancelClick() {}

    override fun onDoneClick(items: ArrayList<ItemList>) {
        if (items.isNotEmpty()){
            holder.ddvLevel?.isEnabled = true
            holder.ddvCode!!.setText(items[0].itemName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                UtilsFun.I("ddvLevel", "onDoneClick: code   clid , the  ${holder.ddvLevel?.text}" )

                // This runs before ddvLevel is cleared below, and drops only this row's stored
                // grade from its parent's entry.
                var filtered: HashMap<Any?, Any?>? = (SubSubRowAdapterPiplLine.listOFGradesArrayaccordingToParentpostion.get(holder.postionOfParent)) as? HashMap<Any?, Any?>

                // filterKeys builds a new map, so the stored grades are replaced by a copy, not
                // edited in place.
                filtered =  filtered?.filterKeys {
                    // Drop the entry stored under this row's key, the grade view's tag
                    it != holder.ddvLevel?.tag
                } as? HashMap<Any?, Any?>

                // When the parent has no entry, or its value is not a HashMap, an empty map is
                // used instead, so the parent position always has an entry after this step.
                filtered = (filtered ?: HashMap<Any?, Any?>())


                filtered.forEach { (t, u) ->
                    UtilsFun.I("ddvLevel", "removeCode: valueToRemove aafter filter are   ${t} ${u}")
                }


                UtilsFun.I("ddvLevel", "--------------------after filter -------------------")

                SubSubRowAdapterPiplLine.listOFGradesArrayaccordingToParentpostion.remove(holder.postionOfParent)
                // The cast is unchecked, and the stored map keeps whatever key and value types the
                // filter left in it.
                SubSubRowAdapterPiplLine.listOFGradesArrayaccordingToParentpostion.put(holder.postionOfParent,filtered as HashMap<Int, String>)
            }
            // This is cleared after the filter above, which matches by tag and not by text, so the
            // old grade text is not needed any more.
            holder.ddvLevel?.setText("")

            // The callback is reported after the shared map is updated, so it sees this row's
            // grade already removed.
            holder.selectDropDownCalback.onCodeSelection(items[0].itemId, holder.postionOfParent, holder.adapterPosition)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    SubSubRowAdapterPiplLine.listOFGradesArrayaccordingToParentpostion?.forEach { (t, u) ->

                        UtilsFun.I("ddvLevel", "show list  main ond one Code click : parent postion $t" )


                        u.forEach { (t, u) ->
                            UtilsFun.I("ddvLevel", "show list: main ond  one Code  click code  postion $t ${u}" )
                        }
                        UtilsFun.I("ddvLevel", "---------------------------------------" )

                    }


                }

            // This runs last and loads the first item's grades and description into the now empty
            // grade dropdown, with an empty third argument.
            holder.fillGradeDropDown(items[0].grades, items[0].description,"")

        }
    }

    override fun onBottomReached() {}

    override fun onSearchTextChanged(search: String) {}
}
