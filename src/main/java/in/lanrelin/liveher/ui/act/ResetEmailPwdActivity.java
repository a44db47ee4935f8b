/*
 * Collects an email address, checks its format and asks Firebase Authentication to send a password
 * reset mail. The Next button is marked selected whenever the field has text. A successful send
 * moves to EmailVerifyActivity with the address and closes this screen, while a failure dismisses
 * the loading dialog and picks a toast from the exception message.
 */
package in.lanrelin.liveher.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.tencent.mars.xlog.Log;

import in.lanrelin.liveher.BaseActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.utils.FormatVerifyUtils;
import in.lanrelin.liveher.utils.SystemUtils;
import in.lanrelin.liveher.utils.ToastUtil;
import in.lanrelin.liveher.widget.dialog.DialogFactory;

/**
 * 找回密码
 */
public class ResetEmailPwdActivity extends BaseActivity {

    public EditText addressEdt;
    public TextView nextTxt;
    public DialogFragment loading;

    @Override
    public int setLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void setViewsAndEvents() {
        nextTxt = (TextView) findViewById(R.id.tv_next);
        // The lambda reads addressEdt only when clicked, so assigning that field a few lines later
        // is enough.
        nextTxt.setOnClickListener(view -> {
            Log.i("ViewExtension", "setOnClickListenerDebounced", view.toString());
            String account = addressEdt.getText().toString();
            // A badly formatted address only shows a toast; no request is sent.
            if (FormatVerifyUtils.isEmailFormat(account)) {
                sendPasswordResetEmail(account);
            } else {
                ToastUtil.showLongToast(R.string.error_email_format);
            }
        });

        addressEdt = (EditText) findViewById(R.id.edit_address);

        addressEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Selection only reflects whether text is present and does no format check; clicks
                // are handled either way.
                nextTxt.setSelected(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(R.string.forget_password_title);
        setLineVisibility(View.GONE);
        addressEdt.setGravity(SystemUtils.isRTL() ? Gravity.RIGHT : Gravity.LEFT);
    }

    // 发送邮件找回密码
    public final void sendPasswordResetEmail(String account) {
        // Created before the request starts; each of the two listeners dismisses it.
        loading = DialogFactory.createLoadingDialog(this);
        FirebaseAuth.getInstance().sendPasswordResetEmail(account)
                .addOnSuccessListener(aVoid -> {
                    if (loading != null) {
                        loading.dismiss();
                    }
                    Intent intent = new Intent(this, EmailVerifyActivity.class);
                    intent.putExtra("email", account);
                    startActivity(intent);
                    finish();
                })
                .addOnFailureListener(this, e -> {
                    if (loading != null) {
                        loading.dismiss();
                    }

                    String msg = e.getMessage();
                    Log.e("ResetEmailPwdActivity", "onFailure", "exception message : " + msg);

                    // Matching from "here" catches both "There" and "there". Messages with neither
                    // phrase are shown to the user verbatim.
                    if (msg.contains("here is no user")) {
                        ToastUtil.showShortToast(R.string.err_user_not_exist);
                    } else if (msg.contains("network error")) {
                        ToastUtil.showShortToast(2131886085);
                    } else {
                        ToastUtil.showShortToast(msg);
                    }

                });
    }
}
