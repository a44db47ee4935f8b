/*
 * A FlowLayout whose tags come from a TagAdapter: setting the adapter, or the adapter's
 * notifyDataChanged, rebuilds all tag views.
 */
package in.lanrelin.liveher.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    /**
     * The adapter whose items are shown; null leaves the layout empty.
     */
    private TagAdapter<?> mTagAdapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        // The adapter's notifyDataChanged now calls changeAdapter, so a data change rebuilds every
        // tag.
        if (adapter != null) adapter.setOnDataChangedListener(this::changeAdapter);
        // Rebuilds at once; a null adapter only clears the tags.
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        // Each rebuild starts empty and asks getView for every item, in list order.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A view without layout params gets WRAP_CONTENT MarginLayoutParams from
            // generateDefaultLayoutParams.
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
