/*
 * Immutable value holding an actID string and a cId string.
 */
package app.callbacks

data class ActCIDModel(val actID : String , val cId : String)
