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

public final class BrarimexProtoUser {
    private BrarimexProtoUser() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class FollowChangeMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    BrarimexProtoUser.FollowChangeMessage, BrarimexProtoUser.FollowChangeMessage.Builder> implements
            MessageLiteOrBuilder {
        public FollowChangeMessage() {
            followerStr_ = "";
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int NEWFANS_FIELD_NUMBER = 2;
        private int newFans_;
        /**
         * <code>int32 newFans = 2;</code>
         */
        public int getNewFans() {
            return newFans_;
        }

        public static final int FOLLOWERSTR_FIELD_NUMBER = 3;
        private String followerStr_;
        /**
         * <code>string followerStr = 3;</code>
         */
        public String getFollowerStr() {
            return followerStr_;
        }

        public static BrarimexProtoUser.FollowChangeMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoUser.FollowChangeMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "header_",
                            "newFans_",
                            "followerStr_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0004" +
                                    "\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoUser.FollowChangeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoUser.FollowChangeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoUser.FollowChangeMessage>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final BrarimexProtoUser.FollowChangeMessage DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new BrarimexProtoUser.FollowChangeMessage();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoUser.FollowChangeMessage.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoUser.FollowChangeMessage> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoUser.FollowChangeMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class GetGiftBagMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    BrarimexProtoUser.GetGiftBagMessage, BrarimexProtoUser.GetGiftBagMessage.Builder> implements
            MessageLiteOrBuilder {
        public GetGiftBagMessage() {
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int NUMS_FIELD_NUMBER = 2;
        private int nums_;

        public static final int GIFTID_FIELD_NUMBER = 3;
        private int giftId_;

        public static final int GETTIME_FIELD_NUMBER = 4;
        private int getTime_;

        public static BrarimexProtoUser.GetGiftBagMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoUser.GetGiftBagMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "header_",
                            "nums_",
                            "giftId_",
                            "getTime_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0004" +
                                    "\u0003\u0004\u0004\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoUser.GetGiftBagMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoUser.GetGiftBagMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoUser.GetGiftBagMessage>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final BrarimexProtoUser.GetGiftBagMessage DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new BrarimexProtoUser.GetGiftBagMessage();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoUser.GetGiftBagMessage.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoUser.GetGiftBagMessage> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoUser.GetGiftBagMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class GiftNamingMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    BrarimexProtoUser.GiftNamingMessage, BrarimexProtoUser.GiftNamingMessage.Builder> implements
            MessageLiteOrBuilder {
        public GiftNamingMessage() {
            giftNum_ = "";
            sendUserName_ = "";
            sendUserHead_ = "";
            sendUserMicUrl_ = "";
            aid_ = "";
            sendUserUid_ = "";
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int GIFT_NUM_FIELD_NUMBER = 2;
        private String giftNum_;
        /**
         * <code>string gift_num = 2;</code>
         */
        public String getGiftNum() {
            return giftNum_;
        }

        public static final int SORT_NUM_FIELD_NUMBER = 3;
        private long sortNum_;

        public static final int GIFTID_FIELD_NUMBER = 4;
        private int giftId_;
        /**
         * <code>int32 giftId = 4;</code>
         */
        public int getGiftId() {
            return giftId_;
        }

        public static final int SENDUSERNAME_FIELD_NUMBER = 5;
        private String sendUserName_;
        /**
         * <code>string sendUserName = 5;</code>
         */
        public String getSendUserName() {
            return sendUserName_;
        }

        public static final int SENDUSERHEAD_FIELD_NUMBER = 6;
        private String sendUserHead_;
        /**
         * <code>string sendUserHead = 6;</code>
         */
        public String getSendUserHead() {
            return sendUserHead_;
        }

        public static final int SENDUSERMICURL_FIELD_NUMBER = 7;
        private String sendUserMicUrl_;
        /**
         * <code>string sendUserMicUrl = 7;</code>
         */
        public String getSendUserMicUrl() {
            return sendUserMicUrl_;
        }

        public static final int STATE_FIELD_NUMBER = 8;
        private int state_;
        /**
         * <code>int32 state = 8;</code>
         */
        public int getState() {
            return state_;
        }

        public static final int SENDNUM_FIELD_NUMBER = 9;
        private long sendNum_;
        /**
         * <code>int64 sendNum = 9;</code>
         */
        public long getSendNum() {
            return sendNum_;
        }

        public static final int REMAINNUM_FIELD_NUMBER = 10;
        private long remainNum_;
        /**
         * <code>int64 remainNum = 10;</code>
         */
        public long getRemainNum() {
            return remainNum_;
        }

        public static final int AID_FIELD_NUMBER = 11;
        private String aid_;
        /**
         * <code>string aid = 11;</code>
         */
        public String getAid() {
            return aid_;
        }

        public static final int SENDUSERUID_FIELD_NUMBER = 12;
        private String sendUserUid_;
        /**
         * <code>string sendUserUid = 12;</code>
         */
        public String getSendUserUid() {
            return sendUserUid_;
        }

        public static BrarimexProtoUser.GiftNamingMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoUser.GiftNamingMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "header_",
                            "giftNum_",
                            "sortNum_",
                            "giftId_",
                            "sendUserName_",
                            "sendUserHead_",
                            "sendUserMicUrl_",
                            "state_",
                            "sendNum_",
                            "remainNum_",
                            "aid_",
                            "sendUserUid_",
                    };
                    String info =
                            "\u0000\u000c\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003" +
                                    "\u0002\u0004\u0004\u0005\u0208\u0006\u0208\u0007\u0208\b\u0004\t\u0002\n\u0002\u000b" +
                                    "\u0208\f\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoUser.GiftNamingMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoUser.GiftNamingMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoUser.GiftNamingMessage>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final BrarimexProtoUser.GiftNamingMessage DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new BrarimexProtoUser.GiftNamingMessage();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoUser.GiftNamingMessage.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoUser.GiftNamingMessage> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoUser.GiftNamingMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class JoinRookieRoomMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    BrarimexProtoUser.JoinRookieRoomMessage, BrarimexProtoUser.JoinRookieRoomMessage.Builder> implements
            MessageLiteOrBuilder {
        public JoinRookieRoomMessage() {
            aid_ = "";
            location_ = "";
            head_ = "";
            name_ = "";
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int AID_FIELD_NUMBER = 2;
        private String aid_;
        /**
         * <code>string aid = 2;</code>
         */
        public String getAid() {
            return aid_;
        }

        public static final int ISNEWUSER_FIELD_NUMBER = 3;
        private int isNewUser_;
        /**
         * <code>int32 isNewUser = 3;</code>
         */
        public int getIsNewUser() {
            return isNewUser_;
        }

        public static final int PLATFORM_FIELD_NUMBER = 4;
        private int platform_;
        /**
         * <code>int32 platform = 4;</code>
         */
        public int getPlatform() {
            return platform_;
        }

        public static final int GENDER_FIELD_NUMBER = 5;
        private int gender_;
        /**
         * <code>int32 gender = 5;</code>
         */
        public int getGender() {
            return gender_;
        }

        public static final int AGE_FIELD_NUMBER = 6;
        private int age_;
        /**
         * <code>int32 age = 6;</code>
         */
        public int getAge() {
            return age_;
        }

        public static final int LOCATION_FIELD_NUMBER = 7;
        private String location_;
        /**
         * <code>string location = 7;</code>
         */
        public String getLocation() {
            return location_;
        }

        public static final int SLANG_FIELD_NUMBER = 8;
        private int slang_;
        /**
         * <code>int32 slang = 8;</code>
         */
        public int getSlang() {
            return slang_;
        }

        public static final int IMPORTANTUSER_FIELD_NUMBER = 9;
        private int importantUser_;
        /**
         * <code>int32 importantUser = 9;</code>
         */
        public int getImportantUser() {
            return importantUser_;
        }

        public static final int HEAD_FIELD_NUMBER = 10;
        private String head_;
        /**
         * <code>string head = 10;</code>
         */
        public String getHead() {
            return head_;
        }

        public static final int NAME_FIELD_NUMBER = 11;
        private String name_;
        /**
         * <code>string name = 11;</code>
         */
        public String getName() {
            return name_;
        }

        public static BrarimexProtoUser.JoinRookieRoomMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoUser.JoinRookieRoomMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "header_",
                            "aid_",
                            "isNewUser_",
                            "platform_",
                            "gender_",
                            "age_",
                            "location_",
                            "slang_",
                            "importantUser_",
                            "head_",
                            "name_",
                    };
                    String info =
                            "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003" +
                                    "\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0208\b\u0004\t\u0004\n\u0208" +
                                    "\u000b\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoUser.JoinRookieRoomMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoUser.JoinRookieRoomMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoUser.JoinRookieRoomMessage>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final BrarimexProtoUser.JoinRookieRoomMessage DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new BrarimexProtoUser.JoinRookieRoomMessage();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoUser.JoinRookieRoomMessage.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoUser.JoinRookieRoomMessage> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoUser.JoinRookieRoomMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class LevelRewardInfo extends
            com.google.protobuf.GeneratedMessageLite<
                    BrarimexProtoUser.LevelRewardInfo, BrarimexProtoUser.LevelRewardInfo.Builder> implements
            MessageLiteOrBuilder {
        public LevelRewardInfo() {
            name_ = "";
            url_ = "";
        }
        public static final int NAME_FIELD_NUMBER = 1;
        private String name_;
        /**
         * <code>string name = 1;</code>
         */
        public String getName() {
            return name_;
        }

        public static final int URL_FIELD_NUMBER = 2;
        private String url_;
        /**
         * <code>string url = 2;</code>
         */
        public String getUrl() {
            return url_;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoUser.LevelRewardInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "name_",
                            "url_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoUser.LevelRewardInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoUser.LevelRewardInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoUser.LevelRewardInfo>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final BrarimexProtoUser.LevelRewardInfo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new BrarimexProtoUser.LevelRewardInfo();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoUser.LevelRewardInfo.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoUser.LevelRewardInfo> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoUser.LevelRewardInfo, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomViceHostMessage extends GeneratedMessageLite<BrarimexProtoUser.RoomViceHostMessage, BrarimexProtoUser.RoomViceHostMessage.Builder> implements MessageLiteOrBuilder {
        public static final int FROM_HEAD_FIELD_NUMBER = 3;
        public static final int FROM_NAME_FIELD_NUMBER = 2;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int MSG_AR_FIELD_NUMBER = 5;
        public static final int MSG_EN_FIELD_NUMBER = 4;
        private static volatile Parser<BrarimexProtoUser.RoomViceHostMessage> PARSER = null;
        public static final int VICEHOST_FIELD_NUMBER = 6;
        private String fromHead_;
        private String fromName_;
        private BrarimexProtoBase.MsgHeader header_;
        private String msgAr_;
        private String msgEn_;
        private int viceHost_;
        private static final BrarimexProtoUser.RoomViceHostMessage DEFAULT_INSTANCE = new BrarimexProtoUser.RoomViceHostMessage();

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoUser.RoomViceHostMessage.class, DEFAULT_INSTANCE);
        }

        public RoomViceHostMessage() {
            this.fromName_ = "";
            this.fromHead_ = "";
            this.msgEn_ = "";
            this.msgAr_ = "";
        }

        public String getFromName() {
            return this.fromName_;
        }

        public String getFromHead() {
            return this.fromHead_;
        }

        public int getViceHost() {
            return this.viceHost_;
        }

        public static BrarimexProtoUser.RoomViceHostMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoUser.RoomViceHostMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"header_", "fromName_", "fromHead_", "msgEn_", "msgAr_", "viceHost_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoUser.RoomViceHostMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoUser.RoomViceHostMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoUser.RoomViceHostMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoUser.RoomViceHostMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class UnlockGiftMessage extends GeneratedMessageLite<BrarimexProtoUser.UnlockGiftMessage, BrarimexProtoUser.UnlockGiftMessage.Builder> implements MessageLiteOrBuilder {
        public static final int GIFTID_FIELD_NUMBER = 2;
        public static final int HEADER_FIELD_NUMBER = 1;
        private static volatile Parser<BrarimexProtoUser.UnlockGiftMessage> PARSER = null;
        public static final int SELECTGIFTID_FIELD_NUMBER = 3;
        private int giftId_;
        private BrarimexProtoBase.MsgHeader header_;
        private int selectGiftId_;
        private static final BrarimexProtoUser.UnlockGiftMessage DEFAULT_INSTANCE = new BrarimexProtoUser.UnlockGiftMessage();

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoUser.UnlockGiftMessage.class, DEFAULT_INSTANCE);
        }

        public int getGiftId() {
            return this.giftId_;
        }

        public int getSelectGiftId() {
            return this.selectGiftId_;
        }

        public static BrarimexProtoUser.UnlockGiftMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoUser.UnlockGiftMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"header_", "giftId_", "selectGiftId_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0004\u0003\u0004", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoUser.UnlockGiftMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoUser.UnlockGiftMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoUser.UnlockGiftMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoUser.UnlockGiftMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class UserCommonPopupMessage extends GeneratedMessageLite<BrarimexProtoUser.UserCommonPopupMessage, BrarimexProtoUser.UserCommonPopupMessage.Builder> implements MessageLiteOrBuilder {
        public static final int ACTIONTYPE_FIELD_NUMBER = 8;
        public static final int ACTIONVALUE_FIELD_NUMBER = 9;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int ICON_FIELD_NUMBER = 3;
        private static volatile Parser<BrarimexProtoUser.UserCommonPopupMessage> PARSER = null;
        public static final int SHOWDURATION_FIELD_NUMBER = 11;
        public static final int SHOWVIEW_FIELD_NUMBER = 10;
        public static final int TEXTAR_FIELD_NUMBER = 7;
        public static final int TEXTEN_FIELD_NUMBER = 6;
        public static final int TITLEAR_FIELD_NUMBER = 5;
        public static final int TITLEEN_FIELD_NUMBER = 4;
        public static final int UID_FIELD_NUMBER = 2;
        private int actionType_;
        private BrarimexProtoBase.MsgHeader header_;
        private int showDuration_;
        private int showView_;
        private String uid_ = "";
        private String icon_ = "";
        private String titleEn_ = "";
        private String titleAr_ = "";
        private String textEn_ = "";
        private String textAr_ = "";
        private String actionValue_ = "";
        private static final BrarimexProtoUser.UserCommonPopupMessage DEFAULT_INSTANCE = new BrarimexProtoUser.UserCommonPopupMessage();

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoUser.UserCommonPopupMessage.class, DEFAULT_INSTANCE);
        }

        public String getIcon() {
            return this.icon_;
        }

        public String getTitleEn() {
            return this.titleEn_;
        }

        public String getTitleAr() {
            return this.titleAr_;
        }

        public String getTextEn() {
            return this.textEn_;
        }

        public String getTextAr() {
            return this.textAr_;
        }

        public int getActionType() {
            return this.actionType_;
        }

        public String getActionValue() {
            return this.actionValue_;
        }

        public int getShowView() {
            return this.showView_;
        }

        public int getShowDuration() {
            return this.showDuration_;
        }

        public static BrarimexProtoUser.UserCommonPopupMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoUser.UserCommonPopupMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"header_", "uid_", "icon_", "titleEn_", "titleAr_", "textEn_", "textAr_", "actionType_", "actionValue_", "showView_", "showDuration_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u000b\0\0\u0001\u000b\u000b\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0004\t\u0208\n\u0004\u000b\u0004", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoUser.UserCommonPopupMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoUser.UserCommonPopupMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoUser.UserCommonPopupMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoUser.UserCommonPopupMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class UserLevelUpMessage extends GeneratedMessageLite<BrarimexProtoUser.UserLevelUpMessage, BrarimexProtoUser.UserLevelUpMessage.Builder> implements MessageLiteOrBuilder {
        public static final int FOLLOWS_FIELD_NUMBER = 6;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int LEVELRANK_FIELD_NUMBER = 3;
        public static final int LEVEL_FIELD_NUMBER = 2;
        public static final int MEETDAY_FIELD_NUMBER = 4;
        private static volatile Parser<BrarimexProtoUser.UserLevelUpMessage> PARSER = null;
        public static final int REWARDLIST_FIELD_NUMBER = 7;
        public static final int SENDGIFTS_FIELD_NUMBER = 5;
        private int follows_;
        private BrarimexProtoBase.MsgHeader header_;
        private int levelRank_;
        private int level_;
        private int meetDay_;
        private int sendGifts_;
        private Internal.ProtobufList<BrarimexProtoUser.LevelRewardInfo> rewardList_ = GeneratedMessageLite.emptyProtobufList();
        private static final BrarimexProtoUser.UserLevelUpMessage DEFAULT_INSTANCE = new BrarimexProtoUser.UserLevelUpMessage();

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoUser.UserLevelUpMessage.class, DEFAULT_INSTANCE);
        }

        public int getLevel() {
            return this.level_;
        }

        public int getLevelRank() {
            return this.levelRank_;
        }

        public int getMeetDay() {
            return this.meetDay_;
        }

        public int getSendGifts() {
            return this.sendGifts_;
        }

        public int getFollows() {
            return this.follows_;
        }

        public List<BrarimexProtoUser.LevelRewardInfo> getRewardListList() {
            return this.rewardList_;
        }

        public static BrarimexProtoUser.UserLevelUpMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoUser.UserLevelUpMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"header_", "level_", "levelRank_", "meetDay_", "sendGifts_", "follows_", "rewardList_", BrarimexProtoUser.LevelRewardInfo.class};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\u0001\0\u0001\t\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u001b", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoUser.UserLevelUpMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoUser.UserLevelUpMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoUser.UserLevelUpMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoUser.UserLevelUpMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class UserMonitorMsg extends GeneratedMessageLite<BrarimexProtoUser.UserMonitorMsg, BrarimexProtoUser.UserMonitorMsg.Builder> implements MessageLiteOrBuilder {
        public static final int BLOCK_TERM_FIELD_NUMBER = 6;
        public static final int HEADER_FIELD_NUMBER = 1;
        private static volatile Parser<BrarimexProtoUser.UserMonitorMsg> PARSER = null;
        public static final int REASON_FIELD_NUMBER = 3;
        public static final int RELEASE_AT_FIELD_NUMBER = 5;
        public static final int SEV_CUR_TIME_FIELD_NUMBER = 4;
        public static final int TYPE_FIELD_NUMBER = 2;
        private int blockTerm_;
        private BrarimexProtoBase.MsgHeader header_;
        private long releaseAt_;
        private long sevCurTime_;
        private int type_;
        private String reason_ = "";
        private static final BrarimexProtoUser.UserMonitorMsg DEFAULT_INSTANCE = new BrarimexProtoUser.UserMonitorMsg();

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoUser.UserMonitorMsg.class, DEFAULT_INSTANCE);
        }

        public BrarimexProtoBase.MsgHeader getHeader() {
            BrarimexProtoBase.MsgHeader header = this.header_;
            return header == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header;
        }

        public int getType() {
            return this.type_;
        }

        public String getReason() {
            return this.reason_;
        }

        public int getBlockTerm() {
            return this.blockTerm_;
        }

        public static BrarimexProtoUser.UserMonitorMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoUser.UserMonitorMsg();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"header_", "type_", "reason_", "sevCurTime_", "releaseAt_", "blockTerm_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u0004\u0003\u0208\u0004\u0002\u0005\u0002\u0006\u0004", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoUser.UserMonitorMsg> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoUser.UserMonitorMsg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoUser.UserMonitorMsg, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoUser.UserMonitorMsg.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * 成为VIP成功弹窗
     */
    public static final class VipActivationPopupMessage extends
            GeneratedMessageLite<BrarimexProtoUser.VipActivationPopupMessage, BrarimexProtoUser.VipActivationPopupMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int UID_FIELD_NUMBER = 2;
        public static final int VIPLEVEL_FIELD_NUMBER = 3;
        public static final int POPUPMEDAL_FIELD_NUMBER = 4;
        public static final int ACTIVATIONTEXTEN_FIELD_NUMBER = 5;
        public static final int ACTIVATIONTEXTAR_FIELD_NUMBER = 6;
        public static final int HIGHLIGHTTEXTEN_FIELD_NUMBER = 7;
        public static final int HIGHLIGHTTEXTAR_FIELD_NUMBER = 8;
        public static final int EXPIRETIME_FIELD_NUMBER = 9;
        private static final BrarimexProtoUser.VipActivationPopupMessage DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoUser.VipActivationPopupMessage> PARSER;

        static {
            DEFAULT_INSTANCE = new BrarimexProtoUser.VipActivationPopupMessage();
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoUser.VipActivationPopupMessage.class, DEFAULT_INSTANCE);
        }

        private BrarimexProtoBase.MsgHeader header_;
        private String uid_ = "";
        private int vipLevel_;
        private String popupMedal_ = "";
        private String activationTextEn_ = "";
        private String activationTextAr_ = "";
        private Internal.ProtobufList<BrarimexProtoHighlightText.HighlightText> highlightTextEn_ =
                emptyProtobufList();
        private Internal.ProtobufList<BrarimexProtoHighlightText.HighlightText> highlightTextAr_ =
                emptyProtobufList();
        private int expireTime_;

        public static BrarimexProtoUser.VipActivationPopupMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public int getVipLevel() {
            return vipLevel_;
        }

        public String getPopupMedal() {
            return popupMedal_;
        }

        public String getActivationTextEn() {
            return activationTextEn_;
        }

        public String getActivationTextAr() {
            return activationTextAr_;
        }

        public List<BrarimexProtoHighlightText.HighlightText> getHighlightTextEnList() {
            return highlightTextEn_;
        }

        public List<BrarimexProtoHighlightText.HighlightText> getHighlightTextArList() {
            return highlightTextAr_;
        }

        public int getExpireTime() {
            return expireTime_;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoUser.VipActivationPopupMessage();
                }
                case NEW_BUILDER: {
                    return new BrarimexProtoUser.VipActivationPopupMessage.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "uid_", "vipLevel_", "popupMedal_", "activationTextEn_", "activationTextAr_", "highlightTextEn_", BrarimexProtoHighlightText.HighlightText.class, "highlightTextAr_", BrarimexProtoHighlightText.HighlightText.class, "expireTime_",};
                    String info = "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0002\u0000\u0001\t\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u001b\b\u001b\t\u0004";
                    return GeneratedMessageLite
                            .newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BrarimexProtoUser.VipActivationPopupMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoUser.VipActivationPopupMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<BrarimexProtoUser.VipActivationPopupMessage>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * 成为VIP成功弹窗
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<BrarimexProtoUser.VipActivationPopupMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class BCPopUpMessage extends GeneratedMessageLite<BCPopUpMessage, BCPopUpMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int GAME_ID_FIELD_NUMBER = 2;
        public static final int GAME_NAME_FIELD_NUMBER = 3;
        public static final int POPUP_PAGE_URL_FIELD_NUMBER = 4;
        public static final int BC_POP_UP_REWARD_FIELD_NUMBER = 5;
        private static final BCPopUpMessage DEFAULT_INSTANCE;
        private static volatile Parser<BCPopUpMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int gameId_;
        private String gameName_;
        private String popupPageUrl_;
        private Internal.ProtobufList<BrarimexProtoUser.BCPopUpReward> bcPopUpReward_;

        private BCPopUpMessage() {
            this.gameName_ = "";
            this.popupPageUrl_ = "";
            this.bcPopUpReward_ = emptyProtobufList();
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

        public int getGameId() {
            return this.gameId_;
        }

        private void setGameId(int value) {
            this.gameId_ = value;
        }

        public String getGameName() {
            return this.gameName_;
        }

        private void setGameName(String value) {
            value.getClass();
            this.gameName_ = value;
        }

        public String getPopupPageUrl() {
            return this.popupPageUrl_;
        }

        private void setPopupPageUrl(String value) {
            value.getClass();
            this.popupPageUrl_ = value;
        }

        public List<BrarimexProtoUser.BCPopUpReward> getBcPopUpRewardList() {
            return this.bcPopUpReward_;
        }

        public int getBcPopUpRewardCount() {
            return this.bcPopUpReward_.size();
        }

        public BrarimexProtoUser.BCPopUpReward getBcPopUpReward(int index) {
            return this.bcPopUpReward_.get(index);
        }

        private void ensureBcPopUpRewardIsMutable() {
            if (!this.bcPopUpReward_.isModifiable()) {
                this.bcPopUpReward_ = GeneratedMessageLite.mutableCopy(this.bcPopUpReward_);
            }
        }

        private void addBcPopUpReward(BrarimexProtoUser.BCPopUpReward value) {
            value.getClass();
            ensureBcPopUpRewardIsMutable();
            this.bcPopUpReward_.add(value);
        }

        private void addAllBcPopUpReward(Iterable<? extends BrarimexProtoUser.BCPopUpReward> values) {
            ensureBcPopUpRewardIsMutable();
            AbstractMessageLite.addAll(values, this.bcPopUpReward_);
        }

        public static BCPopUpMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BCPopUpMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BCPopUpMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BCPopUpMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(BCPopUpMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public int getGameId() {
                return this.instance.getGameId();
            }

            public Builder setGameId(int value) {
                copyOnWrite();
                this.instance.setGameId(value);
                return this;
            }

            public String getGameName() {
                return this.instance.getGameName();
            }

            public Builder setGameName(String value) {
                copyOnWrite();
                this.instance.setGameName(value);
                return this;
            }

            public String getPopupPageUrl() {
                return this.instance.getPopupPageUrl();
            }

            public Builder setPopupPageUrl(String value) {
                copyOnWrite();
                this.instance.setPopupPageUrl(value);
                return this;
            }

            public List<BrarimexProtoUser.BCPopUpReward> getBcPopUpRewardList() {
                return Collections.unmodifiableList(this.instance.getBcPopUpRewardList());
            }

            public Builder addBcPopUpReward(BrarimexProtoUser.BCPopUpReward value) {
                copyOnWrite();
                this.instance.addBcPopUpReward(value);
                return this;
            }

            public Builder addAllBcPopUpReward(Iterable<? extends BrarimexProtoUser.BCPopUpReward> values) {
                copyOnWrite();
                this.instance.addAllBcPopUpReward(values);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BCPopUpMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "gameId_", "gameName_", "popupPageUrl_", "bcPopUpReward_", BrarimexProtoUser.BCPopUpReward.class};
                    String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0009\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<BCPopUpMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BCPopUpMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<BCPopUpMessage>(DEFAULT_INSTANCE);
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
            BCPopUpMessage defaultInstance = new BCPopUpMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BCPopUpMessage.class, defaultInstance);
        }

        public static BCPopUpMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BCPopUpMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class BecomeFriendMessage extends GeneratedMessageLite<BecomeFriendMessage, BecomeFriendMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int AID_FIELD_NUMBER = 2;
        private static final BecomeFriendMessage DEFAULT_INSTANCE;
        private static volatile Parser<BecomeFriendMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String aid_;

        private BecomeFriendMessage() {
            this.aid_ = "";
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

        public static BecomeFriendMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BecomeFriendMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BecomeFriendMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BecomeFriendMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(BecomeFriendMessage.DEFAULT_INSTANCE);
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
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BecomeFriendMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "aid_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<BecomeFriendMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BecomeFriendMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<BecomeFriendMessage>(DEFAULT_INSTANCE);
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
            BecomeFriendMessage defaultInstance = new BecomeFriendMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BecomeFriendMessage.class, defaultInstance);
        }

        public static BecomeFriendMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BecomeFriendMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class BubbleChangeMessage extends GeneratedMessageLite<BubbleChangeMessage, BubbleChangeMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int BUBBLE_ID_FIELD_NUMBER = 2;
        private static final BubbleChangeMessage DEFAULT_INSTANCE;
        private static volatile Parser<BubbleChangeMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String bubbleId_;

        private BubbleChangeMessage() {
            this.bubbleId_ = "";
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

        public String getBubbleId() {
            return this.bubbleId_;
        }

        private void setBubbleId(String value) {
            value.getClass();
            this.bubbleId_ = value;
        }

        public static BubbleChangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BubbleChangeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BubbleChangeMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BubbleChangeMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(BubbleChangeMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public String getBubbleId() {
                return this.instance.getBubbleId();
            }

            public Builder setBubbleId(String value) {
                copyOnWrite();
                this.instance.setBubbleId(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BubbleChangeMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "bubbleId_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<BubbleChangeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BubbleChangeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<BubbleChangeMessage>(DEFAULT_INSTANCE);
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
            BubbleChangeMessage defaultInstance = new BubbleChangeMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BubbleChangeMessage.class, defaultInstance);
        }

        public static BubbleChangeMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BubbleChangeMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class CancelAdminMessage extends GeneratedMessageLite<CancelAdminMessage, CancelAdminMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int AID_FIELD_NUMBER = 2;
        public static final int ROOM_ID_FIELD_NUMBER = 3;
        private static final CancelAdminMessage DEFAULT_INSTANCE;
        private static volatile Parser<CancelAdminMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String aid_;
        private String roomId_;

        private CancelAdminMessage() {
            this.aid_ = "";
            this.roomId_ = "";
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

        public String getRoomId() {
            return this.roomId_;
        }

        private void setRoomId(String value) {
            value.getClass();
            this.roomId_ = value;
        }

        public static CancelAdminMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CancelAdminMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CancelAdminMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CancelAdminMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(CancelAdminMessage.DEFAULT_INSTANCE);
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

            public String getRoomId() {
                return this.instance.getRoomId();
            }

            public Builder setRoomId(String value) {
                copyOnWrite();
                this.instance.setRoomId(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CancelAdminMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "aid_", "roomId_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<CancelAdminMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (CancelAdminMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<CancelAdminMessage>(DEFAULT_INSTANCE);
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
            CancelAdminMessage defaultInstance = new CancelAdminMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(CancelAdminMessage.class, defaultInstance);
        }

        public static CancelAdminMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CancelAdminMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class ClientLogReportMessage extends GeneratedMessageLite<ClientLogReportMessage, ClientLogReportMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int REPORT_TYPE_FIELD_NUMBER = 2;
        private static final ClientLogReportMessage DEFAULT_INSTANCE;
        private static volatile Parser<ClientLogReportMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int reportType_;

        private ClientLogReportMessage() {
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

        public int getReportType() {
            return this.reportType_;
        }

        private void setReportType(int value) {
            this.reportType_ = value;
        }

        public static ClientLogReportMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ClientLogReportMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ClientLogReportMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ClientLogReportMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(ClientLogReportMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public int getReportType() {
                return this.instance.getReportType();
            }

            public Builder setReportType(int value) {
                copyOnWrite();
                this.instance.setReportType(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ClientLogReportMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "reportType_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<ClientLogReportMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (ClientLogReportMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ClientLogReportMessage>(DEFAULT_INSTANCE);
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
            ClientLogReportMessage defaultInstance = new ClientLogReportMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ClientLogReportMessage.class, defaultInstance);
        }

        public static ClientLogReportMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ClientLogReportMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class MatchFriendNoticeMessage extends GeneratedMessageLite<MatchFriendNoticeMessage, MatchFriendNoticeMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int AID_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 3;
        public static final int HEAD_FIELD_NUMBER = 4;
        public static final int MSG_FIELD_NUMBER = 5;
        public static final int MSG_AR_FIELD_NUMBER = 6;
        public static final int ROOM_ID_FIELD_NUMBER = 7;
        private static final MatchFriendNoticeMessage DEFAULT_INSTANCE;
        private static volatile Parser<MatchFriendNoticeMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String aid_;
        private String name_;
        private String head_;
        private String msg_;
        private String msgAr_;
        private String roomId_;

        private MatchFriendNoticeMessage() {
            this.aid_ = "";
            this.name_ = "";
            this.head_ = "";
            this.msg_ = "";
            this.msgAr_ = "";
            this.roomId_ = "";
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

        public String getMsg() {
            return this.msg_;
        }

        private void setMsg(String value) {
            value.getClass();
            this.msg_ = value;
        }

        public String getMsgAr() {
            return this.msgAr_;
        }

        private void setMsgAr(String value) {
            value.getClass();
            this.msgAr_ = value;
        }

        public String getRoomId() {
            return this.roomId_;
        }

        private void setRoomId(String value) {
            value.getClass();
            this.roomId_ = value;
        }

        public static MatchFriendNoticeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MatchFriendNoticeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MatchFriendNoticeMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MatchFriendNoticeMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(MatchFriendNoticeMessage.DEFAULT_INSTANCE);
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

            public String getMsg() {
                return this.instance.getMsg();
            }

            public Builder setMsg(String value) {
                copyOnWrite();
                this.instance.setMsg(value);
                return this;
            }

            public String getMsgAr() {
                return this.instance.getMsgAr();
            }

            public Builder setMsgAr(String value) {
                copyOnWrite();
                this.instance.setMsgAr(value);
                return this;
            }

            public String getRoomId() {
                return this.instance.getRoomId();
            }

            public Builder setRoomId(String value) {
                copyOnWrite();
                this.instance.setRoomId(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MatchFriendNoticeMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "aid_", "name_", "head_", "msg_", "msgAr_", "roomId_"};
                    String info = "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MatchFriendNoticeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (MatchFriendNoticeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<MatchFriendNoticeMessage>(DEFAULT_INSTANCE);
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
            MatchFriendNoticeMessage defaultInstance = new MatchFriendNoticeMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(MatchFriendNoticeMessage.class, defaultInstance);
        }

        public static MatchFriendNoticeMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MatchFriendNoticeMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class MomentsFriendWhatNewMessage extends GeneratedMessageLite<MomentsFriendWhatNewMessage, MomentsFriendWhatNewMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int AID_FIELD_NUMBER = 2;
        public static final int HEAD_FIELD_NUMBER = 3;
        private static final MomentsFriendWhatNewMessage DEFAULT_INSTANCE;
        private static volatile Parser<MomentsFriendWhatNewMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String aid_;
        private String head_;

        private MomentsFriendWhatNewMessage() {
            this.aid_ = "";
            this.head_ = "";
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

        public String getHead() {
            return this.head_;
        }

        private void setHead(String value) {
            value.getClass();
            this.head_ = value;
        }

        public static MomentsFriendWhatNewMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MomentsFriendWhatNewMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MomentsFriendWhatNewMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MomentsFriendWhatNewMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(MomentsFriendWhatNewMessage.DEFAULT_INSTANCE);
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
                    return new MomentsFriendWhatNewMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "aid_", "head_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MomentsFriendWhatNewMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (MomentsFriendWhatNewMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<MomentsFriendWhatNewMessage>(DEFAULT_INSTANCE);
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
            MomentsFriendWhatNewMessage defaultInstance = new MomentsFriendWhatNewMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(MomentsFriendWhatNewMessage.class, defaultInstance);
        }

        public static MomentsFriendWhatNewMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MomentsFriendWhatNewMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class MomentsLikeMessage extends GeneratedMessageLite<MomentsLikeMessage, MomentsLikeMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int MID_FIELD_NUMBER = 2;
        public static final int AID_FIELD_NUMBER = 3;
        private static final MomentsLikeMessage DEFAULT_INSTANCE;
        private static volatile Parser<MomentsLikeMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String mid_;
        private String aid_;

        private MomentsLikeMessage() {
            this.mid_ = "";
            this.aid_ = "";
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

        public String getMid() {
            return this.mid_;
        }

        private void setMid(String value) {
            value.getClass();
            this.mid_ = value;
        }

        public String getAid() {
            return this.aid_;
        }

        private void setAid(String value) {
            value.getClass();
            this.aid_ = value;
        }

        public static MomentsLikeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MomentsLikeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MomentsLikeMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MomentsLikeMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(MomentsLikeMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public String getMid() {
                return this.instance.getMid();
            }

            public Builder setMid(String value) {
                copyOnWrite();
                this.instance.setMid(value);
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
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MomentsLikeMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "mid_", "aid_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MomentsLikeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (MomentsLikeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<MomentsLikeMessage>(DEFAULT_INSTANCE);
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
            MomentsLikeMessage defaultInstance = new MomentsLikeMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(MomentsLikeMessage.class, defaultInstance);
        }

        public static MomentsLikeMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MomentsLikeMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class NewGetResMessage extends GeneratedMessageLite<NewGetResMessage, NewGetResMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int RES_TYPE_FIELD_NUMBER = 2;
        private static final NewGetResMessage DEFAULT_INSTANCE;
        private static volatile Parser<NewGetResMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int resType_;

        private NewGetResMessage() {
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

        public int getResType() {
            return this.resType_;
        }

        private void setResType(int value) {
            this.resType_ = value;
        }

        public static NewGetResMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NewGetResMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NewGetResMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NewGetResMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(NewGetResMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public int getResType() {
                return this.instance.getResType();
            }

            public Builder setResType(int value) {
                copyOnWrite();
                this.instance.setResType(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NewGetResMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "resType_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<NewGetResMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewGetResMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<NewGetResMessage>(DEFAULT_INSTANCE);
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
            NewGetResMessage defaultInstance = new NewGetResMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(NewGetResMessage.class, defaultInstance);
        }

        public static NewGetResMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NewGetResMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class NewUserExpToastMessage extends GeneratedMessageLite<NewUserExpToastMessage, NewUserExpToastMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int TOAST_FIELD_NUMBER = 2;
        private static final NewUserExpToastMessage DEFAULT_INSTANCE;
        private static volatile Parser<NewUserExpToastMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String toast_;

        private NewUserExpToastMessage() {
            this.toast_ = "";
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

        public String getToast() {
            return this.toast_;
        }

        private void setToast(String value) {
            value.getClass();
            this.toast_ = value;
        }

        public static NewUserExpToastMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NewUserExpToastMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NewUserExpToastMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NewUserExpToastMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(NewUserExpToastMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public String getToast() {
                return this.instance.getToast();
            }

            public Builder setToast(String value) {
                copyOnWrite();
                this.instance.setToast(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NewUserExpToastMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "toast_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<NewUserExpToastMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewUserExpToastMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<NewUserExpToastMessage>(DEFAULT_INSTANCE);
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
            NewUserExpToastMessage defaultInstance = new NewUserExpToastMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(NewUserExpToastMessage.class, defaultInstance);
        }

        public static NewUserExpToastMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NewUserExpToastMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class NewVisitorMessage extends GeneratedMessageLite<NewVisitorMessage, NewVisitorMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int NEW_VISITOR_FIELD_NUMBER = 2;
        private static final NewVisitorMessage DEFAULT_INSTANCE;
        private static volatile Parser<NewVisitorMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int newVisitor_;

        private NewVisitorMessage() {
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

        public int getNewVisitor() {
            return this.newVisitor_;
        }

        private void setNewVisitor(int value) {
            this.newVisitor_ = value;
        }

        public static NewVisitorMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NewVisitorMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NewVisitorMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NewVisitorMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(NewVisitorMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public int getNewVisitor() {
                return this.instance.getNewVisitor();
            }

            public Builder setNewVisitor(int value) {
                copyOnWrite();
                this.instance.setNewVisitor(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NewVisitorMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "newVisitor_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<NewVisitorMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewVisitorMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<NewVisitorMessage>(DEFAULT_INSTANCE);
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
            NewVisitorMessage defaultInstance = new NewVisitorMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(NewVisitorMessage.class, defaultInstance);
        }

        public static NewVisitorMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NewVisitorMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class BCPopUpReward extends GeneratedMessageLite<BCPopUpReward, BCPopUpReward.Builder> implements MessageLiteOrBuilder {
        public static final int ICON_FIELD_NUMBER = 1;
        public static final int NUMBER_FIELD_NUMBER = 2;
        public static final int TIME_FIELD_NUMBER = 3;
        public static final int RESOURCE_TYPE_FIELD_NUMBER = 4;
        public static final int RESOURCE_NAME_EN_FIELD_NUMBER = 5;
        public static final int RESOURCE_NAME_AR_FIELD_NUMBER = 6;
        public static final int RESOURCE_PRICE_FIELD_NUMBER = 7;
        private static final BCPopUpReward DEFAULT_INSTANCE;
        private static volatile Parser<BCPopUpReward> PARSER;
        private String icon_;
        private int number_;
        private int time_;
        private int resourceType_;
        private String resourceNameEn_;
        private String resourceNameAr_;
        private int resourcePrice_;

        private BCPopUpReward() {
            this.icon_ = "";
            this.resourceNameEn_ = "";
            this.resourceNameAr_ = "";
        }

        public String getIcon() {
            return this.icon_;
        }

        private void setIcon(String value) {
            value.getClass();
            this.icon_ = value;
        }

        public int getNumber() {
            return this.number_;
        }

        private void setNumber(int value) {
            this.number_ = value;
        }

        public int getTime() {
            return this.time_;
        }

        private void setTime(int value) {
            this.time_ = value;
        }

        public int getResourceType() {
            return this.resourceType_;
        }

        private void setResourceType(int value) {
            this.resourceType_ = value;
        }

        public String getResourceNameEn() {
            return this.resourceNameEn_;
        }

        private void setResourceNameEn(String value) {
            value.getClass();
            this.resourceNameEn_ = value;
        }

        public String getResourceNameAr() {
            return this.resourceNameAr_;
        }

        private void setResourceNameAr(String value) {
            value.getClass();
            this.resourceNameAr_ = value;
        }

        public int getResourcePrice() {
            return this.resourcePrice_;
        }

        private void setResourcePrice(int value) {
            this.resourcePrice_ = value;
        }

        public static BCPopUpReward parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BCPopUpReward parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BCPopUpReward prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BCPopUpReward, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(BCPopUpReward.DEFAULT_INSTANCE);
            }

            public String getIcon() {
                return this.instance.getIcon();
            }

            public Builder setIcon(String value) {
                copyOnWrite();
                this.instance.setIcon(value);
                return this;
            }

            public int getNumber() {
                return this.instance.getNumber();
            }

            public Builder setNumber(int value) {
                copyOnWrite();
                this.instance.setNumber(value);
                return this;
            }

            public int getTime() {
                return this.instance.getTime();
            }

            public Builder setTime(int value) {
                copyOnWrite();
                this.instance.setTime(value);
                return this;
            }

            public int getResourceType() {
                return this.instance.getResourceType();
            }

            public Builder setResourceType(int value) {
                copyOnWrite();
                this.instance.setResourceType(value);
                return this;
            }

            public String getResourceNameEn() {
                return this.instance.getResourceNameEn();
            }

            public Builder setResourceNameEn(String value) {
                copyOnWrite();
                this.instance.setResourceNameEn(value);
                return this;
            }

            public String getResourceNameAr() {
                return this.instance.getResourceNameAr();
            }

            public Builder setResourceNameAr(String value) {
                copyOnWrite();
                this.instance.setResourceNameAr(value);
                return this;
            }

            public int getResourcePrice() {
                return this.instance.getResourcePrice();
            }

            public Builder setResourcePrice(int value) {
                copyOnWrite();
                this.instance.setResourcePrice(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BCPopUpReward();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"icon_", "number_", "time_", "resourceType_", "resourceNameEn_", "resourceNameAr_", "resourcePrice_"};
                    String info = "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0208\u0006\u0208\u0007\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<BCPopUpReward> parser = PARSER;
                    if (parser == null) {
                        synchronized (BCPopUpReward.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<BCPopUpReward>(DEFAULT_INSTANCE);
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
            BCPopUpReward defaultInstance = new BCPopUpReward();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BCPopUpReward.class, defaultInstance);
        }

        public static BCPopUpReward getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BCPopUpReward> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
