/*
 * Gson type token keeping the List<FormDocument> element type at runtime.
 */
package com.elrato.android.sync.services

import com.google.gson.reflect.TypeToken
import com.elrato.android.dynamicforms.forms.models.FormDocument

class MainFormAttachmentsListType : TypeToken<List<FormDocument>>()
