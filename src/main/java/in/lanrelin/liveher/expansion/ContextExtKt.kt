/*
 * Context helpers: toasts from text or string resources, the lifecycle owner, coroutine scope,
 * activity and view-model provider behind a context (unwrapping ContextWrappers), system
 * services, theme dimensions, gesture navigation, and closing dialog fragments by tag.
 */
@file:JvmName("ContextExtKt")

package `in`.lanrelin.liveher.expansion

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

fun toastShort(msg: String?) = ToastUtil.showShortToast(msg)

fun toastShort(resId: Int) = ToastUtil.showShortToast(resId)

@JvmName("toastShortExt")
fun String?.toastShort() = ToastUtil.showShortToast(this)

@JvmName("toastShortRes")
fun Int.toastShort() = ToastUtil.showShortToast(this)

fun toastLong(msg: String?) = ToastUtil.showLongToast(msg)

fun toastLong(resId: Int) = ToastUtil.showLongToast(resId)

/**
 * The activity behind the context, looking through ContextWrappers, or null.
 */
fun Context?.toActivity(): AppCompatActivity? {
    var ctx = this
    while (ctx != null) {
        if (ctx is AppCompatActivity) return ctx
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}

/**
 * Whether the context can still host UI: not null, and when an Activity lies behind it (looking
 * through ContextWrappers), that Activity is neither finishing nor destroyed. Callers write it as
 * a property or as a call.
 */
@get:JvmName("isValidContext")
val Context?.isValid: Boolean
    get() {
        var ctx = this ?: return false
        while (true) {
            if (ctx is Activity) return !ctx.isFinishing && !ctx.isDestroyed
            ctx = (ctx as? ContextWrapper)?.baseContext ?: return true
        }
    }

fun Context?.isValid(): Boolean = this.isValid

fun Context?.toLifecycleOwner(): LifecycleOwner? {
    var ctx = this
    while (ctx != null) {
        if (ctx is LifecycleOwner) return ctx
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}

@JvmName("toLifecycleOwnerOf")
fun toLifecycleOwner(context: Context?): LifecycleOwner? = context.toLifecycleOwner()

fun Context?.toLifecycleScope(): LifecycleCoroutineScope? = toLifecycleOwner()?.lifecycleScope

fun Context?.toViewModelProvider(): ViewModelProvider? {
    var ctx = this
    while (ctx != null) {
        if (ctx is ViewModelStoreOwner) return ViewModelProvider(ctx)
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}

fun Context?.toVMProvider(): ViewModelProvider? = toViewModelProvider()

@Suppress("UNCHECKED_CAST")
fun <T> Context.getSystemServiceTo(name: String): T = getSystemService(name) as T

/**
 * A dimension attribute of the theme in pixels, or 0 when the theme has none.
 */
fun Context.getAttrDimension(attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) {
        TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
    } else 0
}

/**
 * True when the system uses gesture navigation instead of the three-button bar.
 */
fun Context.isGestureNavigation(): Boolean = try {
    Settings.Secure.getInt(contentResolver, "navigation_mode", 0) == 2
} catch (e: Exception) {
    false
}

/**
 * Dismisses the dialog fragment shown under tag, looking in the activity and its fragments.
 */
fun FragmentActivity.dismissDialogFragmentByTag(tag: String) {
    dismissByTag(supportFragmentManager, tag)
}

@JvmName("dismissDialogFragmentByTagOf")
fun dismissDialogFragmentByTag(activity: FragmentActivity?, tag: String) {
    activity?.dismissDialogFragmentByTag(tag)
}

private fun dismissByTag(manager: FragmentManager, tag: String) {
    (manager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    manager.fragments.forEach { if (it.isAdded) dismissByTag(it.childFragmentManager, tag) }
}

/**
 * Dismisses every dialog fragment the activity shows.
 */
fun FragmentActivity.dismissDialogFragment() {
    supportFragmentManager.fragments.forEach {
        (it as? DialogFragment)?.dismissAllowingStateLoss()
    }
}

/**
 * A scope bound to the view's lifecycle owner; a view not yet attached to one gets a main scope.
 */
val View.viewTreeLifecycleScope: CoroutineScope
    get() = findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()

internal fun Context?.findActivity(): Activity? {
    var ctx = this
    while (ctx != null) {
        if (ctx is Activity) return ctx
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}

@JvmName("isValidOf")
fun isValid(context: Context?): Boolean = context.isValid
