/*
 * Persists a ServiceState as its enum name under one key in one private preferences file, so the
 * value lasts across process restarts; both functions reach that file through getPreferences.
 */
@file:JvmName("ServiceStateKt")

package com.elrato.android.sync.services

import android.content.Context
import android.content.SharedPreferences

fun setServiceState(context: Context, state: ServiceState) {
	val sharedPrefs = getPreferences(context)
	val editor = sharedPrefs.edit()
	editor.putString(key, state.name)
	editor.apply()
}

fun getServiceState(context: Context): ServiceState {
	val sharedPrefs = getPreferences(context)
	// If nothing has been saved yet, STOPPED is returned.
	val value = sharedPrefs.getString(key, ServiceState.STOPPED.name)
	return ServiceState.valueOf(value!!)
}

private const val name = "VERACITYSERVICE_KEY"
private const val key = "VERACITYSERVICE_STATE"
private fun getPreferences(context: Context): SharedPreferences {
	return context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
