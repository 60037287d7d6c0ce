/*
 * Defines a callback that is invoked with the cancellation cause, which may be null. UserSupplied
 * adapts a plain lambda and names it in toString by the lambda's class and hexAddress.
 */
package kotlinx.coroutines

internal interface CancelHandler : NotCompleted {
    operator fun invoke(cause: Throwable?)

    /**
     * Wraps a user-supplied handler function as a [CancelHandler].
     */
    class UserSupplied(handler: (Throwable?) -> Unit) : CancelHandler {
        private val handler: (Throwable?) -> Unit = handler

        override fun invoke(cause: Throwable?) = handler.invoke(cause)

        override fun toString(): String = "CancelHandler.UserSupplied[${handler.classSimpleName}@${hexAddress}]"
    }
}
