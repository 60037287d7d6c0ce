/*
 * Keeps a feature's stored level and its on-screen drop-down in step. onLevelSelected receives the
 * level picked for a code. It walks the levels of the feature at containerPos and finds the first
 * entry whose codeId matches. It copies the picked level's fields into that entry, then writes the
 * new level value into the level drop-down of the child view at the same position in
 * root.viLayout. The feature list and the layout's children are indexed by the same containerPos,
 * so a container's view must sit at the same position as its feature or the text lands on another
 * row.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

// InspectionResultsFragment.onLevelSelected, moved here unchanged and left out of the build (see README):
// nothing calls it, and it is written against another level model (InspectionFeature.levels and a Level
// with assetCodeId, containerId, coverId, levelValue, parentView and codeId) that stands nowhere in the project.

import app.cyvatra.adapter.DocumentAdapter
import app.cyvatra.adapter.MediaDocumentAdapter
import app.base.AutoSaveFragment
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.common.models.masterdata.Question
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.customviews.DropDownView
import com.elrato.android.customviews.MediaNewView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.HtmlBridge
import com.elrato.android.utils.UtilsFun
import dagger.Lazy
import javax.inject.Inject as Injectable
import com.elrato.android.core.di.qualifiers.ViewModelInjection as ViewModelQualifier
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import android.view.MotionEvent
import android.widget.DatePicker
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.cyvatra.adapter.DocumentSwipeCallback
import app.callbacks.hide
import app.callbacks.show2
import com.google.android.material.textfield.TextInputLayout
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.inspectionresults.presentation.ui.activities.InspectionResultsActivity
import common.resource.Resource
import common.resource.Status
import android.text.Html
import app.callbacks.show2 as show
import com.elrato.android.inspectionresults.models.AssetComponentInspectionModel
import android.os.Bundle
import android.util.Log
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.elrato.android.common.models.masterdata.AnomalyCode
import com.elrato.android.common.models.masterdata.Level
import com.elrato.android.customviews.CustTextView
import android.view.View.GONE
import android.view.View.VISIBLE
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.GeoCoordinateView
import com.elrato.android.inspectionresults.models.InspectionQuestion
import android.annotation.SuppressLint
import android.view.LayoutInflater
import app.ui.binding.FragmentInspectionResultsBinding
import android.app.Activity
import android.content.Intent
import app.callbacks.CathodicSurveyStore
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import java.util.ArrayList
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.textview.MaterialTextView
import com.elrato.android.common.models.masterdata.AnomalyClass
import android.widget.AutoCompleteTextView
import com.ralridor.utils.GlobalFunctions
import androidx.recyclerview.widget.RecyclerView
import app.network.FilterListener
import com.elrato.android.common.models.ItemList
import com.elrato.android.utils.DropDownHelper
import android.app.DatePickerDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.elrato.android.utils.SessionUtils
import ui.selection.ItemSelectionDialog

/**
 * Holds the handler that copies a picked level into a feature and refreshes that feature's
 * drop-down text.
 */
class InspectionResultsFragment {
    /**
     * containerPos must be non-null and the feature's levels must be non-null, or the !! calls
     * throw. Only the first level whose codeId equals codeId is updated.
     */
    fun onLevelSelected(level: Level?, codeId: Int?, containerPos: Int?) {

        // The whole safe-call chain ends in !!, so a null inspectionFeatures, a missing feature at
        // containerPos or null levels all throw here. The index range is taken once, and each pass
        // re-reads the entry through the full chain.
        for (levelsPos in inspectionFeatures?.get(containerPos!!)?.levels?.indices!!) {
            val levelVal = inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)
            // Kotlin's == on two nullable Ints treats null and null as equal, so a null codeId
            // matches the first entry whose codeId is also null. Example: codeId 7 against entries
            // with codeIds [3, 7, 7] updates only index 1.
            if (levelVal?.codeId == codeId) {

                // Fields are copied one by one into the existing entry instead of replacing it. A
                // null level sets them all to null, codeId included.
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.id = level?.id
                // Each field is written through the same lookup chain, so all of them land on the
                // entry found at levelsPos.
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.assetCodeId =
                    level?.assetCodeId
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.containerId =
                    level?.containerId
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.coverId =
                    level?.coverId
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.levelValue =
                    level?.levelValue
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.parentView =
                    level?.parentView
                // codeId is overwritten last, since the comparison above uses it; after this the
                // entry carries the picked level's code.
                inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.codeId =
                    level?.codeId

                // ViewGroup.getChildAt returns null for an index past the last child, so when the
                // layout has fewer children than containerPos the lookup gives null and the text
                // update is skipped, though the stored entry has already changed.
                val levelTxt =
                    root.viLayout.getChildAt(containerPos)?.findViewById<DropDownView>(R.id.levelTxt)
                // The text is read back from the stored entry rather than from level. A null
                // levelValue goes through Kotlin's toString on a nullable and shows the text
                // "null".
                levelTxt?.findViewById<TextView>(R.id.selectedValue)?.text =
                    inspectionFeatures?.get(containerPos)?.levels?.get(levelsPos)?.levelValue.toString()

                // Stopping after the first match leaves any later entries with the same codeId
                // unchanged.
                break

            }
        }


    }
}
