package in.lanrelin.liveher.live.newroom.act;

import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.bottomMenu;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.enterAndWait;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.freeSeat;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.post;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.seededRoom;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.signInAndLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.os.SystemClock;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.live.RoomBizV2;
import in.lanrelin.liveher.music.MusicSaveUtils;
import in.lanrelin.liveher.music.RoomMusicUtil;
import in.lanrelin.liveher.music.model.YSMusic;
import in.lanrelin.liveher.music.model.PlayType;
import in.lanrelin.liveher.music.ui.RoomMusicPlayListActivity;
import in.lanrelin.liveher.music.ui.RoomMusicPlayerDialog;
import in.lanrelin.liveher.music.ui.RoomMusicScanListActivity;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.FakeMediaProvider;
import standin.server.RoomVideoApi;
import standin.server.Store;

/**
 * Music and video in the voice room (K1-K3) against the stand-in server: the background music
 * player with its play mode, adding the device's songs to the room's song list, and switching the
 * room's watch-together video. The room's music goes out through the RTC engine's media player
 * (the Zego stand-in tells what the published stream carries).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomMusicVideoJobsTest extends StandInServerTest {

    /** The song lists as in a new process of a new install: the saved list (empty) is read at the first use. */
    @Before
    public void newMusicProcess() throws Exception {
        java.lang.reflect.Field instance = RoomMusicUtil.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        MusicSaveUtils.getInstance().setDataList("localMusic", java.util.Collections.emptyList());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
    }

    /** K1: with songs in the user's list, the bottom menu's music opens the player; its volume sets the music's, and play in single mode repeats the song in the room's stream. */
    @Test
    public void theRoomPlaysTheSongAgainInSingleMode() throws Exception {
        String first = song("Morning Song").getPath();
        String second = song("Evening Song").getPath();
        MusicSaveUtils.getInstance().setDataList("localMusic", java.util.Arrays.asList(
                new YSMusic("Morning Song", "", 0, 0, first), new YSMusic("Evening Song", "", 0, 0, second)));
        String uid = signInAndLink("k1@example.com");
        YSRoomActivity act = onMic(seededRoom(0), uid);
        // while a song plays the room redraws without end (the music icon spins): frames follow the clock, as on a device
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        tap(bottomMenu(act).findViewById(R.id.iv_bg_music));
        RoomMusicPlayerDialog player = dialog(RoomMusicPlayerDialog.class);
        assertNotNull("the music player opens", player);
        tap(shown(player.findViewById(R.id.imgMusicMode)));
        // the click comes after the finger lifts (frames paused: as the clock moves on): wait for it
        assertEquals(PlayType.SINGLE, waitFor(() -> RoomMusicUtil.getInstance().getPlayType() == PlayType.SINGLE ? PlayType.SINGLE : null));
        android.widget.SeekBar volume = player.findViewById(R.id.seekMusicVolume);
        swipe(volume, -volume.getWidth() * 0.6f, 0);
        assertTrue("the volume is turned down", volume.getProgress() < 80);
        assertEquals("the room's music plays at the volume set", volume.getProgress(), media().getPlayVolume());
        pauseBeforeTappingAgain();
        tap(player.findViewById(R.id.imgMusicPlay));
        assertNotNull("the room hears the first song", waitFor(() -> first.equals(published()) ? true : null));
        assertNotNull("the room shows the music icon", waitFor(() -> act.findViewById(R.id.imgCover) != null && act.findViewById(R.id.imgCover).isShown() ? true : null));
        long ended = SystemClock.uptimeMillis() + im.zego.zegoexpress.ZegoMediaPlayer.PLAY_MILLIS - media().getCurrentProgress() + 500;
        waitFor(() -> SystemClock.uptimeMillis() > ended ? true : null);
        assertEquals("after its end the same song plays again", first, waitFor(() -> published().isEmpty() ? null : published()));
    }

    /** K2: the song list's add button lists the device's songs; the one added shows in the room's song list. */
    @Test
    public void aDeviceSongIsAddedToTheSongList() throws Exception {
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, "Rainy_Day.mp3");
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.TITLE, "Rainy Day");
        values.put(MediaStore.Audio.Media.ARTIST, "The Clouds");
        values.put(MediaStore.Audio.Media.DURATION, 200000L);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        String uid = signInAndLink("k2@example.com");
        YSRoomActivity act = onMic(seededRoom(1), uid);

        tap(bottomMenu(act).findViewById(R.id.iv_bg_music));
        Intent next = started(RoomMusicPlayListActivity.class);
        assertNotNull("the empty song list opens", next);
        ActivityController<RoomMusicPlayListActivity> list = Robolectric.buildActivity(RoomMusicPlayListActivity.class, next).setup();
        tap(shown(list.get().findViewById(R.id.txtMusicAdd)));
        Intent scan = started(RoomMusicScanListActivity.class);
        assertNotNull("the device's songs open", scan);
        list.pause();
        RoomMusicScanListActivity songs = Robolectric.buildActivity(RoomMusicScanListActivity.class, scan).setup().get();
        tap(shown(item(songs.getWindow().getDecorView(), "Rainy Day").findViewById(R.id.txtMusicAdd)));
        // the title bar's back icon closes the device's songs; the song list shows again
        tap(songs.getBinding().titleBar.getChildAt(0));
        assertTrue("the device's songs close", songs.isFinishing());
        list.resume();
        assertNotNull("the song list shows the song", item(list.get().getWindow().getDecorView(), "Rainy Day"));
        in.lanrelin.liveher.AppStartTest.screenshot(list.get().getWindow().getDecorView(), "song_list");
    }

    /** K1 (gating): off the mics the music button only says to take a mic first. */
    @Test
    public void offTheMicsTheMusicDoesNotOpen() throws Exception {
        String uid = signInAndLink("k1off@example.com");
        YSRoomActivity act = enterAndWait(seededRoom(2), uid);
        tap(bottomMenu(act).findViewById(R.id.iv_bg_music));
        assertEquals(act.getString(R.string.room_music_need_mic), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** K3: in a room in video mode an admin picks a video from the player's list; everyone in the room is switched to it. */
    @Test
    public void anAdminSwitchesTheRoomsVideo() throws Exception {
        String uid = signInAndLink("k3@example.com");
        Store.Room room = seededRoom(3);
        com.sq.live.video.widget.YSVideoView video = videoPlayer(room, uid);
        com.sq.live.video.dialog.RoomVideoListDialog list = videoList(video);
        tap(item(list.getWindow().getDecorView(), "Despacito"));

        Store.User owner = server.store().user(room.owner);
        post("/room_service/join", owner, "roomId", room.roomId);
        assertNotNull("the owner in the room is switched to it", waitFor(() -> {
            try {
                return post("/room_service/video/get_room_videos", owner, "roomId", room.roomId).contains("\"kJQP7kiw5Fk\"") ? true : null;
            } catch (Exception e) {
                return null;
            }
        }));
        assertNotNull("and so is the admin's player", waitFor(() -> "kJQP7kiw5Fk".equals(video.getVideoId()) ? true : null));
    }

    /** K3: an admin searches from the player's video list; the video picked on the search screen becomes the room's video. */
    @Test
    public void anAdminSearchesForTheRoomsVideo() throws Exception {
        String uid = signInAndLink("k3s@example.com");
        Store.Room room = seededRoom(4);
        com.sq.live.video.widget.YSVideoView video = videoPlayer(room, uid);
        com.sq.live.video.dialog.RoomVideoListDialog list = videoList(video);
        android.widget.EditText search = list.findViewById(com.sq.live.video.R.id.edtSearch);
        tap(search);
        search.setText("roar");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        com.sq.live.video.act.YoutubeSearchActivity found = in.lanrelin.liveher.LauncherKit.next(com.sq.live.video.act.YoutubeSearchActivity.class);
        tap(item(found.getWindow().getDecorView(), "Roar"));
        assertNotNull("the room plays the video found", roomPlays(room, "CevxZvSJLk8"));
        assertNotNull("and so does the admin's player", waitFor(() -> "CevxZvSJLk8".equals(video.getVideoId()) ? true : null));
    }

    /** K3: a member's suggestion (2150) is offered to the room's admin, who switches the room to it. */
    @Test
    public void anAdminPlaysAMembersSuggestion() throws Exception {
        String uid = signInAndLink("k3g@example.com");
        Store.Room room = seededRoom(2);
        com.sq.live.video.widget.YSVideoView video = videoPlayer(room, uid);
        Store.User member = server.store().user(seededRoom(5).owner);
        post("/room_service/join", member, "roomId", room.roomId);
        post("/room_service/video/suggest", member, "roomId", room.roomId, "videoId", "09R8_2nJtjg");
        com.sq.live.video.dialog.OwnerSwitchVideoDialog offer = dialog(com.sq.live.video.dialog.OwnerSwitchVideoDialog.class);
        assertNotNull("the suggestion is offered", offer);
        assertEquals("with the video's length (Sugar, 302 s)", "05:02", ((android.widget.TextView) offer.findViewById(com.sq.live.video.R.id.txtTime)).getText().toString());
        tap(offer.findViewById(com.sq.live.video.R.id.txtSwitch));
        assertNotNull("the room plays the suggested video", roomPlays(room, "09R8_2nJtjg"));
        assertNotNull("and so does the admin's player", waitFor(() -> "09R8_2nJtjg".equals(video.getVideoId()) ? true : null));
    }

    /** K3: a member who manages nothing is shown another member's suggestion (2150), which it can only close. */
    @Test
    public void aMemberIsShownAnotherMembersSuggestion() throws Exception {
        String uid = signInAndLink("k3u@example.com");
        Store.Room room = seededRoom(3);
        enterAndWait(room, uid);
        Store.User member = server.store().user(seededRoom(5).owner);
        post("/room_service/join", member, "roomId", room.roomId);
        post("/room_service/video/suggest", member, "roomId", room.roomId, "videoId", "09R8_2nJtjg");
        com.sq.live.video.dialog.UserSwitchVideoDialog offer = dialog(com.sq.live.video.dialog.UserSwitchVideoDialog.class);
        assertNotNull("the suggestion is shown", offer);
        assertEquals("Sugar", ((android.widget.TextView) offer.findViewById(com.sq.live.video.R.id.txtTitle)).getText().toString());
        tap(offer.findViewById(com.sq.live.video.R.id.txtSwitch));
        assertTrue("and closes", !offer.isShowing());
    }

    /** K3: a member of a room in video mode is switched to the video its owner picks (2144). */
    @Test
    public void aMemberFollowsTheOwnersVideo() throws Exception {
        String uid = signInAndLink("k3m@example.com");
        Store.Room room = seededRoom(5);
        room.roomMode = 2;
        Store.User owner = server.store().user(room.owner);
        post("/room_service/join", owner, "roomId", room.roomId);
        YSRoomActivity act = enterAndWait(room, uid);
        com.sq.live.video.widget.YSVideoView video = shown((com.sq.live.video.widget.YSVideoView) act.findViewById(R.id.roomVideoView));
        post("/room_service/video/video_switch", owner, "roomId", room.roomId, "videoId", "pRpeEdMmmQ0");
        assertNotNull("the member's player plays the owner's video", waitFor(() -> "pRpeEdMmmQ0".equals(video.getVideoId()) ? true : null));
    }

    // ---------------------------------------------------------------- helpers

    /** True once the server has the room play this video, else null after the wait. */
    private static Boolean roomPlays(Store.Room room, String videoId) throws Exception {
        return waitFor(() -> {
            synchronized (server.store()) {
                RoomVideoApi.Playing playing = server.store().data.roomVideo.rooms.get(room.roomId);
                return playing != null && videoId.equals(playing.video.videoId) ? true : null;
            }
        });
    }

    /** Enters the room in video mode as its admin; its video player. */
    private static com.sq.live.video.widget.YSVideoView videoPlayer(Store.Room room, String uid) throws Exception {
        room.roomMode = 2;
        room.admins.add(uid);
        YSRoomActivity act = enterAndWait(room, uid);
        return shown((com.sq.live.video.widget.YSVideoView) act.findViewById(R.id.roomVideoView));
    }

    /** The player's menu, its change button: the video list. */
    private static com.sq.live.video.dialog.RoomVideoListDialog videoList(com.sq.live.video.widget.YSVideoView video) throws Exception {
        tap(video.findViewById(com.sq.live.video.R.id.menuButton));
        tap(shown(video.findViewById(com.sq.live.video.R.id.changeButton)));
        com.sq.live.video.dialog.RoomVideoListDialog list = dialog(com.sq.live.video.dialog.RoomVideoListDialog.class);
        assertNotNull("the video list opens", list);
        return list;
    }

    /** Enters the room and takes a free seat; the user's stream goes out. */
    private static YSRoomActivity onMic(Store.Room room, String uid) throws Exception {
        YSRoomActivity act = enterAndWait(room, uid);
        tap(freeSeat(act));
        assertNotNull("the user is on a mic", waitFor(() -> RoomBizV2.Companion.getInstance().isPublishing() ? true : null));
        return act;
    }

    /** A song file on the device. */
    private static File song(String title) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC);
        File file = new File(dir, title.replace(' ', '_') + ".mp3");
        java.nio.file.Files.write(file.toPath(), title.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return file;
    }

    /** The RTC engine's media player that plays the room's music. */
    private static im.zego.zegoexpress.ZegoMediaPlayer media() {
        return in.lanrelin.liveher.live.api.ZegoApi.getInstance().getMediaPlayer().getMediaPlayer();
    }

    /** What of the room's music the user's published stream carries now. */
    private static String published() {
        return media().getPublishedResource();
    }
}
