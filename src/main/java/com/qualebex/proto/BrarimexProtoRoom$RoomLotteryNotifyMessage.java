package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomLotteryNotifyMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomLotteryNotifyMessage, BrarimexProtoRoom$RoomLotteryNotifyMessage.Builder> implements MessageLiteOrBuilder {
    public static final int A_TYPE_FIELD_NUMBER = 6;
    public static final int GIFT_TOKEN_FIELD_NUMBER = 7;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int HEAD_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 3;
    public static final int PRIZE_FIELD_NUMBER = 5;
    public static final int URL_FIELD_NUMBER = 4;
    private int aType_;
    private String head_ = "";
    private String name_ = "";
    private String url_ = "";
    private String prize_ = "";
    private String giftToken_ = "";
    public String getHead(){
        return this.head_;
    }
    public String getName(){
        return this.name_;
    }
    public String getUrl(){
        return this.url_;
    }
    public String getPrize(){
        return this.prize_;
    }
    public int getAType(){
        return this.aType_;
    }
    public String getGiftToken(){
        return giftToken_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<com.qualebex.proto.BrarimexProtoRoom$RoomLotteryNotifyMessage, com.qualebex.proto.BrarimexProtoRoom$RoomLotteryNotifyMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(com.qualebex.proto.BrarimexProtoRoom$RoomLotteryNotifyMessage.DEFAULT_INSTANCE);
        }
    }


    private static volatile Parser<com.qualebex.proto.BrarimexProtoRoom$RoomLotteryNotifyMessage> PARSER;
    private static final com.qualebex.proto.BrarimexProtoRoom$RoomLotteryNotifyMessage DEFAULT_INSTANCE = new com.qualebex.proto.BrarimexProtoRoom$RoomLotteryNotifyMessage();
    private com.qualebex.proto.BrarimexProtoBase$MsgHeader header_;

    static {
        GeneratedMessageLite.registerDefaultInstance(com.qualebex.proto.BrarimexProtoRoom$RoomLotteryNotifyMessage.class, DEFAULT_INSTANCE);
    }

    public static BrarimexProtoRoom$RoomLotteryNotifyMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.qualebex.proto.BrarimexProtoRoom$RoomLotteryNotifyMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208", new Object[]{"header_", "head_", "name_", "url_", "prize_", "aType_", "giftToken_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<com.qualebex.proto.BrarimexProtoRoom$RoomLotteryNotifyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (com.qualebex.proto.BrarimexProtoRoom$RoomLotteryNotifyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
