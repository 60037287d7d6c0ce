/*
 * Declares a single method, cloneToAny, whose result is typed Any.
 */
package com.elrato.android.inspectionresults.models

interface IClonetObject{

    fun cloneToAny(): Any

}
