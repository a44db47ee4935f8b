package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomRoomPKMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomRoomPKMessage, BrarimexProtoRoom$RoomRoomPKMessage.Builder> implements MessageLiteOrBuilder {
    public static final int CHALLENGER_INFO_FIELD_NUMBER = 13;
    public static final int CHALLENGER_NUM_FIELD_NUMBER = 9;
    public static final int CHALLENGER_ROOM_ID_FIELD_NUMBER = 4;
    public static final int CREATOR_INFO_FIELD_NUMBER = 12;
    public static final int CREATOR_NUM_FIELD_NUMBER = 8;
    public static final int CREATOR_ROOM_ID_FIELD_NUMBER = 3;
    private static final BrarimexProtoRoom$RoomRoomPKMessage DEFAULT_INSTANCE;
    public static final int EXTRA_MSG_FIELD_NUMBER = 15;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int LEFT_TIME_FIELD_NUMBER = 11;
    public static final int OPT_TIME_FIELD_NUMBER = 5;
    private static volatile Parser<BrarimexProtoRoom$RoomRoomPKMessage> PARSER = null;
    public static final int PID_FIELD_NUMBER = 2;
    public static final int PK_TYPE_FIELD_NUMBER = 6;
    public static final int STATUS_FIELD_NUMBER = 7;
    public static final int TOPIC_FIELD_NUMBER = 18;
    public static final int TOTAL_TIME_FIELD_NUMBER = 10;
    public static final int WILD_FIELD_NUMBER = 17;
    public static final int WINNER_INFO_FIELD_NUMBER = 14;
    public static final int WIN_DIAMOND_FIELD_NUMBER = 16;
    private int challengerNum_;
    private int creatorNum_;
    private long leftTime_;
    private long optTime_;
    private int pkType_;
    private long totalTime_;
    private int winDiamond_;
    private int wild_;
    private BrarimexProtoBase$MsgHeader header_;
    private String pid_ = "";
    private String creatorRoomId_ = "";
    private String challengerRoomId_ = "";
    private int status_;
    private BrarimexProtoPk$PKInfo creatorInfo_;
    private BrarimexProtoPk$PKInfo challengerInfo_;
    private BrarimexProtoPk$PKUserInfo winnerInfo_;
    private BrarimexProtoPk$PKExtraInfo extraMsg_;
    private String topic_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomRoomPKMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomRoomPKMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        BrarimexProtoRoom$RoomRoomPKMessage yRRPKM = new BrarimexProtoRoom$RoomRoomPKMessage();
        DEFAULT_INSTANCE = yRRPKM;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomRoomPKMessage.class, yRRPKM);
    }

    public String getPid() {
        return this.pid_;
    }

    public String getCreatorRoomId() {
        return this.creatorRoomId_;
    }

    public String getChallengerRoomId() {
        return this.challengerRoomId_;
    }

    public long getOptTime() {
        return this.optTime_;
    }

    public int getPkType() {
        return this.pkType_;
    }

    public int getStatus() {
        return this.status_;
    }

    public int getCreatorNum() {
        return this.creatorNum_;
    }

    public int getChallengerNum() {
        return this.challengerNum_;
    }

    public long getTotalTime() {
        return this.totalTime_;
    }

    public long getLeftTime() {
        return this.leftTime_;
    }

    public BrarimexProtoPk$PKInfo getCreatorInfo() {
        BrarimexProtoPk$PKInfo brarimexProtoPk$PKInfo = this.creatorInfo_;
        return brarimexProtoPk$PKInfo == null ? BrarimexProtoPk$PKInfo.getDefaultInstance() : brarimexProtoPk$PKInfo;
    }

    public BrarimexProtoPk$PKInfo getChallengerInfo() {
        BrarimexProtoPk$PKInfo brarimexProtoPk$PKInfo = this.challengerInfo_;
        return brarimexProtoPk$PKInfo == null ? BrarimexProtoPk$PKInfo.getDefaultInstance() : brarimexProtoPk$PKInfo;
    }

    public BrarimexProtoPk$PKUserInfo getWinnerInfo() {
        BrarimexProtoPk$PKUserInfo brarimexProtoPk$PKUserInfo = this.winnerInfo_;
        return brarimexProtoPk$PKUserInfo == null ? BrarimexProtoPk$PKUserInfo.getDefaultInstance() : brarimexProtoPk$PKUserInfo;
    }

    public BrarimexProtoPk$PKExtraInfo getExtraMsg() {
        BrarimexProtoPk$PKExtraInfo brarimexProtoPk$PKExtraInfo = this.extraMsg_;
        return brarimexProtoPk$PKExtraInfo == null ? BrarimexProtoPk$PKExtraInfo.getDefaultInstance() : brarimexProtoPk$PKExtraInfo;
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

    public static BrarimexProtoRoom$RoomRoomPKMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomRoomPKMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0012\u0000\u0000\u0001\u0012\u0012\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005\u0002\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\u0002\u000b\u0002\f\t\r\t\u000e\t\u000f\t\u0010\u0004\u0011\u0004\u0012Ȉ", new Object[]{"header_", "pid_", "creatorRoomId_", "challengerRoomId_", "optTime_", "pkType_", "status_", "creatorNum_", "challengerNum_", "totalTime_", "leftTime_", "creatorInfo_", "challengerInfo_", "winnerInfo_", "extraMsg_", "winDiamond_", "wild_", "topic_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomRoomPKMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomRoomPKMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
