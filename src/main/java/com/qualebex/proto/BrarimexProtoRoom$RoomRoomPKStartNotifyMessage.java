package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomRoomPKStartNotifyMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomRoomPKStartNotifyMessage, BrarimexProtoRoom$RoomRoomPKStartNotifyMessage.Builder> implements MessageLiteOrBuilder {
    private static final BrarimexProtoRoom$RoomRoomPKStartNotifyMessage DEFAULT_INSTANCE;
    public static final int GIFT_TOKEN_FIELD_NUMBER = 7;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int HEAD_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<BrarimexProtoRoom$RoomRoomPKStartNotifyMessage> PARSER = null;
    public static final int ROOM_ID_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 6;
    public static final int VIP_LEVEL_FIELD_NUMBER = 5;
    private BrarimexProtoBase$MsgHeader header_;
    private int type_;
    private int vipLevel_;
    private String name_ = "";
    private String head_ = "";
    private String roomId_ = "";
    private String giftToken_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomRoomPKStartNotifyMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomRoomPKStartNotifyMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        BrarimexProtoRoom$RoomRoomPKStartNotifyMessage yRRPKSNM = new BrarimexProtoRoom$RoomRoomPKStartNotifyMessage();
        DEFAULT_INSTANCE = yRRPKSNM;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomRoomPKStartNotifyMessage.class, yRRPKSNM);
    }

    public String getName() {
        return this.name_;
    }

    public String getHead() {
        return this.head_;
    }

    public String getRoomId() {
        return this.roomId_;
    }

    public int getVipLevel() {
        return this.vipLevel_;
    }

    public int getType() {
        return this.type_;
    }

    public String getGiftToken() {
        return this.giftToken_;
    }

    public static BrarimexProtoRoom$RoomRoomPKStartNotifyMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomRoomPKStartNotifyMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005\u0004\u0006\u0004\u0007Ȉ", new Object[]{"header_", "name_", "head_", "roomId_", "vipLevel_", "type_", "giftToken_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomRoomPKStartNotifyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomRoomPKStartNotifyMessage.class) {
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
