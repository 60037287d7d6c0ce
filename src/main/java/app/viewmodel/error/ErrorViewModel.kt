package app.viewmodel.error

import app.base.BaseViewModel
import app.errorhandling.ErrorHandler
import javax.inject.Inject as Injectable

/**
 * Holds the injected ErrorHandler; exposes no members of its own.
 */
class ErrorViewModel @Injectable constructor(private val mErrorUseCase: ErrorHandler): BaseViewModel() {


}
