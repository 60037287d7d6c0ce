package app.assets.data

/**
 * Remote source behind the error screen's repository; declares no members.
 */
interface ErrorRemoteDataSource
