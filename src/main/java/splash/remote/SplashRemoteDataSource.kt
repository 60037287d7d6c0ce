package splash.remote

/**
 * Remote source of the splash screen; the screen calls no server yet.
 */
interface SplashRemoteDataSource
