/*
 * Section and action strings passed to showErrorMessage to name which sync operation failed.
 */
@file:JvmName("SyncServiceKt")

package com.elrato.android.sync.services

const val SECTION_ASSET = "asset"
const val SECTION_FORM = "form"
const val SECTION_TASK = "task"
const val SECTION_DOCUMENT = "document"

const val ACTION_ADD = "create"
const val ACTION_UPDATE = "update"
const val ACTION_DELETE = "delete"
const val ACTION_REJECT = "reject"
