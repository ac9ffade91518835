package almanac.state

import kotlinx.coroutines.Job

/**
 * 任务状态。
 *
 * @property isLoaded 是否已加载
 * @property job 关联的协程任务
 * @property isVisible 是否可见
 * @property message 状态消息
 */
class TaskState(
    val isLoaded: Boolean = false,
    val job: Job? = null,
    val isVisible: Boolean = true,
    val message: String? = null
)
