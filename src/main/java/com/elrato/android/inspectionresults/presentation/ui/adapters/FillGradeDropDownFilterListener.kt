/*
 * Reacts to a pick in a row's grade dropdown and records the chosen grade under the grade view's
 * tag. On API 24 and up it first takes the parent position's stored grades, drops the entries
 * whose value equals the grade still shown, and stores that filtered copy. It then shows the new
 * grade and puts it into the map held in the Ref box. That same map becomes the parent's entry in
 * the static grade map, and then the selection callback is told. Because the Ref is shared with
 * the code that creates this listener, that code sees the added grade without any return value.
 */
package com.elrato.android.inspectionresults.presentation.ui.adapters

import android.os.Build
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.utils.UtilsFun
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * litOfGradeSelected is a Kotlin Ref box, so writing into its element changes the map that the
 * creating code holds.
 */
class FillGradeDropDownFilterListener(private val holder: SubSubRowAdapterPiplLine.CodeViewHolder, private val litOfGradeSelected: Ref.ObjectRef<HashMap<Int,String>?>) : FilterListener {

    override fun onClear() {
        holder.ddvLevel!!.setText("")
    }

    override fun onCancelClick() {}

    override fun onDoneClick(items: ArrayList<ItemList>) {
        if (items.isNotEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                // This runs before the new grade is shown, so the text compared in the filter is
                // the previously chosen grade.
                var filtered: HashMap<Any?, Any?>? = (SubSubRowAdapterPiplLine.listOFGradesArrayaccordingToParentpostion.get(holder.postionOfParent)) as? HashMap<Any?, Any?>

                filtered = filtered?.filterValues {
                    // Drop the entries holding the grade currently shown in ddvLevel
                    it != holder.ddvLevel?.text
                } as? HashMap<Any?, Any?>

                // A missing entry, or one that is not a HashMap, becomes an empty map.
                filtered = (filtered ?: HashMap<Any?, Any?>())

                filtered.forEach { (t, u) ->
                    UtilsFun.I("ddvLevel", "removeCode: valueToRemove aafter filter are   ${t} ${u}")
                }
                UtilsFun.I("ddvLevel", "--------------------after filter -------------------")

                SubSubRowAdapterPiplLine.listOFGradesArrayaccordingToParentpostion.remove(holder.postionOfParent)
                SubSubRowAdapterPiplLine.listOFGradesArrayaccordingToParentpostion.put(holder.postionOfParent,filtered as HashMap<Int, String>)

            }


            // Only the first picked item is used, and its description becomes the grade text.
            holder.ddvLevel!!.setText(items[0].description)
            val idOfGradeSelected = items[0].itemId


            UtilsFun.I("ddvLevel", "onDoneClick: id ${idOfGradeSelected}  will put on ${holder.ddvLevel?.tag.toString()}" )

            // The tag must be an Int or the cast throws, and when element is null nothing is put.
            litOfGradeSelected.element?.put(holder.ddvLevel?.tag as Int,holder.ddvLevel!!.text)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                litOfGradeSelected.element?.forEach { (t, u) ->
                    UtilsFun.I("ddvLevel", "onDoneClick: list of code elected after adde oncode postion $t id is${u}" )
                }
                UtilsFun.I("ddvLevel", "onDoneClick: -----------------------end---------------------------" )

                SubSubRowAdapterPiplLine.listOFGradesArrayaccordingToParentpostion?.forEach { (t, u) ->

                    UtilsFun.I("ddvLevel", "show list  main ond one click : parent postion $t" )


                    u.forEach { (t, u) ->
                        UtilsFun.I("ddvLevel", "show list: main ond one click code  postion $t ${u}" )
                    }
                    UtilsFun.I("ddvLevel", "---------------------------------------" )

                }


            }
            // The parent's entry becomes the very map inside the Ref and replaces the filtered
            // copy stored above, so later changes to either are shared; a null element makes the
            // !! throw here.
            SubSubRowAdapterPiplLine.listOFGradesArrayaccordingToParentpostion.put(holder.postionOfParent,litOfGradeSelected.element!!)
            // The callback runs only after the shared map holds the new grade.
            holder.selectDropDownCalback.onGradeSelection(items[0].itemId,holder.postionOfParent,holder.adapterPosition)



        }
    }

    override fun onBottomReached() {}

    override fun onSearchTextChanged(search: String) {}
}
