/*
 * Sorts dynamic form items into groups by exact match of their categorySlug, and resets the
 * anomaly fields of an inspection result. Each group check compares the slug against its own fixed
 * list, and matching is case-sensitive. The four lists share no entries, so an item passes at most
 * one check, and a slug outside every list passes none.
 */
package app.callbacks

import com.elrato.android.common.models.dynamicforms.DynamicFormItem
import com.elrato.android.inspectionresults.models.InspectionResultModel

/**
 * Centralized category utilities and anomaly-field clearing logic.
 */
object FormCategoryHelper {

    /**
     * Clear all anomaly-related transient fields on the model.
     */
    fun InspectionResultModel.clearAnomalyFields() {
        // All thirteen fields are overwritten with empty strings, not null, and any other field of
        // the model keeps its value.
        this.anomalyId = ""
        this.raisedOn = ""
        this.inspectionDate = ""
        this.defectDescription = ""
        this.anomalyThreatId = ""
        this.anomalyClassId = ""
        this.testPoint = ""
        this.defectOrientation = ""
        this.anomalyLength = ""
        this.anomalyWidth = ""
        this.failureDetails = ""
        this.recommendations = ""
        this.additionalNotes = ""
    }

    // ── Category type checks ──

    fun DynamicFormItem.isUtCategory(): Boolean {
        // The slug is read once into a local, so every comparison sees the same value. For
        // example, "ut" matches but "UT" and "ut_misc" do not.
        val slug = categorySlug
        return slug == "ut" || slug == "utg" || slug == "rt" ||
                slug == "dpt" || slug == "mpi" || slug == "vi" ||
                slug == "blank_cc" || slug == "anomaly"
    }

    fun DynamicFormItem.isSiteCategory(): Boolean {
        val slug = categorySlug
        // An exact match is needed, so "site_coupon_probe" is listed separately and is not covered
        // by "site_coupon".
        return slug == "cp_survey" || slug == "cp_baseline_survey" ||
                slug == "site_sampling" || slug == "site_chemical" ||
                slug == "site_coupon" || slug == "site_coupon_probe" ||
                slug == "blank_sampling" || slug == "blank_coupon" ||
                slug == "blank_chemical" || slug == "blank_cathodic"
    }

    fun DynamicFormItem.isMiscCategory(): Boolean {
        val slug = categorySlug
        // Each accepted slug ends in "_misc", but the suffix alone is not enough: a slug not in
        // the list, such as "x_misc", returns false.
        return slug == "ut_misc" || slug == "utg_misc" ||
                slug == "row_misc" || slug == "blank_misc" ||
                slug == "dpt_misc" || slug == "mpi_misc" ||
                slug == "rt_misc" || slug == "steel_misc" ||
                slug == "civil_misc" || slug == "anomaly_misc" ||
                slug == "vi_misc"
    }

    fun DynamicFormItem.isSeCategory(): Boolean {
        val slug = categorySlug
        // Only the listed "_se" slugs pass; for example "ht_se" matches, while "ht" matches none
        // of this helper's checks.
        return slug == "ut_se" || slug == "mpi_se" || slug == "dpt_se" ||
                slug == "rt_se" || slug == "blank_se" || slug == "vi_se" ||
                slug == "ht_se" || slug == "fh_se" ||
                slug == "st_se" || slug == "anomaly_se"
    }
}
