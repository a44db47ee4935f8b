package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoUser$UserCommonPopupMessage extends GeneratedMessageLite<BrarimexProtoUser$UserCommonPopupMessage, BrarimexProtoUser$UserCommonPopupMessage.Builder> implements MessageLiteOrBuilder {
    public static final int ACTIONTYPE_FIELD_NUMBER = 8;
    public static final int ACTIONVALUE_FIELD_NUMBER = 9;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int ICON_FIELD_NUMBER = 3;
    private static volatile Parser<BrarimexProtoUser$UserCommonPopupMessage> PARSER = null;
    public static final int SHOWDURATION_FIELD_NUMBER = 11;
    public static final int SHOWVIEW_FIELD_NUMBER = 10;
    public static final int TEXTAR_FIELD_NUMBER = 7;
    public static final int TEXTEN_FIELD_NUMBER = 6;
    public static final int TITLEAR_FIELD_NUMBER = 5;
    public static final int TITLEEN_FIELD_NUMBER = 4;
    public static final int UID_FIELD_NUMBER = 2;
    private int actionType_;
    private BrarimexProtoBase$MsgHeader header_;
    private int showDuration_;
    private int showView_;
    private String uid_ = "";
    private String icon_ = "";
    private String titleEn_ = "";
    private String titleAr_ = "";
    private String textEn_ = "";
    private String textAr_ = "";
    private String actionValue_ = "";
    private static final BrarimexProtoUser$UserCommonPopupMessage DEFAULT_INSTANCE = new BrarimexProtoUser$UserCommonPopupMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoUser$UserCommonPopupMessage.class, DEFAULT_INSTANCE);
    }

    public String getIcon() {
        return this.icon_;
    }

    public String getTitleEn() {
        return this.titleEn_;
    }

    public String getTitleAr() {
        return this.titleAr_;
    }

    public String getTextEn() {
        return this.textEn_;
    }

    public String getTextAr() {
        return this.textAr_;
    }

    public int getActionType() {
        return this.actionType_;
    }

    public String getActionValue() {
        return this.actionValue_;
    }

    public int getShowView() {
        return this.showView_;
    }

    public int getShowDuration() {
        return this.showDuration_;
    }

    public static BrarimexProtoUser$UserCommonPopupMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoUser$UserCommonPopupMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"header_", "uid_", "icon_", "titleEn_", "titleAr_", "textEn_", "textAr_", "actionType_", "actionValue_", "showView_", "showDuration_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u000b\0\0\u0001\u000b\u000b\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0004\t\u0208\n\u0004\u000b\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoUser$UserCommonPopupMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoUser$UserCommonPopupMessage.class) {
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
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoUser$UserCommonPopupMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoUser$UserCommonPopupMessage.DEFAULT_INSTANCE);
        }
    }
}
