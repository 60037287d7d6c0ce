/*
 * Holds a splash repository and implements the splash use case, adding nothing.
 */
package splash.usecase

import splash.repository.SplashRepository

class SplashUseCaseImpl(
    private val repository: SplashRepository
) : SplashUseCase
