/*
 * Holds working forms as drafts, submitted, rejected and recent lists; only the first two may be
 * null.
 */
package app.forms

import com.elrato.android.common.models.forms.WorkingForm

class LanneRioSummary(val drafts :ArrayList<WorkingForm>?, val submitted :ArrayList<WorkingForm>?, val rejected :ArrayList<WorkingForm>, val recentForms :ArrayList<WorkingForm>)
