/*
 * Holds integer type codes, all gathered in the nested MessageType class, that identify room,
 * mic-queue, PK and game messages. Every code is a compile-time constant, so Java inlines its
 * value wherever it is used. Changing a number means recompiling every user and keeping both sides
 * of a message exchange in step. The codes fall into rough bands: 2xx for mic-queue and member
 * actions, 498–505 for the game flow, 7xx for PK and public-screen broadcasts, and 888–972 for
 * room events, plus the lone low emoji code 26.
 */
package in.lanrelin.liveher.model;

/**
 * ----------------------上麦者type码-----------------------
 * ADD=212:加入队列更新队列
 * GIFT=211:送礼
 * BAND=206:禁言(上麦者)
 * KICK=202:提除房间
 * ----------------------非上麦者type码-----------------------
 * ----------------------音视频管理type码-----------------------
 * MUTE_CAMER:上麦者禁视频
 * MUTE_MIC:上麦者禁音频
 * OPEN_CAM:上麦者开视频
 * OPEN_MIC:上麦者开音频
 * OPEN_MUSIC:开关灯
 * LUCK_NUM:是非坛
 * UNBAND:取消禁言
 */
public class Instruction {
    /**
     * This is an inner class rather than a static one, yet it holds only constants, so callers
     * read Instruction.MessageType.NAME without creating any instance.
     */
    public class MessageType{
        /**
         * The game-flow codes run from BET at 505 down to STOP_GAME at 498. The diamond-box pair
         * at 502 and 504 sits inside this band, and 503 is not assigned here.
         */
        public static final int BET=505;
        public static final int CLAIM_DIAMOND_BOX = 504;
        /**
         * 拉取宝石盒
         */
        public static final int DIAMOND_BOX = 502;
        public static final int JOIN_GAME = 501;
        /**
         * 开始游戏
         * 更新房间的列表
         */
        public static final int START_GAME = 500;
        /**
         * 创建游戏
         */
        public static final int CREATE_GAME=499;
        /**
         * 停止游戏
         */
        public static final int STOP_GAME = 498;
        /**
         * 封禁用户
         */
        public static final int BANNED=999;

        /**
         * 连接麦位
         */
        public static final int MARS_CONNECTING=900;

        /**
         * The public-screen switches come in open/close pairs on consecutive values: 750/751 for
         * text and 752/753 for pictures.
         */
        public static final int ROOM_TEXT_OPEN=750; // 公屏开广播
        public static final int ROOM_TEXT_CLOSE=751; // 公屏关广播
        public static final int ROOM_PIC_OPEN=752; // 公屏图片开广播
        public static final int ROOM_PIC_CLOSE=753; // 公屏图片关广播
        public static final int ROOM_MUSIC_PLAY=755;
        public static final int ROOM_MUSIC_SHARE=756; // 分享
        /**
         * ROOM_TXT_LIMIT and ROOM_FOLLOW_GIFE_TIPS both equal 724. A receiver comparing values
         * cannot tell them apart, and one switch cannot use both as case labels.
         */
        public static final int ROOM_TXT_LIMIT=724; // 限制文字
        public static final int ROOM_USER_JOIN=726; // 用户进场
        public static final int ROOM_EMOJI=727; // 表情
        public static final int ROOM_NEW_FOLLOW=723; // 新的关注的提示
        public static final int ROOM_FOLLOW_GIFE_TIPS=724;

        /**
         * JOIN, KICK and REMOVE sit at 203, 202 and 204 in the 20x band. The chat variants
         * REMOVE_NEW, BAND_NEW, INVIT_NEW and UNBAN_NEW are separate numbers, so a check for one
         * form never matches the other.
         */
        public static final int JOIN=203;
        /**
         * 踢用户
         */
        public static final int KICK=202;

        public static final int REMOVE=204;
        /**
         * 聊天消息上麦移除队列
         */
        public static final int REMOVE_NEW=234;
        /**
         * 聊天消息邀请上麦
         */
        public static final int INVIT_NEW=239;
        /**
         * 聊天消息解除禁言
         */
        public static final int UNBAN_NEW=241;
        /**
         * 聊天消息更改密码
         */
        public static final int CHANGE_PWD=240;

        /**
         * 单人开麦
         */
        public static final int OPT_MIC=237;

        /**
         * 邀请用户上麦
         */
        public static final int INVIT=238;

        /**
         * 上麦者禁音频
         */
        public static final int MUTE_MIC=209;
        /**
         * 上麦者禁视频
         */
        public static final int MUTE_CAMER=208;
        /**
         * 创建PK
         */
        public static final int PK_CREATE=700;
        /**
         * 投骰子数字
         */
        public static final int DICE_NUM=247;
        /**
         * 一键开关麦
         */
        public static final int OPT_MIC_MUTE=242;
        /**
         * 一键开关麦
         */
        public static final int OPT_MIC_UNMUTE=243;
        /**
         * Camera and mic each have more than one open code: OPEN_CAMER is 207 but OPEN_CAM is 246,
         * and OPEN_MIC is 210 while OPT_MIC is 237. Handling one value does not cover the others.
         */
        public static final int OPEN_CAMER=207;
        public static final int OPEN_MIC=210;
        public static final int OPEN_MUSIC=244;
        public static final int OPEN_CAM=246;
        public static final int LUCK_NUM=245;
        /**
         * BAND at 206 and UNBAND at 213 are not adjacent, and the chat form BAND_NEW uses 236.
         */
        public static final int BAND=206;
        public static final int BAND_NEW=236;
        public static final int MUTE=201;
        /**
         * 举报用户
         */
        public static final int REPORT=217;
        public static final int FOLLOW=215;
        public static final int STREAM=216;
        public static final int MEMBER=214;
        public static final int UNBAND=213;
        public static final int GIFT=211;
        public static final int ADD=212;
        public static final int ZOOM=219;
        public static final int ROOM_AT=222;
        public static final int FOLLOW_ROOM=221;
        /**
         * PK actions use 700–705 and PK messages 710–713. The ROOM_PK_* set below covers similar
         * events at 714–721 under different numbers, so each set needs its own checks.
         */
        public static final int PK_CANCEL=701;
        public static final int PK_END=702;
        public static final int PK_DISABLE=703;
        public static final int PK_ENABLE=704;
        public static final int PK_JOIN=705;
        public static final int PK_MSG_START=710;
        public static final int PK_MSG_CLOSE=711;
        public static final int PK_MSG_JOIN=712;
        public static final int PK_MSG_END=713;

        /**
         * ROOM_ANNOUNCE at 722 joins the room-broadcast run at 723, 724, 726 and 727 above; 725 is
         * not assigned in this class.
         */
        public static final int ROOM_ANNOUNCE = 722; // 房间通知
        public static final int ROOM_PK_CREATE = 718; // 创建pk
        public static final int ROOM_PK_CANCEL = 719; // 取消pk
        public static final int ROOM_PK_END = 720; // 结束pk
        public static final int ROOM_PK_JOIN = 721; // 连麦举报
        public static final int ROOM_PK_MSG_START = 714; // pk开始
        public static final int ROOM_PK_MSG_END = 717; // pk 结束
        public static final int ROOM_PK_MSG_JOIN = 716; // 连麦
        public static final int ROOM_PK_MSG_CLOSE = 715; // pk的关闭
        /**
         * Join and welcome events are spread out. ROOM_USER_JOIN is 726 and ROOM_NEW_USER_JOIN is
         * 935, while ROOM_JOINED is 946 and ROOM_JOINED_NEW is 964. Each must be matched
         * separately.
         */
        public static final int ROOM_NEW_USER_JOIN = 935; // 用户进场效果消息
        public static final int ROOM_RECOMMEND_FOLLOW = 934;
        public static final int ROOM_FOLLOW_ME = 933;

        /**
         * The rocket codes are split: the V2 launch banner is 965, while ROOM_MSG_ROCKET_AWARD is
         * 952.
         */
        public static final int ROOM_ROCKET_V2_LAUNCH = 965; // 助力火箭拉取横幅
        public static final int ROOM_JOINED_NEW=964;
        public static final int ROOM_JOINED=946;
        public static final int ROOM_FOLLOW_JOIN_MSG=943;
        public static final int ROOM_SUD_GAME_CREATE_MSG=944;
        public static final int ROOM_SUD_GAME_TEXT_MSG=945;
        public static final int ROOM_MIC_THEME_CHANGE_MSG=939;
        public static final int ROOM_WELCOME_GIFT_MSG=938;
        public static final int ROOM_WELCOME_NEW_USER_MSG=940;
        public static final int ROOM_MSG_GUID_MSG=941;
        public static final int ROOM_MIC_GUID_MSG=942;
        public static final int ROOM_NEW_USER_JOIN_GIFT=936;
        public static final int ROOM_LUDO_ENTER_JOIN=930;
        public static final int ROOM_LUDO_TIMEOUT_CLOSE=931;
        public static final int ROOM_ADD_FRIENDS=932;

        /**
         * 语音变声礼物
         */
        public static final int VOICE_CHANGER_GIFT=954;
        public static final int ROOM_COMMON_TEXT_MSG=955;
        public static final int ROOM_ACTIVITY_RANK = 907;

        /**
         * 指引功能
         */
        public static final int ROOM_FOLLOW_GUID = 908;

        /**
         * 接收心
         */
        public static final int ROOM_RECIVE_HEART = 905;

        /***
         * 接收心
         */
        public static final int ROOM_GOT_HEART = 906;

        /**
         * 粒子特效
         */
        public static final int ROOM_TAKE_MIC = 904;

        /***
         * 点亮后麦位消息
         */
        public static final int ROOM_NOTIFICATION_MESSAGE=913;
        /**
         * Video room events use the consecutive run 918–921 for open, close, switch and suggest.
         */
        public static final int ROOM_VIDEO_OPEN=918;
        public static final int ROOM_VIDEO_CLOSE=919;
        public static final int ROOM_VIDEO_SWITCH=920;
        public static final int ROOM_VIDEO_SUGGEST=921;
        /**
         * 抽奖功能
         */
        public static final int ROOM_LOTTERY=888;

        /**
         * 石头剪刀布功能
         */
        public static final int ROSHAMBO_CRAETE=889;
        /**
         * Rock-paper-scissors uses the create/result pair 889 and 890.
         */
        public static final int ROSHAMBO_RESULT=890;
        /**
         * 幸运礼物飘屏
         */
        public static final int ROOM_LUCKY_GIFT=891;


        /**
         * 房间添加魔法数字 游戏
         */
        public static final int LUCK_NUM_v1=951;
        /**
         * Lucky-number codes exist in several forms: LUCK_NUM at 245 in the mic band, LUCK_NUM_v1
         * at 951, and this V2 pair at 949/950.
         */
        public static final int ROOM_MSG_LUCKY_NUM_V2=949;
        public static final int ROOM_MSG_LUCKY_NUM_V2_MATE=950;
        public static final int ROOM_MSG_SHARE=948;
        public static final int ROOM_MSG_CLEAR=947;

        /**
         * 助力火箭
         */
        public static final int ROOM_MSG_ROCKET_AWARD=952;
        /**
         * 厅系列消息消息
         */
        public static final int ROOM_MSG_ROOM_EVENT_NOTIFY=953;

        /**
         * 房间游戏
         */
        public static final int ROOM_MSG_LIVE_UP_MIC=959;
        /**
         * 直播点赞
         */
        public static final int ROOM_MSG_LIKE_EVENT=960;
        /**
         * Votes use the create/result pair 956 and 957.
         */
        public static final int ROOM_MSG_CREATE_VOTE=956;
        public static final int ROOM_MSG_VOTE_RESULT=957;
        /**
         * 随机礼物掉落功能
         */
        public static final int ROOM_MSG_RANDOM_GIFT= 958;

        /**
         * 房间游戏
         */
        public static final int ROOM_MSG_CREATE_WHEEL=962;
        /**
         * The lucky dice at 963 is distinct from DICE_NUM at 247.
         */
        public static final int ROOM_MSG_LUCKY_DICE=963;

        /**
         * 飘萍话题
         */
        public static final int ROOM_MSG_CREATE_TRUTH=969;
        /**
         * The truth topic runs create, result and end on 969, 970 and 971.
         */
        public static final int ROOM_MSG_RESULT_TRUTH=970;
        public static final int ROOM_MSG_END_TRUTH= 971;

        /**
         * 游戏指引
         */
        public static final int ROOM_MSG_GAME_GUIDE=972;

        /**
         * 表情消息发送16m只发送一个id
         */
        public static final int ROOM_MSG_EMOJI=26;

        /**
         * 游戏伴身角标消息
         */
        public static final int GAME_JOIN_EXIT_MESSAGE = 966;
        /**
         * The game join/exit, award and big-win codes take the consecutive run 966–968.
         */
        public static final int GAME_AWARD_MESSAGE= 967;
        public static final int GAME_ROOM_BIG_WIN = 968;
    }
}
