package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 * 进入房间消息
 * </pre>
 */
public final class BrarimexProtoRoom$EnterRoomMessage extends
        GeneratedMessageLite<
                BrarimexProtoRoom$EnterRoomMessage, BrarimexProtoRoom$EnterRoomMessage.Builder> implements
        MessageLiteOrBuilder {
  public BrarimexProtoRoom$EnterRoomMessage() {
    content_ = "";
  }

  public static final int HEADER_FIELD_NUMBER = 1;

  /**
   * <code>.brarimex.proto.base.MsgHeader header = 1;</code>
   */
  private BrarimexProtoBase$MsgHeader header_;

  public BrarimexProtoBase$MsgHeader getHeader() {
    return header_ == null ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : header_;
  }

  public static final int CONTENT_FIELD_NUMBER = 2;

  private String content_;

  /**
   * <pre>
   *内容
   * </pre>
   *
   * <code>string content = 2;</code>
   * @return The content.
   */
  public String getContent() {
    return content_;
  }

  public static final int UNAME_FIELD_NUMBER = 3;

  private BrarimexProtoUname$Uname uname_;

  /**
   * <code>.brarimex.proto.base.Uname uname = 3;</code>
   */
  public BrarimexProtoUname$Uname getUname() {
    return uname_ == null ? BrarimexProtoUname$Uname.getDefaultInstance() : uname_;
  }

  public static final int TOTAL_FIELD_NUMBER = 4;
  /**
   * <code>int32 total = 4;</code>
   */
  private int total_;

  public static BrarimexProtoRoom$EnterRoomMessage parseFrom(
          byte[] data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BrarimexProtoRoom$EnterRoomMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
                "header_",
                "content_",
                "uname_",
                "total_",
        };
        // Encoded field layout for the lite runtime
        String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001" +
                   "\t\u0002\u0208\u0003\t\u0004\u0004";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BrarimexProtoRoom$EnterRoomMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$EnterRoomMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom$EnterRoomMessage>(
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


  private static final BrarimexProtoRoom$EnterRoomMessage DEFAULT_INSTANCE;
  static {
    BrarimexProtoRoom$EnterRoomMessage defaultInstance = new BrarimexProtoRoom$EnterRoomMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
            BrarimexProtoRoom$EnterRoomMessage.class, defaultInstance);
  }

  private static volatile Parser<BrarimexProtoRoom$EnterRoomMessage> PARSER;


  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  BrarimexProtoRoom$EnterRoomMessage, Builder> implements
          MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
