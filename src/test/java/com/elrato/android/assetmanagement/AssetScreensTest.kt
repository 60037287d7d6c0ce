package com.elrato.android.assetmanagement

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.ralridor.utils.GlobalFunctions
import ui.selection.ItemSelectionDialog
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
    private fun openAssetList(categoryId: String = "2"): AssetManagementFragment {
        val screen = W2Session.sync(W2Session.login())
        val categories = W2Session.bg { W2Session.db().assetCategoryDao().getAssetCategories() }
        AppUtils.openAssetManagement(screen, categoryId, ArrayList<AssetCategory>(categories), 0)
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

    /** Taps the form field of this tag, and picks the named item in the list it opens. */
    private fun pick(a: AddEditAssetManagementActivity, tag: String, item: String) {
        fun find(v: View): View? = if ((v.tag as? Field)?.tag == tag && v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(a.window.decorView)!!.performClick()
        W2Session.waitFor(2)
        val dialog = a.supportFragmentManager.fragments.last { it is ItemSelectionDialog } as ItemSelectionDialog
        val list = dialog.binding.items
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        // A single choice is confirmed by the tap itself.
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> row.findViewById<TextView>(R.id.fd_tv_itemName)?.text == item }
            .findViewById<View>(R.id.ll_itemLayout).performClick()
        W2Session.waitFor(1)
    }

    @Test
    fun assetAddedOnTheAddAssetFormIsStoredForUpload() {
        val list = openAssetList("3")
        list.actualBinding.searchFilter.tvAddAsset.performClick()
        val a = W2Session.follow(list.requireActivity()) as AddEditAssetManagementActivity
        val f = a.currentFragment as AddEditAssetManagementFragment
        W2Session.waitFor { f.dynamicForms != null }
        pick(a, "sub_project_id", "North field")
        pick(a, "group_id", "Site security")
        (GlobalFunctions.findViewByTag(f.binding.formsLayout, "asset_tag_name") as EditText).setText("MISC-77")
        (GlobalFunctions.findViewByTag(f.binding.formsLayout, "description") as EditText).setText("Gate west")
        f.binding.addEditButton.performClick()
        W2Session.waitFor { a.isFinishing }
        val stored = W2Session.bg { W2Session.db().cyvaTraCCDao().getAssetRegistersMisc(0, 10, "%MISC-77%", "", "ASC", ArrayList(), "", "all") }.single()
        assertEquals(listOf("100", "Site security", "Gate west", "Created"), listOf(stored.subProjectId, stored.groupName, stored.description, stored.syncStatus))
    }
}
