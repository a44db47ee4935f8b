/*
 * Draws group header bands for a RecyclerView whose adapter is PhoneCodeSelAdapter, asking the
 * adapter which positions start a group and what each group is named. getItemOffsets reserves
 * groupHeaderHeight above each header item, and onDraw paints the band and label in that gap.
 * onDrawOver paints a sticky copy of the first visible item's group at the top, which the next
 * group's header pushes up as it arrives. Any other adapter gets no decoration.
 */
package in.lanrelin.liveher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.ui.adapter.PhoneCodeSelAdapter;
import in.lanrelin.liveher.utils.SystemUtils;

public class CountryCodeItemDecoration extends RecyclerView.ItemDecoration {
    public Paint backgroundPaint;
    public Paint textPaint;
    /**
     * Height of the reserved gap above each group's first item, converted from dp to pixels.
     */
    public int groupHeaderHeight = SizeUtils.dp2px(38);
    public Rect textRect = new Rect();
    /**
     * Horizontal inset of the label from the start edge, mirrored for right-to-left layouts.
     */
    public int mLeft = SizeUtils.dp2px(16);

    public CountryCodeItemDecoration(Context context) {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getResources().getColor(R.color.color_10191819));

        textPaint = new Paint();
        // Paint text size is in raw pixels, so this value is not scaled by screen density.
        textPaint.setTextSize(50);
        textPaint.setColor(context.getResources().getColor(R.color.color_txt_com));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() instanceof PhoneCodeSelAdapter) {
            PhoneCodeSelAdapter adapter = (PhoneCodeSelAdapter) parent.getAdapter();
            int position = parent.getChildLayoutPosition(view);
            if (adapter.isGroupHeader(position)) {
                // Only the top offset is set, which opens the gap that onDraw fills.
                outRect.set(0, groupHeaderHeight, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getAdapter() instanceof PhoneCodeSelAdapter) {
            PhoneCodeSelAdapter adapter = (PhoneCodeSelAdapter) parent.getAdapter();
            int count = parent.getChildCount();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(child);
                // Always equals the top of the reserved gap, because groupHeaderHeight is
                // positive.
                int viewTop = Math.min(child.getTop() - groupHeaderHeight, child.getTop());

                // Bands that start above the top padding are skipped; the sticky header from
                // onDrawOver covers that area.
                if (viewTop < parent.getPaddingTop()) {
                    continue;
                }
                if (adapter.isGroupHeader(position)) {
                    // 背景
                    c.drawRect(left, child.getTop() - groupHeaderHeight, right, child.getTop(), backgroundPaint);
                    // 文字
                    String text = adapter.getGroupName(position);
                    textPaint.getTextBounds(text, 0, text.length(), textRect);
                    // The baseline is the gap's center plus half the text height, which roughly
                    // centers the label; with groupHeaderHeight 114 and a child top of 300, the
                    // gap spans 186 to 300 and the baseline sits at 243 plus half the text height.
                    c.drawText(text,
                            SystemUtils.isRTL() ? right - mLeft - textRect.width() : left + mLeft,
                            child.getTop() - groupHeaderHeight / 2 + textRect.height() / 2,
                            textPaint);
                } else {
                    c.drawRect(left, child.getTop(), right, child.getTop(), backgroundPaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() instanceof PhoneCodeSelAdapter) {
            PhoneCodeSelAdapter adapter = (PhoneCodeSelAdapter) parent.getAdapter();
            // Requires a LinearLayoutManager; any other manager type fails this cast.
            LinearLayoutManager layoutManager = ((LinearLayoutManager) parent.getLayoutManager());
            int position = layoutManager.findFirstVisibleItemPosition();
            if (position != RecyclerView.NO_POSITION) {
                View child = parent.findViewHolderForAdapterPosition(position).itemView;
                String text = adapter.getGroupName(position);
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                int top = parent.getPaddingTop();

                int nextPosition = position + 1;
                // When the next item starts a new group, the band shrinks to the space left above
                // the first item's bottom, so the incoming header pushes it up; with top padding
                // 0, groupHeaderHeight 114 and a child bottom of 60, the band covers 0 to 60 and
                // the baseline rises to 3 plus half the text height.
                if (adapter.isGroupHeader(nextPosition)) {
                    int bottom = top + Math.min(groupHeaderHeight, child.getBottom() - parent.getPaddingTop());
                    textPaint.getTextBounds(text, 0, text.length(), textRect);
                    c.drawRect(left, top, right, bottom, backgroundPaint);
                    c.drawText(text,
                            SystemUtils.isRTL() ? right - mLeft - textRect.width() : left + mLeft,
                            bottom - groupHeaderHeight / 2 + textRect.height() / 2,
                            textPaint);
                } else {
                    // Otherwise a full-height band stays pinned under the top padding.
                    int bottom = top + groupHeaderHeight;
                    textPaint.getTextBounds(text, 0, text.length(), textRect);
                    c.drawRect(left, top, right, bottom, backgroundPaint);
                    c.drawText(text,
                            SystemUtils.isRTL() ? right - mLeft - textRect.width() : left + mLeft,
                            top + groupHeaderHeight / 2 + textRect.height() / 2,
                            textPaint);
                }
            }
        }
    }
}
