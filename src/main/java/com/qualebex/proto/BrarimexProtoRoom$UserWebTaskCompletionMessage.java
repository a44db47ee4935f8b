package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 *用户任务完成
 * </pre>
 *
 * Protobuf type {@code BrarimexProtoRoom.UserWebTaskCompletionMessage}
 */
public final class BrarimexProtoRoom$UserWebTaskCompletionMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$UserWebTaskCompletionMessage,
            BrarimexProtoRoom$UserWebTaskCompletionMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int TASKKEY_FIELD_NUMBER = 2;
    private String taskKey_ = "";
    /**
     * <code>string taskKey = 2;</code>
     * @return The taskKey.
     */
    public String getTaskKey() {
        return taskKey_;
    }

    public static final int SHOWGUIDE_FIELD_NUMBER = 3;
    private int showGuide_;

    public static final int SHOWPOPUP_FIELD_NUMBER = 4;
    private int showPopUp_;
    /**
     * <code>int32 showPopUp = 4;</code>
     * @return The showPopUp.
     */
    public int getShowPopUp() {
        return showPopUp_;
    }

    public static BrarimexProtoRoom$UserWebTaskCompletionMessage parseFrom(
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
                return new BrarimexProtoRoom$UserWebTaskCompletionMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "header_",
                        "taskKey_",
                        "showGuide_",
                        "showPopUp_",
                };
                String info =
                        "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\u0208\u0003\u0004\u0004" +
                        "\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$UserWebTaskCompletionMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$UserWebTaskCompletionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$UserWebTaskCompletionMessage>(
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


    private static final BrarimexProtoRoom$UserWebTaskCompletionMessage DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BrarimexProtoRoom$UserWebTaskCompletionMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$UserWebTaskCompletionMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$UserWebTaskCompletionMessage> PARSER;

    /**
     * <pre>
     *用户任务完成
     * </pre>
     *
     * Protobuf type {@code BrarimexProtoRoom.UserWebTaskCompletionMessage}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$UserWebTaskCompletionMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }


}
