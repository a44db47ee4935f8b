/*
 * Shows a single line of text that is set from the voteText XML attribute when the view is
 * inflated. The layout is inflated into this view and bound once during init.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewVoteRuleTextBinding

/**
 * 票规则text
 */
class VoteRuleText(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    //绑定UI控件
    private lateinit var binding: ViewVoteRuleTextBinding

    /**
     * Two-argument constructor used when the view is created from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        initLayout(context, attrs)
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        val view = inflate(context, R.layout.view_vote_rule_text, this)

        binding = ViewVoteRuleTextBinding.bind(view)

        // With no attributes, the text keeps whatever the layout defines.
        if (attrs != null) {
            val ta: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.VoteRuleText)

            //初始化布局视图
            binding.tvText.text = ta.getString(R.styleable.VoteRuleText_voteText)
            // Recycled only after the string has been read, because the array's values are
            // unusable once it is recycled.
            ta.recycle()
        }
    }

}
