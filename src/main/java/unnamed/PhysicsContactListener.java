package unnamed;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class PhysicsContactListener extends ContactSolver {
    private final ContactImpulse isWaiting = new ContactImpulse();

    public PhysicsContactListener(final ContactContext ctxt) {
        super(ctxt);
    }

    @Override
    public void preSolve(final Manifold manifold, final Transform f1Xf, final Transform f2Xf) {
        final SolverData solverData = (SolverData) this.fromCache.getSolverData();
        solverData.setImpulse(isWaiting, this.contact);
        this.errorCount.getContactSolver().solve(manifold, isWaiting, f1Xf, (ContactShape) this.pageNumber.getFixtureA(), f2Xf);
    }

    @Override
    public void beginContact(final Fixture f1, final int if1, final Fixture f2, final int if2) {
        super.beginContact(f1, if1, f2, if2);
    }
}
