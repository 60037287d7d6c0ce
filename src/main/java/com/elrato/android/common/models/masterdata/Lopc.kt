/*
 * Groups sixteen master-data lists that Gson reads from one JSON object, with each list under its
 * own key. Every list starts as an empty ArrayList but is typed nullable, because a key sent with
 * an explicit JSON null overwrites that default. Each element type is its own model, and the
 * lopc_cause list holds the LopcCause rows.
 */
package com.elrato.android.common.models.masterdata

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson uses it; lists whose keys are absent stay empty. Readers must still null-check them.
 * sccc_informed can only be filled from code, because Gson skips transient fields.
 */
data class Lopc (

        @SerializedName("orientation")
        var orientation: ArrayList<LopcOrientation>? = arrayListOf(),

        @SerializedName("golden_rule")
        var goldenRules: ArrayList<GoldenRule>? = arrayListOf(),

        @SerializedName(" primary_cause")
        var primaryCauses: ArrayList<PrimaryCause>? = arrayListOf(),

        @SerializedName(" lopc_type")
        var lopcTypes: ArrayList<LopcType>? = arrayListOf(),

        @SerializedName(" leak_origin")
        var leakOrigins: ArrayList<LeakOrigin>? = arrayListOf(),

        @SerializedName(" leak_source")
        var leakSources: ArrayList<LeakSource>? = arrayListOf(),

        @SerializedName(" leak_period")
        var leakPeriods: ArrayList<LeakPeriod>? = arrayListOf(),

        @SerializedName(" accountable_dept")
        var accountableDepts: ArrayList<AccountableDept>? = arrayListOf(),

        @SerializedName(" occupational_illness")
        var occupationalIllness: ArrayList<OccupationalIllness>? = arrayListOf(),

        @SerializedName(" vehicle_accident")
        var vehicleAccidents: ArrayList<vehicleAccident>? = arrayListOf(),

        @SerializedName(" primary_containment_loss")
        var primaryContainmentlosss: ArrayList<PrimaryContainmentLoss>? = arrayListOf(),

        @SerializedName(" process_safety_event")
        var processSafetyEvents: ArrayList<ProcessSafetyevent>? = arrayListOf(),

        @SerializedName(" well_integrity")
        var wellIntegritys: ArrayList<WellIntegrity>? = arrayListOf(),

        @SerializedName(" dropped_object")
        var droppedObjects: ArrayList<Droppedobject>? = arrayListOf(),

        @SerializedName(" immediate_action")
        var immediateActions: ArrayList<Immediateaction>? = arrayListOf(),

        @SerializedName(" lopc_cause")
        var lopcCauses: ArrayList<LopcCause>? = arrayListOf()
) {
        // Not serialized and not part of equals/hashCode/copy
        @Transient
        var sccc_informed: ArrayList<SCCCINFORMED>? = arrayListOf()
}
