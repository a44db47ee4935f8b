package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomOptMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomOptMessage, BrarimexProtoRoom$RoomOptMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int MICTHEMEID_FIELD_NUMBER = 4;
    public static final int OPTTYPE_FIELD_NUMBER = 2;
    private static volatile Parser<BrarimexProtoRoom$RoomOptMessage> PARSER = null;
    public static final int ROLE_FIELD_NUMBER = 3;
    private static final BrarimexProtoRoom$RoomOptMessage DEFAULT_INSTANCE;
    private BrarimexProtoBase$MsgHeader header_;
    private int micThemeId_;
    private int optType_;
    private int role_;

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomOptMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomOptMessage.DEFAULT_INSTANCE);
        }
    }

    public static BrarimexProtoRoom$RoomOptMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomOptMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"header_", "optType_", "role_", "micThemeId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\u0004\u0004\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomOptMessage> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (BrarimexProtoRoom$RoomOptMessage.class) {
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

    public int getMicThemeId() {
        return this.micThemeId_;
    }

    public int getOptType() {
        return this.optType_;
    }

    public int getRole() {
        return this.role_;
    }

    static {
        BrarimexProtoRoom$RoomOptMessage defaultInstance = new BrarimexProtoRoom$RoomOptMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomOptMessage.class, defaultInstance);
    }
}
