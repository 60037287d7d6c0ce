/*
 * Receives an error handler through injection and declares no members of its own.
 */
package app.viewmodel.error

import app.base.BaseViewModel
import app.errorhandling.ErrorHandler
import javax.inject.Inject

class ErrorViewModel @Inject constructor(private val mErrorUseCase: ErrorHandler): BaseViewModel() {


}
