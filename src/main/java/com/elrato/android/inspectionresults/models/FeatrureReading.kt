/*
 * Holds one reading of a feature (id, date, time, value and location) as Serializable data mapped
 * by Gson, and turns a stored date into a form for display.
 */
package com.elrato.android.inspectionresults.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrato.android.common.models.cyvatra.location.LatLongItem
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat

data class FeatrureReading(
        @SerializedName("id")
         var id : String? = null,
        @SerializedName("date")
         var date: String? = null,
        @SerializedName("time")
         var time : String? = null,
        @SerializedName("reading")
         var reading: String? = null,
        @SerializedName("coordinates")
         var coordinates: LatLongItem? = null): Serializable{
    @Expose
    var dateToDisplay:String? = null
    @Expose
    var TimeToDisplay: String? = time
   get() {
        return  field
    }

    // Converts a "yyyy-MM-dd" date into "dd-MMM-yyyy" for display
    @Throws(ParseException::class)
    fun  getCurrentDateToDisplay(currentDate: String): String {
        // An empty input skips parsing and returns an empty string; any other text that does not
        // match yyyy-MM-dd throws ParseException.
        if(currentDate.equals("")){
            return ""
        }else {
            val format1: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val dt1 = format1.parse(currentDate)
            // The month abbreviation from MMM follows the device's default locale.
            val format2: SimpleDateFormat = SimpleDateFormat("dd-MMM-yyyy")
            return format2.format(dt1)
        }
    }
}
