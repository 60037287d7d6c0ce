package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import java.util.ArrayList

/**
 * Room DAO for the CC feature, cathodic and chemical register tables. Every listing and count
 * query hides rows whose syncStatus is 'Deleted'. The ByIds and BySyncStatus lookups do not filter
 * on syncStatus.
 */
@Dao
interface CyvaTraCCDao {
    //asset register CC features
    @Query(
            "SELECT * FROM cyvaTraCCFeatures WHERE " +
                    "(CASE WHEN :searchBy = 'all' THEN(access LIKE :search OR allowableStress LIKE :search OR " +
                    "allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR " +
                    "concUnit LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR " +
                    "designCode LIKE :search OR designCodeYear LIKE :search OR designFactor LIKE :search OR " +
                    "designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR " +
                    "designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureId LIKE :search OR " +
                    "featureType LIKE :search OR featureSize LIKE :search OR insideDiameter LIKE :search OR " +
                    "insideDiameterUnit LIKE :search OR insulationStatus LIKE :search OR jointFactor LIKE :search OR " +
                    "lineNumber LIKE :search OR mAwt LIKE :search OR mAwtunit LIKE :search OR materialGrade LIKE :search OR " +
                    "materialSpecification LIKE :search OR materialType LIKE :search OR mechanicalAllowance LIKE :search OR " +
                    "nwt LIKE :search OR nwtUnit LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR " +
                    "pid LIKE :search OR pipingFormula LIKE :search OR schedule LIKE :search OR status LIKE :search OR " +
                    "statusIndicator LIKE :search OR subProjectName LIKE :search OR temperatureFactor LIKE :search)  " +
                    "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search  " +
                    "WHEN :searchBy = 'Piping Tag/Line Number' THEN lineNumber LIKE :search " +
                    "WHEN :searchBy = 'Feature ID' THEN featureId LIKE :search " +
                    "WHEN :searchBy = 'Drawing Number' THEN drawingNumber LIKE :search END) AND " +
                    "(CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
                    "WHEN :filterBy = 'FeatureTypeId' THEN featureTypeId IN (:filters) " +
                    "WHEN :filterBy = '' THEN featureTypeId LIKE '%%' END) " +
                    " AND syncStatus != 'Deleted' ORDER BY " +
                    "CASE WHEN :sortOrder = 'ASC' THEN " +
                    "(CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                    "WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                    "WHEN :sortBy = 'Line Number' THEN lineNumber " +
                    "WHEN :sortBy = 'P&ID' THEN pid " +
                    "WHEN :sortBy = 'Feature ID' THEN featureId " +
                    "WHEN :sortBy = 'Feature Type' THEN featureType " +
                    "WHEN :sortBy = 'Drawing Number' THEN drawingNumber " +
                    " END) END COLLATE NOCASE ASC," +
                    "CASE WHEN :sortOrder = 'DESC' THEN " +
                    "(CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                    "WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                    "WHEN :sortBy = 'Line Number' THEN lineNumber " +
                    "WHEN :sortBy = 'P&ID' THEN pid " +
                    "WHEN :sortBy = 'Feature ID' THEN featureId " +
                    "WHEN :sortBy = 'Feature Type' THEN featureType " +
                    "WHEN :sortBy = 'Drawing Number' THEN drawingNumber " +
                    "END) END COLLATE NOCASE DESC " +
                    "LIMIT :limit OFFSET :start"
    )
    /**
     * Both CASE blocks in WHERE yield NULL when searchBy or filterBy matches none of the listed
     * strings, and a NULL condition drops every row. Callers must pass these labels exactly, since
     * = compares them case-sensitively.
     */
    fun getAssetRegistersCCFeatures(
            start: Int,
            limit: Int,
            search: String,
            sortBy: String,
            sortOrder: String,
            filters: List<String>,
            filterBy: String,
            searchBy: String
    ): List<CyvaTraCCFeatures>

    /**
     * Every IN list is expanded by Room into one bound parameter per element, so very long
     * pipingIds or filters lists can exceed SQLite's bound-variable limit.
     */
    @Query(
        "SELECT * FROM cyvaTraCCFeatures WHERE (piping_id IN " +
                "(:pipingIds)) AND " +
                "(CASE WHEN :searchBy = 'all' THEN(access LIKE :search OR allowableStress LIKE :search OR " +
                "allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR " +
                "concUnit LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR " +
                "designCode LIKE :search OR designCodeYear LIKE :search OR designFactor LIKE :search OR " +
                "designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR " +
                "designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureId LIKE :search OR " +
                "featureType LIKE :search OR featureSize LIKE :search OR insideDiameter LIKE :search OR " +
                "insideDiameterUnit LIKE :search OR insulationStatus LIKE :search OR jointFactor LIKE :search OR " +
                "lineNumber LIKE :search OR mAwt LIKE :search OR mAwtunit LIKE :search OR materialGrade LIKE :search OR " +
                "materialSpecification LIKE :search OR materialType LIKE :search OR mechanicalAllowance LIKE :search OR " +
                "nwt LIKE :search OR nwtUnit LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR " +
                "pid LIKE :search OR pipingFormula LIKE :search OR schedule LIKE :search OR status LIKE :search OR " +
                "statusIndicator LIKE :search OR subProjectName LIKE :search OR temperatureFactor LIKE :search)  " +
                "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search  " +
                "WHEN :searchBy = 'Piping Tag/Line Number' THEN lineNumber LIKE :search " +
                "WHEN :searchBy = 'Feature ID' THEN featureId LIKE :search " +
                "WHEN :searchBy = 'Drawing Number' THEN drawingNumber LIKE :search END) AND " +
                "(CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
                "WHEN :filterBy = 'FeatureTypeId' THEN featureTypeId IN (:filters) " +
                "WHEN :filterBy = '' THEN featureTypeId LIKE '%%' END) " +
                " AND syncStatus != 'Deleted' ORDER BY " +
                "CASE WHEN :sortOrder = 'ASC' THEN " +
                "(CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                "WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                "WHEN :sortBy = 'Line Number' THEN lineNumber " +
                "WHEN :sortBy = 'P&ID' THEN pid " +
                "WHEN :sortBy = 'Feature ID' THEN featureId " +
                "WHEN :sortBy = 'Feature Type' THEN featureType " +
                "WHEN :sortBy = 'Drawing Number' THEN drawingNumber " +
                " END) END COLLATE NOCASE ASC," +
                "CASE WHEN :sortOrder = 'DESC' THEN " +
                "(CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                "WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                "WHEN :sortBy = 'Line Number' THEN lineNumber " +
                "WHEN :sortBy = 'P&ID' THEN pid " +
                "WHEN :sortBy = 'Feature ID' THEN featureId " +
                "WHEN :sortBy = 'Feature Type' THEN featureType " +
                "WHEN :sortBy = 'Drawing Number' THEN drawingNumber " +
                "END) END COLLATE NOCASE DESC " + "LIMIT :limit OFFSET :start"
    )
    /**
     * Same as getAssetRegistersCCFeatures, but also keeps only rows whose piping_id is in
     * pipingIds. An empty pipingIds list becomes IN (), which SQLite treats as false, so no rows
     * come back.
     */
    fun getAssetRegistersCCFeaturesWithCarryOnSearch(
        start: Int,
        limit: Int,
        search: String,
        sortBy: String,
        sortOrder: String,
        filters: List<String>,
        filterBy: String,
        pipingIds: List<String>,
        searchBy: String
    ): List<CyvaTraCCFeatures>

    /**
     * Counts every row not marked Deleted, ignoring search and filters. Rows whose syncStatus is
     * NULL are also left out, since NULL != 'Deleted' is not true.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCFeatures WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCFeaturesCount(): Int

    /**
     * When filterBy names a column but filters is empty, IN () is false and the count is zero.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCFeatures WHERE " +
            "(CASE WHEN :searchBy = 'all' THEN(access LIKE :search OR allowableStress LIKE :search OR " +
            "allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR " +
            "concUnit LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR " +
            "designCode LIKE :search OR designCodeYear LIKE :search OR designFactor LIKE :search OR " +
            "designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR " +
            "designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureId LIKE :search OR " +
            "featureType LIKE :search OR featureSize LIKE :search OR insideDiameter LIKE :search OR " +
            "insideDiameterUnit LIKE :search OR insulationStatus LIKE :search OR jointFactor LIKE :search OR " +
            "lineNumber LIKE :search OR mAwt LIKE :search OR mAwtunit LIKE :search OR materialGrade LIKE :search OR " +
            "materialSpecification LIKE :search OR materialType LIKE :search OR mechanicalAllowance LIKE :search OR " +
            "nwt LIKE :search OR nwtUnit LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR " +
            "pid LIKE :search OR pipingFormula LIKE :search OR schedule LIKE :search OR status LIKE :search OR " +
            "statusIndicator LIKE :search OR subProjectName LIKE :search OR temperatureFactor LIKE :search)  " +
            "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search  " +
            "WHEN :searchBy = 'Piping Tag/Line Number' THEN lineNumber LIKE :search " +
            "WHEN :searchBy = 'Feature ID' THEN featureId LIKE :search " +
            "WHEN :searchBy = 'Drawing Number' THEN drawingNumber LIKE :search END) AND " +
            "(CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
            "WHEN :filterBy = 'FeatureTypeId' THEN featureTypeId IN (:filters) " +
            "WHEN :filterBy = '' THEN featureTypeId LIKE '%%' END) " +
            "AND syncStatus != 'Deleted'")
    /**
     * The WHERE mirrors getAssetRegistersCCFeatures but has no ORDER BY or LIMIT, so it counts
     * every match rather than one page. Change both queries together or paging totals drift.
     */
    fun getAssetRegistersCCFeaturesCount(
            search: String,
            filters: List<String>,
            filterBy: String,
            searchBy: String): Int

    /**
     * Keep this WHERE matching getAssetRegistersCCFeaturesWithCarryOnSearch. An empty pipingIds
     * list makes the count zero.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCFeatures WHERE (piping_id IN (:pipingIds)) AND " +
            "(CASE WHEN :searchBy = 'all' THEN(access LIKE :search OR allowableStress LIKE :search OR " +
            "allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR " +
            "concUnit LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR " +
            "designCode LIKE :search OR designCodeYear LIKE :search OR designFactor LIKE :search OR " +
            "designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR " +
            "designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureId LIKE :search OR " +
            "featureType LIKE :search OR featureSize LIKE :search OR insideDiameter LIKE :search OR " +
            "insideDiameterUnit LIKE :search OR insulationStatus LIKE :search OR jointFactor LIKE :search OR " +
            "lineNumber LIKE :search OR mAwt LIKE :search OR mAwtunit LIKE :search OR materialGrade LIKE :search OR " +
            "materialSpecification LIKE :search OR materialType LIKE :search OR mechanicalAllowance LIKE :search OR " +
            "nwt LIKE :search OR nwtUnit LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR " +
            "pid LIKE :search OR pipingFormula LIKE :search OR schedule LIKE :search OR status LIKE :search OR " +
            "statusIndicator LIKE :search OR subProjectName LIKE :search OR temperatureFactor LIKE :search)  " +
            "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search  " +
            "WHEN :searchBy = 'Piping Tag/Line Number' THEN lineNumber LIKE :search " +
            "WHEN :searchBy = 'Feature ID' THEN featureId LIKE :search " +
            "WHEN :searchBy = 'Drawing Number' THEN drawingNumber LIKE :search END) AND " +
            "(CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
            "WHEN :filterBy = 'FeatureTypeId' THEN featureTypeId IN (:filters) " +
            "WHEN :filterBy = '' THEN featureTypeId LIKE '%%' END) AND syncStatus != 'Deleted'")
    /**
     * The WHERE must stay identical to getAssetRegistersCCFeaturesWithCarryOnSearch so the total
     * agrees with the pages it counts.
     */
    fun getAssetRegistersCCFeaturesWithCarryOnSearchCount(
        search: String,
        filters: List<String>,
        filterBy: String,
        pipingIds: List<String>,
        searchBy: String
    ): Int

    /**
     * In 'all' mode the search covers seven text columns. Several sortable columns, such as tag,
     * serviceName and anodeType, are not searched.
     */
    @Query(
            "SELECT * FROM cyvaTraCCMCathodic WHERE " +
                    "(CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR cpType LIKE :search OR " +
                    "locationDescription LIKE :search  OR systemPlantLocation LIKE :search OR " +
                    "referenceElectrode LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) " +
                    "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search " +
                    "WHEN :searchBy = 'Location' THEN locationDescription LIKE :search END) AND " +
                    "(CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
                    "WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) " +
                    "WHEN :filterBy = 'cpTypeId' THEN cpTypeId IN (:filters) " +
                    "WHEN :filterBy = 'electrodeReference' THEN referenceElectrodeId IN (:filters) " +
                    "WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) " +
                    "AND syncStatus != 'Deleted' ORDER BY " +
                    "CASE WHEN :sortOrder = 'ASC' THEN " +
                    "(CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                    "WHEN :sortBy = 'System' THEN systemName " +
                    "WHEN :sortBy = 'SubProject' THEN subProjectName " +
                    "WHEN :sortBy = 'Location' THEN locationDescription " +
                    "WHEN :sortBy = 'CP Type' THEN cpType " +
                    "WHEN :sortBy = 'Tag' THEN tag " +
                    "WHEN :sortBy = 'Service' THEN serviceName " +
                    "WHEN :sortBy = 'Reference Electrode' THEN referenceElectrode " +
                    "WHEN :sortBy = 'Anode Type' THEN anodeType " +
                    "WHEN :sortBy = 'Monitoring Method' THEN monitoringMethod " +
                    "END) END COLLATE NOCASE ASC," +
                    "CASE WHEN :sortOrder = 'DESC' THEN " +
                    " (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                    "WHEN :sortBy = 'System' THEN systemName " +
                    "WHEN :sortBy = 'SubProject' THEN subProjectName " +
                    "WHEN :sortBy = 'Location' THEN locationDescription " +
                    "WHEN :sortBy = 'CP Type' THEN cpType " +
                    "WHEN :sortBy = 'Tag' THEN tag " +
                    "WHEN :sortBy = 'Service' THEN serviceName " +
                    "WHEN :sortBy = 'Reference Electrode' THEN referenceElectrode " +
                    "WHEN :sortBy = 'Anode Type' THEN anodeType " +
                    "WHEN :sortBy = 'Monitoring Method' THEN monitoringMethod " +
                    "END) END COLLATE NOCASE DESC " +
                    "LIMIT :limit OFFSET :start"
    )
    /**
     * searchBy accepts only 'all', 'Asset Tag' and 'Location'. Any other value matches nothing
     * because the CASE yields NULL.
     */
    fun getAssetRegistersCCMCathodic(
            start: Int,
            limit: Int,
            search: String,
            sortBy: String,
            sortOrder: String,
            filters: List<String>,
            filterBy: String,
            searchBy: String
    ): List<CyvaTraCCMCathodic>

    /**
     * Counts every row not marked Deleted, ignoring search and filters. A NULL syncStatus also
     * fails the != test.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCathodic WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCMCathodicCount(): Int

    @Query("SELECT COUNT(*) FROM cyvaTraCCMCathodic WHERE " +
            "(CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR cpType LIKE :search OR " +
            "locationDescription LIKE :search OR systemPlantLocation LIKE :search OR " +
            "referenceElectrode LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) " +
            "WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search " +
            "WHEN :searchBy = 'Location' THEN locationDescription LIKE :search END) AND " +
            "(CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
            "WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) " +
            "WHEN :filterBy = 'cpTypeId' THEN cpTypeId IN (:filters) " +
            "WHEN :filterBy = 'electrodeReference' THEN referenceElectrodeId IN (:filters) " +
            "WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) " +
            "AND syncStatus != 'Deleted'")
    /**
     * This repeats the WHERE of the paged cathodic query without ORDER BY or LIMIT. Keep the two
     * in step so the total matches what paging can reach.
     */
    fun getAssetRegistersCCMCathodicCount(
            search: String,
            filters: List<String>,
            filterBy: String,
            searchBy: String): Int

    /**
     * A row marked Deleted is not found by its id here, though getAssetRegistersCCMCathodicByIds
     * still returns it.
     */
    @Query("SELECT * FROM cyvaTraCCMCathodic WHERE id = :id AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMCathodic(id: String): CyvaTraCCMCathodic

    /**
     * There is no syncStatus filter here, so rows marked Deleted are returned too.
     */
    @Query("SELECT * FROM cyvaTraCCMCathodic WHERE id IN (:ids)")
    fun getAssetRegistersCCMCathodicByIds(ids: ArrayList<String>?): List<CyvaTraCCMCathodic>

    /**
     * SQLite only accepts OFFSET after a LIMIT, so a large LIMIT is given to skip offset rows and
     * return the rest. The status must match exactly and may be 'Deleted', unlike the listing
     * queries.
     */
    @Query("SELECT * FROM cyvaTraCCMCathodic WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAssetRegistersCCMCathodicBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCMCathodic>

    //asset register CCM chemical
    @Query(
            "SELECT * FROM cyvaTraCCMChemical WHERE " +
                    "(CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR chemicalName LIKE :search OR " +
                    "chemicalType LIKE :search OR locationDescription LIKE :search OR pumpTag LIKE :search OR " +
                    "subProjectName LIKE :search OR systemName LIKE :search) " +
                    "WHEN :searchBy = 'Asset Tag' THEN assetTagName Like :search " +
                    "WHEN :searchBy = 'Location Description' THEN locationDescription Like :search " +
                    "WHEN :searchBy = 'Pump Tag' THEN pumpTag Like :search " +
                    "WHEN :searchBy = 'Chemical Name' THEN chemicalName Like :search END) AND " +
                    "(CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) " +
                    "WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) " +
                    "WHEN :filterBy = 'chemicalTypeId' THEN chemicalTypeId IN (:filters) " +
                    "WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) " +
                    "AND syncStatus != 'Deleted'  ORDER BY " +
                    "CASE WHEN :sortOrder = 'ASC' THEN " +
                    "(CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                    "WHEN :sortBy = 'System' THEN systemName " +
                    "WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                    "WHEN :sortBy = 'Location' THEN locationDescription " +
                    "WHEN :sortBy = 'Plant' THEN plant " +
                    "WHEN :sortBy = 'P&ID' THEN pid " +
                    "WHEN :sortBy = 'stage' THEN stage " +
                    "WHEN :sortBy = 'Type' THEN type " +
                    "WHEN :sortBy = 'Line Description' THEN lineDescription " +
                    "WHEN :sortBy = 'Chemical Type' THEN chemicalType " +
                    "WHEN :sortBy = 'Chemical Supplier' THEN chemicalSupplier " +
                    "WHEN :sortBy = 'Target Concentration' THEN targetConcentration " +
                    "WHEN :sortBy = 'Target Dosage' THEN targetDosage " +
                    "WHEN :sortBy = 'Pump Rating' THEN pumpRating " +
                    "WHEN :sortBy = 'Pump Tag' THEN pumpTag " +
                    "WHEN :sortBy = 'Service' THEN serviceName " +
                    "WHEN :sortBy = 'Pump Type' THEN pumpType " +
                    "WHEN :sortBy = 'Injection Method' THEN injectionMethod " +
                    "END) END COLLATE NOCASE ASC," +
                    "CASE WHEN :sortOrder = 'DESC' THEN " +
                    "(CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName " +
                    "WHEN :sortBy = 'System' THEN systemName " +
                    "WHEN :sortBy = 'Sub Project' THEN subProjectName " +
                    "WHEN :sortBy = 'Location' THEN locationDescription " +
                    "WHEN :sortBy = 'Plant' THEN plant " +
                    "WHEN :sortBy = 'P&ID' THEN pid " +
                    "WHEN :sortBy = 'stage' THEN stage " +
                    "WHEN :sortBy = 'Type' THEN type " +
                    "WHEN :sortBy = 'Line Description' THEN lineDescription " +
                    "WHEN :sortBy = 'Chemical Type' THEN chemicalType " +
                    "WHEN :sortBy = 'Chemical Supplier' THEN chemicalSupplier " +
                    "WHEN :sortBy = 'Target Concentration' THEN targetConcentration " +
                    "WHEN :sortBy = 'Target Dosage' THEN targetDosage " +
                    "WHEN :sortBy = 'Pump Rating' THEN pumpRating " +
                    "WHEN :sortBy = 'Pump Tag' THEN pumpTag " +
                    "WHEN :sortBy = 'Service' THEN serviceName " +
                    "WHEN :sortBy = 'Pump Type' THEN pumpType " +
                    "WHEN :sortBy = 'Injection Method' THEN injectionMethod " +
                    "END) END COLLATE NOCASE DESC " +
                    "LIMIT :limit OFFSET :start"
    )
    /**
     * The searchBy labels differ from the cathodic table ('Location Description', 'Pump Tag',
     * 'Chemical Name'). Any value not listed yields NULL and returns no rows.
     */
    fun getAssetRegistersCCMChemical(
            start: Int,
            limit: Int,
            search: String,
            sortBy: String,
            sortOrder: String,
            filters: List<String>,
            filterBy: String,
            searchBy: String
    ): List<CyvaTraCCMChemical>

    /**
     * Counts every row not marked Deleted, ignoring search and filters. A NULL syncStatus also
     * fails the != test.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMChemical WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCMChemicalCount(): Int

    @Query("SELECT * FROM cyvaTraCCMChemical WHERE id = :id " +
            "AND syncStatus != 'Deleted'")
    /**
     * A row marked Deleted is not found by its id here, though getAssetRegistersCCMChemicalByIds
     * still returns it.
     */
    fun getAssetRegistersCCMChemical(id: String): CyvaTraCCMChemical

    /**
     * There is no syncStatus filter here, so rows marked Deleted are returned too.
     */
    @Query("SELECT * FROM cyvaTraCCMChemical WHERE id IN (:ids)")
    fun getAssetRegistersCCMChemicalByIds(ids: ArrayList<String>?): List<CyvaTraCCMChemical>

    @Query("SELECT * FROM cyvaTraCCMChemical " +
            "WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    /**
     * SQLite only accepts OFFSET after a LIMIT, so a large LIMIT lets offset alone set where the
     * rows begin. Rows whose syncStatus equals the given value are returned, including 'Deleted'.
     */
    fun getAssetRegistersCCMChemicalBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCMChemical>
}
