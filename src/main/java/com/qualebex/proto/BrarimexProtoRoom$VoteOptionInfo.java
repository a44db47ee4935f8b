package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$VoteOptionInfo extends GeneratedMessageLite<BrarimexProtoRoom$VoteOptionInfo, BrarimexProtoRoom$VoteOptionInfo.Builder> implements MessageLiteOrBuilder {
    public static final int AID_FIELD_NUMBER = 3;
    public static final int GIFTICON_FIELD_NUMBER = 6;
    public static final int GIFTID_FIELD_NUMBER = 8;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int OPTIONCONTENT_FIELD_NUMBER = 2;
    private static final BrarimexProtoRoom$VoteOptionInfo DEFAULT_INSTANCE;
    private static volatile Parser<BrarimexProtoRoom$VoteOptionInfo> PARSER = null;
    public static final int USERHEAD_FIELD_NUMBER = 5;
    public static final int USERNAME_FIELD_NUMBER = 4;
    public static final int VOTESNUM_FIELD_NUMBER = 7;
    private String aid_ = "";
    private int giftId_;
    private String giftIcon_ = "";
    private int id_;
    private String optionContent_ = "";
    private String userHead_ = "";
    private String userName_ = "";
    private int votesNum_;

    public int getId() {
        return this.id_;
    }

    public String getOptionContent() {
        return this.optionContent_;
    }

    public String getAid() {
        return this.aid_;
    }

    public String getUserName() {
        return this.userName_;
    }

    public String getUserHead() {
        return this.userHead_;
    }

    public int getVotesNum() {
        return this.votesNum_;
    }

    public String getGiftIcon() {
        return this.giftIcon_;
    }

    public int getGiftId() {
        return this.giftId_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"id_", "optionContent_", "aid_", "userName_", "userHead_", "giftIcon_", "votesNum_", "giftId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007\u0004\b\u0004", objects);
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$VoteOptionInfo();
            case NEW_BUILDER:
                return new Builder();
            case GET_PARSER:
                Parser<BrarimexProtoRoom$VoteOptionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$VoteOptionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        BrarimexProtoRoom$VoteOptionInfo defaultInstance = new BrarimexProtoRoom$VoteOptionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$VoteOptionInfo.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$VoteOptionInfo, BrarimexProtoRoom$VoteOptionInfo.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BrarimexProtoRoom$VoteOptionInfo.DEFAULT_INSTANCE);
        }
    }
}
