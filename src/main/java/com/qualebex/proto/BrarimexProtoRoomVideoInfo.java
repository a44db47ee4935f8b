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

public final class BrarimexProtoRoomVideoInfo {
    private BrarimexProtoRoomVideoInfo() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class RoomVideoInfo extends GeneratedMessageLite<RoomVideoInfo, RoomVideoInfo.Builder> implements MessageLiteOrBuilder {
        public static final int VIDEO_ID_FIELD_NUMBER = 1;
        public static final int TITLE_FIELD_NUMBER = 2;
        public static final int COVER_FIELD_NUMBER = 3;
        public static final int STATUS_FIELD_NUMBER = 4;
        public static final int DURATION_FIELD_NUMBER = 5;
        private static final RoomVideoInfo DEFAULT_INSTANCE;
        private static volatile Parser<RoomVideoInfo> PARSER;
        private String videoId_;
        private String title_;
        private String cover_;
        private int status_;
        private long duration_;

        private RoomVideoInfo() {
            this.videoId_ = "";
            this.title_ = "";
            this.cover_ = "";
        }

        public String getVideoId() {
            return this.videoId_;
        }

        private void setVideoId(String value) {
            value.getClass();
            this.videoId_ = value;
        }

        public String getTitle() {
            return this.title_;
        }

        private void setTitle(String value) {
            value.getClass();
            this.title_ = value;
        }

        public String getCover() {
            return this.cover_;
        }

        private void setCover(String value) {
            value.getClass();
            this.cover_ = value;
        }

        public int getStatus() {
            return this.status_;
        }

        private void setStatus(int value) {
            this.status_ = value;
        }

        /** the video's length in seconds */
        public long getDuration() {
            return this.duration_;
        }

        public static RoomVideoInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomVideoInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RoomVideoInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RoomVideoInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(RoomVideoInfo.DEFAULT_INSTANCE);
            }

            public String getVideoId() {
                return this.instance.getVideoId();
            }

            public Builder setVideoId(String value) {
                copyOnWrite();
                this.instance.setVideoId(value);
                return this;
            }

            public String getTitle() {
                return this.instance.getTitle();
            }

            public Builder setTitle(String value) {
                copyOnWrite();
                this.instance.setTitle(value);
                return this;
            }

            public String getCover() {
                return this.instance.getCover();
            }

            public Builder setCover(String value) {
                copyOnWrite();
                this.instance.setCover(value);
                return this;
            }

            public int getStatus() {
                return this.instance.getStatus();
            }

            public Builder setStatus(int value) {
                copyOnWrite();
                this.instance.setStatus(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RoomVideoInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"videoId_", "title_", "cover_", "status_", "duration_"};
                    String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<RoomVideoInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (RoomVideoInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<RoomVideoInfo>(DEFAULT_INSTANCE);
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
            RoomVideoInfo defaultInstance = new RoomVideoInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(RoomVideoInfo.class, defaultInstance);
        }

        public static RoomVideoInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RoomVideoInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
