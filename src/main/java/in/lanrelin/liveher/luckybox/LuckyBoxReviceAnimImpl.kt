/*
 * Announces boxes sent in a room with a banner across the top of the room view: sender avatar and
 * name and the box. Banners queue and each stays three seconds, sliding in from the side and out
 * again. The go button of a box of this room brings up its claim box; a box of another room (a big
 * box) takes the user to that room.
 */
package `in`.lanrelin.liveher.luckybox

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.luckybox.databinding.ViewLuckyBoxReviceBinding
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReviceBean
import `in`.lanrelin.liveher.utils.ScreenUtils

class LuckyBoxReviceAnimImpl(
    private val context: Context,
    private val mRoomId: () -> String,
    private val rootView: ViewGroup,
    private val luckyBoxAnim: LuckyBoxAnimImpl,
    private val giftBoxAnim: LuckyBoxGiftAnimImpl,
) : LuckyBoxReviceAnim {

    private val queue = ArrayDeque<LuckyBoxReviceBean>()
    private var current: ViewLuckyBoxReviceBinding? = null
    private var animator: Animator? = null

    override fun show(bean: LuckyBoxReviceBean) {
        queue.addLast(bean)
        if (current == null) next()
    }

    private fun next() {
        val bean = queue.removeFirstOrNull() ?: return
        val banner = ViewLuckyBoxReviceBinding.inflate(LayoutInflater.from(context), rootView, false)
        banner.imgLuckyboxReviceanimHead.loadImage(bean.head, context) {
            circleCrop()
            placeholder(R.drawable.avatar_nor)
        }
        banner.txtLuckyboxReviceanimName.text = bean.name
        banner.imgLuckyboxReviceanimBox.setImageResource(
            if (bean.box_type == 0) R.drawable.icon_diamond_box else R.drawable.icon_gift_box
        )
        banner.mTxtGo.setOnClickListenerDebounced {
            if (bean.room_id.isEmpty() || bean.room_id == mRoomId()) {
                if (bean.box_type == 0) luckyBoxAnim.show() else giftBoxAnim.show()
            } else {
                LoginManager.getInstance().goRoom(context, bean.room_id)
            }
        }
        current = banner
        rootView.addView(banner.root)
        val width = ScreenUtils.getScreenWidth().toFloat()
        animator = ObjectAnimator.ofFloat(banner.root, "translationX", width, 0f, 0f, -width).apply {
            duration = 3000
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    rootView.removeView(banner.root)
                    if (current === banner) {
                        current = null
                        next()
                    }
                }
            })
            start()
        }
    }

    override fun cancel() {
        queue.clear()
        val banner = current
        current = null
        animator?.cancel()
        animator = null
        banner?.let { rootView.removeView(it.root) }
    }
}
