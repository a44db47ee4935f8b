/*
 * The game page asked TabGameDialog to switch to the game at index: the switch goes through the
 * tab strip's click handling, as a tap on that tab would. An index outside the tabs does nothing.
 */
package `in`.lanrelin.liveher.widget.dialog

class SelectGameIndex(index: Int, dialog: TabGameDialog) {
    init {
        val adapter = dialog.binding.mRecyclerView.adapter as? GameAdapter
        if (adapter != null && index in 0 until adapter.count) {
            adapter.onItemClickListener?.onItemClick(index)
        }
    }
}
