package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BrarimexProtoRoom$RoomRankChangeMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomRankChangeMessage, BrarimexProtoRoom$RoomRankChangeMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int RANK_FIELD_NUMBER = 3;
    public static final int RANK_USER_NEW_FIELD_NUMBER = 5;
    public static final int RANK_USER_OLD_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 6;
    private BrarimexProtoBase$MsgHeader header_;
    private int rank_;
    private int type_;
    private static final BrarimexProtoRoom$RoomRankChangeMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomRankChangeMessage();
    private static volatile Parser<BrarimexProtoRoom$RoomRankChangeMessage> PARSER = null;
    private String name_ = "";
    private Internal.ProtobufList<BrarimexProtoRoom$RankUserInfo> rankUserOld_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<BrarimexProtoRoom$RankUserInfo> rankUserNew_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RoomRankChangeMessage.class, DEFAULT_INSTANCE);
    }


    public String getName() {
        return this.name_;
    }


    public int getRank() {
        return this.rank_;
    }


    public List<BrarimexProtoRoom$RankUserInfo> getRankUserOldList() {
        return this.rankUserOld_;
    }


    public List<BrarimexProtoRoom$RankUserInfo> getRankUserNewList() {
        return this.rankUserNew_;
    }


    public int getType() {
        return this.type_;
    }

    public static BrarimexProtoRoom$RoomRankChangeMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RoomRankChangeMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\t\u0002Ȉ\u0003\u0004\u0004\u001b\u0005\u001b\u0006\u0004", new Object[]{"header_", "name_", "rank_", "rankUserOld_", BrarimexProtoRoom$RankUserInfo.class, "rankUserNew_", BrarimexProtoRoom$RankUserInfo.class, "type_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$RoomRankChangeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomRankChangeMessage.class) {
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
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RoomRankChangeMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RoomRankChangeMessage.DEFAULT_INSTANCE);
        }
    }
}
