@file:JvmName("CommonExtensionsKt")

package com.ralridor.utils

/**
 * A null receiver yields an empty string.
 */
fun String?.safe(): String = this ?: ""
