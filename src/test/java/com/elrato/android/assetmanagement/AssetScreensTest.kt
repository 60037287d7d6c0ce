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
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetDetailsFragment
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetManagementFragment
import app.forms.ui.FormLibraryAdapter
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
        // Its forms library offers the forms of its equipment class, to start one from.
        val library = (d.currentFragment as AssetDetailsFragment).requireBinding().ralneRixList
        W2Session.waitFor { (library.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("GVI vessel"), (library.adapter as FormLibraryAdapter).getRalneRix()!!.flatMap { it!!.forms.map { f -> f.name } })
    }

    /** Taps the form field of this tag, and picks the named item in the list it opens. */
    private fun pick(a: AddEditAssetManagementActivity, tag: String, item: String) {
        fun find(v: View): View? = if ((v.tag as? Field)?.tag == tag && v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(a.window.decorView)!!.performClick()
        W2Session.waitFor(10) { a.supportFragmentManager.fragments.any { it is ItemSelectionDialog } }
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
    fun assetAddedOnTheAddAssetFormIsUploadedWithTheNextSync() {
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
        W2Session.upload()
        assertEquals(1, server.requests().count { it["path"] == "/api/asset-register/create/misc" && it["asset_tag_name"] == "MISC-77" })
        assertEquals("Gate west", server.rows("cyvaTra-misc").single { it["asset_tag_name"].asString == "MISC-77" }["description"].asString)
    }

    @Test
    fun assetEditedFromItsDetailsIsSentWithTheNextSync() {
        val list = openAssetList("3")
        list.actualBinding.assetsRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val d = W2Session.follow(list.requireActivity()) as AssetDetailsActivity
        // No screen offers the edit (the add button is openAddEditAsset's one caller); it opens here as the add button opens it, in edit mode.
        AppUtils.openAddEditAsset(d, "PA-MI-1", "cyvaTra-misc", "3", true, null)
        val a = W2Session.follow(d) as AddEditAssetManagementActivity
        val f = a.currentFragment as AddEditAssetManagementFragment
        W2Session.waitFor { f.dynamicForms != null }
        val description = GlobalFunctions.findViewByTag(f.binding.formsLayout, "description") as EditText
        assertEquals("Fence gate east", description.text.toString())
        description.setText("Fence gate east, rehung")
        f.binding.addEditButton.performClick()
        W2Session.waitFor { a.isFinishing }
        val stored = W2Session.bg { W2Session.db().cyvaTraCCDao().getAssetRegistersMiscByIds(arrayListOf("PA-MI-1")) }.single()
        assertEquals(listOf(1, "Edited", "Fence gate east, rehung"), listOf(stored.id, stored.syncStatus, stored.description))
        W2Session.upload()
        assertEquals(1, server.requests().count { it["path"] == "/api/asset-register/edit/misc" })
        assertEquals("Fence gate east, rehung", server.rows("cyvaTra-misc").single { it["id"].asString == "1" }["description"].asString)
    }

    @Test
    fun circuitPipingAndEquipmentPickersListTheStoredAssets() {
        val screen = W2Session.sync(W2Session.login())
        fun form(type: String): AddEditAssetManagementActivity {
            AppUtils.openAddEditAsset(screen, "", type, "1", false, null)
            val a = W2Session.follow(screen) as AddEditAssetManagementActivity
            W2Session.waitFor { (a.currentFragment as AddEditAssetManagementFragment).dynamicForms != null }
            pick(a, "sub_project_id", "North field")
            pick(a, "system_id", "Gas export")
            return a
        }
        pick(form("cyvaTra-cc-piping"), "circuit_id", "CC-100-01")
        val features = form("cyvaTra-cc-features")
        pick(features, "circuit_id", "CC-100-01")
        pick(features, "piping_id", "6\"-GE-1001")
        assertEquals("1", (features.currentFragment as AddEditAssetManagementFragment).dynamicForms!!.pipingId)
        val equipment = form("cyvaTra-se-features")
        pick(equipment, "equipment_id", "V-2001")
        assertEquals("V-2001", (equipment.currentFragment as AddEditAssetManagementFragment).dynamicForms!!.getValueByTag("equipment_id"))
    }
}
