/*
 * Polls the station status once per run and decides when ObveFenManager should poll again. Each
 * run fetches the status in a main-dispatcher coroutine, maps the result to a delay, passes that
 * delay to rescheduleStatusCheck and then saves the payload. Failed or unrecognised results back
 * off exponentially, counting attempts in the shared receiveState until maxRetries is reached.
 */
package obvefen

import android.util.Log
import com.evsadex.obvefen.ObveFenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object StationStatusTask : Runnable {
    override fun run() {
        CoroutineScope(Dispatchers.Main).launch {
            val deferred = async {
                StationRepository.fetchStationStatus(ObveFenManager.appId, ObveFenManager.userId, ObveFenManager.cityId)
            }
            val bean = deferred.await()
            // A null response or payload becomes "fail", so it takes the retry branch like any
            // unknown status.
            val result = bean?.payload?.status ?: "fail"
            Log.d("ObveFenManager", "进站状态 result: $result")

            val delayTarget =
                when (result) {
                    "outbound" -> {
                        // 出站 状态，轮询时间为 1 分钟
                        ObveFenManager.cancelStatusCheck()
                        60 * 1_000L
                    }
                    "inbound" -> {
                        // The local sound is posted for 5 s later only when isStationIn() returns
                        // false.
                        if (!ObveFenManager.isStationIn()) {
                            ObveFenManager.handler.postDelayed(ObveFenManager.localSoundRunnable, 5_000L)
                        }
                        5 * 60 * 1_000L
                    }
                    else -> {
                        val retryCount = ObveFenManager.receiveState.retryCount
                        // After maxRetries failures the delay is -1, which is passed to
                        // rescheduleStatusCheck as is.
                        if (retryCount < ObveFenManager.receiveState.maxRetries) {

                            ObveFenManager.receiveState.retryCount++

                            // 计算基础延迟=倍数^重试次数
                            var baseDelay = 1L
                            // With multiplier 2, the third failure gives baseDelay 8, so 8000 ms
                            // (capped by maxDelay) plus 0 to 999 ms of jitter.
                            for (i in 0 until ObveFenManager.receiveState.retryCount) {
                                baseDelay *= ObveFenManager.receiveState.multiplier.toLong()
                            }

                            // 添加随机因素
                            val randomFactor = (Math.random() * 1000).toLong()

                            // 最终延迟=min(基础延迟*1000, 最大延迟)+随机因素
                            minOf(
                                baseDelay * 1000,
                                ObveFenManager.receiveState.maxDelay
                            ) + randomFactor
                        } else -1L
                    }
                }
            ObveFenManager.rescheduleStatusCheck(delayTarget)
            // Only a response that carries a status resets the retry count.
            bean?.payload?.let {
                ObveFenManager.saveStationStatus(it)
                if (it.status != null) ObveFenManager.receiveState.retryCount = 0
            }
        }

    }
}
