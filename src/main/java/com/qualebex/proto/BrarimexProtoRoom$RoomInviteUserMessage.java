package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code RoomInviteUserMessage}
 */
public final class BrarimexProtoRoom$RoomInviteUserMessage extends
        GeneratedMessageLite<
                BrarimexProtoRoom$RoomInviteUserMessage,
                BrarimexProtoRoom$RoomInviteUserMessage.Builder> implements
        // @@protoc_insertion_point(message_implements:RoomInviteUserMessage)
        MessageLiteOrBuilder {
    public BrarimexProtoRoom$RoomInviteUserMessage() {
        inviteMsgEn_ = "";
        inviteMsgAr_ = "";
        gameId_ = "";
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int INVITETYPE_FIELD_NUMBER = 2;
    private int inviteType_;
    /**
     * <pre>
     * 邀请类型
     * </pre>
     *
     * <code>int32 inviteType = 2;</code>
     */
    public int getInviteType() {
        return inviteType_;
    }

    public static final int INVITEUSER_FIELD_NUMBER = 3;
    private BrarimexProtoUname$UserInfo inviteUser_;
    /**
     * <code>.UserInfo inviteUser = 3;</code>
     */
    public BrarimexProtoUname$UserInfo getInviteUser() {
        return inviteUser_ == null ? BrarimexProtoUname$UserInfo.getDefaultInstance() : inviteUser_;
    }

    public static final int INVITEMSGEN_FIELD_NUMBER = 4;
    private String inviteMsgEn_;
    /**
     * <code>string inviteMsgEn = 4;</code>
     */
    public String getInviteMsgEn() {
        return inviteMsgEn_;
    }

    public static final int INVITEMSGAR_FIELD_NUMBER = 5;
    private String inviteMsgAr_;
    /**
     * <code>string inviteMsgAr = 5;</code>
     */
    public String getInviteMsgAr() {
        return inviteMsgAr_;
    }

    public static final int GAMEID_FIELD_NUMBER = 6;
    private String gameId_;
    /**
     * <code>string gameId = 6;</code>
     */
    public String getGameId() {
        return gameId_;
    }

    public static BrarimexProtoRoom$RoomInviteUserMessage parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BrarimexProtoRoom$RoomInviteUserMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                   "header_",
                   "inviteType_",
                   "inviteUser_",
                   "inviteMsgEn_",
                   "inviteMsgAr_",
                   "gameId_",
                };
                String info =
                   "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\u0004" +
                   "\u0003\t\u0004\u0208\u0005\u0208\u0006\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BrarimexProtoRoom$RoomInviteUserMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomInviteUserMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomInviteUserMessage>(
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

    // @@protoc_insertion_point(class_scope:RoomInviteUserMessage)
    private static final BrarimexProtoRoom$RoomInviteUserMessage DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BrarimexProtoRoom$RoomInviteUserMessage();
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$RoomInviteUserMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$RoomInviteUserMessage, Builder> implements
            // @@protoc_insertion_point(builder_implements:RoomInviteUserMessage)
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$RoomInviteUserMessage> PARSER;
}
