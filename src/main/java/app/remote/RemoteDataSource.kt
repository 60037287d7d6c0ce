package app.remote

/**
 * Remote source of the task screens' asset-register repository; declares no members, as the
 * repository reads only the local source.
 */
interface RemoteDataSource
