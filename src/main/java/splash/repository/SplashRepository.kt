package splash.repository

/**
 * Repository of the splash screen; declares no members.
 */
interface SplashRepository
