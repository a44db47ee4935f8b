package com.qualebex.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public  final class BrarimexProtoUser$GetGiftBagMessage extends
        com.google.protobuf.GeneratedMessageLite<
                BrarimexProtoUser$GetGiftBagMessage, BrarimexProtoUser$GetGiftBagMessage.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoUser$GetGiftBagMessage() {
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int NUMS_FIELD_NUMBER = 2;
    private int nums_;

    public static final int GIFTID_FIELD_NUMBER = 3;
    private int giftId_;

    public static final int GETTIME_FIELD_NUMBER = 4;
    private int getTime_;

    public static BrarimexProtoUser$GetGiftBagMessage parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BrarimexProtoUser$GetGiftBagMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "header_",
                        "nums_",
                        "giftId_",
                        "getTime_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0004" +
                                "\u0003\u0004\u0004\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoUser$GetGiftBagMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoUser$GetGiftBagMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoUser$GetGiftBagMessage>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final BrarimexProtoUser$GetGiftBagMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new BrarimexProtoUser$GetGiftBagMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoUser$GetGiftBagMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoUser$GetGiftBagMessage> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoUser$GetGiftBagMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
