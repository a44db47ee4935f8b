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

public final class BrarimexProtoChat {
    private BrarimexProtoChat() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class ChatMsgMessage extends GeneratedMessageLite<ChatMsgMessage, ChatMsgMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int FROM_UID_FIELD_NUMBER = 2;
        public static final int FROM_UNAME_FIELD_NUMBER = 3;
        public static final int MSG_ID_FIELD_NUMBER = 4;
        public static final int MSG_TYPE_FIELD_NUMBER = 5;
        public static final int MSG_FIELD_NUMBER = 6;
        public static final int INFO_FIELD_NUMBER = 7;
        public static final int TIMESTAMP_FIELD_NUMBER = 8;
        private static final ChatMsgMessage DEFAULT_INSTANCE;
        private static volatile Parser<ChatMsgMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String fromUid_;
        private BrarimexProtoUname.Uname fromUName_;
        private String msgId_;
        private int msgType_;
        private String msg_;
        private String info_;
        private long timestamp_;

        private ChatMsgMessage() {
            this.fromUid_ = "";
            this.msgId_ = "";
            this.msg_ = "";
            this.info_ = "";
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

        public String getFromUid() {
            return this.fromUid_;
        }

        private void setFromUid(String value) {
            value.getClass();
            this.fromUid_ = value;
        }

        public boolean hasFromUName() {
            return this.fromUName_ != null;
        }

        public BrarimexProtoUname.Uname getFromUName() {
            return this.fromUName_ == null ? BrarimexProtoUname.Uname.getDefaultInstance() : this.fromUName_;
        }

        private void setFromUName(BrarimexProtoUname.Uname value) {
            value.getClass();
            this.fromUName_ = value;
        }

        public String getMsgId() {
            return this.msgId_;
        }

        private void setMsgId(String value) {
            value.getClass();
            this.msgId_ = value;
        }

        public int getMsgType() {
            return this.msgType_;
        }

        private void setMsgType(int value) {
            this.msgType_ = value;
        }

        public String getMsg() {
            return this.msg_;
        }

        private void setMsg(String value) {
            value.getClass();
            this.msg_ = value;
        }

        public String getInfo() {
            return this.info_;
        }

        private void setInfo(String value) {
            value.getClass();
            this.info_ = value;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        private void setTimestamp(long value) {
            this.timestamp_ = value;
        }

        public static ChatMsgMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatMsgMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ChatMsgMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ChatMsgMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(ChatMsgMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public String getFromUid() {
                return this.instance.getFromUid();
            }

            public Builder setFromUid(String value) {
                copyOnWrite();
                this.instance.setFromUid(value);
                return this;
            }

            public BrarimexProtoUname.Uname getFromUName() {
                return this.instance.getFromUName();
            }

            public Builder setFromUName(BrarimexProtoUname.Uname value) {
                copyOnWrite();
                this.instance.setFromUName(value);
                return this;
            }

            public String getMsgId() {
                return this.instance.getMsgId();
            }

            public Builder setMsgId(String value) {
                copyOnWrite();
                this.instance.setMsgId(value);
                return this;
            }

            public int getMsgType() {
                return this.instance.getMsgType();
            }

            public Builder setMsgType(int value) {
                copyOnWrite();
                this.instance.setMsgType(value);
                return this;
            }

            public String getMsg() {
                return this.instance.getMsg();
            }

            public Builder setMsg(String value) {
                copyOnWrite();
                this.instance.setMsg(value);
                return this;
            }

            public String getInfo() {
                return this.instance.getInfo();
            }

            public Builder setInfo(String value) {
                copyOnWrite();
                this.instance.setInfo(value);
                return this;
            }

            public long getTimestamp() {
                return this.instance.getTimestamp();
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                this.instance.setTimestamp(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChatMsgMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "fromUid_", "fromUName_", "msgId_", "msgType_", "msg_", "info_", "timestamp_"};
                    String info = "\u0000\u0008\u0000\u0000\u0001\u0008\u0008\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0009\u0004\u0208\u0005\u0004\u0006\u0208\u0007\u0208\u0008\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<ChatMsgMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChatMsgMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ChatMsgMessage>(DEFAULT_INSTANCE);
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
            ChatMsgMessage defaultInstance = new ChatMsgMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ChatMsgMessage.class, defaultInstance);
        }

        public static ChatMsgMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChatMsgMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class RecallMsgMessage extends GeneratedMessageLite<RecallMsgMessage, RecallMsgMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int FROM_UID_FIELD_NUMBER = 2;
        public static final int MSG_ID_FIELD_NUMBER = 3;
        private static final RecallMsgMessage DEFAULT_INSTANCE;
        private static volatile Parser<RecallMsgMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String fromUid_;
        private String msgId_;

        private RecallMsgMessage() {
            this.fromUid_ = "";
            this.msgId_ = "";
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

        public String getFromUid() {
            return this.fromUid_;
        }

        private void setFromUid(String value) {
            value.getClass();
            this.fromUid_ = value;
        }

        public String getMsgId() {
            return this.msgId_;
        }

        private void setMsgId(String value) {
            value.getClass();
            this.msgId_ = value;
        }

        public static RecallMsgMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecallMsgMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RecallMsgMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RecallMsgMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(RecallMsgMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public String getFromUid() {
                return this.instance.getFromUid();
            }

            public Builder setFromUid(String value) {
                copyOnWrite();
                this.instance.setFromUid(value);
                return this;
            }

            public String getMsgId() {
                return this.instance.getMsgId();
            }

            public Builder setMsgId(String value) {
                copyOnWrite();
                this.instance.setMsgId(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecallMsgMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "fromUid_", "msgId_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<RecallMsgMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (RecallMsgMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<RecallMsgMessage>(DEFAULT_INSTANCE);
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
            RecallMsgMessage defaultInstance = new RecallMsgMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(RecallMsgMessage.class, defaultInstance);
        }

        public static RecallMsgMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RecallMsgMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class LikeMsgMessage extends GeneratedMessageLite<LikeMsgMessage, LikeMsgMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int FROM_UID_FIELD_NUMBER = 2;
        public static final int MSG_ID_FIELD_NUMBER = 3;
        public static final int LIKE_FIELD_NUMBER = 4;
        private static final LikeMsgMessage DEFAULT_INSTANCE;
        private static volatile Parser<LikeMsgMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String fromUid_;
        private String msgId_;
        private String like_;

        private LikeMsgMessage() {
            this.fromUid_ = "";
            this.msgId_ = "";
            this.like_ = "";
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

        public String getFromUid() {
            return this.fromUid_;
        }

        private void setFromUid(String value) {
            value.getClass();
            this.fromUid_ = value;
        }

        public String getMsgId() {
            return this.msgId_;
        }

        private void setMsgId(String value) {
            value.getClass();
            this.msgId_ = value;
        }

        public String getLike() {
            return this.like_;
        }

        private void setLike(String value) {
            value.getClass();
            this.like_ = value;
        }

        public static LikeMsgMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LikeMsgMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(LikeMsgMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LikeMsgMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(LikeMsgMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public String getFromUid() {
                return this.instance.getFromUid();
            }

            public Builder setFromUid(String value) {
                copyOnWrite();
                this.instance.setFromUid(value);
                return this;
            }

            public String getMsgId() {
                return this.instance.getMsgId();
            }

            public Builder setMsgId(String value) {
                copyOnWrite();
                this.instance.setMsgId(value);
                return this;
            }

            public String getLike() {
                return this.instance.getLike();
            }

            public Builder setLike(String value) {
                copyOnWrite();
                this.instance.setLike(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LikeMsgMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "fromUid_", "msgId_", "like_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<LikeMsgMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (LikeMsgMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<LikeMsgMessage>(DEFAULT_INSTANCE);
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
            LikeMsgMessage defaultInstance = new LikeMsgMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(LikeMsgMessage.class, defaultInstance);
        }

        public static LikeMsgMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LikeMsgMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class NoticeMessage extends GeneratedMessageLite<NoticeMessage, NoticeMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int MSG_TYPE_FIELD_NUMBER = 2;
        public static final int BODY_FIELD_NUMBER = 3;
        private static final NoticeMessage DEFAULT_INSTANCE;
        private static volatile Parser<NoticeMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int msgType_;
        private String body_;

        private NoticeMessage() {
            this.body_ = "";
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

        public int getMsgType() {
            return this.msgType_;
        }

        private void setMsgType(int value) {
            this.msgType_ = value;
        }

        public String getBody() {
            return this.body_;
        }

        private void setBody(String value) {
            value.getClass();
            this.body_ = value;
        }

        public static NoticeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NoticeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NoticeMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NoticeMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(NoticeMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public int getMsgType() {
                return this.instance.getMsgType();
            }

            public Builder setMsgType(int value) {
                copyOnWrite();
                this.instance.setMsgType(value);
                return this;
            }

            public String getBody() {
                return this.instance.getBody();
            }

            public Builder setBody(String value) {
                copyOnWrite();
                this.instance.setBody(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NoticeMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "msgType_", "body_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0004\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<NoticeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (NoticeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<NoticeMessage>(DEFAULT_INSTANCE);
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
            NoticeMessage defaultInstance = new NoticeMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(NoticeMessage.class, defaultInstance);
        }

        public static NoticeMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NoticeMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class FriendApplyMessage extends GeneratedMessageLite<FriendApplyMessage, FriendApplyMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int AID_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 3;
        public static final int HEAD_FIELD_NUMBER = 4;
        public static final int BODY_FIELD_NUMBER = 5;
        private static final FriendApplyMessage DEFAULT_INSTANCE;
        private static volatile Parser<FriendApplyMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String aid_;
        private String name_;
        private String head_;
        private String body_;

        private FriendApplyMessage() {
            this.aid_ = "";
            this.name_ = "";
            this.head_ = "";
            this.body_ = "";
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

        public String getAid() {
            return this.aid_;
        }

        private void setAid(String value) {
            value.getClass();
            this.aid_ = value;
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

        public String getBody() {
            return this.body_;
        }

        private void setBody(String value) {
            value.getClass();
            this.body_ = value;
        }

        public static FriendApplyMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FriendApplyMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(FriendApplyMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<FriendApplyMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(FriendApplyMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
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

            public String getBody() {
                return this.instance.getBody();
            }

            public Builder setBody(String value) {
                copyOnWrite();
                this.instance.setBody(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FriendApplyMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "aid_", "name_", "head_", "body_"};
                    String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<FriendApplyMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (FriendApplyMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<FriendApplyMessage>(DEFAULT_INSTANCE);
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
            FriendApplyMessage defaultInstance = new FriendApplyMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(FriendApplyMessage.class, defaultInstance);
        }

        public static FriendApplyMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FriendApplyMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class OfficialMessage extends GeneratedMessageLite<OfficialMessage, OfficialMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int MSG_TYPE_FIELD_NUMBER = 2;
        public static final int TITLE_FIELD_NUMBER = 3;
        public static final int BODY_FIELD_NUMBER = 4;
        private static final OfficialMessage DEFAULT_INSTANCE;
        private static volatile Parser<OfficialMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int msgType_;
        private String title_;
        private String body_;

        private OfficialMessage() {
            this.title_ = "";
            this.body_ = "";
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

        public int getMsgType() {
            return this.msgType_;
        }

        private void setMsgType(int value) {
            this.msgType_ = value;
        }

        public String getTitle() {
            return this.title_;
        }

        private void setTitle(String value) {
            value.getClass();
            this.title_ = value;
        }

        public String getBody() {
            return this.body_;
        }

        private void setBody(String value) {
            value.getClass();
            this.body_ = value;
        }

        public static OfficialMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OfficialMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(OfficialMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<OfficialMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(OfficialMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public int getMsgType() {
                return this.instance.getMsgType();
            }

            public Builder setMsgType(int value) {
                copyOnWrite();
                this.instance.setMsgType(value);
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

            public String getBody() {
                return this.instance.getBody();
            }

            public Builder setBody(String value) {
                copyOnWrite();
                this.instance.setBody(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new OfficialMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "msgType_", "title_", "body_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0004\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<OfficialMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (OfficialMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<OfficialMessage>(DEFAULT_INSTANCE);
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
            OfficialMessage defaultInstance = new OfficialMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(OfficialMessage.class, defaultInstance);
        }

        public static OfficialMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<OfficialMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class PrivateChatTipMessage extends GeneratedMessageLite<PrivateChatTipMessage, PrivateChatTipMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int AID_FIELD_NUMBER = 2;
        public static final int TIP_EN_FIELD_NUMBER = 3;
        public static final int TIP_AR_FIELD_NUMBER = 4;
        private static final PrivateChatTipMessage DEFAULT_INSTANCE;
        private static volatile Parser<PrivateChatTipMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String aid_;
        private String tipEn_;
        private String tipAr_;

        private PrivateChatTipMessage() {
            this.aid_ = "";
            this.tipEn_ = "";
            this.tipAr_ = "";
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

        public String getAid() {
            return this.aid_;
        }

        private void setAid(String value) {
            value.getClass();
            this.aid_ = value;
        }

        public String getTipEn() {
            return this.tipEn_;
        }

        private void setTipEn(String value) {
            value.getClass();
            this.tipEn_ = value;
        }

        public String getTipAr() {
            return this.tipAr_;
        }

        private void setTipAr(String value) {
            value.getClass();
            this.tipAr_ = value;
        }

        public static PrivateChatTipMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PrivateChatTipMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PrivateChatTipMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PrivateChatTipMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(PrivateChatTipMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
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

            public String getTipEn() {
                return this.instance.getTipEn();
            }

            public Builder setTipEn(String value) {
                copyOnWrite();
                this.instance.setTipEn(value);
                return this;
            }

            public String getTipAr() {
                return this.instance.getTipAr();
            }

            public Builder setTipAr(String value) {
                copyOnWrite();
                this.instance.setTipAr(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PrivateChatTipMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "aid_", "tipEn_", "tipAr_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<PrivateChatTipMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (PrivateChatTipMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<PrivateChatTipMessage>(DEFAULT_INSTANCE);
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
            PrivateChatTipMessage defaultInstance = new PrivateChatTipMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PrivateChatTipMessage.class, defaultInstance);
        }

        public static PrivateChatTipMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PrivateChatTipMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
