/*
 * A page indicator a Banner drives: told the number of pages and the current one.
 */
package in.lanrelin.liveher.widget.banner.indicator;

public interface Indicator {
    void onPageChanged(int count, int position);
}
