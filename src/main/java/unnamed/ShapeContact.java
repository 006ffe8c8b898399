package unnamed;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class ShapeContact extends ContactSolver {
	
	public ShapeContact(ContactContext c) {
		super(c);
	}

	@Override
	public void collide(Manifold manifold, Transform transformA,
			Transform transformB) {
		WorldHolder.getWorld().collide(manifold,(FixtureB) _fixtureA.getFixture(), transformA, (FixtureB) _fixtureB.getFixture(), transformB);
	}

	public void bindFixtures(Fixture fixtureA, Fixture fixtureB) {
		super.bindContacts(fixtureA, 0, fixtureB, 0);
	}


}
