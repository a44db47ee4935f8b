package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BrarimexProtoUser$UserLevelUpMessage extends GeneratedMessageLite<BrarimexProtoUser$UserLevelUpMessage, BrarimexProtoUser$UserLevelUpMessage.Builder> implements MessageLiteOrBuilder {
    public static final int FOLLOWS_FIELD_NUMBER = 6;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int LEVELRANK_FIELD_NUMBER = 3;
    public static final int LEVEL_FIELD_NUMBER = 2;
    public static final int MEETDAY_FIELD_NUMBER = 4;
    private static volatile Parser<BrarimexProtoUser$UserLevelUpMessage> PARSER = null;
    public static final int REWARDLIST_FIELD_NUMBER = 7;
    public static final int SENDGIFTS_FIELD_NUMBER = 5;
    private int follows_;
    private BrarimexProtoBase$MsgHeader header_;
    private int levelRank_;
    private int level_;
    private int meetDay_;
    private int sendGifts_;
    private Internal.ProtobufList<BrarimexProtoUser$LevelRewardInfo> rewardList_ = GeneratedMessageLite.emptyProtobufList();
    private static final BrarimexProtoUser$UserLevelUpMessage DEFAULT_INSTANCE = new BrarimexProtoUser$UserLevelUpMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoUser$UserLevelUpMessage.class, DEFAULT_INSTANCE);
    }

    public int getLevel() {
        return this.level_;
    }

    public int getLevelRank() {
        return this.levelRank_;
    }

    public int getMeetDay() {
        return this.meetDay_;
    }

    public int getSendGifts() {
        return this.sendGifts_;
    }

    public int getFollows() {
        return this.follows_;
    }

    public List<BrarimexProtoUser$LevelRewardInfo> getRewardListList() {
        return this.rewardList_;
    }

    public static BrarimexProtoUser$UserLevelUpMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoUser$UserLevelUpMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"header_", "level_", "levelRank_", "meetDay_", "sendGifts_", "follows_", "rewardList_", BrarimexProtoUser$LevelRewardInfo.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\u0001\0\u0001\t\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoUser$UserLevelUpMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoUser$UserLevelUpMessage.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoUser$UserLevelUpMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoUser$UserLevelUpMessage.DEFAULT_INSTANCE);
        }
    }
}
