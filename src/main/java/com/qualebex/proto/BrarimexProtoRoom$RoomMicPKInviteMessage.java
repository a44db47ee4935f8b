package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomMicPKInviteMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomMicPKInviteMessage, BrarimexProtoRoom$RoomMicPKInviteMessage.Builder> implements MessageLiteOrBuilder {
    public static final int CREATOR_UID_FIELD_NUMBER = 4;
    public static final int GICON_FIELD_NUMBER = 3;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int HEAD_FIELD_NUMBER = 7;
    public static final int IDENTIFY_FIELD_NUMBER = 11;
    public static final int MSG_ID_FIELD_NUMBER = 10;
    public static final int NAME_FIELD_NUMBER = 6;
    private static volatile Parser<BrarimexProtoRoom$RoomMicPKInviteMessage> PARSER = null;
    public static final int PID_FIELD_NUMBER = 2;
    public static final int ROOM_ID_FIELD_NUMBER = 5;
    public static final int TOTAL_TIME_FIELD_NUMBER = 9;
    public static final int VIPMEDAL_FIELD_NUMBER = 12;
    public static final int VIP_FIELD_NUMBER = 8;
    private int identify_;
    private int totalTime_;
    private int vip_;
    private BrarimexProtoBase$MsgHeader header_;
    private static final BrarimexProtoRoom$RoomMicPKInviteMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomMicPKInviteMessage();
    private String pid_ = "";
    private String gicon_ = "";
    private String creatorUid_ = "";
    private String roomId_ = "";
    private String name_ = "";
    private String head_ = "";
    private String msgId_ = "";
    private String vipMedal_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomMicPKInviteMessage.class, DEFAULT_INSTANCE);
    }

    public String getPid() {
        return this.pid_;
    }

    public String getGicon() {
        return this.gicon_;
    }

    public String getRoomId() {
        return this.roomId_;
    }

    public String getName() {
        return this.name_;
    }

    public String getHead() {
        return this.head_;
    }

    public int getTotalTime() {
        return this.totalTime_;
    }

    public String getVipMedal() {
        return this.vipMedal_;
    }

    public static BrarimexProtoRoom$RoomMicPKInviteMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomMicPKInviteMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"header_", "pid_", "gicon_", "creatorUid_", "roomId_", "name_", "head_", "vip_", "totalTime_", "msgId_", "identify_", "vipMedal_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\f\0\0\u0001\f\f\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0004\t\u0004\n\u0208\u000b\u0004\f\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomMicPKInviteMessage> parserNewParser = PARSER;
                if (parserNewParser == null) {
                    synchronized (BrarimexProtoRoom$RoomMicPKInviteMessage.class) {
                        parserNewParser = PARSER;
                        if (parserNewParser == null) {
                            parserNewParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parserNewParser;
                        }
                    }
                }
                return parserNewParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomMicPKInviteMessage, BrarimexProtoRoom$RoomMicPKInviteMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomMicPKInviteMessage.DEFAULT_INSTANCE);
        }
    }
}
