/*
 * Builds the cathodic asset form from one Gson-parsed record, in edit mode and in create mode, and
 * checks each field by its tag. The factory's context is a Robolectric activity that is built but
 * never taken through its lifecycle.
 */
package app.quadevan

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.dynamicforms.assetmanagement.models.ContainerType
import com.elrato.android.dynamicforms.assetmanagement.models.Field
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The cathodic asset form: location first, then the asset table; editing shows the record's
 * values and keeps a chosen activity and the sub-project fixed, creating starts empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CathodicFormFactoryTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
    private val record = Gson().fromJson(
        """{"pid":"PID-7","tag":"CP-12","sub_project_id":"sp1","activity_id":"a9","activity_name":"Survey"}""",
        CyvaTraCCMCathodic::class.java
    )

    /**
     * Flattens every container into one map keyed by tag; a container with null fields adds
     * nothing, and where tags repeat the last field wins.
     */
    private fun fields(isEdit: Boolean): Map<String?, Field> =
        CathodicFormFactory.buildContainers(activity, isEdit, record)!!.flatMap { it.fields ?: emptyList() }.associateBy { it.tag }

    @Test
    fun editShowsTheRecordAndLocksItsActivity() {
        val containers = CathodicFormFactory.buildContainers(activity, true, record)!!
        assertEquals(listOf(ContainerType.LINEAR_VERTICAL, ContainerType.TABLE), containers.map { it.containerType })

        val fields = fields(isEdit = true)
        assertEquals("PID-7", fields["pid"]?.value)
        assertEquals("CP-12", fields["tag"]?.value)
        // The activity field shows the name (Survey) and keeps the id (a9) in extra.
        assertEquals("Survey", fields["cathodic_activity"]?.value)
        assertEquals("a9", fields["cathodic_activity"]?.extra)
        // If the field is missing, isEditable!! throws, so the test fails with an exception rather
        // than an assertion message.
        assertFalse(fields["cathodic_activity"]?.isEditable!!)
        assertFalse(fields["sub_project_id"]?.isEditable!!)
    }

    @Test
    fun createStartsEmptyAndEditable() {
        val fields = fields(isEdit = false)
        // The same record is passed as in edit mode, yet the fields start empty, so the mode alone
        // decides whether its values appear.
        assertEquals("", fields["pid"]?.value)
        assertEquals("", fields["cathodic_activity"]?.value)
        assertTrue(fields["cathodic_activity"]?.isEditable!!)
        assertTrue(fields["sub_project_id"]?.isEditable!!)
    }
}
