package unnamed;

/**
 * 把匹配逻辑交给 {@link Matcher} 的过滤器。
 */
public class MatcherFilter extends Filter {

    private final Matcher matcher;

    /**
     * 创建一次“可灵活匹配的 Filter”。
     *
     * @param matcher 匹配逻辑（Lambda 表达式）
     */
    public MatcherFilter(Matcher matcher) {
        this.matcher = matcher;
    }

    /**
     * 真正执行过滤的方法。
     * matcher 为 null 时不通过。
     */
    @Override
    public boolean accept(FilterInput filterInput) {
        return matcher != null && matcher.test(filterInput);
    }

    public interface Matcher {
        boolean test(FilterInput filterInput);
    }
}
