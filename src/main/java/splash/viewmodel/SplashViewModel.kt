/*
 * View model of the splash screen; it holds an injected use case and nothing else.
 */
package splash.viewmodel

import app.base.BaseViewModel
import splash.usecase.SplashUseCase
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val splashUseCase: SplashUseCase
) : BaseViewModel()
