package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomLudoKitOutMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomLudoKitOutMessage, BrarimexProtoRoom$RoomLudoKitOutMessage.Builder> implements MessageLiteOrBuilder {
    public static final int AID_FIELD_NUMBER = 4;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int HEAD_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 3;
    private static volatile Parser<BrarimexProtoRoom$RoomLudoKitOutMessage> PARSER = null;
    private BrarimexProtoBase$MsgHeader header_;
    private static final BrarimexProtoRoom$RoomLudoKitOutMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomLudoKitOutMessage();
    private String head_ = "";
    private String name_ = "";
    private String aid_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomLudoKitOutMessage.class, DEFAULT_INSTANCE);
    }

    public static BrarimexProtoRoom$RoomLudoKitOutMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomLudoKitOutMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"header_", "head_", "name_", "aid_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomLudoKitOutMessage> parserNewParser = PARSER;
                if (parserNewParser == null) {
                    synchronized (BrarimexProtoRoom$RoomLudoKitOutMessage.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomLudoKitOutMessage, BrarimexProtoRoom$RoomLudoKitOutMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomLudoKitOutMessage.DEFAULT_INSTANCE);
        }
    }
}
