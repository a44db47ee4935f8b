/*
 * The page asked TabWebDialog to switch to the tab at index: the switch goes through the tab
 * strip's click handling, as a tap on that tab would. An index outside the tabs does nothing.
 */
package `in`.lanrelin.liveher.widget.dialog

fun loadTabItem(index: Int, dialog: TabWebDialog) {
    val adapter = dialog.binding.mRecyclerView.adapter as? TabWebAdapter ?: return
    if (index in 0 until adapter.count) {
        adapter.onItemClickListener?.onItemClick(index)
    }
}
