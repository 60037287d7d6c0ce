/*
 * Checks where the app's launch leads and that every bound screen can be injected, under
 * Robolectric against a stub server started once for the class. Each test first prepares the
 * device and afterwards logs out, so no test starts with a session left by another. The routing
 * tests read the intent the splash starts rather than running the next screen. The injection test
 * finds every screen type through reflection on the binding modules and checks each @Inject field
 * after the app's injector has run.
 */
package com.elrato.android

import app.database.ActivityBindingModule
import app.database.FragmentBindingModule
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.sync.presentation.ui.SyncActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Inject

/** The app's start: App -> SplashActivity -> LoginActivity or DashboardActivity, and the injection of every screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The server starts before any test, so every host the app calls already answers.
            TestHost.startServer()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() = TestHost.prepareDevice()

    /**
     * Without this logout a session left by the login test could send the splash to the dashboard
     * in the first test, since test order is not fixed.
     */
    @After
    fun logout() = LoginSteps.logout()

    @Test
    fun withoutSessionTheSplashOpensLogin() {
        assertEquals(LoginActivity::class.java.name, LoginSteps.start()?.component?.className)
    }

    @Test
    fun withSessionTheSplashOpensTheDashboardPassingTheEventTypeOn() {
        // The second item of the pair is the intent started after login; a fresh login goes to
        // sync first.
        assertEquals(SyncActivity::class.java.name, LoginSteps.login("inspector", "Inspect#2024").second?.component?.className)
        // The block adds the extra to the splash's launch intent; with a session stored the splash
        // should forward it to the dashboard unchanged.
        val next = LoginSteps.start { putExtra("eventType", "task_update_rejected") }!!
        assertEquals(DashboardActivity::class.java.name, next.component?.className)
        assertEquals("task_update_rejected", next.getStringExtra("eventType"))
    }

    @Test
    fun everyBoundActivityAndFragmentGetsItsFieldsInjected() {
        val injector = (app as App).androidInjector
        // Each binding method's return type is a screen class; distinct() keeps a class bound in
        // both modules from being checked twice.
        val screens = (ActivityBindingModule::class.java.declaredMethods + FragmentBindingModule::class.java.declaredMethods)
            .map { it.returnType }.distinct()
        // Without this floor, reflection that found no methods would leave the loop empty and the
        // test would pass with nothing checked.
        assertTrue(screens.size > 70)
        for (screen in screens) {
            // Each screen needs a no-argument constructor; newInstance throws and fails the test
            // otherwise.
            val instance = screen.getDeclaredConstructor().newInstance()
            injector.inject(instance)
            // Walks from the screen up its superclasses until superclass is null, so @Inject
            // fields declared in base classes are checked too.
            val fields = generateSequence<Class<*>>(screen) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { it.isAnnotationPresent(Inject::class.java) }.toList()
            // A bound screen with no @Inject field at all fails here, named by its class.
            assertTrue(screen.name, fields.isNotEmpty())
            // Private fields are made accessible before reading; a null one fails with its class
            // and field name.
            fields.forEach { it.isAccessible = true; assertNotNull("${screen.name}.${it.name}", it.get(instance)) }
        }
    }
}
