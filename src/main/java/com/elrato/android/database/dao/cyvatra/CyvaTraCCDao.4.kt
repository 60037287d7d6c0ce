package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import java.util.ArrayList

// Room queries for the CCM chemical, coupon, production and sampling asset registers: counts,
// single lookups, paged and sorted lists, lookups by ids and by sync status.
@Dao
interface CyvaTraCCDao {
    /**
     * Exactly one of the two ORDER BY keys does anything. With sortOrder 'ASC' the DESC key is
     * NULL for every row, and with 'DESC' the ASC key is. Any other sortOrder, or a sortBy missing
     * from the list, leaves both keys NULL, so rows come back in no defined order.
     */
    @Query("SELECT * FROM cyvaTraCCMProduction WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR instrumentTag LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search  OR subProjectName LIKE :search OR systemName LIKE :search) WHEN :searchBy = 'Piping Tag/Line Number' THEN lineNumber LIKE :search WHEN :searchBy = 'Asset Tag' THEN assetTagName Like :search  WHEN :searchBy = 'Instrument Tag' THEN instrumentTag LIKE :search WHEN :searchBy = 'Location' THEN locationDescription LIKE :search  END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted' " +
            "ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Sub Project' THEN subProjectName " +
            "WHEN :sortBy = 'System' THEN systemName " +
            "WHEN :sortBy = 'Location' THEN locationDescription " +
            "WHEN :sortBy = 'Line Number' THEN lineNumber " +
            "WHEN :sortBy = 'Instrument Tag' THEN instrumentTag " +
            "WHEN :sortBy = 'Well Test Date' THEN wellTestDate " +
            "WHEN :sortBy = 'Well Function' THEN wellFunction " +
            "WHEN :sortBy = 'Well Status' THEN wellStatus " +
            "WHEN :sortBy = 'Contractor' THEN contractor " +
            "WHEN :sortBy = 'Well Test Type' THEN wellTestType " +
            "WHEN :sortBy = 'Choke Size' THEN chokeSize " +
            "WHEN :sortBy = 'Flow Path' THEN flowPath " +
            "WHEN :sortBy = 'Reservoir' THEN reservoir " +
            "WHEN :sortBy = 'DGS' THEN dgs " +
            "WHEN :sortBy = 'Train' THEN train " +
            "WHEN :sortBy = 'Field Manifold' THEN fieldManifold " +
            "WHEN :sortBy = 'Station Manifold' THEN stationManifold " +
            "WHEN :sortBy = 'Comments' THEN comments END) END COLLATE NOCASE ASC," +
            "CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Sub Project' THEN subProjectName " +
            "WHEN :sortBy = 'System' THEN systemName " +
            "WHEN :sortBy = 'Location' THEN locationDescription " +
            "WHEN :sortBy = 'Line Number' THEN lineNumber " +
            "WHEN :sortBy = 'Instrument Tag' THEN instrumentTag " +
            "WHEN :sortBy = 'Well Test Date' THEN wellTestDate " +
            "WHEN :sortBy = 'Well Function' THEN wellFunction " +
            "WHEN :sortBy = 'Well Status' THEN wellStatus " +
            "WHEN :sortBy = 'Contractor' THEN contractor " +
            "WHEN :sortBy = 'Well Test Type' THEN wellTestType " +
            "WHEN :sortBy = 'Choke Size' THEN chokeSize " +
            "WHEN :sortBy = 'Flow Path' THEN flowPath " +
            "WHEN :sortBy = 'Reservoir' THEN reservoir " +
            "WHEN :sortBy = 'DGS' THEN dgs " +
            "WHEN :sortBy = 'Train' THEN train " +
            "WHEN :sortBy = 'Field Manifold' THEN fieldManifold " +
            "WHEN :sortBy = 'Station Manifold' THEN stationManifold " +
            "WHEN :sortBy = 'Comments' THEN comments END) END COLLATE NOCASE DESC  LIMIT :limit OFFSET :start")
    /**
     * start is a row offset, not a page number: with limit 20, the third page needs start 40.
     * search goes to LIKE as given, so the caller adds wildcards such as "%pump%". Without them
     * only whole values match, ignoring ASCII case. An empty filters list with a non-empty
     * filterBy gives IN (), which is false, so no rows are returned.
     */
    fun getAssetRegistersCCMProduction(
        start: Int,
        limit: Int,
        search: String,
        sortBy: String,
        sortOrder: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): List<CyvaTraCCMProduction>

    /**
     * A row whose syncStatus is 'Deleted' is treated as absent here, even though it is still
     * stored.
     */
    @Query("SELECT * FROM cyvaTraCCMProduction WHERE id = :id AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMProduction(id: String): CyvaTraCCMProduction

    /**
     * This WHERE must stay identical to the paged production query. Otherwise the total used for
     * paging will not match the rows the list can return.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMProduction WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR instrumentTag LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search  OR subProjectName LIKE :search OR systemName LIKE :search) WHEN :searchBy = 'Piping Tag/Line Number' THEN lineNumber LIKE :search WHEN :searchBy = 'Asset Tag' THEN assetTagName Like :search  WHEN :searchBy = 'Instrument Tag' THEN instrumentTag LIKE :search WHEN :searchBy = 'Location' THEN locationDescription LIKE :search  END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMProductionCount(search: String, filters: List<String>, filterBy: String, searchBy: String): Int

    /**
     * Total of non-deleted rows before any search or filter. Use the four-argument overload when
     * the count must follow the current search.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMProduction WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCMProductionCount(): Int


    /**
     * SQLite only takes OFFSET inside a LIMIT clause. This large fixed LIMIT lets callers skip
     * rows without capping the result in practice. There is no ORDER BY, so which rows an offset
     * skips follows SQLite's scan order. Passing 'Deleted' returns the soft-deleted rows that
     * every list query hides.
     */
    @Query("SELECT * FROM cyvaTraCCMProduction WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAssetRegistersCCMProductionBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCMProduction>


    /**
     * Same structure as the production query: an unmatched searchBy, filterBy, sortBy or sortOrder
     * gives no rows or no ordering. The 'all' search covers far more columns than the named
     * options, so a term can match text in fields the user cannot pick one by one.
     */
    @Query("SELECT * FROM cyvaTraCCMSampling WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR activityName LIKE :search OR activityPersonName LIKE :search OR analysisProcedure LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR orientationName LIKE :search OR pid LIKE :search OR plant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR sampleType LIKE :search OR samplingPoint LIKE :search OR samplingProcedure LIKE :search OR serviceName LIKE :search OR status LIKE :search OR orientationName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search  WHEN :searchBy = 'Location' THEN locationDescription LIKE :search WHEN :searchBy = 'Piping Tag/Line Number' THEN lineNumber LIKE :search  WHEN :searchBy = 'Sample Type' THEN sampleType LIKE :search END)  AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted' " +
            "ORDER BY CASE WHEN :sortOrder = 'ASC' THEN " +
            "(CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
            "WHEN :sortBy = 'System' THEN systemName " +
            "WHEN :sortBy = 'Sub Project' THEN subProjectName " +
            "WHEN :sortBy = 'Location' THEN locationDescription " +
            "WHEN :sortBy = 'Line Number' THEN lineNumber " +
            "WHEN :sortBy = 'Activity Name' THEN activityName " +
            "WHEN :sortBy = 'Plant' THEN plant " +
            "WHEN :sortBy = 'P&ID' THEN pid " +
            "WHEN :sortBy = 'Water Chemistry' THEN waterChemistry " +
            "WHEN :sortBy = 'Orientation' THEN orientationName " +
            "WHEN :sortBy = 'Service' THEN serviceName " +
            "WHEN :sortBy = 'Sample Type' THEN sampleType " +
            "WHEN :sortBy = 'Sampling Procedure' THEN samplingProcedure " +
            "WHEN :sortBy = 'Analysis Procedure' THEN analysisProcedure " +
            "WHEN :sortBy = 'Sampling Point' THEN samplingPoint " +
            "WHEN :sortBy = 'Activity Person' THEN activityPersonName END) END COLLATE NOCASE ASC," +
            "CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
            "WHEN :sortBy = 'System' THEN systemName " +
            "WHEN :sortBy = 'Sub Project' THEN subProjectName " +
            "WHEN :sortBy = 'Location' THEN locationDescription " +
            "WHEN :sortBy = 'Line Number' THEN lineNumber " +
            "WHEN :sortBy = 'Activity Name' THEN activityName " +
            "WHEN :sortBy = 'Plant' THEN plant " +
            "WHEN :sortBy = 'P&ID' THEN pid " +
            "WHEN :sortBy = 'Water Chemistry' THEN waterChemistry " +
            "WHEN :sortBy = 'Orientation' THEN orientationName " +
            "WHEN :sortBy = 'Service' THEN serviceName " +
            "WHEN :sortBy = 'Sample Type' THEN sampleType " +
            "WHEN :sortBy = 'Sampling Procedure' THEN samplingProcedure " +
            "WHEN :sortBy = 'Analysis Procedure' THEN analysisProcedure " +
            "WHEN :sortBy = 'Sampling Point' THEN samplingPoint " +
            "WHEN :sortBy = 'Activity Person' THEN activityPersonName END) END COLLATE NOCASE DESC LIMIT :limit OFFSET :start")
    /**
     * Room binds parameters by name, so their order here need not follow the SQL. The same start,
     * limit and wildcard rules as the production list apply.
     */
    fun getAssetRegistersCCMSampling(
        start: Int,
        limit: Int,
        search: String,
        sortBy: String,
        sortOrder: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): List<CyvaTraCCMSampling>

    /**
     * This WHERE must stay identical to the sampling list query, or the count will not match what
     * paging can reach.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMSampling WHERE  (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR activityName LIKE :search OR activityPersonName LIKE :search OR analysisProcedure LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR orientationName LIKE :search OR pid LIKE :search OR plant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR sampleType LIKE :search OR samplingPoint LIKE :search OR samplingProcedure LIKE :search OR serviceName LIKE :search OR status LIKE :search OR orientationName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search  WHEN :searchBy = 'Location' THEN locationDescription LIKE :search WHEN :searchBy = 'Piping Tag/Line Number' THEN lineNumber LIKE :search  WHEN :searchBy = 'Sample Type' THEN sampleType LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END)  AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMSamplingCount(search: String, filters: List<String>, filterBy: String, searchBy: String): Int

    /**
     * Total of non-deleted sampling rows, ignoring search and filters.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMSampling WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCMSamplingCount(): Int

    /**
     * The large LIMIT only exists so OFFSET is accepted. There is no ORDER BY, and 'Deleted' rows
     * are returned when asked for by status.
     */
    @Query("SELECT * FROM cyvaTraCCMSampling WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAssetRegistersCCMSamplingBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCMSampling>

    /**
     * Unlike the other lookups, this one does not exclude Deleted rows, so a soft-deleted id is
     * still returned. Ids not in the table yield nothing, so the result can be shorter than ids.
     */
    @Query("SELECT * FROM cyvaTraCCMSampling WHERE id IN (:ids)")
    fun getAssetRegistersCCMSamplingByIds(ids: ArrayList<String>?): List<CyvaTraCCMSampling>


    /**
     * filterBy 'chemicalTypeId' starts with a lower-case c, unlike 'SubProjectId' and 'SystemId'.
     * Since '=' is case-sensitive here, callers must pass it exactly. It is the only register with
     * a third filter key.
     */
    @Query(
        "SELECT COUNT(*) FROM cyvaTraCCMChemical " +
                "WHERE  (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR chemicalName LIKE :search OR chemicalType LIKE :search OR locationDescription LIKE :search OR pumpTag LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName Like :search WHEN :searchBy = 'Location Description' THEN locationDescription Like :search WHEN :searchBy = 'Pump Tag' THEN pumpTag Like :search WHEN :searchBy = 'Chemical Name' THEN chemicalName Like :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = 'chemicalTypeId' THEN chemicalTypeId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted'"
    )
    /**
     * Parameters are bound by name. The same wildcard and empty-filters rules as the list queries
     * apply.
     */
    fun getAssetRegistersCCMChemicalCount(
        search: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): Int

    /**
     * The 'Coupon Tag' search spans couponTagHolder, probeTechnology and dataLogger, so one term
     * can match any of the three. Search and sort labels differ here too: 'Location Description'
     * for search, 'Location' for sort.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR couponTagHolder LIKE :search OR dataLogger LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR probeTechnology LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName Like :search WHEN :searchBy = 'Coupon Tag' THEN (couponTagHolder Like :search OR probeTechnology Like :search OR dataLogger Like :search) WHEN :searchBy = 'Location Description' THEN locationDescription Like :search WHEN :searchBy = 'Line Number' THEN lineNumber Like :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted' " +
            "ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Sub Project' THEN subProjectName " +
            "WHEN :sortBy = 'System' THEN systemName " +
            "WHEN :sortBy = 'Location' THEN locationDescription " +
            "WHEN :sortBy = 'Plant' THEN plant " +
            "WHEN :sortBy = 'P&ID' THEN pid " +
            "WHEN :sortBy = 'Line Number' THEN lineNumber " +
            "WHEN :sortBy = 'Coupon Tag Holder' THEN couponTagHolder " +
            "WHEN :sortBy = 'Probe Type Model' THEN probeTypeModel " +
            "WHEN :sortBy = 'Line Diameter' THEN lineDiameter " +
            "WHEN :sortBy = 'Standoff Inches' THEN standoffInches " +
            "WHEN :sortBy = 'Line Material' THEN lineMaterial " +
            "WHEN :sortBy = 'Operating Pressure' THEN operatingPressure " +
            "WHEN :sortBy = 'Operating Temperature' THEN operatingTemperature " +
            "WHEN :sortBy = 'Installed Cap' THEN installedCap " +
            "WHEN :sortBy = 'Installed Plug' THEN installedPlug " +
            "WHEN :sortBy = 'Instrumentation' THEN instrumentation " +
            "WHEN :sortBy = 'Probe Extension Adapter' THEN probeExtensionAdapter " +
            "WHEN :sortBy = 'Logging Interval' THEN loggingInterval " +
            "WHEN :sortBy = 'Probe Installation Date' THEN probeInstallationDate " +
            "WHEN :sortBy = 'Tool' THEN tool " +
            "WHEN :sortBy = 'Access' THEN access " +
            "WHEN :sortBy = 'Holder Plug' THEN holderPlug " +
            "WHEN :sortBy = 'Tee Fitting' THEN teeFitting " +
            "WHEN :sortBy = 'Scaffold' THEN scaffold " +
            "WHEN :sortBy = 'Device Type' THEN deviceType " +
            "WHEN :sortBy = 'Orientation' THEN orientation " +
            "WHEN :sortBy = 'Access Fitting Type' THEN accessFittingType " +
            "WHEN :sortBy = 'Insulation' THEN insulation " +
            "WHEN :sortBy = 'Surface Finish' THEN surfaceFinish " +
            "WHEN :sortBy = 'Online' THEN online " +
            "WHEN :sortBy = 'Coupon Material Density' THEN couponMaterialDensity " +
            "WHEN :sortBy = 'Coupon Type Area' THEN couponTypeArea " +
            "WHEN :sortBy = 'Probe Technology Data Logger' THEN probeTechnologyDataLogger " +
            "WHEN :sortBy = 'Service' THEN serviceName END) END COLLATE NOCASE ASC," +
            "CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Sub Project' THEN subProjectName " +
            "WHEN :sortBy = 'System' THEN systemName " +
            "WHEN :sortBy = 'Location' THEN locationDescription " +
            "WHEN :sortBy = 'Plant' THEN plant " +
            "WHEN :sortBy = 'P&ID' THEN pid " +
            "WHEN :sortBy = 'Line Number' THEN lineNumber " +
            "WHEN :sortBy = 'Coupon Tag Holder' THEN couponTagHolder " +
            "WHEN :sortBy = 'Probe Type Model' THEN probeTypeModel " +
            "WHEN :sortBy = 'Line Diameter' THEN lineDiameter " +
            "WHEN :sortBy = 'Standoff Inches' THEN standoffInches " +
            "WHEN :sortBy = 'Line Material' THEN lineMaterial " +
            "WHEN :sortBy = 'Operating Pressure' THEN operatingPressure " +
            "WHEN :sortBy = 'Operating Temperature' THEN operatingTemperature " +
            "WHEN :sortBy = 'Installed Cap' THEN installedCap " +
            "WHEN :sortBy = 'Installed Plug' THEN installedPlug " +
            "WHEN :sortBy = 'Instrumentation' THEN instrumentation " +
            "WHEN :sortBy = 'Probe Extension Adapter' THEN probeExtensionAdapter " +
            "WHEN :sortBy = 'Logging Interval' THEN loggingInterval " +
            "WHEN :sortBy = 'Probe Installation Date' THEN probeInstallationDate " +
            "WHEN :sortBy = 'Tool' THEN tool " +
            "WHEN :sortBy = 'Access' THEN access " +
            "WHEN :sortBy = 'Holder Plug' THEN holderPlug " +
            "WHEN :sortBy = 'Tee Fitting' THEN teeFitting " +
            "WHEN :sortBy = 'Scaffold' THEN scaffold " +
            "WHEN :sortBy = 'Device Type' THEN deviceType " +
            "WHEN :sortBy = 'Orientation' THEN orientation " +
            "WHEN :sortBy = 'Access Fitting Type' THEN accessFittingType " +
            "WHEN :sortBy = 'Insulation' THEN insulation " +
            "WHEN :sortBy = 'Surface Finish' THEN surfaceFinish " +
            "WHEN :sortBy = 'Online' THEN online " +
            "WHEN :sortBy = 'Coupon Material Density' THEN couponMaterialDensity " +
            "WHEN :sortBy = 'Coupon Type Area' THEN couponTypeArea " +
            "WHEN :sortBy = 'Probe Technology Data Logger' THEN probeTechnologyDataLogger " +
            "WHEN :sortBy = 'Service' THEN serviceName END) END COLLATE NOCASE DESC LIMIT :limit OFFSET :start")
    /**
     * start is a row offset as in the other lists. search must carry its own LIKE wildcards, and
     * an empty filters list with a non-empty filterBy returns nothing.
     */
    fun getAssetRegistersCCMCoupon(
        start: Int,
        limit: Int,
        search: String,
        sortBy: String,
        sortOrder: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): List<CyvaTraCCMCoupon>

    /**
     * A row whose syncStatus is 'Deleted' is treated as absent here, even though it is still
     * stored.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE id = :id AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMCoupon(id: String): CyvaTraCCMCoupon

    /**
     * This WHERE must match the one in the coupon list query so the paging total lines up. The
     * extra probeTechnology and dataLogger terms in 'Coupon Tag' are already inside the
     * parenthesised group, so they select the same rows.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCoupon WHERE  (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR couponTagHolder LIKE :search OR dataLogger LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR probeTechnology LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName Like :search WHEN :searchBy = 'Location Description' THEN locationDescription Like :search WHEN :searchBy = 'Coupon Tag' THEN (couponTagHolder Like :search OR probeTechnology Like :search OR dataLogger Like :search) OR probeTechnology Like :search OR dataLogger Like :search WHEN :searchBy = 'Line Number' THEN lineNumber Like :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMCouponCount(search: String, filters: List<String>, filterBy: String, searchBy: String): Int

    /**
     * Total of non-deleted coupon rows, ignoring search and filters.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCoupon WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCMCouponCount(): Int

    /**
     * The large LIMIT only exists so OFFSET is accepted. Rows come in scan order, and deleted rows
     * can be fetched by passing 'Deleted'.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAssetRegistersCCMCouponBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCMCoupon>
    /**
     * As with sampling, Deleted rows are not excluded. Missing ids are skipped, so the list may
     * hold fewer rows than ids.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE id IN (:ids)")
    fun getAssetRegistersCCMCouponByIds(ids: ArrayList<String>?): List<CyvaTraCCMCoupon>

}
