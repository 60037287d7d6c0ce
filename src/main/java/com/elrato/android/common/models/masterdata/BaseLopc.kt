package com.elrato.android.common.models.masterdata

/**
 * The LOPC lists share this shape, so one dropdown can show any of them.
 */
abstract class BaseLopc {
    abstract var id: String
    abstract var value: String?
}
