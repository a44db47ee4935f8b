package com.qualebex.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public final class BrarimexProtoRoom$ChangeTypeMessage extends
        com.google.protobuf.GeneratedMessageLite<
                BrarimexProtoRoom$ChangeTypeMessage, BrarimexProtoRoom$ChangeTypeMessage.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$ChangeTypeMessage() {
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public BrarimexProtoBase$MsgHeader getHeader() {
        return header_ == null ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : header_;
    }
    public static final int COMP_FIELD_NUMBER = 2;
    private int comp_;
    public static final int ROOM_TYPE_FIELD_NUMBER = 3;
    private int roomType_;

    public int getRoomType() {
        return roomType_;
    }

    public static BrarimexProtoRoom$ChangeTypeMessage parseFrom(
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
                return new BrarimexProtoRoom$ChangeTypeMessage();
            }
            case NEW_BUILDER: {
                return new BrarimexProtoRoom$ChangeTypeMessage.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "header_",
                        "comp_",
                        "roomType_",
                };
                java.lang.String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\u0004";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$ChangeTypeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$ChangeTypeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$ChangeTypeMessage>(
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


    private static final BrarimexProtoRoom$ChangeTypeMessage DEFAULT_INSTANCE;
    static {
        BrarimexProtoRoom$ChangeTypeMessage defaultInstance = new BrarimexProtoRoom$ChangeTypeMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$ChangeTypeMessage.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$ChangeTypeMessage> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$ChangeTypeMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
