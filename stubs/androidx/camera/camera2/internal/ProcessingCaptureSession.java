// Stand-in for camera2's ProcessingCaptureSession: a capture session run by a session processor (a_5, started by f) over the surfaces of g; the config (f) and request (j) that wait until it has started.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import java.util.ArrayList;
import java.util.List;

public class ProcessingCaptureSession {
    public enum ProcessorState { UNINITIALIZED, SESSION_INITIALIZED, ON_CAPTURE_SESSION_STARTED }

    public interface Processor { void f(); }

    public final Object d;
    public final SessionConfig g;
    public final Processor a_5;
    public ProcessorState i = ProcessorState.UNINITIALIZED;
    public SessionConfig f;
    public CaptureConfig j;
    public SessionConfig sessionConfig;
    public final List<CaptureConfig> issued = new ArrayList<>();

    public ProcessingCaptureSession(Object captureSession, SessionConfig processorConfig, Processor processor) {
        d = captureSession;
        g = processorConfig;
        a_5 = processor;
    }

    public void b(SessionConfig config) { sessionConfig = config; }

    public void c(List<CaptureConfig> configs) { issued.addAll(configs); }
}
