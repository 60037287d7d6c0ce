package com.elrato.android.assetmanagement

import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetManagementFragment
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The asset screens, reached after the app's login and sync against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AssetScreensTest {
    companion object {
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun start() { server = TestHost.startServer() }
    }

    /** Logs in, syncs, and opens the static-equipment asset list as the dashboard's Asset Management entry does. */
    private fun openAssetList(): AssetManagementFragment {
        val screen = W2Session.sync(W2Session.login())
        val categories = W2Session.bg { W2Session.db().assetCategoryDao().getAssetCategories() }
        AppUtils.openAssetManagement(screen, "2", ArrayList<AssetCategory>(categories), 0)
        val a = W2Session.follow(screen) as AssetManagementActivity
        val f = a.currentFragment as AssetManagementFragment
        W2Session.waitFor { f.assetManagementAdapter.itemList?.isNotEmpty() == true }
        return f
    }

    @Test
    fun syncedAssetsShowInTheAssetListAndOpenTheirDetails() {
        val f = openAssetList()
        assertEquals(listOf("V-2001"), f.assetManagementAdapter.itemList?.map { (it as CyvaTraSE).assetTagName })
        f.actualBinding.assetsRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val d = W2Session.follow(f.requireActivity()) as AssetDetailsActivity
        W2Session.waitFor { d.assetTitle == "V-2001" }
        assertEquals("V-2001", d.binding.assetDetailsHeader.tvAssetType.text.toString())
        assertEquals("Inlet separator", d.binding.assetDetailsHeader.tvDescription.text.toString())
    }
}
