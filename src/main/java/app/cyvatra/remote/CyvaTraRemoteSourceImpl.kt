/*
 * Fetches asset registers from RestService and turns the raw data into a list of the model class
 * chosen by the category type string. The REST response's data goes to a CyvaTraUtils instance
 * typed to that model. The resulting list is put into a new GlobalResponse that keeps the server's
 * error and meta fields, and ResponseHandler wraps it as a success. Every failure inside the try,
 * including a null response or a failed cast, is routed to handleException instead.
 */
package app.cyvatra.remote

import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.core.api.RestService
import com.elrato.android.database.utils.CyvaTraUtils
import response.ResponseHandler
import common.resource.Resource

class CyvaTraRemoteSourceImpl(
    private val restService: RestService,
    private val responseHandler: ResponseHandler
) :
    CyvaTraRemoteSource {
    /**
     * All six parameters are forwarded in order to getAssetRegisters. Only assetCategoryType is
     * also read here, to pick the model class.
     */
    override suspend fun fetchAssetRegisters(
        assetCategoryId: String,
        assetCategoryType: String,
        start: Int,
        limit: Int,
        search: String,
        searchBy: String
    ): Resource<GlobalResponse<ArrayList<Any>>>? {
        return try {
            // The leading "json" is a fixed argument. The !! turns a null response into a
            // NullPointerException, which the catch below sends to handleException rather than
            // letting it escape.
            val response = restService.getAssetRegisters(
                "json",
                assetCategoryId,
                assetCategoryType, start, limit, search, searchBy
            )!!
            // Parse the raw data into the model class matching the category type
            var list = ArrayList<Any>()
            // Matching uses case-sensitive equals on the whole string, so only these eleven exact
            // values select a model. Any other value, for example "cyvaTra-ccm" or "CyvaTra-cc",
            // leaves list empty, and the call still returns a success holding no items.
            if (assetCategoryType.equals("cyvaTra-cc")) {
                // Each branch builds a fresh CyvaTraUtils typed to the model and passes that same
                // model's Class, so the generic type and the runtime class agree. The cast to
                // ArrayList<Any> checks only that the result is an ArrayList at runtime; anything
                // else throws ClassCastException into the catch.
                list = CyvaTraUtils<CyvaTraCC>().getCyvaTraListFromJson(
                    response.data, CyvaTraCC::class.java
                ) as ArrayList<Any>
            } else if (assetCategoryType.equals("cyvaTra-cc-piping")) {
                list = CyvaTraUtils<CyvaTraCCPiping>().getCyvaTraListFromJson(
                    response.data, CyvaTraCCPiping::class.java
                ) as ArrayList<Any>
            } else if (assetCategoryType.equals("cyvaTra-cc-features")) {
                list = CyvaTraUtils<CyvaTraCCFeatures>().getCyvaTraListFromJson(
                    response.data, CyvaTraCCFeatures::class.java
                ) as ArrayList<Any>
            } else if (assetCategoryType.equals("cyvaTra-se")) {
                list = CyvaTraUtils<CyvaTraSE>().getCyvaTraListFromJson(
                    response.data, CyvaTraSE::class.java
                ) as ArrayList<Any>
            } else if (assetCategoryType.equals("cyvaTra-se-features")) {
                list = CyvaTraUtils<CyvaTraSEFeatures>().getCyvaTraListFromJson(
                    response.data, CyvaTraSEFeatures::class.java
                ) as ArrayList<Any>
            } else if (assetCategoryType.equals("cyvaTra-misc")) {
                list = CyvaTraUtils<CyvaTraMisc>().getCyvaTraListFromJson(
                    response.data, CyvaTraMisc::class.java
                ) as ArrayList<Any>
            } else if (assetCategoryType.equals("cyvaTra-ccm-chemical")) {
                list = CyvaTraUtils<CyvaTraCCMChemical>().getCyvaTraListFromJson(
                    response.data, CyvaTraCCMChemical::class.java
                ) as ArrayList<Any>
            } else if (assetCategoryType.equals("cyvaTra-ccm-coupon")) {
                list = CyvaTraUtils<CyvaTraCCMCoupon>().getCyvaTraListFromJson(
                    response.data, CyvaTraCCMCoupon::class.java
                ) as ArrayList<Any>
            } else if (assetCategoryType.equals("cyvaTra-ccm-sampling")) {
                list = CyvaTraUtils<CyvaTraCCMSampling>().getCyvaTraListFromJson(
                    response.data, CyvaTraCCMSampling::class.java
                ) as ArrayList<Any>
            } else if (assetCategoryType.equals("cyvaTra-ccm-cathodic")) {
                list = CyvaTraUtils<CyvaTraCCMCathodic>().getCyvaTraListFromJson(
                    response.data, CyvaTraCCMCathodic::class.java
                ) as ArrayList<Any>
            } else if (assetCategoryType.equals("cyvaTra-ccm-production")) {
                list = CyvaTraUtils<CyvaTraCCMProduction>().getCyvaTraListFromJson(
                    response.data, CyvaTraCCMProduction::class.java
                ) as ArrayList<Any>
            }
            // Only data is replaced, by the parsed list. The error, errorDescription, tokenObject
            // and metaItem fields are copied from the server response unchanged.
            val modifiedResponse = GlobalResponse(
                list, response.error, response.errorDescription,
                response.tokenObject, response.metaItem
            )
            // Because the try is the return expression, this handleSuccess result is what the
            // caller receives.
            responseHandler.handleSuccess(modifiedResponse)
        } catch (e: Exception) {
            // Catches everything from the network call, the null check, parsing and the casts. It
            // passes false as the second argument, where password reset passes true.
            responseHandler.handleException(e, false)
        }
    }
}
