package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Protobuf type {@code RoomCommonScrollMessage}
 */
public final class BrarimexProtoRoom$RoomCommonScrollMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$RoomCommonScrollMessage, BrarimexProtoRoom$RoomCommonScrollMessage.Builder> implements
        MessageLiteOrBuilder {
  public BrarimexProtoRoom$RoomCommonScrollMessage() {
    highlightTextEn_ = emptyProtobufList();
    highlightTextAr_ = emptyProtobufList();
  }
  public static final int HEADER_FIELD_NUMBER = 1;
  private BrarimexProtoBase$MsgHeader header_;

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
  private Internal.ProtobufList<BrarimexProtoHighlightText$HighlightText> highlightTextEn_;
  /**
   * <code>repeated HighlightText highlightTextEn = 6;</code>
   */
  public List<BrarimexProtoHighlightText$HighlightText> getHighlightTextEnList() {
    return highlightTextEn_;
  }

  public static final int HIGHLIGHTTEXTAR_FIELD_NUMBER = 7;
  private Internal.ProtobufList<BrarimexProtoHighlightText$HighlightText> highlightTextAr_;
  /**
   * <code>repeated HighlightText highlightTextAr = 7;</code>
   */
  public List<BrarimexProtoHighlightText$HighlightText> getHighlightTextArList() {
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

  public static BrarimexProtoRoom$RoomCommonScrollMessage parseFrom(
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
        return new BrarimexProtoRoom$RoomCommonScrollMessage();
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
            BrarimexProtoHighlightText$HighlightText.class,
            "highlightTextAr_",
            BrarimexProtoHighlightText$HighlightText.class,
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
        Parser<BrarimexProtoRoom$RoomCommonScrollMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$RoomCommonScrollMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomCommonScrollMessage>(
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


  private static final BrarimexProtoRoom$RoomCommonScrollMessage DEFAULT_INSTANCE;
  static {
    BrarimexProtoRoom$RoomCommonScrollMessage defaultInstance = new BrarimexProtoRoom$RoomCommonScrollMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      BrarimexProtoRoom$RoomCommonScrollMessage.class, defaultInstance);
  }

  private static volatile Parser<BrarimexProtoRoom$RoomCommonScrollMessage> PARSER;

  /**
   * Protobuf type {@code RoomCommonScrollMessage}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BrarimexProtoRoom$RoomCommonScrollMessage, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
