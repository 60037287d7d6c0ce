/*
 * View model that takes the injected ForgotEmailUseCase and exposes it publicly as
 * forgotEmailUseCase.
 */
package forgotemail.factory

import app.base.BaseViewModel
import app.forgotemail.ForgotEmailUseCase
import javax.inject.Inject

class ForgotEmailViewModel @Inject constructor(mForgotEmailUseCase: ForgotEmailUseCase) :
    BaseViewModel() {
    val forgotEmailUseCase = mForgotEmailUseCase
}
