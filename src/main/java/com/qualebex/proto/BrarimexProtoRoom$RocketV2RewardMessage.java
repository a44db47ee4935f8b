package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RocketV2RewardMessage extends GeneratedMessageLite<BrarimexProtoRoom$RocketV2RewardMessage, BrarimexProtoRoom$RocketV2RewardMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int ROCKETLEVEL_FIELD_NUMBER = 4;
    public static final int ROOMID_FIELD_NUMBER = 3;
    public static final int UID_FIELD_NUMBER = 2;
    private static final BrarimexProtoRoom$RocketV2RewardMessage DEFAULT_INSTANCE;
    private static volatile Parser<BrarimexProtoRoom$RocketV2RewardMessage> PARSER;
    private BrarimexProtoBase$MsgHeader header_;
    private int rocketLevel_;
    private String uid_ = "";
    private String roomId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RocketV2RewardMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RocketV2RewardMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        BrarimexProtoRoom$RocketV2RewardMessage defaultInstance = new BrarimexProtoRoom$RocketV2RewardMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RocketV2RewardMessage.class, defaultInstance);
    }

    public static BrarimexProtoRoom$RocketV2RewardMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<BrarimexProtoRoom$RocketV2RewardMessage> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RocketV2RewardMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004\u0004", new Object[]{"header_", "uid_", "roomId_", "rocketLevel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RocketV2RewardMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getRocketLevel() {
        return this.rocketLevel_;
    }
}
