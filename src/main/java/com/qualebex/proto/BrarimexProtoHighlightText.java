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

public final class BrarimexProtoHighlightText {
    private BrarimexProtoHighlightText() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class HighlightText extends GeneratedMessageLite<HighlightText, HighlightText.Builder> implements MessageLiteOrBuilder {
        public static final int TEXT_FIELD_NUMBER = 1;
        public static final int HIGHLIGHT_COLOR_FIELD_NUMBER = 2;
        private static final HighlightText DEFAULT_INSTANCE;
        private static volatile Parser<HighlightText> PARSER;
        private String text_;
        private String highlightColor_;

        private HighlightText() {
            this.text_ = "";
            this.highlightColor_ = "";
        }

        public String getText() {
            return this.text_;
        }

        private void setText(String value) {
            value.getClass();
            this.text_ = value;
        }

        public String getHighlightColor() {
            return this.highlightColor_;
        }

        private void setHighlightColor(String value) {
            value.getClass();
            this.highlightColor_ = value;
        }

        public static HighlightText parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HighlightText parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(HighlightText prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HighlightText, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(HighlightText.DEFAULT_INSTANCE);
            }

            public String getText() {
                return this.instance.getText();
            }

            public Builder setText(String value) {
                copyOnWrite();
                this.instance.setText(value);
                return this;
            }

            public String getHighlightColor() {
                return this.instance.getHighlightColor();
            }

            public Builder setHighlightColor(String value) {
                copyOnWrite();
                this.instance.setHighlightColor(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HighlightText();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"text_", "highlightColor_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<HighlightText> parser = PARSER;
                    if (parser == null) {
                        synchronized (HighlightText.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<HighlightText>(DEFAULT_INSTANCE);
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
            HighlightText defaultInstance = new HighlightText();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(HighlightText.class, defaultInstance);
        }

        public static HighlightText getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HighlightText> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
