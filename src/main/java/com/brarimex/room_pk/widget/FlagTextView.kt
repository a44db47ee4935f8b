/*
 * Text with a country flag in front: setFlag takes a two-letter country code and shows its flag
 * (as the regional-indicator pair) before the text.
 */
package com.brarimex.room_pk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FlagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var flag = ""

    fun setFlag(country: String?) {
        val code = country?.trim()?.uppercase().orEmpty()
        val old = flag
        flag = if (code.length == 2 && code.all { it in 'A'..'Z' }) {
            code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("") + " "
        } else ""
        text = flag + text.toString().removePrefix(old)
    }
}
