/*
 * Declares an ErrorRepository implementation with an empty body that holds an
 * ErrorRemoteDataSource, exposed to Java as a plain field.
 */
package app.assetmanagement.remote

import app.assets.data.ErrorRemoteDataSource

class AssetRemoteRepositoryImpl(@JvmField val remoteDataSource: ErrorRemoteDataSource) : ErrorRepository {
}
