package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomSudGameTimeOutMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomSudGameTimeOutMessage, BrarimexProtoRoom$RoomSudGameTimeOutMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int MSG_AR_FIELD_NUMBER = 5;
    public static final int MSG_FIELD_NUMBER = 4;
    private static final BrarimexProtoRoom$RoomSudGameTimeOutMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomSudGameTimeOutMessage();
    private static volatile Parser<BrarimexProtoRoom$RoomSudGameTimeOutMessage> PARSER;
    private BrarimexProtoBase$MsgHeader header_;
    private String msg_ = "";
    private String msgAr_ = "";

    public String getMsg() {
        return this.msg_;
    }

    public String getMsgAr() {
        return this.msgAr_;
    }

    public static BrarimexProtoRoom$RoomSudGameTimeOutMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomSudGameTimeOutMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0005\u0003\u0000\u0000\u0000\u0001\t\u0004\u0208\u0005\u0208", new Object[]{"header_", "msg_", "msgAr_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomSudGameTimeOutMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomSudGameTimeOutMessage.class) {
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
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomSudGameTimeOutMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomSudGameTimeOutMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomSudGameTimeOutMessage.DEFAULT_INSTANCE);
        }
    }
}
