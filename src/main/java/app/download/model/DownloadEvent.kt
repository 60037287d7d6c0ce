package app.download.model

/**
 * Every field is mutable. isError is nullable, so null is distinct from false.
 */
data class DownloadEvent(
    var progress: Int,
    var id: String?,
    var type: String?,
    var isError: Boolean?
)
