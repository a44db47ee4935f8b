/*
 * Stand-in for RollingText's strategy type (com.yy.mobile.rollingtextview.strategy
 * .CharOrderStrategy): how the characters roll from the old text to the new one.
 */
package com.yy.mobile.rollingtextview.strategy;

public interface CharOrderStrategy {
    Direction getDirection();
}
