/*
 * Declares two compile-time string constants in a singleton object.
 */
package ui.selection

object ArgKeys {
    const val ARG_PARAM1 = "param1"
    const val ARG_PARAM2 = "param2"
}
