/*
 * Assembles a sampling form as two containers: an untitled vertical one with location fields and a
 * titled table holding the sampling details. buildSamplingContainers calls buildLocationFields and
 * then buildSamplingFields with the same activity, edit flag and sampling record, and adds the
 * results in that order. In both builders, each field's initial value is read from the record when
 * isEdit is true and is an empty string when it is false. Labels come from string resources and
 * are null when activity is null.
 */
package app.quadevan

import com.elrato.android.R

import android.app.Activity
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType

class SamplingFormFactory {

    companion object {
        /**
         * isEdit must be non-null, because the first field's isEdit!! throws otherwise; the later
         * if-expressions then use the smart-cast Boolean. Every field here passes false then true
         * as its last two booleans, whereas the first four location fields pass true as the first
         * of those two.
         */
        fun buildSamplingFields(activity: Activity?, isEdit: Boolean?, sampling: CyvaTraCCMSampling?): ArrayList<Field> {
            val fields: ArrayList<Field> = arrayListOf()
            fields.add(
                    Field(
                            activity?.getString(R.string.linenumber),
                            "line_number",
                            if (isEdit!!) {
                                // With a null sampling record, the safe call gives null in edit
                                // mode rather than the empty string used for new entries.
                                sampling?.lineNumber
                            } else "",
                            FieldType.INPUT,
                            1, 1, arrayListOf(), "", "", false, true
                            )
            )
            fields.add(
                    Field(
                            activity?.getString(R.string.pid),
                            "pid",
                            if (isEdit) {
                                sampling?.pid
                            } else "",
                            FieldType.INPUT,
                            1, 1, arrayListOf(), "", "", false, true
                    )
            )
            fields.add(
                    Field(
                            activity?.getString(R.string.water_chemistry),
                            "water_chemistry",
                            if (isEdit) {
                                sampling?.waterChemistry
                            } else "",
                            FieldType.INPUT,
                            1, 1, arrayListOf(), "", "", false, true
                    )
            )
            // Orientation, service and person are drop-downs keyed by id, and every other sampling
            // field is a free-text input.
            fields.add(
                    Field(
                            activity?.getString(R.string.orientation),
                            "orientation_id",
                            if (isEdit) {
                                sampling?.orientationId
                            } else "",
                            FieldType.DROP_DOWN,
                            1, 1, arrayListOf(), "", "", false, true
                    )
            )
            fields.add(
                    Field(
                            activity?.getString(R.string.service),
                            "service_id",
                            if (isEdit) {
                                sampling?.serviceId
                            } else "",
                            FieldType.DROP_DOWN,
                            1, 1, arrayListOf(), "", "", false, true
                    )
            )
            fields.add(
                    Field(
                            activity?.getString(R.string.samplingprocedure),
                            "sampling_procedure",
                            if (isEdit) {
                                sampling?.samplingProcedure
                            } else "",
                            FieldType.INPUT,
                            1, 1, arrayListOf(), "", "", false, true
                    )
            )
            fields.add(
                    Field(
                            activity?.getString(R.string.analysisprocedure),
                            "analysis_procedure",
                            if (isEdit) {
                                sampling?.analysisProcedure
                            } else "",
                            FieldType.INPUT,
                            1, 1, arrayListOf(), "", "", false, true
                    )
            )
            fields.add(
                    Field(
                            activity?.getString(R.string.samplingpoint),
                            "sampling_point",
                            if (isEdit) {
                                sampling?.samplingPoint
                            } else "",
                            FieldType.INPUT,
                            1, 1, arrayListOf(), "", "", false, true
                    )
            )
            fields.add(
                    Field(
                            activity?.getString(R.string.sampletype),
                            "sample_type",
                            if (isEdit) {
                                sampling?.sampleType
                            } else "",
                            FieldType.INPUT,
                            1, 1, arrayListOf(), "", "", false, true
                    )
            )
            fields.add(
                    Field(
                            activity?.getString(R.string.person),
                            "activity_person_id",
                            if (isEdit) {
                                sampling?.activityPersonId
                            } else "",
                            FieldType.DROP_DOWN,
                            1, 1, arrayListOf(), "", "", false, true
                    )
            )
            // The result is always ten fields in this fixed order, whatever the edit mode.
            return fields
        }

        /**
         * Both builders run before either container is added. The list always has two entries,
         * with location first and the sampling table second.
         */
        fun buildSamplingContainers(activity: Activity?, isEdit: Boolean?, sampling: CyvaTraCCMSampling?): ArrayList<Container> {
            val containers: ArrayList<Container> = arrayListOf()
            val locationContainer = Container(false, "", ContainerType.LINEAR_VERTICAL, buildLocationFields(activity, isEdit, sampling))
            // The table's title comes from the sampling string resource and is null when activity
            // is null.
            val calculationsContainer = Container(true, activity?.getString(R.string.sampling),
                    ContainerType.TABLE, buildSamplingFields(activity, isEdit, sampling))
            containers.add(locationContainer)
            containers.add(calculationsContainer)
            return containers
        }

        /**
         * The parameter named prefill is the same sampling record that buildSamplingFields
         * receives, and its values are read only in edit mode.
         */
        fun buildLocationFields(activity: Activity?, isEdit: Boolean?, prefill: CyvaTraCCMSampling?): ArrayList<Field> {
            val fields: ArrayList<Field> = arrayListOf()
            // For sub-project the final boolean is !isEdit, so it is true for a new entry
            // (isEdit=false) and false when editing. The !! also makes a null isEdit throw here.
            fields.add(
                    Field(
                            activity?.getString(R.string.sub_project),
                            "sub_project_id",
                            if (isEdit!!) {
                                prefill?.subProjectId
                            } else "",
                            FieldType.DROP_DOWN,
                            1, 1, arrayListOf(), "", "", true, !isEdit
                    )
            )
            fields.add(
                    Field(
                            activity?.getString(R.string.system),
                            "system_id",
                            if (isEdit) {
                                prefill?.systemId
                            } else "",
                            FieldType.DROP_DOWN,
                            1, 1, arrayListOf(), "", "", true, true
                    )
            )
            // The system, plant and location fields pass true for both trailing booleans in either
            // mode.
            fields.add(
                    Field(
                            activity?.getString(R.string.plant),
                            "plant",
                            if (isEdit) {
                                prefill?.plant
                            } else "",
                            FieldType.INPUT,
                            1, 1, arrayListOf(), "", "", true, true
                    )
            )
            // This input is filled from locationDescription, while the separate geocoordinates
            // field below always starts empty, even when editing.
            fields.add(
                    Field(
                            activity?.getString(R.string.location),
                            "location",
                            if (isEdit) {
                                prefill?.locationDescription
                            } else "",
                            FieldType.INPUT,
                            1, 1, arrayListOf(), "", "", true, true
                    )
            )
            // It reuses the location label, so two fields share the same caption but differ in key
            // and type.
            fields.add(
                    Field(
                            activity?.getString(R.string.location),
                            "geocoordinates",
                            "",
                            FieldType.GEO_COORDINATES,
                            1, 1, arrayListOf(), "", "", false, true
                    )
            )
            // As in the misc form, a media field with an empty label, key and value closes the
            // list, bringing the location fields to six.
            fields.add(Field("", "", "", FieldType.MEDIA, 1, 1, arrayListOf(), "", "", false, true))
            return fields
        }
    }
}
