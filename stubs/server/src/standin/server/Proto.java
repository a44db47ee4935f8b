/*
 * Stand-in for the app's backend (stubs/server): the few protobuf messages of
 * com.qualebex.proto.BrarimexProtoBase that the long link itself reads or writes, coded with
 * protobuf-javalite's wire streams so that the server does not depend on which generated classes
 * compile yet. Field numbers are those of the app's classes:
 *   MsgHeader    1 msgId int64, 2 fromUid, 3 token, 4 roomID, 5 responseAck bool, 6 versionName,
 *                7 requestTime int64
 *   Login        1 header, 2 clientVersion, 3 clientSystem, 4 deviceId, 5 roomMsgId int64,
 *                6 micVersion, 7 musicVersion, 8 slang
 *   ResponseAck  1 header, 2 code int32, 3 msg
 *   HeartAck     1 header
 *   ClientRecvAck 1 header, 2 msgId int64, 3 cmd int32
 * Every push body starts with MsgHeader as field 1.
 * Pushes the server sends (their bodies without the header; field numbers of the app's classes):
 *   Uname               1 uid, 2 name, 3 head, 4 vip, 5 level, 6 role, 7 identify, 8 rid,
 *                       10 isNewUser, 13 vipMedal
 *   4002 ChatMsgMessage 2 fromUid, 3 fromUName, 4 msgId, 5 msgType, 6 msg, 7 info (JSON), 8 timestamp
 *   4004 RecallMsgMessage 2 fromUid, 3 msgId
 *   4006 LikeMsgMessage 2 fromUid, 3 msgId, 4 like (JSON array of LikeBean)
 *   4014 FriendApplyMessage 2 aid, 3 name, 4 head, 5 body
 *   3056 BecomeFriendMessage 2 aid
 *   2002 EnterRoomMessage (header.fromUid: who entered) 2 content (RoomUserBean.UserJson: keys B..Q),
 *                       3 uname
 *   2006 SendRoomPushMessage 2 msgList: MsgInfo {1 msgType, 2 uname2, 3 content, 4 msgId int64,
 *                       5 timestamp int64}
 *   2008 RoomGiftMessage 2 gRecevInfoList ReceiveInfo {1 uid, 2 name, 3 head}, 3 gSendInfo SendInfo
 *                       (same fields), 4 gGiftInfo GiftInfo {1 giftId, 2 giftNumber, 3 giftIcon},
 *                       5 sendType, 6 isAllMic
 *   2020 RoomUserChangeMessage (header.fromUid: the user) 2 type (1 in, 2 out), 3 vip_level,
 *                       4 head, 5 onlineNums, 6 identify, 7 name, 10 vipMedal
 *   2060 ChangePwdMessage (header only)
 *   2070 RoomMicInfoChangeMessage 2 version
 *   2168 RoomInfoChangeMessage 2 roomId, 3 themeUrl, 4 roomName, 5 roomHead
 *   2044 AnnounceMessage 2 announce
 *   2048 OptChatMessage / 2050 OptSendPicMessage 2 opt (1 locked), 3 optUser UserInfo {1 uid, 2 name, 3 head}
 *   2052 TxtLimitMessage 2 level, 3 optUser
 *   2058 EmojiMessage 2 iconFile, 3 nameText, 4 cycles
 *   2090 RoomKickOutMessage 2 fromUid, 3 fromName, 4 fromHead, 5 kickMsg
 *   2036 OptBandTxtMessage 2 fromName, 3 fromImg, 4 opt (1 banned), 5 optUser; 2042 RemoveSeatMessage
 *                       2 fromName, 3 fromImg (both to the user a manager acted on)
 *   2172 RoomRankChangeMessage 2 name, 3 rank, 4 rankUserOld / 5 rankUserNew RankUserInfo {1 name,
 *                       3 uid, 4 head, 5 diamond, 6 ridInfo {1 rid, 2 level}}, 6 type
 *   2212 RoomEventNumChangeMessage 2 roomEventNum
 *   2216 MicApplyChangeMessage 2 applyCount, 3 firstHead
 *   3028 NewVisitorMessage 2 newVisitor (the user's new visitors)
 *   3034 FollowChangeMessage 2 newFans, 3 followerStr
 */
package standin.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public final class Proto {

    private Proto() {
    }

    public static final class Header {
        public long msgId;
        public String fromUid = "";
        public String token = "";
        public String roomId = "";
        public boolean responseAck;
        public String versionName = "";
        public long requestTime;

        public byte[] encode() {
            return write(out -> {
                if (msgId != 0) out.writeInt64(1, msgId);
                if (!fromUid.isEmpty()) out.writeString(2, fromUid);
                if (!token.isEmpty()) out.writeString(3, token);
                if (!roomId.isEmpty()) out.writeString(4, roomId);
                if (responseAck) out.writeBool(5, true);
                if (!versionName.isEmpty()) out.writeString(6, versionName);
                if (requestTime != 0) out.writeInt64(7, requestTime);
            });
        }

        static Header decode(ByteString bytes) throws IOException {
            Header h = new Header();
            CodedInputStream in = bytes.newCodedInput();
            int tag;
            while ((tag = in.readTag()) != 0) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: h.msgId = in.readInt64(); break;
                    case 2: h.fromUid = in.readString(); break;
                    case 3: h.token = in.readString(); break;
                    case 4: h.roomId = in.readString(); break;
                    case 5: h.responseAck = in.readBool(); break;
                    case 6: h.versionName = in.readString(); break;
                    case 7: h.requestTime = in.readInt64(); break;
                    default: in.skipField(tag);
                }
            }
            return h;
        }
    }

    /** The parts of Login (and of any message with MsgHeader as field 1) the server uses. */
    public static final class Login {
        public Header header = new Header();
        public int clientVersion;
        public String deviceId = "";
        public long roomMsgId;
        public int micVersion;
        public int slang;
    }

    public static Login decodeLogin(byte[] body) throws IOException {
        Login login = new Login();
        CodedInputStream in = CodedInputStream.newInstance(body);
        int tag;
        while ((tag = in.readTag()) != 0) {
            int field = WireFormat.getTagFieldNumber(tag);
            if (field == 1 && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                login.header = Header.decode(in.readBytes());
            } else if (field == 2 && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT) {
                login.clientVersion = in.readInt32();
            } else if (field == 4 && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                login.deviceId = in.readString();
            } else if (field == 5 && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT) {
                login.roomMsgId = in.readInt64();
            } else if (field == 6 && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT) {
                login.micVersion = in.readInt32();
            } else if (field == 8 && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT) {
                login.slang = in.readInt32();
            } else {
                in.skipField(tag);
            }
        }
        return login;
    }

    /** ClientRecvAck: {msgId of the acknowledged push, its cmd}. */
    public static long[] decodeRecvAck(byte[] body) throws IOException {
        long msgId = 0;
        long cmd = 0;
        CodedInputStream in = CodedInputStream.newInstance(body);
        int tag;
        while ((tag = in.readTag()) != 0) {
            int field = WireFormat.getTagFieldNumber(tag);
            if (field == 2 && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT) {
                msgId = in.readInt64();
            } else if (field == 3 && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT) {
                cmd = in.readInt32();
            } else {
                in.skipField(tag);
            }
        }
        return new long[]{msgId, cmd};
    }

    public static byte[] responseAck(Header header, int code, String msg) {
        byte[] h = header.encode();
        return write(out -> {
            out.writeByteArray(1, h);
            if (code != 0) out.writeInt32(2, code);
            if (msg != null && !msg.isEmpty()) out.writeString(3, msg);
        });
    }

    public static byte[] heartAck(Header header) {
        byte[] h = header.encode();
        return write(out -> out.writeByteArray(1, h));
    }

    /**
     * A push body: the header as field 1 followed by the other fields of the message (the message
     * serialized without its header; field order does not matter on the wire).
     */
    public static byte[] withHeader(Header header, byte[] rest) {
        byte[] h = header.encode();
        byte[] tail = rest == null ? new byte[0] : rest;
        return write(out -> {
            out.writeByteArray(1, h);
            out.writeRawBytes(tail);
        });
    }

    public static final int CHAT_MSG = 4002;
    public static final int RECALL_MSG = 4004;
    public static final int LIKE_MSG = 4006;
    public static final int FRIEND_APPLY = 4014;
    public static final int BECOME_FRIEND = 3056;

    /** Uname of a user (role: 0 visitor of the room, as the caller gives it). */
    public static byte[] uname(Store.User u, int role, boolean newUser) {
        return write(out -> {
            out.writeString(1, u.uid);
            if (!u.name.isEmpty()) out.writeString(2, u.name);
            if (!u.head.isEmpty()) out.writeString(3, u.head);
            if (u.viplevel != 0) out.writeInt32(4, u.viplevel);
            if (u.ulvl != 0) out.writeInt32(5, u.ulvl);
            if (role != 0) out.writeInt32(6, role);
            if (u.identify != 0) out.writeInt32(7, u.identify);
            if (u.rid != 0) out.writeInt32(8, u.rid);
            if (newUser) out.writeInt32(10, 1);
            if (!u.vipMedal.isEmpty()) out.writeString(13, u.vipMedal);
        });
    }

    public static byte[] chatMsg(Store.User from, boolean newUser, Store.Message m) {
        byte[] uname = uname(from, 0, newUser);
        return write(out -> {
            out.writeString(2, from.uid);
            out.writeByteArray(3, uname);
            out.writeString(4, String.valueOf(m.msgId));
            if (m.msgType != 0) out.writeInt32(5, m.msgType);
            if (!m.msg.isEmpty()) out.writeString(6, m.msg);
            if (!m.info.isEmpty()) out.writeString(7, m.info);
            out.writeInt64(8, m.at);
        });
    }

    public static byte[] recallMsg(String fromUid, long msgId) {
        return write(out -> {
            out.writeString(2, fromUid);
            out.writeString(3, String.valueOf(msgId));
        });
    }

    public static byte[] likeMsg(String fromUid, long msgId, String likeJson) {
        return write(out -> {
            out.writeString(2, fromUid);
            out.writeString(3, String.valueOf(msgId));
            out.writeString(4, likeJson);
        });
    }

    public static byte[] friendApply(Store.User from, String body) {
        return write(out -> {
            out.writeString(2, from.uid);
            if (!from.name.isEmpty()) out.writeString(3, from.name);
            if (!from.head.isEmpty()) out.writeString(4, from.head);
            if (!body.isEmpty()) out.writeString(5, body);
        });
    }

    public static byte[] becomeFriend(String aid) {
        return write(out -> out.writeString(2, aid));
    }

    public static final int ENTER_ROOM = 2002;
    public static final int ROOM_PUSH = 2006;
    public static final int ROOM_GIFT = 2008;
    public static final int ROOM_USER_CHANGE = 2020;
    public static final int CHANGE_PWD = 2060;
    public static final int MIC_CHANGE = 2070;
    public static final int ROOM_INFO_CHANGE = 2168;
    public static final int ANNOUNCE = 2044;
    public static final int OPT_CHAT = 2048;
    public static final int OPT_PIC = 2050;
    public static final int TXT_LIMIT = 2052;
    public static final int EMOJI = 2058;
    public static final int OPEN_CAM = 2026;
    public static final int KICK_OUT = 2090;
    public static final int OPT_BAND_TXT = 2036;
    public static final int REMOVE_SEAT = 2042;
    public static final int ROOM_RANK_CHANGE = 2172;
    public static final int ROOM_EVENT_NUM = 2212;
    public static final int MIC_APPLY_CHANGE = 2216;

    public static byte[] announce(String text) {
        return write(out -> out.writeString(2, text));
    }

    /** OptChatMessage, OptSendPicMessage and TxtLimitMessage: a value and the user who set it. */
    public static byte[] roomOpt(int value, Store.User by) {
        byte[] user = person(by);
        return write(out -> {
            if (value != 0) out.writeInt32(2, value);
            out.writeByteArray(3, user);
        });
    }

    public static byte[] emoji(String iconFile, String nameText, int cycles) {
        return write(out -> {
            if (!iconFile.isEmpty()) out.writeString(2, iconFile);
            if (!nameText.isEmpty()) out.writeString(3, nameText);
            if (cycles != 0) out.writeInt32(4, cycles);
        });
    }

    public static byte[] kickOut(Store.User by, String msg) {
        return write(out -> {
            out.writeString(2, by.uid);
            if (!by.name.isEmpty()) out.writeString(3, by.name);
            if (!by.head.isEmpty()) out.writeString(4, by.head);
            if (!msg.isEmpty()) out.writeString(5, msg);
        });
    }
    /** OptBandTxtMessage (opt 1: banned) and, without opt, RemoveSeatMessage: the manager who did it. */
    public static byte[] byManager(Store.User by, int opt) {
        byte[] user = person(by);
        return write(out -> {
            if (!by.name.isEmpty()) out.writeString(2, by.name);
            if (!by.head.isEmpty()) out.writeString(3, by.head);
            if (opt != 0) {
                out.writeInt32(4, opt);
                out.writeByteArray(5, user);
            }
        });
    }

    /** RoomRankChangeMessage: the room's new rank in the ranking and the top three before and after. */
    public static byte[] roomRankChange(String name, int rank, List<byte[]> before, List<byte[]> after) {
        return write(out -> {
            out.writeString(2, name);
            out.writeInt32(3, rank);
            for (byte[] u : before) out.writeByteArray(4, u);
            for (byte[] u : after) out.writeByteArray(5, u);
        });
    }

    /** RankUserInfo of a ranked room: its owner's uid and short id, its name, head and total. */
    public static byte[] rankUser(Store.User owner, String name, String head, long total) {
        byte[] rid = write(out -> {
            out.writeString(1, String.valueOf(owner.rid));
            if (owner.ridLevel != 0) out.writeInt32(2, owner.ridLevel);
        });
        return write(out -> {
            if (!name.isEmpty()) out.writeString(1, name);
            out.writeString(3, owner.uid);
            if (!head.isEmpty()) out.writeString(4, head);
            out.writeString(5, String.valueOf(total));
            out.writeByteArray(6, rid);
        });
    }

    public static byte[] roomEventNum(int num) {
        return write(out -> {
            if (num != 0) out.writeInt32(2, num);
        });
    }

    public static final int NEW_VISITOR = 3028;
    public static final int FOLLOW_CHANGE = 3034;

    public static byte[] newVisitor(int count) {
        return write(out -> {
            if (count != 0) out.writeInt32(2, count);
        });
    }

    public static byte[] followChange(int newFans, int followers) {
        return write(out -> {
            if (newFans != 0) out.writeInt32(2, newFans);
            out.writeString(3, String.valueOf(followers));
        });
    }

    public static byte[] micApplyChange(int count, String firstHead) {
        return write(out -> {
            if (count != 0) out.writeInt32(2, count);
            if (firstHead != null && !firstHead.isEmpty()) out.writeString(3, firstHead);
        });
    }

    public static byte[] roomUserChange(Store.User u, int type, int onlineNums) {
        return write(out -> {
            out.writeInt32(2, type);
            if (u.viplevel != 0) out.writeInt32(3, u.viplevel);
            if (!u.head.isEmpty()) out.writeString(4, u.head);
            if (onlineNums != 0) out.writeInt32(5, onlineNums);
            if (u.identify != 0) out.writeInt32(6, u.identify);
            if (!u.name.isEmpty()) out.writeString(7, u.name);
            if (!u.vipMedal.isEmpty()) out.writeString(10, u.vipMedal);
        });
    }

    public static byte[] enterRoom(String content, byte[] uname) {
        return write(out -> {
            out.writeString(2, content);
            out.writeByteArray(3, uname);
        });
    }

    public static byte[] micChange(int version) {
        return write(out -> out.writeInt32(2, version));
    }

    public static byte[] roomInfoChange(Store store, Store.Room r) {
        return write(out -> {
            out.writeString(2, r.roomId);
            if (!r.theme.isEmpty()) out.writeString(3, RoomBackgroundApi.url(store, r.theme));
            if (!r.name.isEmpty()) out.writeString(4, r.name);
            if (!r.head.isEmpty()) out.writeString(5, r.head);
        });
    }

    /** SendRoomPushMessage with one MsgInfo. */
    public static byte[] roomPush(int msgType, byte[] uname, String content, long msgId, long timestamp) {
        byte[] info = write(out -> {
            out.writeInt32(1, msgType);
            if (uname != null) out.writeByteArray(2, uname);
            out.writeString(3, content);
            out.writeInt64(4, msgId);
            out.writeInt64(5, timestamp);
        });
        return write(out -> out.writeByteArray(2, info));
    }

    static byte[] person(Store.User u) {
        return write(out -> {
            out.writeString(1, u.uid);
            if (!u.name.isEmpty()) out.writeString(2, u.name);
            if (!u.head.isEmpty()) out.writeString(3, u.head);
        });
    }

    public static byte[] roomGift(Store.User from, List<Store.User> to, Store.Gift gift, int number, int sendType, boolean allMic) {
        byte[] send = person(from);
        byte[] info = write(out -> {
            out.writeInt32(1, gift.id);
            out.writeInt32(2, number);
            if (!gift.icon.isEmpty()) out.writeString(3, gift.icon);
        });
        return write(out -> {
            for (Store.User u : to) out.writeByteArray(2, person(u));
            out.writeByteArray(3, send);
            out.writeByteArray(4, info);
            if (sendType != 0) out.writeInt32(5, sendType);
            if (allMic) out.writeInt32(6, 1);
        });
    }

    interface Body {
        void to(CodedOutputStream out) throws IOException;
    }

    static byte[] write(Body body) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            body.to(out);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
