package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code BrarimexProtoRoom.UserRoomRankInfo}
 */
public final class BrarimexProtoRoom$UserRoomRankInfo extends
        GeneratedMessageLite<BrarimexProtoRoom$UserRoomRankInfo,
            BrarimexProtoRoom$UserRoomRankInfo.Builder> implements
        MessageLiteOrBuilder {
    public static final int UID_FIELD_NUMBER = 1;
    private String uid_ = "";
    /**
     * <code>string uid = 1;</code>
     * @return The uid.
     */
    public String getUid() {
        return uid_;
    }

    public static final int RANK_FIELD_NUMBER = 2;
    private int rank_;
    /**
     * <code>int32 rank = 2;</code>
     * @return The rank.
     */
    public int getRank() {
        return rank_;
    }

    public static final int RANKTYPE_FIELD_NUMBER = 3;
    private int rankType_;
    /**
     * <code>int32 rankType = 3;</code>
     * @return The rankType.
     */
    public int getRankType() {
        return rankType_;
    }


    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BrarimexProtoRoom$UserRoomRankInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "uid_",
                        "rank_",
                        "rankType_",
                };
                String info =
                        "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0004\u0003\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$UserRoomRankInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$UserRoomRankInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$UserRoomRankInfo>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final BrarimexProtoRoom$UserRoomRankInfo DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BrarimexProtoRoom$UserRoomRankInfo();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$UserRoomRankInfo.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$UserRoomRankInfo> PARSER;

    /**
     * Protobuf type {@code BrarimexProtoRoom.UserRoomRankInfo}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$UserRoomRankInfo, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

}
