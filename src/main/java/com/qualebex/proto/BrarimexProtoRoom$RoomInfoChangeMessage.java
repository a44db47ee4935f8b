package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code RoomInfoChangeMessage}
 */
public final class BrarimexProtoRoom$RoomInfoChangeMessage extends
        GeneratedMessageLite<
                BrarimexProtoRoom$RoomInfoChangeMessage,
                BrarimexProtoRoom$RoomInfoChangeMessage.Builder> implements
        // @@protoc_insertion_point(message_implements:RoomInfoChangeMessage)
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$RoomInfoChangeMessage() {
        roomId_ = "";
        themeUrl_ = "";
        roomName_ = "";
        roomHead_ = "";
        keepIconUrl_ = "";
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int ROOM_ID_FIELD_NUMBER = 2;
    private String roomId_;
    /**
     * <code>string room_id = 2;</code>
     */
    public String getRoomId() {
        return roomId_;
    }

    public static final int THEME_URL_FIELD_NUMBER = 3;
    private String themeUrl_;
    /**
     * <pre>
     * 主题图
     * </pre>
     *
     * <code>string theme_url = 3;</code>
     */
    public String getThemeUrl() {
        return themeUrl_;
    }

    public static final int ROOM_NAME_FIELD_NUMBER = 4;
    private String roomName_;
    /**
     * <code>string room_name = 4;</code>
     */
    public String getRoomName() {
        return roomName_;
    }

    public static final int ROOM_HEAD_FIELD_NUMBER = 5;
    private String roomHead_;
    /**
     * <code>string room_head = 5;</code>
     */
    public String getRoomHead() {
        return roomHead_;
    }

    public static final int KEEPICONURL_FIELD_NUMBER = 6;
    private String keepIconUrl_;

    public static final int GAMETYPE_FIELD_NUMBER = 7;
    private int gameType_;

    public static BrarimexProtoRoom$RoomInfoChangeMessage parseFrom(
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
                return new BrarimexProtoRoom$RoomInfoChangeMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                   "header_",
                   "roomId_",
                   "themeUrl_",
                   "roomName_",
                   "roomHead_",
                   "keepIconUrl_",
                   "gameType_",
                };
                String info =
                   "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\u0208" +
                   "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$RoomInfoChangeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomInfoChangeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomInfoChangeMessage>(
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

    // @@protoc_insertion_point(class_scope:RoomInfoChangeMessage)
    private static final BrarimexProtoRoom$RoomInfoChangeMessage DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomInfoChangeMessage();
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$RoomInfoChangeMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$RoomInfoChangeMessage, Builder> implements
            // @@protoc_insertion_point(builder_implements:RoomInfoChangeMessage)
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$RoomInfoChangeMessage> PARSER;
}
