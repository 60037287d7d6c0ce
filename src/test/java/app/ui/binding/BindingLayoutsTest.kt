package app.ui.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.elrato.android.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every view-binding class in the build inflates its layout and finds each view it looks up.
 * A missing id or a view of the wrong class breaks the screen that uses the binding at open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        val bindings = bindingClasses()
        assertTrue("no binding classes found", bindings.size > 5)
        val failures = mutableListOf<String>()
        for (binding in bindings) {
            val inflate = binding.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            try {
                // Each layout in a screen of its own, so the fragments one names don't meet another's.
                val activity = newScreen()
                val result = inflate.invoke(null, activity.layoutInflater, FrameLayout(activity), false) as ViewBinding
                if (result.root == null) failures += "${binding.simpleName}: no root"
            } catch (e: InvocationTargetException) {
                failures += "${binding.simpleName}: ${e.targetException}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    private fun newScreen(): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        // Layouts that host a screen's fragment name it; this test is about the views, so any
        // named fragment is created as one that shows an empty frame.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = FrameFragment()
        }
        controller.create()
        return activity
    }

    private fun bindingClasses(): List<Class<*>> =
        listOf("app/ui/binding", "com/ralridor/databinding").flatMap { dir ->
            // Tests run from the project root, where the build writes the classes.
            (File("target/classes", dir).listFiles() ?: emptyArray())
                .filter { it.name.endsWith(".class") && '$' !in it.name }
                .map { Class.forName(dir.replace('/', '.') + "." + it.name.removeSuffix(".class")) }
                .filter { ViewBinding::class.java.isAssignableFrom(it) && it.isAnnotationPresent(Metadata::class.java).not() }
        }.sortedBy { it.name }
}

/** A fragment showing an empty frame, in place of the screen fragments the layouts name. */
class FrameFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?) =
        FrameLayout(inflater.context)
}
