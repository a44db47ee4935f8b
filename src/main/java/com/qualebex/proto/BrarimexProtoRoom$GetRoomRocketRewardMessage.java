package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$GetRoomRocketRewardMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$GetRoomRocketRewardMessage,
                BrarimexProtoRoom$GetRoomRocketRewardMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int UID_FIELD_NUMBER = 2;
    public static final int USERNAME_FIELD_NUMBER = 3;
    public static final int USERHEAD_FIELD_NUMBER = 4;
    public static final int TEXT_FIELD_NUMBER = 5;
    public static final int TEXTAR_FIELD_NUMBER = 6;
    private static volatile Parser<BrarimexProtoRoom$GetRoomRocketRewardMessage> PARSER;
    public static BrarimexProtoRoom$GetRoomRocketRewardMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }
    private static final BrarimexProtoRoom$GetRoomRocketRewardMessage
            DEFAULT_INSTANCE;
    private BrarimexProtoBase$MsgHeader header_;
    private String uid_ = "";
    private String userName_ = "";
    private String userHead_ = "";
    private String text_ = "";
    private String textAr_ = "";

    static {
        // new instance
        DEFAULT_INSTANCE = new
                BrarimexProtoRoom$GetRoomRocketRewardMessage();
        // register the new instance
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$GetRoomRocketRewardMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<BrarimexProtoRoom$GetRoomRocketRewardMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() { super(DEFAULT_INSTANCE); }
    }

    @Override
    public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object arg0, final Object arg1) {
        switch (methodToInvoke){
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$GetRoomRocketRewardMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"header_", "uid_", "userName_", "userHead_", "text_", "textAr_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208", objects);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                Object object = null;
                return object;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$GetRoomRocketRewardMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$GetRoomRocketRewardMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new
                                    DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public String getUid() {
        return this.uid_;
    }

    public String getUserName() {
        return this.userName_;
    }

    public String getUserHead() {
        return this.userHead_;
    }

    public String getText() {
        return this.text_;
    }

    public String getTextAr() {
        return this.textAr_;
    }
}
