package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BrarimexProtoRoom$RoomGatheringNewRecordMessage extends
    GeneratedMessageLite<
        BrarimexProtoRoom$RoomGatheringNewRecordMessage, BrarimexProtoRoom$RoomGatheringNewRecordMessage.Builder> implements
    MessageLiteOrBuilder {
  public BrarimexProtoRoom$RoomGatheringNewRecordMessage() {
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
  private BrarimexProtoBase$MsgHeader header_;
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

  public static BrarimexProtoRoom$RoomGatheringNewRecordMessage parseFrom(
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
        return new BrarimexProtoRoom$RoomGatheringNewRecordMessage();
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
        com.google.protobuf.Parser<BrarimexProtoRoom$RoomGatheringNewRecordMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$RoomGatheringNewRecordMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomGatheringNewRecordMessage>(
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


  private static final BrarimexProtoRoom$RoomGatheringNewRecordMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomGatheringNewRecordMessage();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      BrarimexProtoRoom$RoomGatheringNewRecordMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$RoomGatheringNewRecordMessage> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        BrarimexProtoRoom$RoomGatheringNewRecordMessage, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
