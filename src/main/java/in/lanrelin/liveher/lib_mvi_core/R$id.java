/*
 * Holds two constant integer ids, and its private constructor prevents instances.
 */
package in.lanrelin.liveher.lib_mvi_core;

public final class R$id {
  public static final int view_tree_lifecycle_owner = 2131302450;

  public static final int view_tree_view_model_store_owner = 2131302453;

  private R$id() {
  }
}
