package in.lanrelin.liveher.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewParent;
import androidx.recyclerview.widget.RecyclerView;
import in.lanrelin.liveher.AccountJobsKit;
import in.lanrelin.liveher.LauncherKit;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.SocialJobsSupport;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.live.newroom.act.RoomGamesJobsTest;
import in.lanrelin.liveher.live.newroom.act.RoomJobsTest;
import in.lanrelin.liveher.mall.ui.dialog.StoreBuyDialog;
import in.lanrelin.liveher.mall.ui.dialog.StoreConfirmBuyDialog;
import in.lanrelin.liveher.ui.act.MallActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.StoreApi;
import standin.server.Store;

/**
 * The store (O1) against the stand-in server: the store screen lists the new and popular items, and
 * an item tapped, bought and confirmed leaves the wallet and is owned; without the diamonds for it
 * nothing is bought. Dressing up (O2): an owned item is worn from the backpack list of its type,
 * which the room's dress-up entry opens; a worn frame shows on its wearer's seat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MallJobsTest extends StandInServerTest {

    /** Opens the store, taps the item of that price (its tile shows the price) and confirms buying it; returns the buyer (with that many diamonds and coins). */
    private static Store.User buyFromTheStore(String email, int price, long balance) throws Exception {
        String uid = signIn(email);
        Store.User me = server.store().user(uid);
        me.diamonds = me.coins = balance;
        AccountJobsKit.online();
        MallActivity store = shop = LauncherKit.meRow(LauncherKit.startMain(), R.id.view_me_store_bg_click, in.lanrelin.liveher.ui.act.StoreActivity.class);
        tap(tile(store, price));
        Dialog buy = dialog(StoreBuyDialog.class);
        assertNotNull("tapping an item offers it", buy);
        tap(buy.findViewById(R.id.mBuyBtn));
        Dialog confirm = dialog(StoreConfirmBuyDialog.class);
        assertNotNull("buying asks to confirm", confirm);
        asked = ((android.widget.TextView) confirm.findViewById(R.id.txtStoreConfirmDesc)).getText().toString();
        tap(confirm.findViewById(R.id.txtStoreConfirmOk));
        return me;
    }

    /** The store screen and the confirmation's question of the last buyFromTheStore. */
    private static MallActivity shop;
    private static String asked;

    /** The store's tile of the item of that price (the tile shows the price). */
    private static View tile(MallActivity store, int price) throws Exception {
        View name = waitFor(() -> {
            SocialJobsSupport.layout(store);
            return findText(store.getWindow().getDecorView(), price + " · ");
        });
        assertNotNull("the store lists the item of " + price, name);
        View row = name;
        for (ViewParent p = row.getParent(); !(p instanceof RecyclerView); p = p.getParent()) row = (View) p;
        return row;
    }

    private static List<StoreApi.Owned> owned(Store.User u) {
        return server.store().data.owned.getOrDefault(u.uid, new java.util.ArrayList<>());
    }

    @Test
    public void anItemBoughtInTheStoreIsPaidForAndOwned() throws Exception {
        Store.User me = buyFromTheStore("abe@example.com", 20, 1000); // the voice wave, paid in coins (buy_type 1)
        assertEquals("Buy for 30 days for 20 coins?", asked);
        assertNotNull("the item is owned", waitFor(() -> owned(me).isEmpty() ? null : owned(me)));
        assertEquals(301, owned(me).get(0).resId);
        assertEquals(1000 - 20, me.coins);
        // the buy dialog and its tile show its pictures, the ones the server keeps for it
        assertNotNull("the buy dialog shows the item", shows(dialog(StoreBuyDialog.class).findViewById(R.id.mImage1), "store_item/301.png"));
        assertNotNull("the bought item's tile shows its picture", shows(tile(shop, 20).findViewById(R.id.ivIcon), "store_icon/301.png"));
    }

    /** True once the picture drawn whole within the window is the one the server keeps under key (its centre's colour), or null. */
    private static Boolean shows(android.widget.ImageView icon, String key) throws InterruptedException {
        return waitFor(() -> {
            Integer colour = keptColour(key);
            if (colour == null || !RoomGamesJobsTest.whole(icon) || !(icon.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return null;
            android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) icon.getDrawable()).getBitmap();
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == colour ? true : null;
        });
    }

    /** The centre colour of the picture that the server keeps under key, or null. */
    private static Integer keptColour(String key) {
        standin.server.ObjectStoreApi.StoredObject kept = server.store().data.objects.get(key);
        if (kept == null) return null;
        try {
            java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(kept.data)));
            return picture.getRGB(picture.getWidth() / 2, picture.getHeight() / 2);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void withoutTheDiamondsNothingIsBought() throws Exception {
        Store.User me = buyFromTheStore("bea@example.com", 500, 100);
        assertNotNull("the user is told", waitFor(() -> "Not enough diamonds".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        Dialog recharge = dialog(in.lanrelin.liveher.widget.dialog.NoCoinDialog.class);
        assertNotNull("and offered a recharge", recharge);
        assertEquals("in words that fit coins and diamonds alike", "Not enough balance. Recharge to go on.",
                ((android.widget.TextView) recharge.findViewById(R.id.txtDialogRechargeTips)).getText().toString());
        assertTrue(owned(me).isEmpty());
        assertEquals(100, me.diamonds);
    }

    @Test
    public void anOwnedFrameIsWornFromTheBackpack() throws Exception {
        String uid = signIn("cal@example.com");
        StoreApi.Owned frame = new StoreApi.Owned();
        frame.resId = 401;
        frame.resType = 2; // MallConstant.ACT_MALL_MIC_FRAME
        frame.until = System.currentTimeMillis() + 86_400_000L;
        server.store().data.owned.put(uid, new java.util.ArrayList<>(List.of(frame)));

        // The room's dress-up entry opens the store for dressing up; its first tile, the mic frames, lists what the user owns.
        in.lanrelin.liveher.live.newroom.act.YSRoomActivity room = RoomJobsTest.enterAndWait(RoomJobsTest.seededRoom(0), uid);
        tap(RoomJobsTest.bottomMenu(room).findViewById(R.id.iv_pz));
        MallActivity dressing = LauncherKit.next(MallActivity.class);
        RecyclerView tiles = waitFor(() -> {
            RecyclerView list = dressing.findViewById(R.id.rvMall);
            return list != null && list.findViewHolderForAdapterPosition(0) != null ? list : null;
        });
        assertNotNull("the store shows its tiles", tiles);
        String frames = dressing.getString(in.lanrelin.liveher.mall.R.string.mall_mic_frame);
        assertNotNull("the first tile is the frames'", findText(tiles.findViewHolderForAdapterPosition(0).itemView, frames));
        tap(tiles.findViewHolderForAdapterPosition(0).itemView);
        in.lanrelin.liveher.ui.act.MallDetailActivity backpack = LauncherKit.next(in.lanrelin.liveher.ui.act.MallDetailActivity.class);
        View button = waitFor(() -> {
            SocialJobsSupport.layout(backpack);
            return backpack.findViewById(R.id.tvBtn);
        });
        assertNotNull("the backpack lists the owned frame", button);
        assertNotNull("by its name, within the window below its picture", waitFor(() -> ((android.widget.ImageView) backpack.findViewById(R.id.ivIcon)).getDrawable() != null
                && RoomGamesJobsTest.whole(findText(backpack.getWindow().getDecorView(), "Rose Frame")) ? true : null));
        tap(button);
        assertNotNull("the frame is worn", waitFor(() -> frame.worn ? Boolean.TRUE : null));

        // back in the room, the wearer takes a seat, which shows the frame's picture
        backpack.onBackPressed();
        dressing.onBackPressed();
        in.lanrelin.liveher.live.newroom.view.BaseLiveView seat = waitFor(() -> {
            for (in.lanrelin.liveher.live.newroom.view.BaseLiveView v : room.getBinding().layoutRoomViewMic.getMMicList()) if (v.getIndex() > 0 && v.isFree()) return v;
            return null;
        });
        tap(seat);
        assertNotNull("the seat shows the worn frame", waitFor(() -> seat.img_mic_frame.isShown()
                && "https://liveher-media.oss-ap-southeast-1.aliyuncs.com/store_item/401.png".equals(seat.getmMicFrameUrl()) ? Boolean.TRUE : null));
        // so does the wearer's card, which a tap on the seat opens (once the seats take taps again, 500 ms on)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        tap(seat);
        assertNotNull("the card shows the worn frame round the avatar", waitFor(() -> {
            androidx.fragment.app.DialogFragment card = (androidx.fragment.app.DialogFragment) room.getSupportFragmentManager()
                    .findFragmentByTag(in.lanrelin.liveher.live.newroom.dialog.RoomUserInfoCardDialog.class.getName());
            in.lanrelin.liveher.widget.FrameAvatar2View head = card == null || card.getDialog() == null ? null : card.getDialog().findViewById(R.id.mFrameAvatar);
            return head != null && head.isShown() && "https://liveher-media.oss-ap-southeast-1.aliyuncs.com/store_item/401.png".equals(head.getFrameView().getTag()) ? Boolean.TRUE : null;
        }));
    }
}
