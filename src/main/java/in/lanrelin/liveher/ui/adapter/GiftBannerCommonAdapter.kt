/*
 * The adapter of the gift panel's banner lists (for example the blind box gifts): a CommonAdapter
 * whose rows a subclass builds, shown one page at a time by the panel's list.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context

abstract class GiftBannerCommonAdapter<T>(context: Context) : CommonAdapter<T>(context) {

    /** the context the rows are built with */
    fun getMContext(): Context = context
}
