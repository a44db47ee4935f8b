/*
 * Binds a play-center entry into a cell: the title, a red dot, an unread badge capped at "99+" and
 * a loading indicator. The icon is either a static image or a looping Lottie animation, chosen by
 * iconType.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListFunCenterBinding
import `in`.lanrelin.liveher.model.PlayCenterBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class FunCenterHolder(p: ViewGroup) : BaseViewHolder<PlayCenterBean>(p, R.layout.item_list_fun_center) {
    override fun setData(data: PlayCenterBean) {
        val binding = ItemListFunCenterBinding.bind(itemView)
        binding.txtPlayCenterTitle.text = data.title
        binding.viewPlayCenterReddot.isVisible = data.showRed
        binding.roomMsgNums.text = if (data.redNum > 99) "99+" else "${data.redNum}"
        // When redNum is 0 the text is still set, but the badge is hidden.
        binding.roomMsgNums.isVisible = data.redNum > 0
        binding.loadingView.isVisible = data.isLoading
        // With iconType 0, icon is used as a drawable resource. Any other value passes the same id
        // to setAnimation and loops it with INFINITE repeats.
        if (data.iconType ==0){
            binding.imgPlayCenterIcon.cancelAnimation()
            binding.imgPlayCenterIcon.setImageResource(data.icon)
        }else{
            binding.imgPlayCenterIcon.setAnimation(data.icon)
            binding.imgPlayCenterIcon.repeatCount = LottieDrawable.INFINITE
            binding.imgPlayCenterIcon.playAnimation()
        }
    }
}
