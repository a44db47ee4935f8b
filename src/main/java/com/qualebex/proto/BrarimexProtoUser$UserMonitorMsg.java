package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoUser$UserMonitorMsg extends GeneratedMessageLite<BrarimexProtoUser$UserMonitorMsg, BrarimexProtoUser$UserMonitorMsg.Builder> implements MessageLiteOrBuilder {
    public static final int BLOCK_TERM_FIELD_NUMBER = 6;
    public static final int HEADER_FIELD_NUMBER = 1;
    private static volatile Parser<BrarimexProtoUser$UserMonitorMsg> PARSER = null;
    public static final int REASON_FIELD_NUMBER = 3;
    public static final int RELEASE_AT_FIELD_NUMBER = 5;
    public static final int SEV_CUR_TIME_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 2;
    private int blockTerm_;
    private BrarimexProtoBase$MsgHeader header_;
    private long releaseAt_;
    private long sevCurTime_;
    private int type_;
    private String reason_ = "";
    private static final BrarimexProtoUser$UserMonitorMsg DEFAULT_INSTANCE = new BrarimexProtoUser$UserMonitorMsg();

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoUser$UserMonitorMsg.class, DEFAULT_INSTANCE);
    }

    public BrarimexProtoBase$MsgHeader getHeader() {
        BrarimexProtoBase$MsgHeader header = this.header_;
        return header == null ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : header;
    }

    public int getType() {
        return this.type_;
    }

    public String getReason() {
        return this.reason_;
    }

    public int getBlockTerm() {
        return this.blockTerm_;
    }

    public static BrarimexProtoUser$UserMonitorMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoUser$UserMonitorMsg();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"header_", "type_", "reason_", "sevCurTime_", "releaseAt_", "blockTerm_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u0004\u0003\u0208\u0004\u0002\u0005\u0002\u0006\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoUser$UserMonitorMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoUser$UserMonitorMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoUser$UserMonitorMsg, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoUser$UserMonitorMsg.DEFAULT_INSTANCE);
        }
    }
}
