package unnamed;

import org.jbox2d.common.Vec2;

public interface PhysicsContext {

    int getHeight();

    void setLayer(int layer);

    void setContactListener(ContactListener listener);

    Body getBody(int index);

    void addFixture(FixtureDef fixture, BodyState state);

    int getBodyCount();

    int getUserIndex(Body body, Object userData);

    float getTimeStep();

    void createJoint(Joint joint, Body body);

    Object getUserData(int index);

    boolean testPointAt(int x, Body body, Vec2 point);

    int getJointCount();
}
