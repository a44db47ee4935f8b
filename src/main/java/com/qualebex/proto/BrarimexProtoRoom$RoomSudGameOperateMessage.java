package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomSudGameOperateMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomSudGameOperateMessage, BrarimexProtoRoom$RoomSudGameOperateMessage.Builder> implements MessageLiteOrBuilder {
    public static final int GAME_ICON_FIELD_NUMBER = 4;
    public static final int GAME_TYPE_FIELD_NUMBER = 5;
    public static final int HEADER_FIELD_NUMBER = 1;
    private static final BrarimexProtoRoom$RoomSudGameOperateMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomSudGameOperateMessage();
    public static final int MSG_AR_FIELD_NUMBER = 7;
    public static final int MSG_FIELD_NUMBER = 6;
    public static final int OPT_FIELD_NUMBER = 3;
    public static final int OPT_USER_FIELD_NUMBER = 2;
    private static volatile Parser<BrarimexProtoRoom$RoomSudGameOperateMessage> PARSER = null;
    private int gameType_;
    private BrarimexProtoBase$MsgHeader header_;
    private BrarimexProtoUname$Uname optUser_;
    private int opt_;
    private String gameIcon_ = "";
    private String msg_ = "";
    private String msgAr_ = "";

    public BrarimexProtoUname$Uname getOptUser() {
        BrarimexProtoUname$Uname optUser = this.optUser_;
        return optUser == null ? BrarimexProtoUname$Uname.getDefaultInstance() : optUser;
    }

    public int getOpt() {
        return this.opt_;
    }

    public String getGameIcon() {
        return this.gameIcon_;
    }

    public int getGameType() {
        return this.gameType_;
    }

    public String getMsg() {
        return this.msg_;
    }

    public String getMsgAr() {
        return this.msgAr_;
    }

    public static BrarimexProtoRoom$RoomSudGameOperateMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomSudGameOperateMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\t\u0003\u0004\u0004\u0208\u0005\u0004\u0006\u0208\u0007\u0208", new Object[]{"header_", "optUser_", "opt_", "gameIcon_", "gameType_", "msg_", "msgAr_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomSudGameOperateMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomSudGameOperateMessage.class) {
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
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomSudGameOperateMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomSudGameOperateMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomSudGameOperateMessage.DEFAULT_INSTANCE);
        }
    }
}
