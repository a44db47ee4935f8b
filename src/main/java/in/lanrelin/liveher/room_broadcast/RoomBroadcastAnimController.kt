/*
 * Queues room broadcast payloads and plays them one at a time on top of a root view. show drops
 * duplicate gift tokens and appends to animInfos. showAnim takes the head of the queue, builds its
 * view, adds it hidden to mRootView and starts the animation on the next frame. The end listener
 * removes the view and calls showAnim again, so the queue drains as a loop. isAniming keeps only
 * one animation active, anims lets dismiss end the running ones, and isDestroy, set once by
 * dismiss, stops the loop for good.
 */
package `in`.lanrelin.liveher.room_broadcast

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.room_broadcast.anims.AnimAPI
import `in`.lanrelin.liveher.room_broadcast.model.BaseInfo
import `in`.lanrelin.liveher.room_broadcast.views.AnimViewAPI
import `in`.lanrelin.liveher.utils.SystemUtils

import java.util.Objects

/**
 * The context is cast to LifecycleOwner in init, so passing any other kind of context throws at
 * construction.
 */
class RoomBroadcastAnimController(val mContext: Context, var mRootView: ViewGroup) :
    RoomBroadcastAnimAPI {
    /**
     * This flag is true from the moment showAnim dequeues an item until that animation ends or is
     * cancelled.
     */
    var isAniming = false
    /**
     * The map is used as a set of tokens already seen. Only dismiss clears it, so a non-empty
     * token plays at most once per controller.
     */
    val tokens: MutableMap<String, String> = mutableMapOf()
    val animInfos: MutableList<AnimInfoAPIImpl> = ArrayList()           // 缓存模型
    val anims: MutableList<AnimAPI> = ArrayList()


    init {
        initContextAndRootView(mContext, mRootView)
    }

    /**
     * 初始化上下文和视图关系
     */
    fun initContextAndRootView(context: Context?, rootView: ViewGroup?) {
        (context as LifecycleOwner).lifecycle.addObserver(object :
            DefaultLifecycleObserver {
            // Destruction of the owning lifecycle is what triggers dismiss.
            override fun onDestroy(owner: LifecycleOwner) {
                dismiss()
            }
        })

        val root = if (Objects.nonNull(rootView)) rootView else null
        if (root == null) return
        // 允许动画绘制超出子视图的边界
        root.clipChildren = false
    }


    var isDestroy = false
    override fun show(info: BaseInfo) {
        // Payloads that arrive while the app is in the background, or while there is no live top
        // activity, are dropped rather than queued.
        if (!AppUtils.isAppForeground()) {
            return
        }
        val activity = ActivityUtils.getTopActivity() ?: return
        if (activity.isDestroyed){
            return
        }

        // An empty token always passes this check. A token such as "a" passes the first time and
        // is recorded, and any later "a" is ignored.
        if (info.gift_token.isEmpty() || tokens[info.gift_token] == null) {
            tokens[info.gift_token] = info.gift_token
            val last = animInfos.lastOrNull()
            // Only items still waiting are in animInfos, because the playing one was removed.
            // Example: with [A] queued, B arrives, so A is cut to 3000 and B gets 4000.
            last?.info?.animTime = 3000
            info.animTime = 4000
            animInfos.add(AnimInfoAPIImpl((info)))
            showAnim()
        }

    }

    fun showAnim() {
        if (isDestroy) {
            return
        }
        if (isAniming) {
            return
        }

        // An empty queue ends the loop with isAniming still false, so the next show starts it
        // again.
        val topAnimInfo = animInfos.getOrNull(0) ?: return
        isAniming = true
        animInfos.remove(topAnimInfo)

        val animView = topAnimInfo.animView(mContext)
        val view = animView.rootView()
        // The view is kept invisible so it is laid out and measured but not seen until
        // onAnimationStart.
        view.visibility = View.INVISIBLE

        Log.d("RoomBroadcastAnimController", "showAnim", "缓存不存在，创建新的")
        if (animView.isFullscreenAnim()) {
            mRootView.addView(view, ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            })
        } else {
            mRootView.addView(view, ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            })
        }

        // Posting waits for the view's layout pass, so measuredWidth is known when it is used as
        // the start offset. isDestroy is checked again because dismiss may run in between.
        view.post {
            if (!isDestroy) {
                // key is always empty, so isRemove is always true and every view is removed when
                // its animation ends.
                startAnim(view, animView, topAnimInfo.getAnim(), topAnimInfo.key.isEmpty())
            }
        }
    }

    fun startAnim(
        targetView: View,
        animViewAPI: AnimViewAPI,
        animAPI: AnimAPI,
        isRemove: Boolean
    ) {
        val animView = targetView.findViewById<View>(animViewAPI.animViewId())

        // The offset is the animated view's signed width. For a width of 600 it is -600 in
        // left-to-right layouts and 600 in right-to-left ones.
        animAPI.start(
            animView,
            if (SystemUtils.isRTL()) targetView.findViewById<View>(animViewAPI.animViewId()).measuredWidth.toFloat() else -targetView.findViewById<View>(
                animViewAPI.animViewId()
            ).measuredWidth.toFloat(),
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (!isDestroy) {
                        // Registering the animation here lets dismiss end it while it is running.
                        anims.add(animAPI)
                        targetView.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    targetView.visibility = View.GONE
                    // isAniming is cleared before showAnim is called, otherwise the next item
                    // would be blocked.
                    isAniming = false
                    animViewAPI.destroy(targetView)
                    if (isRemove) {
                        if (animViewAPI.isFullscreenAnim()) {
                            mRootView.removeView(targetView)
                        } else {
                            mRootView.removeView(targetView)
                        }
                    }
                    if (!isDestroy) {
                        anims.remove(animAPI)
                        showAnim()
                    }
                }

                // Cancelling only releases the flag. On Android an Animator also calls
                // onAnimationEnd after a cancel, and that callback does the cleanup.
                override fun onAnimationCancel(animation: Animator) {
                    isAniming = false
                }
            })
    }

    /**
     * 销毁
     */
    fun dismiss() {
        isAniming = false
        // isDestroy is set before the running animations are ended, so any end callback they raise
        // skips showAnim and leaves anims untouched while it is being iterated.
        isDestroy = true
        tokens.clear()

        anims.forEach {
            Log.d("RoomBroadcastAnimController", "dismiss", "anims forEach")
            it.end()
        }
        anims.clear()

        // Queued items are discarded. Because isDestroy is never reset, showAnim returns at once
        // from now on.
        animInfos.clear()
    }

}
