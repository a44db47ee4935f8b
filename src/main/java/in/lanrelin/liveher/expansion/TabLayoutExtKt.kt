/*
 * Creates and restyles text views used as tab labels. A tab's selection state decides both
 * isSelected and its text color, chosen from the same two color resources in getTabView and
 * updateSelected. Keep both in sync when changing colors.
 */
@file:JvmName("TabLayoutExtKt")

package `in`.lanrelin.liveher.expansion

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import `in`.lanrelin.liveher.lib_common.R

/**
 * Builds a centered 18sp label in the medium font, colored for selected or unselected.
 */
fun TabLayout.getTabView(title: String, isSel: Boolean, context: Context): TextView {
        val newXmlTv = TextView(context)
        newXmlTv.text = title
        newXmlTv.createHelveticaNeueMediumFont()
        newXmlTv.textSize = 18f
        newXmlTv.gravity = Gravity.CENTER
        newXmlTv.isSelected = isSel
        newXmlTv.setTextColor(if (isSel) R.color.title_or_content_color.getIntCol() else R.color
                .brarimex_text_color_4.getIntCol())
        return newXmlTv
}

/**
 * Only TextView receivers change; other views are left as they are.
 */
fun View.updateSelected(isSel: Boolean) {
    if (this is TextView) {
        this.isSelected = isSel
        this.setTextColor(if (isSel) R.color.title_or_content_color.getIntCol() else
            R.color.brarimex_text_color_4.getIntCol())
    }
}
