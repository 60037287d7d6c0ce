package location

/**
 * The last location fix, shared app-wide: DashboardActivity writes it on each update, forms and
 * readings fall back to it. Both coordinates are 0.0 until the first fix.
 */
object LocationStore {
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    @JvmName("latitudeText")
    fun getLatitude(): String = latitude.toString()

    @JvmName("longitudeText")
    fun getLongitude(): String = longitude.toString()
}
