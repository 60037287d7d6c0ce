package com.elrato.android.dynamicforms.forms.models

/**
 * Element type of the in-scope piping lists handed to the form.
 */
class PipingList
