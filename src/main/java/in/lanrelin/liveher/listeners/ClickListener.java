/*
 * A plain callback without arguments.
 */
package in.lanrelin.liveher.listeners;

public interface ClickListener {
    void click();
}
