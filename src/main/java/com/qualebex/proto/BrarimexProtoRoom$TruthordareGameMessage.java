package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * 大冒险消息
 *
 * Protobuf type {@code BrarimexProtoRoom.TruthordareGameMessage}
 */
public final class BrarimexProtoRoom$TruthordareGameMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$TruthordareGameMessage,
            BrarimexProtoRoom$TruthordareGameMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int GAME_STAUS_FIELD_NUMBER = 2;
    private int gameStaus_;
    /**
     * <code>int32 game_staus = 2;</code>
     * @return The gameStaus.
     */
    public int getGameStaus() {
        return gameStaus_;
    }

    public static final int GAME_ID_FIELD_NUMBER = 3;
    private String gameId_ = "";
    /**
     * <code>string game_id = 3;</code>
     * @return The gameId.
     */
    public String getGameId() {
        return gameId_;
    }

    public static BrarimexProtoRoom$TruthordareGameMessage parseFrom(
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
                return new BrarimexProtoRoom$TruthordareGameMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "header_",
                        "gameStaus_",
                        "gameId_",
                };
                String info =
                        "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0004\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$TruthordareGameMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$TruthordareGameMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$TruthordareGameMessage>(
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


    private static final BrarimexProtoRoom$TruthordareGameMessage DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BrarimexProtoRoom$TruthordareGameMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$TruthordareGameMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$TruthordareGameMessage> PARSER;

    /**
     * Protobuf type {@code BrarimexProtoRoom.TruthordareGameMessage}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$TruthordareGameMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }


}
