/*
 * Holds integer identifiers for string resources, such as menu shortcut labels and search-view
 * descriptions, so code can look up their text by number. Some fields get their value in the
 * declaration and the rest in the static block, and none changes after that.
 */
package androidx.appcompat;

public final class R$string {
  /**
   * No initializer here, so the static block must assign it exactly once; because it is not a
   * compile-time constant, readers get its value at class initialization.
   */
  public static final int abc_action_bar_up_description;

  /**
   * Set from a literal, so this is a compile-time constant that the compiler copies into code that
   * reads it.
   */
  public static final int abc_action_bar_home_description = 2131886086;

  public static final int abc_action_menu_overflow_description = 2131886088;

  public static final int abc_action_mode_done = 2131886089;

  public static final int abc_activity_chooser_view_see_all = 2131886090;

  public static final int abc_activitychooserview_choose_application = 2131886091;

  public static final int abc_capital_off;

  public static final int abc_capital_on;

  public static final int abc_menu_alt_shortcut_label;

  public static final int abc_menu_ctrl_shortcut_label;

  public static final int abc_menu_delete_shortcut_label;

  public static final int abc_menu_enter_shortcut_label;

  public static final int abc_menu_function_shortcut_label;

  public static final int abc_menu_meta_shortcut_label;

  public static final int abc_menu_shift_shortcut_label;

  public static final int abc_menu_space_shortcut_label;

  public static final int abc_menu_sym_shortcut_label;

  public static final int abc_prepend_shortcut_label;

  public static final int abc_search_hint = 2131886104;

  public static final int abc_searchview_description_clear = 2131886105;

  public static final int abc_searchview_description_query = 2131886106;

  public static final int abc_searchview_description_search = 2131886107;

  public static final int abc_searchview_description_submit = 2131886108;

  public static final int abc_searchview_description_voice = 2131886109;

  public static final int abc_shareactionprovider_share_with = 2131886110;

  public static final int abc_shareactionprovider_share_with_application = 2131886111;

  public static final int abc_toolbar_collapse_description = 2131886112;

  public static final int search_menu_title = 2131888515;

  /**
   * Private so the class cannot be instantiated.
   */
  private R$string() {
  }

  static {
    // Runs once at class initialization; assignment order is irrelevant, but omitting any blank
    // final fails compilation.
    abc_menu_ctrl_shortcut_label = 2131886095;
    abc_menu_enter_shortcut_label = 2131886097;
    abc_menu_function_shortcut_label = 2131886098;
    abc_menu_meta_shortcut_label = 2131886099;
    abc_menu_space_shortcut_label = 2131886101;
    abc_menu_sym_shortcut_label = 2131886102;
    abc_menu_shift_shortcut_label = 2131886100;
    abc_menu_delete_shortcut_label = 2131886096;
    abc_prepend_shortcut_label = 2131886103;
    abc_menu_alt_shortcut_label = 2131886094;
    abc_capital_on = 2131886093;
    abc_capital_off = 2131886092;
    abc_action_bar_up_description = 2131886087;
  }
}
