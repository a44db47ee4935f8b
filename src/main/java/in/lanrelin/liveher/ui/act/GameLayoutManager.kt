/*
 * Lays the social page's game entries out in rows of four.
 */
package `in`.lanrelin.liveher.ui.act

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GameLayoutManager : StaggeredGridLayoutManager(4, VERTICAL) {
    init {
        gapStrategy = GAP_HANDLING_NONE
    }
}
