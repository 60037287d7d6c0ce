package com.elrato.android.database.dao.cyvatra

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import annotations.NonNull2
import annotations.Nullable2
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

/**
 * Room DAO over the asset register tables. Reads hide rows whose syncStatus is 'Deleted'. Because
 * SQL treats a comparison with NULL as unknown, rows with a NULL syncStatus are hidden too.
 * Methods that do not return LiveData run synchronously, so Room rejects them on the main thread
 * unless the database allows main-thread queries.
 */
@Dao
interface CyvaTraCCDao {

    /**
     * Returns LiveData, so Room runs the query off the main thread and emits again whenever
     * cyvaTraSE changes. An empty subProjectId switches to LIKE '%%', which matches every
     * non-null subProjectId. The search text goes straight into LIKE, so callers add their own
     * wildcards, e.g. "%pump%". SQLite LIKE ignores case only for ASCII letters.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE (CASE WHEN :subProjectId = '' THEN subProjectId LIKE '%%' ELSE subProjectId = :subProjectId END) AND (locationDescription LIKE :search OR  assetTypeGroup LIKE :search OR elementType LIKE :search OR coatingType LIKE :search ) AND syncStatus != 'Deleted' ORDER BY updatedAtTs LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersSE(@NonNull2 subProjectId: String, start: Int, limit: Int, @NonNull2 search: String): LiveData<List<CyvaTraSE>?>?

    @Query("SELECT * FROM cyvaTraSE WHERE (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND  (CASE WHEN :southwestLongitude <= :northeastLongitude THEN  (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE  (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersSEBySubproject(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraSE?>?

    //cc
    @Query("SELECT * FROM cyvaTraCCMChemical WHERE (CASE WHEN :subProjectId = '' THEN subProjectId LIKE '%%' ELSE subProjectId = :subProjectId END) AND (locationDescription LIKE :search OR systemName LIKE :search OR chemicalType LIKE :search)  AND syncStatus != 'Deleted' ORDER BY updatedAtTs AND systemName LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCMChemicalBySubProjectId(@NonNull2 subProjectId: String, start: Int, limit: Int, @NonNull2 search: String): List<CyvaTraCCMChemical>

    /**
     * Exact subProjectId match with no paging. An empty string matches only rows whose
     * subProjectId is literally empty.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus != 'Deleted' AND subProjectId = :subProjectId")
    fun getAllAssetRegistersCCBySubProject(@NonNull2 subProjectId: String): List<CyvaTraCC>
    /**
     * start is the row offset and limit is the page size. For example, start 40 and limit 20 give
     * rows 41 to 60 of the filtered set.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus != 'Deleted' AND assetTagName LIKE :search AND subProjectId = :subProjectId  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCBySubProject(@NonNull2 subProjectId: String, start: Int, limit: Int, @NonNull2 search: String): List<CyvaTraCC>

    /**
     * A null projectAssetId compares as NULL and returns an empty list. Rows marked 'Deleted' are
     * not filtered out here.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE projectAssetId = :projectAssetId ")
    fun getAllAssetRegistersCCByProjectAssetId(@Nullable2 projectAssetId: String?): List<CyvaTraCC>

    /**
     * Has no subproject condition at all, so it returns matching rows from every subproject.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus != 'Deleted' AND assetTagName LIKE :search  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCForEmptySubProject(start: Int, limit: Int, @NonNull2 search: String): List<CyvaTraCC>

    /**
     * Map viewport query. Latitude must be above the southwest edge and at most the northeast
     * edge. When southwestLongitude exceeds northeastLongitude, the box crosses the 180° meridian
     * and the longitude test becomes an OR. With southwest 170 and northeast -170, a row at 175 or
     * at -175 matches and a row at 0 does not. At most 10 rows come back, lowest updatedAtTs
     * first.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCC(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCC>
    /**
     * Both subProjectId and systemId must match exactly. Neither has an empty-string fallback.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus != 'Deleted' AND assetTagName LIKE :search AND subProjectId = :subProjectId AND systemId = :systemId  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCBySubProjectAndSystem(@NonNull2 subProjectId: String, @NonNull2 systemId: String, start: Int, limit: Int, @NonNull2 search: String): List<CyvaTraCC>
    /**
     * filterBy 'SubProjectId' keeps rows whose subProjectId is in the list, so an empty list
     * matches nothing. filterBy '' keeps any non-null subProjectId and ignores the list. Any other
     * filterBy leaves the CASE as NULL, so no rows return. The box test and the 10-row cap follow
     * the same rules as getAllAssetRegistersCC.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END)  AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCBySubProjectForMaps(@NonNull2 subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, @NonNull2 filterBy: String):  List<CyvaTraCC>
    /**
     * Hard delete: the row disappears rather than being marked 'Deleted'. An unknown id is a
     * no-op.
     */
    @Query("DELETE FROM cyvaTraCC WHERE id = :id")
    fun deleteCyvaTraCCById(@NonNull2 id: String)

    /**
     * Room matches the row by the entity's primary key. Other field values are ignored, and a
     * missing row is a no-op.
     */
    @Delete
    fun deleteCyvaTraCC(@NonNull2 cyvaTraCC: CyvaTraCC)
    /**
     * Removes rows whose subproject no longer exists locally, so run it after the subProject table
     * has been refreshed. An empty subProject table deletes every row with a non-null
     * subProjectId. Rows with a NULL subProjectId survive because NOT IN yields NULL for them.
     */
    @Query("DELETE  from cyvaTraCC where subProjectId not in (select id from subProject) ")
    fun deleteBysupPorject()


    //features
    @Query("SELECT * FROM cyvaTraCCFeatures WHERE syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCFeatures(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCCFeatures>

    /**
     * An empty pipingId lists features for every non-null piping_id. Otherwise only that piping's
     * features are listed. featureId is the only searched column.
     */
    @Query("SELECT * FROM cyvaTraCCFeatures WHERE (CASE WHEN :pipingId = '' THEN piping_id LIKE '%%' ELSE piping_id = :pipingId END) AND featureId LIKE :search  AND syncStatus != 'Deleted' LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCFeaturesByPipingId(@NonNull2 pipingId: String, start: Int, limit: Int, @NonNull2 search: String): List<CyvaTraCCFeatures>

    /**
     * Same subproject filter and viewport rules as getAllAssetRegistersCCBySubProjectForMaps,
     * applied to features.
     */
    @Query("SELECT * FROM cyvaTraCCFeatures WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCFeaturesBySubProject(@NonNull2 subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, @NonNull2 filterBy: String):  List<CyvaTraCCFeatures>
    /**
     * Inner join: a cathodic row appears only if its activityId matches a ccmActivity whose slug
     * is 'cathodic' and whose datasheetSlug is set. Rows with no matching activity are dropped.
     */
    @Query("SELECT * FROM cyvaTraCCMCathodic INNER JOIN ccmActivity ON cyvaTraCCMCathodic.activityId = ccmActivity.activityId WHERE (CASE WHEN :subProjectId = '' THEN cyvaTraCCMCathodic.subProjectId LIKE '%%' ELSE cyvaTraCCMCathodic.subProjectId = :subProjectId END) AND (cyvaTraCCMCathodic.locationDescription LIKE :search OR cyvaTraCCMCathodic.systemName LIKE :search OR cyvaTraCCMCathodic.activityName LIKE :search)  AND cyvaTraCCMCathodic.syncStatus != 'Deleted' AND ccmActivity.slug = 'cathodic' AND ccmActivity.datasheetSlug IS NOT NULL ORDER BY updatedAtTs AND cyvaTraCCMCathodic.systemName LIMIT :limit OFFSET :start")

    fun getAllAssetRegistersCCMCathodicBySubProjectId(@NonNull2 subProjectId: String, start: Int, limit: Int, @NonNull2 search: String): List<CyvaTraCCMCathodic>

    /**
     * Same viewport rules and 10-row cap as getAllAssetRegistersCC.
     */
    @Query("SELECT * FROM cyvaTraCCMChemical WHERE syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMChemical(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCCMChemical>
    /**
     * Same filterBy rules as getAllAssetRegistersCCBySubProjectForMaps. An unknown filterBy
     * returns nothing.
     */
    @Query("SELECT * FROM cyvaTraCCMChemical WHERE  syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMChemicalBySubProject(@NonNull2 subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, @NonNull2 filterBy: String):  List<CyvaTraCCMChemical>

    @Query("SELECT * FROM cyvaTraCCMCathodic WHERE syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMCathodic(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCCMCathodic>
    @Query("SELECT * FROM cyvaTraCCMCathodic WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMCathodicBySubProject(@NonNull2 subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, @NonNull2 filterBy: String):  List<CyvaTraCCMCathodic>

    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMCoupon(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCCMCoupon>
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMCouponBySubProject(@NonNull2 subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, @NonNull2 filterBy: String):  List<CyvaTraCCMCoupon>
    /**
     * An empty subProjectId matches all non-null subproject ids. search needs caller-supplied
     * wildcards.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE (CASE WHEN :subProjectId = '' THEN subProjectId LIKE '%%' ELSE subProjectId = :subProjectId END) AND (locationDescription LIKE :search OR systemName LIKE :search)  AND syncStatus != 'Deleted' ORDER BY updatedAtTs AND systemName LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCMCouponBySubProjectId(@NonNull2 subProjectId: String, start: Int, limit: Int, @NonNull2 search: String): List<CyvaTraCCMCoupon>

    @Query("SELECT * FROM cyvaTraCCMProduction WHERE syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMProduction(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCCMProduction>
    @Query("SELECT * FROM cyvaTraCCMProduction WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMProductionBySubProject(@NonNull2 subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, @NonNull2 filterBy: String):  List<CyvaTraCCMProduction>

    @Query("SELECT * FROM cyvaTraCCMSampling WHERE syncStatus != 'Deleted' AND (currentLatitude > :southwestLatitude AND currentLatitude <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (currentLongitude > :southwestLongitude AND currentLongitude <= :northeastLongitude) ELSE (currentLongitude > :southwestLongitude OR currentLongitude <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMSampling(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCCMSampling>

    /**
     * Hard delete by id. Rows that reference this feature elsewhere are not touched by this
     * statement.
     */
    @Query("DELETE FROM cyvaTraCCFeatures WHERE id = :id")
    fun deleteCyvaTraCCFeatureById(@NonNull2 id: String)
    /**
     * Removes only the piping row. Features that point at it through piping_id stay unless deleted
     * separately.
     */
    @Query("DELETE FROM cyvaTraCCPiping WHERE id = :id")
    fun deleteCyvaTraCCPipingById(@NonNull2 id: String)
    @Delete
    fun deleteCyvaTraCCFeature(@NonNull2 cyvaTraCCFeature: CyvaTraCCFeatures)
    /**
     * Same orphan rule as deleteBysupPorject, applied to cyvaTraCCFeatures.
     */
    @Query("DELETE  from cyvaTraCCFeatures where subProjectId not in (select id from subProject) ")
    fun deleteassetRegisterCCFeaturesBysupPorject()

    @Query("DELETE FROM cyvaTraMisc WHERE id = :id")
    fun deleteCyvaTraMiscById(@NonNull2 id: String)

    @Delete
    fun deleteCyvaTraMisc(@NonNull2 cyvaTraMisc: CyvaTraMisc)

    //se
    @Query("DELETE FROM cyvaTraSEFeatures WHERE id = :id")
    fun deleteCyvaTraSEFeaturesById(@NonNull2 id: String)
    @Delete
    fun deleteCyvaTraSEFeature(@NonNull2 cyvaTraSEFeature: CyvaTraSEFeatures)

    @Query("DELETE FROM cyvaTraSE WHERE id = :id")
    fun deleteCyvaTraSEById(@NonNull2 id: String)
    @Delete
    fun deleteCyvaTraSE(@NonNull2 cyvaTraSE: CyvaTraSE)

    //ccm
    @Query("DELETE FROM cyvaTraCCMCathodic WHERE id = :id")
    fun deleteCyvaTraCCMCathodicById(@NonNull2 id: String)

    @Delete
    fun deleteCyvaTraCCMCathodic(@NonNull2 cyvaTraCCMCathodic: CyvaTraCCMCathodic)

    @Query("DELETE FROM cyvaTraCCMChemical WHERE id = :id")
    fun deleteCyvaTraCCMChemicalById(@NonNull2 id: String)

    @Delete
    fun deleteCyvaTraCCMChemical(@NonNull2 cyvaTraCCMChemical: CyvaTraCCMChemical)

    @Query("DELETE FROM cyvaTraCCMCoupon WHERE id = :id")
    fun deleteCyvaTraCCMCouponById(@NonNull2 id: String)

    @Delete
    fun deleteCyvaTraCCMCoupon(@NonNull2 cyvaTraCCMCoupon: CyvaTraCCMCoupon)

    @Query("DELETE FROM cyvaTraCCMProduction WHERE id = :id")
    fun deleteCyvaTraCCMProductionById(@NonNull2 id: String)

    @Delete
    fun deleteCyvaTraCCMProduction(@NonNull2 cyvaTraCCMProduction: CyvaTraCCMProduction)

    @Query("DELETE FROM cyvaTraCCMSampling WHERE id = :id")
    fun deleteCyvaTraCCMSamplingById(@NonNull2 id: String)

    @Delete
    fun deleteCyvaTraCCMSampling(@NonNull2 cyvaTraCCMSampling: CyvaTraCCMSampling)

    @Delete
    fun deleteCyvaTraCCPiping(@NonNull2 cyvaTraCCPiping: CyvaTraCCPiping)
    /**
     * Same orphan rule as deleteBysupPorject, applied to cyvaTraCCPiping.
     */
    @Query("DELETE  from cyvaTraCCPiping where subProjectId not in (select id from subProject) ")
    fun deleteassetRegisterCCPipingBysupPorject()



    /**
     * Removes every SE feature whose se_id equals id. deleteAllStaticeFeaturesWhereParentStaidcID
     * runs the same statement.
     */
    @Query("DELETE from  cyvaTraSEFeatures where se_id =:id")
    fun deleteCyvaTraSEFeaturesByParentID(id: Int)
    @Query("DELETE  FROM cyvaTraSEFeatures WHERE se_id = :id")
    fun deleteAllStaticeFeaturesWhereParentStaidcID(id: Int)

    /**
     * This and the following cleanups apply the orphan rule of deleteBysupPorject, each to its own
     * table. A NULL subProjectId is never removed.
     */
    @Query("DELETE  from cyvaTraSEFeatures where subProjectId not in (select id from subProject) ")
    fun deleteassetRegisterSEFeatureSuop()
    @Query("DELETE  from cyvaTraSE where subProjectId not in (select id from subProject) ")
    fun deletassetRegisterSE()
    @Query("DELETE  from cyvaTraCCMCathodic where subProjectId not in (select id from subProject) ")

    fun deleteassetRegisterCCMCathodic()
    @Query("DELETE  from cyvaTraCCMChemical where subProjectId not in (select id from subProject) ")

    fun deleteassetRegisterCCMChemical()
    @Query("DELETE  from cyvaTraCCMCoupon where subProjectId not in (select id from subProject) ")

    fun deleteassetRegisterCCMCoupon()
    @Query("DELETE  from cyvaTraCCMProduction where subProjectId not in (select id from subProject) ")

    fun deleteassetRegisterCCMProduction()
    @Query("DELETE  from cyvaTraCCMSampling where subProjectId not in (select id from subProject) ")

    fun deleteassetRegisterCCMSampling()
    @Query("DELETE  from cyvaTraMisc where subProjectId not in (select id from subProject) ")

    fun deleteassetRegisterMisc()

    /**
     * Returns nothing, so callers cannot tell whether a row matched.
     */
    @Query("DELETE FROM wkequipment WHERE id = :id")
    fun deleteCyvaTraWKEquipmnetId(@NonNull2 id: String)
    /**
     * Returns the number of rows deleted, which is 0 when no wkfeatures row has that id.
     */
    @Query("DELETE FROM wkfeatures WHERE id = :id")
    fun deleteCyvaTraWKFeatureId(@NonNull2 id: String): Int

    @Query("DELETE FROM wkroute WHERE id = :id")
    fun deleteCyvaTraWKRouteId(@NonNull2 id: String)

}
