/*
 * Holds one inspection result record, whose fields each map to a snake_case JSON key through
 * Gson's @SerializedName, and turns that record into a key-value map. Gson fills the constructor
 * properties when it parses a response. The hashMap getter then copies most of those properties
 * back into a map under the same JSON keys, for callers that need an untyped payload. Every
 * property is a mutable nullable var with a default, so an instance can be created empty and
 * filled field by field. A null value means the key was absent or left unset.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.ApprovedInstalledCoupons
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import java.io.Serializable

data class InspectionResultCCMModel(
		@SerializedName("id")
		var id: String? = null,
		@SerializedName("index")
		var index: String? = null,
		@SerializedName("sampling_id")
		var samplingId: String? = null,
		@SerializedName("date")
		var date: String? = null,
		@SerializedName("value")
		var value: String? = null,
		@SerializedName("location_id")
		var locationId: String? = null,
		@SerializedName("retrieval_date_previous")
		var retrieval_date_previous: String? = null,
		@SerializedName("chemical_id")
		var chemicalId: String? = null,
		@SerializedName("datetime")
		var dateTime: String? = null,
		@SerializedName("is_liquid")
		var isLiquid: Boolean? = null,
		@SerializedName("oil_flow")
		var oilFlow: String? = null,
		@SerializedName("water_flow")
		var waterFlow: String? = null,
		@SerializedName("gas_flow")
		var gasFlow: String? = null,
		@SerializedName("target_conc")
		var targetConc: String? = null,
		@SerializedName("target_dose")
		var targetDose: String? = null,
		@SerializedName("dose_asfound")
		var doseAsfound: String? = null,
		@SerializedName("dose_asleft")
		var doseAsleft: String? = null,
		@SerializedName("daytank_current")
		var daytankCurrent: String? = null,
		@SerializedName("daytank_previous")
		var daytank_previous: String? = null,
		@SerializedName("tank_refill")
		var tankRefill: String? = null,
		@SerializedName("stocks_current")
		var stocksCurrent: String? = null,
		@SerializedName("skid_op")
		var skidOp: String? = null,
		@SerializedName("pump_calibration")
		var pumpCalibration: String? = null,
		@SerializedName("gauge_calibration")
		var gaugeCalibration: String? = null,
		@SerializedName("cathodic_id")
		var cathodicId: String? = null,
		@SerializedName("kp")
		var kp: String? = null,
		@SerializedName("facility", alternate = ["test_facility"])
		var facility: String? = null,
		@SerializedName("value1")
		var value1: String? = null,
		@SerializedName("value2")
		var value2: String? = null,
		@SerializedName("value3")
		var value3: String? = null,
		@SerializedName("value4")
		var value4: String? = null,
		@SerializedName("coupon_id")
		var couponId: String? = null,
		@SerializedName("retrieval_date")
		var retrievalDate: String? = null,
		@SerializedName("install_date")
		var installDate: String? = null,
		@SerializedName("retrieval_weight")
		var retrievalWeight: String? = null,
		@SerializedName("cleaned_weight")
		var cleanedWeight: String? = null,
		@SerializedName("deepest_pit")
		var deepestPit: String? = null,
		@SerializedName("coupon_serial_no")
		var couponSerialNo: String? = null,
		@SerializedName("install_weight")
		var installWeight: String? = null,
		@SerializedName("is_anomaly")
		var isAnomaly: Boolean? = null,
		@SerializedName("location")
		var location: LocationItem? = null,
		@SerializedName("additional_notes")
		var additionalNotes: String? = null,
		@Expose(serialize = false, deserialize = true)
		var documents: java.util.ArrayList<InspectionResultDocument?>? = null,
		@SerializedName("system_plant_location")
		var systemPlantLocation: String? = null,
		@SerializedName("approvedInstalledCoupons")
		var approvedInstalledCoupons: ApprovedInstalledCoupons? = null,
		@SerializedName("coupon_type_id")
		var couponTypeAreaId: String? = "",
		@SerializedName("site")
		var site: String? = null,
		@SerializedName("set_up")
		var setUp: String? = null,
		@SerializedName("type_of_rdx")
		var typeOfRdx: String? = null,
		@SerializedName("section_length_m")
		var sectionLengthM: String? = null,
		@SerializedName("type_of_coating")
		var typeOfCoating: String? = null,
		@SerializedName("cp_installed")
		var cpInstalled: String? = null,
		@SerializedName("tag_number")
		var tagNumber: String? = null,
		@SerializedName("reference_electrode")
		var referenceElectrode: String? = null,
		@SerializedName("on_potential")
		var onPotential: String? = null,
		@SerializedName("off_potential")
		var offPotential: String? = null,
		@SerializedName("baseline_potential")
		var baselinePotential: String? = null,
		@SerializedName("on_potential_unprotected")
		var onPotentialUnprotected: String? = null,
		@SerializedName("off_potential_unprotected")
		var offPotentialUnprotected: String? = null,
		@SerializedName("asset_shorted")
		var assetShorted: String? = null,
		@SerializedName("anode_voltage")
		var anodeVoltage: String? = null,
		@SerializedName("anode_current")
		var anodeCurrent: String? = null,
		@SerializedName("resistance")
		var resistance: String? = null,
		@SerializedName("anode_current_density")
		var anodeCurrentDensity: String? = null,
		@SerializedName("anode_voltage_2")
		var anodeVoltage2: String? = null,
		@SerializedName("anode_current_2")
		var anodeCurrent2: String? = null,
		@SerializedName("anode_voltage_3")
		var anodeVoltage3: String? = null,
		@SerializedName("anode_current_3")
		var anodeCurrent3: String? = null,
		@SerializedName("anode_voltage_4")
		var anodeVoltage4: String? = null,
		@SerializedName("anode_current_4")
		var anodeCurrent4: String? = null,
		@SerializedName("survey_findings")
		var surveyFindings: String? = null,
		@SerializedName("remedial_action_id")
		var remedialActionId: String? = null
) : Serializable {
	// This property is declared in the body, so it is left out of the generated equals, hashCode
	// and copy. Two results that differ only in deviceType compare equal, and copy() resets it to
	// "". It has no @SerializedName, so Gson uses the key "deviceType", and the hashMap getter
	// does not include it.
	var deviceType: String? = ""


	// This getter builds a new map on every access. Changes made to the returned map never reach
	// the model, and later changes to the model do not show up in a map already returned. Its keys
	// repeat the @SerializedName keys above, so a renamed JSON key has to be changed in both
	// places. Some properties are not copied: locationId, retrieval_date_previous,
	// daytank_previous, documents, systemPlantLocation, couponTypeAreaId and deviceType.
	val hashMap: HashMap<String, Any?>
		get() {
			// Null properties are still added as entries with a null value, since HashMap allows
			// null values. For a fresh instance, for example, map["kp"] is null and
			// map.containsKey("kp") is true.
			val hashMap: HashMap<String, Any?> = hashMapOf()
			hashMap["id"] = id
			hashMap["index"] = index
			hashMap["sampling_id"] = samplingId
			hashMap["date"] = date
			hashMap["value"] = value
			hashMap["chemical_id"] = chemicalId
			hashMap["datetime"] = dateTime
			// isLiquid is stored as a Boolean object, not as text. When it is unset, the entry
			// holds null rather than false.
			hashMap["is_liquid"] = isLiquid
			hashMap["oil_flow"] = oilFlow
			hashMap["water_flow"] = waterFlow
			hashMap["gas_flow"] = gasFlow
			hashMap["target_conc"] = targetConc
			hashMap["target_dose"] = targetDose
			hashMap["dose_asfound"] = doseAsfound
			hashMap["dose_asleft"] = doseAsleft
			hashMap["daytank_current"] = daytankCurrent
			hashMap["tank_refill"] = tankRefill
			hashMap["stocks_current"] = stocksCurrent
			hashMap["skid_op"] = skidOp
			hashMap["pump_calibration"] = pumpCalibration
			hashMap["gauge_calibration"] = gaugeCalibration
			hashMap["cathodic_id"] = cathodicId
			hashMap["kp"] = kp
			// The key is always "facility", even when the value was parsed from "test_facility".
			hashMap["facility"] = facility
			hashMap["value1"] = value1
			hashMap["value2"] = value2
			hashMap["value3"] = value3
			hashMap["value4"] = value4
			hashMap["coupon_id"] = couponId
			hashMap["retrieval_date"] = retrievalDate
			hashMap["install_date"] = installDate
			hashMap["retrieval_weight"] = retrievalWeight
			hashMap["cleaned_weight"] = cleanedWeight
			hashMap["deepest_pit"] = deepestPit
			hashMap["coupon_serial_no"] = couponSerialNo
			hashMap["install_weight"] = installWeight
			// Like is_liquid, this entry holds a nullable Boolean, so three states can be told
			// apart: true, false and unset.
			hashMap["is_anomaly"] = isAnomaly
			// location is stored as the LocationItem object itself, not as a nested map. The same
			// holds for approvedInstalledCoupons. Whatever consumes the map has to handle those
			// object values itself.
			hashMap["location"] = location
			hashMap["additional_notes"] = additionalNotes
			hashMap["approvedInstalledCoupons"] = approvedInstalledCoupons
			hashMap["site"] = site
			hashMap["set_up"] = setUp
			hashMap["type_of_rdx"] = typeOfRdx
			hashMap["section_length_m"] = sectionLengthM
			hashMap["type_of_coating"] = typeOfCoating
			hashMap["cp_installed"] = cpInstalled
			hashMap["tag_number"] = tagNumber
			hashMap["reference_electrode"] = referenceElectrode
			hashMap["on_potential"] = onPotential
			hashMap["off_potential"] = offPotential
			hashMap["baseline_potential"] = baselinePotential
			hashMap["on_potential_unprotected"] = onPotentialUnprotected
			hashMap["off_potential_unprotected"] = offPotentialUnprotected
			hashMap["asset_shorted"] = assetShorted
			hashMap["anode_voltage"] = anodeVoltage
			hashMap["anode_current"] = anodeCurrent
			hashMap["resistance"] = resistance
			hashMap["anode_current_density"] = anodeCurrentDensity
			hashMap["anode_voltage_2"] = anodeVoltage2
			hashMap["anode_current_2"] = anodeCurrent2
			hashMap["anode_voltage_3"] = anodeVoltage3
			hashMap["anode_current_3"] = anodeCurrent3
			hashMap["anode_voltage_4"] = anodeVoltage4
			hashMap["anode_current_4"] = anodeCurrent4
			hashMap["survey_findings"] = surveyFindings
			// remedial_action_id is the last key added. Because the result is a HashMap, the order
			// of insertion here has no effect on the order in which entries are iterated.
			hashMap["remedial_action_id"] = remedialActionId

			// The finished map holds exactly the keys put above. The keys are always present,
			// whatever their values.
			return hashMap
		}

}
