/*
 * Drives the asset-management screens the way a user does: log in, sync from the stub server's
 * seed, open a list, details, add or edit form, then check what the screens show, what the local
 * database stores and what reaches the server on the next upload. The helpers build on each other:
 * openAssetList or openCategoryAssets yields a loaded list fragment, openAddForm and openForm
 * yield an add form whose dynamic fields exist, and pick works a field's selection dialog. Screens
 * are reached through W2Session.follow and the main looper is run through waitFor, so each
 * assertion waits for the asynchronous load it depends on. The upload tests read back the server's
 * recorded requests and stored rows, and some tests rewrite those rows before use.
 */
package com.elrato.android.assetmanagement

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TableRow
import android.widget.TextView
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.presentation.ui.activities.AddEditAssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.assetmanagement.presentation.ui.activities.AddDocumentActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddDocumentFragment
import com.elrato.android.common.models.cyvatra.Document
import org.robolectric.Shadows.shadowOf
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.ralridor.utils.GlobalFunctions
import ui.selection.ItemSelectionDialog
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity
import com.elrato.android.assetmanagement.presentation.ui.activities.LocationDetailsActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.LocationDetailsFragment
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetManagementActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetDetailsFragment
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetManagementFragment
import com.elrato.android.assetmanagement.presentation.ui.adapters.AssetManagementAdapter
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import androidx.recyclerview.widget.RecyclerView
import app.forms.ui.FormLibraryAdapter
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The asset screens, reached after the app's login and sync against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AssetScreensTest {
    /**
     * The server is kept so tests can read the requests and rows it recorded and change its rows
     * before a screen loads them.
     */
    companion object {
        /**
         * Assigned by start() before the first test; reading it earlier throws.
         */
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun start() { server = TestHost.startServer() }
    }

    /** Logs in, syncs, and opens the static-equipment asset list as the dashboard's Asset Management entry does. */
    private fun openAssetList(categoryId: String = "2"): AssetManagementFragment {
        // The screen the sync leaves is the activity the asset list is started from.
        val screen = W2Session.sync(W2Session.login())
        // The synced categories are passed on as an ArrayList with position 0, the form
        // openAssetManagement takes.
        val categories = W2Session.bg { W2Session.db().assetCategoryDao().getAssetCategories() }
        AppUtils.openAssetManagement(screen, categoryId, ArrayList<AssetCategory>(categories), 0)
        // The list screen is the one the call started from screen.
        val a = W2Session.follow(screen) as AssetManagementActivity
        val f = a.currentFragment as AssetManagementFragment
        // The list fills after the fragment is created, so callers would otherwise see an empty
        // adapter.
        W2Session.waitFor { f.assetManagementAdapter.itemList?.isNotEmpty() == true }
        return f
    }

    @Test
    fun syncedAssetsShowInTheAssetListAndOpenTheirDetails() {
        val f = openAssetList()
        // The default category's list holds exactly one synced asset, V-2001.
        assertEquals(listOf("V-2001"), f.assetManagementAdapter.itemList?.map { (it as CyvaTraSE).assetTagName })
        // findViewHolderForAdapterPosition is null unless row 0 is laid out; the !! then fails the
        // test rather than tapping nothing.
        f.actualBinding.assetsRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val d = W2Session.follow(f.requireActivity()) as AssetDetailsActivity
        // The details load after the screen opens; the header is read only once the title is set.
        W2Session.waitFor { d.assetTitle == "V-2001" }
        assertEquals("V-2001", d.binding.assetDetailsHeader.tvAssetType.text.toString())
        assertEquals("Inlet separator", d.binding.assetDetailsHeader.tvDescription.text.toString())
        // Its forms library offers the forms of its equipment class, to start one from.
        val library = (d.currentFragment as AssetDetailsFragment).requireBinding().ralneRixList
        W2Session.waitFor { (library.adapter?.itemCount ?: 0) > 0 }
        // The library's groups are flattened into form names, in adapter order.
        assertEquals(listOf("GVI vessel", "UT vessel"), (library.adapter as FormLibraryAdapter).getRalneRix()!!.flatMap { it!!.forms.map { f -> f.name } })
    }

    /** Taps the card of the dashboard list's row whose title view [text] reads [title], the list laid out wide and tall enough to hold every row. */
    private fun tapCard(list: RecyclerView, text: Int, title: String, card: Int) {
        // Only rows inside the laid-out bounds get child views, so first() below would throw
        // NoSuchElementException for a row left off-screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 8000, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(text).text.toString() == title }
            .findViewById<View>(card).performClick()
    }

    /** From the dashboard after a sync: the [category] card, then its Asset Management shortcut; the list once loaded. */
    private fun openCategoryAssets(category: String): AssetManagementFragment {
        // The sync leaves the dashboard's screen; follow then yields the dashboard itself.
        val dash = W2Session.follow(W2Session.sync(W2Session.login())) as DashboardActivity
        val home = (dash.dashboardFragment as DashboardFragment).getBinding()
        // Six is the number of categories the seed gives; tapping before the adapter holds them
        // all could miss the card.
        W2Session.waitFor { (home.categories.adapter?.itemCount ?: 0) == 6 }
        // Tapping a category card fills the subCategories list that the next tap searches.
        tapCard(home.categories, R.id.assetCategoryName, category, R.id.assetCategoryCardView)
        tapCard(home.subCategories, R.id.asset_type_text, "Asset Management", R.id.assets_card_view)
        // The shortcut starts the asset list from the dashboard activity.
        val f = (W2Session.follow(dash) as AssetManagementActivity).currentFragment as AssetManagementFragment
        W2Session.waitFor { f.assetManagementAdapter.itemList?.isNotEmpty() == true }
        return f
    }

    @Test
    fun watchKeepingRouteListedFromTheDashboardOpensItsDetailsAndFormsLibrary() {
        val f = openCategoryAssets("Watch keeping")
        // The cast reaches the holder's binding; it fails the test if row 0 is another holder
        // type.
        val row = f.actualBinding.assetsRecyclerView.findViewHolderForAdapterPosition(0) as AssetManagementAdapter.AssetHolder
        // The route's tag and sub-project show as the row's two lines.
        assertEquals(listOf("Morning round", "North field"), listOf(row.binding.tvAssetTag.text.toString(), row.binding.tvSubProject.text.toString()))
        row.itemView.performClick()
        val d = W2Session.follow(f.requireActivity()) as AssetDetailsActivity
        W2Session.waitFor { d.assetTitle == "Morning round" }
        assertEquals("Morning round", d.binding.assetDetailsHeader.tvAssetType.text.toString())
        // Its forms library offers the category's round form, to start one for the route.
        val library = (d.currentFragment as AssetDetailsFragment).requireBinding().ralneRixList
        W2Session.waitFor { (library.adapter?.itemCount ?: 0) > 0 }
        // Only the category's round form is offered, unlike the equipment's two forms above.
        assertEquals(listOf("Watch keeping round"), (library.adapter as FormLibraryAdapter).getRalneRix()!!.flatMap { it!!.forms.map { f -> f.name } })
    }

    @Test
    fun syncedAssetDocumentsShowOnItsLocationAndInThePreview() {
        val f = openAssetList()
        f.actualBinding.assetsRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val d = W2Session.follow(f.requireActivity()) as AssetDetailsActivity
        // The location icon is tapped only after the details have their location item.
        W2Session.waitFor { d.locationItem != null }
        d.binding.assetDetailsHeader.ivLocationIcon.performClick()
        var opened: android.content.Intent? = null
        // Started intents are drained until the location screen's one turns up; others are
        // dropped. The search repeats inside waitFor because the start may come after a later
        // looper pass.
        W2Session.waitFor { opened = generateSequence { TestHost.nextStarted(d) }.firstOrNull { it.component?.className == LocationDetailsActivity::class.java.name }; opened != null }
        // Robolectric records a started activity without running it, so it is launched here by
        // hand.
        val location = (TestHost.launch(opened!!) as LocationDetailsActivity).getCurrentFragment() as LocationDetailsFragment
        // One figure per synced document: one plot plan, one row.
        assertEquals(1, location.binding.figuresList.adapter!!.itemCount)
        assertEquals(listOf("V-2001 plot plan.png"), location.documents.map { it.documentName })
        // The plot plan is also the location's map document, with the path the seed gives.
        assertEquals("https://files.example/V-2001-plot-plan.png", location.mapDocument?.documentPath)
    }

    /** Taps the form field of this tag, and picks the named item in the list it opens. */
    private fun pick(a: AddEditAssetManagementActivity, tag: String, item: String) {
        // Depth-first search through the view tree for a view carrying this Field tag that also
        // has a click listener; other views holding the same Field but no listener are skipped,
        // and the first match in child order wins.
        fun find(v: View): View? = if ((v.tag as? Field)?.tag == tag && v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(a.window.decorView)!!.performClick()
        // The tap shows the selection dialog after a looper pass; pick fails if none appears.
        W2Session.waitFor(10) { a.supportFragmentManager.fragments.any { it is ItemSelectionDialog } }
        // last(): a dialog from an earlier pick on the same form may still be among the fragments.
        val dialog = a.supportFragmentManager.fragments.last { it is ItemSelectionDialog } as ItemSelectionDialog
        val list = dialog.binding.items
        // The dialog list is given a fixed size so its rows exist as children before one is
        // searched for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        // A single choice is confirmed by the tap itself.
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> row.findViewById<TextView>(R.id.fd_tv_itemName)?.text == item }
            .findViewById<View>(R.id.ll_itemLayout).performClick()
        // Lets the chosen value reach the form before the next field is used.
        W2Session.waitFor(1)
    }

    /** Opens the add form of this asset type in [categoryId] as the add button does, once its fields are built. */
    private fun openAddForm(screen: Activity, type: String, categoryId: String = "1"): AddEditAssetManagementActivity {
        // An empty id with the edit flag false opens the form for a new asset; the edit test below
        // passes an id and true.
        AppUtils.openAddEditAsset(screen, "", type, categoryId, false, null)
        val a = W2Session.follow(screen) as AddEditAssetManagementActivity
        // dynamicForms stays null until the fields are built; findViewByTag and pick need them.
        W2Session.waitFor { (a.currentFragment as AddEditAssetManagementFragment).dynamicForms != null }
        return a
    }

    /** Opens the add form of this asset type as the add button does, and picks the sub-project and system. */
    private fun openForm(screen: Activity, type: String): AddEditAssetManagementActivity {
        // Sub-project, then system: each pick fills its field before the next dialog opens.
        val a = openAddForm(screen, type)
        pick(a, "sub_project_id", "North field")
        pick(a, "system_id", "Gas export")
        return a
    }

    @Test
    fun assetAddedOnTheAddAssetFormIsUploadedWithTheNextSync() {
        // Category "3" lists the misc register, as the stored row and the misc create path below
        // show.
        val list = openAssetList("3")
        list.actualBinding.searchFilter.tvAddAsset.performClick()
        val a = W2Session.follow(list.requireActivity()) as AddEditAssetManagementActivity
        val f = a.currentFragment as AddEditAssetManagementFragment
        W2Session.waitFor { f.dynamicForms != null }
        pick(a, "sub_project_id", "North field")
        pick(a, "group_id", "Site security")
        (GlobalFunctions.findViewByTag(f.binding.formsLayout, "asset_tag_name") as EditText).setText("MISC-77")
        (GlobalFunctions.findViewByTag(f.binding.formsLayout, "description") as EditText).setText("Gate west")
        // A photo and a recording, each made on the screen the form's add button opens and handed back to the form.
        fun attach(name: String, source: Int, make: (AddDocumentActivity, AddDocumentFragment) -> Document) {
            // The document screen is opened by the form's own add button instead of the default
            // openAddDocument call.
            val (d, g) = DocumentPhotoTest.newDocument(a, name, source) { f.binding.formsLayout.findViewById<View>(R.id.btnAdd).performClick() }
            make(d, g)
            // The result goes back to the form by hand; Robolectric does not return one on finish.
            shadowOf(a).receiveResult(Intent(a, AddDocumentActivity::class.java), Activity.RESULT_OK, shadowOf(d).resultIntent)
        }
        // Source 0 is the camera place of the chooser, 2 the audio one.
        attach("Gate photo", 0, DocumentPhotoTest::galleryPhoto)
        attach("Gate hinge noise", 2, DocumentPhotoTest::recording)
        f.binding.addEditButton.performClick()
        // Saving finishes the form once the asset is stored.
        W2Session.waitFor { a.isFinishing }
        // The LIKE pattern "%MISC-77%" finds the new row; single() fails on none or on a duplicate
        // save.
        val stored = W2Session.bg { W2Session.db().cyvaTraCCDao().getAssetRegistersMisc(0, 10, "%MISC-77%", "", "ASC", ArrayList(), "", "all") }.single()
        // "100" is the id behind North field; "Created" marks the row as not yet uploaded.
        assertEquals(listOf("100", "Site security", "Gate west", "Created"), listOf(stored.subProjectId, stored.groupName, stored.description, stored.syncStatus))
        W2Session.upload()
        // Exactly one create request, so the upload does not send the asset twice.
        assertEquals(1, server.requests().count { it["path"] == "/api/asset-register/create/misc" && it["asset_tag_name"] == "MISC-77" })
        val sent = server.rows("cyvaTra-misc").single { it["asset_tag_name"].asString == "MISC-77" }
        assertEquals("Gate west", sent["description"].asString)
        // Both documents must name the server's id of the new asset as asset_id, in the order they
        // were attached.
        assertEquals(listOf("Gate photo", "Gate hinge noise").map { it to sent["id"].asString },
            server.rows("docRegister").filter { it["asset_tag_name"]?.asString == "MISC-77" }.map { it["name"].asString to it["asset_id"].asString })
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
        // The form opens filled from the stored row.
        assertEquals("Fence gate east", description.text.toString())
        description.setText("Fence gate east, rehung")
        f.binding.addEditButton.performClick()
        W2Session.waitFor { a.isFinishing }
        val stored = W2Session.bg { W2Session.db().cyvaTraCCDao().getAssetRegistersMiscByIds(arrayListOf("PA-MI-1")) }.single()
        // Editing marks the row "Edited" and keeps its id 1 and its group.
        assertEquals(listOf(1, "Edited", "Fence gate east, rehung", "Site security", "1"), listOf(stored.id, stored.syncStatus, stored.description, stored.groupName, stored.groupId))
        W2Session.upload()
        // An edited row goes to the edit path, not the create one.
        assertEquals(1, server.requests().count { it["path"] == "/api/asset-register/edit/misc" })
        // The server row with id "1" is the one stored locally with id 1.
        val sent = server.rows("cyvaTra-misc").single { it["id"].asString == "1" }
        assertEquals(listOf("Fence gate east, rehung", "Site security"), listOf(sent["description"].asString, sent["group_name"].asString))
    }

    @Test
    fun couponAddFormShowsTheFieldsOfItsCouponTable() {
        // Category "4" holds the coupon table.
        val f = openAddForm(W2Session.sync(W2Session.login()), "cyvaTra-ccm-coupon", "4").currentFragment as AddEditAssetManagementFragment
        val serial = GlobalFunctions.findViewByTag(f.binding.formsLayout, "Device Part/Serial No")
        // Walks up from the field, itself included, to the view whose parent is a TableRow and
        // checks that view is shown; first() throws if the field sits in no table row.
        assertEquals(View.VISIBLE, generateSequence(serial) { it.parent as? View }.first { it.parent is TableRow }.visibility)
    }

    @Test
    fun groupsPageReadyAfterTheFormIsLeftDoesNotCrash() {
        val a = openAddForm(W2Session.sync(W2Session.login()), "cyvaTra-misc", "3")
        val f = a.currentFragment as AddEditAssetManagementFragment
        // "100" is North field's sub-project id.
        f.getGroups("100", true, "")
        // The page is read off the main thread; the user leaves the screen before it is shown.
        Thread.sleep(1000)
        a.supportFragmentManager.beginTransaction().remove(f).commitNow()
        W2Session.waitFor(1)
    }

    @Test
    fun pipingAddedThroughItsPickersIsUploadedWithTheNextSync() {
        val a = openForm(W2Session.sync(W2Session.login()), "cyvaTra-cc-piping")
        // The circuit and service pickers must list the synced rows by name.
        pick(a, "circuit_id", "CC-100-01")
        pick(a, "service_id", "Hydrocarbon gas")
        val f = a.currentFragment as AddEditAssetManagementFragment
        mapOf("line_number" to "4\"-GE-1002", "piping_location" to "Pump deck", "pid" to "PID-200-3", "material" to "Carbon steel", "description" to "Pump bypass")
            .forEach { (tag, text) -> (GlobalFunctions.findViewByTag(f.binding.formsLayout, tag) as EditText).setText(text) }
        f.binding.addEditButton.performClick()
        W2Session.waitFor { a.isFinishing }
        W2Session.upload()
        val sent = server.rows("cyvaTra-cc-piping").single { it["line_number"].asString == "4\"-GE-1002" }
        // The names picked go up as ids: circuit CC-100-01 as "1", Hydrocarbon gas as "300".
        assertEquals(listOf("1", "300", "Pump bypass"), listOf(sent["circuit_id"].asString, sent["service_id"].asString, sent["description"].asString))
    }

    @Test
    fun circuitPipingAndEquipmentPickersListTheStoredAssets() {
        val screen = W2Session.sync(W2Session.login())
        // The circuit picker on the piping form lists the stored circuit.
        pick(openForm(screen, "cyvaTra-cc-piping"), "circuit_id", "CC-100-01")
        val features = openForm(screen, "cyvaTra-cc-features")
        pick(features, "circuit_id", "CC-100-01")
        // The piping picker lists the stored piping by line number.
        pick(features, "piping_id", "6\"-GE-1001")
        // A picked piping is kept by id: 6"-GE-1001 becomes "1".
        assertEquals("1", (features.currentFragment as AddEditAssetManagementFragment).dynamicForms!!.pipingId)
        val equipment = openForm(screen, "cyvaTra-se-features")
        pick(equipment, "equipment_id", "V-2001")
        // Equipment is kept by its tag name, not by an id.
        assertEquals("V-2001", (equipment.currentFragment as AddEditAssetManagementFragment).dynamicForms!!.getValueByTag("equipment_id"))
    }

    @Test
    fun assetListSearchShowsItsTotalLineWithTheSearchText() {
        val f = openCategoryAssets("Static equipment")
        // Typing starts the search; the total line updates on a later looper pass.
        f.actualBinding.searchFilter.etSearch.setText("V-20")
        val total = f.actualBinding.searchFilter.tvTotal
        W2Session.waitFor { total.text.contains("V-20") }
        // Only V-2001 matches "V-20", so the total reads one result.
        assertEquals(listOf(View.VISIBLE, "Total: 1 results for V-20"), listOf(total.visibility, total.text.toString()))
    }

    @Test
    fun staticEquipmentFeaturesSearchedByFeatureIdListTheMatchingFeature() {
        val f = openCategoryAssets("Static equipment")
        (f.requireActivity() as AssetManagementActivity).root.tabLayout.tabs.getTabAt(1)!!.select()
        W2Session.waitFor { f.assetManagementAdapter.itemList?.firstOrNull() is CyvaTraSEFeatures }
        f.actualBinding.searchFilter.ivFilter.performClick()
        // The filter shows a popup; its Feature ID row makes the search match on feature ids.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewWithTag<View>("Feature ID").findViewById<View>(R.id.rowContainer).performClick()
        f.actualBinding.searchFilter.etSearch.setText("F-1")
        val total = f.actualBinding.searchFilter.tvTotal
        W2Session.waitFor { total.text.contains("F-1") }
        assertEquals("Total: 1 results for F-1", total.text.toString())
        // The one match is the feature whose id is F-1.
        assertEquals(listOf("F-1"), f.assetManagementAdapter.itemList?.map { (it as CyvaTraSEFeatures).featureId })
    }

    @Test
    fun chemicalRegisterSortsByTheChemicalTypeChosenInItsSortDialog() {
        // single() fails unless the seed holds exactly one chemical row; three copies get ids 2, 3
        // and 4, their own tags and types.
        val seeded = server.rows("cyvaTra-ccm-chemical").single()
        server.put("cyvaTra-ccm-chemical", listOf(2 to "Scale inhibitor", 3 to "Biocide", 4 to "Oxygen scavenger").map { (id, type) ->
            seeded.deepCopy().apply { addProperty("id", id); addProperty("asset_tag_name", "CI-$id"); addProperty("chemical_type", type) }
        })
        val f = openCategoryAssets("Corrosion monitoring")
        fun tags() = f.assetManagementAdapter.itemList?.map { (it as CyvaTraCCMChemical).assetTagName }
        // With the seeded row the list holds four.
        W2Session.waitFor { tags()?.size == 4 }
        f.actualBinding.searchFilter.tvFilter.performClick()
        // This dialog belongs to the fragment's child manager, not the activity's as in pick.
        W2Session.waitFor(2) { f.childFragmentManager.fragments.any { it is ItemSelectionDialog } }
        val dialog = f.childFragmentManager.fragments.filterIsInstance<ItemSelectionDialog>().single()
        val set = dialog.binding.set
        // The Set button must have height and fit inside the dialog window: its top in the window
        // plus its height may not exceed the decor height.
        assertTrue("Set: ${set.height} px", set.height > 0 && IntArray(2).also(set::getLocationInWindow)[1] + set.height <= dialog.requireDialog().window!!.decorView.height)
        // A single choice is confirmed by the tap on its row, which clicks Set.
        val items = W2Session.laidOut(dialog.binding.items)
        (0 until items.childCount).map(items::getChildAt).first { it.findViewById<TextView>(R.id.fd_tv_itemName)?.text?.toString() == "Chemical Type" }
            .findViewById<View>(R.id.ll_itemLayout)!!.performClick()
        // The list sorts descending until the direction toggle is tapped.
        val descending = listOf("CI-2", "CI-4", "CI-1", "CI-3")
        // Descending by type: Scale inhibitor (CI-2), Oxygen scavenger (CI-4), the seeded row
        // (CI-1), Biocide (CI-3); so the seeded type sorts between those two.
        W2Session.waitFor { tags() == descending }
        assertEquals(descending, tags())
        // The pill reverses the direction, giving CI-3, CI-1, CI-4, CI-2.
        f.actualBinding.searchFilter.rlSortPillow.performClick()
        W2Session.waitFor { tags() == descending.reversed() }
        assertEquals(descending.reversed(), tags())
    }
}
