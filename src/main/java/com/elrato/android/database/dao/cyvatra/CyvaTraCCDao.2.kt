package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures

/**
 * Room DAO over the asset register tables. The insert uses REPLACE, so a row whose primary key
 * already exists is deleted and rewritten instead of failing. Reads by id exclude rows
 * soft-deleted with syncStatus 'Deleted'.
 */
@Dao
interface CyvaTraCCDao {

//    Create
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cyvaTra: CyvaTraCC)

// Read- Get
    @Query("SELECT * FROM cyvaTraCC WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraCC(id: String): CyvaTraCC

    @Query("SELECT * FROM cyvaTraCCFeatures WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraCCFeature(id: String): CyvaTraCCFeatures

    @Query("SELECT * FROM cyvaTraCCMSampling WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraCCMSampling(id: String): CyvaTraCCMSampling

    @Query("SELECT * FROM cyvaTraCCPiping WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraCCPiping(id: String): CyvaTraCCPiping

    @Query("SELECT * FROM cyvaTraMisc WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraMisc(id: String): CyvaTraMisc

    @Query("SELECT * FROM cyvaTraSE WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraSE(id: String): CyvaTraSE

    @Query("SELECT * FROM cyvaTraSEFeatures WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraSEFeature(id: String): CyvaTraSEFeatures


    // List
    @Query("SELECT * FROM cyvaTraCC WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR coating LIKE :search OR criticality LIKE :search OR description LIKE :search OR functionalLocation LIKE :search OR impactTest LIKE :search OR insulation LIKE :search OR material LIKE :search OR maxDesignTemperature LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR sourServiceCompliant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR underGround LIKE :search OR opPressure LIKE :search OR opTemp LIKE :search OR designTemp LIKE :search OR criticalEquipment LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Description' THEN description LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted' ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName  WHEN :sortBy = 'Sub Project' THEN subProjectName  WHEN :sortBy = 'Description' THEN description WHEN :sortBy = 'System' THEN systemName WHEN :sortBy = 'Functional Location' THEN functionalLocation WHEN :sortBy = 'Regulatory' THEN regulatory WHEN :sortBy = 'Critical Circuit' THEN criticalEquipment WHEN :sortBy = 'Pwht' THEN pwht WHEN :sortBy = 'Impact Test' THEN impactTest WHEN :sortBy = 'Underground' THEN underground ='Yes' WHEN :sortBy = 'Insulation' THEN insulation WHEN :sortBy = 'Coating' THEN coating WHEN :sortBy = 'Sour Service Compliant' THEN sourServiceCompliant WHEN :sortBy = 'Material' THEN material WHEN :sortBy = 'Criticality' THEN criticality WHEN :sortBy = 'Operating Pressure, barg' THEN unitOpPressure ='brag'  WHEN :sortBy = 'Operational Temperature, °C' THEN unitOpTemp ='C' WHEN :sortBy = 'Design Temperature' THEN maxDesignTemperature END) END COLLATE NOCASE ASC," +
            "CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName  WHEN :sortBy = 'Sub Project' THEN subProjectName  WHEN :sortBy = 'Description' THEN description WHEN :sortBy = 'System' THEN systemName WHEN :sortBy = 'Functional Location' THEN functionalLocation WHEN :sortBy = 'Regulatory' THEN regulatory WHEN :sortBy = 'Critical Circuit' THEN criticalEquipment WHEN :sortBy = 'Pwht' THEN pwht WHEN :sortBy = 'Impact Test' THEN impactTest WHEN :sortBy = 'Underground' THEN underground WHEN :sortBy = 'Insulation' THEN insulation WHEN :sortBy = 'Coating' THEN coating WHEN :sortBy = 'Sour Service Compliant' THEN sourServiceCompliant WHEN :sortBy = 'Material' THEN material WHEN :sortBy = 'Criticality' THEN criticality WHEN :sortBy = 'Operating Pressure, barg' THEN unitDesignPressure='brag' AND maxOpPressure WHEN :sortBy = 'Operational Temperature, °C' THEN unitOpTemp ='C' AND maxOpTemp WHEN :sortBy = 'Design Temperature' THEN  maxDesignPressure END) END COLLATE NOCASE DESC LIMIT :limit OFFSET :start")
    /**
     * Each CASE returns NULL for a searchBy or filterBy value it does not list, and a NULL WHERE
     * term drops every row. Only 'all', 'Asset Tag' and 'Description' search, and only
     * 'SubProjectId', 'SystemId' and '' filter. The '' filter uses LIKE '%%', which still skips
     * rows whose subProjectId is NULL. An empty filters list makes IN () false, so nothing
     * matches. search is used as a LIKE pattern, so the caller supplies any % wildcards. Of the
     * two ORDER BY terms, only the one matching sortOrder ('ASC' or 'DESC') varies. The other is
     * NULL for every row, so any other sortOrder leaves the order undefined. A few sortBy branches
     * order by a comparison, which sorts by its 0/1 result. Keep this CASE text in step with
     * getAssetRegistersCCCount.
     */
    fun getAssetRegistersCC(start: Int, limit: Int, search: String, sortBy: String, sortOrder: String, filters: List<String>, filterBy: String,  searchBy: String): List<CyvaTraCC>

    /**
     * Unlike the list query, this filterBy CASE ends in ELSE. Any filterBy value other than
     * 'SubProjectId' or 'SystemId' therefore counts all non-null subProjectIds and never yields
     * zero from an unknown key.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCC WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR coating LIKE :search OR criticality LIKE :search OR description LIKE :search OR functionalLocation LIKE :search OR impactTest LIKE :search OR insulation LIKE :search OR material LIKE :search OR maxDesignTemperature LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR sourServiceCompliant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR underGround LIKE :search OR opPressure LIKE :search OR opTemp LIKE :search OR designTemp LIKE :search OR criticalEquipment LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Description' THEN description LIKE :search END)  AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) ELSE subProjectId LIKE '%%' END) AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCCount(search: String, filters: List<String>, filterBy: String,  searchBy: String): Int

    /**
     * Deleted rows are not filtered here. A null projectAssetId compares as NULL and matches
     * nothing. The nullable return type lets Room return null when no row matches.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE projectAssetId = :projectAssetId " )
    fun getCyvaTraCCByProjectAssetId(projectAssetId: String?): CyvaTraCC?

    @Query("SELECT COUNT(*) FROM cyvaTraCC WHERE syncStatus != 'Deleted'" )
    fun getAssetRegistersCCCount(): Int

    /**
     * SQLite accepts OFFSET only after a LIMIT. This large LIMIT lets the sync pass skip offset
     * rows without capping the result. There is no ORDER BY, so offsets are only stable while the
     * matching rows do not change.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getCyvaTraCCsBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCC>

    @Query("SELECT * FROM cyvaTraCCPiping WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getCyvaTraCCPipingsBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCPiping>

    @Query("SELECT * FROM cyvaTraCCFeatures WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAssetRegistersCCFeatureBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCFeatures>

    @Query("SELECT * FROM cyvaTraCCFeatures WHERE syncStatus != 'Deleted' AND piping_id = :pipingId")
    fun getAssetRegistersCCFeatureByPipingId(pipingId: String): List<CyvaTraCCFeatures>

    /**
     * Paged with LIMIT/OFFSET but no ORDER BY, so SQLite does not promise the same row order from
     * one page to the next.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE lineNumber LIKE :search AND syncStatus != 'Deleted' AND circuit_id =:circuitId  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCPipingsByCircuitId(circuitId:String, start: Int, limit: Int, search: String): List<CyvaTraCCPiping>

    /**
     * Returns a count, not rows, for non-deleted SE assets in one sub project.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraSE WHERE subProjectId = :subProjectId  AND syncStatus != 'Deleted'")
    fun getAllAssetRegistersSEBySubProject(subProjectId: String): Int

    @Query("SELECT * FROM cyvaTraSE WHERE assetTagName LIKE :search AND syncStatus != 'Deleted' AND subProjectId =:subProjectId AND systemId =:systemId  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersSEBySubProjectAndSystem(subProjectId: String, systemId: String, start: Int, limit: Int, search: String): List<CyvaTraSE>

    /**
     * Overload of the count above, told apart by its parameter list.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE subProjectId = :subProjectId AND assetTagName LIKE :search AND syncStatus != 'Deleted'  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersSEBySubProject(subProjectId: String, start: Int, limit: Int, search: String): List<CyvaTraSE>

    /**
     * Applies no sub project filter; only the tag search and soft-delete check limit the rows.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE assetTagName LIKE :search AND syncStatus != 'Deleted'  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersSEForEmptySubProject(start: Int, limit: Int, search: String): List<CyvaTraSE>

    /**
     * An empty groupId matches any non-null groupId, and any other value matches exactly.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE (CASE WHEN :groupId = '' THEN groupId LIKE '%%' ELSE groupId = :groupId END) AND assetTagName LIKE :search  AND syncStatus != 'Deleted' LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersMiscByGroupId(groupId: String, start: Int, limit: Int, search: String):List<CyvaTraMisc>

    /**
     * Viewport query. Latitude is exclusive at the south edge and inclusive at the north edge.
     * When southwestLongitude > northeastLongitude the box crosses ±180, so longitude matches
     * either side. For example, sw=170 and ne=-170 accepts 175 and -175 but rejects 0. At most 10
     * rows come back, oldest updatedAtTs first.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCPipingsBySubProject(subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, filterBy: String,
    ): List<CyvaTraCCPiping>

    @Query("SELECT * FROM cyvaTraCCMSampling WHERE  syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMSamplingBySubProject(subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, filterBy: String): List<CyvaTraCCMSampling>

    /**
     * An empty subProjectId matches any non-null sub project. The search term is tried against
     * location description, activity name and system name.
     */
    @Query("SELECT * FROM cyvaTraCCMSampling WHERE (CASE WHEN :subProjectId = '' THEN subProjectId LIKE '%%' ELSE subProjectId = :subProjectId END) AND (locationDescription LIKE :search OR activityName LIKE :search OR systemName LIKE :search)  AND syncStatus != 'Deleted' ORDER BY updatedAtTs AND systemName LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCMSamplingBySubProjectId(subProjectId: String, start: Int, limit: Int, search: String): List<CyvaTraCCMSampling>

    /**
     * Paged counterpart of the unpaged overload further down that shares this name.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE subProjectId = :subProjectId AND assetTagName LIKE :search  AND syncStatus != 'Deleted' LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersMiscBySubProject(subProjectId: String, start: Int, limit: Int, search: String): List<CyvaTraMisc>

    @Query("SELECT * FROM cyvaTraSEFeatures WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersSEFeaturesBySubProject(subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, filterBy: String): List<CyvaTraSEFeatures>

    @Query("SELECT * FROM cyvaTraSE WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersSEBySubProjectForMaps(subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, filterBy: String): List<CyvaTraSE>

    @Query("SELECT * FROM cyvaTraMisc WHERE (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END)  AND syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersMiscBySubProjectForMaps(subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, filterBy: String): List<CyvaTraMisc>

    /**
     * Same viewport rules as the sub project map queries, without a sub project filter.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCPipings( southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double): List<CyvaTraCCPiping>

    @Query("SELECT * FROM cyvaTraSE WHERE syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersSE( southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double): List<CyvaTraSE>

    @Query("SELECT * FROM cyvaTraMisc  WHERE syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersMisc( southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double): List<CyvaTraMisc>

    /**
     * Returns every non-deleted Misc row in the sub project, unpaged.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE subProjectId = :subProjectId  AND syncStatus != 'Deleted'")
    fun getAllAssetRegistersMiscBySubProject(subProjectId: String): List<CyvaTraMisc>

    /**
     * Includes rows marked 'Deleted'. A null projectAssetId matches no row.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE projectAssetId = :projectAssetId ")
    fun getAllAssetRegistersMiscByProjectAssetId(projectAssetId: String?): List<CyvaTraMisc>

    /**
     * Runs the same SQL as getAllAssetRegistersSEByProjectAssetId.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE projectAssetId = :projectAssetId ")
    fun getAllAssetRegistersSEById(projectAssetId: String?): List<CyvaTraSE>

    @Query("SELECT * FROM cyvaTraSE WHERE projectAssetId = :projectAssetId ")
    fun getAllAssetRegistersSEByProjectAssetId(projectAssetId: String?): List<CyvaTraSE>

    @Query("SELECT * FROM cyvaTraSEFeatures WHERE syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersSEFeatures( southwestLatitude: Double,
                                        northeastLatitude: Double,
                                        southwestLongitude: Double,
                                        northeastLongitude: Double): List<CyvaTraSEFeatures>

    @Query("SELECT * FROM cyvaTraCCMSampling WHERE  syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMSampling( southwestLatitude: Double,
                                         northeastLatitude: Double,
                                         southwestLongitude: Double,
                                         northeastLongitude: Double): List<CyvaTraCCMSampling>

    /**
     * Includes rows marked 'Deleted' and takes the first match if several share the
     * projectAssetId.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE projectAssetId = :projectAssetId " )
    fun getCyvaTraMiscByProjectAssetId(projectAssetId: String?): CyvaTraMisc

    @Query("SELECT * FROM cyvaTraSE WHERE projectAssetId = :projectAssetId " )
    fun getCyvaTraSEByProjectAssetId(projectAssetId: String?): CyvaTraSE

    /**
     * Lookup by id that returns a list and does not exclude 'Deleted' rows, unlike
     * getCyvaTraCCFeature.
     */
    @Query("SELECT * FROM cyvaTraCCFeatures WHERE id = :id"  )
    fun getAssetRegistersCCCFeaturesById(id: String?): List<CyvaTraCCFeatures>
}
