/*
 * ScrollView subclass whose listener setter keeps nothing and whose scroll callback only forwards
 * to ScrollView; its constructor passes a null context.
 */
package in.lanrelin.liveher.widget;

import android.widget.ScrollView;

public class BaseScrollView extends ScrollView {

    public interface ScrollViewListener {

    }

    protected BaseScrollView() {
        super(null);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

}
