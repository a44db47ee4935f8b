package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code RoomEventNumChangeMessage}
 */
public final class BrarimexProtoRoom$RoomEventNumChangeMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$RoomEventNumChangeMessage, BrarimexProtoRoom$RoomEventNumChangeMessage.Builder> implements
        MessageLiteOrBuilder {
  public static final int HEADER_FIELD_NUMBER = 1;
  private BrarimexProtoBase$MsgHeader header_;

  public static final int ROOMEVENTNUM_FIELD_NUMBER = 2;
  private int roomEventNum_;

  public static BrarimexProtoRoom$RoomEventNumChangeMessage parseFrom(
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
        return new BrarimexProtoRoom$RoomEventNumChangeMessage();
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
        Parser<BrarimexProtoRoom$RoomEventNumChangeMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$RoomEventNumChangeMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomEventNumChangeMessage>(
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


  private static final BrarimexProtoRoom$RoomEventNumChangeMessage DEFAULT_INSTANCE;
  static {
    BrarimexProtoRoom$RoomEventNumChangeMessage defaultInstance = new BrarimexProtoRoom$RoomEventNumChangeMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      BrarimexProtoRoom$RoomEventNumChangeMessage.class, defaultInstance);
  }

  private static volatile Parser<BrarimexProtoRoom$RoomEventNumChangeMessage> PARSER;

  /**
   * Protobuf type {@code RoomEventNumChangeMessage}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BrarimexProtoRoom$RoomEventNumChangeMessage, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
