package remote.api

/**
 * Remote source of the forms library screen; declares no members.
 */
interface RalneRixRemoteDataSource
