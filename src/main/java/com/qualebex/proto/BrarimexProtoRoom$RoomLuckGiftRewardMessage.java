package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BrarimexProtoRoom$RoomLuckGiftRewardMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomLuckGiftRewardMessage, BrarimexProtoRoom$RoomLuckGiftRewardMessage.Builder> implements MessageLiteOrBuilder {
    public static final int AID_FIELD_NUMBER = 2;
    public static final int A_TYPE_FIELD_NUMBER = 3;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int LUCKY_GIFT_REWARD_FIELD_NUMBER = 5;
    private static volatile Parser<BrarimexProtoRoom$RoomLuckGiftRewardMessage> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 4;
    private int aType_;
    private BrarimexProtoBase$MsgHeader header_;
    private int type_;
    private static final BrarimexProtoRoom$RoomLuckGiftRewardMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomLuckGiftRewardMessage();
    private String aid_ = "";
    private Internal.ProtobufList<BrarimexProtoLuckyGift$LuckyGiftReward> luckyGiftReward_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomLuckGiftRewardMessage.class, DEFAULT_INSTANCE);
    }

    public String getAid() {
        return this.aid_;
    }

    public int getAType() {
        return this.aType_;
    }

    public int getType() {
        return this.type_;
    }

    public List<BrarimexProtoLuckyGift$LuckyGiftReward> getLuckyGiftRewardList() {
        return this.luckyGiftReward_;
    }

    public static BrarimexProtoRoom$RoomLuckGiftRewardMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomLuckGiftRewardMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"header_", "aid_", "aType_", "type_", "luckyGiftReward_", BrarimexProtoLuckyGift$LuckyGiftReward.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\u0001\0\u0001\t\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomLuckGiftRewardMessage> parserNewParser = PARSER;
                if (parserNewParser == null) {
                    synchronized (BrarimexProtoRoom$RoomLuckGiftRewardMessage.class) {
                        parserNewParser = PARSER;
                        if (parserNewParser == null) {
                            parserNewParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parserNewParser;
                        }
                    }
                }
                return parserNewParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomLuckGiftRewardMessage, BrarimexProtoRoom$RoomLuckGiftRewardMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomLuckGiftRewardMessage.DEFAULT_INSTANCE);
        }
    }
}
