package unnamed

public class ReferenceHolder {

    private var target: ReferenceTarget? = null

    public fun setTarget(newTarget: ReferenceTarget) {
        target = newTarget
    }

}
