package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage, BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage.Builder> implements MessageLiteOrBuilder {
    private static final BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage DEFAULT_INSTANCE;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int NUMBER_FIELD_NUMBER = 2;
    private static volatile Parser<BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage> PARSER;
    private BrarimexProtoBase$MsgHeader header_;
    private int number_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage yRRECM = new BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage();
        DEFAULT_INSTANCE = yRRECM;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage.class, yRRECM);
    }

    public int getNumber() {
        return this.number_;
    }

    public static BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004", new Object[]{"header_", "number_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomRoshamboEntranceChangeMessage.class) {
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
