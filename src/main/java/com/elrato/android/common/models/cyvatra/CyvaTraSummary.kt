package com.elrato.android.common.models.cyvatra

import java.io.Serializable

/**
 * Summary of an asset register as the summary calls return it; its callers only pass it on.
 */
class CyvaTraSummary : Serializable
