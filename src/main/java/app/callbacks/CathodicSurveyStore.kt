/*
 * Holds cathodic survey state for the whole process in one singleton: lists of inspection results,
 * assets, activities and documents, plus selection, status and progress fields that any caller may
 * read or replace. The string constants are field tokens, so their exact text matters. The helper
 * functions work only on their arguments, except the two id lookups, which search cyvaTra and find
 * nothing until that list has been filled. setActive passes the mode on to UtilsFun and does not
 * store it here.
 */
package app.callbacks

import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.utils.UtilsFun
import java.math.BigDecimal
import java.math.RoundingMode

/** Process-lifetime store for shared cathodic survey data and state. */
object CathodicSurveyStore {
    var dirty: Boolean = false
    var busy: Boolean = false

    // field tokens
    const val KP_KEY = "kp"
    const val SITE_KEY = "site"
    const val SLENGTH_KEY = "slength"
    const val TAG_NUM_KEY = "tagNum"
    const val REF_ELECT_KEY = "refElect"
    const val SURVEY_FINDINGS_KEY = "SurvayFindings"
    const val ON_POTENTIALS_KEY = "OnPotentials"
    const val OFF_POTENTIALS_KEY = "OffPotentials"
    const val BASELINE_POTENTIAL_KEY = "BaselinePotential"
    const val ANODE_CURRENT_KEY = "AnodeCurrent"
    const val ANODE_CURRENT_DENSITY_KEY = "AnodeCurrentDensity"
    const val ANODE_VOLTAGE_KEY = "AnodeVoltage"
    const val ANODE_VOLTAGE_2 = "anode_voltage_2"
    const val ANODE_VOLTAGE_3 = "anode_voltage_3"
    const val ANODE_VOLTAGE_4 = "anode_voltage_4"
    /**
     * The numbered anode voltage keys are this prefix plus a digit, for example "anode_voltage_" +
     * "2" gives ANODE_VOLTAGE_2.
     */
    const val ANODE_VOLTAGE_PREFIX = "anode_voltage_"
    const val RESISTANCE = "Resistance"
    const val ON_POTENTIAL_PROTECTED = "OnPotentialProtected"
    const val OFF_POTENTIAL_PROTECTED = "OffPotentialProtected"
    const val ON_POTENTIAL_UNPROTECTED = "OnPotentialUnprotected"
    const val OFF_POTENTIAL_UNPROTECTED = "OffPotentialUnprotected"
    const val REMEDIAL = "remedial"
    const val SHORTED = "shorted"
    const val RDX = "rdx"
    const val COATING = "coating"
    const val SETUP = "setup"
    const val CP_INSTALLED = "cpInstalled"
    const val CP_ELECTRODES = "cpElectrodes"

    // data/state
    var savedResults: ArrayList<InspectionResultCCMModel> = ArrayList()
    var pendingResults: ArrayList<InspectionResultCCMModel> = ArrayList()
    var completedResults: ArrayList<InspectionResultCCMModel> = ArrayList()
    var cyvaTra: ArrayList<CyvaTraCCMCathodic> = ArrayList()
    /**
     * This list is nullable, unlike the other lists here, so readers must handle null as well as
     * empty.
     */
    var activities: ArrayList<CCMActivity>? = ArrayList()
    var selectedSite: String = ""
    var documents: ArrayList<InspectionResultDocument> = ArrayList()
    var firstRun: Boolean = true
    var statusText: String = ""
    var downloadedPdfLocalPath: String? = null
    /**
     * Starts at -1, which is outside any list index.
     */
    var selectedIndex: Int = -1
    var apiHandlers: ArrayList<ActCIDModel> = ArrayList()

    /** Switches cathodic survey mode, the flag UtilsFun.isCathodicSurvey() reads. */
    fun setActive(active: Boolean) {
        UtilsFun.cathodicSurvey = active
    }

    /**
     * Keeps the first record for each site, compared after trimming and case-sensitively, and
     * keeps input order; records whose site is null or blank after trimming are dropped. Example:
     * sites " A", "A", null, "B" give the " A" record and the "B" record.
     */
    fun distinctBySite(data: List<InspectionResultCCMModel>): List<InspectionResultCCMModel> {
        val seen = mutableSetOf<String>()
        val result = mutableListOf<InspectionResultCCMModel>()

        data.forEach {
            val site = it.site?.trim()
            // seen.add returns false for a site already recorded, so one test both detects and
            // records duplicates.
            if (!site.isNullOrEmpty() && seen.add(site)) {
                result.add(it)
            }
        }

        return result
    }

    /**
     * Names like "12 - text" are sorted by their lowercased text, then by the number as an
     * integer, and unmatched names follow in their original order. Example: "2 - b", "10 - a", "1
     * - a" become "1 - a", "10 - a", "2 - b". Null or empty input gives an empty list.
     */
    fun sortDocuments(inputList: ArrayList<InspectionResultDocument>?): List<InspectionResultDocument> {
        if (inputList == null || inputList.isEmpty()) return emptyList()

        val pattern = Regex("""^(\d+)\s*-\s*(.+)$""")

        val (numberedFiles, unnumberedFiles) = inputList.partition {
            pattern.matches(it.name.toString())
        }

        val sortedNumberedFiles = numberedFiles
            .mapNotNull {
                val fileName = it.name.toString()
                val match = pattern.find(fileName)
                val numberPart = match?.groups?.get(1)?.value?.toIntOrNull()
                val alphaPart = match?.groups?.get(2)?.value?.lowercase()?.trim()
                if (numberPart != null && alphaPart != null) Triple(alphaPart, numberPart, it) else null
            }
            .sortedWith(compareBy({ it.first }, { it.second }))
            .map { it.third }

        return sortedNumberedFiles + unnumberedFiles
    }

    /**
     * Returns off minus baseline, truncated to three decimals, or "" when either value is null or
     * does not parse. Example: "1.5" and "0.25" give "1.250".
     */
    fun formatPotentialDifference(offPotential: String?, baselinePotential: String?): String {
        if (offPotential == null || baselinePotential == null) {
            return ""
        }

        val off = offPotential.toDoubleOrNull()
        val baseline = baselinePotential.toDoubleOrNull()

        if (off == null || baseline == null) {
            return ""
        }

        val difference = off - baseline
        // RoundingMode.DOWN truncates toward zero instead of rounding, so a difference of -0.1239
        // becomes -0.123.
        val bigDecimal = BigDecimal(difference).setScale(3, RoundingMode.DOWN)
        return bigDecimal.toString()
    }

    /**
     * Finds the first asset whose id, as a string, equals cId, and returns "" when none matches.
     */
    fun getActivityIdForAsset(cId: String): String {
        val asset = cyvaTra.firstOrNull { it.id.toString() == cId } ?: return ""
        return asset.activityId.toString()
    }

    fun getAssetIdForActivity(actID: String): String {
        // Compares activityId directly with actID, with no string conversion, unlike the lookup
        // above; the first match wins.
        val asset = cyvaTra.firstOrNull { it.activityId == actID } ?: return ""
        return asset.id.toString()
    }

    /**
     * Returns the text up to the first '\n', or the whole text if it has none; a '\r' before the
     * newline is kept, so "a\r\nb" gives "a\r".
     */
    fun firstLine(text: String): String {
        val i = text.indexOf('\n')
        return if (i == -1) text else text.substring(0, i)
    }
}
