package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$RoomLikeMessage extends GeneratedMessageLite<BrarimexProtoRoom$RoomLikeMessage, BrarimexProtoRoom$RoomLikeMessage.Builder> implements MessageLiteOrBuilder {
    public static final int ADDLIKESNUM_FIELD_NUMBER = 3;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int ISENERGYFULLED_FIELD_NUMBER = 5;
    public static final int ISFIRSTLIKE_FIELD_NUMBER = 4;
    public static final int LIKESNUM_FIELD_NUMBER = 2;
    public static final int USERHEAD_FIELD_NUMBER = 8;
    public static final int USERID_FIELD_NUMBER = 6;
    public static final int USERNAME_FIELD_NUMBER = 7;
    private static final com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage DEFAULT_INSTANCE = new com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage();
    private static volatile Parser<com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage> PARSER;
    private int addLikesNum_;
    private com.qualebex.proto.BrarimexProtoBase$MsgHeader header_;
    private int isEnergyFulled_;
    private int isFirstLike_;
    private long likesNum_;
    private String userId_ = "";
    private String userName_ = "";
    private String userHead_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage, com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage.DEFAULT_INSTANCE);
        }

        public Builder setLikesNum(long value) {
            copyOnWrite();
            ((com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage) this.instance).setLikesNum(value);
            return this;
        }

        public Builder setAddLikesNum(int value) {
            copyOnWrite();
            ((com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage) this.instance).setAddLikesNum(value);
            return this;
        }

        public Builder setIsFirstLike(int value) {
            copyOnWrite();
            ((com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage) this.instance).setIsFirstLike(value);
            return this;
        }

        public Builder setIsEnergyFulled(int value) {
            copyOnWrite();
            ((com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage) this.instance).setIsEnergyFulled(value);
            return this;
        }

        public Builder setUserId(String value) {
            copyOnWrite();
            ((com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage) this.instance).setUserId(value);
            return this;
        }

        public Builder setUserName(String value) {
            copyOnWrite();
            ((com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage) this.instance).setUserName(value);
            return this;
        }

        public Builder setUserHead(String value) {
            copyOnWrite();
            ((com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage) this.instance).setUserHead(value);
            return this;
        }
    }


    static {
        GeneratedMessageLite.registerDefaultInstance(com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BrarimexProtoRoom$RoomLikeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\t\u0002\u0002\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0208\u0007\u0208\b\u0208", new Object[]{"header_", "likesNum_", "addLikesNum_", "isFirstLike_", "isEnergyFulled_", "userId_", "userName_", "userHead_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (com.qualebex.proto.BrarimexProtoRoom$RoomLikeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void setLikesNum(long value) {
        this.likesNum_ = value;
    }

    public long getLikesNum() {
        return this.likesNum_;
    }

    public final void setAddLikesNum(int value) {
        this.addLikesNum_ = value;
    }

    public int getAddLikesNum() {
        return this.addLikesNum_;
    }

    public final void setIsFirstLike(int value) {
        this.isFirstLike_ = value;
    }

    public int getIsFirstLike() {
        return this.isFirstLike_;
    }

    public final void setIsEnergyFulled(int value) {
        this.isEnergyFulled_ = value;
    }

    public final void setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
    }

    public String getUserId() {
        return this.userId_;
    }

    public final void setUserName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userName_ = value;
    }

    public String getUserName() {
        return this.userName_;
    }

    public final void setUserHead(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userHead_ = value;
    }

    public String getUserHead() {
        return this.userHead_;
    }
}
