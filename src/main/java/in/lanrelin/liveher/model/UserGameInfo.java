/*
 * Holds a user's game stats: win rate text, join, win and gift counts.
 */
package in.lanrelin.liveher.model;

//游戏个人信息展示信息
public class UserGameInfo {
    public String winRate;
    public int joinNum;
    public int winNum;
    public int giftBeans;
}
