package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomVideoInfoMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomVideoInfoMessage, BrarimexProtoRoom$RoomVideoInfoMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int NEXTVIDEOINFO_FIELD_NUMBER = 3;
    private static final BrarimexProtoRoom$RoomVideoInfoMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomVideoInfoMessage();
    private static volatile Parser<BrarimexProtoRoom$RoomVideoInfoMessage> PARSER = null;
    public static final int SYNCTYPE_FIELD_NUMBER = 4;
    public static final int VIDEOINFO_FIELD_NUMBER = 2;
    public static final int VIDEOVERSION_FIELD_NUMBER = 5;
    private BrarimexProtoBase$MsgHeader header_;
    private BrarimexProtoRoomVideoInfo$RoomVideoInfo nextVideoInfo_;
    private int syncType_;
    private BrarimexProtoRoomVideoInfo$RoomVideoInfo videoInfo_;
    private int videoVersion_;

    public BrarimexProtoRoomVideoInfo$RoomVideoInfo getVideoInfo() {
        BrarimexProtoRoomVideoInfo$RoomVideoInfo videoInfo = this.videoInfo_;
        return videoInfo == null ? BrarimexProtoRoomVideoInfo$RoomVideoInfo.getDefaultInstance() : videoInfo;
    }

    public static BrarimexProtoRoom$RoomVideoInfoMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomVideoInfoMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\u0004\u0005\u0004", new Object[]{"header_", "videoInfo_", "nextVideoInfo_", "syncType_", "videoVersion_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomVideoInfoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomVideoInfoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomVideoInfoMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomVideoInfoMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomVideoInfoMessage.DEFAULT_INSTANCE);
        }
    }
}
