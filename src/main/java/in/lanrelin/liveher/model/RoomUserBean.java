/*
 * Holds one room participant's profile, role, ban window, decorations and badges. It is filled
 * from and written back to JSON through Gson, with @SerializedName mapping server keys onto the
 * snake_case fields. The nested UserJson class is a compact JSON form with single-letter keys.
 * Several accessors interpret raw values rather than just returning them. isAdmin and isMember
 * test for the value 1. isBan compares the stored end time with the clock. setBan and setAnc
 * rewrite other fields. setCountry strips a prefix before storing.
 */
package in.lanrelin.liveher.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import in.lanrelin.liveher.model.response.ProtectItem;
import in.lanrelin.liveher.tycoon.model.UserCardFrame;
import in.lanrelin.liveher.utils.GsonUtil;
import in.lanrelin.liveher.utils.SystemUtils;

import java.io.Serializable;
import java.util.List;

public class RoomUserBean implements Serializable {

    /**
     * The fixed value keeps Java serialization of stored instances readable across builds while
     * the fields stay compatible. Changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 7275418424937681963L;

    private String head = "";

    private String name = "";

    @SerializedName("nameV2")
    private String name_v2 = "";

    /**
     * -1 means no item has been recorded yet.
     */
    private int clickIndex = -1;

    private String age = "0";

    private String micFrame = "";

    private String aid = "";
    @SerializedName("viplevel")
    private int vip = 0;

    @SerializedName("vipLevelV2")
    private int vip_level_v2;

    private String vipMedal = "";
    // 用户权限限，0游客，1房管，2用户，3房主
    private int role = 0;

    private int ulvl = 0;
    // 身份类型，0普通用户，20女主播，21男主播，60机器人，70巡管
    private int identify = 0;
    /**
     * 文本禁公屏时间 单位s 时间戳 取本地时间如果 txt_en_time - 当前时间
     * 如果大于0表示禁言 否则没有
     */
    @SerializedName("forbidEnTime")
    private long txt_forbid_en_time = 0;

    private int gender;

    /**
     * Unlike most string fields, rid starts as null, so callers cannot rely on getRid being
     * non-empty.
     */
    private String rid;

    private int isFollowed;
    private int friends;
    // # 徽章总数
    private int badgeCount = 0;
    //头像框url
    @SerializedName("rippleUrl")
    private String ripple_url = "";
    private String devote = "0";
    // # 国家
    private String country = "";
    /**
     * Both lists stay null until set or deserialized.
     */
    private List<String> badge;
    private List<ProtectItem> guardianTopThree;

    private List<BadgeResponse.BadgeBean> badgeModelList;

    // 2：一起对战 3：全员对战 1：厅主对战 -1 空闲
    @SerializedName("sourceType")
    private int source_type = 0;

    @SerializedName("isMember")
    private int is_member = 0;

    private boolean isMuteVideo = false;

    public UserCardFrame userCardFrame;

    public RidData getRidInfo() {
        return ridData;
    }

    public void setRidInfo(RidData ridData) {
        this.ridData = ridData;
    }

    /**
     * The field starts with a non-null instance, but setRidInfo stores whatever it is given, null
     * included.
     */
    private RidData ridData = new RidData();

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getIdentify() {
        return identify;
    }

    public void setIdentify(int identify) {
        this.identify = identify;
    }

    /**
     * 记录点击的item
     */
    public void setClickIndex(int clickIndex) {
        this.clickIndex = clickIndex;
    }

    public int getClickIndex() {
        return clickIndex;
    }

    public String getRipple_url() {
        return ripple_url;
    }

    public void setRipple_url(String ripple_url) {
        this.ripple_url = ripple_url;
    }

    /**
     * Returns the battle source type, where -1 means idle and 1–3 are the battle kinds listed on
     * the field.
     */
    public int getGatype() {
        return source_type;
    }

    public static class UserJson {
        @SerializedName("B")
        public String mic_frame = "";
        @SerializedName("C")
        public String ripple_url = "";
        @SerializedName("D")
        public String small_icon = "";
        @SerializedName("E")
        public int join_carton_id = 0;
        /**
         * * 2：一起对战,send_url=RaceGeneral.mp3
         * * 3：全员对战,send_url=StartRace.mp3
         * * 1：厅主对战,send_url=VolunteerFight.mp3/RaceHost.mp3
         * * -1: 对战空闲
         */
        @SerializedName("F")
        public int source_type = 0;
        /**
         * 飞屏类型（渐变 0 值动效 1）
         */
        @SerializedName("G")
        public int join_carton_type = 0;
        /**
         * 飞屏渲染播放时长
         */
        @SerializedName("H")
        public long carton_times = 0;
        //禁公屏效时间 单位s 时间戳  None 表示没有禁言
        // 取本地时间如果 forbid_en_time -当前时间
        // 如果大于0表示禁言 否则没有
        @SerializedName("I")
        public long forbid_en_time = 0;
        // 禁麦时效
        @SerializedName("J")
        public long mic_forbid_en_time = 0;
        @SerializedName("K")
        public String age = "0";
        @SerializedName("L")
        public int gender = 0;
        // # 用户权限，0游客，1房管，2用户，3房主
        @SerializedName("M")
        public int role = 0;

        @SerializedName("N")
        public String source_url = "";

        @SerializedName("O")
        public String source_md5 = "";

        //入场特效
        @SerializedName("P")
        public String entryEffectUrl = "";
        @SerializedName("Q")
        public String entryEffectUrlAr = "";

        public String toJson() {
            return GsonUtil.toJson(this);
        }

        public String getEntryEffectUrl() {
            // Picks entryEffectUrlAr when the layout is right-to-left and entryEffectUrl
            // otherwise, with no fallback if the chosen one is empty.
            return SystemUtils.isRTL() ? entryEffectUrlAr : entryEffectUrl;
        }

    }

    public long getTxt_forbid_en_time() {
        return txt_forbid_en_time;
    }


    public void setTxt_forbid_en_time(long txt_forbid_en_time) {
        this.txt_forbid_en_time = txt_forbid_en_time;
    }


    public String getDevote() {
        return devote;
    }

    public String getMicFrame() {
        return micFrame;
    }

    public void setMicFrame(String micFrame) {
        this.micFrame = micFrame;
    }

    //等级
    public int getUlvl() {
        return ulvl;
    }

    //等级
    public void setUlvl(int ulvl) {
        this.ulvl = ulvl;
    }

    /**
     * Only role 1 counts. Role 3, listed as room owner in the field comment, returns false.
     */
    public boolean isAdmin() {
        return role == 1;
    }

    public boolean isMember() {
        return is_member == 1;
    }

    public void setMember(int is_member) {
        this.is_member = is_member;
    }

    /**
     * Despite its name, this stores the given int as the role, exactly like setRole.
     */
    public void setAdmin(int role) {
        this.role = role;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public boolean isMuteVideo() {
        return isMuteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        isMuteVideo = muteVideo;
    }

    public boolean isBan() {
        // The check is banned while now, in seconds, is before the stored end time. For example,
        // with now 1000 and end 1060, 1000 − 1060 = −60 < 0, so it is true. An end of 0 is always
        // false.
        return System.currentTimeMillis() / 1000 - getTxt_forbid_en_time() < 0;
    }

    public void setBan(boolean ban) {
        if (ban) {
            // A ban lasts 3600 seconds from now, and clearing it writes 0 so isBan turns false at
            // once.
            setTxt_forbid_en_time((System.currentTimeMillis() / 1000) + 60 * 60);
        } else {
            setTxt_forbid_en_time(0);
        }
    }

    public void setAnc(boolean anc) {
        isAnc = anc;
        // Turning anc on also sets role 1, making isAdmin true. Turning it off leaves the role as
        // it was.
        if (anc) {
            setAdmin(1);
        }

    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_v2() {
        return name_v2;
    }

    public void setName_v2(String name_v2) {
        this.name_v2 = name_v2;
    }

    public int getVip_level_v2() {
        return vip_level_v2;
    }

    public void setVip_level_v2(int vip_level_v2) {
        this.vip_level_v2 = vip_level_v2;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        // null or empty input becomes the empty string rather than null.
        if (TextUtils.isEmpty(country)) {
            this.country = "";
            return;
        }
        // The value is split on "_" and the second part is kept when there are at least two parts.
        // For example, "en_IN" becomes "IN", "a_b_c" becomes "b" and "_IN" becomes "IN". For "_",
        // split drops the empty parts and returns zero parts, so "_" is stored unchanged.
        String[] arr = country.split("_");
        if (arr.length > 1) {
            this.country = arr[1];
        } else {
            this.country = country;
        }
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public List<String> getBadge() {
        return badge;
    }

    public void setBadge(List<String> badge) {
        this.badge = badge;
    }

    public int getBadgeNum() {
        // Backed by the badgeCount field, so JSON carries it under badgeCount, not badgeNum.
        return badgeCount;
    }

    public void setBadgeNum(int badgeNum) {
        this.badgeCount = badgeNum;
    }

    public List<ProtectItem> getGuardianTopThree() {
        return guardianTopThree;
    }

    public void setGuardianTopThree(List<ProtectItem> guardianTopThree) {
        this.guardianTopThree = guardianTopThree;
    }

    public List<BadgeResponse.BadgeBean> getBadgeModelList() {
        return badgeModelList;
    }

    public void setBadgeModelList(List<BadgeResponse.BadgeBean> badgeModelList) {
        this.badgeModelList = badgeModelList;
    }

    public void setVipMedal(String vipMedal) {
        this.vipMedal = vipMedal;
    }

    //vip 牌子
    public String getVipMedal() {
        return vipMedal;
    }

    private boolean isAnc = false;

    /**
     * alpha_rid and alpha_type have getters but no setters in this class.
     */
    private String alpha_rid = "";

    private int alpha_type = 0;

    public String toJson() {
        // Goes through Gson field names, so the @SerializedName keys are what appear in the
        // output.
        return GsonUtil.toJson(this);
    }

    private int viceHost;

    public int getViceHost() {
        return viceHost;
    }

    public void setViceHost(int viceHost) {
        this.viceHost = viceHost;
    }

    public String getAlpha_rid() {
        return alpha_rid;
    }

    public int getAlpha_type() {
        return alpha_type;
    }

    private int os = 0;

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }
    //是否为重要用户-新用户加入
    private int importantUser = 0;

    //是否为重要用户-土鳖星球
    private int showRookie = 0;

    public int getImportantUser() {
        return importantUser;
    }

    public int getShowRookie() {
        return showRookie;
    }

    public int isNewUser = 0;



    //游戏个人信息里面的数据，用于游戏界面个人信息展示
    public UserGameInfo userGameInfo = new UserGameInfo();

}
