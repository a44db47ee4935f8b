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

public final class BrarimexProtoCommon {
    private BrarimexProtoCommon() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class ErrorNotification extends GeneratedMessageLite<ErrorNotification, ErrorNotification.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int REASON_FIELD_NUMBER = 2;
        public static final int SHOW_TYPE_FIELD_NUMBER = 3;
        public static final int CONTENT_FIELD_NUMBER = 4;
        private static final ErrorNotification DEFAULT_INSTANCE;
        private static volatile Parser<ErrorNotification> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int reason_;
        private int showType_;
        private String content_;

        private ErrorNotification() {
            this.content_ = "";
        }

        public boolean hasHeader() {
            return this.header_ != null;
        }

        public BrarimexProtoBase.MsgHeader getHeader() {
            return this.header_ == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : this.header_;
        }

        private void setHeader(BrarimexProtoBase.MsgHeader value) {
            value.getClass();
            this.header_ = value;
        }

        public int getReason() {
            return this.reason_;
        }

        private void setReason(int value) {
            this.reason_ = value;
        }

        public int getShowType() {
            return this.showType_;
        }

        private void setShowType(int value) {
            this.showType_ = value;
        }

        public String getContent() {
            return this.content_;
        }

        private void setContent(String value) {
            value.getClass();
            this.content_ = value;
        }

        public static ErrorNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ErrorNotification parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ErrorNotification prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ErrorNotification, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(ErrorNotification.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public int getReason() {
                return this.instance.getReason();
            }

            public Builder setReason(int value) {
                copyOnWrite();
                this.instance.setReason(value);
                return this;
            }

            public int getShowType() {
                return this.instance.getShowType();
            }

            public Builder setShowType(int value) {
                copyOnWrite();
                this.instance.setShowType(value);
                return this;
            }

            public String getContent() {
                return this.instance.getContent();
            }

            public Builder setContent(String value) {
                copyOnWrite();
                this.instance.setContent(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ErrorNotification();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "reason_", "showType_", "content_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0004\u0003\u0004\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<ErrorNotification> parser = PARSER;
                    if (parser == null) {
                        synchronized (ErrorNotification.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ErrorNotification>(DEFAULT_INSTANCE);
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
            ErrorNotification defaultInstance = new ErrorNotification();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ErrorNotification.class, defaultInstance);
        }

        public static ErrorNotification getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ErrorNotification> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
