/*
 * The topic page of the followed moments: a MomentsListRecommentFragment of type 3, the feed's
 * "opt" for the moments posted under the topics the user follows. Like MomentsListFragment it
 * keeps the statistics page id with the page's arguments under "pageId".
 */
package `in`.lanrelin.liveher.ui.frgms

object MomentsListTopicFragment {
    fun newInstance(): MomentsListRecommentFragment {
        return MomentsListRecommentFragment.newInstance(3, 1).apply {
            requireArguments().putInt("pageId", 301)
        }
    }
}
