/*
 * An empty row for an item kind the list cannot show: a zero-size view that binds nothing.
 */
package `in`.lanrelin.liveher.ui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class NullHolder(context: Context) : BaseViewHolder<Any>(View(context).apply {
    layoutParams = RecyclerView.LayoutParams(0, 0)
    visibility = View.GONE
}) {
    override fun setData(data: Any) {}
}
