/*
 * Gives BaseV2Activity screens a typed view binding: setLayout inflates it through
 * onCreateViewBinding and sets its root as the content view, so binding is ready when init runs.
 */
package `in`.lanrelin.liveher

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseV2Activity() {

    lateinit var binding: T

    abstract fun onCreateViewBinding(): T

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
