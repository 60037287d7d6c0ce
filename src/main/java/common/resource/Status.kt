package common.resource

/**
 * Status of a resource that is provided to the UI.
 */
enum class Status {
    /**
     * Only ERROR and CANCELED are created with a message by the Resource factories.
     */
    SUCCESS,
    SUCCESS_WITH_LOADING,
    SUCCESS_WITH_COUNT,
    ERROR,
    LOADING,
    CANCELED
}
