package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RankUserInfo extends GeneratedMessageLite<BrarimexProtoRoom$RankUserInfo, BrarimexProtoRoom$RankUserInfo.Builder> implements MessageLiteOrBuilder {
    public static final int DIAMOND_FIELD_NUMBER = 5;
    public static final int HEAD_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int RIDINFO_FIELD_NUMBER = 6;
    public static final int RID_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 3;
    private static final BrarimexProtoRoom$RankUserInfo DEFAULT_INSTANCE;
    private static volatile Parser<BrarimexProtoRoom$RankUserInfo> PARSER;
    private String diamond_ = "";
    private String head_ = "";
    private String name_ = "";
    private String rid_ = "";
    private BrarimexProtoUname$RidInfo ridInfo_;
    private String uid_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$RankUserInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$RankUserInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        BrarimexProtoRoom$RankUserInfo defaultInstance = new BrarimexProtoRoom$RankUserInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$RankUserInfo.class, defaultInstance);
    }

    public String getName() {
        return this.name_;
    }

    public String getUid() {
        return this.uid_;
    }

    public String getHead() {
        return this.head_;
    }

    public String getDiamond() {
        return this.diamond_;
    }

    public BrarimexProtoUname$RidInfo getRidInfo() {
        BrarimexProtoUname$RidInfo ridInfo = this.ridInfo_;
        return ridInfo == null ? BrarimexProtoUname$RidInfo.getDefaultInstance() : ridInfo;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<BrarimexProtoRoom$RankUserInfo> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$RankUserInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006\t", new Object[]{"name_", "rid_", "uid_", "head_", "diamond_", "ridInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RankUserInfo.class) {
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
