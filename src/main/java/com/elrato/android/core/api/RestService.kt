/*
 * Declares the Retrofit contract between the app and its backend. It covers sign-in and token
 * refresh, data sync, dashboard and settings, notifications, forms and their attachments, task
 * creation, and create, edit and delete calls for several families of asset-register records.
 * Retrofit builds the implementation at runtime from each method's verb, path and parameter
 * annotations, so the interface holds no state and the annotations alone decide what goes on the
 * wire. Methods marked suspend resume with the parsed body inside a coroutine. Methods returning
 * Call give back an unstarted request that the caller runs with execute() or enqueue(). Most
 * writes are form-urlencoded, while profile, document and attachment uploads are multipart.
 */
package com.elrato.android.core.api

import app.network.GlobalResponsePipeline
import app.network.GlobalResponseWK
import com.elrato.android.core.di.qualifiers.Authorized
import dashboard.DashboardBean
import dashboard.DashboardResponse
import app.settings.bean.SettingsBean
import app.auth.model.LoginSettings
import notification.NotificationMessage

import androidx.annotation.Keep

import com.ralridor.retrofit.NoInternetConnection
import com.elrato.android.common.models.AccountDetails
import com.elrato.android.common.models.AuthorizationData
import com.elrato.android.common.models.EventResponse
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.forms.NonExeForm
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.taskmanagement.TaskItem

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONArray

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

@Keep
interface RestService {

    @POST("/oauth/login")
    @FormUrlEncoded
    @NoInternetConnection
    suspend fun login(@Field("_format") format: String,
                      @Field("passcode") passcode: String,
                      @Field("device_id") deviceId: String):
            GlobalResponse<AuthorizationData>


    @POST("/oauth/login/ms")
    @FormUrlEncoded
    @NoInternetConnection
    suspend fun loginMicroSoft(@Field("email_id") format: String,
                      @Field("device_id") passcode: String,
                      @Field("m_id") deviceId: String,
                      @Field("hash") hash: String
    ): GlobalResponse<AuthorizationData>

    @NoInternetConnection
    @FormUrlEncoded
    @POST("/oauth/get-passcode")
    suspend fun getPasscode(@Field("_format") format: String,
                            @Field("username") username: String,
                            @Field("password") password: String,
                            @Field("device_id") deviceId: String):
            GlobalResponse<LoginSettings>

    /**
     * Takes only the e-mail address and, unlike the other sign-in calls, sends no _format field.
     * The star-projected GlobalResponse<*> gives callers no typed payload, so after the call
     * returns only the wrapper itself can be inspected. An HTTP error status is thrown rather than
     * returned.
     */
    @NoInternetConnection
    @FormUrlEncoded
    @POST("/api/reset/password")
    suspend fun resetPassword(@Field("email") email: String):
            GlobalResponse<*>

    @GET("/api/sync")
    fun sync(@Query("asset_category_id") assetCategoryId: String?,
             @Query("type") type: String?,
             @Query("start") start: Int?,
             @Query("limit") limit: Int?
             ,@Query(encoded = true,value = "last_sync_timestamp")  lastSyncTimestamp: String?): retrofit2.Call<GlobalResponse<Any>>


    /**
     * Uses the same endpoint and the same five query parameters as sync, including the unescaped
     * last_sync_timestamp. Only the declared body type differs. Retrofit picks the converter
     * target from the return type, so the same JSON is parsed into GlobalResponsePipeline instead
     * of GlobalResponse. The payload is still typed Any, so the caller has to cast or re-map it
     * after the call.
     */
    @GET("/api/sync")
    fun syncPiplineLanneRio(@Query("asset_category_id") assetCategoryId: String?,
                   @Query("type") type: String?,
                   @Query("start") start: Int?,
                   @Query("limit") limit: Int?
        , @Query(
            encoded = true,
            value = "last_sync_timestamp"
        ) lastSyncTimestamp: String?):  retrofit2.Call<GlobalResponsePipeline<Any>>


    /**
     * Hits the same GET /api/dashboard as getDashboard below. The two differ only in the body type
     * given to the converter: DashboardBean here, DashboardResponse there. Whichever method is
     * called decides how the one response is mapped, so a field that exists in only one of the two
     * models is read only by that variant.
     */
    @Authorized
    @GET("/api/dashboard")
    suspend fun getDashboardOld(): GlobalResponse<DashboardBean>

    @Authorized
    @GET("/api/dashboard")
    suspend fun getDashboard(): GlobalResponse<DashboardResponse>

    /**
     * Loads the user's app settings as SettingsBean through a suspend GET with no parameters. The
     * body is converted before the coroutine resumes, so a malformed response fails at this call
     * site rather than later, when the settings are read.
     */
    @Authorized
    @GET("/api/user/app-settings")
    suspend fun getSettings():
            GlobalResponse<SettingsBean>

    /**
     * Twin of getAccountDetails: both target GET /api/user-account-details with the same two
     * markers. This one returns a Call, so it can be run with execute() from code that cannot
     * suspend, such as a plain background thread. execute() blocks the calling thread, and on the
     * Android main thread network access raises NetworkOnMainThreadException, so this call belongs
     * off the main thread.
     */
    @Authorized
    @NoInternetConnection
    @GET("/api/user-account-details")
    fun getAccountDetailsSync(): Call<GlobalResponse<AccountDetails>>

    /**
     * Coroutine form of the account-details request. It resumes with AccountDetails wrapped in
     * GlobalResponse, or throws on an HTTP or network failure. Its path and markers match
     * getAccountDetailsSync, so both routes fetch the same data; changing one without the other
     * would make them diverge.
     */
    @Authorized
    @NoInternetConnection
    @GET("/api/user-account-details")
    suspend fun getAccountDetails(): GlobalResponse<AccountDetails>

    @GET("/oauth/refresh-token")
    fun refreshToken(@Query("_format") fromat: String?,
                     @Query("refresh_token") refreshToken: String?): Call<GlobalResponse<AuthorizationData>>

    /**
     * Fetches a paged, searchable asset-register list, sent as a POST form rather than a query
     * string. start and limit are non-null Ints written as decimal text, for example start=40 and
     * limit=20. search is form-encoded, so a term containing & or = still arrives as one value.
     * The declared result is nullable, so callers must handle a null GlobalResponse as well as the
     * HttpException or IOException a suspend call can throw. The payload is typed Any, which
     * leaves its shape to the caller.
     */
    @Authorized
    @NoInternetConnection
    @FormUrlEncoded
    @POST("/api/asset-register")
    suspend fun getAssetRegisters(@Field("_format") format: String,
                                  @Field("asset_category_id") assetCategoryId: String,
                                  @Field("type") assetCategoryType: String,
                                  @Field("start") start: Int,
                                  @Field("limit") limit: Int,
                                  @Field(encoded = false, value = "search") search: String,
                                  @Field("search_by") searchBy: String): GlobalResponse<Any>?

    @Authorized
    @NoInternetConnection
    @GET("/api/document-register")
    suspend fun getDocumentRegisters(@Query("_format") format: String,
                                     @Query("asset_category_id") assetCategoryId: String,
                                     @Query("start") start: Int,
                                     @Query("limit") limit: Int,
                                     @Query(encoded = false, value = "search") search: String,
                                     @Query("search_by") searchBy: String):
            GlobalResponse<ArrayList<AlleVo>>

    /**
     * Uploads app events in a single form field. Retrofit turns the JSONArray into text through
     * its string conversion, which by default calls toString() and so yields the array's compact
     * JSON text. The reply is parsed into the EventResponse wrapper rather than GlobalResponse, so
     * its fields are read through that type. Returning a Call lets the sender dispatch a batch
     * without a coroutine scope.
     */
    @FormUrlEncoded
    @POST("/api/app-event-history")
    @Authorized
    @NoInternetConnection
    fun sendEvents(@Field("event") event: JSONArray): Call<EventResponse<Any>>


    /**
     * Ends the current session with a GET whose only input is _format as a query parameter. The
     * untyped GlobalResponse<*> gives the caller only the wrapper to look at. An HTTP error status
     * is thrown as HttpException before any wrapper is produced.
     */
    @Authorized
    @NoInternetConnection
    @GET("/api/logout")
    suspend fun logout(@Query("_format") format: String): GlobalResponse<*>

    /**
     * Same shape as logout, but targets /api/logout-from-others. Nothing in the request names the
     * sessions involved, so which ones end is decided by the server alone.
     */
    @Authorized
    @NoInternetConnection
    @GET("/api/logout-from-others")
    suspend fun logoutFromOthers(@Query("_format") format: String): GlobalResponse<*>

    /**
     * Posts free-text feedback as a form field. Line breaks, & and = inside the text are
     * percent-escaped, so the whole message arrives as one value. The call suspends until the
     * reply is parsed and throws on an HTTP or network failure.
     */
    @Authorized
    @NoInternetConnection
    @FormUrlEncoded
    @POST("/api/user/app-setting/feedback")
    suspend fun submitFeedback(@Field("_format") format: String,
                               @Field("feedback") feedback: String):
            GlobalResponse<*>

    @Authorized
    @NoInternetConnection
    @GET("/api/user/notifications/delete-all")
    suspend fun deleteAllNotifications(@Query("_format") format: String):
            GlobalResponse<*>

    /**
     * Takes all ids as one String form field, so a list has to be joined into a single value
     * before the call. Form encoding then escapes any separator characters inside it. Nothing here
     * checks for an empty string: an empty value is still sent, as notification_ids= with nothing
     * after it, because only null fields are dropped.
     */
    @Authorized
    @NoInternetConnection
    @FormUrlEncoded
    @POST("/api/user/notifications/mark-as-read")
    suspend fun markNotificationRead(@Field("notification_ids") ids: String):
            GlobalResponse<*>

    @Authorized
    @NoInternetConnection
    @GET("/api/user/notification/toggle")
    suspend fun updateNotification(@Query("_format") format: String,
                                   @Query("notification_id") notificationId:
                                   String,
                                   @Query("status") status: String):
            GlobalResponse<*>

    /**
     * Pages through notifications, with start and limit sent as query numbers, for example
     * start=0&limit=20. The body is parsed into an ArrayList<NotificationMessage> inside
     * GlobalResponse. An empty page therefore shows up in the parsed payload rather than as an
     * exception.
     */
    @Authorized
    @NoInternetConnection
    @GET("/api/user/notifications")
    suspend fun getNotifications(@Query("_format") format: String,
                                 @Query("start") start: Int,
                                 @Query("limit") limit: Int):
            GlobalResponse<ArrayList<NotificationMessage>>

    /**
     * Fetches a non-executable form definition as a Call. Both query values are nullable, and a
     * null one is left out of the URL, so getNonExeForm(null, "7") requests
     * /api/non-exe-form?id=7. It carries neither of the custom markers.
     */
    @GET("/api/non-exe-form")
    fun getNonExeForm(@Query("category_id") categoryId: String?,
                      @Query("id") id: String?
    ): Call<GlobalResponse<NonExeForm>>


    @Streaming
    @GET
    fun downloadNonExeForm(@Url url: String?): Call<ResponseBody>

    @GET("/api/form")
    fun getWorkingFormDetails(@Query("id") id: String?): Call<ResponseBody>


    /**
     * Creates a working form. All seven fields are nullable Strings, and any null is omitted from
     * the body. For example, leaving created_at null sends only the other six keys. is_draft is a
     * String, so the caller passes its textual form. The reply is parsed as
     * GlobalResponse<WorkingForm>. createFormPipline and createFormWK send the identical request
     * and differ only in the wrapper used for parsing.
     */
    @POST("/api/form/create")
    @FormUrlEncoded
    fun createForm(@Field("_format") format: String?,
                   @Field("slug") slug: String?,
                   @Field("category_id") categoryId: String?,
                   @Field("form_template_id") formTemplateId: String?,
                   @Field("is_draft") isDraft: String?,
                   @Field("json_form_data") jsonFormData: String?,
                   @Field("created_at") createdAt: String?
    ): Call<GlobalResponse<WorkingForm>>

    /**
     * Sends the same form POST as createForm, with the same keys in the same order. Choosing this
     * variant only makes Retrofit parse the reply into GlobalResponsePipeline<WorkingForm>.
     * Nothing in the code links the three create-form methods, so a change to the field list here
     * has to be repeated in the other two by hand.
     */
    @POST("/api/form/create")
    @FormUrlEncoded
    fun createFormPipline(@Field("_format") format: String?,
                   @Field("slug") slug: String?,
                   @Field("category_id") categoryId: String?,
                   @Field("form_template_id") formTemplateId: String?,
                   @Field("is_draft") isDraft: String?,
                   @Field("json_form_data") jsonFormData: String?,
                   @Field("created_at") createdAt: String?
    ): Call<GlobalResponsePipeline<WorkingForm>>

    /**
     * Third copy of the create-form request, parsed into GlobalResponseWK<WorkingForm>. Its
     * parameter list matches createForm exactly, so a positional call site can switch between the
     * three variants without reordering arguments.
     */
    @POST("/api/form/create")
    @FormUrlEncoded
    fun createFormWK(@Field("_format") format: String?,
                       @Field("slug") slug: String?,
                       @Field("category_id") categoryId: String?,
                       @Field("form_template_id") formTemplateId: String?,
                       @Field("is_draft") isDraft: String?,
                       @Field("json_form_data") jsonFormData: String?,
                       @Field("created_at") createdAt: String?
    ): Call<GlobalResponseWK<WorkingForm>>


    /**
     * Updates an existing form identified by id. Only the draft state, the JSON data and
     * updated_at are sent; there is no slug, category or template. A null field is dropped from
     * the body, so an edit made with jsonFormData null carries no json_form_data key at all.
     */
    @POST("/api/form/edit")
    @FormUrlEncoded
    fun editForm(@Field("_format") format: String?
                 , @Field("id") id: String?,
                 @Field("is_draft") isDraft: String?,
                 @Field("json_form_data") jsonFormData:
                 String?,
                 @Field("updated_at") updatedAt: String?
    ): Call<GlobalResponse<WorkingForm>>

    /**
     * Same edit request as editForm, parsed into GlobalResponsePipeline<WorkingForm>. The choice
     * of wrapper does not change what is sent.
     */
    @POST("/api/form/edit")
    @FormUrlEncoded
    fun editFormPipline(@Field("_format") format: String?
                  , @Field("id") id: String?,
                  @Field("is_draft") isDraft: String?,
                  @Field("json_form_data") jsonFormData:
                  String?,
                  @Field("updated_at") updatedAt: String?
    ): Call<GlobalResponsePipeline<WorkingForm>>

    /**
     * Same edit request again, parsed into GlobalResponseWK<WorkingForm>. Positional call sites
     * can move between the three edit variants only while their five parameters stay in the same
     * order.
     */
    @POST("/api/form/edit")
    @FormUrlEncoded
    fun editFormWK(@Field("_format") format: String?
                        , @Field("id") id: String?,
                        @Field("is_draft") isDraft: String?,
                        @Field("json_form_data") jsonFormData:
                        String?,
                        @Field("updated_at") updatedAt: String?
    ): Call<GlobalResponseWK<WorkingForm>>

    /**
     * Registers chat interest. registered_interest is a non-null Int sent as decimal text, so 1
     * becomes "1". created_at and updated_at may be null, and a null one is left out of the form.
     */
    @Authorized
    @NoInternetConnection
    @FormUrlEncoded
    @POST("/api/user/app-setting/chat-register")
    suspend fun registerChat(@Field("_format") format: String,
                             @Field("registered_interest") registeredInterest: Int,
                             @Field("created_at") createdAt: String?,
                             @Field("updated_at") updatedAt: String?):
            GlobalResponse<*>

    /**
     * Sends the current, new and confirmation passwords as three form fields. Form encoding
     * escapes reserved characters, so a password containing & stays within its own field. Nothing
     * here compares the new and confirmation values before sending, and the reply comes back
     * untyped.
     */
    @FormUrlEncoded
    @POST("/api/change-password")
    @Authorized
    @NoInternetConnection
    suspend fun changePassword(@Field("_format") format: String,
                               @Field("current_password") currentPassword: String,
                               @Field("new_password") newPassword: String,
                               @Field("confirm_password") confirmPassword: String):
            GlobalResponse<*>

    /**
     * Posts location samples as one JSON string in lat_long_json. Form encoding escapes the
     * braces, quotes and commas, so the JSON text survives transport intact. Returning a Call lets
     * the request be fired from a callback that has no coroutine scope.
     */
    @POST("/api/user/geo-location-tracker")
    @FormUrlEncoded
    fun trackUserLocation(@Field("_format") format: String?,
                          @Field("lat_long_json") latLongJson: String?):
            Call<GlobalResponse<Any>>

    /**
     * Reports a registration id together with device_id. Both may be null, and a null value is
     * dropped from the body, so calling with deviceId null sends only _format and registration_id.
     */
    @POST("/api/user/registration-id/update")
    @FormUrlEncoded
    fun updateRegistrationId(@Field("_format") format: String?,
                             @Field("device_id") deviceId: String?,
                             @Field("registration_id") regId: String?):
            Call<GlobalResponse<Any>>

    @Multipart
    @POST("/api/user/personal-details/edit")
    suspend fun updatePersonalDetails(@Part("_format") format: RequestBody,
                                      @Part("first_name") firstName: RequestBody,
                                      @Part("last_name") lastName: RequestBody,
                                      @Part("designation") designation: RequestBody,
                                      @Part profilePic: MultipartBody.Part):
            GlobalResponse<*>

    //region ASSET REMOVER
    @POST("/api/asset-register/delete/misc")
    @FormUrlEncoded
    fun deleteMiscAsset(@Field("_format") format: String?,
                        @Field("id") id: String?,
                        @Field("sub_project_id") subProjectId: String?):
            Call<GlobalResponse<Any>>

    /**
     * Deletes a pipeline record. As with the other asset deletes, it sends the record id plus a
     * parent reference, here sub_project_id. The payload is typed Any, so the caller can judge the
     * result from the wrapper only.
     */
    @POST("/api/asset-register/delete/pipeline")
    @FormUrlEncoded
    fun deletePipeline(@Field("_format") format: String?,
                        @Field("id") id: String?,
                        @Field("sub_project_id") subProjectId: String?):
            Call<GlobalResponse<Any>>

    /**
     * Deletes a circuit using its id and sub_project_id. In the CC family, the parent named on
     * each delete steps down one level: circuits name the sub-project, piping names its
     * circuit_id, and features name their piping_id. These match the parent keys sent when each
     * record is created.
     */
    @POST("/api/asset-register/delete/cc/circuit")
    @FormUrlEncoded
    fun deleteCircuitAsset(@Field("_format") format: String?,
                           @Field("id") id: String?,
                           @Field("sub_project_id") subProjectId: String?)
            : Call<GlobalResponse<Any>>

    /**
     * Deletes a piping record. Its parent reference is circuit_id rather than sub_project_id, the
     * same key createPipingAsset sends alongside sub_project_id.
     */
    @POST("/api/asset-register/delete/cc/piping")
    @FormUrlEncoded
    fun deletePipingAsset(@Field("_format") format: String?,
                          @Field("id") id: String?,
                          @Field("circuit_id") circuitId: String?):
            Call<GlobalResponse<Any>>

    /**
     * Deletes a CC feature using its id and the piping_id it sits under, mirroring
     * createCCFeatureAsset, which takes piping_id as its parent key.
     */
    @POST("/api/asset-register/delete/cc/feature")
    @FormUrlEncoded
    fun deleteCCFeatureAsset(@Field("_format") format: String?,
                             @Field("id") id: String?,
                             @Field("piping_id") pipingId: String?):
            Call<GlobalResponse<Any>>

    /**
     * Deletes a static-equipment record by id and sub_project_id. As the sub_project_id field in
     * createSEEquipment shows, equipment hangs directly under the sub-project.
     */
    @POST("/api/asset-register/delete/se/equipment")
    @FormUrlEncoded
    fun deleteSEEquipment(@Field("_format") format: String?,
                          @Field("id") id: String?,
                          @Field("sub_project_id") subProjectId: String?):
            Call<GlobalResponse<Any>>

    /**
     * Deletes an SE feature using its id and the equipment_id of its parent, the same parent key
     * that createSEFeatureAsset sends.
     */
    @POST("/api/asset-register/delete/se/feature")
    @FormUrlEncoded
    fun deleteSEFeatureAsset(@Field("_format") format: String?,
                             @Field("id") id: String?,
                             @Field("equipment_id") equipmentId: String?):
            Call<GlobalResponse<Any>>
    //endregion

    //region [ASSET REGISTER CC CREATE]
    @POST("/api/asset-register/create/cc/circuit")
    @FormUrlEncoded
    fun createCircuitAsset(@Field("_format") format: String?,
                           @Field("sub_project_id") subProjectId: String?,
                           @Field("asset_category_id") assetCategoryId: String?,
                           @Field("system_id") systemId: String?,
                           @Field("asset_tag_name") assetTagName: String?,
                           @Field("description") description: String?,
                           @Field("material") material: String?,
                           @Field("critical_circuit") criticalCircuit:
                           String?,
                           @Field("service_id") serviceId: String?,
                           @Field("underground") underground: String?,
                           @Field("functional_location") functionalLocation:
                           String?,
                           @Field("criticality") criticality: String?,
                           @Field("op_temp") opTemp: String?,
                           @Field("unit_op_temp") unitOpTemp: String?,
                           @Field("design_temp") designTemp: String?,
                           @Field("unit_design_temperature") unitDesignTemp: String?,
                           @Field("op_pressure") opPressure: String?,
                           @Field("unit_op_pressure") unitOpPressure:
                           String?,
                           @Field("design_pressure") designPressure:
                           String?,
                           @Field("unit_design_pressure") unitDesignPressure:
                           String?,
                           @Field("external_coating") externalCoating:
                           String?,
                           @Field("sour_service") sourService: String?,
                           @Field("insulation") insultation: String?,
                           @Field("pwht") pwht: String?,
                           @Field("impact_test") impactTest: String?,
                           @Field("map_meta") mapMeta: String?,
                           @Field("lat_long") latLong: String?,
                           @Field("what_3_words") what3Whords: String?,
                           @Field("notes") notes: String?,
                           @Field("location_type") locationType: String?,
                           @Field("created_at", encoded = true) createdAt:
                           String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCC>>>

    /**
     * Creates a CC feature under the piping given by piping_id. Several measured values travel as
     * a value field plus a separate unit field, for example outer_diameter with
     * outer_diameter_unit. Both are free Strings, so no unit conversion happens here. Every
     * argument is nullable and nulls are dropped from the form, so an unset unit is simply absent.
     * created_at is marked encoded and is written into the body without escaping, so the caller
     * must supply it already form-safe. The reply lists the created CyvaTraCCFeatures.
     */
    @POST("/api/asset-register/create/cc/feature")
    @FormUrlEncoded
    fun createCCFeatureAsset(@Field("_format") format: String?,
                             @Field("piping_id") pipingId: String?,
                             @Field("feature_id") featureId: String?,
                             @Field("feature_type_id") featureTypeId:
                             String?,
                             @Field("feature_class_id") featureClassId:
                             String?,
                             @Field("feature_size") featureSize: String?,
                             @Field("drawing_number") drawingNumber:
                             String?,
                             @Field("status_indicator") statusIndicator:
                             String?,
                             @Field("design_code") designCode: String?,
                             @Field("design_code_year") designCodeYear:
                             String?,
                             @Field("material_type") materialType:
                             String?,
                             @Field("material_specification") materialSpecification
                             : String?,
                             @Field("material_grade") materialGrade:
                             String?,
                             @Field("design_pressure") designPressure:
                             String?,
                             @Field("design_pressure_unit")
                             designPressureUnit: String?,
                             @Field("design_temperature")
                             designTemperature: String?,
                             @Field("design_temperature_unit")
                             designTemperatureUnit: String?,
                             @Field("allowable_stress") allowableStress:
                             String?,
                             @Field("allowable_stress_unit")
                             allowableStressUnit: String?,
                             @Field("outer_diameter") outerDiameter:
                             String?,
                             @Field("outer_diameter_unit")
                             outerDiameterUnit: String?,
                             @Field("inside_diameter") insideDiameter:
                             String?,
                             @Field("inside_diameter_unit")
                             insideDiameterUnit: String?,
                             @Field("joint_factor") jointFactor: String?,
                             @Field("corrosion_allowance")
                             corrosionAllowance: String?,
                             @Field("corrosion_allowance_unit") corrosionAllowanceUnit:
                             String?,
                             @Field("insulation_status")
                             insulationStatus: String?,
                             @Field("schedule") schedule: String?,
                             @Field("nwt") nwt: String?,
                             @Field("nwt_unit") nwtUnit: String?,
                             @Field("piping_formula") pipingFormula:
                             String?,
                             @Field("mechanical_allowance")
                             mechanicalAllowance: String?,
                             @Field("design_factor") designFactor:
                             String?,
                             @Field("temperature_factor")
                             temperatureFactor: String?,
                             @Field("conc") conc: String?,
                             @Field("conc_unit") concUnit: String?,
                             @Field("m_awt") mAwt: String?,
                             @Field("m_awtunit") mAwtunit: String?,
                             @Field("access") access: String?,
                             @Field("map_meta") mapMeta: String?,
                             @Field("lat_long") latLong: String?,
                             @Field("what_3_words") what3Whords: String?,
                             @Field("notes") notes: String?,
                             @Field("remarks") remarks: String?,
                             @Field("commissioning_date") commissioningDate:
                             String?,
                             @Field("location_type") locationType:
                             String?,
                             @Field("created_at", encoded = true)
                             createdAt: String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>

    /**
     * Creates a static-equipment record through a very long positional parameter list. Every value
     * is a nullable String, so the compiler cannot catch two arguments swapped by position; Kotlin
     * named arguments at the call site are what keep each value on its key. Value and unit pairs
     * such as op_pressure with unit_op_pressure are sent exactly as given. created_at sits
     * mid-list rather than at the end and is sent without form escaping, so it must already be
     * encoded. The reply is a list of CyvaTraSE.
     */
    @POST("/api/asset-register/create/se/equipment")
    @FormUrlEncoded
    fun createSEEquipment(@Field("_format") format: String?,
                          @Field("sub_project_id") subProjectID: String?,
                          @Field("asset_category_id") assetCategoryId:
                          String?,
                          @Field("system_id") systemId: String?,
                          @Field("asset_tag_name") assetTagName: String?,
                          @Field("description") description: String?,
                          @Field("equipment_class_id") equipmentClassId:
                          String?,
                          @Field("equipment_type_id") equipmentTypeId:
                          String?,
                          @Field("orientation") orientation:
                          String?,
                          @Field("normal_capacity") normalCapacity:
                          String?,
                          @Field("normal_capacity_unit")
                          normalCapacityUnit: String?,
                          @Field("sour_service") sourService: String?,
                          @Field("cathodic_protection") cathodicProtection:
                          String?,
                          @Field("design_code") designCode: String?,
                          @Field("commissioning_date") commissioningDate:
                          String?,
                          @Field("operating_status") operatingStatus:
                          String?,
                          @Field("impact_test") impactTest: String?,
                          @Field("critical_equipment") criticalEquipment:
                          String?,
                          @Field("criticality") criticality: String?,
                          @Field("regulatory") regulatory: String?,
                          @Field("pwht") pwht: String?,
                          @Field("functional_location")
                          functionalLocation: String?,
                          @Field("map_meta") mapMeta: String?,
                          @Field("lat_long") latLong: String?,
                          @Field("what_3_words") what3Words: String?,
                          @Field("notes") notes: String?,
                          @Field("created_at", encoded = true) createdAt:
                          String?,
                          @Field("op_pressure") opPressure: String?,
                          @Field("unit_op_pressure") unitOpPressure:
                          String?,
                          @Field("op_temp") opTemp: String?,
                          @Field("unit_op_temp") unitOpTemp: String?,
                          @Field("design_pressure") designPressure:
                          String?,
                          @Field("unit_design_pressure")
                          unitDesignPressure: String?,
                          @Field("design_temp") designTemp: String?,
                          @Field("unit_design_temperature") unitDesignTemperature:
                          String?,
                          @Field("insulation") insulation: String?,
                          @Field("external_coating") externalCoating:
                          String?,
                          @Field("underground") underground: String?,
                          @Field("internal_lining") internalLining:
                          String?,
                          @Field("corrosion_allowance")
                          corrosionAllowance: String?,
                          @Field("corrosion_allowance_unit") corrosionAllowanceUnit:
                          String?,
                          @Field("nominal_wall_thickness") nominalWallThickness:
                          String?,
                          @Field("nominal_wall_thickness_unit") nominalWallThicknessUnit:
                          String?,
                          @Field("pv_formula") pvFormula: String?,
                          @Field("dish_radius") dishRadius: String?,
                          @Field("knuckle_radius") knuckleRadius: String?,
                          @Field("apex_angle") apexAngle: String?,
                          @Field("outside_radius") outsideRadius: String?,
                          @Field("inside_radius") insideRadius: String?,
                          @Field("head_diameter") headDiameter: String?,
                          @Field("api_method") apiMethod: String?,
                          @Field("plate_thickness") plateThickness:
                          String?,
                          @Field("min_yield_strength") minYieldStrength:
                          String?,
                          @Field("min_tensile_strength")
                          minTensileStrength: String?,
                          @Field("course_height") courseHeight: String?,
                          @Field("course_number") courseNumber: String?,
                          @Field("fill_height") fillHeight: String?,
                          @Field("specific_gravity") specifyGravity:
                          String?,
                          @Field("floor_plate_has_detection")
                          floorPlateHasDetection: String?,
                          @Field("floor_plate_has_lining")
                          floorPlateHasLining: String?,
                          @Field("max_op_fill_height") maxOpFillHeight:
                          String?,
                          @Field("distance_from_bottom")
                          distanceFromBottom: String?,
                          @Field("tank_diameter") tankDiameter: String?,
                          @Field("tank_height") tankHeight: String?,
                          @Field("material") material: String?,
                          @Field("service_id") serviceId: String?,
                          @Field("components") components: String?,
                          @Field("location_type") locationType: String?,
                          @Field("vessel_length_value") vesselLengthValue:
                          String?,
                          @Field("vessel_length_unit") vesselLengthUnit:
                          String?,
                          @Field("vessel_length_type") vesselLengthType:
                          String?,
                          @Field("inner_diameter_value") innerDiameterValue:
                          String?,
                          @Field("inner_diameter_unit") innerDiameterUnit:
                          String?,
                          @Field("outer_diameter_value") outerDiameterValue:
                          String?,
                          @Field("outer_diameter_unit") outerDiameterUnit:
                          String?,
                          @Field("radiography") radiography: String?,
                          @Field("vessel_head_type") vesselHeadType:
                          String?,
                          @Field("remarks") remarks: String?,
                          @Field("no_of_pvsvs") noOfPvSvs: String?,
                          @Field("pvsv_details") pvSvDetails: String?,
                          @Field("no_of_boh") noOfBoh: String?,
                          @Field("boh_details") bohDetails: String?,
                          @Field("construction_date") constructionDate:
                          String?,
                          @Field("major_repair_reconstruction_date")
                          majorRepairReconstructionDate: String?,
                          @Field("no_of_major_repair_reconstruction")
                          noOfMajorRepairReconstruction: String?,
                          @Field("anchor_present") anchorPresent: String?,
                          @Field("no_of_anchors") noOfAnchors: String?,
                          @Field("wind_girder_present")
                          windGirderPresent: String?,
                          @Field("no_of_wind_girders")
                          noOfWindGirders: String?,
                          @Field("curb_angle") curbAngle: String?,
                          @Field("roof_type") roofType: String?,
                          @Field("floor_type") floorType: String?,
                          @Field("manufacturer") manufacturer: String?
    ): Call<GlobalResponse<ArrayList<CyvaTraSE>>>

    /**
     * Creates an SE feature under equipment_id. Compared with createCCFeatureAsset, the pressure
     * and temperature units go out as unit_design_pressure and unit_design_temperature rather than
     * design_pressure_unit and design_temperature_unit. There is also no schedule, nwt_unit or
     * piping_formula key. Code shared between the two feature forms therefore has to map key names
     * per endpoint. created_at is sent unescaped.
     */
    @POST("/api/asset-register/create/se/feature")
    @FormUrlEncoded
    fun createSEFeatureAsset(@Field("_format") format: String?,
                             @Field("equipment_id") equipmentId: String?,
                             @Field("feature_id") featureId: String?,
                             @Field("feature_type_id") featureTypeId:
                             String?,
                             @Field("feature_class_id") featureClassId:
                             String?,
                             @Field("feature_size") featureSize: String?,
                             @Field("drawing_number") drawingNumber:
                             String?,
                             @Field("status_indicator") statusIndicator:
                             String?,
                             @Field("design_code") designCode: String?,
                             @Field("design_code_year") designCodeYear:
                             String?,
                             @Field("material_type") materialType:
                             String?,
                             @Field("material_specification") materialSpecification
                             : String?,
                             @Field("material_grade") materialGrade:
                             String?,
                             @Field("design_pressure") designPressure:
                             String?,
                             @Field("unit_design_pressure")
                             designPressureUnit: String?,
                             @Field("design_temperature") designTemperature:
                             String?,
                             @Field("unit_design_temperature")
                             designTemperatureUnit: String?,
                             @Field("allowable_stress") allowableStress:
                             String?,
                             @Field("allowable_stress_unit")
                             allowableStressUnit: String?,
                             @Field("outer_diameter") outerDiameter:
                             String?,
                             @Field("outer_diameter_unit")
                             outerDiameterUnit: String?,
                             @Field("inside_diameter") insideDiameter:
                             String?,
                             @Field("inside_diameter_unit")
                             insideDiameterUnit: String?,
                             @Field("joint_factor") jointFactor: String?,
                             @Field("corrosion_allowance")
                             corrosionAllowance: String?,
                             @Field("corrosion_allowance_unit") corrosionAllowanceUnit:
                             String?,
                             @Field("nwt") nwt: String?,
                             @Field("conc") conc: String?,
                             @Field("m_awt") mAwt: String?,
                             @Field("map_meta") mapMeta: String?,
                             @Field("lat_long") latLong: String?,
                             @Field("what_3_words") what3Whords: String?,
                             @Field("notes") notes: String?,
                             @Field("remarks") remarks: String?,
                             @Field("commissioning_date") commissioningDate:
                             String?,
                             @Field("location_type") locationType:
                             String?,
                             @Field("created_at", encoded = true)
                             createdAt: String?
    ): Call<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>

    /**
     * Creates a piping record, giving both sub_project_id and the parent circuit_id. Unit keys
     * here use a trailing _unit, as in op_temp_unit, whereas createCircuitAsset uses a leading
     * unit_, as in unit_op_temp. The same unit value therefore goes out under different keys
     * depending on the asset type. All values are nullable Strings and nulls are omitted, and
     * created_at is written without escaping.
     */
    @POST("/api/asset-register/create/cc/piping")
    @FormUrlEncoded
    fun createPipingAsset(@Field("_format") format: String?,
                          @Field("sub_project_id") subProjectId: String?,
                          @Field("circuit_id") circuitId: String?,
                          @Field("line_number") lineNumber: String?,
                          @Field("piping_location") pipingLocation:
                          String?,
                          @Field("description") description: String?,
                          @Field("material") material: String?,
                          @Field("service_id") serviceId: String?,
                          @Field("pid") pid: String?,
                          @Field("operational_status") operationalStatus:
                          String?,
                          @Field("op_temp") opTemp: String?,
                          @Field("op_temp_unit") opTempUnit: String?,
                          @Field("design_temp") designTemp: String?,
                          @Field("design_temp_unit") designTempUnit: String?,
                          @Field("op_pressure") opPressure: String?,
                          @Field("op_pressure_unit") opPressureUnit:
                          String?,
                          @Field("design_pressure") designPressure:
                          String?,
                          @Field("design_pressure_unit")
                          designPressureUnit: String?,
                          @Field("pid_rev_no") pidRevNo: String?,
                          @Field("pid_rev_date") pidRevDate: String?,
                          @Field("material_specification") materialSpecification:
                          String?,
                          @Field("corrosion_allowance")
                          corrosionAllowance: String?,
                          @Field("pressure_rating_range") pressureRatingRange:
                          String?,
                          @Field("insulation_status")
                          insulationStatus: String?,
                          @Field("insulation_type") insulationType:
                          String?,
                          @Field("external_coating") externalCoating:
                          String?,
                          @Field("internal_coating") internalCoating:
                          String?,
                          @Field("conc") conc: String?,
                          @Field("above_ground") aboveGround: String?,
                          @Field("nominal_wt") nominalWt: String?,
                          @Field("mawt") mawt: String?,
                          @Field("commissioning_date") commissioningDate:
                          String?,
                          @Field("external_last_insp_date") externalLastInspDate:
                          String?,
                          @Field("internal_last_insp_date") internalLastInspDate:
                          String?,
                          @Field("deadleg") deadleg: String?,
                          @Field("priority") priority: String?,
                          @Field("insp_type") inspType: String?,
                          @Field("outer_diameter") outerDiameter: String?,
                          @Field("outer_diameter_unit") outerDiameterUnit:
                          String?,
                          @Field("critical_equipment")
                          criticalEquipment: String?,
                          @Field("criticality") criticality: String?,
                          @Field("regulatory") regulatory: String?,
                          @Field("map_meta") mapMeta: String?,
                          @Field("lat_long") latLong: String?,
                          @Field("what_3_words") what3Whords: String?,
                          @Field("notes") notes: String?,
                          @Field("remarks") remarks: String?,
                          @Field("location_type") locationType: String?,
                          @Field("created_at", encoded = true) createdAt:
                          String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCPiping>>>

    /**
     * Creates a pipeline. Every field from created_at through protec_zone_comment is marked
     * encoded, so Retrofit writes each of those values into the form body exactly as passed. Such
     * values must already be form-encoded by the caller: a comment containing & has to arrive as
     * %26, because a bare & would start a new field. The leading identity fields and the trailing
     * location fields are escaped normally. Several measurements come as value, unit and comment
     * triples, such as maop, maop_unit and maop_comment.
     */
    @POST("/api/asset-register/create/pipeline")
    @FormUrlEncoded
    fun createPipeline(
                          @Field("_format") format: String?,
                          @Field("sub_project_id") subProjectId: String?,
                          @Field("asset_category_id") asset_category_id: String?,
                          @Field("pipeline_tag") pipeline_tag: String?,
                          @Field("description") description: String?,
                          @Field("field") field: String?,
                          @Field("limit_to") limit_to: String?,
                          @Field("limit_from") limit_from: String?,
                          @Field("offtakes_branches") offtakes_branches: String?,
                          @Field("created_at", encoded = true) createdAt: String?,
                          @Field("length", encoded = true) length: String?,
                          @Field("length_unit", encoded = true) length_unit: String?,
                          @Field("length_comment", encoded = true) length_comment: String?,
                          @Field("service", encoded = true) service: String?,
                          @Field("service_comment", encoded = true) service_comment: String?,
                          @Field("wall_thickness", encoded = true) wall_thickness: String?,
                          @Field("wall_thickness_unit", encoded = true) wall_thickness_unit: String?,
                          @Field("wall_thickness_comment", encoded = true) wall_thickness_comment: String?,
                          @Field("nominal_diameter", encoded = true) nominal_diameter: String?,
                          @Field("nominal_diameter_unit", encoded = true) nominal_diameter_unit: String?,
                          @Field("nominal_diameter_comment", encoded = true) nominal_diameter_comment: String?,
                          @Field("maop", encoded = true) maop: String?,
                          @Field("maop_unit", encoded = true) maop_unit: String?,
                          @Field("maop_comment", encoded = true) maop_comment: String?,
                          @Field("bs_dc", encoded = true) bs_dc: String?,
                          @Field("bs_dc_unit", encoded = true) bs_dc_unit: String?,
                          @Field("bs_dc_comment", encoded = true) bs_dc_comment: String?,
                          @Field("cross_p", encoded = true) cross_p: String?,
                          @Field("weight_coating", encoded = true) weight_coating: String?,
                          @Field("weight_coating_unit", encoded = true) weight_coating_unit: String?,
                          @Field("weight_coating_comment", encoded = true) weight_coating_comment: String?,
                          @Field("cps_details", encoded = true) cps_details: String?,
                          @Field("corrosion_allowance", encoded = true) corrosion_allowance: String?,
                          @Field("corrosion_allowance_unit", encoded = true) corrosion_allowance_unit: String?,
                          @Field("corrosion_allowance_comment", encoded = true) corrosion_allowance_comment: String?,
                          @Field("max_op_temp", encoded = true) max_op_temp: String?,
                          @Field("max_op_temp_unit", encoded = true) max_op_temp_unit: String?,
                          @Field("max_op_temp_comment", encoded = true) max_op_temp_comment: String?,
                          @Field("max_op_pressure", encoded = true) max_op_pressure: String?,
                          @Field("max_op_pressure_unit", encoded = true) max_op_pressure_unit: String?,
                          @Field("max_op_pressure_comment", encoded = true) max_op_pressure_comment: String?,
                          @Field("high_conseq_area", encoded = true) high_conseq_area_comment: String?,
                          @Field("coating_type", encoded = true) coating_type: String?,
                          @Field("line_pig", encoded = true) line_pig: String?,
                          @Field("protec_zone", encoded = true) protec_zone: String?,
                          @Field("protec_zone_comment", encoded = true) protec_zone_comment: String?,
                          @Field("map_meta") mapMeta: String?,
                          @Field("lat_long") latLong: String?,
                          @Field("what_3_words") what3Words: String?,
                          @Field("notes") notes: String?,
                          @Field("location_type") locationType: String?
    ): Call<GlobalResponse<ArrayList<CyvaTraPipeline>>>

    /**
     * Creates a miscellaneous asset with a tag, description, group and location data. group_name
     * and group_id are both sent when given; either may be null, in which case it is omitted.
     * created_at is marked encoded and goes into the body without escaping.
     */
    @POST("/api/asset-register/create/misc")
    @FormUrlEncoded
    fun createMiscAsset(@Field("_format") format: String?,
                        @Field("sub_project_id") subProjectId: String?,
                        @Field("asset_category_id") assetCategoryId:
                        String?,
                        @Field("asset_tag_name") assetTagName: String?,
                        @Field("description") description: String?,
                        @Field("group_name") groupName: String?,
                        @Field("group_id") groupId: String?,
                        @Field("map_meta") mapMeta: String?,
                        @Field("lat_long") latLong: String?,
                        @Field("what_3_words") what3Whords: String?,
                        @Field("notes") notes: String?,
                        @Field("location_type") locationType: String?,
                        @Field("created_at", encoded = true) createdAt:
                        String?
    ): Call<GlobalResponse<ArrayList<CyvaTraMisc>>>


    /**
     * Creates a CCM sampling record. Like the coupon, cathodic and chemical creates, it names
     * system_id, plant, pid and location. It then adds sampling-specific keys such as the two
     * procedures, sampling_point, sample_type and activity_person_id. Nulls are dropped from the
     * form, and created_at is sent unescaped.
     */
    @POST("/api/asset-register/create/ccm/sampling")
    @FormUrlEncoded
    fun createCCMSampling(@Field("_format") format: String?,
                          @Field("sub_project_id") subProjectId: String?,
                          @Field("system_id") systemId: String?,
                          @Field("plant") plant: String?,
                          @Field("pid") pid: String?,
                          @Field("location") location: String?,
                          @Field("line_number") lineNumber: String?,
                          @Field("water_chemistry") waterChemistry:
                          String?,
                          @Field("orientation_id") orientationId:
                          String?,
                          @Field("service_id") serviceId: String?,
                          @Field("sampling_procedure") samplingProcedure:
                          String?,
                          @Field("analysis_procedure") analysisProcedure: String?,
                          @Field("sampling_point") samplingPoint: String?,
                          @Field("sample_type") sampleType: String?,
                          @Field("activity_person_id") activityPersonId:
                          String?,
                          @Field("map_meta") mapMeta: String?,
                          @Field("lat_long") latLong: String?,
                          @Field("what_3_words") what3Words: String?,
                          @Field("notes") notes: String?,
                          @Field("location_type") locationType: String?,
                          @Field("created_at", encoded = true) createdAt:
                          String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>

    /**
     * Creates a CCM coupon record. The leading block of fields is form-escaped as usual.
     * created_at, flow_rate and every field after them up to device_part_serial_no are marked
     * encoded and sent exactly as passed, so free text such as additional_comments or
     * known_service_history must be pre-encoded by the caller. activity_id and activity_name at
     * the end are escaped normally again. The reply is a list of CyvaTraCCMCoupon.
     */
    @POST("/api/asset-register/create/ccm/coupon")
    @FormUrlEncoded
    fun createCCMCoupon(@Field("_format") format: String?,
                        @Field("sub_project_id") subProjectId: String?,
                        @Field("system_id") systemId: String?,
                        @Field("plant") plant: String?,
                        @Field("pid") pid: String?,
                        @Field("location") location: String?,
                        @Field("line_number") lineNumber: String?,
                        @Field("line_diameter") lineDiameter: String?,
                        @Field("standoff_inches") standoffInches: String?,
                        @Field("line_material") lineMaterial: String?,
                        @Field("service_id") serviceId: String?,
                        @Field("operating_pressure") operatingPressure:
                        String?,
                        @Field("operating_temperature") operatingTemperature:
                        String?,
                        @Field("device_type_id") deviceTypeId: String?,
                        @Field("orientation_id") orientationId:
                        String?,
                        @Field("access_fitting_type_id")
                        accessFittingTypeId: String?,
                        @Field("installed_cap") installedCap: String?,
                        @Field("installed_plug") installedPlug: String?,
                        @Field("holder_plug_id") holderPlugId: String?,
                        @Field("tee_fitting_id") teeFittingId: String?,
                        @Field("instrumentation") instrumentation:
                        String?,
                        @Field("probe_extension_adapter")
                        probeExtensionAdapter: String?,
                        @Field("probe_technology_data_logger_id")
                        probeTechnologyDataLoggerId: String?,
                        @Field("probe_type_model") probeTypeModel:
                        String?,
                        @Field("logging_interval") loggingInterval:
                        String?,
                        @Field("probe_installation_date")
                        probeInstallationDate: String?,
                        @Field("coupon_holder_tag_no") couponHolderTagNo: String?,
                        @Field("coupon_material_density_id") couponMaterialDensityId:
                        String?,
                        @Field("coupon_type_area_id") couponTypeAreaId: String?,
                        @Field("insulation_id") insulationId: String?,
                        @Field("surface_finish_id") surfaceFinishId:
                        String?,
                        @Field("online_id") onlineId: String?,
                        @Field("tool") tool: String?,
                        @Field("scaffold_id") scaffoldId: String?,
                        @Field("access_id") accessId: String?,
                        @Field("map_meta") mapMeta: String?,
                        @Field("lat_long") latLong: String?,
                        @Field("what_3_words") what3Words: String?,
                        @Field("notes") notes: String?,
                        @Field("location_type") locationType: String?,
                        @Field("created_at", encoded = true) createdAt:
                        String?,
                        @Field("flow_rate", encoded = true) flow_rate:
                        String?,
                        @Field(
                            "access_fitting_utilized",
                            encoded = true
                        ) access_fitting_utilized: String?,
                        @Field(
                            "access_fitting_material",
                            encoded = true
                        ) access_fitting_material: String?,
                        @Field(
                            "carrier_plug_material",
                            encoded = true
                        ) carrier_plug_material: String?,
                        @Field(
                            "plug_seal_material",
                            encoded = true
                        ) plug_seal_material: String?,
                        @Field(
                            "wall_thickness_pipeschedule",
                            encoded = true
                        ) wall_thickness_pipeschedule: String?,
                        @Field(
                            "monitoring_location",
                            encoded = true
                        ) monitoring_location: String?,
                        @Field(
                            "type_of_cover_fitted",
                            encoded = true
                        ) type_of_cover_fitted: String?,
                        @Field(
                            "prc_cover_material",
                            encoded = true
                        ) prc_cover_material: String?,
                        @Field(
                            "prc_seal_material",
                            encoded = true
                        ) prc_seal_material: String?,
                        @Field(
                            "cover_condition_BVPG",
                            encoded = true
                        ) cover_condition_BVPG: String?,
                        @Field(
                            "total_assembly_length",
                            encoded = true
                        ) total_assembly_length: String?,
                        @Field("latest_reading", encoded = true)
                        latest_reading: String?,
                        @Field(
                            "known_service_history",
                            encoded = true
                        ) known_service_history: String?,
                        @Field(
                            "additional_comments",
                            encoded = true
                        ) additional_comments: String?,
                        @Field("tool_id", encoded = true) tool_id:
                        String?,
                        @Field(
                            "device_part_serial_no",
                            encoded = true
                        ) device_part_serial_no: String?,
                        @Field("activity_id") activityId: String?,
                        @Field("activity_name") activityName:
                        String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>

    /**
     * Creates a cathodic-protection record. The connection details come in matched downstream_ and
     * upstream_ groups of the same seven keys, followed by an unprefixed set such as
     * surge_arrester_installed, tie_in_type and is_if_shorted. created_at is the one field marked
     * encoded, so it alone bypasses form escaping. A null in any other field simply leaves that
     * key out.
     */
    @POST("/api/asset-register/create/ccm/cathodicprotection")
    @FormUrlEncoded
    fun createCCMCathodic(@Field("_format") format: String?,
                          @Field("sub_project_id") subProjectId: String?,
                          @Field("activity_id") activityId: String?,
                          @Field("system_id") systemId: String?,
                          @Field("location") location: String?,
                          @Field("cp_station_id") cpStationId: String?,
                          @Field("plant") plant: String?,
                          @Field("pid") pid: String?,
                          @Field("tag") tag: String?,
                          @Field("from_location") from_location: String?,
                          @Field("to_location") to_location: String?,
                          @Field("nominal_diamter_inch")
                          nominal_diamter_inch: String?,
                          @Field("length_km") length_km: String?,
                          @Field("downstream_flange_stamp")
                          downstream_flange_stamp: String?,
                          @Field("upstream_flange_stamp")
                          upstream_flange_stamp: String?,
                          @Field("flange_stamp") flange_stamp: String?,
                          @Field("asset_location") asset_location:
                          String?,
                          @Field("coating") coating: String?,
                          @Field("downstream_asset_connected")
                          downstream_asset_connected: String?,
                          @Field("downstream_surge_arrester")
                          downstream_surge_arrester: String?,
                          @Field("downstream_insulating_gasket")
                          downstream_insulating_gasket: String?,
                          @Field("downstream_tie_in_type")
                          downstream_tie_in_type: String?,
                          @Field("downstream_insulating_washers_type")
                          downstream_insulating_washers_type: String?,
                          @Field("downstream_insulating_washers_per_face")
                          downstream_insulating_washers_per_face: String?,
                          @Field("downstream_if_shorted")
                          downstream_if_shorted: String?,
                          @Field("upstream_asset_connected")
                          upstream_asset_connected: String?,
                          @Field("upstream_surge_arrester")
                          upstream_surge_arrester: String?,
                          @Field("upstream_insulating_gasket")
                          upstream_insulating_gasket: String?,
                          @Field("upstream_tie_in_type")
                          upstream_tie_in_type: String?,
                          @Field("upstream_insulating_washers_type")
                          upstream_insulating_washers_type: String?,
                          @Field("upstream_insulating_washers_per_face")
                          upstream_insulating_washers_per_face: String?,
                          @Field("upstream_if_shorted")
                          upstream_if_shorted: String?,
                          @Field("other_if_installed")
                          other_if_installed: String?,
                          @Field("surge_arrester_installed")
                          surge_arrester_installed: String?,
                          @Field("tie_in_type") tie_in_type: String?,
                          @Field("insulating_washers_type")
                          insulating_washers_type: String?,
                          @Field("insulating_washers_per_face")
                          insulating_washers_per_face: String?,
                          @Field("is_if_shorted") is_if_shorted:
                          String?,
                          @Field("cp_type_id") cpTypeId: String?,
                          @Field("anode_type_id") anodeTypeId: String?,
                          @Field("reference_electrode_id")
                          referenceElectrodeId: String?,
                          @Field("monitoring_method_id")
                          monitoringMethodId: String?,
                          @Field("service_id") serviceId: String?,
                          @Field("map_meta") mapMeta: String?,
                          @Field("lat_long") latLong: String?,
                          @Field("what_3_words") what3Words: String?,
                          @Field("notes") notes: String?,
                          @Field("location_type") locationType: String?,
                          @Field("created_at", encoded = true) createdAt:
                          String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>

    /**
     * Creates a CCM chemical record. Besides the shared location keys, it carries five generic
     * column_one_value to column_five_value slots, whose meaning is not fixed by this interface,
     * and a cr_ group of values with their dates. The argument named chemicalTradeNameDate is sent
     * as chemical_change_date. created_at is written without escaping, and activity_id and
     * activity_name close the list.
     */
    @POST("/api/asset-register/create/ccm/chemical")
    @FormUrlEncoded
    fun createCCMChemical(@Field("_format") format: String?,
                          @Field("sub_project_id") subProjectId: String?,
                          @Field("system_id") systemId: String?,
                          @Field("plant") plant: String?,
                          @Field("pid") pid: String?,
                          @Field("location") location: String?,
                          @Field("service_id") serviceId: String?,
                          @Field("line_description") lineDescription:
                          String?,
                          @Field("chemical_trade_name")
                          chemicalTradeName: String?,
                          @Field("chemical_type_id") chemicalTypeId:
                          String?,
                          @Field("chemical_supplier") chemicalSupplier:
                          String?,
                          @Field("target_concentration")
                          targetConcentration: String?,
                          @Field("target_dosage") targetDosage: String?,
                          @Field("pump_type_id") pumpTypeId: String?,
                          @Field("pump_rating") pumpRating: String?,
                          @Field("pump_tag") pumpTag: String?,
                          @Field("stage") stage: String?,
                          @Field("type") type: String?,
                          @Field("injection_method_id")
                          injectionMethodId: String?,
                          @Field("map_meta") mapMeta: String?,
                          @Field("lat_long") latLong: String?,
                          @Field("what_3_words") what3Words: String?,
                          @Field("notes") notes: String?,
                          @Field("column_one_value") columnOneValue:
                          String?,
                          @Field("column_two_value") columnTwoValue:
                          String?,
                          @Field("column_three_value")
                          columnThreeValue: String?,
                          @Field("column_four_value") columnFourValue:
                          String?,
                          @Field("column_five_value") columnFiveValue:
                          String?,
                          @Field("location_type") locationType: String?,
                          @Field("created_at", encoded = true) createdAt:
                          String?,
                          @Field("manifold") manifold: String?,
                          @Field("cr_uninhibited") crUninhibited:
                          String?,
                          @Field("cr_allowance") crAllowance: String?,
                          @Field("cr_inhibited") crInhibited: String?,
                          @Field("cr_inhibited_date") crInhibitedDate:
                          String?,
                          @Field("cr_max") crMax: String?,
                          @Field("cr_max_date") crMaxDate: String?,
                          @Field("skid_status") skidStatus: String?,
                          @Field("chemical_change_date")
                          chemicalTradeNameDate: String?,
                          @Field("chemical_cost") chemicalCost: String?,
                          @Field("chemical_cost_change_date")
                          chemicalCostChangeDate: String?,
                          @Field("design_life") designLife: String?,
                          @Field("activity_id") activityId: String?,
                          @Field("activity_name") activityName:
                          String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>

    /**
     * Creates a CCM production record. Unlike the other CCM creates, it has no plant or pid key;
     * its location context is system_id plus location and the well and manifold fields. It shares
     * the five column_*_value slots with the chemical call, and created_at is sent unescaped.
     */
    @POST("/api/asset-register/create/ccm/production")
    @FormUrlEncoded
    fun createCCMProduction(@Field("_format") format: String?,
                            @Field("sub_project_id") subProjectId:
                            String?,
                            @Field("system_id") systemId:
                            String?,
                            @Field("location") location: String?,
                            @Field("well_test_date") wellTestDate:
                            String?,
                            @Field("well_function") wellFunction:
                            String?,
                            @Field("well_status") wellStatus: String?,
                            @Field("contractor") contractor: String?,
                            @Field("well_test_type") wellTestType:
                            String?,
                            @Field("flow_path") flowPath: String?,
                            @Field("choke_size") chokeSize: String?,
                            @Field("reservoir") reservoir: String?,
                            @Field("dgs") dgs: String?,
                            @Field("train") train: String?,
                            @Field("field_manifold") fieldManifold:
                            String?,
                            @Field("station_manifold") stationManifold:
                            String?,
                            @Field("line_number") lineNumber: String?,
                            @Field("instrument_tag") instrumentTag:
                            String?,
                            @Field("comments") comments: String?,
                            @Field("map_meta") mapMeta: String?,
                            @Field("lat_long") latLong: String?,
                            @Field("what_3_words") what3Words: String?,
                            @Field("notes") notes: String?,
                            @Field("column_one_value") columnOneValue:
                            String?,
                            @Field("column_two_value") columnTwoValue:
                            String?,
                            @Field("column_three_value")
                            columnThreeValue: String?,
                            @Field("column_four_value") columnFourValue:
                            String?,
                            @Field("column_five_value") columnFiveValue:
                            String?,
                            @Field("location_type") locationType:
                            String?,
                            @Field("created_at", encoded = true)
                            createdAt: String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCMProduction>>>
    //endregion


    //region [ASSET REGISTER CC EDIT]

    @POST("/api/asset-register/edit/cc/circuit")
    @FormUrlEncoded
    fun editCircuitAsset(@Field("_format") format: String?,
                         @Field("id") id: String?,
                         @Field("system_id") systemId: String?,
                         @Field("asset_tag_name") assetTagName: String?,
                         @Field("description") description: String?,
                         @Field("material") material: String?,
                         @Field("critical_circuit") criticalCircuit:
                         String?, @Field("service_id") serviceId: String?,
                         @Field("underground") underground: String?,
                         @Field("functional_location") functionalLocation:
                         String?, @Field("criticality") criticality:
                         String?, @Field("op_temp") opTemp: String?,
                         @Field("unit_op_temp") unitOpTemp: String?,
                         @Field("design_temp") designTemp: String?,
                         @Field("unit_design_temperature") unitDesignTemp: String?,
                         @Field("op_pressure") opPressure: String?,
                         @Field("unit_op_pressure") unitOpPressure:
                         String?, @Field("design_pressure")
                         designPressure: String?,
                         @Field("unit_design_pressure") unitDesignPressure:
                         String?, @Field("external_coating")
                         externalCoating: String?,
                         @Field("sour_service") sourService: String?,
                         @Field("insulation") insultation: String?,
                         @Field("pwht") pwht: String?,
                         @Field("impact_test") impactTest: String?,
                         @Field("map_meta") mapMeta: String?,
                         @Field("lat_long") latLong: String?,
                         @Field("what_3_words") what3Whords: String?,
                         @Field("notes") notes: String?,
                         @Field("location_type") locationType: String?,
                         @Field("updated_at", encoded = true) updatedAt:
                         String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCC>>>

    /**
     * Edits a CC feature. id takes the place of piping_id and updated_at takes the place of
     * created_at. Every other key appears in the same order as in createCCFeatureAsset, so one
     * argument builder can feed both calls by swapping only the first and last parent or timestamp
     * values. updated_at is marked encoded and written without escaping.
     */
    @POST("/api/asset-register/edit/cc/feature")
    @FormUrlEncoded
    fun editCCFeatureAsset(@Field("_format") format: String?,
                           @Field("id") id: String?,
                           @Field("feature_id") featureId: String?,
                           @Field("feature_type_id") featureTypeId:
                           String?,
                           @Field("feature_class_id") featureClassId:
                           String?,
                           @Field("feature_size") featureSize: String?,
                           @Field("drawing_number") drawingNumber:
                           String?,
                           @Field("status_indicator") statusIndicator:
                           String?,
                           @Field("design_code") designCode: String?,
                           @Field("design_code_year") designCodeYear:
                           String?,
                           @Field("material_type") materialType:
                           String?,
                           @Field("material_specification")
                           materialSpecification: String?,
                           @Field("material_grade") materialGrade:
                           String?,
                           @Field("design_pressure") designPressure:
                           String?,
                           @Field("design_pressure_unit")
                           designPressureUnit: String?,
                           @Field("design_temperature")
                           designTemperature: String?,
                           @Field("design_temperature_unit")
                           designTemperatureUnit: String?,
                           @Field("allowable_stress") allowableStress:
                           String?,
                           @Field("allowable_stress_unit")
                           allowableStressUnit: String?,
                           @Field("outer_diameter") outerDiameter:
                           String?,
                           @Field("outer_diameter_unit")
                           outerDiameterUnit: String?,
                           @Field("inside_diameter") insideDiameter:
                           String?,
                           @Field("inside_diameter_unit")
                           insideDiameterUnit: String?,
                           @Field("joint_factor") jointFactor: String?,
                           @Field("corrosion_allowance")
                           corrosionAllowance: String?,
                           @Field("corrosion_allowance_unit") corrosionAllowanceUnit:
                           String?,
                           @Field("insulation_status")
                           insulationStatus: String?,
                           @Field("schedule") schedule: String?,
                           @Field("nwt") nwt: String?,
                           @Field("nwt_unit") nwtUnit: String?,
                           @Field("piping_formula") pipingFormula:
                           String?,
                           @Field("mechanical_allowance")
                           mechanicalAllowance: String?,
                           @Field("design_factor") designFactor: String?,
                           @Field("temperature_factor")
                           temperatureFactor: String?,
                           @Field("conc") conc: String?,
                           @Field("conc_unit") concUnit: String?,
                           @Field("m_awt") mAwt: String?,
                           @Field("m_awtunit") mAwtunit: String?,
                           @Field("access") access: String?,
                           @Field("map_meta") mapMeta: String?,
                           @Field("lat_long") latLong: String?,
                           @Field("what_3_words") what3Whords: String?,
                           @Field("notes") notes: String?,
                           @Field("remarks") remarks: String?,
                           @Field("commissioning_date") commissioningDate:
                           String?,
                           @Field("location_type") locationType: String?,
                           @Field("updated_at", encoded = true)
                           updatedAt: String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCFeatures>>>

    /**
     * Edits a piping record. id replaces both sub_project_id and circuit_id from the create call.
     * allow_commissioning_date is a Boolean?, which Retrofit writes as "true" or "false"; null
     * leaves the key out entirely, so the server can tell an unset flag from false. updated_at is
     * sent unescaped.
     */
    @POST("/api/asset-register/edit/cc/piping")
    @FormUrlEncoded
    fun editPipingAsset(@Field("_format") format: String?,
                        @Field("id") id: String?,
                        @Field("line_number") lineNumber: String?,
                        @Field("piping_location") pipingLocation:
                        String?,
                        @Field("description") description: String?,
                        @Field("material") material: String?,
                        @Field("service_id") serviceId: String?,
                        @Field("pid") pid: String?,
                        @Field("operational_status") operationalStatus:
                        String?,
                        @Field("op_temp") opTemp: String?,
                        @Field("op_temp_unit") opTempUnit: String?,
                        @Field("design_temp") designTemp: String?,
                        @Field("design_temp_unit") designTempUnit: String?,
                        @Field("op_pressure") opPressure: String?,
                        @Field("op_pressure_unit") opPressureUnit:
                        String?,
                        @Field("design_pressure") designPressure:
                        String?,
                        @Field("design_pressure_unit") designPressureUnit:
                        String?,
                        @Field("pid_rev_no") pidRevNo: String?,
                        @Field("pid_rev_date") pidRevDate: String?,
                        @Field("material_specification") materialSpecification:
                        String?,
                        @Field("corrosion_allowance")
                        corrosionAllowance: String?,
                        @Field("pressure_rating_range") pressureRatingRange:
                        String?,
                        @Field("insulation_status")
                        insulationStatus: String?,
                        @Field("insulation_type") insulationType:
                        String?,
                        @Field("external_coating") externalCoating:
                        String?,
                        @Field("internal_coating") internalCoating:
                        String?,
                        @Field("conc") conc: String?,
                        @Field("above_ground") aboveGround: String?,
                        @Field("nominal_wt") nominalWt: String?,
                        @Field("mawt") mawt: String?,
                        @Field("commissioning_date") commissioningDate:
                        String?,
                        @Field("external_last_insp_date") externalLastInspDate:
                        String?,
                        @Field("internal_last_insp_date") internalLastInspDate:
                        String?,
                        @Field("deadleg") deadleg: String?,
                        @Field("priority") priority: String?,
                        @Field("insp_type") inspType: String?,
                        @Field("outer_diameter") outerDiameter: String?,
                        @Field("outer_diameter_unit") outerDiameterUnit:
                        String?,
                        @Field("critical_equipment") criticalEquipment:
                        String?,
                        @Field("criticality") criticality: String?,
                        @Field("regulatory") regulatory: String?,
                        @Field("map_meta") mapMeta: String?,
                        @Field("lat_long") latLong: String?,
                        @Field("what_3_words") what3Whords: String?,
                        @Field("notes") notes: String?,
                        @Field("remarks") remarks: String?,
                        @Field("allow_commissioning_date") isCDEdit:
                        Boolean?,
                        @Field("location_type") locationType: String?,
                        @Field("updated_at", encoded = true) updatedAt:
                        String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCPiping>>>
    //endregion


    @POST("/api/asset-register/edit/misc")
    @FormUrlEncoded
    fun editMiscAsset(@Field("_format") format: String?,
                      @Field("id") id: String?,
                      @Field("sub_project_id") subProjectId: String?,
                      @Field("asset_category_id") assetCategoryId:
                      String?, @Field("asset_tag_name") assetTagName:
                      String?, @Field("description") description: String?,
                      @Field("group_name") groupName: String?,
                      @Field("group_id") groupId: String?,
                      @Field("map_meta") mapMeta: String?,
                      @Field("lat_long") latLong: String?,
                      @Field("what_3_words") what3Whords: String?,
                      @Field("notes") notes: String?,
                      @Field("location_type") locationType: String?,
                      @Field("updated_at", encoded = true) updatedAt:
                      String?
    ): Call<GlobalResponse<ArrayList<CyvaTraMisc>>>

    /**
     * Edits a pipeline. id is inserted after _format; otherwise the key list and encoding follow
     * createPipeline, including created_at, and no updated_at key appears. Values in the encoded
     * range must be pre-encoded by the caller, exactly as for the create call.
     */
    @POST("/api/asset-register/edit/pipeline")
    @FormUrlEncoded
    fun editPipeline(
                          @Field("_format") format: String?,
                          @Field("id") id: String?,
                          @Field("sub_project_id") subProjectId: String?,
                          @Field("asset_category_id") asset_category_id: String?,
                          @Field("pipeline_tag") pipeline_tag: String?,
                          @Field("description") description: String?,
                          @Field("field") field: String?,
                          @Field("limit_to") limit_to: String?,
                          @Field("limit_from") limit_from: String?,
                          @Field("offtakes_branches") offtakes_branches: String?,
                          @Field("created_at", encoded = true) createdAt: String?,
                          @Field("length", encoded = true) length: String?,
                          @Field("length_unit", encoded = true) length_unit: String?,
                          @Field("length_comment", encoded = true) length_comment: String?,
                          @Field("service", encoded = true) service: String?,
                          @Field("service_comment", encoded = true) service_comment: String?,
                          @Field("wall_thickness", encoded = true) wall_thickness: String?,
                          @Field("wall_thickness_unit", encoded = true) wall_thickness_unit: String?,
                          @Field("wall_thickness_comment", encoded = true) wall_thickness_comment: String?,
                          @Field("nominal_diameter", encoded = true) nominal_diameter: String?,
                          @Field("nominal_diameter_unit", encoded = true) nominal_diameter_unit: String?,
                          @Field("nominal_diameter_comment", encoded = true) nominal_diameter_comment: String?,
                          @Field("maop", encoded = true) maop: String?,
                          @Field("maop_unit", encoded = true) maop_unit: String?,
                          @Field("maop_comment", encoded = true) maop_comment: String?,
                          @Field("bs_dc", encoded = true) bs_dc: String?,
                          @Field("bs_dc_unit", encoded = true) bs_dc_unit: String?,
                          @Field("bs_dc_comment", encoded = true) bs_dc_comment: String?,
                          @Field("cross_p", encoded = true) cross_p: String?,
                          @Field("weight_coating", encoded = true) weight_coating: String?,
                          @Field("weight_coating_unit", encoded = true) weight_coating_unit: String?,
                          @Field("weight_coating_comment", encoded = true) weight_coating_comment: String?,
                          @Field("cps_details", encoded = true) cps_details: String?,
                          @Field("corrosion_allowance", encoded = true) corrosion_allowance: String?,
                          @Field("corrosion_allowance_unit", encoded = true) corrosion_allowance_unit: String?,
                          @Field("corrosion_allowance_comment", encoded = true) corrosion_allowance_comment: String?,
                          @Field("max_op_temp", encoded = true) max_op_temp: String?,
                          @Field("max_op_temp_unit", encoded = true) max_op_temp_unit: String?,
                          @Field("max_op_temp_comment", encoded = true) max_op_temp_comment: String?,
                          @Field("max_op_pressure", encoded = true) max_op_pressure: String?,
                          @Field("max_op_pressure_unit", encoded = true) max_op_pressure_unit: String?,
                          @Field("max_op_pressure_comment", encoded = true) max_op_pressure_comment: String?,
                          @Field("high_conseq_area", encoded = true) high_conseq_area_comment: String?,
                          @Field("coating_type", encoded = true) coating_type: String?,
                          @Field("line_pig", encoded = true) line_pig: String?,
                          @Field("protec_zone", encoded = true) protec_zone: String?,
                          @Field("protec_zone_comment", encoded = true) protec_zone_comment: String?,
                          @Field("map_meta") mapMeta: String?,
                          @Field("lat_long") latLong: String?,
                          @Field("what_3_words") what3Words: String?,
                          @Field("notes") notes: String?,
                          @Field("location_type") locationType: String?
    ): Call<GlobalResponse<ArrayList<CyvaTraPipeline>>>

    /**
     * Edits static equipment. id replaces sub_project_id and asset_category_id, and updated_at
     * sits where create had created_at. allow_commissioning_date, a Boolean? sent as "true" or
     * "false" or left out when null, is inserted between location_type and vessel_length_value.
     * Every positional argument after location_type is therefore shifted by one relative to
     * createSEEquipment.
     */
    @POST("/api/asset-register/edit/se/equipment")
    @FormUrlEncoded
    fun editSEEquipment(@Field("_format") format: String?,
                        @Field("id") id: String?,
                        @Field("system_id") systemId: String?,
                        @Field("asset_tag_name") assetTagName: String?,
                        @Field("description") description: String?,
                        @Field("equipment_class_id") equipmentClassId:
                        String?, @Field("equipment_type_id")
                        equipmentTypeId: String?,
                        @Field("orientation") orientation:
                        String?,
                        @Field("normal_capacity") normalCapacity:
                        String?,
                        @Field("normal_capacity_unit")
                        normalCapacityUnit: String?,
                        @Field("sour_service") sourService: String?,
                        @Field("cathodic_protection")
                        cathodicProtection: String?,
                        @Field("design_code") designCode: String?,
                        @Field("commissioning_date") commissioningDate:
                        String?,
                        @Field("operating_status") operatingStatus:
                        String?,
                        @Field("impact_test") impactTest: String?,
                        @Field("critical_equipment")
                        criticalEquipment: String?,
                        @Field("criticality") criticality: String?,
                        @Field("regulatory") regulatory: String?,
                        @Field("pwht") pwht: String?,
                        @Field("functional_location") functionalLocation:
                        String?,
                        @Field("map_meta") mapMeta: String?,
                        @Field("lat_long") latLong: String?,
                        @Field("what_3_words") what3Words: String?,
                        @Field("notes") notes: String?,
                        @Field("updated_at", encoded = true) updatedAt:
                        String?,
                        @Field("op_pressure") opPressure: String?,
                        @Field("unit_op_pressure") unitOpPressure:
                        String?,
                        @Field("op_temp") opTemp: String?,
                        @Field("unit_op_temp") unitOpTemp: String?,
                        @Field("design_pressure") designPressure:
                        String?,
                        @Field("unit_design_pressure")
                        unitDesignPressure: String?,
                        @Field("design_temp") designTemp: String?,
                        @Field("unit_design_temperature") unitDesignTemperature:
                        String?,
                        @Field("insulation") insulation: String?,
                        @Field("external_coating") externalCoating:
                        String?,
                        @Field("underground") underground: String?,
                        @Field("internal_lining") internalLining:
                        String?,
                        @Field("corrosion_allowance")
                        corrosionAllowance: String?,
                        @Field("corrosion_allowance_unit") corrosionAllowanceUnit:
                        String?,
                        @Field("nominal_wall_thickness") nominalWallThickness:
                        String?,
                        @Field("nominal_wall_thickness_unit")
                        nominalWallThicknessUnit: String?,
                        @Field("pv_formula") pvFormula: String?,
                        @Field("dish_radius") dishRadius: String?,
                        @Field("knuckle_radius") knuckleRadius: String?,
                        @Field("apex_angle") apexAngle: String?,
                        @Field("outside_radius") outsideRadius: String?,
                        @Field("inside_radius") insideRadius: String?,
                        @Field("head_diameter") headDiameter: String?,
                        @Field("api_method") apiMethod: String?,
                        @Field("plate_thickness") plateThickness:
                        String?,
                        @Field("min_yield_strength") minYieldStrength:
                        String?,
                        @Field("min_tensile_strength")
                        minTensileStrength: String?,
                        @Field("course_height") courseHeight: String?,
                        @Field("course_number") courseNumber: String?,
                        @Field("fill_height") fillHeight: String?,
                        @Field("specific_gravity") specifyGravity:
                        String?,
                        @Field("floor_plate_has_detection")
                        floorPlateHasDetection: String?,
                        @Field("floor_plate_has_lining")
                        floorPlateHasLining: String?,
                        @Field("max_op_fill_height") maxOpFillHeight:
                        String?,
                        @Field("distance_from_bottom")
                        distanceFromBottom: String?,
                        @Field("tank_diameter") tankDiameter: String?,
                        @Field("tank_height") tankHeight: String?,
                        @Field("material") material: String?,
                        @Field("service_id") serviceId: String?,
                        @Field("components") components: String?,
                        @Field("location_type") locationType: String?,
                        @Field("allow_commissioning_date") isCDEdit:
                        Boolean?,
                        @Field("vessel_length_value") vesselLengthValue:
                        String?,
                        @Field("vessel_length_unit") vesselLengthUnit:
                        String?,
                        @Field("vessel_length_type") vesselLengthType:
                        String?,
                        @Field("inner_diameter_value") innerDiameterValue:
                        String?,
                        @Field("inner_diameter_unit") innerDiameterUnit:
                        String?,
                        @Field("outer_diameter_value") outerDiameterValue:
                        String?,
                        @Field("outer_diameter_unit") outerDiameterUnit:
                        String?,
                        @Field("radiography") radiography: String?,
                        @Field("vessel_head_type") vesselHeadType:
                        String?,
                        @Field("remarks") remarks: String?,
                        @Field("no_of_pvsvs") noOfPvSvs: String?,
                        @Field("pvsv_details") pvSvDetails: String?,
                        @Field("no_of_boh") noOfBoh: String?,
                        @Field("boh_details") bohDetails: String?,
                        @Field("construction_date") constructionDate:
                        String?,
                        @Field("major_repair_reconstruction_date")
                        majorRepairReconstructionDate: String?,
                        @Field("no_of_major_repair_reconstruction")
                        noOfMajorRepairReconstruction: String?,
                        @Field("anchor_present") anchorPresent: String?,
                        @Field("no_of_anchors") noOfAnchors: String?,
                        @Field("wind_girder_present")
                        windGirderPresent: String?,
                        @Field("no_of_wind_girders") noOfWindGirders:
                        String?,
                        @Field("curb_angle") curbAngle: String?,
                        @Field("roof_type") roofType: String?,
                        @Field("floor_type") floorType: String?,
                        @Field("manufacturer") manufacturer: String?
    ): Call<GlobalResponse<ArrayList<CyvaTraSE>>>

    /**
     * Edits an SE feature. id takes the place of equipment_id, and the remaining keys follow
     * createSEFeatureAsset, including the unit_design_pressure and unit_design_temperature
     * spellings. The final field is created_at, marked encoded, where editCCFeatureAsset sends
     * updated_at.
     */
    @POST("/api/asset-register/edit/se/feature")
    @FormUrlEncoded
    fun editSEFeatureAsset(@Field("_format") format: String?,
                           @Field("id") id: String?,
                           @Field("feature_id") featureId: String?,
                           @Field("feature_type_id") featureTypeId:
                           String?,
                           @Field("feature_class_id") featureClassId:
                           String?,
                           @Field("feature_size") featureSize: String?,
                           @Field("drawing_number") drawingNumber:
                           String?,
                           @Field("status_indicator") statusIndicator:
                           String?,
                           @Field("design_code") designCode: String?,
                           @Field("design_code_year") designCodeYear:
                           String?,
                           @Field("material_type") materialType:
                           String?,
                           @Field("material_specification")
                           materialSpecification: String?,
                           @Field("material_grade") materialGrade:
                           String?,
                           @Field("design_pressure") designPressure:
                           String?,
                           @Field("unit_design_pressure")
                           designPressureUnit: String?,
                           @Field("design_temperature")
                           designTemperature: String?,
                           @Field("unit_design_temperature")
                           designTemperatureUnit: String?,
                           @Field("allowable_stress") allowableStress:
                           String?,
                           @Field("allowable_stress_unit")
                           allowableStressUnit: String?,
                           @Field("outer_diameter") outerDiameter:
                           String?,
                           @Field("outer_diameter_unit")
                           outerDiameterUnit: String?,
                           @Field("inside_diameter") insideDiameter:
                           String?,
                           @Field("inside_diameter_unit")
                           insideDiameterUnit: String?,
                           @Field("joint_factor") jointFactor: String?,
                           @Field("corrosion_allowance")
                           corrosionAllowance: String?,
                           @Field("corrosion_allowance_unit") corrosionAllowanceUnit:
                           String?,
                           @Field("nwt") nwt: String?,
                           @Field("conc") conc: String?,
                           @Field("m_awt") mAwt: String?,
                           @Field("map_meta") mapMeta: String?,
                           @Field("lat_long") latLong: String?,
                           @Field("what_3_words") what3Whords: String?,
                           @Field("notes") notes: String?,
                           @Field("remarks") remarks: String?,
                           @Field("commissioning_date") commissioningDate:
                           String?,
                           @Field("location_type") locationType: String?,
                           @Field("created_at", encoded = true) createdAt:
                           String?
    ): Call<GlobalResponse<ArrayList<CyvaTraSEFeatures>>>

    /**
     * Edits a cathodic-protection record. id replaces sub_project_id, and updated_at replaces
     * created_at as the only encoded field. The seven-key downstream and upstream groups and the
     * unprefixed set keep the order used in createCCMCathodic.
     */
    @POST("/api/asset-register/edit/ccm/cathodicprotection")
    @FormUrlEncoded
    fun editCCMCathodic(@Field("_format") format: String?,
                        @Field("id") id: String?,
                        @Field("activity_id") activityId: String?,
                        @Field("system_id") systemId: String?,
                        @Field("location") location: String?,
                        @Field("cp_station_id") cpStationId: String?,
                        @Field("plant") plant: String?,
                        @Field("pid") pid: String?,
                        @Field("tag") tag: String?,
                        @Field("from_location") from_location: String?,
                        @Field("to_location") to_location: String?,
                        @Field("nominal_diamter_inch")
                        nominal_diamter_inch: String?,
                        @Field("length_km") length_km: String?,
                        @Field("downstream_flange_stamp")
                        downstream_flange_stamp: String?,
                        @Field("upstream_flange_stamp")
                        upstream_flange_stamp: String?,
                        @Field("flange_stamp") flange_stamp: String?,
                        @Field("asset_location") asset_location:
                        String?,
                        @Field("coating") coating: String?,
                        @Field("downstream_asset_connected")
                        downstream_asset_connected: String?,
                        @Field("downstream_surge_arrester")
                        downstream_surge_arrester: String?,
                        @Field("downstream_insulating_gasket")
                        downstream_insulating_gasket: String?,
                        @Field("downstream_tie_in_type")
                        downstream_tie_in_type: String?,
                        @Field("downstream_insulating_washers_type")
                        downstream_insulating_washers_type: String?,
                        @Field("downstream_insulating_washers_per_face")
                        downstream_insulating_washers_per_face: String?,
                        @Field("downstream_if_shorted")
                        downstream_if_shorted: String?,
                        @Field("upstream_asset_connected")
                        upstream_asset_connected: String?,
                        @Field("upstream_surge_arrester")
                        upstream_surge_arrester: String?,
                        @Field("upstream_insulating_gasket")
                        upstream_insulating_gasket: String?,
                        @Field("upstream_tie_in_type")
                        upstream_tie_in_type: String?,
                        @Field("upstream_insulating_washers_type")
                        upstream_insulating_washers_type: String?,
                        @Field("upstream_insulating_washers_per_face")
                        upstream_insulating_washers_per_face: String?,
                        @Field("upstream_if_shorted")
                        upstream_if_shorted: String?,
                        @Field("other_if_installed")
                        other_if_installed: String?,
                        @Field("surge_arrester_installed")
                        surge_arrester_installed: String?,
                        @Field("tie_in_type") tie_in_type: String?,
                        @Field("insulating_washers_type")
                        insulating_washers_type: String?,
                        @Field("insulating_washers_per_face")
                        insulating_washers_per_face: String?,
                        @Field("is_if_shorted") is_if_shorted:
                        String?,
                        @Field("cp_type_id") cpTypeId: String?,
                        @Field("anode_type_id") anodeTypeId: String?,
                        @Field("reference_electrode_id")
                        referenceElectrodeId: String?,
                        @Field("monitoring_method_id")
                        monitoringMethodId: String?,
                        @Field("service_id") serviceId: String?,
                        @Field("map_meta") mapMeta: String?,
                        @Field("lat_long") latLong: String?,
                        @Field("what_3_words") what3Words: String?,
                        @Field("notes") notes: String?,
                        @Field("location_type") locationType: String?,
                        @Field("updated_at", encoded = true) updatedAt:
                        String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCMCathodic>>>

    /**
     * Edits a CCM chemical record. id is added while sub_project_id is still sent. The argument
     * named createdAt goes out as updated_at, so callers pass the edit timestamp in that slot even
     * though its name suggests otherwise.
     */
    @POST("/api/asset-register/edit/ccm/chemical")
    @FormUrlEncoded
    fun editCCMChemical(@Field("_format") format: String?,
                        @Field("id") id: String?,
                        @Field("sub_project_id") subProjectId: String?,
                        @Field("system_id") systemId: String?,
                        @Field("plant") plant: String?,
                        @Field("pid") pid: String?,
                        @Field("location") location: String?,
                        @Field("service_id") serviceId: String?,
                        @Field("line_description") lineDescription:
                        String?,
                        @Field("chemical_trade_name")
                        chemicalTradeName: String?,
                        @Field("chemical_type_id") chemicalTypeId:
                        String?,
                        @Field("chemical_supplier") chemicalSupplier:
                        String?,
                        @Field("target_concentration")
                        targetConcentration: String?,
                        @Field("target_dosage") targetDosage: String?,
                        @Field("pump_type_id") pumpTypeId: String?,
                        @Field("pump_rating") pumpRating: String?,
                        @Field("pump_tag") pumpTag: String?,
                        @Field("stage") stage: String?,
                        @Field("type") type: String?,
                        @Field("injection_method_id")
                        injectionMethodId: String?,
                        @Field("map_meta") mapMeta: String?,
                        @Field("lat_long") latLong: String?,
                        @Field("what_3_words") what3Words: String?,
                        @Field("notes") notes: String?,
                        @Field("column_one_value") columnOneValue:
                        String?,
                        @Field("column_two_value") columnTwoValue:
                        String?,
                        @Field("column_three_value")
                        columnThreeValue: String?,
                        @Field("column_four_value") columnFourValue:
                        String?,
                        @Field("column_five_value") columnFiveValue:
                        String?,
                        @Field("location_type") locationType: String?,
                        @Field("updated_at", encoded = true) createdAt:
                        String?,
                        @Field("manifold") manifold: String?,
                        @Field("cr_uninhibited") crUninhibited:
                        String?,
                        @Field("cr_allowance") crAllowance: String?,
                        @Field("cr_inhibited") crInhibited: String?,
                        @Field("cr_inhibited_date") crInhibitedDate:
                        String?,
                        @Field("cr_max") crMax: String?,
                        @Field("cr_max_date") crMaxDate: String?,
                        @Field("skid_status") skidStatus: String?,
                        @Field("chemical_change_date")
                        chemicalTradeNameDate: String?,
                        @Field("chemical_cost") chemicalCost: String?,
                        @Field("chemical_cost_change_date")
                        chemicalCostChangeDate: String?,
                        @Field("design_life") designLife: String?,
                        @Field("activity_id") activityId: String?,
                        @Field("activity_name") activityName:
                        String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCMChemical>>>

    /**
     * Edits a CCM coupon. The second argument, named subProjectId, is sent as id, and there is no
     * sub_project_id key. updated_at and the block from flow_rate to device_part_serial_no are
     * marked encoded and must be pre-encoded by the caller. The argument for tool_id is named
     * toolId here, while the create call's matching argument is named tool_id.
     */
    @POST("/api/asset-register/edit/ccm/coupon")
    @FormUrlEncoded
    fun editCCMCoupon(@Field("_format") format: String?,
                      @Field("id") subProjectId: String?,
                      @Field("system_id") systemId: String?,
                      @Field("plant") plant: String?,
                      @Field("pid") pid: String?,
                      @Field("location") location: String?,
                      @Field("line_number") lineNumber: String?,
                      @Field("line_diameter") lineDiameter: String?,
                      @Field("standoff_inches") standoffInches: String?,
                      @Field("line_material") lineMaterial: String?,
                      @Field("service_id") serviceId: String?,
                      @Field("operating_pressure") operatingPressure:
                      String?,
                      @Field("operating_temperature") operatingTemperature:
                      String?,
                      @Field("device_type_id") deviceTypeId: String?,
                      @Field("orientation_id") orientationId:
                      String?,
                      @Field("access_fitting_type_id")
                      accessFittingTypeId: String?,
                      @Field("installed_cap") installedCap: String?,
                      @Field("installed_plug") installedPlug: String?,
                      @Field("holder_plug_id") holderPlugId: String?,
                      @Field("tee_fitting_id") teeFittingId: String?,
                      @Field("instrumentation") instrumentation:
                      String?,
                      @Field("probe_extension_adapter")
                      probeExtensionAdapter: String?,
                      @Field("probe_technology_data_logger_id")
                      probeTechnologyDataLoggerId: String?,
                      @Field("probe_type_model") probeTypeModel:
                      String?,
                      @Field("logging_interval") loggingInterval:
                      String?,
                      @Field("probe_installation_date")
                      probeInstallationDate: String?,
                      @Field("coupon_holder_tag_no") couponHolderTagNo: String?,
                      @Field("coupon_material_density_id") couponMaterialDensityId:
                      String?,
                      @Field("coupon_type_area_id") couponTypeAreaId: String?,
                      @Field("insulation_id") insulationId: String?,
                      @Field("surface_finish_id") surfaceFinishId:
                      String?,
                      @Field("online_id") onlineId: String?,
                      @Field("tool") tool: String?,
                      @Field("scaffold_id") scaffoldId: String?,
                      @Field("access_id") accessId: String?,
                      @Field("map_meta") mapMeta: String?,
                      @Field("lat_long") latLong: String?,
                      @Field("what_3_words") what3Words: String?,
                      @Field("notes") notes: String?,
                      @Field("location_type") locationType: String?,
                      @Field("updated_at", encoded = true) updatedAt:
                      String?,
                      @Field("flow_rate", encoded = true) flow_rate:
                      String?,
                      @Field(
                          "access_fitting_utilized",
                          encoded = true
                      ) access_fitting_utilized: String?,
                      @Field(
                          "access_fitting_material",
                          encoded = true
                      ) access_fitting_material: String?,
                      @Field(
                          "carrier_plug_material",
                          encoded = true
                      ) carrier_plug_material: String?,
                      @Field(
                          "plug_seal_material",
                          encoded = true
                      ) plug_seal_material: String?,
                      @Field(
                          "wall_thickness_pipeschedule",
                          encoded = true
                      ) wall_thickness_pipeschedule: String?,
                      @Field(
                          "monitoring_location",
                          encoded = true
                      ) monitoring_location: String?,
                      @Field(
                          "type_of_cover_fitted",
                          encoded = true
                      ) type_of_cover_fitted: String?,
                      @Field(
                          "prc_cover_material",
                          encoded = true
                      ) prc_cover_material: String?,
                      @Field(
                          "prc_seal_material",
                          encoded = true
                      ) prc_seal_material: String?,
                      @Field(
                          "cover_condition_BVPG",
                          encoded = true
                      ) cover_condition_BVPG: String?,
                      @Field(
                          "total_assembly_length",
                          encoded = true
                      ) total_assembly_length: String?,
                      @Field("latest_reading", encoded = true)
                      latest_reading: String?,
                      @Field(
                          "known_service_history",
                          encoded = true
                      ) known_service_history: String?,
                      @Field(
                          "additional_comments",
                          encoded = true
                      ) additional_comments: String?,
                      @Field("tool_id", encoded = true) toolId:
                      String?,
                      @Field(
                          "device_part_serial_no",
                          encoded = true
                      ) device_part_serial_no: String?,
                      @Field("activity_id") activityId: String?,
                      @Field("activity_name") activityName:
                      String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCMCoupon>>>

    /**
     * Edits a CCM production record. As in editCCMCoupon, the second argument is named
     * subProjectId but sent as id. The other keys match createCCMProduction, and updated_at
     * replaces created_at as the unescaped timestamp.
     */
    @POST("/api/asset-register/edit/ccm/production")
    @FormUrlEncoded
    fun editCCMProduction(@Field("_format") format: String?,
                          @Field("id") subProjectId:
                          String?,
                          @Field("system_id") systemId:
                          String?,
                          @Field("location") location: String?,
                          @Field("well_test_date") wellTestDate:
                          String?,
                          @Field("well_function") wellFunction:
                          String?,
                          @Field("well_status") wellStatus: String?,
                          @Field("contractor") contractor: String?,
                          @Field("well_test_type") wellTestType:
                          String?,
                          @Field("flow_path") flowPath: String?,
                          @Field("choke_size") chokeSize: String?,
                          @Field("reservoir") reservoir: String?,
                          @Field("dgs") dgs: String?,
                          @Field("train") train: String?,
                          @Field("field_manifold") fieldManifold:
                          String?,
                          @Field("station_manifold") stationManifold:
                          String?,
                          @Field("line_number") lineNumber: String?,
                          @Field("instrument_tag") instrumentTag:
                          String?,
                          @Field("comments") comments: String?,
                          @Field("map_meta") mapMeta: String?,
                          @Field("lat_long") latLong: String?,
                          @Field("what_3_words") what3Words: String?,
                          @Field("notes") notes: String?,
                          @Field("column_one_value") columnOneValue:
                          String?,
                          @Field("column_two_value") columnTwoValue:
                          String?,
                          @Field("column_three_value")
                          columnThreeValue: String?,
                          @Field("column_four_value") columnFourValue:
                          String?,
                          @Field("column_five_value") columnFiveValue:
                          String?,
                          @Field("location_type") locationType:
                          String?,
                          @Field("updated_at", encoded = true)
                          updatedAt: String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCMProduction>>>

    /**
     * Edits a CCM sampling record by id. No sub_project_id is sent, and updated_at is written
     * without escaping. The other keys keep the order of createCCMSampling.
     */
    @POST("/api/asset-register/edit/ccm/sampling")
    @FormUrlEncoded
    fun editCCMSampling(@Field("_format") format: String?,
                        @Field("id") id: String?,
                        @Field("system_id") systemId: String?,
                        @Field("plant") plant: String?,
                        @Field("pid") pid: String?,
                        @Field("location") location: String?,
                        @Field("line_number") lineNumber: String?,
                        @Field("water_chemistry") waterChemistry:
                        String?,
                        @Field("orientation_id") orientationId:
                        String?,
                        @Field("service_id") serviceId: String?,
                        @Field("sampling_procedure") samplingProcedure:
                        String?,
                        @Field("analysis_procedure") analysisProcedure: String?,
                        @Field("sampling_point") samplingPoint: String?,
                        @Field("sample_type") sampleType: String?,
                        @Field("activity_person_id") activityPersonId:
                        String?,
                        @Field("map_meta") mapMeta: String?,
                        @Field("lat_long") latLong: String?,
                        @Field("what_3_words") what3Words: String?,
                        @Field("notes") notes: String?,
                        @Field("location_type") locationType: String?,
                        @Field("updated_at", encoded = true) updatedAt:
                        String?
    ): Call<GlobalResponse<ArrayList<CyvaTraCCMSampling>>>

    //region [ASSET REGISTER REMOVE]
    @POST("/api/asset-register/delete/ccm/cathodic")
    @FormUrlEncoded
    fun deleteCCMCathodic(@Field("_format") format: String?,
                          @Field("id") id: String?,
                          @Field("sub_project_id")
                          subProjectId: String?): Call<GlobalResponse<Any>>

    /**
     * Deletes a CCM coupon record by id together with sub_project_id, the same two keys as the
     * other CCM deletes. The payload is untyped.
     */
    @POST("/api/asset-register/delete/ccm/coupon")
    @FormUrlEncoded
    fun deleteCCMCoupon(@Field("_format") format: String?,
                        @Field("id") id: String?,
                        @Field("sub_project_id")
                        subProjectId: String?): Call<GlobalResponse<Any>>

    /**
     * Deletes a CCM chemical record. Its argument list is identical to deleteCCMCoupon, so only
     * the path decides which record type is removed.
     */
    @POST("/api/asset-register/delete/ccm/chemical")
    @FormUrlEncoded
    fun deleteCCMChemical(@Field("_format") format: String?,
                          @Field("id") id: String?,
                          @Field("sub_project_id")
                          subProjectId: String?): Call<GlobalResponse<Any>>

    /**
     * Deletes a CCM production record using the same id and sub_project_id pair. Only the
     * formatting of the parameter list differs from the neighbouring deletes.
     */
    @POST("/api/asset-register/delete/ccm/production")
    @FormUrlEncoded
    fun deleteCCMProduction(@Field("_format") format: String?,
                            @Field("id")
                            id: String?, @Field("sub_project_id")
                            subProjectId: String?
    ): Call<GlobalResponse<Any>>

    /**
     * Deletes a CCM sampling record using id and sub_project_id, posted to the sampling delete
     * path.
     */
    @POST("/api/asset-register/delete/ccm/sampling")
    @FormUrlEncoded
    fun deleteCCMSAMPLING(@Field("_format") format: String?,
                          @Field("id") id: String?,
                          @Field("sub_project_id")
                          subProjectId: String?): Call<GlobalResponse<Any>>
    //endregion


    @POST("/api/location/document/delete")
    @FormUrlEncoded
    fun deleteDocument(@Field("_format") format: String?,
                       @Field("id") id: String?
    ): Call<GlobalResponse<Any>>


    /**
     * Deletes a form by id alone; no parent or category is sent. Both fields are nullable, so a
     * null id drops the key from the body rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("/api/form/delete")
    fun deleteForm(@Field("_format") format: String?,
                   @Field("id") id: String?): Call<GlobalResponse<Any>>

    /**
     * Creates a task (activity). It sends both asset_id, taken from the argument named
     * projectAssetId, and asset_ids. Multi-valued inputs such as scopes, resources and
     * ccm_location_ids are single Strings, so any list is flattened into one value before the
     * call. All fields are nullable and nulls are omitted. created_at is written without escaping.
     * The reply is a list of TaskItem.
     */
    @FormUrlEncoded
    @POST("/api/activity/create")
    fun createTask(@Field("_format") format: String?,
                   @Field("sub_project_id") subProjectId: String?,
                   @Field("asset_category_id") assetCategoryId: String?,
                   @Field("asset_id") projectAssetId: String?,
                   @Field("asset_ids") assetIds: String?,
                   @Field("asset_description") assetDescription: String?,
                   @Field("activity_name") activityName: String?,
                   @Field("owner_id") ownerId: String?,
                   @Field("technical_due_date") technicalDueDate: String?,
                   @Field("scheduled_start_date") scheduledStartDate: String?,
                   @Field("scheduled_end_date") scheduledEndDate: String?,
                   @Field("work_order_no") workOrderNo: String?,
                   @Field("priority") priority: String?,
                   @Field("asset_class_id") assetClassId: String?,
                   @Field("scopes") scopes: String?,
                   @Field("critical_equipment") criticalEquipment: String?,
                   @Field("piping_id") pipingId: String?,
                   @Field("component_id") componentId: String?,
                   @Field("cp_name") cpName: String?,
                   @Field("service_id") serviceId: String?,
                   @Field("system_id") systemId: String?,
                   @Field("asset_location") assetLocation: String?,
                   @Field("criticality") criticality: String?,
                   @Field("regulatory") regulatory: String?,
                   @Field("work_order_status") workOrderStatus: String?,
                   @Field("risk") risk: String?,
                   @Field("intrusive") intrusive: String?,
                   @Field("shutdown") shutdown: String?,
                   @Field("remarks") remarks: String?,
                   @Field("resources") resources: String?,
                   @Field("map_meta") mapMeta: String?,
                   @Field("lat_long") latLong: String?,
                   @Field("what_3_words") what3Words: String?,
                   @Field("notes") notes: String?,
                   @Field("location_type") locationType: String?,
                   @Field("ccm_location_ids") ccmLocationIds: String?,
                   @Field("ccm_activity_id") ccmActivityId: String?,
                   @Field("created_at", encoded = true) createdAt: String?
    ): Call<GlobalResponse<ArrayList<TaskItem>>>


    /**
     * Creates a location document as a multipart request. Every text part is a non-null
     * RequestBody, so even show_on_map has to be wrapped in a RequestBody before the call. The
     * file part is an unnamed MultipartBody.Part that must carry its own form-data name and
     * filename.
     */
    @Multipart
    @POST("/api/location/document/create")
    fun createDocument(@Part("_format") format: RequestBody,
                       @Part("asset_id") assetId: RequestBody,
                       @Part("asset_category_id") assetCategoryId: RequestBody,
                       @Part("name") name: RequestBody,
                       @Part("slug") slug: RequestBody,
                       @Part("description") description: RequestBody,
                       @Part("show_on_map") showOnMap: RequestBody,
                       @Part document: MultipartBody.Part
    ): Call<GlobalResponse<Any>>

    /**
     * Edits a location document's name and description by id. The file part is nullable, and
     * Retrofit adds no part for a null MultipartBody.Part, so a metadata-only edit sends no file
     * at all.
     */
    @Multipart
    @POST("/api/location/document/edit")
    fun editDocument(@Part("_format") format: RequestBody,
                     @Part("id") id: RequestBody,
                     @Part("name") name: RequestBody,
                     @Part("description") description: RequestBody,
                     @Part document: MultipartBody.Part?
    ): Call<GlobalResponse<Any>>

    /**
     * Attaches a document to a form identified by form_id. All parts are required, including the
     * file part, so this call always uploads a file.
     */
    @Multipart
    @POST("/api/form/attachment/create")
    fun createFormDocument(@Part("_format") format: RequestBody,
                           @Part("form_id") formId: RequestBody,
                           @Part("name") name: RequestBody,
                           @Part("description") description: RequestBody,
                           @Part document: MultipartBody.Part
    ): Call<GlobalResponse<Any>>

    /**
     * Removes a form attachment. The argument named id is sent as document_id, the same key that
     * editFormDocument uses.
     */
    @POST("/api/form/attachment/delete")
    @FormUrlEncoded
    fun deleteFormDocument(@Field("_format") format: String?,
                           @Field("document_id") id: String?
    ): Call<GlobalResponse<Any>>

    /**
     * Edits a form attachment's name and description, keyed by document_id. As with editDocument,
     * a null file part is left out, so the existing file is not replaced in the request.
     */
    @Multipart
    @POST("/api/form/attachment/edit")
    fun editFormDocument(@Part("_format") format: RequestBody,
                         @Part("document_id") id: RequestBody,
                         @Part("name") name: RequestBody,
                         @Part("description") description: RequestBody,
                         @Part document: MultipartBody.Part?
    ): Call<GlobalResponse<Any>>

    /**
     * Uploads an inspection-result attachment. It sends form_id, slug and a separate id part
     * together with name, description and show_on_map, and a required file part.
     */
    @Multipart
    @POST("/api/form/inspection-result/attachment/create")
    fun createInspectionDocument(@Part("_format") format: RequestBody,
                                 @Part("form_id") formId: RequestBody,
                                 @Part("name") name: RequestBody,
                                 @Part("slug") slug: RequestBody,
                                 @Part("id") id: RequestBody,
                                 @Part("description") description: RequestBody,
                                 @Part("show_on_map") showOnMap: RequestBody,
                                 @Part document: MultipartBody.Part
    ): Call<GlobalResponse<Any>>

    /**
     * Uploads a reading attachment to a separate vi-reading path. Compared with
     * createInspectionDocument, it has no id part and adds coordinates, code_id, grade_id and
     * type_id, each wrapped as a RequestBody. The file part is required.
     */
    @Multipart
    @POST("/api/form/vi-reading-attachments/create")
    fun createInspectionDocumentPiplineSubmitted(@Part("_format") format: RequestBody,
                                 @Part("form_id") formId: RequestBody,
                                 @Part("name") name: RequestBody,
                                 @Part("slug") slug: RequestBody,
                                 @Part("description") description: RequestBody,
                                 @Part("show_on_map") showOnMap: RequestBody,
                                 @Part("coordinates") coordinates: RequestBody,
                                                   @Part("code_id")
                                                   code_id: RequestBody,
                                                   @Part("grade_id")
                                                   grade_id: RequestBody,

                                                   @Part("type_id")
                                                   type_id: RequestBody,

                                 @Part document: MultipartBody.Part
    ): Call<GlobalResponse<Any>>

    /**
     * Edits an inspection-result attachment identified by form_id, document_id, slug and id
     * together. A null file part is omitted, leaving only the text parts in the request.
     */
    @Multipart
    @POST("/api/form/inspection-result/attachment/edit")
    fun editInspectionDocument(@Part("_format") format: RequestBody,
                               @Part("form_id") formId: RequestBody,
                               @Part("document_id") documentId: RequestBody,
                               @Part("slug") slug: RequestBody,
                               @Part("id") id: RequestBody,
                               @Part("name") name: RequestBody,
                               @Part("description") description: RequestBody,
                               @Part document: MultipartBody.Part?
    ): Call<GlobalResponse<Any>>

    /**
     * Deletes an inspection-result attachment. form_id comes before _format in this parameter
     * list, unlike the other calls, so positional callers must keep that order. The same form_id,
     * document_id, slug and id keys used for editing identify the attachment.
     */
    @POST("/api/form/inspection-result/attachment/delete")
    @FormUrlEncoded
    fun deleteInspectionDocument(@Field("form_id") form_id: String?,
                                 @Field("_format") format: String?,
                                 @Field("document_id") documentId: String?,
                                 @Field("slug") slug: String?,
                                 @Field("id") id: String?
    ): Call<GlobalResponse<Any>>

    /**
     * Rejects a task by id within its sub_project_id. The untyped reply gives the caller only the
     * wrapper.
     */
    @POST("/api/activity/reject")
    @FormUrlEncoded
    fun rejectTask(@Field("_format") format: String?,
                   @Field("id") id: String?,
                   @Field("sub_project_id")
                   subProjectId: String?): Call<GlobalResponse<Any>>



    //region [ASSET REGISTER WK CREATE]
    @FormUrlEncoded
    @POST("/api/asset-register/create/wk/route")
    fun createWKRoue(@Field("sub_project_id") sub_project_id: Int?,
                           @Field("asset_category_id") asset_category_id: Int?,
                           @Field("route_name") wk_route_tag: String?,
                           @Field("frequency") frequency: Double?,
                           @Field("created_at") created_at: String?
    ): Call<GlobalResponse<ArrayList<WKRoute>>>



    /**
     * Creates WK equipment under wk_route_id. The ids, equipment_type_id and status are Int?
     * values sent as decimal text, so 3 becomes "3", and a null leaves its key out. Nothing here
     * is marked encoded, so created_at is form-escaped like any other field.
     */
    @FormUrlEncoded
    @POST("/api/asset-register/create/wk/equipment")
    fun createWKEquipmnet(@Field("wk_route_id") wk_route_id: Int?,
                          @Field("asset_category_id") asset_category_id: Int?,
                          @Field("equipment_tag") equipment_tag: String?,
                          @Field("description") description: String?,
                          @Field("map_meta") mapMeta: String?,
                          @Field("lat_long") latLong: String?,
                          @Field("what_3_words") what3Words: String?,
                          @Field("notes") notes: String?,
                          @Field("location_type") location_type: String?,
                          @Field("created_at") created_at: String?,
                          @Field("equipment_type_id") equipment_type_id: Int?,
                          @Field("status") status: Int?,
                          @Field("additional_inspection_comments") additional_inspection_comments: String?
    ): Call<GlobalResponse<ArrayList<WkEquipments>>>



    /**
     * Creates a WK feature under wk_equipment_id. min_op_range and max_op_range are Double?
     * values, which Retrofit writes using Double.toString(). For example, 5.0 is sent as "5.0" and
     * 12345678.0 as "1.2345678E7", so the server must accept both forms. unit_op_range travels
     * separately as free text.
     */
    @FormUrlEncoded
    @POST("/api/asset-register/create/wk/feature")
    fun createWKFeature(@Field("wk_equipment_id") wk_equipment_id: Int?,
                          @Field("asset_category_id") asset_category_id: Int?,
                          @Field("feature_tag") feature_tag: String?,
                          @Field("description") description: String?,
                          @Field("min_op_range") min_op_range: Double?,
                          @Field("max_op_range") max_op_range: Double?,
                          @Field("unit_op_range") unit_op_range: String?,
                          @Field("created_at") created_at: String?
    ): Call<GlobalResponse<ArrayList<WKFeatures>>>

    //endregion

    //region [ASSET REGISTER WK EDIT]
    @FormUrlEncoded
    @POST("/api/asset-register/edit/wk/route")
    fun editWKRoue(@Field("sub_project_id") sub_project_id: Int?,
                     @Field("asset_category_id") asset_category_id: Int?,
                     @Field("id") id: Int?,
                     @Field("route_name") wk_route_tag: String?,
                     @Field("frequency")  frequency: Double?
    ): Call<GlobalResponse<ArrayList<WKRoute>>>


    /**
     * Posts to the WK equipment edit path but sends route-style keys: wk_route_id taken from the
     * argument named sub_project_id, id, wk_route_tag and an Int frequency. It parses the reply as
     * a list of WKRoute. frequency is an Int here, whereas createWKRoue and editWKRoue send it as
     * a Double, so 7 goes out as "7" here and as "7.0" there.
     */
    @FormUrlEncoded
    @POST("/api/asset-register/edit/wk/equipment")
    fun editWKEquipment(
        @Field("wk_route_id") sub_project_id: Int?,
        @Field("id") id: Int?,
        @Field("wk_route_tag") wk_route_tag: String?,
        @Field("frequency")  frequency: Int?
    ): Call<GlobalResponse<ArrayList<WKRoute>>>



    /**
     * Full edit of WK equipment on the same path as editWKEquipment, with the key set of
     * createWKEquipmnet plus id. asset_category_id is a String? here but an Int? in the create
     * call, so callers pass its text form. created_at is still sent on edit.
     */
    @FormUrlEncoded
    @POST("/api/asset-register/edit/wk/equipment")
    fun editWKEquipmnet(@Field("id") id: Int?,
                        @Field("wk_route_id") wk_route_id: Int?,
                        @Field("asset_category_id") asset_category_id: String?,
                        @Field("equipment_tag") equipment_tag: String?,
                        @Field("description") description: String?,
                        @Field("map_meta") mapMeta: String?,
                        @Field("lat_long") latLong: String?,
                        @Field("what_3_words") what3Words: String?,
                        @Field("notes") notes: String?,
                        @Field("location_type") location_type: String?,
                        @Field("created_at") created_at: String?,
                        @Field("equipment_type_id") equipment_type_id: Int?,
                        @Field("status") status: Int?,
                        @Field("additional_inspection_comments") additional_inspection_comments: String?
    ): Call<GlobalResponse<ArrayList<WkEquipments>>>



    /**
     * Edits a WK feature by id. The remaining keys match createWKFeature, so the Double range
     * values follow the same toString formatting, such as "5.0". created_at is sent on edit as
     * well.
     */
    @FormUrlEncoded
    @POST("/api/asset-register/edit/wk/feature")
    fun editWKEFeature(@Field("id") id: Int?,
                       @Field("wk_equipment_id") wk_equipment_id: Int?,
              @Field("asset_category_id") asset_category_id: Int?,
              @Field("feature_tag") feature_tag: String?,
              @Field("description") description: String?,
              @Field("min_op_range") min_op_range: Double?,
              @Field("max_op_range") max_op_range: Double?,
              @Field("unit_op_range") unit_op_range: String?,
              @Field("created_at") created_at: String?
    ): Call<GlobalResponse<ArrayList<WKFeatures>>>

    //endregion


    //region []ASSET REMOVER
    @POST("/api/asset-register/delete/wk/feature")
    @FormUrlEncoded
    fun deleteAPI_DELETE_WKFEATURE(@Field("id") id: Int?,
                                   @Field("wk_equipment_id")
                                           wk_equipment_id: Int?,
                                   @Field("sub_project_id") sub_project_id: Int?): Call<GlobalResponse<Any>>

    /**
     * Deletes WK equipment by id within its wk_route_id. Both are Int?, and a null drops its key
     * from the body.
     */
    @POST("/api/asset-register/delete/wk/equipment")
    @FormUrlEncoded
    fun deleteWKRoEquipment(@Field("id") id: Int?,
                          @Field("wk_route_id") wk_route_id: Int?): Call<GlobalResponse<Any>>


    /**
     * Deletes a WK route by id within its sub_project_id. As with the other WK deletes, the values
     * are Int? and the reply is untyped.
     */
    @POST("/api/asset-register/delete/wk/route")
    @FormUrlEncoded
    fun deleteWKRoute(@Field("id") id: Int?,
                          @Field("sub_project_id") sub_project_id: Int?): Call<GlobalResponse<Any>>
    //endregion

}
