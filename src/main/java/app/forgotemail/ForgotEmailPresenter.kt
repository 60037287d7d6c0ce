/*
 * Implements ForgotEmailUseCase over the ForgotEmailRepository passed to its constructor.
 */
package app.forgotemail

import app.remote.ForgotEmailRepository

class ForgotEmailPresenter(
    val mForgotEmailRepository: ForgotEmailRepository
) : ForgotEmailUseCase
