package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * <pre>
 * 房间消息： 欢迎语开关改变
 * </pre>
 *
 * Protobuf type {@code RoomGreetSwitchChangedMessage}
 */
public final class BrarimexProtoRoom$RoomGreetSwitchChangedMessage extends
        GeneratedMessageLite<
                BrarimexProtoRoom$RoomGreetSwitchChangedMessage,
                BrarimexProtoRoom$RoomGreetSwitchChangedMessage.Builder> implements
        // @@protoc_insertion_point(message_implements:RoomGreetSwitchChangedMessage)
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$RoomGreetSwitchChangedMessage() {
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int GREET_SWITCH_FIELD_NUMBER = 2;
    private int greetSwitch_;
    /**
     * <code>int32 greet_switch = 2;</code>
     */
    public int getGreetSwitch() {
        return greetSwitch_;
    }

    public static BrarimexProtoRoom$RoomGreetSwitchChangedMessage parseFrom(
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
                return new BrarimexProtoRoom$RoomGreetSwitchChangedMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                   "header_",
                   "greetSwitch_",
                };
                String info =
                   "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$RoomGreetSwitchChangedMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomGreetSwitchChangedMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomGreetSwitchChangedMessage>(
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

    // @@protoc_insertion_point(class_scope:RoomGreetSwitchChangedMessage)
    private static final BrarimexProtoRoom$RoomGreetSwitchChangedMessage DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomGreetSwitchChangedMessage();
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$RoomGreetSwitchChangedMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$RoomGreetSwitchChangedMessage, Builder> implements
            // @@protoc_insertion_point(builder_implements:RoomGreetSwitchChangedMessage)
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$RoomGreetSwitchChangedMessage> PARSER;
}
