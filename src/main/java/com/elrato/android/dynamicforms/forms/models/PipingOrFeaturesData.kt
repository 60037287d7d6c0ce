package com.elrato.android.dynamicforms.forms.models

/**
 * One page of pipings or features with the total count of the query.
 */
class PipingOrFeaturesData(private val totalCount: Int, private val data: ArrayList<Any>?) {
    fun getTotalCount(): Int = totalCount
    fun getData(): ArrayList<Any>? = data
}
