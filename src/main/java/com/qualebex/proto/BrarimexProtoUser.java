package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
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
        public BrarimexProtoUser.FollowChangeMessage() {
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
        public BrarimexProtoUser.GetGiftBagMessage() {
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
        public BrarimexProtoUser.GiftNamingMessage() {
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
        public BrarimexProtoUser.JoinRookieRoomMessage() {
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
        public BrarimexProtoUser.LevelRewardInfo() {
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

        public BrarimexProtoUser.RoomViceHostMessage() {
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
}
