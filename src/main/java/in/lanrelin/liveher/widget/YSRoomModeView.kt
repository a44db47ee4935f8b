/*
 * A two-option selector: chat is mode 1, live is mode 2, and each tap selects one and reports it
 * through onModeClick. The selection lives only in the two option views' isSelected flags, which
 * setSelectMode writes and getSelectMode reads back.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewRoomModeBinding
import `in`.lanrelin.liveher.expansion.addClickScale
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

class YSRoomModeView : ConstraintLayout {
    lateinit var binding: ViewRoomModeBinding

    /**
     * Default no-op; it can only be assigned after construction, so the initial setSelectMode(1)
     * reaches this empty lambda.
     */
    var onModeClick: (mode: Int) -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = ViewRoomModeBinding.bind(View.inflate(context, R.layout.view_room_mode, this))
        binding.viewChat.addClickScale()
        binding.viewLive.addClickScale()
        binding.viewChat.setOnClickListenerDebounced {
            setSelectMode(1)
        }
        binding.viewLive.setOnClickListenerDebounced {
            setSelectMode(2)
        }
        setSelectMode(1)
    }

    fun setSelectMode(mode: Int) {
        // An unchanged mode skips the redraw yet still fires the callback, so re-tapping the
        // selected option reports it again; any other value clears both, giving 0.
        if (getSelectMode() != mode) {
            binding.imgChatSel.visibility = if (mode == 1) View.VISIBLE else View.GONE
            binding.viewChat.isSelected = mode == 1
            binding.imgLiveSel.visibility = if (mode == 2) View.VISIBLE else View.GONE
            binding.viewLive.isSelected = mode == 2
        }
        onModeClick(mode)
    }

    fun getSelectMode(): Int {
        if (binding.viewChat.isSelected) {
            return 1
        }
        if (binding.viewLive.isSelected) {
            return 2
        }
        return 0
    }

    fun showVipTag(show: Boolean) {
        binding.imgLiveVip.visibility = if (show) View.VISIBLE else View.GONE
    }
}
