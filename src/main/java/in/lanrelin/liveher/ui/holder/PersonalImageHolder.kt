/*
 * Binds one photo tile in the personal image grid and forwards delete taps to the listener passed
 * in. Local items load from path and remote items from url. The local, upload and showTip flags
 * then decide which of the approved label, loading overlay, delete icon and success tip are
 * visible.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemPersonalImageBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.PersonalImageBean
import `in`.lanrelin.liveher.widget.RoundedCornersTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class PersonalImageHolder(itemView: ViewGroup, var innerListener: InnerItemOnclickListener<PersonalImageBean>) : BaseViewHolder<PersonalImageBean>(itemView, R.layout.item_personal_image) {

    @SuppressLint("CheckResult")
    override fun setData(data: PersonalImageBean) {
        val binding = ItemPersonalImageBinding.bind(itemView)
        binding.imgPic.loadImage(if (data.local) data.path else data.url, context){
            transform(RoundedCornersTransform(getDp(8), true, true, true, true))
        }
        // The approved label stays hidden while a success tip is pending, so the label and the tip
        // never appear together.
        binding.txtApproved.visibility = if (data.local && !data.upload && !data.showTip) View.VISIBLE else View.GONE
        binding.viewLoading.visibility = if (data.upload) View.VISIBLE else View.GONE
        binding.imgDel.visibility = if (data.upload) View.VISIBLE else View.GONE
        // dataPosition is read when the click fires, and the listener receives the delete icon as
        // the clicked view.
        binding.imgDel.setOnClickListenerDebounced(listener = {innerListener.innerClick(dataPosition, data, binding.imgDel)} )
        if (data.showTip){
            // Clearing showTip on the bean means a later rebind of the same item takes the else
            // branch and skips the tip.
            data.showTip = false
            binding.imgScussTip.visibility = View.VISIBLE
            // Show the success tip briefly, then switch to the approved label
            binding.imgScussTip.postDelayed({binding.imgScussTip.visibility = View.GONE
                // After 1000 ms the tip hides and the approved label appears.
                binding.txtApproved.visibility = View.VISIBLE}, 1000)
        }else
            binding.imgScussTip.visibility = View.GONE
    }
}
