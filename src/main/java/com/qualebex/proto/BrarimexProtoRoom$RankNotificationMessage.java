package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BrarimexProtoRoom$RankNotificationMessage extends GeneratedMessageLite<BrarimexProtoRoom$RankNotificationMessage, BrarimexProtoRoom$RankNotificationMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int RANKLIST_FIELD_NUMBER = 4;
    public static final int TITLE_AR_FIELD_NUMBER = 3;
    public static final int TITLE_EN_FIELD_NUMBER = 2;
    private static final BrarimexProtoRoom$RankNotificationMessage DEFAULT_INSTANCE;
    private static volatile Parser<BrarimexProtoRoom$RankNotificationMessage> PARSER;
    private BrarimexProtoBase$MsgHeader header_;
    private Internal.ProtobufList<BrarimexProtoUname$RankInfoList> rankList_ = GeneratedMessageLite.emptyProtobufList();
    private String titleAr_ = "";
    private String titleEn_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RankNotificationMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RankNotificationMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        BrarimexProtoRoom$RankNotificationMessage defaultInstance = new BrarimexProtoRoom$RankNotificationMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RankNotificationMessage.class, defaultInstance);
    }

    public String getTitleEn() {
        return this.titleEn_;
    }

    public String getTitleAr() {
        return this.titleAr_;
    }

    public List<BrarimexProtoUname$RankInfoList> getRankListList() {
        return this.rankList_;
    }

    public int getRankListCount() {
        return this.rankList_.size();
    }

    public BrarimexProtoUname$RankInfoList getRankList(int index) {
        return this.rankList_.get(index);
    }

    public static BrarimexProtoRoom$RankNotificationMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<BrarimexProtoRoom$RankNotificationMessage> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RankNotificationMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004\u001b", new Object[]{"header_", "titleEn_", "titleAr_", "rankList_", BrarimexProtoUname$RankInfoList.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RankNotificationMessage.class) {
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
}
