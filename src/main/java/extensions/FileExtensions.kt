package extensions

/**
 * File-name helpers for attachments.
 */
object FileExtensions {

    /**
     * The text after the last dot of the file name, without the dot: "a/b.jpg" gives "jpg". A name
     * with no dot gives "".
     */
    fun getFileExtension(path: String): String {
        val name = path.substringAfterLast('/')
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }
}
