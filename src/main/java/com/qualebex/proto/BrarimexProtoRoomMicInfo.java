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

public final class BrarimexProtoRoomMicInfo {
    private BrarimexProtoRoomMicInfo() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class RoomMicInfo extends GeneratedMessageLite<RoomMicInfo, RoomMicInfo.Builder> implements MessageLiteOrBuilder {
        public static final int INDEX_FIELD_NUMBER = 1;
        public static final int AID_FIELD_NUMBER = 2;
        public static final int MUTE_FIELD_NUMBER = 3;
        public static final int LOCK_FIELD_NUMBER = 4;
        public static final int NAME_FIELD_NUMBER = 5;
        public static final int HEAD_FIELD_NUMBER = 6;
        private static final RoomMicInfo DEFAULT_INSTANCE;
        private static volatile Parser<RoomMicInfo> PARSER;
        private int index_;
        private String aid_;
        private int mute_;
        private int lock_;
        private String name_;
        private String head_;

        private RoomMicInfo() {
            this.aid_ = "";
            this.name_ = "";
            this.head_ = "";
        }

        public int getIndex() {
            return this.index_;
        }

        private void setIndex(int value) {
            this.index_ = value;
        }

        public String getAid() {
            return this.aid_;
        }

        private void setAid(String value) {
            value.getClass();
            this.aid_ = value;
        }

        public int getMute() {
            return this.mute_;
        }

        private void setMute(int value) {
            this.mute_ = value;
        }

        public int getLock() {
            return this.lock_;
        }

        private void setLock(int value) {
            this.lock_ = value;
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

        public static RoomMicInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomMicInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RoomMicInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RoomMicInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(RoomMicInfo.DEFAULT_INSTANCE);
            }

            public int getIndex() {
                return this.instance.getIndex();
            }

            public Builder setIndex(int value) {
                copyOnWrite();
                this.instance.setIndex(value);
                return this;
            }

            public String getAid() {
                return this.instance.getAid();
            }

            public Builder setAid(String value) {
                copyOnWrite();
                this.instance.setAid(value);
                return this;
            }

            public int getMute() {
                return this.instance.getMute();
            }

            public Builder setMute(int value) {
                copyOnWrite();
                this.instance.setMute(value);
                return this;
            }

            public int getLock() {
                return this.instance.getLock();
            }

            public Builder setLock(int value) {
                copyOnWrite();
                this.instance.setLock(value);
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
                    return new RoomMicInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"index_", "aid_", "mute_", "lock_", "name_", "head_"};
                    String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0208\u0006\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<RoomMicInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (RoomMicInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<RoomMicInfo>(DEFAULT_INSTANCE);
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
            RoomMicInfo defaultInstance = new RoomMicInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(RoomMicInfo.class, defaultInstance);
        }

        public static RoomMicInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RoomMicInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
