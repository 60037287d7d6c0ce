/*
 * Room access to cyvaTraPipeline, whose rows carry a subProjectId and a syncStatus. Most reads
 * skip rows whose syncStatus is 'Deleted', while the sync query selects rows by an exact status
 * and pages them with an offset. Writes come as single or list inserts, updates and deletes
 * matched on the entity key, plus a cleanup of rows whose subproject no longer exists.
 * getCyvaTraPiplLines handles search, filter, sort and paging in one SQL statement, choosing its
 * branches from string parameters.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elrato.android.common.models.cyvatra.CyvaTraPipeline

@Dao
interface CyvaTraPipelineDao {
    /**
     * The caller supplies the LIKE wildcards in search, so '%' matches every tag, but a null
     * pipeline_tag never matches. With limit 20 and start 40, the query returns rows 41 to 60 of
     * an unordered result.
     */
    @Query("""
        SELECT * FROM cyvaTraPipeline 
        WHERE syncStatus != 'Deleted' 
        AND subProjectId = :subProjectId 
        AND pipeline_tag LIKE :search 
        LIMIT :limit OFFSET :start
    """)
    abstract fun getAllAssetRegistersPipelineBySubProject(
        subProjectId: String,
        start: Int,
        limit: Int,
        search: String
    ): List<CyvaTraPipeline>

    /**
     * SQLite accepts OFFSET only together with LIMIT, so a large limit is given to let the offset
     * skip rows while the result is capped only by that limit.
     */
    @Query("SELECT * FROM cyvaTraPipeline WHERE syncStatus = :syncStatus LIMIT 214748364 OFFSET :offset")
    abstract fun getCyvaTraPipelineBySyncStatus(syncStatus: String, offset: Int): List<CyvaTraPipeline>

    /**
     * This insert has no conflict strategy, so Room's default ABORT applies: a clashing key
     * throws. The Long it returns is the new rowid.
     */
    @Insert
    abstract fun insertCyvaTraCC(cyvaTraPipeline: CyvaTraPipeline): Long

    /**
     * The list insert uses REPLACE, so rows whose keys are already stored overwrite the stored
     * copies, unlike the single insert above.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCyvaTraCCList(list: List<CyvaTraPipeline>)

    @Update
    abstract fun updateCyvaTraPiplLine(cyvaTraPipeline: CyvaTraPipeline)



    /**
     * Matches each row by its entity key. REPLACE lets an update that clashes on a unique column
     * delete the conflicting row instead of aborting.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateCyvaTraPiplLine(list: List<CyvaTraPipeline>)

    /**
     * Physically removes the row that matches the entity key, which differs from marking it
     * 'Deleted' in syncStatus.
     */
    @Delete
    abstract fun deleteCyvaTraCCMCathodic(pipeline: CyvaTraPipeline)

    @Query("SELECT * FROM cyvaTraPipeline WHERE syncStatus != 'Deleted' AND id=:assetId")
    abstract fun getCyvaTraPiplLineDetails(assetId:String): CyvaTraPipeline

    /**
     * This query has no syncStatus filter, so services of rows marked 'Deleted' are listed too.
     */
    @Query("SELECT DISTINCT service FROM cyvaTraPipeline ")
    abstract fun getAllPiplineServices(): List<String>?

    @Query("SELECT pipeline_tag FROM cyvaTraPipeline ")
    abstract fun getAllAssetRegistersPipelineTags(): List<String>?

    @Query("UPDATE cyvaTraPipeline SET status = :status WHERE id= :id")
    abstract fun updateCyvaTraCCPipelineAssetStatus(id:String, status:String)

    /**
     * Removes pipelines whose subProjectId matches no id in subProject. Rows with a null
     * subProjectId stay, because NOT IN yields null for them.
     */
    @Query("DELETE  from cyvaTraPipeline where subProjectId not in (select id from subProject) ")
    abstract fun deleteassetRegisterPipelineBysupPorject()

    /**
     * searchBy 'all' tests six columns with LIKE, and any unrecognised value disables the search.
     * filterBy picks which column must be in newFilters, and an unknown value disables the filter.
     * Sorting for 'ASC' with 'Pipeline Tag': the first key is null for every row, the second sorts
     * the tag case-insensitively, and subProjectId breaks ties. For 'DESC', the first key sorts
     * the tag descending and subProjectId descends last. Any other sortOrder leaves only the
     * ascending key.
     */
    @Query("""
        SELECT * FROM cyvaTraPipeline
        WHERE (
            CASE 
                WHEN :searchBy = 'all' THEN 
                    (pipeline_tag LIKE :search OR description LIKE :search OR limit_to LIKE :search OR limit_from LIKE :search OR service LIKE :search OR field LIKE :search)
                WHEN :searchBy = 'Asset Tag' THEN 
                    pipeline_tag LIKE :search
                WHEN :searchBy = 'Description' THEN 
                    description LIKE :search
                ELSE 1=1
            END
        ) 
        AND (
            CASE 
                WHEN :filterBy = 'SubProjectId' THEN subProjectId IN (:newFilters)
                WHEN :filterBy = 'Service' THEN service IN (:newFilters)
                WHEN :filterBy = 'piplinetag' THEN pipeline_tag IN (:newFilters)
                ELSE 1=1
            END
        )
        AND syncStatus != 'Deleted'
        ORDER BY 
            CASE WHEN :sortOrder = 'DESC' THEN
                CASE
                    WHEN :sortBy = 'Sub Project' THEN subProjectId
                    WHEN :sortBy = 'Pipeline Tag' THEN pipeline_tag
                    WHEN :sortBy = 'limit to' THEN limit_to
                    WHEN :sortBy = 'limit from' THEN limit_from
                    WHEN :sortBy = 'field' THEN field
                    WHEN :sortBy = 'Operating Status' THEN op_status
                    WHEN :sortBy = 'Wall Thickness' THEN wall_thickness
                    WHEN :sortBy = 'Nominal Diameter' THEN nominal_diameter
                    WHEN :sortBy = 'weight coating' THEN weight_coating
                    WHEN :sortBy = 'Corrosion Allowance' THEN corrosion_allowance
                    WHEN :sortBy = 'Max. Operational Pressure' THEN max_op_pressure
                    WHEN :sortBy = 'High Consequence Areas' THEN high_conseq_area
                    WHEN :sortBy = 'Coating Type' THEN coating_type
                    ELSE subProjectId
                END
            END COLLATE NOCASE DESC,
            CASE 
                WHEN :sortBy = 'Sub Project' THEN subProjectId
                WHEN :sortBy = 'Pipeline Tag' THEN pipeline_tag
                WHEN :sortBy = 'limit to' THEN limit_to
                WHEN :sortBy = 'limit from' THEN limit_from
                WHEN :sortBy = 'field' THEN field
                WHEN :sortBy = 'Operating Status' THEN op_status
                WHEN :sortBy = 'Wall Thickness' THEN wall_thickness
                WHEN :sortBy = 'Nominal Diameter' THEN nominal_diameter
                WHEN :sortBy = 'weight coating' THEN weight_coating
                WHEN :sortBy = 'Corrosion Allowance' THEN corrosion_allowance
                WHEN :sortBy = 'Max. Operational Pressure' THEN max_op_pressure
                WHEN :sortBy = 'High Consequence Areas' THEN high_conseq_area
                WHEN :sortBy = 'Coating Type' THEN coating_type
                ELSE subProjectId
            END COLLATE NOCASE 
            -- Apply ASC or DESC based on :sortOrder
            , CASE WHEN :sortOrder = 'ASC' THEN subProjectId END ASC,
              CASE WHEN :sortOrder = 'DESC' THEN subProjectId END DESC
        LIMIT :limit OFFSET :start
    """)
    /**
     * start and limit page the sorted result. search must already hold its wildcards, and sortBy,
     * searchBy and filterBy must match the SQL literals exactly.
     */
    abstract fun getCyvaTraPiplLines(
        start: Int,
        limit: Int,
        search: String,
        sortBy: String,
        sortOrder: String,
        newFilters: ArrayList<String>,
        filterBy: String,
        searchBy: String
    ): List<CyvaTraPipeline>
}
