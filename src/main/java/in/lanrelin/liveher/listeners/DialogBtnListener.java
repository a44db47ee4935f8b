/*
 * Hears the two buttons of a confirm dialog: onSure with the typed text and the chosen option,
 * or onCancel.
 */
package in.lanrelin.liveher.listeners;

public interface DialogBtnListener {
    void onSure(String etMsg, String itemMsg);

    void onCancel();
}
