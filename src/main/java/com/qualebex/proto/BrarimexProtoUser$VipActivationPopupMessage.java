package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * 成为VIP成功弹窗
 */
public final class BrarimexProtoUser$VipActivationPopupMessage extends
        GeneratedMessageLite<BrarimexProtoUser$VipActivationPopupMessage, BrarimexProtoUser$VipActivationPopupMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int UID_FIELD_NUMBER = 2;
    public static final int VIPLEVEL_FIELD_NUMBER = 3;
    public static final int POPUPMEDAL_FIELD_NUMBER = 4;
    public static final int ACTIVATIONTEXTEN_FIELD_NUMBER = 5;
    public static final int ACTIVATIONTEXTAR_FIELD_NUMBER = 6;
    public static final int HIGHLIGHTTEXTEN_FIELD_NUMBER = 7;
    public static final int HIGHLIGHTTEXTAR_FIELD_NUMBER = 8;
    public static final int EXPIRETIME_FIELD_NUMBER = 9;
    private static final BrarimexProtoUser$VipActivationPopupMessage DEFAULT_INSTANCE;
    private static volatile Parser<BrarimexProtoUser$VipActivationPopupMessage> PARSER;

    static {
        DEFAULT_INSTANCE = new BrarimexProtoUser$VipActivationPopupMessage();
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoUser$VipActivationPopupMessage.class, DEFAULT_INSTANCE);
    }

    private BrarimexProtoBase$MsgHeader header_;
    private String uid_ = "";
    private int vipLevel_;
    private String popupMedal_ = "";
    private String activationTextEn_ = "";
    private String activationTextAr_ = "";
    private Internal.ProtobufList<BrarimexProtoHighlightText$HighlightText> highlightTextEn_ =
            emptyProtobufList();
    private Internal.ProtobufList<BrarimexProtoHighlightText$HighlightText> highlightTextAr_ =
            emptyProtobufList();
    private int expireTime_;

    public static BrarimexProtoUser$VipActivationPopupMessage parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public int getVipLevel() {
        return vipLevel_;
    }

    public String getPopupMedal() {
        return popupMedal_;
    }

    public String getActivationTextEn() {
        return activationTextEn_;
    }

    public String getActivationTextAr() {
        return activationTextAr_;
    }

    public List<BrarimexProtoHighlightText$HighlightText> getHighlightTextEnList() {
        return highlightTextEn_;
    }

    public List<BrarimexProtoHighlightText$HighlightText> getHighlightTextArList() {
        return highlightTextAr_;
    }

    public int getExpireTime() {
        return expireTime_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BrarimexProtoUser$VipActivationPopupMessage();
            }
            case NEW_BUILDER: {
                return new BrarimexProtoUser$VipActivationPopupMessage.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"header_", "uid_", "vipLevel_", "popupMedal_", "activationTextEn_", "activationTextAr_", "highlightTextEn_", BrarimexProtoHighlightText$HighlightText.class, "highlightTextAr_", BrarimexProtoHighlightText$HighlightText.class, "expireTime_",};
                String info = "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0002\u0000\u0001\t\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u001b\b\u001b\t\u0004";
                return GeneratedMessageLite
                        .newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BrarimexProtoUser$VipActivationPopupMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoUser$VipActivationPopupMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<BrarimexProtoUser$VipActivationPopupMessage>(
                                                    DEFAULT_INSTANCE);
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

    /**
     * 成为VIP成功弹窗
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<BrarimexProtoUser$VipActivationPopupMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
