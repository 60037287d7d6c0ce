/*
 * Implements UserUpdater by passing all five values unchanged, in the same order, to the UserDao
 * update.
 */
package app.settings.local

import com.elrato.android.database.dao.UserDao

class UserUpdaterImpl(private val userDao:UserDao):UserUpdater {
    override suspend fun updateUser(
        userName: String,
        firstName: String,
        surname: String,
        jobTitle: String,
        imageUrl: String
    ) {
        userDao.updateUser(userName, firstName, surname, jobTitle, imageUrl)
    }
}
