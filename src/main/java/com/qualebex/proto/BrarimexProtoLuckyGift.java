package com.qualebex.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.Collections;
import java.util.List;

public final class BrarimexProtoLuckyGift {
    private BrarimexProtoLuckyGift() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class LuckyGiftReward extends GeneratedMessageLite<LuckyGiftReward, LuckyGiftReward.Builder> implements MessageLiteOrBuilder {
        public static final int ICON_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 3;
        public static final int NAME_FIELD_NUMBER = 4;
        private static final LuckyGiftReward DEFAULT_INSTANCE;
        private static volatile Parser<LuckyGiftReward> PARSER;
        private String icon_;
        private int value_;
        private int type_;
        private String name_;

        private LuckyGiftReward() {
            this.icon_ = "";
            this.name_ = "";
        }

        public String getIcon() {
            return this.icon_;
        }

        private void setIcon(String value) {
            value.getClass();
            this.icon_ = value;
        }

        public int getValue() {
            return this.value_;
        }

        private void setValue(int value) {
            this.value_ = value;
        }

        public int getType() {
            return this.type_;
        }

        private void setType(int value) {
            this.type_ = value;
        }

        public String getName() {
            return this.name_;
        }

        private void setName(String value) {
            value.getClass();
            this.name_ = value;
        }

        public static LuckyGiftReward parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LuckyGiftReward parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(LuckyGiftReward prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LuckyGiftReward, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(LuckyGiftReward.DEFAULT_INSTANCE);
            }

            public String getIcon() {
                return this.instance.getIcon();
            }

            public Builder setIcon(String value) {
                copyOnWrite();
                this.instance.setIcon(value);
                return this;
            }

            public int getValue() {
                return this.instance.getValue();
            }

            public Builder setValue(int value) {
                copyOnWrite();
                this.instance.setValue(value);
                return this;
            }

            public int getType() {
                return this.instance.getType();
            }

            public Builder setType(int value) {
                copyOnWrite();
                this.instance.setType(value);
                return this;
            }

            public String getName() {
                return this.instance.getName();
            }

            public Builder setName(String value) {
                copyOnWrite();
                this.instance.setName(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LuckyGiftReward();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"icon_", "value_", "type_", "name_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<LuckyGiftReward> parser = PARSER;
                    if (parser == null) {
                        synchronized (LuckyGiftReward.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<LuckyGiftReward>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            LuckyGiftReward defaultInstance = new LuckyGiftReward();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(LuckyGiftReward.class, defaultInstance);
        }

        public static LuckyGiftReward getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LuckyGiftReward> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
