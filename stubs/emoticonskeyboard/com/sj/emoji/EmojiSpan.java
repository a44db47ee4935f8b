/*
 * Stand-in for XhsEmoticonsKeyboard's emoji span (com.sj.emoji.EmojiSpan, in the app's fork that
 * takes a Drawable): draws the drawable in place of the text it covers, aligned to the baseline.
 * The drawable should have its bounds set.
 */
package com.sj.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan {

    public EmojiSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
    }
}
