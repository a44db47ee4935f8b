package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BrarimexProtoRoom$RoomMicInfoChangeMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomMicInfoChangeMessage, BrarimexProtoRoom$RoomMicInfoChangeMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int LIST_FIELD_NUMBER = 3;
    private static volatile Parser<BrarimexProtoRoom$RoomMicInfoChangeMessage> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 2;
    private BrarimexProtoBase$MsgHeader header_;
    private int version_;
    private static final BrarimexProtoRoom$RoomMicInfoChangeMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomMicInfoChangeMessage();
    private Internal.ProtobufList<BrarimexProtoRoomMicInfo$RoomMicInfo> list_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomMicInfoChangeMessage.class, DEFAULT_INSTANCE);
    }

    public int getVersion() {
        return this.version_;
    }

    public List<BrarimexProtoRoomMicInfo$RoomMicInfo> getListList() {
        return this.list_;
    }

    public static BrarimexProtoRoom$RoomMicInfoChangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomMicInfoChangeMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"header_", "version_", "list_", BrarimexProtoRoomMicInfo$RoomMicInfo.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\t\u0002\u0004\u0003\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomMicInfoChangeMessage> parserNewParser = PARSER;
                if (parserNewParser == null) {
                    synchronized (BrarimexProtoRoom$RoomMicInfoChangeMessage.class) {
                        parserNewParser = PARSER;
                        if (parserNewParser == null) {
                            parserNewParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parserNewParser;
                        }
                    }
                }
                return parserNewParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomMicInfoChangeMessage, BrarimexProtoRoom$RoomMicInfoChangeMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomMicInfoChangeMessage.DEFAULT_INSTANCE);
        }
    }
}
