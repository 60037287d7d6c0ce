package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.PipingWithFeatures

/**
 * Every query here hides rows whose syncStatus is 'Deleted', except the lookups by status, id and
 * ids. Those return such rows as well.
 */
@Dao
interface CyvaTraCCDao {

    /**
     * searchBy, filterBy, sortBy and sortOrder are matched with '=', so they must equal these
     * literals exactly, case included ('all' and 'pid' are lower case). Any other searchBy or
     * filterBy makes the CASE return NULL, and the query then returns no rows. An empty filterBy
     * keeps only rows with a non-null subProjectId, because NULL LIKE '%%' is not true.
     */
    @Query(
        "SELECT * FROM cyvaTraCCPiping WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search " +
                "OR aboveGround LIKE :search " +
                "OR conc LIKE :search " +
                "OR corrosionAllowance LIKE :search " +
                "OR criticalEquipment LIKE :search " +
                "OR criticality LIKE :search " +
                "OR deadleg LIKE :search " +
                "OR description LIKE :search " +
                "OR designPressure LIKE :search " +
                "OR designPressureUnit LIKE :search " +
                "OR designTemperature LIKE :search " +
                "OR designTemperatureUnit LIKE :search " +
                "OR externalCoating LIKE :search " +
                "OR inspType LIKE :search " +
                "OR insulationStatus LIKE :search " +
                "OR insulationType LIKE :search " +
                "OR internalCoating LIKE :search " +
                "OR lineNumber LIKE :search " +
                "OR pipingLocation LIKE :search " +
                "OR mAwt LIKE :search " +
                "OR material LIKE :search " +
                "OR materialSpecification LIKE :search " +
                "OR nominalWt LIKE :search " +
                "OR opPressure LIKE :search " +
                "OR opPressureUnit LIKE :search " +
                "OR opTemp LIKE :search " +
                "OR opTempUnit LIKE :search " +
                "OR operationalStatus LIKE :search " +
                "OR outerDiameter LIKE :search " +
                "OR outerDiameterUnit LIKE :search " +
                "OR pid LIKE :search " +
                "OR pidRevDate LIKE :search " +
                "OR pidRevNo LIKE :search " +
                "OR pressureRatingRange LIKE :search " +
                "OR priority LIKE :search " +
                "OR regulatory LIKE :search " +
                "OR status LIKE :search " +
                "OR subProjectName LIKE :search " +
                "OR systemName LIKE :search) " +
                "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search " +
                "WHEN :searchBy = 'Description' THEN description LIKE :search " +
                "WHEN :searchBy = 'pid' THEN pid LIKE :search " +
                "WHEN :searchBy = 'Line Number' THEN lineNumber LIKE :search " +
                "WHEN :searchBy = 'Material' THEN material LIKE :search " +
                "END) " +
                "AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
                "WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) " +
                "WHEN :filterBy = 'operationalStatus' THEN operationalStatus IN (:filters) " +
                "WHEN :filterBy = '' THEN subProjectId LIKE '%%' " +
                "END) " +
                "AND syncStatus != 'Deleted' " +
                "ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                " WHEN :sortBy = 'Description' THEN description " +
                " WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                " WHEN :sortBy = 'Line Number' THEN lineNumber " +
                " WHEN :sortBy = 'P&ID' THEN pid " +
                " WHEN :sortBy = 'Material' THEN material " +
                " WHEN :sortBy = 'Operational Status' THEN operationalStatus " +
                " WHEN :sortBy = 'System' THEN systemName " +
                " WHEN :sortBy = 'Piping Location' THEN pipingLocation " +
                " WHEN :sortBy = 'PID Revision No' THEN pidRevNo " +
                " WHEN :sortBy = 'Material Specification' THEN materialSpecification " +
                " WHEN :sortBy = 'Operation Pressure' THEN opPressure END) END COLLATE NOCASE ASC,CASE WHEN :sortOrder = 'DESC' THEN " +
                "(CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                "WHEN :sortBy = 'Description' THEN description " +
                "WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                "WHEN :sortBy = 'Line Number' THEN lineNumber " +
                " WHEN :sortBy = 'P&ID' THEN pid " +
                " WHEN :sortBy = 'Material' THEN material " +
                "WHEN :sortBy = 'Operational Status' THEN operationalStatus " +
                " WHEN :sortBy = 'System' THEN systemName " +
                " WHEN :sortBy = 'Piping Location' THEN pipingLocation " +
                "WHEN :sortBy = 'PID Revision No' THEN pidRevNo " +
                "WHEN :sortBy = 'Material Specification' THEN materialSpecification " +
                "WHEN :sortBy = 'Operation Pressure' THEN opPressure END)" +
                " END COLLATE NOCASE DESC " +
                " LIMIT :limit OFFSET :start"
    )
    /**
     * start is a row offset, not a page number. For example, start = 40 and limit = 20 return rows
     * 41 to 60 of the sorted result. search goes straight into LIKE, so the caller supplies its
     * own wildcards, such as "%abc%". An empty filters list with a non-empty filterBy matches
     * nothing.
     */
    fun getAssetRegistersCCPiping(
        start: Int,
        limit: Int,
        search: String,
        sortBy: String,
        sortOrder: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): List<CyvaTraCCPiping>

    /**
     * This WHERE clause must stay identical to the one in getAssetRegistersCCPiping, or the total
     * used for paging will disagree with the rows that are actually listed. That includes the
     * searchBy and filterBy branches and the Deleted exclusion.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search " +
                "OR aboveGround LIKE :search " +
                "OR conc LIKE :search " +
                "OR corrosionAllowance LIKE :search " +
                "OR criticalEquipment LIKE :search " +
                "OR criticality LIKE :search " +
                "OR deadleg LIKE :search " +
                "OR description LIKE :search " +
                "OR designPressure LIKE :search " +
                "OR designPressureUnit LIKE :search " +
                "OR designTemperature LIKE :search " +
                "OR designTemperatureUnit LIKE :search " +
                "OR externalCoating LIKE :search " +
                "OR inspType LIKE :search " +
                "OR insulationStatus LIKE :search " +
                "OR insulationType LIKE :search " +
                "OR internalCoating LIKE :search " +
                "OR lineNumber LIKE :search " +
                "OR pipingLocation LIKE :search " +
                "OR mAwt LIKE :search " +
                "OR material LIKE :search " +
                "OR materialSpecification LIKE :search " +
                "OR nominalWt LIKE :search " +
                "OR opPressure LIKE :search " +
                "OR opPressureUnit LIKE :search " +
                "OR opTemp LIKE :search " +
                "OR opTempUnit LIKE :search " +
                "OR operationalStatus LIKE :search " +
                "OR outerDiameter LIKE :search " +
                "OR outerDiameterUnit LIKE :search " +
                "OR pid LIKE :search " +
                "OR pidRevDate LIKE :search " +
                "OR pidRevNo LIKE :search " +
                "OR pressureRatingRange LIKE :search " +
                "OR priority LIKE :search " +
                "OR regulatory LIKE :search " +
                "OR status LIKE :search " +
                "OR subProjectName LIKE :search " +
                "OR systemName LIKE :search) " +
                "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search "+
                "WHEN :searchBy = 'Description' THEN description LIKE :search "+
                "WHEN :searchBy = 'pid' THEN pid LIKE :search "+
                "WHEN :searchBy = 'Line Number' THEN lineNumber LIKE :search "+
                "WHEN :searchBy = 'Material' THEN material LIKE :search "+
                "END) " +
                "AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
                "WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) " +
                "WHEN :filterBy = 'operationalStatus' THEN operationalStatus IN (:filters) " +
                " WHEN :filterBy = '' THEN subProjectId LIKE '%%' " +
                "END) " +
                "AND syncStatus != 'Deleted'"
    )
    /**
     * This returns the number of matching rows before LIMIT and OFFSET are applied. With 45
     * matches and a limit of 20, the pages start at 0, 20 and 40, and the last page holds 5 rows.
     */
    fun getAssetRegistersCCPipingCount(
        search: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): Int

    /**
     * This is the same search, filter and sort as getAssetRegistersCCPiping, with one extra rule:
     * rows must also have a circuit_id in ccIds. An empty ccIds therefore returns nothing,
     * whatever the other arguments are.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE (circuit_id IN (:ccIds)) AND (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search " +
                "OR aboveGround LIKE :search " +
                "OR conc LIKE :search " +
                "OR corrosionAllowance LIKE :search " +
                "OR criticalEquipment LIKE :search " +
                "OR criticality LIKE :search " +
                "OR deadleg LIKE :search " +
                "OR description LIKE :search " +
                "OR designPressure LIKE :search " +
                "OR designPressureUnit LIKE :search " +
                "OR designTemperature LIKE :search " +
                "OR designTemperatureUnit LIKE :search " +
                "OR externalCoating LIKE :search " +
                "OR inspType LIKE :search " +
                "OR insulationStatus LIKE :search " +
                "OR insulationType LIKE :search " +
                "OR internalCoating LIKE :search " +
                "OR lineNumber LIKE :search " +
                "OR pipingLocation LIKE :search " +
                "OR mAwt LIKE :search " +
                "OR material LIKE :search " +
                "OR materialSpecification LIKE :search " +
                "OR nominalWt LIKE :search " +
                "OR opPressure LIKE :search " +
                "OR opPressureUnit LIKE :search " +
                "OR opTemp LIKE :search " +
                "OR opTempUnit LIKE :search " +
                "OR operationalStatus LIKE :search " +
                "OR outerDiameter LIKE :search " +
                "OR outerDiameterUnit LIKE :search " +
                "OR pid LIKE :search " +
                "OR pidRevDate LIKE :search " +
                "OR pidRevNo LIKE :search " +
                "OR pressureRatingRange LIKE :search " +
                "OR priority LIKE :search " +
                "OR regulatory LIKE :search " +
                "OR status LIKE :search " +
                "OR subProjectName LIKE :search " +
                "OR systemName LIKE :search) " +
                "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search "+
                "WHEN :searchBy = 'Description' THEN description LIKE :search "+
                "WHEN :searchBy = 'pid' THEN pid LIKE :search "+
                "WHEN :searchBy = 'Line Number' THEN lineNumber LIKE :search "+
                "WHEN :searchBy = 'Material' THEN material LIKE :search "+
                "END) " +
                "AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
                "WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) " +
                "WHEN :filterBy = 'operationalStatus' THEN operationalStatus IN (:filters) " +
                "WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) " +
                "AND syncStatus != 'Deleted' " +
                "ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                " WHEN :sortBy = 'Description' THEN description " +
                " WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                " WHEN :sortBy = 'Line Number' THEN lineNumber " +
                " WHEN :sortBy = 'P&ID' THEN pid " +
                " WHEN :sortBy = 'Material' THEN material " +
                " WHEN :sortBy = 'Operational Status' THEN operationalStatus " +
                " WHEN :sortBy = 'System' THEN systemName " +
                " WHEN :sortBy = 'Piping Location' THEN pipingLocation " +
                " WHEN :sortBy = 'PID Revision No' THEN pidRevNo " +
                " WHEN :sortBy = 'Material Specification' THEN materialSpecification " +
                " WHEN :sortBy = 'Operation Pressure' THEN opPressure END) END COLLATE NOCASE ASC," +
                "CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                " WHEN :sortBy = 'Description' THEN description " +
                " WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                " WHEN :sortBy = 'Line Number' THEN lineNumber " +
                " WHEN :sortBy = 'P&ID' THEN pid " +
                " WHEN :sortBy = 'Material' THEN material " +
                " WHEN :sortBy = 'Operational Status' THEN operationalStatus " +
                " WHEN :sortBy = 'System' THEN systemName " +
                " WHEN :sortBy = 'Piping Location' THEN pipingLocation " +
                " WHEN :sortBy = 'PID Revision No' THEN pidRevNo " +
                " WHEN :sortBy = 'Material Specification' THEN materialSpecification " +
                " WHEN :sortBy = 'Operation Pressure' THEN opPressure END) END COLLATE NOCASE DESC " +
                " LIMIT :limit OFFSET :start"
    )
    /**
     * There are two sort keys, and only one is live at a time. With 'ASC' the DESC key is NULL for
     * every row, and the reverse holds for 'DESC'. If sortOrder is neither value, or sortBy is not
     * listed, both keys are NULL and the row order is not defined. COLLATE NOCASE makes the text
     * ordering ignore ASCII case, so "a10" and "A10" sort together.
     */
    fun getAssetRegistersCCPipingWithCarryOnSearch(
        start: Int,
        limit: Int,
        search: String,
        sortBy: String,
        sortOrder: String,
        filters: List<String>,
        filterBy: String,
        ccIds: List<String>,
        searchBy: String
    ): List<CyvaTraCCPiping>

    /**
     * This must keep the same WHERE clause as getAssetRegistersCCPipingWithCarryOnSearch,
     * circuit_id restriction included, so the counts match the paged list.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE (circuit_id IN (:ccIds)) AND " +
            " (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search " +
                "OR aboveGround LIKE :search " +
                "OR conc LIKE :search " +
                "OR corrosionAllowance LIKE :search " +
                "OR criticalEquipment LIKE :search " +
                "OR criticality LIKE :search " +
                "OR deadleg LIKE :search " +
                "OR description LIKE :search " +
                "OR designPressure LIKE :search " +
                "OR designPressureUnit LIKE :search " +
                "OR designTemperature LIKE :search " +
                "OR designTemperatureUnit LIKE :search " +
                "OR externalCoating LIKE :search " +
                "OR inspType LIKE :search " +
                "OR insulationStatus LIKE :search " +
                "OR insulationType LIKE :search " +
                "OR internalCoating LIKE :search " +
                "OR lineNumber LIKE :search " +
                "OR pipingLocation LIKE :search " +
                "OR mAwt LIKE :search " +
                "OR material LIKE :search " +
                "OR materialSpecification LIKE :search " +
                "OR nominalWt LIKE :search " +
                "OR opPressure LIKE :search " +
                "OR opPressureUnit LIKE :search " +
                "OR opTemp LIKE :search " +
                "OR opTempUnit LIKE :search " +
                "OR operationalStatus LIKE :search " +
                "OR outerDiameter LIKE :search " +
                "OR outerDiameterUnit LIKE :search " +
                "OR pid LIKE :search " +
                "OR pidRevDate LIKE :search " +
                "OR pidRevNo LIKE :search " +
                "OR pressureRatingRange LIKE :search " +
                "OR priority LIKE :search " +
                "OR regulatory LIKE :search " +
                "OR status LIKE :search " +
                "OR subProjectName LIKE :search " +
                "OR systemName LIKE :search) " +
                "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search "+
                "WHEN :searchBy = 'Description' THEN description LIKE :search "+
                "WHEN :searchBy = 'pid' THEN pid LIKE :search "+
                "WHEN :searchBy = 'Line Number' THEN lineNumber LIKE :search "+
                "WHEN :searchBy = 'Material' THEN material LIKE :search "+
                "END) " +
                "AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
                "WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) " +
                "WHEN :filterBy = 'operationalStatus' THEN operationalStatus IN (:filters) " +
                " WHEN :filterBy = '' THEN subProjectId LIKE '%%' " +
                "END) " +
                "AND syncStatus != 'Deleted'"
    )
    /**
     * ccIds is an ArrayList here, while the list query takes a List. Callers should pass the same
     * ids to both so the count and the pages agree.
     */
    fun getAssetRegistersCCPipingWithCarryOnSearchCount(
        search: String,
        filters: List<String>,
        filterBy: String,
        ccIds: ArrayList<String>,
        searchBy: String
    ): Int

    /**
     * This searches only lineNumber and ignores every other column. Rows are ordered by
     * updatedAtTs ascending, with no case folding, because the ORDER BY has neither ASC/DESC
     * switching nor a collation.
     */
    @Query(
        "SELECT * FROM cyvaTraCCPiping WHERE lineNumber LIKE :search " +
                "AND circuit_id = :circuitId AND syncStatus != 'Deleted' ORDER BY updatedAtTs LIMIT :limit " +
                "OFFSET :start"
    )
    /**
     * circuitId is compared with '=', so exactly one circuit is returned per call. The meaning of
     * start and limit is the same as in the other paged queries.
     */
    fun getAssetRegistersCCPipingByCircuit(
        circuitId: String,
        start: Int,
        limit: Int,
        search: String
    ): List<CyvaTraCCPiping>

    /**
     * This counts every non-deleted piping row and ignores search and filters. Use the
     * parameterised overload when the total must match a filtered list.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCPipingCount(): Int

    /**
     * Rows are not ordered, and syncStatus is compared exactly. Passing 'Deleted' here is the way
     * to read soft-deleted rows, which the other listing queries hide.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE syncStatus = :syncStatus")
    fun getAssetRegistersCCPipingByStatus(syncStatus: String): List<CyvaTraCCPiping>

    /**
     * This returns a list even for one id. The list is empty when nothing matches. A null id also
     * returns an empty list, because id = NULL is never true in SQL. Deleted rows are not
     * excluded.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE id =:id")
    fun getAssetRegistersCCPipingById(id: String?): List<PipingWithFeatures>

    /**
     * This returns rows in whatever order SQLite yields them, not in the order of ids. Deleted
     * rows are included.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE id IN (:ids)")
    fun getAssetRegistersCCPipingByIds(ids: ArrayList<String>?): List<PipingWithFeatures>

    /**
     * The Misc table accepts fewer keys than piping. searchBy may be 'all', 'Asset Tag', 'Group
     * Name' or 'Description'. filterBy may be 'SubProjectId' or empty. The sort key for the same
     * column is 'Group', not 'Group Name'. Any other value yields NULL and the effects described
     * above follow: no rows for search and filter, and no defined order for sort.
     */
    @Query(
        "SELECT * FROM cyvaTraMisc WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search " +
                "OR description LIKE :search " +
                "OR groupName LIKE :search " +
                "OR status LIKE :search " +
                "OR subProjectName LIKE :search) " +
                "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search "+
                " WHEN :searchBy = 'Group Name' THEN groupName LIKE :search " +
                " WHEN :searchBy = 'Description' THEN description LIKE :search END ) " +
                "AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
                "WHEN :filterBy = '' THEN subProjectId LIKE '%%' " +
                "END) " +
                "AND syncStatus != 'Deleted' " +
                "ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                " WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                " WHEN :sortBy = 'Group' THEN groupName " +
                " WHEN :sortBy = 'Description' THEN description " +
                " WHEN :sortBy = 'Status' THEN status END) " +
                " END COLLATE NOCASE ASC," +
                "CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                " WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                " WHEN :sortBy = 'Group' THEN groupName " +
                " WHEN :sortBy = 'Description' THEN description " +
                " WHEN :sortBy = 'Status' THEN status END) " +
                " END COLLATE NOCASE DESC" +
                " LIMIT :limit OFFSET :start"
    )
    /**
     * Paging, LIKE wildcards and the ASC/DESC switching work as in getAssetRegistersCCPiping. An
     * empty filters list with filterBy 'SubProjectId' returns no rows.
     */
    fun getAssetRegistersMisc(
        start: Int,
        limit: Int,
        search: String,
        sortBy: String,
        sortOrder: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): List<CyvaTraMisc>

    /**
     * This WHERE clause must stay in step with getAssetRegistersMisc so the count matches the
     * paged rows.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraMisc WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search " +
                "OR description LIKE :search " +
                "OR groupName LIKE :search " +
                "OR status LIKE :search " +
                "OR subProjectName LIKE :search) " +
                "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search "+
                " WHEN :searchBy = 'Group Name' THEN groupName LIKE :search " +
                " WHEN :searchBy = 'Description' THEN description LIKE :search END ) " +
                "AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
                "WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) " +
                " AND syncStatus != 'Deleted'"
    )
    /**
     * This returns the filtered total before LIMIT and OFFSET are applied, for paging the Misc
     * list.
     */
    fun getAssetRegistersMiscCount(
        search: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): Int

    /**
     * This counts every non-deleted Misc row, ignoring search and filters.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraMisc WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersMiscCount(): Int

    // SQLite needs a LIMIT before OFFSET, so a very large one is used to return all remaining rows
    @Query("SELECT * FROM cyvaTraMisc WHERE syncStatus = :syncStatus LIMIT ${Int.MAX_VALUE / 10} OFFSET :offset")
    fun getAssetRegistersMiscBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraMisc>

    /**
     * The match is on projectAssetId, not on id. Rows come back unordered, and deleted rows are
     * included.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE projectAssetId IN (:projectAssetIds)")
    fun getAssetRegistersMiscByIds(projectAssetIds: ArrayList<String>?): List<CyvaTraMisc>

    /**
     * For SE, searchBy may only be 'all', 'Asset Tag' or 'Description'. filterBy may be
     * 'SubProjectId', 'SystemId' or empty, with no operationalStatus branch. Any other value makes
     * the WHERE NULL and returns no rows.
     */
    @Query(
        "SELECT * FROM cyvaTraSE WHERE (CASE WHEN :searchBy = 'all' THEN(" +
                "apexAngle LIKE :search " +
                "OR apiMethod LIKE :search " +
                "OR assetTagName LIKE :search " +
                "OR cathodicProtection LIKE :search " +
                "OR coating LIKE :search " +
                "OR compliant LIKE :search " +
                "OR corrosionAllowance LIKE :search " +
                "OR corrosionAllowanceUnit LIKE :search " +
                "OR courseNo LIKE :search " +
                "OR courseHeight LIKE :search " +
                "OR criticalEquipment LIKE :search " +
                "OR criticality LIKE :search " +
                "OR description LIKE :search " +
                "OR designCode LIKE :search " +
                "OR dishRadius LIKE :search " +
                "OR distanceFromBottom LIKE :search " +
                "OR equipmentClass LIKE :search " +
                "OR equipmentType LIKE :search " +
                "OR fillHeight LIKE :search " +
                "OR floorPlateHasDetection LIKE :search " +
                "OR floorPlateHasLining LIKE :search " +
                "OR functionalLocation LIKE :search " +
                "OR headDiameter LIKE :search " +
                "OR impactTest LIKE :search " +
                "OR insideRadius LIKE :search " +
                "OR insulation LIKE :search " +
                "OR knuckleRadius LIKE :search " +
                "OR lining LIKE :search " +
                "OR material LIKE :search " +
                "OR maxDesignPressure LIKE :search " +
                "OR maxDesignTemperature LIKE :search " +
                "OR maxOpFillHeight LIKE :search " +
                "OR maxOpPressure LIKE :search " +
                "OR maxOpTemp LIKE :search " +
                "OR minDesignPressure LIKE :search " +
                "OR minDesignTemperature LIKE :search " +
                "OR minOpTemp LIKE :search " +
                "OR minTensileStrength LIKE :search " +
                "OR minYieldStrength LIKE :search " +
                "OR nominalWallThickness LIKE :search " +
                "OR normalCapacity LIKE :search " +
                "OR normalCapacityUnit LIKE :search " +
                "OR operatingStatus LIKE :search " +
                "OR orientation LIKE :search " +
                "OR outsideRadius LIKE :search " +
                "OR plateThickness LIKE :search " +
                "OR pvFormula LIKE :search " +
                "OR pwht LIKE :search " +
                "OR regulatory LIKE :search " +
                "OR specificGravity LIKE :search " +
                "OR subProjectName LIKE :search " +
                "OR systemName LIKE :search " +
                "OR tankDiameter LIKE :search " +
                "OR underGround LIKE :search " +
                "OR unitDesignPressure LIKE :search " +
                "OR unitDesignTemperature LIKE :search " +
                "OR unitOpTemp LIKE :search " +
                "OR unitOpPressure LIKE :search " +
                "OR yearOfCommission LIKE :search)" +

                " WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search "+
                " WHEN :searchBy = 'Description' THEN description LIKE :search END) " +
                " AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
                "WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) " +
                "WHEN :filterBy = '' THEN subProjectId LIKE '%%' " +
                "END) " +
                " AND syncStatus != 'Deleted' " +
                "ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                " WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                " WHEN :sortBy = 'Description' THEN description " +
                " WHEN :sortBy = 'System' THEN systemName " +
                " WHEN :sortBy = 'Functional Location' THEN functionalLocation " +
                " WHEN :sortBy = 'Regulatory' THEN regulatory " +
                " WHEN :sortBy = 'Critical Equipment' THEN criticalEquipment " +
                " WHEN :sortBy = 'Pwht' THEN pwht " +
                " WHEN :sortBy = 'Impact Test' THEN impactTest " +
                " WHEN :sortBy = 'Criticality' THEN criticality " +
                " WHEN :sortBy = 'Equipment Type' THEN equipmentType " +
                " WHEN :sortBy = 'Equipment Class' THEN equipmentClass " +
                " WHEN :sortBy = 'Modified Date' THEN updatedAt " +
                " WHEN :sortBy = 'Status' THEN status END) " +
                " END COLLATE NOCASE ASC," +
                "CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                " WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                " WHEN :sortBy = 'Description' THEN description " +
                " WHEN :sortBy = 'System' THEN systemName " +
                " WHEN :sortBy = 'Functional Location' THEN functionalLocation " +
                " WHEN :sortBy = 'Regulatory' THEN regulatory " +
                " WHEN :sortBy = 'Critical Equipment' THEN criticalEquipment " +
                " WHEN :sortBy = 'Pwht' THEN pwht " +
                " WHEN :sortBy = 'Impact Test' THEN impactTest " +
                " WHEN :sortBy = 'Criticality' THEN criticality " +
                " WHEN :sortBy = 'Equipment Type' THEN equipmentType " +
                " WHEN :sortBy = 'Equipment Class' THEN equipmentClass " +
                " WHEN :sortBy = 'Modified Date' THEN updatedAt " +
                " WHEN :sortBy = 'Status' THEN status END) " +
                " END COLLATE NOCASE DESC" +
                " LIMIT :limit OFFSET :start"
    )
    /**
     * 'Modified Date' sorts on updatedAt under COLLATE NOCASE, so the order comes from comparing
     * the stored values, not from parsing them as dates. 'Status' is a sort key here even though
     * status is not in the 'all' search list. Paging and ASC/DESC handling work as in the piping
     * query.
     */
    fun getAssetRegistersSE(
        start: Int,
        limit: Int,
        search: String,
        sortBy: String,
        sortOrder: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): List<CyvaTraSE>

}
