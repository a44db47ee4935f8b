/*
 * Shows a full-screen level-up celebration built from a UserLevelUpMessage. The new level is drawn
 * as one digit image per character, and a stats line and an optional row of rewards are filled in
 * from the message. A confetti stream is started from above the screen. The dialog closes itself
 * 10 seconds after creation unless the user dismisses it first. The dismiss listener cancels that
 * timer, and the guarded dismiss keeps both paths from failing on a finished host.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.qualebex.proto.BrarimexProtoUser.UserLevelUpMessage
import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogLevelUp2RewardBinding
import `in`.lanrelin.liveher.databinding.DialogLevelup2Binding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.MyLevelActivity
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.konfetti.KonfettiView
import `in`.lanrelin.liveher.widget.konfetti.models.Shape
import `in`.lanrelin.liveher.widget.konfetti.models.Size
import java.util.Locale

class LevelUp2Dialog(
    val mContext: Context,
    val message: UserLevelUpMessage
) : BaseDialog(mContext, 2131952837) {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is local to onCreate, so the click handlers, the timer and the dismiss
        // listener all reach views through this one captured instance.
        val binding = DialogLevelup2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.txtLevelupViewLevel.setOnClickListenerDebounced {
            Count.getInstance().onEvent("levelup_dialog_click_benefits")
            // Opens the level screen with the dialog's own context and then closes the dialog, so
            // it does not stay over the new activity.
            this.context.startActivity(Intent(this.context, MyLevelActivity::class.java))
            dismiss()
        }
        binding.imgLevelupLogo.loadImage(R.drawable.levelup_2_logo, context)
        binding.txtLevelupIknow.setOnClickListenerDebounced {
            Count.getInstance().onEvent("levelup_dialog_click_iknow")
            dismiss()
        }
        binding.txtLevelupLevelValue.text = "Lv.${message.level}"
        binding.linearLevelupLevel.apply {
            // Starts the 10-second auto-close. It is posted on this layout's handler so that the
            // dismiss listener can cancel it through the same view with removeCallbacks.
            postDelayed(dismissRunnable, 10000)
            removeAllViews()
            // Index i of this list holds the image for digit i, so a digit character can select
            // its drawable by subtracting '0'.
            val list = listOf(
                R.drawable.lev_2_num_0,
                R.drawable.lev_2_num_1,
                R.drawable.lev_2_num_2,
                R.drawable.lev_2_num_3,
                R.drawable.lev_2_num_4,
                R.drawable.lev_2_num_5,
                R.drawable.lev_2_num_6,
                R.drawable.lev_2_num_7,
                R.drawable.lev_2_num_8,
                R.drawable.lev_2_num_9
            )
            // Each character of the level becomes one ImageView, in order. For level 15, '1' - '0'
            // = 1 and '5' - '0' = 5 select lev_2_num_1 then lev_2_num_5.
            message.level.toString().forEach {
                val img = ImageView(this.context)
                // getOrNull returns null for an index outside 0..9; a '-' in a negative level
                // gives -3. That character still adds an ImageView but gives it no background.
                list.getOrNull(it - '0')?.let { resId -> img.setBackgroundResource(resId) }
                binding.linearLevelupLevel.addView(img)
            }
            // The four message figures fill the format string in order. Locale.US keeps the
            // numbers in ASCII digits, and the result is parsed as HTML so the string resource may
            // carry markup.
            binding.txtLevelupAchievement.text =
                Html.fromHtml(
                    String.format(
                        Locale.US,
                        this@LevelUp2Dialog.context.resources.getString(R.string.brarimex_levelup_achievement_line2),
                        message.meetDay,
                        message.sendGifts,
                        message.follows,
                        message.levelRank
                    )
                )
            // The reward group stays in its layout-defined visibility when the list is empty.
            // Otherwise the row is cleared and rebuilt from the message.
            if (message.rewardListList.isNotEmpty()) {
                binding.groupLevelupReward.visibility = View.VISIBLE
                binding.linearLevelupReward.removeAllViews()
                message.rewardListList.forEachIndexed { index, item ->
                    DialogLevelUp2RewardBinding.inflate(layoutInflater).apply {
                        ivReward.loadImage(item.url, binding.linearLevelupReward.context)
                        tvAwardName.text = item.name
                        this.root.layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Only the first reward sits flush at the start. Each later item gets
                            // a 17dp start margin, which spaces the items within the row.
                            marginStart = if (index != 0) 17.getDp() else 0
                        }
                        binding.linearLevelupReward.addView(this.root)
                    }
                }

            }
        }
        // Sets the window to the full screen width and height so the confetti and background cover
        // the screen. If there is no window, this step is skipped.
        window?.let {
            val param: WindowManager.LayoutParams = it.attributes
            param.width = ScreenUtils.getScreenWidth()
            param.height = ScreenUtils.getScreenHeight()
            it.attributes = param
        }
        showKonFettiview(binding.imgLevelupSpreadflowers)
        // Cancels the pending auto-close so the runnable does not fire after a manual dismiss.
        setOnDismissListener {
            binding.linearLevelupLevel.removeCallbacks(dismissRunnable)
        }
    }

    override fun dismiss() {
        try {
            // Returns without doing anything when the dialog is not showing or when isValid
            // rejects the host context. This covers the timer firing after the user has already
            // closed the dialog.
            if (!this.isShowing || !isValid(mContext)) {
                return
            }
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is created in the constructor, so it already exists when onCreate posts it. The same
     * instance is given to postDelayed and removeCallbacks, which is needed for the cancel to
     * match.
     */
    val dismissRunnable = Runnable { dismiss() }

    fun showKonFettiview(konfettiView: KonfettiView) {
        // The !! throws if a drawable resource cannot be loaded. The three images become confetti
        // shapes next to plain circles.
        val left = ContextCompat.getDrawable(context, R.drawable.levup2_separation)!!
        val shapeDrawable1: Shape.DrawableShape = Shape.DrawableShape(left, true)
        val middle = ContextCompat.getDrawable(context, R.drawable.levup2_lv0)!!
        val shapeDrawable2: Shape.DrawableShape = Shape.DrawableShape(middle, true)
        val right = ContextCompat.getDrawable(context, R.drawable.levelup_2_rectangle)!!
        val shapeDrawable3: Shape.DrawableShape = Shape.DrawableShape(right, true)
        // Particles use five colours and one 12-size shape with mass 5. They fire at angles
        // between 0 and 180 degrees and fade out within 4 seconds. They spawn along a line from
        // x=0 to the screen width at y=-100, just above the visible top.
        konfettiView.build()
            .addColors(
                Color.parseColor("#02EDFE"),
                Color.parseColor("#FEAFF4"),
                Color.parseColor("#FEDE02"),
                Color.parseColor("#FF8A02"),
                Color.parseColor("#FE52A3")
            )
            .setDirection(0.0, 180.0)
            .setSpeed(1f, 1f)
            .setFadeOutEnabled(true)
            .setTimeToLive(4000L)
            .addShapes(Shape.CIRCLE, shapeDrawable1, shapeDrawable2, shapeDrawable3)
            .addSizes(Size(12, 5f))
            .setPosition(
                0f,
                ScreenUtils.getScreenWidth().toFloat(),
                -100f,
                -100f
            )
            .streamFor(10, -2L)
    }
}
