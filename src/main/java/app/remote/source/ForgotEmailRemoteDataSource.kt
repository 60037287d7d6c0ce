package app.remote.source

/**
 * Remote source of the forgot-email screen; declares no members.
 */
interface ForgotEmailRemoteDataSource
