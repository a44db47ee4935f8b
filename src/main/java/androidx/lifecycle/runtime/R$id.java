/*
 * Holds one view identifier that is assigned in a static block, so callers read it at runtime.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static final int view_tree_lifecycle_owner;

    private R$id() {
    }

    static {
        view_tree_lifecycle_owner = 2131302450;
    }
}
