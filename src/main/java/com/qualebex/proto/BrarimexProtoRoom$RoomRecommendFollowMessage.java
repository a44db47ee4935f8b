package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomRecommendFollowMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomRecommendFollowMessage, BrarimexProtoRoom$RoomRecommendFollowMessage.Builder> implements MessageLiteOrBuilder {
    public static final int AID_FIELD_NUMBER = 3;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int HEAD_FIELD_NUMBER = 2;
    public static final int MSG_AR_FIELD_NUMBER = 6;
    public static final int MSG_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 4;
    private BrarimexProtoBase$MsgHeader header_;
    private static final BrarimexProtoRoom$RoomRecommendFollowMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomRecommendFollowMessage();
    private static volatile Parser<BrarimexProtoRoom$RoomRecommendFollowMessage> PARSER = null;
    private String head_ = "";
    private String aid_ = "";
    private String name_ = "";
    private String msg_ = "";
    private String msgAr_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomRecommendFollowMessage.class,
                DEFAULT_INSTANCE);
    }


    public String getHead() {
        return this.head_;
    }


    public String getAid() {
        return this.aid_;
    }


    public String getName() {
        return this.name_;
    }


    public String getMsg() {
        return this.msg_;
    }


    public String getMsgAr() {
        return this.msgAr_;
    }

    public static BrarimexProtoRoom$RoomRecommendFollowMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomRecommendFollowMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomRecommendFollowMessage.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomRecommendFollowMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ", new Object[]{"header_", "head_", "aid_", "name_", "msg_", "msgAr_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomRecommendFollowMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomRecommendFollowMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
}
