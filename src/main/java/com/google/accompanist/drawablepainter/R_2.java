/*
 * Groups integer resource identifiers into nested color, id, string and style holders. Each is a
 * final class with a private constructor, so its values are reached statically. Every field is a
 * static final int set from a literal, which makes it a compile-time constant that Java copies
 * into any class that references it. Editing a value here therefore leaves code already compiled
 * against the old number unchanged.
 */
package com.google.accompanist.drawablepainter;

public final class R_2 {
    private R_2() {
    }

    /**
     * Two color identifiers whose values are adjacent, 2131100838 and 2131100839, rising by one in
     * name order.
     */
    public static final class color {
        public static final int vector_tint_color = 2131100838;
        public static final int vector_tint_theme_color = 2131100839;

        private color() {
        }
    }

    /**
     * Values rise by one in the string order of the names, not in numeric order.
     * accessibility_custom_action_1 is 2131296281, the next, _10, is 2131296282, and _2 is
     * 2131296292. Adding an index to the _0 value therefore does not give the action with that
     * number.
     */
    public static final class id {
        public static final int accessibility_custom_action_0 = 2131296280;
        public static final int accessibility_custom_action_1 = 2131296281;
        public static final int accessibility_custom_action_10 = 2131296282;
        public static final int accessibility_custom_action_11 = 2131296283;
        public static final int accessibility_custom_action_12 = 2131296284;
        public static final int accessibility_custom_action_13 = 2131296285;
        public static final int accessibility_custom_action_14 = 2131296286;
        public static final int accessibility_custom_action_15 = 2131296287;
        public static final int accessibility_custom_action_16 = 2131296288;
        public static final int accessibility_custom_action_17 = 2131296289;
        public static final int accessibility_custom_action_18 = 2131296290;
        public static final int accessibility_custom_action_19 = 2131296291;
        public static final int accessibility_custom_action_2 = 2131296292;
        public static final int accessibility_custom_action_20 = 2131296293;
        public static final int accessibility_custom_action_21 = 2131296294;
        public static final int accessibility_custom_action_22 = 2131296295;
        public static final int accessibility_custom_action_23 = 2131296296;
        public static final int accessibility_custom_action_24 = 2131296297;
        public static final int accessibility_custom_action_25 = 2131296298;
        public static final int accessibility_custom_action_26 = 2131296299;
        public static final int accessibility_custom_action_27 = 2131296300;
        public static final int accessibility_custom_action_28 = 2131296301;
        public static final int accessibility_custom_action_29 = 2131296302;
        public static final int accessibility_custom_action_3 = 2131296303;
        public static final int accessibility_custom_action_30 = 2131296304;
        public static final int accessibility_custom_action_31 = 2131296305;
        public static final int accessibility_custom_action_4 = 2131296306;
        public static final int accessibility_custom_action_5 = 2131296307;
        public static final int accessibility_custom_action_6 = 2131296308;
        public static final int accessibility_custom_action_7 = 2131296309;
        public static final int accessibility_custom_action_8 = 2131296310;
        public static final int accessibility_custom_action_9 = 2131296311;
        /**
         * After the custom actions the values stop being consecutive, for example 2131296311 for
         * _9 and then 2131296353 here, so no field can be worked out from its neighbour.
         */
        public static final int androidx_compose_ui_view_composition_context = 2131296353;
        public static final int compose_view_saveable_id_tag = 2131296549;
        public static final int hide_in_inspector_tag = 2131296914;
        public static final int inspection_slot_table_set = 2131297720;
        public static final int wrapped_composition_tag = 2131302493;

        private id() {
        }
    }

    /**
     * Fourteen string identifiers sorted by name with rising values. This set has
     * default_popup_window_title and dropdown_menu, which the pager holder lacks, while the names
     * they share carry equal values.
     */
    public static final class string {
        public static final int close_drawer = 2131886405;
        public static final int close_sheet = 2131886407;
        public static final int default_error_message = 2131886549;
        public static final int default_popup_window_title = 2131886550;
        public static final int dropdown_menu = 2131886648;
        public static final int in_progress = 2131887063;
        public static final int indeterminate = 2131887064;
        public static final int navigation_menu = 2131887718;
        public static final int not_selected = 2131887818;
        public static final int off = 2131887832;
        public static final int on = 2131887836;
        public static final int selected = 2131888530;
        public static final int tab = 2131888748;
        public static final int template_percent = 2131888762;

        private string() {
        }
    }

    /**
     * A single style identifier whose value equals the DialogWindowTheme in the pager holder.
     */
    public static final class style {
        public static final int DialogWindowTheme = 2131951923;

        private style() {
        }
    }
}
