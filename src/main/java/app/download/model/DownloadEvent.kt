package app.download.model

/**
 * Every field is mutable. errorFlag is nullable, so null is distinct from false.
 */
data class DownloadEvent(
    var progressValue: Int,
    var id: String?,
    var typeName: String?,
    var errorFlag: Boolean?
)
