package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoUser$RoomViceHostMessage extends GeneratedMessageLite<BrarimexProtoUser$RoomViceHostMessage, BrarimexProtoUser$RoomViceHostMessage.Builder> implements MessageLiteOrBuilder {
    public static final int FROM_HEAD_FIELD_NUMBER = 3;
    public static final int FROM_NAME_FIELD_NUMBER = 2;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int MSG_AR_FIELD_NUMBER = 5;
    public static final int MSG_EN_FIELD_NUMBER = 4;
    private static volatile Parser<BrarimexProtoUser$RoomViceHostMessage> PARSER = null;
    public static final int VICEHOST_FIELD_NUMBER = 6;
    private String fromHead_;
    private String fromName_;
    private BrarimexProtoBase$MsgHeader header_;
    private String msgAr_;
    private String msgEn_;
    private int viceHost_;
    private static final BrarimexProtoUser$RoomViceHostMessage DEFAULT_INSTANCE = new BrarimexProtoUser$RoomViceHostMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoUser$RoomViceHostMessage.class, DEFAULT_INSTANCE);
    }

    public BrarimexProtoUser$RoomViceHostMessage() {
        this.fromName_ = "";
        this.fromHead_ = "";
        this.msgEn_ = "";
        this.msgAr_ = "";
    }

    public String getFromName() {
        return this.fromName_;
    }

    public String getFromHead() {
        return this.fromHead_;
    }

    public int getViceHost() {
        return this.viceHost_;
    }

    public static BrarimexProtoUser$RoomViceHostMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoUser$RoomViceHostMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"header_", "fromName_", "fromHead_", "msgEn_", "msgAr_", "viceHost_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoUser$RoomViceHostMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoUser$RoomViceHostMessage.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoUser$RoomViceHostMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoUser$RoomViceHostMessage.DEFAULT_INSTANCE);
        }
    }
}
