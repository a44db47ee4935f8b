package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$FollowRoomMessage extends
        GeneratedMessageLite<
                BrarimexProtoRoom$FollowRoomMessage, BrarimexProtoRoom$FollowRoomMessage.Builder> implements
        MessageLiteOrBuilder {
  public BrarimexProtoRoom$FollowRoomMessage() {
    fromName_ = "";
    fromImg_ = "";
  }

  public static final int HEADER_FIELD_NUMBER = 1;

  /**
   * <pre>
   *消息头
   * </pre>
   *
   * <code>.brarimex.proto.base.MsgHeader header = 1;</code>
   */
  private BrarimexProtoBase$MsgHeader header_;

  public BrarimexProtoBase$MsgHeader getHeader() {
    return header_ == null ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : header_;
  }

  public static final int FROM_NAME_FIELD_NUMBER = 2;

  private String fromName_;
  /**
   * <code>string from_name = 2;</code>
   *
   * @return The fromName.
   */
  public java.lang.String getFromName() {
    return fromName_;
  }

  public static final int FROM_IMG_FIELD_NUMBER = 3;

  private java.lang.String fromImg_;
  /**
   * <code>string from_img = 3;</code>
   *
   * @return The fromImg.
   */
  public java.lang.String getFromImg() {
    return fromImg_;
  }

  public static BrarimexProtoRoom$FollowRoomMessage parseFrom(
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
        return new BrarimexProtoRoom$FollowRoomMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
                "header_",
                "fromName_",
                "fromImg_",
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
        Parser<BrarimexProtoRoom$FollowRoomMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$FollowRoomMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom$FollowRoomMessage>(DEFAULT_INSTANCE);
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


  private static final BrarimexProtoRoom$FollowRoomMessage DEFAULT_INSTANCE;
  static {
    BrarimexProtoRoom$FollowRoomMessage defaultInstance = new BrarimexProtoRoom$FollowRoomMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
            BrarimexProtoRoom$FollowRoomMessage.class, defaultInstance);
  }

  private static volatile Parser<BrarimexProtoRoom$FollowRoomMessage> PARSER;

  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  BrarimexProtoRoom$FollowRoomMessage, Builder> implements
          MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
