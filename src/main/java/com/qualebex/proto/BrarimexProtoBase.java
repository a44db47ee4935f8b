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

public final class BrarimexProtoBase {
    private BrarimexProtoBase() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class Login
            extends GeneratedMessageLite<BrarimexProtoBase.Login, BrarimexProtoBase.Login.Builder> implements
            MessageLiteOrBuilder {
        public static final int CLIENTSYSTEM_FIELD_NUMBER = 3;
        public static final int CLIENTVERSION_FIELD_NUMBER = 2;
        public static final int DEVICEID_FIELD_NUMBER = 4;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int MICVERSION_FIELD_NUMBER = 6;
        public static final int MUSICVERSION_FIELD_NUMBER = 7;
        public static final int ROOMMSGID_FIELD_NUMBER = 5;
        public static final int SLANG_FIELD_NUMBER = 8;
        private static final BrarimexProtoBase.Login DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoBase.Login> PARSER;
        private int clientSystem_;
        private int clientVersion_;
        private String deviceId_;
        private BrarimexProtoBase.MsgHeader header_;
        private int micVersion_;
        private int musicVersion_;
        private long roomMsgId_;
        private int slang_;

        /**
         * Builder for {@code Login} messages.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoBase.Login, Builder>
                implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoBase.Login.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return instance.getHeader();
            }

            public int getClientVersion() {
                return instance.getClientVersion();
            }

            public int getClientSystem() {
                return instance.getClientSystem();
            }

            public String getDeviceId() {
                return instance.getDeviceId();
            }

            public long getRoomMsgId() {
                return instance.getRoomMsgId();
            }

            public int getMicVersion() {
                return instance.getMicVersion();
            }

            public int getMusicVersion() {
                return instance.getMusicVersion();
            }

            public int getSlang() {
                return instance.getSlang();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                instance.setHeader(value);
                return this;
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader.Builder builder) {
                copyOnWrite();
                instance.setHeader(builder.build());
                return this;
            }

            public Builder setClientVersion(int clientVersion) {
                copyOnWrite();
                instance.setClientVersion(clientVersion);
                return this;
            }

            public Builder setClientSystem(int clientSystem) {
                copyOnWrite();
                instance.setClientSystem(clientSystem);
                return this;
            }

            public Builder setDeviceId(String deviceId) {
                copyOnWrite();
                instance.setDeviceId(deviceId);
                return this;
            }

            public Builder setRoomMsgId(long roomMsgId) {
                copyOnWrite();
                instance.setRoomMsgId(roomMsgId);
                return this;
            }

            public Builder setMicVersion(int micVersion) {
                copyOnWrite();
                instance.setMicVersion(micVersion);
                return this;
            }

            public Builder setMusicVersion(int musicVersion) {
                copyOnWrite();
                instance.setMusicVersion(musicVersion);
                return this;
            }

            public Builder setSlang(int slang) {
                copyOnWrite();
                instance.setSlang(slang);
                return this;
            }
        }

        public final void setClientSystem(int clientSystem) {
            this.clientSystem_ = clientSystem;
        }

        public final void setClientVersion(int clientVersion) {
            this.clientVersion_ = clientVersion;
        }

        public final void setDeviceId(String deviceId) {
            if (deviceId == null) {
                throw new NullPointerException();
            }
            this.deviceId_ = deviceId;
        }

        private void setHeader(BrarimexProtoBase.MsgHeader header) {
            if (header == null) {
                throw new NullPointerException();
            }
            this.header_ = header;
        }

        private void setMicVersion(int micVersion) {
            this.micVersion_ = micVersion;
        }

        private void setMusicVersion(int musicVersion) {
            this.musicVersion_ = musicVersion;
        }

        private void setRoomMsgId(long roomMsgId) {
            this.roomMsgId_ = roomMsgId;
        }

        private void setSlang(int slang) {
            this.slang_ = slang;
        }

        public BrarimexProtoBase.MsgHeader getHeader() {
            return this.header_ == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : this.header_;
        }

        public int getClientVersion() {
            return this.clientVersion_;
        }

        public int getClientSystem() {
            return this.clientSystem_;
        }

        public String getDeviceId() {
            return this.deviceId_;
        }

        public long getRoomMsgId() {
            return this.roomMsgId_;
        }

        public int getMicVersion() {
            return this.micVersion_;
        }

        public int getMusicVersion() {
            return this.musicVersion_;
        }

        public int getSlang() {
            return this.slang_;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        static {
            DEFAULT_INSTANCE = new BrarimexProtoBase.Login();
        }

        public Login() {
            this.deviceId_ = "";
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoBase.Login();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Field names in the order described by the encoded schema info
                    Object[] objects = new Object[]{"header_", "clientVersion_", "clientSystem_", "deviceId_", "roomMsgId_", "micVersion_", "musicVersion_", "slang_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\t\u0002\u0004\u0003\u0004\u0004\u0208\u0005\u0002\u0006\u0004\u0007\u0004\b\u0004", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoBase.Login> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoBase.Login.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoBase.Login.class, DEFAULT_INSTANCE);
        }
    }

    public static final class MsgHeader extends GeneratedMessageLite<BrarimexProtoBase.MsgHeader, BrarimexProtoBase.MsgHeader.Builder> implements MessageLiteOrBuilder {
        public static final int FROMUID_FIELD_NUMBER = 2;
        public static final int MSGID_FIELD_NUMBER = 1;
        public static final int REQUESTTIME_FIELD_NUMBER = 7;
        public static final int RESPONSEACK_FIELD_NUMBER = 5;
        public static final int ROOMID_FIELD_NUMBER = 4;
        public static final int TOKEN_FIELD_NUMBER = 3;
        public static final int VERSIONNAME_FIELD_NUMBER = 6;
        private static final BrarimexProtoBase.MsgHeader DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoBase.MsgHeader> PARSER;
        private String fromUid_;
        private long msgId_;
        private long requestTime_;
        private boolean responseAck_;
        private String roomID_;
        private String token_;
        private String versionName_;

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoBase.MsgHeader, Builder>
                implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoBase.MsgHeader.DEFAULT_INSTANCE);
            }

            public long getMsgId() {
                return instance.getMsgId();
            }

            public String getFromUid() {
                return instance.getFromUid();
            }

            public String getToken() {
                return instance.getToken();
            }

            public String getRoomID() {
                return instance.getRoomID();
            }

            public String getVersionName() {
                return instance.getVersionName();
            }

            public long getRequestTime() {
                return instance.getRequestTime();
            }

            public Builder setMsgId(long value) {
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }

            public Builder setFromUid(String value) {
                copyOnWrite();
                instance.setFromUid(value);
                return this;
            }

            public Builder setToken(String value) {
                copyOnWrite();
                instance.setToken(value);
                return this;
            }

            public Builder setRoomID(String value) {
                copyOnWrite();
                instance.setRoomID(value);
                return this;
            }

            public Builder setVersionName(String value) {
                copyOnWrite();
                instance.setVersionName(value);
                return this;
            }

            public Builder setRequestTime(long value) {
                copyOnWrite();
                instance.setRequestTime(value);
                return this;
            }
        }

        public long getMsgId() {
            return this.msgId_;
        }

        public String getFromUid() {
            return this.fromUid_;
        }

        public String getRoomID() {
            return this.roomID_;
        }

        public String getToken() {
            return this.token_;
        }

        public String getVersionName() {
            return this.versionName_;
        }

        public long getRequestTime() {
            return this.requestTime_;
        }

        public boolean getResponseAck() {
            return this.responseAck_;
        }

        public final void setFromUid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.fromUid_ = value;
        }

        private void setMsgId(long value) {
            this.msgId_ = value;
        }

        public final void setRequestTime(long value) {
            this.requestTime_ = value;
        }

        public final void setRoomID(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.roomID_ = value;
        }

        public final void setToken(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.token_ = value;
        }

        public final void setVersionName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.versionName_ = value;
        }

        public static BrarimexProtoBase.MsgHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            BrarimexProtoBase.MsgHeader defaultInstance = new BrarimexProtoBase.MsgHeader();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoBase.MsgHeader.class, defaultInstance);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public MsgHeader() {
            this.fromUid_ = "";
            this.token_ = "";
            this.roomID_ = "";
            this.versionName_ = "";
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoBase.MsgHeader();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Field names in the order described by the encoded schema info
                    Object[] objects = new Object[]{"msgId_", "fromUid_", "token_", "roomID_", "responseAck_", "versionName_", "requestTime_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u0002\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0208\u0007\u0002", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoBase.MsgHeader> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoBase.MsgHeader.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    }

    public static final class ResponseAck extends GeneratedMessageLite<BrarimexProtoBase.ResponseAck, BrarimexProtoBase.ResponseAck.Builder> implements MessageLiteOrBuilder {
        public static final int CODE_FIELD_NUMBER = 2;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int MSG_FIELD_NUMBER = 3;
        private static final BrarimexProtoBase.ResponseAck DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoBase.ResponseAck> PARSER;
        private int code_;
        private BrarimexProtoBase.MsgHeader header_;
        private String msg_;

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoBase.ResponseAck, Builder>
                implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoBase.ResponseAck.DEFAULT_INSTANCE);
            }

            public int getCode() {
                return instance.getCode();
            }
        }

        public int getCode() {
            return this.code_;
        }

        public static BrarimexProtoBase.ResponseAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BrarimexProtoBase.ResponseAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        static {
            BrarimexProtoBase.ResponseAck defaultInstance = new BrarimexProtoBase.ResponseAck();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoBase.ResponseAck.class, defaultInstance);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public ResponseAck() {
            this.msg_ = "";
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoBase.ResponseAck();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Field names in the order described by the encoded schema info
                    Object[] objects = new Object[]{"header_", "code_", "msg_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0004\u0003\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoBase.ResponseAck> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoBase.ResponseAck.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    }

    public static final class GateMsg extends GeneratedMessageLite<GateMsg, GateMsg.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private static final GateMsg DEFAULT_INSTANCE;
        private static volatile Parser<GateMsg> PARSER;
        private BrarimexProtoBase.MsgHeader header_;

        private GateMsg() {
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

        public static GateMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GateMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GateMsg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GateMsg, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(GateMsg.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GateMsg();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GateMsg> parser = PARSER;
                    if (parser == null) {
                        synchronized (GateMsg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<GateMsg>(DEFAULT_INSTANCE);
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
            GateMsg defaultInstance = new GateMsg();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(GateMsg.class, defaultInstance);
        }

        public static GateMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GateMsg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class HeartAck extends GeneratedMessageLite<HeartAck, HeartAck.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private static final HeartAck DEFAULT_INSTANCE;
        private static volatile Parser<HeartAck> PARSER;
        private BrarimexProtoBase.MsgHeader header_;

        private HeartAck() {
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

        public static HeartAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HeartAck parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(HeartAck prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HeartAck, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(HeartAck.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HeartAck();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<HeartAck> parser = PARSER;
                    if (parser == null) {
                        synchronized (HeartAck.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<HeartAck>(DEFAULT_INSTANCE);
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
            HeartAck defaultInstance = new HeartAck();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(HeartAck.class, defaultInstance);
        }

        public static HeartAck getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HeartAck> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class ClientRecvAck extends GeneratedMessageLite<ClientRecvAck, ClientRecvAck.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int MSG_ID_FIELD_NUMBER = 2;
        public static final int CMD_FIELD_NUMBER = 3;
        private static final ClientRecvAck DEFAULT_INSTANCE;
        private static volatile Parser<ClientRecvAck> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private long msgId_;
        private int cmd_;

        private ClientRecvAck() {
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

        public long getMsgId() {
            return this.msgId_;
        }

        private void setMsgId(long value) {
            this.msgId_ = value;
        }

        public int getCmd() {
            return this.cmd_;
        }

        private void setCmd(int value) {
            this.cmd_ = value;
        }

        public static ClientRecvAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ClientRecvAck parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ClientRecvAck prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ClientRecvAck, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(ClientRecvAck.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public long getMsgId() {
                return this.instance.getMsgId();
            }

            public Builder setMsgId(long value) {
                copyOnWrite();
                this.instance.setMsgId(value);
                return this;
            }

            public int getCmd() {
                return this.instance.getCmd();
            }

            public Builder setCmd(int value) {
                copyOnWrite();
                this.instance.setCmd(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ClientRecvAck();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "msgId_", "cmd_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0002\u0003\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<ClientRecvAck> parser = PARSER;
                    if (parser == null) {
                        synchronized (ClientRecvAck.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ClientRecvAck>(DEFAULT_INSTANCE);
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
            ClientRecvAck defaultInstance = new ClientRecvAck();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ClientRecvAck.class, defaultInstance);
        }

        public static ClientRecvAck getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ClientRecvAck> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
