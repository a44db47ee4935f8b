package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$OptSendPicMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$OptSendPicMessage,
                BrarimexProtoRoom$OptSendPicMessage.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$OptSendPicMessage() {
    }

    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int OPT_FIELD_NUMBER = 2;
    private int opt_;

    public int getOpt() {
        return opt_;
    }

    public static final int OPT_USER_FIELD_NUMBER = 3;
    private BrarimexProtoUname$UserInfo optUser_;

    public static com.qualebex.proto.BrarimexProtoRoom$OptSendPicMessage parseFrom(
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
                return new com.qualebex.proto.BrarimexProtoRoom$OptSendPicMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "header_",
                        "opt_",
                        "optUser_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0004" +
                                "\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<com.qualebex.proto.BrarimexProtoRoom$OptSendPicMessage> _parser = PARSER;
                if (_parser == null) {
                    synchronized (com.qualebex.proto.BrarimexProtoRoom$OptSendPicMessage.class) {
                        _parser = PARSER;
                        if (_parser == null) {
                            _parser =
                                    new DefaultInstanceBasedParser<com.qualebex.proto.BrarimexProtoRoom$OptSendPicMessage>(DEFAULT_INSTANCE);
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
                    com.qualebex.proto.BrarimexProtoRoom$OptSendPicMessage, Builder>
            implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


    }

    private static final BrarimexProtoRoom$OptSendPicMessage DEFAULT_INSTANCE;

    static {
        BrarimexProtoRoom$OptSendPicMessage defaultInstance =
                new BrarimexProtoRoom$OptSendPicMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$OptSendPicMessage.class, defaultInstance);
    }

    private static volatile Parser<BrarimexProtoRoom$OptSendPicMessage> PARSER;
}
