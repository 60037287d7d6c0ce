/*
 * Shows a LocationDetailsFragment in R.id.container under a white-tinted header and returns its
 * location data to the caller. When Done is tapped, the fragment's visible pin is clicked first,
 * then setResultAndFinish reads the note, coordinates, map metadata and documents. It relies on
 * collectDocuments and resolveLocationType to build the result. onActivityResult sends each
 * returned Document to one of two places, depending on isMapDocumentPick: the fragment's single
 * mapDocument slot or its document list.
 */
package com.elrato.android.assetmanagement.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import app.ui.binding.HeaderContainer2Binding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.fragments.LocationDetailsFragment
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

class LocationDetailsActivity : SyncBarActivity() {
    /**
     * Assigned in onCreate before setupHeader runs, because setupHeader reads it straight away.
     */
    lateinit var binding: HeaderContainer2Binding
    private fun setupHeader() {
        val header = binding.header
        setHeaderMenuBinding(header)
        header.ivBack.setOnClickListener {
            onBackPressed()
        }
        header.ivCategoryIcon.visibility = View.GONE
        header.tvDone.visibility = View.VISIBLE
        header.tvDone.setOnClickListener {
            if (getCurrentFragment() is LocationDetailsFragment) {
                val currentFragment = getCurrentFragment() as LocationDetailsFragment
                // The pin click runs before setResultAndFinish, so whatever its handler changes in
                // the fragment is in place when the result is built.
                if (currentFragment.binding.assetMapLayout.ivPin.visibility == View.VISIBLE) {
                    currentFragment.binding.assetMapLayout.ivPin.performClick()
                }
            }
            // Runs even when the current fragment is not a LocationDetailsFragment, so Done always
            // finishes the activity.
            setResultAndFinish()
        }
        header.ivBack.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        header.ivCategoryIcon.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        header.ivCategoryIcon.setImageResource(R.drawable.asset_icon_white)
        header.tvSubCategoryTypeHeader.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        header.tvSubCategoryTypeHeader.visibility = View.VISIBLE
        header.tvSubCategoryTypeHeader.text = getString(R.string.location_header)

    }

    fun collectDocuments(): ArrayList<Document> {
        // Unchecked cast, so this throws if the container holds any other fragment; the adapter's
        // list is then changed in place.
        val currentFragment = getCurrentFragment() as LocationDetailsFragment
        val documents = currentFragment.documentAdapter?.documents as ArrayList<Document>
        // Only the last document flagged showOnMap is removed: with flags at indices 1 and 3,
        // indexToRemove ends at 3 and index 1 stays.
        var indexToRemove = -1
        for (i in documents.indices) {
            if (documents[i].showOnMap) {
                UtilsFun.printLog(
                    "documentatt",
                    "getDocuments: index to remove " + documents[i].showOnMap
                )
                indexToRemove = i
            }
        }
        if (indexToRemove != -1) {
            documents.removeAt(indexToRemove)
        }
        // The current map document is appended at the end; if it is null, the flagged entry is
        // dropped and nothing replaces it.
        val mapDocument = (getCurrentFragment() as LocationDetailsFragment).mapDocument
        if (mapDocument != null) {
            documents.add(mapDocument)
        }
        return documents
    }

    fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.container)
    }

    /**
     * In "document" mode an image mapDocument gives "camera", so fileType "png" or mimeType
     * "image/jpeg" gives "camera", while a PDF gives "document". Any other mode gives
     * "geo_coordinates" only when latLong is non-empty, and every other case stays
     * "not_associated".
     */
    fun resolveLocationType(latLong: String): String {
        var locationType = "not_associated"
        if (getCurrentFragment() is LocationDetailsFragment) {
            val currentFragment = getCurrentFragment() as LocationDetailsFragment
            if (currentFragment.locationType == "document") {
                val doc = currentFragment.mapDocument
                locationType = if (doc != null) {
                    if (doc.fileType.equals("jpg") || doc.fileType.equals("png") ||
                        doc.mimeType.equals("image/jpeg") || doc.mimeType.equals("image/jpg") || doc.mimeType.equals(
                            "image/png"
                        )
                    )
                        "camera"
                    else
                    // non-image file types are treated as document
                        "document"
                } else
                    "not_associated"

            } else if (latLong.isNotEmpty())
                locationType = "geo_coordinates"
        }

        AppUtils.logDebug("LocationType>>>>>>$locationType")
        return locationType
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The keyboard is hidden for every result, including cancelled ones.
        GlobalFunctions.hideKeyboard(this)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> {
                    // The picked Document arrives serialized under the "figure" extra.
                    val doc = data?.getSerializableExtra("figure") as Document
                    if (getCurrentFragment() is LocationDetailsFragment) {
                        val currentFragment = getCurrentFragment() as LocationDetailsFragment
                        // A map pick replaces mapDocument, is flagged showOnMap so
                        // collectDocuments can tell it apart, and reloads the preview; other picks
                        // go to the adapter.
                        if (currentFragment.isMapDocumentPick()) {
                            doc.showOnMap = true
                            currentFragment.mapDocument = doc
                            currentFragment.loadDocumentImage()
                        } else {
                            currentFragment.documentAdapter?.addDocument(doc)
                        }
                    }
                }

                102 -> {
                    val doc = data?.getSerializableExtra("figure") as Document
                    // When the extra is missing it defaults to false, which takes the branch that
                    // keeps the returned Document.
                    val isDeleted = data.getBooleanExtra("isDeleted", false)
                    if (getCurrentFragment() is LocationDetailsFragment) {
                        // For a deleted map document the map slot is cleared and the preview
                        // reloaded; for a list document addDocumentItem receives it.
                        if (isDeleted){
                            val currentFragment = getCurrentFragment() as LocationDetailsFragment
                            if (currentFragment.isMapDocumentPick()) {
                                doc.showOnMap = true
                                currentFragment.mapDocument = null
                                currentFragment.loadDocumentImage()
                            } else {
                                currentFragment.addDocumentItem(doc)
                            }
                        } else {
                            // Handled the same way as code 101.
                            val currentFragment = getCurrentFragment() as LocationDetailsFragment
                            if (currentFragment.isMapDocumentPick()) {
                                doc.showOnMap = true
                                currentFragment.mapDocument = doc
                                currentFragment.loadDocumentImage()
                            } else {
                                currentFragment.documentAdapter?.addDocument(doc)
                            }
                        }
                    }
                }

                // location settings request returned
                199 -> {
                    // Unchecked cast; the fragment re-runs its location settings check after the
                    // settings request returns OK.
                    val currentFragment = getCurrentFragment() as LocationDetailsFragment
                    currentFragment.checkLocationSettings()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderContainer2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setupHeader()
    }

    fun setResultAndFinish() {
        val returnIntent = Intent()
        if (getCurrentFragment() is LocationDetailsFragment) {
            val currentFragment = getCurrentFragment() as LocationDetailsFragment
            // The note is trimmed before it is returned, so text made only of spaces comes back as
            // an empty string.
            val note = currentFragment.binding.notesEdit.editText.text.toString().trim()
            val mapMetaObject = currentFragment.buildMapMetaObject()
            val latLong = currentFragment.latLong
            val what3Words = currentFragment.what3Words
            val locationType = resolveLocationType(latLong)
            UtilsFun.printLog("geedit", "returnIntent: $latLong")
            UtilsFun.printLog("geedit", "returnIntent: $what3Words")
            UtilsFun.printLog("geedit", "returnIntent: $locationType")
            UtilsFun.printLog("geedit", "returnIntent: $mapMetaObject")
            // RESULT_OK is set only when the adapter exists; otherwise the activity finishes
            // without setResult, so the caller sees Android's default RESULT_CANCELED.
            if (currentFragment.documentAdapter != null) {
                // collectDocuments changes the adapter's own list before it is put in the intent.
                returnIntent.putExtra("documents", collectDocuments())
                returnIntent.putExtra("note", note)
                returnIntent.putExtra("mapMetaObject", mapMetaObject)
                // The what3Words value travels under the "elneVia" key.
                returnIntent.putExtra("elneVia", what3Words)
                returnIntent.putExtra("latLong", latLong)
                returnIntent.putExtra("locationType", locationType)
                returnIntent.putExtra("inspectionDocument", currentFragment.mapDocument)
                // Only the number of points is returned, not the points themselves.
                returnIntent.putExtra("latLongSize", currentFragment.latLngs.size)
                setResult(RESULT_OK, returnIntent)
            }
        }
        finish()
    }
}
