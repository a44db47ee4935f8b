package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$EmojiMessage extends
        GeneratedMessageLite<
                BrarimexProtoRoom$EmojiMessage, BrarimexProtoRoom$EmojiMessage.Builder> implements
        MessageLiteOrBuilder {
  public BrarimexProtoRoom$EmojiMessage() {
    iconFile_ = "";
    nameText_ = "";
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

  public static final int ICON_FILE_FIELD_NUMBER = 2;

  private java.lang.String iconFile_;

  /**
   * <pre>
   *缩略图图标文件名
   * </pre>
   *
   * <code>string icon_file = 2;</code>
   *
   * @return The iconFile.
   */
  public java.lang.String getIconFile() {
    return iconFile_;
  }

  public static final int NAMETEXT_FIELD_NUMBER = 3;

  private java.lang.String nameText_;

  /**
   * <pre>
   *名字
   * </pre>
   *
   * <code>string nameText = 3;</code>
   *
   * @return The nameText.
   */
  public java.lang.String getNameText() {
    return nameText_;
  }

  public static final int CYCLES_FIELD_NUMBER = 4;

  private int cycles_;

  /**
   * <pre>
   * 播放次数
   * </pre>
   *
   * <code>int32 cycles = 4;</code>
   *
   * @return The cycles.
   */
  public int getCycles() {
    return cycles_;
  }

  public static BrarimexProtoRoom$EmojiMessage parseFrom(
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
        return new BrarimexProtoRoom$EmojiMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
                "header_",
                "iconFile_",
                "nameText_",
                "cycles_",
        };
        // Encoded field layout for the lite runtime
        String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004" +
                        "\u0004";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BrarimexProtoRoom$EmojiMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$EmojiMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom$EmojiMessage>(DEFAULT_INSTANCE);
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


  private static final BrarimexProtoRoom$EmojiMessage DEFAULT_INSTANCE;
  static {
    BrarimexProtoRoom$EmojiMessage defaultInstance = new BrarimexProtoRoom$EmojiMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
            BrarimexProtoRoom$EmojiMessage.class, defaultInstance);
  }

  private static volatile Parser<BrarimexProtoRoom$EmojiMessage> PARSER;

  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  BrarimexProtoRoom$EmojiMessage, Builder> implements
          MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
