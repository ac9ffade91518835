/*
 * Defines a Room table row for one chat record, serializable so it can be passed whole. Room
 * builds instances through the no-arg constructor, while app code uses the three-argument one,
 * which stamps the creation time.
 */
package oms.mmc.almanac.gm.garratix.bean

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 一条聊天记录
 */
@Entity
class Conversation: Serializable {
    /**
     * id
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    var id = 0

    /**
     *  解签详情
     */
    @ColumnInfo(name = "qian_detail")
    var qianDetail: String? = null

    /**
     * 解签桶序号
     */
    @ColumnInfo(name = "qian_index")
    var qianIndex = 0

    /**
     * 对话 人物 类型
     */
    @ColumnInfo(name = "from", defaultValue = "")
    var from = ""

    /**
     * 内容
     */
    @ColumnInfo(name = "content")
    var content: String? = null

    /**
     * 对话 内容 类型
     */
    @ColumnInfo(name = "type")
    var type = 0

    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    var createTime: Long = 0

    @Ignore
    var isAnim: Boolean = false

    @Ignore
    var answerIndex = 0

    constructor()

    @Ignore
    constructor(from: String, content: String?, type: Int) {
        this.from = from
        this.content = content
        this.type = type
        // The time is set in epoch milliseconds when the object is built, not when the row is
        // inserted.
        createTime = System.currentTimeMillis()
    }
}
