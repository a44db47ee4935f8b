/*
 * Gives BaseV2Activity screens a typed view binding: setLayout inflates it through
 * onCreateViewBinding and sets its root as the content view, so binding is ready when init runs.
 */
package `in`.lanrelin.liveher

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import `in`.lanrelin.liveher.utils.ToastUtil

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseV2Activity() {

    lateinit var binding: T

    /** isBindingInitSuccess() in property form. */
    @get:JvmName("bindingInitSuccess")
    val isBindingInitSuccess: Boolean
        get() = isBindingInitSuccess()

    abstract fun onCreateViewBinding(): T

    /**
     * False until setLayout has built the binding; callbacks that can arrive before that check it.
     */
    open fun isBindingInitSuccess(): Boolean = ::binding.isInitialized

    /** A short toast with the given text. */
    fun showToast(msg: String) {
        ToastUtil.showShortToast(msg)
    }

    override fun setLayout() {
        binding = onCreateViewBinding()
        setContentView(binding.root)
    }

    /**
     * Nothing to set up at this level; screens override it and call super first.
     */
    override fun init(savedInstanceState: Bundle?) {
    }
}
