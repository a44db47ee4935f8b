package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$VideoSwitchMessage extends GeneratedMessageLite<BrarimexProtoRoom$VideoSwitchMessage, BrarimexProtoRoom$VideoSwitchMessage.Builder> implements MessageLiteOrBuilder {
    public static final int AID_FIELD_NUMBER = 3;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int HEAD_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 4;
    private static final BrarimexProtoRoom$VideoSwitchMessage DEFAULT_INSTANCE;
    private static volatile Parser<BrarimexProtoRoom$VideoSwitchMessage> PARSER;
    public static final int VIDEO_SWITCH_FIELD_NUMBER = 2;
    private String aid_ = "";
    private BrarimexProtoBase$MsgHeader header_;
    private String head_ = "";
    private String name_ = "";
    private int videoSwitch_;

    public int getVideoSwitch() {
        return this.videoSwitch_;
    }

    public String getAid() {
        return this.aid_;
    }

    public String getName() {
        return this.name_;
    }

    public String getHead() {
        return this.head_;
    }

    public static BrarimexProtoRoom$VideoSwitchMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$VideoSwitchMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"header_", "videoSwitch_", "aid_", "name_", "head_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003Ȉ\u0004Ȉ\u0005Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$VideoSwitchMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$VideoSwitchMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    static {
        BrarimexProtoRoom$VideoSwitchMessage defaultInstance = new BrarimexProtoRoom$VideoSwitchMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$VideoSwitchMessage.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$VideoSwitchMessage, BrarimexProtoRoom$VideoSwitchMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$VideoSwitchMessage.DEFAULT_INSTANCE);
        }
    }
}
