package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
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
import com.elrato.android.common.models.cyvatra.PipingWithFeatures

/**
 * Room data access for the asset register tables. Rows whose syncStatus is 'Deleted' stay in the
 * tables, so every search and existence check here filters them out.
 */
@Dao
interface CyvaTraCCDao {

    /**
     * Each CASE yields NULL for a searchBy or filterBy value it does not list, and a NULL
     * condition matches nothing. An unknown mode therefore returns an empty list, not every row.
     */
    @Query("SELECT * FROM cyvaTraCCPiping " +
            "WHERE (CASE " +
            "WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR aboveGround LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR deadleg LIKE :search OR description LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR externalCoating LIKE :search OR inspType LIKE :search OR insulationStatus LIKE :search OR insulationType LIKE :search OR internalCoating LIKE :search OR lineNumber LIKE :search OR pipingLocation LIKE :search OR mAwt LIKE :search OR material LIKE :search OR materialSpecification LIKE :search OR nominalWt LIKE :search OR opPressure LIKE :search OR opPressureUnit LIKE :search OR opTemp LIKE :search OR opTempUnit LIKE :search OR operationalStatus LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR pid LIKE :search OR pidRevDate LIKE :search OR pidRevNo LIKE :search OR pressureRatingRange LIKE :search OR priority LIKE :search OR regulatory LIKE :search OR status LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) " +
            "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search " +
            "WHEN :searchBy = 'Description' THEN description LIKE :search " +
            "WHEN :searchBy = 'pid' THEN pid LIKE :search " +
            "WHEN :searchBy = 'Line Number' THEN lineNumber LIKE :search " +
            "WHEN :searchBy = 'Material' THEN material LIKE :search " +
            "END) AND " +
            "(CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
            "WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) " +
            "WHEN :filterBy = '' THEN subProjectId LIKE '%%' " +
            "END) " +
            "AND syncStatus != 'Deleted'")
    /**
     * search is used as a LIKE pattern, so the caller supplies the wildcards, e.g. "%A12%". LIKE
     * ignores ASCII case. With filterBy '' the subProjectId LIKE '%%' test still drops rows whose
     * subProjectId is NULL. An empty filters list makes the IN test false.
     */
    fun getPipingCarryOnSearchIds(
        search: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): List<CyvaTraCCPiping>

    /**
     * Single inserts use the default ABORT strategy and throw on a key clash. The returned Long is
     * the new SQLite rowid.
     */
    @Insert
    fun insertCyvaTraCC(cyvaTraCC: CyvaTraCC): Long

    /**
     * REPLACE deletes any existing row with the same key and inserts the new one, so a batch can
     * both add and overwrite rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCList(cyvaTraCCList: List<CyvaTraCC>)

    @Insert
    fun insertCyvaTraCCFeature(cyvaTraCCFeature: CyvaTraCCFeatures): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCFeaturesList(cyvaTraCCFeatureList: Iterable<CyvaTraCCFeatures>)

    @Insert
    fun insertCyvaTraCCMCathodic(cyvaTraCCMCathodic: CyvaTraCCMCathodic): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCMCathodicList(cyvaTraCCMCathodicList: List<CyvaTraCCMCathodic>)

    @Insert
    fun insertCyvaTraCCMChemical(cyvaTraCCMChemical: CyvaTraCCMChemical): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCMChemicalList(cyvaTraCCMChemicalList: List<CyvaTraCCMChemical>)

    @Insert
    fun insertCyvaTraCCMCoupon(cyvaTraCCMCoupon: CyvaTraCCMCoupon): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCMCouponList(cyvaTraCCMCoupons: List<CyvaTraCCMCoupon>)

    @Insert
    fun insertCyvaTraCCMProduction(cyvaTraCCMProduction: CyvaTraCCMProduction): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCMProductionList(cyvaTraCCMProductionList: List<CyvaTraCCMProduction>)

    @Insert
    fun insertCyvaTraCCMSampling(cyvaTraCCMSampling: CyvaTraCCMSampling): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCMSamplingList(cyvaTraCCMSamplingList: List<CyvaTraCCMSampling>)

    @Insert
    fun insertCyvaTraCCPiping(cyvaTraCCPiping: CyvaTraCCPiping): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCPipingList(cyvaTraCCPipingList: List<CyvaTraCCPiping>)

    @Insert
    fun insertCyvaTraMisc(cyvaTraMisc: CyvaTraMisc): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraMiscList(cyvaTraMisc: List<CyvaTraMisc>)

    @Insert
    fun insertCyvaTraSE(cyvaTraSE: CyvaTraSE): Long

    @Insert
    fun insertCyvaTraSEFeature(cyvaTraSEFeature: CyvaTraSEFeatures): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraSEFeatureList(cyvaTraSEFeatureList: Iterable<CyvaTraSEFeatures>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraSEList(cyvaTraSEList: Iterable<CyvaTraSE>)

    /**
     * This is an exact match, while the SE, Misc and line number checks below use LIKE. In those,
     * "%" and "_" in the argument act as wildcards and case is ignored. Callers test the count for
     * > 0.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCC WHERE assetTagName = :assetTagName AND syncStatus != 'Deleted'")
    fun isAssetTagExistsForCircuit(assetTagName: String): Int

    @Query("SELECT COUNT(*) FROM cyvaTraSE WHERE assetTagName LIKE :assetTagName AND syncStatus != 'Deleted'")
    fun isAssetTagExistsForSE(assetTagName: String): Int

    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE lineNumber LIKE :lineNumber AND syncStatus != 'Deleted'")
    fun isLineNumberExists(lineNumber: String): Int

    /**
     * This check has no syncStatus filter, so soft-deleted activities still count.
     */
    @Query("SELECT COUNT(*) FROM CCMActivity WHERE activityId = :activityId")
    fun isActivityExists(activityId: String): Int

    @Query("SELECT COUNT(*) FROM cyvaTraMisc WHERE assetTagName LIKE :assetTagName AND syncStatus != 'Deleted'")
    fun isAssetTagExistsForMisc(assetTagName: String): Int


    @Update
    fun updateCyvaTraCC(cyvaTraCC: CyvaTraCC)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCC(cyvaTraCCList: List<CyvaTraCC>)

    /**
     * status and syncStatus are separate columns. This one leaves the sync state alone.
     */
    @Query("UPDATE cyvaTraCC SET status = :status WHERE id= :id")
    fun updateCyvaTraCCAssetStatus(id: String, status: String)

    @Query("UPDATE cyvaTraCC SET syncStatus = :syncStatus WHERE id= :id")
    fun updateCyvaTraCCStatus(id: String, syncStatus: String)

    @Query("UPDATE cyvaTraCCPiping SET circuit_id = :newCircuitId WHERE circuit_id= :oldCircuitId")
    fun updateCyvaTraCCCircuitID(oldCircuitId: String, newCircuitId: String)

    /**
     * Pipings are moved to the new circuit id before the old circuit row is deleted, so no piping
     * is left pointing at a removed id. The transaction makes the two steps apply together or not
     * at all.
     */
    @Transaction
    fun updateCyvaTraPipingCircuitIDThenDelete(oldCircuitId: String, newCircuitId: String) {
        updateCyvaTraCCCircuitID(oldCircuitId, newCircuitId)
        deleteCyvaTraCCById(oldCircuitId)
    }


    @Update
    fun updateCyvaTraCCFeature(cyvaTraCCFeature: CyvaTraCCFeatures)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCFeature(cyvaTraCCFeatureList: List<CyvaTraCCFeatures>)

    @Update
    fun updateCyvaTraCCMCathodic(cyvaTraCCMCathodic: CyvaTraCCMCathodic)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCMCathodic(cyvaTraCCMCathodicList: List<CyvaTraCCMCathodic>)

    @Update
    fun updateCyvaTraCCMChemical(cyvaTraCCMChemical: CyvaTraCCMChemical)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCMChemical(cyvaTraCCMChemicalList: List<CyvaTraCCMChemical>)

    @Update
    fun updateCyvaTraCCMCoupon(cyvaTraCCMCoupon: CyvaTraCCMCoupon)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCMCoupon(cyvaTraCCMCouponList: List<CyvaTraCCMCoupon>)

    @Update
    fun updateCyvaTraCCMProduction(cyvaTraCCMProduction: CyvaTraCCMProduction)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCMProduction(cyvaTraCCMProductionList: List<CyvaTraCCMProduction>)

    @Update
    fun updateCyvaTraCCMSampling(cyvaTraCCMSampling: CyvaTraCCMSampling)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCMSampling(cyvaTraCCMSamplingList: List<CyvaTraCCMSampling>)

    @Update
    fun updateCyvaTraCCPiping(cyvaTraCCPiping: CyvaTraCCPiping)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCPiping(cyvaTraCCPipingList: List<CyvaTraCCPiping>)

    @Update
    fun updateCyvaTraMisc(cyvaTraMisc: CyvaTraMisc)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraMisc(cyvaTraMiscList: List<CyvaTraMisc>)

    @Update
    fun updateCyvaTraSE(cyvaTraSE: CyvaTraSE)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraSE(cyvaTraSEList: List<CyvaTraSE>)

    @Update
    fun updateCyvaTraSEFeature(cyvaTraSEFeature: CyvaTraSEFeatures)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraSEFeature(cyvaTraSEFeatureList: List<CyvaTraSEFeatures>)

    @Query("UPDATE cyvaTraSEFeatures SET se_id = :newSEId WHERE se_id= :oldSEId")
    fun updateCyvaTraSEFeatureSEId(oldSEId: String, newSEId: String)

    /**
     * The same order applies here: features move to newSEId first, then the old SE row goes, in
     * one transaction.
     */
    @Transaction
    fun updateCyvaTraSEFeatureSEIdThenDelete(oldSEId: String, newSEId: String) {
        updateCyvaTraSEFeatureSEId(oldSEId, newSEId)
        deleteCyvaTraSEById(oldSEId)

    }

    @Query("UPDATE cyvaTraSE SET status = :status WHERE id= :id")
    fun updateCyvaTraSEAssetStatus(id: String, status: String)

    @Query("UPDATE cyvaTraMisc SET status = :status WHERE id= :id")
    fun updateCyvaTraMiscAssetStatus(id: String, status: String)

    @Query("UPDATE cyvaTraCCMCathodic SET status = :status WHERE id= :id")
    fun updateCyvaTraCCMCathodicAssetStatus(id: String, status: String)
    @Query("UPDATE cyvaTraCCMChemical SET status = :status WHERE id= :id")
    fun updateCyvaTraCCMChemicalAssetStatus(id: String, status: String)

    @Query("UPDATE cyvaTraCCMCoupon SET status = :status WHERE id= :id")
    fun updateCyvaTraCCMCouponAssetStatus(id: String, status: String)

    @Query("UPDATE cyvaTraCCMProduction SET status = :status WHERE id= :id")
    fun updateCyvaTraCCMProductionAssetStatus(id: String, status: String)

    @Query("UPDATE cyvaTraCCMSampling SET status = :status WHERE id= :id")
    fun updateCyvaTraCCMSamplingAssetStatus(id: String, status: String)

    @Query("UPDATE cyvaTraCCPiping SET status = :status WHERE id= :id")
    fun updateCyvaTraCCPipingAssetStatus(id: String, status: String)

    @Query("UPDATE cyvaTraCCFeatures SET status = :status WHERE id= :id")
    fun updateCyvaTraCCFeaturesAssetStatus(id: String, status: String)

    @Query("UPDATE cyvaTraSEFeatures SET status = :status WHERE id= :id")
    fun updateCyvaTraSEFeaturesAssetStatus(id: String, status: String)

    @Query("UPDATE cyvaTraMisc SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraMiscStatus(id: String, syncStatus: String)

    @Query("UPDATE cyvaTraSE SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraSEStatus(id: String, syncStatus: String)

    @Query("UPDATE cyvaTraCCMCathodic SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCMCathodicStatus(id: String, syncStatus: String)

    @Query("UPDATE cyvaTraCCMChemical SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCMChemicalStatus(id: String, syncStatus: String)

    @Query("UPDATE cyvaTraCCMCoupon SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCMCouponStatus(id: String, syncStatus: String)

    @Query("UPDATE cyvaTraCCMProduction SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCMProductionStatus(id: String, syncStatus: String)

    @Query("UPDATE cyvaTraCCMSampling SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCMSamplingStatus(id: String, syncStatus: String)

    @Query("UPDATE cyvaTraCCPiping SET syncStatus = :syncStatus WHERE id= :id")
    fun updateCyvaTraCCPipingStatus(id: String, syncStatus: String)

    /**
     * This marks every piping of the circuit, not a single row.
     */
    @Query("UPDATE cyvaTraCCPiping SET syncStatus = :syncStatus WHERE circuit_id= :circuitId")
    fun updateCyvaTraCCPipingStatusForCircuit(circuitId: String, syncStatus: String)

    /**
     * This matches on piping_id, so all features of that piping change. Use the ById variant for
     * one feature.
     */
    @Query("UPDATE cyvaTraCCFeatures SET syncStatus = :syncStatus WHERE piping_id = :pipingId")
    fun updateCyvaTraCCFeaturesStatus(pipingId: String, syncStatus: String)

    @Query("UPDATE cyvaTraCCFeatures SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCFeaturesStatusById(id: String, syncStatus: String)

    @Query("UPDATE cyvaTraSEFeatures SET syncStatus = :syncStatus WHERE se_id = :id")
    fun updateCyvaTraSEFeaturesStatusBySEId(id: String, syncStatus: String)

    @Query("UPDATE cyvaTraSEFeatures SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraSEFeaturesStatusById(id: String, syncStatus: String)


    /**
     * Features are re-pointed to newPipingId before the old piping is deleted. Reversing the order
     * would briefly leave features tied to a missing piping.
     */
    @Transaction
    fun updateThenDeleteAssetCCFeaturePiping(oldPipingId: String, newPipingId: String) {
        updateCyvaTraCCFeaturePipingID(oldPipingId, newPipingId)
        deleteCyvaTraCCPipingById(oldPipingId)
    }

    @Query("UPDATE cyvaTraCCFeatures SET piping_id = :newPipingId WHERE piping_id= :oldPipingId")
    fun updateCyvaTraCCFeaturePipingID(oldPipingId: String, newPipingId: String)

    /**
     * Renames spread by exact equality on the old name. Every row carrying it changes, including
     * rows already marked 'Deleted'.
     */
    @Query("UPDATE cyvaTraSEFeatures SET assetTagName = :assetTagName WHERE assetTagName= :oldAssetTagName")
    fun updateCyvaTraSEFeatureTagName(oldAssetTagName: String, assetTagName: String)

    @Query("UPDATE cyvaTraCCFeatures SET assetTagName = :assetTagName WHERE assetTagName= :oldAssetTagName")
    fun updateCyvaTraCCFeatureTagName(oldAssetTagName: String, assetTagName: String)

    @Query("UPDATE cyvaTraCCFeatures SET lineNumber = :LineNumber WHERE lineNumber= :oldLineNumber")
    fun updateCyvaTraCCFeatureLineNumber(oldLineNumber: String, LineNumber: String)

    @Query("UPDATE cyvaTraCCPiping SET assetTagName = :assetTagName WHERE assetTagName= :oldAssetTagName")
    fun updateCyvaTraCCPipingTagName(oldAssetTagName: String, assetTagName: String)

    /**
     * An empty circuitId selects pipings of all circuits except those with a NULL circuit_id. Only
     * lineNumber is searched. Pages are taken in ascending updatedAtTs order, e.g. start=20,
     * limit=20 gives rows 21–40. Rows with equal updatedAtTs have no fixed order between pages.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE (CASE WHEN :circuitId = '' THEN circuit_id LIKE '%%' ELSE circuit_id = :circuitId END) AND lineNumber LIKE :search AND syncStatus != 'Deleted' " +
            "ORDER BY updatedAtTs LIMIT :limit OFFSET :start")
    /**
     * PipingWithFeatures is filled by more than one query. The transaction keeps the pipings and
     * their features from a single consistent read.
     */
    @Transaction
    fun getPipingsWithFeatures(
        circuitId: String,
        start: Int,
        limit: Int,
        search: String
    ): List<PipingWithFeatures>

    /**
     * This returns updatedAt of the row with the largest updatedAtTs, with 'Deleted' rows
     * included.
     */
    @Query("SELECT updatedAt FROM cyvaTraSE ORDER by updatedAtTs DESC limit 1")
    fun getSEMaxDate(): String

    @Query("SELECT updatedAt FROM cyvaTraSEFeatures ORDER by updatedAtTs DESC limit 1")
    fun getSEFeatureMaxDate(): String

    /**
     * Only 'all', 'Asset Tag' and 'Description' are recognised for searchBy. Any other value
     * returns no rows, and filterBy follows the same rules as the piping search.
     */
    @Query("SELECT * FROM cyvaTraSE" +
            " WHERE (CASE WHEN :searchBy = 'all' " +
            "THEN(apexAngle LIKE :search OR apiMethod LIKE :search OR assetTagName LIKE :search OR cathodicProtection LIKE :search OR coating LIKE :search OR compliant LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR courseNo LIKE :search OR " +
            "courseHeight LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR description LIKE :search OR designCode LIKE :search OR dishRadius LIKE :search OR distanceFromBottom LIKE :search OR equipmentClass LIKE :search OR equipmentType LIKE :search " +
            "OR fillHeight LIKE :search OR floorPlateHasDetection LIKE :search OR floorPlateHasLining LIKE :search OR functionalLocation LIKE :search OR headDiameter LIKE :search OR impactTest LIKE :search OR " +
            "insideRadius LIKE :search OR insulation LIKE :search OR knuckleRadius LIKE :search OR lining LIKE :search OR material LIKE :search OR maxDesignPressure LIKE :search OR " +
            "maxDesignTemperature LIKE :search OR maxOpFillHeight LIKE :search OR maxOpPressure LIKE :search OR maxOpTemp LIKE :search OR minDesignPressure LIKE :search OR minDesignTemperature LIKE :search OR " +
            "minOpTemp LIKE :search OR minTensileStrength LIKE :search OR minYieldStrength LIKE :search OR nominalWallThickness LIKE :search OR normalCapacity LIKE :search OR normalCapacityUnit LIKE :search " +
            "OR operatingStatus LIKE :search OR orientation LIKE :search OR outsideRadius LIKE :search OR plateThickness LIKE :search OR pvFormula LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR specificGravity LIKE :search " +
            "OR subProjectName LIKE :search OR systemName LIKE :search OR tankDiameter LIKE :search OR underGround LIKE :search OR unitDesignPressure LIKE :search OR unitDesignTemperature LIKE :search OR " +
            "unitOpTemp LIKE :search OR unitOpPressure LIKE :search OR yearOfCommission LIKE :search)  WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Description' THEN description LIKE :search END) " +
            "AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) " +
            " AND syncStatus != 'Deleted'"
    )
    fun getSeCarryOnSearchIds(
        search: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): List<CyvaTraSE>


}
