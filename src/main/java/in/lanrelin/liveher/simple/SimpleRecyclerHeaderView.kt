/*
 * A list header or footer that only builds its view; binding does nothing unless overridden.
 */
package `in`.lanrelin.liveher.simple

import android.view.View
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

abstract class SimpleRecyclerHeaderView : RecyclerArrayAdapter.ItemView {
    override fun onBindView(headerView: View?) {}
}
