/*
 * Inflates a notice item layout and makes it Checkable, with the checked flag driving both the
 * card background drawable and the title color. toggle goes through setChecked, so the flag and
 * the visuals always change together.
 */
package in.lanrelin.liveher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.lanrelin.liveher.R;

public class CheckableTextView extends LinearLayout implements Checkable {

    public TextView mTitleView;
    public RelativeLayout mRelativeLayout;

    public boolean mChecked;

    public CheckableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs during construction so mTitleView and mRelativeLayout exist before any setChecked
        // or setText call, which would otherwise dereference null.
        initView(context);
    }

    public final void initView(Context context) {
        // The layout is attached to this view, so the returned view is this layout itself and the
        // lookups search its children.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_notice_item, this, true);
        mTitleView = v.findViewById(R.id.account_label);
        mRelativeLayout = v.findViewById(R.id.account_card);
    }

    // 选择
    @Override
    public void setChecked(boolean mChecked) {
        // Until the first call the views keep whatever the layout defines, since mChecked starts
        // false without any restyling.
        this.mChecked = mChecked;
        mRelativeLayout.setBackground(mChecked ? getContext().getResources().getDrawable(R.drawable.notice_checkbox_positive_sel)
                : getContext().getResources().getDrawable(R.drawable.notice_checkbox_positive_unsel));
        mTitleView.setTextColor(mChecked ? getContext().getResources().getColor(R.color.color_positive_txt)
                : getContext().getResources().getColor(R.color.color_negative_txt));
    }


    // 是否选择
    @Override
    public boolean isChecked() {
        return mChecked;
    }

    // 切换
    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    // 更改显示文本
    public void setText(String text) {
        mTitleView.setText(text);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
    }
}
