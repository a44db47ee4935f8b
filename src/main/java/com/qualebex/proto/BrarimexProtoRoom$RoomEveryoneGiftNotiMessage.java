package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code RoomEveryoneGiftNotiMessage}
 */
public final class BrarimexProtoRoom$RoomEveryoneGiftNotiMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$RoomEveryoneGiftNotiMessage, BrarimexProtoRoom$RoomEveryoneGiftNotiMessage.Builder> implements
        MessageLiteOrBuilder {
  public static final int HEADER_FIELD_NUMBER = 1;
  private BrarimexProtoBase$MsgHeader header_;

  public static final int G_SENDINFO_FIELD_NUMBER = 2;
  private BrarimexProtoGift$SendInfo gSendInfo_;
  /**
   * <pre>
   *送礼人信息
   * </pre>
   *
   * <code>SendInfo G_SendInfo = 2;</code>
   */
  public BrarimexProtoGift$SendInfo getGSendInfo() {
    return gSendInfo_ == null ? BrarimexProtoGift$SendInfo.getDefaultInstance() : gSendInfo_;
  }

  public static final int G_GIFT_INFO_FIELD_NUMBER = 3;
  private BrarimexProtoGift$GiftInfo gGiftInfo_;
  /**
   * <pre>
   *礼物类型
   * </pre>
   *
   * <code>GiftInfo G_Gift_Info = 3;</code>
   */
  public BrarimexProtoGift$GiftInfo getGGiftInfo() {
    return gGiftInfo_ == null ? BrarimexProtoGift$GiftInfo.getDefaultInstance() : gGiftInfo_;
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

  public static BrarimexProtoRoom$RoomEveryoneGiftNotiMessage parseFrom(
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
        return new BrarimexProtoRoom$RoomEveryoneGiftNotiMessage();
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
        Parser<BrarimexProtoRoom$RoomEveryoneGiftNotiMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$RoomEveryoneGiftNotiMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomEveryoneGiftNotiMessage>(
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


  private static final BrarimexProtoRoom$RoomEveryoneGiftNotiMessage DEFAULT_INSTANCE;
  static {
    BrarimexProtoRoom$RoomEveryoneGiftNotiMessage defaultInstance = new BrarimexProtoRoom$RoomEveryoneGiftNotiMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      BrarimexProtoRoom$RoomEveryoneGiftNotiMessage.class, defaultInstance);
  }

  private static volatile Parser<BrarimexProtoRoom$RoomEveryoneGiftNotiMessage> PARSER;

  /**
   * Protobuf type {@code RoomEveryoneGiftNotiMessage}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BrarimexProtoRoom$RoomEveryoneGiftNotiMessage, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
