package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$LockMicMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$LockMicMessage, BrarimexProtoRoom$LockMicMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int TOUSERID_FIELD_NUMBER = 2;
    public static final int FROM_NAME_FIELD_NUMBER = 3;
    public static final int FROM_IMG_FIELD_NUMBER = 4;
    public static final int OPT_FIELD_NUMBER = 5;
    public static final int INDEX_FIELD_NUMBER = 6;
    private static volatile Parser<BrarimexProtoRoom$LockMicMessage> PARSER;
    public static BrarimexProtoRoom$LockMicMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }
    private static final BrarimexProtoRoom$LockMicMessage
            DEFAULT_INSTANCE;
    private BrarimexProtoBase$MsgHeader header_;
    private String toUserID_ = "";
    private String fromName_ = "";
    private String fromImg_ = "";
    private int opt_;
    private int index_;

    static {
        // new instance
        DEFAULT_INSTANCE = new
                BrarimexProtoRoom$LockMicMessage();
        // register the new instance
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$LockMicMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<BrarimexProtoRoom$LockMicMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() { super(DEFAULT_INSTANCE); }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object o1) {
        switch (methodToInvoke){
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$LockMicMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"header_", "toUserID_", "fromName_", "fromImg_", "opt_", "index_",};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0004", objects);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                Object object = null;
                return object;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$LockMicMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$LockMicMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new
                                    DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public String getFromName() {
        return this.fromName_;
    }

    public String getFromImg() {
        return this.fromImg_;
    }
}
