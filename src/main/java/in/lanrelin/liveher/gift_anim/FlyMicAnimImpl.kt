/*
 * Plays a gift animation in three stages over a root view group. showFlyMicAnim flies the gift
 * icon from the sender's seat to the screen centre while enlarging it, waits 500 ms, then starts
 * showInteractionAnim2 flights from the centre to each receiver's seat on 100 ms ticks. The last
 * flight for each receiver may then start showWebpAnim, which plays an animated WebP over that
 * receiver's mic with an optional sound. Started AnimatorSets are kept in mAnimatorSetList and Rx
 * subscriptions in mCompositeDisposable, so destroy can stop all of it and empty the root view.
 */
package `in`.lanrelin.liveher.gift_anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.mars.xlog.Log
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindUntilEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadWebp
import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import `in`.lanrelin.liveher.live.LivePresenter
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.utils.AnimFactroy
import `in`.lanrelin.liveher.widget.AutoCancelImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * configAPI supplies seat positions and mic sizes keyed by uid. The context must be both a
 * LifecycleOwner and an Activity, because later code casts it to each.
 */
class FlyMicAnimImpl(
        val context: Context,
        val mRootView: ViewGroup?,
        val configAPI: RoomConfigAPI
) {

    val viewActioins: MutableMap<String, java.lang.Runnable> = mutableMapOf()
    /**
     * Lazily created on the first subscription. destroy calls clear rather than dispose, so the
     * composite still accepts subscriptions after teardown.
     */
    val mCompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Holds sets that have started and not yet ended. Each set removes itself in its own
     * onAnimationEnd.
     */
    val mAnimatorSetList = ArrayList<AnimatorSet>()

    @SuppressLint("CheckResult")
    fun showFlyMicAnim(bean: AnimBean) {
        // The view starts GONE so the icon never shows at its layout origin before
        // onAnimationStart reveals it. It is 54dp square, which is why 27dp, half its size, is
        // used as the centring offset below.
        val view = AutoCancelImageView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(getDp(54), getDp(54))
            visibility = View.GONE
        }
        mRootView?.addView(view)
        view.loadImage(bean.g_gift_info.gift_icon, context) { skipMemoryCache(false) }
        // Starting point of the flight: index 0 feeds translationX and index 1 feeds translationY.
        val location = configAPI.sendLocation(bean.g_sendInfo.uid, getDp(27))
        // All four animators run together for 1000 ms. The icon moves to the screen centre, using
        // half the screen minus 27dp so the 54dp icon is centred. It also scales from 1 to 2 and
        // fades in from alpha 0.5 to 1.
        AnimatorSet().apply {
            play(
                    AnimFactroy.createTranslationYAnim(
                            view,
                            1000,
                            location[1].toFloat(),
                            (ScreenUtils.getAppScreenHeight() / 2 - getDp(27)).toFloat()
                    )
            )
                    .with(
                            AnimFactroy.createTranslationXAnim(
                                    view,
                                    1000,
                                    *floatArrayOf(
                                            location[0].toFloat(),
                                            ScreenUtils.getAppScreenWidth() / 2 - getDp(27).toFloat()
                                    )
                            )
                    )
                    .with(
                            ValueAnimator.ofFloat(1f, 2f).apply {
                                duration = 1000
                                addUpdateListener {
                                    view.scaleX = it.animatedValue as Float
                                    view.scaleY = it.animatedValue as Float
                                }
                            }
                    )
                    .with(AnimFactroy.createAlphaAnim(view, 1000, 0.5f, 1f))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.d("InteractionAnimImpl", "showInteractionAnim1", "showInteractionAnim1 onEnd")
                    // The 500 ms pause holds the enlarged icon at the centre before the receiver
                    // flights begin. Binding to ON_DESTROY keeps the timer from firing after the
                    // host is destroyed, and adding it to the composite lets destroy cancel it.
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .bindUntilEvent(view.context as LifecycleOwner, Lifecycle.Event.ON_DESTROY)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                Log.d("InteractionAnimImpl", "showInteractionAnim1", "延迟500毫秒执行")
                                // Sets the number of flights per receiver. For example,
                                // gift_number 3 gives 1 flight. gift_number 9 gives 7 flights,
                                // emitted at 0, 100, up to 600 ms. With 2 receivers and 9 gifts,
                                // that makes 14 calls to showInteractionAnim2.
                                var times = 1L
                                if (bean.g_gift_info.gift_number >= 7) {
                                    times = 7L
                                }
                                // Each receiver gets its own interval, so the bursts toward
                                // different receivers run in parallel.
                                bean.g_recevInfo_list.forEachIndexed { index, receiver ->
                                    Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                                            .take(times)
                                            .bindUntilEvent(view.context as LifecycleOwner, Lifecycle.Event.ON_DESTROY)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe({
                                                // isFirst is true only for the first receiver and
                                                // becomes isPlayMusic in showWebpAnim, so at most
                                                // one receiver's effect plays sound. isLast marks
                                                // the final tick of this receiver's burst.
                                                showInteractionAnim2(
                                                        bean,
                                                        receiver.uid,
                                                        index == 0,
                                                        it == times - 1
                                                )
                                                // Hides and removes the centre icon when a receiver's
                                                // burst reaches its last tick. With several receivers,
                                                // the first burst to finish removes it.
                                                if (it == times - 1) {
                                                    view.visibility = View.GONE
                                                    mRootView?.removeView(view)
                                                }

                                            }, {}, {}, {
                                                mCompositeDisposable.add(it)
                                            })
                                }
                                if (bean.g_recevInfo_list.isEmpty()) {
                                    view.visibility = View.GONE
                                    mRootView?.removeView(view)
                                }
                            }, {}, {}, {
                                mCompositeDisposable.add(it)
                            })
                    // Removes the finished set so the list keeps only sets that are still active.
                    mAnimatorSetList.remove(this@apply)

                }

                override fun onAnimationCancel(animation: Animator) {
                    Log.d("InteractionAnimImpl", "showInteractionAnim1", "showInteractionAnim1 onCancel")
                }

                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                    Log.d("InteractionAnimImpl", "showInteractionAnim1", "showInteractionAnim1 onStart")
                }
            })
            start()
            mAnimatorSetList.add(this)
        }

    }

    @SuppressLint("CheckResult")
    fun showInteractionAnim2(bean: AnimBean, aid: String, isFirst: Boolean, isLast: Boolean) {
        // Starts at scale 2 to match the enlarged centre icon, so the hand-off from the first
        // stage shows no jump in size.
        val view = AutoCancelImageView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(getDp(54), getDp(54))
            this.scaleX = 2f
            scaleY = 2f
        }
        view.loadImage(bean.g_gift_info.gift_icon, context) { skipMemoryCache(false) }
        mRootView?.addView(view)
        // The receiver's seat is the end point of the flight, with index 0 used as x and index 1
        // as y.
        val location = configAPI.location(aid, getDp(27))
        // Over 1000 ms the icon moves from the centre to the seat and shrinks from scale 2 to 1.
        // Alongside this, an alpha animator from 1 to 0 is built with AnimFactroy.createAnim.
        AnimatorSet().apply {
            play(
                    AnimFactroy.createAnim(
                            view,
                            "translationY",
                            1000,
                            0,
                            floatArrayOf(
                                    ScreenUtils.getAppScreenHeight() / 2 - getDp(27).toFloat(),
                                    location[1].toFloat()
                            )
                    )
            )
                    .with(
                            AnimFactroy.createAnim(
                                    view,
                                    "translationX",
                                    1000,
                                    0,
                                    floatArrayOf(
                                            ScreenUtils.getAppScreenWidth() / 2 - getDp(27).toFloat(),
                                            location[0].toFloat()
                                    )
                            )
                    )
                    .with(
                            ValueAnimator.ofFloat(2f, 1f).apply {
                                duration = 1000
                                addUpdateListener {
                                    view.scaleX = it.animatedValue as Float
                                    view.scaleY = it.animatedValue as Float
                                }
                            }
                    )
                    .with(
                            AnimFactroy.createAnim(
                                    view,
                                    "alpha",
                                    500,
                                    1500,
                                    0,
                                    floatArrayOf(1f, 0f)

                            )
                    )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.d("InteractionAnimImpl", "showInteractionAnim2", "showInteractionAnim2 onEnd")
                    // Only the final flight of each burst can trigger the WebP effect, and only
                    // while the Activity is still alive.
                    if (!(context as Activity).isDestroyed && isLast) {
                        val actFile = File(GiftFilePath.getActFilePath(bean.g_gift_info.gift_id, 2))
                        // The effect needs gift type 2 and an act file that exists on disk.
                        // Otherwise the flight simply ends.
                        if (bean.g_gift_info.gift_type == 2 && actFile.exists()) {
                            val micSize = configAPI.micSize(aid)
                            // Passing half the mic width as the offset gives the position used for
                            // the mic-sized WebP view.
                            val l = configAPI.location(aid, micSize[0] / 2)
                            showWebpAnim(actFile, bean, l, micSize, isFirst)
                        }
                    }
                    // The flying icon is removed whether or not an effect started. The cancel path
                    // below removes it as well.
                    mRootView?.removeView(view)
                    mAnimatorSetList.remove(this@apply)
                }

                override fun onAnimationCancel(animation: Animator) {
                    mRootView?.removeView(view)
                }

                override fun onAnimationStart(animation: Animator) {
                    Log.d("InteractionAnimImpl", "showInteractionAnim2", "showInteractionAnim2 onStart")
                }
            })
            start()
            mAnimatorSetList.add(this)
        }
    }

    /**
     * Builds a view the size of the receiver's mic and places it at an absolute x/y over that
     * seat.
     */
    fun showWebpAnim(actFile: File, bean: AnimBean, location: IntArray, micSize: IntArray, isPlayMusic: Boolean) {
        val view = AutoCancelImageView(context).apply {
            // A value of 0 is ConstraintLayout's parent id, so the view is anchored to the
            // parent's left edge and x/y are relative to the parent.
            layoutParams = ConstraintLayout.LayoutParams(micSize[0], micSize[1]).apply {
                leftToLeft = 0
            }
            x = location[0].toFloat()
            y = location[1].toFloat()
            scaleX = 1f
            scaleY = 1f
        }
        // The onEnd callback hides and detaches the view, so each effect cleans up after itself
        // once playback finishes.
        view.loadWebp(actFile, context, true, onLoadComplete = {
            // Gift sound plays only when the "mic" preference is off
            val key = getKey(YSPreferencesManager.prefix, "mic")
            val isMicOn = YSPreferencesManager.getMMMKV()?.getBoolean(key, false) ?: false
            if (!isMicOn && isPlayMusic) {
                LivePresenter.getInstance().audioEffectPlayer
                        .start(bean.g_gift_info.gift_id, GiftFilePath.getVoiceFilePath(bean.g_gift_info.gift_id), true)
            }

        }, onLoadEnd = {
            view.visibility = View.GONE
            mRootView?.removeView(view)
        })
        mRootView?.addView(view)

    }

    fun changeRoomStatus() {}
    /**
     * Subscriptions are cleared first, so pending timers and intervals cannot start new flights
     * while the sets are being cancelled.
     */
    fun destroy() {
        Log.d("InteractionAnimImpl", "destroy", "destroyed")
        mCompositeDisposable.clear()
        viewActioins.clear()

        // Loops over a copy so the live list is not changed while being iterated.
        val copyList = ArrayList(mAnimatorSetList)
        for (animate in copyList) {
            if (animate.isRunning) {
                // Listeners are removed before cancel. AnimatorSet.cancel also fires
                // onAnimationEnd, which would otherwise start WebP effects and edit the list
                // during teardown.
                animate.removeAllListeners()
                animate.cancel()
            }
        }
        mAnimatorSetList.clear()
        // Removes every child of the root view, including hidden centre icons and any WebP views
        // still playing.
        mRootView?.removeAllViews()
    }
}
