package store

/**
 * Remembers, for the running process, that an attachment was changed or deleted.
 */
object DocumentUpdateStore {

    var documentUpdated: Boolean = false
        private set

    fun setUpdated(value: Boolean) {
        documentUpdated = value
    }
}
