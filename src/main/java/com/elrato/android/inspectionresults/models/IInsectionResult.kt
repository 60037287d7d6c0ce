/*
 * Implementers map a JSON form string to an Any result and return an IInsectionResult from
 * getCloneCopy.
 */
package com.elrato.android.inspectionresults.models

interface IInsectionResult {


    fun getInspectionJosnData(jsonFormData: String): Any

    fun getCloneCopy():IInsectionResult
}
