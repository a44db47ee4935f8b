/*
 * Checks that a context can still show UI: an activity must be neither finishing nor destroyed.
 */
package com.sq.lib.photo.selector.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityCompatHelper {

    @JvmStatic
    fun assertValidRequest(context: Context?): Boolean {
        var ctx = context ?: return false
        while (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext ?: return false
        }
        return if (ctx is Activity) !ctx.isFinishing && !ctx.isDestroyed else true
    }
}
