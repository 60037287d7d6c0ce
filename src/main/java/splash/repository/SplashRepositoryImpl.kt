/*
 * Splash repository that keeps its remote data source and declares no members.
 */
package splash.repository

import splash.remote.SplashRemoteDataSource

class SplashRepositoryImpl(
    private val remoteDataSource: SplashRemoteDataSource
) :
    SplashRepository {

}
