package unnamed;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class ContactSolverAdapter extends ContactSolver {

    public ContactSolverAdapter(ContactContext cc) {
        super(cc);
    }

    @Override
    public void collide(Manifold m, Transform xfA, Transform xfB) {
        worldHolder.getInstance().collide(m, (FixtureA) fromCache.getFixture(), xfA, (FixtureB)pageNumber.getFixture(), xfB);
    }

    public void collideShapes(Fixture fA, Fixture fB) {
        super.initialize(fA, 0, fB, 0);
    }
}
