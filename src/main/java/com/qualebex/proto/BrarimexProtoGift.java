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

public final class BrarimexProtoGift {
    private BrarimexProtoGift() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class GiftInfo extends GeneratedMessageLite<GiftInfo, GiftInfo.Builder> implements MessageLiteOrBuilder {
        public static final int GIFT_ID_FIELD_NUMBER = 1;
        public static final int GIFT_NUMBER_FIELD_NUMBER = 2;
        public static final int GIFT_ICON_FIELD_NUMBER = 3;
        public static final int GIFT_RANDOM_ICON_FIELD_NUMBER = 4;
        private static final GiftInfo DEFAULT_INSTANCE;
        private static volatile Parser<GiftInfo> PARSER;
        private int giftId_;
        private int giftNumber_;
        private String giftIcon_;
        private String giftRandomIcon_;

        private GiftInfo() {
            this.giftIcon_ = "";
            this.giftRandomIcon_ = "";
        }

        public int getGiftId() {
            return this.giftId_;
        }

        private void setGiftId(int value) {
            this.giftId_ = value;
        }

        public int getGiftNumber() {
            return this.giftNumber_;
        }

        private void setGiftNumber(int value) {
            this.giftNumber_ = value;
        }

        public String getGiftIcon() {
            return this.giftIcon_;
        }

        private void setGiftIcon(String value) {
            value.getClass();
            this.giftIcon_ = value;
        }

        public String getGiftRandomIcon() {
            return this.giftRandomIcon_;
        }

        private void setGiftRandomIcon(String value) {
            value.getClass();
            this.giftRandomIcon_ = value;
        }

        public static GiftInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GiftInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GiftInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GiftInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(GiftInfo.DEFAULT_INSTANCE);
            }

            public int getGiftId() {
                return this.instance.getGiftId();
            }

            public Builder setGiftId(int value) {
                copyOnWrite();
                this.instance.setGiftId(value);
                return this;
            }

            public int getGiftNumber() {
                return this.instance.getGiftNumber();
            }

            public Builder setGiftNumber(int value) {
                copyOnWrite();
                this.instance.setGiftNumber(value);
                return this;
            }

            public String getGiftIcon() {
                return this.instance.getGiftIcon();
            }

            public Builder setGiftIcon(String value) {
                copyOnWrite();
                this.instance.setGiftIcon(value);
                return this;
            }

            public String getGiftRandomIcon() {
                return this.instance.getGiftRandomIcon();
            }

            public Builder setGiftRandomIcon(String value) {
                copyOnWrite();
                this.instance.setGiftRandomIcon(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GiftInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"giftId_", "giftNumber_", "giftIcon_", "giftRandomIcon_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GiftInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (GiftInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<GiftInfo>(DEFAULT_INSTANCE);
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
            GiftInfo defaultInstance = new GiftInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(GiftInfo.class, defaultInstance);
        }

        public static GiftInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GiftInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class SendInfo extends GeneratedMessageLite<SendInfo, SendInfo.Builder> implements MessageLiteOrBuilder {
        public static final int UID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int HEAD_FIELD_NUMBER = 3;
        private static final SendInfo DEFAULT_INSTANCE;
        private static volatile Parser<SendInfo> PARSER;
        private String uid_;
        private String name_;
        private String head_;

        private SendInfo() {
            this.uid_ = "";
            this.name_ = "";
            this.head_ = "";
        }

        public String getUid() {
            return this.uid_;
        }

        private void setUid(String value) {
            value.getClass();
            this.uid_ = value;
        }

        public String getName() {
            return this.name_;
        }

        private void setName(String value) {
            value.getClass();
            this.name_ = value;
        }

        public String getHead() {
            return this.head_;
        }

        private void setHead(String value) {
            value.getClass();
            this.head_ = value;
        }

        public static SendInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SendInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SendInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(SendInfo.DEFAULT_INSTANCE);
            }

            public String getUid() {
                return this.instance.getUid();
            }

            public Builder setUid(String value) {
                copyOnWrite();
                this.instance.setUid(value);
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

            public String getHead() {
                return this.instance.getHead();
            }

            public Builder setHead(String value) {
                copyOnWrite();
                this.instance.setHead(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SendInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"uid_", "name_", "head_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<SendInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (SendInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<SendInfo>(DEFAULT_INSTANCE);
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
            SendInfo defaultInstance = new SendInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(SendInfo.class, defaultInstance);
        }

        public static SendInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SendInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class ReceiveInfo extends GeneratedMessageLite<ReceiveInfo, ReceiveInfo.Builder> implements MessageLiteOrBuilder {
        public static final int UID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int HEAD_FIELD_NUMBER = 3;
        private static final ReceiveInfo DEFAULT_INSTANCE;
        private static volatile Parser<ReceiveInfo> PARSER;
        private String uid_;
        private String name_;
        private String head_;

        private ReceiveInfo() {
            this.uid_ = "";
            this.name_ = "";
            this.head_ = "";
        }

        public String getUid() {
            return this.uid_;
        }

        private void setUid(String value) {
            value.getClass();
            this.uid_ = value;
        }

        public String getName() {
            return this.name_;
        }

        private void setName(String value) {
            value.getClass();
            this.name_ = value;
        }

        public String getHead() {
            return this.head_;
        }

        private void setHead(String value) {
            value.getClass();
            this.head_ = value;
        }

        public static ReceiveInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReceiveInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ReceiveInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ReceiveInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(ReceiveInfo.DEFAULT_INSTANCE);
            }

            public String getUid() {
                return this.instance.getUid();
            }

            public Builder setUid(String value) {
                copyOnWrite();
                this.instance.setUid(value);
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

            public String getHead() {
                return this.instance.getHead();
            }

            public Builder setHead(String value) {
                copyOnWrite();
                this.instance.setHead(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ReceiveInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"uid_", "name_", "head_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<ReceiveInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ReceiveInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ReceiveInfo>(DEFAULT_INSTANCE);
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
            ReceiveInfo defaultInstance = new ReceiveInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ReceiveInfo.class, defaultInstance);
        }

        public static ReceiveInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ReceiveInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
