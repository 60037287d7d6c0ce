/*
 * Robolectric tests for the map screen, the asset map loader and the location editor, all run
 * against one stub server started once for the class. Each UI test logs in through W2Session,
 * opens a screen through AppUtils and follows the started intent to reach the activity. It then
 * drives that activity's fragment through its googleMap and binding. Camera checks compare against
 * the device location read from the system property "elrato.device.location", which one test
 * overrides and restores in finally so that later tests see the original value. The loader tests
 * call AssetMapLoader.loadAssets directly to check filtering by bounds and by category group.
 */
package com.elrato.android.maps

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.W2Session
import com.elrato.android.assetmanagement.presentation.ui.adapters.AssetManagementAdapter
import com.elrato.android.assetmanagement.presentation.ui.activities.LocationDetailsActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.LocationDetailsFragment
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.maps.presentation.ui.activities.MapsActivity
import com.elrato.android.maps.presentation.ui.fragments.MapsFragment
import com.elrato.android.taskmanagement.presentation.ui.activities.AddEditTaskManagementActivity
import com.elrato.android.taskmanagement.presentation.ui.fragments.AddEditTaskManagementFragment
import com.elrato.android.utils.AppUtils
import com.what3words.androidwrapper.What3WordsV3
import com.what3words.javawrapper.request.Coordinates
import app.map.assets.AssetMapLoader
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.runBlocking
import response.ResponseHandler
import com.google.android.gms.maps.model.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.selection.LocationDetailsDialogFragment
import stubserver.StubServer

/** The map screen and the location editor, opened as the app opens them, logged in through the app's login screen. */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    companion object {
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun start() { server = TestHost.startServer() }
    }

    /**
     * Splits the "lat,lng" property on commas and parses both parts, so "51.5072,-0.1276" becomes
     * LatLng(51.5072, -0.1276). A value without a comma fails at it[1].
     */
    private fun device() = System.getProperty("elrato.device.location").split(",").map { it.toDouble() }.let { LatLng(it[0], it[1]) }

    @Test
    fun mapCentresOnTheDeviceAndShowsTheStoredAssetsInView() {
        val login = W2Session.login()
        W2Session.storeAssets(server)
        AppUtils.openMapsScreen(login)
        val a = W2Session.follow(login) as MapsActivity
        W2Session.allow(a)
        val f = a.currentFragment as MapsFragment
        // Markers come from a load that does not finish at once, so the assertions wait until at
        // least one marker is on the map.
        W2Session.waitFor { f.googleMap.getObjects(Marker::class.java).isNotEmpty() }

        // LatLng equality is exact, so the camera must sit on the parsed device coordinates with
        // no rounding.
        assertEquals(device(), f.googleMap.cameraPosition.target)
        assertTrue(f.googleMap.isMyLocationEnabled)
        // single() fails unless exactly one stored asset has a marker inside the initial view.
        val marker = f.googleMap.getObjects(Marker::class.java).single()
        assertEquals(LatLng(57.1190, 1.8790), marker.position)

        // Tapping the marker shows the activities pager, with markerMap keyed by that one marker
        // and the adapter holding only the vessel tagged V-2001.
        f.googleMap.performMarkerClick(marker)
        W2Session.waitFor(1)
        assertEquals(View.VISIBLE, f.binding.vpActivities.visibility)
        assertEquals(listOf(marker.position), f.markerMap.keys.map { it.position })
        assertEquals("V-2001", ((f.binding.vpActivities.adapter as AssetManagementAdapter).items!!.single() as CyvaTraSE).assetTagName)

        // Turning the asset-marker switch off removes every marker and hides the pager again.
        f.binding.switchAssetMarkers.performClick()
        assertTrue(f.googleMap.getObjects(Marker::class.java).isEmpty())
        assertEquals(View.GONE, f.binding.vpActivities.visibility)
    }

    @Test
    fun mapWestOfGreenwichShowsTheAssetAndTaskInView() {
        val login = W2Session.login()
        // Copies the first seeded vessel and the first seeded task and moves them just west of the
        // prime meridian, with negative longitudes, so that filtering by bounds must handle
        // longitudes below zero.
        val asset = com.google.gson.Gson().fromJson(server.rows("cyvaTra-se")[0], CyvaTraSE::class.java)
            .apply { currentLatitude = "51.5080"; currentLongitude = "-0.1300"; syncStatus = "Synced" }
        val task = com.google.gson.Gson().fromJson(server.rows("tasks")[0], com.elrato.android.common.models.taskmanagement.TaskItem::class.java)
            .apply { currentLatitude = "51.5060"; currentLongitude = "-0.1250"; shouldShow = true }
        // The DAO inserts run through W2Session.bg rather than on the test's main thread.
        W2Session.bg { W2Session.db().cyvaTraCCDao().insertAssetRegistersSE(asset); W2Session.db().taskDao().insertTask(task) }
        // The old value is kept so that the finally block can put it back even when an assertion
        // fails.
        val device = System.getProperty("elrato.device.location")
        System.setProperty("elrato.device.location", "51.5072,-0.1276")
        try {
            AppUtils.openMapsScreen(login)
            val a = W2Session.follow(login) as MapsActivity
            W2Session.allow(a)
            val f = a.currentFragment as MapsFragment
            // Waits for exactly two markers, one for the asset and one for the task, before
            // comparing their positions as a set.
            W2Session.waitFor { f.googleMap.getObjects(Marker::class.java).size == 2 }
            assertEquals(setOf(LatLng(51.5080, -0.1300), LatLng(51.5060, -0.1250)), f.googleMap.getObjects(Marker::class.java).map { it.position }.toSet())
        } finally {
            System.setProperty("elrato.device.location", device)
        }
    }

    @Test
    fun markersKeepToTheVisibleBoundsAndTheChosenCategoryGroups() {
        W2Session.login()
        W2Session.storeAssets(server)
        val db = W2Session.db()
        // Builds the loader from the same DAOs the app's database provides, so the assets stored
        // by storeAssets are the ones filtered.
        val loader = AssetMapLoader(db.taskDao(), db.cyvaTraCCDao(), db.subProjectDao(), db.assetCategoryDao(), ResponseHandler())
        // Each group name becomes ItemList(name, name, true) and no sub-projects are passed. The
        // helper returns the asset tag names, and the !! calls fail if the loader returns no data.
        fun assets(groups: List<String>, bounds: LatLngBounds) = W2Session.bg {
            runBlocking { loader.loadAssets(ArrayList(groups.map { ItemList(it, it, true) }), arrayListOf(), bounds) }!!.data!!.data.assets
                .map { (it as CyvaTraSE).assetTagName }
        }
        val around = LatLngBounds(LatLng(57.0, 1.8), LatLng(57.2, 2.0))
        // The stored vessel sits at (57.1190, 1.8790), inside latitude 57.0–57.2 and longitude
        // 1.8–2.0, so it is returned when no groups are chosen.
        assertEquals(listOf("V-2001"), assets(emptyList(), around))
        assertEquals(listOf("V-2001"), assets(listOf("misc", "staticEquipment"), around))
        // Choosing only "piping" leaves out the vessel, even though it is within bounds.
        assertEquals(emptyList<String>(), assets(listOf("piping"), around))
        // Moving the western edge to 1.9 leaves the vessel's longitude 1.8790 outside the bounds,
        // so nothing is returned.
        assertEquals(emptyList<String>(), assets(emptyList(), LatLngBounds(LatLng(57.0, 1.9), LatLng(57.2, 2.0))))
    }

    @Test
    fun ccmMarkersShowForChosenSubProjectsWhenCcmIsNotTheFirstGroup() {
        W2Session.login()
        // The chemical is placed at (57.1230, 1.8850), inside the same bounds used below, and
        // marked Synced.
        val chemical = com.google.gson.Gson().fromJson(server.rows("cyvaTra-ccm-chemical")[0], CyvaTraCCMChemical::class.java)
            .apply { currentLatitude = "57.1230"; currentLongitude = "1.8850"; syncStatus = "Synced" }
        val db = W2Session.db()
        W2Session.bg { db.cyvaTraCCDao().insertAssetRegistersCCMChemical(mutableListOf(chemical)) }
        val loader = AssetMapLoader(db.taskDao(), db.cyvaTraCCDao(), db.subProjectDao(), db.assetCategoryDao(), ResponseHandler())
        // "ccm" comes second, after "piping", which is the group order this test covers.
        val groups = arrayListOf(ItemList("piping", "piping", true), ItemList("ccm", "ccm", true))
        val assets = W2Session.bg {
            runBlocking { loader.loadAssets(groups, arrayListOf(ItemList("100", "North field", true)), LatLngBounds(LatLng(57.0, 1.8), LatLng(57.2, 2.0))) }!!.data!!.data.assets
        }
        // Only the chemical tagged CI-1 comes back for sub-project "100".
        assertEquals(listOf("CI-1"), assets.map { (it as CyvaTraCCMChemical).assetTagName })
    }

    @Test
    fun locationEditorHandsTypedWordsPinAndPolygonPointsToTheNewTask() {
        val h = W2Session.login()
        AppUtils.openAddEditTask(h, null, "staticEquipment", "2", false)
        val task = W2Session.follow(h) as AddEditTaskManagementActivity
        val taskForm = task.supportFragmentManager.fragments.first { it is AddEditTaskManagementFragment } as AddEditTaskManagementFragment
        taskForm.binding.locationTypeName.clickTarget.performClick()
        // The location field's click only records a start, so the recorded intent is launched by
        // hand, and the same request is later answered with receiveResult.
        val request = TestHost.nextStarted(task)!!
        val editor = TestHost.launch(request) as LocationDetailsActivity
        W2Session.allow(editor)
        val f = editor.getCurrentFragment() as LocationDetailsFragment
        assertEquals(device(), f.googleMap.cameraPosition.target)

        // The first click on the edit icon opens the lat/long field and the second commits the
        // typed "57.15, 1.95".
        f.binding.latLongEditIcon.performClick()
        f.binding.latLongEdit.setText("57.15, 1.95")
        f.binding.latLongEditIcon.performClick()
        // Looks up the three words for (57.2, 2.0) through the What3Words wrapper so that the
        // dialog can be filled with words that resolve to a known point.
        val words = What3WordsV3("", editor).convertTo3wa(Coordinates(57.2, 2.0)).execute().words
        f.binding.wordsEditIcon.performClick()
        W2Session.waitFor(1)
        val dialog = f.childFragmentManager.fragments.filterIsInstance<LocationDetailsDialogFragment>().single().requireView()
        // Pairs the three word fields with the parts of the dotted words; zip stops at the shorter
        // list.
        listOf(R.id.word1_edit, R.id.word2_edit, R.id.word3_edit).zip(words.split(".")).forEach { (id, w) -> dialog.findViewById<EditText>(id).setText(w) }
        dialog.findViewById<View>(R.id.submit).performClick()
        // After submit the editor holds two points: the typed coordinate and the one resolved from
        // the words.
        W2Session.waitFor { f.latLngs.size == 2 }
        // Pin mode adds the next map tap as a third point.
        f.binding.assetMapLayout.ivPin.performClick()
        f.googleMap.performMapClick(LatLng(57.25, 1.95)) // shares only its longitude with the typed point
        assertEquals(3, f.latLngs.size)
        // Vector mode is switched on, given three taps and switched off, which closes them into a
        // polygon.
        f.binding.assetMapLayout.ivVector.performClick()
        listOf(LatLng(57.3, 2.1), LatLng(57.35, 2.2), LatLng(57.4, 2.15)).forEach { f.googleMap.performMapClick(it) }
        f.binding.assetMapLayout.ivVector.performClick()
        // Waits for six word entries, one for each of the three points and the three polygon
        // vertices.
        W2Session.waitFor { f.words.size == 6 }
        assertFalse(f.binding.assetMapLayout.root.performClick()) // a tap beside the tools opens no map mode picker
        assertTrue(f.binding.assetMapLayout.ivMapType.performClick())
        // Done finishes the editor with its result, which is read through the shadow.
        editor.binding.header.tvDone.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val result = shadowOf(editor).resultIntent
        // Only the first two comma-separated parts of latLong are compared, so the typed point
        // must come back as "57.15,1.95".
        assertEquals("57.15,1.95", result.getStringExtra("latLong")!!.split(",").take(2).joinToString(","))
        assertEquals(words, result.getStringExtra("elneVia")!!.split(",")[1])
        val features = (result.getSerializableExtra("mapMetaObject") as MapMetaObject).layers.features
        // Three point features are followed by the polygon, whose type string is "Polygone" as the
        // editor writes it.
        assertEquals(listOf("Point", "Point", "Point", "Polygone"), features.map { it.geometry.type })
        // The polygon's first vertex is the first vector tap, stored as the string pair "57.3" and
        // "2.1", and it has three vertices with no repeated closing point.
        assertEquals(listOf("57.3", "2.1"), features[3].geometry.coordinates[0])
        assertEquals(3, features[3].geometry.coordinates.size)
        shadowOf(task).receiveResult(request, Activity.RESULT_OK, result)
        // The task form's location label shows the count 6 followed by the geo_coordinates string.
        assertEquals("6 " + task.getString(R.string.geo_coordinates), taskForm.binding.locationTypeName.text)

        taskForm.setProjectId("100")
        taskForm.setSite("1")
        taskForm.binding.activityName.setText("Located check")
        taskForm.binding.technicalDueDate.setText("2099-02-01")
        taskForm.binding.save.performClick()
        // Saving uploads asynchronously, so the test waits until the stub has stored a task named
        // "Located check".
        W2Session.waitFor { server.rows("tasks").any { it.get("activity_name")?.asString == "Located check" } }
        val sent = server.rows("tasks").single { it.get("activity_name")?.asString == "Located check" }
        // The uploaded lat_long and what_3_words are the editor's latLong and elneVia extras,
        // passed through unchanged.
        assertEquals(result.getStringExtra("latLong"), sent.get("lat_long").asString)
        assertEquals(result.getStringExtra("elneVia"), sent.get("what_3_words").asString)
    }
}
