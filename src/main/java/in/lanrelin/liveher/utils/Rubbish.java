/*
 * Reads and writes small user and screen settings in two key-value stores,
 * PreferenceUtils.INSTANCE and SPUtils.getInstance(), and adds a few helpers for coloring text and
 * checking country codes. A value saved through one store is only read back through that same
 * store, so each getter must use the same store and the exact key string as its setter. Room
 * display flags are kept separately for each screen: getCurPageName looks at the top Activity, and
 * keys get a GAME_ prefix while a YSGameRoomActivity is on top. Saved JSON configs are parsed with
 * GsonUtil on every read, except the like icons, which are cached in static fields. Several daily
 * checks compare a stored day marker with today and reset their counters when the day changes.
 */
package in.lanrelin.liveher.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mars.xlog.Log;

import in.lanrelin.liveher.CommonApplication;
import in.lanrelin.liveher.http.CommHttpParams;
import in.lanrelin.liveher.lib_common.R;
import in.lanrelin.liveher.model.LastRideInfo;
import in.lanrelin.liveher.model.LuckyWheelConfig;
import in.lanrelin.liveher.model.MomentConfig;
import in.lanrelin.liveher.model.RoomGlobalConfig;
import in.lanrelin.liveher.model.RoomLevelConfig;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has only static members, and its mutable fields (recommendedDisposable, likeIcon, likedIcon) are
 * shared by every caller in the process.
 */
public class Rubbish {

    /**
     * True once more than seven days (604,800,000 ms) have passed since setRankChange(true) stored
     * its time. The default 0, and the 0 written by setRankChange(false), both make it true at
     * once. The int product 7*24*60*60*1000 fits in an int before it is widened to long.
     */
    public static boolean isShowRankChange() {
        long time = PreferenceUtils.INSTANCE.getPrefLong("room_rank_change", 0L);
        long checkTime = System.currentTimeMillis();
        return checkTime - time > 7 * 24 * 60 * 60 * 1000;
    }

    /**
     * true stamps the current time and hides the change for the next seven days; false stores 0,
     * so isShowRankChange returns true again.
     */
    public static void setRankChange(boolean hide) {
        PreferenceUtils.INSTANCE.setPrefLong("room_rank_change", hide ? System.currentTimeMillis() : 0L);
    }

    /**
     * The owner of the recommend subscription assigns it; cancelRecommend is the only member here
     * that clears it.
     */
    public static Disposable recommendedDisposable;

    /**
     * Disposes and nulls the field only while it is still live. An instance that is already
     * disposed stays in the field, and a second call does nothing.
     */
    public static void cancelRecommend() {
        if (recommendedDisposable != null && !recommendedDisposable.isDisposed()) {
            recommendedDisposable.dispose();
            recommendedDisposable = null;
        }
    }


    /**
     * Reads "room_effects", or "GAME_room_effects" when the top Activity's class name contains
     * YSGameRoomActivity; the default is true. Every room flag pair from here down to
     * isShowNewEnterRoomMsg uses this same screen test.
     */
    public static boolean isRideEffectsOn() {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            return PreferenceUtils.INSTANCE.getPrefBoolean("GAME_room_effects", true);
        } else {
            return PreferenceUtils.INSTANCE.getPrefBoolean("room_effects", true);
        }

    }

    /**
     * The value goes into whichever key set matches the screen on top at call time. So a toggle
     * made inside the game room leaves the ordinary room flag as it was, and the reverse is also
     * true.
     */
    public static void setRideEffects(boolean flag) {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            PreferenceUtils.INSTANCE.setPrefBoolean("GAME_room_effects", flag);
        } else {
            PreferenceUtils.INSTANCE.setPrefBoolean("room_effects", flag);

        }

    }

    public static boolean isGiftEffectsOn() {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            return PreferenceUtils.INSTANCE.getPrefBoolean("GAME_room_gift", true);
        } else {
            return PreferenceUtils.INSTANCE.getPrefBoolean("room_gift", true);

        }
    }

    /**
     * Writes the same pair of keys that isGiftEffectsOn reads, chosen by the screen on top.
     */
    public static void showGiftEffects(boolean flag) {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            PreferenceUtils.INSTANCE.setPrefBoolean("GAME_room_gift", flag);
        } else {
            PreferenceUtils.INSTANCE.setPrefBoolean("room_gift", flag);

        }
    }

    /**
     * Defaults to true in both screens until showGiftText stores false.
     */
    public static boolean isGiftTextOn() {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            return PreferenceUtils.INSTANCE.getPrefBoolean("GAME_room_gift_text", true);
        } else {
            return PreferenceUtils.INSTANCE.getPrefBoolean("room_gift_text", true);

        }
    }

    public static void showGiftText(boolean flag) {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            PreferenceUtils.INSTANCE.setPrefBoolean("GAME_room_gift_text", flag);
        } else {
            PreferenceUtils.INSTANCE.setPrefBoolean("room_gift_text", flag);

        }
    }

    /**
     * The key strings must match showHideGiftRideVoice exactly, including the GAME_ prefix, or
     * reads fall back to the default true.
     */
    public static boolean isHideGiftRideVoiceOn() {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            return PreferenceUtils.INSTANCE.getPrefBoolean("GAME_pfs_room_gift_gift_ride_voice", true);
        } else {
            return PreferenceUtils.INSTANCE.getPrefBoolean("pfs_room_gift_gift_ride_voice", true);
        }
    }

    public static void showHideGiftRideVoice(boolean flag) {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            PreferenceUtils.INSTANCE.setPrefBoolean("GAME_pfs_room_gift_gift_ride_voice", flag);
        } else {
            PreferenceUtils.INSTANCE.setPrefBoolean("pfs_room_gift_gift_ride_voice", flag);
        }
    }

    /**
     * Key strings shared with showMicEffects; a missing key reads as true.
     */
    public static boolean isMicEffectsOn() {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            return PreferenceUtils.INSTANCE.getPrefBoolean("GAME_pfs_room_hide_mic", true);
        } else {
            return PreferenceUtils.INSTANCE.getPrefBoolean("pfs_room_hide_mic", true);
        }
    }

    public static void showMicEffects(boolean flag) {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            PreferenceUtils.INSTANCE.setPrefBoolean("GAME_pfs_room_hide_mic", flag);
        } else {
            PreferenceUtils.INSTANCE.setPrefBoolean("pfs_room_hide_mic", flag);

        }
    }

    /**
     * Defaults to true in both screen variants.
     */
    public static boolean isGifAutoOn() {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            return PreferenceUtils.INSTANCE.getPrefBoolean("GAME_pfs_room_gif_auto", true);
        } else {
            return PreferenceUtils.INSTANCE.getPrefBoolean("pfs_room_gif_auto", true);

        }
    }

    public static void showGifAuto(boolean flag) {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            PreferenceUtils.INSTANCE.setPrefBoolean("GAME_pfs_room_gif_auto", flag);
        } else {
            PreferenceUtils.INSTANCE.setPrefBoolean("pfs_room_gif_auto", flag);

        }
    }

    /**
     * The setter comes before its getter here; both pick the key with the same screen check as
     * isRideEffectsOn.
     */
    public static void showNewEnterRoomMsg(boolean flag) {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            PreferenceUtils.INSTANCE.setPrefBoolean("GAME_pfs_room_new_enter_msg", flag);
        } else {
            PreferenceUtils.INSTANCE.setPrefBoolean("pfs_room_new_enter_msg", flag);

        }
    }

    public static boolean isShowNewEnterRoomMsg() {
        String className = getCurPageName();
        if (className.contains("YSGameRoomActivity")) {
            return PreferenceUtils.INSTANCE.getPrefBoolean("GAME_pfs_room_new_enter_msg", true);
        } else {
            return PreferenceUtils.INSTANCE.getPrefBoolean("pfs_room_new_enter_msg", true);

        }
    }

    /**
     * Defaults to 2 when no theme version has been stored.
     */
    public static int getRoomMicThemeVersion() {
        return PreferenceUtils.INSTANCE.getPrefInt("mic_theme_version", 2);
    }

    public static void setRoomMicThemeVersion(int theme) {
        PreferenceUtils.INSTANCE.setPrefInt("mic_theme_version", theme);
    }

    /**
     * Stored in PreferenceUtils; getAdjustCampaign returns "" until this has been called.
     */
    public static void setAdjustCampaign(String campaign) {
        PreferenceUtils.INSTANCE.setPrefString("adjust_campaign", campaign);
    }

    public static String getAdjustCampaign() {
        return PreferenceUtils.INSTANCE.getPrefString("adjust_campaign", "");
    }

    /**
     * Always returns an empty string and reads nothing from storage.
     */
    public static String getAdjustGroup() {
        return "";
    }

    /**
     * 使用富文本.多处文本变色
     *
     * @param target       目标文本
     * @param key          字符串数组，存放要着色的字符串
     * @param highLightCol 字符串数组，存放字符串的颜色
     */
    public static SpannableStringBuilder getSpannableStringBuilder(String target, String key[], String highLightCol[]) {
        // Starts from the whole target text and adds at most one span per key; a null key array
        // returns the text with no color.
        SpannableStringBuilder style = new SpannableStringBuilder(target);
        if (key == null) {
            return style;
        }

        for (int i = 0; i < key.length; i++) {
            String temp = key[i];
            // A key is skipped when it is empty, is not in the target, or has no color at the same
            // index. A colors array shorter than the keys array therefore leaves the trailing keys
            // plain. A null target throws on contains.
            if (!TextUtils.isEmpty(temp) && target.contains(temp) && null != highLightCol && highLightCol.length > i) {
                // indexOf finds only the first occurrence, so a repeated key is colored once.
                // Example: target "Win 50 coins, 50 more" with key "50" colors only characters 4
                // to 6.
                int startIndex = target.indexOf(temp);
                int endIndex = startIndex + temp.length();
                // This check holds for any non-empty key that indexOf found. Color.parseColor
                // throws IllegalArgumentException on a color string it cannot parse, and this
                // method does not catch it.
                if (endIndex > startIndex && endIndex <= target.length()) {
                    style.setSpan(new ForegroundColorSpan(Color.parseColor(highLightCol[i])), startIndex, endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return style;
    }

    /**
     * Colors every occurrence of target in text, whereas getSpannableStringBuilder colors only the
     * first.
     */
    public static SpannableString highlight(String text, String target, int color) {
        Log.e("keyword", "highlight", "keyword:" + target);
        SpannableString spannableString = new SpannableString(text);
        // Pattern.LITERAL treats target as plain text, so characters such as '.' or '+' match
        // themselves instead of acting as regex syntax.
        Pattern p = Pattern.compile(target, Pattern.LITERAL);
        Matcher m = p.matcher(text);
        // Each find() starts after the previous match, so overlapping occurrences are not both
        // colored: in "aaa" with target "aa", only 0 to 2 gets a span.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            //使用颜色标记
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Returns the constant 2 and does not read the "server_type" key, so isTest below evaluates to
     * false.
     */
    public static int getServerType() {
        return 2;
    }

    public static boolean isTest() {
        return !(getServerType() == 2);
    }

    /**
     * Writes the type through SPUtils and removes the uid and token entries from the common HTTP
     * parameters held by CommHttpParams.
     */
    public static void setServerType(int type) {
        SPUtils.getInstance().put("server_type", type);
        CommHttpParams.getInstance().removeCommonParams("uid");
        CommHttpParams.getInstance().removeCommonParams("token");
    }

    public static void setEnterRoom(boolean open) {
        PreferenceUtils.INSTANCE.setPrefBoolean("PFS_NEW_ENTER_ROOM_KEY", open);
    }

    /**
     * Always false; nothing is read from storage.
     */
    public static boolean isMenuSettingRedShow() {
        return false;
    }

    /**
     * Counts whole years since 2018 from the calendar YEAR field, never below 0 because of
     * Math.max. Example: a year field of 2021 gives 3.
     */
    public static int getBadgeTabCount() {
        return Math.max(com.blankj.utilcode.util.TimeUtils.getValueByCalendarField(Calendar.YEAR) - 2018, 0);
    }

    /**
     * Empty or null input returns false before toUpperCase is reached. The six cases fall through
     * to a single return true.
     */
    public static boolean isGulfStates(String country) {
        if (TextUtils.isEmpty(country)) {
            return false;
        }
        // Locale.ENGLISH keeps uppercasing stable under locales such as Turkish, where "i" would
        // otherwise map to a dotted capital.
        country = country.toUpperCase(Locale.ENGLISH);
        switch (country) {
            case "SA":
                //沙特阿拉伯 (السعودية)
            case "AE":
                //阿联酋
            case "QA":
                //卡塔尔 (قطر)
            case "KW":
                //科威特 (الكويت)
            case "OM":
                //阿曼 (عمان)
            case "BH":
                //巴林 (البحرين)
                return true;
            default:
                return false;
        }
    }

    /**
     * Same fall-through shape as isGulfStates with its own list of eight codes; "sa" and "ae" are
     * true in both methods.
     */
    public static boolean isHotCountry(String country) {
        if (TextUtils.isEmpty(country)) {
            return false;
        }
        country = country.toUpperCase(Locale.ENGLISH);
        switch (country) {

            case "EG":// 埃及 (مصر)
            case "SA":// 沙特 (السعودية)
            case "AE":// 阿联酋
            case "MA":// 摩洛哥 (المغرب)
            case "DZ":// 阿尔及利亚 (الجزائر)
            case "IQ":// 伊拉克 (العراق)
            case "LY":// 利比亚 (ليبيا)
            case "TR":// 土耳其 (Türkiye)
                return true;
            default:
                return false;
        }
    }

    /**
     * Defaults to 0 when no login type has been saved.
     */
    public static int getLastLoginType() {
        return SPUtils.getInstance().getInt("login_type", 0);
    }

    public static void setLoginType(int type) {
        SPUtils.getInstance().put("login_type", type);
    }


    /**
     * Each game remembers an index (default 0) and a type (default 1), and some also a mode index
     * (default 0), each under its own SPUtils key. The Jackaroo, WhoIsSpy and Baloot type keys
     * follow a different naming pattern, so the literal strings must be kept exactly as they are.
     */
    public static int getLastLudoIndex() {
        return SPUtils.getInstance().getInt("ludo_game_index", 0);
    }

    public static void setLastLudoIndex(int index) {
        SPUtils.getInstance().put("ludo_game_index", index);

    }


    public static int getLastLudoType() {
        return SPUtils.getInstance().getInt("ludo_game_type", 1);
    }

    public static void setLastLudoType(int type) {
        SPUtils.getInstance().put("ludo_game_type", type);

    }

    public static int getLastUMOIndex() {
        return SPUtils.getInstance().getInt("umo_game_index", 0);
    }

    public static void setLastUMOIndex(int index) {
        SPUtils.getInstance().put("umo_game_index", index);

    }


    public static int getLastUMOType() {
        return SPUtils.getInstance().getInt("umo_game_type", 1);
    }

    public static void setLastUMOType(int type) {
        SPUtils.getInstance().put("umo_game_type", type);

    }

    public static int getLastMonsterIndex() {
        return SPUtils.getInstance().getInt("monster_game_index", 0);
    }

    public static void setLastMonsterIndex(int index) {
        SPUtils.getInstance().put("monster_game_index", index);

    }

    public static int getLastMonsterType() {
        return SPUtils.getInstance().getInt("monster_game_type", 1);
    }

    public static void setLastMonsterType(int type) {
        SPUtils.getInstance().put("monster_game_type", type);
    }

    public static int getLastCarromPoolIndex() {
        return SPUtils.getInstance().getInt("carrom_pool_game_index", 0);
    }

    public static void setLastCarromPoolIndex(int index) {
        SPUtils.getInstance().put("carrom_pool_game_index", index);

    }


    public static int getLastCarromPoolType() {
        return SPUtils.getInstance().getInt("carrom_pool_game_type", 1);
    }

    public static void setLastCarromPoolType(int type) {
        SPUtils.getInstance().put("carrom_pool_game_type", type);
    }


    public static int getLastCarromPoolModeIndex() {
        return SPUtils.getInstance().getInt("carrom_pool_game_mode_index", 0);
    }

    public static void setLastCarromPoolModeIndex(int type) {
        SPUtils.getInstance().put("carrom_pool_game_mode_index", type);
    }


    public static int getLastJackarooIndex() {
        return SPUtils.getInstance().getInt("jackaroo_game_index", 0);
    }

    public static void setLastJackarooIndex(int index) {
        SPUtils.getInstance().put("jackaroo_game_index", index);

    }

    public static int getLastWhoIsSpyIndex() {
        return SPUtils.getInstance().getInt("whoisspy_game_index", 0);
    }

    public static void setLastWhoIsSpyIndex(int index) {
        SPUtils.getInstance().put("whoisspy_game_index", index);
    }

    public static int getLastJackarooType() {
        return SPUtils.getInstance().getInt("GAME_TYPE_JACKAROO", 1);
    }

    public static void setLastJackarooType(int index) {
        SPUtils.getInstance().put("GAME_TYPE_JACKAROO", index);
    }

    public static int getLastWhoIsSpyType() {
        return SPUtils.getInstance().getInt("GAME_TYPE_WHOISSPY", 1);
    }

    public static void setLastWhoIsSpyType(int index) {
        SPUtils.getInstance().put("GAME_TYPE_WHOISSPY", index);
    }

    public static int getLastJackarooModeIndex() {
        return SPUtils.getInstance().getInt("jackaroo_game_mode_index", 0);
    }

    public static void setLastJackarooModeIndex(int type) {
        SPUtils.getInstance().put("jackaroo_game_mode_index", type);
    }

    public static int getLastWhoIsSpyModeIndex() {
        return SPUtils.getInstance().getInt("whoisspy_game_mode_index", 0);
    }

    public static void setLastWhoIsSpyModeIndex(int type) {
        SPUtils.getInstance().put("whoisspy_game_mode_index", type);
    }

    public static int getLastBalootIndex() {
        return SPUtils.getInstance().getInt("baloot_game_index", 0);
    }

    public static void setLastBalootIndex(int index) {
        SPUtils.getInstance().put("baloot_game_index", index);

    }

    public static int getLastBalootType() {
        return SPUtils.getInstance().getInt("game_type_baloot", 1);
    }

    public static void setLastBalootType(int type) {
        SPUtils.getInstance().put("game_type_baloot", type);

    }

    public static int getLastBalootModeIndex() {
        return SPUtils.getInstance().getInt("baloot_game_mode_index", 0);
    }

    public static void setLastBalootModeIndex(int type) {
        SPUtils.getInstance().put("baloot_game_mode_index", type);
    }

    public static int getLastDominoIndex() {
        return SPUtils.getInstance().getInt("domino_game_index", 0);
    }

    public static void setLastDominoIndex(int index) {
        SPUtils.getInstance().put("domino_game_index", index);

    }

    public static int getLastDominoType() {
        return SPUtils.getInstance().getInt("domino_game_type", 1);
    }

    public static void setLastDominoType(int type) {
        SPUtils.getInstance().put("domino_game_type", type);
    }


    //登录的手机号

    public static void setLoginPhoneNumber(String phoneNumber) {
        // Saved through SPUtils under "login_phone"; getLoginPhoneNumber reads the same key back.
        SPUtils.getInstance().put("login_phone", phoneNumber);
    }

    public static String getLoginPhoneNumber() {
        return SPUtils.getInstance().getString("login_phone");
    }


    /********************************* 游戏相关 **************************************/

    public static boolean getGameSoundSwitch() {
        // Defaults to true, so game sound stays on until setGameSoundSwitch(false) is called.
        return SPUtils.getInstance().getBoolean("pfs_game_sound_key", true);
    }

    public static void setGameSoundSwitch(boolean b) {
        SPUtils.getInstance().put("pfs_game_sound_key", b);
    }


    public static void setMenuSettingRed(boolean show) {
        SPUtils.getInstance().put("pfs_setting_records_key", show);
    }

    /**
     * True whenever today's dd/MM/yyyy string differs from the value stored for the current uid,
     * including when nothing is stored. Nothing in this class writes that key.
     */
    public static Boolean showRoomGiftGuideSend() {
        String sendTime = com.blankj.utilcode.util.TimeUtils.millis2String(System.currentTimeMillis(), "dd/MM/yyyy");
        // The key ends with getMyUid(), so each account keeps its own last-shown day.
        String sendTimeSp = SPUtils.getInstance().getString("gift_guide_send_time" + CommonApplication.getInstance().getMyUid(), "");
        return !sendTime.equals(sendTimeSp) ? true : false;
    }

    /**
     * Per-account flag stored under uid + "_LIVE_VIDEO", default true; setLiveVideoTipsShow writes
     * the same key.
     */
    public static boolean isLiveVideoTipsShow() {
        String uid = CommonApplication.getInstance().getMyUid();
        return SPUtils.getInstance().getBoolean(uid + "_LIVE_VIDEO", true);
    }

    public static void setLiveVideoTipsShow(boolean isVideo) {
        String uid = CommonApplication.getInstance().getMyUid();
        SPUtils.getInstance().put(uid + "_LIVE_VIDEO", isVideo);
    }


    /**
     * Defaults to true until setSettingMessageOpen stores false.
     */
    public static boolean isSettingMessageOpen() {
        return SPUtils.getInstance().getBoolean("pfs_setting_message_key", true);
    }

    public static void setSettingMessageOpen(boolean isOpen) {
        SPUtils.getInstance().put("pfs_setting_message_key", isOpen);
    }

    /**
     * True when the given time is newer than the last one saved by setRoomThemeTime. With nothing
     * saved, any positive time counts as new.
     */
    public static boolean showThemeNewRad(long time) {
        long timeSp = SPUtils.getInstance().getLong("pfs_room_new_theme_key", 0);
        return time > timeSp;
    }

    public static void setRoomThemeTime(long time) {
        SPUtils.getInstance().put("pfs_room_new_theme_key", time);
    }

    /**
     * Returns false only when the stored version equals versionCode and the stored day-of-year
     * equals today's; if either differs, the activities are shown again. With nothing stored, the
     * version default is "not_empty", so an empty versionCode does not match it.
     */
    public static boolean needShowActivitiesToday(String versionCode) {
        String sp = PreferenceUtils.INSTANCE.getPrefString("show_activities_version_key", "not_empty");
        int day = com.blankj.utilcode.util.TimeUtils.getValueByCalendarField(Calendar.DAY_OF_YEAR);
        int dayDb = PreferenceUtils.INSTANCE.getPrefInt("show_activities_key", 0);
        return !(TextUtils.equals(sp, versionCode) && day == dayDb);
    }

    /**
     * Records today's day-of-year and the version that needShowActivitiesToday compares against;
     * call it once the activities have been shown.
     */
    public static void alreadyShowActivitiesToday(String versionCode) {
        int day = com.blankj.utilcode.util.TimeUtils.getValueByCalendarField(Calendar.DAY_OF_YEAR);
        PreferenceUtils.INSTANCE.setPrefInt("show_activities_key", day);
        PreferenceUtils.INSTANCE.setPrefString("show_activities_version_key", versionCode);

    }

    /**
     * Reads the name saved by saveMyRoomName; the mode, tag and tag id below are only written in
     * this class.
     */
    public static String getMyRoomName() {
        return SPUtils.getInstance().getString("last_room_name");
    }

    public static void saveMyRoomName(String name) {
        SPUtils.getInstance().put("last_room_name", name);
    }

    public static void saveMyRoomMode(int value) {
        SPUtils.getInstance().put("last_room_mode", value);
    }

    public static void saveMyRoomTag(String value) {
        SPUtils.getInstance().put("last_room_tag", value);
    }

    public static void saveMyRoomTagId(int value) {
        SPUtils.getInstance().put("last_room_tag_id", value);
    }

    /**
     * Stored under "pic_size"; getFPsiz reads it back with default 3.
     */
    public static void setFPsiz(int v) {
        SPUtils.getInstance().put("pic_size", v);

    }

    public static void setFVsiz(int v) {
        SPUtils.getInstance().put("video_size", v);

    }

    public static int getFPsiz() {
        return SPUtils.getInstance().getInt("pic_size", 3);

    }

    /**
     * Defaults to false, unlike most flags in this class.
     */
    public static boolean isLuckWheelRemind() {
        return SPUtils.getInstance().getBoolean("pfs_luck_wheel_remind_key", false);
    }

    public static void setLuckWheelRemind(boolean isTrue) {
        SPUtils.getInstance().put("pfs_luck_wheel_remind_key", isTrue);
    }

    /**
     * bonus is returned only when no value has been stored yet.
     */
    public static int getLastLuckWheelDiamond(int bonus) {
        return SPUtils.getInstance().getInt("pfs_luck_wheel_diamond_key", bonus);
    }

    public static void setLastLuckWheelDiamond(int value) {
        SPUtils.getInstance().put("pfs_luck_wheel_diamond_key", value);
    }


    /**
     * Defaults to 0 players when nothing has been saved.
     */
    public static int getLastLuckWheelPlayer() {
        return SPUtils.getInstance().getInt("pfs_luck_wheel_player_key", 0);
    }

    public static void setLastLuckWheelPlayer(int value) {
        SPUtils.getInstance().put("pfs_luck_wheel_player_key", value);
    }

    /**
     * Defaults to true until setLastLuckWheelSelfJoin(false) is called.
     */
    public static boolean isLastLuckWheelSelfJoin() {
        return SPUtils.getInstance().getBoolean("pfs_luck_wheel_self_key", true);
    }

    public static void setLastLuckWheelSelfJoin(boolean isSelf) {
        SPUtils.getInstance().put("pfs_luck_wheel_self_key", isSelf);
    }

    /**
     * Reads "game_" + flag. After setGameRedClick has run for a flag it stays true, because
     * nothing here sets it back.
     */
    public static boolean isGmeRedClick(String flag) {
        return SPUtils.getInstance().getBoolean("game_" + flag, false);
    }

    public static void setGameRedClick(String flag) {
        SPUtils.getInstance().put("game_" + flag, true);
    }

    /**
     * Raw JSON string that getLuckyWheelConfig parses on each read.
     */
    public static void saveLuckyWheelConfig(String save) {
        SPUtils.getInstance().put("pfs_luck_wheel_config_key", save);
    }

    /**
     * Never returns null: an empty string, a null parse result or a parse exception all produce a
     * new LuckyWheelConfig. The JSON is parsed again on every call.
     */
    public static LuckyWheelConfig getLuckyWheelConfig() {
        String configJ = SPUtils.getInstance().getString("pfs_luck_wheel_config_key");
        if (!TextUtils.isEmpty(configJ)) {
            try {
                LuckyWheelConfig config = GsonUtil.fromJson(configJ, LuckyWheelConfig.class);
                if (null == config) {
                    config = new LuckyWheelConfig();
                }
                return config;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new LuckyWheelConfig();
    }

    //直播间配置文件
    public static void saveRoomConfig(String config) {
        // Raw JSON that isRoomGreetMsg later parses as RoomGlobalConfig.
        SPUtils.getInstance().put("pfs_room_config_key", config);
    }

    /**
     * Stamps the greeting time for this uid, which isRoomGreetMsg measures its cooldown from.
     */
    public static void saveRoomGreet(String uid) {
        long time = System.currentTimeMillis();
        SPUtils.getInstance().put("GREET_" + uid, time);
    }

    public static boolean isRoomGreetMsg(String uid) {
        long oldTime = SPUtils.getInstance().getLong("GREET_" + uid, 0);
        long nowTime = System.currentTimeMillis();
        // Within four hours (14,400,000 ms) of the last saveRoomGreet for this uid, the result is
        // false and the config is not read. Example: a greeting 3 hours ago gives false; one 5
        // hours ago moves on to the config check.
        if (nowTime - oldTime < 4 * 60 * 60 * 1000) {
            return false;
        }

        String config = SPUtils.getInstance().getString("pfs_room_config_key");
        if (!TextUtils.isEmpty(config)) {
            try {
                RoomGlobalConfig globalConfig = GsonUtil.fromJson(config, RoomGlobalConfig.class);
                // Both conditions must hold: the stored room config has newUserGreet equal to 1,
                // and the "isnew_user2" preference is true. A missing or unparsable config returns
                // false.
                if (globalConfig != null && globalConfig.getNewUserGreet() == 1 &&
                        PreferenceUtils.INSTANCE.getPrefBoolean("isnew_user2", false)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    //推荐配置文件
    public static void saveMomentRecommendConfig(String config) {
        // Clearing likeIcon makes getLikeIcon reparse the new config. likedIcon is cleared too,
        // so getLikedIcon also resolves from the new config.
        SPUtils.getInstance().put("pfs_moment_recommend_config_key", config);
        likeIcon = null;
        likedIcon = null;
    }

    /**
     * Returns 10 when the config is missing, cannot be parsed or parses to null; otherwise returns
     * the config's topicUserLevel.
     */
    public static int getTopicCreateLevel() {
        String configJ = SPUtils.getInstance().getString("pfs_moment_recommend_config_key");
        if (!TextUtils.isEmpty(configJ)) {
            try {
                MomentConfig config = GsonUtil.fromJson(configJ, MomentConfig.class);
                if (null == config) {
                    return 10;
                } else {
                    return config.getTopicUserLevel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 10;
    }

    /**
     * True only when the config's nearbySwitch is exactly 1; any failure gives false.
     */
    public static boolean getNearbySwitch() {
        String configJ = SPUtils.getInstance().getString("pfs_moment_recommend_config_key");
        if (!TextUtils.isEmpty(configJ)) {
            try {
                MomentConfig config = GsonUtil.fromJson(configJ, MomentConfig.class);
                if (null == config) {
                    return false;
                } else {
                    return config.getNearbySwitch() == 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Lazy cache for getLikeIcon; null means it has not been resolved yet.
     */
    public static String likeIcon;

    /**
     * An empty config caches "" and stops further reads. A parse exception, or a null icon inside
     * the config, leaves the cache null, so the next call parses again.
     */
    public static String getLikeIcon() {
        if (null == likeIcon) {
            String configJ = SPUtils.getInstance().getString("pfs_moment_recommend_config_key");
            if (!TextUtils.isEmpty(configJ)) {
                try {
                    MomentConfig config = GsonUtil.fromJson(configJ, MomentConfig.class);
                    likeIcon = (null == config) ? "" : config.getLikeIcon();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                likeIcon = "";
            }
        }
        return likeIcon;
    }

    /**
     * Holds either the config's icon value or an Integer drawable resource id, hence the Object
     * type.
     */
    public static Object likedIcon;

    /**
     * After the first call the field is never null, because a null or empty result is replaced
     * with R.drawable.icon_moment_liked. Callers must therefore handle both the config value and
     * an int resource id.
     */
    public static Object getLikedIcon() {
        if (null == likedIcon) {
            String configJ = SPUtils.getInstance().getString("pfs_moment_recommend_config_key");
            if (!TextUtils.isEmpty(configJ)) {
                try {
                    MomentConfig config = GsonUtil.fromJson(configJ, MomentConfig.class);
                    likedIcon = (null == config) ? "" : config.getLikeShowIcon();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                likedIcon = "";
            }
            // This fallback also runs after a parse exception, so unlike getLikeIcon this cache is
            // always filled on the first call.
            if (likedIcon == null || "".equals(likedIcon)) {
                likedIcon = R.drawable.icon_moment_liked;
            }
        }
        return likedIcon;
    }


    /**
     * Writes under "pfs_room_recommend_config_key", a different key from saveMomentRecommendConfig
     * despite the similar name.
     */
    public static void saveUserConfig(String config) {
        SPUtils.getInstance().put("pfs_room_recommend_config_key", config);
    }

    /**
     * Overwrites all three stored values as one set; getDiceHistory reads them back in the same
     * order.
     */
    public static void addDiceHistory(int one, int two, int three) {
        PreferenceUtils.INSTANCE.setPrefInt("pfs_dice_key1", one);
        PreferenceUtils.INSTANCE.setPrefInt("pfs_dice_key2", two);
        PreferenceUtils.INSTANCE.setPrefInt("pfs_dice_key3", three);
    }

    /**
     * Each slot defaults to 1 when nothing has been stored.
     */
    public static int[] getDiceHistory() {
        int data[] = new int[3];
        data[0] = PreferenceUtils.INSTANCE.getPrefInt("pfs_dice_key1", 1);
        data[1] = PreferenceUtils.INSTANCE.getPrefInt("pfs_dice_key2", 1);
        data[2] = PreferenceUtils.INSTANCE.getPrefInt("pfs_dice_key3", 1);
        return data;
    }


    /**
     * Read back by getDiceSelHistory, which defaults to position 0.
     */
    public static void addDiceSelHistory(int position) {
        PreferenceUtils.INSTANCE.setPrefInt("pfs_dice_sel_key", position);
    }

    public static int getDiceSelHistory() {
        return PreferenceUtils.INSTANCE.getPrefInt("pfs_dice_sel_key", 0);
    }

    public static void saveRoomLevelConfig(String data) {
        SPUtils.getInstance().put("pfs_room_level_config_key", data);
    }

    /**
     * Same fallback as getLuckyWheelConfig: never null, and a default instance on an empty string,
     * a null result or a failed parse.
     */
    public static RoomLevelConfig getRoomLevelConfig() {
        String configJ = SPUtils.getInstance().getString("pfs_room_level_config_key");
        if (!TextUtils.isEmpty(configJ)) {
            try {
                RoomLevelConfig config = GsonUtil.fromJson(configJ, RoomLevelConfig.class);
                if (null == config) {
                    config = new RoomLevelConfig();
                }
                return config;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new RoomLevelConfig();
    }


    //记住最后选择的游戏类型
    public static void saveLastCreatedGame(int value) {
        SPUtils.getInstance().put("pfs_room_last_created_game", value);
    }

    //记住最后选择的游戏币
    public static void saveLastCreatedGameCoin(int value) {
        SPUtils.getInstance().put("pfs_room_last_created_game_coin", value);
    }

    /**
     * When nothing is saved, the game defaults to 2 and the coin amount, below, to 100.
     */
    public static int getLastCreatedGame() {
        return SPUtils.getInstance().getInt("pfs_room_last_created_game", 2);
    }

    public static int getLastCreatedGameCoin() {
        return SPUtils.getInstance().getInt("pfs_room_last_created_game_coin", 100);
    }

    /**
     * Shows a ride unless the same rid was recorded for this uid within the last 30 minutes
     * (1,800,000 ms). Example: rid 5 stored 10 minutes ago and rid 5 asked for again gives false;
     * rid 7 gives true at once.
     */
    public static boolean showRideOrNot(String uid, int rid) {
        boolean valid = false;
        long time = System.currentTimeMillis();
        // getLastRideInfo falls back to a new LastRideInfo, so info is never null here.
        LastRideInfo info = getLastRideInfo(uid);
        if (info.getRid() == rid) {
            if (time - info.getTime() > 1000 * 60 * 30) {
                valid = true;
            }
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Serialized as JSON under "ride_" + uid in PreferenceUtils, the same key that getLastRideInfo
     * parses.
     */
    public static void setLastRideInfo(String uid, int rid) {
        long time = System.currentTimeMillis();
        LastRideInfo info = new LastRideInfo(time, rid);
        PreferenceUtils.INSTANCE.setPrefString("ride_" + uid, GsonUtil.toJson(info));
    }

    /**
     * Calling this has a side effect: a true result also stores today's day-of-year, so only the
     * first call per day for a uid returns true.
     */
    public static boolean isShowInterceptTips(String uid) {
        boolean showIntercept = false;
        int day = com.blankj.utilcode.util.TimeUtils.getValueByCalendarField(Calendar.DAY_OF_YEAR);
        int dayDb = PreferenceUtils.INSTANCE.getPrefInt("intercept_" + uid, 0);
        // Example: a stored 0 with today at day 120 returns true and stores 120; a second call
        // that day returns false.
        if (day != dayDb) {
            showIntercept = true;
            PreferenceUtils.INSTANCE.setPrefInt("intercept_" + uid, day);
        }
        return showIntercept;
    }

    /**
     * Defaults to false; changeLeakCanaryStatus writes the same key.
     */
    public static boolean isOpenLeakCanary() {
        return PreferenceUtils.INSTANCE.getPrefBoolean("LeakCanary", false);

    }

    public static void changeLeakCanaryStatus(boolean open) {
        PreferenceUtils.INSTANCE.setPrefBoolean("LeakCanary", open);
    }

    /**
     * Returns a new LastRideInfo when nothing is stored, when the JSON parses to null, or when
     * parsing throws.
     */
    public static LastRideInfo getLastRideInfo(String uid) {
        String configJ = PreferenceUtils.INSTANCE.getPrefString("ride_" + uid, "");
        if (!TextUtils.isEmpty(configJ)) {
            try {
                LastRideInfo info = GsonUtil.fromJson(configJ, LastRideInfo.class);
                if (null == info) {
                    info = new LastRideInfo();
                }
                return info;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new LastRideInfo();
    }

    /**
     * Each key reads as true until the matching cancel method stores false. The discover and
     * social pairs below behave the same way, each with its own key prefix.
     */
    public static boolean getQuickMatchNew(int key) {
        return PreferenceUtils.INSTANCE.getPrefBoolean("quick_match_" + key, true);
    }

    public static void cancelQuickMatchNew(int key) {
        PreferenceUtils.INSTANCE.setPrefBoolean("quick_match_" + key, false);
    }

    public static boolean getDiscoverGameNew(int key) {
        return PreferenceUtils.INSTANCE.getPrefBoolean("discover_game_" + key, true);
    }

    public static void cancelDiscoverGameNew(int key) {
        PreferenceUtils.INSTANCE.setPrefBoolean("discover_game_" + key, false);
    }

    public static boolean getSocialGameNew(int key) {
        return PreferenceUtils.INSTANCE.getPrefBoolean("social_game_" + key, true);
    }

    public static void cancelSocialGameNew(int key) {
        PreferenceUtils.INSTANCE.setPrefBoolean("social_game_" + key, false);
    }
    /**
     * Stores the current time under a per-key name; getSocialGameClickTime returns 0 if this has
     * never run for that key.
     */
    public static void setSocialGameClickTime(int key){
        PreferenceUtils.INSTANCE.setPrefLong("social_game_click_time_" + key,System.currentTimeMillis());
    }
    public static long getSocialGameClickTime(int key){
        return PreferenceUtils.INSTANCE.getPrefLong("social_game_click_time_" + key,0);
    }

    /**
     * Returns "" when there is no top Activity, and then every room flag falls back to its
     * non-GAME key. getLocalClassName gives the class name relative to the app package, which the
     * contains checks above match against.
     */
    public static String getCurPageName() {
        String pageName = "";
        //获取栈顶Activity的类名
        Activity curActivity = ActivityUtils.getTopActivity();
        if (null != curActivity) {
            pageName = curActivity.getLocalClassName();
        }
        return pageName;
    }

    /**
     * getLoginCallDuration reads this back with a default of 0.
     */
    public static void setLoginCallDuration(long duration) {
        PreferenceUtils.INSTANCE.setPrefLong("LoginCallDuration", duration);
    }

    public static long getLoginCallDuration() {
        return PreferenceUtils.INSTANCE.getPrefLong("LoginCallDuration", 0);

    }

    /**
     * Moves a trailing alpha pair to the front, giving the #AARRGGBB order that Color.parseColor
     * accepts.
     */
    public static String convertToArgbColor(String rgbColor) {
        String argbColor = "";
        // Input that is empty, null or missing the leading '#' returns "".
        if (!TextUtils.isEmpty(rgbColor) && rgbColor.startsWith("#")) {
            int length = rgbColor.length();
            // Any length other than 7 or 9, for example "#RGB", also returns "".
            switch (length) {
                case 7:  // #RRGGBB
                    argbColor = rgbColor;
                    break;
                case 9:// #RRGGBBAA -> #AARRGGBB
                    // Example: "#11223380" becomes "#80" + "112233", that is "#80112233". The hex
                    // digits are not checked or changed.
                    argbColor = "#" + rgbColor.substring(7, 9) + rgbColor.substring(1, 7);
                    break;
            }
        }

        return argbColor;
    }



    /**
     * 检查 BC 游戏今天是否还能显示引导
     *
     * @param maxDailyDisplayCount 最大显示次数
     * @return 如果可以显示返回 true，否则返回 false
     */
    public static boolean canShowBCGameGuideToday(int maxDailyDisplayCount) {
        // The division gives the whole number of UTC days since the epoch, not a timestamp, so the
        // counter resets at UTC midnight. Example: 172,800,000 ms gives day 2.
        long currentDayStart = System.currentTimeMillis() / TimeUnit.DAYS.toMillis(1);

        long lastDisplayDate = PreferenceUtils.INSTANCE.getPrefLong("mmkv_bc_game_guide_last_date", 0L);
        int todayCount = PreferenceUtils.INSTANCE.getPrefInt("mmkv_bc_game_guide_today_count", 0);

        // On the first call of a new day, both the stored day and the count are reset before the
        // comparison, so a new day is never blocked unless the maximum is 0 or less.
        if (lastDisplayDate != currentDayStart) {
            PreferenceUtils.INSTANCE.setPrefLong("mmkv_bc_game_guide_last_date", currentDayStart);
            todayCount = 0;
            PreferenceUtils.INSTANCE.setPrefInt("mmkv_bc_game_guide_today_count", 0);
        }

        // This method only reads and resets the counter. The limit takes effect only if the count
        // under the same key is raised elsewhere.
        return todayCount < maxDailyDisplayCount;
    }



    /**
     * 检查 BC 游戏今天是否还能显示引导
     *
     * @param maxDailyDisplayCount 最大显示次数
     * @return 如果可以显示返回 true，否则返回 false
     */
    public static boolean canShowBCGameDialogGuideToday(int maxDailyDisplayCount) {
        // Same day-index and reset logic as canShowBCGameGuideToday, but with its own pair of
        // keys, so the two guides are counted separately.
        long currentDayStart = System.currentTimeMillis() / TimeUnit.DAYS.toMillis(1);
        long lastDisplayDate = PreferenceUtils.INSTANCE.getPrefLong("mmkv_bc_game_dialog_guide_last_date", 0L);
        int todayCount = PreferenceUtils.INSTANCE.getPrefInt("mmkv_bc_game_dialog_guide_today_count", 0);

        if (lastDisplayDate != currentDayStart) {
            PreferenceUtils.INSTANCE.setPrefLong("mmkv_bc_game_dialog_guide_last_date", currentDayStart);
            PreferenceUtils.INSTANCE.setPrefInt("mmkv_bc_game_dialog_guide_today_count", 0);
            todayCount = 0;
        }

        return todayCount < maxDailyDisplayCount;
    }

    /**
     * Uses a fixed limit of 5 per UTC day instead of a parameter; like the guide checks, it resets
     * its count but does not increment it.
     */
    public static boolean canReportSudGameEventToday() {
        long currentDayStart = System.currentTimeMillis() / TimeUnit.DAYS.toMillis(1);
        long lastDisplayDate = PreferenceUtils.INSTANCE.getPrefLong("mmkv_sud_game_event_last_date", 0L);
        int todayCount = PreferenceUtils.INSTANCE.getPrefInt("mmkv_sud_game_event_today_count", 0);

        if (lastDisplayDate != currentDayStart) {
            PreferenceUtils.INSTANCE.setPrefLong("mmkv_sud_game_event_last_date", currentDayStart);
            PreferenceUtils.INSTANCE.setPrefInt("mmkv_sud_game_event_today_count", 0);
            todayCount = 0;
        }

        return todayCount < 5;
    }




    /**
     * 检查 BC 游戏今天是否还能显示引导
     *
     * @param maxDailyDisplayCount 最大显示次数
     * @return 如果可以显示返回 true，否则返回 false
     */
    public static boolean canShowBCGameGuideV3Today(int maxDailyDisplayCount) {
        // Uses a third, separate key pair, so the V3 guide count is not shared with the other two
        // limits.
        long currentDayStart = System.currentTimeMillis() / TimeUnit.DAYS.toMillis(1);
        long lastDisplayDate = PreferenceUtils.INSTANCE.getPrefLong("mmkv_bc_game_dialog_guide_v3_last_date", 0L);
        int todayCount = PreferenceUtils.INSTANCE.getPrefInt("mmkv_bc_game_dialog_guide_v3_today_count", 0);

        if (lastDisplayDate != currentDayStart) {
            PreferenceUtils.INSTANCE.setPrefLong("mmkv_bc_game_dialog_guide_v3_last_date", currentDayStart);
            PreferenceUtils.INSTANCE.setPrefInt("mmkv_bc_game_dialog_guide_v3_today_count", 0);
            todayCount = 0;
        }

        return todayCount < maxDailyDisplayCount;
    }


}
