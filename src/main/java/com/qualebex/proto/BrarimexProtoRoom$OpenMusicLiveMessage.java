package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$OpenMusicLiveMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$OpenMusicLiveMessage,
                BrarimexProtoRoom$OpenMusicLiveMessage.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$OpenMusicLiveMessage() {
    }

    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static com.qualebex.proto.BrarimexProtoRoom$OpenMusicLiveMessage parseFrom(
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
                return new com.qualebex.proto.BrarimexProtoRoom$OpenMusicLiveMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "header_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<com.qualebex.proto.BrarimexProtoRoom$OpenMusicLiveMessage> _parser = PARSER;
                if (_parser == null) {
                    synchronized (com.qualebex.proto.BrarimexProtoRoom$OpenMusicLiveMessage.class) {
                        _parser = PARSER;
                        if (_parser == null) {
                            _parser =
                                    new DefaultInstanceBasedParser<com.qualebex.proto.BrarimexProtoRoom$OpenMusicLiveMessage>(DEFAULT_INSTANCE);
                            PARSER = _parser;
                        }
                    }
                }
                return _parser;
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    com.qualebex.proto.BrarimexProtoRoom$OpenMusicLiveMessage, Builder>
            implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


    }

    private static final BrarimexProtoRoom$OpenMusicLiveMessage DEFAULT_INSTANCE;

    static {
        BrarimexProtoRoom$OpenMusicLiveMessage defaultInstance =
                new BrarimexProtoRoom$OpenMusicLiveMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$OpenMusicLiveMessage.class, defaultInstance);
    }

    private static volatile Parser<BrarimexProtoRoom$OpenMusicLiveMessage> PARSER;
}
