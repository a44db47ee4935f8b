package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BrarimexProtoRoom$VipActivationMessage extends GeneratedMessageLite<BrarimexProtoRoom$VipActivationMessage, BrarimexProtoRoom$VipActivationMessage.Builder> implements MessageLiteOrBuilder {
    public static final int ACTIVATIONTEXTAR_FIELD_NUMBER = 7;
    public static final int ACTIVATIONTEXTEN_FIELD_NUMBER = 6;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int HEAD_FIELD_NUMBER = 3;
    public static final int HIGHLIGHTTEXTAR_FIELD_NUMBER = 9;
    public static final int HIGHLIGHTTEXTEN_FIELD_NUMBER = 8;
    private static final BrarimexProtoRoom$VipActivationMessage DEFAULT_INSTANCE;
    private static volatile Parser<BrarimexProtoRoom$VipActivationMessage> PARSER = null;
    public static final int UID_FIELD_NUMBER = 2;
    public static final int VIPFRAME_FIELD_NUMBER = 4;
    public static final int VIPLEVEL_FIELD_NUMBER = 10;
    public static final int VIPMODEL_FIELD_NUMBER = 5;
    public static final int VIPMSGBACKGROUND_FIELD_NUMBER = 11;
    private BrarimexProtoBase$MsgHeader header_;
    private int vipLevel_;
    private String uid_ = "";
    private String head_ = "";
    private String vipFrame_ = "";
    private String vipModel_ = "";
    private String activationTextEn_ = "";
    private String activationTextAr_ = "";
    private Internal.ProtobufList<BrarimexProtoHighlightText$HighlightText> highlightTextEn_ = emptyProtobufList();
    private Internal.ProtobufList<BrarimexProtoHighlightText$HighlightText> highlightTextAr_ = emptyProtobufList();
    private String vipMsgBackground_ = "";

    public BrarimexProtoBase$MsgHeader getHeader() {
        if (this.header_ == null) {
            return BrarimexProtoBase$MsgHeader.getDefaultInstance();
        }
        return this.header_;
    }

    public String getUid() {
        return this.uid_;
    }

    public String getVipModel() {
        return this.vipModel_;
    }

    public List<BrarimexProtoHighlightText$HighlightText> getHighlightTextArList() {
        return this.highlightTextAr_;
    }

    public List<BrarimexProtoHighlightText$HighlightText> getHighlightTextEnList() {
        return this.highlightTextEn_;
    }

    public String getActivationTextAr() {
        return this.activationTextAr_;
    }

    public String getActivationTextEn() {
        return this.activationTextEn_;
    }

    public String getHead() {
        return this.head_;
    }

    public String getVipFrame() {
        return this.vipFrame_;
    }

    public int getVipLevel() {
        return this.vipLevel_;
    }

    public String getVipMsgBackground() {
        return this.vipMsgBackground_;
    }

    public static BrarimexProtoRoom$VipActivationMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"header_", "uid_", "head_", "vipFrame_", "vipModel_", "activationTextEn_", "activationTextAr_", "highlightTextEn_", BrarimexProtoHighlightText$HighlightText.class, "highlightTextAr_", BrarimexProtoHighlightText$HighlightText.class, "vipLevel_", "vipMsgBackground_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0002\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ\b\u001b\t\u001b\n\u0004\u000bȈ", objects);
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$VipActivationMessage();
            case NEW_BUILDER:
                return new Builder();
            case GET_PARSER:
                Parser<BrarimexProtoRoom$VipActivationMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$VipActivationMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        BrarimexProtoRoom$VipActivationMessage defaultInstance = new BrarimexProtoRoom$VipActivationMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$VipActivationMessage.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$VipActivationMessage, BrarimexProtoRoom$VipActivationMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$VipActivationMessage.DEFAULT_INSTANCE);
        }
    }
}
