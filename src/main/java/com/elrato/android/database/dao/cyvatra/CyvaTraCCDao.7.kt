package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCouponWithDetail
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCOnly
import com.elrato.android.common.models.cyvatra.CyvaTraCCOnlyWithPiping
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.equipments.WkEquipments

/**
 * Room DAO for the asset register tables. Rows are soft-deleted by setting syncStatus to
 * 'Deleted', and most reads filter on that. The max-date, piping bounds, distinct-system and drop
 * queries do not, so they still see soft-deleted rows. A row whose syncStatus is NULL fails both
 * "!= 'Deleted'" and "!= 'Synced'", because a comparison with NULL is never true, so such rows are
 * left out of every filtered read.
 */
@Dao
interface CyvaTraCCDao {
    /**
     * start is a row offset, not a page number. With start = 20 and limit = 10 this returns the
     * 21st to 30th rows, newest updatedAtTs first. Callers must step start by limit.
     */
    @Transaction
    @Query("SELECT * FROM cyvaTraCConly WHERE circuitId = :circuitId And syncStatus != 'Deleted' ORDER BY updatedAtTs DESC LIMIT :limit OFFSET :start")
    fun getAssetRegistersCC(start: Int, limit: Int, circuitId: String): List<CyvaTraCCOnlyWithPiping>

    /**
     * Uses the same filter and order as the paged read above, without LIMIT, so an export matches
     * what paging shows across all pages.
     */
    @Transaction
    @Query("SELECT * FROM cyvaTraCConly WHERE circuitId = :circuitId And syncStatus != 'Deleted' ORDER BY updatedAtTs DESC")
    fun getAssetRegistersCCForExport(circuitId: String): List<CyvaTraCCOnlyWithPiping>

    @Transaction
    @Query("SELECT * FROM cyvaTraCConly WHERE id=:id AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCOnlyByID(id:String?): CyvaTraCCOnly

    /**
     * LIMIT 1 means at most one row is mapped even if several rows share the id.
     */
    @Transaction
    @Query("SELECT * FROM cyvaTraCConly WHERE id=:id AND syncStatus != 'Deleted' LIMIT 1")
    fun getAssetRegistersCCWithPipingsByID(id:String?): CyvaTraCCOnlyWithPiping

    /**
     * Returns groupId of the most recently updated misc row, or 0 when that row's groupId is NULL.
     * It returns null only when the table is empty. The four bounds queries that follow read
     * cyvaTraCC, not cyvaTraMisc. An aggregate always yields one row, so a group with
     * no live rows gives 0 rather than null. Because COUNT(groupId) skips NULLs, the length query
     * counts only rows that have a groupId.
     */
    @Query("SELECT COALESCE(groupId, 0) FROM cyvaTraMisc Order by updatedAtTs DESC LIMIT 1")
    fun getAssetRegistersMiscLastGroupId(): Float?

    @Query("Select COALESCE(min(latitude), 0) From cyvaTraCC Where groupId = :groupId And syncStatus != 'Deleted'")
    fun getAssetRegistersMiscLatMin(groupId: Float?): Float?

    @Query("Select COALESCE(MAX(latitude), 0) From cyvaTraCC Where groupId = :groupId And syncStatus != 'Deleted'")
    fun getAssetRegistersMiscLatMax(groupId: Float?): Float?

    @Query("Select COALESCE(min(longitude), 0) From cyvaTraCC Where groupId = :groupId And syncStatus != 'Deleted'")
    fun getAssetRegistersMiscLngMin(groupId: Float?): Float?

    @Query("Select COALESCE(MAX(longitude), 0) From cyvaTraCC Where groupId = :groupId And syncStatus != 'Deleted'")
    fun getAssetRegistersMiscLngMax(groupId: Float?): Float?

    @Query("Select COUNT(groupId) From cyvaTraMisc Where syncStatus != 'Deleted'")
    fun getAssetRegistersMiscDBLength(): Int?

    @Transaction
    @Query("SELECT * FROM cyvaTraCConly WHERE id IN (:ids) AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCWithPipings(ids: List<String>): List<CyvaTraCCOnlyWithPiping>

    /**
     * Leaves updatedAtTs unchanged, so this edit does not move the row in updatedAtTs ordering and
     * is not seen by getCCMaxDate.
     */
    @Query("UPDATE cyvaTraCC SET isSelected = :isSelected, updatedAt = :updatedAt, syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCByID(id: String, isSelected: Boolean, updatedAt: String, syncStatus: String)

    @Query("UPDATE cyvaTraCC SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCSyncStatusByID(id: String, syncStatus: String)

    /**
     * Always clears isSelected and writes both the text date and updatedAtTs, so the row sorts as
     * newly updated and feeds getCCMaxDate.
     */
    @Query("UPDATE cyvaTraCC SET isSelected = 0, updatedAt = :updatedAt, updatedAtTs = :updatedAtTs, syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCSyncStatusAndDateByID(id: String, updatedAt: String, updatedAtTs:Long, syncStatus: String)


    /**
     * Removes every row regardless of syncStatus, including edits not yet synced.
     * deleteCyvaTraCCByID is the variant that keeps Syncing and Synced rows.
     */
    @Query("DELETE FROM cyvaTraCConly")
    fun dropCyvaTraCC()

    //CCPiping
    @Query("UPDATE cyvaTraCCPiping SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCPipingSyncStatusByID(id: String, syncStatus: String)

    @Query("UPDATE cyvaTraCCPiping SET isSelected = :isSelected, updatedAt = :updatedAt, syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCPipingByID(id: String, isSelected: Boolean, updatedAt: String, syncStatus: String)

    /**
     * Piping counterpart of the circuit update above. It clears isSelected and moves the row in
     * updatedAtTs order.
     */
    @Query("UPDATE cyvaTraCCPiping SET isSelected = 0, updatedAt = :updatedAt, updatedAtTs = :updatedAtTs, syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCPipingSyncStatusAndDateByID(id: String, updatedAt: String, updatedAtTs:Long, syncStatus: String)

    @Query("DELETE FROM cyvaTraCCPiping")
    fun dropCyvaTraPiping()

    /**
     * Covers the whole piping table with no syncStatus or circuit filter, so soft-deleted pipings
     * widen the bounds.
     */
    @Query("SELECT MIN(latitude) FROM cyvaTraCCPiping")
    fun findPipingAssetRegistersCCMinLatitude(): Double

    @Query("SELECT MIN(longitude) FROM cyvaTraCCPiping")
    fun findPipingAssetRegistersCCMinLongitude(): Double

    @Query("SELECT MAX(latitude) FROM cyvaTraCCPiping")
    fun findPipingAssetRegistersCCMaxLatitude(): Double

    @Query("SELECT MAX(longitude) FROM cyvaTraCCPiping")
    fun findPipingAssetRegistersCCMaxLongitude(): Double

    /**
     * Reads every row, including soft-deleted ones, so a system referenced only by deleted
     * circuits is still listed.
     */
    @Query("SELECT DISTINCT systemId FROM cyvaTraCC")
    fun findCyvaTraCCMDistinctSystemList(): List<String>

    /**
     * Deletes a circuit's pipings whatever their syncStatus, unsynced ones included.
     */
    @Query("DELETE FROM cyvaTraCCPiping WHERE circuit_id = :id")
    fun dropPipingAssetRegistersCCByCircuitId(id: String)

    /**
     * Every element equals newCircuitId. Only the size carries information: the number of rows
     * with that circuitId, soft-deleted ones included.
     */
    @Query("SELECT circuitId FROM cyvaTraCConly WHERE circuitId = :newCircuitId ORDER BY updatedAtTs")
    fun getPipingsFromCircuitId(newCircuitId: String): List<String>

    //CCM
    @Query("DELETE FROM cyvaTraCCMCoupon")
    fun dropCyvaTraCCMCoupon()

    @Query("DELETE FROM cyvaTraCCMProduction")
    fun dropCyvaTraCCMProduction()

    @Query("DELETE FROM cyvaTraCCMChemical")
    fun dropCyvaTraCCMChemical()

    @Query("DELETE FROM cyvaTraCCMSampling")
    fun dropCyvaTraCCMSampling()

    @Query("DELETE FROM cyvaTraCCMCathodic")
    fun dropCyvaTraCCMCathodic()

    @Query("DELETE FROM cyvaTraSE")
    fun dropCyvaTraSE()

    @Query("DELETE FROM cyvaTraSEFeatures")
    fun dropCyvaTraSEFeatures()

    @Query("DELETE FROM wkequipment")
    fun dropCyvaTraWkEquipment()

    @Query("DELETE FROM cyvaTraMisc")
    fun dropCyvaTraMisc()

    @Query("DELETE FROM wkfeatures")
    fun dropCyvaTraWkFeatures()

    /**
     * REPLACE resolves a key conflict by deleting the existing row and inserting the new one.
     * Every column is overwritten from the passed object, and any ON DELETE action on the old row
     * fires. The same applies to every REPLACE insert below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCOnly(assetRegistersCCMCoupon: MutableList<CyvaTraCCOnly>)

    /**
     * search is bound as is, so callers must add wildcards themselves, e.g. "%pump%". Without them
     * LIKE is a whole-value match, case-insensitive for ASCII only. updatedAt is matched as text,
     * and NULL columns never match.
     */
    @Transaction
    @Query("""SELECT * FROM cyvaTraCConly WHERE (assetTagName LIKE :search
            OR description LIKE :search OR groupName LIKE :search
            OR material LIKE :search
            OR updatedAt LIKE :search)
            AND syncStatus != 'Deleted' ORDER BY updatedAtTs DESC LIMIT :limit OFFSET :start""")
    fun searchAssetRegistersCC(start: Int, limit: Int, search: String): List<CyvaTraCCOnlyWithPiping>

    /**
     * Ignores any id and removes every row whose syncStatus is neither 'Syncing' nor 'Synced',
     * including rows marked 'Deleted'. Rows with NULL syncStatus are kept, because both
     * comparisons are NULL.
     */
    @Transaction
    @Query("DELETE FROM cyvaTraCConly Where syncStatus != 'Syncing' AND syncStatus != 'Synced'")
    fun deleteCyvaTraCCByID()

    /**
     * Renames for every row of the system, but syncStatus, updatedAt and updatedAtTs are not
     * touched, so the rename is not picked up by sync-state or date-based reads.
     */
    @Query("UPDATE cyvaTraCConly SET systemName = :newName WHERE systemId = :id")
    fun updateCCSystemName(id: String, newName: String)

    /**
     * Matches couponTagHolder only and has no syncStatus filter, so soft-deleted coupons are
     * included. The count below uses the same WHERE and must stay in step for paging totals.
     */
    @Transaction
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE couponTagHolder LIKE :search ORDER BY updatedAtTs DESC LIMIT :limit OFFSET :start")
    fun getAssetRegistersCCMCoupon(start: Int, limit: Int, search: String): List<CyvaTraCCMCouponWithDetail>
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCoupon WHERE couponTagHolder LIKE :search")
    fun getAssetRegistersCCMCouponCount(search: String): Int
    @Transaction
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE couponTagHolder LIKE :search ORDER BY updatedAtTs DESC")
    fun getAssetRegistersCCMCoupon(search: String): List<CyvaTraCCMCouponWithDetail>
    /**
     * "!= 'Synced'" also returns rows marked 'Deleted' or 'Syncing', so soft deletions still count
     * as awaiting sync. The same holds for every awaiting-sync query below.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE (assetTagName LIKE :search OR couponTagHolder LIKE :search OR dataLogger LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR probeTechnology LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCCMCoupon(start: Int, limit: Int, search: String): List<CyvaTraCCMCoupon>
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE (assetTagName LIKE :search OR couponTagHolder LIKE :search OR dataLogger LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR probeTechnology LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMCoupon(search: String): Int
    /**
     * Counts all unsynced coupons with no search filter, so it can exceed what a filtered page
     * query returns.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCoupon WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMCouponCount(): Int

    /**
     * The search column list is repeated in the overload below. Editing one without the other
     * makes the two disagree.
     */
    @Query("SELECT * FROM cyvaTraCCMProduction WHERE (assetTagName LIKE :search OR instrumentTag LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search  OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCCMProduction(start: Int, limit: Int, search: String): List<CyvaTraCCMProduction>
    @Query("SELECT * FROM cyvaTraCCMProduction WHERE (assetTagName LIKE :search OR instrumentTag LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search  OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMProduction(search: String): Int
    @Query("SELECT COUNT(*) FROM cyvaTraCCMProduction WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMProductionCount(): Int
    @Query("SELECT * FROM cyvaTraCCMSampling WHERE (assetTagName LIKE :search OR activityName LIKE :search OR activityPersonName LIKE :search OR analysisProcedure LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR orientationName LIKE :search OR pid LIKE :search OR plant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR sampleType LIKE :search OR samplingPoint LIKE :search OR samplingProcedure LIKE :search OR serviceName LIKE :search OR status LIKE :search OR orientationName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCCMSampling(start: Int,limit: Int,search: String): List<CyvaTraCCMSampling>
    @Query("SELECT COUNT(*) FROM cyvaTraCCMSampling WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMSamplingCount(): Int
    /**
     * Uses the same WHERE as the sampling page query above. Keep the column lists identical, or
     * the total will not match the pages.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMSampling WHERE (assetTagName LIKE :search OR activityName LIKE :search OR activityPersonName LIKE :search OR analysisProcedure LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR orientationName LIKE :search OR pid LIKE :search OR plant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR sampleType LIKE :search OR samplingPoint LIKE :search OR samplingProcedure LIKE :search OR serviceName LIKE :search OR status LIKE :search OR orientationName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMSamplingCount(search: String): Int

    @Query("SELECT * FROM cyvaTraCCPiping WHERE (assetTagName LIKE :search OR aboveGround LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR deadleg LIKE :search OR description LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR externalCoating LIKE :search OR inspType LIKE :search OR insulationStatus LIKE :search OR insulationType LIKE :search OR internalCoating LIKE :search OR lineNumber LIKE :search OR pipingLocation LIKE :search OR mAwt LIKE :search OR material LIKE :search OR materialSpecification LIKE :search OR nominalWt LIKE :search OR opPressure LIKE :search OR opPressureUnit LIKE :search OR opTemp LIKE :search OR opTempUnit LIKE :search OR operationalStatus LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR pid LIKE :search OR pidRevDate LIKE :search OR pidRevNo LIKE :search OR pressureRatingRange LIKE :search OR priority LIKE :search OR regulatory LIKE :search OR status LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCCPiping(start: Int,limit: Int,search: String): List<CyvaTraCCPiping>
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCPipingCount(): Int
    /**
     * Must mirror the piping page query's column list for the totals to agree.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE (assetTagName LIKE :search OR aboveGround LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR deadleg LIKE :search OR description LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR externalCoating LIKE :search OR inspType LIKE :search OR insulationStatus LIKE :search OR insulationType LIKE :search OR internalCoating LIKE :search OR lineNumber LIKE :search OR pipingLocation LIKE :search OR mAwt LIKE :search OR material LIKE :search OR materialSpecification LIKE :search OR nominalWt LIKE :search OR opPressure LIKE :search OR opPressureUnit LIKE :search OR opTemp LIKE :search OR opTempUnit LIKE :search OR operationalStatus LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR pid LIKE :search OR pidRevDate LIKE :search OR pidRevNo LIKE :search OR pressureRatingRange LIKE :search OR priority LIKE :search OR regulatory LIKE :search OR status LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCPipingCount(search: String): Int

    @Query("SELECT * FROM cyvaTraMisc WHERE (assetTagName LIKE :search OR description LIKE :search OR groupName LIKE :search OR status LIKE :search OR subProjectName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersMisc(start: Int,limit: Int,search: String): List<CyvaTraMisc>
    @Query("SELECT COUNT(*) FROM cyvaTraMisc WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersMiscCount(): Int
    @Query("SELECT COUNT(*) FROM cyvaTraMisc WHERE (assetTagName LIKE :search OR description LIKE :search OR groupName LIKE :search OR status LIKE :search OR subProjectName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersMiscCount(search: String): Int

    @Query("SELECT * FROM cyvaTraSE WHERE (apexAngle LIKE :search OR apiMethod LIKE :search OR assetTagName LIKE :search OR cathodicProtection LIKE :search OR coating LIKE :search OR compliant LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR courseNo LIKE :search OR courseHeight LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR description LIKE :search OR designCode LIKE :search OR dishRadius LIKE :search OR distanceFromBottom LIKE :search OR equipmentClass LIKE :search OR equipmentType LIKE :search OR fillHeight LIKE :search OR floorPlateHasDetection LIKE :search OR floorPlateHasLining LIKE :search OR functionalLocation LIKE :search OR headDiameter LIKE :search OR impactTest LIKE :search OR insideRadius LIKE :search OR insulation LIKE :search OR knuckleRadius LIKE :search OR lining LIKE :search OR material LIKE :search OR maxDesignPressure LIKE :search OR maxDesignTemperature LIKE :search OR maxOpFillHeight LIKE :search OR maxOpPressure LIKE :search OR maxOpTemp LIKE :search OR minDesignPressure LIKE :search OR minDesignTemperature LIKE :search OR minOpTemp LIKE :search OR minTensileStrength LIKE :search OR minYieldStrength LIKE :search OR nominalWallThickness LIKE :search OR normalCapacity LIKE :search OR normalCapacityUnit LIKE :search OR operatingStatus LIKE :search OR orientation LIKE :search OR outsideRadius LIKE :search OR plateThickness LIKE :search OR pvFormula LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR specificGravity LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR tankDiameter LIKE :search OR underGround LIKE :search OR unitDesignPressure LIKE :search OR unitDesignTemperature LIKE :search OR unitOpTemp LIKE :search OR unitOpPressure LIKE :search OR yearOfCommission LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersSE(start: Int,limit: Int,search: String): List<CyvaTraSE>
    @Query("SELECT COUNT(*) FROM cyvaTraSE WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersSECount(): Int
    /**
     * Must mirror the SE page query's column list.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraSE WHERE (apexAngle LIKE :search OR apiMethod LIKE :search OR assetTagName LIKE :search OR cathodicProtection LIKE :search OR coating LIKE :search OR compliant LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR courseNo LIKE :search OR courseHeight LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR description LIKE :search OR designCode LIKE :search OR dishRadius LIKE :search OR distanceFromBottom LIKE :search OR equipmentClass LIKE :search OR equipmentType LIKE :search OR fillHeight LIKE :search OR floorPlateHasDetection LIKE :search OR floorPlateHasLining LIKE :search OR functionalLocation LIKE :search OR headDiameter LIKE :search OR impactTest LIKE :search OR insideRadius LIKE :search OR insulation LIKE :search OR knuckleRadius LIKE :search OR lining LIKE :search OR material LIKE :search OR maxDesignPressure LIKE :search OR maxDesignTemperature LIKE :search OR maxOpFillHeight LIKE :search OR maxOpPressure LIKE :search OR maxOpTemp LIKE :search OR minDesignPressure LIKE :search OR minDesignTemperature LIKE :search OR minOpTemp LIKE :search OR minTensileStrength LIKE :search OR minYieldStrength LIKE :search OR nominalWallThickness LIKE :search OR normalCapacity LIKE :search OR normalCapacityUnit LIKE :search OR operatingStatus LIKE :search OR orientation LIKE :search OR outsideRadius LIKE :search OR plateThickness LIKE :search OR pvFormula LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR specificGravity LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR tankDiameter LIKE :search OR underGround LIKE :search OR unitDesignPressure LIKE :search OR unitDesignTemperature LIKE :search OR unitOpTemp LIKE :search OR unitOpPressure LIKE :search OR yearOfCommission LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersSECount(search: String): Int

    @Query("SELECT * FROM cyvaTraSEFeatures WHERE (allowableStress LIKE :search OR allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR designCode LIKE :search OR designCodeYear LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureClass LIKE :search OR featureId LIKE :search OR featureSize LIKE :search OR featureType LIKE :search OR insideDiameter LIKE :search OR insideDiameterUnit LIKE :search OR jointFactor LIKE :search OR mAwt LIKE :search OR materialGrade LIKE :search OR materialSpecification LIKE :search OR materialType LIKE :search OR nwt LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR status LIKE :search OR statusIndicator LIKE :search OR subProjectName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersSEFeatures(start: Int,limit: Int,search: String): List<CyvaTraSEFeatures>
    @Query("SELECT COUNT(*) FROM cyvaTraSEFeatures WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersSEFeaturesCount(): Int
    /**
     * Must mirror the SE features page query's column list.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraSEFeatures WHERE (allowableStress LIKE :search OR allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR designCode LIKE :search OR designCodeYear LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureClass LIKE :search OR featureId LIKE :search OR featureSize LIKE :search OR featureType LIKE :search OR insideDiameter LIKE :search OR insideDiameterUnit LIKE :search OR jointFactor LIKE :search OR mAwt LIKE :search OR materialGrade LIKE :search OR materialSpecification LIKE :search OR materialType LIKE :search OR nwt LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR status LIKE :search OR statusIndicator LIKE :search OR subProjectName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersSEFeaturesCount(search: String): Int

    @Query(
        "Select * From wkEquipment " +
            "Where (equipment_tag like :search OR description like :search)" +
            " And syncStatus != 'Synced' LIMIT :limit OFFSET :start "
    )
    fun getAwaitingSyncAssetRegistersWKEquipment(start: Int,limit: Int,search: String): List<WkEquipments>
    /**
     * If searchBy is not 'all', 'Asset Tag' or 'Description', the CASE yields NULL and no row
     * matches. The same happens for an unknown filterBy. filterBy '' uses LIKE '%%', which matches
     * any non-NULL subProjectId, so rows with a NULL subProjectId are still excluded.
     */
    @Query("SELECT * from cyvaTraCC WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR coating LIKE :search OR criticality LIKE :search OR description LIKE :search OR functionalLocation LIKE :search OR impactTest LIKE :search OR insulation LIKE :search OR material LIKE :search OR maxDesignTemperature LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR sourServiceCompliant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR underGround LIKE :search OR opPressure LIKE :search OR opTemp LIKE :search OR designTemp LIKE :search OR criticalEquipment LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Description' THEN description LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted'")
    fun getCCCarryOnSearchIds(search: String, filters: List<String>,filterBy:String,searchBy:String): List<CyvaTraCC>
    /**
     * Returns the text updatedAt of the row with the greatest updatedAtTs, soft-deleted rows
     * included. The result follows updatedAtTs ordering, not the string value.
     */
    @Query("SELECT updatedAt FROM cyvaTraCC ORDER by updatedAtTs DESC limit 1")
    fun getCCMaxDate(): String
    @Query("SELECT updatedAt FROM cyvaTraCCPiping ORDER by updatedAtTs DESC limit 1")
    fun getCCPipingMaxDate(): String
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCC(assetRegistersCC: MutableList<CyvaTraCC>?)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersMiscList(assetRegistersCC: MutableList<CyvaTraMisc>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCMCoupon(assetRegistersCCMCoupon: CyvaTraCCMCoupon?)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCMCoupon(assetRegistersCCMCoupon: MutableList<CyvaTraCCMCoupon>?)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCMProduction(assetRegistersCCMProduction: MutableList<CyvaTraCCMProduction>?)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCMChemical(assetRegistersCCMChemical: MutableList<CyvaTraCCMChemical>?)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCMCathodic(assetRegistersCCMCathodic: MutableList<CyvaTraCCMCathodic>?)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCMSampling(assetRegistersCCMSampling: MutableList<CyvaTraCCMSampling>?)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCPiping(assetRegistersCCPiping: MutableList<CyvaTraCCPiping>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersSE(assetRegistersSE: MutableList<CyvaTraSE>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersSE(assetRegistersSE: CyvaTraSE)
    @Query("SELECT updatedAt FROM cyvaTraSE ORDER by updatedAtTs DESC limit 1")
    fun getSEMaxDate(): String
    @Query("SELECT updatedAt FROM cyvaTraMisc ORDER by updatedAtTs DESC limit 1")
    fun getMiscMaxDate(): String
    @Query("SELECT updatedAt FROM cyvaTraCCMChemical ORDER by updatedAtTs DESC limit 1")
    fun getCCMChemicalMaxDate(): String
    @Query("SELECT updatedAt FROM cyvaTraCCMProduction ORDER by updatedAtTs DESC limit 1")
    fun getCCMProductionMaxDate(): String
    @Query("SELECT updatedAt FROM cyvaTraCCMCoupon ORDER by updatedAtTs DESC limit 1")
    fun getCCMCouponMaxDate(): String
    @Query("SELECT updatedAt FROM cyvaTraCCMCathodic ORDER by updatedAtTs DESC limit 1")
    fun getCCMCathodicMaxDate(): String
    @Query("SELECT updatedAt FROM cyvaTraCCMSampling ORDER by updatedAtTs DESC limit 1")
    fun getCCMSamplingMaxDate(): String
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersSEFeatures(assetRegistersSEFeatures: MutableList<CyvaTraSEFeatures>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersWKEquipment(wkEquipments: MutableList<WkEquipments>)
    @Query("SELECT updatedAt FROM cyvaTraCCFeatures ORDER by updatedAtTs DESC limit 1")
    fun getCCFeatureMaxDate(): String
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCFeature(wkFeatures: MutableList<WKFeatures>)
    /**
     * COUNT(*) produces one row, so the whole matching count for the sub-project is returned.
     */
    @Query("SELECT Count(*) FROM cyvaTraCCMCoupon WHERE  subProjectId = :subProjectId AND syncStatus != 'Deleted'  LIMIT 5 OFFSET 0")
    fun getCountAssetRegistersCCMCouponBySubProject(subProjectId:String): Int
    @Query("SELECT Count(*) FROM cyvaTraCCMCathodic WHERE  subProjectId = :subProjectId AND syncStatus != 'Deleted'  LIMIT 5 OFFSET 0")
    fun getCountAssetRegistersCCMCathodicBySubProject(subProjectId:String): Int
    @Query("SELECT Count(*) FROM cyvaTraCCMChemical WHERE  subProjectId = :subProjectId AND syncStatus != 'Deleted'  LIMIT 5 OFFSET 0")
    fun getCountAssetRegistersCCMChemicalBySubProject(subProjectId:String): Int
    @Query("SELECT Count(*) FROM cyvaTraCCMSampling WHERE  subProjectId = :subProjectId AND syncStatus != 'Deleted'  LIMIT 5 OFFSET 0")
    fun getCountAssetRegistersCCMSamplingBySubProject(subProjectId:String): Int
    @Query("Select * FROM wkfeatures WHERE feature_tag = :name")
    fun getFeaturebyFeatureName(name: String): WKFeatures
    /**
     * groupId is bound as a String here, while other queries bind it as a Float.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraMisc WHERE  groupId = :groupId AND syncStatus != 'Deleted'  LIMIT 5 OFFSET 0")
    fun getCountAssetRegistersMiscByGroupId(groupId:String): Int

    /**
     * The subquery takes the circuit_id of the first piping row with that id. If no piping
     * matches, the outer comparison is with NULL and null is returned.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE id =(SELECT circuit_id from cyvaTraCCPiping where id=:id)")
    fun getCircuitByPipingId(id: String?): CyvaTraCC?

    @Transaction
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE circuit_id = :circuitId AND syncStatus != 'Deleted' ORDER BY updatedAtTs  LIMIT 5 OFFSET 0")
    fun getCountPipings(circuitId: String): Int
    /**
     * If several circuits share assetTagName, only the first id the subquery yields is used. If
     * none match, circuit_id = NULL is never true and the count is 0.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE circuit_id = (SELECT id FROM cyvaTraCC WHERE assetTagName =:assetTagName) AND syncStatus != 'Deleted' ORDER BY updatedAtTs LIMIT 5 OFFSET 0")
    fun getCountPipingsFromAssetTagName(assetTagName: String): Int
}
