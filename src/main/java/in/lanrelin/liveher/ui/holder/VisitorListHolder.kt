/*
 * Binds a profile visitor entry: avatar, name, new badge, visit time and visit count. A visitor
 * with type 1 and invisible 1 is masked, getting the default head and a blurred name.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemVisitorListBinding
import `in`.lanrelin.liveher.model.response.VisitorListBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class VisitorListHolder(itemView: ViewGroup) :
    BaseViewHolder<VisitorListBean>(itemView, R.layout.item_visitor_list) {

    override fun setData(data: VisitorListBean?) {
        // A null item returns at once and leaves the row showing whatever the previous bind set.
        if(data==null) return
        val binding = ItemVisitorListBinding.bind(itemView)
        val type = data.type
        if ((type != 1 || data.invisible != 1)) {
            binding.imgHead.load(data.user_info.micFrame, data.user_info.head)
        } else {
            binding.imgHead.load(
                R.drawable.ic_default_head
            )
        }
        binding.txtName.text = data.user_info.name
        binding.txtName.setBlurActive(type == 1 && data.invisible == 1)
        binding.txtNew.visibility = if (data.is_new == 1) View.VISIBLE else View.GONE
        // mtime is multiplied by 1000 because millis2String takes milliseconds, so an mtime of 60
        // becomes 60000.
        binding.txtTime.text = context.getString(
            R.string.hh_str_visit_time,
            TimeUtils.millis2String(data.mtime * 1000, "dd/MM/yyyy HH:mm")
        )
        // The count label depends only on invisible, not on type, and both strings receive times
        // as text.
        binding.txtCount.text = context.getString(
            if (data.invisible == 1) R.string.visitor_active else R.string.vistor_num,
            data.times.toString()
        )
    }

}
