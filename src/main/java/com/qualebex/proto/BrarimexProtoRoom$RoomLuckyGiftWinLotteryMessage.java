package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage, BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage.Builder> implements MessageLiteOrBuilder {
    public static final int ARPRIZE_FIELD_NUMBER = 6;
    public static final int A_TYPE_FIELD_NUMBER = 5;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int HEAD_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 3;
    private static volatile Parser<BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage> PARSER = null;
    public static final int PRIZE_FIELD_NUMBER = 4;
    private int aType_;
    private BrarimexProtoBase$MsgHeader header_;
    private static final BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage();
    private String head_ = "";
    private String name_ = "";
    private String prize_ = "";
    private String arPrize_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage.class, DEFAULT_INSTANCE);
    }

    public String getHead() {
        return this.head_;
    }

    public String getName() {
        return this.name_;
    }

    public String getPrize() {
        return this.prize_;
    }

    public int getAType() {
        return this.aType_;
    }

    public String getArPrize() {
        return this.arPrize_;
    }

    public static BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"header_", "head_", "name_", "prize_", "aType_", "arPrize_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage> parserNewParser = PARSER;
                if (parserNewParser == null) {
                    synchronized (BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage, BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomLuckyGiftWinLotteryMessage.DEFAULT_INSTANCE);
        }
    }
}
