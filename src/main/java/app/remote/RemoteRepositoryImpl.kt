/*
 * Holds a ForgotEmailRemoteDataSource and implements ForgotEmailRepository without adding members.
 */
package app.remote

import app.remote.source.ForgotEmailRemoteDataSource

class RemoteRepositoryImpl constructor(
    private val remoteDataSource: ForgotEmailRemoteDataSource
) : ForgotEmailRepository {
}
