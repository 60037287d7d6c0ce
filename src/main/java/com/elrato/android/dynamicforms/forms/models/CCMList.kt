package com.elrato.android.dynamicforms.forms.models

/**
 * Element type of the in-scope CCM lists handed to the form.
 */
class CCMList
