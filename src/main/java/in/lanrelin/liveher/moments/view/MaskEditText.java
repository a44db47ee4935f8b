/*
 * An input for comments and moments that can mention users: addAtMaskSpan inserts "@name " as
 * one marked piece that remembers the user; typing "@" calls the at-listener so the screen can
 * offer friends to pick; a backspace right after a mention deletes it whole. getAtMaskSpan lists
 * the users still mentioned in the text, getATMaskSize (atMaskSize in Kotlin) counts them.
 */
package in.lanrelin.liveher.moments.view;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import androidx.appcompat.widget.AppCompatEditText;
import in.lanrelin.liveher.model.MomentsAt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MaskEditText extends AppCompatEditText {

    public interface OnAtListener {
        void onAt();
    }

    /** Marks a mention; the background colour shows it. */
    public static class AtMaskSpan extends BackgroundColorSpan {
        public final String name;
        public final String aid;

        public AtMaskSpan(String name, String aid, int color) {
            super(color);
            this.name = name;
            this.aid = aid;
        }
    }

    private OnAtListener atListener;

    public MaskEditText(Context context) {
        super(context);
        init();
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && before == 0 && s.charAt(start) == '@' && atListener != null) {
                    atListener.onAt();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setAtListener(OnAtListener listener) {
        this.atListener = listener;
    }

    /**
     * Puts "@name " at the cursor, replacing an "@" typed just before it.
     */
    public void addAtMaskSpan(String name, String aid, int color) {
        Editable text = getText();
        if (text == null) return;
        int start = Math.max(getSelectionStart(), 0);
        if (start > 0 && text.charAt(start - 1) == '@') {
            text.delete(start - 1, start);
            start--;
        }
        String label = "@" + name;
        SpannableString piece = new SpannableString(label + " ");
        piece.setSpan(new AtMaskSpan(name, aid, color), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.insert(start, piece);
        setSelection(start + piece.length());
    }

    private AtMaskSpan[] spans() {
        Editable text = getText();
        if (text == null) return new AtMaskSpan[0];
        AtMaskSpan[] spans = text.getSpans(0, text.length(), AtMaskSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        return spans;
    }

    public List<MomentsAt> getAtMaskSpan() {
        List<MomentsAt> list = new ArrayList<>();
        for (AtMaskSpan span : spans()) {
            list.add(new MomentsAt(span.aid, span.name));
        }
        return list;
    }

    public int getATMaskSize() {
        return spans().length;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            Editable text = getText();
            int cursor = getSelectionStart();
            if (text != null && cursor == getSelectionEnd()) {
                for (AtMaskSpan span : spans()) {
                    int end = text.getSpanEnd(span);
                    if (end == cursor) {
                        int start = text.getSpanStart(span);
                        text.removeSpan(span);
                        text.delete(start, end);
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
