/*
 * Holds two constant layout identifiers, for a menu page and a row.
 */
package androidx.browser;

public final class R$layout {
    public static final int browser_actions_context_menu_page = 2131493011;
    public static final int browser_actions_context_menu_row = 2131493012;

    private R$layout() {
    }
}
