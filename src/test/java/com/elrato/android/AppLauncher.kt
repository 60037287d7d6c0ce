package com.elrato.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start under Robolectric (its host here): `mvn -q test -Dtest=AppLauncher`.
 * Robolectric has already created the manifest's Application; this starts the manifest's launcher
 * activity, lets the main looper run, follows the activities it starts, prints what it reached
 * and writes target/screenshots/launch.png. The app talks to the stub server (stubs/server), started
 * before Robolectric creates the Application; this machine stands in for the device's location and
 * the Microsoft account (settings read by the stand-ins in stubs/java).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            println("Stub server: ${TestHost.startServer().baseUrl()}")
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        TestHost.prepareDevice()
        var intent: android.content.Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity? = null
        var steps = 0
        while (intent != null && steps++ < 5) {
            activity = TestHost.launch(intent)
            println("Activity: ${activity.javaClass.name}")
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { println("  Fragment: ${it.javaClass.name}") }
            intent = TestHost.nextStarted(activity)
        }
        activity?.let { printTree(it.window.decorView, "  "); screenshot(it) }
    }

    private fun printTree(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }

    private fun screenshot(activity: Activity) {
        val v = activity.window.decorView
        val bmp = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        File("target/screenshots").mkdirs()
        FileOutputStream("target/screenshots/launch.png").use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshots/launch.png")
    }
}
