package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomKickOutMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomKickOutMessage, BrarimexProtoRoom$RoomKickOutMessage.Builder> implements MessageLiteOrBuilder {
    public static final int FROM_HEAD_FIELD_NUMBER = 4;
    public static final int FROM_NAME_FIELD_NUMBER = 3;
    public static final int FROM_UID_FIELD_NUMBER = 2;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int KICKMSG_FIELD_NUMBER = 5;

    public static final class Builder extends GeneratedMessageLite.Builder<com.qualebex.proto.BrarimexProtoRoom$RoomKickOutMessage, com.qualebex.proto.BrarimexProtoRoom$RoomKickOutMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(com.qualebex.proto.BrarimexProtoRoom$RoomKickOutMessage.DEFAULT_INSTANCE);
        }
    }


    private static volatile Parser<com.qualebex.proto.BrarimexProtoRoom$RoomKickOutMessage> PARSER;
    private static final com.qualebex.proto.BrarimexProtoRoom$RoomKickOutMessage DEFAULT_INSTANCE = new com.qualebex.proto.BrarimexProtoRoom$RoomKickOutMessage();
    private com.qualebex.proto.BrarimexProtoBase$MsgHeader header_;
    private String fromUid_ = "";
    private String fromName_ = "";
    private String fromHead_ = "";
    private String kickMsg_ = "";
    public String getKickMsg(){
        return this.kickMsg_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(com.qualebex.proto.BrarimexProtoRoom$RoomKickOutMessage.class, DEFAULT_INSTANCE);
    }

    public static BrarimexProtoRoom$RoomKickOutMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.qualebex.proto.BrarimexProtoRoom$RoomKickOutMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208", new Object[]{"header_", "fromUid_", "fromName_", "fromHead_", "kickMsg_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<com.qualebex.proto.BrarimexProtoRoom$RoomKickOutMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (com.qualebex.proto.BrarimexProtoRoom$RoomKickOutMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
