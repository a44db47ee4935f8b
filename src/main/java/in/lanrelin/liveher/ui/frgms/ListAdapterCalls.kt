/*
 * List calls the pages of this package make on their RecyclerArrayAdapters: redraw one row, add
 * only items not listed yet, put an item on top.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/** Redraws the row of the data index. */
fun RecyclerArrayAdapter<*>.updateItem(pos: Int) {
    notifyItemChanged(pos + headerCount)
}

/** Adds the item unless it is null or an equal one is listed already. */
fun <T> RecyclerArrayAdapter<T>.addWithoutRepeat(item: T?) {
    if (item != null && !allData.contains(item)) add(item)
}

/** Adds those of the items that are not listed yet, each once. */
fun <T> RecyclerArrayAdapter<T>.addAllWithoutRepeat(items: Collection<T>) {
    val listed = allData.toHashSet()
    addAll(items.filter { listed.add(it) })
}

/** Puts the item on top of the list. */
fun <T> RecyclerArrayAdapter<T>.addFirst(item: T) {
    insert(item, 0)
}
