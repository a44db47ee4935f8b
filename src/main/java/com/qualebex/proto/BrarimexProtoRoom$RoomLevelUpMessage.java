package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomLevelUpMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomLevelUpMessage, BrarimexProtoRoom$RoomLevelUpMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int ROOMID_FIELD_NUMBER = 2;
    public static final int ROOMLEVEL_FIELD_NUMBER = 3;

    public static final class Builder extends GeneratedMessageLite.Builder<com.qualebex.proto.BrarimexProtoRoom$RoomLevelUpMessage, com.qualebex.proto.BrarimexProtoRoom$RoomLevelUpMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(com.qualebex.proto.BrarimexProtoRoom$RoomLevelUpMessage.DEFAULT_INSTANCE);
        }
    }


    private static volatile Parser<com.qualebex.proto.BrarimexProtoRoom$RoomLevelUpMessage> PARSER;
    private static final com.qualebex.proto.BrarimexProtoRoom$RoomLevelUpMessage DEFAULT_INSTANCE = new com.qualebex.proto.BrarimexProtoRoom$RoomLevelUpMessage();
    private int roomLevel_;
    private com.qualebex.proto.BrarimexProtoBase$MsgHeader header_;
    private String roomId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(com.qualebex.proto.BrarimexProtoRoom$RoomLevelUpMessage.class, DEFAULT_INSTANCE);
    }

    public static BrarimexProtoRoom$RoomLevelUpMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.qualebex.proto.BrarimexProtoRoom$RoomLevelUpMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0004", new Object[]{"header_", "roomId_", "roomLevel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<com.qualebex.proto.BrarimexProtoRoom$RoomLevelUpMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (com.qualebex.proto.BrarimexProtoRoom$RoomLevelUpMessage.class) {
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

    public int getRoomLevel() {
        return roomLevel_;
    }

}
