package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RemoveSeatMessage extends GeneratedMessageLite<BrarimexProtoRoom$RemoveSeatMessage, BrarimexProtoRoom$RemoveSeatMessage.Builder> implements MessageLiteOrBuilder {
    public static final int FROM_IMG_FIELD_NUMBER = 3;
    public static final int FROM_NAME_FIELD_NUMBER = 2;
    public static final int HEADER_FIELD_NUMBER = 1;
    private static final BrarimexProtoRoom$RemoveSeatMessage DEFAULT_INSTANCE;
    private static volatile Parser<BrarimexProtoRoom$RemoveSeatMessage> PARSER;
    private BrarimexProtoBase$MsgHeader header_;
    private String fromName_ = "";
    private String fromImg_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RemoveSeatMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RemoveSeatMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        BrarimexProtoRoom$RemoveSeatMessage defaultInstance = new BrarimexProtoRoom$RemoveSeatMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RemoveSeatMessage.class, defaultInstance);
    }

    public BrarimexProtoBase$MsgHeader getHeader() {
        BrarimexProtoBase$MsgHeader header = this.header_;
        return header == null ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : header;
    }

    public String getFromName() {
        return this.fromName_;
    }

    public String getFromImg() {
        return this.fromImg_;
    }

    public static BrarimexProtoRoom$RemoveSeatMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<BrarimexProtoRoom$RemoveSeatMessage> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RemoveSeatMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ", new Object[]{"header_", "fromName_", "fromImg_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RemoveSeatMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
}
