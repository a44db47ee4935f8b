/*
 * Holds the one room-music state for the process. This covers the playlist persisted through
 * MusicSaveUtils under "localMusic", the current, next and previous indices, the play mode, the
 * volume, and the URLs of tracks that failed to play. Playback goes through LivePresenter's
 * LiveMusicPlayer. getMusicPlayer attaches an event handler to it that updates the music icon over
 * EventBus, forwards to the optional playerCallback, and auto-advances when a track finishes or
 * fails. Every change to the list or mode must be followed by setcMusicIndex, because next and
 * previous are cached rather than computed on read.
 */
package in.lanrelin.liveher.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.blankj.utilcode.util.PathUtils;
import com.tencent.mars.xlog.Log;

import in.lanrelin.liveher.CommonApplication;
import in.lanrelin.liveher.event.ShowMusicIconEvent;
import in.lanrelin.liveher.listeners.ClickListener;
import in.lanrelin.liveher.live.LiveMusicPlayer;
import in.lanrelin.liveher.live.LiveMusicPlayerCallback;
import in.lanrelin.liveher.live.LivePresenter;
import in.lanrelin.liveher.music.model.PlayType;
import in.lanrelin.liveher.music.model.YSMediaPlayerEventHandler;
import in.lanrelin.liveher.music.model.YSMusic;
import in.lanrelin.liveher.music.ui.RoomMusicListDialog;
import in.lanrelin.liveher.music.ui.RoomMusicPlayListActivity;
import in.lanrelin.liveher.music.ui.RoomMusicPlayerDialog;
import in.lanrelin.liveher.music.ui.RoomMusicScanDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class RoomMusicUtil {

    private final String TAG = "RoomMusicUtil";
    /**
     * Created lazily by getInstance; the playlist survives until the process ends, even across
     * destroy.
     */
    private static RoomMusicUtil mInstance = null;

    /**
     * Storage key under which musicAddedList is loaded in the constructor and saved after every
     * add or remove.
     */
    private static String localTag = "localMusic";
    //当前播放列表上的音乐
    private ArrayList<YSMusic> musicAddedList;
    //扫描出来的列表
    private ArrayList<YSMusic> musicLocalList;
    //当前播放的音乐在播放列表上的索引
    private int cMusicIndex = 0;
    /**
     * Cached by setcMusicIndex; getNextIndex and getLastIndex just return these values.
     */
    private int nextIndex = 0;
    private int lastIndex = 0;
    /**
     * Used only by play modes other than LOOP and SINGLE.
     */
    private Random random = new Random();

    private YSMediaPlayerEventHandler playerCallback = null;

    private MediaScannerConnection.OnScanCompletedListener mOnScanCompletedListener = null;

    /**
     * Filled on the first getMusicPlayer call. destroy resets it to null, so the next call fetches
     * a fresh player and attaches the handler again.
     */
    private LiveMusicPlayer player = null;

    private PlayType playType = PlayType.LOOP;

    /**
     * Default level, also applied when the player is first created.
     */
    private int volume = 80;

    /**
     * URLs of tracks that hit a playback error, used to stop auto-skip from cycling through failed
     * tracks. Removing a track from the playlist clears its entry.
     */
    private Map<String, YSMusic> mErrorMusicMaps = new HashMap<String, YSMusic>();

    /**
     * Created on the first non-empty showUI and reused until destroy or finish drops it.
     */
    private RoomMusicPlayerDialog playerDialog = null;

    /**
     * Set when a scan starts and cleared in onScanCompleted; it blocks overlapping scans.
     */
    private boolean mScaning = false;

    public static RoomMusicUtil getInstance() {
        if (mInstance == null) {
            // Double-checked creation under the class lock.
            synchronized (RoomMusicUtil.class) {
                if (mInstance == null) {
                    mInstance = new RoomMusicUtil();
                }
            }
        }
        return mInstance;
    }

    private RoomMusicUtil() {
        this.musicLocalList = new ArrayList<>();
        List<YSMusic> musics = MusicSaveUtils.getInstance().getMusic(localTag);
        musicAddedList = new ArrayList<>();
        // The saved list is loaded before the index setup below, which reads its size.
        // playerCallback is still null here, so that setup notifies no one.
        musicAddedList.addAll(musics);

        // 初始化当前播放索引
        setcMusicIndex(0);
    }

    //设置音量
    public void setVolume(int volume) {
        this.volume = volume;
        // getMusicPlayer creates the player on first use. Its own setVolume(this.volume) call does not
        // recurse, because player is assigned first.
        getMusicPlayer().setVolume(volume);
        if (playerCallback != null) {
            playerCallback.volume(volume);
        }
    }

    public int getVolume() {
        return this.volume;
    }

    public boolean isScaning() {
        return mScaning;
    }

    //更新播放音乐的索引
    public void setcMusicIndex(int cMusicIndex) {
        // 设置当前播放音乐索引
        if (this.musicAddedList.size() == 0) {
            // On an empty list all indices are 0, and getCurrentMusic returns null because 0
            // exceeds size - 1 = -1.
            this.lastIndex = 0;
            this.cMusicIndex = 0;
            this.nextIndex = 0;
        } else {
            // The index is stored unchecked. A -1 from indexOf (size 3) gives next 0 and last (-2
            // + 3) % 3 = 1, while getCurrentMusic returns null.
            this.cMusicIndex = cMusicIndex;
            // LOOP and SINGLE compute the same wrapping neighbours: with size 3 and index 2, next
            // is 3 % 3 = 0 and last is 1; index 0 gives last (-1 + 3) % 3 = 2. SINGLE repetition
            // is handled in onPlayerStop instead.
            if (this.playType == PlayType.LOOP) {
                //更新playType 执行此方法
                // 设置下一首播放索引
                this.nextIndex = (cMusicIndex + 1) % musicAddedList.size();
                // 设置前一首播放索引
                this.lastIndex = (this.cMusicIndex - 1 + musicAddedList.size()) % musicAddedList.size();
            } else if (this.playType == PlayType.SINGLE) {
                this.nextIndex = (cMusicIndex + 1) % musicAddedList.size();

                this.lastIndex = (this.cMusicIndex - 1 + musicAddedList.size()) % musicAddedList.size();
            } else {
                //随机获取
                this.nextIndex = random.nextInt(musicAddedList.size());
                // Both values are drawn independently, so either may equal the current index or
                // each other.
                this.lastIndex = random.nextInt(musicAddedList.size());
            }
        }

        // Any listener is told about the new current and next tracks on every index update.
        if (this.playerCallback != null) {
            YSMusic currentMusic = getCurrentMusic();
            YSMusic nextMusic = getNextMusic();
            this.playerCallback.onStar(currentMusic, nextMusic);
        }
    }

    // 获取下一首歌索引
    public int getNextIndex() {
        return this.nextIndex;
    }

    //获取当前播放音乐
    public YSMusic getCurrentMusic() {
        // The bounds check turns an empty list or a -1 index into null rather than an exception.
        if (getCurrentIndex() >= 0 && getCurrentIndex() <= musicAddedList.size() - 1) {
            return this.musicAddedList.get(getCurrentIndex());
        }
        return null;
    }

    //获取下一首播放音乐
    public YSMusic getNextMusic() {
        if (getNextIndex() >= 0 && getNextIndex() <= musicAddedList.size() - 1) {
            return this.musicAddedList.get(getNextIndex());
        }
        return null;
    }

    //获取当前播放音乐索引
    public int getCurrentIndex() {
        return this.cMusicIndex;
    }

    // 获取上一首歌索引
    public int getLastIndex() {
        return this.lastIndex;
    }


    public void setPlayType(PlayType playType) {
        this.playType = playType;
        // Re-running with the same index recomputes the neighbours for the new mode; switching to
        // random, for example, draws fresh next and last values.
        setcMusicIndex(getCurrentIndex());
    }

    public PlayType getPlayType() {
        return this.playType;
    }

    //-------------------------------------ui显示
    public void showUI(Activity activity) {
        // An empty playlist opens RoomMusicPlayListActivity with type 1 and request code 10001 so
        // the user can pick tracks. Otherwise the reused player dialog is shown.
        if (getMusicAddedList().size() == 0) {
            Intent i = new Intent(activity, RoomMusicPlayListActivity.class);
            i.putExtra("type", 1);
            activity.startActivityForResult(i, 10001);
        } else {
            if (playerDialog == null) {
                playerDialog = new RoomMusicPlayerDialog(activity);
            }
            playerDialog.show();
        }
    }

    public void showMusicList(Context context) {
        RoomMusicListDialog roomMusicListDialog = new RoomMusicListDialog(context);
        roomMusicListDialog.show();
    }

    public void showMusicScanList(Context context, int videoId) {
        RoomMusicScanDialog roomMusicScanDialog = new RoomMusicScanDialog(context, videoId);
        roomMusicScanDialog.show();
    }

    //-------------------------------------添加音乐
    //添加音乐
    public void addMusicToAddedList(YSMusic music) {
        // contains relies on YSMusic equality; a duplicate is skipped with no save or
        // notification. After an append, the index is kept but the neighbours are recomputed: with
        // [A, B] and current 1, adding C makes C the next track.
        if (!this.musicAddedList.contains(music)) {
            this.musicAddedList.add(music);
            MusicSaveUtils.getInstance().setDataList(localTag, musicAddedList);
            setcMusicIndex(getCurrentIndex());
            if (this.playerCallback != null) {
                YSMusic currentMusic = getCurrentMusic();
                YSMusic nextMusic = getNextMusic();
                this.playerCallback.onStar(currentMusic, nextMusic);
            }
        }
    }

    public void removeMusicFromAddedList(List<YSMusic> musics) {
        YSMusic currentMusic = getCurrentMusic();
        // Whether the current track is removed must be recorded before removal, because afterwards
        // indexOf cannot find it.
        boolean isRemove = musics.contains(currentMusic);
        for (YSMusic ys : musics) {
            this.musicAddedList.remove(ys);
            // Dropping the error entry gives a track that is added again a fresh chance at
            // auto-skip.
            mErrorMusicMaps.remove(ys.getUrl());
        }
        MusicSaveUtils.getInstance().setDataList(localTag, musicAddedList);
        // If the playing track is removed, playback stops and the index resets to 0.
        if (isRemove) {
            stop();
            setcMusicIndex(0);
            if (this.playerCallback != null) {
                currentMusic = getCurrentMusic();
                YSMusic nextMusic = getNextMusic();
                this.playerCallback.onStar(currentMusic, nextMusic);
            }
        } else {
            // Otherwise the current track is found again, since earlier removals shift it: with
            // [A, B, C], current C at 2, removing A puts C at 1.
            setcMusicIndex(musicAddedList.indexOf(currentMusic));
        }
    }

    public ArrayList<YSMusic> getMusicAddedList() {
        return this.musicAddedList;
    }

    public ArrayList<YSMusic> getMusicLocalList() {
        return this.musicLocalList;
    }

    /**
     * The list is replaced without saving it or recomputing the indices.
     */
    public void setMusicAddedList(ArrayList<YSMusic> musics) {
        this.musicAddedList = musics;
    }

    public void setMusicLocalList(ArrayList<YSMusic> local) {
        this.musicLocalList = local;
    }

    //-------------------------------------播放音乐
    public void playMusic(YSMusic music) {
        if (music != null) {
            // Tracks that are not in the playlist are ignored.
            int index = getMusicAddedList().indexOf(music);
            if (index != -1) {
                playMusic(index);
            }
        }
    }

    public void playMusic(int index) {
        if (getMusicAddedList().size() == 0)
            return;
        // Indexes at or past the end of the list are ignored.
        if (index < getMusicAddedList().size()) {
            setcMusicIndex(index);
            YSMusic currentMusic = this.getCurrentMusic();
            YSMusic nextMusic = this.getNextMusic();
            // The track loads through LivePresenter's player directly. The event handler is
            // attached only once getMusicPlayer has run, for example through setVolume.
            LivePresenter.Companion.getInstance().getMusicMediaPlayer().loadResource(currentMusic.getUrl());
            if (this.playerCallback != null) {
                this.playerCallback.onStar(currentMusic, nextMusic);
            }
        }
    }

    //-------------------------------------播放控制
    public void stop() {
        LivePresenter.Companion.getInstance().getMusicMediaPlayer().stop();
    }

    public void preview() {
        // Indices from setcMusicIndex are already in range. The upper clamp wraps to 0 when the
        // list has shrunk since then, as after setMusicAddedList.
        if (getMusicAddedList().size() > 0 && getLastIndex() > -1) {
            int index = getLastIndex();
            if (index < 0) {
                index = getMusicAddedList().size() - 1;
            } else if (index >= getMusicAddedList().size()) {
                index = 0;
            }
            playMusic(index);
        }
    }

    public void next() {
        if (getMusicAddedList().size() > 0 && getNextIndex() > -1) {
            int index = getNextIndex();
            if (index < 0) {
                index = getMusicAddedList().size() - 1;
            } else if (index >= getMusicAddedList().size()) {
                index = 0;
            }
            playMusic(index);
        }
    }

    /**
     * Replays the current index; SINGLE mode calls this when a track finishes.
     */
    public void playCurrent() {
        playMusic(getCurrentIndex());
    }

    //-----------------------------------------------控制
    public LiveMusicPlayer getMusicPlayer() {
        // Only the first call fetches the player and attaches the handler; later calls return the
        // cached instance.
        if (this.player == null) {
            this.player = LivePresenter.Companion.getInstance().getMusicMediaPlayer();
            player.setEventHandler(new LiveMusicPlayerCallback() {
                @Override
                public void onPlayerStart(LiveMusicPlayer player) {
                    // Start, pause and stop all post ShowMusicIconEvent(2) before forwarding to
                    // the callback.
                    EventBus.getDefault().post(new ShowMusicIconEvent(2));
                    if (playerCallback != null) {
                        playerCallback.onPlayerStart(player);
                    }
                }

                @Override
                public void onPlayerPaused(LiveMusicPlayer player) {
                    EventBus.getDefault().post(new ShowMusicIconEvent(2));
                    if (playerCallback != null) {
                        playerCallback.onPlayerPaused(player);
                    }
                }

                @Override
                public void onPlayerStop(LiveMusicPlayer player, boolean finished) {
                    EventBus.getDefault().post(new ShowMusicIconEvent(2));
                    if (playerCallback != null) {
                        playerCallback.onPlayerStop(player, finished);
                    }
                    // Auto-advance happens only when finished is true. SINGLE replays the same
                    // track, while any other mode moves to the precomputed nextIndex.
                    if (finished) {
                        if (playType == PlayType.SINGLE) {
                            playCurrent();
                        } else {
                            next();
                        }
                    }
                }

                @Override
                public void onPlayerProgress(LiveMusicPlayer player, long progress, long
                        total) {
                    if (playerCallback != null) {
                        playerCallback.onPlayerProgress(player, progress, total);
                    }
                }

                @Override
                public void onPlyerError(int i) {
                    Log.d(TAG, "onPlyerError", "i:" + i);
                    switch (i) {
                        //播放失败相关的错误码
                        case 1008005:
                        case 1008006:
                        case 1008007:
                        case 1008008:
                        case 1008009:

                            // On these error codes the failing URL is recorded, and auto-skip goes
                            // ahead unless the upcoming track has also failed. With [A, B]: A
                            // fails, A is recorded, and B plays. B then fails, B is recorded, and
                            // next is A, which is already in the map, so playback stops instead of
                            // cycling.
                            YSMusic currentMusic = getCurrentMusic();
                            if (currentMusic != null) {
                                if (mErrorMusicMaps.get(currentMusic.getUrl()) == null) {
                                    mErrorMusicMaps.put(currentMusic.getUrl(), currentMusic);
                                }
                            }

                            YSMusic nextMusic = getNextMusic();
                            if (nextMusic != null && mErrorMusicMaps.get(nextMusic.getUrl()) != null) {
                                Log.d(TAG, "onPlyerError", "can't auto next");
                            } else {
                                Log.d(TAG, "onPlyerError", "can auto next");
                                next();
                            }
                            break;
                    }

                    // The callback receives every error code, including those handled above.
                    if (playerCallback != null) {
                        playerCallback.onPlyerError(i);
                    }
                }
            });
            this.setVolume(this.volume);
        }
        return this.player;
    }

    public void scanLocalMusic(ClickListener clickListener) {
        // A second call during a scan returns before clickListener runs. Otherwise click runs on
        // the caller's thread before the scan starts.
        if (mScaning) {
            return;
        }
        mScaning = true;
        clickListener.click();
        MediaScannerConnection.scanFile(CommonApplication.getInstance(),
                new String[]{PathUtils.getExternalStoragePath()},
                new String[]{"audio/*"},
                new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {
                        Log.d(TAG, "scanLocalMusic", "onMediaScannerConnected");
                    }

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        mScaning = false;
                        Log.d(TAG, "scanLocalMusic", "onScanCompleted" +
                                " path:" + path +
                                ", uri:" + (uri == null ? "null" : uri.getPath()));
                        if (null != mOnScanCompletedListener) {
                            mOnScanCompletedListener.onScanCompleted(path, uri);
                        }
                    }
                });
    }

    public void destroy() {
        // The music player is released and the cached reference dropped, so a later getMusicPlayer
        // attaches the handler to a new instance. The playlist and indices are kept.
        LivePresenter.Companion.getInstance().destroyMusicPlayer();
        player = null;
        playerCallback = null;
        if (playerDialog != null) {
            setPlayerCallback(null);
            if (playerDialog.isShowing()) {
                playerDialog.dismiss();
            }
            playerDialog = null;
        }
    }

    /**
     * Only the dialog and the callback are cleared; the player and its playback are left running.
     */
    public void finish() {
        if (playerDialog != null) {
            setPlayerCallback(null);
            if (playerDialog.isShowing()) {
                playerDialog.dismiss();
            }
            playerDialog = null;
        }
    }

    //-------------------------------------------设置setter方法
    public void setPlayerCallback(YSMediaPlayerEventHandler eventHandler) {
        this.playerCallback = eventHandler;
    }

    public void setOnScanCompletedListener(MediaScannerConnection.OnScanCompletedListener listener) {
        mOnScanCompletedListener = listener;
    }

    public void clearRoomStat() {
        // The dialog's room state is cleared only while its icon flag is set.
        if (RoomMusicPlayerDialog.Companion.getShowicon()) {
            RoomMusicPlayerDialog.Companion.clearRoomStat();
        }
    }
}
