package com.qualebex.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public final class BrarimexProtoRoom$BigLuckBoxMessage extends
        com.google.protobuf.GeneratedMessageLite<
                BrarimexProtoRoom$BigLuckBoxMessage, BrarimexProtoRoom$BigLuckBoxMessage.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$BigLuckBoxMessage() {
        fromRoomId_ = "";
        fromRid_ = "";
        fromName_ = "";
        fromHead_ = "";
        boxId_ = "";
        fromVipMedal_ = "";
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;
    public static final int FROMROOMID_FIELD_NUMBER = 2;
    private java.lang.String fromRoomId_;

    public java.lang.String getFromRoomId() {
        return fromRoomId_;
    }
    public static final int FROMRID_FIELD_NUMBER = 3;
    private java.lang.String fromRid_;
    public static final int FROMNAME_FIELD_NUMBER = 4;
    private java.lang.String fromName_;

    public java.lang.String getFromName() {
        return fromName_;
    }
    public static final int FROMHEAD_FIELD_NUMBER = 5;
    private java.lang.String fromHead_;

    public java.lang.String getFromHead() {
        return fromHead_;
    }
    public static final int FROMVIPLEVEL_FIELD_NUMBER = 6;
    private int fromVipLevel_;

    public int getFromVipLevel() {
        return fromVipLevel_;
    }
    public static final int BOXID_FIELD_NUMBER = 7;
    private java.lang.String boxId_;

    public java.lang.String getBoxId() {
        return boxId_;
    }
    public static final int BOXTYPE_FIELD_NUMBER = 8;
    private int boxType_;

    public int getBoxType() {
        return boxType_;
    }
    public static final int FROMVIPMEDAL_FIELD_NUMBER = 9;
    private java.lang.String fromVipMedal_;

    public static BrarimexProtoRoom$BigLuckBoxMessage parseFrom(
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
                return new BrarimexProtoRoom$BigLuckBoxMessage();
            }
            case NEW_BUILDER: {
                return new BrarimexProtoRoom$BigLuckBoxMessage.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // field names are looked up by the runtime in the order the info string lists them
                java.lang.Object[] objects = new java.lang.Object[] {
                        "header_",
                        "fromRoomId_",
                        "fromRid_",
                        "fromName_",
                        "fromHead_",
                        "fromVipLevel_",
                        "boxId_",
                        "boxType_",
                        "fromVipMedal_",
                };
                java.lang.String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004" +
                                "\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u0004\t\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$BigLuckBoxMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$BigLuckBoxMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$BigLuckBoxMessage>(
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


    private static final BrarimexProtoRoom$BigLuckBoxMessage DEFAULT_INSTANCE;
    static {
        BrarimexProtoRoom$BigLuckBoxMessage defaultInstance = new BrarimexProtoRoom$BigLuckBoxMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$BigLuckBoxMessage.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$BigLuckBoxMessage> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$BigLuckBoxMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
