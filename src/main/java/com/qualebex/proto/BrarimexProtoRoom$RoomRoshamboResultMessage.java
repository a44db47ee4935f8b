package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomRoshamboResultMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomRoshamboResultMessage, BrarimexProtoRoom$RoomRoshamboResultMessage.Builder> implements MessageLiteOrBuilder {
    public static final int CREATE_ROOM_ID_FIELD_NUMBER = 6;
    private static final BrarimexProtoRoom$RoomRoshamboResultMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomRoshamboResultMessage();
    public static final int G_ICON_FIELD_NUMBER = 3;
    public static final int G_RESULT_FIELD_NUMBER = 2;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int LOSER_NAME_FIELD_NUMBER = 5;
    private static volatile Parser<BrarimexProtoRoom$RoomRoshamboResultMessage> PARSER = null;
    public static final int REC_ROOM_ID_FIELD_NUMBER = 7;
    public static final int WIN_NAME_FIELD_NUMBER = 4;
    private int gResult_;
    private BrarimexProtoBase$MsgHeader header_;
    private String gIcon_ = "";
    private String winName_ = "";
    private String loserName_ = "";
    private String createRoomId_ = "";
    private String recRoomId_ = "";

    public int getGResult() {
        return this.gResult_;
    }

    public String getGIcon() {
        return this.gIcon_;
    }

    public String getWinName() {
        return this.winName_;
    }

    public String getLoserName() {
        return this.loserName_;
    }

    public String getCreateRoomId() {
        return this.createRoomId_;
    }

    public String getRecRoomId() {
        return this.recRoomId_;
    }

    public static BrarimexProtoRoom$RoomRoshamboResultMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomRoshamboResultMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208", new Object[]{"header_", "gResult_", "gIcon_", "winName_", "loserName_", "createRoomId_", "recRoomId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomRoshamboResultMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomRoshamboResultMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomRoshamboResultMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomRoshamboResultMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomRoshamboResultMessage.DEFAULT_INSTANCE);
        }
    }
}
