package com.qualebex.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public final class BrarimexProtoRoom$CreateRoshamboMessage extends
        com.google.protobuf.GeneratedMessageLite<
                BrarimexProtoRoom$CreateRoshamboMessage, BrarimexProtoRoom$CreateRoshamboMessage.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$CreateRoshamboMessage() {
        fromName_ = "";
        fromHead_ = "";
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public BrarimexProtoBase$MsgHeader getHeader() {
        return header_ == null ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : header_;
    }
    public static final int FROM_NAME_FIELD_NUMBER = 2;
    private java.lang.String fromName_;

    public java.lang.String getFromName() {
        return fromName_;
    }
    public static final int FROM_HEAD_FIELD_NUMBER = 3;
    private java.lang.String fromHead_;

    public java.lang.String getFromHead() {
        return fromHead_;
    }

    public static BrarimexProtoRoom$CreateRoshamboMessage parseFrom(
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
                return new BrarimexProtoRoom$CreateRoshamboMessage();
            }
            case NEW_BUILDER: {
                return new BrarimexProtoRoom$CreateRoshamboMessage.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "header_",
                        "fromName_",
                        "fromHead_",
                };
                java.lang.String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003" +
                                "\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$CreateRoshamboMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$CreateRoshamboMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$CreateRoshamboMessage>(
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


    private static final BrarimexProtoRoom$CreateRoshamboMessage DEFAULT_INSTANCE;
    static {
        BrarimexProtoRoom$CreateRoshamboMessage defaultInstance = new BrarimexProtoRoom$CreateRoshamboMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$CreateRoshamboMessage.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$CreateRoshamboMessage> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$CreateRoshamboMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
