package unnamed;

import org.jbox2d.common.Vec2;

/**
 * 刚体状态缓存：位置、线速度、旋转角；
 * 提供拷贝方法。
 */
public class BodyState {
    public final Vec2 position = new Vec2();
    public final Vec2 velocity = new Vec2();
    public float angle = 0f;

    public void copyFrom(BodyState other) {
        this.position.set(other.position);
        this.velocity.set(other.velocity);
        this.angle = other.angle;
    }
}
