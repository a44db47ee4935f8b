/*
 * Provides id, string and style identifier holders as nested final classes whose private
 * constructors prevent instances, so the values are read statically. Every field is a compile-time
 * constant set from a literal. Java copies such constants into the classes that reference them, so
 * a change here does not reach code compiled against the old value.
 */
package com.google.accompanist.pager;

public final class R_2 {
    /**
     * The private constructor keeps the outer holder from being instantiated, as each nested
     * holder's own private constructor does for that holder.
     */
    private R_2() {
    }

    /**
     * Values follow the string order of the names: _19 is 2131296291 and _2 is 2131296292. A
     * custom action's index therefore cannot be turned into its identifier by adding it to the _0
     * value.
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
         * The last five ids jump from 2131296311 to 2131296353 and onward, so they too must be
         * referenced by name rather than computed.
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
     * Twelve string identifiers whose values equal those of the same names in the drawablepainter
     * holder. That holder's default_popup_window_title and dropdown_menu are absent here.
     */
    public static final class string {
        public static final int close_drawer = 2131886405;
        public static final int close_sheet = 2131886407;
        public static final int default_error_message = 2131886549;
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
     * A single dialog style identifier, 2131951923, the same value as the drawablepainter holder's
     * DialogWindowTheme.
     */
    public static final class style {
        public static final int DialogWindowTheme = 2131951923;

        private style() {
        }
    }
}
