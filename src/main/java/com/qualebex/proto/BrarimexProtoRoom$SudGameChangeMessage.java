package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * SUD游戏打开关闭消息
 */
public final class BrarimexProtoRoom$SudGameChangeMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$SudGameChangeMessage, BrarimexProtoRoom$SudGameChangeMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int GAMETYPE_FIELD_NUMBER = 2;
    private int gameType_;

    public int getGameType() {
        return gameType_;
    }

    public static final int SELFUID_FIELD_NUMBER = 3;
    private String selfUid_ = "";

    public String getSelfUid() {
        return selfUid_;
    }

    public static final int PLAYERNUMBER_FIELD_NUMBER = 4;
    private int playerNumber_;
    /**
     * <pre>
     * 游戏人数
     * </pre>
     */
    public int getPlayerNumber() {
        return playerNumber_;
    }

    public static final int CURRENCY_FIELD_NUMBER = 5;
    private int currency_;
    /**
     * <pre>
     * 金额
     * </pre>
     */
    public int getCurrency() {
        return currency_;
    }

    public static final int CURRENCYTYPE_FIELD_NUMBER = 6;
    private int currencyType_;
    /**
     * <pre>
     * 货币类型
     * </pre>
     */
    public int getCurrencyType() {
        return currencyType_;
    }

    public static final int STATUS_FIELD_NUMBER = 7;
    private int status_;
    /**
     * <pre>
     * 游戏状态
     * </pre>
     */
    public int getStatus() {
        return status_;
    }

    public static final int RULE_FIELD_NUMBER = 8;
    private String rule_ = "";
    /**
     * <pre>
     * 规则
     * </pre>
     */
    public String getRule() {
        return rule_;
    }

    public static final int PLAYERLIST_FIELD_NUMBER = 9;
    private Internal.ProtobufList<BrarimexProtoRoom$SudPlayerInfo> playerList_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * <pre>
     * 玩家sud信息
     * </pre>
     */
    public List<BrarimexProtoRoom$SudPlayerInfo> getPlayerListList() {
        return playerList_;
    }

    public static final int GAMEID_FIELD_NUMBER = 10;
    private String gameId_ = "";
    /**
     * <pre>
     * 游戏id
     * </pre>
     */
    public String getGameId() {
        return gameId_;
    }

    public static final int LEADERUID_FIELD_NUMBER = 11;
    private String leaderUid_ = "";

    public String getLeaderUid() {
        return leaderUid_;
    }

    public static BrarimexProtoRoom$SudGameChangeMessage parseFrom(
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
                return new BrarimexProtoRoom$SudGameChangeMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "header_",
                        "gameType_",
                        "selfUid_",
                        "playerNumber_",
                        "currency_",
                        "currencyType_",
                        "status_",
                        "rule_",
                        "playerList_",
                        BrarimexProtoRoom$SudPlayerInfo.class,
                        "gameId_",
                        "leaderUid_",
                };
                String info =
                        "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0001\u0000\u0001\t\u0002\u0004" +
                                "\u0003\u0208\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0208\t\u001b\n" +
                                "\u0208\u000b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BrarimexProtoRoom$SudGameChangeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$SudGameChangeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$SudGameChangeMessage>(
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

    private static final BrarimexProtoRoom$SudGameChangeMessage DEFAULT_INSTANCE;
    static {
        BrarimexProtoRoom$SudGameChangeMessage defaultInstance = new BrarimexProtoRoom$SudGameChangeMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$SudGameChangeMessage.class, defaultInstance);
    }

    private static volatile Parser<BrarimexProtoRoom$SudGameChangeMessage> PARSER;

    /**
     * Protobuf type {@code SudGameChangeMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$SudGameChangeMessage, BrarimexProtoRoom$SudGameChangeMessage.Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
