package unnamed;

/**
 *
 * 广告源抽象基类,实现了{@link Classifier}接口
 * 只是用做标记的
 */
public abstract class AbstractAdSource implements Classifier {

}
