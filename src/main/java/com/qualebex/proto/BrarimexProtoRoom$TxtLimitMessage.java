package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 * 文本限制
 * </pre>
 *
 * Protobuf type {@code BrarimexProtoRoom.TxtLimitMessage}
 */
public final class BrarimexProtoRoom$TxtLimitMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$TxtLimitMessage,
            BrarimexProtoRoom$TxtLimitMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int LEVEL_FIELD_NUMBER = 2;
    private int level_;
    /**
     * <code>int32 level = 2;</code>
     * @return The level.
     */
    public int getLevel() {
        return level_;
    }

    public static final int OPT_USER_FIELD_NUMBER = 3;
    private BrarimexProtoUname$UserInfo optUser_;


    public static BrarimexProtoRoom$TxtLimitMessage parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BrarimexProtoRoom$TxtLimitMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "header_",
                        "level_",
                        "optUser_",
                };
                String info =
                        "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0004\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$TxtLimitMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$TxtLimitMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$TxtLimitMessage>(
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


    private static final BrarimexProtoRoom$TxtLimitMessage DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BrarimexProtoRoom$TxtLimitMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$TxtLimitMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$TxtLimitMessage> PARSER;

    /**
     * <pre>
     * 文本限制
     * </pre>
     *
     * Protobuf type {@code BrarimexProtoRoom.TxtLimitMessage}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$TxtLimitMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }


}
