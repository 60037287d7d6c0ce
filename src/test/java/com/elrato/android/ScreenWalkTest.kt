package com.elrato.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import com.elrato.android.sync.services.ServiceState
import com.elrato.android.sync.services.SyncService
import com.elrato.android.sync.services.setServiceState
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app on a phone of 360 x 740 dp, walked by touch from its start: sign-in, the sync, the dashboard, its categories
 * and side menu, and each screen that these open. On every screen each control the code listens to has a size, lies on
 * the screen, and takes a touch at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { TestHost.startServer() }
    }

    private val faults = mutableListOf<String>()

    private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitFor(seconds: Int = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(40) }
    }

    private fun inScroll(v: View): Boolean = generateSequence(v.parent as? View) { it.parent as? View }
        .any { it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is AbsListView || it is RecyclerView }

    private fun controls(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList() else
        (if (v.hasOnClickListeners() && v.isEnabled) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { controls(g.getChildAt(it)) } } ?: emptyList())

    /** A finger put down at the view's centre and lifted (when [lift]) or pulled away; whether the view took it. */
    private fun touch(v: View, lift: Boolean): Boolean {
        val shown = Rect()
        v.getGlobalVisibleRect(shown)
        val time = SystemClock.uptimeMillis()
        val x = shown.exactCenterX(); val y = shown.exactCenterY()
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(ViewConfiguration.getTapTimeout() + 10L)
        val took = v.isPressed
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, if (lift) MotionEvent.ACTION_UP else MotionEvent.ACTION_CANCEL, x, y, 0))
        idle(100)
        return took
    }

    /** Records each control under [root] that is 0 px, off the screen, or that a touch at its centre does not reach. */
    private fun check(screen: String, root: View) {
        idle(200)
        val window = Rect(0, 0, root.rootView.width, root.rootView.height)
        for (v in controls(root)) {
            val shown = Rect()
            // A control further down a list or page is scrolled to, as a user would.
            if (inScroll(v) && !(v.getGlobalVisibleRect(shown) && shown.width() == v.width && shown.height() == v.height)) {
                v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
                idle()
            }
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            val place = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
            when {
                v.width == 0 || v.height == 0 -> faults += "$screen: ${name(v)} is ${v.width}x${v.height} px"
                !v.getGlobalVisibleRect(shown) || !inScroll(v) && !window.contains(place) -> faults += "$screen: ${name(v)} at $place is off the screen $window"
                !touch(v, false) -> faults += "$screen: a touch at the centre of ${name(v)} does not reach it"
            }
        }
    }

    private fun checkWithDialogs(screen: String, activity: Activity) {
        check(screen, activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { check("$screen dialog", it.window!!.decorView) }
    }

    /** Touches [v]; checks and closes each screen that opens. */
    private fun openFrom(host: Activity, v: View) {
        if (!touch(v, true)) { faults += "${host.javaClass.simpleName}: ${name(v)} took no touch"; return }
        val opened = TestHost.nextStarted(host) ?: return
        val c = Robolectric.buildActivity(Class.forName(opened.component!!.className).asSubclass(Activity::class.java), opened).setup()
        TestHost.idle(4)
        checkWithDialogs("${host.javaClass.simpleName} > ${name(v)} > ${opened.component!!.shortClassName}", c.get())
        c.pause().stop().destroy()
    }

    @Test
    fun everyControlFromTheStartHasASizeAPlaceAndTakesATouch() {
        TestHost.prepareDevice()
        val login = TestHost.launch(LoginSteps.start()!!)
        checkWithDialogs("login", login)
        openFrom(login, login.findViewById<View>(R.id.tv_forgot_password)!!)
        login.findViewById<EditText>(R.id.et_username)!!.setText("inspector")
        login.findViewById<EditText>(R.id.et_password)!!.setText("Inspect#2024")
        touch(login.findViewById<View>(R.id.tv_get_connected)!!, true)

        val sync = TestHost.launch(LoginSteps.follow(login)!!)
        checkWithDialogs("sync", sync)
        // The sync runs in the service the screen started (Robolectric records only the start); the dashboard follows it.
        val app = RuntimeEnvironment.getApplication()
        var dashboard: Intent? = null
        waitFor(120) {
            generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == SyncService::class.java.name }.forEach {
                setServiceState(app, ServiceState.STARTED)
                Robolectric.buildService(SyncService::class.java, it).create().startCommand(0, 1)
            }
            dashboard = generateSequence { TestHost.nextStarted(sync) }.firstOrNull { it.component?.className == DashboardActivity::class.java.name }
            dashboard != null
        }
        val dash = TestHost.launch(dashboard!!) as DashboardActivity
        val home = dash.dashboardFragment as DashboardFragment
        waitFor { home.dashboardBean != null && (home.getBinding().categories.adapter?.itemCount ?: 0) > 0 }
        checkWithDialogs("dashboard", dash)
        val b = home.getBinding()
        for (v in listOf(b.register, b.download, b.upload, b.map, b.addTask, dash.root.header.notifications)) openFrom(dash, v)

        // The drawer slides as the screen draws its frames.
        val decor = dash.window.decorView
        val frame = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        val slide = { repeat(60) { idle(16); decor.draw(frame) } }
        touch(dash.root.header.menu, true)
        slide()
        val menu = dash.root.sideMenu
        check("side menu", menu.root)
        for (v in listOf(menu.personalDetails, menu.changePassword, menu.tvNotifications, menu.syncDetails, menu.dataConnection,
                menu.geoLocation, menu.dataStorage, menu.sendFeedback, menu.legalInformation)) openFrom(dash, v)
        touch(menu.closeMenu, true)
        slide()

        // The first summary card opens the task list; a category card shows its sub-categories, whose cards open their screens.
        controls(b.summaryList).firstOrNull()?.let { openFrom(dash, it) }
        touch(controls(b.categories).first(), true)
        TestHost.idle(4)
        check("sub-categories", b.subCategories)
        for (v in controls(b.subCategories)) openFrom(dash, v)
        assertEquals("", faults.joinToString("\n"))
    }
}
