/*
 * Stand-in for the Sud sample module's game-to-app states (tech.sud.mgp.SudMGPWrapper.state
 * .SudMGPMGState), of which the app names only the order-creation state.
 */
package tech.sud.mgp.SudMGPWrapper.state;

public class SudMGPMGState {

    /** The game asks the app to create an order (for example a gift inside the game). */
    public static class MGCommonGameCreateOrder {
    }
}
