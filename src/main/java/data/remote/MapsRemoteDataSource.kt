package data.remote

/**
 * Remote side of the map chain (RestDataSourceImpl). The map screen reads assets and tasks from the
 * local database only, so nothing is fetched through it.
 */
interface MapsRemoteDataSource
