/*
 * Supplies the app's server base addresses and full request URLs as static fields. A static
 * initializer asks Rubbish.getServerType() for an int and uses it to pick one of three host sets.
 * It then builds every final URL by appending a fixed path to BASEURL_V2, or in one case to
 * BASEURL. Java runs this initializer once, on the first access to any field of the class, so the
 * chosen hosts are fixed in the final URLs for as long as the class stays loaded. The host fields
 * are not final, but reassigning them later only affects code that reads those fields; it never
 * changes the URL strings already built.
 */
package in.lanrelin.liveher.http;

import in.lanrelin.liveher.utils.Rubbish;

/**
 * Has no instances and no methods. Everything lives in static fields, so callers read values as
 * HttpUrls.NAME, and the first such read triggers the static block below.
 */
public class HttpUrls {
    public static String RAW_HOST;
    /**
     * Bare host name behind BASEURL_V2, and therefore behind almost every final URL. It relates to
     * BASEURL_V2 the same way RAW_HOST relates to BASEURL, so in type 0 the two must be edited
     * together to stay consistent.
     */
    public static String RAW_HOST_V2;
    /**
     * Host name without a scheme. Type 0 copies it from RAW_HOST_V2, while types 1 and 2 give it
     * the same literal as RAW_HOST. Which base it matches therefore depends on the branch.
     */
    public static String DOMAIN;
    /**
     * Prefix that ends in a slash, so a relative part can be appended to it directly. In type 0 it
     * points to a host that differs from both API hosts; in types 1 and 2 it uses its own separate
     * host as well.
     */
    public static String WEB_REPORT_URL;
    /**
     * Scheme plus host with no trailing slash. Every path appended in the static block starts with
     * a slash, so joining them never doubles or drops the separator. Only WELCOME_WORD is built on
     * this base.
     */
    public static String BASEURL;
    /**
     * Base for every final URL except WELCOME_WORD. It must already be set when the final
     * assignments run, which is true only when the server type is 0, 1 or 2.
     */
    public static String BASEURL_V2;
    /**
     * Host for a connection kept apart from the HTTP bases, paired with MARS_PORT. In type 0 it
     * holds the same value as RAW_HOST; in types 1 and 2 it is a different host.
     */
    public static String MARS_HOST;
    /**
     * Port for MARS_HOST. Every branch sets it to 9001; if no branch runs, it keeps the int
     * default of 0.
     */
    public static int MARS_PORT;
    /**
     * Blank final fields. Java requires each one to be assigned exactly once, inside the static
     * block, and any code path that skipped one would not compile. That is why all of them are
     * assigned unconditionally after the branches, and never inside a branch.
     */
    public static final String LOGIN;
    public static final String GET_PERSONAL_INFO;
    public static final String USER_UPDATE_V2;
    public static final String GET_MESSAGE_LIST;
    public static final String CHAT_HISTORY;
    public static final String CHAT_INTERCEPT;
    public static final String CHAT_STICKY;
    public static final String CHAT_STICKY_STATUS;
    public static final String ACCEPT_VOIDEO_TALK;
    public static final String FRIEND_FOLLOWER_FOLLOWING_LIST;
    public static final String VERIFY;
    public static final String WALLET_DETAIL;
    public static final String GET_OFFICIAL_LIST;
    public static final String NOTI_SETTING;
    public static final String GET_NOTI_SETTING;
    public static final String ROOM_LIST;
    public static final String ROOM_COUNTRY_LIST;
    public static final String SEARCH_LIST;
    public static final String HOT_SEARCH_LIST;
    public static final String BUY_VIP;
    public static final String VIP_INFO;
    public static final String POPLUAR_BANNER_LIST;
    public static final String VIDEO_OPTION;
    public static final String RIDE_OPTION;
    public static final String GET_ALLBADGE_LIST;
    public static final String GET_MYBADGE_LIST;
    public static final String GET_BADGE_LIST;
    public static final String GET_REV_SEND_LIST;
    public static final String GET_USER_INFO_NEW;
    public static final String GET_VISITOR_LIST;
    public static final String CLEAR_NEW_VISITOR;
    public static final String GET_VISITOR_SWITCH;
    public static final String KICK_OUT_INFO;
    public static final String CHAT_THEME_LIST;
    public static final String PRI_CHAT_GIFT_LIST;
    public static final String LEVEL_CHECK;
    public static final String CREAGE_GAME;
    public static final String JOIN_GAME;
    public static final String START_GAME;
    public static final String STOP_GAME;
    public static final String CHECK_GAME;
    public static final String CHECK_ALL_GAME;
    public static final String GET_CONTRIBUTION_LIST;
    public static final String GET_RECEIVED_LIST;
    public static final String UPLOAD_FCM_TOKEN;
    public static final String MESSAGE_CHECK;
    public static final String MOMENT_UNREAD_CHECK;
    public static final String CHECK_USER_IN_ROOM;
    public static final String NEW_FRIENDS_LIST;
    public static final String ACCEPT_FRIENDS_NEW;
    public static final String ADD_FRIEND;
    public static final String MY_FRIENDS_LIST;
    public static final String FRIENDS_NEW_LIST;
    public static final String FRIENDS_DELETE;
    public static final String START_PAGE_NEW;
    public static final String START_PAGE_NEW_VISITOR;
    public static final String ROOMRANK_LIST;
    public static final String GET_BOX_RECORDS_LIST;
    public static final String GET_GIFT_BOX_RECORD;
    public static final String CHECK_PHONE;
    public static final String DAILY_SIGN_CHECK;
    public static final String DAILY_SIGN;
    public static final String VIEW_FOLLOW;
    public static final String VIEW_UNFOLLOW;
    public static final String SHARE;
    public static final String BLOCK_ADD;
    public static final String BLOCK_DELETE;
    public static final String BLOCK_LIST;
    public static final String BLOCK_SEARCH;
    public static final String ACCEPT_ADD_FRIEND;
    public static final String BAN_DEV_FEEDBACK;
    public static final String WELCOME_WORD;
    public static final String ROOM_QUIT;
    public static final String ROOM_KICK;
    public static final String ROOM_SET_PSW;
    public static final String ROOM_JOIN;
    public static final String CHECK_SOMETHING;
    public static final String UPDATE_ROOMINFO;
    public static final String FOLLOW_ROOM;
    public static final String UNFOLLOW_ROOM;
    public static final String GET_SOMETHING;
    public static final String UPLOAD_THEME;
    public static final String MUTE_MIC;
    public static final String BAN_MSG;
    public static final String UNBAN_MSG;
    public static final String LUCKY_NUM;
    public static final String LUCKY_NUM_V2;
    public static final String UPLOAD_PIC;
    public static final String ROOM_PIC_CHECK;
    public static final String LOG_UPLOAD;
    public static final String MIC_LIST;
    public static final String ROOM_TAG_LIST;
    public static final String ROOM_TAG_SET;
    public static final String START_DICE;
    public static final String START_NEW_DICE;
    public static final String ROOM_EMOJI;
    public static final String OPT_MIC_SINGLE;
    public static final String OPEN_MUSIC_LIVE;
    public static final String CLEAR_ROOM_MSG;
    public static final String OPEN_CAM_LIVE;
    public static final String SEND_EMOJI;
    public static final String ROOM_ONLINE_USER_LIST;
    public static final String ROOM_SEND_MSG;
    public static final String ROOM_ONLINE_USER_DETAIL_LIST;
    public static final String ROOM_ONLINE_USER_SEARCH;
    public static final String UP_MIC;
    public static final String DOWN_MIC;
    public static final String LOCK_MIC;
    public static final String GET_ROOM_INFO;
    public static final String IP_CONFIG;
    public static final String GET_ROOM_MUSIC_INFO;
    public static final String MUSIC_PLAY_END;
    public static final String MUSIC_PLAY_SKIP;
    public static final String ROOM_LIST_RECOMMEND;
    public static final String HTTP_HEARTBEAT;
    public static final String GIFT_BOX;
    public static final String ROOM_VOICE_CHANGER;
    public static final String DELETE_APPLY_NEW;
    public static final String DELETE_MSG;
    public static final String RECALL_MSG;
    public static final String LIKE_MSG;
    public static final String READ_MSG;
    public static final String DELETE_ALL_MSG;
    public static final String DELETE_OTHER_MSG;
    public static final String ROOM_RECOMMEND;
    public static final String ROOM_CONQUER;
    public static final String USER_LABEL;
    public static final String NAVI_WATCH_LIST;
    public static final String VISITOR_NAVI_WATCH_LIST;
    public static final String ROOM_TOPIC_SWITCH;
    public static final String ROOM_TOPIC_SKIP;
    public static final String ROOM_CURRENT_TOPIC;
    public static final String ROOM_VIDEO_LIST;
    public static final String ROOM_VIDEO_OPT;
    public static final String ROOM_VIDEO_INFO;
    public static final String ROOM_VIDEO_SWITCH;
    public static final String ROOM_VIDEO_SUGGEST;
    public static final String ALIYUN_OSS;
    public static final String MIC_THEME_LIST;
    public static final String OPT_MIC_THEME;
    public static final String DELETE_ACCOUNT;
    public static final String GET_USER_RECOMMEND;
    public static final String SET_BADGE;
    public static final String GET_RECENTLY_ROOM_LIST;
    public static final String GET_FOLLOW_ROOM_LIST;
    public static final String GET_JOIN_ROOM_LIST;
    public static final String ROOM_CHECK_SUD_GAME;
    public static final String ROOM_ACTOR_CONFIG;
    public static final String ROOM_CONTRIBUTION_NEW;
    public static final String ROOM_SET_ADMIN;
    public static final String ROOM_CANCEL_ADMIN;
    public static final String ROOM_DEL_MEMBER;
    public static final String ROOM_INFO_JAVA;
    public static final String WALLET;
    public static final String GET_TOKEN;
    public static final String UP_LOG;
    public static final String ROOM_PLAY_LIST;
    public static final String SET_LUCKY_NUMBER;
    public static final String LUCKY_NUM_RECORD;
    public static final String LUCKY_NUM_CONFIG;
    public static final String STORE_PRODUCT_LIST;
    public static final String STORE_LIST_DETAIL;
    public static final String STORE_GOODS_BUY;
    public static final String ROOM_ROCKET_INFO;
    public static final String ROOM_ROCKET_INFO_V2;
    public static final String ROOM_EVENT_LIST;
    public static final String ROOM_PAST_EVENT_LIST;
    public static final String ROOM_EVENT_LIST_S;
    public static final String ROOM_SUB_EVENT;
    public static final String ROOM_EVENT_SUB_LIST;
    public static final String ROOM_EVENT_MINE_LIST;
    public static final String ROOM_EVENT_GIFT_LIST;
    public static final String FRIEND_ONLINE_LIST;
    public static final String VOTE_RECORD_LIST;
    public static final String VOTE_RECORD_DETAIL;
    public static final String VOTE_USER_LIST;
    public static final String VOTE_GIFT;
    public static final String ROOM_MUTE_ALL_MIC;
    public static final String ROOM_MUTE_SINGLE_MIC;
    public static final String SEARCH_ROOM_BLOCK;
    public static final String REMOVE_ROOM_BLOCK;
    public static final String APP_CONFIG;
    public static final String ADD_SEND_SMS_NUM;
    public static final String SHARE_ROOM_SUCCESS;

    static {
        // Read exactly once, during class initialization. The value returned at that moment
        // decides every URL below, and later changes in what getServerType returns have no effect
        // on them. If the call throws, class initialization fails and later accesses to HttpUrls
        // raise NoClassDefFoundError. A value other than 0, 1 or 2 matches no branch, so every
        // host field stays null; Java string concatenation then makes each final URL the text null
        // followed by its path.
        int serverType = Rubbish.getServerType();
        if (serverType == 0) {
            // Type 0 gives each base its own literal rather than deriving BASEURL and BASEURL_V2
            // from the raw hosts. A host change in this branch therefore has to be made on both
            // the raw-host line and the base-URL line.
            RAW_HOST = "test.voiceroom.example";
            RAW_HOST_V2 = "testv2.voiceroom.example";
            // Must come after the RAW_HOST_V2 assignment. If it ran earlier it would copy null,
            // because a static field defaults to null until it is assigned.
            DOMAIN = RAW_HOST_V2;
            WEB_REPORT_URL = "https://test2.voiceroom.example/report/";
            BASEURL = "https://test.voiceroom.example";
            BASEURL_V2 = "https://testv2.voiceroom.example";
            MARS_HOST = "test.voiceroom.example";
            MARS_PORT = 9001;
        } else if (serverType == 1) {
            RAW_HOST = "api.voiceroom.example";
            RAW_HOST_V2 = "apiv2.voiceroom.example";
            WEB_REPORT_URL = "https://static.reportcdn.example/report/";
            // Unlike type 0, DOMAIN here repeats the RAW_HOST literal instead of copying a field,
            // so it does not follow later edits to RAW_HOST or RAW_HOST_V2.
            DOMAIN = "api.voiceroom.example";
            BASEURL = "https://" + RAW_HOST;
            BASEURL_V2 = "https://" + RAW_HOST_V2;
            MARS_HOST = "im.voiceroom.example";
            MARS_PORT = 9001;
        } else if (serverType == 2) {
            // Assigns the same value as type 1 to every field, so types 1 and 2 produce identical
            // URLs. An edit to one of these two branches must be repeated in the other to keep
            // them equal.
            RAW_HOST = "api.voiceroom.example";
            RAW_HOST_V2 = "apiv2.voiceroom.example";
            WEB_REPORT_URL = "https://static.reportcdn.example/report/";
            DOMAIN = "api.voiceroom.example";
            BASEURL = "https://" + RAW_HOST;
            BASEURL_V2 = "https://" + RAW_HOST_V2;
            MARS_HOST = "im.voiceroom.example";
            MARS_PORT = 9001;
        }

        // From here on, each line only concatenates a base with a path, and none reads another
        // final URL. The order of these lines among themselves therefore does not matter; what
        // matters is that the bases above are set before them.
        LOGIN = BASEURL_V2 + "/login_service/register_or_login";
        GET_PERSONAL_INFO = BASEURL_V2 + "/user_info/actor/me";
        USER_UPDATE_V2 = BASEURL_V2 + "/user_info/actor/update/v2";
        GET_MESSAGE_LIST = BASEURL_V2 + "/message/list/get";
        CHAT_HISTORY = BASEURL_V2 + "/message/record/get";
        CHAT_INTERCEPT = BASEURL_V2 + "/message/interceptionUser";
        CHAT_STICKY = BASEURL_V2 + "/message/sticky";
        CHAT_STICKY_STATUS = BASEURL_V2 + "/message/sticky_status";
        ACCEPT_VOIDEO_TALK = BASEURL_V2 + "/sundry/app/accept_1v1";
        FRIEND_FOLLOWER_FOLLOWING_LIST = BASEURL_V2 + "/user_info/friend/merge_list";
        VERIFY = BASEURL_V2 + "/pay/ggp/verify";
        WALLET_DETAIL = BASEURL_V2 + "/pay/apiMoneyDetail";
        GET_OFFICIAL_LIST = BASEURL_V2 + "/message/official_msg";
        NOTI_SETTING = BASEURL_V2 + "/sundry/app/setting/notice";
        GET_NOTI_SETTING = BASEURL_V2 + "/sundry/app/setting/get/notice";
        // Paths under /room_list follow. ROOM_LIST maps to popularList, and the other list and
        // rank constants in this group share the same prefix.
        ROOM_LIST = BASEURL_V2 + "/room_list/popularList";
        ROOM_COUNTRY_LIST = BASEURL_V2 + "/room_list/countryList";
        SEARCH_LIST = BASEURL_V2 + "/room_list/search";
        HOT_SEARCH_LIST = BASEURL_V2 + "/room_list/getHotSearchList";
        BUY_VIP = BASEURL_V2 + "/vip/buy";
        VIP_INFO = BASEURL_V2 + "/vip/showpage";
        POPLUAR_BANNER_LIST = BASEURL_V2 + "/user_info/banner";
        VIDEO_OPTION = BASEURL_V2 + "/user_info/setting/video_option";
        RIDE_OPTION = BASEURL_V2 + "/user_info/setting/ride_option";
        GET_ALLBADGE_LIST = BASEURL_V2 + "/user_info/get/badge_list";
        GET_MYBADGE_LIST = BASEURL_V2 + "/user_info/get/owned_badge_list";
        GET_BADGE_LIST = BASEURL_V2 + "/user_info/get/homepage_badge_list";
        GET_REV_SEND_LIST = BASEURL_V2 + "/gift/records";
        GET_USER_INFO_NEW = BASEURL_V2 + "/user_info/actor/info";
        GET_VISITOR_LIST = BASEURL_V2 + "/user_info/actor/list_homepage_visitors";
        CLEAR_NEW_VISITOR = BASEURL_V2 + "/user_info/actor/clear_new_visitor";
        GET_VISITOR_SWITCH = BASEURL_V2 + "/user_info/actor/visitor_switch";
        KICK_OUT_INFO = BASEURL_V2 + "/room_service/kick_info";
        CHAT_THEME_LIST = BASEURL_V2 + "/message/background";
        PRI_CHAT_GIFT_LIST = BASEURL_V2 + "/message/gift/list";
        LEVEL_CHECK = BASEURL_V2 + "/user/user_level";
        // Group sharing the /game/game_turntable prefix. STOP_GAME maps to close_at_waiting rather
        // than to a path named stop, and CREAGE_GAME maps to create_game.
        CREAGE_GAME = BASEURL_V2 + "/game/game_turntable/create_game";
        JOIN_GAME = BASEURL_V2 + "/game/game_turntable/join_game";
        START_GAME = BASEURL_V2 + "/game/game_turntable/start_game";
        STOP_GAME = BASEURL_V2 + "/game/game_turntable/close_at_waiting";
        CHECK_GAME = BASEURL_V2 + "/game/game_turntable/check_game_for_enter_room";
        CHECK_ALL_GAME = BASEURL_V2 + "/game/game_turntable/check_all";
        GET_CONTRIBUTION_LIST = BASEURL_V2 + "/room_list/sendRankList";
        GET_RECEIVED_LIST = BASEURL_V2 + "/room_list/receiveRankList";
        UPLOAD_FCM_TOKEN = BASEURL_V2 + "/sundry/app/upload/fcm_token";
        MESSAGE_CHECK = BASEURL_V2 + "/message/check";
        MOMENT_UNREAD_CHECK = BASEURL_V2 + "/moment/unread/check";
        CHECK_USER_IN_ROOM = BASEURL_V2 + "/user_info/actor/room/state";
        NEW_FRIENDS_LIST = BASEURL_V2 + "/user_info/friend/apply_list";
        ACCEPT_FRIENDS_NEW = BASEURL_V2 + "/user_info/friend/handle_apply";
        ADD_FRIEND = BASEURL_V2 + "/user_info/friend/add_apply";
        MY_FRIENDS_LIST = BASEURL_V2 + "/user_info/friend/list";
        FRIENDS_NEW_LIST = BASEURL_V2 + "/user_info/friend/list_new";
        FRIENDS_DELETE = BASEURL_V2 + "/user_info/friend/delete";
        START_PAGE_NEW = BASEURL_V2 + "/login_service/get/start_page";
        // Differs from START_PAGE_NEW only by an extra /visitor segment after /login_service.
        // VISITOR_NAVI_WATCH_LIST follows the same pattern further down.
        START_PAGE_NEW_VISITOR = BASEURL_V2 + "/login_service/visitor/get/start_page";
        ROOMRANK_LIST = BASEURL_V2 + "/room_list/roomRankList";
        // Both box constants sit under /game/box. GIFT_BOX, assigned later, uses the same prefix
        // with the last segment gift_box.
        GET_BOX_RECORDS_LIST = BASEURL_V2 + "/game/box/inroom/record";
        GET_GIFT_BOX_RECORD = BASEURL_V2 + "/game/box/gift_box_record";
        CHECK_PHONE = BASEURL_V2 + "/login_service/check_phone";
        DAILY_SIGN_CHECK = BASEURL_V2 + "/user_info/sign/check_sign8_reward";
        DAILY_SIGN = BASEURL_V2 + "/user_info/sign/sign8";
        VIEW_FOLLOW = BASEURL_V2 + "/user_info/actor/add_follow";
        VIEW_UNFOLLOW = BASEURL_V2 + "/user_info/actor/cancel_follow";
        SHARE = BASEURL_V2 + "/user_info/share";
        BLOCK_ADD = BASEURL_V2 + "/user_info/actor/add_blacklist";
        BLOCK_DELETE = BASEURL_V2 + "/user_info/actor/del_blacklist";
        BLOCK_LIST = BASEURL_V2 + "/user_info/actor/list_blacklist";
        BLOCK_SEARCH = BASEURL_V2 + "/user_info/actor/search_blacklist";
        ACCEPT_ADD_FRIEND = BASEURL_V2 + "/user_info/setting/buddy";
        BAN_DEV_FEEDBACK = BASEURL_V2 + "/sundry/app/tn_device/feedback";
        // The only URL built on BASEURL instead of BASEURL_V2, and the only one under /java_room.
        // It follows RAW_HOST in types 1 and 2, and the separate BASEURL literal in type 0.
        WELCOME_WORD = BASEURL + "/java_room/welcome_word";
        // The /room_service group begins here. Later constants such as MIC_LIST, the music paths
        // and the topic and video paths share this prefix, even though they are spread across
        // several blocks.
        ROOM_QUIT = BASEURL_V2 + "/room_service/quit";
        ROOM_KICK = BASEURL_V2 + "/room_service/kick";
        ROOM_SET_PSW = BASEURL_V2 + "/room_service/set_pwd";
        ROOM_JOIN = BASEURL_V2 + "/room_service/join";
        // CHECK_SOMETHING maps to pwd_check, and GET_SOMETHING below maps to get_pwd. Both sit
        // beside ROOM_SET_PSW under /room_service.
        CHECK_SOMETHING = BASEURL_V2 + "/room_service/pwd_check";
        UPDATE_ROOMINFO = BASEURL_V2 + "/room_service/update_room_info";
        FOLLOW_ROOM = BASEURL_V2 + "/room_service/follow/add";
        UNFOLLOW_ROOM = BASEURL_V2 + "/room_service/follow/del";
        GET_SOMETHING = BASEURL_V2 + "/room_service/get_pwd";
        UPLOAD_THEME = BASEURL_V2 + "/room_service/upload/theme";
        MUTE_MIC = BASEURL_V2 + "/room_service/mic_opt";
        BAN_MSG = BASEURL_V2 + "/room_service/ban_msg";
        UNBAN_MSG = BASEURL_V2 + "/room_service/cancel/ban_msg";
        // LUCKY_NUM maps to start_dice, START_DICE to start_dice2, LUCKY_NUM_V2 to sendLuckyNum,
        // and START_NEW_DICE to lucky_dice/check. These are four distinct paths, not aliases of
        // one another.
        LUCKY_NUM = BASEURL_V2 + "/room_service/start_dice";
        LUCKY_NUM_V2 = BASEURL_V2 + "/room_service/sendLuckyNum";
        UPLOAD_PIC = BASEURL_V2 + "/room_service/pic/send";
        ROOM_PIC_CHECK = BASEURL_V2 + "/room_service/pic/check";
        // Sits under /sundry/app rather than /room_service, even though it is placed among room
        // constants. UP_LOG, further down, uses a separate path under /report.
        LOG_UPLOAD = BASEURL_V2 + "/sundry/app/log/upload";
        MIC_LIST = BASEURL_V2 + "/room_service/mic_list";
        ROOM_TAG_LIST = BASEURL_V2 + "/room_service/getTagList";
        ROOM_TAG_SET = BASEURL_V2 + "/room_service/updateTag";
        START_DICE = BASEURL_V2 + "/room_service/start_dice2";
        START_NEW_DICE = BASEURL_V2 + "/room_service/lucky_dice/check";
        ROOM_EMOJI = BASEURL_V2 + "/room_service/emoji";
        OPT_MIC_SINGLE = BASEURL_V2 + "/room_service/opt_mic";
        OPEN_MUSIC_LIVE = BASEURL_V2 + "/room_service/open_music";
        CLEAR_ROOM_MSG = BASEURL_V2 + "/room_service/clearMsg";
        OPEN_CAM_LIVE = BASEURL_V2 + "/room_service/open_camera";
        SEND_EMOJI = BASEURL_V2 + "/room_service/send_emoji";
        ROOM_ONLINE_USER_LIST = BASEURL_V2 + "/room_service/room_actor_list";
        ROOM_SEND_MSG = BASEURL_V2 + "/room_service/room_msg";
        ROOM_ONLINE_USER_DETAIL_LIST = BASEURL_V2 + "/room_service/room_actors_detail";
        ROOM_ONLINE_USER_SEARCH = BASEURL_V2 + "/room_service/room_actors_search";
        UP_MIC = BASEURL_V2 + "/room_service/room_mic_up";
        DOWN_MIC = BASEURL_V2 + "/room_service/room_mic_down";
        LOCK_MIC = BASEURL_V2 + "/room_service/lock_mic";
        // GET_ROOM_INFO and ROOM_INFO_JAVA, further down, are built from the same path, so both
        // names resolve to equal strings.
        GET_ROOM_INFO = BASEURL_V2 + "/room_service/get_room_info";
        // Maps to /sundry/direct/access_point, the only path under /sundry/direct. The other
        // /sundry constants use /sundry/app.
        IP_CONFIG = BASEURL_V2 + "/sundry/direct/access_point";
        GET_ROOM_MUSIC_INFO = BASEURL_V2 + "/room_service/music/play_list";
        MUSIC_PLAY_END = BASEURL_V2 + "/room_service/music/play_end";
        MUSIC_PLAY_SKIP = BASEURL_V2 + "/room_service/music/remove";
        ROOM_LIST_RECOMMEND = BASEURL_V2 + "/room_list/forYouList";
        HTTP_HEARTBEAT = BASEURL_V2 + "/room_service/room_heart";
        GIFT_BOX = BASEURL_V2 + "/game/box/gift_box";
        ROOM_VOICE_CHANGER = BASEURL_V2 + "/room_service/change_voice";
        DELETE_APPLY_NEW = BASEURL_V2 + "/user_info/friend/delete_apply";
        // DELETE_MSG and DELETE_OTHER_MSG, five lines below, hold the same path, so the two
        // strings compare equal with equals. DELETE_ALL_MSG uses a separate delete_all path.
        DELETE_MSG = BASEURL_V2 + "/message/delete";
        RECALL_MSG = BASEURL_V2 + "/message/back";
        LIKE_MSG = BASEURL_V2 + "/message/like";
        READ_MSG = BASEURL_V2 + "/message/read";
        DELETE_ALL_MSG = BASEURL_V2 + "/message/delete_all";
        DELETE_OTHER_MSG = BASEURL_V2 + "/message/delete";
        ROOM_RECOMMEND = BASEURL_V2 + "/room_service/get_room_recommend";
        // Appends /room/conquer/check, nesting a second room segment under /room_service.
        ROOM_CONQUER = BASEURL_V2 + "/room_service/room/conquer/check";
        USER_LABEL = BASEURL_V2 + "/user_info/actor/user_label";
        NAVI_WATCH_LIST = BASEURL_V2 + "/room_service/video/navi_video_list";
        VISITOR_NAVI_WATCH_LIST = BASEURL_V2 + "/room_service/visitor/video/navi_video_list";
        ROOM_TOPIC_SWITCH = BASEURL_V2 + "/room_service/topic/topic_switch";
        ROOM_TOPIC_SKIP = BASEURL_V2 + "/room_service/topic/delete_room_topic";
        ROOM_CURRENT_TOPIC = BASEURL_V2 + "/room_service/topic/get_room_topic";
        // ROOM_VIDEO_LIST sits under /video, outside /room_service, unlike the other ROOM_VIDEO
        // constants.
        ROOM_VIDEO_LIST = BASEURL_V2 + "/video/video_list";
        ROOM_VIDEO_OPT = BASEURL_V2 + "/room_service/video/opt_videos";
        ROOM_VIDEO_INFO = BASEURL_V2 + "/room_service/video/get_room_videos";
        ROOM_VIDEO_SWITCH = BASEURL_V2 + "/room_service/video/video_switch";
        ROOM_VIDEO_SUGGEST = BASEURL_V2 + "/room_service/video/suggest";
        // Maps to /sundry/app/oss/get_access_token, the only path in this class under an oss
        // segment.
        ALIYUN_OSS = BASEURL_V2 + "/sundry/app/oss/get_access_token";
        MIC_THEME_LIST = BASEURL_V2 + "/room_service/mic_theme_list";
        OPT_MIC_THEME = BASEURL_V2 + "/room_service/opt_mic_theme";
        DELETE_ACCOUNT = BASEURL_V2 + "/login_service/delete_account";
        GET_USER_RECOMMEND = BASEURL_V2 + "/room_service/get_user_recommend";
        SET_BADGE = BASEURL_V2 + "/user_info/set/badge";
        // These three room lists share /room_list with ROOM_LIST, each differing only in the last
        // segment: recentlyList, followList and joinList.
        GET_RECENTLY_ROOM_LIST = BASEURL_V2 + "/room_list/recentlyList";
        GET_FOLLOW_ROOM_LIST = BASEURL_V2 + "/room_list/followList";
        GET_JOIN_ROOM_LIST = BASEURL_V2 + "/room_list/joinList";
        ROOM_CHECK_SUD_GAME = BASEURL_V2 + "/game/sud/check";
        ROOM_ACTOR_CONFIG = BASEURL_V2 + "/user_info/update/actor_config";
        ROOM_CONTRIBUTION_NEW = BASEURL_V2 + "/room_list/roomDevoteList";
        ROOM_SET_ADMIN = BASEURL_V2 + "/room_service/set_admin";
        ROOM_CANCEL_ADMIN = BASEURL_V2 + "/room_service/cancel_admin";
        ROOM_DEL_MEMBER = BASEURL_V2 + "/room_service/del_member";
        ROOM_INFO_JAVA = BASEURL_V2 + "/room_service/get_room_info";
        // WALLET maps to /pay/productList, so the /pay prefix is shared with VERIFY
        // (/pay/ggp/verify) and WALLET_DETAIL (/pay/apiMoneyDetail), which are declared near the
        // top.
        WALLET = BASEURL_V2 + "/pay/productList";
        GET_TOKEN = BASEURL_V2 + "/room_service/getToken";
        UP_LOG = BASEURL_V2 + "/report/clientLog";
        ROOM_PLAY_LIST = BASEURL_V2 + "/room_list/gameList";
        SET_LUCKY_NUMBER = BASEURL_V2 + "/room_service/luckyNumSetting";
        LUCKY_NUM_RECORD = BASEURL_V2 + "/room_service/luckyNumRecord";
        LUCKY_NUM_CONFIG = BASEURL_V2 + "/room_service/luckyNumConfig";
        // Store paths share /user_info/new_store/goods. STORE_LIST_DETAIL is the list path with
        // /detail appended.
        STORE_PRODUCT_LIST = BASEURL_V2 + "/user_info/new_store/goods/list";
        STORE_LIST_DETAIL = BASEURL_V2 + "/user_info/new_store/goods/list/detail";
        STORE_GOODS_BUY = BASEURL_V2 + "/user_info/new_store/goods/buy";
        // ROOM_ROCKET_INFO_V2 differs from ROOM_ROCKET_INFO in the whole last segment, not just a
        // version suffix on the same name.
        ROOM_ROCKET_INFO = BASEURL_V2 + "/room_service/getRocketInfo";
        ROOM_ROCKET_INFO_V2 = BASEURL_V2 + "/room_service/getRocketDetailInfoV2";
        // Paths under /room_service/room_event. ROOM_EVENT_LIST_S maps to room_list, and
        // ROOM_EVENT_GIFT_LIST maps to rank_list.
        ROOM_EVENT_LIST = BASEURL_V2 + "/room_service/room_event/list";
        ROOM_PAST_EVENT_LIST = BASEURL_V2 + "/room_service/room_event/past_list";
        ROOM_EVENT_LIST_S = BASEURL_V2 + "/room_service/room_event/room_list";
        ROOM_SUB_EVENT = BASEURL_V2 + "/room_service/room_event/sub_event";
        ROOM_EVENT_SUB_LIST = BASEURL_V2 + "/room_service/room_event/sub_list";
        ROOM_EVENT_MINE_LIST = BASEURL_V2 + "/room_service/room_event/mine";
        ROOM_EVENT_GIFT_LIST = BASEURL_V2 + "/room_service/room_event/rank_list";
        FRIEND_ONLINE_LIST = BASEURL_V2 + "/user_info/friend/online";
        // Vote paths sit under /activity/vote. VOTE_USER_LIST is the exception: it maps to
        // /room_service/selectable_actor_list.
        VOTE_RECORD_LIST = BASEURL_V2 + "/activity/vote/recordList";
        VOTE_RECORD_DETAIL = BASEURL_V2 + "/activity/vote/recordDetail";
        VOTE_USER_LIST = BASEURL_V2 + "/room_service/selectable_actor_list";
        VOTE_GIFT = BASEURL_V2 + "/activity/vote/giftList";
        // ROOM_MUTE_ALL_MIC and ROOM_MUTE_SINGLE_MIC use mute_all_mic and mute_mic. MUTE_MIC,
        // declared earlier, is a different constant that maps to mic_opt.
        ROOM_MUTE_ALL_MIC = BASEURL_V2 + "/room_service/mute_all_mic";
        ROOM_MUTE_SINGLE_MIC = BASEURL_V2 + "/room_service/mute_mic";
        SEARCH_ROOM_BLOCK = BASEURL_V2 + "/room_service/search_room_block";
        REMOVE_ROOM_BLOCK = BASEURL_V2 + "/room_service/remove_room_block";
        // The only path under /config.
        APP_CONFIG = BASEURL_V2 + "/config/appGlobalConfig";
        // Joins the /login_service group with incSendNum, alongside CHECK_PHONE and
        // DELETE_ACCOUNT.
        ADD_SEND_SMS_NUM = BASEURL_V2 + "/login_service/incSendNum";
        // The last blank final assignment. Once it runs, every final field has been set and class
        // initialization completes, so any new final URL must also be assigned inside this block.
        SHARE_ROOM_SUCCESS = BASEURL_V2 + "/user_info/shareSuccess";
    }
}
