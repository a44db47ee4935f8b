/*
 * Shows a music icon whose cover spins while music plays and whose arm (imgLine) tilts between two
 * angles. A single rotation animator is created on the first bind and reused on later ones.
 * setData starts or cancels it according to isPlaying, and onRecycle cancels it. When the host is
 * a LifecycleOwner, an observer also cancels it on destroy.
 */
package `in`.lanrelin.liveher.live.adapter

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.animation.addListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SizeUtils
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewMusicIconLayoutBinding
import `in`.lanrelin.liveher.model.RoomMusicIconBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

internal class RoomMusicIconHolder(p: ViewGroup) : BaseViewHolder<RoomMusicIconBean>(p, R.layout.view_music_icon_layout) {

    /**
     * Created once per holder and always targets the imgCover view from the first bind, since the
     * holder keeps the same itemView.
     */
    var animator: ObjectAnimator? = null

    override fun onRecycle() {
        animator?.cancel()
    }

    override fun setData(data: RoomMusicIconBean) {
        Log.d("RoomBanner", "setData", "data:$data")
        val mBinding = ViewMusicIconLayoutBinding.bind(itemView)
        // A pivot of 8dp by 2dp makes the arm swing around that point rather than around its
        // centre.
        mBinding.imgLine.pivotX = SizeUtils.dp2px(8f).toFloat()
        mBinding.imgLine.pivotY = SizeUtils.dp2px(2f).toFloat()

        getOrCreateAnimator(mBinding.imgCover)

        if (data.isPlaying) {
            // The arm sits at 15 degrees while playing and at -5 degrees when stopped.
            mBinding.imgLine.rotation = 15f
            animator?.start()
        } else {
            animator?.cancel()
            mBinding.imgLine.rotation = -5f
        }
    }

    fun getOrCreateAnimator(v: View) {
        // Later binds return here, so neither a second animator nor a second lifecycle observer is
        // ever added.
        if (animator != null) {
            return
        }

        // One full turn every 5000 ms at constant speed, restarting from 0 without end.
        animator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f).also {
            it.duration = 5000
            it.interpolator = LinearInterpolator()
            it.repeatCount = ObjectAnimator.INFINITE
            it.repeatMode = ObjectAnimator.RESTART
            it.addListener()
        }

        // 页面销毁时停止旋转动画
        (v.context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                animator?.cancel()
            }
        })
    }
}
