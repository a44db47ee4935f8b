/*
 * Told which banner item was tapped, with its position.
 */
package in.lanrelin.liveher.widget.banner.listener;

public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
