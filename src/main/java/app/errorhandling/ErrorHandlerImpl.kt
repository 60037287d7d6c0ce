/*
 * Implements ErrorHandler with no members of its own, holding an ErrorRepository.
 */
package app.errorhandling

import app.assetmanagement.remote.ErrorRepository

class ErrorHandlerImpl(private val errorRepository: ErrorRepository) : ErrorHandler {

}
