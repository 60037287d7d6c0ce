package m

/** A failed HTTP request: its message, the HTTP status (0 when no answer came) and the cause. */
open class GraphRequestException(message: String?, val statusCode: Int = 0, cause: Throwable? = null) : Exception(message, cause)
