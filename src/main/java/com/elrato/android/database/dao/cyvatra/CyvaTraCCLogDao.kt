/*
 * Room access to eleven separate log tables, each looked up by a string id. Every table gets the
 * same four calls: a replacing insert, a COUNT-by-id existence check, a fetch by id and a delete
 * by id. The methods share no state, and each call touches one table only, so work on several logs
 * needs one call per table. Because the inserts use REPLACE, writing a row that clashes with a
 * stored key overwrites it instead of failing.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCFeaturesLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMCathodicLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMChemicalLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMCouponLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMProductionLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCMSamplingLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraCCPipingLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraMiscLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraSEFeaturesLog
import com.elrato.android.common.models.cyvatra.logs.CyvaTraSELog

@Dao
interface CyvaTraCCLogDao {
    // Insert methods for each entity
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract  fun insertCyvaTraCCLog(cyvaTraCCLog: CyvaTraCCLog)

    /**
     * On a key or unique clash, REPLACE deletes the stored row and then inserts this one. The call
     * therefore does not fail on a duplicate, but the old row's values are lost.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCyvaTraCCMCathodicLog(cyvaTraCCMCathodicLog: CyvaTraCCMCathodicLog)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCyvaTraCCMChemicalLog(cyvaTraCCMChemicalLog: CyvaTraCCMChemicalLog)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCyvaTraCCMCouponLog(cyvaTraCCMCouponLog: CyvaTraCCMCouponLog)

    /**
     * Same REPLACE rule: saving an edited production log with its existing key overwrites the
     * earlier copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCyvaTraCCMProductionLog(cyvaTraCCMProductionLog: CyvaTraCCMProductionLog)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCyvaTraCCMSamplingLog(cyvaTraCCMSamplingLog: CyvaTraCCMSamplingLog)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCyvaTraCCFeatureLog(cyvaTraCCFeatureLog: CyvaTraCCFeaturesLog)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCyvaTraCCPipingLog(cyvaTraCCPipingLog: CyvaTraCCPipingLog)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCyvaTraSELog(cyvaTraSELog: CyvaTraSELog)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCyvaTraSEFeatureLog(cyvaTraSEFeatureLog: CyvaTraSEFeaturesLog)

    /**
     * The eleventh insert. Each log type has exactly one insert here, and none of them accepts a
     * list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCyvaTraMiscLog(cyvaTraMiscLog: CyvaTraMiscLog)

    /**
     * Returns the count of rows with this id, for example 0 when the id is absent. Callers compare
     * it with zero rather than read it as a boolean.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCFeaturesLog WHERE id = :id")
    abstract fun isCyvaTraCCFeaturesLogExist(id: String): Int

    /**
     * This table is the one insertCyvaTraCCLog, getCyvaTraCCLog and
     * deleteCyvaTraCCLog use; keep their table names in step if it is renamed.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCLog WHERE id = :id")
    abstract fun isCyvaTraCCLogExist(id: String): Int

    /**
     * Checks only cyvaTraCCMCathodicLog. An id stored in another log table does not make this
     * return a positive count.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMCathodicLog WHERE id = :id")
    abstract fun isCyvaTraCCMCathodicLogExist(id: String): Int

    @Query("SELECT COUNT(*) FROM cyvaTraCCMChemicalLog WHERE id = :id")
    abstract fun isCyvaTraCCMChemicalLogExist(id: String): Int

    @Query("SELECT COUNT(*) FROM cyvaTraCCMCouponLog WHERE id = :id")
    abstract fun isCyvaTraCCMCouponLogExist(id: String): Int

    @Query("SELECT COUNT(*) FROM cyvaTraCCMProductionLog WHERE id = :id")
    abstract fun isCyvaTraCCMProductionLogExist(id: String): Int

    /**
     * Counts only rows in cyvaTraCCMSamplingLog; the other log tables are not consulted.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraCCMSamplingLog WHERE id = :id")
    abstract fun isCyvaTraCCMSamplingLogExist(id: String): Int

    @Query("SELECT COUNT(*) FROM cyvaTraCCPipingLog WHERE id = :id")
    abstract fun isCyvaTraCCPipingLogExist(id: String): Int

    @Query("SELECT COUNT(*) FROM cyvaTraSELog WHERE id = :id")
    abstract fun isCyvaTraSELogExist(id: String): Int

    @Query("SELECT COUNT(*) FROM cyvaTraSEFeaturesLog WHERE id = :id")
    abstract fun isCyvaTraSEFeaturesLogExist(id: String): Int

    /**
     * This is the last of the eleven COUNT checks, and it follows the same pattern: a result of 0
     * means the id is absent from cyvaTraMiscLog.
     */
    @Query("SELECT COUNT(*) FROM cyvaTraMiscLog WHERE id = :id")
    abstract fun isCyvaTraMiscLogExist(id: String): Int

    /**
     * The declared return type is non-null. When the id may be missing, confirm it first with
     * isCyvaTraCCLogExist.
     */
    @Query("SELECT * FROM cyvaTraCCLog WHERE id = :id")
    abstract  fun getCyvaTraCCLog(id: String): CyvaTraCCLog

    @Query("SELECT * FROM cyvaTraCCMCathodicLog WHERE id = :id")
    abstract fun getCyvaTraCCMCathodicLog(id: String): CyvaTraCCMCathodicLog

    @Query("SELECT * FROM cyvaTraCCMChemicalLog WHERE id = :id")
    abstract fun getCyvaTraCCMChemicalLog(id: String): CyvaTraCCMChemicalLog


    @Query("SELECT * FROM cyvaTraCCMCouponLog WHERE id = :id")
    abstract fun getCyvaTraCCMCouponLog(id: String): CyvaTraCCMCouponLog

    /**
     * Lookup is by id alone. Nothing in these fetches filters on subproject, status or date.
     */
    @Query("SELECT * FROM cyvaTraCCMProductionLog WHERE id = :id")
    abstract fun getCyvaTraCCMProductionLog(id: String): CyvaTraCCMProductionLog

    @Query("SELECT * FROM cyvaTraCCMSamplingLog WHERE id = :id")
    abstract fun getCyvaTraCCMSamplingLog(id: String): CyvaTraCCMSamplingLog

    /**
     * The insert for this table is named insertCyvaTraCCFeatureLog, but it writes the same
     * entity type this query reads.
     */
    @Query("SELECT * FROM cyvaTraCCFeaturesLog WHERE id = :id")
    abstract fun getCyvaTraCCFeaturesLog(id: String): CyvaTraCCFeaturesLog

    /**
     * Reads cyvaTraCCPipingLog only. Pairing it with isCyvaTraCCPipingLogExist avoids asking for
     * an id that is not stored.
     */
    @Query("SELECT * FROM cyvaTraCCPipingLog WHERE id = :id")
    abstract fun getCyvaTraCCPipingLog(id: String): CyvaTraCCPipingLog

    @Query("SELECT * FROM cyvaTraSELog WHERE id = :id")
    abstract fun getCyvaTraSELog(id: String): CyvaTraSELog

    @Query("SELECT * FROM cyvaTraSEFeaturesLog WHERE id = :id")
    abstract fun getCyvaTraSEFeaturesLog(id: String): CyvaTraSEFeaturesLog

    /**
     * This fetch, like the others, returns a single row typed as non-null, not a list.
     */
    @Query("SELECT * FROM cyvaTraMiscLog WHERE id = :id")
    abstract fun getCyvaTraMiscLog(id: String): CyvaTraMiscLog

    /**
     * Deletes by id. An unknown id removes nothing and raises no error, and rows with the same id
     * in other log tables are left as they are.
     */
    @Query("DELETE FROM cyvaTraCCLog WHERE id = :id")
    abstract fun deleteCyvaTraCCLog(id: String)

    @Query("DELETE FROM cyvaTraCCMCathodicLog WHERE id = :id")
    abstract fun deleteCyvaTraCCMCathodicLog(id: String)

    @Query("DELETE FROM cyvaTraCCMChemicalLog WHERE id = :id")
    abstract fun deleteCyvaTraCCMChemicalLog(id: String)

    @Query("DELETE FROM cyvaTraCCMCouponLog WHERE id = :id")
    abstract fun deleteCyvaTraCCMCouponLog(id: String)

    @Query("DELETE FROM cyvaTraCCMProductionLog WHERE id = :id")
    abstract fun deleteCyvaTraCCMProductionLog(id: String)

    @Query("DELETE FROM cyvaTraCCMSamplingLog WHERE id = :id")
    abstract fun deleteCyvaTraCCMSamplingLog(id: String)

    /**
     * Removes from cyvaTraCCFeaturesLog only; a row with the same id in cyvaTraCCLog is kept.
     */
    @Query("DELETE FROM cyvaTraCCFeaturesLog WHERE id = :id")
    abstract fun deleteCyvaTraCCFeaturesLog(id: String)

    @Query("DELETE FROM cyvaTraCCPipingLog WHERE id = :id")
    abstract fun deleteCyvaTraCCPipingLog(id: String)

    @Query("DELETE FROM cyvaTraSELog WHERE id = :id")
    abstract fun deleteCyvaTraSELog(id: String)

    @Query("DELETE FROM cyvaTraSEFeaturesLog WHERE id = :id")
    abstract fun deleteCyvaTraSEFeaturesLog(id: String)

    /**
     * Removes only the cyvaTraMiscLog row. Clearing the same id from other tables takes the
     * matching delete call for each one.
     */
    @Query("DELETE FROM cyvaTraMiscLog WHERE id = :id")
    abstract fun deleteCyvaTraMiscLog(id: String)


}
