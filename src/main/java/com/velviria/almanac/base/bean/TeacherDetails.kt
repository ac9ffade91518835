/*
 * Holds one teacher's details as nullable fields with private setters, so code outside the class
 * can read them but never assign them. Counts, scores and status flags are all kept as strings.
 * Four nested data classes carry the structured entries: predict examples, experience items,
 * cooperation projects and a greeting media clip.
 */
package com.velviria.almanac.base.bean

/**
 * Every field starts as null, so any code reading it must handle a missing value.
 */
class TeacherDetails {
    var id: String? = null
        private set

    /**
     * 大师的分数
     */
    var score: String? = null
        private set
    var is_free_chat: String? = null
        private set
    var teacher_type: String? = null
        private set
    var follows: String? = null
        private set
    var apply_cause: String? = null
        private set
    var uc_open_id: String? = null
        private set
    var nickname: String? = null
        private set
    /**
     * tags, credentials and academic_sector are plain string lists and may be null rather than
     * empty.
     */
    var tags: List<String>? = null
        private set
    var background_image: String? = null
        private set
    var switch_setup: String? = null
        private set
    var apply_status: String? = null
        private set
    var credentials: List<String>? = null
        private set
    var personality_sign: String? = null
        private set
    var celebrity_teacher_icon: String? = null
        private set
    var job_title: String? = null
        private set
    var academic_sector: List<String>? = null
        private set
    var service_coperation_project: List<ServiceCoperationProject>? = null
        private set
    var answers: String? = null
        private set
    var introduce //大师详情
            : String? = null
        private set
    var evaluate_count: String? = null
        private set
    var rank_avatar: String? = null
        private set
    var sex: String? = null
        private set
    var avatar: String? = null
        private set
    var teacher_status: String? = null
        private set
    var year: String? = null
        private set
    var evaluate_total: String? = null
        private set
    var video_url: String? = null
        private set
    var experience: List<Experience>? = null
        private set
    var greet_voc: GreetVoc? = null
        private set
    var predict_examples: List<PredictExample>? = null
        private set

    /**
     * The nested entries use val properties with null defaults, so each one can be built with any
     * subset of its fields.
     */
    data class PredictExample (val description: String? = null, val name: String? = null, val server_predict_duration: String? = null)
    data class Experience (val content: String? = null, val title: String? = null)
    data class ServiceCoperationProject (val logo: String? = null, val name: String? = null)
    /**
     * Both the media source and its time are strings; the time is not parsed here.
     */
    data class GreetVoc ( val media_src: String? = null, val media_time: String? = null )
}
