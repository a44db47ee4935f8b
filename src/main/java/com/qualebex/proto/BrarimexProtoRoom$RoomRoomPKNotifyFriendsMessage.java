package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage, BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage.Builder> implements MessageLiteOrBuilder {
    private static final BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage DEFAULT_INSTANCE;
    public static final int GIFT_TOKEN_FIELD_NUMBER = 4;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage> PARSER = null;
    public static final int PID_FIELD_NUMBER = 3;
    private BrarimexProtoBase$MsgHeader header_;
    private String name_ = "";
    private String pid_ = "";
    private String giftToken_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage yRRPKNFM = new BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage();
        DEFAULT_INSTANCE = yRRPKNFM;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage.class, yRRPKNFM);
    }

    public String getName() {
        return this.name_;
    }

    public String getPid() {
        return this.pid_;
    }

    public String getGiftToken() {
        return this.giftToken_;
    }

    public static BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ", new Object[]{"header_", "name_", "pid_", "giftToken_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomRoomPKNotifyFriendsMessage.class) {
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
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
