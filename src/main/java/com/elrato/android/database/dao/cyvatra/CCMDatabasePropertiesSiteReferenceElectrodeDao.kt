/*
 * Room generates the implementation of this DAO over ccmDbPtySiteReferenceElectrode; alongside
 * whatever BaseDao declares, it reads every row in one unfiltered, unordered query.
 */
package com.elrato.android.database.dao.cyvatra

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSiteReferenceElectrode
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesSiteReferenceElectrodeDao : BaseDao<CCMDatabasePropertiesSiteReferenceElectrode> {
    @Query("SELECT * FROM ccmDbPtySiteReferenceElectrode")
    fun getCCMDatabasePropertiesSiteReferenceElectrodes() : List<CCMDatabasePropertiesSiteReferenceElectrode>
}
