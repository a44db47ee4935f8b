/*
 * Signs in with an email and password through LoginPresenter and shows a sliding failure banner
 * that links to a feedback web page. The two text watchers keep isLoginSelect true only while both
 * fields hold text; the login click checks that flag and the email format before handing an Email
 * to the presenter. The RefreshV2Interface callbacks show and hide the loading dialog and record
 * success. On error they store the message in errInfo and slide the banner in. The banner hides
 * itself after a 3-second RxJava timer or when feedback is tapped, and errInfo travels to
 * WebActivity as JSON.
 */
package in.lanrelin.liveher.ui.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.tencent.mars.xlog.Log;

import in.lanrelin.liveher.BaseActivity;
import in.lanrelin.liveher.CommonApplication;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.config.ConstantParams;
import in.lanrelin.liveher.loginv2.Email;
import in.lanrelin.liveher.model.response.LoginResponse;
import in.lanrelin.liveher.presenters.LoginPresenter;
import in.lanrelin.liveher.stat.StatModel;
import in.lanrelin.liveher.statistical.Count;
import in.lanrelin.liveher.ui.interfaces.RefreshV2Interface;
import in.lanrelin.liveher.utils.FormatVerifyUtils;
import in.lanrelin.liveher.utils.NetWorkUilts;
import in.lanrelin.liveher.utils.SystemUtils;
import in.lanrelin.liveher.utils.ToastUtil;
import in.lanrelin.liveher.widget.dialog.DialogFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailLoginActivity extends BaseActivity implements View.OnClickListener, RefreshV2Interface<LoginResponse.Login> {
    public final String TAG = EmailLoginActivity.class.getName();
    public EditText emailAddressEdt;
    public EditText pwdEdt;
    /**
     * Recomputed by both text watchers; onClick reads this flag instead of checking the fields
     * again.
     */
    public boolean isLoginSelect;
    public TextView loginTxt;
    public ConstraintLayout view_fail_tip; //登录失败提示
    /**
     * Last login failure text, set in onError and sent with a feedback request; it stays empty
     * until the first failure.
     */
    public String errInfo = "";
    /**
     * The pending auto-hide timer: startTimer keeps it while it is still active, and hideTip
     * disposes it when the slide-out animation ends.
     */
    public Disposable feedbackDisposable = null;
    public DialogFragment loading;
    public LoginPresenter loginPresenter;

    @Override
    public int setLayout() {
        return R.layout.activity_email_login;
    }

    @Override
    public void setViewsAndEvents() {
        loginTxt = findViewById(R.id.loginTxt);
        view_fail_tip = findViewById(R.id.view_fail_tip);
        loginTxt.setOnClickListener(this);
        findViewById(R.id.registerTxt).setOnClickListener(this);
        findViewById(R.id.forgetPwdTxt).setOnClickListener(this);
        findViewById(R.id.view_fail_feed_back).setOnClickListener(this);
        emailAddressEdt = findViewById(R.id.emailAddressEdt);
        pwdEdt = findViewById(R.id.pwdEdt);
        emailAddressEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Takes the new email text from the callback and reads the password from its
                // field. This watcher sets enabled only when the flag is true; the password
                // watcher below both enables and disables the button.
                isLoginSelect = !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(pwdEdt.getText().toString());
                loginTxt.setSelected(isLoginSelect);
                if (isLoginSelect) loginTxt.setEnabled(true);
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
                isLoginSelect = !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(emailAddressEdt.getText().toString());
                loginTxt.setSelected(isLoginSelect);
                loginTxt.setEnabled(isLoginSelect);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Calls finish on ActivityManager for this class name, then registers this instance under
        // the same name; onDestroy removes that entry.
        ActivityManager.getInstance().finish(getLocalClassName());
        ActivityManager.getInstance().put(getLocalClassName(), this);
        setTitle(R.string.login_tips12);
        setLineVisibility(View.GONE);
        emailAddressEdt.setGravity(SystemUtils.isRTL() ? Gravity.RIGHT : Gravity.LEFT);
        pwdEdt.setGravity(SystemUtils.isRTL() ? Gravity.RIGHT : Gravity.LEFT);

        // When an email is passed in, it is prefilled and focus moves straight to the password
        // field.
        String email = getIntent().getStringExtra("email");
        if (!TextUtils.isEmpty(email)) {
            emailAddressEdt.setText(email);
            pwdEdt.setFocusable(true);
            pwdEdt.setFocusableInTouchMode(true);
            pwdEdt.requestFocus();
        }

        // The presenter receives this activity as its RefreshV2Interface and is released in
        // onDestroy.
        loginPresenter = new LoginPresenter(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetPwdTxt:
                Count.getInstance().onEvent("email_forgotpassword_click");
                startActivity(new Intent(this, ResetEmailPwdActivity.class));
                break;
            case R.id.registerTxt:
                Count.getInstance().onEvent("login_em_click_signup");
                startActivity(new Intent(EmailLoginActivity.this, EmailAccountSignUpActivity.class));
                break;
            case R.id.view_fail_feed_back:
                Count.getInstance().onEvent("login_feedback_click");
                hideTip();
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", ConstantParams.FEEDBACK_H5_URL);

                // The report is a JSON string with loginType "3" and loginFailInfo holding the
                // last errInfo, which is empty if no failure has been recorded yet.
                JSONObject errorInfo = new JSONObject();
                try {
                    errorInfo.put("loginType", "3");
                    errorInfo.put("loginFailInfo", errInfo);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                intent.putExtra("errInfo", errorInfo.toString());
                intent.putExtra("origin", "login");
                startActivity(intent);
                break;
            case R.id.loginTxt:
                // True only if both fields were non-empty at the last edit; the email format is
                // still checked before the presenter is called.
                if (isLoginSelect) {
                    String email = emailAddressEdt.getText().toString();
                    if (!FormatVerifyUtils.isEmailFormat(email)) {
                        ToastUtil.showLongToast(R.string.register_email_fail);
                        break;
                    }

                    loginPresenter.login(new Email(this, email, pwdEdt.getText().toString()));
                    Count.getInstance().onEvent("login_em_click");
                    //点击事件上报
                    Map<String, String> map = new HashMap<>();
                    map.put("login_type", "Email");
                    Count.getInstance().onEventV2("login_click", map);
                } else {
                    // With the button inactive, a toast appears only for an empty password; an
                    // empty email with a filled password shows nothing.
                    if (TextUtils.isEmpty(pwdEdt.getText())) {
                        ToastUtil.showShortToast(R.string.register_too_weak_password);
                    }
                }
                break;
        }

        // Placed after the switch, so it runs for every click, including those that broke out
        // early.
        Log.i("ViewExtension", "setOnClickListenerDebounced", view.toString());
    }


    @Override
    public void showLoading(int requestCode) {
        // Creates a new dialog on each call; requestCode is not used.
        loading = DialogFactory.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        // loading is null until showLoading has run at least once.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void onError(String errInfo, Throwable t, @NotNull StatModel statModel) {
        hideLoading();
        // Without a connection only the network toast is shown; the banner, errInfo and the
        // failure event are all skipped.
        if (!NetWorkUilts.isNetworkConnected(this)) {
            ToastUtil.showShortToast(CommonApplication.getInstance().getResources().getString(R.string.networktips));
            return;
        }
        showTip();
        // errInfo is taken in this order: the text passed in, then the throwable's message, then
        // the generic unknown-failure string, and only the first two are toasted. For example, an
        // empty errInfo with t carrying "timeout" toasts the localized message and stores
        // "timeout".
        if (!TextUtils.isEmpty(errInfo)) {
            ToastUtil.showShortToast(errInfo);
            this.errInfo = errInfo;
        } else if (t.getMessage() != null) {
            ToastUtil.showShortToast(t.getLocalizedMessage());
            this.errInfo = t.getMessage();
        } else
            this.errInfo = CommonApplication.getInstance().getResources().getString(R.string.login_fail_unknow_tips);
        Count.getInstance().onEvent("email_login_failed");
    }

    @Override
    public void fetchedData(boolean isLoadMore, LoginResponse.Login login) {
        // Success only records the analytics event here.
        Count.getInstance().onEvent("email_login_success"
        );
    }


    /**
     * 隐藏登录失败提示
     */
    public final void hideTip() {
        if (view_fail_tip.getVisibility() == View.VISIBLE) {
            // Slides the banner up by its own height, -1 relative to itself on the Y axis, over
            // 400 ms, and marks it GONE.
            TranslateAnimation dismissAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            dismissAnim.setDuration(400);
            view_fail_tip.startAnimation(dismissAnim);
            view_fail_tip.setVisibility(View.GONE);
            // When the slide-out ends, any pending auto-hide timer is cancelled so it cannot call
            // hideTip later.
            dismissAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (feedbackDisposable != null && !feedbackDisposable.isDisposed()) {
                        feedbackDisposable.dispose();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 显示登录失败提示
     */
    public final void showTip() {
        // Runs only while the banner is hidden, so repeated failures neither restart the slide nor
        // log the show event twice.
        if (view_fail_tip.getVisibility() != View.VISIBLE) {
            // Slides in from one own height above its place down to its resting position over 400
            // ms.
            TranslateAnimation showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
            showAnim.setDuration(400);
            view_fail_tip.setVisibility(View.VISIBLE);
            view_fail_tip.startAnimation(showAnim);
            startTimer();
            Count.getInstance().onEvent("login_feedback_show");
        }
    }

    @SuppressLint("CheckResult")
    private void startTimer() {
        // An active timer is kept, so overlapping calls do not stack several auto-hides.
        if (feedbackDisposable != null && !feedbackDisposable.isDisposed()) {
            return;
        }
        // After 3000 ms the tick is moved to the main thread, because hideTip changes views.
        feedbackDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> hideTip());
    }

    @Override
    public void onDestroy() {
        // Removes the registration made in init and releases the presenter.
        super.onDestroy();
        ActivityManager.getInstance().remove(getLocalClassName());
        loginPresenter.onDestroy();
    }
}
