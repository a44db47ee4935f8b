/*
 * Base for dialog fragments built on a view binding. Subclasses supply the binding and an init
 * block, and may collect UI state in collectUiState, which runs while the view is at least
 * started. Small hooks set the theme, gravity, height, dim, back-press and outside-touch handling;
 * the window attributes are applied in onStart from those hooks, the same way YSBindingDialog does.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import `in`.lanrelin.liveher.lib_common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class YSBindingDialogFragment<T : ViewBinding> : AppCompatDialogFragment() {

    private var _binding: T? = null

    /** True once onDestroyView has dropped the binding. */
    private var bindingDropped = false

    /** True once init has run on the binding held. */
    private var bindingInitDone = false

    /** The binding onDestroyView dropped, still there for the dialog's own onDestroy (TabWebDialog). */
    private var destroyedBinding: T? = null

    /**
     * Made at the first use, which may come before onCreateView (a dialog that works its views in
     * onCreate: it is set up with init then); once onDestroyView has dropped it, the dropped one
     * serves until onDestroy, then it throws. checkBindingValid tests it.
     */
    val binding: T
        get() = _binding ?: destroyedBinding ?: if (!bindingDropped && context != null && view == null) {
            onCreateViewBinding().also {
                _binding = it
                bindingInitDone = true
                it.init()
            }
        } else throw IllegalStateException("初始化binding失败")

    abstract fun onCreateViewBinding(): T

    abstract fun T.init()

    /**
     * Shows the dialog tagged with its class name; nothing happens once the manager has saved its
     * state, when a commit would throw.
     */
    open fun show(manager: FragmentManager) {
        if (!manager.isStateSaved) super.show(manager, this::class.java.simpleName)
    }

    private val dismissListeners = ArrayList<() -> Unit>()

    /** Adds a listener that runs each time the dialog is dismissed. */
    fun registerOnDismissListener(listener: () -> Unit) {
        dismissListeners.add(listener)
    }

    private var dialogDismissListener: DialogInterface.OnDismissListener? = null

    /** Sets the one listener that is told with the dialog when it is dismissed. */
    fun setOnDialogDismissListener(listener: DialogInterface.OnDismissListener?) {
        dialogDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListeners.toList().forEach { it() }
        dialogDismissListener?.onDismiss(dialog)
    }

    /** Collects UI state; the scope is cancelled whenever the view drops below STARTED. */
    open fun CoroutineScope.collectUiState() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getDialogStyle())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : ComponentDialog(requireContext(), theme) {
            override fun onTouchEvent(event: MotionEvent): Boolean {
                // Only ACTION_DOWN is checked, so one gesture reports at most one outside touch.
                if (event.action == MotionEvent.ACTION_DOWN && isOutOfBounds(context, event)) {
                    onTouchOutside()
                }
                return super.onTouchEvent(event)
            }

            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                // false means the subclass handled back itself and the dialog stays as it is.
                if (dialogBackPressed()) {
                    @Suppress("DEPRECATION")
                    super.onBackPressed()
                }
            }
        }.apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside())
        }
    }

    private fun Dialog.isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val decorView = window?.decorView ?: return false
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingDropped = false
        destroyedBinding = null
        if (_binding == null) _binding = onCreateViewBinding()
        rootHeight = binding.root.layoutParams?.height ?: rootHeight
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!bindingInitDone) binding.init()
        bindingInitDone = false
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUiState()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes = attributes.apply {
                gravity = this@YSBindingDialogFragment.getGravity()
                // The shorter screen side, so the dialog does not stretch across a landscape screen.
                width = resources.displayMetrics.let { Math.min(it.widthPixels, it.heightPixels) }
                height = getDialogHeight().takeIf { it != ViewGroup.LayoutParams.WRAP_CONTENT || rootHeight <= 0 } ?: rootHeight
                if (Build.VERSION.SDK_INT >= 28) {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            setDimAmount(getDimAmount())
            if (getAnimation() != 0) setWindowAnimations(getAnimation())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyedBinding = _binding
        _binding = null
        bindingDropped = true
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyedBinding = null
    }

    /** The height a subclass gives its root (setContentView replaces the root's layout params). */
    private var rootHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    fun checkBindingValid(): Boolean = _binding != null

    open fun getDialogStyle(): Int = R.style.pay_manual_dialog_Style

    open fun getGravity(): Int = Gravity.CENTER

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDimAmount(): Float = 0.5f

    open fun getAnimation(): Int {
        return when (getGravity()) {
            Gravity.BOTTOM -> R.style.full_bottom_dialog_animation
            Gravity.TOP -> R.style.full_top_dialog_animation
            else -> R.style.full_dialog_animation
        }
    }

    /** Called on back; returning false keeps the dialog open. */
    open fun dialogBackPressed(): Boolean = true

    open fun canceledOnTouchOutside(): Boolean = true

    open fun onTouchOutside() {}
}
