/*
 * Gives BaseV2Fragment pages a typed view binding. Subclasses inflate it in onCreateViewBinding;
 * onCreateView stores it and returns its root. It is dropped when the view is destroyed, so
 * reading binding outside the view's life throws IllegalStateException.
 */
package `in`.lanrelin.liveher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingFragment<T : ViewBinding> : BaseV2Fragment() {

    var _binding: T? = null

    val binding: T
        get() = _binding ?: throw IllegalStateException("binding is only available between onCreateView and onDestroyView")

    /**
     * Whether the binding is there, i.e. the view exists.
     */
    fun isBindingInitSuccess(): Boolean = _binding != null

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = onCreateViewBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** isBindingInitSuccess() in property form. */
    @get:JvmName("bindingInitSuccess")
    val isBindingInitSuccess: Boolean
        get() = _binding != null
}
