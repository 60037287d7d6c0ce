/*
 * Shows a list of DropdownFilter items as a popup under an anchor view. showPopup inflates one row
 * per item, tags it with the item's tag, and gives it a click that tells the listener set through
 * setItemListener. The same click closes the window, which is kept in popupWindow.
 */
package com.elrato.android.utils

import com.elrato.android.utils.AppUtils.Navigator
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import app.callbacks.DropdownItemClickListener
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter

class DropdownPopup(val items : ArrayList<DropdownFilter> ) {
    var popupWindow: PopupWindow? =null
        /**
         * Null until setItemListener is called, so a tap before then only closes the popup.
         */
        private var itemListener : DropdownItemClickListener? = null

    fun setItemListener(popupWindowListener: DropdownItemClickListener ) {
        itemListener =popupWindowListener
    }

    fun showPopup(activity: Activity, view: View) {



        var popUpView = activity.layoutInflater.inflate(R.layout.dropdown_popup_layout, null, false)
        val linearContainer = popUpView.findViewById<LinearLayout>(R.id.linearContainer);
        // Rows are added in list order, and each click handler keeps its own index, so a tap
        // reports items[i] as the list holds it at tap time. An exception from the listener is
        // logged, and the popup then stays open.
        for(i in items.indices){
            val title =  items[i].title
            val singleRowView = activity.layoutInflater.inflate(R.layout.drop_down_row, null)
            singleRowView.tag = items[i].tag
            val titleText = singleRowView.findViewById<TextView>(R.id.title)
            val rowContainer = singleRowView.findViewById<RelativeLayout>(R.id.rowContainer)
            titleText.text = title
            rowContainer.setOnClickListener {
                try {
                    itemListener?.onItemClicked(items[i])
                    popupWindow?.dismiss()
                } catch (e: Exception) {
                    Navigator.logException(e)
                }
            }

            linearContainer.addView(singleRowView)
        }


        popupWindow = PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow?.setFocusable(true)

        // Set background drawable to make it dismiss when pressed outside
        popupWindow?.setBackgroundDrawable(BitmapDrawable())

        popupWindow?.showAsDropDown(view)
    }


}
