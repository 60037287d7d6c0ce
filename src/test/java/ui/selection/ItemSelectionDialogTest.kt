/*
 * Opens the dialog over a fresh FragmentActivity with Pipe (1), Tank (2) and Tank farm (3). The
 * listener records the ids passed to each onDoneClick call and counts onClear calls.
 */
package ui.selection

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.network.FilterListener
import com.elrato.android.R
import com.elrato.android.common.models.ItemList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pick-list dialog the drop-down helpers open: what the listener hears when a row is tapped
 * or Set is pressed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemSelectionDialogTest {

    /**
     * One entry per onDoneClick call, holding the ids it received.
     */
    private val done = ArrayList<List<String>>()
    private var cleared = 0

    private val listener = object : FilterListener {
        override fun onCancelClick() {}
        override fun onDoneClick(items: ArrayList<ItemList>) { done.add(items.map { it.itemId }) }
        override fun onClear() { cleared++ }
        override fun onBottomReached() {}
        override fun onSearchTextChanged(search: String) {}
    }

    private fun open(type: String, selected: ArrayList<ItemList> = arrayListOf()): ItemSelectionDialog {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() so that it is in place when the activity is created.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val items = arrayListOf(ItemList("1", "Pipe"), ItemList("2", "Tank"), ItemList("3", "Tank farm"))
        val dialog = ItemSelectionDialog.newInstance(items, selected, type, "Pick")
        dialog.setListener(listener)
        dialog.show(activity.supportFragmentManager, "")
        activity.supportFragmentManager.executePendingTransactions()
        // Committing the transaction and running the main looper's queued work makes the dialog's
        // views and adapter exist before a test touches them.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun tappingARowInSingleSelectionReportsThatItemAndCloses() {
        val dialog = open("singleSelectionType", arrayListOf(ItemList(itemId = "1", isSelected = true)))

        // Position 1 is Tank, id 2. The expected [["2"]] shows a single report that leaves out the
        // preselected id 1.
        dialog.adapter.toggleSelection(1)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf("2")), done)
        assertTrue(dialog.dialog == null || !dialog.dialog!!.isShowing)
    }

    @Test
    fun setWithNothingChosenClearsAndSearchFiltersByName() {
        val dialog = open("multipleSelectionType")

        // The upper-case query still matches Tank and Tank farm, so case is ignored, and Pipe is
        // dropped from the adapter.
        dialog.filterItems("TANK", dialog.items.filterNotNull() as ArrayList<ItemList> )
        assertEquals(listOf("2", "3"), dialog.adapter.items.map { it!!.itemId })

        dialog.binding.set.performClick()
        // With nothing selected, Set calls onClear once and never calls onDoneClick.
        assertEquals(1, cleared)
        assertTrue(done.isEmpty())
    }
}
