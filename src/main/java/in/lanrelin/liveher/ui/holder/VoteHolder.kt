/*
 * Renders one poll option in one of three states chosen from flags on the owning VoteAdapter. When
 * results are shown (mIsEnd), the row gets a vote count and a proportional progress background.
 * When voting is closed (mVoteEnd), only the picked rows are highlighted. While voting is open, a
 * checkbox or radio icon tracks selection by adapter position. callVoteSuccess animates the picked
 * rows' fill and keeps the animator so onRecycle can cancel it. Because views are recycled, each
 * branch resets the constraints, visibility and background that the other branches change.
 */
package `in`.lanrelin.liveher.ui.holder

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemVoteBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.model.response.OptionItem
import `in`.lanrelin.liveher.ui.adapter.VoteAdapter
import `in`.lanrelin.liveher.widget.BackgroundProgressDrawable
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.likeview.listener.SimpleAnimatorListener

class VoteHolder(itemView: ViewGroup) : BaseViewHolder<OptionItem>(itemView, R.layout.item_vote) {
    var mValueAnimator: ValueAnimator? = null

    @SuppressLint("ResourceType")
    override fun setData(data: OptionItem) {
        // Without an owning VoteAdapter every adapter-derived flag below is false, and the row
        // takes the open-voting style without any selection reset.
        val adapter = ownerAdapter as VoteAdapter?
        val isSelected = adapter != null && adapter.isSelected(data.id)
        // An optionType of 0 picks the checkbox icon, and any other value picks the radio icon.
        val isMulti = adapter != null && adapter.optionType == 0
        val binding = ItemVoteBinding.bind(itemView)
        binding.mContentText.setText(data.optionContent)
        if (adapter != null && adapter.mIsEnd) {
            binding.mCheckBox.setVisibility(View.GONE)
            binding.mVoteNum.setVisibility(View.VISIBLE)
            binding.mVoteNum.setText(data.votesNum.toString())
            // The text's end edge is pinned to the count view so long content does not run under
            // it; layout params of any other type are left untouched.
            val layoutParams: Any = binding.mContentText.getLayoutParams()
            val contentTextLp =
                if (layoutParams is ConstraintLayout.LayoutParams) layoutParams else null
            if (contentTextLp != null) {
                contentTextLp.endToStart = R.id.mVoteNum
                binding.mContentText.setLayoutParams(contentTextLp)
            }
            binding.mContentText.setTextColor(
                ContextCompat.getColorStateList(binding.root.getContext(), R.drawable.selector_live_vote_text)
            )

            // 还原item背景
            val progressDrawable = if (isSelected) {
                BackgroundProgressDrawable(
                    itemView, getDp(1), -0xdf0401, 0x6605b2de, 0x1a05b2de
                )
            } else {
                BackgroundProgressDrawable(
                    itemView, getDp(1), -0xf59f43, -0xdbb75b, -0x33fce18b
                )
            }

            // 设置进度
            if (adapter.mVotingUserNum != 0) {
                progressDrawable.mProgress = data.votesNum * 1f / adapter.mVotingUserNum
            }
            progressDrawable.invalidateSelf()
            itemView.setBackground(progressDrawable)
            binding.mContentText.setSelected(isSelected)
            return
        }

        // 修改内容view的结束约束位置
        val layoutParams: Any = binding.mContentText.getLayoutParams()
        // A recycled row may still be pinned to mVoteNum from the results branch, so the end
        // constraint is moved back to the checkbox.
        val contentTextLp = if (layoutParams is ConstraintLayout.LayoutParams) layoutParams else null
        if (contentTextLp != null) {
            contentTextLp.endToStart = R.id.mCheckBox
            binding.mContentText.setLayoutParams(contentTextLp)
        }
        binding.mVoteNum.setVisibility(View.GONE)

        // 还原图标图片
        if (isMulti) {
            binding.mCheckBox.setImageResource(R.drawable.checkbox_vote)
        } else {
            binding.mCheckBox.setImageResource(R.drawable.radiobox_vote)
        }
        // This is reached only when results are hidden. A selected row gets a fully filled
        // background and keeps its icon, while an unselected row hides the icon but keeps its
        // space.
        if (adapter != null && adapter.mVoteEnd) {
            // 投票截至显示的样式
            if (isSelected) {
                val drawable = backgroundProgressDrawable()
                drawable.mProgress = 1f
                drawable.invalidateSelf()
                binding.root.setBackground(drawable)
            } else {
                binding.root.setBackgroundResource(R.drawable.shape_vote_bg)
            }
            binding.mContentText.setTextColor(Color.WHITE)
            binding.mCheckBox.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            binding.mCheckBox.setSelected(isSelected)
            return
        }
        binding.mCheckBox.visibility = View.VISIBLE
        binding.root.setBackgroundResource(R.drawable.shape_vote_bg)

        // 根据当前item是否被选择显示item的样式
        if (adapter != null) {
            // Here selection is matched by adapter position in mSelectedContainer, while the
            // result states look items up by id.
            resetSelectStatus(adapter.mSelectedContainer)
        }
        binding.mContentText.setTextColor(
            ContextCompat.getColorStateList(
                binding.root.context,
                R.drawable.selector_live_vote_text
            )
        )
    }

    fun resetSelectStatus(container: List<Int>) {
        val binding = ItemVoteBinding.bind(itemView)
        // The current adapter position decides membership; the selector resources then restyle the
        // checkbox, root and text.
        val selected: Boolean = container.contains(bindingAdapterPosition)
        changeSelectedStatus(binding, selected)
    }

    fun changeSelectedStatus(binding: ItemVoteBinding, isSelected: Boolean) {
        binding.mCheckBox.setSelected(isSelected)
        binding.root.setSelected(isSelected)
        binding.mContentText.setSelected(isSelected)
    }

    /**
     * Called after a vote is accepted. Every row hides its icon, but only rows whose position is
     * in mSelectedContainer run a one-second fill and turn their text white. The icon returns when
     * the animation ends or is cancelled.
     */
    fun callVoteSuccess() {
        val adapter = ownerAdapter as VoteAdapter?
        val binding = ItemVoteBinding.bind(itemView)
        binding.mCheckBox.visibility = View.INVISIBLE

        // 不是选中的item则不播放动画
        if (adapter == null || !adapter.mSelectedContainer.contains(bindingAdapterPosition)) {
            return
        }
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 1000
        val drawable = backgroundProgressDrawable()
        itemView.setBackground(drawable)
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            val value = animation.getAnimatedValue() as Float
            drawable.mProgress = value
            drawable.invalidateSelf()
        })
        valueAnimator.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                binding.mCheckBox.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.mCheckBox.visibility = View.VISIBLE
            }
        })
        valueAnimator.start()
        mValueAnimator = valueAnimator

        binding.mContentText.setTextColor(Color.WHITE)
    }

    /**
     * Builds the 2 dp progress background shared by the closed-voting and vote-success states.
     */
    fun backgroundProgressDrawable(): BackgroundProgressDrawable {
        return BackgroundProgressDrawable(
            itemView, getDp(2), -0xc01e2d
        , -0xdb3d1c
        )
    }

    /**
     * Cancelling a running animator fires onAnimationCancel, so a recycled row shows its icon
     * again instead of staying hidden.
     */
    override fun onRecycle() {
        super.onRecycle()
        if (mValueAnimator != null) {
            mValueAnimator?.cancel()
        }
    }

}
