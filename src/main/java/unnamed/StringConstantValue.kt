package unnamed

/**
 * 字符串常量值封装类
 * 继承自通用常量值类，实现字符串特定的表示和类型获取
 * @param value 字符串常量的原始值
 */
class StringConstantValue(value: String) : ConstantValue<String>(value) {
    /**
     * 返回带引号的字符串表示
     * 在字符串前后添加引号，形成标准字符串表达式格式
     * @return String 格式化后的字符串表示
     */
    override fun toString() = "\"$value\""

    /**
     * 获取字符串类型
     * 从ContextHolder中获取内置的字符串类型定义
     * @param module ContextHolder实例，提供类型系统访问
     * @return ElementSource 字符串类型的元素源
     */
    override fun getType(module: ContextHolder): ElementSource = module.builtIns.stringType
}
