/*
 * The moments lists of the moments tabs are MomentsListRecommentFragment pages, picked by type (2
 * is the followed users' moments). newInstance also keeps the statistics page id with the page's
 * arguments under "pageId".
 */
package `in`.lanrelin.liveher.ui.frgms

object MomentsListFragment {
    fun newInstance(type: Int, index: Int, pageId: Int): MomentsListRecommentFragment {
        return MomentsListRecommentFragment.newInstance(type, index).apply {
            requireArguments().putInt("pageId", pageId)
        }
    }
}
