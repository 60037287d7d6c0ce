package com.elrato.android.assetmanagement

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.database.DatabaseModule
import com.elrato.android.TestHost
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.login.presentation.ui.fragments.LoginFragment
import com.elrato.android.utils.AppUtils
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SmokeW2 {
    companion object {
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun start() { server = TestHost.startServer() }
    }

    private fun step(name: String, f: () -> Any?) {
        try { println("W2S $name -> ${f()}") } catch (t: Throwable) { println("W2S $name FAILED: $t"); t.printStackTrace(System.out) }
    }

    private fun <T> bg(f: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit<T> { f() }.get()

    private fun follow(a: Activity): Activity? {
        W2Session.waitFor(3)
        val i = TestHost.nextStarted(a) ?: return null
        println("W2S   started ${i.component?.className} ${i.extras?.keySet()}")
        val b = TestHost.launch(i)
        (b as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { println("W2S   fragment ${it.javaClass.name}") }
        return b
    }

    @Test
    fun smoke() {
        val app = RuntimeEnvironment.getApplication()
        TestHost.prepareDevice()
        var host: Activity? = null
        step("login") {
            val a = W2Session.login(); host = a
            val sync = W2Session.sync(a)
            println("W2S   after sync " + TestHost.nextStarted(sync)?.component?.className)
            val db = W2Session.db()
            W2Session.bg { "tasks=" + db.taskDao().javaClass + " " }
        }
        val db = AppUtils.getAppDatabase(app, DatabaseModule.DATABASE_NAME)
        step("categories") { bg { db.assetCategoryDao().getAssetCategories() }.map { "${it.id}/${it.slug}/${it.name}" } }
        val h = host!!
        step("assets") {
            val cats = ArrayList(bg { db.assetCategoryDao().getAssetCategories() })
            AppUtils.openAssetManagement(h, cats.firstOrNull()?.id ?: "", cats, 0); follow(h)
        }
        step("tasks") { AppUtils.openTaskManagement(h, false, null, "task"); follow(h) }
        step("addtask") { AppUtils.openAddEditTask(h, null, null, null, false); follow(h) }
        step("addasset") {
            val cats = bg { db.assetCategoryDao().getAssetCategories() }
            AppUtils.openAddEditAsset(h, null, cats.firstOrNull()?.slug, cats.firstOrNull()?.id, false, null); follow(h)
        }
        step("maps") { AppUtils.openMapsScreen(h); follow(h) }
        step("recorder") { AppUtils.openRecorder(h, ""); follow(h) }
        step("docpreview") { AppUtils.openDocumentPreview(h, "http://x/a.pdf"); follow(h) }
        step("print") { AppUtils.openPrintPreview(h, "<p>hi</p>"); follow(h) }
    }
}
