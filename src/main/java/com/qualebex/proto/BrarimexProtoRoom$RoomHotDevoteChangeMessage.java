package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Protobuf type {@code RoomHotDevoteChangeMessage}
 */
public final class BrarimexProtoRoom$RoomHotDevoteChangeMessage extends
        GeneratedMessageLite<
                BrarimexProtoRoom$RoomHotDevoteChangeMessage,
                BrarimexProtoRoom$RoomHotDevoteChangeMessage.Builder> implements
        // @@protoc_insertion_point(message_implements:RoomHotDevoteChangeMessage)
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$RoomHotDevoteChangeMessage() {
        hotRank_ = "";
        devoteUserList_ = emptyProtobufList();
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int HOTRANK_FIELD_NUMBER = 2;
    private String hotRank_;
    /**
     * <code>string hotRank = 2;</code>
     */
    public String getHotRank() {
        return hotRank_;
    }

    public static final int DEVOTEUSERLIST_FIELD_NUMBER = 3;
    private Internal.ProtobufList<String> devoteUserList_;
    /**
     * <code>repeated string devoteUserList = 3;</code>
     */
    public List<String> getDevoteUserListList() {
        return devoteUserList_;
    }

    public static final int RTYPE_FIELD_NUMBER = 4;
    private int rType_;
    /**
     * <code>int32 rType = 4;</code>
     */
    public int getRType() {
        return rType_;
    }

    public static BrarimexProtoRoom$RoomHotDevoteChangeMessage parseFrom(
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
                return new BrarimexProtoRoom$RoomHotDevoteChangeMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                   "header_",
                   "hotRank_",
                   "devoteUserList_",
                   "rType_",
                };
                String info =
                   "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\t\u0002\u0208" +
                   "\u0003\u021a\u0004\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$RoomHotDevoteChangeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomHotDevoteChangeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomHotDevoteChangeMessage>(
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

    // @@protoc_insertion_point(class_scope:RoomHotDevoteChangeMessage)
    private static final BrarimexProtoRoom$RoomHotDevoteChangeMessage DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomHotDevoteChangeMessage();
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$RoomHotDevoteChangeMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$RoomHotDevoteChangeMessage, Builder> implements
            // @@protoc_insertion_point(builder_implements:RoomHotDevoteChangeMessage)
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$RoomHotDevoteChangeMessage> PARSER;
}
