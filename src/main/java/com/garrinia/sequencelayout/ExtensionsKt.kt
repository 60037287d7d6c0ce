/*
 * Lists a ViewGroup's children and scales Ints by system density.
 */
@file:JvmName("ExtensionsKt")

package com.garrinia.sequencelayout

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }

/**
 * toInt truncates: 3 at density 1.5 gives 4.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
