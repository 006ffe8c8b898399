package unnamed;

import java.util.HashMap;

import org.jbox2d.collision.Collision;
import org.jbox2d.collision.TimeOfImpact;
import org.jbox2d.common.Mat22;
import org.jbox2d.common.Mat33;
import org.jbox2d.common.Rot;
import org.jbox2d.common.Vec2;
import org.jbox2d.common.Vec3;

public class WorldPool implements ContactContext {

    private final Collision collision;
    private final ContactContext pool = this;
    private final HashMap<Integer, float[]> floatArrays = new HashMap<>();
    private final HashMap<Integer, int[]> intArrays = new HashMap<>();
    private final HashMap<Integer, Vec2[]> vec2Arrays = new HashMap<>();
    private final TimeOfImpact timeOfImpact;
    private final ObjectPool<ContactSolver> circleContactPool = new ObjectPool<ContactSolver>(Settings2.isRunning) {
        @Override public ContactSolver newObject() {
            return new CircleContact(pool);
        }

        @Override public ContactSolver[] newArray(final int argSize) {
            return new CircleContact[argSize];
        }
    };
    private final ObjectPool<ContactSolver> polygonContactPool = new ObjectPool<ContactSolver>(Settings2.isRunning) {
        @Override public ContactSolver newObject() {
            return new ShapeContact(pool);
        }

        @Override public ContactSolver[] newArray(final int argSize) {
            return new ShapeContact[argSize];
        }
    };
    private final ObjectPool<ContactSolver> edgeContactPool = new ObjectPool<ContactSolver>(Settings2.isRunning) {
        @Override public ContactSolver newObject() {
            return new ContactSolverAdapter(pool);
        }

        @Override public ContactSolver[] newArray(final int argSize) {
            return new ContactSolverAdapter[argSize];
        }
    };
    private final ObjectPool<ContactSolver> chainContactPool = new ObjectPool<ContactSolver>(Settings2.isRunning) {
        @Override public ContactSolver newObject() {
            return new ChainContact(pool);
        }

        @Override public ContactSolver[] newArray(final int argSize) {
            return new ChainContact[argSize];
        }
    };
    private final ObjectPool<ContactSolver> loopContactPool = new ObjectPool<ContactSolver>(Settings2.isRunning) {
        @Override public ContactSolver newObject() {
            return new LoopContact(pool);
        }

        @Override public ContactSolver[] newArray(final int argSize) {
            return new LoopContact[argSize];
        }
    };
    private final ObjectPool<ContactSolver> shapePool = new ObjectPool<ContactSolver>(Settings2.isRunning) {
        @Override public ContactSolver newObject() {
            return new ShapeHolder(pool);
        }

        @Override public ContactSolver[] newArray(final int argSize) {
            return new ShapeHolder[argSize];
        }
    };
    private final ObjectPool<ContactSolver> fixturePool = new ObjectPool<ContactSolver>(Settings2.isRunning) {
        @Override public ContactSolver newObject() {
            return new PhysicsContactListener(pool);
        }

        @Override public ContactSolver[] newArray(final int argSize) {
            return new PhysicsContactListener[argSize];
        }
    };
    private final ArrayPool<Vec2> vec2Pool;
    private final ArrayPool<Vec3> vec3Pool;
    private final ArrayPool<Mat22> mat22Pool;
    private final ArrayPool<Body> sweepPool;
    private final ArrayPool<Rot> rotPool;
    private final ArrayPool<Mat33> mat33Pool;
    private final MutableStack stack;


    public WorldPool(final int argSize, final int argContainerSize) {
        vec2Pool = new ArrayPool<Vec2>(argSize, argContainerSize) {
            @Override public Vec2 newInstance() {
                return new Vec2();
            }
        };
        vec3Pool = new ArrayPool<Vec3>(argSize, argContainerSize) {

            @Override public Vec3 newInstance() {
                return new Vec3();
            }
        };
        mat22Pool = new ArrayPool<Mat22>(argSize, argContainerSize) {

            @Override public Mat22 newInstance() {
                return new Mat22();
            }
        };
        sweepPool = new ArrayPool<Body>(argSize, argContainerSize) {
            @Override public Body newInstance() {
                return new Body();
            }
        };
        rotPool = new ArrayPool<Rot>(argSize, argContainerSize) {
            @Override public Rot newInstance() {
                return new Rot();
            }
        };
        mat33Pool = new ArrayPool<Mat33>(argSize, argContainerSize) {
            @Override public Mat33 newInstance() {
                return new Mat33();
            }
        };
        stack = new MutableStack();
        collision = new Collision(pool);
        timeOfImpact = new TimeOfImpact(pool);
    }

    @Override
    public final Collision getCollision() {
        return collision;
    }

    @Override
    public final TimeOfImpact getTimeOfImpact() {
        return timeOfImpact;
    }

    @Override
    public final Mat22 getMat22() {
        return mat22Pool.get();
    }

    @Override
    public final Mat33 getMat33() {
        return mat33Pool.get();
    }

    @Override
    public final Vec2 getVec2() {
        return vec2Pool.get();
    }

    @Override
    public final Vec3 getVec3() {
        return vec3Pool.get();
    }

    @Override
    public final Body getSweep() {
        return sweepPool.get();
    }

    @Override
    public final Rot getRot() {
        return rotPool.get();
    }

    @Override
    public final MutableStack getStack() {
        return stack;
    }

    @Override
    public final Pool<ContactSolver> getCircleContactPool() {
        return circleContactPool;
    }

    @Override
    public final Pool<ContactSolver> getPolygonContactPool() {
        return polygonContactPool;
    }

    @Override
    public final Pool<ContactSolver> getEdgeContactPool() {
        return edgeContactPool;
    }

    @Override
    public Pool<ContactSolver> getShapePool() {
        return shapePool;
    }

    @Override
    public Pool<ContactSolver> getFixturePool() {
        return fixturePool;
    }

    @Override
    public Pool<ContactSolver> getChainContactPool() {
        return chainContactPool;
    }

    @Override
    public Pool<ContactSolver> getLoopContactPool() {
        return loopContactPool;
    }

    @Override
    public final void reserveMat22(final int argSize) {
        mat22Pool.reserve(argSize);
    }

    @Override
    public final void reserveMat33(final int argSize) {
        mat33Pool.reserve(argSize);
    }

    @Override
    public final void reserveSweep(final int argSize) {
        sweepPool.reserve(argSize);
    }

    @Override
    public final void reserveVec2(final int argSize) {
        vec2Pool.reserve(argSize);
    }

    @Override
    public final void reserveVec3(final int argSize) {
        vec3Pool.reserve(argSize);
    }

    @Override
    public final void reserveRot(final int argSize) {
        rotPool.reserve(argSize);
    }

    @Override
    public final Body[] getSweepArray(final int argSize) {
        return sweepPool.getArray(argSize);
    }

    @Override
    public final Vec2[] getVec2Array(final int argSize) {
        return vec2Pool.getArray(argSize);
    }

    @Override
    public final Vec3[] getVec3Array(final int argSize) {
        return vec3Pool.getArray(argSize);
    }

    @Override
    public final Mat22[] getMat22Array(final int argSize) {
        return mat22Pool.getArray(argSize);
    }

    @Override
    public final int[] getIntArray(final int argLength) {
        if (!intArrays.containsKey(argLength)) {
            intArrays.put(argLength, new int[argLength]);
        }

        return intArrays.get(argLength);
    }

    @Override
    public final float[] getFloatArray(final int argLength) {
        if (!floatArrays.containsKey(argLength)) {
            floatArrays.put(argLength, new float[argLength]);
        }

        return floatArrays.get(argLength);
    }

    @Override
    public final Vec2[] getVec2ArrayCached(final int argLength) {
        if (!vec2Arrays.containsKey(argLength)) {
            final Vec2[] ray = new Vec2[argLength];
            for (int i = 0; i < argLength; i++) {
                ray[i] = new Vec2();
            }

            vec2Arrays.put(argLength, ray);
        }

        return vec2Arrays.get(argLength);
    }

    public static ContactContext getPool(WorldPool worldPool) {
        return worldPool.pool;
    }
}
