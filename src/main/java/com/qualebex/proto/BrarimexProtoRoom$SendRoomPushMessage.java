package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * 发送信息
 */
public final class BrarimexProtoRoom$SendRoomPushMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$SendRoomPushMessage, BrarimexProtoRoom$SendRoomPushMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int MSGLIST_FIELD_NUMBER = 2;
    private Internal.ProtobufList<BrarimexProtoRoom$MsgInfo> msgList_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * <pre>
     * 消息集合
     * </pre>
     */
    public List<BrarimexProtoRoom$MsgInfo> getMsgListList() {
        return msgList_;
    }

    public static BrarimexProtoRoom$SendRoomPushMessage parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BrarimexProtoRoom$SendRoomPushMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "header_",
                        "msgList_",
                        BrarimexProtoRoom$MsgInfo.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BrarimexProtoRoom$SendRoomPushMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$SendRoomPushMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$SendRoomPushMessage>(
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

            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private static final BrarimexProtoRoom$SendRoomPushMessage DEFAULT_INSTANCE;
    static {
        BrarimexProtoRoom$SendRoomPushMessage defaultInstance = new BrarimexProtoRoom$SendRoomPushMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$SendRoomPushMessage.class, defaultInstance);
    }

    private static volatile Parser<BrarimexProtoRoom$SendRoomPushMessage> PARSER;

    /**
     * Protobuf type {@code SendRoomPushMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$SendRoomPushMessage, BrarimexProtoRoom$SendRoomPushMessage.Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
