/*
 * A RecyclerArrayAdapter whose rows are built by onCreateViewHolder with the adapter's context. It
 * carries a small map of tags (for example the search key or a callback) that its holders read
 * back through getTag, and a SimpleHeader that inflates a layout as a list header.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

abstract class CommonAdapter<T>(context: Context) : RecyclerArrayAdapter<T>(context) {

    private val mTags = HashMap<String, Any?>()

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int, context: Context): BaseViewHolder<T>

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return onCreateViewHolder(parent!!, viewType, context)
    }

    fun setTag(key: String, value: Any?) {
        mTags[key] = value
    }

    fun getTag(key: String): Any? = mTags[key]

    /**
     * Redraws the row of the data item at index (headers come before the data rows).
     */
    override fun updateItem(index: Int) {
        notifyItemChanged(index + headerCount)
    }

    /**
     * A header made of one layout; a subclass may fill the view after super.onCreateView.
     */
    open inner class SimpleHeader(@LayoutRes private val layoutId: Int, private val mContext: Context) : ItemView {
        override fun onCreateView(parent: ViewGroup): View {
            return LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        }

        override fun onBindView(headerView: View) {}
    }
}
