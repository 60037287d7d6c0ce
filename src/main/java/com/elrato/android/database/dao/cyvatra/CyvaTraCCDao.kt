/*
 * Declares the single Room DAO behind the circuit (CC), piping, CC feature, CCM cathodic,
 * chemical, coupon, production and sampling, SE, SE feature and misc tables, plus a few wk tables.
 * Rows are soft-deleted by setting syncStatus to 'Deleted'. Many listing, count and lookup queries
 * skip those rows, while the awaiting-sync queries select everything not 'Synced' and the
 * BySyncStatus queries page through one exact status. Each paged register screen pairs a list
 * query with a count query that repeats the same searchBy and filterBy CASE text, so the same four
 * arguments give matching pages and totals. Map views use the bounding-box queries, and the
 * MaxDate queries, REPLACE inserts and id-rewriting transactions carry data between local rows and
 * incoming lists.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCOnlyWithPiping
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.PipingWithFeatures
import com.elrato.android.common.models.equipments.WkEquipments
import java.util.ArrayList

/**
 * Apart from the LiveData overload of getAllAssetRegistersSE, each method runs synchronously on
 * the calling thread. Room by default throws when the database is touched from the main thread, so
 * callers run these calls on a background thread.
 */
@Dao
interface CyvaTraCCDao {

    /**
     * Returns LiveData, so Room runs the query off the main thread and emits again whenever
     * cyvaTraSE changes. An empty subProjectId switches to LIKE '%%', which matches every
     * non-null subProjectId. The search text goes straight into LIKE, so callers add their own
     * wildcards, e.g. "%pump%". SQLite LIKE ignores case only for ASCII letters.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE (CASE WHEN :subProjectId = '' THEN subProjectId LIKE '%%' ELSE subProjectId = :subProjectId END) AND (description LIKE :search OR  equipmentClass LIKE :search OR equipmentType LIKE :search OR coating LIKE :search ) AND syncStatus != 'Deleted' ORDER BY updatedAtTs LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersSE(@NonNull subProjectId: String, start: Int, limit: Int, @NonNull search: String): LiveData<List<CyvaTraSE>?>?

    @Query("SELECT * FROM cyvaTraSE WHERE (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND  (CASE WHEN :southwestLongitude <= :northeastLongitude THEN  (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE  (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersSEBySubproject(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraSE?>?

    //cc
    @Query("SELECT * FROM cyvaTraCCMChemical WHERE (CASE WHEN :subProjectId = '' THEN subProjectId LIKE '%%' ELSE subProjectId = :subProjectId END) AND (locationDescription LIKE :search OR systemName LIKE :search OR chemicalType LIKE :search)  AND syncStatus != 'Deleted' ORDER BY updatedAtTs, systemName LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCMChemicalBySubProjectId(@NonNull subProjectId: String, start: Int, limit: Int, @NonNull search: String): List<CyvaTraCCMChemical>

    /**
     * Compares subProjectId with plain equality, with no search and no paging. An empty string
     * here matches only rows whose subProjectId is literally empty, unlike the CASE-based queries,
     * which treat '' as "any non-null value".
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus != 'Deleted' AND subProjectId = :subProjectId")
    fun getAllAssetRegistersCCBySubProject(@NonNull subProjectId: String): List<CyvaTraCC>
    /**
     * Paged overload of the query above. assetTagName must match the search pattern, so '%'
     * returns every live circuit of the sub-project that has a non-null tag. There is no ORDER BY,
     * so pages follow whatever order SQLite scans the table in.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus != 'Deleted' AND assetTagName LIKE :search AND subProjectId = :subProjectId  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCBySubProject(@NonNull subProjectId: String, start: Int, limit: Int, @NonNull search: String): List<CyvaTraCC>

    /**
     * Returns every circuit with this project asset id, including rows marked 'Deleted'. If the
     * argument is null, the = comparison yields NULL, so no row matches.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE projectAssetId = :projectAssetId ")
    fun getAllAssetRegistersCCByProjectAssetId(@Nullable projectAssetId: String?): List<CyvaTraCC>

    /**
     * Same tag search as the paged sub-project query, with no subProjectId test at all. Rows with
     * a NULL subProjectId are therefore included here, while the LIKE '%%' variants drop them.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus != 'Deleted' AND assetTagName LIKE :search  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCForEmptySubProject(start: Int, limit: Int, @NonNull search: String): List<CyvaTraCC>

    /**
     * Latitude must lie in (southwest, northeast]. The coordinate columns are CAST to REAL, so
     * non-numeric text becomes 0.0 and is kept only if 0 falls inside the box, while NULL stays
     * NULL and drops the row. When southwestLongitude exceeds northeastLongitude, the ELSE branch
     * treats the box as crossing the ±180 meridian. With 170 and -170, a point at 175 passes
     * through > 170 and one at -175 passes through <= -170. Only the 10 least recently updated
     * matches come back, and NULL updatedAtTs sorts first.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus != 'Deleted' AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCC(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCC>
    /**
     * Both subProjectId and systemId must match exactly, and assetTagName must match the pattern.
     * There is no ORDER BY, so OFFSET paging follows scan order.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus != 'Deleted' AND assetTagName LIKE :search AND subProjectId = :subProjectId AND systemId = :systemId  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCBySubProjectAndSystem(@NonNull subProjectId: String, @NonNull systemId: String, start: Int, limit: Int, @NonNull search: String): List<CyvaTraCC>
    /**
     * filterBy 'SubProjectId' keeps rows whose subProjectId is in subProjectIds, and '' keeps any
     * non-null subProjectId. Any other filterBy leaves the CASE NULL, which empties the result. An
     * empty list with 'SubProjectId' gives IN (), which is false for every row. The box test and
     * the 10-row cap work as in getAllAssetRegistersCC.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END)  AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCBySubProjectForMaps(@NonNull subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, @NonNull filterBy: String):  List<CyvaTraCC>
    /**
     * Removes the row outright rather than marking it 'Deleted', so it also vanishes from the
     * awaiting-sync and BySyncStatus queries. An unknown id deletes nothing and raises no error.
     */
    @Query("DELETE FROM cyvaTraCC WHERE id = :id")
    fun deleteCyvaTraCCById(@NonNull id: String)

    /**
     * Room locates the row by the entity's primary key only. Other field values in the passed
     * object play no part, and a row that is absent makes this a no-op.
     */
    @Delete
    fun deleteCyvaTraCC(@NonNull cyvaTraCC: CyvaTraCC)
    /**
     * Removes circuits whose subProjectId is not among subProject ids. While subProject has rows,
     * a circuit with a NULL subProjectId survives, because NULL NOT IN a non-empty list is NULL.
     * When subProject is empty, NOT IN is true for every row and the whole table is cleared.
     */
    @Query("DELETE  from cyvaTraCC where subProjectId not in (select id from subProject) ")
    fun deleteBysupPorject()


    //features
    @Query("SELECT * FROM cyvaTraCCFeatures WHERE syncStatus != 'Deleted' AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCFeatures(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCCFeatures>

    /**
     * An empty pipingId switches to piping_id LIKE '%%', which lists features of every piping with
     * a non-null piping_id. The search applies to featureId alone, so features with a NULL
     * featureId never match. No ORDER BY is applied before paging.
     */
    @Query("SELECT * FROM cyvaTraCCFeatures WHERE (CASE WHEN :pipingId = '' THEN piping_id LIKE '%%' ELSE piping_id = :pipingId END) AND featureId LIKE :search  AND syncStatus != 'Deleted' LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCFeaturesByPipingId(@NonNull pipingId: String, start: Int, limit: Int, @NonNull search: String): List<CyvaTraCCFeatures>

    /**
     * Feature map query. It uses the same filterBy rule as the circuit map query: the
     * 'SubProjectId' list, '' for any non-null id, and nothing for other values. It also uses the
     * same meridian-aware box and returns at most the 10 least recently updated features.
     */
    @Query("SELECT * FROM cyvaTraCCFeatures WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCFeaturesBySubProject(@NonNull subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, @NonNull filterBy: String):  List<CyvaTraCCFeatures>
    /**
     * The inner join keeps only cathodic rows whose activityId matches a ccmActivity row with slug
     * 'cathodic' and a non-null datasheetSlug. A cathodic row without such an activity is dropped.
     * search is tried against location, system name and activity name. '' for subProjectId means
     * any non-null sub-project. Rows sort by updatedAtTs, then systemName, before LIMIT and OFFSET
     * apply.
     */
    @Query("SELECT * FROM cyvaTraCCMCathodic INNER JOIN ccmActivity ON cyvaTraCCMCathodic.activityId = ccmActivity.activityId WHERE (CASE WHEN :subProjectId = '' THEN cyvaTraCCMCathodic.subProjectId LIKE '%%' ELSE cyvaTraCCMCathodic.subProjectId = :subProjectId END) AND (cyvaTraCCMCathodic.locationDescription LIKE :search OR cyvaTraCCMCathodic.systemName LIKE :search OR cyvaTraCCMCathodic.activityName LIKE :search)  AND cyvaTraCCMCathodic.syncStatus != 'Deleted' AND ccmActivity.slug = 'cathodic' AND ccmActivity.datasheetSlug IS NOT NULL ORDER BY updatedAtTs, cyvaTraCCMCathodic.systemName LIMIT :limit OFFSET :start")

    fun getAllAssetRegistersCCMCathodicBySubProjectId(@NonNull subProjectId: String, start: Int, limit: Int, @NonNull search: String): List<CyvaTraCCMCathodic>

    /**
     * Chemical rows inside the map box, with no sub-project filter. The latitude range, meridian
     * handling and 10-row cap are the same as for circuits.
     */
    @Query("SELECT * FROM cyvaTraCCMChemical WHERE syncStatus != 'Deleted' AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMChemical(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCCMChemical>
    /**
     * Sub-project-aware chemical map query. With filterBy 'SubProjectId' and an empty
     * subProjectIds, IN () is false and nothing returns. Any filterBy other than 'SubProjectId' or
     * '' also returns nothing.
     */
    @Query("SELECT * FROM cyvaTraCCMChemical WHERE  syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMChemicalBySubProject(@NonNull subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, @NonNull filterBy: String):  List<CyvaTraCCMChemical>

    /**
     * Cathodic rows inside the map box, without any sub-project test, capped at 10 by oldest
     * updatedAtTs.
     */
    @Query("SELECT * FROM cyvaTraCCMCathodic WHERE syncStatus != 'Deleted' AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMCathodic(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCCMCathodic>
    /**
     * Cathodic map query restricted by filterBy and subProjectIds. The rules are the same as the
     * chemical version: '' means any non-null sub-project, and unknown values match nothing.
     */
    @Query("SELECT * FROM cyvaTraCCMCathodic WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMCathodicBySubProject(@NonNull subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, @NonNull filterBy: String):  List<CyvaTraCCMCathodic>

    /**
     * Coupon rows inside the map box with no sub-project test. Text coordinates are cast to REAL
     * before comparison.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE syncStatus != 'Deleted' AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMCoupon(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCCMCoupon>
    /**
     * Coupon map query with the filterBy switch. The box test is identical to the unfiltered
     * coupon query, so the result is a subset of what that query could return for the same box.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMCouponBySubProject(@NonNull subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, @NonNull filterBy: String):  List<CyvaTraCCMCoupon>
    /**
     * An empty subProjectId means any non-null sub-project. search is tried against
     * locationDescription and systemName only. Ties on updatedAtTs are broken by systemName, so
     * pages are stable when timestamps repeat.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE (CASE WHEN :subProjectId = '' THEN subProjectId LIKE '%%' ELSE subProjectId = :subProjectId END) AND (locationDescription LIKE :search OR systemName LIKE :search)  AND syncStatus != 'Deleted' ORDER BY updatedAtTs, systemName LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCMCouponBySubProjectId(@NonNull subProjectId: String, start: Int, limit: Int, @NonNull search: String): List<CyvaTraCCMCoupon>

    /**
     * Production rows inside the map box, with no sub-project test and the same 10-row cap.
     */
    @Query("SELECT * FROM cyvaTraCCMProduction WHERE syncStatus != 'Deleted' AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMProduction(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCCMProduction>
    /**
     * Production map query with the filterBy switch. Unknown filterBy values and empty id lists
     * both return no rows.
     */
    @Query("SELECT * FROM cyvaTraCCMProduction WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMProductionBySubProject(@NonNull subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, @NonNull filterBy: String):  List<CyvaTraCCMProduction>

    /**
     * Sampling rows inside the map box. This table has no filtered variant next to it, but
     * getAllAssetRegistersCCMSamplingBySubProject below adds one.
     */
    @Query("SELECT * FROM cyvaTraCCMSampling WHERE syncStatus != 'Deleted' AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMSampling(southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double):  List<CyvaTraCCMSampling>

    /**
     * Hard delete of one CC feature by id. Nothing is left for the sync queries to see.
     */
    @Query("DELETE FROM cyvaTraCCFeatures WHERE id = :id")
    fun deleteCyvaTraCCFeatureById(@NonNull id: String)
    /**
     * Hard delete of one piping. Features whose piping_id points at it are not touched here;
     * updateThenDeleteAssetCCFeaturePiping moves them to another piping first.
     */
    @Query("DELETE FROM cyvaTraCCPiping WHERE id = :id")
    fun deleteCyvaTraCCPipingById(@NonNull id: String)
    /**
     * Deletes the feature whose primary key matches the passed entity. An absent row is a no-op.
     */
    @Delete
    fun deleteCyvaTraCCFeature(@NonNull cyvaTraCCFeature: CyvaTraCCFeatures)
    /**
     * Same orphan rule as deleteBysupPorject, applied to cyvaTraCCFeatures.
     */
    @Query("DELETE  from cyvaTraCCFeatures where subProjectId not in (select id from subProject) ")
    fun deleteassetRegisterCCFeaturesBysupPorject()

    /**
     * Hard delete of one misc row by id.
     */
    @Query("DELETE FROM cyvaTraMisc WHERE id = :id")
    fun deleteCyvaTraMiscById(@NonNull id: String)

    /**
     * Misc delete keyed on the entity's primary key.
     */
    @Delete
    fun deleteCyvaTraMisc(@NonNull cyvaTraMisc: CyvaTraMisc)

    //se
    @Query("DELETE FROM cyvaTraSEFeatures WHERE id = :id")
    fun deleteCyvaTraSEFeaturesById(@NonNull id: String)
    /**
     * Deletes one SE feature by the entity's primary key.
     */
    @Delete
    fun deleteCyvaTraSEFeature(@NonNull cyvaTraSEFeature: CyvaTraSEFeatures)

    /**
     * Hard delete of one SE row. updateCyvaTraSEFeatureSEIdThenDelete calls it after the features
     * have been moved to the new SE id.
     */
    @Query("DELETE FROM cyvaTraSE WHERE id = :id")
    fun deleteCyvaTraSEById(@NonNull id: String)
    /**
     * Deletes only the SE row. Its features in cyvaTraSEFeatures keep their se_id.
     */
    @Delete
    fun deleteCyvaTraSE(@NonNull cyvaTraSE: CyvaTraSE)

    //ccm
    @Query("DELETE FROM cyvaTraCCMCathodic WHERE id = :id")
    fun deleteCyvaTraCCMCathodicById(@NonNull id: String)

    /**
     * Cathodic delete keyed on the entity's primary key.
     */
    @Delete
    fun deleteCyvaTraCCMCathodic(@NonNull cyvaTraCCMCathodic: CyvaTraCCMCathodic)

    /**
     * Hard delete of one chemical row by id.
     */
    @Query("DELETE FROM cyvaTraCCMChemical WHERE id = :id")
    fun deleteCyvaTraCCMChemicalById(@NonNull id: String)

    /**
     * Chemical delete keyed on the entity's primary key; an absent row is a no-op.
     */
    @Delete
    fun deleteCyvaTraCCMChemical(@NonNull cyvaTraCCMChemical: CyvaTraCCMChemical)

    /**
     * Hard delete of one coupon row by id.
     */
    @Query("DELETE FROM cyvaTraCCMCoupon WHERE id = :id")
    fun deleteCyvaTraCCMCouponById(@NonNull id: String)

    /**
     * Coupon delete keyed on the entity's primary key.
     */
    @Delete
    fun deleteCyvaTraCCMCoupon(@NonNull cyvaTraCCMCoupon: CyvaTraCCMCoupon)

    /**
     * Hard delete of one production row by id.
     */
    @Query("DELETE FROM cyvaTraCCMProduction WHERE id = :id")
    fun deleteCyvaTraCCMProductionById(@NonNull id: String)

    /**
     * Production delete keyed on the entity's primary key.
     */
    @Delete
    fun deleteCyvaTraCCMProduction(@NonNull cyvaTraCCMProduction: CyvaTraCCMProduction)

    /**
     * Hard delete of one sampling row by id.
     */
    @Query("DELETE FROM cyvaTraCCMSampling WHERE id = :id")
    fun deleteCyvaTraCCMSamplingById(@NonNull id: String)

    /**
     * Sampling delete keyed on the entity's primary key.
     */
    @Delete
    fun deleteCyvaTraCCMSampling(@NonNull cyvaTraCCMSampling: CyvaTraCCMSampling)

    /**
     * Deletes the piping matching the entity's primary key. Its features are left in place.
     */
    @Delete
    fun deleteCyvaTraCCPiping(@NonNull cyvaTraCCPiping: CyvaTraCCPiping)
    /**
     * Same orphan rule as deleteBysupPorject, applied to cyvaTraCCPiping.
     */
    @Query("DELETE  from cyvaTraCCPiping where subProjectId not in (select id from subProject) ")
    fun deleteassetRegisterCCPipingBysupPorject()



    /**
     * Removes every feature of one SE, whatever its syncStatus, by matching se_id against the
     * given value.
     */
    @Query("DELETE from  cyvaTraSEFeatures where se_id =:id")
    fun deleteCyvaTraSEFeaturesByParentID(id: Int)
    /**
     * Runs the same statement as deleteCyvaTraSEFeaturesByParentID, so either name gives the same
     * result.
     */
    @Query("DELETE  FROM cyvaTraSEFeatures WHERE se_id = :id")
    fun deleteAllStaticeFeaturesWhereParentStaidcID(id: Int)

    /**
     * Orphan cleanup for SE features, with the same NOT IN behaviour as deleteBysupPorject,
     * including NULL sub-projects and an empty subProject table.
     */
    @Query("DELETE  from cyvaTraSEFeatures where subProjectId not in (select id from subProject) ")
    fun deleteassetRegisterSEFeatureSuop()
    /**
     * Orphan cleanup for SE rows. It works from subProject ids alone and does not cascade to SE
     * features; deleteassetRegisterSEFeatureSuop covers those.
     */
    @Query("DELETE  from cyvaTraSE where subProjectId not in (select id from subProject) ")
    fun deletassetRegisterSE()
    /**
     * Orphan cleanup for cathodic rows whose sub-project no longer exists.
     */
    @Query("DELETE  from cyvaTraCCMCathodic where subProjectId not in (select id from subProject) ")

    fun deleteassetRegisterCCMCathodic()
    /**
     * Orphan cleanup for chemical rows whose sub-project no longer exists.
     */
    @Query("DELETE  from cyvaTraCCMChemical where subProjectId not in (select id from subProject) ")

    fun deleteassetRegisterCCMChemical()
    /**
     * Orphan cleanup for coupon rows whose sub-project no longer exists.
     */
    @Query("DELETE  from cyvaTraCCMCoupon where subProjectId not in (select id from subProject) ")

    fun deleteassetRegisterCCMCoupon()
    /**
     * Orphan cleanup for production rows whose sub-project no longer exists.
     */
    @Query("DELETE  from cyvaTraCCMProduction where subProjectId not in (select id from subProject) ")

    fun deleteassetRegisterCCMProduction()
    /**
     * Orphan cleanup for sampling rows whose sub-project no longer exists.
     */
    @Query("DELETE  from cyvaTraCCMSampling where subProjectId not in (select id from subProject) ")

    fun deleteassetRegisterCCMSampling()
    /**
     * Orphan cleanup for misc rows whose sub-project no longer exists. The empty-subProject case
     * clears the table.
     */
    @Query("DELETE  from cyvaTraMisc where subProjectId not in (select id from subProject) ")

    fun deleteassetRegisterMisc()

    /**
     * Hard delete of one wkEquipment row by id.
     */
    @Query("DELETE FROM wkEquipment WHERE id = :id")
    fun deleteCyvaTraWKEquipmnetId(@NonNull id: String)
    /**
     * Returns the number of rows removed: 0 when the id is absent, and 1 when it matched one row.
     */
    @Query("DELETE FROM wkFeatures WHERE id = :id")
    fun deleteCyvaTraWKFeatureId(@NonNull id: String): Int

    /**
     * Hard delete of one wkRoute row by id.
     */
    @Query("DELETE FROM wkRoute WHERE id = :id")
    fun deleteCyvaTraWKRouteId(@NonNull id: String)



//    Create
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cyvaTra: CyvaTraCC)

// Read- Get
    @Query("SELECT * FROM cyvaTraCC WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraCC(id: String): CyvaTraCC

    /**
     * Hides rows marked 'Deleted', so to the caller a soft-deleted feature looks the same as a
     * missing one.
     */
    @Query("SELECT * FROM cyvaTraCCFeatures WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraCCFeature(id: String): CyvaTraCCFeatures

    /**
     * Single sampling lookup. Soft-deleted rows are excluded.
     */
    @Query("SELECT * FROM cyvaTraCCMSampling WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraCCMSampling(id: String): CyvaTraCCMSampling

    /**
     * Single piping lookup that excludes 'Deleted'. getAssetRegistersCCPipingById returns the same
     * row with its features and does not exclude them.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraCCPiping(id: String): CyvaTraCCPiping

    /**
     * Single misc lookup by primary key, hiding soft-deleted rows.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraMisc(id: String): CyvaTraMisc

    /**
     * Single SE lookup by primary key, hiding soft-deleted rows.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraSE(id: String): CyvaTraSE

    /**
     * Single SE feature lookup. getAssetRegistersSEFeaturesById is the variant that also returns
     * 'Deleted' rows.
     */
    @Query("SELECT * FROM cyvaTraSEFeatures WHERE id = :id AND syncStatus != 'Deleted'" )
    fun getCyvaTraSEFeature(id: String): CyvaTraSEFeatures


    // List
    @Query("SELECT * FROM cyvaTraCC WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR coating LIKE :search OR criticality LIKE :search OR description LIKE :search OR functionalLocation LIKE :search OR impactTest LIKE :search OR insulation LIKE :search OR material LIKE :search OR maxDesignTemperature LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR sourServiceCompliant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR underGround LIKE :search OR opPressure LIKE :search OR opTemp LIKE :search OR designTemp LIKE :search OR criticalEquipment LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Description' THEN description LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted' ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName  WHEN :sortBy = 'Sub Project' THEN subProjectName  WHEN :sortBy = 'Description' THEN description WHEN :sortBy = 'System' THEN systemName WHEN :sortBy = 'Functional Location' THEN functionalLocation WHEN :sortBy = 'Regulatory' THEN regulatory WHEN :sortBy = 'Critical Circuit' THEN criticalEquipment WHEN :sortBy = 'Pwht' THEN pwht WHEN :sortBy = 'Impact Test' THEN impactTest WHEN :sortBy = 'Underground' THEN underground ='Yes' WHEN :sortBy = 'Insulation' THEN insulation WHEN :sortBy = 'Coating' THEN coating WHEN :sortBy = 'Sour Service Compliant' THEN sourServiceCompliant WHEN :sortBy = 'Material' THEN material WHEN :sortBy = 'Criticality' THEN criticality WHEN :sortBy = 'Operating Pressure, barg' THEN maxOpPressure  WHEN :sortBy = 'Operational Temperature, °C' THEN maxOpTemp WHEN :sortBy = 'Design Temperature' THEN maxDesignTemperature END) END COLLATE NOCASE ASC," +
            "CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName  WHEN :sortBy = 'Sub Project' THEN subProjectName  WHEN :sortBy = 'Description' THEN description WHEN :sortBy = 'System' THEN systemName WHEN :sortBy = 'Functional Location' THEN functionalLocation WHEN :sortBy = 'Regulatory' THEN regulatory WHEN :sortBy = 'Critical Circuit' THEN criticalEquipment WHEN :sortBy = 'Pwht' THEN pwht WHEN :sortBy = 'Impact Test' THEN impactTest WHEN :sortBy = 'Underground' THEN underground WHEN :sortBy = 'Insulation' THEN insulation WHEN :sortBy = 'Coating' THEN coating WHEN :sortBy = 'Sour Service Compliant' THEN sourServiceCompliant WHEN :sortBy = 'Material' THEN material WHEN :sortBy = 'Criticality' THEN criticality WHEN :sortBy = 'Operating Pressure, barg' THEN maxOpPressure WHEN :sortBy = 'Operational Temperature, °C' THEN maxOpTemp WHEN :sortBy = 'Design Temperature' THEN  maxDesignTemperature END) END COLLATE NOCASE DESC LIMIT :limit OFFSET :start")
    /**
     * Each CASE returns NULL for a searchBy or filterBy value it does not list, and a NULL WHERE
     * term drops every row. Only 'all', 'Asset Tag' and 'Description' search, and only
     * 'SubProjectId', 'SystemId' and '' filter. The '' filter uses LIKE '%%', which still skips
     * rows whose subProjectId is NULL. An empty filters list makes IN () false, so nothing
     * matches. search is used as a LIKE pattern, so the caller supplies any % wildcards. Of the
     * two ORDER BY terms, only the one matching sortOrder ('ASC' or 'DESC') varies. The other is
     * NULL for every row, so any other sortOrder leaves the order undefined. The ascending
     * Underground branch orders by a comparison, which sorts by its 0/1 result. Keep this CASE
     * text in step with getAssetRegistersCCCount.
     */
    fun getAssetRegistersCC(start: Int, limit: Int, search: String, sortBy: String, sortOrder: String, filters: List<String>, filterBy: String,  searchBy: String): List<CyvaTraCC>

    /**
     * Count for getAssetRegistersCC. The filter CASE here ends in ELSE rather than WHEN '', so a
     * filterBy outside 'SubProjectId' and 'SystemId' counts every live row with a non-null
     * subProjectId. For '' the two queries agree. An empty filters list with 'SubProjectId' or
     * 'SystemId' counts 0.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCC WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR coating LIKE :search OR criticality LIKE :search OR description LIKE :search OR functionalLocation LIKE :search OR impactTest LIKE :search OR insulation LIKE :search OR material LIKE :search OR maxDesignTemperature LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR sourServiceCompliant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR underGround LIKE :search OR opPressure LIKE :search OR opTemp LIKE :search OR designTemp LIKE :search OR criticalEquipment LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Description' THEN description LIKE :search END)  AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) ELSE subProjectId LIKE '%%' END) AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCCount(search: String, filters: List<String>, filterBy: String,  searchBy: String): Int

    /**
     * Single-row form of getAllAssetRegistersCCByProjectAssetId. When several rows share the id,
     * Room returns the first one SQLite yields, and 'Deleted' rows are candidates. A null argument
     * matches nothing.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE projectAssetId = :projectAssetId " )
    fun getCyvaTraCCByProjectAssetId(projectAssetId: String?): CyvaTraCC?

    @Query("SELECT COUNT(*) FROM cyvaTraCC WHERE syncStatus != 'Deleted'" )
    fun getAssetRegistersCCCount(): Int

    /**
     * Exact match on syncStatus, so passing 'Deleted' fetches soft-deleted circuits. 214748364 is
     * Int.MAX_VALUE / 10, the constant getAssetRegistersMiscBySyncStatus builds as an expression.
     * offset skips that many matching rows in scan order, since there is no ORDER BY.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getCyvaTraCCsBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCC>

    /**
     * Piping counterpart: every piping with this exact syncStatus, starting after offset rows.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getCyvaTraCCPipingsBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCPiping>

    /**
     * CC feature counterpart of the BySyncStatus paging, with the same large LIMIT.
     */
    @Query("SELECT * FROM cyvaTraCCFeatures WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAssetRegistersCCFeatureBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCFeatures>

    /**
     * All live features of one piping, unpaged and unsorted. '' here is an exact match, not a
     * wildcard.
     */
    @Query("SELECT * FROM cyvaTraCCFeatures WHERE syncStatus != 'Deleted' AND piping_id = :pipingId")
    fun getAssetRegistersCCFeatureByPipingId(pipingId: String): List<CyvaTraCCFeatures>

    /**
     * Pipings of one circuit whose lineNumber matches the pattern. A NULL lineNumber never
     * satisfies LIKE, so such pipings stay hidden even when search is '%'.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE lineNumber LIKE :search AND syncStatus != 'Deleted' AND circuit_id =:circuitId  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCPipingsByCircuitId(circuitId:String, start: Int, limit: Int, search: String): List<CyvaTraCCPiping>

    /**
     * Returns a count of live SE rows for the sub-project, not a list. It shares the name with the
     * paged list overload below and differs only in parameters.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraSE WHERE subProjectId = :subProjectId  AND syncStatus != 'Deleted'")
    fun getAllAssetRegistersSEBySubProject(subProjectId: String): Int

    /**
     * SE rows of one sub-project and system whose assetTagName matches. With no ORDER BY, pages
     * follow scan order.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE assetTagName LIKE :search AND syncStatus != 'Deleted' AND subProjectId =:subProjectId AND systemId =:systemId  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersSEBySubProjectAndSystem(subProjectId: String, systemId: String, start: Int, limit: Int, search: String): List<CyvaTraSE>

    /**
     * SE rows of one sub-project filtered by tag, paged without sorting.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE subProjectId = :subProjectId AND assetTagName LIKE :search AND syncStatus != 'Deleted'  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersSEBySubProject(subProjectId: String, start: Int, limit: Int, search: String): List<CyvaTraSE>

    /**
     * SE tag search with no sub-project test, so rows with a NULL subProjectId are included.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE assetTagName LIKE :search AND syncStatus != 'Deleted'  LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersSEForEmptySubProject(start: Int, limit: Int, search: String): List<CyvaTraSE>

    /**
     * An empty groupId switches to groupId LIKE '%%', matching any misc row with a non-null
     * groupId. Otherwise the group must match exactly. The tag pattern applies to assetTagName.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE (CASE WHEN :groupId = '' THEN groupId LIKE '%%' ELSE groupId = :groupId END) AND assetTagName LIKE :search  AND syncStatus != 'Deleted' LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersMiscByGroupId(groupId: String, start: Int, limit: Int, search: String):List<CyvaTraMisc>

    /**
     * Piping map query. It applies the filterBy switch and the meridian-aware box, and returns at
     * most the 10 pipings with the oldest updatedAtTs.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCPipingsBySubProject(subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, filterBy: String,
    ): List<CyvaTraCCPiping>

    /**
     * Sampling map query with the filterBy switch. It adds the sub-project test to
     * getAllAssetRegistersCCMSampling.
     */
    @Query("SELECT * FROM cyvaTraCCMSampling WHERE  syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCMSamplingBySubProject(subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, filterBy: String): List<CyvaTraCCMSampling>

    /**
     * An empty subProjectId means any non-null sub-project. search covers location, activity name
     * and system name, and ties on updatedAtTs sort by systemName.
     */
    @Query("SELECT * FROM cyvaTraCCMSampling WHERE (CASE WHEN :subProjectId = '' THEN subProjectId LIKE '%%' ELSE subProjectId = :subProjectId END) AND (locationDescription LIKE :search OR activityName LIKE :search OR systemName LIKE :search)  AND syncStatus != 'Deleted' ORDER BY updatedAtTs, systemName LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersCCMSamplingBySubProjectId(subProjectId: String, start: Int, limit: Int, search: String): List<CyvaTraCCMSampling>

    /**
     * Misc rows of one exact sub-project matching the tag pattern, paged without ORDER BY.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE subProjectId = :subProjectId AND assetTagName LIKE :search  AND syncStatus != 'Deleted' LIMIT :limit OFFSET :start")
    fun getAllAssetRegistersMiscBySubProject(subProjectId: String, start: Int, limit: Int, search: String): List<CyvaTraMisc>

    /**
     * SE feature map query. filterBy here tests subProjectId, not featureTypeId as the SE feature
     * list queries do.
     */
    @Query("SELECT * FROM cyvaTraSEFeatures WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersSEFeaturesBySubProject(subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, filterBy: String): List<CyvaTraSEFeatures>

    /**
     * SE map query with the filterBy switch. An unknown filterBy or an empty id list under
     * 'SubProjectId' returns nothing.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE syncStatus != 'Deleted' AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersSEBySubProjectForMaps(subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, filterBy: String): List<CyvaTraSE>

    /**
     * Misc map query. The syncStatus test comes after the CASE here, but AND is order-independent,
     * so the result matches the other map queries' shape.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:subProjectIds) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END)  AND syncStatus != 'Deleted' AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersMiscBySubProjectForMaps(subProjectIds: List<String>, southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double, filterBy: String): List<CyvaTraMisc>

    /**
     * Pipings inside the map box with no sub-project test, at most 10 by oldest updatedAtTs.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE syncStatus != 'Deleted' AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersCCPipings( southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double): List<CyvaTraCCPiping>

    /**
     * SE rows inside the map box with no sub-project test, the non-LiveData overload of
     * getAllAssetRegistersSE.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE syncStatus != 'Deleted' AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersSE( southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double): List<CyvaTraSE>

    /**
     * Misc rows inside the map box with no sub-project test.
     */
    @Query("SELECT * FROM cyvaTraMisc  WHERE syncStatus != 'Deleted' AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersMisc( southwestLatitude: Double, northeastLatitude: Double, southwestLongitude: Double, northeastLongitude: Double): List<CyvaTraMisc>

    /**
     * All live misc rows of one exact sub-project, unpaged.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE subProjectId = :subProjectId  AND syncStatus != 'Deleted'")
    fun getAllAssetRegistersMiscBySubProject(subProjectId: String): List<CyvaTraMisc>

    /**
     * Misc rows by project asset id, including 'Deleted' ones. A null argument matches nothing.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE projectAssetId = :projectAssetId ")
    fun getAllAssetRegistersMiscByProjectAssetId(projectAssetId: String?): List<CyvaTraMisc>

    /**
     * Runs the same SQL as getAllAssetRegistersSEByProjectAssetId. It matches projectAssetId
     * rather than id and includes 'Deleted' rows.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE projectAssetId = :projectAssetId ")
    fun getAllAssetRegistersSEById(projectAssetId: String?): List<CyvaTraSE>

    /**
     * SE rows by project asset id, with soft-deleted rows included.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE projectAssetId = :projectAssetId ")
    fun getAllAssetRegistersSEByProjectAssetId(projectAssetId: String?): List<CyvaTraSE>

    /**
     * SE features inside the map box with no sub-project test, at most 10.
     */
    @Query("SELECT * FROM cyvaTraSEFeatures WHERE syncStatus != 'Deleted' AND (CAST(currentLatitude AS REAL) > :southwestLatitude AND CAST(currentLatitude AS REAL) <= :northeastLatitude AND (CASE WHEN :southwestLongitude <= :northeastLongitude THEN (CAST(currentLongitude AS REAL) > :southwestLongitude AND CAST(currentLongitude AS REAL) <= :northeastLongitude) ELSE (CAST(currentLongitude AS REAL) > :southwestLongitude OR CAST(currentLongitude AS REAL) <= :northeastLongitude) END)) ORDER BY updatedAtTs LIMIT 10 OFFSET 0")
    fun getAllAssetRegistersSEFeatures( southwestLatitude: Double,
                                        northeastLatitude: Double,
                                        southwestLongitude: Double,
                                        northeastLongitude: Double): List<CyvaTraSEFeatures>


    /**
     * First misc row with this project asset id, soft-deleted rows included.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE projectAssetId = :projectAssetId " )
    fun getCyvaTraMiscByProjectAssetId(projectAssetId: String?): CyvaTraMisc

    /**
     * First SE row with this project asset id, soft-deleted rows included.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE projectAssetId = :projectAssetId " )
    fun getCyvaTraSEByProjectAssetId(projectAssetId: String?): CyvaTraSE

    /**
     * Lookup by id that returns a list and does not exclude 'Deleted' rows, unlike
     * getCyvaTraCCFeature.
     */
    @Query("SELECT * FROM cyvaTraCCFeatures WHERE id = :id"  )
    fun getAssetRegistersCCCFeaturesById(id: String?): List<CyvaTraCCFeatures>

    /**
     * Room DAO for the CC feature, cathodic and chemical register tables. Every listing and count
     * query hides rows whose syncStatus is 'Deleted'. The ByIds and BySyncStatus lookups do not filter
     * on syncStatus.
     */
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
     * searchBy picks the columns. 'all' ORs many text columns, while 'Asset Tag', 'Piping Tag/Line
     * Number', 'Feature ID' and 'Drawing Number' each test one, and anything else yields no rows.
     * filterBy '' tests featureTypeId LIKE '%%', so features with a NULL featureTypeId are hidden
     * even without a filter. With sortOrder 'ASC' and sortBy 'Feature ID', the first ORDER BY term
     * is featureId and the second is NULL for every row, so 'a1' and 'A1' tie under NOCASE.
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
     * Same WHERE and ORDER BY as getAssetRegistersCCFeatures, plus piping_id IN (pipingIds), which
     * narrows the results to features of the given pipings. An empty pipingIds makes IN () false
     * and returns nothing.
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
     * Room binds each parameter by its :name in the SQL, so pipingIds sitting before searchBy
     * matters only to callers' argument order. Room expands each list into one bound variable per
     * element, so very long lists run into SQLite's per-statement variable limit.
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
     * Total of live CC features, ignoring search and filters. It serves as the unfiltered badge
     * count.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCFeatures WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCFeaturesCount(): Int

    /**
     * Count for getAssetRegistersCCFeatures. Its search and filter CASE text is identical to the
     * list's, including the featureTypeId LIKE '%%' rule for '', so given the same arguments the
     * total equals the rows the pages can return.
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
     * Pass the same search, filters, filterBy and searchBy as the list call. Sort and paging
     * arguments have no effect on a count.
     */
    fun getAssetRegistersCCFeaturesCount(
            search: String,
            filters: List<String>,
            filterBy: String,
            searchBy: String): Int

    /**
     * Count for getAssetRegistersCCFeaturesWithCarryOnSearch. It repeats the piping_id IN
     * (pipingIds) restriction, so an empty pipingIds counts 0.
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
     * Takes pipingIds as a List before searchBy, the same order as the carry-on list query.
     */
    fun getAssetRegistersCCFeaturesWithCarryOnSearchCount(
        search: String,
        filters: List<String>,
        filterBy: String,
        pipingIds: List<String>,
        searchBy: String
    ): Int

    /**
     * searchBy 'all' ORs seven columns. 'Asset Tag' and 'Location' each test one, and other values
     * match nothing. filterBy accepts 'SubProjectId', 'SystemId', 'cpTypeId' and
     * 'electrodeReference', the last testing referenceElectrodeId. The sub-project sort label is
     * 'SubProject' without a space, unlike the other tables' 'Sub Project'. For example, 'Sub
     * Project' here sorts no column, so row order is left to SQLite.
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
     * Arguments mirror the other paged list queries. start is the OFFSET and limit the page size,
     * so page 3 of 20 rows is start 40, limit 20.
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
     * Total of live cathodic rows, ignoring search and filters.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCathodic WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCMCathodicCount(): Int

    /**
     * Count for getAssetRegistersCCMCathodic, with the same searchBy and filterBy CASE text, so
     * the total tracks the filtered list.
     */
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
     * Takes the same four filter arguments as the cathodic list call.
     */
    fun getAssetRegistersCCMCathodicCount(
            search: String,
            filters: List<String>,
            filterBy: String,
            searchBy: String): Int

    /**
     * Single cathodic row by id, hiding soft-deleted rows. It overloads the paged list method by
     * parameter list.
     */
    @Query("SELECT * FROM cyvaTraCCMCathodic WHERE id = :id AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMCathodic(id: String): CyvaTraCCMCathodic

    /**
     * Includes 'Deleted' rows. An empty ids list yields IN () and no rows.
     */
    @Query("SELECT * FROM cyvaTraCCMCathodic WHERE id IN (:ids)")
    fun getAssetRegistersCCMCathodicByIds(ids: ArrayList<String>?): List<CyvaTraCCMCathodic>

    /**
     * Cathodic rows with this exact syncStatus, skipping offset rows in scan order.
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
     * The chemical list query above accepts the searchBy labels 'Location Description', 'Pump Tag'
     * and 'Chemical Name', but sorts location under 'Location'. The 'stage' sort label is lower
     * case, and the SQL compares labels case-sensitively, so 'Stage' sorts nothing. filterBy adds
     * 'chemicalTypeId'. Numeric-looking text such as targetConcentration sorts as text under
     * NOCASE.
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
     * Total of live chemical rows, ignoring search and filters.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMChemical WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCMChemicalCount(): Int

    /**
     * Single chemical row by id, excluding soft-deleted rows.
     */
    @Query("SELECT * FROM cyvaTraCCMChemical WHERE id = :id " +
            "AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMChemical(id: String): CyvaTraCCMChemical

    /**
     * Chemical rows for the given ids, soft-deleted ones included. An empty list returns nothing.
     */
    @Query("SELECT * FROM cyvaTraCCMChemical WHERE id IN (:ids)")
    fun getAssetRegistersCCMChemicalByIds(ids: ArrayList<String>?): List<CyvaTraCCMChemical>

    /**
     * Chemical rows with this exact syncStatus, after offset, with the large LIMIT that lets
     * OFFSET apply.
     */
    @Query("SELECT * FROM cyvaTraCCMChemical " +
            "WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAssetRegistersCCMChemicalBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCMChemical>

    // Room queries for the CCM chemical, coupon, production and sampling asset registers: counts,
    // single lookups, paged and sorted lists, lookups by ids and by sync status.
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
     * The production query above has no 'Asset Tag' sort branch, so that label, like any unlisted
     * one, leaves the order to SQLite. 'Well Test Date' sorts wellTestDate as text, which matches
     * time order only when the stored text is written year first. searchBy 'Piping Tag/Line
     * Number' tests lineNumber.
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
     * Single production row by id, excluding soft-deleted rows.
     */
    @Query("SELECT * FROM cyvaTraCCMProduction WHERE id = :id AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMProduction(id: String): CyvaTraCCMProduction

    /**
     * Count for getAssetRegistersCCMProduction, with matching CASE text, so totals line up with
     * its pages.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMProduction WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR instrumentTag LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search  OR subProjectName LIKE :search OR systemName LIKE :search) WHEN :searchBy = 'Piping Tag/Line Number' THEN lineNumber LIKE :search WHEN :searchBy = 'Asset Tag' THEN assetTagName Like :search  WHEN :searchBy = 'Instrument Tag' THEN instrumentTag LIKE :search WHEN :searchBy = 'Location' THEN locationDescription LIKE :search  END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMProductionCount(search: String, filters: List<String>, filterBy: String, searchBy: String): Int

    /**
     * Total of live production rows, ignoring search and filters.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMProduction WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCMProductionCount(): Int


    /**
     * Production rows with this exact syncStatus, from offset onward.
     */
    @Query("SELECT * FROM cyvaTraCCMProduction WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAssetRegistersCCMProductionBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCMProduction>


    /**
     * searchBy 'all' tests orientationName twice, which changes nothing in the OR. The other
     * labels are 'Asset Tag', 'Location', 'Piping Tag/Line Number' and 'Sample Type'. Sixteen sort
     * labels are recognised, for example 'Water Chemistry' sorts by waterChemistry even though
     * that column is not searchable. filterBy allows 'SubProjectId', 'SystemId' or ''.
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
     * Arguments follow the shared paged-list shape. filters only matter when filterBy is
     * 'SubProjectId' or 'SystemId'.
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
     * Count for getAssetRegistersCCMSampling, built from the same search and filter CASE text.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMSampling WHERE  (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR activityName LIKE :search OR activityPersonName LIKE :search OR analysisProcedure LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR orientationName LIKE :search OR pid LIKE :search OR plant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR sampleType LIKE :search OR samplingPoint LIKE :search OR samplingProcedure LIKE :search OR serviceName LIKE :search OR status LIKE :search OR orientationName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search  WHEN :searchBy = 'Location' THEN locationDescription LIKE :search WHEN :searchBy = 'Piping Tag/Line Number' THEN lineNumber LIKE :search  WHEN :searchBy = 'Sample Type' THEN sampleType LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END)  AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMSamplingCount(search: String, filters: List<String>, filterBy: String, searchBy: String): Int

    /**
     * Total of live sampling rows, ignoring search and filters.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMSampling WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCMSamplingCount(): Int

    /**
     * Sampling rows with this exact syncStatus, from offset onward.
     */
    @Query("SELECT * FROM cyvaTraCCMSampling WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAssetRegistersCCMSamplingBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCMSampling>

    /**
     * Sampling rows for the given ids, including 'Deleted' ones. An empty list returns nothing.
     */
    @Query("SELECT * FROM cyvaTraCCMSampling WHERE id IN (:ids)")
    fun getAssetRegistersCCMSamplingByIds(ids: ArrayList<String>?): List<CyvaTraCCMSampling>


    /**
     * Count for getAssetRegistersCCMChemical. Its WHERE repeats the list's CASE branches,
     * including 'chemicalTypeId', so both see the same rows.
     */
    @Query(
        "SELECT COUNT(*) FROM cyvaTraCCMChemical " +
                "WHERE  (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR chemicalName LIKE :search OR chemicalType LIKE :search OR locationDescription LIKE :search OR pumpTag LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName Like :search WHEN :searchBy = 'Location Description' THEN locationDescription Like :search WHEN :searchBy = 'Pump Tag' THEN pumpTag Like :search WHEN :searchBy = 'Chemical Name' THEN chemicalName Like :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = 'chemicalTypeId' THEN chemicalTypeId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted'"
    )
    /**
     * Takes the same search, filters, filterBy and searchBy as the chemical list call.
     */
    fun getAssetRegistersCCMChemicalCount(
        search: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): Int

    /**
     * searchBy 'Coupon Tag' tests couponTagHolder, probeTechnology and dataLogger together, while
     * 'Location Description' and 'Line Number' each test one column. The sort list has no 'Asset
     * Tag' branch, so that label leaves rows unsorted. 'Location' sorts locationDescription, and
     * 'Service' sorts serviceName.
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
     * Arguments follow the shared paged-list shape, with start as OFFSET and limit as page size.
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
     * Single coupon row by id, excluding soft-deleted rows.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE id = :id AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMCoupon(id: String): CyvaTraCCMCoupon

    /**
     * The 'Coupon Tag' branch repeats probeTechnology and dataLogger outside the brackets. A OR B
     * OR C OR B OR C equals A OR B OR C, so this count still matches getAssetRegistersCCMCoupon.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCoupon WHERE  (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR couponTagHolder LIKE :search OR dataLogger LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR probeTechnology LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName Like :search WHEN :searchBy = 'Location Description' THEN locationDescription Like :search WHEN :searchBy = 'Coupon Tag' THEN (couponTagHolder Like :search OR probeTechnology Like :search OR dataLogger Like :search) OR probeTechnology Like :search OR dataLogger Like :search WHEN :searchBy = 'Line Number' THEN lineNumber Like :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCMCouponCount(search: String, filters: List<String>, filterBy: String, searchBy: String): Int

    /**
     * Total of live coupon rows, ignoring search and filters.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCoupon WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCMCouponCount(): Int

    /**
     * Coupon rows with this exact syncStatus, from offset onward.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    fun getAssetRegistersCCMCouponBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraCCMCoupon>
    /**
     * Coupon rows for the given ids, soft-deleted ones included.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE id IN (:ids)")
    fun getAssetRegistersCCMCouponByIds(ids: ArrayList<String>?): List<CyvaTraCCMCoupon>



    /**
     * searchBy uses lower-case 'pid' while the sort label is 'P&ID', and the SQL compares labels
     * case-sensitively. filterBy adds 'operationalStatus', matched against the filters list. If
     * opPressure is stored as text, 'Operation Pressure' sorts '100' before '20', because the
     * comparison is character by character.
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
     * Arguments follow the shared paged-list shape. Pass sortOrder exactly as 'ASC' or 'DESC'.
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
     * Count for getAssetRegistersCCPiping, repeating its search and filter CASE text, including
     * 'operationalStatus'.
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
     * Takes the same four filter arguments as the piping list call.
     */
    fun getAssetRegistersCCPipingCount(
        search: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): Int

    /**
     * Piping list restricted to circuit_id IN (ccIds), otherwise identical to
     * getAssetRegistersCCPiping. An empty ccIds returns nothing.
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
     * ccIds sits before searchBy; Room binds both by name.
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
     * Count for getAssetRegistersCCPipingWithCarryOnSearch, with the same circuit restriction and
     * CASE text.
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
     * ccIds is declared as ArrayList here, while the paired list query accepts any List. Callers
     * holding a plain List have to convert it to call this one.
     */
    fun getAssetRegistersCCPipingWithCarryOnSearchCount(
        search: String,
        filters: List<String>,
        filterBy: String,
        ccIds: ArrayList<String>,
        searchBy: String
    ): Int

    /**
     * Pipings of one circuit whose lineNumber matches the pattern, oldest updatedAtTs first.
     * Unlike getPipingsWithFeatures, '' for circuitId is an exact match.
     */
    @Query(
        "SELECT * FROM cyvaTraCCPiping WHERE lineNumber LIKE :search " +
                "AND circuit_id = :circuitId AND syncStatus != 'Deleted' ORDER BY updatedAtTs LIMIT :limit " +
                "OFFSET :start"
    )
    /**
     * circuitId comes first here, while the similar getAllAssetRegistersCCPipingsByCircuitId keeps
     * the same order and differs in ORDER BY.
     */
    fun getAssetRegistersCCPipingByCircuit(
        circuitId: String,
        start: Int,
        limit: Int,
        search: String
    ): List<CyvaTraCCPiping>

    /**
     * Total of live pipings, ignoring search and filters.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersCCPipingCount(): Int

    /**
     * Every piping with this exact syncStatus, unpaged. Unlike the other BySyncStatus queries it
     * takes no offset.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE syncStatus = :syncStatus")
    fun getAssetRegistersCCPipingByStatus(syncStatus: String): List<CyvaTraCCPiping>

    /**
     * Includes 'Deleted' pipings. Room fills the feature relation of each PipingWithFeatures with
     * a further query keyed on the piping rows returned.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE id =:id")
    fun getAssetRegistersCCPipingById(id: String?): List<PipingWithFeatures>

    /**
     * Pipings for the given ids, each with its features, soft-deleted pipings included. An empty
     * list returns nothing.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE id IN (:ids)")
    fun getAssetRegistersCCPipingByIds(ids: ArrayList<String>?): List<PipingWithFeatures>

    /**
     * filterBy accepts only 'SubProjectId' and '', so a 'SystemId' filter returns nothing for
     * misc. searchBy 'Group Name' tests groupName, while the matching sort label is 'Group'.
     * 'Status' sorts by the status column, not syncStatus.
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
     * Arguments follow the shared paged-list shape used by the other registers.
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
     * Count for getAssetRegistersMisc, with the same two-branch filter and three search labels
     * plus 'all'.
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
     * Takes the same four filter arguments as the misc list call.
     */
    fun getAssetRegistersMiscCount(
        search: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): Int

    /**
     * Total of live misc rows, ignoring search and filters.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraMisc WHERE syncStatus != 'Deleted'")
    fun getAssetRegistersMiscCount(): Int

    // SQLite needs a LIMIT before OFFSET, so a very large one is used to return all remaining rows
    @Query("SELECT * FROM cyvaTraMisc WHERE syncStatus = :syncStatus LIMIT ${Int.MAX_VALUE / 10} OFFSET :offset")
    fun getAssetRegistersMiscBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraMisc>

    /**
     * Matches projectAssetId rather than id and includes 'Deleted' rows. An empty list returns
     * nothing.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE projectAssetId IN (:projectAssetIds)")
    fun getAssetRegistersMiscByIds(projectAssetIds: ArrayList<String>?): List<CyvaTraMisc>

    /**
     * searchBy offers 'all' and the two labels 'Asset Tag' and 'Description'. 'Modified Date'
     * sorts by the updatedAt text rather than updatedAtTs, so its order follows the text form of
     * the date. filterBy 'SystemId' tests systemId, and '' keeps any non-null subProjectId.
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
     * Arguments follow the shared paged-list shape. Pair it with getAssetRegistersSECount for
     * totals.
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


    /**
     * syncStatus != 'Synced' also picks up 'Deleted' rows, so soft-deleted circuits appear here
     * while they are unsynced. Rows with a NULL syncStatus are left out, since NULL != 'Synced' is
     * NULL. A null search turns every LIKE NULL, which returns no rows.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE (assetTagName LIKE :search OR coating LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR description LIKE :search OR functionalLocation LIKE :search OR impactTest LIKE :search OR insulation LIKE :search OR material LIKE :search OR maxDesignPressure LIKE :search OR maxDesignTemperature LIKE :search OR maxOpPressure LIKE :search OR maxOpTemp LIKE :search OR minDesignPressure LIKE :search OR minDesignTemperature LIKE :search OR minOpPressure LIKE :search OR minOpTemp LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR status LIKE :search OR sourServiceCompliant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR underGround LIKE :search OR unitDesignPressure LIKE :search OR unitDesignTemperature LIKE :search OR unitOpPressure LIKE :search OR unitOpTemp LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCC(start: Int, limit: Int, search: String?): List<CyvaTraCC?>?

    @Query("SELECT COUNT(*) FROM cyvaTraCC WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCCount(): Int

    /**
     * Count for getAwaitingSyncAssetRegistersCC, with the same columns and the same != 'Synced'
     * rule.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCC WHERE (assetTagName LIKE :search OR coating LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR description LIKE :search OR functionalLocation LIKE :search OR impactTest LIKE :search OR insulation LIKE :search OR material LIKE :search OR maxDesignPressure LIKE :search OR maxDesignTemperature LIKE :search OR maxOpPressure LIKE :search OR maxOpTemp LIKE :search OR minDesignPressure LIKE :search OR minDesignTemperature LIKE :search OR minOpPressure LIKE :search OR minOpTemp LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR status LIKE :search OR sourServiceCompliant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR underGround LIKE :search OR unitDesignPressure LIKE :search OR unitDesignTemperature LIKE :search OR unitOpPressure LIKE :search OR unitOpTemp LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCCount(search: String?): Int

    /**
     * Unsynced CC features whose columns match the pattern, 'Deleted' rows included. There is no
     * searchBy switch; all listed columns are always tried.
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
     * Count for getAwaitingSyncAssetRegistersCCFeatures, using the same column list.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCFeatures WHERE (access LIKE :search OR allowableStress LIKE :search OR allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR concUnit LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR designCode LIKE :search OR designCodeYear LIKE :search OR designFactor LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureId LIKE :search OR featureType LIKE :search OR featureSize LIKE :search OR insideDiameter LIKE :search OR insideDiameterUnit LIKE :search OR insulationStatus LIKE :search OR jointFactor LIKE :search OR lineNumber LIKE :search OR mAwt LIKE :search OR mAwtunit LIKE :search OR materialGrade LIKE :search OR materialSpecification LIKE :search OR materialType LIKE :search OR mechanicalAllowance LIKE :search OR nwt LIKE :search OR nwtUnit LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR pid LIKE :search OR pipingFormula LIKE :search OR schedule LIKE :search OR status LIKE :search OR statusIndicator LIKE :search OR subProjectName LIKE :search OR temperatureFactor LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCFeaturesCount(search: String?): Int

    /**
     * Unsynced cathodic rows matching the pattern in six columns, paged without ORDER BY.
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
     * Count for getAwaitingSyncAssetRegistersCCMCathodic.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCathodic WHERE (assetTagName LIKE :search OR cpType LIKE :search OR locationDescription LIKE :search OR referenceElectrode LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMCathodicCount(search: String?): Int

    /**
     * Returns a count, not rows. It shares its name with the paged list overload below and is told
     * apart by its single parameter and Int result.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMChemical WHERE (assetTagName LIKE :search OR chemicalName LIKE :search OR chemicalType LIKE :search OR locationDescription LIKE :search OR pumpTag LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMChemical(search: String?): Int

    /**
     * Unsynced chemical rows matching the pattern in seven columns, paged.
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
     * Count for getAssetRegistersSE. If searchBy or filterBy is null, each `= 'value'` test is
     * NULL, every WHEN fails, the CASE yields NULL and the count is 0. A null filters list with
     * 'SubProjectId' likewise matches nothing.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraSE WHERE (CASE WHEN :searchBy = 'all' THEN(apexAngle LIKE :search OR apiMethod LIKE :search OR assetTagName LIKE :search OR cathodicProtection LIKE :search OR coating LIKE :search OR compliant LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR courseNo LIKE :search OR courseHeight LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR description LIKE :search OR designCode LIKE :search OR dishRadius LIKE :search OR distanceFromBottom LIKE :search OR equipmentClass LIKE :search OR equipmentType LIKE :search OR fillHeight LIKE :search OR floorPlateHasDetection LIKE :search OR floorPlateHasLining LIKE :search OR functionalLocation LIKE :search OR headDiameter LIKE :search OR impactTest LIKE :search OR insideRadius LIKE :search OR insulation LIKE :search OR knuckleRadius LIKE :search OR lining LIKE :search OR material LIKE :search OR maxDesignPressure LIKE :search OR maxDesignTemperature LIKE :search OR maxOpFillHeight LIKE :search OR maxOpPressure LIKE :search OR maxOpTemp LIKE :search OR minDesignPressure LIKE :search OR minDesignTemperature LIKE :search OR minOpTemp LIKE :search OR minTensileStrength LIKE :search OR minYieldStrength LIKE :search OR nominalWallThickness LIKE :search OR normalCapacity LIKE :search OR normalCapacityUnit LIKE :search OR operatingStatus LIKE :search OR orientation LIKE :search OR outsideRadius LIKE :search OR plateThickness LIKE :search OR pvFormula LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR specificGravity LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR tankDiameter LIKE :search OR underGround LIKE :search OR unitDesignPressure LIKE :search OR unitDesignTemperature LIKE :search OR unitOpTemp LIKE :search OR unitOpPressure LIKE :search OR yearOfCommission LIKE :search)  WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Description' THEN description LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted'")
    fun getAssetRegistersSECount(
        search: String?, filters: List<String?>?, filterBy: String?, searchBy: String?
    ): Int

    /**
     * Declared as a property. Room implements its getter with this query, so each read runs a
     * fresh COUNT.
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
     * Paged SE feature list. filterBy '' tests featureTypeId LIKE '%%', so features with a NULL
     * featureTypeId are hidden even without a filter. Search labels are 'Asset Tag', 'Drawing
     * Number' and 'Feature ID', and sort labels are five: 'Asset Tag', 'Sub Project', 'Feature
     * ID', 'Feature Type' and 'Drawing Number'.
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
     * Property form of the live SE feature total. Each read re-queries.
     */
    @get:Query("SELECT COUNT(*) FROM cyvaTraSEFeatures WHERE syncStatus != 'Deleted'")
    val assetRegistersSEFeaturesCount: Int

    /**
     * SE feature list limited to se_id IN (seIds), otherwise the same WHERE and ORDER BY as
     * getAssetRegistersSEFeatures. An empty seIds returns nothing.
     */
    @Query("SELECT * FROM cyvaTraSEFeatures WHERE (se_id IN (:seIds)) AND (CASE WHEN :searchBy = 'all' THEN(allowableStress LIKE :search OR allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR designCode LIKE :search OR designCodeYear LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureClass LIKE :search OR featureId LIKE :search OR featureSize LIKE :search OR featureType LIKE :search OR insideDiameter LIKE :search OR insideDiameterUnit LIKE :search OR jointFactor LIKE :search OR mAwt LIKE :search OR materialGrade LIKE :search OR materialSpecification LIKE :search OR materialType LIKE :search OR nwt LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR status LIKE :search OR statusIndicator LIKE :search OR subProjectName LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Drawing Number' THEN drawingNumber LIKE :search WHEN :searchBy = 'Feature ID' THEN featureId LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'FeatureTypeId' THEN featureTypeId IN (:filters) WHEN :filterBy = '' THEN featureTypeId LIKE '%%' END)  AND syncStatus != 'Deleted' ORDER BY CASE WHEN :sortOrder = 'ASC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName WHEN :sortBy = 'Sub Project' THEN subProjectName WHEN :sortBy = 'Feature ID' THEN featureId WHEN :sortBy = 'Feature Type' THEN featureType WHEN :sortBy = 'Drawing Number' THEN drawingNumber  END) END COLLATE NOCASE ASC,CASE WHEN :sortOrder = 'DESC' THEN (CASE WHEN :sortBy = 'Asset Tag' THEN assetTagName WHEN :sortBy = 'Sub Project' THEN subProjectName WHEN :sortBy = 'Feature ID' THEN featureId WHEN :sortBy = 'Feature Type' THEN featureType WHEN :sortBy = 'Drawing Number' THEN drawingNumber END) END COLLATE NOCASE DESC LIMIT :limit OFFSET :start")
    /**
     * seIds is bound by name, like the other parameters. A null or empty list leaves no row able
     * to pass the IN test.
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
     * Returns the SE feature with this id as a list, including 'Deleted' rows.
     */
    @Query("SELECT * FROM cyvaTraSEFeatures WHERE id = :id")
    fun getAssetRegistersSEFeaturesById(id: String?): List<CyvaTraSEFeatures?>?

    @Query("SELECT * FROM cyvaTraSEFeatures WHERE id IN (:ids)")
    fun getAssetRegistersSEFeaturesByIds(ids: ArrayList<String?>?): List<CyvaTraSEFeatures>?

    @Transaction
    @Query("SELECT * FROM cyvaTraCC WHERE id = :circuitId And syncStatus != 'Deleted' ORDER BY updatedAtTs DESC LIMIT :limit OFFSET :start")
    fun getAssetRegistersCC(start: Int, limit: Int, circuitId: String): List<CyvaTraCCOnlyWithPiping>

    @Transaction
    @Query("SELECT * FROM cyvaTraCC WHERE id = :circuitId And syncStatus != 'Deleted' ORDER BY updatedAtTs DESC")
    fun getAssetRegistersCCForExport(circuitId: String): List<CyvaTraCCOnlyWithPiping>

    @Transaction
    @Query("SELECT * FROM cyvaTraCC WHERE id=:id AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCOnlyByID(id:String?): CyvaTraCC

    /**
     * LIMIT 1 keeps one circuit, and Room fills its pipings through CyvaTraCCOnlyWithPiping inside
     * the same transaction.
     */
    @Transaction
    @Query("SELECT * FROM cyvaTraCC WHERE id=:id AND syncStatus != 'Deleted' LIMIT 1")
    fun getAssetRegistersCCWithPipingsByID(id:String?): CyvaTraCCOnlyWithPiping

    /**
     * Returns groupId of the most recently updated misc row, or 0 when that row's groupId is NULL.
     * It returns null only when the table is empty. The four bounds queries that follow read
     * the misc rows of that group. An aggregate always yields one row, so a group with
     * no live rows gives 0 rather than null. Because COUNT(groupId) skips NULLs, the length query
     * counts only rows that have a groupId.
     */
    @Query("SELECT COALESCE(groupId, 0) FROM cyvaTraMisc Order by updatedAtTs DESC LIMIT 1")
    fun getAssetRegistersMiscLastGroupId(): Float?

    @Query("Select COALESCE(min(currentLatitude), 0) From cyvaTraMisc Where groupId = :groupId And syncStatus != 'Deleted'")
    fun getAssetRegistersMiscLatMin(groupId: Float?): Float?

    @Query("Select COALESCE(MAX(currentLatitude), 0) From cyvaTraMisc Where groupId = :groupId And syncStatus != 'Deleted'")
    fun getAssetRegistersMiscLatMax(groupId: Float?): Float?

    @Query("Select COALESCE(min(currentLongitude), 0) From cyvaTraMisc Where groupId = :groupId And syncStatus != 'Deleted'")
    fun getAssetRegistersMiscLngMin(groupId: Float?): Float?

    @Query("Select COALESCE(MAX(currentLongitude), 0) From cyvaTraMisc Where groupId = :groupId And syncStatus != 'Deleted'")
    fun getAssetRegistersMiscLngMax(groupId: Float?): Float?

    @Query("Select COUNT(groupId) From cyvaTraMisc Where syncStatus != 'Deleted'")
    fun getAssetRegistersMiscDBLength(): Int?

    @Transaction
    @Query("SELECT * FROM cyvaTraCC WHERE id IN (:ids) AND syncStatus != 'Deleted'")
    fun getAssetRegistersCCWithPipings(ids: List<String>): List<CyvaTraCCOnlyWithPiping>

    /**
     * Leaves updatedAtTs unchanged, so the row keeps its place in updatedAtTs order. getCCMaxDate,
     * which orders by updatedAtTs, may then still report another row's updatedAt.
     */
    @Query("UPDATE cyvaTraCC SET updatedAt = :updatedAt, syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCByID(id: String, updatedAt: String, syncStatus: String)

    /**
     * Sets only syncStatus. updateCyvaTraCCStatus runs the same statement.
     */
    @Query("UPDATE cyvaTraCC SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCSyncStatusByID(id: String, syncStatus: String)

    /**
     * Always writes both the text date and updatedAtTs, so the row sorts as
     * newly updated and feeds getCCMaxDate.
     */
    @Query("UPDATE cyvaTraCC SET updatedAt = :updatedAt, updatedAtTs = :updatedAtTs, syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCSyncStatusAndDateByID(id: String, updatedAt: String, updatedAtTs:Long, syncStatus: String)


    /**
     * Removes every row regardless of syncStatus, including edits not yet synced.
     * deleteCyvaTraCCByID is the variant that keeps Syncing and Synced rows.
     */
    @Query("DELETE FROM cyvaTraCC")
    fun dropCyvaTraCC()

    //CCPiping
    @Query("UPDATE cyvaTraCCPiping SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCPipingSyncStatusByID(id: String, syncStatus: String)

    /**
     * Changes updatedAt and syncStatus but not updatedAtTs, so getCCPipingMaxDate still orders
     * this piping by its old timestamp.
     */
    @Query("UPDATE cyvaTraCCPiping SET updatedAt = :updatedAt, syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCPipingByID(id: String, updatedAt: String, syncStatus: String)

    /**
     * Piping counterpart of the circuit update above. It moves the row in
     * updatedAtTs order.
     */
    @Query("UPDATE cyvaTraCCPiping SET updatedAt = :updatedAt, updatedAtTs = :updatedAtTs, syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCPipingSyncStatusAndDateByID(id: String, updatedAt: String, updatedAtTs:Long, syncStatus: String)

    /**
     * Empties the piping table whatever each row's syncStatus. Features that reference those
     * pipings stay.
     */
    @Query("DELETE FROM cyvaTraCCPiping")
    fun dropCyvaTraPiping()

    /**
     * Covers every piping, 'Deleted' included, and does not CAST to REAL as the map queries do. If
     * coordinates are stored as text, MIN compares strings, so '10.2' counts as smaller than
     * '9.5'.
     */
    @Query("SELECT MIN(currentLatitude) FROM cyvaTraCCPiping")
    fun findPipingAssetRegistersCCMinLatitude(): Double

    /**
     * Smallest stored longitude over every piping, under the same text-versus-number caveat as the
     * latitude minimum.
     */
    @Query("SELECT MIN(currentLongitude) FROM cyvaTraCCPiping")
    fun findPipingAssetRegistersCCMinLongitude(): Double

    /**
     * Largest stored latitude over every piping, soft-deleted ones included.
     */
    @Query("SELECT MAX(currentLatitude) FROM cyvaTraCCPiping")
    fun findPipingAssetRegistersCCMaxLatitude(): Double

    /**
     * Largest stored longitude over every piping, soft-deleted ones included.
     */
    @Query("SELECT MAX(currentLongitude) FROM cyvaTraCCPiping")
    fun findPipingAssetRegistersCCMaxLongitude(): Double

    /**
     * DISTINCT collapses duplicates across every circuit, soft-deleted ones included.
     */
    @Query("SELECT DISTINCT systemId FROM cyvaTraCC")
    fun findCyvaTraCCMDistinctSystemList(): List<String>

    /**
     * Hard-deletes every piping of the circuit whatever its syncStatus. Their features are not
     * removed.
     */
    @Query("DELETE FROM cyvaTraCCPiping WHERE circuit_id = :id")
    fun dropPipingAssetRegistersCCByCircuitId(id: String)

    /**
     * Selects circuit_id itself, so every element equals newCircuitId. The list size is the number
     * of pipings on that circuit, soft-deleted ones included.
     */
    @Query("SELECT circuit_id FROM cyvaTraCCPiping WHERE circuit_id = :newCircuitId ORDER BY updatedAtTs")
    fun getPipingsFromCircuitId(newCircuitId: String): List<String>

    //CCM
    @Query("DELETE FROM cyvaTraCCMCoupon")
    fun dropCyvaTraCCMCoupon()

    /**
     * Empties the production table, including rows not yet synced.
     */
    @Query("DELETE FROM cyvaTraCCMProduction")
    fun dropCyvaTraCCMProduction()

    /**
     * Empties the chemical table, including rows not yet synced.
     */
    @Query("DELETE FROM cyvaTraCCMChemical")
    fun dropCyvaTraCCMChemical()

    /**
     * Empties the sampling table, including rows not yet synced.
     */
    @Query("DELETE FROM cyvaTraCCMSampling")
    fun dropCyvaTraCCMSampling()

    /**
     * Empties the cathodic table, including rows not yet synced.
     */
    @Query("DELETE FROM cyvaTraCCMCathodic")
    fun dropCyvaTraCCMCathodic()

    /**
     * Empties the SE table. SE features are cleared separately by dropCyvaTraSEFeatures.
     */
    @Query("DELETE FROM cyvaTraSE")
    fun dropCyvaTraSE()

    /**
     * Empties the SE feature table whatever each row's syncStatus.
     */
    @Query("DELETE FROM cyvaTraSEFeatures")
    fun dropCyvaTraSEFeatures()

    /**
     * Empties the wkEquipment table.
     */
    @Query("DELETE FROM wkEquipment")
    fun dropCyvaTraWkEquipment()

    /**
     * Empties the misc table, so getAssetRegistersMiscLastGroupId then returns null.
     */
    @Query("DELETE FROM cyvaTraMisc")
    fun dropCyvaTraMisc()

    /**
     * Empties the wkFeatures table.
     */
    @Query("DELETE FROM wkFeatures")
    fun dropCyvaTraWkFeatures()

    /**
     * REPLACE deletes any existing row with the same primary key and inserts the new one, so the
     * list overwrites local circuits with matching ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCOnly(assetRegistersCCMCoupon: MutableList<CyvaTraCC>)

    /**
     * updatedAt is one of the searched columns, so a date fragment such as '%2023%' finds circuits
     * by their text timestamp. Results are newest first by updatedAtTs.
     */
    @Transaction
    @Query("""SELECT * FROM cyvaTraCC WHERE (assetTagName LIKE :search
            OR description LIKE :search
            OR material LIKE :search
            OR updatedAt LIKE :search)
            AND syncStatus != 'Deleted' ORDER BY updatedAtTs DESC LIMIT :limit OFFSET :start""")
    fun searchAssetRegistersCC(start: Int, limit: Int, search: String): List<CyvaTraCCOnlyWithPiping>

    /**
     * Keeps rows whose syncStatus is 'Syncing' or 'Synced'. Rows with a NULL syncStatus are also
     * kept, since NULL != 'Syncing' is NULL.
     */
    @Transaction
    @Query("DELETE FROM cyvaTraCC Where syncStatus != 'Syncing' AND syncStatus != 'Synced'")
    fun deleteCyvaTraCCByID()

    /**
     * Renames the system on every circuit that carries this systemId, soft-deleted ones included.
     */
    @Query("UPDATE cyvaTraCC SET systemName = :newName WHERE systemId = :id")
    fun updateCCSystemName(id: String, newName: String)

    @Transaction
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE couponTagHolder LIKE :search ORDER BY updatedAtTs DESC LIMIT :limit OFFSET :start")
    fun getAssetRegistersCCMCoupon(start: Int, limit: Int, search: String): List<CyvaTraCCMCoupon>
    /**
     * Count for the couponTagHolder search above, soft-deleted rows included.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCoupon WHERE couponTagHolder LIKE :search")
    fun getAssetRegistersCCMCouponCount(search: String): Int
    /**
     * Unsynced coupon rows matching the pattern in eight columns, 'Deleted' ones included.
     */
    @Query("SELECT * FROM cyvaTraCCMCoupon WHERE (assetTagName LIKE :search OR couponTagHolder LIKE :search OR dataLogger LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR probeTechnology LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCCMCoupon(start: Int, limit: Int, search: String): List<CyvaTraCCMCoupon>
    /**
     * Returns a count, not rows. It shares its name with the paged list above and is told apart by
     * its single parameter.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCoupon WHERE (assetTagName LIKE :search OR couponTagHolder LIKE :search OR dataLogger LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR probeTechnology LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMCoupon(search: String): Int
    /**
     * Total of coupon rows not marked 'Synced'. NULL syncStatus rows are not counted.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCoupon WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMCouponCount(): Int

    /**
     * Unsynced production rows matching the pattern in six columns, paged without ORDER BY.
     */
    @Query("SELECT * FROM cyvaTraCCMProduction WHERE (assetTagName LIKE :search OR instrumentTag LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search  OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCCMProduction(start: Int, limit: Int, search: String): List<CyvaTraCCMProduction>
    /**
     * Count form of the production search above, overloaded on the same name.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMProduction WHERE (assetTagName LIKE :search OR instrumentTag LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search  OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMProduction(search: String): Int
    /**
     * Total of production rows not marked 'Synced'.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMProduction WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMProductionCount(): Int
    /**
     * Unsynced sampling rows. orientationName appears twice in the OR, which does not change the
     * match.
     */
    @Query("SELECT * FROM cyvaTraCCMSampling WHERE (assetTagName LIKE :search OR activityName LIKE :search OR activityPersonName LIKE :search OR analysisProcedure LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR orientationName LIKE :search OR pid LIKE :search OR plant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR sampleType LIKE :search OR samplingPoint LIKE :search OR samplingProcedure LIKE :search OR serviceName LIKE :search OR status LIKE :search OR orientationName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCCMSampling(start: Int,limit: Int,search: String): List<CyvaTraCCMSampling>
    /**
     * Total of sampling rows not marked 'Synced'.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMSampling WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMSamplingCount(): Int
    /**
     * Count for getAwaitingSyncAssetRegistersCCMSampling, with the same column list.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMSampling WHERE (assetTagName LIKE :search OR activityName LIKE :search OR activityPersonName LIKE :search OR analysisProcedure LIKE :search OR lineNumber LIKE :search OR locationDescription LIKE :search OR orientationName LIKE :search OR pid LIKE :search OR plant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR sampleType LIKE :search OR samplingPoint LIKE :search OR samplingProcedure LIKE :search OR serviceName LIKE :search OR status LIKE :search OR orientationName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCMSamplingCount(search: String): Int

    /**
     * Unsynced pipings matching the pattern in the same columns as the piping list's 'all' search.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE (assetTagName LIKE :search OR aboveGround LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR deadleg LIKE :search OR description LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR externalCoating LIKE :search OR inspType LIKE :search OR insulationStatus LIKE :search OR insulationType LIKE :search OR internalCoating LIKE :search OR lineNumber LIKE :search OR pipingLocation LIKE :search OR mAwt LIKE :search OR material LIKE :search OR materialSpecification LIKE :search OR nominalWt LIKE :search OR opPressure LIKE :search OR opPressureUnit LIKE :search OR opTemp LIKE :search OR opTempUnit LIKE :search OR operationalStatus LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR pid LIKE :search OR pidRevDate LIKE :search OR pidRevNo LIKE :search OR pressureRatingRange LIKE :search OR priority LIKE :search OR regulatory LIKE :search OR status LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersCCPiping(start: Int,limit: Int,search: String): List<CyvaTraCCPiping>
    /**
     * Total of pipings not marked 'Synced', 'Deleted' included.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCPipingCount(): Int
    /**
     * Count for getAwaitingSyncAssetRegistersCCPiping, with the same column list.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE (assetTagName LIKE :search OR aboveGround LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR deadleg LIKE :search OR description LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR externalCoating LIKE :search OR inspType LIKE :search OR insulationStatus LIKE :search OR insulationType LIKE :search OR internalCoating LIKE :search OR lineNumber LIKE :search OR pipingLocation LIKE :search OR mAwt LIKE :search OR material LIKE :search OR materialSpecification LIKE :search OR nominalWt LIKE :search OR opPressure LIKE :search OR opPressureUnit LIKE :search OR opTemp LIKE :search OR opTempUnit LIKE :search OR operationalStatus LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR pid LIKE :search OR pidRevDate LIKE :search OR pidRevNo LIKE :search OR pressureRatingRange LIKE :search OR priority LIKE :search OR regulatory LIKE :search OR status LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersCCPipingCount(search: String): Int

    /**
     * Unsynced misc rows matching the pattern in five columns, paged.
     */
    @Query("SELECT * FROM cyvaTraMisc WHERE (assetTagName LIKE :search OR description LIKE :search OR groupName LIKE :search OR status LIKE :search OR subProjectName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersMisc(start: Int,limit: Int,search: String): List<CyvaTraMisc>
    /**
     * Total of misc rows not marked 'Synced'.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraMisc WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersMiscCount(): Int
    /**
     * Count for getAwaitingSyncAssetRegistersMisc, with the same five columns.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraMisc WHERE (assetTagName LIKE :search OR description LIKE :search OR groupName LIKE :search OR status LIKE :search OR subProjectName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersMiscCount(search: String): Int

    /**
     * Unsynced SE rows matching the pattern in the same columns as the SE 'all' search, paged
     * without ORDER BY.
     */
    @Query("SELECT * FROM cyvaTraSE WHERE (apexAngle LIKE :search OR apiMethod LIKE :search OR assetTagName LIKE :search OR cathodicProtection LIKE :search OR coating LIKE :search OR compliant LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR courseNo LIKE :search OR courseHeight LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR description LIKE :search OR designCode LIKE :search OR dishRadius LIKE :search OR distanceFromBottom LIKE :search OR equipmentClass LIKE :search OR equipmentType LIKE :search OR fillHeight LIKE :search OR floorPlateHasDetection LIKE :search OR floorPlateHasLining LIKE :search OR functionalLocation LIKE :search OR headDiameter LIKE :search OR impactTest LIKE :search OR insideRadius LIKE :search OR insulation LIKE :search OR knuckleRadius LIKE :search OR lining LIKE :search OR material LIKE :search OR maxDesignPressure LIKE :search OR maxDesignTemperature LIKE :search OR maxOpFillHeight LIKE :search OR maxOpPressure LIKE :search OR maxOpTemp LIKE :search OR minDesignPressure LIKE :search OR minDesignTemperature LIKE :search OR minOpTemp LIKE :search OR minTensileStrength LIKE :search OR minYieldStrength LIKE :search OR nominalWallThickness LIKE :search OR normalCapacity LIKE :search OR normalCapacityUnit LIKE :search OR operatingStatus LIKE :search OR orientation LIKE :search OR outsideRadius LIKE :search OR plateThickness LIKE :search OR pvFormula LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR specificGravity LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR tankDiameter LIKE :search OR underGround LIKE :search OR unitDesignPressure LIKE :search OR unitDesignTemperature LIKE :search OR unitOpTemp LIKE :search OR unitOpPressure LIKE :search OR yearOfCommission LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersSE(start: Int,limit: Int,search: String): List<CyvaTraSE>
    /**
     * Total of SE rows not marked 'Synced', 'Deleted' included.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraSE WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersSECount(): Int
    /**
     * Count for getAwaitingSyncAssetRegistersSE, with the same column list.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraSE WHERE (apexAngle LIKE :search OR apiMethod LIKE :search OR assetTagName LIKE :search OR cathodicProtection LIKE :search OR coating LIKE :search OR compliant LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR courseNo LIKE :search OR courseHeight LIKE :search OR criticalEquipment LIKE :search OR criticality LIKE :search OR description LIKE :search OR designCode LIKE :search OR dishRadius LIKE :search OR distanceFromBottom LIKE :search OR equipmentClass LIKE :search OR equipmentType LIKE :search OR fillHeight LIKE :search OR floorPlateHasDetection LIKE :search OR floorPlateHasLining LIKE :search OR functionalLocation LIKE :search OR headDiameter LIKE :search OR impactTest LIKE :search OR insideRadius LIKE :search OR insulation LIKE :search OR knuckleRadius LIKE :search OR lining LIKE :search OR material LIKE :search OR maxDesignPressure LIKE :search OR maxDesignTemperature LIKE :search OR maxOpFillHeight LIKE :search OR maxOpPressure LIKE :search OR maxOpTemp LIKE :search OR minDesignPressure LIKE :search OR minDesignTemperature LIKE :search OR minOpTemp LIKE :search OR minTensileStrength LIKE :search OR minYieldStrength LIKE :search OR nominalWallThickness LIKE :search OR normalCapacity LIKE :search OR normalCapacityUnit LIKE :search OR operatingStatus LIKE :search OR orientation LIKE :search OR outsideRadius LIKE :search OR plateThickness LIKE :search OR pvFormula LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR specificGravity LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR tankDiameter LIKE :search OR underGround LIKE :search OR unitDesignPressure LIKE :search OR unitDesignTemperature LIKE :search OR unitOpTemp LIKE :search OR unitOpPressure LIKE :search OR yearOfCommission LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersSECount(search: String): Int

    /**
     * Unsynced SE features matching the pattern in the SE feature 'all' columns.
     */
    @Query("SELECT * FROM cyvaTraSEFeatures WHERE (allowableStress LIKE :search OR allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR designCode LIKE :search OR designCodeYear LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureClass LIKE :search OR featureId LIKE :search OR featureSize LIKE :search OR featureType LIKE :search OR insideDiameter LIKE :search OR insideDiameterUnit LIKE :search OR jointFactor LIKE :search OR mAwt LIKE :search OR materialGrade LIKE :search OR materialSpecification LIKE :search OR materialType LIKE :search OR nwt LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR status LIKE :search OR statusIndicator LIKE :search OR subProjectName LIKE :search) AND syncStatus != 'Synced' LIMIT :limit OFFSET :start")
    fun getAwaitingSyncAssetRegistersSEFeatures(start: Int,limit: Int,search: String): List<CyvaTraSEFeatures>
    /**
     * Total of SE features not marked 'Synced'.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraSEFeatures WHERE syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersSEFeaturesCount(): Int
    /**
     * Count for getAwaitingSyncAssetRegistersSEFeatures, with the same column list.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraSEFeatures WHERE (allowableStress LIKE :search OR allowableStressUnit LIKE :search OR assetTagName LIKE :search OR conc LIKE :search OR corrosionAllowance LIKE :search OR corrosionAllowanceUnit LIKE :search OR designCode LIKE :search OR designCodeYear LIKE :search OR designPressure LIKE :search OR designPressureUnit LIKE :search OR designTemperature LIKE :search OR designTemperatureUnit LIKE :search OR drawingNumber LIKE :search OR featureClass LIKE :search OR featureId LIKE :search OR featureSize LIKE :search OR featureType LIKE :search OR insideDiameter LIKE :search OR insideDiameterUnit LIKE :search OR jointFactor LIKE :search OR mAwt LIKE :search OR materialGrade LIKE :search OR materialSpecification LIKE :search OR materialType LIKE :search OR nwt LIKE :search OR outerDiameter LIKE :search OR outerDiameterUnit LIKE :search OR status LIKE :search OR statusIndicator LIKE :search OR subProjectName LIKE :search) AND syncStatus != 'Synced'")
    fun getAwaitingSyncAssetRegistersSEFeaturesCount(search: String): Int

    /**
     * Unsynced wkEquipment rows whose equipment_tag or description matches the pattern. Rows
     * marked 'Deleted' are included.
     */
    @Query(
        "Select * From wkEquipment " +
            "Where (equipment_tag like :search OR description like :search)" +
            " And syncStatus != 'Synced' LIMIT :limit OFFSET :start "
    )
    fun getAwaitingSyncAssetRegistersWKEquipment(start: Int,limit: Int,search: String): List<WkEquipments>
    /**
     * Returns whole circuit rows, not ids. The WHERE is the same as getAssetRegistersCC but
     * without sorting or paging, so it yields every matching live circuit in one list.
     */
    @Query("SELECT * from cyvaTraCC WHERE (CASE WHEN :searchBy = 'all' THEN (assetTagName LIKE :search OR coating LIKE :search OR criticality LIKE :search OR description LIKE :search OR functionalLocation LIKE :search OR impactTest LIKE :search OR insulation LIKE :search OR material LIKE :search OR maxDesignTemperature LIKE :search OR pwht LIKE :search OR regulatory LIKE :search OR sourServiceCompliant LIKE :search OR subProjectName LIKE :search OR systemName LIKE :search OR underGround LIKE :search OR opPressure LIKE :search OR opTemp LIKE :search OR designTemp LIKE :search OR criticalEquipment LIKE :search) WHEN :searchBy = 'Asset Tag' THEN assetTagName LIKE :search WHEN :searchBy = 'Description' THEN description LIKE :search END) AND (CASE WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:filters) WHEN :filterBy = 'SystemId' THEN systemId IN (:filters) WHEN :filterBy = '' THEN subProjectId LIKE '%%' END) AND syncStatus != 'Deleted'")
    fun getCCCarryOnSearchIds(search: String, filters: List<String>,filterBy:String,searchBy:String): List<CyvaTraCC>
    /**
     * Takes the updatedAt text of the row with the largest updatedAtTs, soft-deleted rows
     * included. An empty table gives null, and ties on updatedAtTs return one of the tied rows.
     */
    @Query("SELECT updatedAt FROM cyvaTraCC ORDER by updatedAtTs DESC limit 1")
    fun getCCMaxDate(): String?
    @Query("SELECT updatedAt FROM cyvaTraCCPiping ORDER by updatedAtTs DESC limit 1")
    fun getCCPipingMaxDate(): String?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCC(assetRegistersCC: MutableList<CyvaTraCC>)
    /**
     * Returns one rowid per inserted misc row. Under REPLACE this is the rowid of the replacement
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersMiscList(assetRegistersCC: MutableList<CyvaTraMisc>): List<Long>
    /**
     * Single-row REPLACE insert for coupons, overloaded with the list form below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCMCoupon(assetRegistersCCMCoupon: CyvaTraCCMCoupon)
    /**
     * List REPLACE insert for coupons. Each row overwrites any local row with the same primary
     * key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCMCoupon(assetRegistersCCMCoupon: MutableList<CyvaTraCCMCoupon>)
    /**
     * List REPLACE insert for production rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCMProduction(assetRegistersCCMProduction: MutableList<CyvaTraCCMProduction>)
    /**
     * List REPLACE insert for chemical rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCMChemical(assetRegistersCCMChemical: MutableList<CyvaTraCCMChemical>)
    /**
     * List REPLACE insert for cathodic rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCMCathodic(assetRegistersCCMCathodic: MutableList<CyvaTraCCMCathodic>)
    /**
     * List REPLACE insert for sampling rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCMSampling(assetRegistersCCMSampling: MutableList<CyvaTraCCMSampling>)
    /**
     * Returns the rowid of each inserted piping, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCPiping(assetRegistersCCPiping: MutableList<CyvaTraCCPiping>): List<Long>
    /**
     * List REPLACE insert for SE rows, with no return value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersSE(assetRegistersSE: MutableList<CyvaTraSE>)
    /**
     * Single SE REPLACE insert returning the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersSE(assetRegistersSE: CyvaTraSE): Long
    /**
     * updatedAt of the SE row with the newest updatedAtTs, or null for an empty table. The MaxDate
     * queries below follow the same pattern for their own tables.
     */
    @Query("SELECT updatedAt FROM cyvaTraSE ORDER by updatedAtTs DESC limit 1")
    fun getSEMaxDate(): String?
    @Query("SELECT updatedAt FROM cyvaTraMisc ORDER by updatedAtTs DESC limit 1")
    fun getMiscMaxDate(): String?
    @Query("SELECT updatedAt FROM cyvaTraCCMChemical ORDER by updatedAtTs DESC limit 1")
    fun getCCMChemicalMaxDate(): String?
    @Query("SELECT updatedAt FROM cyvaTraCCMProduction ORDER by updatedAtTs DESC limit 1")
    fun getCCMProductionMaxDate(): String?
    @Query("SELECT updatedAt FROM cyvaTraCCMCoupon ORDER by updatedAtTs DESC limit 1")
    fun getCCMCouponMaxDate(): String?
    @Query("SELECT updatedAt FROM cyvaTraCCMCathodic ORDER by updatedAtTs DESC limit 1")
    fun getCCMCathodicMaxDate(): String?
    @Query("SELECT updatedAt FROM cyvaTraCCMSampling ORDER by updatedAtTs DESC limit 1")
    fun getCCMSamplingMaxDate(): String?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersSEFeatures(assetRegistersSEFeatures: MutableList<CyvaTraSEFeatures>): List<Long>
    /**
     * List REPLACE insert for wkEquipment.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersWKEquipment(wkEquipments: MutableList<WkEquipments>)
    /**
     * updatedAt of the CC feature with the newest updatedAtTs, soft-deleted included; null when
     * the table is empty.
     */
    @Query("SELECT updatedAt FROM cyvaTraCCFeatures ORDER by updatedAtTs DESC limit 1")
    fun getCCFeatureMaxDate(): String?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssetRegistersCCFeature(wkFeatures: MutableList<WKFeatures>)
    /**
     * COUNT(*) returns one row, so LIMIT 5 OFFSET 0 does not cap it. A sub-project with 12 live
     * coupons returns 12.
     */
    @Query("SELECT Count(*) FROM cyvaTraCCMCoupon WHERE  subProjectId = :subProjectId AND syncStatus != 'Deleted'  LIMIT 5 OFFSET 0")
    fun getCountAssetRegistersCCMCouponBySubProject(subProjectId:String): Int
    /**
     * Live cathodic count for one sub-project; the LIMIT does not cap the number.
     */
    @Query("SELECT Count(*) FROM cyvaTraCCMCathodic WHERE  subProjectId = :subProjectId AND syncStatus != 'Deleted'  LIMIT 5 OFFSET 0")
    fun getCountAssetRegistersCCMCathodicBySubProject(subProjectId:String): Int
    /**
     * Live chemical count for one sub-project; the LIMIT does not cap the number.
     */
    @Query("SELECT Count(*) FROM cyvaTraCCMChemical WHERE  subProjectId = :subProjectId AND syncStatus != 'Deleted'  LIMIT 5 OFFSET 0")
    fun getCountAssetRegistersCCMChemicalBySubProject(subProjectId:String): Int
    /**
     * Live sampling count for one sub-project; the LIMIT does not cap the number.
     */
    @Query("SELECT Count(*) FROM cyvaTraCCMSampling WHERE  subProjectId = :subProjectId AND syncStatus != 'Deleted'  LIMIT 5 OFFSET 0")
    fun getCountAssetRegistersCCMSamplingBySubProject(subProjectId:String): Int
    /**
     * First wkFeatures row whose feature_tag equals name exactly.
     */
    @Query("Select * FROM wkFeatures WHERE feature_tag = :name")
    fun getFeaturebyFeatureName(name: String): WKFeatures
    /**
     * Live misc count for one group, with groupId passed as text here. The LIMIT does not cap the
     * count.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraMisc WHERE  groupId = :groupId AND syncStatus != 'Deleted'  LIMIT 5 OFFSET 0")
    fun getCountAssetRegistersMiscByGroupId(groupId:String): Int

    /**
     * The scalar subquery finds the piping's circuit_id, and the outer query loads that circuit
     * even if it is soft-deleted. An unknown piping id yields null.
     */
    @Query("SELECT * FROM cyvaTraCC WHERE id =(SELECT circuit_id from cyvaTraCCPiping where id=:id)")
    fun getCircuitByPipingId(id: String?): CyvaTraCC?

    @Transaction
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE circuit_id = :circuitId AND syncStatus != 'Deleted' ORDER BY updatedAtTs  LIMIT 5 OFFSET 0")
    fun getCountPipings(circuitId: String): Int
    /**
     * A scalar subquery uses the first circuit SQLite finds with this tag, so duplicate tags count
     * pipings of one circuit only. getCountPipings counts the same way by id, and neither count is
     * capped by its LIMIT.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE circuit_id = (SELECT id FROM cyvaTraCC WHERE assetTagName =:assetTagName) AND syncStatus != 'Deleted' ORDER BY updatedAtTs LIMIT 5 OFFSET 0")
    fun getCountPipingsFromAssetTagName(assetTagName: String): Int


    /**
     * Unlike getAssetRegistersCCPiping, the filter here has no 'operationalStatus' branch, so that
     * filterBy returns no rows. It returns whole piping rows, unsorted and unpaged.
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
     * Takes the same search, filters, filterBy and searchBy as the piping list call.
     */
    fun getPipingCarryOnSearchIds(
        search: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): List<CyvaTraCCPiping>

    @Insert
    fun insertCyvaTraCC(cyvaTraCC: CyvaTraCC): Long

    /**
     * REPLACE list insert for circuits. Existing ids are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCList(cyvaTraCCList: List<CyvaTraCC>)

    /**
     * Aborting insert for one CC feature; a duplicate id throws. Returns the rowid.
     */
    @Insert
    fun insertCyvaTraCCFeature(cyvaTraCCFeature: CyvaTraCCFeatures): Long

    /**
     * REPLACE insert over any Iterable of features, overwriting matching ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCFeaturesList(cyvaTraCCFeatureList: Iterable<CyvaTraCCFeatures>)

    /**
     * Aborting insert for one cathodic row; returns the rowid.
     */
    @Insert
    fun insertCyvaTraCCMCathodic(cyvaTraCCMCathodic: CyvaTraCCMCathodic): Long

    /**
     * REPLACE list insert for cathodic rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCMCathodicList(cyvaTraCCMCathodicList: List<CyvaTraCCMCathodic>)

    /**
     * Aborting insert for one chemical row; returns the rowid.
     */
    @Insert
    fun insertCyvaTraCCMChemical(cyvaTraCCMChemical: CyvaTraCCMChemical): Long

    /**
     * REPLACE list insert for chemical rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCMChemicalList(cyvaTraCCMChemicalList: List<CyvaTraCCMChemical>)

    /**
     * Aborting insert for one coupon, unlike insertAssetRegistersCCMCoupon, which replaces.
     */
    @Insert
    fun insertCyvaTraCCMCoupon(cyvaTraCCMCoupon: CyvaTraCCMCoupon): Long

    /**
     * REPLACE list insert for coupons.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCMCouponList(cyvaTraCCMCoupons: List<CyvaTraCCMCoupon>)

    /**
     * Aborting insert for one production row; returns the rowid.
     */
    @Insert
    fun insertCyvaTraCCMProduction(cyvaTraCCMProduction: CyvaTraCCMProduction): Long

    /**
     * REPLACE list insert for production rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCMProductionList(cyvaTraCCMProductionList: List<CyvaTraCCMProduction>)

    /**
     * Aborting insert for one sampling row; returns the rowid.
     */
    @Insert
    fun insertCyvaTraCCMSampling(cyvaTraCCMSampling: CyvaTraCCMSampling): Long

    /**
     * REPLACE list insert for sampling rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCMSamplingList(cyvaTraCCMSamplingList: List<CyvaTraCCMSampling>)

    /**
     * Aborting insert for one piping; a duplicate id throws.
     */
    @Insert
    fun insertCyvaTraCCPiping(cyvaTraCCPiping: CyvaTraCCPiping): Long

    /**
     * REPLACE list insert for pipings, with no rowids returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraCCPipingList(cyvaTraCCPipingList: List<CyvaTraCCPiping>)

    /**
     * Aborting insert for one misc row; returns the rowid.
     */
    @Insert
    fun insertCyvaTraMisc(cyvaTraMisc: CyvaTraMisc): Long

    /**
     * REPLACE list insert for misc rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraMiscList(cyvaTraMisc: List<CyvaTraMisc>)

    /**
     * Aborting insert for one SE row, unlike the replacing insertAssetRegistersSE.
     */
    @Insert
    fun insertCyvaTraSE(cyvaTraSE: CyvaTraSE): Long

    /**
     * Aborting insert for one SE feature; returns the rowid.
     */
    @Insert
    fun insertCyvaTraSEFeature(cyvaTraSEFeature: CyvaTraSEFeatures): Long

    /**
     * REPLACE insert over any Iterable of SE features.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraSEFeatureList(cyvaTraSEFeatureList: Iterable<CyvaTraSEFeatures>)

    /**
     * REPLACE insert over any Iterable of SE rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCyvaTraSEList(cyvaTraSEList: Iterable<CyvaTraSE>)

    /**
     * Uses = so the tag match is exact and case-sensitive. The SE and misc checks use LIKE, where
     * % and _ act as wildcards and ASCII case is ignored.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCC WHERE assetTagName = :assetTagName AND syncStatus != 'Deleted'")
    fun isAssetTagExistsForCircuit(assetTagName: String): Int

    /**
     * LIKE makes 'ab_1' match 'abc1', and 'TAG' match 'tag'. A non-zero result means a live SE row
     * matches.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraSE WHERE assetTagName LIKE :assetTagName AND syncStatus != 'Deleted'")
    fun isAssetTagExistsForSE(assetTagName: String): Int

    /**
     * LIKE-based existence check over live pipings, so % or _ in the line number widen the match.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCPiping WHERE lineNumber LIKE :lineNumber AND syncStatus != 'Deleted'")
    fun isLineNumberExists(lineNumber: String): Int

    /**
     * Counts ccmActivity rows with this activityId, without any syncStatus test.
     */
    @Query("SELECT COUNT(*) FROM ccmActivity WHERE activityId = :activityId")
    fun isActivityExists(activityId: String): Int

    /**
     * LIKE-based tag check over live misc rows, with the same wildcard and case rules as the SE
     * check.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraMisc WHERE assetTagName LIKE :assetTagName AND syncStatus != 'Deleted'")
    fun isAssetTagExistsForMisc(assetTagName: String): Int


    /**
     * Updates the row matching the entity's primary key; an absent row is a no-op.
     */
    @Update
    fun updateCyvaTraCC(cyvaTraCC: CyvaTraCC)

    /**
     * UPDATE OR REPLACE for each circuit. A row that would clash with a unique constraint removes
     * the conflicting row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCC(cyvaTraCCList: List<CyvaTraCC>)

    /**
     * Sets the asset status column, not syncStatus.
     */
    @Query("UPDATE cyvaTraCC SET status = :status WHERE id= :id")
    fun updateCyvaTraCCAssetStatus(id: String, status: String)

    /**
     * Same statement as updateCyvaTraCCSyncStatusByID.
     */
    @Query("UPDATE cyvaTraCC SET syncStatus = :syncStatus WHERE id= :id")
    fun updateCyvaTraCCStatus(id: String, syncStatus: String)

    /**
     * Repoints every piping, soft-deleted ones included, from the old circuit id to the new one.
     */
    @Query("UPDATE cyvaTraCCPiping SET circuit_id = :newCircuitId WHERE circuit_id= :oldCircuitId")
    fun updateCyvaTraCCCircuitID(oldCircuitId: String, newCircuitId: String)

    /**
     * Room runs the body in one transaction, so if either step throws, the other is rolled back
     * too.
     */
    @Transaction
    fun updateCyvaTraPipingCircuitIDThenDelete(oldCircuitId: String, newCircuitId: String) {
        // Moves the pipings first, so no piping is left pointing at a circuit id that no longer
        // exists.
        updateCyvaTraCCCircuitID(oldCircuitId, newCircuitId)
        // If newCircuitId equals oldCircuitId, the update changes nothing and this delete removes
        // the circuit its pipings still point at.
        deleteCyvaTraCCById(oldCircuitId)
    }


    /**
     * Updates one feature matched by primary key.
     */
    @Update
    fun updateCyvaTraCCFeature(cyvaTraCCFeature: CyvaTraCCFeatures)

    /**
     * UPDATE OR REPLACE for a list of features.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCFeature(cyvaTraCCFeatureList: List<CyvaTraCCFeatures>)

    /**
     * Updates one cathodic row matched by primary key.
     */
    @Update
    fun updateCyvaTraCCMCathodic(cyvaTraCCMCathodic: CyvaTraCCMCathodic)

    /**
     * UPDATE OR REPLACE for a list of cathodic rows.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCMCathodic(cyvaTraCCMCathodicList: List<CyvaTraCCMCathodic>)

    /**
     * Updates one chemical row matched by primary key.
     */
    @Update
    fun updateCyvaTraCCMChemical(cyvaTraCCMChemical: CyvaTraCCMChemical)

    /**
     * UPDATE OR REPLACE for a list of chemical rows.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCMChemical(cyvaTraCCMChemicalList: List<CyvaTraCCMChemical>)

    /**
     * Updates one coupon matched by primary key.
     */
    @Update
    fun updateCyvaTraCCMCoupon(cyvaTraCCMCoupon: CyvaTraCCMCoupon)

    /**
     * UPDATE OR REPLACE for a list of coupons.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCMCoupon(cyvaTraCCMCouponList: List<CyvaTraCCMCoupon>)

    /**
     * Updates one production row matched by primary key.
     */
    @Update
    fun updateCyvaTraCCMProduction(cyvaTraCCMProduction: CyvaTraCCMProduction)

    /**
     * UPDATE OR REPLACE for a list of production rows.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCMProduction(cyvaTraCCMProductionList: List<CyvaTraCCMProduction>)

    /**
     * Updates one sampling row matched by primary key.
     */
    @Update
    fun updateCyvaTraCCMSampling(cyvaTraCCMSampling: CyvaTraCCMSampling)

    /**
     * UPDATE OR REPLACE for a list of sampling rows.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCMSampling(cyvaTraCCMSamplingList: List<CyvaTraCCMSampling>)

    /**
     * Updates one piping matched by primary key.
     */
    @Update
    fun updateCyvaTraCCPiping(cyvaTraCCPiping: CyvaTraCCPiping)

    /**
     * UPDATE OR REPLACE for a list of pipings.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraCCPiping(cyvaTraCCPipingList: List<CyvaTraCCPiping>)

    /**
     * Updates one misc row matched by primary key.
     */
    @Update
    fun updateCyvaTraMisc(cyvaTraMisc: CyvaTraMisc)

    /**
     * UPDATE OR REPLACE for a list of misc rows.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraMisc(cyvaTraMiscList: List<CyvaTraMisc>)

    /**
     * Updates one SE row matched by primary key.
     */
    @Update
    fun updateCyvaTraSE(cyvaTraSE: CyvaTraSE)

    /**
     * UPDATE OR REPLACE for a list of SE rows.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraSE(cyvaTraSEList: List<CyvaTraSE>)

    /**
     * Updates one SE feature matched by primary key.
     */
    @Update
    fun updateCyvaTraSEFeature(cyvaTraSEFeature: CyvaTraSEFeatures)

    /**
     * UPDATE OR REPLACE for a list of SE features.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCyvaTraSEFeature(cyvaTraSEFeatureList: List<CyvaTraSEFeatures>)

    /**
     * Repoints every SE feature, soft-deleted included, from the old SE id to the new one.
     */
    @Query("UPDATE cyvaTraSEFeatures SET se_id = :newSEId WHERE se_id= :oldSEId")
    fun updateCyvaTraSEFeatureSEId(oldSEId: String, newSEId: String)

    /**
     * Runs both steps in one transaction; a failure in either rolls back the pair.
     */
    @Transaction
    fun updateCyvaTraSEFeatureSEIdThenDelete(oldSEId: String, newSEId: String) {
        // Moves the features before the SE row goes, so none are left pointing at the removed id.
        updateCyvaTraSEFeatureSEId(oldSEId, newSEId)
        // If both ids are equal, the update is a no-op and this removes the SE that the features
        // still reference.
        deleteCyvaTraSEById(oldSEId)

    }

    /**
     * Sets the SE asset status column, leaving syncStatus alone.
     */
    @Query("UPDATE cyvaTraSE SET status = :status WHERE id= :id")
    fun updateCyvaTraSEAssetStatus(id: String, status: String)

    /**
     * Sets the misc asset status column.
     */
    @Query("UPDATE cyvaTraMisc SET status = :status WHERE id= :id")
    fun updateCyvaTraMiscAssetStatus(id: String, status: String)

    /**
     * Sets the cathodic asset status column.
     */
    @Query("UPDATE cyvaTraCCMCathodic SET status = :status WHERE id= :id")
    fun updateCyvaTraCCMCathodicAssetStatus(id: String, status: String)
    /**
     * Sets the chemical asset status column.
     */
    @Query("UPDATE cyvaTraCCMChemical SET status = :status WHERE id= :id")
    fun updateCyvaTraCCMChemicalAssetStatus(id: String, status: String)

    /**
     * Sets the coupon asset status column.
     */
    @Query("UPDATE cyvaTraCCMCoupon SET status = :status WHERE id= :id")
    fun updateCyvaTraCCMCouponAssetStatus(id: String, status: String)

    /**
     * Sets the production asset status column.
     */
    @Query("UPDATE cyvaTraCCMProduction SET status = :status WHERE id= :id")
    fun updateCyvaTraCCMProductionAssetStatus(id: String, status: String)

    /**
     * Sets the sampling asset status column.
     */
    @Query("UPDATE cyvaTraCCMSampling SET status = :status WHERE id= :id")
    fun updateCyvaTraCCMSamplingAssetStatus(id: String, status: String)

    /**
     * Sets the piping asset status column.
     */
    @Query("UPDATE cyvaTraCCPiping SET status = :status WHERE id= :id")
    fun updateCyvaTraCCPipingAssetStatus(id: String, status: String)

    /**
     * Sets the CC feature asset status column.
     */
    @Query("UPDATE cyvaTraCCFeatures SET status = :status WHERE id= :id")
    fun updateCyvaTraCCFeaturesAssetStatus(id: String, status: String)

    /**
     * Sets the SE feature asset status column.
     */
    @Query("UPDATE cyvaTraSEFeatures SET status = :status WHERE id= :id")
    fun updateCyvaTraSEFeaturesAssetStatus(id: String, status: String)

    /**
     * Sets syncStatus on one misc row. Setting 'Deleted' hides it from the live queries.
     */
    @Query("UPDATE cyvaTraMisc SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraMiscStatus(id: String, syncStatus: String)

    /**
     * Sets syncStatus on one SE row, leaving its features unchanged.
     */
    @Query("UPDATE cyvaTraSE SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraSEStatus(id: String, syncStatus: String)

    /**
     * Sets syncStatus on one cathodic row.
     */
    @Query("UPDATE cyvaTraCCMCathodic SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCMCathodicStatus(id: String, syncStatus: String)

    /**
     * Sets syncStatus on one chemical row.
     */
    @Query("UPDATE cyvaTraCCMChemical SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCMChemicalStatus(id: String, syncStatus: String)

    /**
     * Sets syncStatus on one coupon row.
     */
    @Query("UPDATE cyvaTraCCMCoupon SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCMCouponStatus(id: String, syncStatus: String)

    /**
     * Sets syncStatus on one production row.
     */
    @Query("UPDATE cyvaTraCCMProduction SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCMProductionStatus(id: String, syncStatus: String)

    /**
     * Sets syncStatus on one sampling row.
     */
    @Query("UPDATE cyvaTraCCMSampling SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCMSamplingStatus(id: String, syncStatus: String)

    /**
     * Same statement as updateCyvaTraCCPipingSyncStatusByID.
     */
    @Query("UPDATE cyvaTraCCPiping SET syncStatus = :syncStatus WHERE id= :id")
    fun updateCyvaTraCCPipingStatus(id: String, syncStatus: String)

    /**
     * Sets syncStatus on every piping of the circuit in one statement, whatever each row's current
     * status.
     */
    @Query("UPDATE cyvaTraCCPiping SET syncStatus = :syncStatus WHERE circuit_id= :circuitId")
    fun updateCyvaTraCCPipingStatusForCircuit(circuitId: String, syncStatus: String)

    /**
     * Sets syncStatus on every feature of the piping. updateCyvaTraCCFeaturesStatusById changes a
     * single feature.
     */
    @Query("UPDATE cyvaTraCCFeatures SET syncStatus = :syncStatus WHERE piping_id = :pipingId")
    fun updateCyvaTraCCFeaturesStatus(pipingId: String, syncStatus: String)

    /**
     * Sets syncStatus on one CC feature by its own id.
     */
    @Query("UPDATE cyvaTraCCFeatures SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraCCFeaturesStatusById(id: String, syncStatus: String)

    /**
     * Sets syncStatus on every feature of one SE.
     */
    @Query("UPDATE cyvaTraSEFeatures SET syncStatus = :syncStatus WHERE se_id = :id")
    fun updateCyvaTraSEFeaturesStatusBySEId(id: String, syncStatus: String)

    /**
     * Sets syncStatus on one SE feature by its own id.
     */
    @Query("UPDATE cyvaTraSEFeatures SET syncStatus = :syncStatus WHERE id = :id")
    fun updateCyvaTraSEFeaturesStatusById(id: String, syncStatus: String)


    /**
     * Runs the repoint and the delete in one transaction, so features are never left referencing a
     * removed piping.
     */
    @Transaction
    fun updateThenDeleteAssetCCFeaturePiping(oldPipingId: String, newPipingId: String) {
        // Moves the features to the new piping before the old one is deleted.
        updateCyvaTraCCFeaturePipingID(oldPipingId, newPipingId)
        // If both ids are equal, this deletes the piping the features still point at.
        deleteCyvaTraCCPipingById(oldPipingId)
    }

    /**
     * Repoints every feature, soft-deleted included, from one piping id to another.
     */
    @Query("UPDATE cyvaTraCCFeatures SET piping_id = :newPipingId WHERE piping_id= :oldPipingId")
    fun updateCyvaTraCCFeaturePipingID(oldPipingId: String, newPipingId: String)

    /**
     * Renames the tag on every SE feature holding the old tag, across all SE rows that share it.
     */
    @Query("UPDATE cyvaTraSEFeatures SET assetTagName = :assetTagName WHERE assetTagName= :oldAssetTagName")
    fun updateCyvaTraSEFeatureTagName(oldAssetTagName: String, assetTagName: String)

    /**
     * Renames the tag on every CC feature holding the old tag.
     */
    @Query("UPDATE cyvaTraCCFeatures SET assetTagName = :assetTagName WHERE assetTagName= :oldAssetTagName")
    fun updateCyvaTraCCFeatureTagName(oldAssetTagName: String, assetTagName: String)

    /**
     * Rewrites lineNumber on every CC feature with the old line number.
     */
    @Query("UPDATE cyvaTraCCFeatures SET lineNumber = :LineNumber WHERE lineNumber= :oldLineNumber")
    fun updateCyvaTraCCFeatureLineNumber(oldLineNumber: String, LineNumber: String)

    /**
     * Renames the tag on every piping holding the old tag.
     */
    @Query("UPDATE cyvaTraCCPiping SET assetTagName = :assetTagName WHERE assetTagName= :oldAssetTagName")
    fun updateCyvaTraCCPipingTagName(oldAssetTagName: String, assetTagName: String)

    /**
     * An empty circuitId switches to circuit_id LIKE '%%', listing pipings of every circuit.
     * lineNumber must match the pattern, and pages go oldest updatedAtTs first.
     */
    @Query("SELECT * FROM cyvaTraCCPiping WHERE (CASE WHEN :circuitId = '' THEN circuit_id LIKE '%%' ELSE circuit_id = :circuitId END) AND lineNumber LIKE :search AND syncStatus != 'Deleted' " +
            "ORDER BY updatedAtTs LIMIT :limit OFFSET :start")
    @Transaction
    fun getPipingsWithFeatures(
        circuitId: String,
        start: Int,
        limit: Int,
        search: String
    ): List<PipingWithFeatures>

    /**
     * updatedAt of the SE feature with the newest updatedAtTs, or null when the table is empty.
     */
    @Query("SELECT updatedAt FROM cyvaTraSEFeatures ORDER by updatedAtTs DESC limit 1")
    fun getSEFeatureMaxDate(): String?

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
    /**
     * Returns whole SE rows matching the same WHERE as getAssetRegistersSE, unsorted and unpaged.
     */
    fun getSeCarryOnSearchIds(
        search: String,
        filters: List<String>,
        filterBy: String,
        searchBy: String
    ): List<CyvaTraSE>


}
