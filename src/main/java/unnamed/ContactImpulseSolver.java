package unnamed;

import org.jbox2d.common.Vec2;

public class ContactImpulseSolver implements FixtureDef {
    public ContactArray contacts;
    public ContactSolver2 solver;
    private final SweepState sweepState = new SweepState();
    private final Vec2 tempPosition = new Vec2();
    private final Vec2 tempVelocity = new Vec2();

    @Override
    public float computeTimeOfImpact(BodyState sweep, int index) {
        FixtureProxy proxy = (FixtureProxy) contacts.get(index);
        Fixture fixture = proxy.fixture;
        int childIndex = proxy.childIndex;
        boolean hit = fixture.testSweep(sweepState, sweep, childIndex);
        if(hit) {
            float alpha = sweepState.alpha;
            tempPosition.set(sweep.velocity).mulLocal(alpha);
            tempVelocity.set(sweep.position).mulLocal(1-alpha).addLocal(tempPosition);
            return solver.solveContact(fixture, tempVelocity, sweepState.position, alpha);
        }
        return sweep.angle;
    }

}
