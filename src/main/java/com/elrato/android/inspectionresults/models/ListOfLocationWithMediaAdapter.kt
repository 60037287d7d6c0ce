/*
 * Pairs a location position with the list of media document adapters for that location.
 */
package com.elrato.android.inspectionresults.models

import app.cyvatra.adapter.MediaDocumentAdapter

data class ListOfLocationWithMediaAdapter(
        var locationPostion: Int,
        var listOfCodeMediaAdapter: ArrayList<MediaDocumentAdapter>
)
