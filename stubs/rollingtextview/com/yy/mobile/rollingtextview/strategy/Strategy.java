/*
 * Stand-in for RollingText's strategy factory (com.yy.mobile.rollingtextview.strategy.Strategy).
 * CarryBitAnimation rolls a number through every value between the old and the new one.
 */
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {

    private Strategy() {
    }

    public static CharOrderStrategy CarryBitAnimation(final Direction direction) {
        return new CharOrderStrategy() {
            @Override
            public Direction getDirection() {
                return direction;
            }
        };
    }
}
