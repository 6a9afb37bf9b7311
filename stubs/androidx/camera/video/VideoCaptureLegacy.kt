// Stand-in for CameraX's legacy video capture: a recording, which E ends.
package androidx.camera.video

class VideoCaptureLegacy {
    var isRecording = true
        private set

    fun E() {
        isRecording = false
    }
}
