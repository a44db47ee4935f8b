/*
 * Stand-in for XhsEmoticonsKeyboard's emoji entry (com.sj.emoji.EmojiBean): an icon resource and
 * the emoji text it stands for.
 */
package com.sj.emoji;

public class EmojiBean {

    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
