package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code RoomAddFriendsMessage}
 */
public final class BrarimexProtoRoom$RoomAddFriendsMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$RoomAddFriendsMessage, BrarimexProtoRoom$RoomAddFriendsMessage.Builder> implements
        MessageLiteOrBuilder {
  public static final int HEADER_FIELD_NUMBER = 1;
  private BrarimexProtoBase$MsgHeader header_;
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

  public static BrarimexProtoRoom$RoomAddFriendsMessage parseFrom(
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
        return new BrarimexProtoRoom$RoomAddFriendsMessage();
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
        Parser<BrarimexProtoRoom$RoomAddFriendsMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$RoomAddFriendsMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomAddFriendsMessage>(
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


  private static final BrarimexProtoRoom$RoomAddFriendsMessage DEFAULT_INSTANCE;
  static {
    BrarimexProtoRoom$RoomAddFriendsMessage defaultInstance = new BrarimexProtoRoom$RoomAddFriendsMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      BrarimexProtoRoom$RoomAddFriendsMessage.class, defaultInstance);
  }

  private static volatile Parser<BrarimexProtoRoom$RoomAddFriendsMessage> PARSER;

  /**
   * Protobuf type {@code RoomAddFriendsMessage}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BrarimexProtoRoom$RoomAddFriendsMessage, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
