/*
 * Robolectric tests that drive the task screens end to end: adding a task through its pickers or
 * while offline, rejecting one, and listing, filtering and opening synced tasks. Each test logs in
 * through W2Session, often syncs, and then follows the intent a screen or AppUtils call starts to
 * reach the next activity and its fragment. Results are checked in three places: the stub server's
 * rows, the local database read through W2Session.bg, and the views of the screens. UI steps
 * finish asynchronously, so every check after a click is wrapped in W2Session.waitFor. Lists
 * inside scroll views are measured and laid out by hand before their rows are tapped.
 */
package com.elrato.android.taskmanagement

import android.app.Activity
import com.elrato.android.R
import com.elrato.android.TestHost
import com.elrato.android.assetmanagement.W2Session
import com.elrato.android.taskmanagement.presentation.ui.activities.AddEditTaskManagementActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskDetailsActivity
import com.elrato.android.taskmanagement.presentation.ui.activities.TaskManagementActivity
import com.elrato.android.taskmanagement.presentation.ui.fragments.TaskManagementFragment
import com.elrato.android.common.models.taskmanagement.TaskItem
import tasks.adapter.TaskListAdapter
import com.elrato.android.taskmanagement.presentation.ui.fragments.TaskDetailsFragment
import com.elrato.android.taskmanagement.presentation.ui.fragments.AddEditTaskManagementFragment
import com.elrato.android.taskmanagement.presentation.ui.fragments.AddEditTaskManagementFragment.Companion.requiredFieldError
import com.elrato.android.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import com.elrato.android.sync.services.ServiceState
import com.elrato.android.sync.services.SyncService
import com.elrato.android.sync.services.setServiceState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.selection.ItemSelectionDialog
import stubserver.StubServer

/** Adding a task from the app's add-task screen, logged in through the app's login screen. */
@RunWith(RobolectricTestRunner::class)
class TaskScreensTest {
    /**
     * Stub backend for the current test, replaced in start() before each test; server.rows(table)
     * returns its rows as JSON objects.
     */
    private lateinit var server: StubServer

    /** Each test starts from the seed and its own database: a task one test adds would be listed by another's task list. */
    @Before fun start() { server = TestHost.startServer() }

    /**
     * Logs in and opens the add-task screen without a sync, returning the activity together with
     * its form fragment; first throws if the activity holds no such fragment.
     */
    private fun openAddTask(): Pair<Activity, AddEditTaskManagementFragment> {
        val h = W2Session.login()
        AppUtils.openAddEditTask(h, null, "staticEquipment", "2", false)
        val a = W2Session.follow(h) as AddEditTaskManagementActivity
        return a to a.supportFragmentManager.fragments.first { it is AddEditTaskManagementFragment } as AddEditTaskManagementFragment
    }

    /** Opens a picker of the form with [open] (none when the form opens it itself) and taps the row named [name]; Set confirms a multiple choice. */
    private fun pick(f: AddEditTaskManagementFragment, name: String, open: () -> Unit = {}) {
        open()
        var d: ItemSelectionDialog? = null
        // lastOrNull picks the newest picker that is both added and has a view, so its binding
        // exists and an older, already dismissed dialog is not used.
        W2Session.waitFor { d = f.childFragmentManager.fragments.filterIsInstance<ItemSelectionDialog>().lastOrNull { it.isAdded && it.view != null }; d != null }
        val list = d!!.binding.items
        // A RecyclerView only creates view holders for rows it has laid out, so the list is
        // measured at a fixed 1000 by 4000 and laid out before a row is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        // indexOfFirst gives -1 when no row carries [name]; findViewHolderForAdapterPosition then
        // returns null and the !! below fails the test.
        val row = d!!.adapter.getItemBeans().indexOfFirst { it?.itemName == name }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.ll_itemLayout).performClick()
        // A single choice dismisses the dialog on the tap, so Set is pressed only while the dialog
        // is still added.
        if (d!!.isAdded) d!!.binding.set.performClick()
        // Returning only after the dialog is gone keeps the next pick from finding this dialog
        // again.
        W2Session.waitFor { !d!!.isAdded }
    }

    /** Adds a task named [name], due 2099-02-01, from the dashboard's add-task screen with its pickers; returns that screen. */
    private fun addTask(dash: DashboardActivity, name: String): AddEditTaskManagementActivity {
        (dash.dashboardFragment as DashboardFragment).getBinding().addTask.performClick()
        // The tap starts the add-task activity through an intent, and follow turns that intent
        // into the started activity.
        val a = W2Session.follow(dash) as AddEditTaskManagementActivity
        val f = a.supportFragmentManager.fragments.first { it is AddEditTaskManagementFragment } as AddEditTaskManagementFragment
        // The pickers offer the master data the sync downloaded.
        W2Session.waitFor { f.masterDataProvider != null }
        // Each pick fills one field of the form: the sub-project, the type of task, the asset, the
        // owner and the priority, in that order.
        pick(f, "North field") { f.binding2.statusText.clickTarget.performClick() }
        // With a sub-project set, the type of task opens the asset picker.
        pick(f, "Static equipment") { f.binding2.assetCategoryName.clickTarget.performClick() }
        pick(f, "V-2001")
        pick(f, "Emil Engineer") { f.binding2.selectedPipingId.clickTarget.performClick() }
        pick(f, "High") { f.binding2.selectedAssetCategoryIds.clickTarget.performClick() }
        // Clicking the due-date field shows a DatePickerDialog, which is read back as the latest
        // dialog.
        f.binding.technicalDueDate.clickTarget.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2099, 1, 1) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The field is filled only after the positive button's listener has run, so the wait comes
        // before the name is typed and the form is saved.
        W2Session.waitFor { f.binding.technicalDueDate.getText().isNotEmpty() }
        f.binding.activityName.setText(name)
        f.binding.save.performClick()
        return a
    }

    @Test
    fun taskAddedFromTheDashboardWithItsPickersReachesTheServer() {
        val dash = W2Session.follow(W2Session.sync(W2Session.login())) as DashboardActivity
        val a = addTask(dash, "Thickness check V-9")
        // The save is sent in the background, so the test polls the server until a row with this
        // name exists.
        W2Session.waitFor { server.rows("tasks").any { it.get("activity_name")?.asString == "Thickness check V-9" } }
        // single also fails if the task reached the server twice.
        val sent = server.rows("tasks").single { it.get("activity_name")?.asString == "Thickness check V-9" }
        // Each expected value pairs by position with a column name in the second list, e.g.
        // "2099-02-01" with technical_due_date from the date picked above.
        assertEquals(listOf("100", "2", "1", "2", "1", "2099-02-01"),
            listOf("sub_project_id", "asset_category_id", "asset_id", "owner_id", "priority", "technical_due_date").map { sent.get(it).asString })
        // A successful save closes the add-task screen.
        assertTrue(a.isFinishing)
    }

    @Test
    fun taskAddedFromTheDashboardIsListedByTheUpcomingCardWithTheBacklogLabel() {
        val dash = W2Session.follow(W2Session.sync(W2Session.login())) as DashboardActivity
        addTask(dash, "Pressure check V-9")
        // The server's copy takes the new task's place on the device.
        W2Session.waitFor { W2Session.bg { W2Session.db().taskDao().getAllTasks().any { it.activityName == "Pressure check V-9" } } }
        // The first summary card counts the tasks not yet due (addUpcoming) and opens their list.
        val cards = (dash.dashboardFragment as DashboardFragment).getBinding().summaryList
        // The summary cards are bound asynchronously; position 0 can be looked up only once an
        // adapter is set.
        W2Session.waitFor { cards.adapter != null }
        cards.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 3000, 1000)
        cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card_view).performClick()
        val f = (W2Session.follow(dash) as TaskManagementActivity).currentFragment as TaskManagementFragment
        // The adapter is read again on every call because the list may be bound after the screen
        // opens; before that, as? and orEmpty give an empty list.
        val tasks = { (f.binding.tasks.adapter as? TaskListAdapter)?.taskItems.orEmpty().map { (it as TaskItem).activityName } }
        W2Session.waitFor { tasks().contains("Pressure check V-9") }
        // The list is passed as the message, so a failure shows which names were listed instead.
        assertTrue(tasks().toString(), tasks().contains("Pressure check V-9"))
        val list = f.binding.tasks
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        // The row is found by the task's place in the adapter's items, so it is the new task's own
        // row and not the first one listed.
        val row = list.findViewHolderForAdapterPosition(tasks().indexOf("Pressure check V-9"))!!.itemView
        assertEquals(dash.getString(R.string.label_backlog), row.findViewById<TextView>(R.id.tasks_mode_owner).text.toString())
    }

    @Test
    fun taskAddedOfflineIsStoredCreatedAndTheNextSyncSendsIt() {
        val (a, f) = openAddTask()
        // The project and site are set directly on the fragment instead of through the pickers
        // used in addTask.
        f.setProjectId("100")
        f.setSite("1")
        f.binding.activityName.setText("Offline check V-9")
        f.binding.technicalDueDate.setText("2099-02-01")
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network is kept before it is cleared, so it can be restored for the sync
        // further down.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network the save cannot reach the server and the task is kept only on the
        // device.
        connectivity.setActiveNetworkInfo(null)
        f.binding.save.performClick()
        val stored = { W2Session.bg { W2Session.db().taskDao().getAllTasks().filter { it.activityName == "Offline check V-9" } } }
        W2Session.waitFor { stored().isNotEmpty() }
        // Exactly one local row is expected, marked "Created" as not yet sent.
        assertEquals(listOf("Created"), stored().map { it.syncStatus })
        assertTrue(a.isFinishing)
        // Nothing of this task may reach the server while offline.
        assertTrue(server.rows("tasks").none { it.get("activity_name")?.asString == "Offline check V-9" })

        // Back online, the next sync sends it and keeps the server's copy in its place.
        connectivity.setActiveNetworkInfo(network)
        // The service state is set to STARTED before the sync service is built and given the START
        // action.
        setServiceState(app, ServiceState.STARTED)
        val sync = Robolectric.buildService(SyncService::class.java, Intent(app, SyncService::class.java).setAction("START")).create().startCommand(0, 1).get()
        // The sync counts as done when it has at least one step and every step reports isSynced;
        // this wait is given a larger limit than the others.
        W2Session.waitFor(90) { sync.syncModels.orEmpty().values.let { it.isNotEmpty() && it.all { step -> step.isSynced } } }
        val sent = server.rows("tasks").single { it.get("activity_name")?.asString == "Offline check V-9" }
        // The wait ends when the only local row with this name carries the server's id, so the row
        // saved offline has been replaced and not duplicated.
        W2Session.waitFor { stored().map { it.id.toString() } == listOf(sent.get("id").asString) }
        assertEquals(listOf(sent.get("id").asString to "Synced"), stored().map { it.id.toString() to it.syncStatus })
    }

    @Test
    fun taskWithoutSubProjectIsNotSaved() {
        val (a, f) = openAddTask()
        // The row count from before the save shows that a rejected save sends nothing.
        val before = server.rows("tasks").size
        f.binding.activityName.setText("No sub-project")
        f.binding.save.performClick()
        // waitFor with a bare number and no condition lets the save's checks run before the toast
        // is read.
        W2Session.waitFor(2)
        // Only a name is set, so the check for a missing sub-project is the one that fails, and
        // its message is shown as a toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_subprojct_selection), ShadowToast.getTextOfLatestToast())
        // A failed check leaves the form open.
        assertFalse(a.isFinishing)
        assertEquals(before, server.rows("tasks").size)
    }

    @Test
    fun rejectedTaskIsRejectedOnTheServerAndLeavesTheTaskList() {
        val h = W2Session.sync(W2Session.login())
        // The task is read from the local database after the sync and handed to deleteTask as it
        // is stored.
        val task = W2Session.bg { W2Session.db().taskDao().getTaskById("2") }
        AppUtils.openTaskDetail(h, "2", "task", null, true)
        val a = W2Session.follow(h) as TaskDetailsActivity
        val f = a.supportFragmentManager.fragments.first { it is TaskDetailsFragment } as TaskDetailsFragment
        f.deleteTask(task)
        // Rejecting marks the server's row with rejected "Yes", and the test polls until that
        // happens.
        W2Session.waitFor { server.rows("tasks").first { it.get("id").asString == "2" }.get("rejected").asString == "Yes" }
        assertEquals("rejected", server.rows("tasks").first { it.get("id").asString == "2" }.get("activity_status").asString)
        assertTrue(a.isFinishing)
        // The list of tasks past their due date, where it stood, no longer lists it, nor counts it.
        AppUtils.openTaskManagement(h, false, null, "")
        val list = (W2Session.follow(h) as TaskManagementActivity).currentFragment as TaskManagementFragment
        W2Session.waitFor { list.binding.tasks.adapter != null }
        // The list is expected to be empty and its total zero, so the rejected task is dropped
        // from both the rows and the count.
        assertEquals(emptyList<Any?>(), (list.binding.tasks.adapter as TaskListAdapter).taskItems)
        assertEquals("0", list.binding.filter.tvTotal.text.toString())
    }

    @Test
    fun syncedOpenTasksShowInTheTaskListAndOpenTheirDetails() {
        val h = W2Session.sync(W2Session.login())
        // As the dashboard's summary card opens it: the open tasks not yet due, and their total.
        AppUtils.openTaskManagement(h, false, null, "upcoming")
        val a = W2Session.follow(h) as TaskManagementActivity
        val f = a.currentFragment as TaskManagementFragment
        val tasks = { (f.binding.tasks.adapter as? TaskListAdapter)?.taskItems.orEmpty().map { (it as TaskItem).activityName.orEmpty() } }
        W2Session.waitFor { tasks().isNotEmpty() }
        // After the sync only one open task is not yet due, and its total in the filter bar
        // agrees.
        assertEquals(listOf("Visual inspection V-2001"), tasks())
        assertEquals("1", f.binding.filter.tvTotal.text.toString())
        val list = f.binding.tasks
        // The list sits in a scroll view that has not laid it out yet; lay it out as the screen would.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Tapping the card opens the details screen for the row's task.
        row.findViewById<android.view.View>(R.id.task_card).performClick()
        val d = W2Session.follow(a) as TaskDetailsActivity
        val details = d.supportFragmentManager.fragments.first { it is TaskDetailsFragment } as TaskDetailsFragment
        W2Session.waitFor { details.binding.taskTitle.text.isNotEmpty() }
        // The details title is compared with the name listed in the first row.
        assertEquals(tasks()[0], details.binding.taskTitle.text.toString())
    }

    @Test
    fun overdueTaskListTotalCountsItsRows() {
        val h = W2Session.sync(W2Session.login())
        // deepCopy keeps the server's own first row unchanged while the copy gets a new id, name
        // and status and loses its due date.
        val backlog = server.rows("tasks")[0].deepCopy().apply {
            addProperty("id", 901); addProperty("activity_name", "Backlog check V-2001"); addProperty("activity_status", "Backlog"); remove("technical_due_date")
        }
        // A completed task of priority 2 is not overdue, whatever column the search matches.
        val done = backlog.deepCopy().apply { addProperty("id", 902); addProperty("activity_name", "Done check"); addProperty("activity_status", "Complete"); addProperty("priority", "2") }
        // Both tasks are written straight into the local database with TaskOperations, parsed from
        // JSON into TaskItem by Gson, without going through the server.
        W2Session.bg { app.task.TaskOperations.insertTaskList(h, listOf(backlog, done).map { com.google.gson.Gson().fromJson(it, TaskItem::class.java) }) }
        AppUtils.openTaskManagement(h, false, "all", "overdue")
        val f = (W2Session.follow(h) as TaskManagementActivity).currentFragment as TaskManagementFragment
        val tasks = { (f.binding.tasks.adapter as? TaskListAdapter)?.taskItems.orEmpty().map { (it as TaskItem).activityName } }
        W2Session.waitFor { tasks().isNotEmpty() }
        // Only the backlog task is listed, and the total of 1 matches the rows, so the completed
        // task is left out of both.
        assertEquals(listOf("Backlog check V-2001"), tasks())
        assertEquals("1", f.binding.filter.tvTotal.text.toString())
    }

    @Test
    fun campaignTagChosenWhileTheFormsReloadKeepsItsFilter() {
        val h = W2Session.sync(W2Session.login())
        val campaign = server.rows("tasks")[0].deepCopy().apply {
            addProperty("id", 904); addProperty("is_campaign", true)
            // The campaign task gets one asset tag with two inspection techniques, so the form
            // list starts with one form per technique.
            add("asset_tags", com.google.gson.JsonParser.parseString("""[{"id": "1", "tag": "V-2001", "insp_techs": [{"inspection_tech_slug": "ut_se"}, {"inspection_tech_slug": "cp_survey"}]}]"""))
        }
        W2Session.bg { app.task.TaskOperations.insertTaskList(h, listOf(com.google.gson.Gson().fromJson(campaign, TaskItem::class.java))) }
        AppUtils.openTaskDetail(h, "904", "task", "2", true)
        val f = (W2Session.follow(h) as TaskDetailsActivity).supportFragmentManager.fragments.first { it is TaskDetailsFragment } as TaskDetailsFragment
        val slugs = { (f.binding.ralneRix.adapter as? app.forms.ui.FormLibraryAdapter)?.formLibraries.orEmpty().map { it?.formLibrary?.categorySlug } }
        // The first load of the forms shows both techniques' forms.
        W2Session.waitFor { slugs().size == 2 }
        // The tag picker reloads the forms; the tag is chosen before that reload is back.
        f.binding.assetTag.performClick()
        // Running the pending transactions adds the tag picker at once, so single finds exactly
        // one dialog.
        f.childFragmentManager.executePendingTransactions()
        val d = f.childFragmentManager.fragments.filterIsInstance<ItemSelectionDialog>().single()
        // The first row of the laid-out picker is the task's only tag, and it is tapped before the
        // reload started by the picker has returned.
        W2Session.laidOut(d.binding.items).getChildAt(0).findViewById<View>(R.id.ll_itemLayout).performClick()
        W2Session.waitFor(2)
        // After the reload has come back, only the "ut_se" form is still listed.
        assertEquals(listOf("ut_se"), slugs())
    }

    @Test
    fun requiredFieldsAreCheckedInFormOrder() {
        // With the sub-project set and every other field empty, the asset category is the first
        // field reported.
        assertEquals(R.string.label_asset_category, requiredFieldError("100", "", "", "", ""))
        // Each following case fills every field but one, and the message names the field left
        // empty: the asset here, then the person, then the date.
        assertEquals(R.string.hint_activity_asset, requiredFieldError("100", "2", "", "1", "2099-01-01"))
        assertEquals(R.string.person, requiredFieldError("100", "2", "Check", "", "2099-01-01"))
        assertEquals(R.string.date, requiredFieldError("100", "2", "Check", "1", ""))
        // With every field filled, no error is returned.
        assertNull(requiredFieldError("100", "2", "Check", "1", "2099-01-01"))
    }
}
