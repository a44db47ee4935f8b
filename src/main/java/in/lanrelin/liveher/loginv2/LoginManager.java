/*
 * The session and navigation hub. It holds the user state (signed in or visitor): loginCheck runs
 * an action only for signed-in users and sends visitors to sign in. The go* methods open the
 * app's screens (profile, chat, VIP, wallet, family, level, badges, settings) by class name with
 * the extras those screens read; goRoom asks the main screen to enter a voice room through a
 * RoomParams event, and goGameRoom opens the game room screen. Screens are named rather than
 * linked so that this hub does not depend on every screen's code.
 */
package in.lanrelin.liveher.loginv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import in.lanrelin.liveher.widget.dialog.YSBindingDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;

import in.lanrelin.liveher.config.ConstantParams;
import in.lanrelin.liveher.model.RoomParams;
import in.lanrelin.liveher.model.UserBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginManager {

    private static final String ACT = "in.lanrelin.liveher.ui.act.";
    public static final String SPLASH_ACTIVITY = "in.lanrelin.liveher.SplashActivity";
    public static final String GAME_ROOM_ACTIVITY = "in.lanrelin.liveher.live.newroom.act.YSGameRoomActivity";
    public static final String CHAT_DIALOG = "in.lanrelin.liveher.widget.dialog.RoomChatDialog";
    public static final String CREATE_ROOM_DIALOG = "in.lanrelin.liveher.dialog.CreateRoomDialog";
    private static final String LOGOUT_TASK = "in.lanrelin.liveher.utils.LoginTask";
    private static final String GAME_ROOM_PREFIX = "g:";
    private static final String LIVE_BUNDLE_KEY = "live_bundle";

    public static final LoginManager instance = new LoginManager();

    private UserState userState = new VsitorState();

    public static LoginManager getInstance() {
        return instance;
    }

    public UserState getUserState() {
        return userState;
    }

    public void setUserState(UserState state) {
        userState = state == null ? new VsitorState() : state;
    }

    public boolean isLogin() {
        return userState.isLogin();
    }

    public boolean isVsitor() {
        return !userState.isLogin();
    }

    public void loginCheck(Context context, Function0<Unit> action) {
        userState.loginCheck(context, action == null ? null : action::invoke);
    }

    private static Context ctx(Context context) {
        if (context != null) {
            return context;
        }
        Activity top = ActivityUtils.getTopActivity();
        return top != null ? top : Utils.getApp();
    }

    private static Intent intent(Context context, String className) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }

    private static FragmentActivity topFragmentActivity(Context context) {
        Context c = context;
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof FragmentActivity) {
                return (FragmentActivity) c;
            }
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        Activity top = ActivityUtils.getTopActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }

    private static Fragment showDialog(FragmentManager fm, String className, Bundle args) {
        if (fm == null || fm.isStateSaved()) {
            return null;
        }
        Fragment fragment = fm.getFragmentFactory().instantiate(Utils.getApp().getClassLoader(), className);
        fragment.setArguments(args);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(fm, className);
        }
        return fragment;
    }

    // ---- session ----

    public void goLogin(Context context) {
        Context c = ctx(context);
        start(c, intent(c, ACT + "LoginActivity"));
    }

    /**
     * Ends the session: cancels requests, clears the stored session and shows the login screen.
     */
    @SuppressWarnings("unchecked")
    public void logOut() {
        // The logout task lives with the room code it also clears, so it is found by name.
        try {
            Object task = Class.forName(LOGOUT_TASK).getDeclaredConstructor().newInstance();
            ((android.os.AsyncTask<Void, Void, Object>) task).execute();
        } catch (ReflectiveOperationException | ClassCastException e) {
            setUserState(new VsitorState());
            goLogin(null);
        }
    }

    /**
     * Starts the app again from the splash screen, for example after the system killed it.
     */
    public void restart(Activity activity) {
        Intent intent = intent(activity, SPLASH_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    // ---- rooms ----

    public void goRoom(String roomId) {
        goRoom(null, roomId, "", false);
    }

    public void goRoom(Context context, String roomId) {
        goRoom(context, roomId, "", false);
    }

    public void goRoom(Context context, String roomId, String source) {
        goRoom(context, roomId, source, false);
    }

    /**
     * Enters the voice room; greenChannel skips the checks made before leaving the current room.
     */
    public void goRoom(Context context, String roomId, String source, boolean greenChannel) {
        if (roomId == null || roomId.isEmpty()) {
            return;
        }
        RoomParams params = new RoomParams(roomId, new Bundle(), false, null);
        params.setMIsGreenChannel(greenChannel);
        if (source != null && !source.isEmpty()) {
            params.getBundle().putString("source", source);
        }
        goRoom(context, params);
    }

    /**
     * Enters the room; pageId is the page it was entered from, kept as the enter source.
     */
    public void goRoom(Context context, String roomId, int pageId) {
        if (roomId == null || roomId.isEmpty()) {
            return;
        }
        RoomParams params = new RoomParams(roomId, new Bundle(), false, null);
        params.setEnterSource(pageId);
        goRoom(context, params);
    }

    /**
     * Enters the room of params; pageId is the page it was entered from, kept as the enter source.
     */
    public void goRoom(Context context, RoomParams params, int pageId) {
        if (params == null) {
            return;
        }
        params.setEnterSource(pageId);
        goRoom(context, params);
    }

    public void goRoom(Context context, RoomParams params) {
        if (params == null) {
            return;
        }
        if (params.getMRoomId().startsWith(GAME_ROOM_PREFIX)) {
            goGameRoom(params.getMRoomId(), params.getBundle());
            return;
        }
        EventBus.getDefault().post(params);
    }

    public void goGameRoom(String roomId) {
        goGameRoom(roomId, null);
    }

    public void goGameRoom(String roomId, Bundle bundle) {
        if (roomId == null || roomId.isEmpty()) {
            return;
        }
        Context c = ctx(null);
        Intent intent = intent(c, GAME_ROOM_ACTIVITY);
        intent.putExtra("roomId", roomId);
        if (bundle != null) {
            intent.putExtra(LIVE_BUNDLE_KEY, bundle);
        }
        start(c, intent);
    }

    /**
     * Opens the create-room dialog.
     */
    public void createRoom(Activity activity) {
        FragmentActivity fa = topFragmentActivity(activity);
        if (fa != null) {
            showDialog(fa.getSupportFragmentManager(), CREATE_ROOM_DIALOG, new Bundle());
        }
    }

    // ---- people ----

    public void goHomePage(String aid) {
        goHomePage(null, aid, 0, 0);
    }

    public void goHomePage(Context context, String aid) {
        goHomePage(context, aid, 0, 0);
    }

    public void goHomePage(String aid, int enterType) {
        goHomePage(null, aid, enterType, 0);
    }

    public void goHomePage(String aid, int enterType, int enterIndex) {
        goHomePage(null, aid, enterType, enterIndex);
    }

    /**
     * The profile of aid; enterType is the page it was opened from, enterIndex the tab to show.
     */
    public void goHomePage(Context context, String aid, int enterType, int enterIndex) {
        if (aid == null || aid.isEmpty()) {
            return;
        }
        Context c = ctx(context);
        Intent intent = intent(c, ACT + "PersonalInfoActivity");
        intent.putExtra("aid", aid);
        intent.putExtra("enter_type", enterType);
        intent.putExtra("enter_index", enterIndex);
        start(c, intent);
    }

    /**
     * The moments tab of aid's profile.
     */
    public void goMyVlog(Context context, String aid) {
        goHomePage(context, aid, 0, 0);
    }

    /**
     * The private chat with user, shown over the current screen.
     */
    public void go1v1Chat(Context context, UserBean user, int accept) {
        FragmentActivity fa = topFragmentActivity(context);
        if (fa != null) {
            go1v1ChatDialog(fa.getSupportFragmentManager(), user, accept);
        }
    }

    /** The chat dialog shown, or null when none could be shown. */
    public YSBindingDialogFragment<?> go1v1ChatDialog(FragmentManager fm, UserBean user, int accept) {
        if (user == null) {
            return null;
        }
        Bundle args = new Bundle();
        args.putSerializable("arg_user_bean", user);
        args.putInt("arg_accept", accept);
        return (YSBindingDialogFragment<?>) showDialog(fm, CHAT_DIALOG, args);
    }

    // ---- account and wallet ----

    public void goMyVIP() {
        goMyVIP(null, 0);
    }

    public void goMyVIP(Context context) {
        goMyVIP(context, 0);
    }

    /**
     * The VIP page showing vipLevel (0 for the user's own level).
     */
    public void goMyVIP(Context context, int vipLevel) {
        Context c = ctx(context);
        Intent intent = intent(c, ACT + "NewVipActivity");
        if (vipLevel > 0) {
            intent.putExtra("vipLevel", vipLevel);
        }
        start(c, intent);
    }

    public void goMyVIPNew(Context context, int vipLevel) {
        goMyVIP(context, vipLevel);
    }

    public void goWallet(Context context) {
        Context c = ctx(context);
        start(c, intent(c, ACT + "WalletActivity"));
    }

    /**
     * The wallet with its diamond page (true) or its coin page (false) in front.
     */
    public void goWallet(Context context, boolean diamondPage) {
        Context c = ctx(context);
        Intent intent = intent(c, ACT + "WalletActivity");
        intent.putExtra("diamond", diamondPage ? 0 : 1);
        start(c, intent);
    }

    public void goStore(Context context) {
        Context c = ctx(context);
        start(c, intent(c, ACT + "StoreActivity"));
    }

    /**
     * The wallet opened from a given place (1 the me tab); the wallet reads it as recharge_type.
     */
    public void goWallet(Context context, int rechargeType) {
        Context c = ctx(context);
        Intent intent = intent(c, ACT + "WalletActivity");
        intent.putExtra("recharge_type", rechargeType);
        start(c, intent);
    }

    public void goLevel(Context context) {
        Context c = ctx(context);
        start(c, intent(c, ACT + "MyLevelActivity"));
    }

    /**
     * The badges of uid, with the avatar and frame to show them on.
     */
    public void goMyBadge(Context context, String uid, String head, String micFrame) {
        Context c = ctx(context);
        Intent intent = intent(c, ACT + "Badge3Activity");
        intent.putExtra("aid", uid);
        intent.putExtra("head", head);
        intent.putExtra("mic", micFrame);
        start(c, intent);
    }

    /**
     * The task centre page; fromRoom tells the page it was opened inside a room.
     */
    public void goTask(Context context, boolean fromRoom) {
        Context c = ctx(context);
        Intent intent = intent(c, ACT + "WebActivity");
        intent.putExtra("url", ConstantParams.KEY_TASK_CENTER);
        intent.putExtra("enter_type", fromRoom ? 1 : 0);
        start(c, intent);
    }

    public void goInfoEdit(Context context) {
        Context c = ctx(context);
        start(c, intent(c, ACT + "PersonalInfoEditActivity"));
    }

    public void goAccount(Context context) {
        Context c = ctx(context);
        start(c, intent(c, ACT + "AccountActivity"));
    }

    public void goBlackList(Context context) {
        Context c = ctx(context);
        start(c, intent(c, ACT + "BlockedListActivity"));
    }

    /**
     * The app's notification options (NotiOptionsActivity).
     */
    public void goNotiOptions(Context context) {
        Context c = ctx(context);
        start(c, intent(c, ACT + "NotiOptionsActivity"));
    }

    // ---- family ----

    public void goFamilyHome(int familyRid) {
        Context c = ctx(null);
        Intent intent = intent(c, ACT + "family.FamilyHomePageActivity");
        intent.putExtra("familyRid", familyRid);
        start(c, intent);
    }

    public void goFamilyHome(String familyRid) {
        Integer rid = parse(familyRid);
        if (rid != null) {
            goFamilyHome(rid);
        }
    }

    public void goFamilyInfo(int familyRid, int pageType) {
        Context c = ctx(null);
        Intent intent = intent(c, ACT + "family.FamilyInformationActivity");
        intent.putExtra("familyRid", familyRid);
        intent.putExtra("pageType", pageType);
        start(c, intent);
    }

    public void goFamilyRequestHome(int familyRid) {
        Context c = ctx(null);
        Intent intent = intent(c, ACT + "FamilyRequestListActivity");
        intent.putExtra("familyRid", familyRid);
        start(c, intent);
    }

    public void goFamilyRequestHome(String familyRid) {
        Integer rid = parse(familyRid);
        if (rid != null) {
            goFamilyRequestHome(rid);
        }
    }

    private static Integer parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
