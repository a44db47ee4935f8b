package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Protobuf type {@code RoomGiftMessage}
 */
public final class BrarimexProtoRoom$RoomGiftMessage extends
        GeneratedMessageLite<
                BrarimexProtoRoom$RoomGiftMessage,
                BrarimexProtoRoom$RoomGiftMessage.Builder> implements
        // @@protoc_insertion_point(message_implements:RoomGiftMessage)
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$RoomGiftMessage() {
        gRecevInfoList_ = emptyProtobufList();
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int G_RECEVINFO_LIST_FIELD_NUMBER = 2;
    private Internal.ProtobufList<BrarimexProtoGift$ReceiveInfo> gRecevInfoList_;
    /**
     * <code>repeated .ReceiveInfo g_recevInfo_list = 2;</code>
     */
    public List<BrarimexProtoGift$ReceiveInfo> getGRecevInfoListList() {
        return gRecevInfoList_;
    }

    public static final int G_SENDINFO_FIELD_NUMBER = 3;
    private BrarimexProtoGift$SendInfo gSendInfo_;
    /**
     * <pre>
     *赠送人信息
     * </pre>
     *
     * <code>.SendInfo g_sendInfo = 3;</code>
     */
    public BrarimexProtoGift$SendInfo getGSendInfo() {
        return gSendInfo_ == null ? BrarimexProtoGift$SendInfo.getDefaultInstance() : gSendInfo_;
    }

    public static final int G_GIFT_INFO_FIELD_NUMBER = 4;
    private BrarimexProtoGift$GiftInfo gGiftInfo_;
    /**
     * <pre>
     *礼物信息
     * </pre>
     *
     * <code>.GiftInfo g_giftInfo = 4;</code>
     */
    public BrarimexProtoGift$GiftInfo getGGiftInfo() {
        return gGiftInfo_ == null ? BrarimexProtoGift$GiftInfo.getDefaultInstance() : gGiftInfo_;
    }

    public static final int SEND_TYPE_FIELD_NUMBER = 5;
    private int sendType_;
    /**
     * <pre>
     * 赠送方式
     * </pre>
     *
     * <code>int32 send_type = 5;</code>
     */
    public int getSendType() {
        return sendType_;
    }

    public static final int ISALLMIC_FIELD_NUMBER = 6;
    private int isAllMic_;
    /**
     * <pre>
     *是否全麦
     * </pre>
     *
     * <code>int32 isAllMic = 6;</code>
     */
    public int getIsAllMic() {
        return isAllMic_;
    }

    public static final int CHANGEVOICE_FIELD_NUMBER = 7;
    private int changeVoice_;
    /**
     * <pre>
     * 礼物变声
     * </pre>
     *
     * <code>int32 changeVoice = 7;</code>
     */
    public int getChangeVoice() {
        return changeVoice_;
    }

    public static final int LUCKYGIFTTIMES_FIELD_NUMBER = 8;
    private int luckyGiftTimes_;
    /**
     * <pre>
     * 幸运礼物赠送倍数
     * </pre>
     *
     * <code>int32 luckyGiftTimes = 8;</code>
     */
    public int getLuckyGiftTimes() {
        return luckyGiftTimes_;
    }

    public static BrarimexProtoRoom$RoomGiftMessage parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BrarimexProtoRoom$RoomGiftMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                   "header_",
                   "gRecevInfoList_",
                   BrarimexProtoGift$ReceiveInfo.class,
                   "gSendInfo_",
                   "gGiftInfo_",
                   "sendType_",
                   "isAllMic_",
                   "changeVoice_",
                   "luckyGiftTimes_",
                };
                String info =
                   "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003\t" +
                   "\u0004\t\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$RoomGiftMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomGiftMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomGiftMessage>(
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

    // @@protoc_insertion_point(class_scope:RoomGiftMessage)
    private static final BrarimexProtoRoom$RoomGiftMessage DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomGiftMessage();
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$RoomGiftMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$RoomGiftMessage, Builder> implements
            // @@protoc_insertion_point(builder_implements:RoomGiftMessage)
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$RoomGiftMessage> PARSER;
}
