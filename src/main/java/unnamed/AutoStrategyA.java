package unnamed;

/** The bidding position's strategy (AdContext marks its chain as auto-strategy). */
public class AutoStrategyA extends AutoStrategyC {
    /**
     * Adds nothing, so every step behaves exactly as in AutoStrategyC.
     */
    public AutoStrategyA(AdContext adContext) {
        super(adContext);
    }
}
