/*
 * Holds four constant string identifiers for a copy toast and fallback menu items. Instantiation
 * is blocked.
 */
package androidx.browser;

public final class R$string {
    public static final int copy_toast_msg = 2131886497;
    public static final int fallback_menu_item_copy_link = 2131886740;
    public static final int fallback_menu_item_open_in_browser = 2131886741;
    public static final int fallback_menu_item_share_link = 2131886742;

    private R$string() {
    }
}
