/*
 * Works like the three-state hint overlay, but adds a title line above the hint text and has no
 * configurable text color. It reads the HintView styleable attributes plus HintTitle, so both
 * views share one attribute set. Construction fills the layout and hides the view, so a show
 * method must be called before anything appears.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.LayoutHintV2Binding

class HintViewV2(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    var hintSrcId: Int = R.drawable.ic_no_data
        set(value) {
            field = value
            binding.ivHint.setBackgroundResource(field)
        }
    var hintText: String = context.getString(R.string.no_data_found)
        set(value) {
            field = value
            binding.tvHint.text = value
        }
  /**
   * This defaults to the same string as hintText, so a title that is never set repeats the hint
   * message.
   */
  var hintTextTile: String = context.getString(R.string.no_data_found)
        set(value) {
            field = value
            binding.tvHintTitle.text = value
        }

    /**
     * Only an assignment by a caller attaches the debounced retry listener; the default lambda is
     * never installed.
     */
    var onTryAgainClick: (HintViewV2) -> Unit = {}
        set(value) {
            field = value
            binding.btnTryAgain.setOnClickListenerDebounced {
                value(this@HintViewV2)
            }
        }
    private val errorSrcId: Int
    private val binding: LayoutHintV2Binding =
        LayoutHintV2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HintView)
        hintSrcId = typedArray.getResourceId(R.styleable.HintView_HintSrc, R.drawable.ic_no_data)

        errorSrcId =
            typedArray.getResourceId(R.styleable.HintView_ErrorSrc, R.drawable.ic_network_error)
        typedArray.getString(R.styleable.HintView_HintText)?.let {
            hintText = it
        }
        // Absent attributes leave the defaults in place, and the explicit text writes below still
        // push those defaults to the views.
        typedArray.getString(R.styleable.HintView_HintTitle)?.let {
            hintTextTile = it
        }
        binding.ivError.setImageResource(errorSrcId)
        binding.ivHint.setBackgroundResource(hintSrcId)
        binding.tvHint.text = hintText
        binding.tvHintTitle.text = hintTextTile
        isVisible = false
        typedArray.recycle()

    }


    /**
     * Loading hides both panels and starts the animation; showHint is the call that cancels it.
     */
    fun showLoading() {
        isVisible = true
        binding.clHint.isVisible = false
        binding.clError.isVisible = false
        binding.loadingView.isVisible = true
        binding.loadingView.playAnimation()
    }

    fun showHint() {
        isVisible = true
        binding.clHint.isVisible = true
        binding.clError.isVisible = false
        binding.loadingView.isVisible = false
        binding.loadingView.cancelAnimation()
    }

    fun showError() {
        isVisible = true
        binding.clHint.isVisible = false
        binding.clError.isVisible = true
        binding.loadingView.isVisible = false
    }



    /**
     * Only the root is hidden here; the child panels keep their visibility and the animation state
     * is not touched.
     */
    fun showNothing() {
        isVisible = false
    }
}
