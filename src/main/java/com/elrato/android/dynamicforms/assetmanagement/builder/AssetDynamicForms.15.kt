package com.elrato.android.dynamicforms.assetmanagement.builder

import android.app.Activity
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.masterdata.MasterData
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType
import com.elrato.android.utils.AppUtils
import ui.selection.ItemSelectionDialog

class AssetDynamicForms(val activity: Activity?, val cyvaTraSE: CyvaTraSE?, val masterData: MasterData?) {

    var groupId: String? = null
    private var notes: String? = ""
    private var elneVia: String = ""
    var latLong: String = ""
    var locationType: String = ""

    var groupsDropDown: DialogFragment? = null
    var equipmentsDropDown: ItemSelectionDialog? = null
    private var componentIndex: Int = 0

    var listSearch: String = ""
    var locationNameSelected: String = ""
    var locationIdSelected: String? = null
    var locationdocuments: ArrayList<Document>? = null
    var mapMetaObject: MapMetaObject? = null
    var locationsItems = ArrayList<ItemList>()

    // New location
    var ivAdvancedArrow: ImageView? = null

    // Equipment blueprint
    var equipmentTypeID: String? = null

    // Equipment
    var equipmentId: String? = null
    var featureTypeId: String? = null
    var featureClassId: String? = null
    var externalCoatingId: String? = null
    var internalCoatingId: String? = null
    var insulationStatusId: String? = null

    // Equipment component
    var hasComponent: Boolean = false

    // Equipment Extra Fields
    var injectionMethodId: String? = null
    var impactTestId: String? = null
    var mawtAnomalyUnitId: String? = null
    var insideDiameterUnitId: String? = null
    var internalLiningId: String? = null
    var holderPlugId: String? = null
    var insulationId: String? = null
    var maniFoldStatus: String? = null

    var downstreamSurgeArresterId: String? = null
    var downstreamInsulatingGasketId: String? = null
    var downstreamInsulatingWashersTypeId: String? = null
    var downstreamInsulatingWashersPerFaceId: String? = null
    var downstreamTieInTypeId: String? = null
    var downstreamIfShortedId: String? = null
    var insulatingWashersTypeId: String? = null
    var insulatingWashersPerFaceId: String? = null

    fun getDropDownAndTextFieldType(field: Field, parent: ViewGroup): View {
        // Every builder needs a non-null activity and throws on null here; after this check the
        // later uses of activity need no further null check.
        val inflater = activity!!.layoutInflater
        // Inflating with the parent but without attaching gives the view the parent's layout
        // params, so the cast below needs the parent to be a LinearLayout or it throws
        // ClassCastException.
        val view = inflater.inflate(R.layout.field__drop_down_and_text, parent, false)

        (view.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt(),
                0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt())

        val textInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)
        val editText = view.findViewById<EditText>(R.id.ed_name)
        val rlNameLayout = view.findViewById<RelativeLayout>(R.id.rl_name)
        editText.tag = field.tag

        // A field that is exactly one line on both limits becomes single-line; otherwise minLines
        // and maxLines must both be non-null or the non-null assertions throw.
        if (field.minLines == 1 && field.maxLines == 1) {
            editText.setSingleLine()
        } else {
            editText.minLines = field.minLines!!
            editText.maxLines = field.maxLines!!
        }
        editText.setText(field.extra)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any keystroke clears the selected group id to an empty string, not null, because
                // hand-typed text no longer matches a group picked from the list.
                groupId = ""
            }
        })

        // Disable input field if needed
        if (!field.isEditable!!) {
            GlobalFunctions.disableAndDimmView(rlNameLayout)
        } else {
            // The icon may be absent from the layout, hence the null-safe calls; its tag carries
            // the whole Field so the click handler can tell which field was tapped.
            val imageView = view.findViewById<ImageView>(R.id.iv_location)
            imageView?.tag = field
            imageView?.setOnClickListener { view -> dropDownAndTextFieldClicked(view) }
        }

        // Required fields get a trailing "*" on the hint, e.g. a title "Owner" shows as "Owner*".
        textInputLayout.hint = if (field.isRequired!!) field.title + "*" else field.title

        return view
    }

    fun getDropDownFieldType(field: Field, parent: ViewGroup): View {
        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.field__drop_down_and_text, parent, false)

        (view.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt(),
                0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt())

        val textInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)
        val editText = view.findViewById<EditText>(R.id.ed_name)
        val rlName = view.findViewById<RelativeLayout>(R.id.rl_name)
        val rlSpinnerDrodow = view.findViewById<RelativeLayout>(R.id.rl_spinner_dropdow)
        editText.tag = field.tag

        if (field.minLines == 1 && field.maxLines == 1) {
            editText.setSingleLine()
        } else {
            editText.minLines = field.minLines!!
            editText.maxLines = field.maxLines!!
        }

        // Disable typing
        GlobalFunctions.disableEditText(editText)

        if (!field.isEditable!!) {
            GlobalFunctions.disableAndDimmView(rlName)
        } else {
            rlSpinnerDrodow.tag = field
            // The Field travels on the container's tag, which is how the shared click handler
            // knows which field to fill.
            rlSpinnerDrodow.setOnClickListener { view -> dropDownFieldClicked(view) }
        }

        textInputLayout.hint = if (field.isRequired!!) field.title + "*" else field.title

        return view
    }

    fun getGeoCoordinatesFieldType(field: Field, parent: ViewGroup): View {
        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.field__geo_coordinates, parent, false)

        (view.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt(),
                0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt())

        val textInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)
        val rlSpinnerDrodow = view.findViewById<RelativeLayout>(R.id.rl_spinner_dropdow)
        val rlName = view.findViewById<RelativeLayout>(R.id.rl_name)
        val editText = view.findViewById<EditText>(R.id.ed_name)
        editText.tag = field.tag

        // Disable typing
        GlobalFunctions.disableEditText(editText)

        if (!field.isEditable!!) {
            GlobalFunctions.disableAndDimmView(rlName)
        } else {
            // Only the view is passed on click; no Field is put in a tag for this type.
            rlSpinnerDrodow.setOnClickListener { view -> geoCoordinatesFieldClicked(view) }
        }

        textInputLayout.hint = if (field.isRequired!!) field.title + "*" else field.title

        return view
    }

    /**
     * Defaults to "No" with hasComponent false when there is no asset register entry; when one
     * exists, its hasComponents must be non-null.
     */
    fun getHasComponentDropDownField(parent: ViewGroup): View {
        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.field__drop_down_and_text, parent, false)

        (view.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt(),
                0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt())

        val textInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)
        val editText = view.findViewById<EditText>(R.id.ed_name)
        val rlSpinnerDrodow = view.findViewById<RelativeLayout>(R.id.rl_spinner_dropdow)
        editText.tag = "has_component"

        editText.setSingleLine()

        GlobalFunctions.disableEditText(editText)

        if (cyvaTraSE != null) {
            if (cyvaTraSE.hasComponents!!) {
                editText.setText("Yes")
                hasComponent = true
            } else {
                editText.setText("No")
                hasComponent = false
            }
        } else {
            editText.setText("No")
            hasComponent = false
        }

        // This field has no Field and is always clickable, with no editable check.
        rlSpinnerDrodow.setOnClickListener { view -> hasComponentFieldClicked(view) }
        textInputLayout.hint = activity!!.getString(R.string.has_component_hint)

        return view
    }

    fun getInputFieldType(field: Field, parent: ViewGroup): View {
        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.field__input, parent, false)

        (view.layoutParams as LinearLayout.LayoutParams).setMargins(0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt(),
                0,
                activity.resources.getDimension(R.dimen.dynamic_forms_margin).toInt())

        val textInputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)
        val editText = view.findViewById<EditText>(R.id.ed_name)
        editText.tag = field.tag
        // DECIMAL and NEGATIVE values go through formatDecimals before display; INTEGER only sets
        // the input type here.
        if (field.fieldType == FieldType.DECIMAL) {
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            editText.setText(GlobalFunctions.formatDecimals(field.value))
        } else if(field.fieldType == FieldType.INTEGER){
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        } else if(field.fieldType == FieldType.NEGATIVE){
            // The signed flag allows a minus sign but, without the decimal flag, no decimal point.
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            editText.setText(GlobalFunctions.formatDecimals(field.value))
        } else {
            editText.setText(field.value)
        }

        if (field.minLines == 1 && field.maxLines == 1) {
            editText.setSingleLine()
        } else {
            editText.minLines = field.minLines!!
            editText.maxLines = field.maxLines!!
        }

        if (field.tag == "component_name") {
            var hint = activity!!.getString(R.string.component_name).toString()
            // Every "XXX" in the string becomes componentIndex, e.g. with index 2 "XXX" turns into
            // "2".
            hint = hint.replace("XXX", componentIndex.toString())
            textInputLayout.hint = if (field.isRequired!!) hint + "*" else hint
        } else {
            textInputLayout.hint = if (field.isRequired!!) field.title + "*" else field.title
        }

        // Disable input if needed
        if (!field.isEditable!!) {
            GlobalFunctions.disableEditText(editText)
        }

        return view
    }

    fun setNotes(notes: String?) {
        this.notes = notes
    }

    fun getLocationItem(type: String): LocationItem? {
        AppUtils.logDebug("type>>>>>>>111>>>"+type)
        // Both coordinate strings are parsed at call time, so the item reflects whatever latLong
        // and elneVia hold now; uri is always null.
        val locationItem = LocationItem(latLong = AppUtils.parseLatLongItems(latLong),
        w3w = AppUtils.parseElneVia(elneVia),
        notes = notes,
        mapMetaObject = mapMetaObject ,
        uri = null,
        locationType = type)

        AppUtils.logDebug("LocationType>>>>ssss>"+locationItem.locationType)
        return locationItem
    }
}
