package app.remote2

/**
 * Remote source of the working-forms screen; declares no members.
 */
interface RemoteApi
