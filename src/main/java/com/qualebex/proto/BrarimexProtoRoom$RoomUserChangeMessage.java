package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomUserChangeMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomUserChangeMessage, BrarimexProtoRoom$RoomUserChangeMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int HEAD_FIELD_NUMBER = 4;
    public static final int IDENTIFY_FIELD_NUMBER = 6;
    public static final int NAME_FIELD_NUMBER = 7;
    public static final int NEWVIPLEVEL_FIELD_NUMBER = 8;
    private static final BrarimexProtoRoom$RoomUserChangeMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomUserChangeMessage();
    public static final int ONLINE_NUMS_FIELD_NUMBER = 5;
    private static volatile Parser<BrarimexProtoRoom$RoomUserChangeMessage> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int VIPMEDAL_FIELD_NUMBER = 10;
    public static final int VIP_LEVEL_FIELD_NUMBER = 3;
    public static final int VISITORACTORS_FIELD_NUMBER = 9;
    private BrarimexProtoBase$MsgHeader header_;
    private int identify_;
    private int newVipLevel_;
    private int onlineNums_;
    private int type_;
    private int vipLevel_;
    private int visitorActors_;
    private String head_ = "";
    private String name_ = "";
    private String vipMedal_ = "";

    public BrarimexProtoBase$MsgHeader getHeader() {
        BrarimexProtoBase$MsgHeader header = this.header_;
        return header == null ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : header;
    }

    public int getType() {
        return this.type_;
    }

    public int getVipLevel() {
        return this.vipLevel_;
    }

    public String getHead() {
        return this.head_;
    }

    public int getOnlineNums() {
        return this.onlineNums_;
    }

    public int getIdentify() {
        return this.identify_;
    }

    public String getName() {
        return this.name_;
    }

    public int getVisitorActors() {
        return this.visitorActors_;
    }

    public static BrarimexProtoRoom$RoomUserChangeMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomUserChangeMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\u0004\u0004Ȉ\u0005\u0004\u0006\u0004\u0007Ȉ\b\u0004\t\u0004\nȈ", new Object[]{"header_", "type_", "vipLevel_", "head_", "onlineNums_", "identify_", "name_", "newVipLevel_", "visitorActors_", "vipMedal_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomUserChangeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomUserChangeMessage.class) {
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
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomUserChangeMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomUserChangeMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomUserChangeMessage.DEFAULT_INSTANCE);
        }
    }
}
