/*
 * List calls the pages of this package make on their RecyclerArrayAdapters: add an item unless it
 * is listed already, put an item on top.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/** Adds the item unless it is null or an equal one is listed already. */
fun <T> RecyclerArrayAdapter<T>.addWithoutRepeat(item: T?) {
    if (item != null && !allData.contains(item)) add(item)
}

/** Puts the item on top of the list. */
fun <T> RecyclerArrayAdapter<T>.addFirst(item: T) {
    insert(item, 0)
}
