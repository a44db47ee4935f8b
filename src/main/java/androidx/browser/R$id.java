/*
 * Holds five constant integer identifiers for browser actions menu views. The private constructor
 * blocks instances, so the values are read statically.
 */
package androidx.browser;

public final class R$id {
    public static final int browser_actions_header_text = 2131296423;
    public static final int browser_actions_menu_item_icon = 2131296424;
    public static final int browser_actions_menu_item_text = 2131296425;
    public static final int browser_actions_menu_items = 2131296426;
    public static final int browser_actions_menu_view = 2131296427;

    private R$id() {
    }
}
