package com.qualebex.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public  final class BrarimexProtoUser$LevelRewardInfo extends
        com.google.protobuf.GeneratedMessageLite<
                BrarimexProtoUser$LevelRewardInfo, BrarimexProtoUser$LevelRewardInfo.Builder> implements
        MessageLiteOrBuilder {
    public BrarimexProtoUser$LevelRewardInfo() {
        name_ = "";
        url_ = "";
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    /**
     * <code>string name = 1;</code>
     */
    public String getName() {
        return name_;
    }

    public static final int URL_FIELD_NUMBER = 2;
    private String url_;
    /**
     * <code>string url = 2;</code>
     */
    public String getUrl() {
        return url_;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BrarimexProtoUser$LevelRewardInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "name_",
                        "url_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoUser$LevelRewardInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoUser$LevelRewardInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoUser$LevelRewardInfo>(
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


    private static final BrarimexProtoUser$LevelRewardInfo DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new BrarimexProtoUser$LevelRewardInfo();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoUser$LevelRewardInfo.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoUser$LevelRewardInfo> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BrarimexProtoUser$LevelRewardInfo, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
