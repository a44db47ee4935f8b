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

public final class BrarimexProtoRoom {
    private BrarimexProtoRoom() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class BigLuckBoxMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    BrarimexProtoRoom.BigLuckBoxMessage, BrarimexProtoRoom.BigLuckBoxMessage.Builder> implements
            MessageLiteOrBuilder {
        public BigLuckBoxMessage() {
            fromRoomId_ = "";
            fromRid_ = "";
            fromName_ = "";
            fromHead_ = "";
            boxId_ = "";
            fromVipMedal_ = "";
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;
        public static final int FROMROOMID_FIELD_NUMBER = 2;
        private java.lang.String fromRoomId_;

        public java.lang.String getFromRoomId() {
            return fromRoomId_;
        }
        public static final int FROMRID_FIELD_NUMBER = 3;
        private java.lang.String fromRid_;
        public static final int FROMNAME_FIELD_NUMBER = 4;
        private java.lang.String fromName_;

        public java.lang.String getFromName() {
            return fromName_;
        }
        public static final int FROMHEAD_FIELD_NUMBER = 5;
        private java.lang.String fromHead_;

        public java.lang.String getFromHead() {
            return fromHead_;
        }
        public static final int FROMVIPLEVEL_FIELD_NUMBER = 6;
        private int fromVipLevel_;

        public int getFromVipLevel() {
            return fromVipLevel_;
        }
        public static final int BOXID_FIELD_NUMBER = 7;
        private java.lang.String boxId_;

        public java.lang.String getBoxId() {
            return boxId_;
        }
        public static final int BOXTYPE_FIELD_NUMBER = 8;
        private int boxType_;

        public int getBoxType() {
            return boxType_;
        }
        public static final int FROMVIPMEDAL_FIELD_NUMBER = 9;
        private java.lang.String fromVipMedal_;

        public static BrarimexProtoRoom.BigLuckBoxMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @java.lang.Override
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.BigLuckBoxMessage();
                }
                case NEW_BUILDER: {
                    return new BrarimexProtoRoom.BigLuckBoxMessage.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // field names are looked up by the runtime in the order the info string lists them
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "header_",
                            "fromRoomId_",
                            "fromRid_",
                            "fromName_",
                            "fromHead_",
                            "fromVipLevel_",
                            "boxId_",
                            "boxType_",
                            "fromVipMedal_",
                    };
                    java.lang.String info =
                            "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004" +
                                    "\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u0004\t\u0208";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.BigLuckBoxMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.BigLuckBoxMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.BigLuckBoxMessage>(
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

        private static final BrarimexProtoRoom.BigLuckBoxMessage DEFAULT_INSTANCE;
        static {
            BrarimexProtoRoom.BigLuckBoxMessage defaultInstance = new BrarimexProtoRoom.BigLuckBoxMessage();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.BigLuckBoxMessage.class, defaultInstance);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.BigLuckBoxMessage> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.BigLuckBoxMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    public static final class ChangePwdMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    BrarimexProtoRoom.ChangePwdMessage, BrarimexProtoRoom.ChangePwdMessage.Builder> implements
            MessageLiteOrBuilder {
        public ChangePwdMessage() {
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public BrarimexProtoBase.MsgHeader getHeader() {
            return header_ == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header_;
        }

        public static BrarimexProtoRoom.ChangePwdMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @java.lang.Override
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.ChangePwdMessage();
                }
                case NEW_BUILDER: {
                    return new BrarimexProtoRoom.ChangePwdMessage.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "header_",
                    };
                    java.lang.String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.ChangePwdMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.ChangePwdMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.ChangePwdMessage>(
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

        private static final BrarimexProtoRoom.ChangePwdMessage DEFAULT_INSTANCE;
        static {
            BrarimexProtoRoom.ChangePwdMessage defaultInstance = new BrarimexProtoRoom.ChangePwdMessage();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.ChangePwdMessage.class, defaultInstance);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.ChangePwdMessage> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.ChangePwdMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    public static final class ChangeTypeMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    BrarimexProtoRoom.ChangeTypeMessage, BrarimexProtoRoom.ChangeTypeMessage.Builder> implements
            MessageLiteOrBuilder {
        public ChangeTypeMessage() {
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public BrarimexProtoBase.MsgHeader getHeader() {
            return header_ == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header_;
        }
        public static final int COMP_FIELD_NUMBER = 2;
        private int comp_;
        public static final int ROOM_TYPE_FIELD_NUMBER = 3;
        private int roomType_;

        public int getRoomType() {
            return roomType_;
        }

        public static BrarimexProtoRoom.ChangeTypeMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @java.lang.Override
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.ChangeTypeMessage();
                }
                case NEW_BUILDER: {
                    return new BrarimexProtoRoom.ChangeTypeMessage.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "header_",
                            "comp_",
                            "roomType_",
                    };
                    java.lang.String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\u0004";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.ChangeTypeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.ChangeTypeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.ChangeTypeMessage>(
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

        private static final BrarimexProtoRoom.ChangeTypeMessage DEFAULT_INSTANCE;
        static {
            BrarimexProtoRoom.ChangeTypeMessage defaultInstance = new BrarimexProtoRoom.ChangeTypeMessage();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.ChangeTypeMessage.class, defaultInstance);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.ChangeTypeMessage> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.ChangeTypeMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class CreateRoomNotifyMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    BrarimexProtoRoom.CreateRoomNotifyMessage, BrarimexProtoRoom.CreateRoomNotifyMessage.Builder> implements
            MessageLiteOrBuilder {
        public CreateRoomNotifyMessage() {
            cUid_ = "";
            cRoomId_ = "";
            cHead_ = "";
            cName_ = "";
            textAr_ = "";
            textEn_ = "";
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;
        public static final int C_UID_FIELD_NUMBER = 2;
        private java.lang.String cUid_;
        public static final int C_ROOM_ID_FIELD_NUMBER = 3;
        private java.lang.String cRoomId_;

        public java.lang.String getCRoomId() {
            return cRoomId_;
        }
        public static final int C_HEAD_FIELD_NUMBER = 4;
        private java.lang.String cHead_;

        public java.lang.String getCHead() {
            return cHead_;
        }
        public static final int C_NAME_FIELD_NUMBER = 5;
        private java.lang.String cName_;

        public java.lang.String getCName() {
            return cName_;
        }
        public static final int TEXT_AR_FIELD_NUMBER = 6;
        private java.lang.String textAr_;

        public java.lang.String getTextAr() {
            return textAr_;
        }
        public static final int TEXT_EN_FIELD_NUMBER = 7;
        private java.lang.String textEn_;

        public java.lang.String getTextEn() {
            return textEn_;
        }


        public static BrarimexProtoRoom.CreateRoomNotifyMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @java.lang.Override
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.CreateRoomNotifyMessage();
                }
                case NEW_BUILDER: {
                    return new BrarimexProtoRoom.CreateRoomNotifyMessage.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "header_",
                            "cUid_",
                            "cRoomId_",
                            "cHead_",
                            "cName_",
                            "textAr_",
                            "textEn_",
                    };
                    java.lang.String info =
                            "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003" +
                                    "\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.CreateRoomNotifyMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.CreateRoomNotifyMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.CreateRoomNotifyMessage>(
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



        private static final BrarimexProtoRoom.CreateRoomNotifyMessage DEFAULT_INSTANCE;
        static {
            BrarimexProtoRoom.CreateRoomNotifyMessage defaultInstance = new BrarimexProtoRoom.CreateRoomNotifyMessage();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.CreateRoomNotifyMessage.class, defaultInstance);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.CreateRoomNotifyMessage> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.CreateRoomNotifyMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class CreateRoshamboMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    BrarimexProtoRoom.CreateRoshamboMessage, BrarimexProtoRoom.CreateRoshamboMessage.Builder> implements
            MessageLiteOrBuilder {
        public CreateRoshamboMessage() {
            fromName_ = "";
            fromHead_ = "";
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public BrarimexProtoBase.MsgHeader getHeader() {
            return header_ == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header_;
        }
        public static final int FROM_NAME_FIELD_NUMBER = 2;
        private java.lang.String fromName_;

        public java.lang.String getFromName() {
            return fromName_;
        }
        public static final int FROM_HEAD_FIELD_NUMBER = 3;
        private java.lang.String fromHead_;

        public java.lang.String getFromHead() {
            return fromHead_;
        }

        public static BrarimexProtoRoom.CreateRoshamboMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @java.lang.Override
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.CreateRoshamboMessage();
                }
                case NEW_BUILDER: {
                    return new BrarimexProtoRoom.CreateRoshamboMessage.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "header_",
                            "fromName_",
                            "fromHead_",
                    };
                    java.lang.String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003" +
                                    "\u0208";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.CreateRoshamboMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.CreateRoshamboMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.CreateRoshamboMessage>(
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

        private static final BrarimexProtoRoom.CreateRoshamboMessage DEFAULT_INSTANCE;
        static {
            BrarimexProtoRoom.CreateRoshamboMessage defaultInstance = new BrarimexProtoRoom.CreateRoshamboMessage();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.CreateRoshamboMessage.class, defaultInstance);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.CreateRoshamboMessage> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.CreateRoshamboMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    public static final class DiceMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    BrarimexProtoRoom.DiceMessage, BrarimexProtoRoom.DiceMessage.Builder> implements
            MessageLiteOrBuilder {
        public DiceMessage() {
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public BrarimexProtoBase.MsgHeader getHeader() {
            return header_ == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header_;
        }
        public static final int UNAME_FIELD_NUMBER = 2;
        private BrarimexProtoUname.Uname uname_;

        public BrarimexProtoUname.Uname getUname() {
            return uname_ == null ? BrarimexProtoUname.Uname.getDefaultInstance() : uname_;
        }
        public static final int NUM_FIELD_NUMBER = 3;
        private int num_;

        public int getNum() {
            return num_;
        }

        public static BrarimexProtoRoom.DiceMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @java.lang.Override
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.DiceMessage();
                }
                case NEW_BUILDER: {
                    return new BrarimexProtoRoom.DiceMessage.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "header_",
                            "uname_",
                            "num_",
                    };
                    java.lang.String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\u0004";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.DiceMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.DiceMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.DiceMessage>(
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


        private static final BrarimexProtoRoom.DiceMessage DEFAULT_INSTANCE;
        static {
            BrarimexProtoRoom.DiceMessage defaultInstance = new BrarimexProtoRoom.DiceMessage();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.DiceMessage.class, defaultInstance);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.DiceMessage> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.DiceMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    public static final class DismissMessage extends
            GeneratedMessageLite<
                    BrarimexProtoRoom.DismissMessage, BrarimexProtoRoom.DismissMessage.Builder> implements
            MessageLiteOrBuilder {

      public DismissMessage() {
        contentEn_ = "";
        contentAr_ = "";
      }

      public static final int HEADER_FIELD_NUMBER = 1;
      private BrarimexProtoBase.MsgHeader header_;

      public static final int CONTENT_EN_FIELD_NUMBER = 2;

      private java.lang.String contentEn_;

      /**
       * <code>string content_en = 2;</code>
       *
       * @return The contentEn.
       */
      public java.lang.String getContentEn() {
        return contentEn_;
      }

      public static final int CONTENT_AR_FIELD_NUMBER = 3;

      private java.lang.String contentAr_;

      /**
       * <code>string content_ar = 3;</code>
       *
       * @return The contentAr.
       */
      public java.lang.String getContentAr() {
        return contentAr_;
      }

      public static BrarimexProtoRoom.DismissMessage parseFrom(
              byte[] data)
              throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BrarimexProtoRoom.DismissMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "header_",
                    "contentEn_",
                    "contentAr_",
            };
            // Encoded field layout for the lite runtime
            String info =
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208" +
                            "\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BrarimexProtoRoom.DismissMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.DismissMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<BrarimexProtoRoom.DismissMessage>(DEFAULT_INSTANCE);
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

      private static final BrarimexProtoRoom.DismissMessage DEFAULT_INSTANCE;
      static {
        BrarimexProtoRoom.DismissMessage defaultInstance = new BrarimexProtoRoom.DismissMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom.DismissMessage.class, defaultInstance);
      }

      private static volatile Parser<BrarimexProtoRoom.DismissMessage> PARSER;

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      BrarimexProtoRoom.DismissMessage, Builder> implements
              MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

    }

    public static final class EmojiMessage extends
            GeneratedMessageLite<
                    BrarimexProtoRoom.EmojiMessage, BrarimexProtoRoom.EmojiMessage.Builder> implements
            MessageLiteOrBuilder {
      public EmojiMessage() {
        iconFile_ = "";
        nameText_ = "";
      }

      public static final int HEADER_FIELD_NUMBER = 1;

      /**
       * <pre>
       *消息头
       * </pre>
       *
       * <code>.brarimex.proto.base.MsgHeader header = 1;</code>
       */
      private BrarimexProtoBase.MsgHeader header_;

      public BrarimexProtoBase.MsgHeader getHeader() {
        return header_ == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header_;
      }

      public static final int ICON_FILE_FIELD_NUMBER = 2;

      private java.lang.String iconFile_;

      /**
       * <pre>
       *缩略图图标文件名
       * </pre>
       *
       * <code>string icon_file = 2;</code>
       *
       * @return The iconFile.
       */
      public java.lang.String getIconFile() {
        return iconFile_;
      }

      public static final int NAMETEXT_FIELD_NUMBER = 3;

      private java.lang.String nameText_;

      /**
       * <pre>
       *名字
       * </pre>
       *
       * <code>string nameText = 3;</code>
       *
       * @return The nameText.
       */
      public java.lang.String getNameText() {
        return nameText_;
      }

      public static final int CYCLES_FIELD_NUMBER = 4;

      private int cycles_;

      /**
       * <pre>
       * 播放次数
       * </pre>
       *
       * <code>int32 cycles = 4;</code>
       *
       * @return The cycles.
       */
      public int getCycles() {
        return cycles_;
      }

      public static BrarimexProtoRoom.EmojiMessage parseFrom(
              byte[] data)
              throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BrarimexProtoRoom.EmojiMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "header_",
                    "iconFile_",
                    "nameText_",
                    "cycles_",
            };
            // Encoded field layout for the lite runtime
            String info =
                    "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004" +
                            "\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BrarimexProtoRoom.EmojiMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.EmojiMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<BrarimexProtoRoom.EmojiMessage>(DEFAULT_INSTANCE);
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

      private static final BrarimexProtoRoom.EmojiMessage DEFAULT_INSTANCE;
      static {
        BrarimexProtoRoom.EmojiMessage defaultInstance = new BrarimexProtoRoom.EmojiMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom.EmojiMessage.class, defaultInstance);
      }

      private static volatile Parser<BrarimexProtoRoom.EmojiMessage> PARSER;

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      BrarimexProtoRoom.EmojiMessage, Builder> implements
              MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }
      }
    }

    /**
     * <pre>
     * 进入房间消息
     * </pre>
     */
    public static final class EnterRoomMessage extends
            GeneratedMessageLite<
                    BrarimexProtoRoom.EnterRoomMessage, BrarimexProtoRoom.EnterRoomMessage.Builder> implements
            MessageLiteOrBuilder {
      public EnterRoomMessage() {
        content_ = "";
      }

      public static final int HEADER_FIELD_NUMBER = 1;

      /**
       * <code>.brarimex.proto.base.MsgHeader header = 1;</code>
       */
      private BrarimexProtoBase.MsgHeader header_;

      public BrarimexProtoBase.MsgHeader getHeader() {
        return header_ == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header_;
      }

      public static final int CONTENT_FIELD_NUMBER = 2;

      private String content_;

      /**
       * <pre>
       *内容
       * </pre>
       *
       * <code>string content = 2;</code>
       * @return The content.
       */
      public String getContent() {
        return content_;
      }

      public static final int UNAME_FIELD_NUMBER = 3;

      private BrarimexProtoUname.Uname uname_;

      /**
       * <code>.brarimex.proto.base.Uname uname = 3;</code>
       */
      public BrarimexProtoUname.Uname getUname() {
        return uname_ == null ? BrarimexProtoUname.Uname.getDefaultInstance() : uname_;
      }

      public static final int TOTAL_FIELD_NUMBER = 4;
      /**
       * <code>int32 total = 4;</code>
       */
      private int total_;

      public static BrarimexProtoRoom.EnterRoomMessage parseFrom(
              byte[] data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BrarimexProtoRoom.EnterRoomMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "header_",
                    "content_",
                    "uname_",
                    "total_",
            };
            // Encoded field layout for the lite runtime
            String info =
                    "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001" +
                       "\t\u0002\u0208\u0003\t\u0004\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BrarimexProtoRoom.EnterRoomMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.EnterRoomMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<BrarimexProtoRoom.EnterRoomMessage>(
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

      private static final BrarimexProtoRoom.EnterRoomMessage DEFAULT_INSTANCE;
      static {
        BrarimexProtoRoom.EnterRoomMessage defaultInstance = new BrarimexProtoRoom.EnterRoomMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom.EnterRoomMessage.class, defaultInstance);
      }

      private static volatile Parser<BrarimexProtoRoom.EnterRoomMessage> PARSER;

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      BrarimexProtoRoom.EnterRoomMessage, Builder> implements
              MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

    }

    public static final class FollowOwnerMessage extends
            GeneratedMessageLite<
                    BrarimexProtoRoom.FollowOwnerMessage, BrarimexProtoRoom.FollowOwnerMessage.Builder> implements
            MessageLiteOrBuilder {

      public static final int HEADER_FIELD_NUMBER = 1;

      /**
       * <pre>
       * 消息头
       * </pre>
       *
       * <code>.brarimex.proto.base.MsgHeader header = 1;</code>
       */
      private BrarimexProtoBase.MsgHeader header_;

      public static final int FROM_NAME_FIELD_NUMBER = 2;

      private BrarimexProtoUname.Uname fromName_;

      /**
       * <pre>
       *关注人
       * </pre>
       *
       * <code>.brarimex.proto.uname.Uname from_name = 2;</code>
       */
      public BrarimexProtoUname.Uname getFromName() {
        return fromName_ == null ? BrarimexProtoUname.Uname.getDefaultInstance() : fromName_;
      }

      public static final int TO_NAME_FIELD_NUMBER = 3;

      /**
       * <pre>
       *被关注人
       * </pre>
       *
       * <code>.brarimex.proto.uname.Uname to_name = 3;</code>
       */
      private BrarimexProtoUname.Uname toName_;

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BrarimexProtoRoom.FollowOwnerMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "header_",
                    "fromName_",
                    "toName_",
            };
            // Encoded field layout for the lite runtime
            String info =
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
                            "\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BrarimexProtoRoom.FollowOwnerMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.FollowOwnerMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<BrarimexProtoRoom.FollowOwnerMessage>(DEFAULT_INSTANCE);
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

      private static final BrarimexProtoRoom.FollowOwnerMessage DEFAULT_INSTANCE;
      static {
        BrarimexProtoRoom.FollowOwnerMessage defaultInstance = new BrarimexProtoRoom.FollowOwnerMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom.FollowOwnerMessage.class, defaultInstance);
      }

      private static volatile Parser<BrarimexProtoRoom.FollowOwnerMessage> PARSER;

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      BrarimexProtoRoom.FollowOwnerMessage, Builder> implements
              MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }
      }
    }

    public static final class FollowRoomMessage extends
            GeneratedMessageLite<
                    BrarimexProtoRoom.FollowRoomMessage, BrarimexProtoRoom.FollowRoomMessage.Builder> implements
            MessageLiteOrBuilder {
      public FollowRoomMessage() {
        fromName_ = "";
        fromImg_ = "";
      }

      public static final int HEADER_FIELD_NUMBER = 1;

      /**
       * <pre>
       *消息头
       * </pre>
       *
       * <code>.brarimex.proto.base.MsgHeader header = 1;</code>
       */
      private BrarimexProtoBase.MsgHeader header_;

      public BrarimexProtoBase.MsgHeader getHeader() {
        return header_ == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header_;
      }

      public static final int FROM_NAME_FIELD_NUMBER = 2;

      private String fromName_;
      /**
       * <code>string from_name = 2;</code>
       *
       * @return The fromName.
       */
      public java.lang.String getFromName() {
        return fromName_;
      }

      public static final int FROM_IMG_FIELD_NUMBER = 3;

      private java.lang.String fromImg_;
      /**
       * <code>string from_img = 3;</code>
       *
       * @return The fromImg.
       */
      public java.lang.String getFromImg() {
        return fromImg_;
      }

      public static BrarimexProtoRoom.FollowRoomMessage parseFrom(
              byte[] data)
              throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BrarimexProtoRoom.FollowRoomMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "header_",
                    "fromName_",
                    "fromImg_",
            };
            // Encoded field layout for the lite runtime
            String info =
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208" +
                            "\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BrarimexProtoRoom.FollowRoomMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.FollowRoomMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<BrarimexProtoRoom.FollowRoomMessage>(DEFAULT_INSTANCE);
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

      private static final BrarimexProtoRoom.FollowRoomMessage DEFAULT_INSTANCE;
      static {
        BrarimexProtoRoom.FollowRoomMessage defaultInstance = new BrarimexProtoRoom.FollowRoomMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom.FollowRoomMessage.class, defaultInstance);
      }

      private static volatile Parser<BrarimexProtoRoom.FollowRoomMessage> PARSER;

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      BrarimexProtoRoom.FollowRoomMessage, Builder> implements
              MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

    }

    public static final class FruitPartyStatusChangeMessage extends
            GeneratedMessageLite<
                    BrarimexProtoRoom.FruitPartyStatusChangeMessage, BrarimexProtoRoom.FruitPartyStatusChangeMessage.Builder> implements
            MessageLiteOrBuilder {

      public FruitPartyStatusChangeMessage() {
      }

      public static final int HEADER_FIELD_NUMBER = 1;

      private BrarimexProtoBase.MsgHeader header_;

      public static final int STATUS_FIELD_NUMBER = 2;
      /**
       * <code>int32 status = 2;</code>
       */
      private int status_;

      public static final int LOOP_FIELD_NUMBER = 3;
      /**
       * <code>int32 loop = 3;</code>
       */
      private int loop_;

      public static BrarimexProtoRoom.FruitPartyStatusChangeMessage parseFrom(
              byte[] data)
              throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              GeneratedMessageLite.MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BrarimexProtoRoom.FruitPartyStatusChangeMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[]{
                    "header_",
                    "status_",
                      "loop_",
            };
            // Encoded field layout for the lite runtime
            String info =
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0004"+
                            "\u0003\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BrarimexProtoRoom.FruitPartyStatusChangeMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.FruitPartyStatusChangeMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new GeneratedMessageLite.DefaultInstanceBasedParser<BrarimexProtoRoom.FruitPartyStatusChangeMessage>(DEFAULT_INSTANCE);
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

      private static final BrarimexProtoRoom.FruitPartyStatusChangeMessage DEFAULT_INSTANCE;
      static {
        BrarimexProtoRoom.FruitPartyStatusChangeMessage defaultInstance = new BrarimexProtoRoom.FruitPartyStatusChangeMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom.FruitPartyStatusChangeMessage.class, defaultInstance);
      }

      private static volatile Parser<BrarimexProtoRoom.FruitPartyStatusChangeMessage> PARSER;

      public static final class Builder extends
              GeneratedMessageLite.Builder<
                      BrarimexProtoRoom.FruitPartyStatusChangeMessage, Builder> implements
              MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

    }

    public static final class GetRoomRocketRewardMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.GetRoomRocketRewardMessage,
                    BrarimexProtoRoom.GetRoomRocketRewardMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int UID_FIELD_NUMBER = 2;
        public static final int USERNAME_FIELD_NUMBER = 3;
        public static final int USERHEAD_FIELD_NUMBER = 4;
        public static final int TEXT_FIELD_NUMBER = 5;
        public static final int TEXTAR_FIELD_NUMBER = 6;
        private static volatile Parser<BrarimexProtoRoom.GetRoomRocketRewardMessage> PARSER;
        public static BrarimexProtoRoom.GetRoomRocketRewardMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }
        private static final BrarimexProtoRoom.GetRoomRocketRewardMessage
                DEFAULT_INSTANCE;
        private BrarimexProtoBase.MsgHeader header_;
        private String uid_ = "";
        private String userName_ = "";
        private String userHead_ = "";
        private String text_ = "";
        private String textAr_ = "";

        static {
            // new instance
            DEFAULT_INSTANCE = new
                    GetRoomRocketRewardMessage();
            // register the new instance
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.GetRoomRocketRewardMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<BrarimexProtoRoom.GetRoomRocketRewardMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() { super(DEFAULT_INSTANCE); }
        }

        @Override
        public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object arg0, final Object arg1) {
            switch (methodToInvoke){
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.GetRoomRocketRewardMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"header_", "uid_", "userName_", "userHead_", "text_", "textAr_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208", objects);
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    Object object = null;
                    return object;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.GetRoomRocketRewardMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.GetRoomRocketRewardMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new
                                        DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        public String getUid() {
            return this.uid_;
        }

        public String getUserName() {
            return this.userName_;
        }

        public String getUserHead() {
            return this.userHead_;
        }

        public String getText() {
            return this.text_;
        }

        public String getTextAr() {
            return this.textAr_;
        }
    }

    public static final class InviteMicMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.InviteMicMessage, BrarimexProtoRoom.InviteMicMessage.Builder> implements
            MessageLiteOrBuilder {
        public String getFromHead() {
            return this.fromHead_;
        }

        public String getFromName() {
            return this.fromName_;
        }

        public BrarimexProtoBase.MsgHeader getHeader() {
            BrarimexProtoBase.MsgHeader header = this.header_;
            return header == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header;
        }

        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int FROM_NAME_FIELD_NUMBER = 2;
        public static final int FROMHEAD_FIELD_NUMBER = 3;
        private static volatile Parser<BrarimexProtoRoom.InviteMicMessage> PARSER;
        public static BrarimexProtoRoom.InviteMicMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }
        private static final BrarimexProtoRoom.InviteMicMessage
                DEFAULT_INSTANCE;
        private BrarimexProtoBase.MsgHeader header_;
        private String fromName_ = "";
        private String fromHead_ = "";

        static {
            // new instance
            DEFAULT_INSTANCE = new
                    InviteMicMessage();
            // register the new instance
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.InviteMicMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<BrarimexProtoRoom.InviteMicMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() { super(DEFAULT_INSTANCE); }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object o1) {
            switch (methodToInvoke){
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.InviteMicMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"header_", "fromName_", "fromHead_",};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0208\u0003\u0208", objects);
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    Object object = null;
                    return object;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.InviteMicMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.InviteMicMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new
                                        DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }
    }

    public static final class LockMicMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.LockMicMessage, BrarimexProtoRoom.LockMicMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int TOUSERID_FIELD_NUMBER = 2;
        public static final int FROM_NAME_FIELD_NUMBER = 3;
        public static final int FROM_IMG_FIELD_NUMBER = 4;
        public static final int OPT_FIELD_NUMBER = 5;
        public static final int INDEX_FIELD_NUMBER = 6;
        private static volatile Parser<BrarimexProtoRoom.LockMicMessage> PARSER;
        public static BrarimexProtoRoom.LockMicMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }
        private static final BrarimexProtoRoom.LockMicMessage
                DEFAULT_INSTANCE;
        private BrarimexProtoBase.MsgHeader header_;
        private String toUserID_ = "";
        private String fromName_ = "";
        private String fromImg_ = "";
        private int opt_;
        private int index_;

        static {
            // new instance
            DEFAULT_INSTANCE = new
                    LockMicMessage();
            // register the new instance
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.LockMicMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<BrarimexProtoRoom.LockMicMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() { super(DEFAULT_INSTANCE); }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object o1) {
            switch (methodToInvoke){
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.LockMicMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"header_", "toUserID_", "fromName_", "fromImg_", "opt_", "index_",};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0004", objects);
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    Object object = null;
                    return object;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.LockMicMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.LockMicMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new
                                        DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        public String getFromName() {
            return this.fromName_;
        }

        public String getFromImg() {
            return this.fromImg_;
        }
    }

    public static final class LuckyBoxMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.LuckyBoxMessage, BrarimexProtoRoom.LuckyBoxMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int UNAME_FIELD_NUMBER = 2;
        public static final int BOX_ID_FIELD_NUMBER = 3;
        public static final int MSG_FIELD_NUMBER = 4;
        public static final int BOX_TYPE_FIELD_NUMBER = 5;
        public static final int BOX_NUM_FIELD_NUMBER = 6;
        public static final int VALID_BOX_FIELD_NUMBER = 7;
        public static final int END_TIME_FIELD_NUMBER = 8;
        private static volatile Parser<BrarimexProtoRoom.LuckyBoxMessage> PARSER;
        public static BrarimexProtoRoom.LuckyBoxMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }
        private static final BrarimexProtoRoom.LuckyBoxMessage
                DEFAULT_INSTANCE;
        private BrarimexProtoBase.MsgHeader header_;
        private BrarimexProtoUname.Uname uname_;
        private String boxId_ = "";
        private String msg_ = "";
        private int boxType_;
        private int boxNum_;
        private int validBox_;
        private int endTime_;

        static {
            // new instance
            DEFAULT_INSTANCE = new
                    LuckyBoxMessage();
            // register the new instance
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.LuckyBoxMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<BrarimexProtoRoom.LuckyBoxMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() { super(DEFAULT_INSTANCE); }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object o1) {
            switch (methodToInvoke){
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.LuckyBoxMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"header_", "uname_", "boxId_", "msg_", "boxType_", "boxNum_", "validBox_", "endTime_",};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\t\u0002\t\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004", objects);
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    Object object = null;
                    return object;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.LuckyBoxMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.LuckyBoxMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new
                                        DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        public BrarimexProtoBase.MsgHeader getHeader() {
            BrarimexProtoBase.MsgHeader header = this.header_;
            return header == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header;
        }

        public BrarimexProtoUname.Uname getUname() {
            BrarimexProtoUname.Uname uname = this.uname_;
            return uname == null ? BrarimexProtoUname.Uname.getDefaultInstance() : uname;
        }

        public String getBoxId() {
            return this.boxId_;
        }

        public String getMsg() {
            return this.msg_;
        }

        public int getBoxType() {
            return this.boxType_;
        }

        public int getBoxNum() {
            return this.boxNum_;
        }

        public int getValidBox() {
            return this.validBox_;
        }

        public int getEndTime() {
            return this.endTime_;
        }
    }

    public static final class LuckyDiceMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.LuckyDiceMessage, BrarimexProtoRoom.LuckyDiceMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int UNAME_FIELD_NUMBER = 2;
        public static final int DICE1_FIELD_NUMBER = 3;
        public static final int DICE2_FIELD_NUMBER = 4;
        public static final int DICE3_FIELD_NUMBER = 5;
        public static final int TIMES_FIELD_NUMBER = 6;
        private static volatile Parser<BrarimexProtoRoom.LuckyDiceMessage> PARSER;
        public static BrarimexProtoRoom.LuckyDiceMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }
        private static final BrarimexProtoRoom.LuckyDiceMessage
                DEFAULT_INSTANCE;
        private BrarimexProtoBase.MsgHeader header_;
        private BrarimexProtoUname.Uname uname_;
        private int dice1_;
        private int dice2_;
        private int dice3_;
        private int times_;

        static {
            // new instance
            DEFAULT_INSTANCE = new
                    LuckyDiceMessage();
            // register the new instance
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.LuckyDiceMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<BrarimexProtoRoom.LuckyDiceMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() { super(DEFAULT_INSTANCE); }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object o1) {
            switch (methodToInvoke){
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.LuckyDiceMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"header_", "uname_", "dice1_", "dice2_", "dice3_", "times_",};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\t\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004", objects);
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    Object object = null;
                    return object;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.LuckyDiceMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.LuckyDiceMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new
                                        DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        public int getDice1() {
            return this.dice1_;
        }

        public int getDice2() {
            return this.dice2_;
        }

        public int getDice3() {
            return this.dice3_;
        }

        public int getTimes() {
            return this.times_;
        }

        public BrarimexProtoUname.Uname getUname() {
            BrarimexProtoUname.Uname uname = this.uname_;
            return uname == null ? BrarimexProtoUname.Uname.getDefaultInstance() : uname;
        }
    }

    public static final class LuckyGiftBroadcastMessage extends GeneratedMessageLite<BrarimexProtoRoom.LuckyGiftBroadcastMessage, BrarimexProtoRoom.LuckyGiftBroadcastMessage.Builder> implements MessageLiteOrBuilder {
        public static final int FROMHEAD_FIELD_NUMBER = 4;

        public static final int FROMNAME_FIELD_NUMBER = 3;

        public static final int GIFTICON_FIELD_NUMBER = 5;

        public static final int HEADER_FIELD_NUMBER = 1;

        public static final int LUCKYGIFTBEANS_FIELD_NUMBER = 7;

        public static final int LUCKYGIFTTIMES_FIELD_NUMBER = 6;

        private static final BrarimexProtoRoom.LuckyGiftBroadcastMessage DEFAULT_INSTANCE;

        private static volatile Parser<BrarimexProtoRoom.LuckyGiftBroadcastMessage> PARSER;

        public static final int ROOMID_FIELD_NUMBER = 2;

        private BrarimexProtoBase.MsgHeader header_;

        private String roomId_ = "";

        private String fromName_ = "";

        private String fromHead_ = "";

        private String giftIcon_ = "";

        private int luckyGiftTimes_;

        private String luckyGiftBeans_ = "";

        public String getRoomId() {
            return this.roomId_;
        }

        public String getFromName() {
            return this.fromName_;
        }

        public String getFromHead() {
            return this.fromHead_;
        }

        public String getGiftIcon() {
            return this.giftIcon_;
        }

        public int getLuckyGiftTimes() {
            return this.luckyGiftTimes_;
        }

        public String getLuckyGiftBeans() {
            return this.luckyGiftBeans_;
        }

        public static BrarimexProtoRoom.LuckyGiftBroadcastMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<BrarimexProtoRoom.LuckyGiftBroadcastMessage>parseFrom(DEFAULT_INSTANCE, data);
        }

        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.LuckyGiftBroadcastMessage();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208", new Object[] { "header_", "roomId_", "fromName_", "fromHead_", "giftIcon_", "luckyGiftTimes_", "luckyGiftBeans_" });
          case NEW_BUILDER:
            return new Builder();
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER:
            Parser<BrarimexProtoRoom.LuckyGiftBroadcastMessage> parser = PARSER;
            if (parser == null)
              synchronized (BrarimexProtoRoom.LuckyGiftBroadcastMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                } 
              }  
            return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
            return null;
          default:
            throw new UnsupportedOperationException();
        } 
      }

      static {
        DEFAULT_INSTANCE = new BrarimexProtoRoom.LuckyGiftBroadcastMessage();
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.LuckyGiftBroadcastMessage.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.LuckyGiftBroadcastMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
          super(BrarimexProtoRoom.LuckyGiftBroadcastMessage.DEFAULT_INSTANCE);
        }
      }
    }

    public static final class LuckyGiftRewardMessage extends GeneratedMessageLite<BrarimexProtoRoom.LuckyGiftRewardMessage, BrarimexProtoRoom.LuckyGiftRewardMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;

        public static final int JACKPOT_FIELD_NUMBER = 3;

        private static final BrarimexProtoRoom.LuckyGiftRewardMessage DEFAULT_INSTANCE;

        private static volatile Parser<BrarimexProtoRoom.LuckyGiftRewardMessage> PARSER;

        public static final int REWARD_FIELD_NUMBER = 2;

        private BrarimexProtoBase.MsgHeader header_;
        private int reward_;
        private int jackpot_;

        public int getJackpot() {
            return this.jackpot_;
        }

        public static BrarimexProtoRoom.LuckyGiftRewardMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<BrarimexProtoRoom.LuckyGiftRewardMessage>parseFrom(DEFAULT_INSTANCE, data);
        }

        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.LuckyGiftRewardMessage();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0004\u0003\u0004", new Object[] { "header_", "reward_", "jackpot_" });
          case NEW_BUILDER:
            return new Builder();
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER:
            Parser<BrarimexProtoRoom.LuckyGiftRewardMessage> parser = PARSER;
            if (parser == null)
              synchronized (BrarimexProtoRoom.LuckyGiftRewardMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                } 
              }  
            return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
            return null;
          default:
            throw new UnsupportedOperationException();
        } 
      }

      static {
        DEFAULT_INSTANCE = new BrarimexProtoRoom.LuckyGiftRewardMessage();
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.LuckyGiftRewardMessage.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.LuckyGiftRewardMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
          super(BrarimexProtoRoom.LuckyGiftRewardMessage.DEFAULT_INSTANCE);
        }
      }
    }

    public static final class LuckyNumRoomChangeMessage extends GeneratedMessageLite<BrarimexProtoRoom.LuckyNumRoomChangeMessage, BrarimexProtoRoom.LuckyNumRoomChangeMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;

        public static final int LUCKYNUMADMIN_FIELD_NUMBER = 5;

        public static final int LUCKYNUMCOST_FIELD_NUMBER = 3;

        public static final int LUCKYNUMRANGE_FIELD_NUMBER = 6;

        public static final int LUCKYNUMSWITCH_FIELD_NUMBER = 4;

        public static final int NUM_FIELD_NUMBER = 2;

        public static final int OPT_USER_FIELD_NUMBER = 7;

        private static volatile Parser<BrarimexProtoRoom.LuckyNumRoomChangeMessage> PARSER;

        private static final BrarimexProtoRoom.LuckyNumRoomChangeMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.LuckyNumRoomChangeMessage();

        private BrarimexProtoBase.MsgHeader header_;

        private int num_;

        private int luckyNumCost_;

        private int luckyNumSwitch_;

        private int luckyNumAdmin_;

        private int luckyNumRange_;

        private BrarimexProtoUname.UserInfo optUser_;

        public int getNum() {
            return this.num_;
        }

        public int getLuckyNumCost() {
            return this.luckyNumCost_;
        }

        public int getLuckyNumSwitch() {
            return this.luckyNumSwitch_;
        }

        public int getLuckyNumAdmin() {
            return this.luckyNumAdmin_;
        }

        public int getLuckyNumRange() {
            return this.luckyNumRange_;
        }

        public BrarimexProtoUname.UserInfo getOptUser() {
            return (this.optUser_ == null) ? BrarimexProtoUname.UserInfo.getDefaultInstance() : this.optUser_;
        }

        public static BrarimexProtoRoom.LuckyNumRoomChangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<BrarimexProtoRoom.LuckyNumRoomChangeMessage>parseFrom(DEFAULT_INSTANCE, data);
        }

        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.LuckyNumRoomChangeMessage();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\t\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\t", new Object[] { "header_", "num_", "luckyNumCost_", "luckyNumSwitch_", "luckyNumAdmin_", "luckyNumRange_", "optUser_" });
          case NEW_BUILDER:
            return new Builder();
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER:
            Parser<BrarimexProtoRoom.LuckyNumRoomChangeMessage> parser = PARSER;
            if (parser == null)
              synchronized (BrarimexProtoRoom.LuckyNumRoomChangeMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                } 
              }  
            return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
            return null;
          default:
            throw new UnsupportedOperationException();
        } 
      }

      static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.LuckyNumRoomChangeMessage.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.LuckyNumRoomChangeMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
          super(BrarimexProtoRoom.LuckyNumRoomChangeMessage.DEFAULT_INSTANCE);
        }
      }
    }

    public static final class LuckyNumberMessage extends GeneratedMessageLite<BrarimexProtoRoom.LuckyNumberMessage, BrarimexProtoRoom.LuckyNumberMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;

        public static final int LUCKYNUM_FIELD_NUMBER = 5;

        public static final int NUM_FIELD_NUMBER = 3;

        private static volatile Parser<BrarimexProtoRoom.LuckyNumberMessage> PARSER;

        public static final int RET_FIELD_NUMBER = 4;

        public static final int UNAME_FIELD_NUMBER = 2;

        private static final BrarimexProtoRoom.LuckyNumberMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.LuckyNumberMessage();

        private BrarimexProtoBase.MsgHeader header_;

        private BrarimexProtoUname.Uname uname_;

        private int num_;

        private int ret_;

        private String luckyNum_ = "";

        public BrarimexProtoBase.MsgHeader getHeader() {
            return (this.header_ == null) ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : this.header_;
        }

        public BrarimexProtoUname.Uname getUname() {
            return (this.uname_ == null) ? BrarimexProtoUname.Uname.getDefaultInstance() : this.uname_;
        }

        public int getNum() {
            return this.num_;
        }

        public int getRet() {
            return this.ret_;
        }

        public String getLuckyNum() {
            return this.luckyNum_;
        }

        public static BrarimexProtoRoom.LuckyNumberMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<BrarimexProtoRoom.LuckyNumberMessage>parseFrom(DEFAULT_INSTANCE, data);
        }

        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.LuckyNumberMessage();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\t\u0002\t\u0003\u0004\u0004\u0004\u0005\u0208", new Object[] { "header_", "uname_", "num_", "ret_", "luckyNum_" });
          case NEW_BUILDER:
            return new Builder();
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER:
            Parser<BrarimexProtoRoom.LuckyNumberMessage> parser = PARSER;
            if (parser == null)
              synchronized (BrarimexProtoRoom.LuckyNumberMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                } 
              }  
            return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
            return null;
          default:
            throw new UnsupportedOperationException();
        } 
      }

      static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.LuckyNumberMessage.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.LuckyNumberMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
          super(BrarimexProtoRoom.LuckyNumberMessage.DEFAULT_INSTANCE);
        }
      }
    }

    public static final class LuckyWheelMessage extends GeneratedMessageLite<BrarimexProtoRoom.LuckyWheelMessage, BrarimexProtoRoom.LuckyWheelMessage.Builder> implements MessageLiteOrBuilder {
        public static final int AUTOCLOSE_FIELD_NUMBER = 7;

        public static final int CREATOR_UNAME_FIELD_NUMBER = 5;

        public static final int CURRENT_TIME_FIELD_NUMBER = 4;

        public static final int GAME_FIELD_NUMBER = 2;

        public static final int GAME_STATUS_FIELD_NUMBER = 3;

        public static final int HEADER_FIELD_NUMBER = 1;

        private static volatile Parser<BrarimexProtoRoom.LuckyWheelMessage> PARSER;

        public static final int WHELL_LEFTNUMS_FIELD_NUMBER = 6;

        private static final BrarimexProtoRoom.LuckyWheelMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.LuckyWheelMessage();

        private BrarimexProtoBase.MsgHeader header_;

        private BrarimexProtoLuckyWheel.Game game_;

        private int gameStatus_;

        private long currentTime_;

        private BrarimexProtoUname.Uname creatorUname_;

        private int whellLeftnums_;

        private int autoClose_;

        public BrarimexProtoLuckyWheel.Game getGame() {
            return (this.game_ == null) ? BrarimexProtoLuckyWheel.Game.getDefaultInstance() : this.game_;
        }

        public int getGameStatus() {
            return this.gameStatus_;
        }

        public long getCurrentTime() {
            return this.currentTime_;
        }

        public BrarimexProtoUname.Uname getCreatorUname() {
            return (this.creatorUname_ == null) ? BrarimexProtoUname.Uname.getDefaultInstance() : this.creatorUname_;
        }

        public int getAutoClose() {
            return this.autoClose_;
        }

        public static BrarimexProtoRoom.LuckyWheelMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<BrarimexProtoRoom.LuckyWheelMessage>parseFrom(DEFAULT_INSTANCE, data);
        }

        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.LuckyWheelMessage();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\t\u0002\t\u0003\u0004\u0004\u0002\u0005\t\u0006\u0004\u0007\u0004", new Object[] { "header_", "game_", "gameStatus_", "currentTime_", "creatorUname_", "whellLeftnums_", "autoClose_" });
          case NEW_BUILDER:
            return new Builder();
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER:
            Parser<BrarimexProtoRoom.LuckyWheelMessage> parser = PARSER;
            if (parser == null)
              synchronized (BrarimexProtoRoom.LuckyWheelMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                } 
              }  
            return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
            return null;
          default:
            throw new UnsupportedOperationException();
        } 
      }

      static {
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.LuckyWheelMessage.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.LuckyWheelMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
          super(BrarimexProtoRoom.LuckyWheelMessage.DEFAULT_INSTANCE);
        }
      }
    }

    public static final class OpenCamLiveMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.OpenCamLiveMessage,
                    BrarimexProtoRoom.OpenCamLiveMessage.Builder> implements
            MessageLiteOrBuilder {
        public OpenCamLiveMessage() {
        }

        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static com.qualebex.proto.BrarimexProtoRoom.OpenCamLiveMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.qualebex.proto.BrarimexProtoRoom.OpenCamLiveMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<com.qualebex.proto.BrarimexProtoRoom.OpenCamLiveMessage> _parser = PARSER;
                    if (_parser == null) {
                        synchronized (com.qualebex.proto.BrarimexProtoRoom.OpenCamLiveMessage.class) {
                            _parser = PARSER;
                            if (_parser == null) {
                                _parser =
                                        new DefaultInstanceBasedParser<com.qualebex.proto.BrarimexProtoRoom.OpenCamLiveMessage>(DEFAULT_INSTANCE);
                                PARSER = _parser;
                            }
                        }
                    }
                    return _parser;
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        com.qualebex.proto.BrarimexProtoRoom.OpenCamLiveMessage, Builder>
                implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        private static final BrarimexProtoRoom.OpenCamLiveMessage DEFAULT_INSTANCE;

        static {
            BrarimexProtoRoom.OpenCamLiveMessage defaultInstance =
                    new BrarimexProtoRoom.OpenCamLiveMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.OpenCamLiveMessage.class, defaultInstance);
        }

        private static volatile Parser<BrarimexProtoRoom.OpenCamLiveMessage> PARSER;
    }

    public static final class OpenMusicLiveMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.OpenMusicLiveMessage,
                    BrarimexProtoRoom.OpenMusicLiveMessage.Builder> implements
            MessageLiteOrBuilder {
        public OpenMusicLiveMessage() {
        }

        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static com.qualebex.proto.BrarimexProtoRoom.OpenMusicLiveMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.qualebex.proto.BrarimexProtoRoom.OpenMusicLiveMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<com.qualebex.proto.BrarimexProtoRoom.OpenMusicLiveMessage> _parser = PARSER;
                    if (_parser == null) {
                        synchronized (com.qualebex.proto.BrarimexProtoRoom.OpenMusicLiveMessage.class) {
                            _parser = PARSER;
                            if (_parser == null) {
                                _parser =
                                        new DefaultInstanceBasedParser<com.qualebex.proto.BrarimexProtoRoom.OpenMusicLiveMessage>(DEFAULT_INSTANCE);
                                PARSER = _parser;
                            }
                        }
                    }
                    return _parser;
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        com.qualebex.proto.BrarimexProtoRoom.OpenMusicLiveMessage, Builder>
                implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        private static final BrarimexProtoRoom.OpenMusicLiveMessage DEFAULT_INSTANCE;

        static {
            BrarimexProtoRoom.OpenMusicLiveMessage defaultInstance =
                    new BrarimexProtoRoom.OpenMusicLiveMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.OpenMusicLiveMessage.class, defaultInstance);
        }

        private static volatile Parser<BrarimexProtoRoom.OpenMusicLiveMessage> PARSER;
    }

    public static final class OptBandTxtMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.OptBandTxtMessage,
                    BrarimexProtoRoom.OptBandTxtMessage.Builder> implements
            MessageLiteOrBuilder {
        public OptBandTxtMessage() {
            fromName_ = "";
            fromImg_ = "";
        }

        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int FROM_NAME_FIELD_NUMBER = 2;
        private String fromName_;

        public String getFromName() {
            return fromName_;
        }

        public static final int FROM_IMG_FIELD_NUMBER = 3;
        private String fromImg_;

        public String getFromImg() {
            return fromImg_;
        }

        public static final int OPT_FIELD_NUMBER = 4;
        private int opt_;

        public int getOpt() {
            return opt_;
        }

        public static final int OPT_USER_FIELD_NUMBER = 5;
        private BrarimexProtoUname.UserInfo optUser_;

        public static com.qualebex.proto.BrarimexProtoRoom.OptBandTxtMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.qualebex.proto.BrarimexProtoRoom.OptBandTxtMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "fromName_",
                            "fromImg_",
                            "opt_",
                            "optUser_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004\u0004\u0005\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<com.qualebex.proto.BrarimexProtoRoom.OptBandTxtMessage> _parser = PARSER;
                    if (_parser == null) {
                        synchronized (com.qualebex.proto.BrarimexProtoRoom.OptBandTxtMessage.class) {
                            _parser = PARSER;
                            if (_parser == null) {
                                _parser =
                                        new DefaultInstanceBasedParser<com.qualebex.proto.BrarimexProtoRoom.OptBandTxtMessage>(DEFAULT_INSTANCE);
                                PARSER = _parser;
                            }
                        }
                    }
                    return _parser;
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        com.qualebex.proto.BrarimexProtoRoom.OptBandTxtMessage, Builder>
                implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        private static final BrarimexProtoRoom.OptBandTxtMessage DEFAULT_INSTANCE;

        static {
            BrarimexProtoRoom.OptBandTxtMessage defaultInstance =
                    new BrarimexProtoRoom.OptBandTxtMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.OptBandTxtMessage.class, defaultInstance);
        }

        private static volatile Parser<BrarimexProtoRoom.OptBandTxtMessage> PARSER;
    }

    public static final class OptChatMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.OptChatMessage,
                    BrarimexProtoRoom.OptChatMessage.Builder> implements
            MessageLiteOrBuilder {
        public OptChatMessage() {
        }

        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int OPT_FIELD_NUMBER = 2;
        private int opt_;

        public int getOpt() {
            return opt_;
        }

        public static final int OPT_USER_FIELD_NUMBER = 3;
        private BrarimexProtoUname.UserInfo optUser_;

        public BrarimexProtoUname.UserInfo getOptUser() {
            return optUser_ == null ? BrarimexProtoUname.UserInfo.getDefaultInstance() : optUser_;
        }

        public static com.qualebex.proto.BrarimexProtoRoom.OptChatMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.qualebex.proto.BrarimexProtoRoom.OptChatMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "opt_",
                            "optUser_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0004" +
                                    "\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<com.qualebex.proto.BrarimexProtoRoom.OptChatMessage> _parser = PARSER;
                    if (_parser == null) {
                        synchronized (com.qualebex.proto.BrarimexProtoRoom.OptChatMessage.class) {
                            _parser = PARSER;
                            if (_parser == null) {
                                _parser =
                                        new DefaultInstanceBasedParser<com.qualebex.proto.BrarimexProtoRoom.OptChatMessage>(DEFAULT_INSTANCE);
                                PARSER = _parser;
                            }
                        }
                    }
                    return _parser;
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        com.qualebex.proto.BrarimexProtoRoom.OptChatMessage, Builder>
                implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        private static final BrarimexProtoRoom.OptChatMessage DEFAULT_INSTANCE;

        static {
            BrarimexProtoRoom.OptChatMessage defaultInstance =
                    new BrarimexProtoRoom.OptChatMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.OptChatMessage.class, defaultInstance);
        }

        private static volatile Parser<BrarimexProtoRoom.OptChatMessage> PARSER;
    }

    public static final class OptPkMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.OptPkMessage,
                    BrarimexProtoRoom.OptPkMessage.Builder> implements
            MessageLiteOrBuilder {
        public OptPkMessage() {
        }

        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int NAME_FIELD_NUMBER = 2;
        private BrarimexProtoUname.Uname name_;

        public BrarimexProtoUname.Uname getName() {
            return name_ == null ? BrarimexProtoUname.Uname.getDefaultInstance() : name_;
        }

        public static final int OPT_FIELD_NUMBER = 3;
        private int opt_;

        public int getOpt() {
            return opt_;
        }

        public static com.qualebex.proto.BrarimexProtoRoom.OptPkMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.qualebex.proto.BrarimexProtoRoom.OptPkMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "name_",
                            "opt_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t" +
                                    "\u0003\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<com.qualebex.proto.BrarimexProtoRoom.OptPkMessage> _parser = PARSER;
                    if (_parser == null) {
                        synchronized (com.qualebex.proto.BrarimexProtoRoom.OptPkMessage.class) {
                            _parser = PARSER;
                            if (_parser == null) {
                                _parser =
                                        new DefaultInstanceBasedParser<com.qualebex.proto.BrarimexProtoRoom.OptPkMessage>(DEFAULT_INSTANCE);
                                PARSER = _parser;
                            }
                        }
                    }
                    return _parser;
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        com.qualebex.proto.BrarimexProtoRoom.OptPkMessage, Builder>
                implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        private static final BrarimexProtoRoom.OptPkMessage DEFAULT_INSTANCE;

        static {
            BrarimexProtoRoom.OptPkMessage defaultInstance =
                    new BrarimexProtoRoom.OptPkMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.OptPkMessage.class, defaultInstance);
        }

        private static volatile Parser<BrarimexProtoRoom.OptPkMessage> PARSER;
    }

    public static final class OptSendPicMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.OptSendPicMessage,
                    BrarimexProtoRoom.OptSendPicMessage.Builder> implements
            MessageLiteOrBuilder {
        public OptSendPicMessage() {
        }

        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int OPT_FIELD_NUMBER = 2;
        private int opt_;

        public int getOpt() {
            return opt_;
        }

        public static final int OPT_USER_FIELD_NUMBER = 3;
        private BrarimexProtoUname.UserInfo optUser_;

        public static com.qualebex.proto.BrarimexProtoRoom.OptSendPicMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.qualebex.proto.BrarimexProtoRoom.OptSendPicMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "opt_",
                            "optUser_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0004" +
                                    "\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<com.qualebex.proto.BrarimexProtoRoom.OptSendPicMessage> _parser = PARSER;
                    if (_parser == null) {
                        synchronized (com.qualebex.proto.BrarimexProtoRoom.OptSendPicMessage.class) {
                            _parser = PARSER;
                            if (_parser == null) {
                                _parser =
                                        new DefaultInstanceBasedParser<com.qualebex.proto.BrarimexProtoRoom.OptSendPicMessage>(DEFAULT_INSTANCE);
                                PARSER = _parser;
                            }
                        }
                    }
                    return _parser;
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        com.qualebex.proto.BrarimexProtoRoom.OptSendPicMessage, Builder>
                implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        private static final BrarimexProtoRoom.OptSendPicMessage DEFAULT_INSTANCE;

        static {
            BrarimexProtoRoom.OptSendPicMessage defaultInstance =
                    new BrarimexProtoRoom.OptSendPicMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.OptSendPicMessage.class, defaultInstance);
        }

        private static volatile Parser<BrarimexProtoRoom.OptSendPicMessage> PARSER;
    }

    public static final class RankNotificationMessage extends GeneratedMessageLite<BrarimexProtoRoom.RankNotificationMessage, BrarimexProtoRoom.RankNotificationMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int RANKLIST_FIELD_NUMBER = 4;
        public static final int TITLE_AR_FIELD_NUMBER = 3;
        public static final int TITLE_EN_FIELD_NUMBER = 2;
        private static final BrarimexProtoRoom.RankNotificationMessage DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoRoom.RankNotificationMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private Internal.ProtobufList<BrarimexProtoUname.RankInfoList> rankList_ = GeneratedMessageLite.emptyProtobufList();
        private String titleAr_ = "";
        private String titleEn_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RankNotificationMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RankNotificationMessage.DEFAULT_INSTANCE);
            }
        }

        static {
            BrarimexProtoRoom.RankNotificationMessage defaultInstance = new BrarimexProtoRoom.RankNotificationMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RankNotificationMessage.class, defaultInstance);
        }

        public String getTitleEn() {
            return this.titleEn_;
        }

        public String getTitleAr() {
            return this.titleAr_;
        }

        public List<BrarimexProtoUname.RankInfoList> getRankListList() {
            return this.rankList_;
        }

        public int getRankListCount() {
            return this.rankList_.size();
        }

        public BrarimexProtoUname.RankInfoList getRankList(int index) {
            return this.rankList_.get(index);
        }

        public static BrarimexProtoRoom.RankNotificationMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            Parser<BrarimexProtoRoom.RankNotificationMessage> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RankNotificationMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004\u001b", new Object[]{"header_", "titleEn_", "titleAr_", "rankList_", BrarimexProtoUname.RankInfoList.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RankNotificationMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class RankUserInfo extends GeneratedMessageLite<BrarimexProtoRoom.RankUserInfo, BrarimexProtoRoom.RankUserInfo.Builder> implements MessageLiteOrBuilder {
        public static final int DIAMOND_FIELD_NUMBER = 5;
        public static final int HEAD_FIELD_NUMBER = 4;
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int RIDINFO_FIELD_NUMBER = 6;
        public static final int RID_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 3;
        private static final BrarimexProtoRoom.RankUserInfo DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoRoom.RankUserInfo> PARSER;
        private String diamond_ = "";
        private String head_ = "";
        private String name_ = "";
        private String rid_ = "";
        private BrarimexProtoUname.RidInfo ridInfo_;
        private String uid_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RankUserInfo, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RankUserInfo.DEFAULT_INSTANCE);
            }
        }

        static {
            BrarimexProtoRoom.RankUserInfo defaultInstance = new BrarimexProtoRoom.RankUserInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RankUserInfo.class, defaultInstance);
        }

        public String getName() {
            return this.name_;
        }

        public String getUid() {
            return this.uid_;
        }

        public String getHead() {
            return this.head_;
        }

        public String getDiamond() {
            return this.diamond_;
        }

        public BrarimexProtoUname.RidInfo getRidInfo() {
            BrarimexProtoUname.RidInfo ridInfo = this.ridInfo_;
            return ridInfo == null ? BrarimexProtoUname.RidInfo.getDefaultInstance() : ridInfo;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<BrarimexProtoRoom.RankUserInfo> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RankUserInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006\t", new Object[]{"name_", "rid_", "uid_", "head_", "diamond_", "ridInfo_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RankUserInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class RemoveSeatMessage extends GeneratedMessageLite<BrarimexProtoRoom.RemoveSeatMessage, BrarimexProtoRoom.RemoveSeatMessage.Builder> implements MessageLiteOrBuilder {
        public static final int FROM_IMG_FIELD_NUMBER = 3;
        public static final int FROM_NAME_FIELD_NUMBER = 2;
        public static final int HEADER_FIELD_NUMBER = 1;
        private static final BrarimexProtoRoom.RemoveSeatMessage DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoRoom.RemoveSeatMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String fromName_ = "";
        private String fromImg_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RemoveSeatMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RemoveSeatMessage.DEFAULT_INSTANCE);
            }
        }

        static {
            BrarimexProtoRoom.RemoveSeatMessage defaultInstance = new BrarimexProtoRoom.RemoveSeatMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RemoveSeatMessage.class, defaultInstance);
        }

        public BrarimexProtoBase.MsgHeader getHeader() {
            BrarimexProtoBase.MsgHeader header = this.header_;
            return header == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header;
        }

        public String getFromName() {
            return this.fromName_;
        }

        public String getFromImg() {
            return this.fromImg_;
        }

        public static BrarimexProtoRoom.RemoveSeatMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            Parser<BrarimexProtoRoom.RemoveSeatMessage> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RemoveSeatMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ", new Object[]{"header_", "fromName_", "fromImg_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RemoveSeatMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class RocketV2LaunchPlatformMessage extends GeneratedMessageLite<BrarimexProtoRoom.RocketV2LaunchPlatformMessage, BrarimexProtoRoom.RocketV2LaunchPlatformMessage.Builder> implements MessageLiteOrBuilder {
        public static final int ALLROOMBROADCAST_FIELD_NUMBER = 9;
        public static final int ALLROOMMESSAGE_FIELD_NUMBER = 10;
        public static final int ENERGYRATE_FIELD_NUMBER = 7;
        public static final int FROMROOMID_FIELD_NUMBER = 4;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int ROCKETLEVEL_FIELD_NUMBER = 2;
        public static final int ROOMHEAD_FIELD_NUMBER = 5;
        public static final int ROOMNAME_FIELD_NUMBER = 6;
        public static final int TOP1USER_FIELD_NUMBER = 3;
        public static final int UPDATELEVEL_FIELD_NUMBER = 8;
        private static final BrarimexProtoRoom.RocketV2LaunchPlatformMessage DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoRoom.RocketV2LaunchPlatformMessage> PARSER;
        private int allRoomBroadcast_;
        private int allRoomMessage_;
        private int energyRate_;
        private BrarimexProtoBase.MsgHeader header_;
        private int rocketLevel_;
        private BrarimexProtoUname.UserInfo top1User_;
        private int updateLevel_;
        private String fromRoomId_ = "";
        private String roomHead_ = "";
        private String roomName_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RocketV2LaunchPlatformMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RocketV2LaunchPlatformMessage.DEFAULT_INSTANCE);
            }
        }

        static {
            BrarimexProtoRoom.RocketV2LaunchPlatformMessage defaultInstance = new BrarimexProtoRoom.RocketV2LaunchPlatformMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RocketV2LaunchPlatformMessage.class, defaultInstance);
        }

        public static BrarimexProtoRoom.RocketV2LaunchPlatformMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            Parser<BrarimexProtoRoom.RocketV2LaunchPlatformMessage> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RocketV2LaunchPlatformMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\t\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007\u0004\b\u0004\t\u0004\n\u0004", new Object[]{"header_", "rocketLevel_", "top1User_", "fromRoomId_", "roomHead_", "roomName_", "energyRate_", "updateLevel_", "allRoomBroadcast_", "allRoomMessage_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RocketV2LaunchPlatformMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getAllRoomBroadcast() {
            return this.allRoomBroadcast_;
        }

        public int getAllRoomMessage() {
            return this.allRoomMessage_;
        }

        public int getEnergyRate() {
            return this.energyRate_;
        }

        public String getFromRoomId() {
            return this.fromRoomId_;
        }

        public int getRocketLevel() {
            return this.rocketLevel_;
        }

        public String getRoomHead() {
            return this.roomHead_;
        }

        public String getRoomName() {
            return this.roomName_;
        }

        public BrarimexProtoUname.UserInfo getTop1User() {
            BrarimexProtoUname.UserInfo top1User = this.top1User_;
            return top1User == null ? BrarimexProtoUname.UserInfo.getDefaultInstance() : top1User;
        }

        public int getUpdateLevel() {
            return this.updateLevel_;
        }
    }

    public static final class RocketV2RewardMessage extends GeneratedMessageLite<BrarimexProtoRoom.RocketV2RewardMessage, BrarimexProtoRoom.RocketV2RewardMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int ROCKETLEVEL_FIELD_NUMBER = 4;
        public static final int ROOMID_FIELD_NUMBER = 3;
        public static final int UID_FIELD_NUMBER = 2;
        private static final BrarimexProtoRoom.RocketV2RewardMessage DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoRoom.RocketV2RewardMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int rocketLevel_;
        private String uid_ = "";
        private String roomId_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RocketV2RewardMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RocketV2RewardMessage.DEFAULT_INSTANCE);
            }
        }

        static {
            BrarimexProtoRoom.RocketV2RewardMessage defaultInstance = new BrarimexProtoRoom.RocketV2RewardMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RocketV2RewardMessage.class, defaultInstance);
        }

        public static BrarimexProtoRoom.RocketV2RewardMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            Parser<BrarimexProtoRoom.RocketV2RewardMessage> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RocketV2RewardMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004\u0004", new Object[]{"header_", "uid_", "roomId_", "rocketLevel_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RocketV2RewardMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getRocketLevel() {
            return this.rocketLevel_;
        }
    }

    /**
     * Protobuf type {@code RoomAddFriendsMessage}
     */
    public static final class RoomAddFriendsMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.RoomAddFriendsMessage, BrarimexProtoRoom.RoomAddFriendsMessage.Builder> implements
            MessageLiteOrBuilder {
      public static final int HEADER_FIELD_NUMBER = 1;
      private BrarimexProtoBase.MsgHeader header_;
      public static final int HEAD_FIELD_NUMBER = 2;
      private String head_ = "";
      /**
       * <code>string head = 2;</code>
       * @return The head.
       */
      public String getHead() {
        return head_;
      }

      public static final int AID_FIELD_NUMBER = 3;
      private String aid_ = "";
      /**
       * <code>string aid = 3;</code>
       * @return The aid.
       */
      public String getAid() {
        return aid_;
      }

      public static final int NAME_FIELD_NUMBER = 4;
      private String name_ = "";
      /**
       * <code>string name = 4;</code>
       * @return The name.
       */
      public String getName() {
        return name_;
      }

      public static BrarimexProtoRoom.RoomAddFriendsMessage parseFrom(
          byte[] input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BrarimexProtoRoom.RoomAddFriendsMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "header_",
                "head_",
                "aid_",
                "name_",
              };
              String info =
                  "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003" +
                  "\u0208\u0004\u0208";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BrarimexProtoRoom.RoomAddFriendsMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.RoomAddFriendsMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomAddFriendsMessage>(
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

      private static final BrarimexProtoRoom.RoomAddFriendsMessage DEFAULT_INSTANCE;
      static {
        BrarimexProtoRoom.RoomAddFriendsMessage defaultInstance = new BrarimexProtoRoom.RoomAddFriendsMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          BrarimexProtoRoom.RoomAddFriendsMessage.class, defaultInstance);
      }

      private static volatile Parser<BrarimexProtoRoom.RoomAddFriendsMessage> PARSER;

      /**
       * Protobuf type {@code RoomAddFriendsMessage}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            BrarimexProtoRoom.RoomAddFriendsMessage, Builder> implements
          MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }

      }
    }

    /**
     * Protobuf type {@code RoomCommonScrollMessage}
     */
    public static final class RoomCommonScrollMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.RoomCommonScrollMessage, BrarimexProtoRoom.RoomCommonScrollMessage.Builder> implements
            MessageLiteOrBuilder {
      public RoomCommonScrollMessage() {
        highlightTextEn_ = emptyProtobufList();
        highlightTextAr_ = emptyProtobufList();
      }
      public static final int HEADER_FIELD_NUMBER = 1;
      private BrarimexProtoBase.MsgHeader header_;

      public static final int UID_FIELD_NUMBER = 2;
      private String uid_ = "";
      /**
       * <code>string uid = 2;</code>
       * @return The uid.
       */
      public String getUid() {
        return uid_;
      }

      public static final int PRIZEICON_FIELD_NUMBER = 3;
      private String prizeIcon_ = "";
      /**
       * <code>string prizeIcon = 3;</code>
       * @return The prizeIcon.
       */
      public String getPrizeIcon() {
        return prizeIcon_;
      }

      public static final int PRIZETEXTEN_FIELD_NUMBER = 4;
      private String prizeTextEn_ = "";
      /**
       * <code>string prizeTextEn = 4;</code>
       * @return The prizeTextEn.
       */
      public String getPrizeTextEn() {
        return prizeTextEn_;
      }

      public static final int PRIZETEXTAR_FIELD_NUMBER = 5;
      private String prizeTextAr_ = "";
      /**
       * <code>string prizeTextAr = 5;</code>
       * @return The prizeTextAr.
       */
      public String getPrizeTextAr() {
        return prizeTextAr_;
      }

      public static final int HIGHLIGHTTEXTEN_FIELD_NUMBER = 6;
      private Internal.ProtobufList<BrarimexProtoHighlightText.HighlightText> highlightTextEn_;
      /**
       * <code>repeated HighlightText highlightTextEn = 6;</code>
       */
      public List<BrarimexProtoHighlightText.HighlightText> getHighlightTextEnList() {
        return highlightTextEn_;
      }

      public static final int HIGHLIGHTTEXTAR_FIELD_NUMBER = 7;
      private Internal.ProtobufList<BrarimexProtoHighlightText.HighlightText> highlightTextAr_;
      /**
       * <code>repeated HighlightText highlightTextAr = 7;</code>
       */
      public List<BrarimexProtoHighlightText.HighlightText> getHighlightTextArList() {
        return highlightTextAr_;
      }

      public static final int ACTIONTYPE_FIELD_NUMBER = 8;
      private int actionType_;
      /**
       * <code>int32 actionType = 8;</code>
       * @return The actionType.
       */
      public int getActionType() {
        return actionType_;
      }

      public static final int ACTIONVALUE_FIELD_NUMBER = 9;
      private String actionValue_ = "";
      /**
       * <code>string actionValue = 9;</code>
       * @return The actionValue.
       */
      public String getActionValue() {
        return actionValue_;
      }

      public static BrarimexProtoRoom.RoomCommonScrollMessage parseFrom(
          byte[] input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BrarimexProtoRoom.RoomCommonScrollMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "header_",
                "uid_",
                "prizeIcon_",
                "prizeTextEn_",
                "prizeTextAr_",
                "highlightTextEn_",
                BrarimexProtoHighlightText.HighlightText.class,
                "highlightTextAr_",
                BrarimexProtoHighlightText.HighlightText.class,
                "actionType_",
                "actionValue_",
              };
              String info =
                  "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0002\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208" +
                  "\u0005\u0208\u0006\u001b\u0007\u001b\b\u0004\t\u0208";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BrarimexProtoRoom.RoomCommonScrollMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.RoomCommonScrollMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomCommonScrollMessage>(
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

      private static final BrarimexProtoRoom.RoomCommonScrollMessage DEFAULT_INSTANCE;
      static {
        BrarimexProtoRoom.RoomCommonScrollMessage defaultInstance = new BrarimexProtoRoom.RoomCommonScrollMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          BrarimexProtoRoom.RoomCommonScrollMessage.class, defaultInstance);
      }

      private static volatile Parser<BrarimexProtoRoom.RoomCommonScrollMessage> PARSER;

      /**
       * Protobuf type {@code RoomCommonScrollMessage}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            BrarimexProtoRoom.RoomCommonScrollMessage, Builder> implements
          MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }

      }
    }

    /**
     * Protobuf type {@code RoomConquerMessage}
     */
    public static final class RoomConquerMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.RoomConquerMessage, BrarimexProtoRoom.RoomConquerMessage.Builder> implements
            MessageLiteOrBuilder {
      public RoomConquerMessage() {
        head_ = "";
        theme_ = "";
        roomid_ = "";
        url_ = "";
      }
      public static final int HEADER_FIELD_NUMBER = 1;
      private BrarimexProtoBase.MsgHeader header_;

      public static final int LEVEL_FIELD_NUMBER = 2;
      private int level_;
      /**
       * <code>int32 level = 2;</code>
       * @return The level.
       */
      public int getLevel() {
        return level_;
      }

      public static final int CURRENT_VALUE_FIELD_NUMBER = 3;
      private int currentValue_;
      /**
       * <code>int32 currentValue = 3;</code>
       * @return The currentValue.
       */
      public int getCurrentValue() {
        return currentValue_;
      }

      public static final int TOTAL_VALUE_FIELD_NUMBER = 4;
      private int totalValue_;
      /**
       * <code>int32 totalValue = 4;</code>
       * @return The totalValue.
       */
      public int getTotalValue() {
        return totalValue_;
      }

      public static final int HEAD_FIELD_NUMBER = 5;
      private String head_;
      /**
       * <code>string head = 5;</code>
       * @return The head.
       */
      public String getHead() {
        return head_;
      }

      public static final int END_TIME_FIELD_NUMBER = 6;
      private long endTime_;
      /**
       * <code>int64 endTime = 6;</code>
       * @return The endTime.
       */
      public long getEndTime() {
        return endTime_;
      }

      public static final int THEME_FIELD_NUMBER = 7;
      private String theme_;
      /**
       * <code>string theme = 7;</code>
       * @return The theme.
       */
      public String getTheme() {
        return theme_;
      }

      public static final int ROOMID_FIELD_NUMBER = 8;
      private String roomid_;
      /**
       * <code>string roomid = 8;</code>
       * @return The roomid.
       */
      public String getRoomid() {
        return roomid_;
      }

      public static final int URL_FIELD_NUMBER = 9;
      private String url_;
      /**
       * <code>string url = 9;</code>
       * @return The url.
       */
      public String getUrl() {
        return url_;
      }

      public static BrarimexProtoRoom.RoomConquerMessage parseFrom(
          byte[] input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BrarimexProtoRoom.RoomConquerMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "header_",
                "level_",
                "currentValue_",
                "totalValue_",
                "head_",
                "endTime_",
                "theme_",
                "roomid_",
                "url_",
              };
              String info =
                  "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\u0004\u0004" +
                  "\u0004\u0005\u0208\u0006\u0002\u0007\u0208\b\u0208\t\u0208";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BrarimexProtoRoom.RoomConquerMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.RoomConquerMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomConquerMessage>(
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

      private static final BrarimexProtoRoom.RoomConquerMessage DEFAULT_INSTANCE;
      static {
        BrarimexProtoRoom.RoomConquerMessage defaultInstance = new BrarimexProtoRoom.RoomConquerMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          BrarimexProtoRoom.RoomConquerMessage.class, defaultInstance);
      }

      private static volatile Parser<BrarimexProtoRoom.RoomConquerMessage> PARSER;

      /**
       * Protobuf type {@code RoomConquerMessage}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            BrarimexProtoRoom.RoomConquerMessage, Builder> implements
          MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }

      }
    }

    /**
     * Protobuf type {@code RoomEventNumChangeMessage}
     */
    public static final class RoomEventNumChangeMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.RoomEventNumChangeMessage, BrarimexProtoRoom.RoomEventNumChangeMessage.Builder> implements
            MessageLiteOrBuilder {
      public static final int HEADER_FIELD_NUMBER = 1;
      private BrarimexProtoBase.MsgHeader header_;

      public static final int ROOMEVENTNUM_FIELD_NUMBER = 2;
      private int roomEventNum_;

      public int getRoomEventNum() {
        return roomEventNum_;
      }

      public static BrarimexProtoRoom.RoomEventNumChangeMessage parseFrom(
          byte[] input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BrarimexProtoRoom.RoomEventNumChangeMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "header_",
                "roomEventNum_",
              };
              String info =
                  "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BrarimexProtoRoom.RoomEventNumChangeMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.RoomEventNumChangeMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomEventNumChangeMessage>(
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

      private static final BrarimexProtoRoom.RoomEventNumChangeMessage DEFAULT_INSTANCE;
      static {
        BrarimexProtoRoom.RoomEventNumChangeMessage defaultInstance = new BrarimexProtoRoom.RoomEventNumChangeMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          BrarimexProtoRoom.RoomEventNumChangeMessage.class, defaultInstance);
      }

      private static volatile Parser<BrarimexProtoRoom.RoomEventNumChangeMessage> PARSER;

      /**
       * Protobuf type {@code RoomEventNumChangeMessage}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            BrarimexProtoRoom.RoomEventNumChangeMessage, Builder> implements
          MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }

      }
    }

    /**
     * Protobuf type {@code RoomEveryoneGiftNotiMessage}
     */
    public static final class RoomEveryoneGiftNotiMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.RoomEveryoneGiftNotiMessage, BrarimexProtoRoom.RoomEveryoneGiftNotiMessage.Builder> implements
            MessageLiteOrBuilder {
      public static final int HEADER_FIELD_NUMBER = 1;
      private BrarimexProtoBase.MsgHeader header_;

      public static final int G_SENDINFO_FIELD_NUMBER = 2;
      private BrarimexProtoGift.SendInfo gSendInfo_;
      /**
       * <pre>
       *送礼人信息
       * </pre>
       *
       * <code>SendInfo G_SendInfo = 2;</code>
       */
      public BrarimexProtoGift.SendInfo getGSendInfo() {
        return gSendInfo_ == null ? BrarimexProtoGift.SendInfo.getDefaultInstance() : gSendInfo_;
      }

      public static final int G_GIFT_INFO_FIELD_NUMBER = 3;
      private BrarimexProtoGift.GiftInfo gGiftInfo_;
      /**
       * <pre>
       *礼物类型
       * </pre>
       *
       * <code>GiftInfo G_Gift_Info = 3;</code>
       */
      public BrarimexProtoGift.GiftInfo getGGiftInfo() {
        return gGiftInfo_ == null ? BrarimexProtoGift.GiftInfo.getDefaultInstance() : gGiftInfo_;
      }

      public static final int CHANGEVOICE_FIELD_NUMBER = 4;
      private int changeVoice_;
      /**
       * <code>int32 changeVoice = 4;</code>
       * @return The changeVoice.
       */
      public int getChangeVoice() {
        return changeVoice_;
      }

      public static final int LUCKYGIFTTIMES_FIELD_NUMBER = 5;
      private int luckyGiftTimes_;
      /**
       * <code>int32 luckyGiftTimes = 5;</code>
       * @return The luckyGiftTimes.
       */
      public int getLuckyGiftTimes() {
        return luckyGiftTimes_;
      }

      public static BrarimexProtoRoom.RoomEveryoneGiftNotiMessage parseFrom(
          byte[] input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BrarimexProtoRoom.RoomEveryoneGiftNotiMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "header_",
                "gSendInfo_",
                "gGiftInfo_",
                "changeVoice_",
                "luckyGiftTimes_",
              };
              String info =
                  "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t" +
                  "\u0004\u0004\u0005\u0004";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BrarimexProtoRoom.RoomEveryoneGiftNotiMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.RoomEveryoneGiftNotiMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomEveryoneGiftNotiMessage>(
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

      private static final BrarimexProtoRoom.RoomEveryoneGiftNotiMessage DEFAULT_INSTANCE;
      static {
        BrarimexProtoRoom.RoomEveryoneGiftNotiMessage defaultInstance = new BrarimexProtoRoom.RoomEveryoneGiftNotiMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          BrarimexProtoRoom.RoomEveryoneGiftNotiMessage.class, defaultInstance);
      }

      private static volatile Parser<BrarimexProtoRoom.RoomEveryoneGiftNotiMessage> PARSER;

      /**
       * Protobuf type {@code RoomEveryoneGiftNotiMessage}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            BrarimexProtoRoom.RoomEveryoneGiftNotiMessage, Builder> implements
          MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }

      }
    }

    public static final class RoomFollowMeMessage extends
        GeneratedMessageLite<
            BrarimexProtoRoom.RoomFollowMeMessage, BrarimexProtoRoom.RoomFollowMeMessage.Builder> implements
        MessageLiteOrBuilder {
      public RoomFollowMeMessage() {
        head_ = "";
        aid_ = "";
        name_ = "";
      }
      public static final int HEADER_FIELD_NUMBER = 1;
      private BrarimexProtoBase.MsgHeader header_;
      public static final int HEAD_FIELD_NUMBER = 2;
      private String head_;
      /**
       * <code>string head = 2;</code>
       * @return The head.
       */
      public String getHead() {
        return head_;
      }

      public static final int AID_FIELD_NUMBER = 3;
      private String aid_;
      /**
       * <code>string aid = 3;</code>
       * @return The aid.
       */
      public String getAid() {
        return aid_;
      }

      public static final int NAME_FIELD_NUMBER = 4;
      private String name_;
      /**
       * <code>string name = 4;</code>
       * @return The name.
       */
      public String getName() {
        return name_;
      }

      public static final int GENDER_FIELD_NUMBER = 5;
      private int gender_;
      /**
       * <code>int32 gender = 5;</code>
       * @return The gender.
       */
      public int getGender() {
        return gender_;
      }

      public static BrarimexProtoRoom.RoomFollowMeMessage parseFrom(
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
            return new BrarimexProtoRoom.RoomFollowMeMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "header_",
                "head_",
                "aid_",
                "name_",
                "gender_",
              };
              String info =
                  "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000"
                  + "\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0004";
              return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<BrarimexProtoRoom.RoomFollowMeMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.RoomFollowMeMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomFollowMeMessage>(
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

      private static final BrarimexProtoRoom.RoomFollowMeMessage DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomFollowMeMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          BrarimexProtoRoom.RoomFollowMeMessage.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.RoomFollowMeMessage> PARSER;

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            BrarimexProtoRoom.RoomFollowMeMessage, Builder> implements
          MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }

      }
    }

    public static final class RoomFollowRoomTipsMessage extends
        GeneratedMessageLite<
            BrarimexProtoRoom.RoomFollowRoomTipsMessage, BrarimexProtoRoom.RoomFollowRoomTipsMessage.Builder> implements
        MessageLiteOrBuilder {
      public RoomFollowRoomTipsMessage() {
        roomHead_ = "";
        roomId_ = "";
        msg_ = "";
        msgAr_ = "";
      }
      public static final int HEADER_FIELD_NUMBER = 1;
      private BrarimexProtoBase.MsgHeader header_;
      public static final int ROOM_HEAD_FIELD_NUMBER = 2;
      private String roomHead_;
      /**
       * <code>string roomHead = 2;</code>
       * @return The roomHead.
       */
      public String getRoomHead() {
        return roomHead_;
      }

      public static final int ROOM_ID_FIELD_NUMBER = 3;
      private String roomId_;
      /**
       * <code>string roomId = 3;</code>
       * @return The roomId.
       */
      public String getRoomId() {
        return roomId_;
      }

      public static final int MSG_FIELD_NUMBER = 4;
      private String msg_;
      /**
       * <code>string msg = 4;</code>
       * @return The msg.
       */
      public String getMsg() {
        return msg_;
      }

      public static final int MSG_AR_FIELD_NUMBER = 5;
      private String msgAr_;
      /**
       * <code>string msgAr = 5;</code>
       * @return The msgAr.
       */
      public String getMsgAr() {
        return msgAr_;
      }

      public static BrarimexProtoRoom.RoomFollowRoomTipsMessage parseFrom(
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
            return new BrarimexProtoRoom.RoomFollowRoomTipsMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "header_",
                "roomHead_",
                "roomId_",
                "msg_",
                "msgAr_",
              };
              String info =
                  "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000"
                  + "\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
              return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<BrarimexProtoRoom.RoomFollowRoomTipsMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.RoomFollowRoomTipsMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomFollowRoomTipsMessage>(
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

      private static final BrarimexProtoRoom.RoomFollowRoomTipsMessage DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomFollowRoomTipsMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          BrarimexProtoRoom.RoomFollowRoomTipsMessage.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.RoomFollowRoomTipsMessage> PARSER;

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            BrarimexProtoRoom.RoomFollowRoomTipsMessage, Builder> implements
          MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }

      }
    }

    public static final class RoomGatheringMessage extends
        GeneratedMessageLite<
            BrarimexProtoRoom.RoomGatheringMessage, BrarimexProtoRoom.RoomGatheringMessage.Builder> implements
        MessageLiteOrBuilder {
      public RoomGatheringMessage() {
        head_ = "";
        msg_ = "";
        fromRoomId_ = "";
        name_ = "";
        vipMedal_ = "";
      }
      public static final int HEADER_FIELD_NUMBER = 1;
      private BrarimexProtoBase.MsgHeader header_;
      /**
       * <code>header = 1;</code>
       */
      public BrarimexProtoBase.MsgHeader getHeader() {
        return header_ == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header_;
      }
      public static final int HEAD_FIELD_NUMBER = 2;
      private String head_;
      /**
       * <code>string head = 2;</code>
       * @return The head.
       */
      public String getHead() {
        return head_;
      }

      public static final int GENDER_FIELD_NUMBER = 3;
      private int gender_;
      /**
       * <code>int32 gender = 3;</code>
       * @return The gender.
       */
      public int getGender() {
        return gender_;
      }

      public static final int VIPLEVEL_FIELD_NUMBER = 4;
      private int vipLevel_;
      /**
       * <code>int32 vipLevel = 4;</code>
       * @return The vipLevel.
       */
      public int getVipLevel() {
        return vipLevel_;
      }

      public static final int TYPE_FIELD_NUMBER = 5;
      private int type_;
      /**
       * <code>int32 type = 5;</code>
       * @return The type.
       */
      public int getType() {
        return type_;
      }

      public static final int MSG_FIELD_NUMBER = 6;
      private String msg_;
      /**
       * <code>string msg = 6;</code>
       * @return The msg.
       */
      public String getMsg() {
        return msg_;
      }

      public static final int FROMROOMID_FIELD_NUMBER = 7;
      private String fromRoomId_;
      /**
       * <code>string fromRoomId = 7;</code>
       * @return The fromRoomId.
       */
      public String getFromRoomId() {
        return fromRoomId_;
      }

      public static final int RID_FIELD_NUMBER = 8;
      private int rid_;

      public static final int GATHERID_FIELD_NUMBER = 9;
      private int gatherId_;

      public static final int NEWVIPLEVEL_FIELD_NUMBER = 10;
      private int newVipLevel_;

      public static final int NAME_FIELD_NUMBER = 11;
      private String name_;

      public static final int VIPMEDAL_FIELD_NUMBER = 12;
      private String vipMedal_;

      public static BrarimexProtoRoom.RoomGatheringMessage parseFrom(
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
            return new BrarimexProtoRoom.RoomGatheringMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "header_",
                "head_",
                "gender_",
                "vipLevel_",
                "type_",
                "msg_",
                "fromRoomId_",
                "rid_",
                "gatherId_",
                "newVipLevel_",
                "name_",
                "vipMedal_",
              };
              String info =
                  "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\t\u0002"
                  + "\u0208\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0208\u0007\u0208\b\u0004"
                  + "\t\u0004\n\u0004\u000b\u0208\f\u0208";
              return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<BrarimexProtoRoom.RoomGatheringMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.RoomGatheringMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomGatheringMessage>(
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

      private static final BrarimexProtoRoom.RoomGatheringMessage DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomGatheringMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          BrarimexProtoRoom.RoomGatheringMessage.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.RoomGatheringMessage> PARSER;

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            BrarimexProtoRoom.RoomGatheringMessage, Builder> implements
          MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }

      }
    }

    public static final class RoomGatheringNewRecordMessage extends
        GeneratedMessageLite<
            BrarimexProtoRoom.RoomGatheringNewRecordMessage, BrarimexProtoRoom.RoomGatheringNewRecordMessage.Builder> implements
        MessageLiteOrBuilder {
      public RoomGatheringNewRecordMessage() {
        aid_ = "";
        name_ = "";
        head_ = "";
        time_ = "";
        msg_ = "";
        fromRoomId_ = "";
        timeAr_ = "";
        micFrame_ = "";
        vipMedal_ = "";
      }
      public static final int HEADER_FIELD_NUMBER = 1;
      private BrarimexProtoBase.MsgHeader header_;
      public static final int TYPE_FIELD_NUMBER = 2;
      private int type_;
      /**
       * <code>int32 type = 2;</code>
       * @return The type.
       */
      public int getType() {
        return type_;
      }

      public static final int AID_FIELD_NUMBER = 3;
      private String aid_;
      /**
       * <code>string aid = 3;</code>
       * @return The aid.
       */
      public String getAid() {
        return aid_;
      }

      public static final int NAME_FIELD_NUMBER = 4;
      private String name_;
      /**
       * <code>string name = 4;</code>
       * @return The name.
       */
      public String getName() {
        return name_;
      }

      public static final int HEAD_FIELD_NUMBER = 5;
      private String head_;
      /**
       * <code>string head = 5;</code>
       * @return The head.
       */
      public String getHead() {
        return head_;
      }

      public static final int VIPLEVEL_FIELD_NUMBER = 6;
      private int vipLevel_;
      /**
       * <code>int32 vipLevel = 6;</code>
       * @return The vipLevel.
       */
      public int getVipLevel() {
        return vipLevel_;
      }

      public static final int GENDER_FIELD_NUMBER = 7;
      private int gender_;
      /**
       * <code>int32 gender = 7;</code>
       * @return The gender.
       */
      public int getGender() {
        return gender_;
      }

      public static final int AGE_FIELD_NUMBER = 8;
      private int age_;
      /**
       * <code>int32 age = 8;</code>
       * @return The age.
       */
      public int getAge() {
        return age_;
      }

      public static final int TIME_FIELD_NUMBER = 9;
      private String time_;
      /**
       * <code>string time = 9;</code>
       * @return The time.
       */
      public String getTime() {
        return time_;
      }

      public static final int MSG_FIELD_NUMBER = 10;
      private String msg_;
      /**
       * <code>string msg = 10;</code>
       * @return The msg.
       */
      public String getMsg() {
        return msg_;
      }

      public static final int FROMROOMID_FIELD_NUMBER = 11;
      private String fromRoomId_;
      /**
       * <code>string fromRoomId = 11;</code>
       * @return The fromRoomId.
       */
      public String getFromRoomId() {
        return fromRoomId_;
      }

      public static final int TIMEAR_FIELD_NUMBER = 12;
      private String timeAr_;
      /**
       * <code>string timeAr = 12;</code>
       * @return The timeAr.
       */
      public String getTimeAr() {
        return timeAr_;
      }

      public static final int RID_FIELD_NUMBER = 13;
      private int rid_;

      public static final int GATHERID_FIELD_NUMBER = 14;
      private int gatherId_;
      /**
       * <code>int32 gatherId = 14;</code>
       * @return The gatherId.
       */
      public int getGatherId() {
        return gatherId_;
      }

      public static final int NEWVIPLEVEL_FIELD_NUMBER = 15;
      private int newVipLevel_;

      public static final int MICFRAME_FIELD_NUMBER = 16;
      private String micFrame_;

      public static final int VIPMEDAL_FIELD_NUMBER = 17;
      private String vipMedal_;
      /**
       * <pre>
       *VIP勋章	
       * </pre>
       *
       * <code>string vipMedal = 17;</code>
       * @return The vipMedal.
       */
      public String getVipMedal() {
        return vipMedal_;
      }

      public static BrarimexProtoRoom.RoomGatheringNewRecordMessage parseFrom(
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
            return new BrarimexProtoRoom.RoomGatheringNewRecordMessage();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "header_",
                "type_",
                "aid_",
                "name_",
                "head_",
                "vipLevel_",
                "gender_",
                "age_",
                "time_",
                "msg_",
                "fromRoomId_",
                "timeAr_",
                "rid_",
                "gatherId_",
                "newVipLevel_",
                "micFrame_",
                "vipMedal_",
              };
              String info =
                  "\u0000\u0011\u0000\u0000\u0001\u0011\u0011\u0000\u0000\u0000"
                  + "\u0001\t\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0004"
                  + "\b\u0004\t\u0208\n\u0208\u000b\u0208\f\u0208\r\u0004\u000e\u0004\u000f\u0004"
                  + "\u0010\u0208\u0011\u0208";
              return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<BrarimexProtoRoom.RoomGatheringNewRecordMessage> parser = PARSER;
            if (parser == null) {
              synchronized (BrarimexProtoRoom.RoomGatheringNewRecordMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomGatheringNewRecordMessage>(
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

      private static final BrarimexProtoRoom.RoomGatheringNewRecordMessage DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomGatheringNewRecordMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          BrarimexProtoRoom.RoomGatheringNewRecordMessage.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.RoomGatheringNewRecordMessage> PARSER;

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            BrarimexProtoRoom.RoomGatheringNewRecordMessage, Builder> implements
          MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }

      }
    }

    /**
     * Protobuf type {@code RoomGiftMessage}
     */
    public static final class RoomGiftMessage extends
            GeneratedMessageLite<
                    BrarimexProtoRoom.RoomGiftMessage,
                    BrarimexProtoRoom.RoomGiftMessage.Builder> implements
            // @@protoc_insertion_point(message_implements:RoomGiftMessage)
            MessageLiteOrBuilder {
        public RoomGiftMessage() {
            gRecevInfoList_ = emptyProtobufList();
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int G_RECEVINFO_LIST_FIELD_NUMBER = 2;
        private Internal.ProtobufList<BrarimexProtoGift.ReceiveInfo> gRecevInfoList_;
        /**
         * <code>repeated .ReceiveInfo g_recevInfo_list = 2;</code>
         */
        public List<BrarimexProtoGift.ReceiveInfo> getGRecevInfoListList() {
            return gRecevInfoList_;
        }

        public static final int G_SENDINFO_FIELD_NUMBER = 3;
        private BrarimexProtoGift.SendInfo gSendInfo_;
        /**
         * <pre>
         *赠送人信息
         * </pre>
         *
         * <code>.SendInfo g_sendInfo = 3;</code>
         */
        public BrarimexProtoGift.SendInfo getGSendInfo() {
            return gSendInfo_ == null ? BrarimexProtoGift.SendInfo.getDefaultInstance() : gSendInfo_;
        }

        public static final int G_GIFT_INFO_FIELD_NUMBER = 4;
        private BrarimexProtoGift.GiftInfo gGiftInfo_;
        /**
         * <pre>
         *礼物信息
         * </pre>
         *
         * <code>.GiftInfo g_giftInfo = 4;</code>
         */
        public BrarimexProtoGift.GiftInfo getGGiftInfo() {
            return gGiftInfo_ == null ? BrarimexProtoGift.GiftInfo.getDefaultInstance() : gGiftInfo_;
        }

        public static final int SEND_TYPE_FIELD_NUMBER = 5;
        private int sendType_;
        /**
         * <pre>
         * 赠送方式
         * </pre>
         *
         * <code>int32 send_type = 5;</code>
         */
        public int getSendType() {
            return sendType_;
        }

        public static final int ISALLMIC_FIELD_NUMBER = 6;
        private int isAllMic_;
        /**
         * <pre>
         *是否全麦
         * </pre>
         *
         * <code>int32 isAllMic = 6;</code>
         */
        public int getIsAllMic() {
            return isAllMic_;
        }

        public static final int CHANGEVOICE_FIELD_NUMBER = 7;
        private int changeVoice_;
        /**
         * <pre>
         * 礼物变声
         * </pre>
         *
         * <code>int32 changeVoice = 7;</code>
         */
        public int getChangeVoice() {
            return changeVoice_;
        }

        public static final int LUCKYGIFTTIMES_FIELD_NUMBER = 8;
        private int luckyGiftTimes_;
        /**
         * <pre>
         * 幸运礼物赠送倍数
         * </pre>
         *
         * <code>int32 luckyGiftTimes = 8;</code>
         */
        public int getLuckyGiftTimes() {
            return luckyGiftTimes_;
        }

        public static BrarimexProtoRoom.RoomGiftMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.RoomGiftMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                       "header_",
                       "gRecevInfoList_",
                       BrarimexProtoGift.ReceiveInfo.class,
                       "gSendInfo_",
                       "gGiftInfo_",
                       "sendType_",
                       "isAllMic_",
                       "changeVoice_",
                       "luckyGiftTimes_",
                    };
                    String info =
                       "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003\t" +
                       "\u0004\t\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.RoomGiftMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomGiftMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomGiftMessage>(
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

        // @@protoc_insertion_point(class_scope:RoomGiftMessage)
        private static final BrarimexProtoRoom.RoomGiftMessage DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomGiftMessage();
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.RoomGiftMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.RoomGiftMessage, Builder> implements
                // @@protoc_insertion_point(builder_implements:RoomGiftMessage)
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.RoomGiftMessage> PARSER;
    }

    /**
     * <pre>
     * 房间消息： 欢迎语开关改变
     * </pre>
     *
     * Protobuf type {@code RoomGreetSwitchChangedMessage}
     */
    public static final class RoomGreetSwitchChangedMessage extends
            GeneratedMessageLite<
                    BrarimexProtoRoom.RoomGreetSwitchChangedMessage,
                    BrarimexProtoRoom.RoomGreetSwitchChangedMessage.Builder> implements
            // @@protoc_insertion_point(message_implements:RoomGreetSwitchChangedMessage)
            MessageLiteOrBuilder {
        public RoomGreetSwitchChangedMessage() {
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int GREET_SWITCH_FIELD_NUMBER = 2;
        private int greetSwitch_;
        /**
         * <code>int32 greet_switch = 2;</code>
         */
        public int getGreetSwitch() {
            return greetSwitch_;
        }

        public static BrarimexProtoRoom.RoomGreetSwitchChangedMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.RoomGreetSwitchChangedMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                       "header_",
                       "greetSwitch_",
                    };
                    String info =
                       "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.RoomGreetSwitchChangedMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomGreetSwitchChangedMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomGreetSwitchChangedMessage>(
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

        // @@protoc_insertion_point(class_scope:RoomGreetSwitchChangedMessage)
        private static final BrarimexProtoRoom.RoomGreetSwitchChangedMessage DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomGreetSwitchChangedMessage();
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.RoomGreetSwitchChangedMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.RoomGreetSwitchChangedMessage, Builder> implements
                // @@protoc_insertion_point(builder_implements:RoomGreetSwitchChangedMessage)
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.RoomGreetSwitchChangedMessage> PARSER;
    }

    /**
     * Protobuf type {@code RoomHotDevoteChangeMessage}
     */
    public static final class RoomHotDevoteChangeMessage extends
            GeneratedMessageLite<
                    BrarimexProtoRoom.RoomHotDevoteChangeMessage,
                    BrarimexProtoRoom.RoomHotDevoteChangeMessage.Builder> implements
            // @@protoc_insertion_point(message_implements:RoomHotDevoteChangeMessage)
            MessageLiteOrBuilder {
        public RoomHotDevoteChangeMessage() {
            hotRank_ = "";
            devoteUserList_ = emptyProtobufList();
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int HOTRANK_FIELD_NUMBER = 2;
        private String hotRank_;
        /**
         * <code>string hotRank = 2;</code>
         */
        public String getHotRank() {
            return hotRank_;
        }

        public static final int DEVOTEUSERLIST_FIELD_NUMBER = 3;
        private Internal.ProtobufList<String> devoteUserList_;
        /**
         * <code>repeated string devoteUserList = 3;</code>
         */
        public List<String> getDevoteUserListList() {
            return devoteUserList_;
        }

        public static final int RTYPE_FIELD_NUMBER = 4;
        private int rType_;
        /**
         * <code>int32 rType = 4;</code>
         */
        public int getRType() {
            return rType_;
        }

        public static BrarimexProtoRoom.RoomHotDevoteChangeMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.RoomHotDevoteChangeMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                       "header_",
                       "hotRank_",
                       "devoteUserList_",
                       "rType_",
                    };
                    String info =
                       "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\t\u0002\u0208" +
                       "\u0003\u021a\u0004\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.RoomHotDevoteChangeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomHotDevoteChangeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomHotDevoteChangeMessage>(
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

        // @@protoc_insertion_point(class_scope:RoomHotDevoteChangeMessage)
        private static final BrarimexProtoRoom.RoomHotDevoteChangeMessage DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomHotDevoteChangeMessage();
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.RoomHotDevoteChangeMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.RoomHotDevoteChangeMessage, Builder> implements
                // @@protoc_insertion_point(builder_implements:RoomHotDevoteChangeMessage)
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.RoomHotDevoteChangeMessage> PARSER;
    }

    /**
     * Protobuf type {@code RoomInfoChangeMessage}
     */
    public static final class RoomInfoChangeMessage extends
            GeneratedMessageLite<
                    BrarimexProtoRoom.RoomInfoChangeMessage,
                    BrarimexProtoRoom.RoomInfoChangeMessage.Builder> implements
            // @@protoc_insertion_point(message_implements:RoomInfoChangeMessage)
            MessageLiteOrBuilder {
        public RoomInfoChangeMessage() {
            roomId_ = "";
            themeUrl_ = "";
            roomName_ = "";
            roomHead_ = "";
            keepIconUrl_ = "";
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int ROOM_ID_FIELD_NUMBER = 2;
        private String roomId_;
        /**
         * <code>string room_id = 2;</code>
         */
        public String getRoomId() {
            return roomId_;
        }

        public static final int THEME_URL_FIELD_NUMBER = 3;
        private String themeUrl_;
        /**
         * <pre>
         * 主题图
         * </pre>
         *
         * <code>string theme_url = 3;</code>
         */
        public String getThemeUrl() {
            return themeUrl_;
        }

        public static final int ROOM_NAME_FIELD_NUMBER = 4;
        private String roomName_;
        /**
         * <code>string room_name = 4;</code>
         */
        public String getRoomName() {
            return roomName_;
        }

        public static final int ROOM_HEAD_FIELD_NUMBER = 5;
        private String roomHead_;
        /**
         * <code>string room_head = 5;</code>
         */
        public String getRoomHead() {
            return roomHead_;
        }

        public static final int KEEPICONURL_FIELD_NUMBER = 6;
        private String keepIconUrl_;

        public static final int GAMETYPE_FIELD_NUMBER = 7;
        private int gameType_;

        public static BrarimexProtoRoom.RoomInfoChangeMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.RoomInfoChangeMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                       "header_",
                       "roomId_",
                       "themeUrl_",
                       "roomName_",
                       "roomHead_",
                       "keepIconUrl_",
                       "gameType_",
                    };
                    String info =
                       "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\u0208" +
                       "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.RoomInfoChangeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomInfoChangeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomInfoChangeMessage>(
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

        // @@protoc_insertion_point(class_scope:RoomInfoChangeMessage)
        private static final BrarimexProtoRoom.RoomInfoChangeMessage DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomInfoChangeMessage();
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.RoomInfoChangeMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.RoomInfoChangeMessage, Builder> implements
                // @@protoc_insertion_point(builder_implements:RoomInfoChangeMessage)
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.RoomInfoChangeMessage> PARSER;
    }

    /**
     * Protobuf type {@code RoomInviteUserMessage}
     */
    public static final class RoomInviteUserMessage extends
            GeneratedMessageLite<
                    BrarimexProtoRoom.RoomInviteUserMessage,
                    BrarimexProtoRoom.RoomInviteUserMessage.Builder> implements
            // @@protoc_insertion_point(message_implements:RoomInviteUserMessage)
            MessageLiteOrBuilder {
        public RoomInviteUserMessage() {
            inviteMsgEn_ = "";
            inviteMsgAr_ = "";
            gameId_ = "";
        }
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int INVITETYPE_FIELD_NUMBER = 2;
        private int inviteType_;
        /**
         * <pre>
         * 邀请类型
         * </pre>
         *
         * <code>int32 inviteType = 2;</code>
         */
        public int getInviteType() {
            return inviteType_;
        }

        public static final int INVITEUSER_FIELD_NUMBER = 3;
        private BrarimexProtoUname.UserInfo inviteUser_;
        /**
         * <code>.UserInfo inviteUser = 3;</code>
         */
        public BrarimexProtoUname.UserInfo getInviteUser() {
            return inviteUser_ == null ? BrarimexProtoUname.UserInfo.getDefaultInstance() : inviteUser_;
        }

        public static final int INVITEMSGEN_FIELD_NUMBER = 4;
        private String inviteMsgEn_;
        /**
         * <code>string inviteMsgEn = 4;</code>
         */
        public String getInviteMsgEn() {
            return inviteMsgEn_;
        }

        public static final int INVITEMSGAR_FIELD_NUMBER = 5;
        private String inviteMsgAr_;
        /**
         * <code>string inviteMsgAr = 5;</code>
         */
        public String getInviteMsgAr() {
            return inviteMsgAr_;
        }

        public static final int GAMEID_FIELD_NUMBER = 6;
        private String gameId_;
        /**
         * <code>string gameId = 6;</code>
         */
        public String getGameId() {
            return gameId_;
        }

        public static BrarimexProtoRoom.RoomInviteUserMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.RoomInviteUserMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                       "header_",
                       "inviteType_",
                       "inviteUser_",
                       "inviteMsgEn_",
                       "inviteMsgAr_",
                       "gameId_",
                    };
                    String info =
                       "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\u0004" +
                       "\u0003\t\u0004\u0208\u0005\u0208\u0006\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.RoomInviteUserMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomInviteUserMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomInviteUserMessage>(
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

        // @@protoc_insertion_point(class_scope:RoomInviteUserMessage)
        private static final BrarimexProtoRoom.RoomInviteUserMessage DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomInviteUserMessage();
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.RoomInviteUserMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.RoomInviteUserMessage, Builder> implements
                // @@protoc_insertion_point(builder_implements:RoomInviteUserMessage)
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.RoomInviteUserMessage> PARSER;
    }

    public static final class RoomKickOutMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomKickOutMessage, BrarimexProtoRoom.RoomKickOutMessage.Builder> implements MessageLiteOrBuilder {
        public static final int FROM_HEAD_FIELD_NUMBER = 4;
        public static final int FROM_NAME_FIELD_NUMBER = 3;
        public static final int FROM_UID_FIELD_NUMBER = 2;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int KICKMSG_FIELD_NUMBER = 5;

        public static final class Builder extends GeneratedMessageLite.Builder<com.qualebex.proto.BrarimexProtoRoom.RoomKickOutMessage, com.qualebex.proto.BrarimexProtoRoom.RoomKickOutMessage.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(com.qualebex.proto.BrarimexProtoRoom.RoomKickOutMessage.DEFAULT_INSTANCE);
            }
        }

        private static volatile Parser<com.qualebex.proto.BrarimexProtoRoom.RoomKickOutMessage> PARSER;
        private static final com.qualebex.proto.BrarimexProtoRoom.RoomKickOutMessage DEFAULT_INSTANCE = new com.qualebex.proto.BrarimexProtoRoom.RoomKickOutMessage();
        private com.qualebex.proto.BrarimexProtoBase.MsgHeader header_;
        private String fromUid_ = "";
        private String fromName_ = "";
        private String fromHead_ = "";
        private String kickMsg_ = "";
        public String getKickMsg(){
            return this.kickMsg_;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(com.qualebex.proto.BrarimexProtoRoom.RoomKickOutMessage.class, DEFAULT_INSTANCE);
        }

        public static BrarimexProtoRoom.RoomKickOutMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new com.qualebex.proto.BrarimexProtoRoom.RoomKickOutMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208", new Object[]{"header_", "fromUid_", "fromName_", "fromHead_", "kickMsg_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    com.google.protobuf.Parser<com.qualebex.proto.BrarimexProtoRoom.RoomKickOutMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.qualebex.proto.BrarimexProtoRoom.RoomKickOutMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public static final class RoomLevelUpMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomLevelUpMessage, BrarimexProtoRoom.RoomLevelUpMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int ROOMID_FIELD_NUMBER = 2;
        public static final int ROOMLEVEL_FIELD_NUMBER = 3;

        public static final class Builder extends GeneratedMessageLite.Builder<com.qualebex.proto.BrarimexProtoRoom.RoomLevelUpMessage, com.qualebex.proto.BrarimexProtoRoom.RoomLevelUpMessage.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(com.qualebex.proto.BrarimexProtoRoom.RoomLevelUpMessage.DEFAULT_INSTANCE);
            }
        }

        private static volatile Parser<com.qualebex.proto.BrarimexProtoRoom.RoomLevelUpMessage> PARSER;
        private static final com.qualebex.proto.BrarimexProtoRoom.RoomLevelUpMessage DEFAULT_INSTANCE = new com.qualebex.proto.BrarimexProtoRoom.RoomLevelUpMessage();
        private int roomLevel_;
        private com.qualebex.proto.BrarimexProtoBase.MsgHeader header_;
        private String roomId_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(com.qualebex.proto.BrarimexProtoRoom.RoomLevelUpMessage.class, DEFAULT_INSTANCE);
        }

        public static BrarimexProtoRoom.RoomLevelUpMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new com.qualebex.proto.BrarimexProtoRoom.RoomLevelUpMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0004", new Object[]{"header_", "roomId_", "roomLevel_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    com.google.protobuf.Parser<com.qualebex.proto.BrarimexProtoRoom.RoomLevelUpMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.qualebex.proto.BrarimexProtoRoom.RoomLevelUpMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

        public int getRoomLevel() {
            return roomLevel_;
        }

    }

    public static final class RoomLikeMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomLikeMessage, BrarimexProtoRoom.RoomLikeMessage.Builder> implements MessageLiteOrBuilder {
        public static final int ADDLIKESNUM_FIELD_NUMBER = 3;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int ISENERGYFULLED_FIELD_NUMBER = 5;
        public static final int ISFIRSTLIKE_FIELD_NUMBER = 4;
        public static final int LIKESNUM_FIELD_NUMBER = 2;
        public static final int USERHEAD_FIELD_NUMBER = 8;
        public static final int USERID_FIELD_NUMBER = 6;
        public static final int USERNAME_FIELD_NUMBER = 7;
        private static final com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage DEFAULT_INSTANCE = new com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage();
        private static volatile Parser<com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage> PARSER;
        private int addLikesNum_;
        private com.qualebex.proto.BrarimexProtoBase.MsgHeader header_;
        private int isEnergyFulled_;
        private int isFirstLike_;
        private long likesNum_;
        private String userId_ = "";
        private String userName_ = "";
        private String userHead_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage, com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage.DEFAULT_INSTANCE);
            }

            public Builder setLikesNum(long value) {
                copyOnWrite();
                ((com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage) this.instance).setLikesNum(value);
                return this;
            }

            public Builder setAddLikesNum(int value) {
                copyOnWrite();
                ((com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage) this.instance).setAddLikesNum(value);
                return this;
            }

            public Builder setIsFirstLike(int value) {
                copyOnWrite();
                ((com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage) this.instance).setIsFirstLike(value);
                return this;
            }

            public Builder setIsEnergyFulled(int value) {
                copyOnWrite();
                ((com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage) this.instance).setIsEnergyFulled(value);
                return this;
            }

            public Builder setUserId(String value) {
                copyOnWrite();
                ((com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage) this.instance).setUserId(value);
                return this;
            }

            public Builder setUserName(String value) {
                copyOnWrite();
                ((com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage) this.instance).setUserName(value);
                return this;
            }

            public Builder setUserHead(String value) {
                copyOnWrite();
                ((com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage) this.instance).setUserHead(value);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage.class, DEFAULT_INSTANCE);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static BrarimexProtoRoom.RoomLikeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\t\u0002\u0002\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0208\u0007\u0208\b\u0208", new Object[]{"header_", "likesNum_", "addLikesNum_", "isFirstLike_", "isEnergyFulled_", "userId_", "userName_", "userHead_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

        public final void setLikesNum(long value) {
            this.likesNum_ = value;
        }

        public long getLikesNum() {
            return this.likesNum_;
        }

        public final void setAddLikesNum(int value) {
            this.addLikesNum_ = value;
        }

        public int getAddLikesNum() {
            return this.addLikesNum_;
        }

        public final void setIsFirstLike(int value) {
            this.isFirstLike_ = value;
        }

        public int getIsFirstLike() {
            return this.isFirstLike_;
        }

        public final void setIsEnergyFulled(int value) {
            this.isEnergyFulled_ = value;
        }

        public final void setUserId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.userId_ = value;
        }

        public String getUserId() {
            return this.userId_;
        }

        public final void setUserName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.userName_ = value;
        }

        public String getUserName() {
            return this.userName_;
        }

        public final void setUserHead(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.userHead_ = value;
        }

        public String getUserHead() {
            return this.userHead_;
        }
    }

    public static final class RoomLotteryNotifyMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomLotteryNotifyMessage, BrarimexProtoRoom.RoomLotteryNotifyMessage.Builder> implements MessageLiteOrBuilder {
        public static final int A_TYPE_FIELD_NUMBER = 6;
        public static final int GIFT_TOKEN_FIELD_NUMBER = 7;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int HEAD_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 3;
        public static final int PRIZE_FIELD_NUMBER = 5;
        public static final int URL_FIELD_NUMBER = 4;
        private int aType_;
        private String head_ = "";
        private String name_ = "";
        private String url_ = "";
        private String prize_ = "";
        private String giftToken_ = "";
        public String getHead(){
            return this.head_;
        }
        public String getName(){
            return this.name_;
        }
        public String getUrl(){
            return this.url_;
        }
        public String getPrize(){
            return this.prize_;
        }
        public int getAType(){
            return this.aType_;
        }
        public String getGiftToken(){
            return giftToken_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<com.qualebex.proto.BrarimexProtoRoom.RoomLotteryNotifyMessage, com.qualebex.proto.BrarimexProtoRoom.RoomLotteryNotifyMessage.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(com.qualebex.proto.BrarimexProtoRoom.RoomLotteryNotifyMessage.DEFAULT_INSTANCE);
            }
        }

        private static volatile Parser<com.qualebex.proto.BrarimexProtoRoom.RoomLotteryNotifyMessage> PARSER;
        private static final com.qualebex.proto.BrarimexProtoRoom.RoomLotteryNotifyMessage DEFAULT_INSTANCE = new com.qualebex.proto.BrarimexProtoRoom.RoomLotteryNotifyMessage();
        private com.qualebex.proto.BrarimexProtoBase.MsgHeader header_;

        static {
            GeneratedMessageLite.registerDefaultInstance(com.qualebex.proto.BrarimexProtoRoom.RoomLotteryNotifyMessage.class, DEFAULT_INSTANCE);
        }

        public static BrarimexProtoRoom.RoomLotteryNotifyMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new com.qualebex.proto.BrarimexProtoRoom.RoomLotteryNotifyMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208", new Object[]{"header_", "head_", "name_", "url_", "prize_", "aType_", "giftToken_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    com.google.protobuf.Parser<com.qualebex.proto.BrarimexProtoRoom.RoomLotteryNotifyMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.qualebex.proto.BrarimexProtoRoom.RoomLotteryNotifyMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public static final class RoomLuckGiftRewardMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomLuckGiftRewardMessage, BrarimexProtoRoom.RoomLuckGiftRewardMessage.Builder> implements MessageLiteOrBuilder {
        public static final int AID_FIELD_NUMBER = 2;
        public static final int A_TYPE_FIELD_NUMBER = 3;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int LUCKY_GIFT_REWARD_FIELD_NUMBER = 5;
        private static volatile Parser<BrarimexProtoRoom.RoomLuckGiftRewardMessage> PARSER = null;
        public static final int TYPE_FIELD_NUMBER = 4;
        private int aType_;
        private BrarimexProtoBase.MsgHeader header_;
        private int type_;
        private static final BrarimexProtoRoom.RoomLuckGiftRewardMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomLuckGiftRewardMessage();
        private String aid_ = "";
        private Internal.ProtobufList<BrarimexProtoLuckyGift.LuckyGiftReward> luckyGiftReward_ = emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomLuckGiftRewardMessage.class, DEFAULT_INSTANCE);
        }

        public String getAid() {
            return this.aid_;
        }

        public int getAType() {
            return this.aType_;
        }

        public int getType() {
            return this.type_;
        }

        public List<BrarimexProtoLuckyGift.LuckyGiftReward> getLuckyGiftRewardList() {
            return this.luckyGiftReward_;
        }

        public static BrarimexProtoRoom.RoomLuckGiftRewardMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomLuckGiftRewardMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"header_", "aid_", "aType_", "type_", "luckyGiftReward_", BrarimexProtoLuckyGift.LuckyGiftReward.class};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\u0001\0\u0001\t\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u001b", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomLuckGiftRewardMessage> parserNewParser = PARSER;
                    if (parserNewParser == null) {
                        synchronized (BrarimexProtoRoom.RoomLuckGiftRewardMessage.class) {
                            parserNewParser = PARSER;
                            if (parserNewParser == null) {
                                parserNewParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parserNewParser;
                            }
                        }
                    }
                    return parserNewParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomLuckGiftRewardMessage, BrarimexProtoRoom.RoomLuckGiftRewardMessage.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomLuckGiftRewardMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomLuckyGiftWinLotteryMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage, BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage.Builder> implements MessageLiteOrBuilder {
        public static final int ARPRIZE_FIELD_NUMBER = 6;
        public static final int A_TYPE_FIELD_NUMBER = 5;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int HEAD_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 3;
        private static volatile Parser<BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage> PARSER = null;
        public static final int PRIZE_FIELD_NUMBER = 4;
        private int aType_;
        private BrarimexProtoBase.MsgHeader header_;
        private static final BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage();
        private String head_ = "";
        private String name_ = "";
        private String prize_ = "";
        private String arPrize_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage.class, DEFAULT_INSTANCE);
        }

        public String getHead() {
            return this.head_;
        }

        public String getName() {
            return this.name_;
        }

        public String getPrize() {
            return this.prize_;
        }

        public int getAType() {
            return this.aType_;
        }

        public String getArPrize() {
            return this.arPrize_;
        }

        public static BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"header_", "head_", "name_", "prize_", "aType_", "arPrize_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage> parserNewParser = PARSER;
                    if (parserNewParser == null) {
                        synchronized (BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage.class) {
                            parserNewParser = PARSER;
                            if (parserNewParser == null) {
                                parserNewParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parserNewParser;
                            }
                        }
                    }
                    return parserNewParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage, BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomLudoKitOutMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomLudoKitOutMessage, BrarimexProtoRoom.RoomLudoKitOutMessage.Builder> implements MessageLiteOrBuilder {
        public static final int AID_FIELD_NUMBER = 4;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int HEAD_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 3;
        private static volatile Parser<BrarimexProtoRoom.RoomLudoKitOutMessage> PARSER = null;
        private BrarimexProtoBase.MsgHeader header_;
        private static final BrarimexProtoRoom.RoomLudoKitOutMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomLudoKitOutMessage();
        private String head_ = "";
        private String name_ = "";
        private String aid_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomLudoKitOutMessage.class, DEFAULT_INSTANCE);
        }

        public static BrarimexProtoRoom.RoomLudoKitOutMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomLudoKitOutMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"header_", "head_", "name_", "aid_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomLudoKitOutMessage> parserNewParser = PARSER;
                    if (parserNewParser == null) {
                        synchronized (BrarimexProtoRoom.RoomLudoKitOutMessage.class) {
                            parserNewParser = PARSER;
                            if (parserNewParser == null) {
                                parserNewParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parserNewParser;
                            }
                        }
                    }
                    return parserNewParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomLudoKitOutMessage, BrarimexProtoRoom.RoomLudoKitOutMessage.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomLudoKitOutMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomMicInfoChangeMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomMicInfoChangeMessage, BrarimexProtoRoom.RoomMicInfoChangeMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int LIST_FIELD_NUMBER = 3;
        private static volatile Parser<BrarimexProtoRoom.RoomMicInfoChangeMessage> PARSER = null;
        public static final int VERSION_FIELD_NUMBER = 2;
        private BrarimexProtoBase.MsgHeader header_;
        private int version_;
        private static final BrarimexProtoRoom.RoomMicInfoChangeMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomMicInfoChangeMessage();
        private Internal.ProtobufList<BrarimexProtoRoomMicInfo.RoomMicInfo> list_ = emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomMicInfoChangeMessage.class, DEFAULT_INSTANCE);
        }

        public int getVersion() {
            return this.version_;
        }

        public List<BrarimexProtoRoomMicInfo.RoomMicInfo> getListList() {
            return this.list_;
        }

        public static BrarimexProtoRoom.RoomMicInfoChangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomMicInfoChangeMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"header_", "version_", "list_", BrarimexProtoRoomMicInfo.RoomMicInfo.class};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\t\u0002\u0004\u0003\u001b", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomMicInfoChangeMessage> parserNewParser = PARSER;
                    if (parserNewParser == null) {
                        synchronized (BrarimexProtoRoom.RoomMicInfoChangeMessage.class) {
                            parserNewParser = PARSER;
                            if (parserNewParser == null) {
                                parserNewParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parserNewParser;
                            }
                        }
                    }
                    return parserNewParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomMicInfoChangeMessage, BrarimexProtoRoom.RoomMicInfoChangeMessage.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomMicInfoChangeMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomMicPKInviteMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomMicPKInviteMessage, BrarimexProtoRoom.RoomMicPKInviteMessage.Builder> implements MessageLiteOrBuilder {
        public static final int CREATOR_UID_FIELD_NUMBER = 4;
        public static final int GICON_FIELD_NUMBER = 3;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int HEAD_FIELD_NUMBER = 7;
        public static final int IDENTIFY_FIELD_NUMBER = 11;
        public static final int MSG_ID_FIELD_NUMBER = 10;
        public static final int NAME_FIELD_NUMBER = 6;
        private static volatile Parser<BrarimexProtoRoom.RoomMicPKInviteMessage> PARSER = null;
        public static final int PID_FIELD_NUMBER = 2;
        public static final int ROOM_ID_FIELD_NUMBER = 5;
        public static final int TOTAL_TIME_FIELD_NUMBER = 9;
        public static final int VIPMEDAL_FIELD_NUMBER = 12;
        public static final int VIP_FIELD_NUMBER = 8;
        private int identify_;
        private int totalTime_;
        private int vip_;
        private BrarimexProtoBase.MsgHeader header_;
        private static final BrarimexProtoRoom.RoomMicPKInviteMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomMicPKInviteMessage();
        private String pid_ = "";
        private String gicon_ = "";
        private String creatorUid_ = "";
        private String roomId_ = "";
        private String name_ = "";
        private String head_ = "";
        private String msgId_ = "";
        private String vipMedal_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomMicPKInviteMessage.class, DEFAULT_INSTANCE);
        }

        public String getPid() {
            return this.pid_;
        }

        public String getGicon() {
            return this.gicon_;
        }

        public String getRoomId() {
            return this.roomId_;
        }

        public String getName() {
            return this.name_;
        }

        public String getHead() {
            return this.head_;
        }

        public int getTotalTime() {
            return this.totalTime_;
        }

        public String getVipMedal() {
            return this.vipMedal_;
        }

        public static BrarimexProtoRoom.RoomMicPKInviteMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomMicPKInviteMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"header_", "pid_", "gicon_", "creatorUid_", "roomId_", "name_", "head_", "vip_", "totalTime_", "msgId_", "identify_", "vipMedal_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\f\0\0\u0001\f\f\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0004\t\u0004\n\u0208\u000b\u0004\f\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomMicPKInviteMessage> parserNewParser = PARSER;
                    if (parserNewParser == null) {
                        synchronized (BrarimexProtoRoom.RoomMicPKInviteMessage.class) {
                            parserNewParser = PARSER;
                            if (parserNewParser == null) {
                                parserNewParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parserNewParser;
                            }
                        }
                    }
                    return parserNewParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomMicPKInviteMessage, BrarimexProtoRoom.RoomMicPKInviteMessage.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomMicPKInviteMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomMicPKMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomMicPKMessage, BrarimexProtoRoom.RoomMicPKMessage.Builder> implements MessageLiteOrBuilder {
        public static final int BLUE_GIFT_NUM_FIELD_NUMBER = 10;
        public static final int BLUE_INFO_FIELD_NUMBER = 15;
        public static final int CREATOR_UID_FIELD_NUMBER = 5;
        public static final int EXTRA_MSG_FIELD_NUMBER = 17;
        public static final int GICON_FIELD_NUMBER = 13;
        public static final int GID_FIELD_NUMBER = 3;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int INVITE_UID_FIELD_NUMBER = 6;
        public static final int LEFT_TIME_FIELD_NUMBER = 12;
        private static volatile Parser<BrarimexProtoRoom.RoomMicPKMessage> PARSER = null;
        public static final int PID_FIELD_NUMBER = 2;
        public static final int PK_TYPE_FIELD_NUMBER = 7;
        public static final int RED_GIFT_NUM_FIELD_NUMBER = 9;
        public static final int RED_INFO_FIELD_NUMBER = 14;
        public static final int ROOM_ID_FIELD_NUMBER = 4;
        public static final int STATUS_FIELD_NUMBER = 8;
        public static final int TOPIC_FIELD_NUMBER = 20;
        public static final int TOTAL_TIME_FIELD_NUMBER = 11;
        public static final int WILD_FIELD_NUMBER = 19;
        public static final int WINNER_INFO_FIELD_NUMBER = 16;
        public static final int WIN_DIAMOND_FIELD_NUMBER = 18;
        private static final BrarimexProtoRoom.RoomMicPKMessage DEFAULT_INSTANCE;
        private int blueGiftNum_;
        private BrarimexProtoPk.PKInfo blueInfo_;
        private BrarimexProtoPk.PKExtraInfo extraMsg_;
        private BrarimexProtoBase.MsgHeader header_;
        private int leftTime_;
        private int pkType_;
        private int redGiftNum_;
        private BrarimexProtoPk.PKInfo redInfo_;
        private int status_;
        private int totalTime_;
        private int wild_;
        private int winDiamond_;
        private BrarimexProtoPk.PKUserInfo winnerInfo_;
        private String pid_ = "";
        private String gid_ = "";
        private String roomId_ = "";
        private String creatorUid_ = "";
        private Internal.ProtobufList<String> inviteUid_ = GeneratedMessageLite.emptyProtobufList();
        private String gicon_ = "";
        private String topic_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomMicPKMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomMicPKMessage.DEFAULT_INSTANCE);
            }
        }

        public String getPid() {
            return this.pid_;
        }

        public String getGid() {
            return this.gid_;
        }

        public String getRoomId() {
            return this.roomId_;
        }

        public String getCreatorUid() {
            return this.creatorUid_;
        }

        public List<String> getInviteUidList() {
            return this.inviteUid_;
        }

        public int getPkType() {
            return this.pkType_;
        }

        public int getStatus() {
            return this.status_;
        }

        public int getRedGiftNum() {
            return this.redGiftNum_;
        }

        public int getBlueGiftNum() {
            return this.blueGiftNum_;
        }

        public int getTotalTime() {
            return this.totalTime_;
        }

        public int getLeftTime() {
            return this.leftTime_;
        }

        public String getGicon() {
            return this.gicon_;
        }

        public BrarimexProtoPk.PKInfo getRedInfo() {
            if (this.redInfo_ == null) {
                return BrarimexProtoPk.PKInfo.getDefaultInstance();
            }
            return this.redInfo_;
        }

        public BrarimexProtoPk.PKInfo getBlueInfo() {
            if (this.blueInfo_ == null) {
                return BrarimexProtoPk.PKInfo.getDefaultInstance();
            }
            return this.blueInfo_;
        }

        public BrarimexProtoPk.PKUserInfo getWinnerInfo() {
            if (this.winnerInfo_ == null) {
                return BrarimexProtoPk.PKUserInfo.getDefaultInstance();
            }
            return this.winnerInfo_;
        }

        public BrarimexProtoPk.PKExtraInfo getExtraMsg() {
            if (this.extraMsg_ == null) {
                return BrarimexProtoPk.PKExtraInfo.getDefaultInstance();
            }
            return this.extraMsg_;
        }

        public int getWinDiamond() {
            return this.winDiamond_;
        }

        public int getWild() {
            return this.wild_;
        }

        public String getTopic() {
            return this.topic_;
        }

        public static BrarimexProtoRoom.RoomMicPKMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomMicPKMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"header_", "pid_", "gid_", "roomId_", "creatorUid_", "inviteUid_", "pkType_", "status_", "redGiftNum_", "blueGiftNum_", "totalTime_", "leftTime_", "gicon_", "redInfo_", "blueInfo_", "winnerInfo_", "extraMsg_", "winDiamond_", "wild_", "topic_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0014\u0000\u0000\u0001\u0014\u0014\u0000\u0001\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006\u021a\u0007\u0004\b\u0004\t\u0004\n\u0004\u000b\u0004\f\u0004\rȈ\u000e\t\u000f\t\u0010\t\u0011\t\u0012\u0004\u0013\u0004\u0014Ȉ", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomMicPKMessage> parser = PARSER;
                    if (parser != null) {
                        return parser;
                    }
                    synchronized (BrarimexProtoRoom.RoomMicPKMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            BrarimexProtoRoom.RoomMicPKMessage defaultInstance = new BrarimexProtoRoom.RoomMicPKMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomMicPKMessage.class, defaultInstance);
        }
    }

    public static final class RoomMicThemeChangeMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomMicThemeChangeMessage, BrarimexProtoRoom.RoomMicThemeChangeMessage.Builder> implements MessageLiteOrBuilder {
        public static final int BACKURL_FIELD_NUMBER = 3;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int HEAD_FIELD_NUMBER = 6;
        public static final int LIST_FIELD_NUMBER = 9;
        private static volatile Parser<BrarimexProtoRoom.RoomMicThemeChangeMessage> PARSER = null;
        public static final int SHOWUSEROPT_FIELD_NUMBER = 7;
        public static final int THEMEID_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 4;
        public static final int USERNAME_FIELD_NUMBER = 5;
        public static final int VERSION_FIELD_NUMBER = 8;
        private static final BrarimexProtoRoom.RoomMicThemeChangeMessage DEFAULT_INSTANCE;
        private BrarimexProtoBase.MsgHeader header_;
        private int showUserOpt_;
        private int themeId_;
        private int version_;
        private String backUrl_ = "";
        private String uid_ = "";
        private String username_ = "";
        private String head_ = "";
        private Internal.ProtobufList<BrarimexProtoRoomMicInfo.RoomMicInfo> list_ = GeneratedMessageLite.emptyProtobufList();

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomMicThemeChangeMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomMicThemeChangeMessage.DEFAULT_INSTANCE);
            }
        }

        public int getThemeId() {
            return this.themeId_;
        }

        public String getBackUrl() {
            return this.backUrl_;
        }

        public String getUid() {
            return this.uid_;
        }

        public String getUsername() {
            return this.username_;
        }

        public String getHead() {
            return this.head_;
        }

        public int getShowUserOpt() {
            return this.showUserOpt_;
        }

        public static BrarimexProtoRoom.RoomMicThemeChangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomMicThemeChangeMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"header_", "themeId_", "backUrl_", "uid_", "username_", "head_", "showUserOpt_", "version_", "list_", BrarimexProtoRoomMicInfo.RoomMicInfo.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\t\u0002\u0004\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007\u0004\b\u0004\t\u001b", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomMicThemeChangeMessage> parser = PARSER;
                    if (parser != null) {
                        return parser;
                    }
                    synchronized (BrarimexProtoRoom.RoomMicThemeChangeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            BrarimexProtoRoom.RoomMicThemeChangeMessage defaultInstance = new BrarimexProtoRoom.RoomMicThemeChangeMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomMicThemeChangeMessage.class, defaultInstance);
        }
    }

    public static final class RoomNotificationMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomNotificationMessage, BrarimexProtoRoom.RoomNotificationMessage.Builder> implements MessageLiteOrBuilder {
        public static final int BC_STATUS_FIELD_NUMBER = 16;
        public static final int GAME_TYPE_FIELD_NUMBER = 11;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int HEIGHT_FIELD_NUMBER = 13;
        public static final int HIDE_HEAD_FIELD_NUMBER = 14;
        public static final int HIDE_USER_CARD_FIELD_NUMBER = 15;
        public static final int HIGHLIGHT_TEXT_AR_FIELD_NUMBER = 8;
        public static final int HIGHLIGHT_TEXT_FIELD_NUMBER = 7;
        private static volatile Parser<BrarimexProtoRoom.RoomNotificationMessage> PARSER = null;
        public static final int TEXT_AR_FIELD_NUMBER = 6;
        public static final int TEXT_FIELD_NUMBER = 5;
        public static final int UID_FIELD_NUMBER = 2;
        public static final int USER_HEAD_FIELD_NUMBER = 4;
        public static final int USER_NAME_FIELD_NUMBER = 3;
        public static final int WEB_TYPE_FIELD_NUMBER = 10;
        public static final int WEB_URL_FIELD_NUMBER = 9;
        public static final int WIDTH_FIELD_NUMBER = 12;
        private static final BrarimexProtoRoom.RoomNotificationMessage DEFAULT_INSTANCE;
        private int bcStatus_;
        private BrarimexProtoBase.MsgHeader header_;
        private int height_;
        private int hideHead_;
        private int hideUserCard_;
        private int webType_;
        private int width_;
        private String uid_ = "";
        private String userName_ = "";
        private String userHead_ = "";
        private String text_ = "";
        private String textAr_ = "";
        private Internal.ProtobufList<BrarimexProtoHighlightText.HighlightText> highlightText_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<BrarimexProtoHighlightText.HighlightText> highlightTextAr_ = GeneratedMessageLite.emptyProtobufList();
        private String webUrl_ = "";
        private String gameType_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomNotificationMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomNotificationMessage.DEFAULT_INSTANCE);
            }
        }

        public String getUid() {
            return this.uid_;
        }

        public String getUserName() {
            return this.userName_;
        }

        public String getUserHead() {
            return this.userHead_;
        }

        public String getText() {
            return this.text_;
        }

        public String getTextAr() {
            return this.textAr_;
        }

        public List<BrarimexProtoHighlightText.HighlightText> getHighlightTextList() {
            return this.highlightText_;
        }

        public List<BrarimexProtoHighlightText.HighlightText> getHighlightTextArList() {
            return this.highlightTextAr_;
        }

        public String getWebUrl() {
            return this.webUrl_;
        }

        public int getWebType() {
            return this.webType_;
        }

        public String getGameType() {
            return this.gameType_;
        }

        public int getWidth() {
            return this.width_;
        }

        public int getHeight() {
            return this.height_;
        }

        public int getHideHead() {
            return this.hideHead_;
        }

        public int getHideUserCard() {
            return this.hideUserCard_;
        }

        public int getBcStatus() {
            return this.bcStatus_;
        }

        public static BrarimexProtoRoom.RoomNotificationMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomNotificationMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"header_", "uid_", "userName_", "userHead_", "text_", "textAr_", "highlightText_", BrarimexProtoHighlightText.HighlightText.class, "highlightTextAr_", BrarimexProtoHighlightText.HighlightText.class, "webUrl_", "webType_", "gameType_", "width_", "height_", "hideHead_", "hideUserCard_", "bcStatus_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0002\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007\u001b\b\u001b\tȈ\n\u0004\u000bȈ\f\u0004\r\u0004\u000e\u0004\u000f\u0004\u0010\u0004", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomNotificationMessage> parser = PARSER;
                    if (parser != null) {
                        return parser;
                    }
                    synchronized (BrarimexProtoRoom.RoomNotificationMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            BrarimexProtoRoom.RoomNotificationMessage defaultInstance = new BrarimexProtoRoom.RoomNotificationMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomNotificationMessage.class, defaultInstance);
        }
    }

    public static final class RoomOptMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomOptMessage, BrarimexProtoRoom.RoomOptMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int MICTHEMEID_FIELD_NUMBER = 4;
        public static final int OPTTYPE_FIELD_NUMBER = 2;
        private static volatile Parser<BrarimexProtoRoom.RoomOptMessage> PARSER = null;
        public static final int ROLE_FIELD_NUMBER = 3;
        private static final BrarimexProtoRoom.RoomOptMessage DEFAULT_INSTANCE;
        private BrarimexProtoBase.MsgHeader header_;
        private int micThemeId_;
        private int optType_;
        private int role_;

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomOptMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomOptMessage.DEFAULT_INSTANCE);
            }
        }

        public static BrarimexProtoRoom.RoomOptMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomOptMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"header_", "optType_", "role_", "micThemeId_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\u0004\u0004\u0004", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomOptMessage> parser = PARSER;
                    if (parser != null) {
                        return parser;
                    }
                    synchronized (BrarimexProtoRoom.RoomOptMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getMicThemeId() {
            return this.micThemeId_;
        }

        public int getOptType() {
            return this.optType_;
        }

        public int getRole() {
            return this.role_;
        }

        static {
            BrarimexProtoRoom.RoomOptMessage defaultInstance = new BrarimexProtoRoom.RoomOptMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomOptMessage.class, defaultInstance);
        }
    }

    public static final class RoomPKInviteMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomPKInviteMessage, BrarimexProtoRoom.RoomPKInviteMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int HEAD_FIELD_NUMBER = 5;
        public static final int NAME_FIELD_NUMBER = 4;
        public static final int PID_FIELD_NUMBER = 2;
        public static final int ROOM_ID_FIELD_NUMBER = 3;
        public static final int TOTAL_TIME_FIELD_NUMBER = 6;
        private BrarimexProtoBase.MsgHeader header_;
        private int totalTime_;
        private static final BrarimexProtoRoom.RoomPKInviteMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomPKInviteMessage();
        private static volatile Parser<BrarimexProtoRoom.RoomPKInviteMessage> PARSER = null;
        private String pid_ = "";
        private String roomId_ = "";
        private String name_ = "";
        private String head_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomPKInviteMessage.class, DEFAULT_INSTANCE);
        }

        public String getPid()
        {
           return pid_;
        }

        public String getName()
        {
           return name_;
        }

        public String getHead()
        {
           return head_;
        }

        public int getTotalTime()
        {
           return totalTime_;
        }

        public static BrarimexProtoRoom.RoomPKInviteMessage parseFrom(byte[] bArr)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    bArr);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomPKInviteMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006\u0004", new Object[]{"header_", "pid_", "roomId_", "name_", "head_", "totalTime_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomPKInviteMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomPKInviteMessage.class) {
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
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomPKInviteMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomPKInviteMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomPlatformGiftMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomPlatformGiftMessage, BrarimexProtoRoom.RoomPlatformGiftMessage.Builder> implements MessageLiteOrBuilder {
        public static final int G_GIFT_INFO_FIELD_NUMBER = 4;
        public static final int G_RECEVINFO_LIST_FIELD_NUMBER = 2;
        public static final int G_SENDINFO_FIELD_NUMBER = 3;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int ISALLMIC_FIELD_NUMBER = 7;
        public static final int ROOM_ID_FIELD_NUMBER = 6;
        public static final int SEND_TYPE_FIELD_NUMBER = 5;
        private BrarimexProtoGift.GiftInfo gGiftInfo_;
        private BrarimexProtoGift.SendInfo gSendInfo_;
        private BrarimexProtoBase.MsgHeader header_;
        private int isAllMic_;
        private int sendType_;
        private static final BrarimexProtoRoom.RoomPlatformGiftMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomPlatformGiftMessage();
        private static volatile Parser<BrarimexProtoRoom.RoomPlatformGiftMessage> PARSER = null;
        private Internal.ProtobufList<BrarimexProtoGift.ReceiveInfo> gRecevInfoList_ = GeneratedMessageLite.emptyProtobufList();
        private String roomId_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomPlatformGiftMessage.class, DEFAULT_INSTANCE);
        }

        public List<BrarimexProtoGift.ReceiveInfo> getGRecevInfoListList() {
            return this.gRecevInfoList_;
        }

        public BrarimexProtoGift.SendInfo getGSendInfo() {
            BrarimexProtoGift.SendInfo brarimexProtoGift$SendInfo = this.gSendInfo_;
            return brarimexProtoGift$SendInfo == null ? BrarimexProtoGift.SendInfo.getDefaultInstance() : brarimexProtoGift$SendInfo;
        }

        public BrarimexProtoGift.GiftInfo getGGiftInfo() {
            BrarimexProtoGift.GiftInfo brarimexProtoGift$GiftInfo = this.gGiftInfo_;
            return brarimexProtoGift$GiftInfo == null ? BrarimexProtoGift.GiftInfo.getDefaultInstance() : brarimexProtoGift$GiftInfo;
        }

        public int getSendType() {
            return this.sendType_;
        }

        public String getRoomId() {
            return this.roomId_;
        }

        public int getIsAllMic() {
            return this.isAllMic_;
        }

        public static BrarimexProtoRoom.RoomPlatformGiftMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomPlatformGiftMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003\t\u0004\t\u0005\u0004\u0006Ȉ\u0007\u0004", new Object[]{"header_", "gRecevInfoList_", BrarimexProtoGift.ReceiveInfo.class, "gSendInfo_", "gGiftInfo_", "sendType_", "roomId_", "isAllMic_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomPlatformGiftMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomPlatformGiftMessage.class) {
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
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomPlatformGiftMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomPlatformGiftMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomRankChangeMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomRankChangeMessage, BrarimexProtoRoom.RoomRankChangeMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int RANK_FIELD_NUMBER = 3;
        public static final int RANK_USER_NEW_FIELD_NUMBER = 5;
        public static final int RANK_USER_OLD_FIELD_NUMBER = 4;
        public static final int TYPE_FIELD_NUMBER = 6;
        private BrarimexProtoBase.MsgHeader header_;
        private int rank_;
        private int type_;
        private static final BrarimexProtoRoom.RoomRankChangeMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomRankChangeMessage();
        private static volatile Parser<BrarimexProtoRoom.RoomRankChangeMessage> PARSER = null;
        private String name_ = "";
        private Internal.ProtobufList<BrarimexProtoRoom.RankUserInfo> rankUserOld_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<BrarimexProtoRoom.RankUserInfo> rankUserNew_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomRankChangeMessage.class, DEFAULT_INSTANCE);
        }

        public String getName() {
            return this.name_;
        }

        public int getRank() {
            return this.rank_;
        }

        public List<BrarimexProtoRoom.RankUserInfo> getRankUserOldList() {
            return this.rankUserOld_;
        }

        public List<BrarimexProtoRoom.RankUserInfo> getRankUserNewList() {
            return this.rankUserNew_;
        }

        public int getType() {
            return this.type_;
        }

        public static BrarimexProtoRoom.RoomRankChangeMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomRankChangeMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\t\u0002Ȉ\u0003\u0004\u0004\u001b\u0005\u001b\u0006\u0004", new Object[]{"header_", "name_", "rank_", "rankUserOld_", BrarimexProtoRoom.RankUserInfo.class, "rankUserNew_", BrarimexProtoRoom.RankUserInfo.class, "type_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomRankChangeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomRankChangeMessage.class) {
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
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomRankChangeMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomRankChangeMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomRecommendFollowMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomRecommendFollowMessage, BrarimexProtoRoom.RoomRecommendFollowMessage.Builder> implements MessageLiteOrBuilder {
        public static final int AID_FIELD_NUMBER = 3;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int HEAD_FIELD_NUMBER = 2;
        public static final int MSG_AR_FIELD_NUMBER = 6;
        public static final int MSG_FIELD_NUMBER = 5;
        public static final int NAME_FIELD_NUMBER = 4;
        private BrarimexProtoBase.MsgHeader header_;
        private static final BrarimexProtoRoom.RoomRecommendFollowMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomRecommendFollowMessage();
        private static volatile Parser<BrarimexProtoRoom.RoomRecommendFollowMessage> PARSER = null;
        private String head_ = "";
        private String aid_ = "";
        private String name_ = "";
        private String msg_ = "";
        private String msgAr_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomRecommendFollowMessage.class,
                    DEFAULT_INSTANCE);
        }

        public String getHead() {
            return this.head_;
        }

        public String getAid() {
            return this.aid_;
        }

        public String getName() {
            return this.name_;
        }

        public String getMsg() {
            return this.msg_;
        }

        public String getMsgAr() {
            return this.msgAr_;
        }

        public static BrarimexProtoRoom.RoomRecommendFollowMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomRecommendFollowMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomRecommendFollowMessage.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomRecommendFollowMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ", new Object[]{"header_", "head_", "aid_", "name_", "msg_", "msgAr_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomRecommendFollowMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomRecommendFollowMessage.class) {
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
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class RoomRoomPKMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomRoomPKMessage, BrarimexProtoRoom.RoomRoomPKMessage.Builder> implements MessageLiteOrBuilder {
        public static final int CHALLENGER_INFO_FIELD_NUMBER = 13;
        public static final int CHALLENGER_NUM_FIELD_NUMBER = 9;
        public static final int CHALLENGER_ROOM_ID_FIELD_NUMBER = 4;
        public static final int CREATOR_INFO_FIELD_NUMBER = 12;
        public static final int CREATOR_NUM_FIELD_NUMBER = 8;
        public static final int CREATOR_ROOM_ID_FIELD_NUMBER = 3;
        private static final BrarimexProtoRoom.RoomRoomPKMessage DEFAULT_INSTANCE;
        public static final int EXTRA_MSG_FIELD_NUMBER = 15;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int LEFT_TIME_FIELD_NUMBER = 11;
        public static final int OPT_TIME_FIELD_NUMBER = 5;
        private static volatile Parser<BrarimexProtoRoom.RoomRoomPKMessage> PARSER = null;
        public static final int PID_FIELD_NUMBER = 2;
        public static final int PK_TYPE_FIELD_NUMBER = 6;
        public static final int STATUS_FIELD_NUMBER = 7;
        public static final int TOPIC_FIELD_NUMBER = 18;
        public static final int TOTAL_TIME_FIELD_NUMBER = 10;
        public static final int WILD_FIELD_NUMBER = 17;
        public static final int WINNER_INFO_FIELD_NUMBER = 14;
        public static final int WIN_DIAMOND_FIELD_NUMBER = 16;
        private int challengerNum_;
        private int creatorNum_;
        private long leftTime_;
        private long optTime_;
        private int pkType_;
        private long totalTime_;
        private int winDiamond_;
        private int wild_;
        private BrarimexProtoBase.MsgHeader header_;
        private String pid_ = "";
        private String creatorRoomId_ = "";
        private String challengerRoomId_ = "";
        private int status_;
        private BrarimexProtoPk.PKInfo creatorInfo_;
        private BrarimexProtoPk.PKInfo challengerInfo_;
        private BrarimexProtoPk.PKUserInfo winnerInfo_;
        private BrarimexProtoPk.PKExtraInfo extraMsg_;
        private String topic_ = "";

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomRoomPKMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomRoomPKMessage.DEFAULT_INSTANCE);
            }
        }

        static {
            BrarimexProtoRoom.RoomRoomPKMessage yRRPKM = new BrarimexProtoRoom.RoomRoomPKMessage();
            DEFAULT_INSTANCE = yRRPKM;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomRoomPKMessage.class, yRRPKM);
        }

        public String getPid() {
            return this.pid_;
        }

        public String getCreatorRoomId() {
            return this.creatorRoomId_;
        }

        public String getChallengerRoomId() {
            return this.challengerRoomId_;
        }

        public long getOptTime() {
            return this.optTime_;
        }

        public int getPkType() {
            return this.pkType_;
        }

        public int getStatus() {
            return this.status_;
        }

        public int getCreatorNum() {
            return this.creatorNum_;
        }

        public int getChallengerNum() {
            return this.challengerNum_;
        }

        public long getTotalTime() {
            return this.totalTime_;
        }

        public long getLeftTime() {
            return this.leftTime_;
        }

        public BrarimexProtoPk.PKInfo getCreatorInfo() {
            BrarimexProtoPk.PKInfo brarimexProtoPk$PKInfo = this.creatorInfo_;
            return brarimexProtoPk$PKInfo == null ? BrarimexProtoPk.PKInfo.getDefaultInstance() : brarimexProtoPk$PKInfo;
        }

        public BrarimexProtoPk.PKInfo getChallengerInfo() {
            BrarimexProtoPk.PKInfo brarimexProtoPk$PKInfo = this.challengerInfo_;
            return brarimexProtoPk$PKInfo == null ? BrarimexProtoPk.PKInfo.getDefaultInstance() : brarimexProtoPk$PKInfo;
        }

        public BrarimexProtoPk.PKUserInfo getWinnerInfo() {
            BrarimexProtoPk.PKUserInfo brarimexProtoPk$PKUserInfo = this.winnerInfo_;
            return brarimexProtoPk$PKUserInfo == null ? BrarimexProtoPk.PKUserInfo.getDefaultInstance() : brarimexProtoPk$PKUserInfo;
        }

        public BrarimexProtoPk.PKExtraInfo getExtraMsg() {
            BrarimexProtoPk.PKExtraInfo brarimexProtoPk$PKExtraInfo = this.extraMsg_;
            return brarimexProtoPk$PKExtraInfo == null ? BrarimexProtoPk.PKExtraInfo.getDefaultInstance() : brarimexProtoPk$PKExtraInfo;
        }

        public int getWinDiamond() {
            return this.winDiamond_;
        }

        public int getWild() {
            return this.wild_;
        }

        public String getTopic() {
            return this.topic_;
        }

        public static BrarimexProtoRoom.RoomRoomPKMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomRoomPKMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0012\u0000\u0000\u0001\u0012\u0012\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005\u0002\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\u0002\u000b\u0002\f\t\r\t\u000e\t\u000f\t\u0010\u0004\u0011\u0004\u0012Ȉ", new Object[]{"header_", "pid_", "creatorRoomId_", "challengerRoomId_", "optTime_", "pkType_", "status_", "creatorNum_", "challengerNum_", "totalTime_", "leftTime_", "creatorInfo_", "challengerInfo_", "winnerInfo_", "extraMsg_", "winDiamond_", "wild_", "topic_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomRoomPKMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomRoomPKMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class RoomRoomPKNotifyFriendsMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage, BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage.Builder> implements MessageLiteOrBuilder {
        private static final BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage DEFAULT_INSTANCE;
        public static final int GIFT_TOKEN_FIELD_NUMBER = 4;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        private static volatile Parser<BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage> PARSER = null;
        public static final int PID_FIELD_NUMBER = 3;
        private BrarimexProtoBase.MsgHeader header_;
        private String name_ = "";
        private String pid_ = "";
        private String giftToken_ = "";

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage.DEFAULT_INSTANCE);
            }
        }

        static {
            BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage yRRPKNFM = new BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage();
            DEFAULT_INSTANCE = yRRPKNFM;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage.class, yRRPKNFM);
        }

        public String getName() {
            return this.name_;
        }

        public String getPid() {
            return this.pid_;
        }

        public String getGiftToken() {
            return this.giftToken_;
        }

        public static BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ", new Object[]{"header_", "name_", "pid_", "giftToken_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class RoomRoomPKStartNotifyMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomRoomPKStartNotifyMessage, BrarimexProtoRoom.RoomRoomPKStartNotifyMessage.Builder> implements MessageLiteOrBuilder {
        private static final BrarimexProtoRoom.RoomRoomPKStartNotifyMessage DEFAULT_INSTANCE;
        public static final int GIFT_TOKEN_FIELD_NUMBER = 7;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int HEAD_FIELD_NUMBER = 3;
        public static final int NAME_FIELD_NUMBER = 2;
        private static volatile Parser<BrarimexProtoRoom.RoomRoomPKStartNotifyMessage> PARSER = null;
        public static final int ROOM_ID_FIELD_NUMBER = 4;
        public static final int TYPE_FIELD_NUMBER = 6;
        public static final int VIP_LEVEL_FIELD_NUMBER = 5;
        private BrarimexProtoBase.MsgHeader header_;
        private int type_;
        private int vipLevel_;
        private String name_ = "";
        private String head_ = "";
        private String roomId_ = "";
        private String giftToken_ = "";

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomRoomPKStartNotifyMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomRoomPKStartNotifyMessage.DEFAULT_INSTANCE);
            }
        }

        static {
            BrarimexProtoRoom.RoomRoomPKStartNotifyMessage yRRPKSNM = new BrarimexProtoRoom.RoomRoomPKStartNotifyMessage();
            DEFAULT_INSTANCE = yRRPKSNM;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomRoomPKStartNotifyMessage.class, yRRPKSNM);
        }

        public String getName() {
            return this.name_;
        }

        public String getHead() {
            return this.head_;
        }

        public String getRoomId() {
            return this.roomId_;
        }

        public int getVipLevel() {
            return this.vipLevel_;
        }

        public int getType() {
            return this.type_;
        }

        public String getGiftToken() {
            return this.giftToken_;
        }

        public static BrarimexProtoRoom.RoomRoomPKStartNotifyMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomRoomPKStartNotifyMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005\u0004\u0006\u0004\u0007Ȉ", new Object[]{"header_", "name_", "head_", "roomId_", "vipLevel_", "type_", "giftToken_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomRoomPKStartNotifyMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomRoomPKStartNotifyMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class RoomRoshamboEntranceChangeMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage, BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage.Builder> implements MessageLiteOrBuilder {
        private static final BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage DEFAULT_INSTANCE;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int NUMBER_FIELD_NUMBER = 2;
        private static volatile Parser<BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int number_;

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage.DEFAULT_INSTANCE);
            }
        }

        static {
            BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage yRRECM = new BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage();
            DEFAULT_INSTANCE = yRRECM;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage.class, yRRECM);
        }

        public int getNumber() {
            return this.number_;
        }

        public static BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004", new Object[]{"header_", "number_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class RoomRoshamboResultMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomRoshamboResultMessage, BrarimexProtoRoom.RoomRoshamboResultMessage.Builder> implements MessageLiteOrBuilder {
        public static final int CREATE_ROOM_ID_FIELD_NUMBER = 6;
        private static final BrarimexProtoRoom.RoomRoshamboResultMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomRoshamboResultMessage();
        public static final int G_ICON_FIELD_NUMBER = 3;
        public static final int G_RESULT_FIELD_NUMBER = 2;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int LOSER_NAME_FIELD_NUMBER = 5;
        private static volatile Parser<BrarimexProtoRoom.RoomRoshamboResultMessage> PARSER = null;
        public static final int REC_ROOM_ID_FIELD_NUMBER = 7;
        public static final int WIN_NAME_FIELD_NUMBER = 4;
        private int gResult_;
        private BrarimexProtoBase.MsgHeader header_;
        private String gIcon_ = "";
        private String winName_ = "";
        private String loserName_ = "";
        private String createRoomId_ = "";
        private String recRoomId_ = "";

        public int getGResult() {
            return this.gResult_;
        }

        public String getGIcon() {
            return this.gIcon_;
        }

        public String getWinName() {
            return this.winName_;
        }

        public String getLoserName() {
            return this.loserName_;
        }

        public String getCreateRoomId() {
            return this.createRoomId_;
        }

        public String getRecRoomId() {
            return this.recRoomId_;
        }

        public static BrarimexProtoRoom.RoomRoshamboResultMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomRoshamboResultMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208", new Object[]{"header_", "gResult_", "gIcon_", "winName_", "loserName_", "createRoomId_", "recRoomId_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomRoshamboResultMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomRoshamboResultMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return null;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomRoshamboResultMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomRoshamboResultMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomRoshamboResultMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomSudGameOperateMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomSudGameOperateMessage, BrarimexProtoRoom.RoomSudGameOperateMessage.Builder> implements MessageLiteOrBuilder {
        public static final int GAME_ICON_FIELD_NUMBER = 4;
        public static final int GAME_TYPE_FIELD_NUMBER = 5;
        public static final int HEADER_FIELD_NUMBER = 1;
        private static final BrarimexProtoRoom.RoomSudGameOperateMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomSudGameOperateMessage();
        public static final int MSG_AR_FIELD_NUMBER = 7;
        public static final int MSG_FIELD_NUMBER = 6;
        public static final int OPT_FIELD_NUMBER = 3;
        public static final int OPT_USER_FIELD_NUMBER = 2;
        private static volatile Parser<BrarimexProtoRoom.RoomSudGameOperateMessage> PARSER = null;
        private int gameType_;
        private BrarimexProtoBase.MsgHeader header_;
        private BrarimexProtoUname.Uname optUser_;
        private int opt_;
        private String gameIcon_ = "";
        private String msg_ = "";
        private String msgAr_ = "";

        public BrarimexProtoUname.Uname getOptUser() {
            BrarimexProtoUname.Uname optUser = this.optUser_;
            return optUser == null ? BrarimexProtoUname.Uname.getDefaultInstance() : optUser;
        }

        public int getOpt() {
            return this.opt_;
        }

        public String getGameIcon() {
            return this.gameIcon_;
        }

        public int getGameType() {
            return this.gameType_;
        }

        public String getMsg() {
            return this.msg_;
        }

        public String getMsgAr() {
            return this.msgAr_;
        }

        public static BrarimexProtoRoom.RoomSudGameOperateMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomSudGameOperateMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\t\u0003\u0004\u0004\u0208\u0005\u0004\u0006\u0208\u0007\u0208", new Object[]{"header_", "optUser_", "opt_", "gameIcon_", "gameType_", "msg_", "msgAr_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomSudGameOperateMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomSudGameOperateMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return null;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomSudGameOperateMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomSudGameOperateMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomSudGameOperateMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomSudGameTimeOutMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomSudGameTimeOutMessage, BrarimexProtoRoom.RoomSudGameTimeOutMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int MSG_AR_FIELD_NUMBER = 5;
        public static final int MSG_FIELD_NUMBER = 4;
        private static final BrarimexProtoRoom.RoomSudGameTimeOutMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomSudGameTimeOutMessage();
        private static volatile Parser<BrarimexProtoRoom.RoomSudGameTimeOutMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String msg_ = "";
        private String msgAr_ = "";

        public String getMsg() {
            return this.msg_;
        }

        public String getMsgAr() {
            return this.msgAr_;
        }

        public static BrarimexProtoRoom.RoomSudGameTimeOutMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomSudGameTimeOutMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0005\u0003\u0000\u0000\u0000\u0001\t\u0004\u0208\u0005\u0208", new Object[]{"header_", "msg_", "msgAr_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomSudGameTimeOutMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomSudGameTimeOutMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return null;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomSudGameTimeOutMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomSudGameTimeOutMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomSudGameTimeOutMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomUserChangeMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomUserChangeMessage, BrarimexProtoRoom.RoomUserChangeMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int HEAD_FIELD_NUMBER = 4;
        public static final int IDENTIFY_FIELD_NUMBER = 6;
        public static final int NAME_FIELD_NUMBER = 7;
        public static final int NEWVIPLEVEL_FIELD_NUMBER = 8;
        private static final BrarimexProtoRoom.RoomUserChangeMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomUserChangeMessage();
        public static final int ONLINE_NUMS_FIELD_NUMBER = 5;
        private static volatile Parser<BrarimexProtoRoom.RoomUserChangeMessage> PARSER = null;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int VIPMEDAL_FIELD_NUMBER = 10;
        public static final int VIP_LEVEL_FIELD_NUMBER = 3;
        public static final int VISITORACTORS_FIELD_NUMBER = 9;
        private BrarimexProtoBase.MsgHeader header_;
        private int identify_;
        private int newVipLevel_;
        private int onlineNums_;
        private int type_;
        private int vipLevel_;
        private int visitorActors_;
        private String head_ = "";
        private String name_ = "";
        private String vipMedal_ = "";

        public BrarimexProtoBase.MsgHeader getHeader() {
            BrarimexProtoBase.MsgHeader header = this.header_;
            return header == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header;
        }

        public int getType() {
            return this.type_;
        }

        public int getVipLevel() {
            return this.vipLevel_;
        }

        public String getHead() {
            return this.head_;
        }

        public int getOnlineNums() {
            return this.onlineNums_;
        }

        public int getIdentify() {
            return this.identify_;
        }

        public String getName() {
            return this.name_;
        }

        public int getVisitorActors() {
            return this.visitorActors_;
        }

        public static BrarimexProtoRoom.RoomUserChangeMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomUserChangeMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\u0004\u0004Ȉ\u0005\u0004\u0006\u0004\u0007Ȉ\b\u0004\t\u0004\nȈ", new Object[]{"header_", "type_", "vipLevel_", "head_", "onlineNums_", "identify_", "name_", "newVipLevel_", "visitorActors_", "vipMedal_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomUserChangeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomUserChangeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return null;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomUserChangeMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomUserChangeMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomUserChangeMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class RoomVideoInfoMessage extends GeneratedMessageLite<BrarimexProtoRoom.RoomVideoInfoMessage, BrarimexProtoRoom.RoomVideoInfoMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int NEXTVIDEOINFO_FIELD_NUMBER = 3;
        private static final BrarimexProtoRoom.RoomVideoInfoMessage DEFAULT_INSTANCE = new BrarimexProtoRoom.RoomVideoInfoMessage();
        private static volatile Parser<BrarimexProtoRoom.RoomVideoInfoMessage> PARSER = null;
        public static final int SYNCTYPE_FIELD_NUMBER = 4;
        public static final int VIDEOINFO_FIELD_NUMBER = 2;
        public static final int VIDEOVERSION_FIELD_NUMBER = 5;
        private BrarimexProtoBase.MsgHeader header_;
        private BrarimexProtoRoomVideoInfo.RoomVideoInfo nextVideoInfo_;
        private int syncType_;
        private BrarimexProtoRoomVideoInfo.RoomVideoInfo videoInfo_;
        private int videoVersion_;

        public BrarimexProtoRoomVideoInfo.RoomVideoInfo getVideoInfo() {
            BrarimexProtoRoomVideoInfo.RoomVideoInfo videoInfo = this.videoInfo_;
            return videoInfo == null ? BrarimexProtoRoomVideoInfo.RoomVideoInfo.getDefaultInstance() : videoInfo;
        }

        public static BrarimexProtoRoom.RoomVideoInfoMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.RoomVideoInfoMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\u0004\u0005\u0004", new Object[]{"header_", "videoInfo_", "nextVideoInfo_", "syncType_", "videoVersion_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.RoomVideoInfoMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomVideoInfoMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return null;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.RoomVideoInfoMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BrarimexProtoRoom.RoomVideoInfoMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.RoomVideoInfoMessage.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * 建议观看视频
     */
    public static final class RoomVideoSuggestMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.RoomVideoSuggestMessage, BrarimexProtoRoom.RoomVideoSuggestMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int VIDEOINFO_FIELD_NUMBER = 2;
        private BrarimexProtoRoomVideoInfo.RoomVideoInfo videoInfo_;
        /**
         * <pre>
         * 视频信息
         * </pre>
         */
        public BrarimexProtoRoomVideoInfo.RoomVideoInfo getVideoInfo() {
            return videoInfo_ == null ? BrarimexProtoRoomVideoInfo.RoomVideoInfo.getDefaultInstance() : videoInfo_;
        }

        public static final int SUGGESTUSER_FIELD_NUMBER = 3;
        private BrarimexProtoUname.Uname suggestUser_;
        /**
         * <pre>
         * 建议人
         * </pre>
         */
        public BrarimexProtoUname.Uname getSuggestUser() {
            return suggestUser_ == null ? BrarimexProtoUname.Uname.getDefaultInstance() : suggestUser_;
        }

        public static BrarimexProtoRoom.RoomVideoSuggestMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.RoomVideoSuggestMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "videoInfo_",
                            "suggestUser_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
                                    "\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BrarimexProtoRoom.RoomVideoSuggestMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomVideoSuggestMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomVideoSuggestMessage>(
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

                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        private static final BrarimexProtoRoom.RoomVideoSuggestMessage DEFAULT_INSTANCE;
        static {
            BrarimexProtoRoom.RoomVideoSuggestMessage defaultInstance = new BrarimexProtoRoom.RoomVideoSuggestMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.RoomVideoSuggestMessage.class, defaultInstance);
        }

        private static volatile Parser<BrarimexProtoRoom.RoomVideoSuggestMessage> PARSER;

        /**
         * Protobuf type {@code RoomVideoSuggestMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.RoomVideoSuggestMessage, BrarimexProtoRoom.RoomVideoSuggestMessage.Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

    }

    /**
     * 房间投票
     */
    public static final class RoomVoteMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.RoomVoteMessage, BrarimexProtoRoom.RoomVoteMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int VOTEID_FIELD_NUMBER = 2;
        private int voteId_;
        /**
         * <pre>
         * 投票id
         * </pre>
         */
        public int getVoteId() {
            return voteId_;
        }

        public static final int TYPE_FIELD_NUMBER = 3;
        private int type_;

        public int getType() {
            return type_;
        }

        public static final int STATUS_FIELD_NUMBER = 4;
        private int status_;

        public int getStatus() {
            return status_;
        }

        public static final int OPTIONTYPE_FIELD_NUMBER = 5;
        private int optionType_;
        /**
         * <pre>
         * 投票类型
         * </pre>
         */
        public int getOptionType() {
            return optionType_;
        }

        public static final int TITLE_FIELD_NUMBER = 6;
        private String title_ = "";
        /**
         * <pre>
         * 主题
         * </pre>
         */
        public String getTitle() {
            return title_;
        }

        public static final int DURATION_FIELD_NUMBER = 7;
        private int duration_;
        /**
         * <pre>
         * 时长
         * </pre>
         */
        public int getDuration() {
            return duration_;
        }

        public static final int COSTBEANS_FIELD_NUMBER = 8;
        private int costBeans_;
        /**
         * <pre>
         * 投票费用
         * </pre>
         */
        public int getCostBeans() {
            return costBeans_;
        }

        public static final int VOTINGUSERNUM_FIELD_NUMBER = 9;
        private int votingUserNum_;
        /**
         * <pre>
         * 投票用户个数
         * </pre>
         */
        public int getVotingUserNum() {
            return votingUserNum_;
        }

        public static final int VOTEICON_FIELD_NUMBER = 10;
        private String voteIcon_ = "";

        public static final int OPT_USER_FIELD_NUMBER = 11;
        private BrarimexProtoUname.Uname optUser_;

        public BrarimexProtoUname.Uname getOptUser() {
            return optUser_ == null ? BrarimexProtoUname.Uname.getDefaultInstance() : optUser_;
        }

        public static final int OPTIONLIST_FIELD_NUMBER = 12;
        private Internal.ProtobufList<BrarimexProtoRoom.VoteOptionInfo> optionList_ = GeneratedMessageLite.emptyProtobufList();
        /**
         * <pre>
         * 选项列表
         * </pre>
         */
        public List<BrarimexProtoRoom.VoteOptionInfo> getOptionListList() {
            return optionList_;
        }

        public static final int CTIME_FIELD_NUMBER = 13;
        private long ctime_;
        /**
         * <pre>
         * 投票创建时间
         * </pre>
         */
        public long getCtime() {
            return ctime_;
        }

        public static final int ENDTIME_FIELD_NUMBER = 14;
        private long endTime_;
        /**
         * <pre>
         * 投票结束时间
         * </pre>
         */
        public long getEndTime() {
            return endTime_;
        }

        public static final int FEETYPE_FIELD_NUMBER = 15;
        private int feeType_;
        /**
         * <pre>
         * 投票费用类型
         * </pre>
         */
        public int getFeeType() {
            return feeType_;
        }

        public static BrarimexProtoRoom.RoomVoteMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.RoomVoteMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "voteId_",
                            "type_",
                            "status_",
                            "optionType_",
                            "title_",
                            "duration_",
                            "costBeans_",
                            "votingUserNum_",
                            "voteIcon_",
                            "optUser_",
                            "optionList_",
                            BrarimexProtoRoom.VoteOptionInfo.class,
                            "ctime_",
                            "endTime_",
                            "feeType_",
                    };
                    String info =
                            "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0001\u0000\u0001\t\u0002\u0004" +
                                    "\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0208\u0007\u0004\b\u0004\t\u0004\n" +
                                    "\u0208\u000b\t\f\u001b\r\u0002\u000e\u0002\u000f\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BrarimexProtoRoom.RoomVoteMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.RoomVoteMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.RoomVoteMessage>(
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

                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        private static final BrarimexProtoRoom.RoomVoteMessage DEFAULT_INSTANCE;
        static {
            BrarimexProtoRoom.RoomVoteMessage defaultInstance = new BrarimexProtoRoom.RoomVoteMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.RoomVoteMessage.class, defaultInstance);
        }

        private static volatile Parser<BrarimexProtoRoom.RoomVoteMessage> PARSER;

        /**
         * Protobuf type {@code RoomVoteMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.RoomVoteMessage, BrarimexProtoRoom.RoomVoteMessage.Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

    }

    /**
     * 房间图片消息
     */
    public static final class SendPicMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.SendPicMessage, BrarimexProtoRoom.SendPicMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;
        /**
         * <pre>
         * 消息头
         * </pre>
         */
        public BrarimexProtoBase.MsgHeader getHeader() {
            return header_ == null ? BrarimexProtoBase.MsgHeader.getDefaultInstance() : header_;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private BrarimexProtoUname.Uname name_;
        /**
         * <pre>
         * 发消息者
         * </pre>
         */
        public BrarimexProtoUname.Uname getName() {
            return name_ == null ? BrarimexProtoUname.Uname.getDefaultInstance() : name_;
        }

        public static final int WIDTH_FIELD_NUMBER = 3;
        private int width_;
        /**
         * <pre>
         * 总宽
         * </pre>
         */
        public int getWidth() {
            return width_;
        }

        public static final int HEIGHT_FIELD_NUMBER = 4;
        private int height_;
        /**
         * <pre>
         * 总高
         * </pre>
         */
        public int getHeight() {
            return height_;
        }

        public static final int URL_FIELD_NUMBER = 5;
        private String url_ = "";

        public String getUrl() {
            return url_;
        }

        public static final int THUMBNAILURL_FIELD_NUMBER = 6;
        private String thumbnailUrl_ = "";
        /**
         * <pre>
         * 缩略图
         * </pre>
         */
        public String getThumbnailUrl() {
            return thumbnailUrl_;
        }

        public static final int IMAGETYPE_FIELD_NUMBER = 7;
        private int imageType_;

        public static final int THUMBNAILSTATICURL_FIELD_NUMBER = 8;
        private String thumbnailStaticUrl_ = "";
        /**
         * <pre>
         * 静态url
         * </pre>
         */
        public String getThumbnailStaticUrl() {
            return thumbnailStaticUrl_;
        }

        public static BrarimexProtoRoom.SendPicMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.SendPicMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "name_",
                            "width_",
                            "height_",
                            "url_",
                            "thumbnailUrl_",
                            "imageType_",
                            "thumbnailStaticUrl_",
                    };
                    String info =
                            "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\t\u0002\t\u0003\u0004\u0004" +
                                    "\u0004\u0005\u0208\u0006\u0208\u0007\u0004\b\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BrarimexProtoRoom.SendPicMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.SendPicMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.SendPicMessage>(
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

                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        private static final BrarimexProtoRoom.SendPicMessage DEFAULT_INSTANCE;
        static {
            BrarimexProtoRoom.SendPicMessage defaultInstance = new BrarimexProtoRoom.SendPicMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.SendPicMessage.class, defaultInstance);
        }

        private static volatile Parser<BrarimexProtoRoom.SendPicMessage> PARSER;

        /**
         * Protobuf type {@code SendPicMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.SendPicMessage, BrarimexProtoRoom.SendPicMessage.Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

    }

    /**
     * 发送信息
     */
    public static final class SendRoomPushMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.SendRoomPushMessage, BrarimexProtoRoom.SendRoomPushMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int MSGLIST_FIELD_NUMBER = 2;
        private Internal.ProtobufList<BrarimexProtoRoom.MsgInfo> msgList_ = GeneratedMessageLite.emptyProtobufList();
        /**
         * <pre>
         * 消息集合
         * </pre>
         */
        public List<BrarimexProtoRoom.MsgInfo> getMsgListList() {
            return msgList_;
        }

        public static BrarimexProtoRoom.SendRoomPushMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.SendRoomPushMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "msgList_",
                            BrarimexProtoRoom.MsgInfo.class,
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BrarimexProtoRoom.SendRoomPushMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.SendRoomPushMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.SendRoomPushMessage>(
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

                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        private static final BrarimexProtoRoom.SendRoomPushMessage DEFAULT_INSTANCE;
        static {
            BrarimexProtoRoom.SendRoomPushMessage defaultInstance = new BrarimexProtoRoom.SendRoomPushMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.SendRoomPushMessage.class, defaultInstance);
        }

        private static volatile Parser<BrarimexProtoRoom.SendRoomPushMessage> PARSER;

        /**
         * Protobuf type {@code SendRoomPushMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.SendRoomPushMessage, BrarimexProtoRoom.SendRoomPushMessage.Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

    }

    /**
     * SUD游戏打开关闭消息
     */
    public static final class SudGameChangeMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.SudGameChangeMessage, BrarimexProtoRoom.SudGameChangeMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int GAMETYPE_FIELD_NUMBER = 2;
        private int gameType_;

        public int getGameType() {
            return gameType_;
        }

        public static final int SELFUID_FIELD_NUMBER = 3;
        private String selfUid_ = "";

        public String getSelfUid() {
            return selfUid_;
        }

        public static final int PLAYERNUMBER_FIELD_NUMBER = 4;
        private int playerNumber_;
        /**
         * <pre>
         * 游戏人数
         * </pre>
         */
        public int getPlayerNumber() {
            return playerNumber_;
        }

        public static final int CURRENCY_FIELD_NUMBER = 5;
        private int currency_;
        /**
         * <pre>
         * 金额
         * </pre>
         */
        public int getCurrency() {
            return currency_;
        }

        public static final int CURRENCYTYPE_FIELD_NUMBER = 6;
        private int currencyType_;
        /**
         * <pre>
         * 货币类型
         * </pre>
         */
        public int getCurrencyType() {
            return currencyType_;
        }

        public static final int STATUS_FIELD_NUMBER = 7;
        private int status_;
        /**
         * <pre>
         * 游戏状态
         * </pre>
         */
        public int getStatus() {
            return status_;
        }

        public static final int RULE_FIELD_NUMBER = 8;
        private String rule_ = "";
        /**
         * <pre>
         * 规则
         * </pre>
         */
        public String getRule() {
            return rule_;
        }

        public static final int PLAYERLIST_FIELD_NUMBER = 9;
        private Internal.ProtobufList<BrarimexProtoRoom.SudPlayerInfo> playerList_ = GeneratedMessageLite.emptyProtobufList();
        /**
         * <pre>
         * 玩家sud信息
         * </pre>
         */
        public List<BrarimexProtoRoom.SudPlayerInfo> getPlayerListList() {
            return playerList_;
        }

        public static final int GAMEID_FIELD_NUMBER = 10;
        private String gameId_ = "";
        /**
         * <pre>
         * 游戏id
         * </pre>
         */
        public String getGameId() {
            return gameId_;
        }

        public static final int LEADERUID_FIELD_NUMBER = 11;
        private String leaderUid_ = "";

        public String getLeaderUid() {
            return leaderUid_;
        }

        public static BrarimexProtoRoom.SudGameChangeMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.SudGameChangeMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "gameType_",
                            "selfUid_",
                            "playerNumber_",
                            "currency_",
                            "currencyType_",
                            "status_",
                            "rule_",
                            "playerList_",
                            BrarimexProtoRoom.SudPlayerInfo.class,
                            "gameId_",
                            "leaderUid_",
                    };
                    String info =
                            "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0001\u0000\u0001\t\u0002\u0004" +
                                    "\u0003\u0208\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0208\t\u001b\n" +
                                    "\u0208\u000b\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BrarimexProtoRoom.SudGameChangeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.SudGameChangeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.SudGameChangeMessage>(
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

                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        private static final BrarimexProtoRoom.SudGameChangeMessage DEFAULT_INSTANCE;
        static {
            BrarimexProtoRoom.SudGameChangeMessage defaultInstance = new BrarimexProtoRoom.SudGameChangeMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.SudGameChangeMessage.class, defaultInstance);
        }

        private static volatile Parser<BrarimexProtoRoom.SudGameChangeMessage> PARSER;

        /**
         * Protobuf type {@code SudGameChangeMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.SudGameChangeMessage, BrarimexProtoRoom.SudGameChangeMessage.Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

    }

    /** Protobuf type {@code SudGameResultInfo} */
    public static final class SudGameResultInfo
        extends GeneratedMessageLite<
            BrarimexProtoRoom.SudGameResultInfo, BrarimexProtoRoom.SudGameResultInfo.Builder>
        implements MessageLiteOrBuilder {
      public SudGameResultInfo() {
        uid_ = "";
        name_ = "";
        head_ = "";
        awardValue_ = "";
        extras_ = "";
      }

      public static final int UID_FIELD_NUMBER = 1;
      private String uid_;
      /** string uid = 1; */
      public String getUid() {
        return uid_;
      }

      public static final int NAME_FIELD_NUMBER = 2;
      private String name_;
      /** string name = 2; */
      public String getName() {
        return name_;
      }

      public static final int HEAD_FIELD_NUMBER = 3;
      private String head_;
      /** string head = 3; */
      public String getHead() {
        return head_;
      }

      public static final int ISESCAPED_FIELD_NUMBER = 4;
      private int isEscaped_;
      /** int32 isEscaped = 4; */
      public int getIsEscaped() {
        return isEscaped_;
      }

      public static final int AWARDVALUE_FIELD_NUMBER = 5;
      private String awardValue_;
      /** string awardValue = 5; */
      public String getAwardValue() {
        return awardValue_;
      }

      public static final int AWARDTYPE_FIELD_NUMBER = 6;
      private int awardType_;
      /** int32 awardType = 6; */
      public int getAwardType() {
        return awardType_;
      }

      public static final int ISWIN_FIELD_NUMBER = 7;
      private int isWin_;
      /** int32 isWin = 7; */
      public int getIsWin() {
        return isWin_;
      }

      public static final int GENDER_FIELD_NUMBER = 8;
      private int gender_;
      /** int32 gender = 8; */
      public int getGender() {
        return gender_;
      }

      public static final int SCORE_FIELD_NUMBER = 9;
      private int score_;
      /** int32 score = 9; */
      public int getScore() {
        return score_;
      }

      public static final int TEAM_FIELD_NUMBER = 10;
      private int team_;
      /** int32 team = 10; */
      public int getTeam() {
        return team_;
      }

      public static final int EXTRAS_FIELD_NUMBER = 11;
      private String extras_;
      /** string extras = 11; */
      public String getExtras() {
        return extras_;
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            {
              return new BrarimexProtoRoom.SudGameResultInfo();
            }
          case NEW_BUILDER:
            {
              return new Builder();
            }
          case BUILD_MESSAGE_INFO:
              {
                Object[] objects = new Object[] {
                  "uid_",
                  "name_",
                  "head_",
                  "isEscaped_",
                  "awardValue_",
                  "awardType_",
                  "isWin_",
                  "gender_",
                  "score_",
                  "team_",
                  "extras_",
                };
                // Encoded message schema read by the protobuf lite runtime
                String info =
                    "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003"
                        + "\u0208\u0004\u0004\u0005\u0208\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\u0004\u000b\u0208"
                  ;
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
              }
          case GET_DEFAULT_INSTANCE:
            {
              return DEFAULT_INSTANCE;
            }
          case GET_PARSER:
            {
              com.google.protobuf.Parser<BrarimexProtoRoom.SudGameResultInfo> parser = PARSER;
              if (parser == null) {
                synchronized (BrarimexProtoRoom.SudGameResultInfo.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new DefaultInstanceBasedParser<BrarimexProtoRoom.SudGameResultInfo>(
                        DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
          }
          case GET_MEMOIZED_IS_INITIALIZED:
            {
              return (byte) 1;
            }
          case SET_MEMOIZED_IS_INITIALIZED:
            {
              return null;
            }
        }
        throw new UnsupportedOperationException();
      }

      private static final BrarimexProtoRoom.SudGameResultInfo DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new BrarimexProtoRoom.SudGameResultInfo();
        GeneratedMessageLite.registerDefaultInstance(
            BrarimexProtoRoom.SudGameResultInfo.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.SudGameResultInfo> PARSER;

      /** Protobuf type {@code SudGameResultInfo} */
      public static final class Builder
          extends GeneratedMessageLite.Builder<
              BrarimexProtoRoom.SudGameResultInfo, Builder>
          implements MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }
      }
    }

    /** Protobuf type {@code SudGameResultMessage} */
    public static final class SudGameResultMessage
        extends GeneratedMessageLite<
            BrarimexProtoRoom.SudGameResultMessage, BrarimexProtoRoom.SudGameResultMessage.Builder>
        implements MessageLiteOrBuilder {
      public SudGameResultMessage() {
        gameResultList_ = emptyProtobufList();
        leaderUid_ = "";
        mvpInfoList_ = emptyProtobufList();
      }

      public static final int HEADER_FIELD_NUMBER = 1;
      private BrarimexProtoBase.MsgHeader header_;

      public static final int GAMERESULTLIST_FIELD_NUMBER = 2;
      private Internal.ProtobufList<BrarimexProtoRoom.SudGameResultInfo> gameResultList_;
      /** repeated SudGameResultInfo gameResultList = 2; */
      public List<BrarimexProtoRoom.SudGameResultInfo> getGameResultListList() {
        return gameResultList_;
      }

      public static final int GAMETYPE_FIELD_NUMBER = 3;
      private int gameType_;
      /** int32 gameType = 3; */
      public int getGameType() {
        return gameType_;
      }

      public static final int MVPINFO_FIELD_NUMBER = 4;
      private BrarimexProtoRoom.SudGameResultInfo mvpInfo_;

      public static final int LEADERUID_FIELD_NUMBER = 5;
      private String leaderUid_;
      /** string leaderUid = 5; */
      public String getLeaderUid() {
        return leaderUid_;
      }

      public static final int MVPINFOLIST_FIELD_NUMBER = 6;
      private Internal.ProtobufList<BrarimexProtoRoom.SudGameResultInfo> mvpInfoList_;
      /** repeated SudGameResultInfo mvpInfoList = 6; */
      public List<BrarimexProtoRoom.SudGameResultInfo> getMvpInfoListList() {
        return mvpInfoList_;
      }

      public static BrarimexProtoRoom.SudGameResultMessage parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            {
              return new BrarimexProtoRoom.SudGameResultMessage();
            }
          case NEW_BUILDER:
            {
              return new Builder();
            }
          case BUILD_MESSAGE_INFO:
              {
                Object[] objects = new Object[] {
                  "header_",
                  "gameResultList_",
                  BrarimexProtoRoom.SudGameResultInfo.class,
                  "gameType_",
                  "mvpInfo_",
                  "leaderUid_",
                  "mvpInfoList_",
                  BrarimexProtoRoom.SudGameResultInfo.class,
                };
                // Encoded message schema read by the protobuf lite runtime
                String info =
                    "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\t\u0002\u001b\u0003"
                        + "\u0004\u0004\t\u0005\u0208\u0006\u001b"
                  ;
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
              }
          case GET_DEFAULT_INSTANCE:
            {
              return DEFAULT_INSTANCE;
            }
          case GET_PARSER:
            {
              com.google.protobuf.Parser<BrarimexProtoRoom.SudGameResultMessage> parser = PARSER;
              if (parser == null) {
                synchronized (BrarimexProtoRoom.SudGameResultMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new DefaultInstanceBasedParser<BrarimexProtoRoom.SudGameResultMessage>(
                        DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
          }
          case GET_MEMOIZED_IS_INITIALIZED:
            {
              return (byte) 1;
            }
          case SET_MEMOIZED_IS_INITIALIZED:
            {
              return null;
            }
        }
        throw new UnsupportedOperationException();
      }

      private static final BrarimexProtoRoom.SudGameResultMessage DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new BrarimexProtoRoom.SudGameResultMessage();
        GeneratedMessageLite.registerDefaultInstance(
            BrarimexProtoRoom.SudGameResultMessage.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.SudGameResultMessage> PARSER;

      /** Protobuf type {@code SudGameResultMessage} */
      public static final class Builder
          extends GeneratedMessageLite.Builder<
              BrarimexProtoRoom.SudGameResultMessage, Builder>
          implements MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }
      }
    }

    /** Protobuf type {@code SudPlayerInfo} */
    public static final class SudPlayerInfo
        extends GeneratedMessageLite<
            BrarimexProtoRoom.SudPlayerInfo, BrarimexProtoRoom.SudPlayerInfo.Builder>
        implements MessageLiteOrBuilder {
      public SudPlayerInfo() {
        uid_ = "";
        name_ = "";
        head_ = "";
      }

      public static final int UID_FIELD_NUMBER = 1;
      private String uid_;
      /** string uid = 1; */
      public String getUid() {
        return uid_;
      }

      public static final int NAME_FIELD_NUMBER = 2;
      private String name_;
      /** string name = 2; */
      public String getName() {
        return name_;
      }

      public static final int HEAD_FIELD_NUMBER = 3;
      private String head_;
      /** string head = 3; */
      public String getHead() {
        return head_;
      }

      public static final int RID_FIELD_NUMBER = 4;
      private int rid_;
      /** int32 rid = 4; */
      public int getRid() {
        return rid_;
      }

      public static final int GENDER_FIELD_NUMBER = 5;
      private int gender_;
      /** int32 gender = 5; */
      public int getGender() {
        return gender_;
      }

      public static final int ROBOT_FIELD_NUMBER = 6;
      private int robot_;
      /** int32 robot = 6; */
      public int getRobot() {
        return robot_;
      }

      public static final int INDEX_FIELD_NUMBER = 7;
      private int index_;
      /** int32 index = 7; */
      public int getIndex() {
        return index_;
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            {
              return new BrarimexProtoRoom.SudPlayerInfo();
            }
          case NEW_BUILDER:
            {
              return new Builder();
            }
          case BUILD_MESSAGE_INFO:
              {
                Object[] objects = new Object[] {
                  "uid_",
                  "name_",
                  "head_",
                  "rid_",
                  "gender_",
                  "robot_",
                  "index_",
                };
                // Encoded message schema read by the protobuf lite runtime
                String info =
                    "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003"
                        + "\u0208\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004"
                  ;
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
              }
          case GET_DEFAULT_INSTANCE:
            {
              return DEFAULT_INSTANCE;
            }
          case GET_PARSER:
            {
              com.google.protobuf.Parser<BrarimexProtoRoom.SudPlayerInfo> parser = PARSER;
              if (parser == null) {
                synchronized (BrarimexProtoRoom.SudPlayerInfo.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new DefaultInstanceBasedParser<BrarimexProtoRoom.SudPlayerInfo>(
                        DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
          }
          case GET_MEMOIZED_IS_INITIALIZED:
            {
              return (byte) 1;
            }
          case SET_MEMOIZED_IS_INITIALIZED:
            {
              return null;
            }
        }
        throw new UnsupportedOperationException();
      }

      private static final BrarimexProtoRoom.SudPlayerInfo DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new BrarimexProtoRoom.SudPlayerInfo();
        GeneratedMessageLite.registerDefaultInstance(
            BrarimexProtoRoom.SudPlayerInfo.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.SudPlayerInfo> PARSER;

      /** Protobuf type {@code SudPlayerInfo} */
      public static final class Builder
          extends GeneratedMessageLite.Builder<BrarimexProtoRoom.SudPlayerInfo, Builder>
          implements MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }
      }
    }

    /** Protobuf type {@code TruthDareThemeInfo} */
    public static final class TruthDareThemeInfo
        extends GeneratedMessageLite<
            BrarimexProtoRoom.TruthDareThemeInfo, BrarimexProtoRoom.TruthDareThemeInfo.Builder>
        implements MessageLiteOrBuilder {
      public TruthDareThemeInfo() {
        gameId_ = "";
        createUid_ = "";
        selectedUid_ = "";
        selectedHead_ = "";
        selectedUserName_ = "";
        topicNameEn_ = "";
        topicNameAr_ = "";
      }

      public static final int GAMEID_FIELD_NUMBER = 1;
      private String gameId_;
      /** string gameId = 1; */
      public String getGameId() {
        return gameId_;
      }

      public static final int CREATEUID_FIELD_NUMBER = 2;
      private String createUid_;
      /** string createUid = 2; */
      public String getCreateUid() {
        return createUid_;
      }

      public static final int STATUS_FIELD_NUMBER = 3;
      private int status_;
      /** int32 status = 3; */
      public int getStatus() {
        return status_;
      }

      public static final int THEMEID_FIELD_NUMBER = 4;
      private int themeId_;

      public static final int SELECTEDINDEX_FIELD_NUMBER = 5;
      private int selectedIndex_;

      public static final int SELECTEDUID_FIELD_NUMBER = 6;
      private String selectedUid_;
      /** string selectedUid = 6; */
      public String getSelectedUid() {
        return selectedUid_;
      }

      public static final int SELECTEDHEAD_FIELD_NUMBER = 7;
      private String selectedHead_;
      /** string selectedHead = 7; */
      public String getSelectedHead() {
        return selectedHead_;
      }

      public static final int SELECTEDUSERNAME_FIELD_NUMBER = 8;
      private String selectedUserName_;
      /** string selectedUserName = 8; */
      public String getSelectedUserName() {
        return selectedUserName_;
      }

      public static final int TOPICNAMEEN_FIELD_NUMBER = 9;
      private String topicNameEn_;
      /** string topicNameEn = 9; */
      public String getTopicNameEn() {
        return topicNameEn_;
      }

      public static final int TOPICNAMEAR_FIELD_NUMBER = 10;
      private String topicNameAr_;
      /** string topicNameAr = 10; */
      public String getTopicNameAr() {
        return topicNameAr_;
      }

      public static final int TOPICTYPE_FIELD_NUMBER = 11;
      private int topicType_;
      /** int32 topicType = 11; */
      public int getTopicType() {
        return topicType_;
      }

      public static BrarimexProtoRoom.TruthDareThemeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            {
              return new BrarimexProtoRoom.TruthDareThemeInfo();
            }
          case NEW_BUILDER:
            {
              return new Builder();
            }
          case BUILD_MESSAGE_INFO:
              {
                Object[] objects = new Object[] {
                  "gameId_",
                  "createUid_",
                  "status_",
                  "themeId_",
                  "selectedIndex_",
                  "selectedUid_",
                  "selectedHead_",
                  "selectedUserName_",
                  "topicNameEn_",
                  "topicNameAr_",
                  "topicType_",
                };
                // Encoded message schema read by the protobuf lite runtime
                String info =
                    "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003"
                        + "\u0004\u0004\u0004\u0005\u0004\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0004"
                  ;
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
              }
          case GET_DEFAULT_INSTANCE:
            {
              return DEFAULT_INSTANCE;
            }
          case GET_PARSER:
            {
              com.google.protobuf.Parser<BrarimexProtoRoom.TruthDareThemeInfo> parser = PARSER;
              if (parser == null) {
                synchronized (BrarimexProtoRoom.TruthDareThemeInfo.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new DefaultInstanceBasedParser<BrarimexProtoRoom.TruthDareThemeInfo>(
                        DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
          }
          case GET_MEMOIZED_IS_INITIALIZED:
            {
              return (byte) 1;
            }
          case SET_MEMOIZED_IS_INITIALIZED:
            {
              return null;
            }
        }
        throw new UnsupportedOperationException();
      }

      private static final BrarimexProtoRoom.TruthDareThemeInfo DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new BrarimexProtoRoom.TruthDareThemeInfo();
        GeneratedMessageLite.registerDefaultInstance(
            BrarimexProtoRoom.TruthDareThemeInfo.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.TruthDareThemeInfo> PARSER;

      /** Protobuf type {@code TruthDareThemeInfo} */
      public static final class Builder
          extends GeneratedMessageLite.Builder<
              BrarimexProtoRoom.TruthDareThemeInfo, Builder>
          implements MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }
      }
    }

    /** Protobuf type {@code TruthDareThemeMessage} */
    public static final class TruthDareThemeMessage
        extends GeneratedMessageLite<
            BrarimexProtoRoom.TruthDareThemeMessage, BrarimexProtoRoom.TruthDareThemeMessage.Builder>
        implements MessageLiteOrBuilder {
      public TruthDareThemeMessage() {
        gameIcon_ = "";
        msgEn_ = "";
        msgAr_ = "";
      }

      public static final int HEADER_FIELD_NUMBER = 1;
      private BrarimexProtoBase.MsgHeader header_;

      public static final int OPT_USER_FIELD_NUMBER = 2;
      private BrarimexProtoUname.Uname optUser_;
      /** Uname opt_user = 2; */
      public BrarimexProtoUname.Uname getOptUser() {
        return optUser_ == null ? BrarimexProtoUname.Uname.getDefaultInstance() : optUser_;
      }

      public static final int OPT_FIELD_NUMBER = 3;
      private int opt_;
      /**
       * <code>int32 opt = 3;</code>
       */
      public int getOpt() {
        return opt_;
      }

      public static final int GAMEICON_FIELD_NUMBER = 4;
      private String gameIcon_;

      public static final int MSGEN_FIELD_NUMBER = 5;
      private String msgEn_;
      /** string msgEn = 5; */
      public String getMsgEn() {
        return msgEn_;
      }

      public static final int MSGAR_FIELD_NUMBER = 6;
      private String msgAr_;
      /** string msgAr = 6; */
      public String getMsgAr() {
        return msgAr_;
      }

      public static final int GAMEINFO_FIELD_NUMBER = 7;
      private BrarimexProtoRoom.TruthDareThemeInfo gameInfo_;
      /**
       * <code>TruthDareThemeInfo gameInfo = 7;</code>
       */
      public BrarimexProtoRoom.TruthDareThemeInfo getGameInfo() {
        return gameInfo_ == null ? BrarimexProtoRoom.TruthDareThemeInfo.getDefaultInstance() : gameInfo_;
      }

      public static BrarimexProtoRoom.TruthDareThemeMessage parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            {
              return new BrarimexProtoRoom.TruthDareThemeMessage();
            }
          case NEW_BUILDER:
            {
              return new Builder();
            }
          case BUILD_MESSAGE_INFO:
              {
                Object[] objects = new Object[] {
                  "header_",
                  "optUser_",
                  "opt_",
                  "gameIcon_",
                  "msgEn_",
                  "msgAr_",
                  "gameInfo_",
                };
                // Encoded message schema read by the protobuf lite runtime
                String info =
                    "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\t\u0003"
                        + "\u0004\u0004\u0208\u0005\u0208\u0006\u0208\u0007\t"
                  ;
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
              }
          case GET_DEFAULT_INSTANCE:
            {
              return DEFAULT_INSTANCE;
            }
          case GET_PARSER:
            {
              com.google.protobuf.Parser<BrarimexProtoRoom.TruthDareThemeMessage> parser = PARSER;
              if (parser == null) {
                synchronized (BrarimexProtoRoom.TruthDareThemeMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new DefaultInstanceBasedParser<BrarimexProtoRoom.TruthDareThemeMessage>(
                        DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
          }
          case GET_MEMOIZED_IS_INITIALIZED:
            {
              return (byte) 1;
            }
          case SET_MEMOIZED_IS_INITIALIZED:
            {
              return null;
            }
        }
        throw new UnsupportedOperationException();
      }

      private static final BrarimexProtoRoom.TruthDareThemeMessage DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new BrarimexProtoRoom.TruthDareThemeMessage();
        GeneratedMessageLite.registerDefaultInstance(
            BrarimexProtoRoom.TruthDareThemeMessage.class, DEFAULT_INSTANCE);
      }

      private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.TruthDareThemeMessage> PARSER;

      /** Protobuf type {@code TruthDareThemeMessage} */
      public static final class Builder
          extends GeneratedMessageLite.Builder<
              BrarimexProtoRoom.TruthDareThemeMessage, Builder>
          implements MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }
      }
    }

    /**
     * 大冒险消息
     *
     * Protobuf type {@code BrarimexProtoRoom.TruthordareGameMessage}
     */
    public static final class TruthordareGameMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.TruthordareGameMessage,
                BrarimexProtoRoom.TruthordareGameMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int GAME_STAUS_FIELD_NUMBER = 2;
        private int gameStaus_;
        /**
         * <code>int32 game_staus = 2;</code>
         * @return The gameStaus.
         */
        public int getGameStaus() {
            return gameStaus_;
        }

        public static final int GAME_ID_FIELD_NUMBER = 3;
        private String gameId_ = "";
        /**
         * <code>string game_id = 3;</code>
         * @return The gameId.
         */
        public String getGameId() {
            return gameId_;
        }

        public static BrarimexProtoRoom.TruthordareGameMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.TruthordareGameMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "gameStaus_",
                            "gameId_",
                    };
                    String info =
                            "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0004\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.TruthordareGameMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.TruthordareGameMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.TruthordareGameMessage>(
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

        private static final BrarimexProtoRoom.TruthordareGameMessage DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BrarimexProtoRoom.TruthordareGameMessage();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.TruthordareGameMessage.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.TruthordareGameMessage> PARSER;

        /**
         * Protobuf type {@code BrarimexProtoRoom.TruthordareGameMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.TruthordareGameMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

    }

    /**
     * <pre>
     * 文本限制
     * </pre>
     *
     * Protobuf type {@code BrarimexProtoRoom.TxtLimitMessage}
     */
    public static final class TxtLimitMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.TxtLimitMessage,
                BrarimexProtoRoom.TxtLimitMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int LEVEL_FIELD_NUMBER = 2;
        private int level_;
        /**
         * <code>int32 level = 2;</code>
         * @return The level.
         */
        public int getLevel() {
            return level_;
        }

        public static final int OPT_USER_FIELD_NUMBER = 3;
        private BrarimexProtoUname.UserInfo optUser_;

        public static BrarimexProtoRoom.TxtLimitMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.TxtLimitMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "level_",
                            "optUser_",
                    };
                    String info =
                            "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0004\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.TxtLimitMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.TxtLimitMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.TxtLimitMessage>(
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

        private static final BrarimexProtoRoom.TxtLimitMessage DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BrarimexProtoRoom.TxtLimitMessage();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.TxtLimitMessage.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.TxtLimitMessage> PARSER;

        /**
         * <pre>
         * 文本限制
         * </pre>
         *
         * Protobuf type {@code BrarimexProtoRoom.TxtLimitMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.TxtLimitMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

    }

    /**
     * Protobuf type {@code BrarimexProtoRoom.UserRoomRankInfo}
     */
    public static final class UserRoomRankInfo extends
            GeneratedMessageLite<BrarimexProtoRoom.UserRoomRankInfo,
                BrarimexProtoRoom.UserRoomRankInfo.Builder> implements
            MessageLiteOrBuilder {
        public static final int UID_FIELD_NUMBER = 1;
        private String uid_ = "";
        /**
         * <code>string uid = 1;</code>
         * @return The uid.
         */
        public String getUid() {
            return uid_;
        }

        public static final int RANK_FIELD_NUMBER = 2;
        private int rank_;
        /**
         * <code>int32 rank = 2;</code>
         * @return The rank.
         */
        public int getRank() {
            return rank_;
        }

        public static final int RANKTYPE_FIELD_NUMBER = 3;
        private int rankType_;
        /**
         * <code>int32 rankType = 3;</code>
         * @return The rankType.
         */
        public int getRankType() {
            return rankType_;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.UserRoomRankInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "uid_",
                            "rank_",
                            "rankType_",
                    };
                    String info =
                            "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0004\u0003\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.UserRoomRankInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.UserRoomRankInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.UserRoomRankInfo>(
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

        private static final BrarimexProtoRoom.UserRoomRankInfo DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BrarimexProtoRoom.UserRoomRankInfo();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.UserRoomRankInfo.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.UserRoomRankInfo> PARSER;

        /**
         * Protobuf type {@code BrarimexProtoRoom.UserRoomRankInfo}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.UserRoomRankInfo, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

    }

    /**
     * Protobuf type {@code BrarimexProtoRoom.UserRoomRankMessage}
     */
    public static final class UserRoomRankMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.UserRoomRankMessage,
                BrarimexProtoRoom.UserRoomRankMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int RANKLIST_FIELD_NUMBER = 2;
        private Internal.ProtobufList<BrarimexProtoRoom.UserRoomRankInfo> rankList_ = GeneratedMessageLite.emptyProtobufList();
        /**
         * <code>repeated .BrarimexProtoRoom.UserRoomRankInfo rankList = 2;</code>
         */
        public List<BrarimexProtoRoom.UserRoomRankInfo> getRankListList() {
            return rankList_;
        }

        public static BrarimexProtoRoom.UserRoomRankMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.UserRoomRankMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "rankList_",
                            BrarimexProtoRoom.UserRoomRankInfo.class,
                    };
                    String info =
                            "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\t\u0002\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.UserRoomRankMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.UserRoomRankMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.UserRoomRankMessage>(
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

        private static final BrarimexProtoRoom.UserRoomRankMessage DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BrarimexProtoRoom.UserRoomRankMessage();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.UserRoomRankMessage.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.UserRoomRankMessage> PARSER;

        /**
         * Protobuf type {@code BrarimexProtoRoom.UserRoomRankMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.UserRoomRankMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

    }

    /**
     * <pre>
     *用户任务完成
     * </pre>
     *
     * Protobuf type {@code BrarimexProtoRoom.UserWebTaskCompletionMessage}
     */
    public static final class UserWebTaskCompletionMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.UserWebTaskCompletionMessage,
                BrarimexProtoRoom.UserWebTaskCompletionMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static final int TASKKEY_FIELD_NUMBER = 2;
        private String taskKey_ = "";
        /**
         * <code>string taskKey = 2;</code>
         * @return The taskKey.
         */
        public String getTaskKey() {
            return taskKey_;
        }

        public static final int SHOWGUIDE_FIELD_NUMBER = 3;
        private int showGuide_;

        public static final int SHOWPOPUP_FIELD_NUMBER = 4;
        private int showPopUp_;
        /**
         * <code>int32 showPopUp = 4;</code>
         * @return The showPopUp.
         */
        public int getShowPopUp() {
            return showPopUp_;
        }

        public static BrarimexProtoRoom.UserWebTaskCompletionMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.UserWebTaskCompletionMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                            "taskKey_",
                            "showGuide_",
                            "showPopUp_",
                    };
                    String info =
                            "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\u0208\u0003\u0004\u0004" +
                            "\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.UserWebTaskCompletionMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.UserWebTaskCompletionMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.UserWebTaskCompletionMessage>(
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

        private static final BrarimexProtoRoom.UserWebTaskCompletionMessage DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BrarimexProtoRoom.UserWebTaskCompletionMessage();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.UserWebTaskCompletionMessage.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.UserWebTaskCompletionMessage> PARSER;

        /**
         * <pre>
         *用户任务完成
         * </pre>
         *
         * Protobuf type {@code BrarimexProtoRoom.UserWebTaskCompletionMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.UserWebTaskCompletionMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

    }

    /**
     * <pre>
     *用户任务完成不奖励
     * </pre>
     *
     * Protobuf type {@code BrarimexProtoRoom.UserWebTaskNoRewardMessage}
     */
    public static final class UserWebTaskNoRewardMessage extends
            GeneratedMessageLite<BrarimexProtoRoom.UserWebTaskNoRewardMessage,
                BrarimexProtoRoom.UserWebTaskNoRewardMessage.Builder> implements
            MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        private BrarimexProtoBase.MsgHeader header_;

        public static BrarimexProtoRoom.UserWebTaskNoRewardMessage parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BrarimexProtoRoom.UserWebTaskNoRewardMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "header_",
                    };
                    String info =
                            "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BrarimexProtoRoom.UserWebTaskNoRewardMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.UserWebTaskNoRewardMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BrarimexProtoRoom.UserWebTaskNoRewardMessage>(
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

        private static final BrarimexProtoRoom.UserWebTaskNoRewardMessage DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BrarimexProtoRoom.UserWebTaskNoRewardMessage();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BrarimexProtoRoom.UserWebTaskNoRewardMessage.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<BrarimexProtoRoom.UserWebTaskNoRewardMessage> PARSER;

        /**
         * <pre>
         *用户任务完成不奖励
         * </pre>
         *
         * Protobuf type {@code BrarimexProtoRoom.UserWebTaskNoRewardMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BrarimexProtoRoom.UserWebTaskNoRewardMessage, Builder> implements
                MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

    }

    public static final class VideoSwitchMessage extends GeneratedMessageLite<BrarimexProtoRoom.VideoSwitchMessage, BrarimexProtoRoom.VideoSwitchMessage.Builder> implements MessageLiteOrBuilder {
        public static final int AID_FIELD_NUMBER = 3;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int HEAD_FIELD_NUMBER = 5;
        public static final int NAME_FIELD_NUMBER = 4;
        private static final BrarimexProtoRoom.VideoSwitchMessage DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoRoom.VideoSwitchMessage> PARSER;
        public static final int VIDEO_SWITCH_FIELD_NUMBER = 2;
        private String aid_ = "";
        private BrarimexProtoBase.MsgHeader header_;
        private String head_ = "";
        private String name_ = "";
        private int videoSwitch_;

        public int getVideoSwitch() {
            return this.videoSwitch_;
        }

        public String getAid() {
            return this.aid_;
        }

        public String getName() {
            return this.name_;
        }

        public String getHead() {
            return this.head_;
        }

        public static BrarimexProtoRoom.VideoSwitchMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.VideoSwitchMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"header_", "videoSwitch_", "aid_", "name_", "head_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003Ȉ\u0004Ȉ\u0005Ȉ", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.VideoSwitchMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.VideoSwitchMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            BrarimexProtoRoom.VideoSwitchMessage defaultInstance = new BrarimexProtoRoom.VideoSwitchMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.VideoSwitchMessage.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.VideoSwitchMessage, BrarimexProtoRoom.VideoSwitchMessage.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.VideoSwitchMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class VipActivationMessage extends GeneratedMessageLite<BrarimexProtoRoom.VipActivationMessage, BrarimexProtoRoom.VipActivationMessage.Builder> implements MessageLiteOrBuilder {
        public static final int ACTIVATIONTEXTAR_FIELD_NUMBER = 7;
        public static final int ACTIVATIONTEXTEN_FIELD_NUMBER = 6;
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int HEAD_FIELD_NUMBER = 3;
        public static final int HIGHLIGHTTEXTAR_FIELD_NUMBER = 9;
        public static final int HIGHLIGHTTEXTEN_FIELD_NUMBER = 8;
        private static final BrarimexProtoRoom.VipActivationMessage DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoRoom.VipActivationMessage> PARSER = null;
        public static final int UID_FIELD_NUMBER = 2;
        public static final int VIPFRAME_FIELD_NUMBER = 4;
        public static final int VIPLEVEL_FIELD_NUMBER = 10;
        public static final int VIPMODEL_FIELD_NUMBER = 5;
        public static final int VIPMSGBACKGROUND_FIELD_NUMBER = 11;
        private BrarimexProtoBase.MsgHeader header_;
        private int vipLevel_;
        private String uid_ = "";
        private String head_ = "";
        private String vipFrame_ = "";
        private String vipModel_ = "";
        private String activationTextEn_ = "";
        private String activationTextAr_ = "";
        private Internal.ProtobufList<BrarimexProtoHighlightText.HighlightText> highlightTextEn_ = emptyProtobufList();
        private Internal.ProtobufList<BrarimexProtoHighlightText.HighlightText> highlightTextAr_ = emptyProtobufList();
        private String vipMsgBackground_ = "";

        public BrarimexProtoBase.MsgHeader getHeader() {
            if (this.header_ == null) {
                return BrarimexProtoBase.MsgHeader.getDefaultInstance();
            }
            return this.header_;
        }

        public String getUid() {
            return this.uid_;
        }

        public String getVipModel() {
            return this.vipModel_;
        }

        public List<BrarimexProtoHighlightText.HighlightText> getHighlightTextArList() {
            return this.highlightTextAr_;
        }

        public List<BrarimexProtoHighlightText.HighlightText> getHighlightTextEnList() {
            return this.highlightTextEn_;
        }

        public String getActivationTextAr() {
            return this.activationTextAr_;
        }

        public String getActivationTextEn() {
            return this.activationTextEn_;
        }

        public String getHead() {
            return this.head_;
        }

        public String getVipFrame() {
            return this.vipFrame_;
        }

        public int getVipLevel() {
            return this.vipLevel_;
        }

        public String getVipMsgBackground() {
            return this.vipMsgBackground_;
        }

        public static BrarimexProtoRoom.VipActivationMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"header_", "uid_", "head_", "vipFrame_", "vipModel_", "activationTextEn_", "activationTextAr_", "highlightTextEn_", BrarimexProtoHighlightText.HighlightText.class, "highlightTextAr_", BrarimexProtoHighlightText.HighlightText.class, "vipLevel_", "vipMsgBackground_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0002\u0000\u0001\t\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ\b\u001b\t\u001b\n\u0004\u000bȈ", objects);
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.VipActivationMessage();
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.VipActivationMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.VipActivationMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            BrarimexProtoRoom.VipActivationMessage defaultInstance = new BrarimexProtoRoom.VipActivationMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.VipActivationMessage.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.VipActivationMessage, BrarimexProtoRoom.VipActivationMessage.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.VipActivationMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class VipCardNumMessage extends GeneratedMessageLite<BrarimexProtoRoom.VipCardNumMessage, BrarimexProtoRoom.VipCardNumMessage.Builder> implements MessageLiteOrBuilder {
        public static final int CARDNUM_FIELD_NUMBER = 2;
        public static final int HEADER_FIELD_NUMBER = 1;
        private static final BrarimexProtoRoom.VipCardNumMessage DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoRoom.VipCardNumMessage> PARSER = null;
        private int cardNum_;
        private BrarimexProtoBase.MsgHeader header_;

        public static BrarimexProtoRoom.VipCardNumMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"header_", "cardNum_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004", objects);
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.VipCardNumMessage();
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.VipCardNumMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.VipCardNumMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            BrarimexProtoRoom.VipCardNumMessage defaultInstance = new BrarimexProtoRoom.VipCardNumMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.VipCardNumMessage.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.VipCardNumMessage, BrarimexProtoRoom.VipCardNumMessage.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.VipCardNumMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class VoteOptionInfo extends GeneratedMessageLite<BrarimexProtoRoom.VoteOptionInfo, BrarimexProtoRoom.VoteOptionInfo.Builder> implements MessageLiteOrBuilder {
        public static final int AID_FIELD_NUMBER = 3;
        public static final int GIFTICON_FIELD_NUMBER = 6;
        public static final int GIFTID_FIELD_NUMBER = 8;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int OPTIONCONTENT_FIELD_NUMBER = 2;
        private static final BrarimexProtoRoom.VoteOptionInfo DEFAULT_INSTANCE;
        private static volatile Parser<BrarimexProtoRoom.VoteOptionInfo> PARSER = null;
        public static final int USERHEAD_FIELD_NUMBER = 5;
        public static final int USERNAME_FIELD_NUMBER = 4;
        public static final int VOTESNUM_FIELD_NUMBER = 7;
        private String aid_ = "";
        private int giftId_;
        private String giftIcon_ = "";
        private int id_;
        private String optionContent_ = "";
        private String userHead_ = "";
        private String userName_ = "";
        private int votesNum_;

        public int getId() {
            return this.id_;
        }

        public String getOptionContent() {
            return this.optionContent_;
        }

        public String getAid() {
            return this.aid_;
        }

        public String getUserName() {
            return this.userName_;
        }

        public String getUserHead() {
            return this.userHead_;
        }

        public int getVotesNum() {
            return this.votesNum_;
        }

        public String getGiftIcon() {
            return this.giftIcon_;
        }

        public int getGiftId() {
            return this.giftId_;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"id_", "optionContent_", "aid_", "userName_", "userHead_", "giftIcon_", "votesNum_", "giftId_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007\u0004\b\u0004", objects);
                case NEW_MUTABLE_INSTANCE:
                    return new BrarimexProtoRoom.VoteOptionInfo();
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<BrarimexProtoRoom.VoteOptionInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrarimexProtoRoom.VoteOptionInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            BrarimexProtoRoom.VoteOptionInfo defaultInstance = new BrarimexProtoRoom.VoteOptionInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom.VoteOptionInfo.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom.VoteOptionInfo, BrarimexProtoRoom.VoteOptionInfo.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BrarimexProtoRoom.VoteOptionInfo.DEFAULT_INSTANCE);
            }
        }
    }

    public static final class MsgInfo extends GeneratedMessageLite<MsgInfo, MsgInfo.Builder> implements MessageLiteOrBuilder {
        public static final int MSG_TYPE_FIELD_NUMBER = 1;
        public static final int UNAME2_FIELD_NUMBER = 2;
        public static final int CONTENT_FIELD_NUMBER = 3;
        public static final int MSG_ID_FIELD_NUMBER = 4;
        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        private static final MsgInfo DEFAULT_INSTANCE;
        private static volatile Parser<MsgInfo> PARSER;
        private int msgType_;
        private BrarimexProtoUname.Uname uname2_;
        private String content_;
        private long msgId_;
        private long timestamp_;

        private MsgInfo() {
            this.content_ = "";
        }

        public int getMsgType() {
            return this.msgType_;
        }

        private void setMsgType(int value) {
            this.msgType_ = value;
        }

        public boolean hasUname2() {
            return this.uname2_ != null;
        }

        public BrarimexProtoUname.Uname getUname2() {
            return this.uname2_ == null ? BrarimexProtoUname.Uname.getDefaultInstance() : this.uname2_;
        }

        private void setUname2(BrarimexProtoUname.Uname value) {
            value.getClass();
            this.uname2_ = value;
        }

        public String getContent() {
            return this.content_;
        }

        private void setContent(String value) {
            value.getClass();
            this.content_ = value;
        }

        public long getMsgId() {
            return this.msgId_;
        }

        private void setMsgId(long value) {
            this.msgId_ = value;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        private void setTimestamp(long value) {
            this.timestamp_ = value;
        }

        public static MsgInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MsgInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MsgInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(MsgInfo.DEFAULT_INSTANCE);
            }

            public int getMsgType() {
                return this.instance.getMsgType();
            }

            public Builder setMsgType(int value) {
                copyOnWrite();
                this.instance.setMsgType(value);
                return this;
            }

            public BrarimexProtoUname.Uname getUname2() {
                return this.instance.getUname2();
            }

            public Builder setUname2(BrarimexProtoUname.Uname value) {
                copyOnWrite();
                this.instance.setUname2(value);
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

            public long getMsgId() {
                return this.instance.getMsgId();
            }

            public Builder setMsgId(long value) {
                copyOnWrite();
                this.instance.setMsgId(value);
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
                    return new MsgInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"msgType_", "uname2_", "content_", "msgId_", "timestamp_"};
                    String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0009\u0003\u0208\u0004\u0002\u0005\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MsgInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (MsgInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<MsgInfo>(DEFAULT_INSTANCE);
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
            MsgInfo defaultInstance = new MsgInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(MsgInfo.class, defaultInstance);
        }

        public static MsgInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MsgInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class MemberMessage extends GeneratedMessageLite<MemberMessage, MemberMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int OPT_TYPE_FIELD_NUMBER = 3;
        private static final MemberMessage DEFAULT_INSTANCE;
        private static volatile Parser<MemberMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private BrarimexProtoUname.Uname name_;
        private int optType_;

        private MemberMessage() {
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

        public boolean hasName() {
            return this.name_ != null;
        }

        public BrarimexProtoUname.Uname getName() {
            return this.name_ == null ? BrarimexProtoUname.Uname.getDefaultInstance() : this.name_;
        }

        private void setName(BrarimexProtoUname.Uname value) {
            value.getClass();
            this.name_ = value;
        }

        public int getOptType() {
            return this.optType_;
        }

        private void setOptType(int value) {
            this.optType_ = value;
        }

        public static MemberMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MemberMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MemberMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MemberMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(MemberMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public BrarimexProtoUname.Uname getName() {
                return this.instance.getName();
            }

            public Builder setName(BrarimexProtoUname.Uname value) {
                copyOnWrite();
                this.instance.setName(value);
                return this;
            }

            public int getOptType() {
                return this.instance.getOptType();
            }

            public Builder setOptType(int value) {
                copyOnWrite();
                this.instance.setOptType(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MemberMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "name_", "optType_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MemberMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (MemberMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<MemberMessage>(DEFAULT_INSTANCE);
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
            MemberMessage defaultInstance = new MemberMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(MemberMessage.class, defaultInstance);
        }

        public static MemberMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MemberMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class MuteMicMessage extends GeneratedMessageLite<MuteMicMessage, MuteMicMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int INDEX_FIELD_NUMBER = 2;
        public static final int MUTE_FIELD_NUMBER = 3;
        public static final int AID_FIELD_NUMBER = 4;
        private static final MuteMicMessage DEFAULT_INSTANCE;
        private static volatile Parser<MuteMicMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int index_;
        private int mute_;
        private String aid_;

        private MuteMicMessage() {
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

        public int getIndex() {
            return this.index_;
        }

        private void setIndex(int value) {
            this.index_ = value;
        }

        public int getMute() {
            return this.mute_;
        }

        private void setMute(int value) {
            this.mute_ = value;
        }

        public String getAid() {
            return this.aid_;
        }

        private void setAid(String value) {
            value.getClass();
            this.aid_ = value;
        }

        public static MuteMicMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MuteMicMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MuteMicMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MuteMicMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(MuteMicMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public int getIndex() {
                return this.instance.getIndex();
            }

            public Builder setIndex(int value) {
                copyOnWrite();
                this.instance.setIndex(value);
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
                    return new MuteMicMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "index_", "mute_", "aid_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0004\u0003\u0004\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MuteMicMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (MuteMicMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<MuteMicMessage>(DEFAULT_INSTANCE);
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
            MuteMicMessage defaultInstance = new MuteMicMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(MuteMicMessage.class, defaultInstance);
        }

        public static MuteMicMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MuteMicMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class AnnounceMessage extends GeneratedMessageLite<AnnounceMessage, AnnounceMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int ANNOUNCE_FIELD_NUMBER = 2;
        private static final AnnounceMessage DEFAULT_INSTANCE;
        private static volatile Parser<AnnounceMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String announce_;

        private AnnounceMessage() {
            this.announce_ = "";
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

        public String getAnnounce() {
            return this.announce_;
        }

        private void setAnnounce(String value) {
            value.getClass();
            this.announce_ = value;
        }

        public static AnnounceMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnnounceMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AnnounceMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AnnounceMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(AnnounceMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public String getAnnounce() {
                return this.instance.getAnnounce();
            }

            public Builder setAnnounce(String value) {
                copyOnWrite();
                this.instance.setAnnounce(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnnounceMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "announce_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<AnnounceMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnnounceMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<AnnounceMessage>(DEFAULT_INSTANCE);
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
            AnnounceMessage defaultInstance = new AnnounceMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(AnnounceMessage.class, defaultInstance);
        }

        public static AnnounceMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AnnounceMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class ActivityBroadcastMessage extends GeneratedMessageLite<ActivityBroadcastMessage, ActivityBroadcastMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int TITLE_EN_FIELD_NUMBER = 3;
        public static final int TITLE_AR_FIELD_NUMBER = 4;
        public static final int USER_FIELD_NUMBER = 5;
        public static final int ROOM_INFO_FIELD_NUMBER = 6;
        public static final int RANK_FIELD_NUMBER = 7;
        public static final int FROM_UID_FIELD_NUMBER = 8;
        private static final ActivityBroadcastMessage DEFAULT_INSTANCE;
        private static volatile Parser<ActivityBroadcastMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int type_;
        private String titleEn_;
        private String titleAr_;
        private BrarimexProtoUname.Uname user_;
        private BrarimexProtoUname.RoomInfo roomInfo_;
        private int rank_;
        private String fromUid_;

        private ActivityBroadcastMessage() {
            this.titleEn_ = "";
            this.titleAr_ = "";
            this.fromUid_ = "";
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

        public int getType() {
            return this.type_;
        }

        private void setType(int value) {
            this.type_ = value;
        }

        public String getTitleEn() {
            return this.titleEn_;
        }

        private void setTitleEn(String value) {
            value.getClass();
            this.titleEn_ = value;
        }

        public String getTitleAr() {
            return this.titleAr_;
        }

        private void setTitleAr(String value) {
            value.getClass();
            this.titleAr_ = value;
        }

        public boolean hasUser() {
            return this.user_ != null;
        }

        public BrarimexProtoUname.Uname getUser() {
            return this.user_ == null ? BrarimexProtoUname.Uname.getDefaultInstance() : this.user_;
        }

        private void setUser(BrarimexProtoUname.Uname value) {
            value.getClass();
            this.user_ = value;
        }

        public boolean hasRoomInfo() {
            return this.roomInfo_ != null;
        }

        public BrarimexProtoUname.RoomInfo getRoomInfo() {
            return this.roomInfo_ == null ? BrarimexProtoUname.RoomInfo.getDefaultInstance() : this.roomInfo_;
        }

        private void setRoomInfo(BrarimexProtoUname.RoomInfo value) {
            value.getClass();
            this.roomInfo_ = value;
        }

        public int getRank() {
            return this.rank_;
        }

        private void setRank(int value) {
            this.rank_ = value;
        }

        public String getFromUid() {
            return this.fromUid_;
        }

        private void setFromUid(String value) {
            value.getClass();
            this.fromUid_ = value;
        }

        public static ActivityBroadcastMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ActivityBroadcastMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ActivityBroadcastMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ActivityBroadcastMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(ActivityBroadcastMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public int getType() {
                return this.instance.getType();
            }

            public Builder setType(int value) {
                copyOnWrite();
                this.instance.setType(value);
                return this;
            }

            public String getTitleEn() {
                return this.instance.getTitleEn();
            }

            public Builder setTitleEn(String value) {
                copyOnWrite();
                this.instance.setTitleEn(value);
                return this;
            }

            public String getTitleAr() {
                return this.instance.getTitleAr();
            }

            public Builder setTitleAr(String value) {
                copyOnWrite();
                this.instance.setTitleAr(value);
                return this;
            }

            public BrarimexProtoUname.Uname getUser() {
                return this.instance.getUser();
            }

            public Builder setUser(BrarimexProtoUname.Uname value) {
                copyOnWrite();
                this.instance.setUser(value);
                return this;
            }

            public BrarimexProtoUname.RoomInfo getRoomInfo() {
                return this.instance.getRoomInfo();
            }

            public Builder setRoomInfo(BrarimexProtoUname.RoomInfo value) {
                copyOnWrite();
                this.instance.setRoomInfo(value);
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

            public String getFromUid() {
                return this.instance.getFromUid();
            }

            public Builder setFromUid(String value) {
                copyOnWrite();
                this.instance.setFromUid(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ActivityBroadcastMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "type_", "titleEn_", "titleAr_", "user_", "roomInfo_", "rank_", "fromUid_"};
                    String info = "\u0000\u0008\u0000\u0000\u0001\u0008\u0008\u0000\u0000\u0000\u0001\u0009\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0009\u0006\u0009\u0007\u0004\u0008\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<ActivityBroadcastMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (ActivityBroadcastMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ActivityBroadcastMessage>(DEFAULT_INSTANCE);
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
            ActivityBroadcastMessage defaultInstance = new ActivityBroadcastMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ActivityBroadcastMessage.class, defaultInstance);
        }

        public static ActivityBroadcastMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ActivityBroadcastMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class NewUserOnboardingResponseMessage extends GeneratedMessageLite<NewUserOnboardingResponseMessage, NewUserOnboardingResponseMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int AID_FIELD_NUMBER = 2;
        public static final int CONTENT_FIELD_NUMBER = 3;
        private static final NewUserOnboardingResponseMessage DEFAULT_INSTANCE;
        private static volatile Parser<NewUserOnboardingResponseMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String aid_;
        private String content_;

        private NewUserOnboardingResponseMessage() {
            this.aid_ = "";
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

        public String getAid() {
            return this.aid_;
        }

        private void setAid(String value) {
            value.getClass();
            this.aid_ = value;
        }

        public String getContent() {
            return this.content_;
        }

        private void setContent(String value) {
            value.getClass();
            this.content_ = value;
        }

        public static NewUserOnboardingResponseMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NewUserOnboardingResponseMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NewUserOnboardingResponseMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NewUserOnboardingResponseMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(NewUserOnboardingResponseMessage.DEFAULT_INSTANCE);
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
                    return new NewUserOnboardingResponseMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "aid_", "content_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<NewUserOnboardingResponseMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewUserOnboardingResponseMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<NewUserOnboardingResponseMessage>(DEFAULT_INSTANCE);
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
            NewUserOnboardingResponseMessage defaultInstance = new NewUserOnboardingResponseMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(NewUserOnboardingResponseMessage.class, defaultInstance);
        }

        public static NewUserOnboardingResponseMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NewUserOnboardingResponseMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class MicApplyChangeMessage extends GeneratedMessageLite<MicApplyChangeMessage, MicApplyChangeMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int APPLY_COUNT_FIELD_NUMBER = 2;
        public static final int FIRST_HEAD_FIELD_NUMBER = 3;
        private static final MicApplyChangeMessage DEFAULT_INSTANCE;
        private static volatile Parser<MicApplyChangeMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int applyCount_;
        private String firstHead_;

        private MicApplyChangeMessage() {
            this.firstHead_ = "";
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

        public int getApplyCount() {
            return this.applyCount_;
        }

        private void setApplyCount(int value) {
            this.applyCount_ = value;
        }

        public String getFirstHead() {
            return this.firstHead_;
        }

        private void setFirstHead(String value) {
            value.getClass();
            this.firstHead_ = value;
        }

        public static MicApplyChangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MicApplyChangeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MicApplyChangeMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MicApplyChangeMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(MicApplyChangeMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public int getApplyCount() {
                return this.instance.getApplyCount();
            }

            public Builder setApplyCount(int value) {
                copyOnWrite();
                this.instance.setApplyCount(value);
                return this;
            }

            public String getFirstHead() {
                return this.instance.getFirstHead();
            }

            public Builder setFirstHead(String value) {
                copyOnWrite();
                this.instance.setFirstHead(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MicApplyChangeMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "applyCount_", "firstHead_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0004\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MicApplyChangeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (MicApplyChangeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<MicApplyChangeMessage>(DEFAULT_INSTANCE);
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
            MicApplyChangeMessage defaultInstance = new MicApplyChangeMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(MicApplyChangeMessage.class, defaultInstance);
        }

        public static MicApplyChangeMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MicApplyChangeMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class MicApplyCancelMessage extends GeneratedMessageLite<MicApplyCancelMessage, MicApplyCancelMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int AID_FIELD_NUMBER = 2;
        private static final MicApplyCancelMessage DEFAULT_INSTANCE;
        private static volatile Parser<MicApplyCancelMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String aid_;

        private MicApplyCancelMessage() {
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

        public static MicApplyCancelMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MicApplyCancelMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MicApplyCancelMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MicApplyCancelMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(MicApplyCancelMessage.DEFAULT_INSTANCE);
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
                    return new MicApplyCancelMessage();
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
                    Parser<MicApplyCancelMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (MicApplyCancelMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<MicApplyCancelMessage>(DEFAULT_INSTANCE);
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
            MicApplyCancelMessage defaultInstance = new MicApplyCancelMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(MicApplyCancelMessage.class, defaultInstance);
        }

        public static MicApplyCancelMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MicApplyCancelMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class AdvancedGiftMessage extends GeneratedMessageLite<AdvancedGiftMessage, AdvancedGiftMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int GIFT_ID_FIELD_NUMBER = 2;
        public static final int FROM_UID_FIELD_NUMBER = 3;
        public static final int TO_UID_FIELD_NUMBER = 4;
        private static final AdvancedGiftMessage DEFAULT_INSTANCE;
        private static volatile Parser<AdvancedGiftMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private int giftId_;
        private String fromUid_;
        private String toUid_;

        private AdvancedGiftMessage() {
            this.fromUid_ = "";
            this.toUid_ = "";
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

        public int getGiftId() {
            return this.giftId_;
        }

        private void setGiftId(int value) {
            this.giftId_ = value;
        }

        public String getFromUid() {
            return this.fromUid_;
        }

        private void setFromUid(String value) {
            value.getClass();
            this.fromUid_ = value;
        }

        public String getToUid() {
            return this.toUid_;
        }

        private void setToUid(String value) {
            value.getClass();
            this.toUid_ = value;
        }

        public static AdvancedGiftMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AdvancedGiftMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AdvancedGiftMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AdvancedGiftMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(AdvancedGiftMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public int getGiftId() {
                return this.instance.getGiftId();
            }

            public Builder setGiftId(int value) {
                copyOnWrite();
                this.instance.setGiftId(value);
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

            public String getToUid() {
                return this.instance.getToUid();
            }

            public Builder setToUid(String value) {
                copyOnWrite();
                this.instance.setToUid(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AdvancedGiftMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "giftId_", "fromUid_", "toUid_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0004\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<AdvancedGiftMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (AdvancedGiftMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<AdvancedGiftMessage>(DEFAULT_INSTANCE);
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
            AdvancedGiftMessage defaultInstance = new AdvancedGiftMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(AdvancedGiftMessage.class, defaultInstance);
        }

        public static AdvancedGiftMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AdvancedGiftMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class BigGiftMessage extends GeneratedMessageLite<BigGiftMessage, BigGiftMessage.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int ROOM_RID_FIELD_NUMBER = 2;
        public static final int FROM_RID_INFO_FIELD_NUMBER = 3;
        public static final int FROM_ROOM_ID_FIELD_NUMBER = 4;
        public static final int FROM_NAME_FIELD_NUMBER = 5;
        public static final int FROM_HEAD_FIELD_NUMBER = 6;
        public static final int FROM_VIP_LEVEL_FIELD_NUMBER = 7;
        public static final int TO_NAME_FIELD_NUMBER = 8;
        public static final int GIFT_ID_FIELD_NUMBER = 9;
        public static final int GIFT_ICON_FIELD_NUMBER = 10;
        public static final int NUMBER_FIELD_NUMBER = 11;
        public static final int LEVEL_FIELD_NUMBER = 12;
        public static final int SEND_TYPE_FIELD_NUMBER = 13;
        public static final int GIFT_NAME_FIELD_NUMBER = 14;
        public static final int GIFT_NAME_AR_FIELD_NUMBER = 15;
        public static final int FROM_VIP_MEDAL_FIELD_NUMBER = 16;
        private static final BigGiftMessage DEFAULT_INSTANCE;
        private static volatile Parser<BigGiftMessage> PARSER;
        private BrarimexProtoBase.MsgHeader header_;
        private String roomRid_;
        private BrarimexProtoUname.RidInfo fromRidInfo_;
        private String fromRoomId_;
        private String fromName_;
        private String fromHead_;
        private int fromVipLevel_;
        private String toName_;
        private int giftId_;
        private String giftIcon_;
        private int number_;
        private int level_;
        private int sendType_;
        private String giftName_;
        private String giftNameAr_;
        private String fromVipMedal_;

        private BigGiftMessage() {
            this.roomRid_ = "";
            this.fromRoomId_ = "";
            this.fromName_ = "";
            this.fromHead_ = "";
            this.toName_ = "";
            this.giftIcon_ = "";
            this.giftName_ = "";
            this.giftNameAr_ = "";
            this.fromVipMedal_ = "";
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

        public String getRoomRid() {
            return this.roomRid_;
        }

        private void setRoomRid(String value) {
            value.getClass();
            this.roomRid_ = value;
        }

        public boolean hasFromRidInfo() {
            return this.fromRidInfo_ != null;
        }

        public BrarimexProtoUname.RidInfo getFromRidInfo() {
            return this.fromRidInfo_ == null ? BrarimexProtoUname.RidInfo.getDefaultInstance() : this.fromRidInfo_;
        }

        private void setFromRidInfo(BrarimexProtoUname.RidInfo value) {
            value.getClass();
            this.fromRidInfo_ = value;
        }

        public String getFromRoomId() {
            return this.fromRoomId_;
        }

        private void setFromRoomId(String value) {
            value.getClass();
            this.fromRoomId_ = value;
        }

        public String getFromName() {
            return this.fromName_;
        }

        private void setFromName(String value) {
            value.getClass();
            this.fromName_ = value;
        }

        public String getFromHead() {
            return this.fromHead_;
        }

        private void setFromHead(String value) {
            value.getClass();
            this.fromHead_ = value;
        }

        public int getFromVipLevel() {
            return this.fromVipLevel_;
        }

        private void setFromVipLevel(int value) {
            this.fromVipLevel_ = value;
        }

        public String getToName() {
            return this.toName_;
        }

        private void setToName(String value) {
            value.getClass();
            this.toName_ = value;
        }

        public int getGiftId() {
            return this.giftId_;
        }

        private void setGiftId(int value) {
            this.giftId_ = value;
        }

        public String getGiftIcon() {
            return this.giftIcon_;
        }

        private void setGiftIcon(String value) {
            value.getClass();
            this.giftIcon_ = value;
        }

        public int getNumber() {
            return this.number_;
        }

        private void setNumber(int value) {
            this.number_ = value;
        }

        public int getLevel() {
            return this.level_;
        }

        private void setLevel(int value) {
            this.level_ = value;
        }

        public int getSendType() {
            return this.sendType_;
        }

        private void setSendType(int value) {
            this.sendType_ = value;
        }

        public String getGiftName() {
            return this.giftName_;
        }

        private void setGiftName(String value) {
            value.getClass();
            this.giftName_ = value;
        }

        public String getGiftNameAr() {
            return this.giftNameAr_;
        }

        private void setGiftNameAr(String value) {
            value.getClass();
            this.giftNameAr_ = value;
        }

        public String getFromVipMedal() {
            return this.fromVipMedal_;
        }

        private void setFromVipMedal(String value) {
            value.getClass();
            this.fromVipMedal_ = value;
        }

        public static BigGiftMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BigGiftMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BigGiftMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BigGiftMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(BigGiftMessage.DEFAULT_INSTANCE);
            }

            public BrarimexProtoBase.MsgHeader getHeader() {
                return this.instance.getHeader();
            }

            public Builder setHeader(BrarimexProtoBase.MsgHeader value) {
                copyOnWrite();
                this.instance.setHeader(value);
                return this;
            }

            public String getRoomRid() {
                return this.instance.getRoomRid();
            }

            public Builder setRoomRid(String value) {
                copyOnWrite();
                this.instance.setRoomRid(value);
                return this;
            }

            public BrarimexProtoUname.RidInfo getFromRidInfo() {
                return this.instance.getFromRidInfo();
            }

            public Builder setFromRidInfo(BrarimexProtoUname.RidInfo value) {
                copyOnWrite();
                this.instance.setFromRidInfo(value);
                return this;
            }

            public String getFromRoomId() {
                return this.instance.getFromRoomId();
            }

            public Builder setFromRoomId(String value) {
                copyOnWrite();
                this.instance.setFromRoomId(value);
                return this;
            }

            public String getFromName() {
                return this.instance.getFromName();
            }

            public Builder setFromName(String value) {
                copyOnWrite();
                this.instance.setFromName(value);
                return this;
            }

            public String getFromHead() {
                return this.instance.getFromHead();
            }

            public Builder setFromHead(String value) {
                copyOnWrite();
                this.instance.setFromHead(value);
                return this;
            }

            public int getFromVipLevel() {
                return this.instance.getFromVipLevel();
            }

            public Builder setFromVipLevel(int value) {
                copyOnWrite();
                this.instance.setFromVipLevel(value);
                return this;
            }

            public String getToName() {
                return this.instance.getToName();
            }

            public Builder setToName(String value) {
                copyOnWrite();
                this.instance.setToName(value);
                return this;
            }

            public int getGiftId() {
                return this.instance.getGiftId();
            }

            public Builder setGiftId(int value) {
                copyOnWrite();
                this.instance.setGiftId(value);
                return this;
            }

            public String getGiftIcon() {
                return this.instance.getGiftIcon();
            }

            public Builder setGiftIcon(String value) {
                copyOnWrite();
                this.instance.setGiftIcon(value);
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

            public int getLevel() {
                return this.instance.getLevel();
            }

            public Builder setLevel(int value) {
                copyOnWrite();
                this.instance.setLevel(value);
                return this;
            }

            public int getSendType() {
                return this.instance.getSendType();
            }

            public Builder setSendType(int value) {
                copyOnWrite();
                this.instance.setSendType(value);
                return this;
            }

            public String getGiftName() {
                return this.instance.getGiftName();
            }

            public Builder setGiftName(String value) {
                copyOnWrite();
                this.instance.setGiftName(value);
                return this;
            }

            public String getGiftNameAr() {
                return this.instance.getGiftNameAr();
            }

            public Builder setGiftNameAr(String value) {
                copyOnWrite();
                this.instance.setGiftNameAr(value);
                return this;
            }

            public String getFromVipMedal() {
                return this.instance.getFromVipMedal();
            }

            public Builder setFromVipMedal(String value) {
                copyOnWrite();
                this.instance.setFromVipMedal(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BigGiftMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"header_", "roomRid_", "fromRidInfo_", "fromRoomId_", "fromName_", "fromHead_", "fromVipLevel_", "toName_", "giftId_", "giftIcon_", "number_", "level_", "sendType_", "giftName_", "giftNameAr_", "fromVipMedal_"};
                    String info = "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0009\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0004\u0008\u0208\u0009\u0004\n\u0208\u000b\u0004\u000c\u0004\r\u0004\u000e\u0208\u000f\u0208\u0010\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<BigGiftMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BigGiftMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<BigGiftMessage>(DEFAULT_INSTANCE);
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
            BigGiftMessage defaultInstance = new BigGiftMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(BigGiftMessage.class, defaultInstance);
        }

        public static BigGiftMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BigGiftMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
