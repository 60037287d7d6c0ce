// Stand-in for esafirm imagepicker (not served here): the return modes the app names.
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    NONE, ALL, CAMERA_ONLY, GALLERY_ONLY
}
