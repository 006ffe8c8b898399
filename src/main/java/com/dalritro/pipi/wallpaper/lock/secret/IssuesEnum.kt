package com.dalritro.pipi.wallpaper.lock.secret

/** 密保问题: the questions the user picks from to protect the text lock; [key] is the question. */
enum class IssuesEnum(val key: String) {
    /**
     * key is the question text shown to the user, not an identifier.
     */
    issues_1("你的出生地是哪里？"),
    issues_2("你最喜欢的颜色是什么？"),
    issues_3("你的小学班主任姓什么？"),
    issues_4("你最喜欢的食物是什么？"),
    issues_5("你第一只宠物的名字是什么？"),
    issues_6("你最好的朋友叫什么？")
}
