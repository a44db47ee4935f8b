package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoBase$ResponseAck extends GeneratedMessageLite<BrarimexProtoBase$ResponseAck, BrarimexProtoBase$ResponseAck.Builder> implements MessageLiteOrBuilder {
    public static final int CODE_FIELD_NUMBER = 2;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int MSG_FIELD_NUMBER = 3;
    private static final BrarimexProtoBase$ResponseAck DEFAULT_INSTANCE;
    private static volatile Parser<BrarimexProtoBase$ResponseAck> PARSER;
    private int code_;
    private BrarimexProtoBase$MsgHeader header_;
    private String msg_;

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoBase$ResponseAck, Builder>
            implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoBase$ResponseAck.DEFAULT_INSTANCE);
        }

        public int getCode() {
            return instance.getCode();
        }
    }

    public int getCode() {
        return this.code_;
    }

    public static BrarimexProtoBase$ResponseAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (BrarimexProtoBase$ResponseAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        BrarimexProtoBase$ResponseAck defaultInstance = new BrarimexProtoBase$ResponseAck();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoBase$ResponseAck.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public BrarimexProtoBase$ResponseAck() {
        this.msg_ = "";
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoBase$ResponseAck();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names in the order described by the encoded schema info
                Object[] objects = new Object[]{"header_", "code_", "msg_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0004\u0003\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoBase$ResponseAck> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoBase$ResponseAck.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
