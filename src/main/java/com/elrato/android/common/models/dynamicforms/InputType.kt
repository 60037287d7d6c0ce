/*
 * String constants held in a companion object, so each is a compile-time value read as
 * InputType.NAME and usable as a `when` branch label without creating an instance. Any match
 * against them is exact and case-sensitive. The values mix snake_case such as input_text,
 * camelCase such as dateRange, and one capitalised value, InspectedTeam.
 */
package com.elrato.android.common.models.dynamicforms

/**
 * The class itself has no members, and every constant lives in the companion object.
 */
class InputType {
    companion object {
        /**
         * Holds the same string as CyvaTraPipelin, so the two constants are interchangeable.
         * In a `when`, only the first branch naming either one is reached.
         */
        const val CYVATRA_PIPLINE = "cyvaTraPipeline"
        const val INPUT_TEXT = "input_text"
        const val INPUT_TEXTAREA = "input_textarea"
        const val ASSET_CONFIG = "asset_configuration"
        const val ADD = "add"
        const val MEDIA = "media"
        const val PRINT_PREVIEW = "print"
        const val GROUP = "group"
        /**
         * This value starts with a capital I, so a lowercase inspectedTeam does not equal it.
         */
        const val INSPECTIONTEAM = "InspectedTeam"
        const val LABEL = "label"
        const val AssetCategory = "assetCategory"
        const val ASSETREGISTERMISC = "cyvaTraMisc"
        const val PIPINGCC = "pipingCC"
        const val ASSETREGISTERSE = "cyvaTraSE"
        const val PIPINGCCANDTEXT = "pipingCCAndTEXT"
        /**
         * cyvaTraCC is a prefix of cyvaTraCCAndText and of the four cyvaTraCCM values below, so a
         * startsWith check on it would match those five strings as well as this one.
         */
        const val ASSETREGISTERCC = "cyvaTraCC"
        const val ASSETREGISTERSEANDTEXT = "cyvaTraSEAndText"
        const val ASSETREGISTERCCANDTEXT = "cyvaTraCCAndText"
        const val ASSETREGISTERMISCANDTEXT = "cyvaTraMiscAndText"
        const val FEATURECC = "featureCC"
        const val ASSETMISC = "assetMisc"
        const val FEATURESEANDTEXT = "featureSEAndTEXT"
        const val FEATURECCANDTEXT = "featureCCAndTEXT"
        const val FEATURESE = "featureSE"
        const val CyvaTraPipelin = "cyvaTraPipeline"
        const val ASSETREGISTERCCMSAMPLING = "cyvaTraCCMSampling"
        const val ASSETREGISTERCCMCATHODIC = "cyvaTraCCMCathodic"
        const val ASSETREGISTERCCMCHEMICAL = "cyvaTraCCMChemical"
        const val ASSETREGISTERCCMCOUPON = "cyvaTraCCMCoupon"
        const val SUBPROJECT = "subproject"
        const val ACTIVITY_ID = "activity_id"
        const val DATE = "date"
        const val DATE_RANGE = "dateRange"
        const val SUBMIT = "submit"
        const val REPORTDETAILSRECYCLERVIEW = "reportdetailsrecyclerview"
        const val SIGNATURE_MEDIA = "signature_media"
        const val APPROVAlERECYCLERVIEW = "approvalrecyclerview"
        const val MultiSelect = "multi_select"
        const val RECYCLERVIEW = "recyclerview"
        const val CUSTOM_CP_SCOPE = "customCpScope"
        const val WE_ROUTE = "wkRoute"
        /**
         * Unlike the other values, this one includes square brackets, and they are part of the
         * string.
         */
        const val WE_ROUTE_TAG = "[route_id]"
        const val SCOPEOFWORK = "scopeOfWork"
        const val EXPAND = "expand"
        const val ROWREQUIREMENT = "rowRequirement"
        const val SCOPEOFDOCUMENT = "scopeOfDocument"
        const val SCOPEOFCCMWORK = "scopeOfCCMWork"
        const val SCOPEINSPECTIONTYPE = "scopeInspectedType"
    }
}
