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

public final class BrarimexProtoUname {
    private BrarimexProtoUname() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class Uname extends GeneratedMessageLite<Uname, Uname.Builder> implements MessageLiteOrBuilder {
        public static final int UID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int HEAD_FIELD_NUMBER = 3;
        public static final int VIP_FIELD_NUMBER = 4;
        public static final int LEVEL_FIELD_NUMBER = 5;
        public static final int ROLE_FIELD_NUMBER = 6;
        public static final int IDENTIFY_FIELD_NUMBER = 7;
        public static final int RID_FIELD_NUMBER = 8;
        public static final int BADGE_LIST_FIELD_NUMBER = 9;
        public static final int IS_NEW_USER_FIELD_NUMBER = 10;
        public static final int RID_INFO_FIELD_NUMBER = 11;
        public static final int BID_FIELD_NUMBER = 12;
        public static final int VIP_MEDAL_FIELD_NUMBER = 13;
        private static final Uname DEFAULT_INSTANCE;
        private static volatile Parser<Uname> PARSER;
        private String uid_;
        private String name_;
        private String head_;
        private int vip_;
        private int level_;
        private int role_;
        private int identify_;
        private int rid_;
        private Internal.ProtobufList<String> badgeList_;
        private int isNewUser_;
        private BrarimexProtoUname.RidInfo ridInfo_;
        private String bid_;
        private String vipMedal_;

        private Uname() {
            this.uid_ = "";
            this.name_ = "";
            this.head_ = "";
            this.badgeList_ = emptyProtobufList();
            this.bid_ = "";
            this.vipMedal_ = "";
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

        public int getVip() {
            return this.vip_;
        }

        private void setVip(int value) {
            this.vip_ = value;
        }

        public int getLevel() {
            return this.level_;
        }

        private void setLevel(int value) {
            this.level_ = value;
        }

        public int getRole() {
            return this.role_;
        }

        private void setRole(int value) {
            this.role_ = value;
        }

        public int getIdentify() {
            return this.identify_;
        }

        private void setIdentify(int value) {
            this.identify_ = value;
        }

        public int getRid() {
            return this.rid_;
        }

        private void setRid(int value) {
            this.rid_ = value;
        }

        public List<String> getBadgeListList() {
            return this.badgeList_;
        }

        // The whole list, as the app's Kotlin code reads it (uname.badgeList).
        public List<String> getBadgeList() {
            return this.badgeList_;
        }

        public int getBadgeListCount() {
            return this.badgeList_.size();
        }

        public String getBadgeList(int index) {
            return this.badgeList_.get(index);
        }

        private void ensureBadgeListIsMutable() {
            if (!this.badgeList_.isModifiable()) {
                this.badgeList_ = GeneratedMessageLite.mutableCopy(this.badgeList_);
            }
        }

        private void addBadgeList(String value) {
            value.getClass();
            ensureBadgeListIsMutable();
            this.badgeList_.add(value);
        }

        private void addAllBadgeList(Iterable<? extends String> values) {
            ensureBadgeListIsMutable();
            AbstractMessageLite.addAll(values, this.badgeList_);
        }

        public int getIsNewUser() {
            return this.isNewUser_;
        }

        private void setIsNewUser(int value) {
            this.isNewUser_ = value;
        }

        public boolean hasRidInfo() {
            return this.ridInfo_ != null;
        }

        public BrarimexProtoUname.RidInfo getRidInfo() {
            return this.ridInfo_ == null ? BrarimexProtoUname.RidInfo.getDefaultInstance() : this.ridInfo_;
        }

        private void setRidInfo(BrarimexProtoUname.RidInfo value) {
            value.getClass();
            this.ridInfo_ = value;
        }

        public String getBid() {
            return this.bid_;
        }

        private void setBid(String value) {
            value.getClass();
            this.bid_ = value;
        }

        public String getVipMedal() {
            return this.vipMedal_;
        }

        private void setVipMedal(String value) {
            value.getClass();
            this.vipMedal_ = value;
        }

        public static Uname parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Uname parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Uname prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Uname, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Uname.DEFAULT_INSTANCE);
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

            public int getVip() {
                return this.instance.getVip();
            }

            public Builder setVip(int value) {
                copyOnWrite();
                this.instance.setVip(value);
                return this;
            }

            public int getLevel() {
                return this.instance.getLevel();
            }

            public Builder setLevel(int value) {
                copyOnWrite();
                this.instance.setLevel(value);
                return this;
            }

            public int getRole() {
                return this.instance.getRole();
            }

            public Builder setRole(int value) {
                copyOnWrite();
                this.instance.setRole(value);
                return this;
            }

            public int getIdentify() {
                return this.instance.getIdentify();
            }

            public Builder setIdentify(int value) {
                copyOnWrite();
                this.instance.setIdentify(value);
                return this;
            }

            public int getRid() {
                return this.instance.getRid();
            }

            public Builder setRid(int value) {
                copyOnWrite();
                this.instance.setRid(value);
                return this;
            }

            public List<String> getBadgeListList() {
                return Collections.unmodifiableList(this.instance.getBadgeListList());
            }

            public Builder addBadgeList(String value) {
                copyOnWrite();
                this.instance.addBadgeList(value);
                return this;
            }

            public Builder addAllBadgeList(Iterable<? extends String> values) {
                copyOnWrite();
                this.instance.addAllBadgeList(values);
                return this;
            }

            public int getIsNewUser() {
                return this.instance.getIsNewUser();
            }

            public Builder setIsNewUser(int value) {
                copyOnWrite();
                this.instance.setIsNewUser(value);
                return this;
            }

            public BrarimexProtoUname.RidInfo getRidInfo() {
                return this.instance.getRidInfo();
            }

            public Builder setRidInfo(BrarimexProtoUname.RidInfo value) {
                copyOnWrite();
                this.instance.setRidInfo(value);
                return this;
            }

            public String getBid() {
                return this.instance.getBid();
            }

            public Builder setBid(String value) {
                copyOnWrite();
                this.instance.setBid(value);
                return this;
            }

            public String getVipMedal() {
                return this.instance.getVipMedal();
            }

            public Builder setVipMedal(String value) {
                copyOnWrite();
                this.instance.setVipMedal(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Uname();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"uid_", "name_", "head_", "vip_", "level_", "role_", "identify_", "rid_", "badgeList_", "isNewUser_", "ridInfo_", "bid_", "vipMedal_"};
                    String info = "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\u0008\u0004\u0009\u021a\n\u0004\u000b\u0009\u000c\u0208\r\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Uname> parser = PARSER;
                    if (parser == null) {
                        synchronized (Uname.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<Uname>(DEFAULT_INSTANCE);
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
            Uname defaultInstance = new Uname();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Uname.class, defaultInstance);
        }

        public static Uname getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Uname> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class UserInfo extends GeneratedMessageLite<UserInfo, UserInfo.Builder> implements MessageLiteOrBuilder {
        public static final int UID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int HEAD_FIELD_NUMBER = 3;
        private static final UserInfo DEFAULT_INSTANCE;
        private static volatile Parser<UserInfo> PARSER;
        private String uid_;
        private String name_;
        private String head_;

        private UserInfo() {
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

        public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UserInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UserInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(UserInfo.DEFAULT_INSTANCE);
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
                    return new UserInfo();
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
                    Parser<UserInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<UserInfo>(DEFAULT_INSTANCE);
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
            UserInfo defaultInstance = new UserInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(UserInfo.class, defaultInstance);
        }

        public static UserInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UserInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class RidInfo extends GeneratedMessageLite<RidInfo, RidInfo.Builder> implements MessageLiteOrBuilder {
        public static final int RID_FIELD_NUMBER = 1;
        public static final int LEVEL_FIELD_NUMBER = 2;
        private static final RidInfo DEFAULT_INSTANCE;
        private static volatile Parser<RidInfo> PARSER;
        private String rid_;
        private int level_;

        private RidInfo() {
            this.rid_ = "";
        }

        public String getRid() {
            return this.rid_;
        }

        private void setRid(String value) {
            value.getClass();
            this.rid_ = value;
        }

        public int getLevel() {
            return this.level_;
        }

        private void setLevel(int value) {
            this.level_ = value;
        }

        public static RidInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RidInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RidInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RidInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(RidInfo.DEFAULT_INSTANCE);
            }

            public String getRid() {
                return this.instance.getRid();
            }

            public Builder setRid(String value) {
                copyOnWrite();
                this.instance.setRid(value);
                return this;
            }

            public int getLevel() {
                return this.instance.getLevel();
            }

            public Builder setLevel(int value) {
                copyOnWrite();
                this.instance.setLevel(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RidInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"rid_", "level_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<RidInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (RidInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<RidInfo>(DEFAULT_INSTANCE);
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
            RidInfo defaultInstance = new RidInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(RidInfo.class, defaultInstance);
        }

        public static RidInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RidInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class RankInfoList extends GeneratedMessageLite<RankInfoList, RankInfoList.Builder> implements MessageLiteOrBuilder {
        public static final int UID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int HEAD_FIELD_NUMBER = 3;
        public static final int RANK_FIELD_NUMBER = 4;
        private static final RankInfoList DEFAULT_INSTANCE;
        private static volatile Parser<RankInfoList> PARSER;
        private String uid_;
        private String name_;
        private String head_;
        private int rank_;

        private RankInfoList() {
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

        public int getRank() {
            return this.rank_;
        }

        private void setRank(int value) {
            this.rank_ = value;
        }

        public static RankInfoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RankInfoList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RankInfoList prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RankInfoList, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(RankInfoList.DEFAULT_INSTANCE);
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

            public int getRank() {
                return this.instance.getRank();
            }

            public Builder setRank(int value) {
                copyOnWrite();
                this.instance.setRank(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RankInfoList();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"uid_", "name_", "head_", "rank_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<RankInfoList> parser = PARSER;
                    if (parser == null) {
                        synchronized (RankInfoList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<RankInfoList>(DEFAULT_INSTANCE);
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
            RankInfoList defaultInstance = new RankInfoList();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(RankInfoList.class, defaultInstance);
        }

        public static RankInfoList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RankInfoList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class RoomInfo extends GeneratedMessageLite<RoomInfo, RoomInfo.Builder> implements MessageLiteOrBuilder {
        public static final int ROOM_ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int HEAD_FIELD_NUMBER = 3;
        public static final int RID_INFO_FIELD_NUMBER = 4;
        private static final RoomInfo DEFAULT_INSTANCE;
        private static volatile Parser<RoomInfo> PARSER;
        private String roomId_;
        private String name_;
        private String head_;
        private BrarimexProtoUname.RidInfo ridInfo_;

        private RoomInfo() {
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

        public boolean hasRidInfo() {
            return this.ridInfo_ != null;
        }

        public BrarimexProtoUname.RidInfo getRidInfo() {
            return this.ridInfo_ == null ? BrarimexProtoUname.RidInfo.getDefaultInstance() : this.ridInfo_;
        }

        private void setRidInfo(BrarimexProtoUname.RidInfo value) {
            value.getClass();
            this.ridInfo_ = value;
        }

        public static RoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RoomInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RoomInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(RoomInfo.DEFAULT_INSTANCE);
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

            public BrarimexProtoUname.RidInfo getRidInfo() {
                return this.instance.getRidInfo();
            }

            public Builder setRidInfo(BrarimexProtoUname.RidInfo value) {
                copyOnWrite();
                this.instance.setRidInfo(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RoomInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"roomId_", "name_", "head_", "ridInfo_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<RoomInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (RoomInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<RoomInfo>(DEFAULT_INSTANCE);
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
            RoomInfo defaultInstance = new RoomInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(RoomInfo.class, defaultInstance);
        }

        public static RoomInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RoomInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
