package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BrarimexProtoRoom$RoomFollowRoomTipsMessage extends
    GeneratedMessageLite<
        BrarimexProtoRoom$RoomFollowRoomTipsMessage, BrarimexProtoRoom$RoomFollowRoomTipsMessage.Builder> implements
    MessageLiteOrBuilder {
  public BrarimexProtoRoom$RoomFollowRoomTipsMessage() {
    roomHead_ = "";
    roomId_ = "";
    msg_ = "";
    msgAr_ = "";
  }
  public static final int HEADER_FIELD_NUMBER = 1;
  private BrarimexProtoBase$MsgHeader header_;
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

  public static BrarimexProtoRoom$RoomFollowRoomTipsMessage parseFrom(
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
        return new BrarimexProtoRoom$RoomFollowRoomTipsMessage();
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
        com.google.protobuf.Parser<BrarimexProtoRoom$RoomFollowRoomTipsMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$RoomFollowRoomTipsMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomFollowRoomTipsMessage>(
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


  private static final BrarimexProtoRoom$RoomFollowRoomTipsMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomFollowRoomTipsMessage();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      BrarimexProtoRoom$RoomFollowRoomTipsMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$RoomFollowRoomTipsMessage> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        BrarimexProtoRoom$RoomFollowRoomTipsMessage, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
