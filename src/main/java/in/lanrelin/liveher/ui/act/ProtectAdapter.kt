/*
 * Supplies the protect screen's list: each ProtectItem row is built as a ProtectHolder. The
 * header's view is bound once it is inflated and handed to the activity, which fills it in later.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Context
import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemHeaderProtectBinding
import `in`.lanrelin.liveher.model.response.ProtectItem
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.ui.holder.ProtectHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class ProtectAdapter(activity: ProtectActivity) : CommonAdapter<ProtectItem>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, context: Context): BaseViewHolder<ProtectItem> =
        ProtectHolder(context, parent)

    inner class ProtectHeader(private val activity: ProtectActivity) : SimpleHeader(R.layout.item_header_protect, activity) {
        override fun onCreateView(parent: ViewGroup): View {
            val view = super.onCreateView(parent)
            // The activity's header binding stays unset until this view has been created.
            activity.mItemHeaderProtectBinding = ItemHeaderProtectBinding.bind(view)
            return view
        }
    }
}
