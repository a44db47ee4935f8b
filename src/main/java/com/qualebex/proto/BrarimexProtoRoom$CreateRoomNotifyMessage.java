package com.qualebex.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public final class BrarimexProtoRoom$CreateRoomNotifyMessage extends
        com.google.protobuf.GeneratedMessageLite<
                BrarimexProtoRoom$CreateRoomNotifyMessage, BrarimexProtoRoom$CreateRoomNotifyMessage.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$CreateRoomNotifyMessage() {
        cUid_ = "";
        cRoomId_ = "";
        cHead_ = "";
        cName_ = "";
        textAr_ = "";
        textEn_ = "";
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;
    public static final int C_UID_FIELD_NUMBER = 2;
    private java.lang.String cUid_;
    public static final int C_ROOM_ID_FIELD_NUMBER = 3;
    private java.lang.String cRoomId_;

    public java.lang.String getCRoomId() {
        return cRoomId_;
    }
    public static final int C_HEAD_FIELD_NUMBER = 4;
    private java.lang.String cHead_;

    public java.lang.String getCHead() {
        return cHead_;
    }
    public static final int C_NAME_FIELD_NUMBER = 5;
    private java.lang.String cName_;

    public java.lang.String getCName() {
        return cName_;
    }
    public static final int TEXT_AR_FIELD_NUMBER = 6;
    private java.lang.String textAr_;

    public java.lang.String getTextAr() {
        return textAr_;
    }
    public static final int TEXT_EN_FIELD_NUMBER = 7;
    private java.lang.String textEn_;

    public java.lang.String getTextEn() {
        return textEn_;
    }



    public static BrarimexProtoRoom$CreateRoomNotifyMessage parseFrom(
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
                return new BrarimexProtoRoom$CreateRoomNotifyMessage();
            }
            case NEW_BUILDER: {
                return new BrarimexProtoRoom$CreateRoomNotifyMessage.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "header_",
                        "cUid_",
                        "cRoomId_",
                        "cHead_",
                        "cName_",
                        "textAr_",
                        "textEn_",
                };
                java.lang.String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003" +
                                "\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$CreateRoomNotifyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$CreateRoomNotifyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$CreateRoomNotifyMessage>(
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




    private static final BrarimexProtoRoom$CreateRoomNotifyMessage DEFAULT_INSTANCE;
    static {
        BrarimexProtoRoom$CreateRoomNotifyMessage defaultInstance = new BrarimexProtoRoom$CreateRoomNotifyMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$CreateRoomNotifyMessage.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$CreateRoomNotifyMessage> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$CreateRoomNotifyMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
