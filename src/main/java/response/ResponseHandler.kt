package response

import android.util.Log
import common.resource.Resource
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * Turns what a data source got (a result or an exception) into the Resource that view models
 * publish. Screens read the error message: "no_internet_connection" opens the offline screen, and
 * for an HTTP failure the message is the status code, which ErrorConfig.createApiError shows.
 */
class ResponseHandler @Inject constructor() {

    fun <T> handleSuccess(data: T): Resource<T> {
        return Resource.success(data)
    }

    /**
     * For data read from the local store while a network refresh follows: the screen shows it and
     * keeps its progress indicator.
     */
    fun <T> handleLoading(data: T): Resource<T> {
        return Resource.successWithLoading(data)
    }

    /**
     * For a page whose totals travel in the response's meta item.
     */
    fun <T> handleCountSuccess(data: T): Resource<T> {
        return Resource.successWithCount(data)
    }

    /**
     * showMessage is true where the call was started by the user (sign in, settings), so the error
     * is also written to the log with its stack trace.
     */
    fun <T> handleException(e: Throwable, showMessage: Boolean = false): Resource<T> {
        if (showMessage) {
            Log.w("ResponseHandler", e)
        }
        return Resource.error(getErrorMessage(e), null)
    }

    private fun getErrorMessage(e: Throwable): String {
        return when (e) {
            is UnknownHostException, is ConnectException, is SocketTimeoutException -> "no_internet_connection"
            is HttpException -> e.code().toString()
            else -> e.message ?: e.javaClass.simpleName
        }
    }
}
