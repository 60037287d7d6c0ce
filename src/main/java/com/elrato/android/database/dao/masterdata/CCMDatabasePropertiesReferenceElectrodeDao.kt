/*
 * Room DAO that loads all rows of ccmDatabasePropertiesReferenceElectrode as entities, alongside
 * the BaseDao operations typed to that entity; an empty table yields an empty list.
 */
package com.elrato.android.database.dao.masterdata

import androidx.room.Dao
import androidx.room.Query
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesReferenceElectrode
import com.elrato.android.database.dao.BaseDao

@Dao
interface CCMDatabasePropertiesReferenceElectrodeDao : BaseDao<CCMDatabasePropertiesReferenceElectrode> {

    @Query("SELECT * FROM ccmDatabasePropertiesReferenceElectrode")
    fun getCCMDatabasePropertiesReferenceElectrodes(): List<CCMDatabasePropertiesReferenceElectrode>
}
