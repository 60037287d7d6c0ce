@file:JvmName("CommonExtensionsKt")

package com.ralridor.utils

/**
 * A null receiver yields an empty string.
 */
fun String?.safe(): String = this ?: ""

/** The same, for callers that pass the value as an argument. */
@JvmName("safeValue")
fun safe(value: String?): String = value.safe()
