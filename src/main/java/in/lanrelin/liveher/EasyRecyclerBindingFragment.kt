/*
 * Gives fragments a typed view binding. Subclasses inflate it in onCreateViewBinding. onCreateView
 * stores it and returns its root view. An observer on the view lifecycle clears it when the view
 * is destroyed, so reading binding outside that window throws IllegalStateException.
 */
package `in`.lanrelin.liveher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import `in`.lanrelin.liveher.ui.frgms.EasyRecyClerViewV2Fragment

abstract class EasyRecyclerBindingFragment<T : ViewBinding> : EasyRecyClerViewV2Fragment() {

    var _binding: T? = null
    /**
     * Throws whenever _binding is null, so read it only between onCreateView and the view
     * lifecycle's onDestroy.
     */
    val binding get() = _binding ?: throw IllegalStateException("初始化binding失败或者binding未初始化，请确保在onCreateView()被调用之后再获取")
    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = onCreateViewBinding(inflater, container, savedInstanceState)
        // Drop the binding when the view lifecycle ends
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                _binding = null
            }
        })
        return binding.root
    }

}
