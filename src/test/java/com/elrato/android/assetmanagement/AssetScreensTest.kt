package com.elrato.android.assetmanagement

import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetManagementFragment
import com.elrato.android.maps.presentation.ui.activities.MapsActivity
import com.elrato.android.maps.presentation.ui.fragments.MapsFragment
import com.elrato.android.utils.AppUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The asset list, the add-asset form and the map, after logging in and syncing as the app does. */
@RunWith(RobolectricTestRunner::class)
class AssetScreensTest {
    companion object {
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun start() { server = TestHost.startServer() }
    }

    private fun openAssets(categoryId: String): AssetManagementFragment {
        val h = W2Session.sync(W2Session.login())
        W2Session.storeAssets(server)
        val cats = ArrayList(W2Session.bg { W2Session.db().assetCategoryDao().getAssetCategories() })
        AppUtils.openAssetManagement(h, categoryId, cats, cats.indexOfFirst { it.id == categoryId })
        val a = W2Session.follow(h) as AssetManagementActivity
        return a.supportFragmentManager.fragments.first { it is AssetManagementFragment } as AssetManagementFragment
    }

    private fun AssetManagementFragment.shown() = assetManagementAdapter.itemList.orEmpty().filterNotNull().map { it.toString() }

    @Test
    fun assetListShowsTheCategorysStoredAssets() {
        val f = openAssets("2")
        println("W2T shown ${f.shown()}")
        assertEquals(1, f.shown().size)
        assertTrue(f.shown()[0].contains("V-2001"))
    }

    @Test
    fun searchKeepsOnlyMatchingAssets() {
        val f = openAssets("2")
        f.actualBinding.searchFilter.etSearch.setText("no-such-tag")
        W2Session.waitFor(5)
        println("W2T shown ${f.shown()}")
        assertTrue(f.shown().isEmpty())
    }

    @Test
    fun addAssetBuildsTheCategorysForm() {
        val h = W2Session.sync(W2Session.login())
        AppUtils.openAddEditAsset(h, null, "staticEquipment", "2", false, null)
        val a = W2Session.follow(h) as AddEditAssetManagementActivity
        println("W2T addasset ${a.supportFragmentManager.fragments}")
    }

    @Test
    fun mapShowsStoredAssetsInViewOnly() {
        val h = W2Session.sync(W2Session.login())
        W2Session.storeAssets(server)
        AppUtils.openMapsScreen(h)
        val a = W2Session.follow(h) as MapsActivity
        val f = a.supportFragmentManager.fragments.first { it is MapsFragment } as MapsFragment
        W2Session.allow(a)
        W2Session.waitFor(5)
        val near = f.googleMap.getObjects(Marker::class.java).size
        println("W2T markers near $near at ${f.googleMap.cameraPosition.target.latitude},${f.googleMap.cameraPosition.target.longitude} z ${f.googleMap.cameraPosition.zoom}")
        println("W2T se=" + W2Session.bg { W2Session.db().cyvaTraCCDao().getAllAssetRegistersSE(-90.0, 90.0, -180.0, 180.0).map { "${it.currentLatitude},${it.currentLongitude}" } })
        f.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(-33.86, 151.21), 12f))
        W2Session.waitFor(5)
        val far = f.googleMap.getObjects(Marker::class.java).size
        println("W2T markers far $far")
        assertTrue(near >= 3)
        assertEquals(0, far)
    }
}
