package in.lanrelin.liveher.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.lanrelin.liveher.AccountJobsKit;
import in.lanrelin.liveher.LauncherKit;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.mall.ui.act.RechargeStartLevelDetailActivity;
import in.lanrelin.liveher.ui.act.MallRoomLockActivity;
import in.lanrelin.liveher.ui.act.StoreActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.server.Store;
import standin.server.StoreApi;

/**
 * The store's extras from the me tab (O3, O4, O5): a ride offered opens the preview of its effect,
 * whose file is fetched from the server, unpacked and played once; a room lock bought from the store's lock tile goes
 * to the backpack for its days and is paid from the diamonds; the recharge-star row, and the
 * level-up dialog of a pushed new level, show the level that the diamonds recharged reach.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MallExtrasJobsTest extends StandInServerTest {
    @Before
    public void online() {
        AccountJobsKit.online();
    }

    private static MainActivity meTab() throws Exception {
        MainActivity main = LauncherKit.startMain();
        LauncherKit.meTab(main);
        return main;
    }

    /** The me tab's store, then a tap on its tile at this position. */
    public static void tapStoreTile(int position) throws Exception {
        MainActivity main = meTab();
        tap(main.findViewById(R.id.view_me_store_bg_click));
        StoreActivity store = LauncherKit.next(StoreActivity.class);
        RecyclerView tiles = waitFor(() -> {
            RecyclerView list = store.findViewById(R.id.rvMall);
            return list != null && list.findViewHolderForAdapterPosition(position) != null ? list : null;
        });
        assertNotNull("the store shows its tiles", tiles);
        tap(tiles.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void aRoomLockBoughtInTheStoreIsOwnedForItsDays() throws Exception {
        Store.User me = server.store().user(signIn("locker@example.com"));
        me.diamonds = 500;
        tapStoreTile(6);

        MallRoomLockActivity locks = LauncherKit.next(MallRoomLockActivity.class);
        View offer = waitFor(() -> findText(locks.getWindow().getDecorView(), "100"));
        assertNotNull("the lock offers are listed", offer);
        for (ViewParent p = offer.getParent(); !(p instanceof RecyclerView); p = p.getParent()) offer = (View) p;
        tap(offer);
        assertNotNull("the lock is paid for", waitFor(() -> me.diamonds == 400 ? Boolean.TRUE : null));
        List<StoreApi.Owned> owned;
        synchronized (server.store()) { // the purchase's answer is written under this lock
            owned = server.store().data.owned.get(me.uid);
        }
        assertEquals(991, owned.get(0).resId);
        assertEquals(99, owned.get(0).resType);
        String left = locks.getString(R.string.mall_remaining_x_days, "7");
        assertNotNull("the days left show", waitFor(() -> findText(locks.getWindow().getDecorView(), left)));
    }

    /** Taps the view that opens the recharge-star levels and waits for the page to show this level. */
    private static RechargeStartLevelDetailActivity starLevelShown(View open, String level) throws Exception {
        tap(open);
        RechargeStartLevelDetailActivity star = LauncherKit.next(RechargeStartLevelDetailActivity.class);
        assertNotNull("the level of the diamonds recharged", waitFor(() -> {
            TextView shown = star.findViewById(R.id.txtRechargestarHeaderCurrentlevel);
            return shown != null && shown.getText().toString().contains(level) ? Boolean.TRUE : null;
        }));
        return star;
    }

    @Test
    public void theRechargeStarRowShowsTheLevelTheRechargesReach() throws Exception {
        Store.User me = server.store().user(signIn("star@example.com"));
        me.recharged = 1500;
        MainActivity main = meTab();
        RechargeStartLevelDetailActivity star = starLevelShown(main.findViewById(R.id.view_me_recharge_star_bg_click), "Star 2");
        View none = star.findViewById(R.id.txtRechargestarHeaderNo), label = star.findViewById(R.id.txtRechargestarHeaderUniqueid);
        android.graphics.Rect noneAt = new android.graphics.Rect(), labelAt = new android.graphics.Rect();
        assertTrue("no unique id yet: None and its label lie within the window",
                shown(none).getGlobalVisibleRect(noneAt) && label.getGlobalVisibleRect(labelAt)
                        && noneAt.height() == none.getHeight() && labelAt.height() == label.getHeight());
        assertTrue("None stands beside its Unique ID label", noneAt.top == labelAt.top && noneAt.left >= labelAt.right);
        TextView go = star.findViewById(R.id.txtRechargestarHeaderRideGo);
        assertEquals("the ride's button says where it goes", star.getString(R.string.btn_go), go.getText().toString());
        assertTrue("a finger's size", go.getHeight() >= 48 * go.getResources().getDisplayMetrics().density - 1);
        tap(go);
        LauncherKit.next(in.lanrelin.liveher.ui.act.MallActivity.class);
        in.lanrelin.liveher.ui.act.MallDetailActivity rides = LauncherKit.next(in.lanrelin.liveher.ui.act.MallDetailActivity.class);
        assertEquals("it opens my rides to wear", star.getString(R.string.mall_ride), rides.binding.relativeToolbarRoot.title.getText().toString());
    }

    /**
     * O4's level-up: the push of a new level (data "t" 16 of the app's Firebase messages, which the
     * test hands to the app's messaging service as Firebase does) shows the level-up dialog on the
     * main screen, whose privileges button opens the levels page.
     */
    @Test
    public void aLevelUpPushOpensTheLevelsPage() throws Exception {
        Store.User me = server.store().user(signIn("rise@example.com"));
        me.recharged = 5500;
        LauncherKit.startMain();
        com.google.gson.JsonObject custom = new com.google.gson.JsonObject();
        custom.addProperty("to_uid", me.uid);
        custom.addProperty("badge_id", 3);
        custom.addProperty("en_badge_name", "Star 3");
        org.robolectric.Robolectric.setupService(in.lanrelin.liveher.msg.service.FcmService.class).onMessageReceived(
                new com.google.firebase.messaging.RemoteMessage.Builder("standin@fcm.googleapis.com")
                        .addData("t", "16").addData("custom", custom.toString()).build());
        android.app.Dialog up = dialog(in.lanrelin.liveher.widget.dialog.BadgeLevelUpDialog.class);
        assertNotNull("the level-up shows", up);
        assertNotNull("it names the new level", findText(up.getWindow().getDecorView(), "Star 3"));
        starLevelShown(up.findViewById(R.id.tvGetPrivileges), "Star 3");
    }

    @Test
    public void aRideIsPreviewedFromTheServersEffectFile() throws Exception {
        server.store().user(signIn("look@example.com"));
        tapStoreTile(1);
        in.lanrelin.liveher.ui.act.MallDetailActivity detail = LauncherKit.next(in.lanrelin.liveher.ui.act.MallDetailActivity.class);
        View item = waitFor(() -> findText(detail.getWindow().getDecorView(), "300 · "));
        assertNotNull("the rides are listed", item);
        for (ViewParent p = item.getParent(); !(p instanceof RecyclerView); p = p.getParent()) item = (View) p;
        tap(item);
        android.app.Dialog preview = waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof in.lanrelin.liveher.mall.ui.fragms.EffectPreviewDialogFragment
                ? org.robolectric.shadows.ShadowDialog.getLatestDialog() : null);
        assertNotNull("offered, the ride's preview opens", preview);
        assertNotNull("it plays once and closes", waitFor(() -> preview.isShowing() ? null : Boolean.TRUE));
        // it played the file unpacked from the server's answer
        java.io.File effect = waitFor(() -> {
            java.io.File f = new java.io.File(in.lanrelin.liveher.ResourceDownload2Manager.getInstance().act(0, 101, 1));
            return f.isFile() ? f : null;
        });
        assertNotNull("the server's effect file is fetched and unpacked", effect);
        assertEquals("placeholder effect 101", new String(java.nio.file.Files.readAllBytes(effect.toPath()), java.nio.charset.StandardCharsets.UTF_8));
    }
}
