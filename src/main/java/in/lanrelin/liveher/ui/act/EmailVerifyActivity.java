/*
 * Shows a notice that a verification mail was sent to the address in the "email" intent extra, and
 * offers either opening a mail app or going back to login. To open mail, it scans every launcher
 * activity and keeps those whose class or package name contains "mail". No match does nothing, and
 * one match is launched directly. Several matches fill a bottom sheet list through
 * SelectEmailAdapter, whose item clicks launch the chosen package and dismiss the sheet held in
 * userDialog. Both the help and back-to-login buttons open EmailLoginActivity and close this
 * screen.
 */
package in.lanrelin.liveher.ui.act;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mars.xlog.Log;

import in.lanrelin.liveher.BaseActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.live.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮件验证
 */
public class EmailVerifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * init writes the tips text here, so it relies on setViewsAndEvents having bound this view
     * first.
     */
    public TextView tipsTxt;
    /**
     * Read from the intent extra; if the extra is absent this is null and String.format renders it
     * as the text "null".
     */
    public String email;
    /**
     * Holds the most recently shown sheet so the item click callback can dismiss it; it stays null
     * until more than one mail app is found.
     */
    public BottomSheetDialog userDialog;

    @Override
    public int setLayout() {
        return R.layout.activity_email_verify;
    }

    @Override
    public void setViewsAndEvents() {
        tipsTxt = findViewById(R.id.tv_email_tips);
        findViewById(R.id.tv_open_email).setOnClickListener(this);
        findViewById(R.id.tv_help).setOnClickListener(this);
        findViewById(R.id.tv_back_login).setOnClickListener(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(R.string.txt_email_verify);
        setLineVisibility(View.GONE);
        email = getIntent().getStringExtra("email");
        String tips = String.format(getResources().getString(R.string.txt_verify_tips), email);
        tipsTxt.setText(tips);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 打开邮箱
            case R.id.tv_open_email:
                openEmail();
                break;
            case R.id.tv_help:
            case R.id.tv_back_login:
                // 返回登录
                Intent backLoginIntent = new Intent(this, EmailLoginActivity.class);
                // Only back-to-login hands the address on; help passes an empty string, so the
                // login screen receives no address in that case.
                backLoginIntent.putExtra("email", (view.getId() == R.id.tv_back_login) ? email : "");
                startActivity(backLoginIntent);
                // Finishing removes this screen from the back stack, so pressing back on the login
                // screen does not return here.
                finish();
                break;
        }
        // Runs after the switch, so every click is logged, including ids that match no case.
        Log.i("ViewExtension", "setOnClickListenerDebounced", view.toString());
    }

    // 打开邮箱
    public final void openEmail() {
        // ACTION_MAIN with CATEGORY_LAUNCHER lists every launchable activity, which is then
        // narrowed by name below.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, 0);
        List<ResolveInfo> appLists = new ArrayList();
        for (ResolveInfo appInfo : resolveInfos) {
            // The match is a case-insensitive substring test, so an app with two launcher
            // activities that both match appears twice in the list.
            if (appInfo.activityInfo.name.toLowerCase().contains("mail")
                    || appInfo.activityInfo.packageName.toLowerCase().contains("mail")) {
                appLists.add(appInfo);
            }
        }

        switch (appLists.size()) {
            case 0: //没有应用可以打开
                // Nothing is shown to the user when no installed app matches.
                break;
            case 1: //只有一个应用可以打开
                startActivity(getPackageManager().getLaunchIntentForPackage(appLists.get(0).activityInfo.packageName));
                break;
            default: //有多个应用可以打开
                View userLayout = View
                        .inflate(this, R.layout.dialog_select_options, null);
                RecyclerView menuList = userLayout.findViewById(R.id.menuList);
                menuList.setVerticalScrollBarEnabled(false);
                menuList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                SelectEmailAdapter adapter = new SelectEmailAdapter(appLists);
                menuList.setAdapter(adapter);
                adapter.setOnItemClickLitener(new BaseAdapter.OnItemClickLitener<ResolveInfo>() {
                    @Override
                    public void onItemClick(View view, ResolveInfo resolveInfo, int position) {
                        // 通过包名，启动第三方Activity
                        startActivity(getPackageManager().getLaunchIntentForPackage(resolveInfo.activityInfo.packageName));
                        if (userDialog != null) {
                            userDialog.dismiss();
                        }
                    }
                });

                userDialog = new BottomSheetDialog(this);
                userDialog.setContentView(userLayout);

                // The design_bottom_sheet view is the sheet's own container, so colouring it
                // replaces the default sheet background behind the inflated layout.
                View parent = userDialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
                parent.setBackgroundColor(getResources().getColor(2131100808));
                // Showing a dialog on an activity that is already finishing is skipped, since its
                // window is being torn down.
                if (!isFinishing()) {
                    userDialog.show();
                }
                break;
        }
    }

    /**
     * Binds the filtered launcher entries into rows and forwards row clicks to the listener set
     * through BaseAdapter.
     */
    public final class SelectEmailAdapter extends BaseAdapter<SelectEmailHolder, ResolveInfo> {

        public List<ResolveInfo> appLists;

        public SelectEmailAdapter(List<ResolveInfo> listData) {
            appLists = listData;
        }

        public SelectEmailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SelectEmailHolder(LayoutInflater.from(EmailVerifyActivity.this).inflate(R.layout.menu_item_layout, parent, false));
        }

        public void onBindViewHolder(SelectEmailHolder holder, final int position) {
            // Label and icon are loaded from the package manager on every bind rather than cached.
            holder.nameTxt.setText(appLists.get(position).loadLabel(getPackageManager()));
            holder.iconImg.setBackground(appLists.get(position).loadIcon(getPackageManager()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("ViewExtension", "setOnClickListenerDebounced", v.toString());
                    if (mOnItemClickLitener != null) {
                        // The position captured at bind time selects the entry; the row's itemView
                        // is passed, which is the same view as v.
                        mOnItemClickLitener.onItemClick(holder.itemView, appLists.get(position), position);
                    }
                }
            });
        }

        public int getItemCount() {
            return appLists.size();
        }
    }

    public final class SelectEmailHolder extends RecyclerView.ViewHolder {
        public ImageView iconImg;
        public TextView nameTxt;

        public SelectEmailHolder(View view) {
            super(view);
            nameTxt = view.findViewById(R.id.txt_name);
            iconImg = view.findViewById(R.id.img_icon);
        }
    }

}
