/*
 * Holds one style identifier in a nested holder, and neither class can be instantiated.
 */
package com.google.android.play.corecommon;

public final class R_2 {
    private R_2() {
    }

    public static final class style {
        public static final int Theme_PlayCore_Transparent = 2131952300;

        private style() {
        }
    }
}
