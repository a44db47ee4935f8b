package com.qualebex.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public  final class BrarimexProtoUser$JoinRookieRoomMessage extends
        com.google.protobuf.GeneratedMessageLite<
                BrarimexProtoUser$JoinRookieRoomMessage, BrarimexProtoUser$JoinRookieRoomMessage.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoUser$JoinRookieRoomMessage() {
        aid_ = "";
        location_ = "";
        head_ = "";
        name_ = "";
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int AID_FIELD_NUMBER = 2;
    private String aid_;
    /**
     * <code>string aid = 2;</code>
     */
    public String getAid() {
        return aid_;
    }

    public static final int ISNEWUSER_FIELD_NUMBER = 3;
    private int isNewUser_;
    /**
     * <code>int32 isNewUser = 3;</code>
     */
    public int getIsNewUser() {
        return isNewUser_;
    }

    public static final int PLATFORM_FIELD_NUMBER = 4;
    private int platform_;
    /**
     * <code>int32 platform = 4;</code>
     */
    public int getPlatform() {
        return platform_;
    }

    public static final int GENDER_FIELD_NUMBER = 5;
    private int gender_;
    /**
     * <code>int32 gender = 5;</code>
     */
    public int getGender() {
        return gender_;
    }

    public static final int AGE_FIELD_NUMBER = 6;
    private int age_;
    /**
     * <code>int32 age = 6;</code>
     */
    public int getAge() {
        return age_;
    }

    public static final int LOCATION_FIELD_NUMBER = 7;
    private String location_;
    /**
     * <code>string location = 7;</code>
     */
    public String getLocation() {
        return location_;
    }

    public static final int SLANG_FIELD_NUMBER = 8;
    private int slang_;
    /**
     * <code>int32 slang = 8;</code>
     */
    public int getSlang() {
        return slang_;
    }

    public static final int IMPORTANTUSER_FIELD_NUMBER = 9;
    private int importantUser_;
    /**
     * <code>int32 importantUser = 9;</code>
     */
    public int getImportantUser() {
        return importantUser_;
    }

    public static final int HEAD_FIELD_NUMBER = 10;
    private String head_;
    /**
     * <code>string head = 10;</code>
     */
    public String getHead() {
        return head_;
    }

    public static final int NAME_FIELD_NUMBER = 11;
    private String name_;
    /**
     * <code>string name = 11;</code>
     */
    public String getName() {
        return name_;
    }

    public static BrarimexProtoUser$JoinRookieRoomMessage parseFrom(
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
                return new BrarimexProtoUser$JoinRookieRoomMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "header_",
                        "aid_",
                        "isNewUser_",
                        "platform_",
                        "gender_",
                        "age_",
                        "location_",
                        "slang_",
                        "importantUser_",
                        "head_",
                        "name_",
                };
                String info =
                        "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003" +
                                "\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0208\b\u0004\t\u0004\n\u0208" +
                                "\u000b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoUser$JoinRookieRoomMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoUser$JoinRookieRoomMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoUser$JoinRookieRoomMessage>(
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


    private static final BrarimexProtoUser$JoinRookieRoomMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new BrarimexProtoUser$JoinRookieRoomMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoUser$JoinRookieRoomMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoUser$JoinRookieRoomMessage> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoUser$JoinRookieRoomMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
