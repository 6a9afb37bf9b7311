// Stand-in for Firebase Performance's app start trace.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.j_2;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AppStartTrace {
    private final Timer processStart;
    public Timer q;
    public Timer h;
    public final boolean v;
    public final j_2.Builder e = j_2.e0();
    public long t_2;
    public final Sessions r = new Sessions();
    public final List<j_2> sent = new ArrayList<>();
    /** Sends a trace as belonging to a process state (c). */
    public final Transport b = new Transport();

    public class Transport {
        public void c(j_2 metric, ApplicationProcessState state) {
            sent.add(metric);
        }
    }

    public AppStartTrace(Timer processStart, Timer classLoad, boolean foreground) {
        this.processStart = processStart;
        this.h = classLoad;
        this.v = foreground;
    }

    public Timer c() {
        return processStart;
    }

    public Timer a() {
        return h != null ? h : processStart;
    }

    public void e(j_2.Builder trace) {
        sent.add(trace.C());
    }

    public static class Sessions {
        private final String session = UUID.randomUUID().toString();

        public Object a() {
            return session;
        }
    }
}
