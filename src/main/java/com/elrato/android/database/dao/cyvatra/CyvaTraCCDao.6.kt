package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import java.util.ArrayList

/**
 * Room generates this DAO. Every method is blocking, so Room rejects calls on the main thread
 * unless the database was built to allow them.
 */
@Dao
interface CyvaTraCCDao {
    /**
     * The caller supplies the LIKE wildcards in search, e.g. "%pump%". A null search makes every
     * LIKE NULL, so no rows come back. The syncStatus != 'Synced' test also skips rows whose
     * syncStatus is NULL. SQLite LIKE ignores case only for ASCII letters.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE (assetTagName LIKE :search OR coating LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR description LIKE :search OR functionalLocation LIKE :search OR impactTest LIKE :search OR insulation LIKE :search OR material LIKE :search OR maxDesignPressure LIKE :search OR maxDesignTemperature LIKE :search OR maxOpPressure LIKE :search OR maxOpTemp LIKE :search OR minDesignPressure LIKE :search OR minDesignTemperature LIKE :search OR minOpPressure LIKE :search OR minOpTemp LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR status LIKE :search OR sourServiceCompliant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR underGround LIKE :search OR unitDesignPressure LIKE :search OR unitDesignTemperature LIKE :search OR unitOpPressure LIKE :search OR unitOpTemp LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCC(start: Int, limit: Int, search: String?): List<CyvaTraCC?>?

    @Query("SELECT COUNT(*) FROM cyvaTraCC WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCCount(): Int

    /**
     * Must list the same columns as getAwaitingSyncAssetRegistersCC, or the total shown for paging
     * will not match the rows fetched.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCC WHERE (assetTagName LIKE :search OR coating LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR description LIKE :search OR functionalLocation LIKE :search OR impactTest LIKE :search OR insulation LIKE :search OR material LIKE :search OR maxDesignPressure LIKE :search OR maxDesignTemperature LIKE :search OR maxOpPressure LIKE :search OR maxOpTemp LIKE :search OR minDesignPressure LIKE :search OR minDesignTemperature LIKE :search OR minOpPressure LIKE :search OR minOpTemp LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR status LIKE :search OR sourServiceCompliant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR underGround LIKE :search OR unitDesignPressure LIKE :search OR unitDesignTemperature LIKE :search OR unitOpPressure LIKE :search OR unitOpTemp LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCCount(search: String?): Int

    /**
     * Same rules as the CC list query: the caller supplies the wildcards, a null search gives no
     * rows, and start is a row offset.
     */
    @Query("SELECT * FROM cyvaTraCCFeatures WHERE (access LIKE :search OR allowableStress LIKE :search OR allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR concUnit LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR designCode LIKE :search OR designCodeYear LIKE :search OR designFactor LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureId LIKE :search OR featureType LIKE :search OR featureSize LIKE :search OR insideDiameter LIKE :search OR insideDiameterUnit LIKE :search OR insulationStatus LIKE :search OR jointFactor LIKE :search OR lineNumber LIKE :search OR mAwt LIKE :search OR mAwtunit LIKE :search OR materialGrade LIKE :search OR materialSpecification LIKE :search OR materialType LIKE :search OR mechanicalAllowance LIKE :search OR nwt LIKE :search OR nwtUnit LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR pid LIKE :search OR pipingFormula LIKE :search OR schedule LIKE :search OR status LIKE :search OR statusIndicator LIKE :search OR subProjectName LIKE :search OR temperatureFactor LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCCFeatures(
        start: Int,
        limit: Int,
        search: String?
    ): List<CyvaTraCCFeatures?>?

    @Query("SELECT COUNT(*) FROM cyvaTraCCFeatures WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCFeaturesCount(): Int

    /**
     * Keep the column list identical to getAwaitingSyncAssetRegistersCCFeatures so paging totals
     * agree.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCFeatures WHERE (access LIKE :search OR allowableStress LIKE :search OR allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR concUnit LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR designCode LIKE :search OR designCodeYear LIKE :search OR designFactor LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureId LIKE :search OR featureType LIKE :search OR featureSize LIKE :search OR insideDiameter LIKE :search OR insideDiameterUnit LIKE :search OR insulationStatus LIKE :search OR jointFactor LIKE :search OR lineNumber LIKE :search OR mAwt LIKE :search OR mAwtunit LIKE :search OR materialGrade LIKE :search OR materialSpecification LIKE :search OR materialType LIKE :search OR mechanicalAllowance LIKE :search OR nwt LIKE :search OR nwtUnit LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR pid LIKE :search OR pipingFormula LIKE :search OR schedule LIKE :search OR status LIKE :search OR statusIndicator LIKE :search OR subProjectName LIKE :search OR temperatureFactor LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCFeaturesCount(search: String?): Int

    /**
     * Searches six text columns. Rows already 'Synced' are excluded, and so are rows with a NULL
     * syncStatus.
     */
    @Query("SELECT * FROM cyvaTraCCMCathodic WHERE (assetTagName LIKE :search OR cpType LIKE :search OR locationDescription LIKE :search OR referenceElectrode LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCCMCathodic(
        start: Int,
        limit: Int,
        search: String?
    ): List<CyvaTraCCMCathodic?>?

    @Query("SELECT COUNT(*) FROM cyvaTraCCMCathodic WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMCathodicCount(): Int

    /**
     * Must match the WHERE clause of getAwaitingSyncAssetRegistersCCMCathodic.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCathodic WHERE (assetTagName LIKE :search OR cpType LIKE :search OR locationDescription LIKE :search OR referenceElectrode LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMCathodicCount(search: String?): Int

    /**
     * This overload returns a count, not rows; only its parameter list sets it apart from the
     * paged query below. Its columns must match that query.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMChemical WHERE (assetTagName LIKE :search OR chemicalName LIKE :search OR chemicalType LIKE :search OR locationDescription LIKE :search OR pumpTag LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMChemical(search: String?): Int

    /**
     * Paged list for the chemical table. Its WHERE clause matches the single-parameter count
     * overload above.
     */
    @Query("SELECT * FROM cyvaTraCCMChemical WHERE (assetTagName LIKE :search OR chemicalName LIKE :search OR chemicalType LIKE :search OR locationDescription LIKE :search OR pumpTag LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCCMChemical(
        start: Int,
        limit: Int,
        search: String?
    ): List<CyvaTraCCMChemical?>?

    @Query("SELECT COUNT(*) FROM cyvaTraCCMChemical WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMChemicalCount(): Int

    /**
     * searchBy and filterBy select the branch: 'all', 'Asset Tag' or 'Description' for the search,
     * and 'SubProjectId', 'SystemId' or '' for the filter. Neither CASE has an ELSE, so any other
     * value, or null, yields NULL and the count is 0. With filterBy '' the test is subProjectId
     * LIKE '%%', which still drops rows whose subProjectId is NULL. With an empty filters list, IN
     * () is false, so nothing matches.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraSE WHERE (CASE WHEN :searchBy = 'all' THEN(apexAngle LIKE :search OR apiMethod LIKE :search OR assetTagName LIKE :search OR cathodicProtection LIKE :search OR coating LIKE :search OR compliant LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR courseNo LIKE :search OR courseHeight LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR description LIKE :search OR designCode LIKE :search OR dishRadius LIKE :search OR distanceFromBottom LIKE :search OR equipmentClass LIKE :search OR equipmentType LIKE :search OR fillHeight LIKE :search OR floorPlateHasDetection LIKE :search OR floorPlateHasLining LIKE :search OR functionalLocation LIKE :search OR headDiameter LIKE :search OR impactTest LIKE :search OR insideRadius LIKE :search OR insulation LIKE :search OR knuckleRadius LIKE :search OR lining LIKE :search OR material LIKE :search OR maxDesignPressure LIKE :search OR maxDesignTemperature LIKE :search OR maxOpFillHeight LIKE :search OR maxOpPressure LIKE :search OR maxOpTemp LIKE :search OR minDesignPressure LIKE :search OR minDesignTemperature LIKE :search OR minOpTemp LIKE :search OR minTensileStrength LIKE :search OR minYieldStrength LIKE :search OR nominalWallThickness LIKE :search OR normalCapacity LIKE :search OR normalCapacityUnit LIKE :search OR operatingStatus LIKE :search OR orientation LIKE :search OR outsideRadius LIKE :search OR plateThickness LIKE :search OR pvFormula LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR specificGravity LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR tankDiameter LIKE :search OR underGround LIKE :search OR unitDesignPressure LIKE :search OR unitDesignTemperature LIKE :search OR unitOpTemp LIKE :search OR unitOpPressure LIKE :search OR yearOfCommission LIKE :search)  WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Description' THEN description LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted'")
    /**
     * Returns the filtered total used to page getAssetRegistersSE-style lists. The SE tables hide
     * 'Deleted' rows, while the CC queries above hide 'Synced' ones.
     */
    fun getAssetRegistersSECount(
        search: String?, filters: List<String?>?, filterBy: String?, searchBy: String?
    ): Int

    /**
     * Unfiltered total of non-deleted SE rows; search and filters are ignored.
     */
    @get:Query("SELECT COUNT(*) FROM cyvaTraSE WHERE syncStatus != 'Deleted'")
    val assetRegistersSECount: Int

    // SQLite only accepts OFFSET together with a LIMIT, so a very large LIMIT is used
    @Query("SELECT * FROM cyvaTraSE WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAssetRegistersSEBySyncStatus(
        syncStatus: String?,
        offset: Int
    ): List<CyvaTraSE?>?

    @Query("SELECT * FROM cyvaTraSEFeatures WHERE (CASE WHEN :equipmentId = '' THEN se_id LIKE '%%' ELSE se_id = :equipmentId END) AND featureId LIKE :search AND syncStatus != 'Deleted' LIMIT :limit OFFSET :start")
    fun getAssetRegistersSEFeatureByEquipment(
        equipmentId: String?,
        start: Int,
        limit: Int,
        search: String?
    ): List<CyvaTraSEFeatures?>?

    @Query("SELECT * FROM cyvaTraSEFeatures WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAssetRegistersSEFeatureBySyncStatus(
        syncStatus: String?,
        offset: Int
    ): List<CyvaTraSEFeatures?>?

    @Query("SELECT * FROM cyvaTraSEFeatures WHERE (CASE WHEN :searchBy = 'all' THEN(allowableStress LIKE :search OR allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR designCode LIKE :search OR designCodeYear LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureClass LIKE :search OR featureId LIKE :search OR featureSize LIKE :search OR featureType LIKE :search OR insideDiameter LIKE :search OR insideDiameterUnit LIKE :search OR jointFactor LIKE :search OR mAwt LIKE :search OR materialGrade LIKE :search OR materialSpecification LIKE :search OR materialType LIKE :search OR nwt LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR status LIKE :search OR statusIndicator LIKE :search OR subProjectName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Drawing Number' THEN drawingNumber LIKE :search WHEN :searchBy = 'Feature ID' THEN featureId LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'FeatureTypeId' THEN featureTypeId IN (:filters) WHEN :filterBy = '' THEN featureTypeId LIKE '%%' END)  AND syncStatus != 'Deleted' ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName WHEN :sortBy = 'Sub Project' THEN subProjectName WHEN :sortBy = 'Feature ID' THEN featureId WHEN :sortBy = 'Feature Type' THEN featureType WHEN :sortBy = 'Drawing Number' THEN drawingNumber  END) END COLLATE NOCASE ASC,CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName WHEN :sortBy = 'Sub Project' THEN subProjectName WHEN :sortBy = 'Feature ID' THEN featureId WHEN :sortBy = 'Feature Type' THEN featureType WHEN :sortBy = 'Drawing Number' THEN drawingNumber END) END COLLATE NOCASE DESC LIMIT :limit OFFSET :start")
    /**
     * Search and filter work as in the count query below, and both must stay in step with it or
     * page totals drift. The sort uses two keys. For 'ASC' the first key holds the column and the
     * second is NULL on every row; for 'DESC' it is the other way round. An unknown sortBy or
     * sortOrder makes both keys NULL, which leaves the row order unspecified. COLLATE NOCASE makes
     * the sort case-insensitive. start is a row offset, not a page number: page 3 at 20 rows per
     * page means start 40 and limit 20.
     */
    fun getAssetRegistersSEFeatures(
        start: Int,
        limit: Int,
        search: String?,
        sortBy: String?,
        sortOrder: String?,
        filters: List<String?>?,
        filterBy: String?,
        searchBy: String?
    ): List<CyvaTraSEFeatures?>?

    @Query("SELECT COUNT(*)  FROM cyvaTraSEFeatures WHERE (CASE WHEN :searchBy = 'all' THEN(allowableStress LIKE :search OR allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR designCode LIKE :search OR designCodeYear LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureClass LIKE :search OR featureId LIKE :search OR featureSize LIKE :search OR featureType LIKE :search OR insideDiameter LIKE :search OR insideDiameterUnit LIKE :search OR jointFactor LIKE :search OR mAwt LIKE :search OR materialGrade LIKE :search OR materialSpecification LIKE :search OR materialType LIKE :search OR nwt LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR status LIKE :search OR statusIndicator LIKE :search OR subProjectName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Drawing Number' THEN drawingNumber LIKE :search WHEN :searchBy = 'Feature ID' THEN featureId LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'FeatureTypeId' THEN featureTypeId IN (:filters) WHEN :filterBy = '' THEN featureTypeId LIKE '%%' END) AND syncStatus != 'Deleted'")
    fun getAssetRegistersSEFeaturesCount(
        search: String?, filters: List<String?>?, filterBy: String?, searchBy: String?
    ): Int

    /**
     * Unfiltered total of non-deleted SE features. Use getAssetRegistersSEFeaturesCount when a
     * search or filter is active.
     */
    @get:Query("SELECT COUNT(*) FROM cyvaTraSEFeatures WHERE syncStatus != 'Deleted'")
    val assetRegistersSEFeaturesCount: Int

    /**
     * Same search, filter and sort as getAssetRegistersSEFeatures, further limited to features
     * whose se_id is in seIds. An empty seIds list returns no rows. If any of these clauses change
     * here, change them in getAssetRegistersSEFeaturesWithCarryOnSearchCount too.
     */
    @Query("SELECT * FROM cyvaTraSEFeatures WHERE (se_id IN (:seIds)) AND (CASE WHEN :searchBy = 'all' THEN(allowableStress LIKE :search OR allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR designCode LIKE :search OR designCodeYear LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureClass LIKE :search OR featureId LIKE :search OR featureSize LIKE :search OR featureType LIKE :search OR insideDiameter LIKE :search OR insideDiameterUnit LIKE :search OR jointFactor LIKE :search OR mAwt LIKE :search OR materialGrade LIKE :search OR materialSpecification LIKE :search OR materialType LIKE :search OR nwt LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR status LIKE :search OR statusIndicator LIKE :search OR subProjectName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Drawing Number' THEN drawingNumber LIKE :search WHEN :searchBy = 'Feature ID' THEN featureId LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'FeatureTypeId' THEN featureTypeId IN (:filters) WHEN :filterBy = '' THEN featureTypeId LIKE '%%' END)  AND syncStatus != 'Deleted' ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName WHEN :sortBy = 'Sub Project' THEN subProjectName WHEN :sortBy = 'Feature ID' THEN featureId WHEN :sortBy = 'Feature Type' THEN featureType WHEN :sortBy = 'Drawing Number' THEN drawingNumber  END) END COLLATE NOCASE ASC,CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName WHEN :sortBy = 'Sub Project' THEN subProjectName WHEN :sortBy = 'Feature ID' THEN featureId WHEN :sortBy = 'Feature Type' THEN featureType WHEN :sortBy = 'Drawing Number' THEN drawingNumber END) END COLLATE NOCASE DESC LIMIT :limit OFFSET :start")
    /**
     * seIds comes before searchBy here, unlike in getAssetRegistersSEFeatures, so callers must
     * pass the arguments by this order.
     */
    fun getAssetRegistersSEFeaturesWithCarryOnSearch(
        start: Int,
        limit: Int,
        search: String?,
        sortBy: String?,
        sortOrder: String?,
        filters: List<String?>?,
        filterBy: String?,
        seIds: List<String?>?,
        searchBy: String?
    ): List<CyvaTraSEFeatures?>?

    @Query("SELECT COUNT(*)  FROM cyvaTraSEFeatures WHERE (se_id IN (:seIds)) AND (CASE WHEN :searchBy = 'all' THEN(allowableStress LIKE :search OR allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR designCode LIKE :search OR designCodeYear LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureClass LIKE :search OR featureId LIKE :search OR featureSize LIKE :search OR featureType LIKE :search OR insideDiameter LIKE :search OR insideDiameterUnit LIKE :search OR jointFactor LIKE :search OR mAwt LIKE :search OR materialGrade LIKE :search OR materialSpecification LIKE :search OR materialType LIKE :search OR nwt LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR status LIKE :search OR statusIndicator LIKE :search OR subProjectName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Drawing Number' THEN drawingNumber LIKE :search WHEN :searchBy = 'Feature ID' THEN featureId LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'FeatureTypeId' THEN featureTypeId IN (:filters) WHEN :filterBy = '' THEN featureTypeId LIKE '%%' END) AND syncStatus != 'Deleted'")
    fun getAssetRegistersSEFeaturesWithCarryOnSearchCount(
        search: String?,
        filters: List<String?>?,
        filterBy: String?,
        seIds: List<String?>?,
        searchBy: String?
    ): Int

    /**
     * Returns a list even for one id; the list is empty when no row has that id.
     */
    @Query("SELECT * FROM cyvaTraSEFeatures WHERE id = :id")
    fun getAssetRegistersSEFeaturesById(id: String?): List<CyvaTraSEFeatures?>?

    @Query("SELECT * FROM cyvaTraSEFeatures WHERE id IN (:ids)")
    fun getAssetRegistersSEFeaturesByIds(ids: ArrayList<String?>?): List<CyvaTraSEFeatures?>?
}
