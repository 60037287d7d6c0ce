/*
 * Gson type token keeping the List<InspectionResultDocument> element type for deserialising.
 */
package com.elrato.android.sync.services

import com.google.gson.reflect.TypeToken
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument

class InspectionResultDocumentListType : TypeToken<List<InspectionResultDocument>>()
