/*
 * Supplies a Toolbar layout-params block that centers a view on both axes.
 */
package `in`.lanrelin.liveher.ui.act

import android.view.Gravity

import androidx.appcompat.widget.Toolbar

internal fun PersonalInfoActivity.layoutParams():
        Toolbar.LayoutParams.() -> Unit
 = {
    gravity = Gravity.CENTER
}
