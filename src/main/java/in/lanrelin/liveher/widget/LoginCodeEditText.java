/*
 * Collects a short code through one EditText and mirrors each typed character into its own
 * TextView slot. Both the EditText's length filter and the slot loop rely on pwdlength, which
 * matches the six slot views. After every edit the watcher refreshes the slots and passes the
 * trimmed text to OnTextListener, whatever its length, so the listener must check for a complete
 * code itself.
 */
package in.lanrelin.liveher.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.utils.SystemUtils;

import java.util.ArrayList;

/**
 * A code input that shows each entered character in its own TextView
 */
public class LoginCodeEditText extends ConstraintLayout {

    public OnTextListener onTextListener;
    /**
     * Must not exceed the number of slot views, since initDatas indexes textViews up to this
     * count; the value is read into the length filter once at construction, so changing it later
     * does not resize the filter.
     */
    public int pwdlength = 6;
    public ArrayList<TextView> textViews;
    public EditText editText;

    public LoginCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_login_code, this);
        // Runs before textViews is filled, which works only because the watcher fires on later
        // edits and not during construction.
        initEdit();
        textViews = new ArrayList<>();
        textViews.add(findViewById(R.id.tv_one));
        textViews.add(findViewById(R.id.tv_two));
        textViews.add(findViewById(R.id.tv_three));
        textViews.add(findViewById(R.id.tv_four));
        textViews.add(findViewById(R.id.tv_five));
        textViews.add(findViewById(R.id.tv_six));
    }

    public EditText getEditText() {
        return editText;
    }

    public final void initEdit() {
        editText = findViewById(R.id.et_number);
        editText.setGravity(SystemUtils.isRTL() ? Gravity.RIGHT|Gravity.CENTER_VERTICAL : Gravity.LEFT|Gravity.CENTER_VERTICAL);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdlength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // keep the cursor at the end
                Editable text = editText.getText();
                // Moves the cursor to the end before each change, so new characters go after the
                // ones already entered.
                Selection.setSelection(text, text.length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initDatas(s.toString());
                if (onTextListener != null) {
                    onTextListener.onFinish(s.toString().trim());
                }
            }
        });
    }

    public void setOnTextListener(OnTextListener agoListener) {
        this.onTextListener = agoListener;
    }

    /**
     * Slot i shows the character at index i when it has been entered and is cleared otherwise; for
     * "12", slots 0 and 1 show 1 and 2, slots 2 to 5 are empty, and an empty string clears all
     * six.
     */
    public void initDatas(String et) {
        if (et.length() > 0) {
            int l = et.length();
            for (int i = 0; i < pwdlength; i++) {
                if (i < l) { // this position has been entered
                    for (int j = 0; j < l; j++) {
                        char text = et.charAt(j);
                        textViews.get(j).setText(String.valueOf(text));
                    }

                } else {
                    textViews.get(i).setText("");
                }
            }

        } else {
            for (int i = 0; i < pwdlength; i++) {
                textViews.get(i).setText("");
            }
        }
    }

    public String getPwdText() {
        if (editText != null) {
            // Trimmed the same way as the value passed to the listener.
            return editText.getText().toString().trim();
        } else {
            return "";
        }
    }

    public interface OnTextListener {
        void onFinish(String code);
    }
}
