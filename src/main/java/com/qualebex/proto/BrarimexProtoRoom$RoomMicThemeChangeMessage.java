package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomMicThemeChangeMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomMicThemeChangeMessage, BrarimexProtoRoom$RoomMicThemeChangeMessage.Builder> implements MessageLiteOrBuilder {
    public static final int BACKURL_FIELD_NUMBER = 3;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int HEAD_FIELD_NUMBER = 6;
    public static final int LIST_FIELD_NUMBER = 9;
    private static volatile Parser<BrarimexProtoRoom$RoomMicThemeChangeMessage> PARSER = null;
    public static final int SHOWUSEROPT_FIELD_NUMBER = 7;
    public static final int THEMEID_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 4;
    public static final int USERNAME_FIELD_NUMBER = 5;
    public static final int VERSION_FIELD_NUMBER = 8;
    private static final BrarimexProtoRoom$RoomMicThemeChangeMessage DEFAULT_INSTANCE;
    private BrarimexProtoBase$MsgHeader header_;
    private int showUserOpt_;
    private int themeId_;
    private int version_;
    private String backUrl_ = "";
    private String uid_ = "";
    private String username_ = "";
    private String head_ = "";
    private Internal.ProtobufList<BrarimexProtoRoomMicInfo$RoomMicInfo> list_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomMicThemeChangeMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomMicThemeChangeMessage.DEFAULT_INSTANCE);
        }
    }

    public int getThemeId() {
        return this.themeId_;
    }

    public String getBackUrl() {
        return this.backUrl_;
    }

    public String getUid() {
        return this.uid_;
    }

    public String getUsername() {
        return this.username_;
    }

    public String getHead() {
        return this.head_;
    }

    public int getShowUserOpt() {
        return this.showUserOpt_;
    }

    public static BrarimexProtoRoom$RoomMicThemeChangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomMicThemeChangeMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"header_", "themeId_", "backUrl_", "uid_", "username_", "head_", "showUserOpt_", "version_", "list_", BrarimexProtoRoomMicInfo$RoomMicInfo.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\t\u0002\u0004\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007\u0004\b\u0004\t\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomMicThemeChangeMessage> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (BrarimexProtoRoom$RoomMicThemeChangeMessage.class) {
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
        BrarimexProtoRoom$RoomMicThemeChangeMessage defaultInstance = new BrarimexProtoRoom$RoomMicThemeChangeMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomMicThemeChangeMessage.class, defaultInstance);
    }
}
