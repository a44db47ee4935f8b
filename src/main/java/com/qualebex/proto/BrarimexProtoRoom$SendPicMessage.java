package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * 房间图片消息
 */
public final class BrarimexProtoRoom$SendPicMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$SendPicMessage, BrarimexProtoRoom$SendPicMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;
    /**
     * <pre>
     * 消息头
     * </pre>
     */
    public BrarimexProtoBase$MsgHeader getHeader() {
        return header_ == null ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : header_;
    }


    public static final int NAME_FIELD_NUMBER = 2;
    private BrarimexProtoUname$Uname name_;
    /**
     * <pre>
     * 发消息者
     * </pre>
     */
    public BrarimexProtoUname$Uname getName() {
        return name_ == null ? BrarimexProtoUname$Uname.getDefaultInstance() : name_;
    }

    public static final int WIDTH_FIELD_NUMBER = 3;
    private int width_;
    /**
     * <pre>
     * 总宽
     * </pre>
     */
    public int getWidth() {
        return width_;
    }

    public static final int HEIGHT_FIELD_NUMBER = 4;
    private int height_;
    /**
     * <pre>
     * 总高
     * </pre>
     */
    public int getHeight() {
        return height_;
    }

    public static final int URL_FIELD_NUMBER = 5;
    private String url_ = "";

    public String getUrl() {
        return url_;
    }

    public static final int THUMBNAILURL_FIELD_NUMBER = 6;
    private String thumbnailUrl_ = "";
    /**
     * <pre>
     * 缩略图
     * </pre>
     */
    public String getThumbnailUrl() {
        return thumbnailUrl_;
    }

    public static final int IMAGETYPE_FIELD_NUMBER = 7;
    private int imageType_;

    public static final int THUMBNAILSTATICURL_FIELD_NUMBER = 8;
    private String thumbnailStaticUrl_ = "";
    /**
     * <pre>
     * 静态url
     * </pre>
     */
    public String getThumbnailStaticUrl() {
        return thumbnailStaticUrl_;
    }

    public static BrarimexProtoRoom$SendPicMessage parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BrarimexProtoRoom$SendPicMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "header_",
                        "name_",
                        "width_",
                        "height_",
                        "url_",
                        "thumbnailUrl_",
                        "imageType_",
                        "thumbnailStaticUrl_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\t\u0002\t\u0003\u0004\u0004" +
                                "\u0004\u0005\u0208\u0006\u0208\u0007\u0004\b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BrarimexProtoRoom$SendPicMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$SendPicMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$SendPicMessage>(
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

            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private static final BrarimexProtoRoom$SendPicMessage DEFAULT_INSTANCE;
    static {
        BrarimexProtoRoom$SendPicMessage defaultInstance = new BrarimexProtoRoom$SendPicMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$SendPicMessage.class, defaultInstance);
    }

    private static volatile Parser<BrarimexProtoRoom$SendPicMessage> PARSER;

    /**
     * Protobuf type {@code SendPicMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$SendPicMessage, BrarimexProtoRoom$SendPicMessage.Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
