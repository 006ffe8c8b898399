package unnamed

/**
 * 带开关状态的基类
 */

abstract class SwitchableBaseWidget :
    TreeNode() {

    var enabled: Boolean = true

}
