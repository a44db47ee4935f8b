package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BrarimexProtoRoom$RoomMicPKMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomMicPKMessage, BrarimexProtoRoom$RoomMicPKMessage.Builder> implements MessageLiteOrBuilder {
    public static final int BLUE_GIFT_NUM_FIELD_NUMBER = 10;
    public static final int BLUE_INFO_FIELD_NUMBER = 15;
    public static final int CREATOR_UID_FIELD_NUMBER = 5;
    public static final int EXTRA_MSG_FIELD_NUMBER = 17;
    public static final int GICON_FIELD_NUMBER = 13;
    public static final int GID_FIELD_NUMBER = 3;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int INVITE_UID_FIELD_NUMBER = 6;
    public static final int LEFT_TIME_FIELD_NUMBER = 12;
    private static volatile Parser<BrarimexProtoRoom$RoomMicPKMessage> PARSER = null;
    public static final int PID_FIELD_NUMBER = 2;
    public static final int PK_TYPE_FIELD_NUMBER = 7;
    public static final int RED_GIFT_NUM_FIELD_NUMBER = 9;
    public static final int RED_INFO_FIELD_NUMBER = 14;
    public static final int ROOM_ID_FIELD_NUMBER = 4;
    public static final int STATUS_FIELD_NUMBER = 8;
    public static final int TOPIC_FIELD_NUMBER = 20;
    public static final int TOTAL_TIME_FIELD_NUMBER = 11;
    public static final int WILD_FIELD_NUMBER = 19;
    public static final int WINNER_INFO_FIELD_NUMBER = 16;
    public static final int WIN_DIAMOND_FIELD_NUMBER = 18;
    private static final BrarimexProtoRoom$RoomMicPKMessage DEFAULT_INSTANCE;
    private int blueGiftNum_;
    private BrarimexProtoPk$PKInfo blueInfo_;
    private BrarimexProtoPk$PKExtraInfo extraMsg_;
    private BrarimexProtoBase$MsgHeader header_;
    private int leftTime_;
    private int pkType_;
    private int redGiftNum_;
    private BrarimexProtoPk$PKInfo redInfo_;
    private int status_;
    private int totalTime_;
    private int wild_;
    private int winDiamond_;
    private BrarimexProtoPk$PKUserInfo winnerInfo_;
    private String pid_ = "";
    private String gid_ = "";
    private String roomId_ = "";
    private String creatorUid_ = "";
    private Internal.ProtobufList<String> inviteUid_ = GeneratedMessageLite.emptyProtobufList();
    private String gicon_ = "";
    private String topic_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomMicPKMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomMicPKMessage.DEFAULT_INSTANCE);
        }
    }

    public String getPid() {
        return this.pid_;
    }

    public String getGid() {
        return this.gid_;
    }

    public String getRoomId() {
        return this.roomId_;
    }

    public String getCreatorUid() {
        return this.creatorUid_;
    }

    public List<String> getInviteUidList() {
        return this.inviteUid_;
    }

    public int getPkType() {
        return this.pkType_;
    }

    public int getStatus() {
        return this.status_;
    }

    public int getRedGiftNum() {
        return this.redGiftNum_;
    }

    public int getBlueGiftNum() {
        return this.blueGiftNum_;
    }

    public int getTotalTime() {
        return this.totalTime_;
    }

    public int getLeftTime() {
        return this.leftTime_;
    }

    public String getGicon() {
        return this.gicon_;
    }

    public BrarimexProtoPk$PKInfo getRedInfo() {
        if (this.redInfo_ == null) {
            return BrarimexProtoPk$PKInfo.getDefaultInstance();
        }
        return this.redInfo_;
    }

    public BrarimexProtoPk$PKInfo getBlueInfo() {
        if (this.blueInfo_ == null) {
            return BrarimexProtoPk$PKInfo.getDefaultInstance();
        }
        return this.blueInfo_;
    }

    public BrarimexProtoPk$PKUserInfo getWinnerInfo() {
        if (this.winnerInfo_ == null) {
            return BrarimexProtoPk$PKUserInfo.getDefaultInstance();
        }
        return this.winnerInfo_;
    }

    public BrarimexProtoPk$PKExtraInfo getExtraMsg() {
        if (this.extraMsg_ == null) {
            return BrarimexProtoPk$PKExtraInfo.getDefaultInstance();
        }
        return this.extraMsg_;
    }

    public int getWinDiamond() {
        return this.winDiamond_;
    }

    public int getWild() {
        return this.wild_;
    }

    public String getTopic() {
        return this.topic_;
    }

    public static BrarimexProtoRoom$RoomMicPKMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomMicPKMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"header_", "pid_", "gid_", "roomId_", "creatorUid_", "inviteUid_", "pkType_", "status_", "redGiftNum_", "blueGiftNum_", "totalTime_", "leftTime_", "gicon_", "redInfo_", "blueInfo_", "winnerInfo_", "extraMsg_", "winDiamond_", "wild_", "topic_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0014\u0000\u0000\u0001\u0014\u0014\u0000\u0001\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006\u021a\u0007\u0004\b\u0004\t\u0004\n\u0004\u000b\u0004\f\u0004\rȈ\u000e\t\u000f\t\u0010\t\u0011\t\u0012\u0004\u0013\u0004\u0014Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomMicPKMessage> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (BrarimexProtoRoom$RoomMicPKMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        BrarimexProtoRoom$RoomMicPKMessage defaultInstance = new BrarimexProtoRoom$RoomMicPKMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomMicPKMessage.class, defaultInstance);
    }
}
