package m

/**
 * A failed Microsoft Graph request: the reason and, where there is one, the exception behind it.
 */
class A_2(message: String?, cause: Throwable? = null) : Exception(message, cause)
