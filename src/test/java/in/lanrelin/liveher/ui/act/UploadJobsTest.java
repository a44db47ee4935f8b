/*
 * Robolectric tests that drive upload flows through the app's own screens and then check what the
 * test server's store recorded. Each test signs in and opens a screen, then taps through to a
 * content picker and answers it with generated bytes through pick. It then polls with waitFor
 * until a user, room, family, message or moment record names a new URL. It checks that the URL's
 * path carries the uploader's uid and fetches the bytes back with stored to compare their size or
 * exact contents. All tests share server.store(), and writes the test makes to it from its own
 * thread are done under the store's monitor; the last test covers a refused upload token instead.
 */
package in.lanrelin.liveher.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import in.lanrelin.liveher.AccountJobsKit;
import in.lanrelin.liveher.LauncherKit;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.live.newroom.act.RoomJobsTest;
import in.lanrelin.liveher.network.interceptor.HostSwitchInterceptor;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Store;

/**
 * Uploads against the stand-in server and its object store: a file picked on a screen
 * (an avatar, album photo, intro video, room cover, chat or room picture, moment photo, family
 * avatar) goes to the store under the app's host setting, and what the app saves names it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UploadJobsTest extends StandInServerTest {
    @Before
    public void online() {
        AccountJobsKit.online();
    }

    /** The app's global tap guard lets the next tap through a second after the last one. */
    @org.junit.After
    public void letTheTapGuardPass() {
        // The tap guard waits one second, so idling the main looper 1100 ms (100 ms past it) keeps
        // the next test's first tap from being swallowed as a double tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** The profile editor, opened by the Me tab's edit button, once it shows the signed-in user's profile. */
    private static PersonalInfoEditActivity editor() throws Exception {
        // This runs again here, after the calling test's signIn, whereas the @Before call ran
        // before that sign-in.
        AccountJobsKit.online();
        // meRow starts from the main screen, taps the Me tab's edit icon and hands back the
        // activity of the given class that this launched.
        PersonalInfoEditActivity edit = LauncherKit.meRow(LauncherKit.startMain(), R.id.mMeEditIv, PersonalInfoEditActivity.class);
        // waitFor polls until the supplier returns non-null and yields null if it never does, so
        // assertNotNull turns a timeout into a named failure.
        assertNotNull("the profile is loaded", waitFor(edit::getMPageData));
        return edit;
    }

    /** A picture of width x height, as PNG bytes. */
    public static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A fresh TYPE_INT_RGB image is all black, so only its size carries meaning: png(48, 32)
        // decodes back to a 48 x 32 picture, which is what the tests check after the round trip.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    /**
     * The user picks a file in the system picker that the screen opens (GET_CONTENT of this type;
     * at once, or after the server's answer): the picker answers with a document that holds bytes.
     * A second passes then, as the screens' tap guards ask before the next tap.
     */
    public static void pick(Activity screen, String type, byte[] bytes) throws Exception {
        // getNextStartedActivityForResult removes each intent it returns, so any activity started
        // for a result that is not an ACTION_GET_CONTENT picker is skipped, and polling goes on
        // until the picker itself appears.
        ShadowActivity.IntentForResult picker = waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            return next == null || Intent.ACTION_GET_CONTENT.equals(next.intent.getAction()) ? next : null;
        });
        assertNotNull("the picker opens", picker);
        assertEquals(type, picker.intent.getType());
        // System.nanoTime makes each picked URI unique, so a stream registered for an earlier pick
        // is never served again for a later one.
        Uri picked = Uri.parse("content://media/external/file/" + System.nanoTime());
        // The screen reads the picked file through the application's ContentResolver, which now
        // returns these bytes for this URI; a ByteArrayInputStream can be read through only once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes));
        // receiveResult matches the picker's intent to the request code the screen used, so the
        // screen's own result handler gets RESULT_OK with the picked URI as data.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** The bytes the store serves at url, as the app reaches the store's host. */
    public static byte[] stored(String url) throws Exception {
        // Requests go through the same HostSwitchInterceptor class the app adds to its client, so
        // a URL naming the public media host reaches the server the same way the app's requests
        // do.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HostSwitchInterceptor()).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // The URL is the failure message, so a missing object fails naming it;
            // try-with-resources closes the response after its body is read.
            assertEquals(url, 200, response.code());
            return response.body().bytes();
        }
    }

    /** Chooses a new avatar from the album; the picker answers with a picture of width x height. */
    private static void pickAvatar(PersonalInfoEditActivity edit, int width, int height) throws Exception {
        // Tapping the avatar opens the PersonalHeadOptDialog; the option with id txtDelete is the
        // one that leads to the image picker here, as pick's type check confirms.
        tap(edit.findViewById(R.id.view_head));
        Dialog options = dialog(in.lanrelin.liveher.widget.dialog.PersonalHeadOptDialog.class);
        assertNotNull("the avatar's options open", options);
        tap(options.findViewById(R.id.txtDelete));
        pick(edit, "image/*", png(width, height));
    }

    @Test
    public void aNewAvatarIsUploadedToTheStoreAndNamedByTheProfile() throws Exception {
        // signIn returns the uid, and store.user gives the live record the server updates, so
        // later reads of me.head see the server's writes.
        Store.User me = server.store().user(signIn("ava@example.com"));
        PersonalInfoEditActivity edit = editor();
        // The old head is kept so the poll below can tell when the server has replaced it.
        String before = me.head;
        pickAvatar(edit, 48, 32);

        String head = waitFor(() -> me.head.equals(before) ? null : me.head);
        assertNotNull("the profile takes the new avatar", head);
        // Only the prefix is fixed: user_head, then the uploader's uid, then a name the upload
        // chose.
        assertTrue(head, head.startsWith("https://liveher-media.oss-ap-southeast-1.aliyuncs.com/user_head/" + me.uid + "/"));
        // Decoding the stored bytes and checking 48 x 32 shows that the picked picture itself
        // reached the store, not some other image.
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(stored(head)));
        assertNotNull("the store holds a picture", picture);
        assertEquals(48, picture.getWidth());
        assertEquals(32, picture.getHeight());
    }

    /** A preset avatar (the server's three for her gender) becomes her avatar, at the server and, pulled again, on the me tab. */
    @Test
    public void aPresetAvatarBecomesMyAvatar() throws Exception {
        Store.User me = server.store().user(signIn("preset@example.com"));
        synchronized (server.store()) {
            // The preset list the sheet shows depends on the user's gender, so it is set before
            // the editor loads, under the store's lock because server threads read the same
            // record.
            me.gender = 2;
        }
        MainActivity main = LauncherKit.startMain();
        PersonalInfoEditActivity edit = LauncherKit.meRow(main, R.id.mMeEditIv, PersonalInfoEditActivity.class);
        assertNotNull("the profile is loaded", waitFor(edit::getMPageData));
        tap(edit.findViewById(R.id.view_head));
        tap(dialog(in.lanrelin.liveher.widget.dialog.PersonalHeadOptDialog.class).findViewById(R.id.txtHead));
        // The sheet is a DialogFragment found by tag, and its dialog exists only once it has been
        // created, so the grid is polled for until both are there.
        androidx.recyclerview.widget.RecyclerView grid = waitFor(() -> {
            in.lanrelin.liveher.dialog.LoginHeadDialog sheet = (in.lanrelin.liveher.dialog.LoginHeadDialog) edit.getSupportFragmentManager().findFragmentByTag("LoginHeadDialog");
            return sheet == null || sheet.getDialog() == null ? null : sheet.getDialog().findViewById(R.id.mMaleList);
        });
        // The grid is waited on until it holds exactly three children, and index 1 is the second
        // preset.
        View second = waitFor(() -> grid.getChildCount() == 3 ? grid.getChildAt(1) : null);
        assertNotNull("the three preset avatars show", second);
        // The sheet's parent view must be 0.75 of the display height, truncated to an int: a 1280
        // px display, for example, gives 960.
        assertEquals("the sheet takes three quarters of the screen", (int) (grid.getResources().getDisplayMetrics().heightPixels * 0.75), ((View) grid.getParent()).getHeight());
        tap(second);

        // This is the URL the server gives the second preset for this user, and the profile must
        // end up naming it exactly.
        String chosen = "https://liveher-media.oss-ap-southeast-1.aliyuncs.com/preset_head/female_2.png";
        assertNotNull("the profile takes the second", waitFor(() -> chosen.equals(me.head) ? true : null));
        // The server's preset pictures are 96 px wide, which shows the URL points at a real stored
        // object.
        assertEquals("the store serves its picture", 96, ImageIO.read(new ByteArrayInputStream(stored(chosen))).getWidth());
        // Going back closes the editor and returns to the main screen, whose Me tab must now
        // reload the profile.
        edit.onBackPressed();
        View page = main.findViewById(R.id.refresh_layout);
        // Dragging down 80% of the page's height starts the pull-to-refresh that fetches the
        // profile again.
        swipe(page, 0, page.getHeight() * 0.8f);
        in.lanrelin.liveher.widget.FrameAvatar2View head = main.findViewById(R.id.img_me_head);
        android.graphics.Rect seen = new android.graphics.Rect();
        // The avatar must be visible over its whole height, not merely attached to the view
        // hierarchy.
        assertTrue("the me tab's avatar lies on the screen", head.getGlobalVisibleRect(seen) && seen.height() == head.getHeight());
        assertNotNull("and shows it", waitFor(() -> {
            // Glide keeps its request on the target view, so wrapping the avatar's inner view in a
            // DrawableImageViewTarget reads that request, and its toString names the model URL
            // being loaded.
            com.bumptech.glide.request.Request r = new com.bumptech.glide.request.target.DrawableImageViewTarget(head.getHeadView()).getRequest();
            return r != null && r.toString().contains("model=" + chosen) ? true : null;
        }));
        // A second pull reaches the server again: a name changed there since shows.
        synchronized (server.store()) {
            // The rename happens on the server only, so seeing the new name on screen proves the
            // second swipe fetched from the server again.
            me.name = "Renamed Preset";
        }
        swipe(page, 0, page.getHeight() * 0.8f);
        View name = waitFor(() -> findText(page, "Renamed Preset"));
        assertTrue("a second pull brings the new name, on the screen", name != null && name.getGlobalVisibleRect(seen));
    }

    /** N3: a photo picked for the album is stored and, once saved, named by the profile's photos. */
    @Test
    public void aPhotoIsUploadedToTheAlbumAndSaved() throws Exception {
        Store.User me = server.store().user(signIn("album@example.com"));
        PersonalInfoEditActivity edit = editor();
        // The first tile of the album grid opens the photo options that lead to the picker.
        androidx.recyclerview.widget.RecyclerView grid = edit.findViewById(R.id.recyclerview);
        tap(waitFor(() -> grid.getChildAt(0)));
        Dialog options = dialog(in.lanrelin.liveher.widget.dialog.PersonalPicOptDialog.class);
        assertNotNull("the photo's options open", options);
        tap(options.findViewById(R.id.txtSelect));
        pick(edit, "image/*", png(30, 40));

        // The save button shows only after the photo's upload has finished, so waiting for it
        // orders the upload before the save.
        View save = edit.findViewById(R.id.txt_album_save);
        assertNotNull("the album can be saved once the photo is stored", waitFor(() -> save.isShown() ? true : null));
        tap(save);
        // banner is the profile's photo list, and it stays empty until the save reaches the
        // server.
        String photo = waitFor(() -> me.banner.isEmpty() ? null : me.banner.get(0));
        assertNotNull("the profile's photos take the stored photo", photo);
        assertTrue(photo, photo.startsWith("https://liveher-media.oss-ap-southeast-1.aliyuncs.com/user_head/" + me.uid + "/"));
        // A height of 40 tells this stored picture apart from a 30 x 40 one stored the other way
        // round.
        assertEquals(40, ImageIO.read(new ByteArrayInputStream(stored(photo))).getHeight());
    }

    /** K4: an intro video picked in the profile editor is stored, named by the profile, and its preview plays that url. */
    @Test
    public void anIntroVideoIsUploadedAndPreviewed() throws Exception {
        Store.User me = server.store().user(signIn("vid@example.com"));
        PersonalInfoEditActivity edit = editor();
        tap(edit.findViewById(R.id.view_video_content));
        // The video bytes are plain text tied to the uid, so the exact byte comparison below
        // proves the stored object is this upload.
        byte[] video = ("intro video of " + me.uid).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        pick(edit, "video/*", video);

        // videoUrl is the empty string until the server saves the upload.
        String url = waitFor(() -> me.videoUrl.isEmpty() ? null : me.videoUrl);
        assertNotNull("the profile takes the uploaded video", url);
        assertTrue(url, url.startsWith("https://liveher-media.oss-ap-southeast-1.aliyuncs.com/user_video/" + me.uid + "/"));
        org.junit.Assert.assertArrayEquals(video, stored(url));

        // The options dialog offers a preview only once the editor's page data holds the video, so
        // this is awaited first.
        assertNotNull("the editor knows the video", waitFor(() -> url.equals(edit.getMPageData().getVideoUrl()) ? true : null));
        pauseBeforeTappingAgain();
        tap(edit.findViewById(R.id.view_video_content));
        Dialog options = dialog(in.lanrelin.liveher.widget.dialog.PersonalVideoOptDialog.class);
        assertNotNull("the video's options open", options);
        tap(options.findViewById(R.id.txtSelect));
        // started returns the intent the editor launched for VideoPreviewActivity, and its url
        // extra must be the stored URL.
        Intent preview = started(VideoPreviewActivity.class);
        assertNotNull("the preview opens", preview);
        assertEquals(url, preview.getStringExtra("url"));
        // the device's player knows the stored video (Robolectric's media player plays what it is told of)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        // The preview is built from the captured intent and set up and made visible, so it runs
        // with the same extras the editor sent.
        VideoPreviewActivity player = Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup().visible().get();
        xyz.doikki.videoplayer.player.BaseVideoView<?> view = player.findViewById(R.id.mVideoView);
        assertNotNull("the preview plays the stored video", waitFor(() -> view.isPlaying() ? true : null));
        // A tap on the video view toggles playback, so the first tap pauses it and the
        // controller's button resumes it.
        tap(view);
        assertNotNull("a touch pauses it", waitFor(() -> view.isPlaying() ? null : true));
        tap(shown(player.findViewById(R.id.mPlayerController)));
        assertNotNull("its play button plays it on", waitFor(() -> view.isPlaying() ? true : null));
        tap(player.findViewById(R.id.mPlayerClose));
        // The close button finishes the activity, which isFinishing reports right after the tap.
        assertTrue("its close button closes the preview", player.isFinishing());
    }

    /** E6: an admin picks a new cover in the room's settings; the room names the stored picture. */
    @Test
    public void anAdminUploadsTheRoomCoverInTheSettings() throws Exception {
        String uid = RoomJobsTest.signInAndLink("e6cover@example.com");
        Store.Room room = RoomJobsTest.seededRoom(2);
        // The uid is added to the room's admins before entering, so the settings screen opens in
        // its admin form with the cover editable.
        room.admins.add(uid);
        RoomSettingActivity settings = RoomJobsTest.openSettings(RoomJobsTest.enterAndWait(room, uid));
        String before = room.head;
        pauseBeforeTappingAgain();
        tap(settings.findViewById(R.id.imgRoomHead));
        pick(settings, "image/*", png(40, 30));

        String head = waitFor(() -> room.head.equals(before) ? null : room.head);
        assertNotNull("the room takes the new cover", head);
        // Room covers are stored under room_head followed by the uploader's uid, not the room's.
        assertTrue(head, head.startsWith("https://liveher-media.oss-ap-southeast-1.aliyuncs.com/room_head/" + uid + "/"));
        assertEquals(40, ImageIO.read(new ByteArrayInputStream(stored(head))).getWidth());
    }

    /** C10: a new user picks a cover for the new room; the created room names the stored picture. */
    @Test
    public void aNewRoomGetsTheUploadedCover() throws Exception {
        MainActivity main = in.lanrelin.liveher.SocialJobsSupport.signInToMain("c10cover@example.com");
        View tab = in.lanrelin.liveher.SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.HomeGroupFragment.class).requireView();
        tap(tab.findViewById(R.id.mCreateRoomIv));
        // The dialog fragment is tagged with its class's full name.
        androidx.fragment.app.DialogFragment create = waitFor(() -> (androidx.fragment.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("in.lanrelin.liveher.dialog.CreateRoomDialog"));
        assertNotNull("the create-room dialog is shown", create);
        // The dialog's views live in its own window, so they are looked up from that window's
        // decor view rather than from main.
        View sheet = create.requireDialog().getWindow().getDecorView();
        byte[] cover = png(36, 36);
        pauseBeforeTappingAgain();
        tap(sheet.findViewById(R.id.mHead));
        // The picker intent is looked up on main, the activity that hosts the dialog fragment.
        pick(main, "image/*", cover);
        // accounts maps the sign-in key to the account's uid, which names the folder the cover is
        // stored under.
        String uid = server.store().data.accounts.get("3:c10cover@example.com");
        String prefix = "room_head/" + uid + "/";
        // Until the room is created no record names the cover, so the upload is detected by an
        // object key starting with the uploader's room_head folder.
        assertNotNull("the cover is stored", waitFor(() -> {
            synchronized (server.store()) {
                return server.store().data.objects.keySet().stream().anyMatch(k -> k.startsWith(prefix)) ? true : null;
            }
        }));
        waitFor(() -> sheet.findViewById(R.id.mCreateBtn).isEnabled() ? true : null);
        pauseBeforeTappingAgain();
        tap(sheet.findViewById(R.id.mCreateBtn));

        // roomOf returns null until the create request has been handled, so the poll waits for it
        // under the store's lock.
        Store.Room room = waitFor(() -> {
            synchronized (server.store()) {
                return server.store().roomOf(uid);
            }
        });
        assertNotNull("the server made the room", room);
        assertTrue(room.head, room.head.startsWith("https://liveher-media.oss-ap-southeast-1.aliyuncs.com/" + prefix));
        // The exact byte comparison shows the cover was stored exactly as picked, with nothing
        // re-encoded.
        org.junit.Assert.assertArrayEquals(cover, stored(room.head));
    }

    /** M2: a picture picked in a private chat is stored and the message sent names its object. */
    @Test
    public void aPictureInAPrivateChatIsStoredAndSent() throws Exception {
        MainActivity main = in.lanrelin.liveher.SocialJobsSupport.signInToMain("pic@example.com");
        String me = server.store().data.accounts.get("3:pic@example.com");
        // uidOf finds the uid of the user named Lina on the server.
        String lina = in.lanrelin.liveher.SocialJobsSupport.uidOf(server, "Lina");
        synchronized (server.store()) { // friends chat freely
            // setOf fills in a user's friend set when it is missing; both directions are added, so
            // each side counts the other as a friend.
            Store.setOf(server.store().data.friends, me).add(lina);
            Store.setOf(server.store().data.friends, lina).add(me);
        }
        in.lanrelin.liveher.ui.fragment.ChatFragment chat = in.lanrelin.liveher.ui.fragment.ChatJobsTest.chatWith(main, me, "Lina");
        byte[] picture = png(24, 24);
        in.lanrelin.liveher.ui.fragment.ChatJobsTest.sendPicked(chat, picture, false);

        Store.Message sent = waitFor(() -> {
            synchronized (server.store()) {
                // The first message sent from this uid is taken as the picture message.
                for (Store.Message m : server.store().data.messages) if (me.equals(m.from)) return m;
            }
            return null;
        });
        assertNotNull("the picture message reaches the server", sent);
        // Private chat pictures go under room_msg_picture followed by the sender's uid, on the
        // host the app's OssManager.HOST names.
        assertTrue(sent.msg, sent.msg.startsWith("https://" + in.lanrelin.liveher.utils.OssManager.HOST + "/room_msg_picture/" + me + "/"));
        org.junit.Assert.assertArrayEquals(picture, stored(sent.msg));
    }

    /** F2: a picture picked in the room's input bar is stored and kept by the room's public screen. */
    @Test
    public void aPictureSentInTheRoomIsStoredAndKeptByTheRoom() throws Exception {
        String uid = RoomJobsTest.signInAndLink("f2pic@example.com");
        Store.Room room = RoomJobsTest.seededRoom(3);
        in.lanrelin.liveher.live.newroom.act.YSRoomActivity act = RoomJobsTest.enterAndWait(room, uid);
        // The input bar must be opened before its picture button exists to be tapped.
        tap(act.getBottomFunBinding().viewRoomBottomInput);
        tap(act.getBinding().includeInputView.btnPic);
        pick(act, "image/*", png(64, 48));

        // room.pictures holds the pictures the room's public screen has kept, in order; the first
        // entry is this upload.
        String url = waitFor(() -> room.pictures.isEmpty() ? null : room.pictures.get(0));
        assertNotNull("the room keeps the picture", url);
        assertTrue(url, url.startsWith("https://liveher-media.oss-ap-southeast-1.aliyuncs.com/room_msg_picture/" + uid + "/"));
        assertEquals(64, ImageIO.read(new ByteArrayInputStream(stored(url))).getWidth());
    }

    /** L2: a photo picked for a moment is stored and the posted moment shows it. */
    @Test
    public void aMomentsPhotoIsStoredAndPosted() throws Exception {
        in.lanrelin.liveher.moments.ui.MomentsPostActivity post = in.lanrelin.liveher.moments.MomentsJobsTest.postScreen(in.lanrelin.liveher.SocialJobsSupport.signInToMain("l2pic@example.com"));
        // The uid the app saved in its preferences names the author the moment is matched on, with
        // an empty default if none is saved.
        String me = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        tap(post.binding.imgPic);
        pick(post, "image/*", png(50, 20));
        // Two children means the picked photo plus the add tile, so the upload is in the list
        // before the post is sent.
        assertNotNull("the photo shows with the add tile", waitFor(() -> post.binding.recyclerview.getChildCount() == 2 ? true : null));
        // The toolbar's menu text sends the post.
        tap(post.binding.ysToolbar.getMenuText());

        standin.server.MomentApi.Moment posted = waitFor(() -> {
            synchronized (server.store()) {
                for (standin.server.MomentApi.Moment m : server.store().data.moments) if (me.equals(m.aid)) return m;
            }
            return null;
        });
        assertNotNull("the moment reaches the server", posted);
        assertEquals(1, posted.imgs.size());
        // imgs is a JSON array, and each entry's origin field holds the stored picture's URL.
        String url = posted.imgs.get(0).getAsJsonObject().get("origin").getAsString();
        assertTrue(url, url.startsWith("https://liveher-media.oss-ap-southeast-1.aliyuncs.com/moment/" + me + "/"));
        assertEquals(50, ImageIO.read(new ByteArrayInputStream(stored(url))).getWidth());
    }

    /** Q3: the family's leader picks a new avatar in the family's settings; the family names the stored picture. */
    @Test
    public void aFamilyLeaderUploadsTheFamilyAvatar() throws Exception {
        String me = signIn("q3head@example.com");
        Store.Family family = in.lanrelin.liveher.ui.act.family.FamilyManageJobsTest.familyLedBy(me, "Morning Larks");
        in.lanrelin.liveher.ui.act.family.FamilyHomePageActivity home = in.lanrelin.liveher.ui.act.family.FamilyManageJobsTest.ownFamilyHome(family);
        View join = home.findViewById(R.id.mApplyJoinAnim);
        // The join animation is hidden once the page knows the viewer leads the family, which
        // opens the menu's settings to them.
        assertNotNull("the page knows its leader", waitFor(() -> join.getVisibility() == View.GONE ? true : null));
        pauseBeforeTappingAgain();
        tap(home.findViewById(R.id.mFamilyMenu));
        Dialog options = dialog(in.lanrelin.liveher.dialog.FamilyHomeOptDialog.class);
        assertNotNull("the family's options open", options);
        tap(options.findViewById(R.id.txtSetting));

        in.lanrelin.liveher.ui.act.family.FamilyInformationActivity info =
                in.lanrelin.liveher.LauncherKit.next(in.lanrelin.liveher.ui.act.family.FamilyInformationActivity.class);
        View head = info.findViewById(R.id.txtHead);
        // The avatar option is enabled only once the information screen knows the viewer is the
        // leader.
        assertNotNull("the leader may edit the avatar", waitFor(() -> head.isEnabled() ? true : null));
        pauseBeforeTappingAgain();
        tap(head);
        pick(info, "image/*", png(44, 22));
        String url = waitFor(() -> family.head.isEmpty() ? null : family.head);
        assertNotNull("the family takes the new avatar", url);
        // Family avatars share the room_head folder, keyed by the leader's uid.
        assertTrue(url, url.startsWith("https://liveher-media.oss-ap-southeast-1.aliyuncs.com/room_head/" + me + "/"));
        assertEquals(44, ImageIO.read(new ByteArrayInputStream(stored(url))).getWidth());
    }

    @Test
    public void aRefusedUploadTokenShowsTheUploadError() throws Exception {
        Store.User me = server.store().user(signIn("ted@example.com"));
        PersonalInfoEditActivity edit = editor();
        String before = me.head;
        // The session ends on the server while the editor is open: the token request is refused.
        synchronized (server.store()) {
            // Dropping every token that maps to this uid, and the user's own token list, makes the
            // server refuse the next upload-token request.
            server.store().data.tokens.values().removeIf(me.uid::equals);
            me.tokens.clear();
        }
        pickAvatar(edit, 20, 20);

        String error = edit.getString(R.string.info_edit_upload_error);
        assertNotNull("the app shows its upload error", waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        // The profile keeps its old avatar because no upload finished.
        assertEquals(before, me.head);
        // Stored objects record the uid of their uploader, so no object carrying this uid means
        // the refused upload stored nothing.
        assertTrue("nothing is stored", server.store().data.objects.values().stream().noneMatch(o -> me.uid.equals(o.uid)));
    }
}
