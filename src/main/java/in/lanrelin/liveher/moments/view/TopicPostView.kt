/*
 * Lets the user pick one topic, showing either the chosen topic or a horizontal list of recent
 * topics. Every change goes through the selTopic setter. The setter stores the value, passes it to
 * onTopicSel, and then calls refresh, which switches which of the two layouts is visible. The
 * clear button sets the selection to null, and tapping a recent item selects that item. The
 * callers supply the recent topics through setRecentList and the add action through
 * onAddTopicClick.
 */
package `in`.lanrelin.liveher.moments.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.MomentsPostTopicAdapter
import `in`.lanrelin.liveher.moments.databinding.LayoutTopicPostBinding

/**
 *description:话题选择view
 */
class TopicPostView : ConstraintLayout {

    /**
     * Only selTopic writes this field, so onTopicSel and refresh always run together with a
     * change.
     */
    private var topic: TopicItem? = null
    var binding: LayoutTopicPostBinding
    lateinit var topicAdapter: MomentsPostTopicAdapter
    /**
     * Nothing is wired to the two add targets until this property is assigned. Each assignment
     * replaces the click listeners on both of them.
     */
    var onAddTopicClick: () -> Unit = {}
        set(value) {
            field = value
            binding.mAddView.setOnClickListenerDebounced { value() }
            binding.mTopicAddLayout.setOnClickListenerDebounced { value() }
        }
    var onTopicSel: (TopicItem?) -> Unit = {}

    /**
     * Assigning a value, even the current one, calls onTopicSel and refresh again.
     */
    var selTopic: TopicItem?
        get() = topic
        set(value) {
            topic = value
            onTopicSel(value)
            refresh()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // inflate attaches the layout to this view and returns this view as the root, so
        // bind(view) finds the child views.
        val view = inflate(context, R.layout.layout_topic_post, this)
        binding = LayoutTopicPostBinding.bind(view)
        binding.init()
        refresh()
    }

    /**
     * As an extension on the binding, its view ids are in scope directly. It also sets the
     * lateinit topicAdapter, which setRecentList depends on.
     */
    fun LayoutTopicPostBinding.init() {
        mSelTopicHead.toRoundRect(8.dp)
        mSelTopicClear.setOnClickListenerDebounced {
            // The clear goes through selTopic, so onTopicSel receives null and the recent list
            // becomes visible again.
            selTopic = null
        }
        topicAdapter = MomentsPostTopicAdapter(context)
        topicAdapter
            .also { adapter ->
                adapter.setOnItemClickListener {
                    // A position outside the list gives null here, which clears the selection
                    // instead of crashing.
                    selTopic = adapter.allData.getOrNull(it)
                }

            }
        mTopicRecent.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mTopicRecent.adapter = topicAdapter
    }

    /**
     * Replaces the whole list rather than adding to it.
     */
    fun setRecentList(list: MutableList<TopicItem>) {
        topicAdapter.clear()
        topicAdapter.addAll(list)
    }

    private fun refresh() {
        // With a topic set, mTopicAddLayout is VISIBLE and mTopicRecentLayout is GONE. With null,
        // it is the reverse.
        binding.mTopicAddLayout.visibility = if (topic!=null) VISIBLE else GONE
        binding.mTopicRecentLayout.visibility = if (topic!=null) GONE else VISIBLE
        // The lambda ends with an assignment and so returns Unit, which is non-null. As a result,
        // the elvis branch runs only when topic is null.
        topic?.run {
            binding.mSelTopicHead.loadImage(
                head,
                context
            ) { placeholder(R.drawable.img_topic_def) }
            binding.mSelTopicName.text = name
        } ?: run {
            // This reset keeps the name and image of a previously selected topic from staying on
            // screen.
            binding.mSelTopicName.text = ""
            binding.mSelTopicHead.setImageResource(R.drawable.img_topic_def)
        }
    }

}
