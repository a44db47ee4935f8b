/*
 * Gives subclasses of EasyRecyClerViewV2Activity a typed view binding: setLayout builds it through
 * onCreateViewBinding, installs its root as the content view, and clears it when the lifecycle is
 * destroyed.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Description : 基于ViewBinding的Activity基类
 */
abstract class EasyRecyclerViewBindActivity<T : ViewBinding> : EasyRecyClerViewV2Activity()
{

    @JvmField
    var _binding: T? = null

    /**
     * Throws if read before setLayout has run or after onDestroy has cleared the backing field.
     */
    val binding: T
        get() = _binding ?: throw IllegalStateException("初始化binding失败")

    abstract fun onCreateViewBinding(): T

    final override fun setLayout() {
        _binding = onCreateViewBinding()
        setContentView(binding.root)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                _binding = null
            }
        })
    }

    override fun init(savedInstanceState: Bundle?) {

    }

}
