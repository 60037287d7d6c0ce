/*
 * Enumerates the kinds of form field, from text and number inputs to dates, buttons and media.
 */
package com.elrato.android.dynamicforms.assetmanagement.models

enum class FieldType {
    INPUT,
    MIN_MAX,
    MIN_MAX_NEGATIVE,
    GEO_COORDINATES,
    DROP_DOWN,
    DROP_DOWN_AND_TEXT,
    DECIMAL,
    NEGATIVE,
    INTEGER,
    DATE,
    DATE_TIME,
    BUTTON,
    MEDIA,
    Comment
}
