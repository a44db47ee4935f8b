package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoUser$UnlockGiftMessage extends GeneratedMessageLite<BrarimexProtoUser$UnlockGiftMessage, BrarimexProtoUser$UnlockGiftMessage.Builder> implements MessageLiteOrBuilder {
    public static final int GIFTID_FIELD_NUMBER = 2;
    public static final int HEADER_FIELD_NUMBER = 1;
    private static volatile Parser<BrarimexProtoUser$UnlockGiftMessage> PARSER = null;
    public static final int SELECTGIFTID_FIELD_NUMBER = 3;
    private int giftId_;
    private BrarimexProtoBase$MsgHeader header_;
    private int selectGiftId_;
    private static final BrarimexProtoUser$UnlockGiftMessage DEFAULT_INSTANCE = new BrarimexProtoUser$UnlockGiftMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoUser$UnlockGiftMessage.class, DEFAULT_INSTANCE);
    }

    public int getGiftId() {
        return this.giftId_;
    }

    public int getSelectGiftId() {
        return this.selectGiftId_;
    }

    public static BrarimexProtoUser$UnlockGiftMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoUser$UnlockGiftMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"header_", "giftId_", "selectGiftId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0004\u0003\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoUser$UnlockGiftMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoUser$UnlockGiftMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoUser$UnlockGiftMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoUser$UnlockGiftMessage.DEFAULT_INSTANCE);
        }
    }
}
