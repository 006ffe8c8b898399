package unnamed;

/** The optimised position's strategy (AdContext marks its chain as auto-strategy). */
public class AdPositionLoader2 extends AutoStrategyC {
    /**
     * Adds nothing of its own; all behaviour comes from AutoStrategyC.
     */
    public AdPositionLoader2(AdContext adContext) {
        super(adContext);
    }
}
