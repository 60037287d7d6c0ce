/*
 * Builds the form for a miscellaneous asset as one untitled vertical container of six fields.
 * buildMiscContainers delegates to buildMiscFields. For each field, buildMiscFields takes the
 * initial value from miscAsset when editing, from the prefill when creating with one, and from an
 * empty string otherwise. Whether the sub-project and group drop-downs can be changed is decided
 * once, before any field is built, from the edit flag and whether a prefill is present.
 */
package app.quadevan

import com.elrato.android.R

import android.app.Activity
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.dynamicforms.assetmanagement.models.AssetFormPrefilled
import com.elrato.android.dynamicforms.assetmanagement.models.Container
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.elrato.android.dynamicforms.assetmanagement.models.FieldType

class MiscFormFactory {

    companion object {
        /**
         * Returns a one-element list whose container receives exactly the fields buildMiscFields
         * produces for the same arguments.
         */
        fun buildMiscContainers(activity: Activity?, isEdit: Boolean?, miscAsset: CyvaTraMisc?,
                                prefill: AssetFormPrefilled?): ArrayList<Container> {
            val containers: ArrayList<Container> = arrayListOf()
            val miscContainer = Container(false, "", ContainerType.LINEAR_VERTICAL, buildMiscFields(activity, isEdit, miscAsset, prefill))
            containers.add(miscContainer)
            return containers
        }

        fun buildMiscFields(activity: Activity?, isEdit: Boolean?, miscAsset: CyvaTraMisc?, prefill: AssetFormPrefilled?): ArrayList<Field> {
            val fields: ArrayList<Field> = arrayListOf()
            // The !! throws if isEdit is null, and from here on isEdit is smart-cast to Boolean
            // for the if-expressions below. For example, isEdit=false with prefill=null gives
            // true, while any prefill or edit mode gives false.
            val subProjectEditable = !isEdit!! && prefill == null
            // Prefilled values are used for new assets; without them the group stays editable
            var groupEditable = false
            val prefilledSubProjectId: String
            val prefilledGroupId: String
            val prefilledGroupName: String
            // Each prefilled id and name must be non-null, since the !! throws otherwise. The
            // empty fallbacks reach the form only when isEdit is false.
            if (prefill != null) {
                prefilledSubProjectId = prefill.subProjectId!!
                prefilledGroupId = prefill.groupId!!
                prefilledGroupName = prefill.groupName!!
            } else {
                groupEditable = true
                prefilledSubProjectId = ""
                prefilledGroupId = ""
                prefilledGroupName = ""
            }
            fields.add(
                    Field(
                            activity?.getString(R.string.sub_project),
                            "sub_project_id",
                            if (isEdit) {
                                // In edit mode a null miscAsset makes the safe call yield null
                                // here, not the empty string used for new assets.
                                miscAsset?.subProjectId
                            } else prefilledSubProjectId,
                            FieldType.DROP_DOWN,
                            1, 1, arrayListOf(), "", "", true,
                            subProjectEditable
                    )
            )
            // The group field also receives a display name as its last argument, chosen by the
            // same edit-or-prefill rule as the id. In edit mode with a prefill the group is
            // locked, and without one it stays open.
            fields.add(
                    Field(
                            activity?.getString(R.string.group),
                            "group_id",
                            if (isEdit) {
                                miscAsset?.groupId
                            } else prefilledGroupId,
                            FieldType.DROP_DOWN_AND_TEXT,
                            1, 1, arrayListOf(), "", "", true, groupEditable, true,
                            if (isEdit) {
                                miscAsset?.groupName
                            } else prefilledGroupName
                    )
            )
            fields.add(
                    Field(
                            activity?.getString(R.string.tagname),
                            "asset_tag_name",
                            if (isEdit) {
                                miscAsset?.assetTagName
                            } else "",
                            FieldType.INPUT,
                            1, 1, arrayListOf(), "", "", true, true
                    )
            )
            // Location starts empty in both modes, because no coordinates are read from miscAsset.
            fields.add(
                    Field(
                            activity?.getString(R.string.location),
                            "geocoordinates",
                            "",
                            FieldType.GEO_COORDINATES,
                            1, 1, arrayListOf(), "", "", false, true
                    )
            )
            fields.add(
                    Field(
                            activity?.getString(R.string.description),
                            "description",
                            if (isEdit) {
                                miscAsset?.description
                            } else "",
                            FieldType.INPUT,
                            4, 4, arrayListOf(), "", "", true, true
                    )
            )
            // The media field has an empty label, key and value, so it is not bound to any asset
            // attribute.
            fields.add(Field("", "", "", FieldType.MEDIA, 1, 1, arrayListOf(), "", "", false, true))

            return fields
        }
    }
}
