package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BrarimexProtoRoom$RoomGatheringMessage extends
    GeneratedMessageLite<
        BrarimexProtoRoom$RoomGatheringMessage, BrarimexProtoRoom$RoomGatheringMessage.Builder> implements
    MessageLiteOrBuilder {
  public BrarimexProtoRoom$RoomGatheringMessage() {
    head_ = "";
    msg_ = "";
    fromRoomId_ = "";
    name_ = "";
    vipMedal_ = "";
  }
  public static final int HEADER_FIELD_NUMBER = 1;
  private BrarimexProtoBase$MsgHeader header_;
  /**
   * <code>header = 1;</code>
   */
  public BrarimexProtoBase$MsgHeader getHeader() {
    return header_ == null ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : header_;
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

  public static BrarimexProtoRoom$RoomGatheringMessage parseFrom(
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
        return new BrarimexProtoRoom$RoomGatheringMessage();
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
        com.google.protobuf.Parser<BrarimexProtoRoom$RoomGatheringMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$RoomGatheringMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomGatheringMessage>(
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


  private static final BrarimexProtoRoom$RoomGatheringMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomGatheringMessage();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      BrarimexProtoRoom$RoomGatheringMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$RoomGatheringMessage> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        BrarimexProtoRoom$RoomGatheringMessage, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
