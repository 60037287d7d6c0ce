package common.resource

/**
 * A generic class that holds a value with its loading status.
 */
data class Resource<T>( val status: Status, val data: T?, val message: String?) {

    // The names the screens read.
    val state: Status get() = status
    val value: T? get() = data
    val errorMessage: String? get() = message

    // Set once a screen has taken this result in.
    var handled: Boolean = false
        private set

    fun markHandled() {
        handled = true
    }

    /**
     * Only canceled and error set a message; every other factory leaves it null, and canceled
     * always drops the data.
     */
    companion object {
        /**
         * Creates a resource with status CANCELED.
         * @param msg -> Cancel message
         */
        fun <T> canceled(msg: String): Resource<T> {
            return Resource(Status.CANCELED, null, msg)
        }

        /**
         * Creates a resource with status ERROR.
         * @param msg -> Error message
         * @param data -> T
         */
        fun <T> error(msg: String, data: T?): Resource<T> {
            // Data is passed through, so an error can still carry content alongside the message.
            return Resource(Status.ERROR, data, msg)
        }

        /**
         * Creates a resource with status LOADING and no message.
         * @param data -> T
         */
        fun <T> loading(data: T?): Resource<T> {
            // Data may be non-null here, letting a loading state carry content already at hand.
            return Resource(Status.LOADING, data, null)
        }

        /**
         * Creates a resource with status SUCCESS and no message.
         * @param data -> T
         */
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Creates a resource with status SUCCESS_WITH_COUNT and no message.
         * @param data -> T
         */
        fun <T> successWithCount(data: T?): Resource<T> {
            return Resource(Status.SUCCESS_WITH_COUNT, data, null)
        }

        /**
         * Creates a resource with status SUCCESS_WITH_LOADING and no message.
         * @param data -> T
         */
        fun <T> successWithLoading(data: T?): Resource<T> {
            return Resource(Status.SUCCESS_WITH_LOADING, data, null)
        }
    }

}
