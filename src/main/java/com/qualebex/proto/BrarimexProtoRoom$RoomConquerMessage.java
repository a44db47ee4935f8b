package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code RoomConquerMessage}
 */
public final class BrarimexProtoRoom$RoomConquerMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$RoomConquerMessage, BrarimexProtoRoom$RoomConquerMessage.Builder> implements
        MessageLiteOrBuilder {
  public BrarimexProtoRoom$RoomConquerMessage() {
    head_ = "";
    theme_ = "";
    roomid_ = "";
    url_ = "";
  }
  public static final int HEADER_FIELD_NUMBER = 1;
  private BrarimexProtoBase$MsgHeader header_;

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

  public static BrarimexProtoRoom$RoomConquerMessage parseFrom(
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
        return new BrarimexProtoRoom$RoomConquerMessage();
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
        Parser<BrarimexProtoRoom$RoomConquerMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$RoomConquerMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomConquerMessage>(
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


  private static final BrarimexProtoRoom$RoomConquerMessage DEFAULT_INSTANCE;
  static {
    BrarimexProtoRoom$RoomConquerMessage defaultInstance = new BrarimexProtoRoom$RoomConquerMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      BrarimexProtoRoom$RoomConquerMessage.class, defaultInstance);
  }

  private static volatile Parser<BrarimexProtoRoom$RoomConquerMessage> PARSER;

  /**
   * Protobuf type {@code RoomConquerMessage}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BrarimexProtoRoom$RoomConquerMessage, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
