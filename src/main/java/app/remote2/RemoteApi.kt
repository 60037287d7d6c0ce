package app.remote2

/**
 * Remote source of the working-forms screen; RemoteApiImpl is its implementation.
 */
interface RemoteApi
