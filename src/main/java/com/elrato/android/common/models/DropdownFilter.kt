/*
 * Holds a dropdown option's title and tag, both mutable and empty by default.
 */
package com.elrato.android.common.models

data class DropdownFilter(var title:String = "",var tag:String = "")
