/*
 * Binds a play-center entry into a cell. iconType picks between a static drawable and a
 * forever-looping Lottie animation for the same icon id. The cell also shows the title, a red dot,
 * an unread badge capped at "99+", a loading indicator and an optional label.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListFunCenter1Binding
import `in`.lanrelin.liveher.model.PlayCenterBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class FunCenter1Holder(p: ViewGroup): BaseViewHolder<PlayCenterBean>(p, R.layout.item_list_fun_center1) {
    override fun setData(data: PlayCenterBean) {
        val binding = ItemListFunCenter1Binding.bind(itemView)

        if (data.iconType ==0){
            // Stops any looping animation left by a recycled cell before the static image replaces
            // it.
            binding.imgPlayCenterIcon.cancelAnimation()
            binding.imgPlayCenterIcon.setImageResource(data.icon)
        }else{
            binding.imgPlayCenterIcon.setAnimation(data.icon)
            binding.imgPlayCenterIcon.repeatCount = LottieDrawable.INFINITE
            binding.imgPlayCenterIcon.playAnimation()
        }
        binding.txtPlayCenterTitle.text = data.title
        binding.viewPlayCenterReddot.isVisible = data.showRed
        // For example, 120 shows "99+" and 5 shows "5"; the next line hides the badge for 0 or
        // less.
        binding.roomMsgNums.text = if (data.redNum > 99) "99+" else "${data.redNum}"
        binding.roomMsgNums.isVisible = data.redNum > 0
        binding.loadingView.isVisible = data.isLoading
        // An empty labelName hides the label.
        binding.mLabelTv.isVisible = data.labelName.isNotEmpty()
        binding.mLabelTv.text = data.labelName
    }

}
