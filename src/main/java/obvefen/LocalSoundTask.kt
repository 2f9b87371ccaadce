package obvefen

import com.evsadex.obvefen.ObveFenManager

/**
 * Posted 5 s after receiving starts (or the user enters a station): while still receiving inside
 * a station it dispatches the scheduled content for the current time, and the dispatch posts this
 * task again 5 s later.
 */
object LocalSoundTask : Runnable {
    override fun run() {
        if (ObveFenManager.isRecording() && ObveFenManager.isStationIn()) {
            ObveFenManager.startDispatchLoop()
        }
    }
}
