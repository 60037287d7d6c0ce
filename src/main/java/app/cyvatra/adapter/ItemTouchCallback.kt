/*
 * Declares callbacks for an item moved between positions, an item swiped, and selection cleared.
 */
package app.cyvatra.adapter

interface ItemTouchCallback {
    fun onItemMoved2(fromPosition: Int, toPosition: Int): Boolean
    fun onItemSwiped(position: Int)
    fun onSelectionCleared()

}
