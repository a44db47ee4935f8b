package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomPKInviteMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomPKInviteMessage, BrarimexProtoRoom$RoomPKInviteMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int HEAD_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 4;
    public static final int PID_FIELD_NUMBER = 2;
    public static final int ROOM_ID_FIELD_NUMBER = 3;
    public static final int TOTAL_TIME_FIELD_NUMBER = 6;
    private BrarimexProtoBase$MsgHeader header_;
    private int totalTime_;
    private static final BrarimexProtoRoom$RoomPKInviteMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomPKInviteMessage();
    private static volatile Parser<BrarimexProtoRoom$RoomPKInviteMessage> PARSER = null;
    private String pid_ = "";
    private String roomId_ = "";
    private String name_ = "";
    private String head_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomPKInviteMessage.class, DEFAULT_INSTANCE);
    }


    public String getPid()
    {
       return pid_;
    }


    public String getName()
    {
       return name_;
    }


    public String getHead()
    {
       return head_;
    }


    public int getTotalTime()
    {
       return totalTime_;
    }

    public static BrarimexProtoRoom$RoomPKInviteMessage parseFrom(byte[] bArr)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                bArr);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomPKInviteMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006\u0004", new Object[]{"header_", "pid_", "roomId_", "name_", "head_", "totalTime_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomPKInviteMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomPKInviteMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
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

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomPKInviteMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomPKInviteMessage.DEFAULT_INSTANCE);
        }
    }
}
