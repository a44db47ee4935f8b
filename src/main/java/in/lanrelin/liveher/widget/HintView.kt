/*
 * Shows one of three states in a single overlay: a loading animation, an empty-data hint with
 * image and text, or a network-error panel with a retry button. Construction copies the XML
 * attributes into the inflated layout and then hides the whole view. Callers switch state with the
 * show methods, either directly or through showByStatus. Each show method makes the root visible
 * and sets all three child panels, so the most recent call fully decides what is on screen.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.LayoutHintBinding

class HintView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Assigning a value swaps the hint image, which is applied as a background rather than as an
     * image source. The declared default is stored without running the setter.
     */
    var hintSrcId: Int = R.drawable.ic_no_data
        @JvmName("assignHintSrcId")
        set(value) {
            field = value
            binding.ivHint.setBackgroundResource(field)
        }
    var hintText: String = context.getString(R.string.no_data_found)
        @JvmName("assignHintText")
        set(value) {
            field = value
            binding.tvHint.text = value
        }

    /**
     * The default empty lambda is never attached, so the retry button has no listener until a
     * caller assigns this. Each assignment installs a new debounced listener that passes this view
     * back, so the handler can switch the state itself, for example to loading.
     */
    var onTryAgainClick: (HintView) -> Unit = {}
        @JvmName("assignOnTryAgainClick")
        set(value) {
            field = value
            binding.btnTryAgain.setOnClickListenerDebounced {
                value(this@HintView)
            }
        }

    // The setter forms many callers use.
    fun setHintSrcId(id: Int) {
        hintSrcId = id
    }

    fun setHintText(text: String) {
        hintText = text
    }

    fun setOnTryAgainClick(listener: (HintView) -> Unit) {
        onTryAgainClick = listener
    }

    private val errorSrcId: Int
    /**
     * This is declared before the init block, so it is inflated and attached before init runs the
     * setters that touch it.
     */
    private val binding: LayoutHintBinding =
        LayoutHintBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HintView)
        hintSrcId = typedArray.getResourceId(R.styleable.HintView_HintSrc, R.drawable.ic_no_data)
        val color = typedArray.getColor(
            R.styleable.HintView_HintTextColor,
            ContextCompat.getColor(context, R.color.brarimex_text_color_5)
        )
        errorSrcId =
            typedArray.getResourceId(R.styleable.HintView_ErrorSrc, R.drawable.ic_network_error)
        typedArray.getString(R.styleable.HintView_HintText)?.let {
            hintText = it
        }
        // These explicit writes also cover values that never went through a setter, such as
        // hintText when the HintText attribute is absent.
        binding.ivError.setImageResource(errorSrcId)
        binding.ivHint.setBackgroundResource(hintSrcId)
        binding.tvHint.text = hintText
        binding.tvHint.setTextColor(color)
        isVisible = false
        typedArray.recycle()

    }

    fun getHintTvView(): TextView = binding.tvHint

    // The names other callers use: the hint text view and the empty-state block as properties,
    // showContent (the list shows, so the hint hides) and showNetError (the error state).
    val hintTvView: TextView
        @JvmName("hintTvViewRef") get() = binding.tvHint

    val emptyView: View
        get() = binding.clHint

    fun showContent() = showNothing()

    fun showNetError() = showError()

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
     * Unlike the retry button, this listener is set directly without debouncing, and no method
     * here hides the button again.
     */
    fun activateHintBtn(msg: String, clickListener: View.OnClickListener) {
        binding.btnHint.apply {
            isVisible = true
            text = msg
            setOnClickListener(clickListener)
        }
    }

    fun setErrorTextColor(selectedColor: Int) {
        binding.tvError.setTextColor(selectedColor)

    }

    /**
     * Statuses that are not listed leave the current state as it is, while UNKNOWN and NOTHING
     * both hide the whole view.
     */
    fun showByStatus(loadStatus: LoadStatus) {
        when (loadStatus) {
            LoadStatus.HINT -> showHint()
            LoadStatus.LOADING -> showLoading()
            LoadStatus.NET_ERROR -> showError()
            LoadStatus.UNKNOWN, LoadStatus.NOTHING -> showNothing()
            else -> {}
        }
    }

    fun showNothing() {
        isVisible = false
    }
}
