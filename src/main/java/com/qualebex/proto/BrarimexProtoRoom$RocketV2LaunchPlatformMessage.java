package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RocketV2LaunchPlatformMessage extends GeneratedMessageLite<BrarimexProtoRoom$RocketV2LaunchPlatformMessage, BrarimexProtoRoom$RocketV2LaunchPlatformMessage.Builder> implements MessageLiteOrBuilder {
    public static final int ALLROOMBROADCAST_FIELD_NUMBER = 9;
    public static final int ALLROOMMESSAGE_FIELD_NUMBER = 10;
    public static final int ENERGYRATE_FIELD_NUMBER = 7;
    public static final int FROMROOMID_FIELD_NUMBER = 4;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int ROCKETLEVEL_FIELD_NUMBER = 2;
    public static final int ROOMHEAD_FIELD_NUMBER = 5;
    public static final int ROOMNAME_FIELD_NUMBER = 6;
    public static final int TOP1USER_FIELD_NUMBER = 3;
    public static final int UPDATELEVEL_FIELD_NUMBER = 8;
    private static final BrarimexProtoRoom$RocketV2LaunchPlatformMessage DEFAULT_INSTANCE;
    private static volatile Parser<BrarimexProtoRoom$RocketV2LaunchPlatformMessage> PARSER;
    private int allRoomBroadcast_;
    private int allRoomMessage_;
    private int energyRate_;
    private BrarimexProtoBase$MsgHeader header_;
    private int rocketLevel_;
    private BrarimexProtoUname$UserInfo top1User_;
    private int updateLevel_;
    private String fromRoomId_ = "";
    private String roomHead_ = "";
    private String roomName_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RocketV2LaunchPlatformMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RocketV2LaunchPlatformMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        BrarimexProtoRoom$RocketV2LaunchPlatformMessage defaultInstance = new BrarimexProtoRoom$RocketV2LaunchPlatformMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RocketV2LaunchPlatformMessage.class, defaultInstance);
    }

    public static BrarimexProtoRoom$RocketV2LaunchPlatformMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<BrarimexProtoRoom$RocketV2LaunchPlatformMessage> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RocketV2LaunchPlatformMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\t\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007\u0004\b\u0004\t\u0004\n\u0004", new Object[]{"header_", "rocketLevel_", "top1User_", "fromRoomId_", "roomHead_", "roomName_", "energyRate_", "updateLevel_", "allRoomBroadcast_", "allRoomMessage_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RocketV2LaunchPlatformMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getAllRoomBroadcast() {
        return this.allRoomBroadcast_;
    }

    public int getAllRoomMessage() {
        return this.allRoomMessage_;
    }

    public int getEnergyRate() {
        return this.energyRate_;
    }

    public String getFromRoomId() {
        return this.fromRoomId_;
    }

    public int getRocketLevel() {
        return this.rocketLevel_;
    }

    public String getRoomHead() {
        return this.roomHead_;
    }

    public String getRoomName() {
        return this.roomName_;
    }

    public BrarimexProtoUname$UserInfo getTop1User() {
        BrarimexProtoUname$UserInfo top1User = this.top1User_;
        return top1User == null ? BrarimexProtoUname$UserInfo.getDefaultInstance() : top1User;
    }

    public int getUpdateLevel() {
        return this.updateLevel_;
    }
}
