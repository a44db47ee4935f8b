package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BrarimexProtoRoom$RoomPlatformGiftMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomPlatformGiftMessage, BrarimexProtoRoom$RoomPlatformGiftMessage.Builder> implements MessageLiteOrBuilder {
    public static final int G_GIFT_INFO_FIELD_NUMBER = 4;
    public static final int G_RECEVINFO_LIST_FIELD_NUMBER = 2;
    public static final int G_SENDINFO_FIELD_NUMBER = 3;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int ISALLMIC_FIELD_NUMBER = 7;
    public static final int ROOM_ID_FIELD_NUMBER = 6;
    public static final int SEND_TYPE_FIELD_NUMBER = 5;
    private BrarimexProtoGift$GiftInfo gGiftInfo_;
    private BrarimexProtoGift$SendInfo gSendInfo_;
    private BrarimexProtoBase$MsgHeader header_;
    private int isAllMic_;
    private int sendType_;
    private static final BrarimexProtoRoom$RoomPlatformGiftMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomPlatformGiftMessage();
    private static volatile Parser<BrarimexProtoRoom$RoomPlatformGiftMessage> PARSER = null;
    private Internal.ProtobufList<BrarimexProtoGift$ReceiveInfo> gRecevInfoList_ = GeneratedMessageLite.emptyProtobufList();
    private String roomId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomPlatformGiftMessage.class, DEFAULT_INSTANCE);
    }


    public List<BrarimexProtoGift$ReceiveInfo> getGRecevInfoListList() {
        return this.gRecevInfoList_;
    }


    public BrarimexProtoGift$SendInfo getGSendInfo() {
        BrarimexProtoGift$SendInfo brarimexProtoGift$SendInfo = this.gSendInfo_;
        return brarimexProtoGift$SendInfo == null ? BrarimexProtoGift$SendInfo.getDefaultInstance() : brarimexProtoGift$SendInfo;
    }


    public BrarimexProtoGift$GiftInfo getGGiftInfo() {
        BrarimexProtoGift$GiftInfo brarimexProtoGift$GiftInfo = this.gGiftInfo_;
        return brarimexProtoGift$GiftInfo == null ? BrarimexProtoGift$GiftInfo.getDefaultInstance() : brarimexProtoGift$GiftInfo;
    }


    public int getSendType() {
        return this.sendType_;
    }


    public String getRoomId() {
        return this.roomId_;
    }


    public int getIsAllMic() {
        return this.isAllMic_;
    }

    public static BrarimexProtoRoom$RoomPlatformGiftMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomPlatformGiftMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003\t\u0004\t\u0005\u0004\u0006Ȉ\u0007\u0004", new Object[]{"header_", "gRecevInfoList_", BrarimexProtoGift$ReceiveInfo.class, "gSendInfo_", "gGiftInfo_", "sendType_", "roomId_", "isAllMic_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomPlatformGiftMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomPlatformGiftMessage.class) {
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
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomPlatformGiftMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomPlatformGiftMessage.DEFAULT_INSTANCE);
        }
    }
}
