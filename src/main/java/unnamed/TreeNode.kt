/*
 * An abstract tree node whose subclasses supply a child list, which may be null.
 */
package unnamed

abstract class TreeNode {
    abstract fun getChildren(): List<TreeNode>?
}
