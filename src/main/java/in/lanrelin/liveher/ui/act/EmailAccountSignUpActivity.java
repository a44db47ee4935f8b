/*
 * Registers a new email-and-password account with Firebase Authentication and then sends a
 * verification email. setViewsAndEvents wires two text watchers that highlight the next button
 * when both fields hold text, plus the click handlers, and init sets the title and text alignment.
 * A next click checks the email format, then createUserWithEmailAndPassword checks the password
 * length, shows a loading dialog and creates the account. On success it stores the email and
 * password in preferences, sends the verification mail and moves to EmailVerifyActivity. Each
 * failure dismisses the dialog and shows a toast chosen from the Firebase error text.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.tencent.mars.xlog.Log;

import in.lanrelin.liveher.BaseActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.utils.FormatVerifyUtils;
import in.lanrelin.liveher.utils.PreferenceUtils;
import in.lanrelin.liveher.utils.SystemUtils;
import in.lanrelin.liveher.utils.ToastUtil;
import in.lanrelin.liveher.widget.dialog.DialogFactory;

public class EmailAccountSignUpActivity extends BaseActivity implements View.OnClickListener {
    public final String TAG = EmailAccountSignUpActivity.class.getName();
    public EditText addressEdt;
    public EditText pwdEdt;
    public TextView nextTxt;
    /**
     * Created in createUserWithEmailAndPassword and dismissed by whichever completion callback
     * ends the attempt; it is null before the first attempt.
     */
    public DialogFragment loading;

    @Override
    public int setLayout() {
        return R.layout.activity_emailaccount_signup;
    }

    @Override
    public void setViewsAndEvents() {
        addressEdt = findViewById(R.id.addressEdt);
        pwdEdt = findViewById(R.id.pwdEdt);
        nextTxt = findViewById(R.id.nextTxt);
        // Both watchers test the same condition on both fields, so the button's selected look
        // follows whichever field changed. Selection is only visual: onClick does not read it and
        // validates the input itself.
        addressEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                nextTxt.setSelected(!TextUtils.isEmpty(pwdEdt.getText()) && !TextUtils.isEmpty(addressEdt.getText()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        pwdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                nextTxt.setSelected(!TextUtils.isEmpty(pwdEdt.getText()) && !TextUtils.isEmpty(addressEdt.getText()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        findViewById(R.id.backImg).setOnClickListener(this);
        findViewById(R.id.nextTxt).setOnClickListener(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(R.string.register);
        setLineVisibility(View.GONE);
        // Aligns input text to the reading direction reported by SystemUtils.isRTL.
        addressEdt.setGravity(SystemUtils.isRTL() ? Gravity.RIGHT : Gravity.LEFT);
        pwdEdt.setGravity(SystemUtils.isRTL() ? Gravity.RIGHT : Gravity.LEFT);
    }

    @Override
    public void onClick(View view) {
        Log.i("ViewExtension", "setOnClickListenerDebounced", view.toString());
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.nextTxt:
                // The email format is checked here and the password length in
                // createUserWithEmailAndPassword, so an invalid email never reaches the password
                // check.
                String email = addressEdt.getText().toString();
                if (!FormatVerifyUtils.isEmailFormat(email)) {
                    ToastUtil.showLongToast(R.string.register_email_fail);
                    break;
                }
                String pwd = pwdEdt.getText().toString();
                createUserWithEmailAndPassword(email, pwd);
                break;
        }
    }

    public final void createUserWithEmailAndPassword(final String email, final String pwd) {
        // Rejects empty or short passwords before any network call; for example "abc12" has length
        // 5 and shows the weak-password toast, while "abc123" passes.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            ToastUtil.showShortToast(R.string.register_too_weak_password);
            return;
        }
        // The dialog appears only after validation passes, and every completion path below
        // dismisses it.
        loading = DialogFactory.createLoadingDialog(this);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        mAuth.createUserWithEmailAndPassword(email, pwd)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            PreferenceUtils.INSTANCE.setPrefString("emailaccount", email);
                            PreferenceUtils.INSTANCE.setPrefString("emailpwd", pwd);
                            // After a successful createUserWithEmailAndPassword Firebase signs the
                            // new user in, so the current user is the account just created.
                            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                            // The settings carry only this app's package name, with
                            // installIfNotAvailable false and no minimum version.
                            ActionCodeSettings actionCodeSettings = ActionCodeSettings.newBuilder()
                                    .setAndroidPackageName(getPackageName(), false, null)
                                    .build();

                            user.sendEmailVerification(actionCodeSettings)
                                    .addOnCompleteListener(EmailAccountSignUpActivity.this, new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            loading.dismiss();
                                            if (task.isSuccessful()) {
                                                Intent intent = new Intent(EmailAccountSignUpActivity.this, EmailVerifyActivity.class);
                                                intent.putExtra("email", email);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                // If the verification mail cannot be sent, the new
                                                // account is deleted so the address is not left
                                                // registered and unverified, and the user stays on
                                                // this screen to try again.
                                                ToastUtil.showShortToast(task.getException().getMessage());
                                                user.delete();
                                                Log.e("EmailAccountSignUpActivity", "onComplete", "sendEmailVerification exception : " + task.getException().getMessage());
                                            }
                                        }
                                    });
                        } else {
                            loading.dismiss();
                            String exception = task.getException().getMessage();
                            Log.e("EmailAccountSignUpActivity", "onComplete", "createUserWithEmailAndPassword exception : " + exception);
                            // Firebase reports the failure only as exception text, so the toast is
                            // chosen by substring. For example, a message containing "address is
                            // already in use" shows the account-exists toast, and a message
                            // matching none of the three phrases is shown as is.
                            if (exception.contains("6 characters")) {
                                ToastUtil.showShortToast(R.string.register_too_weak_password);
                            } else if (exception.contains("address is already in use")) {
                                ToastUtil.showShortToast(R.string.register_account_exists);
                            } else if (exception.contains("network error")) {
                                ToastUtil.showShortToast(R.string.networktips);
                            } else {
                                ToastUtil.showShortToast(exception);
                            }
                        }
                    }
                });
    }
}
