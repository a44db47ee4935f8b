package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$DismissMessage extends
        GeneratedMessageLite<
                BrarimexProtoRoom$DismissMessage, BrarimexProtoRoom$DismissMessage.Builder> implements
        MessageLiteOrBuilder {

  public BrarimexProtoRoom$DismissMessage() {
    contentEn_ = "";
    contentAr_ = "";
  }

  public static final int HEADER_FIELD_NUMBER = 1;
  private BrarimexProtoBase$MsgHeader header_;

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

  public static BrarimexProtoRoom$DismissMessage parseFrom(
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
        return new BrarimexProtoRoom$DismissMessage();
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
        Parser<BrarimexProtoRoom$DismissMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$DismissMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom$DismissMessage>(DEFAULT_INSTANCE);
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


  private static final BrarimexProtoRoom$DismissMessage DEFAULT_INSTANCE;
  static {
    BrarimexProtoRoom$DismissMessage defaultInstance = new BrarimexProtoRoom$DismissMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
            BrarimexProtoRoom$DismissMessage.class, defaultInstance);
  }

  private static volatile Parser<BrarimexProtoRoom$DismissMessage> PARSER;


  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  BrarimexProtoRoom$DismissMessage, Builder> implements
          MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
