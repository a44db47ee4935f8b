package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BrarimexProtoRoom$RoomNotificationMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomNotificationMessage, BrarimexProtoRoom$RoomNotificationMessage.Builder> implements MessageLiteOrBuilder {
    public static final int BC_STATUS_FIELD_NUMBER = 16;
    public static final int GAME_TYPE_FIELD_NUMBER = 11;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int HEIGHT_FIELD_NUMBER = 13;
    public static final int HIDE_HEAD_FIELD_NUMBER = 14;
    public static final int HIDE_USER_CARD_FIELD_NUMBER = 15;
    public static final int HIGHLIGHT_TEXT_AR_FIELD_NUMBER = 8;
    public static final int HIGHLIGHT_TEXT_FIELD_NUMBER = 7;
    private static volatile Parser<BrarimexProtoRoom$RoomNotificationMessage> PARSER = null;
    public static final int TEXT_AR_FIELD_NUMBER = 6;
    public static final int TEXT_FIELD_NUMBER = 5;
    public static final int UID_FIELD_NUMBER = 2;
    public static final int USER_HEAD_FIELD_NUMBER = 4;
    public static final int USER_NAME_FIELD_NUMBER = 3;
    public static final int WEB_TYPE_FIELD_NUMBER = 10;
    public static final int WEB_URL_FIELD_NUMBER = 9;
    public static final int WIDTH_FIELD_NUMBER = 12;
    private static final BrarimexProtoRoom$RoomNotificationMessage DEFAULT_INSTANCE;
    private int bcStatus_;
    private BrarimexProtoBase$MsgHeader header_;
    private int height_;
    private int hideHead_;
    private int hideUserCard_;
    private int webType_;
    private int width_;
    private String uid_ = "";
    private String userName_ = "";
    private String userHead_ = "";
    private String text_ = "";
    private String textAr_ = "";
    private Internal.ProtobufList<BrarimexProtoHighlightText$HighlightText> highlightText_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<BrarimexProtoHighlightText$HighlightText> highlightTextAr_ = GeneratedMessageLite.emptyProtobufList();
    private String webUrl_ = "";
    private String gameType_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomNotificationMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomNotificationMessage.DEFAULT_INSTANCE);
        }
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

    public List<BrarimexProtoHighlightText$HighlightText> getHighlightTextList() {
        return this.highlightText_;
    }

    public List<BrarimexProtoHighlightText$HighlightText> getHighlightTextArList() {
        return this.highlightTextAr_;
    }

    public String getWebUrl() {
        return this.webUrl_;
    }

    public int getWebType() {
        return this.webType_;
    }

    public String getGameType() {
        return this.gameType_;
    }

    public int getWidth() {
        return this.width_;
    }

    public int getHeight() {
        return this.height_;
    }

    public int getHideHead() {
        return this.hideHead_;
    }

    public int getHideUserCard() {
        return this.hideUserCard_;
    }

    public int getBcStatus() {
        return this.bcStatus_;
    }

    public static BrarimexProtoRoom$RoomNotificationMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomNotificationMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"header_", "uid_", "userName_", "userHead_", "text_", "textAr_", "highlightText_", BrarimexProtoHighlightText$HighlightText.class, "highlightTextAr_", BrarimexProtoHighlightText$HighlightText.class, "webUrl_", "webType_", "gameType_", "width_", "height_", "hideHead_", "hideUserCard_", "bcStatus_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0002\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007\u001b\b\u001b\tȈ\n\u0004\u000bȈ\f\u0004\r\u0004\u000e\u0004\u000f\u0004\u0010\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomNotificationMessage> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (BrarimexProtoRoom$RoomNotificationMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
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
        BrarimexProtoRoom$RoomNotificationMessage defaultInstance = new BrarimexProtoRoom$RoomNotificationMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomNotificationMessage.class, defaultInstance);
    }
}
