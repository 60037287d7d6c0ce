/*
 * A Gson type token that keeps List<FormDocument> as a runtime type for parsing.
 */
package com.elrato.android.dynamicforms.forms.builder

import com.google.gson.reflect.TypeToken
import com.elrato.android.dynamicforms.forms.models.FormDocument

class DynamicFormDocumentType : TypeToken<List<FormDocument>>()
