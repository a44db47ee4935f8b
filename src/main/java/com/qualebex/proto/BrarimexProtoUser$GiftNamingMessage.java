package com.qualebex.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public  final class BrarimexProtoUser$GiftNamingMessage extends
        com.google.protobuf.GeneratedMessageLite<
                BrarimexProtoUser$GiftNamingMessage, BrarimexProtoUser$GiftNamingMessage.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoUser$GiftNamingMessage() {
        giftNum_ = "";
        sendUserName_ = "";
        sendUserHead_ = "";
        sendUserMicUrl_ = "";
        aid_ = "";
        sendUserUid_ = "";
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int GIFT_NUM_FIELD_NUMBER = 2;
    private String giftNum_;
    /**
     * <code>string gift_num = 2;</code>
     */
    public String getGiftNum() {
        return giftNum_;
    }

    public static final int SORT_NUM_FIELD_NUMBER = 3;
    private long sortNum_;

    public static final int GIFTID_FIELD_NUMBER = 4;
    private int giftId_;
    /**
     * <code>int32 giftId = 4;</code>
     */
    public int getGiftId() {
        return giftId_;
    }

    public static final int SENDUSERNAME_FIELD_NUMBER = 5;
    private String sendUserName_;
    /**
     * <code>string sendUserName = 5;</code>
     */
    public String getSendUserName() {
        return sendUserName_;
    }

    public static final int SENDUSERHEAD_FIELD_NUMBER = 6;
    private String sendUserHead_;
    /**
     * <code>string sendUserHead = 6;</code>
     */
    public String getSendUserHead() {
        return sendUserHead_;
    }

    public static final int SENDUSERMICURL_FIELD_NUMBER = 7;
    private String sendUserMicUrl_;
    /**
     * <code>string sendUserMicUrl = 7;</code>
     */
    public String getSendUserMicUrl() {
        return sendUserMicUrl_;
    }

    public static final int STATE_FIELD_NUMBER = 8;
    private int state_;
    /**
     * <code>int32 state = 8;</code>
     */
    public int getState() {
        return state_;
    }

    public static final int SENDNUM_FIELD_NUMBER = 9;
    private long sendNum_;
    /**
     * <code>int64 sendNum = 9;</code>
     */
    public long getSendNum() {
        return sendNum_;
    }

    public static final int REMAINNUM_FIELD_NUMBER = 10;
    private long remainNum_;
    /**
     * <code>int64 remainNum = 10;</code>
     */
    public long getRemainNum() {
        return remainNum_;
    }

    public static final int AID_FIELD_NUMBER = 11;
    private String aid_;
    /**
     * <code>string aid = 11;</code>
     */
    public String getAid() {
        return aid_;
    }

    public static final int SENDUSERUID_FIELD_NUMBER = 12;
    private String sendUserUid_;
    /**
     * <code>string sendUserUid = 12;</code>
     */
    public String getSendUserUid() {
        return sendUserUid_;
    }

    public static BrarimexProtoUser$GiftNamingMessage parseFrom(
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
                return new BrarimexProtoUser$GiftNamingMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "header_",
                        "giftNum_",
                        "sortNum_",
                        "giftId_",
                        "sendUserName_",
                        "sendUserHead_",
                        "sendUserMicUrl_",
                        "state_",
                        "sendNum_",
                        "remainNum_",
                        "aid_",
                        "sendUserUid_",
                };
                String info =
                        "\u0000\u000c\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003" +
                                "\u0002\u0004\u0004\u0005\u0208\u0006\u0208\u0007\u0208\b\u0004\t\u0002\n\u0002\u000b" +
                                "\u0208\f\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoUser$GiftNamingMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoUser$GiftNamingMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoUser$GiftNamingMessage>(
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


    private static final BrarimexProtoUser$GiftNamingMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new BrarimexProtoUser$GiftNamingMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoUser$GiftNamingMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoUser$GiftNamingMessage> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoUser$GiftNamingMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
