/*
 * Room access to user rows: the shared write calls, lookups by username or by most recent update,
 * and an in-place profile edit.
 */
package com.elrato.android.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.elrato.android.common.models.User

@Dao
interface UserDao : BaseDao<User> {
    /**
     * Picks the row with the largest updatedAtTs; ties give no set choice.
     */
    @Query("SELECT * FROM user ORDER BY updatedAtTs DESC LIMIT 1")
    fun getLatestUser() : User

    @Query("SELECT * FROM user WHERE username = :userName")
    fun getUser(userName: String) : User

    @Query("SELECT id FROM user WHERE username = :userName")
    fun getUserId(userName: String) : String

    /**
     * surname fills lastName and imageUrl fills profilePic; only rows with this username change.
     */
    @Query("UPDATE user SET firstName = :firstName ," +
            "lastName = :surname, " +
            "profilePic = :imageUrl, "+
            "jobTitle = :jobTitle " +
            "WHERE username= :userName")
    fun updateUser(userName: String, firstName: String, surname: String, jobTitle: String, imageUrl: String)
}
