package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$InviteMicMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$InviteMicMessage, BrarimexProtoRoom$InviteMicMessage.Builder> implements
        MessageLiteOrBuilder {
    public String getFromHead() {
        return this.fromHead_;
    }

    public String getFromName() {
        return this.fromName_;
    }

    public BrarimexProtoBase$MsgHeader getHeader() {
        BrarimexProtoBase$MsgHeader header = this.header_;
        return header == null ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : header;
    }

    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int FROM_NAME_FIELD_NUMBER = 2;
    public static final int FROMHEAD_FIELD_NUMBER = 3;
    private static volatile Parser<BrarimexProtoRoom$InviteMicMessage> PARSER;
    public static BrarimexProtoRoom$InviteMicMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }
    private static final BrarimexProtoRoom$InviteMicMessage
            DEFAULT_INSTANCE;
    private BrarimexProtoBase$MsgHeader header_;
    private String fromName_ = "";
    private String fromHead_ = "";

    static {
        // new instance
        DEFAULT_INSTANCE = new
                BrarimexProtoRoom$InviteMicMessage();
        // register the new instance
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$InviteMicMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<BrarimexProtoRoom$InviteMicMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() { super(DEFAULT_INSTANCE); }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object o1) {
        switch (methodToInvoke){
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$InviteMicMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"header_", "fromName_", "fromHead_",};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0208\u0003\u0208", objects);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                Object object = null;
                return object;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$InviteMicMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$InviteMicMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new
                                    DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }
}
