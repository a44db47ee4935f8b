/*
 * Gives BaseV2Activity screens a typed view binding: setLayout inflates it through
 * onCreateViewBinding and sets its root as the content view, so binding is ready when init runs.
 */
package `in`.lanrelin.liveher

import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseV2Activity() {

    lateinit var binding: T

    abstract fun onCreateViewBinding(): T

    /** Whether setLayout has made the binding, so its views may be touched. */
    open fun isBindingInitSuccess(): Boolean = ::binding.isInitialized

    /** isBindingInitSuccess() in property form. */
    @get:JvmName("bindingInitSuccess")
    val isBindingInitSuccess: Boolean
        get() = isBindingInitSuccess()

    override fun setLayout() {
        binding = onCreateViewBinding()
        setContentView(binding.root)
    }
}
