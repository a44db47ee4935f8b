package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$OptPkMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$OptPkMessage,
                BrarimexProtoRoom$OptPkMessage.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$OptPkMessage() {
    }

    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int NAME_FIELD_NUMBER = 2;
    private BrarimexProtoUname$Uname name_;

    public BrarimexProtoUname$Uname getName() {
        return name_ == null ? BrarimexProtoUname$Uname.getDefaultInstance() : name_;
    }

    public static final int OPT_FIELD_NUMBER = 3;
    private int opt_;

    public int getOpt() {
        return opt_;
    }

    public static com.qualebex.proto.BrarimexProtoRoom$OptPkMessage parseFrom(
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
                return new com.qualebex.proto.BrarimexProtoRoom$OptPkMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "header_",
                        "name_",
                        "opt_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t" +
                                "\u0003\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<com.qualebex.proto.BrarimexProtoRoom$OptPkMessage> _parser = PARSER;
                if (_parser == null) {
                    synchronized (com.qualebex.proto.BrarimexProtoRoom$OptPkMessage.class) {
                        _parser = PARSER;
                        if (_parser == null) {
                            _parser =
                                    new DefaultInstanceBasedParser<com.qualebex.proto.BrarimexProtoRoom$OptPkMessage>(DEFAULT_INSTANCE);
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
                    com.qualebex.proto.BrarimexProtoRoom$OptPkMessage, Builder>
            implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


    }

    private static final BrarimexProtoRoom$OptPkMessage DEFAULT_INSTANCE;

    static {
        BrarimexProtoRoom$OptPkMessage defaultInstance =
                new BrarimexProtoRoom$OptPkMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$OptPkMessage.class, defaultInstance);
    }

    private static volatile Parser<BrarimexProtoRoom$OptPkMessage> PARSER;
}
