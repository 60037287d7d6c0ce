package app.assetmanagement.remote

/**
 * Repository behind the error screen's handler; declares no members.
 */
interface ErrorRepository
