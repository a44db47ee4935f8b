package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * 房间投票
 */
public final class BrarimexProtoRoom$RoomVoteMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$RoomVoteMessage, BrarimexProtoRoom$RoomVoteMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    private BrarimexProtoBase$MsgHeader header_;

    public static final int VOTEID_FIELD_NUMBER = 2;
    private int voteId_;
    /**
     * <pre>
     * 投票id
     * </pre>
     */
    public int getVoteId() {
        return voteId_;
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;

    public int getType() {
        return type_;
    }

    public static final int STATUS_FIELD_NUMBER = 4;
    private int status_;

    public int getStatus() {
        return status_;
    }

    public static final int OPTIONTYPE_FIELD_NUMBER = 5;
    private int optionType_;
    /**
     * <pre>
     * 投票类型
     * </pre>
     */
    public int getOptionType() {
        return optionType_;
    }

    public static final int TITLE_FIELD_NUMBER = 6;
    private String title_ = "";
    /**
     * <pre>
     * 主题
     * </pre>
     */
    public String getTitle() {
        return title_;
    }

    public static final int DURATION_FIELD_NUMBER = 7;
    private int duration_;
    /**
     * <pre>
     * 时长
     * </pre>
     */
    public int getDuration() {
        return duration_;
    }

    public static final int COSTBEANS_FIELD_NUMBER = 8;
    private int costBeans_;
    /**
     * <pre>
     * 投票费用
     * </pre>
     */
    public int getCostBeans() {
        return costBeans_;
    }

    public static final int VOTINGUSERNUM_FIELD_NUMBER = 9;
    private int votingUserNum_;
    /**
     * <pre>
     * 投票用户个数
     * </pre>
     */
    public int getVotingUserNum() {
        return votingUserNum_;
    }

    public static final int VOTEICON_FIELD_NUMBER = 10;
    private String voteIcon_ = "";

    public static final int OPT_USER_FIELD_NUMBER = 11;
    private BrarimexProtoUname$Uname optUser_;

    public BrarimexProtoUname$Uname getOptUser() {
        return optUser_ == null ? BrarimexProtoUname$Uname.getDefaultInstance() : optUser_;
    }

    public static final int OPTIONLIST_FIELD_NUMBER = 12;
    private Internal.ProtobufList<BrarimexProtoRoom$VoteOptionInfo> optionList_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * <pre>
     * 选项列表
     * </pre>
     */
    public List<BrarimexProtoRoom$VoteOptionInfo> getOptionListList() {
        return optionList_;
    }

    public static final int CTIME_FIELD_NUMBER = 13;
    private int ctime_;
    /**
     * <pre>
     * 投票创建时间
     * </pre>
     */
    public int getCtime() {
        return ctime_;
    }

    public static final int ENDTIME_FIELD_NUMBER = 14;
    private int endTime_;
    /**
     * <pre>
     * 投票结束时间
     * </pre>
     */
    public int getEndTime() {
        return endTime_;
    }

    public static final int FEETYPE_FIELD_NUMBER = 15;
    private int feeType_;
    /**
     * <pre>
     * 投票费用类型
     * </pre>
     */
    public int getFeeType() {
        return feeType_;
    }

    public static BrarimexProtoRoom$RoomVoteMessage parseFrom(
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
                return new BrarimexProtoRoom$RoomVoteMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "header_",
                        "voteId_",
                        "type_",
                        "status_",
                        "optionType_",
                        "title_",
                        "duration_",
                        "costBeans_",
                        "votingUserNum_",
                        "voteIcon_",
                        "optUser_",
                        "optionList_",
                        BrarimexProtoRoom$VoteOptionInfo.class,
                        "ctime_",
                        "endTime_",
                        "feeType_",
                };
                String info =
                        "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0001\u0000\u0001\t\u0002\u0004" +
                                "\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0208\u0007\u0004\b\u0004\t\u0004\n" +
                                "\u0208\u000b\t\f\u001b\r\u0004\u000e\u0004\u000f\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BrarimexProtoRoom$RoomVoteMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$RoomVoteMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BrarimexProtoRoom$RoomVoteMessage>(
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

    private static final BrarimexProtoRoom$RoomVoteMessage DEFAULT_INSTANCE;
    static {
        BrarimexProtoRoom$RoomVoteMessage defaultInstance = new BrarimexProtoRoom$RoomVoteMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BrarimexProtoRoom$RoomVoteMessage.class, defaultInstance);
    }

    private static volatile Parser<BrarimexProtoRoom$RoomVoteMessage> PARSER;

    /**
     * Protobuf type {@code RoomVoteMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BrarimexProtoRoom$RoomVoteMessage, BrarimexProtoRoom$RoomVoteMessage.Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
