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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Adding a task from the app's add-task screen, logged in through the app's login screen. */
@RunWith(RobolectricTestRunner::class)
class TaskScreensTest {
    companion object {
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun start() { server = TestHost.startServer() }
    }

    private fun openAddTask(): Pair<Activity, AddEditTaskManagementFragment> {
        val h = W2Session.login()
        AppUtils.openAddEditTask(h, null, "staticEquipment", "2", false)
        val a = W2Session.follow(h) as AddEditTaskManagementActivity
        return a to a.supportFragmentManager.fragments.first { it is AddEditTaskManagementFragment } as AddEditTaskManagementFragment
    }

    @Test
    fun addedTaskReachesTheServer() {
        val (a, f) = openAddTask()
        f.setProjectId("100")
        f.setSite("1")
        f.binding.activityName.setText("Thickness check V-9")
        f.binding.technicalDueDate.setText("2099-02-01")
        f.binding.save.performClick()
        W2Session.waitFor { server.rows("tasks").any { it.get("activity_name")?.asString == "Thickness check V-9" } }
        val sent = server.rows("tasks").single { it.get("activity_name")?.asString == "Thickness check V-9" }
        assertEquals("100", sent.get("sub_project_id").asString)
        assertEquals("2", sent.get("asset_category_id").asString)
        assertTrue(a.isFinishing)
    }

    @Test
    fun taskWithoutSubProjectIsNotSaved() {
        val (a, f) = openAddTask()
        val before = server.rows("tasks").size
        f.binding.activityName.setText("No sub-project")
        f.binding.save.performClick()
        W2Session.waitFor(2)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_subprojct_selection), ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        assertEquals(before, server.rows("tasks").size)
    }

    @Test
    fun rejectedTaskIsRejectedOnTheServer() {
        val h = W2Session.sync(W2Session.login())
        val task = W2Session.bg { W2Session.db().taskDao().getTaskById("1") }
        AppUtils.openTaskDetail(h, "1", "task", null, true)
        val a = W2Session.follow(h) as TaskDetailsActivity
        val f = a.supportFragmentManager.fragments.first { it is TaskDetailsFragment } as TaskDetailsFragment
        f.deleteTask(task)
        W2Session.waitFor { server.rows("tasks").first { it.get("id").asString == "1" }.get("rejected").asInt == 1 }
        assertEquals("rejected", server.rows("tasks").first { it.get("id").asString == "1" }.get("activity_status").asString)
        assertTrue(a.isFinishing)
    }

    @Test
    fun syncedOpenTasksShowInTheTaskListAndOpenTheirDetails() {
        val h = W2Session.sync(W2Session.login())
        AppUtils.openTaskManagement(h, false, null, "")
        val a = W2Session.follow(h) as TaskManagementActivity
        val f = a.currentFragment as TaskManagementFragment
        val tasks = { (f.binding.tasks.adapter as? TaskListAdapter)?.taskItems.orEmpty().map { (it as TaskItem).activityName.orEmpty() } }
        W2Session.waitFor { tasks().isNotEmpty() }
        assertEquals(server.rows("tasks").filter { it.get("activity_status").asString == "Scheduled" }.map { it.get("activity_name").asString }.sorted(), tasks().sorted())
        val list = f.binding.tasks
        // The list sits in a scroll view that has not laid it out yet; lay it out as the screen would.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<android.view.View>(R.id.task_card).performClick()
        val d = W2Session.follow(a) as TaskDetailsActivity
        val details = d.supportFragmentManager.fragments.first { it is TaskDetailsFragment } as TaskDetailsFragment
        W2Session.waitFor { details.binding.taskTitle.text.isNotEmpty() }
        assertEquals(tasks()[0], details.binding.taskTitle.text.toString())
    }

    @Test
    fun requiredFieldsAreCheckedInFormOrder() {
        assertEquals(R.string.label_asset_category, requiredFieldError("100", "", "", "", ""))
        assertEquals(R.string.hint_activity_asset, requiredFieldError("100", "2", "", "1", "2099-01-01"))
        assertEquals(R.string.person, requiredFieldError("100", "2", "Check", "", "2099-01-01"))
        assertEquals(R.string.date, requiredFieldError("100", "2", "Check", "1", ""))
        assertNull(requiredFieldError("100", "2", "Check", "1", "2099-01-01"))
    }
}
