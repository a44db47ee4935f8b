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

public final class BrarimexProtoPk {
    private BrarimexProtoPk() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class PKInfo extends GeneratedMessageLite<PKInfo, PKInfo.Builder> implements MessageLiteOrBuilder {
        public static final int ROOM_ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int HEAD_FIELD_NUMBER = 3;
        public static final int SCORE_FIELD_NUMBER = 4;
        private static final PKInfo DEFAULT_INSTANCE;
        private static volatile Parser<PKInfo> PARSER;
        private String roomId_;
        private String name_;
        private String head_;
        private int score_;

        private PKInfo() {
            this.roomId_ = "";
            this.name_ = "";
            this.head_ = "";
        }

        public String getRoomId() {
            return this.roomId_;
        }

        private void setRoomId(String value) {
            value.getClass();
            this.roomId_ = value;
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

        public int getScore() {
            return this.score_;
        }

        private void setScore(int value) {
            this.score_ = value;
        }

        public static PKInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PKInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PKInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PKInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(PKInfo.DEFAULT_INSTANCE);
            }

            public String getRoomId() {
                return this.instance.getRoomId();
            }

            public Builder setRoomId(String value) {
                copyOnWrite();
                this.instance.setRoomId(value);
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

            public int getScore() {
                return this.instance.getScore();
            }

            public Builder setScore(int value) {
                copyOnWrite();
                this.instance.setScore(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PKInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"roomId_", "name_", "head_", "score_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<PKInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (PKInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<PKInfo>(DEFAULT_INSTANCE);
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
            PKInfo defaultInstance = new PKInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PKInfo.class, defaultInstance);
        }

        public static PKInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PKInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class PKUserInfo extends GeneratedMessageLite<PKUserInfo, PKUserInfo.Builder> implements MessageLiteOrBuilder {
        public static final int UID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int HEAD_FIELD_NUMBER = 3;
        public static final int SCORE_FIELD_NUMBER = 4;
        private static final PKUserInfo DEFAULT_INSTANCE;
        private static volatile Parser<PKUserInfo> PARSER;
        private String uid_;
        private String name_;
        private String head_;
        private int score_;

        private PKUserInfo() {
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

        public int getScore() {
            return this.score_;
        }

        private void setScore(int value) {
            this.score_ = value;
        }

        public static PKUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PKUserInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PKUserInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PKUserInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(PKUserInfo.DEFAULT_INSTANCE);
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

            public int getScore() {
                return this.instance.getScore();
            }

            public Builder setScore(int value) {
                copyOnWrite();
                this.instance.setScore(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PKUserInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"uid_", "name_", "head_", "score_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<PKUserInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (PKUserInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<PKUserInfo>(DEFAULT_INSTANCE);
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
            PKUserInfo defaultInstance = new PKUserInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PKUserInfo.class, defaultInstance);
        }

        public static PKUserInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PKUserInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class PKExtraInfo extends GeneratedMessageLite<PKExtraInfo, PKExtraInfo.Builder> implements MessageLiteOrBuilder {
        public static final int PID_FIELD_NUMBER = 1;
        public static final int TOTAL_TIME_FIELD_NUMBER = 2;
        public static final int LEFT_TIME_FIELD_NUMBER = 3;
        private static final PKExtraInfo DEFAULT_INSTANCE;
        private static volatile Parser<PKExtraInfo> PARSER;
        private String pid_;
        private int totalTime_;
        private int leftTime_;

        private PKExtraInfo() {
            this.pid_ = "";
        }

        public String getPid() {
            return this.pid_;
        }

        private void setPid(String value) {
            value.getClass();
            this.pid_ = value;
        }

        public int getTotalTime() {
            return this.totalTime_;
        }

        private void setTotalTime(int value) {
            this.totalTime_ = value;
        }

        public int getLeftTime() {
            return this.leftTime_;
        }

        private void setLeftTime(int value) {
            this.leftTime_ = value;
        }

        public static PKExtraInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PKExtraInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PKExtraInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PKExtraInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(PKExtraInfo.DEFAULT_INSTANCE);
            }

            public String getPid() {
                return this.instance.getPid();
            }

            public Builder setPid(String value) {
                copyOnWrite();
                this.instance.setPid(value);
                return this;
            }

            public int getTotalTime() {
                return this.instance.getTotalTime();
            }

            public Builder setTotalTime(int value) {
                copyOnWrite();
                this.instance.setTotalTime(value);
                return this;
            }

            public int getLeftTime() {
                return this.instance.getLeftTime();
            }

            public Builder setLeftTime(int value) {
                copyOnWrite();
                this.instance.setLeftTime(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PKExtraInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"pid_", "totalTime_", "leftTime_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<PKExtraInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (PKExtraInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<PKExtraInfo>(DEFAULT_INSTANCE);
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
            PKExtraInfo defaultInstance = new PKExtraInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PKExtraInfo.class, defaultInstance);
        }

        public static PKExtraInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PKExtraInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
