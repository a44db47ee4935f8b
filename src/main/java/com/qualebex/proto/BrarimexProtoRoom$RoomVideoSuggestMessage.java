package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * 建议观看视频
 */
public final class BrarimexProtoRoom$RoomVideoSuggestMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$RoomVideoSuggestMessage, BrarimexProtoRoom$RoomVideoSuggestMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int VIDEOINFO_FIELD_NUMBER = 2;
    private BrarimexProtoRoomVideoInfo$RoomVideoInfo videoInfo_;
    /**
     * <pre>
     * 视频信息
     * </pre>
     */
    public BrarimexProtoRoomVideoInfo$RoomVideoInfo getVideoInfo() {
        return videoInfo_ == null ? BrarimexProtoRoomVideoInfo$RoomVideoInfo.getDefaultInstance() : videoInfo_;
    }

    public static final int SUGGESTUSER_FIELD_NUMBER = 3;
    private BrarimexProtoUname$Uname suggestUser_;
    /**
     * <pre>
     * 建议人
     * </pre>
     */
    public BrarimexProtoUname$Uname getSuggestUser() {
        return suggestUser_ == null ? BrarimexProtoUname$Uname.getDefaultInstance() : suggestUser_;
    }

    public static BrarimexProtoRoom$RoomVideoSuggestMessage parseFrom(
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
                return new BrarimexProtoRoom$RoomVideoSuggestMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "header_",
                        "videoInfo_",
                        "suggestUser_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
                                "\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BrarimexProtoRoom$RoomVideoSuggestMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomVideoSuggestMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomVideoSuggestMessage>(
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

    private static final BrarimexProtoRoom$RoomVideoSuggestMessage DEFAULT_INSTANCE;
    static {
        BrarimexProtoRoom$RoomVideoSuggestMessage defaultInstance = new BrarimexProtoRoom$RoomVideoSuggestMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$RoomVideoSuggestMessage.class, defaultInstance);
    }

    private static volatile Parser<BrarimexProtoRoom$RoomVideoSuggestMessage> PARSER;

    /**
     * Protobuf type {@code RoomVideoSuggestMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$RoomVideoSuggestMessage, BrarimexProtoRoom$RoomVideoSuggestMessage.Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
