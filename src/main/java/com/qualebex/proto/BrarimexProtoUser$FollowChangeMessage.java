package com.qualebex.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public  final class BrarimexProtoUser$FollowChangeMessage extends
        com.google.protobuf.GeneratedMessageLite<
                BrarimexProtoUser$FollowChangeMessage, BrarimexProtoUser$FollowChangeMessage.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoUser$FollowChangeMessage() {
        followerStr_ = "";
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int NEWFANS_FIELD_NUMBER = 2;
    private int newFans_;
    /**
     * <code>int32 newFans = 2;</code>
     */
    public int getNewFans() {
        return newFans_;
    }

    public static final int FOLLOWERSTR_FIELD_NUMBER = 3;
    private String followerStr_;
    /**
     * <code>string followerStr = 3;</code>
     */
    public String getFollowerStr() {
        return followerStr_;
    }

    public static BrarimexProtoUser$FollowChangeMessage parseFrom(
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
                return new BrarimexProtoUser$FollowChangeMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "header_",
                        "newFans_",
                        "followerStr_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0004" +
                                "\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoUser$FollowChangeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoUser$FollowChangeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoUser$FollowChangeMessage>(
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


    private static final BrarimexProtoUser$FollowChangeMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new BrarimexProtoUser$FollowChangeMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoUser$FollowChangeMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoUser$FollowChangeMessage> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoUser$FollowChangeMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
