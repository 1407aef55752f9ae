/*
 * Moves one adapter item to a new index through adjacent swaps, then reports the move.
 */
package com.obrato.photon.ext

import com.drakeet.multitype.MultiTypeAdapter

fun MultiTypeAdapter.swapItems(fromPosition: Int, toPosition: Int) {

    val items = items.toMutableList()
    // Moving from 1 to 3 swaps (1,2) and then (2,3), so the item ends at 3 and the two items after
    // it each move back one place.
    if (fromPosition < toPosition) {
        for (i in fromPosition until toPosition) {
            swap(items, i, i + 1)
        }
    } else {
        for (i in fromPosition downTo toPosition + 1) {
            swap(items, i, i - 1)
        }
    }
    this.items = items
    notifyItemMoved(fromPosition, toPosition)
}

fun swap(list: MutableList<Any>, index1: Int, index2: Int) {
    val temp = list[index1]
    list[index1] = list[index2]
    list[index2] = temp
}
