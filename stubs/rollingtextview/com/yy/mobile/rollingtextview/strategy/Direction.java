/*
 * Stand-in for RollingText's rolling direction (com.yy.mobile.rollingtextview.strategy.Direction).
 */
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    SCROLL_UP,
    SCROLL_DOWN
}
