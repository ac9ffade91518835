/*
 * Holds a nullable ask_url, people_number and list of Question entries, each Question having its
 * own nullable string fields; private setters let code outside each class only read these values,
 * so they stay null unless set from inside the class or by reflection.
 */
package com.velviria.almanac.base.bean

/**
 * 结果类
 */
class QuestionData {

    var ask_url: String? = null
        private set
    var people_number: String? = null
        private set
    var list: List<Question>? = null
        private set

    /**
     * Every field, including numeric-looking ones such as score and test_count, is a nullable
     * String.
     */
    class Question {

        var id: String? = null
            private set
        var name: String? = null
            private set
        var type: String? = null
            private set
        var icon: String? = null
            private set
        var score: String? = null
            private set
        var test_count: String? = null
            private set
        var description: String? = null
            private set
        var comment: String? = null
            private set
        var image: String? = null
            private set
    }
}
