/*
 * Abstract mic-seat view that holds one seat's display state: avatar, name, lock and mute icons,
 * mic frame, speaking ripple, loading group and a queue of emoji animations. Subclasses create and
 * assign the child views in initViews, which the constructor calls, and the setters here then use
 * those views directly. Stream ID and lock together decide whether the seat is free, and setFree
 * resets the seat through the same setters that fill it. Image loads go through Glide and
 * ImageLoaderKt, and their completion callbacks record the last loaded URL so that repeat requests
 * are skipped.
 */
package in.lanrelin.liveher.live.newroom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mars.xlog.Log;

import in.lanrelin.liveher.CommonApplication;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.expansion.ImageLoaderKt;
import in.lanrelin.liveher.live.RoomBizV2;
import in.lanrelin.liveher.model.Emoji;
import in.lanrelin.liveher.utils.Rubbish;
import in.lanrelin.liveher.widget.TycoonView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BaseLiveView extends ConstraintLayout {
    public final String TAG = BaseLiveView.class.getName();

    public TextView txt_live_name;

    // 头像
    public ImageView img_seat_header;

    public TycoonView vip_mark;

    @Nullable
    public ImageView mVoiceChangerWave;

    public ImageView mImgRoomMuteMic;

    public ImageView mWaveView;

    public boolean isMuteVideo = false;

    public boolean isLocked = false;

    public Boolean isMuteMic = false;

    /**
     * Boxed, so setMuteMicNew must not receive null: both its ternary and isMuteMicNew unbox the
     * value.
     */
    public Boolean isMuteMicNew = false;

    public String head = "";

    public String mark = "";

    public int vip_level = 0;


    /**
     * URL last requested by setMicFrame, kept even when no frame view exists or the load is
     * skipped; last_mic_url holds only a frame that finished loading.
     */
    public String mMicFrameUrl = "";


    public String ripple_url = "";

    /**
     * Subclasses may leave this and groupLoading null: setMicFrame and setLoading check for null
     * before touching them.
     */
    public ImageView img_mic_frame = null;

    public Group groupLoading = null;

    //过场动画相关
    public boolean isRtcLoading = false;

    /**
     * If either this flag or isRtcLoading is true, groupLoading is shown.
     */
    public boolean isUpMicLoading = false;

    public ImageView emojiImg;

    public boolean mIsYourself = false;

    public boolean isShowEmoji = false;

    // 上麦用户id
    public String aid = "";

    // 麦位索引
    public int index = 0;

    public String mStreamID = "";

    /**
     * FIFO queue of emojis waiting to play. showEmoji removes the head before playing it, and both
     * the lifecycle observer and setFree empty the queue.
     */
    public final List<Emoji> emojis = new ArrayList<>();

    /**
     * Set only in the load-success callback, so a repeat call with the same URL returns early only
     * once the first load has finished.
     */
    public String last_mic_url = "";

    public String mLastRippleUrl = "";
    /**
     * While this is true, sound levels drive mVoiceChangerWave instead of mWaveView, and
     * setRippleUrl loads nothing.
     */
    public boolean isVoiceChanger = false;

    public BaseLiveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both hooks run inside the superclass constructor, before the subclass's field
        // initializers, so a field the subclass assigns here can be overwritten by an initializer
        // in its own declaration.
        initAttrs(context, attrs);
        initViews(context);
        LifecycleOwner lifecycleOwner;
        // The emoji state is cleared on destroy only when the context is a LifecycleOwner; with
        // any other context no observer is registered.
        if (context instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) context;
            lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    isShowEmoji = false;
                    emojis.clear();
                }
            });
        }
    }

    public void showTips(boolean visible) {

    }

    public void initAttrs(Context context, @Nullable AttributeSet attrs) {
    }

    public abstract void initViews(Context context);

    public void setRole(int role, boolean isLogin) {
    }

    public void setheader(String url) {
        setVisibility(View.VISIBLE);
        head = url;
        // The request is tied to the application context, not this view's Activity, and a failed
        // load shows the default avatar.
        Glide.with(CommonApplication.getInstance())
                .load(url)
                .circleCrop()
                .placeholder(R.drawable.live_img_default_avatar)
                .error(R.drawable.live_img_default_avatar)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(img_seat_header);
    }

    public String getHeader() {
        return head;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setStreamID(String streamID) {
        mStreamID = streamID;
    }

    public String getStreamID() {
        return mStreamID;
    }

    public int getFreeMicIcon() {
        // Priority is lock, then admin mute, then the free selector, so a seat that is both locked
        // and muted shows the lock icon.
        if (isLocked) {
            return R.drawable.live_mic_locked;
        } else if (isMuteMicNew) {
            return R.drawable.live_mic_admin_mute;
        } else {
            return R.drawable.room_mic_free_selector_icon;
        }
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
        // Clearing the stream ID leaves isFree depending only on the lock flag; setName("") then
        // shows the lock text, or the mark when unlocked.
        mStreamID = "";
        setName("");
        img_seat_header.setImageResource(getFreeMicIcon());
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setMuteMic(boolean muteMic) {
        // The log records the room-wide mic setting from RoomBizV2, not the muteMic argument.
        Log.i(TAG, "setMuteMic", "value:" + RoomBizV2.Companion.getInstance().getMEnableMic());
        isMuteMic = muteMic;
    }

    public boolean isMuteMic() {
        return isMuteMic;
    }

    public void setMuteMicNew(Boolean muteMicNew) {
        isMuteMicNew = muteMicNew;
        // mImgRoomMuteMic must already be assigned, because unlike setFree this does not
        // null-check it.
        mImgRoomMuteMic.setVisibility(muteMicNew ? View.VISIBLE : View.GONE);
    }

    public boolean isMuteMicNew() {
        return isMuteMicNew;
    }

    public void setVip(int vipLevel, String urlJson) {
        vip_level = vipLevel;
        vip_mark.setTycoon(urlJson);
    }

    /**
     * 设置麦位上的挂件
     */
    public void setMicFrame(final String url) {
        mMicFrameUrl = url;
        Log.d("BaseLiveView", "setMicFrame", "url:" + url);
        if (img_mic_frame != null) {
            // An empty URL, or mic effects switched off, hides the frame and forgets last_mic_url,
            // so the same URL loads again once effects come back on.
            if (TextUtils.isEmpty(url) || !Rubbish.isMicEffectsOn()) {
                last_mic_url = "";
                img_mic_frame.setImageResource(0);
                img_mic_frame.setVisibility(GONE);
                return;
            }
            if (TextUtils.equals(last_mic_url, url)) return;

            img_mic_frame.setVisibility(View.VISIBLE);
            // SVGA frames are never loaded here: the view is hidden and last_mic_url is cleared,
            // so every such call takes this path again and a later frame URL loads afresh.
            if (url.endsWith(".svga")) {
                last_mic_url = "";
                img_mic_frame.setVisibility(GONE);
                return;
            }
            ImageLoaderKt.loadImage(img_mic_frame,
                    url,
                    getContext(),
                    new Function1<RequestOptions, Unit>() {
                        @SuppressLint("CheckResult")
                        @Override
                        public Unit invoke(RequestOptions options) {
                            // Animated WebP frames are fitted by FitCenter through
                            // WebpDrawableTransformation, while centerInside handles static
                            // bitmaps.
                            options.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new FitCenter()));
                            options.centerInside();
                            return null;
                        }
                    },
                    new Function1<Drawable, Unit>() {
                        @Override
                        public Unit invoke(Drawable drawable) {
                            last_mic_url = url;
                            return null;
                        }
                    }
            );
        }
    }


    public View getHeadView() {
        return img_seat_header;
    }

    public void setSoundLevel(float level) {
        if (isVoiceChanger) {
            // A level of 1 or more counts as speaking, so 0.5 hides the wave and 1.0 shows it.
            // Only the view for the current voice-changer mode is touched.
            mVoiceChangerWave.setVisibility(level >= 1f ? View.VISIBLE : View.GONE);
            return;
        }
        mWaveView.setVisibility(level >= 1f ? View.VISIBLE : View.GONE);
    }

    public int getVipLevel() {
        return vip_level;
    }

    public String getmMicFrameUrl() {
        return mMicFrameUrl;
    }

    public void setVoiceChanger(boolean is) {
        // Acts only when the state changes, so repeated calls with the same value do not reload
        // the animation.
        if (isVoiceChanger != is) {
            isVoiceChanger = is;
            if (is) {
                ImageLoaderKt.loadImage(mVoiceChangerWave, R.drawable.live_changer_ripple, getContext(), new Function1<RequestOptions, Unit>() {
                    @Override
                    public Unit invoke(RequestOptions options) {
                        return null;
                    }
                });
                return;

            }
            // Turning the changer off clears only its own view; mWaveView keeps whatever ripple it
            // already holds for the next setSoundLevel.
            mVoiceChangerWave.setImageResource(0);
            mVoiceChangerWave.setVisibility(GONE);
        }
    }

    public void setRippleUrl(String url) {
        Log.d("BaseLiveView", "setRippleUrl", " url:" + url);
        ripple_url = url;
        if (TextUtils.isEmpty(url)) {
            mLastRippleUrl = "";
            mWaveView.setImageResource(0);
            mWaveView.setVisibility(GONE);
            return;
        }
        // The same URL is skipped only after its load has completed. While the voice changer is
        // on, a new URL is neither loaded nor remembered, so the same call made after the changer
        // is turned off loads it.
        if (TextUtils.equals(mLastRippleUrl, url)) return;
        if (isVoiceChanger) {
            return;
        }
        // Two loads target the same view, the local drawable first and then the URL, and the URL
        // request bypasses Glide's memory cache.
        ImageLoaderKt.loadImage(mWaveView, R.drawable.room_group_border_make_friend, getContext());
        ImageLoaderKt.loadImage(mWaveView, url, getContext(), new Function1<RequestOptions, Unit>() {
            @SuppressLint("CheckResult")
            @Override
            public Unit invoke(RequestOptions options) {
                options.skipMemoryCache(true);
                return null;
            }
        }, new Function1<Drawable, Unit>() {
            @Override
            public Unit invoke(Drawable drawable) {
                Log.d("BaseLiveView", "invoke", " Ripple complete.");
                mLastRippleUrl = url;
                return null;
            }
        });
    }

    public String getRippleUrl() {
        return ripple_url;
    }

    public void setNameView(TextView nameView) {
        txt_live_name = nameView;
        txt_live_name.setTextColor(Color.WHITE);
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        // The lock text overrides any name, and an empty name falls back to mark, so setName("")
        // on an unlocked seat shows the mark.
        if (isLocked) {
            txt_live_name.setText(R.string.lock);
        } else if (TextUtils.isEmpty(name)) {
            txt_live_name.setText(mark);
        } else {
            txt_live_name.setText(name);
        }
    }

    public String getName() {
        // Reads the displayed text, so a locked seat returns the lock string rather than a user
        // name.
        return txt_live_name.getText().toString();
    }

    /**
     * 用户体验loading
     */
    public void setRtcLoading(boolean rtcLoading) {
        // Both loading flags share one group: for example, rtc true and up-mic false shows it, and
        // it hides only when both flags are false.
        isRtcLoading = rtcLoading;
        setLoading();
    }

    public void setUpMicLoading(boolean upMicLoading) {
        isUpMicLoading = upMicLoading;
        setLoading();
    }

    public final void setLoading() {
        if (groupLoading != null) {
            groupLoading.setVisibility(isRtcLoading || isUpMicLoading ? VISIBLE : GONE);
        }

    }


    public void setYourself(boolean is) {
        mIsYourself = is;
    }

    public boolean isYourself() {
        return mIsYourself;
    }

    //设置上麦用户id
    public void setAid(String id) {
        aid = id;
    }

    public String getAid() {
        return aid;
    }

    public void setEmoji(Emoji emoji) {
        // With no emoji view, incoming emojis are dropped, not queued.
        if (emojiImg != null) {
            emojis.add(emoji);
            showEmoji();
        }

    }

    public final void showEmoji() {
        // A single playback slot: only one emoji plays at a time and the rest wait in emojis.
        if (isShowEmoji) {
            return;
        }
        Emoji emoji = CollectionsKt.getOrNull(emojis, 0);
        if (emoji != null) {
            isShowEmoji = true;
            emojis.remove(emoji);
            // The WebP always plays at least once, since a cycle count of 0 or less becomes 1.
            ImageLoaderKt.loadWebp(
                    emojiImg,
                    emoji.getIcon_file(),
                    getContext(),
                    Math.max(emoji.getCycles(), 1),
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    },
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Posted, so hiding the view and starting the next emoji run from the
                            // view's message queue after this callback returns. Each finished
                            // animation starts the next one until the queue is empty.
                            emojiImg.post(new Runnable() {
                                @Override
                                public void run() {
                                    emojiImg.setVisibility(View.GONE);
                                    isShowEmoji = false;
                                    showEmoji();
                                }
                            });
                            return null;
                        }
                    });
        }
    }

    public boolean isFree() {
        // A seat is free only when it is unlocked and carries no stream ID; a locked seat with an
        // empty ID is not free.
        return !isLocked() && TextUtils.isEmpty(mStreamID);
    }

    public void setFree() {
        showTips(false);
        // Hides a playing emoji and frees the playback slot, so a later setEmoji can start at
        // once.
        if (isShowEmoji) {
            if (emojiImg != null) {
                emojiImg.setVisibility(View.GONE);
            }
            isShowEmoji = false;
        }
        if (mImgRoomMuteMic != null) {
            mImgRoomMuteMic.setVisibility(GONE);
        }
        // Keeps the current lock state while clearing the stream ID and redrawing the locked or
        // free icon; setName(mark) then shows the lock text or the mark.
        setLocked(isLocked());
        setName(mark);
        head = "";
        emojis.clear();
        setAid("");
        // An empty URL clears the ripple view and forgets mLastRippleUrl; setVoiceChanger(false)
        // then clears the changer wave only if it was on.
        setRippleUrl("");
        setVoiceChanger(false);
        setVip(0, "");
    }

    public abstract boolean getMuteVideo();

    public abstract View getTextureView();

    public void openVideo(boolean open) {

    }

    /**
     * Returns null unless a subclass overrides it, so callers must handle null.
     */
    public View getVideoIcon() {
        return null;
    }

    public abstract void setLiveQuality(double level);

}
