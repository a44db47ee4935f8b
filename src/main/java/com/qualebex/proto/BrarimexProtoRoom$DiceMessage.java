package com.qualebex.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public final class BrarimexProtoRoom$DiceMessage extends
        com.google.protobuf.GeneratedMessageLite<
                BrarimexProtoRoom$DiceMessage, BrarimexProtoRoom$DiceMessage.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$DiceMessage() {
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public BrarimexProtoBase$MsgHeader getHeader() {
        return header_ == null ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : header_;
    }
    public static final int UNAME_FIELD_NUMBER = 2;
    private BrarimexProtoUname$Uname uname_;

    public BrarimexProtoUname$Uname getUname() {
        return uname_ == null ? BrarimexProtoUname$Uname.getDefaultInstance() : uname_;
    }
    public static final int NUM_FIELD_NUMBER = 3;
    private int num_;

    public int getNum() {
        return num_;
    }

    public static BrarimexProtoRoom$DiceMessage parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    @java.lang.Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BrarimexProtoRoom$DiceMessage();
            }
            case NEW_BUILDER: {
                return new BrarimexProtoRoom$DiceMessage.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "header_",
                        "uname_",
                        "num_",
                };
                java.lang.String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\u0004";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$DiceMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$DiceMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$DiceMessage>(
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



    private static final BrarimexProtoRoom$DiceMessage DEFAULT_INSTANCE;
    static {
        BrarimexProtoRoom$DiceMessage defaultInstance = new BrarimexProtoRoom$DiceMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$DiceMessage.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$DiceMessage> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$DiceMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
