/*
 * Generic Room write calls that each entity DAO inherits by extending this interface with its own
 * row type.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao <T : Any> {

    /**
     * With REPLACE, a row whose primary key already exists is removed and the new one inserted;
     * the Long is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(type: T) : Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<T>) : List<Long>

    @Update
    fun update(type: T)

    @Delete
    fun delete(type: T)
}
