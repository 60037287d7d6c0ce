package splash.usecase

/**
 * Use case of the splash screen; declares no members.
 */
interface SplashUseCase
