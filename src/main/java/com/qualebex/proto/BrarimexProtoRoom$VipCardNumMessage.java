package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$VipCardNumMessage extends GeneratedMessageLite<BrarimexProtoRoom$VipCardNumMessage, BrarimexProtoRoom$VipCardNumMessage.Builder> implements MessageLiteOrBuilder {
    public static final int CARDNUM_FIELD_NUMBER = 2;
    public static final int HEADER_FIELD_NUMBER = 1;
    private static final BrarimexProtoRoom$VipCardNumMessage DEFAULT_INSTANCE;
    private static volatile Parser<BrarimexProtoRoom$VipCardNumMessage> PARSER = null;
    private int cardNum_;
    private BrarimexProtoBase$MsgHeader header_;

    public static BrarimexProtoRoom$VipCardNumMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"header_", "cardNum_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004", objects);
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$VipCardNumMessage();
            case NEW_BUILDER:
                return new Builder();
            case GET_PARSER:
                Parser<BrarimexProtoRoom$VipCardNumMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$VipCardNumMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        BrarimexProtoRoom$VipCardNumMessage defaultInstance = new BrarimexProtoRoom$VipCardNumMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$VipCardNumMessage.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$VipCardNumMessage, BrarimexProtoRoom$VipCardNumMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$VipCardNumMessage.DEFAULT_INSTANCE);
        }
    }
}
