package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BrarimexProtoRoom$RoomFollowMeMessage extends
    GeneratedMessageLite<
        BrarimexProtoRoom$RoomFollowMeMessage, BrarimexProtoRoom$RoomFollowMeMessage.Builder> implements
    MessageLiteOrBuilder {
  public BrarimexProtoRoom$RoomFollowMeMessage() {
    head_ = "";
    aid_ = "";
    name_ = "";
  }
  public static final int HEADER_FIELD_NUMBER = 1;
  private BrarimexProtoBase$MsgHeader header_;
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

  public static BrarimexProtoRoom$RoomFollowMeMessage parseFrom(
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
        return new BrarimexProtoRoom$RoomFollowMeMessage();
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
        com.google.protobuf.Parser<BrarimexProtoRoom$RoomFollowMeMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$RoomFollowMeMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomFollowMeMessage>(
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


  private static final BrarimexProtoRoom$RoomFollowMeMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomFollowMeMessage();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      BrarimexProtoRoom$RoomFollowMeMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$RoomFollowMeMessage> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        BrarimexProtoRoom$RoomFollowMeMessage, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
